/*
 * Reads rollback items: findAll runs a named query, while findByCriteria turns every non-null
 * criterion into a condition on the RollbackItem query built with JpaSelectBuilder and returns the
 * builder's result. getColName maps the requested ordering column to an entity field; without an
 * ordering, items come back by creation date, oldest first.
 */
package com.dratania.lsps.engine.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.common.jpa.JpaSelectBuilder;
import com.dratania.lsps.common.jpa.SelectBuilder;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.dao.RollbackItemDao;
import com.dratania.lsps.engine.dto.RollbackInfoColumn;
import com.dratania.lsps.engine.dto.RollbackInfoCriteria;
import com.dratania.lsps.engine.state.RollbackItem;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaRollbackItemDao extends AbstractJpaBasicDao<RollbackItem, Long>
    implements RollbackItemDao {

  @PersistenceContext(unitName = "lsps-engine")
  private EntityManager em;

  protected EntityManager getEntityManager() {
    return em;
  }

  public JpaRollbackItemDao() {
    super(RollbackItem.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<RollbackItem> findAll() {
    return em.createNamedQuery("RollbackItem.findAll").getResultList();
  }

  /**
   * criteria must not be null, because getId is called on it with no check.
   */
  @Override
  public QueryResult<RollbackItem> findByCriteria(RollbackInfoCriteria criteria) {
    SelectBuilder<RollbackItem> builder = new JpaSelectBuilder<>(em, criteria);
    builder.select("ri").from("RollbackItem ri");

    if (criteria.getId() != null) {
      builder.where("id").eq().param(criteria.getId());
    }

    if (criteria.getModelInstanceId() != null) {
      builder.where("modelInstanceId").eq().param(criteria.getModelInstanceId());
    }

    if (criteria.getServicePattern() != null) {
      // With the case-insensitive flag set, the column and the pattern are both lower-cased;
      // method and exception patterns make the same choice.
      if (criteria.isServicePatternCaseInsensitive()) {
        builder.where("lower(service)").like(criteria.getServicePattern().toLowerCase());
      } else {
        builder.where("service").like(criteria.getServicePattern());
      }
    }

    if (criteria.getMethodPattern() != null) {
      if (criteria.isMethodPatternCaseInsensitive()) {
        builder.where("lower(method)").like(criteria.getMethodPattern().toLowerCase());
      } else {
        builder.where("method").like(criteria.getMethodPattern());
      }
    }

    // The exception pattern is matched against the stored stack trace.
    if (criteria.getExceptionPattern() != null) {
      if (criteria.isExceptionPatternCaseInsensitive()) {
        builder.where("lower(stackTrace)").like(criteria.getExceptionPattern().toLowerCase());
      } else {
        builder.where("stackTrace").like(criteria.getExceptionPattern());
      }
    }

    // Resent has three values: null adds no condition, true keeps items that have a resend date,
    // and false keeps those without one.
    if (criteria.getResent() != null) {
      if (criteria.getResent()) {
        builder.where("resendDate").isNotNull();
      } else {
        builder.where("resendDate").isNull();
      }
    }

    // Both range bounds use gte and lte, so they are inclusive, and either one may be given alone.
    if (criteria.getResendFrom() != null) {
      builder.where("resendDate").gte().param(criteria.getResendFrom());
    }

    if (criteria.getResendTo() != null) {
      builder.where("resendDate").lte().param(criteria.getResendTo());
    }

    if (criteria.getCreatedFrom() != null) {
      builder.where("createDate").gte().param(criteria.getCreatedFrom());
    }

    if (criteria.getCreatedTo() != null) {
      builder.where("createDate").lte().param(criteria.getCreatedTo());
    }

    if (criteria.getOrdering() == null) {
      builder.orderByAsc("createDate");
    } else {
      String colName = getColName(criteria.getOrdering().getColumn());
      builder.orderBy(colName, criteria.getOrdering().getDirection());
    }
    return builder.getQueryResult();
  }

  /**
   * A null column falls back to CREATION_TIME; a constant with no case here throws AssertionError.
   */
  private String getColName(RollbackInfoColumn rollbackColumn) {
    RollbackInfoColumn column = rollbackColumn;
    if (column == null) {
      column = RollbackInfoColumn.CREATION_TIME;
    }
    switch (column) {
      case ID:
        return "id";
      case EXCEPTION:
        return "stackTrace";
      case CREATION_TIME:
        return "createDate";
      case RESEND:
        return "resendDate";
      case INVOKED_COMPONENT:
        return "service";
      default:
        throw new AssertionError();
    }
  }
}
