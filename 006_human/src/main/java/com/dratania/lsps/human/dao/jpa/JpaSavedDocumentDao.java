package com.dratania.lsps.human.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.human.dao.SavedDocumentDao;
import com.dratania.lsps.human.entity.SavedDocumentEntity;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

@Stateless
@PermitAll
public class JpaSavedDocumentDao extends AbstractJpaEntityDao<SavedDocumentEntity> implements SavedDocumentDao {

    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    public JpaSavedDocumentDao() {
        super(SavedDocumentEntity.class);
    }

    /**
     * Creates a DAO over the given entity manager. This constructor is used mostly for testing.
     */
    public JpaSavedDocumentDao(EntityManager em) {
        this();
        this.em = em;
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public List<SavedDocumentEntity> find(String savedBy, Long moduleId) {
        StringBuilder jpql = new StringBuilder("select d from SavedDocumentEntity d where 1 = 1");
        if (savedBy != null) {
            jpql.append(" and d.savedBy = :savedBy");
        }
        if (moduleId != null) {
            jpql.append(" and d.moduleId = :moduleId");
        }
        jpql.append(" order by d.id");
        TypedQuery<SavedDocumentEntity> query = em.createQuery(jpql.toString(), SavedDocumentEntity.class);
        if (savedBy != null) {
            query.setParameter("savedBy", savedBy);
        }
        if (moduleId != null) {
            query.setParameter("moduleId", moduleId);
        }
        return query.getResultList();
    }
}
