/*
 * Gives Hibernate per-property getters and setters that work by name instead of Java reflection:
 * each holds only the property name and, given an owner, reads or writes that key on either a
 * plain Map or an ExternalRecordEntity. The class argument of getGetter and getSetter is ignored,
 * which is what lets callers pass null, as the tuplizer does through INSTANCE.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.property.Getter;
import org.hibernate.property.PropertyAccessor;
import org.hibernate.property.Setter;

/**
 * Hibernate property accessor for shared record entities: a property is read and written through
 * {@link ExternalRecordEntity#get(String)} and {@link ExternalRecordEntity#set(String, Object)}.
 * Hibernate instantiates it by class name, so it has a public constructor.
 */
public final class SharedRecordEntityAccessor implements PropertyAccessor {

    /**
     * One shared instance is enough because the accessor keeps no state; each call builds a new
     * getter or setter holding just the name.
     */
    public static final SharedRecordEntityAccessor INSTANCE = new SharedRecordEntityAccessor();

    public SharedRecordEntityAccessor() {
    }

    @Override
    public Getter getGetter(@SuppressWarnings("rawtypes") Class theClass, String propertyName) {
        return new EntityGetter(propertyName);
    }

    @Override
    public Setter getSetter(@SuppressWarnings("rawtypes") Class theClass, String propertyName) {
        return new EntitySetter(propertyName);
    }

    private static final class EntityGetter implements Getter {
        private static final long serialVersionUID = 1L;
        private final String name;

        EntityGetter(String name) {
            this.name = name;
        }

        /**
         * An owner that is neither a Map nor an ExternalRecordEntity fails with
         * ClassCastException, and a null owner ends in a NullPointerException.
         */
        @Override
        public Object get(Object owner) throws HibernateException {
            // Envers hands the rows of the audit entities of shared records in as plain maps
            return owner instanceof Map ? ((Map<?, ?>) owner).get(name) : ((ExternalRecordEntity) owner).get(name);
        }

        /**
         * Inserts read the same value as a plain read; mergeMap and session are not consulted.
         */
        @Override
        public Object getForInsert(Object owner, @SuppressWarnings("rawtypes") Map mergeMap, SessionImplementor session) {
            return get(owner);
        }

        /**
         * No Java member backs the property, so the reflective lookups all return null and the
         * declared type is just Object.
         */
        @Override
        public Member getMember() {
            return null;
        }

        @Override
        public Class<?> getReturnType() {
            return Object.class;
        }

        @Override
        public String getMethodName() {
            return null;
        }

        @Override
        public Method getMethod() {
            return null;
        }
    }

    private static final class EntitySetter implements Setter {
        private static final long serialVersionUID = 1L;
        private final String name;

        EntitySetter(String name) {
            this.name = name;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void set(Object target, Object value, SessionFactoryImplementor factory) throws HibernateException {
            // The same Map-or-entity split as the getter, so audit rows and entities are written
            // under the same property name.
            if (target instanceof Map) {
                ((Map<String, Object>) target).put(name, value);
            } else {
                ((ExternalRecordEntity) target).set(name, value);
            }
        }

        @Override
        public String getMethodName() {
            return null;
        }

        @Override
        public Method getMethod() {
            return null;
        }
    }
}
