package com.dratania.lsps.human.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaEntityDao;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.human.entity.TodoEscalationEntity;

import java.util.Collection;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

@Stateless
@PermitAll
public class JpaTodoDao extends AbstractJpaEntityDao<TodoEntity> implements TodoDao {

    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    public JpaTodoDao() {
        super(TodoEntity.class);
    }

    /**
     * Creates a DAO over the given entity manager. This constructor is used mostly for testing.
     */
    public JpaTodoDao(EntityManager em) {
        this();
        this.em = em;
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public TodoEntity findActivatedByTask(long modelInstanceId, long taskId) {
        // The query matches model instance, task and ACTIVATED status with no ordering. No row
        // gives null, and if several rows match, the first of the result is returned.
        List<TodoEntity> todos = em.createQuery("select t from TodoEntity t where t.modelInstanceId = :mi"
                + " and t.taskId = :task and t.status = :status", TodoEntity.class)
                .setParameter("mi", modelInstanceId)
                .setParameter("task", taskId)
                .setParameter("status", TodoStatus.ACTIVATED)
                .getResultList();
        return todos.isEmpty() ? null : todos.get(0);
    }

    @Override
    public List<TodoEntity> find(Collection<TodoStatus> statuses, Long modelInstanceId, String type) {
        // Clauses are appended only for non-null filters, and the bindings below are guarded by
        // the same null checks, since JPA rejects a parameter name the query lacks. For example,
        // (ACTIVATED, 7, null) yields "... in (:statuses) and t.modelInstanceId = :mi order by
        // t.id".
        StringBuilder jpql = new StringBuilder("select t from TodoEntity t where t.status in (:statuses)");
        if (modelInstanceId != null) {
            jpql.append(" and t.modelInstanceId = :mi");
        }
        if (type != null) {
            jpql.append(" and t.type = :type");
        }
        jpql.append(" order by t.id");
        TypedQuery<TodoEntity> query = em.createQuery(jpql.toString(), TodoEntity.class)
                .setParameter("statuses", statuses);
        if (modelInstanceId != null) {
            query.setParameter("mi", modelInstanceId);
        }
        if (type != null) {
            query.setParameter("type", type);
        }
        return query.getResultList();
    }

    @Override
    public TodoEscalationEntity findEscalation(long escalationId) {
        // Looked up by primary key, so an unknown id gives null.
        return em.find(TodoEscalationEntity.class, escalationId);
    }
}
