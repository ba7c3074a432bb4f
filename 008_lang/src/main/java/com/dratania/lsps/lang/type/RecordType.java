package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.xml.RecordXMLFieldOrdering;
import com.dratania.lsps.lang.type.xml.RecordXMLMappingNew;
import com.dratania.lsps.lang.type.xml.RecordXmlMapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Record type: a named type with fields and association ends (its properties) and methods. A
 * record is assignable to its record supertypes, to the interfaces it implements and to Record.
 * Properties are inherited from the supertype; lookups by name search this type first.
 */
public class RecordType extends NamedClassType {
    private static final long serialVersionUID = 1L;

    /** Metadata key of the Java entity class of a record backed by a Java object */
    public static final String JAVA_CLASS = "javaClass";
    /** Metadata key of the Java class of the provider of an external record */
    public static final String JAVA_PROVIDER = "javaProvider";

    private final RecordType supertype;
    private final Map<String, String> metadata;
    private final RecordXmlMapping xmlMapping;
    private final RecordXMLMappingNew xmlMappingNew;
    private final boolean shared;
    private final boolean isAbstract;
    private final boolean readonly;
    private final boolean system;
    private final boolean isFinal;
    /**
     * This stays empty until setFields is called, e.g. for a type created by name only.
     */
    private Map<String, RecordField> localFields = Collections.emptyMap();
    private final List<Serializable> extensions = new ArrayList<>(1);

    /**
     * Creates a type known by its name only, e.g. for comparisons.
     */
    public RecordType(String moduleName, String name) {
        this(moduleName, name, null, null, null, null, null, null, false, false, false, false, false, false);
    }

    public RecordType(String moduleName, String name, RecordType supertype, Collection<InterfaceType> interfaces,
            Collection<FunctionSignature> methods, Map<String, String> metadata, RecordXmlMapping xmlMapping,
            RecordXMLMappingNew xmlMappingNew, boolean shared, boolean isAbstract, boolean readonly, boolean system,
            boolean isFinal, boolean isPrivate) {
        super(moduleName, name, interfaces, methods, isPrivate);
        this.supertype = supertype;
        this.metadata = metadata == null ? Collections.<String, String>emptyMap() : metadata;
        this.xmlMapping = xmlMapping;
        this.xmlMappingNew = xmlMappingNew;
        this.shared = shared;
        this.isAbstract = isAbstract;
        this.readonly = readonly;
        this.system = system;
        this.isFinal = isFinal;
    }

    /**
     * Sets the local fields (and association ends), in their order.
     */
    public void setFields(List<? extends RecordField> fields) {
        Map<String, RecordField> map = new LinkedHashMap<>();
        for (RecordField field : fields) {
            // The last type given a field becomes its record type, so a field should be set on
            // only one type.
            field.setRecordType(this);
            // With duplicate names the later field wins but keeps the position of the first.
            map.put(field.getName(), field);
        }
        // The whole map is replaced; fields from an earlier call are dropped.
        this.localFields = map;
    }

    @Override
    public RecordType getRecordSupertype() {
        return supertype;
    }

    @Override
    public Type getSupertype() {
        // A record without a record supertype still has Record as its supertype.
        return supertype != null ? supertype : SimpleType.RECORD;
    }

    @Override
    public Class<?> getJavaClass() {
        return RecordHolder.class;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public boolean isReadOnly() {
        return readonly;
    }

    public boolean isSystem() {
        return system;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public boolean hasPojoEntity() {
        return getEntityJavaClassName() != null;
    }

    public String getEntityJavaClassName() {
        return metadata.get(JAVA_CLASS);
    }

    public String getProviderJavaClassName() {
        return metadata.get(JAVA_PROVIDER);
    }

    public RecordXmlMapping getXmlMapping() {
        return xmlMapping;
    }

    public RecordXMLMappingNew getXMLMapping() {
        return xmlMappingNew;
    }

    /**
     * @return the XML ordering of this record, inherited when the record does not set one
     */
    public RecordXMLFieldOrdering getEffectiveXMLFieldOrdering() {
        // A null or DEFAULT ordering means this record sets none, so the supertype's ordering is
        // used.
        if (xmlMappingNew != null && xmlMappingNew.getOrdering() != null
                && xmlMappingNew.getOrdering() != RecordXMLFieldOrdering.DEFAULT) {
            return xmlMappingNew.getOrdering();
        }
        return supertype != null ? supertype.getEffectiveXMLFieldOrdering() : RecordXMLFieldOrdering.DEFAULT;
    }

    /**
     * @return all fields in XML order: the supertype's first, then the local ones named by the
     *         XML order of this record, then the other local ones
     */
    public Collection<RecordField> getEffectiveXMLFieldOrder() {
        List<RecordField> result = new ArrayList<>();
        if (supertype != null) {
            result.addAll(supertype.getEffectiveXMLFieldOrder());
        }
        Map<String, RecordField> rest = new LinkedHashMap<>(localFields);
        if (xmlMappingNew != null) {
            for (String name : xmlMappingNew.getOrder()) {
                // Removing the field means a name listed twice, or one that is not a local field,
                // adds nothing.
                RecordField field = rest.remove(name);
                if (field != null) {
                    result.add(field);
                }
            }
        }
        // Local fields not named in the XML order follow, in declaration order.
        result.addAll(rest.values());
        return result;
    }

    /**
     * @return fields declared in this type, by name
     */
    public Map<String, RecordField> getLocalFields() {
        return Collections.unmodifiableMap(localFields);
    }

    /**
     * @return all fields, inherited ones first
     */
    public List<RecordField> getFields() {
        return new ArrayList<>(getFieldsMap().values());
    }

    /**
     * @return all fields by name, inherited ones first
     */
    public Map<String, RecordField> getFieldsMap() {
        // Each supertype call builds a fresh map, so adding to it never changes the supertype.
        Map<String, RecordField> result = supertype != null ? supertype.getFieldsMap() : new LinkedHashMap<String, RecordField>();
        // Local fields replace inherited ones of the same name but keep the inherited position:
        // supertype {a, b} plus local {b, c} gives a, b (local), c.
        result.putAll(localFields);
        return result;
    }

    /**
     * @return the field of this type or of a supertype, {@code null} if there is none
     */
    public RecordField getField(String name) {
        // The search runs from this type up the supertype chain, so a local field hides an
        // inherited one of the same name.
        for (RecordType t = this; t != null; t = t.supertype) {
            RecordField field = t.localFields.get(name);
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    public RecordProperty getProperty(String name) {
        return getField(name);
    }

    public Collection<RecordProperty> getProperties() {
        return new ArrayList<RecordProperty>(getFieldsMap().values());
    }

    public Map<String, RecordProperty> getPropertiesMap() {
        return new LinkedHashMap<String, RecordProperty>(getFieldsMap());
    }

    public Collection<String> getPropertyNames() {
        // This is the key set of a fresh map, so changing it does not change the type.
        return getFieldsMap().keySet();
    }

    /**
     * @return names of the properties compared by record equality, empty when records are equal
     *         only to themselves
     */
    public List<String> getPropertiesForEquals() {
        List<String> result = new ArrayList<>();
        for (RecordField field : getFieldsMap().values()) {
            if (field.isUsedForEquals()) {
                result.add(field.getName());
            }
        }
        return result;
    }

    /**
     * @return the record type declaring the property, {@code null} if no type declares it
     */
    public RecordType getPropertyDeclarationRecord(String name) {
        RecordField field = getField(name);
        return field != null ? field.getRecordType() : null;
    }

    public Collection<RecordAssociation> getLocalAssociations() {
        List<RecordAssociation> result = new ArrayList<>();
        for (RecordField field : localFields.values()) {
            if (field instanceof RecordAssociation) {
                result.add((RecordAssociation) field);
            }
        }
        return result;
    }

    public Collection<RecordAssociation> getAssociations() {
        List<RecordAssociation> result = new ArrayList<>();
        for (RecordField field : getFieldsMap().values()) {
            if (field instanceof RecordAssociation) {
                result.add((RecordAssociation) field);
            }
        }
        return result;
    }

    public RecordAssociation getAssociation(String name) {
        RecordField field = getField(name);
        // The result is null when the name is a plain field as well as when it is missing.
        return field instanceof RecordAssociation ? (RecordAssociation) field : null;
    }

    /**
     * Namespace of code in the context of this record, e.g. of its methods: {@code this} is of
     * this type and, in instance context, the properties are variables.
     *
     * @param parent namespace of the module of the code
     * @param isStatic true for static context, without {@code this} and properties
     * @param isConstructor true in a constructor, where read-only properties can be set
     */
    public NamespaceModel getNamespaceModel(NamespaceModel parent, final boolean isStatic, boolean isConstructor) {
        BasicModulePart result = new BasicModulePart(getName(), parent) {
            @Override
            public ClassType getThisType() {
                // In static context there is no this, but static members are still resolved
                // against this type.
                return isStatic ? null : RecordType.this;
            }

            @Override
            public ClassType getStaticType() {
                return RecordType.this;
            }
        };
        if (!isStatic) {
            for (RecordField field : getFieldsMap().values()) {
                // Read-only properties are read-only variables except in a constructor.
                result.addVariable(field.getName(), field.getType(), false, field.isReadonly() && !isConstructor);
            }
        }
        return result;
    }

    /**
     * @return the extension of the given class, {@code null} if the type has none
     */
    public <T> T getExtension(Class<T> extensionClass) {
        for (Serializable e : extensions) {
            if (extensionClass.isInstance(e)) {
                return extensionClass.cast(e);
            }
        }
        return null;
    }

    void addExtension(Serializable extension) {
        extensions.add(extension);
    }

    public boolean assignableTo(RecordType target) {
        for (RecordType t = this; t != null; t = t.supertype) {
            // This only walks the record supertype chain. Interfaces and Record are handled by the
            // Type overload via super.
            if (t.equals(target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean assignableTo(Type target) {
        if (target instanceof RecordType) {
            return assignableTo((RecordType) target);
        }
        return super.assignableTo(target);
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
