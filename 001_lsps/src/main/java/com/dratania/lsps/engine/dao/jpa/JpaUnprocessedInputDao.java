/*
 * Lists the unprocessed inputs of one receiver, on top of the base DAO operations, using an
 * injected or passed EntityManager.
 */
package com.dratania.lsps.engine.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.engine.dao.UnprocessedInputDao;
import com.dratania.lsps.engine.state.UnprocessedInput;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaUnprocessedInputDao
    extends AbstractJpaBasicDao<UnprocessedInput, Long>
    implements UnprocessedInputDao {

  @PersistenceContext(unitName = "lsps-engine")
  private EntityManager em;

  public JpaUnprocessedInputDao() {
    super(UnprocessedInput.class);
  }

  public JpaUnprocessedInputDao(EntityManager em) {
    super(UnprocessedInput.class);
    this.em = em;
  }

  protected EntityManager getEntityManager() {
    return em;
  }

  /**
   * The receiver's id, not an entity, is bound to the named query's "receiver" parameter.
   */
  @Override
  public List<UnprocessedInput> findByReceiver(long receiverId) {
    return em.createNamedQuery("UnprocessedInput.findByReceiver")
        .setParameter("receiver", receiverId)
        .getResultList();
  }
}
