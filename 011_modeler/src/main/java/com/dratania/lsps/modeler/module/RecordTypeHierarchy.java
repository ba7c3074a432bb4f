/*
 * Holds a record type together with its supertypes as a list of element references, with the
 * record itself at index 0, and answers questions about fields, associations and database mappings
 * across that chain. Each reference supplies the element and its home namespace context; types are
 * parsed and imported records are looked up in that home context. Database answers depend on which
 * entries are shared. A shared entry maps its own fields directly, while fields of the non-shared
 * entries after it are mapped through that shared entry's inherited field mappings. The last
 * shared entry in the list is the root that decides primary keys and the table name.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.RecField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents information about record type including its supertypes
 */
public class RecordTypeHierarchy {

    /**
     * Index 0 is the main record type and the rest are its supertypes; never empty after
     * construction.
     */
    private final List<ElementReference<GoRecordType>> types;

    public RecordTypeHierarchy(List<ElementReference<GoRecordType>> types) {
        // An empty list is rejected so that index 0 always exists for getRecordType and
        // isRootSharedRecord.
        if(types.isEmpty()) {
            throw new IllegalArgumentException();
        }
        // The caller's list is kept as given, so later changes to it show through every method.
        this.types = types;
    }

    /**
     * Returns main record type (without supertypes). Note list of supertypes is in {@link #getSupertypes()}
     *
     * @return main record type
     */
    public GoRecordType getRecordType() {
        return types.get(0).getElement();
    }

    /**
     * Returns list of supertypes for record type
     *
     * @return list of supertypes
     */
    public List<ElementReference<GoRecordType>> getSupertypes() {
        // A read-only view of positions 1 onward; empty when the list holds only the record type.
        return Collections.unmodifiableList(types.subList(1, types.size()));
    }

    /**
     * Returns list of all fields including inherited fields
     *
     * @return all fields
     */
    public List<GoField> getAllFields() {
        // Enabled fields of every entry in list order, main record first; associations are not
        // included, and fields with the same name are all kept.
        List<GoField> list = new ArrayList<GoField>();
        for (int index = 0; index < types.size(); index++) {
            GoRecordType type = types.get(index).getElement();
            list.addAll(type.getEnabledFields());
        }
        return list;
    }

    /**
     * Returns map of inherited fields. Field name is map key and field itself is map value
     * 
     * @return map of inherited fields
     */
    public Map<String, RecField> getInheritedFields() {
        // Keyed by name: an entry from a later list position replaces an earlier one of the same
        // name, and within one supertype an association replaces a field of the same name.
        Map<String, RecField> result = new HashMap<String, RecField>();
        // Starts at 1 so the main record's own fields and associations are left out.
        for (int index = 1; index < types.size(); index++) {
            ElementReference<GoRecordType> ref = types.get(index);
            GoRecordType type = ref.getElement();
            for (GoField f : type.getEnabledFields()) {
                result.put(f.getName(), f);
            }
            for (AssocEndProperties p : getEnabledNavigableAssociations(ref)) {
                result.put(p.getName(), p);
            }
        }
        return result;
    }

    /**
     * Returns type of field or <code>null</code>
     *
     * @param fieldName field name to lookup
     * @return field type
     * @throws ValidationException Unable to parse type string
     */
    public Type getFieldType(String fieldName) throws ValidationException {
        // First match wins, searching the list in order and, within each entry, fields before
        // associations. The type string is parsed in that entry's home context, and null is
        // returned when no entry has the name.
        for (int index = 0; index < types.size(); index++) {
            ElementReference<GoRecordType> ref = types.get(index);
            GoRecordType type = ref.getElement();
            for (GoField f : type.getEnabledFields()) {
                if(fieldName.equals(f.getName())) {
                    return parseType(f.getType(), ref.getHomeContext());
                }
            }
            for (AssocEndProperties p : getEnabledNavigableAssociations(ref)) {
                if(fieldName.equals(p.getName())) {
                    return parseType(p.getType(), ref.getHomeContext());
                }
            }
        }
        return null;
    }

    private Type parseType(String type, NamespaceContext context) throws ValidationException {
        return context.getType(type);
    }

    /**
     * Collects the ends that can be navigated to from this record: the target end where it is the
     * source and the target is navigable, and the source end where it is the target and the source
     * is navigable. It then does the same for imported records that refer to it.
     */
    private List<AssocEndProperties> getEnabledNavigableAssociations(ElementReference<GoRecordType> ref) {
        GoRecordType recordType = ref.getElement();
        List<AssocEndProperties> endpoints = new ArrayList<AssocEndProperties>();
        for (RecAssociation association : recordType.getEnabledSourceAssociations()) {
            if(association.isTargetNavigable()) {
                endpoints.add(association.getTargetEndProperties());
            }
        }
        for (RecAssociation association : recordType.getEnabledTargetAssociations()) {
            if(association.isSourceNavigable()) {
                endpoints.add(association.getSourceEndProperties());
            }
        }
        for (ImportedRecord importedRecord : getImportedRecords(recordType, ref.getHomeContext())) {
            for (RecAssociation association : importedRecord.getEnabledSourceAssociations()) {
                if(association.isTargetNavigable()) {
                    endpoints.add(association.getTargetEndProperties());
                }
            }
            for (RecAssociation association : importedRecord.getEnabledTargetAssociations()) {
                if(association.isSourceNavigable()) {
                    endpoints.add(association.getSourceEndProperties());
                }
            }
        }
        return endpoints;
    }

    /**
     * Finds imported records in the home context whose name parses to a QID with the context's
     * namespace name as module and this record's name as id. A record without a name has none, and
     * names that fail to parse are skipped.
     */
    private Collection<ImportedRecord> getImportedRecords(GoRecordType record, NamespaceContext context) {
        if(record.getName() == null) {
            return Collections.emptyList();
        }

        Collection<ImportedRecord> result = new ArrayList<ImportedRecord>();
        for (RecElement element : context.getLocalRecordTypes()) {
            if(element instanceof ImportedRecord) {
                String name = element.getName();
                try {
                    QID qid = QID.parse(name);
                    if(context.getNamespaceName().equals(qid.getModule()) && record.getName().equals(qid.getId())) {
                        result.add((ImportedRecord) element);
                    }
                }
                catch(ValidationException e) {
                    // ignore invalid name
                }
            }
        }
        return result;
    }

    /**
     * Returns all field mappings for current record type including inherited mappings
     *
     * @return map of field mappings
     */
    public Map<DbFieldMapping, RecField> getDbMappings() {
        // Insertion-ordered, so mappings come out in list order.
        Map<DbFieldMapping, RecField> result = new LinkedHashMap<DbFieldMapping, RecField>();
        // The nearest shared entry seen so far; non-shared entries before any shared one are
        // skipped.
        GoRecordType lastShared = null;
        for (int index = 0; index < types.size(); index++) {
            ElementReference<GoRecordType> ref = types.get(index);
            GoRecordType type = ref.getElement();
            // A shared entry maps its enabled fields to themselves; its associations are not
            // added.
            if(type.isShared()) {
                lastShared = type;
                for (GoField field : type.getEnabledFields()) {
                    result.put(field, field);
                }
            }
            else if(lastShared != null){
                for (GoField field : type.getEnabledFields()) {
                    DbFieldMapping mapping = lastShared.getInheritedFieldMapping(field.getName());
                    if(mapping != null) {
                        result.put(mapping, field);
                    }
                }
                for (AssocEndProperties endpoint : getEnabledNavigableAssociations(ref)) {
                    DbFieldMapping mapping = lastShared.getInheritedFieldMapping(endpoint.getName());
                    if(mapping != null) {
                        result.put(mapping, endpoint);
                    }
                }
            }
        }
        return result;
    }


    /**
     * Returns database mapping of field or <code>null</code> if not exists
     *
     * @param fieldName field name to lookup
     * @return field mapping
     */
    public DbFieldMapping getDbMapping(String fieldName) {
        if(fieldName == null) {
            return null;
        }
        // Rebuilds the full mapping map on each call and returns the key of the first entry, in
        // insertion order, whose field name matches.
        for (Map.Entry<DbFieldMapping, RecField> entry : getDbMappings().entrySet()) {
            if(fieldName.equals(entry.getValue().getName())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Returns collection of names of primary key columns
     *
     * @return collection of names
     */
    public Set<String> getPrimaryKeyColumnNames() {
        Set<String> result = new HashSet<String>();
        // Column names go into a set, so two mappings with the same real column name yield one
        // entry.
        Map<DbFieldMapping, GoField> map = getPrimaryKeyMappings();
        for (DbFieldMapping m : map.keySet()) {
            result.add(m.getRealColumnName());
        }
        return result;
    }

    /**
     * Returns collection of primary key field names
     *
     * @return collection of names
     */
    public Set<String> getPrimaryKeyFieldNames() {
        Set<String> result = new HashSet<String>();
        Map<DbFieldMapping, GoField> map = getPrimaryKeyMappings();
        for (GoField field : map.values()) {
            result.add(field.getName());
        }
        return result;
    }

    /**
     * Returns mapping map for primary key. Database mapping is map key and record field is map value.
     *
     * @return map of primary key mappings
     */
    public Map<DbFieldMapping, GoField> getPrimaryKeyMappings() {
        ElementReference<GoRecordType> rootRef = null;
        int rootIndex = -1;
        // Searches from the end for the last shared entry, the same root that getRootSharedRecord
        // returns.
        for (int i = types.size() - 1; i >= 0; i--) {
            ElementReference<GoRecordType> ref = types.get(i);
            if(ref.getElement().isShared()) {
                rootRef = ref;
                rootIndex = i;
                break;
            }
        }
        // With no shared entry there is no primary key, and an immutable empty map is returned.
        if(rootRef == null) {
            return Collections.emptyMap();
        }
        GoRecordType root = rootRef.getElement();
        Map<DbFieldMapping, GoField> result = new LinkedHashMap<DbFieldMapping, GoField>();
        for (GoField mapping : root.getEnabledFields()) {
            if(mapping.isPrimaryKey()) {
                result.put(mapping, mapping);
            }
        }
        // Only non-shared entries after the root are checked; their fields are mapped through the
        // root by name and kept only when the mapping is a primary key. Example with A and B
        // shared and C not: B is the root, B's primary key fields map to themselves, and C's
        // fields are checked through B.
        for (int index = rootIndex + 1; index < types.size(); index++) {
            GoRecordType type = types.get(index).getElement();
            for (GoField field : type.getEnabledFields()) {
                DbFieldMapping mapping = root.getInheritedFieldMapping(field.getName());
                if(mapping != null && mapping.isPrimaryKey()) {
                    result.put(mapping, field);
                }
            }
        }
        return result;
    }

    /**
     * Mappings stored for the main record itself: empty unless the main record is shared.
     * Otherwise it holds the record's enabled fields plus the inherited mappings of the supertypes
     * up to, but not including, the first shared supertype.
     */
    public List<DbFieldMapping> getOwnFieldMappings() {
        GoRecordType recordType = getRecordType();
        if(!recordType.isShared()) {
            return Collections.emptyList();
        }

        List<DbFieldMapping> result = new ArrayList<DbFieldMapping>();
        result.addAll(recordType.getEnabledFields());

        for (ElementReference<GoRecordType> ref : getSupertypes()) {
            GoRecordType type = ref.getElement();
            // A shared supertype has its own mappings, so it and every entry after it are left
            // out.
            if(type.isShared()) {
                break;
            }

            for (GoField field : type.getEnabledFields()) {
                DbFieldMapping mapping = recordType.getInheritedFieldMapping(field.getName());
                if(mapping != null) {
                    result.add(mapping);
                }
            }
            for (AssocEndProperties assoc : getEnabledNavigableAssociations(ref)) {
                DbFieldMapping mapping = recordType.getInheritedFieldMapping(assoc.getName());
                if(mapping != null) {
                    result.add(mapping);
                }
            }
        }

        return result;
    }

    /**
     * Returns flag whether record type is rooted in database table, there is no shared supertype
     *
     * @return <code>true</code> if rooted in table
     */
    public boolean isRootSharedRecord() {
        // True only when the main record is shared and no supertype is; a single shared record
        // with no supertypes gives true.
        GoRecordType record = types.get(0).getElement();
        if(!record.isShared()) {
            return false;
        }

        for (int index = 1; index < types.size(); index++) {
            GoRecordType type = types.get(index).getElement();
            if(type.isShared()) {
                return false;
            }
        }

        return true;
    }

    public ElementReference<GoRecordType> getRootSharedRecord() {
        // Last shared entry in the list, or null when none is shared.
        for (int i = types.size() - 1; i >= 0; i--) {
            ElementReference<GoRecordType> ref = types.get(i);
            if(ref.getElement().isShared()) {
                return ref;
            }
        }
        return null;
    }

    public String getRealTableName() {
        ElementReference<GoRecordType> rootRef = getRootSharedRecord();
        if(rootRef == null) {
            return null;
        }

        GoRecordType root = rootRef.getElement();
        // Table-per-hierarchy uses the root's table for the whole chain; every other mapping type
        // uses the main record's own table name. The result is null when no entry is shared.
        switch(root.getInheritanceMappingType()) {
        case TABLE_PER_HIERARCHY:
            return root.getRealTableName();
        default:
            return getRecordType().getRealTableName();
        }
    }
}
