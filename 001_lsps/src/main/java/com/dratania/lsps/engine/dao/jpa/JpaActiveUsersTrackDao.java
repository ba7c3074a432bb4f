package com.dratania.lsps.engine.dao.jpa;

import com.dratania.lsps.activeuser.ActiveUsersTrack;
import com.dratania.lsps.activeuser.ActiveUsersTrackEntity;
import com.dratania.lsps.activeuser.ActiveUsersTrackMarshaller;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.engine.dao.ActiveUsersTrackDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Stateless EJB DAO for active-user tracks; the container injects the entity manager from the
 * "lsps-engine" unit.
 */
@Stateless
@PermitAll
public class JpaActiveUsersTrackDao
    extends AbstractJpaEntityDao<ActiveUsersTrackEntity>
    implements ActiveUsersTrackDao {

  @PersistenceContext(unitName = "lsps-engine")
  private EntityManager em;

  public JpaActiveUsersTrackDao() {
    super(ActiveUsersTrackEntity.class);
  }

  @Override
  public List<ActiveUsersTrack> findFromTo(Date from, Date to) {
    // Both bounds are passed to the named query as given; whether they are inclusive and how null
    // is handled depend on that query's definition. The query returns the entities, whose data
    // holds each track marshalled.
    List<ActiveUsersTrackEntity> entities = em.createNamedQuery("findTracksFromTo").setParameter("start", from)
        .setParameter("end", to).getResultList();
    List<ActiveUsersTrack> result = new ArrayList<ActiveUsersTrack>();
    ActiveUsersTrackMarshaller marshaller = new ActiveUsersTrackMarshaller();
    for (ActiveUsersTrackEntity entity : entities) {
      try {
        result.add((ActiveUsersTrack) marshaller.unmarshall(entity.getData()));
      } catch (Exception e) {
        throw new LspsRuntimeException("Error reading active users track " + entity.getId(), e);
      }
    }
    return result;
  }

  protected EntityManager getEntityManager() {
    return em;
  }
}
