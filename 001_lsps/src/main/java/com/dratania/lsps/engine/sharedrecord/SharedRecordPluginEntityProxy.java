/*
 * Abstract base for a shared-record entity proxy that keeps a fixed entity name and id plus a
 * replaceable wrapped entity. Subclasses supply property reads through get, and writes through set
 * are ignored. getColumnName resolves a property name to a column name through the naming info
 * that the shared record context holds for this proxy's entity name.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.EntityWithId;
import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;

import java.io.Serializable;

/**
 * Proxy of an entity of a shared record.
 *
 * @param <T>
 *            the proxied entity class
 */
public abstract class SharedRecordPluginEntityProxy<T extends EntityWithId> implements ExternalRecordEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the entity
     */
    private final String entityName;

    /**
     * Id of the entity
     */
    private final Serializable id;

    /**
     * Entity itself
     */
    private T entity;

    /**
     * The name and id must be non-null and are checked here. The entity may be null and can be
     * supplied later through setEntity.
     */
    public SharedRecordPluginEntityProxy(final String entityName, final Serializable id,
            final T entity) {

        this.entityName = Assert.checkNotNull(entityName, "entityName");
        this.id = Assert.checkNotNull(id, "id");
        this.entity = entity;
    }

    @Override
    public Object getPrimaryKey(final String name) {
        // the entity id is returned regardless of the requested name
        return id;
    }

    public Serializable getId() {
        return id;
    }

    @Override
    public abstract Object get(String propertyName);

    /**
     * Writes are deliberately discarded, so values passed here are never stored or forwarded to
     * the entity.
     */
    @Override
    public void set(String name, Object value) {
    }

    /**
     * Unlike the name and id, the wrapped entity can be replaced after construction.
     */
    public void setEntity(T entity) {
        this.entity = entity;
    }

    @Override
    public String getEntityName() {
        return entityName;
    }

    /**
     * @return entity
     */
    public T getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        // Only the name and id appear in the text, not the wrapped entity.
        return "SharedRecordPluginEntityProxy, entityName=" + entityName + " id=" + id;
    }

    protected String getColumnName(final String name) {
        // The context is looked up with a null argument and queried by the current entity name,
        // and the result is returned as given.
        String columnName = SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(null)
                .getNamingInfoForEntityName(getEntityName()).getColumnNameForPropertyName(name);

        return columnName;
    }
}
