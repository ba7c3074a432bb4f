/*
 * Reads engine settings by their string key, with the EntityManager injected or passed in.
 */
package com.dratania.lsps.engine.dao.jpa;

import com.dratania.lsps.common.EntityWithId;
import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.engine.dao.SettingDao;
import com.dratania.lsps.engine.state.Setting;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaSettingDao
    extends AbstractJpaBasicDao<EntityWithId<String>, String>
    implements SettingDao {

  @PersistenceContext(unitName = "lsps-engine")
  private EntityManager em;

  public JpaSettingDao() {
    super(Setting.class);
  }

  /**
   * Stores the given EntityManager without a null check.
   */
  public JpaSettingDao(EntityManager em) {
    super(Setting.class);
    this.em = em;
  }

  /**
   * em.find returns null when no setting has this id.
   */
  @Override
  public Setting getSetting(String id) {
    return em.find(Setting.class, id);
  }

  protected EntityManager getEntityManager() {
    return em;
  }
}
