/*
 * Reads and changes one side of a record association on an entity by reaching its backing field
 * directly, through the ExternalRecordEntity accessors for external records or by reflection on
 * the unwrapped Hibernate object otherwise. The static factory get picks a subclass from the
 * association's multiplicity, or a do-nothing end when the association is null, and calls fix
 * before returning, so set and list ends then hold a non-null collection. Callers then use
 * getEntities, addEntity and removeEntity, and collection ends skip changes to an inverse
 * collection that has not been loaded.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.type.RecordAssociation;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordAssociation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.Hibernate;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;

abstract class SharedEntityAssociationEnd {
    private final Object entity;
    private final RecordAssociation association;
    /**
     * Supplies the entity field name and the inverse flag; it is null only for NoEnd, whose
     * overrides never call get or set.
     */
    private final SharedRecordAssociation sharedRecordAssociation;

    protected SharedEntityAssociationEnd(Object entity, RecordAssociation association) {
        this.entity = entity;
        this.association = association;
        // A null association is the NoEnd case, so the extension lookup is skipped to avoid a
        // NullPointerException.
        sharedRecordAssociation = association != null ? association.getExtension(SharedRecordAssociation.class) : null;
    }

    public static SharedEntityAssociationEnd get(Object entity, RecordAssociation association) {
        SharedEntityAssociationEnd result;
        if (association == null) {
            result = new NoEnd();
        } else {
            switch (association.getMultiplicity()) {
                case SINGLE:
                    result = new SingleEnd(entity, association);
                    break;
                case SET:
                    result = new SetEnd(entity, association);
                    break;
                case LIST:
                    result = new ListEnd(entity, association);
                    break;
                default:
                    throw new AssertionError();
            }
        }
        // fix must run before the end is handed out: a SetEnd or ListEnd over a null field gets an
        // empty collection, so their add, remove and getEntities can use the field directly.
        result.fix();
        return result;
    }

    public abstract Collection<Object> getEntities();

    public abstract void addEntity(Object entity);

    public abstract void removeEntity(Object entity);

    protected abstract void fix();

    // get property from hibernate mapping field
    protected Object get() {
        // External records store fields by name, so no reflection is needed.
        if (entity instanceof ExternalRecordEntity) {
            return ((ExternalRecordEntity) entity).get(sharedRecordAssociation.getEntityFieldName());
        } else {
            Object ent = entity;
            // A proxy's own class is a generated subclass that does not declare the mapped field,
            // so the real implementation is fetched first, which may load it.
            if (entity instanceof HibernateProxy) {
                LazyInitializer initializer = ((HibernateProxy) entity).getHibernateLazyInitializer();
                ent = initializer.getImplementation();
            }
            try {
                // getDeclaredField searches only the entity's own class, so a field declared on a
                // superclass fails here and is rethrown as LspsRuntimeException below.
                Field field = ent.getClass().getDeclaredField(sharedRecordAssociation.getEntityFieldName());
                field.setAccessible(true);
                Object result = field.get(ent);

                // A referenced entity held as a proxy is unwrapped too, so callers compare and
                // return the real objects.
                if (result instanceof HibernateProxy) {
                    LazyInitializer initializer = ((HibernateProxy) result).getHibernateLazyInitializer();
                    result = initializer.getImplementation();
                }
                return result;
            } catch (Exception e) {
                throw new LspsRuntimeException("Exception to get property " + sharedRecordAssociation.getEntityFieldName() + " from entity " + ent, e);
            }
        }
    }

    // set property on hibernate mapping field
    protected void set(Object object) {
        if (entity instanceof ExternalRecordEntity) {
            ((ExternalRecordEntity) entity).set(sharedRecordAssociation.getEntityFieldName(), object);
        } else {
            Object ent = entity;
            if (entity instanceof HibernateProxy) {
                LazyInitializer initializer = ((HibernateProxy) entity).getHibernateLazyInitializer();
                ent = initializer.getImplementation();
            }
            try {
                Field field = ent.getClass().getDeclaredField(sharedRecordAssociation.getEntityFieldName());
                field.setAccessible(true);
                field.set(ent, object);
            } catch (Exception e) {
                throw new LspsRuntimeException("Exception to set value " + object + " to property " + sharedRecordAssociation.getEntityFieldName() + " from entity " + ent, e);
            }
        }
    }

    protected RecordAssociation getAssociation() {
        return association;
    }

    private static final class SingleEnd extends SharedEntityAssociationEnd {

        private SingleEnd(Object entity, RecordAssociation association) {
            super(entity, association);
        }

        /**
         * A single end may be backed by a Set (see set below); an empty set reads as null,
         * otherwise the iterator's first element is returned.
         */
        protected Object get() {
            Object object = super.get();
            if (object instanceof Set) {
                if (((Set) object).isEmpty()) {
                    return null;
                }

                // TODO what we should do here? for now the first element
                return ((Set) object).iterator().next();
            }
            return object;
        }

        protected void set(Object object) {
            // When both sides are single and this side is inverse, the field holds a Set, so the
            // value is wrapped: set(x) stores {x} and set(null) stores an empty set.
            if (getAssociation().getMultiplicity() == RecordAssociation.Multiplicity.SINGLE && getAssociation().getTargetMultiplicity() == RecordAssociation.Multiplicity.SINGLE && getAssociation().getExtension(SharedRecordAssociation.class).isInverse()) {
                Set<Object> set = new HashSet<Object>();
                if (object != null) {
                    set.add(object);
                }
                super.set(set);
            } else {
                super.set(object);
            }
        }

        @Override
        public Collection<Object> getEntities() {
            // Yields an empty list for a null value and a one-element list otherwise, so callers
            // can treat every end as a collection.
            Object val = get();
            if (val == null) {
                return Collections.emptyList();
            }
            return Collections.singletonList(val);
        }

        @Override
        public void addEntity(Object entity) {
            set(entity);
        }

        @Override
        public void removeEntity(Object entity) {
            // Clears the field only when it currently holds an equal object; the argument must not
            // be null, because equals is called on it.
            if (entity.equals(get())) {
                set(null);
            }
        }

        @Override
        protected void fix() {
        }
    }

    /**
     * return false if the field is inverse and its value is not initialized
     */
    protected boolean isUpdateNecessary() {
        // Returns false only for an inverse end whose current value Hibernate reports as not
        // loaded; adds and removes then leave that collection untouched instead of loading it.
        if (association.getExtension(SharedRecordAssociation.class).isInverse()) {
            Object object = get();
            if (!Hibernate.isInitialized(object)) {
                return false;
            }
        }
        return true;

    }

    private static final class SetEnd extends SharedEntityAssociationEnd {

        private SetEnd(Object entity, RecordAssociation association) {
            super(entity, association);
        }

        protected Set<Object> get() {
            // The field must hold a Set or null, or the cast fails with ClassCastException.
            return (Set<Object>) super.get();
        }

        @Override
        public Collection<Object> getEntities() {
            // Returns the entity's live collection, so changes made through it change the entity.
            return get();
        }

        @Override
        public void addEntity(Object entity) {
            if (isUpdateNecessary()) {
                get().add(entity);
            }
        }

        @Override
        public void removeEntity(Object entity) {
            if (isUpdateNecessary()) {
                get().remove(entity);
            }
        }

        @Override
        public void fix() {
            // Replaces a null field with an empty HashSet; a non-null set is kept as is.
            if (get() == null) {
                set(new HashSet<Object>());
            }
        }
    }

    private static final class ListEnd extends SharedEntityAssociationEnd {

        private ListEnd(Object entity, RecordAssociation association) {
            super(entity, association);
        }

        protected List<Object> get() {
            // The field must hold a List or null, or the cast fails with ClassCastException.
            return (List<Object>) super.get();
        }

        @Override
        public Collection<Object> getEntities() {
            return get();
        }

        @Override
        public void addEntity(Object entity) {
            if (isUpdateNecessary()) {
                get().add(entity);
            }
        }

        @Override
        public void removeEntity(Object entity) {
            if (isUpdateNecessary()) {
                get().remove(entity);
            }

        }

        @Override
        public void fix() {
            // Replaces a null field with an empty ArrayList; a non-null list is kept as is.
            if (get() == null) {
                set(new ArrayList<Object>());
            }
        }

    }

    /**
     * Stands in when no association is given: getEntities is always empty and every change is
     * ignored.
     */
    private static final class NoEnd extends SharedEntityAssociationEnd {

        private NoEnd() {
            super(null, null);
        }

        @Override
        public Collection<Object> getEntities() {
            return Collections.emptyList();
        }

        @Override
        public void addEntity(Object entity) {
            // nothing
        }

        @Override
        public void removeEntity(Object entity) {
            // nothing
        }

        @Override
        protected void fix() {
            // nothing
        }

    }
}
