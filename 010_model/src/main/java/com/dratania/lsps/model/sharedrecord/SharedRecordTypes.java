/*
 * Registry of shared record types indexed twice: by the record type's full name and by entity
 * name. The constructor fills both maps and lets a later duplicate overwrite an earlier one, while
 * addTypes rejects duplicates of either key. Iteration and getTypes expose the name-keyed values
 * read-only. Entity-name lookup strips the audit suffix and then asks an EntityAncestorLookup for
 * the nearest ancestor name the registry knows.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SharedRecordTypes implements Iterable<SharedRecordType> {

    private final Map<String,SharedRecordType> typesByName       = new HashMap<String,SharedRecordType>();
    private final Map<String,SharedRecordType> typesByEntityName = new HashMap<String,SharedRecordType>();

    public SharedRecordTypes(Collection<SharedRecordType> types) {
        if (types != null) {
            for (SharedRecordType type : types) {
                this.typesByName.put(type.getRecordType().getFullName(), type);
                this.typesByEntityName.put(type.getEntityName(), type);
            }
        }
    }

    @Override
    public Iterator<SharedRecordType> iterator() {
        // The view is read-only, so calling remove on this iterator throws
        // UnsupportedOperationException.
        return Collections.unmodifiableCollection(this.typesByName.values()).iterator();
    }

    public SharedRecordType getType(String typeName) {
        return this.typesByName.get(typeName);
    }

    public SharedRecordType getType(RecordType recordType) {
    	return this.typesByName.get(recordType.getFullName());
   }

    public SharedRecordType getTypeForEntityName(String entityName, EntityAncestorLookup ancestorLookup) {
        // For example, "ORDER_AUD" is reduced to "ORDER" before the ancestor search over the known
        // entity names; if the lookup returns a name not in the map, the result is null.
        String recognizedEntityName = ancestorLookup.searchForNearestRecognizedAncestor(SharedRecordType.getNonAuditEntityName(entityName), this.typesByEntityName.keySet());
        return this.typesByEntityName.get(recognizedEntityName);
    }

    public Collection<SharedRecordType> getTypes() {
    	return Collections.unmodifiableCollection(this.typesByName.values());
    }

    public void addTypes(Collection<SharedRecordType> types) {
        for (SharedRecordType type : types) {
            // A duplicate stops the loop with an exception, and the types already put by earlier
            // iterations of the same call stay registered.
            if (this.typesByName.containsKey(type.getRecordType().getFullName())) {
                throw new LspsRuntimeException("Attempt to add record with same name: " + type.getRecordType().getFullName());
            }
            this.typesByName.put(type.getRecordType().getFullName(), type);
            if (this.typesByEntityName.containsKey(type.getEntityName())) {
                throw new LspsRuntimeException("Attempt to add record with same entity name: " + type.getEntityName());
            }
            this.typesByEntityName.put(type.getEntityName(), type);
        }
  }
}
