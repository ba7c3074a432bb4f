/*
 * Local EJB data access for model instance entities keyed by Long. Beyond BasicDao, it filters by
 * ModelInstanceCriteria into a QueryResult, finds instance ids for a collection of notification
 * names, and lists form-preview instances.
 */
package com.dratania.lsps.engine.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.ModelInstanceCriteria;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.Collection;
import java.util.List;

import javax.ejb.Local;

@Local
public interface ModelInstanceDao extends BasicDao<ModelInstanceEntity, Long> {
    QueryResult<ModelInstanceEntity> findByCriteria(ModelInstanceCriteria criteria);
    List<Long> findModelInstanceIdsByNotifications(Collection<String> notificationNames);
    List<ModelInstanceEntity> findFormPreviewModelInstances();
}
