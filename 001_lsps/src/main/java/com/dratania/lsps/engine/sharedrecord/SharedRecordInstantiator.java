package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.hibernate.mapping.PersistentClass;
import org.hibernate.tuple.Instantiator;

/**
 * Hibernate instantiator of the shared records of an entity and of its components: it accepts the
 * entities of the entity's whole hierarchy; what it instantiates is up to the subclass.
 */
abstract class SharedRecordInstantiator implements Instantiator {

    private static final long serialVersionUID = 1L;

    protected final String entityName;
    /**
     * The entity's own name plus those of all its subclasses; isInstance checks against this set.
     */
    private final Set<String> validEntityNames;

    /**
     * Collects the owner and all its subclasses so isInstance accepts any entity in the
     * owner's hierarchy.
     */
    protected SharedRecordInstantiator(PersistentClass clazz) {
        validEntityNames = new HashSet<>();
        this.entityName = clazz.getEntityName();
        validEntityNames.add(entityName);
        // Without subclasses, only the entity's own name is valid.
        if (clazz.hasSubclasses()) {
            Iterator<PersistentClass> itr = clazz.getSubclassClosureIterator();
            while (itr.hasNext()) {
                PersistentClass subclassInfo = itr.next();
                validEntityNames.add(subclassInfo.getEntityName());
            }
        }
    }

    /**
     * The id is ignored; every call yields a fresh instance.
     */
    public final Object instantiate(Serializable id) {
        return instantiate();
    }

    /**
     * Anything other than an ExternalRecordEntity, null included, is rejected.
     */
    public final boolean isInstance(Object object) {
        if (object instanceof ExternalRecordEntity) {
            String entityName = ((ExternalRecordEntity) object).getEntityName();
            // The name must match exactly, so a subclass instance is accepted only through the
            // names gathered at construction.
            return validEntityNames.contains(entityName);
        }
        return false;
    }
}
