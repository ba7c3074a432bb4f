/*
 * Implements the generic DAO operations on a JPA EntityManager that each subclass supplies through
 * getEntityManager. Plain operations delegate straight to the manager. Lock-aware refresh and find
 * use the Hibernate Session behind the manager's delegate instead. They translate the JPA
 * LockModeType with getLockMode, and setLockMode does the same for Hibernate-backed queries. The
 * entityClass field drives every lookup by id and the entity name.
 */
package com.dratania.lsps.common.jpa;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.EntityWithId;
import com.dratania.lsps.common.LspsRuntimeException;

import java.io.Serializable;
import java.util.Collection;

import javax.annotation.security.PermitAll;
import javax.persistence.EntityManager;
import javax.persistence.LockModeType;
import javax.persistence.Query;

import org.hibernate.AssertionFailure;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.ejb.HibernateEntityManager;
import org.hibernate.ejb.HibernateQuery;

@PermitAll
public abstract class AbstractJpaBasicDao<T extends EntityWithId<K>, K> implements BasicDao<T, K> {
    /**
     * Class passed to find, get and getReference, so lookups return instances of this class (or
     * its proxies). setEntityClass can replace it after construction.
     */
    private Class<? extends T> entityClass;

    protected AbstractJpaBasicDao(Class<? extends T> entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Called again by every operation rather than cached, so the subclass decides which manager is
     * current at each call.
     */
    protected abstract EntityManager getEntityManager();

    @Override
    public void persist(T instance) {
        getEntityManager().persist(instance);
    }

    @Override
    public T merge(T instance) {
        return getEntityManager().merge(instance);
    }

    @Override
    public void refresh(T instance) {
        getEntityManager().refresh(instance);
    }

    @Override
    public void refresh(T instance, LockModeType lockMode) {
        // Goes through the Hibernate Session so that the JPA lock mode is translated by
        // getLockMode; for example, READ refreshes under UPGRADE.
        getSession().refresh(instance, getLockMode(lockMode));
    }

    @Override
    public T findById(K id) {
        return getEntityManager().find(entityClass, id);
    }

    @Override
    public T findById(K id, LockModeType lockMode) {
        // Session.get returns null when no row has this id. The id is cast to Serializable, so a
        // key type that is not Serializable fails here with ClassCastException.
        return (T) getSession().get(entityClass, (Serializable) id, getLockMode(lockMode));
    }

    @Override
    public Collection<T> findByIds(Collection<K> ids) {
        // No batch lookup at this level; AbstractJpaEntityDao overrides it for Long keys.
        throw new UnsupportedOperationException();
    }

    /**
     * The alias names the entity in the query whose rows get the lock. Only queries backed by
     * Hibernate can take it; any other query type raises LspsRuntimeException.
     */
    protected Query setLockMode(Query query, String alias, LockModeType lockMode) {
        if (query instanceof HibernateQuery) {
            ((HibernateQuery) query).getHibernateQuery().setLockMode(alias, getLockMode(lockMode));
        } else {
            throw new LspsRuntimeException("Unsupported query type " + query.getClass().getName());
        }
        return query;
    }

    /**
     * Maps only two JPA constants: READ becomes UPGRADE and WRITE becomes FORCE. Any other
     * constant raises AssertionFailure.
     */
    private LockMode getLockMode(LockModeType lockMode) {
        switch (lockMode) {
            case READ:
                return LockMode.UPGRADE;
            case WRITE:
                return LockMode.FORCE;
            default:
                throw new AssertionFailure("Unknown LockModeType: " + lockMode);
        }
    }

    /**
     * Depending on the provider, the delegate is either a HibernateEntityManager wrapping a
     * Session or the Session itself. Any other delegate raises LspsRuntimeException.
     */
    private Session getSession() {
        Object delegate = getEntityManager().getDelegate();
        if (delegate instanceof HibernateEntityManager) {
            return ((HibernateEntityManager) delegate).getSession();
        } else if (delegate instanceof Session) {
            return (Session) delegate;
        } else {
            throw new LspsRuntimeException("Not supported persistence provider " + delegate.getClass().getName());
        }
    }

    @Override
    public T getReferenceById(K id) {
        return getEntityManager().getReference(entityClass, id);
    }

    @Override
    public void remove(T instance) {
        getEntityManager().remove(instance);
    }

    @Override
    public boolean contains(T instance) {
        return getEntityManager().contains(instance);
    }

    @Override
    public void flush() {
        getEntityManager().flush();
    }

    @Override
    public void clear() {
        getEntityManager().clear();
    }

    /**
     * Unqualified class name, e.g. "Person" for a class com.example.Person.
     */
    protected String getEntityName() {
        return entityClass.getSimpleName();
    }

    protected void setEntityClass(Class<? extends T> entityClass) {
        this.entityClass = entityClass;
    }

    protected Class<? extends T> getEntityClass() {
        return entityClass;
    }
}
