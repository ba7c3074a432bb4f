/*
 * JPA data access for saved documents over the "lsps-engine" persistence unit. Basic entity
 * operations come from the generic base class, and find builds a select filtered only on the
 * arguments that are given.
 */
package com.dratania.lsps.human.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.common.jpa.JpaSelectBuilder;
import com.dratania.lsps.common.jpa.SelectBuilder;
import com.dratania.lsps.human.dao.SavedDocumentDao;
import com.dratania.lsps.human.entity.SavedDocumentEntity;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaSavedDocumentDao extends AbstractJpaEntityDao<SavedDocumentEntity> implements SavedDocumentDao {

    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    /**
     * The no-argument constructor used by the container binds the base class to
     * SavedDocumentEntity.
     */
    public JpaSavedDocumentDao() {
        super(SavedDocumentEntity.class);
    }

    /**
     * Creates a DAO over the given entity manager. This constructor is used mostly for testing.
     */
    public JpaSavedDocumentDao(EntityManager em) {
        // this() must run first so the base class knows the entity class before the entity manager
        // is replaced.
        this();
        this.em = em;
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public List<SavedDocumentEntity> find(String savedBy, Long moduleId) {
        SelectBuilder<SavedDocumentEntity> builder = new JpaSelectBuilder<SavedDocumentEntity>(em);
        builder.select("d").from("SavedDocumentEntity d");
        // Each non-null argument adds one equality condition. With both arguments null, every
        // saved document is returned, ordered by id.
        if (savedBy != null) {
            builder.where("d.savedBy").eq().param(savedBy);
        }
        if (moduleId != null) {
            builder.where("d.moduleId").eq().param(moduleId);
        }
        return builder.orderBy("d.id").getResultList();
    }
}
