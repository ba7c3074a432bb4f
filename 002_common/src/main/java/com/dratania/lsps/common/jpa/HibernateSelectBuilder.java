/*
 * Runs queries built by the inherited SelectBuilder on a native Hibernate Session. It turns the
 * inherited query string, positional parameters and paging fields into a Hibernate Query, then
 * runs it for a list, a single result or a total count. The count query reuses the parameters but
 * not the paging, so it counts every matching row.
 */
package com.dratania.lsps.common.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.query.PagingCriteria;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.hibernate.Query;
import org.hibernate.Session;

public final class HibernateSelectBuilder<T> extends SelectBuilder<T> {
    private final Session session;

    public HibernateSelectBuilder(Session session) {
        this.session = Assert.checkNotNull(session, "session");
    }

    /**
     * Starts from already collected positional parameters, which the superclass keeps.
     */
    public HibernateSelectBuilder(Session session, SortedMap<Integer, Object> positionalParameters) {
        super(positionalParameters);
        this.session = Assert.checkNotNull(session, "session");
    }

    public HibernateSelectBuilder(Session session, PagingCriteria criteria) {
        this(session);
        setPaging(criteria);
    }

    /**
     * Shares the other builder's session; the superclass constructor handles the query state.
     */
    public HibernateSelectBuilder(HibernateSelectBuilder<? extends T> other) {
        super(other);
        this.session = other.session;
    }

    public Query getQuery() {
        Query query = session.createQuery(getQueryString());
        applyParams(query);
        applyPaging(query);
        return query;
    }

    /**
     * Binds each parameter under its position written as a string, so key 3 becomes name "3".
     * Collection values go through setParameterList, so they expand into a list of values.
     */
    private void applyParams(Query query) {
        for (Map.Entry<Integer, Object> param : positionalParams.entrySet()) {
            if (param.getValue() instanceof Collection) {
                query.setParameterList("" + param.getKey(), (Collection) param.getValue());
            } else {
                query.setParameter("" + param.getKey(), param.getValue());
            }
        }
    }

    /**
     * A null field leaves Hibernate's default: from the first row, with no limit.
     */
    private void applyPaging(Query query) {
        if (firstIndex != null) {
            query.setFirstResult(firstIndex);
        }

        if (maxCount != null) {
            query.setMaxResults(maxCount);
        }
    }

    /**
     * No paging is applied, so the count covers all matching rows.
     */
    public Query getTotalCountQuery() {
        Query query = session.createQuery(getTotalCountQueryString());
        applyParams(query);
        return query;
    }

    @Override
    public List<T> getResultList() {
        return getQuery().list();
    }

    @Override
    public T getSingleResult() {
        // uniqueResult gives null when there is no row and fails when there is more than one.
        return (T) getQuery().uniqueResult();
    }

    @Override
    public long getTotalCount() {
        return (Long) getTotalCountQuery().uniqueResult();
    }
}
