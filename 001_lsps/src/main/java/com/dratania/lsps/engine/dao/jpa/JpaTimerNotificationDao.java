/*
 * Reads and deletes timer notifications with named queries, either all of them or those of one
 * model instance.
 */
package com.dratania.lsps.engine.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.engine.dao.TimerNotificationDao;
import com.dratania.lsps.engine.state.TimerNotification;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateless
@PermitAll
public class JpaTimerNotificationDao
    extends AbstractJpaBasicDao<TimerNotification, Long>
    implements TimerNotificationDao {

  @PersistenceContext(unitName = "lsps-engine")
  private EntityManager em;

  public JpaTimerNotificationDao() {
    super(TimerNotification.class);
  }

  protected EntityManager getEntityManager() {
    return em;
  }

  @Override
  public List<TimerNotification> findAll() {
    return em.createNamedQuery("TimerNotification.findAll").getResultList();
  }

  @Override
  public List<TimerNotification> findByModelInstanceId(long modelInstanceId) {
    Query query = em.createNamedQuery("TimerNotification.findAllByModelInstanceId");
    query.setParameter("modelInstanceId", modelInstanceId);
    return query.getResultList();
  }

  /**
   * Bulk delete through a named query. The affected row count is discarded, and as with any JPA
   * bulk update, notifications already loaded in the persistence context are not changed by it.
   */
  @Override
  public void deleteByModelInstanceId(long modelInstanceId) {
    Query query = em.createNamedQuery("TimerNotification.deleteAllByModelInstanceId");
    query.setParameter("modelInstanceId", modelInstanceId);
    query.executeUpdate();
  }
}
