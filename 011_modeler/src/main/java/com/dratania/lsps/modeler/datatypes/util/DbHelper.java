/*
 * Works out which column names a shared record type occupies in its own table, and which
 * foreign-key columns a many-to-many association needs in its join table. The record variant
 * starts from the inheritance layout reported by the record's RecordTypeHierarchy. It then walks
 * every enabled non-many-to-many association touching the record, plus those on ImportedRecord
 * elements in the local namespace that refer back to it. For each, two private helpers append
 * foreign-key, list-index and plain association columns. All lookups go through the
 * NamespaceContext given at construction, and every call builds a fresh list.
 */
package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.module.RecordTypeHierarchy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DbHelper {

    /**
     * Supplies hierarchies, resolved records, shared-association checks, the namespace name and
     * local record types for every method below.
     */
    private final NamespaceContext context;

    public DbHelper(NamespaceContext context) {
        this.context = context;
    }

    /**
     * A non-shared record has no table, so it yields an empty immutable list. Otherwise
     * inheritance columns come first, followed by association columns in the order the association
     * loops visit them.
     */
    public List<String> getColumns(GoRecordType recordType) {
        if (!recordType.isShared()) {
            return Collections.emptyList();
        }

        List<String> columns = new ArrayList<String>();
        RecordTypeHierarchy hierarchy = context.getRecordTypeHierarchy(recordType);
        GoRecordType root = hierarchy.getRootSharedRecord().getElement();
        Collection<String> pkNames = hierarchy.getPrimaryKeyColumnNames();

        // The inheritance style is read from the hierarchy's root shared record, not from this
        // record, so every subtype follows its root's mapping.
        switch (root.getInheritanceMappingType()) {
        case TABLE_PER_HIERARCHY:
            // for each mapping directly to column in this or some superclass
            for (DbFieldMapping m : hierarchy.getDbMappings().keySet()) {
                columns.add(m.getRealColumnName());
            }
            // column for inheritance type discrimination
            String typeDiscriminatorColumnName = root.getTypeDiscriminatorColumnName();
            // In a single hierarchy table the type discriminator column sits alongside all mapped
            // columns of the hierarchy.
            columns.add(typeDiscriminatorColumnName);
            break;
        default:
            // for each mapping directly to column
            for (DbFieldMapping m : hierarchy.getOwnFieldMappings()) {
                columns.add(m.getRealColumnName());
            }
            // A non-root subtype in its own table repeats the primary-key columns, while the root
            // already owns them through its own field mappings.
            if (!hierarchy.isRootSharedRecord()) {
                columns.addAll(pkNames);
            }
            break;
        }


        //basic logic:
        //nonmany-many association includes fk
        //if target record is not shared BLOB column

        for (RecAssociation association : recordType.getEnabledSourceAssociations()) {
            // Many-to-many associations are skipped here because their keys live in a separate
            // join table, reported by getColumns(RecAssociation).
            if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
                addEndpointForeignKeysIfNeeded(association.getSourceEndProperties(), columns, pkNames);
                addAssociationBlobColumn(recordType, association.getTarget(),association.getTargetEndProperties(), columns);
            }
        }

        // When this record is the association's target, the ends are swapped: the target end
        // carries its foreign keys, and the source end names any column for a non-shared source.
        for (RecAssociation association : recordType.getEnabledTargetAssociations()) {
            if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
                addEndpointForeignKeysIfNeeded(association.getTargetEndProperties(), columns, pkNames);
                addAssociationBlobColumn(recordType, association.getSource(),association.getSourceEndProperties(), columns);
            }
        }

        // Associations declared on an ImportedRecord that points back to this record also store
        // their columns in this record's table, so they are collected the same way.
        for (ImportedRecord importedRecord : getImportedRecords(recordType)) {
            for (RecAssociation association : importedRecord.getEnabledSourceAssociations()) {
                if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
                    addEndpointForeignKeysIfNeeded(association.getSourceEndProperties(), columns, pkNames);
                    addAssociationBlobColumn(recordType, association.getTarget(),association.getTargetEndProperties(), columns);
                }
            }
            for (RecAssociation association : importedRecord.getEnabledTargetAssociations()) {
                if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
                    addEndpointForeignKeysIfNeeded(association.getTargetEndProperties(), columns, pkNames);
                    addAssociationBlobColumn(recordType, association.getSource(),association.getSourceEndProperties(), columns);
                }
            }
        }
        return columns;
    }

    /**
     * Adds the endpoint's column only when this record is shared and the other end resolves to a
     * non-shared record, because such a value has no table of its own. If the other end cannot be
     * resolved to a record, nothing is added.
     */
    private void addAssociationBlobColumn(GoRecordType recordType, RecElement otherRec,AssocEndProperties endpoint, List<String> columns) {
        GoRecordType other = context.getRecord(otherRec);
        if (recordType != null
                && recordType.isShared()
                && other != null
                && !other.isShared()) {
            columns.add(endpoint.getRealColumnName());
        }
    }

    /**
     * Contributes foreign-key columns only when the endpoint needs a foreign key and the context
     * reports the association as a shared-record association.
     */
    private void addEndpointForeignKeysIfNeeded(AssocEndProperties endpoint, List<String> columns, Collection<String> pkNames) {
        if (endpoint.isFkNeeded()
                && context.isSharedRecordAssociation(endpoint.getAssociation())) {
            for (ForeignKey fk : endpoint.getForeignKeys()) {
                String columnName = fk.getRealColumnName();
                // A foreign-key column that is also a primary-key column is already present, so it
                // is left out to avoid listing it twice.
                if (!pkNames.contains(columnName)) {
                    columns.add(columnName);
                }
            }
            // A LIST end also needs a column holding the element's position, taken from the
            // endpoint's real index column name.
            if (endpoint.getMultiplicity() == AssocEndMultiplicity.LIST) {
                columns.add(endpoint.getRealIndexColumnName());
            }
        }
    }

    /**
     * Returns local ImportedRecord elements whose parsed QID has a module equal to this
     * namespace's name and an id equal to the record's name. A record without a name yields an
     * empty list.
     */
    private Collection<ImportedRecord> getImportedRecords(GoRecordType record) {
        if (record.getName() == null) {
            return Collections.emptyList();
        }

        Collection<ImportedRecord> result = new ArrayList<ImportedRecord>();
        for (RecElement element : context.getLocalRecordTypes()) {
            if (element instanceof ImportedRecord) {
                String name = element.getName();
                try {
                    // A name that QID.parse rejects with ValidationException is skipped silently,
                    // so a malformed imported record never aborts column collection.
                    QID qid = QID.parse(name);
                    if (context.getNamespaceName().equals(qid.getModule())
                            && record.getName().equals(qid.getId())) {
                        result.add((ImportedRecord) element);
                    }
                } catch (ValidationException e) {
                    // NOOP
                }
            }
        }
        return result;
    }

    /**
     * Only a many-to-many association gets join-table columns. Any other multiplicity returns an
     * empty immutable list, because its keys belong to a record table.
     */
    public List<String> getColumns(RecAssociation association) {
        if (association.getMultiplicity() != AssocMultiplicity.MANY_TO_MANY) {
            return Collections.emptyList();
        }
        List<String> columns = new ArrayList<String>();
        // An empty primary-key list is passed so that no foreign-key column is filtered out: the
        // join table has no primary-key columns of its own here.
        addEndpointForeignKeysIfNeeded(association.getSourceEndProperties(), columns, Collections.<String>emptyList());
        addEndpointForeignKeysIfNeeded(association.getTargetEndProperties(), columns, Collections.<String>emptyList());
        return columns;
    }
}
