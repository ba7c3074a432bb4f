package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.MapSharedRecordEntityKey;

import org.hibernate.mapping.Component;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;
import org.hibernate.property.Getter;
import org.hibernate.property.PropertyAccessor;
import org.hibernate.property.Setter;
import org.hibernate.tuple.Instantiator;
import org.hibernate.tuple.component.AbstractComponentTuplizer;

/**
 * Supplies access to the value(s) of an ELSE entity component
 * 
 * 
 */
public class SharedRecordComponentTuplizer extends AbstractComponentTuplizer {

    private static final long serialVersionUID = 1L;

    protected SharedRecordComponentTuplizer(Component component) {
        super(component);
    }

    /**
     * Components are handled as dynamic ExternalRecordEntity values, not as POJO classes.
     */
    public Class<?> getMappedClass() {
        return ExternalRecordEntity.class;
    }

    protected Instantiator buildInstantiator(Component component) {
        return new SharedRecordComponentInstantiator(component);
    }

    static PropertyAccessor buildPropertyAccessor(Property mappedProperty) {
        // Back-reference properties keep Hibernate's own accessor; all others go through the
        // shared entity accessor.
        if (mappedProperty.isBackRef()) {
            return mappedProperty.getPropertyAccessor(null);
        } else {
            return SharedRecordEntityAccessor.INSTANCE;
        }
    }

    protected Getter buildGetter(Component component, Property prop) {
        return buildPropertyAccessor(prop).getGetter(null, prop.getName());
    }

    protected Setter buildSetter(Component component, Property prop) {
        return buildPropertyAccessor(prop).getSetter(null, prop.getName());
    }

    /**
     * Hibernate instantiator for a component property. It instantiates a dynamic instance of
     * <tt>MapSharedRecordEntityKey</tt>
     */
    private static final class SharedRecordComponentInstantiator extends SharedRecordInstantiator {

        private static final long serialVersionUID = 1L;

        private final String rootEntityName;

        public SharedRecordComponentInstantiator(Component component) {
            super(component.getOwner());
            // Stored with the entity name in each new key, presumably so keys from different
            // subclasses of one hierarchy can be matched by root.
            rootEntityName = findRootEntityName(component.getOwner());
        }

        /**
         * Gets entity name by traversing to the supertype of an entity until it has none
         * 
         * @param clazz
         * @return the entity name from the top of the hierarchy of an entity
         */
        private String findRootEntityName(PersistentClass clazz) {
            final PersistentClass superclass = clazz.getSuperclass();
            if (superclass == null) {
                return clazz.getEntityName();
            }
            return findRootEntityName(superclass);
        }

        /**
         * Every call yields a fresh empty key.
         */
        public final Object instantiate() {
            return new MapSharedRecordEntityKey(entityName, rootEntityName);
        }
    }
}
