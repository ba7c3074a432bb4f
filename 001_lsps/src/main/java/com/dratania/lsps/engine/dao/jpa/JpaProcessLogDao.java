/*
 * Stores process logs through the base DAO and adds a lookup and a bulk delete by model instance,
 * using an injected EntityManager or one passed to the constructor.
 */
package com.dratania.lsps.engine.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.state.ProcessLog;

import java.util.List;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
@PermitAll
public class JpaProcessLogDao
    extends AbstractJpaBasicDao<ProcessLog, Long>
    implements ProcessLogDao {

  @PersistenceContext(unitName = "lsps-engine")
  private EntityManager em;

  public JpaProcessLogDao() {
    super(ProcessLog.class);
  }

  public JpaProcessLogDao(EntityManager em) {
    super(ProcessLog.class);
    this.em = Assert.checkNotNull(em, "em");
  }

  protected EntityManager getEntityManager() {
    return em;
  }

  @Override
  @SuppressWarnings("unchecked")
  public List<ProcessLog> findByModelInstanceId(long modelInstanceId) {
    return em.createNamedQuery("ProcessLog.findByModelInstance").setParameter("modelInstanceId", modelInstanceId).getResultList();
  }

  @Override
  public int deleteByModelInstanceId(Set<Long> modelInstanceIds) {
    // An empty set returns 0 without a query, since no in-list could be built from it; a null set
    // throws NullPointerException here.
    if(!modelInstanceIds.isEmpty()){
    // Builds one positional placeholder per id, e.g. three ids give "(?, ?, ?)".
    StringBuilder setExpression = new StringBuilder();
    for (int i = 0; i < modelInstanceIds.size(); i++) {
      if (setExpression.length() == 0) {
        setExpression.append("(");
      } else{
        setExpression.append(", ");
      }

      setExpression.append("?");
    }
    setExpression.append(")");
    Query query = em.createQuery("delete from ProcessLog pl where modelInstance.id in " + setExpression);

    int pos = 1;
    // Positional parameters start at 1 and follow the set's iteration order, matching the
    // placeholders one for one.
    for (Long id : modelInstanceIds) {
      query.setParameter(pos, id);
      pos++;
    }

    // Returns the number of rows the bulk delete removed.
    return query.executeUpdate();
    }
    return 0;
  }

}
