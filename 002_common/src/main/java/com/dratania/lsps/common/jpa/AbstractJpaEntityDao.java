/*
 * Specializes the basic DAO for entities keyed by Long and supplies findByIds as one query with an
 * IN condition on the id. The query's FROM clause uses the entity name given at construction,
 * which defaults to the class's simple name.
 */
package com.dratania.lsps.common.jpa;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.Assert;

import java.util.Collection;
import java.util.Collections;

import javax.annotation.security.PermitAll;

@PermitAll
public abstract class AbstractJpaEntityDao<T extends AbstractEntity> extends AbstractJpaBasicDao<T, Long> {
    private String entityName;

    /**
     * entityName is the name used in the query's FROM clause and may differ from the class name.
     */
    public AbstractJpaEntityDao(Class<? extends T> entityClass, String entityName) {
        super(entityClass);
        this.entityName = entityName;
    }

    public AbstractJpaEntityDao(Class<? extends T> entityClass) {
        this(entityClass, entityClass.getSimpleName());
    }
    
    @Override
    public Collection<T> findByIds(Collection<Long> ids) {
        Assert.checkNotNull(ids, "ids");
        // An empty id set returns an empty list without running a query, so no empty IN list is
        // ever built.
        if (ids.isEmpty()) {
            return Collections.emptyList();
        }

        SelectBuilder<T> builder = new JpaSelectBuilder<T>(getEntityManager());
        // Selects every entity of this name whose id is in ids. Results come in database order,
        // not in the order of ids, and ids with no row are simply absent.
        builder.select("e").from(entityName + " e").where().expr("e.id").inParams(ids);

        return builder.getQueryResult().getData();
    }

}
