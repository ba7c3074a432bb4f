/*
 * Local EJB contract for looking up external record entities by entity name and primary key,
 * either as an entity or as a proxy. It also lists the entity names it supports and offers
 * flushing for all entities or for a given set of entity names.
 */
package com.dratania.lsps.model.sharedrecord;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;

import javax.ejb.Local;

@Local
public interface SharedRecordPlugin {
	public Collection<String>                   getSupportedEntityNames();
	public ExternalRecordEntity                 getEntity(String entityName, Serializable primaryKey);
	public ExternalRecordEntity                 getEntityProxy(String entityName, Serializable primaryKey);
	public void                                 flush();
    public void                                 flush(Set<String> entityNames);
    public void                                 loadProxies();
}
