/*
 * Adds to an external record type the data needed to persist it: entity and table names, JNDI
 * name, fields and associations keyed by property name, indexes, inheritance strategy, batch size,
 * cache region and audit settings. The constructor derives the entity name through a
 * SharedRecordNameEncoder. For a subtype, it takes the inheritance strategy from the supertype's
 * SharedRecordType extension, and under TABLE_PER_HIERARCHY it also takes the table and
 * discriminator column from there. Lookups of fields, associations and the root entity walk up the
 * supertype chain, and each call reads the supertype's extension again. Static helpers convert
 * entity names to and from their audit form using the _AUD suffix.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.type.ExternalRecordType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedRecordType extends ExternalRecordType {

    private static final long serialVersionUID        = 1L;

    /** Bit flag indicating that the entity is audited */
    private static final byte FLAG_AUDITED                            = 0x1;
    /** Bit flag indicating that the audit table has modified flags */
    private static final byte FLAG_AUDITED_WITH_MODIFIED_FLAG         = 0x2;
    /** This is a bit flag indicating if this is revision entity */
    private static final byte FLAG_REVISION_ENTITY                    = 0x4;
    /** Bit flag indicating that modified entity names are tracked */
    private static final byte FLAG_AUDIT_MODIFIED_ENTITY_NAMES        = 0x8;

    private final String                      entityName;
    private final String                      tableName;
    private final String                      jndi;
    private final boolean                     updateSchema;
    private final String                      cacheRegion;
    private final List<SharedRecordIndex>     indexes;
    private final SharedRecordInheritanceType inheritanceType;
    private final String                      discriminatorValue;
    private final String                      discriminatorColumn;
    private final String                      inheritanceForeignKeyName;
    private final int                         batchSize;
    /**
     * The four audit booleans packed into one byte with the FLAG_ bits; for example, audited with
     * modified flags gives 0x1 | 0x2 = 0x3, and the is... getters below test single bits of it.
     */
    private final byte                        auditFlags;

    /**
     * Not final, but it is only assigned in the full constructor; it holds whatever was passed,
     * including null.
     */
    private String                            auditTableName;
    private String                            revisionListenerClassName;

    /**
     * These initial empty maps are always replaced in the full constructor, either with a map
     * built by createMap or with a new empty map when the argument is null.
     */
    private Map<String,SharedRecordField>       fields       = new HashMap<String,SharedRecordField>();
    private Map<String,SharedRecordAssociation> associations = new HashMap<String,SharedRecordAssociation>();
    /**
     * The full constructor never sets this, so it stays false unless the short constructor assigns
     * it after delegating.
     */
    private boolean isTemporary = false;

    /**
     * Shortcut for a root type that implements the external record entity: no supertype, batch
     * size -1, TABLE_PER_SUBCLASS, no discriminator, no inheritance foreign key and no auditing.
     */
    public SharedRecordType(RecordType recordType, String tableName, String jndi, Collection<SharedRecordField> fields, Collection<SharedRecordAssociation> associations, Collection<SharedRecordIndex> indexes, boolean updateSchema, String cacheRegion, SharedRecordNameEncoder nameEncoder, boolean isTemporary) {
        this(recordType, null, true, tableName, jndi, -1, fields, associations, indexes, updateSchema, cacheRegion, nameEncoder, SharedRecordInheritanceType.TABLE_PER_SUBCLASS, null, null, null, false, null, false, false, null, false);
        // The full constructor has no isTemporary parameter, so the flag can only be set here,
        // after delegation.
        this.isTemporary = isTemporary;
    }

    public SharedRecordType(RecordType recordType,
                            RecordType superType,
                            boolean implementsExternalRecordEntity,
                            String tableName,
                            String jndi,
                            int batchSize,
                            Collection<SharedRecordField> fields,
                            Collection<SharedRecordAssociation> associations,
                            Collection<SharedRecordIndex> indexes,
                            boolean updateSchema,
                            String cacheRegion,
                            SharedRecordNameEncoder nameEncoder,
                            SharedRecordInheritanceType inheritanceType,
                            String discriminatorColumn,
                            String discriminatorValue,
                            String inheritanceForeignKeyName,
                            boolean isAudited,
                            String auditTableName,
                            boolean isAuditedWithModifiedFlag,
                            boolean isRevisionEntity,
                            String revisionListenerClassName,
                            boolean isAuditeModifiedEntityNames
    ) {
        // super call
        super(recordType, implementsExternalRecordEntity, null);

        // supertype
        SharedRecordType supertypeExtension;
        // A null result from getExtension makes this type take the root branches below, just as
        // having no supertype does.
        if (superType != null) {
            supertypeExtension = superType.getExtension(SharedRecordType.class);
        } else {
            supertypeExtension = null;
        }

        // inheritance might be set directly on this shared record type or it might
        // be set by a supertype
        if (supertypeExtension != null) {
            // A subtype ignores its own inheritanceType argument, so every type in a hierarchy
            // with registered extensions shares its root's strategy, and the argument may be null
            // here.
            this.inheritanceType = supertypeExtension.getInheritanceType();
        } else {
            this.inheritanceType = Assert.checkNotNull(inheritanceType, "inheritanceType");
        }

        if (this.inheritanceType == SharedRecordInheritanceType.TABLE_PER_HIERARCHY) {
            // discriminator value is used only for TABLE_PER_HIERARCHY
            this.discriminatorValue = discriminatorValue;

            // is this subclass?
            if (supertypeExtension != null) {
                // in case of TABLE_PER_HIERARCHY entity name is build using
                // the table name of supertype and discriminator value

                // tableName & discriminatorColumn must be set (same as supertype)
                this.tableName           = supertypeExtension.getTableName();
                // A hierarchy subclass ignores its own tableName and discriminatorColumn arguments
                // and maps into the supertype's table.
                this.discriminatorColumn = supertypeExtension.getDiscriminatorColumn();

                // For example, a supertype table ORDERS and a discriminator value EXP pass
                // "ORDERS_SUBCLASS_EXP" to the encoder, so subclasses in one table get distinct
                // entity names.
                entityName = nameEncoder.encodeTableName(recordType, jndi, this.tableName + "_SUBCLASS_" + this.discriminatorValue);
            } else {
                // tableName & discriminatorColumn are mandatory for supertype
                // (if they are not set it is invalid inputs)
                this.tableName   = Assert.checkNotNull(tableName, "tableName");
                this.discriminatorColumn = Assert.checkNotNull(discriminatorColumn, "discriminatorColumn");
                // A hierarchy root names its entity after its own table, and subclasses then build
                // their names from that same table.
                entityName = nameEncoder.encodeTableName(recordType, jndi, tableName);
            }
        } else {
            // TABLE_PER_SUBCLASS
            entityName = nameEncoder.encodeTableName(recordType, jndi, tableName);
            this.tableName = Assert.checkNotNull(tableName, "tableName");
            // Under TABLE_PER_SUBCLASS, any discriminator column or value passed in is dropped, so
            // both getters return null.
            this.discriminatorColumn = null;
            this.discriminatorValue  = null;
        }

        // other properties
        this.jndi = jndi;
        this.batchSize = batchSize;

        if (fields != null) {
            // Keys are property names; see createMap for what happens to duplicate names.
            this.fields = this.createMap(fields);
        } else {
            this.fields = new HashMap<String,SharedRecordField>();
        }

        if (associations != null) {
            this.associations = this.createMap(associations);
        } else {
            this.associations = new HashMap<String,SharedRecordAssociation>();
        }

        if (indexes != null) {
            // The indexes are copied into a new list, so later changes to the caller's collection
            // do not reach this type, but getIndexes hands out this list itself rather than a
            // read-only view.
            this.indexes = new ArrayList<SharedRecordIndex>(indexes);
        } else {
            this.indexes = new ArrayList<SharedRecordIndex>();
        }

        this.updateSchema   = updateSchema;
        this.cacheRegion    = cacheRegion;

        this.inheritanceForeignKeyName = inheritanceForeignKeyName;

        // static audit flags
        this.auditFlags = (byte) ((isAudited                      ? FLAG_AUDITED : 0) |
                                  (isAuditedWithModifiedFlag      ? FLAG_AUDITED_WITH_MODIFIED_FLAG     : 0) |
                                  (isRevisionEntity               ? FLAG_REVISION_ENTITY : 0) |
                                  (isAuditeModifiedEntityNames    ? FLAG_AUDIT_MODIFIED_ENTITY_NAMES : 0)
        );

        this.auditTableName = auditTableName;
        this.revisionListenerClassName = revisionListenerClassName;
    }

    /**
     * Keys each element by the name of its property; when two elements share a name, the later one
     * in iteration order replaces the earlier one.
     */
    private <T extends SharedRecordProperty> Map<String,T> createMap(Collection<T> col) {
        HashMap<String,T> map = new HashMap<String,T>();
        for (T t : col) {
            map.put(t.getProperty().getName(), t);
        }
        return map;
    }

    // Getters
    public String                          getEntityName() {
        return this.entityName;
    }

    public String                          getTableName() {
        return this.tableName;
    }

    public String                          getJndi() {
        return this.jndi;
    }

    /**
     * The primary key is exactly the identification fields of the base record type.
     */
    public List<RecordField>               getPrimaryKeyFields() {
        return this.getIdentificationFields();
    }

    /**
     * True only for exactly one key field; an empty list gives false.
     */
    public boolean                         isSimplePrimaryKey() {
        return this.getPrimaryKeyFields().size() == 1;
    }

    public boolean                         isCompositePrimaryKey() {
        return this.isCompositeIdentification();
    }


    public boolean isUpdateSchema() {
        return updateSchema;
    }

    public String getCacheRegion() {
		return cacheRegion;
	}

    public List<SharedRecordIndex>         getIndexes() {
    	return this.indexes;
    }

    public SharedRecordInheritanceType getInheritanceType() {
        return inheritanceType;
    }

    public String getDiscriminatorValue() {
        return discriminatorValue;
    }

    public String getDiscriminatorColumn() {
        return discriminatorColumn;
    }

    public String getInheritanceForeignKeyName() {
        return inheritanceForeignKeyName;
    }

    /**
     * Re-read on every call from the record type's supertype; a null supertype or one that is not
     * a RecordType fails the instanceof test and yields null.
     */
    public SharedRecordType getSupertype() {
        Type supertype = this.getRecordType().getSupertype();
        if (supertype instanceof RecordType) {
            return ((RecordType)supertype).getExtension(SharedRecordType.class);
        } else {
            // supertype is not a record
            return null;
        }
    }

    /**
     * Recurses to the topmost type that has an extension; a root returns its own entity name.
     */
    public String getRootEntityName() {
        SharedRecordType supertype = this.getSupertype();
        if (supertype == null) {
            return this.getEntityName();
        } else {
            return supertype.getRootEntityName();
        }
    }

    /**
     * Own fields are checked first, so a field here shadows a supertype field of the same name;
     * the search then continues up the chain and ends with null.
     */
    public SharedRecordField getField(String fieldName) {
    	final SharedRecordField sharedRecordField =  this.fields.get(fieldName);
    	if (sharedRecordField != null) {
    		return sharedRecordField;
    	}
    	if (getSupertype() != null) {
    		return getSupertype().getField(fieldName);
    	}
    	return null;
    }

    /**
     * Builds a new list on each call with local fields first, then everything the supertype
     * returns recursively; a field name defined at two levels appears twice.
     */
    public Collection<SharedRecordField> getFields() {
    	if (getSupertype() != null) {
    		final ArrayList<SharedRecordField> list = new ArrayList<SharedRecordField>();
    		list.addAll(this.fields.values());
    		list.addAll(getSupertype().getFields());
    		return Collections.unmodifiableCollection(list);
    	}
        return Collections.unmodifiableCollection(this.fields.values());
    }

    /**
     * Only the fields declared on this type, with nothing inherited.
     */
    public Collection<SharedRecordField> getLocalFields() {
        return Collections.unmodifiableCollection(this.fields.values());
    }

    /**
     * Same order and duplicate rules as getFields, applied to associations.
     */
    public Collection<SharedRecordAssociation> getAssociations() {
    	if (getSupertype() != null) {
    		final ArrayList<SharedRecordAssociation> list = new ArrayList<SharedRecordAssociation>();
    		list.addAll(this.associations.values());
    		list.addAll(getSupertype().getAssociations());
    		return Collections.unmodifiableCollection(list);
    	}
        return Collections.unmodifiableCollection(this.associations.values());
    }

    public Collection<SharedRecordAssociation> getLocalAssociations() {
        return Collections.unmodifiableCollection(this.associations.values());
    }

    /**
     * Resolves like getField: the local map first, then the supertype chain, then null.
     */
    public SharedRecordAssociation getAssociation(String fieldName) {
    	final SharedRecordAssociation sharedRecordAssociation = this.associations.get(fieldName);
    	if (sharedRecordAssociation != null) {
    		return sharedRecordAssociation;
    	}
    	if (getSupertype() != null) {
    		return getSupertype().getAssociation(fieldName);
    	}
    	return null;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public boolean isAudited() {
        return (this.auditFlags & FLAG_AUDITED) != 0;
    }

    public boolean isAuditedWithModifiedFlag() {
        return (this.auditFlags & FLAG_AUDITED_WITH_MODIFIED_FLAG) != 0;
    }

    public String getAuditTableName() {
        return auditTableName;
    }

    public boolean isRevisionEntity() {
        return (this.auditFlags & FLAG_REVISION_ENTITY) != 0;
    }

    public String getRevisionListenerClassName() {
        return revisionListenerClassName;
    }

    public boolean isAuditModifiedEntityNames() {
        return (this.auditFlags & FLAG_AUDIT_MODIFIED_ENTITY_NAMES) != 0;
    }

    /**
     * For example, "ORDER_AUD" becomes "ORDER"; a name without the suffix is returned unchanged.
     */
    public static String getNonAuditEntityName(String entityName) {
        return entityName.endsWith(AUDIT_ENTITY_SUFFIX) ?
                entityName.substring(0, entityName.lastIndexOf(AUDIT_ENTITY_SUFFIX)) : entityName;
    }

    public String getNonAuditEntityName() {
        return getNonAuditEntityName(this.entityName);
    }

    /**
     * This is idempotent: "ORDER" becomes "ORDER_AUD", and "ORDER_AUD" stays "ORDER_AUD".
     */
    public static String getAuditEntityName(String entityName) {
        return entityName.endsWith(AUDIT_ENTITY_SUFFIX) ? entityName : entityName + AUDIT_ENTITY_SUFFIX;
    }

    public String getAuditEntityName() {
        return getAuditEntityName(this.entityName);
    }

    /**
     * Decided by the suffix alone, so any entity name that happens to end in _AUD counts as an
     * audit entity.
     */
    public static boolean isAuditEntity(String entityName) {
        return entityName.endsWith(AUDIT_ENTITY_SUFFIX);
    }

    public static final String AUDIT_ENTITY_SUFFIX          = "_AUD";

    public boolean isTemporary() {
        return isTemporary;
    }

    /**
     * Both name getters delegate to the wrapped record type, not to the entity or table name.
     */
    public String getName() {
        return getRecordType().getName();
    }

    public String getFullName() {
        return getRecordType().getFullName();
    }
}
