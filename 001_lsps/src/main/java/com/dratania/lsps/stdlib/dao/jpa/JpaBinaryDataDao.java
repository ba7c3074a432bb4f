package com.dratania.lsps.stdlib.dao.jpa;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.engine.state.BinaryData;
import com.dratania.lsps.stdlib.dao.BinaryDataDao;

import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless @PermitAll
public class JpaBinaryDataDao extends AbstractJpaEntityDao<BinaryData> implements BinaryDataDao {
    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    public JpaBinaryDataDao() {
        super(BinaryData.class);
    }

    public JpaBinaryDataDao(EntityManager em) {
        super(BinaryData.class);
        this.em = Assert.checkNotNull(em, "em");
    }

    /**
     * Supplies the injected or constructor-given EntityManager to the inherited DAO operations.
     */
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public void deleteForIds(List<Long> ids) {
        // A null or empty list returns without running the query.
        if (ids == null || ids.isEmpty()) { return; }

        // executeUpdate runs as one bulk statement, so entities already managed in this
        // persistence context are not changed by it.
        em.createNamedQuery("deleteWithIds").setParameter("ids", ids).executeUpdate();
    }

    @Override
    public List<BinaryData> getBinaryDataLoadedByTodo(long todoId) {
        return em.createNamedQuery("findForTodo").setParameter("todoId", String.valueOf(todoId)). getResultList();
    }

    @Override
    public void deleteBinaryDataLoadedByTodo(long todoId) {
        // Entities are loaded and removed one at a time with em.remove, unlike the bulk query in
        // deleteForIds.
        List<BinaryData> binaryDataLoadedByTodo = getBinaryDataLoadedByTodo(todoId);

        for (BinaryData binaryData : binaryDataLoadedByTodo) {
            em.remove(binaryData);
        }
    }

    @Override
    public List<BinaryData> getBinaryDataLoadedByDocument(long savedDocumentId) {
        return em.createNamedQuery("findForDocument").setParameter("savedDocumentId", String.valueOf(savedDocumentId)). getResultList();
    }

    @Override
    public void deleteBinaryDataLoadedByDocument(long savedDocumentId) {
        List<BinaryData> binaryDataLoadedByTodo = getBinaryDataLoadedByDocument(savedDocumentId);

        for (BinaryData binaryData : binaryDataLoadedByTodo) {
            em.remove(binaryData);
        }
    }
}
