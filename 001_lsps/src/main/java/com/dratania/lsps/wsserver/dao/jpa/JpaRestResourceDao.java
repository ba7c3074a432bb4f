/*
 * Implements the REST resource lookups as a stateless bean by running the named JPQL queries
 * declared on the entity against the injected lsps-engine persistence context. It also hands that
 * context to the generic base class for the inherited operations.
 */
package com.dratania.lsps.wsserver.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.wsserver.dao.RestResourceDao;
import com.dratania.lsps.wsserver.entity.RestResource;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaRestResourceDao extends AbstractJpaBasicDao<RestResource, Long> implements RestResourceDao {
	@PersistenceContext(unitName = "lsps-engine")
	private EntityManager em;

	public JpaRestResourceDao() {
		super(RestResource.class);
	}

	@Override
	public RestResource findByUrl(String url) {
		// getSingleResult throws the standard JPA exception when no resource has the URL; the
		// unique fullUrl column keeps matches to at most one.
		return (RestResource) em.createNamedQuery(RestResource.FIND_BY_URL).setParameter("url", url).getSingleResult();
	}

	@Override
	public List<RestResource> findByModelInstanceId(long modelInstanceId) {
		return em.createNamedQuery(RestResource.FIND_BY_MODEL_INSTANCE_ID).setParameter("modelInstanceId", Long.valueOf(modelInstanceId)).getResultList();
	}

	@Override
	public void deleteByModelInstanceId(long modelInstanceId) {
		// A bulk JPQL delete bypasses the persistence context, so RestResource objects of that
		// instance already loaded stay in memory.
		em.createNamedQuery(RestResource.DELETE_BY_MODEL_INSTANCE_ID).setParameter("modelInstanceId", Long.valueOf(modelInstanceId)).executeUpdate();
	}

	@Override
	protected EntityManager getEntityManager() {
		return em;
	}
}
