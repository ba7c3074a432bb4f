/*
 * Walks an entity's Hibernate superclass chain to find the nearest entity name the caller
 * recognizes, and returns the given name unchanged when no name on the chain is recognized.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.model.sharedrecord.EntityAncestorLookup;

import java.util.Set;

public class SharedRecordAncestorLookup implements EntityAncestorLookup {

    // search for first matching super entity which is known in our type system
    public String searchForNearestRecognizedAncestor(String entityName, Set<String> recognizedEntityNames) {
        String entityNameToCheck = entityName;
        while (entityNameToCheck != null) {
            if (recognizedEntityNames.contains(entityNameToCheck)) {
                return entityNameToCheck;
            }
            // getSuperclass yields null at the root entity, which ends the loop.
            entityNameToCheck = SharedRecordContextProvider.INSTANCE.getSharecRecordContextByEntityName(entityNameToCheck).getSessionFactoryImplementor().getEntityPersister(entityNameToCheck).getEntityMetamodel().getSuperclass();
        }
        return entityName;
    }

}
