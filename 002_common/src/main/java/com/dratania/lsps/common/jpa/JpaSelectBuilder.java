/*
 * Runs queries built by the inherited SelectBuilder on a JPA EntityManager. It turns the inherited
 * query string, positional parameters and paging fields into a javax.persistence.Query. The count
 * query reuses the parameters but not the paging. Fetcher and AbstractJpaEntityDao build their
 * queries through this class.
 */
package com.dratania.lsps.common.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.query.PagingCriteria;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public final class JpaSelectBuilder<T> extends SelectBuilder<T> {
    private final EntityManager em;

    public JpaSelectBuilder(EntityManager em) {
        this.em = Assert.checkNotNull(em, "em");
    }

    public JpaSelectBuilder(EntityManager em, PagingCriteria criteria) {
        this(em);
        setPaging(criteria);
    }

    /**
     * Shares the other builder's manager; Fetcher uses this to derive several queries from one
     * base.
     */
    public JpaSelectBuilder(JpaSelectBuilder<? extends T> other) {
        super(other);
        this.em = other.em;
    }

    public Query getQuery() {
        Query query = em.createQuery(getQueryString());
        applyParams(query);
        applyPaging(query);
        return query;
    }

    /**
     * Binds each value by its integer position, including collection values, which are passed as
     * one value.
     */
    private void applyParams(Query query) {
        for (Map.Entry<Integer, Object> param : positionalParams.entrySet()) {
            query.setParameter(param.getKey().intValue(), param.getValue());
        }
    }

    private void applyPaging(Query query) {
        if (firstIndex != null) {
            query.setFirstResult(firstIndex);
        }

        if (maxCount != null) {
            query.setMaxResults(maxCount);
        }
    }

    public Query getTotalCountQuery() {
        Query query = em.createQuery(getTotalCountQueryString());
        applyParams(query);
        return query;
    }

    @Override
    public List<T> getResultList() {
        return getQuery().getResultList();
    }

    /**
     * In JPA this fails with NoResultException when there is no row and NonUniqueResultException
     * when there are several.
     */
    @Override
    public T getSingleResult() {
        return (T) getQuery().getSingleResult();
    }

    @Override
    public long getTotalCount() {
        // The count query's single result is cast to Long.
        return (Long) getTotalCountQuery().getSingleResult();
    }

}
