/*
 * Builds and runs a JPQL select over Log entities from a LogCriteria using JpaSelectBuilder. Each
 * criterion that is set adds one where condition. An ordering is then added, by default on id. The
 * builder runs the query and returns a QueryResult, and the criteria object is also handed to the
 * builder's constructor.
 */
package com.dratania.lsps.stdlib.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.common.jpa.JpaSelectBuilder;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dto.LogColumn;
import com.dratania.lsps.engine.dto.LogCriteria;
import com.dratania.lsps.stdlib.dao.LoggingDao;
import com.dratania.lsps.stdlib.entity.Log;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless @PermitAll
public class JpaLoggingDao extends AbstractJpaBasicDao<Log, Long> implements LoggingDao {
    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    public JpaLoggingDao() {
        super(Log.class);
    }

    public JpaLoggingDao(EntityManager em) {
        super(Log.class);
        this.em = Assert.checkNotNull(em, "em");
    }

    protected EntityManager getEntityManager() {
        return em;
    }

    /**
     * Maps a LogColumn to the Log entity property used in order by; a null column falls back to
     * ID, giving "id".
     */
    private String getColName(LogColumn logColumn) {
        if (logColumn == null) {
            logColumn = LogColumn.ID;
        }

        switch (logColumn) {
            case ID:            return "id";
            case MODEL_INSTANCE_ID:
                                return "modelInstanceId";
            case LOG_DATE:      return "logDate";
            case LEVEL:         return "logLevel";
            case DESCRIPTION:   return "description";
        }
        // Reached only for a LogColumn constant that has no case above.
        throw new AssertionError();
    }

    @Override
    public QueryResult<Log> getLogs(LogCriteria criteria) {
        // criteria must be non-null, as it is dereferenced below; LogServiceBean replaces a null
        // with a default.
        JpaSelectBuilder<Log> builder = new JpaSelectBuilder<>(em, criteria);
        builder.select("l").from("Log l");

        // Each filter is added only when its criterion is non-null.
        if (criteria.getId() != null) {
            builder.where("id").eq().param(criteria.getId());
        }

        if (criteria.getModelInstanceId() != null) {
            builder.where("modelInstanceId").eq().param(criteria.getModelInstanceId());
        }

        if (criteria.getDescriptionPattern() != null) {
            // Both the column and the pattern are lowercased, so "Error%" becomes "error%" and is
            // compared with lower(description). The pattern reaches LIKE as given, so % and _ act
            // as wildcards.
            if (criteria.isDescriptionPatternCaseInsensitive()) {
                builder.where("lower(description)").like(criteria.getDescriptionPattern().toLowerCase());
            } else {
                builder.where("description").like(criteria.getDescriptionPattern());
            }
        }

        // gte keeps entries whose level is at or above the minimum.
        if (criteria.getMinLevel() != null) {
            builder.where("logLevel").gte().param(criteria.getMinLevel());
        }

        // From and to bounds are both inclusive, through gte and lte.
        if (criteria.getLogDateFrom() != null) {
            builder.where("logDate").gte().param(criteria.getLogDateFrom());
        }

        if (criteria.getLogDateTo()!= null) {
            builder.where("logDate").lte().param(criteria.getLogDateTo());
        }

        // With no ordering given, results are sorted by id with no explicit direction.
        if (criteria.getOrdering() == null) {
            builder.orderBy("id");
        } else {
            // The ordering's column is mapped to a property name; its direction is passed through
            // unchanged.
            String colName = getColName(criteria.getOrdering().getColumn());
            builder.orderBy(colName, criteria.getOrdering().getDirection());
        }

        return builder.getQueryResult();
    }
}
