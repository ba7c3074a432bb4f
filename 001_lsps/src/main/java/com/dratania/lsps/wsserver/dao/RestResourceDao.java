/*
 * Declares the local EJB contract for storing REST resource records and for finding or deleting
 * them by URL or by model instance.
 */
package com.dratania.lsps.wsserver.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.wsserver.entity.RestResource;

import java.util.List;

import javax.ejb.Local;

@Local
public interface RestResourceDao extends BasicDao<RestResource, Long> {
	
	RestResource findByUrl(String url);
	
	List<RestResource> findByModelInstanceId(long modelInstanceId);

	void deleteByModelInstanceId(long modelInstanceId);

}
