/*
 * Holds a module's user-defined data type model as an EMF object: containment lists of diagrams,
 * record types, imported records, relationships and enumeration types, plus string settings for a
 * database JNDI name, table, foreign-key and index name prefixes and suffixes, and an XML
 * namespace. List getters create their lists on first use, and setters fire EMF SET notifications.
 * The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove route by integer feature ID to
 * those getters and setters, so each ID must match the one passed when its list is built or its
 * notification is sent. The lookup and getEnabled methods read the same lists and leave out
 * entries ModelUtil treats as disabled.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.RecRelationship;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramFactory;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class GoUserDefinedTypesImpl extends EObjectImpl implements GoUserDefinedTypes {
    /**
     * Contained diagrams, feature ID 0; the field stays null until getDiagrams first runs, so
     * eIsSet reads the field directly rather than creating the list.
     */
    protected EList<Diagram> diagrams;

    /**
     * Contained record types, feature ID 1, created lazily by getTypes.
     */
    protected EList<GoRecordType> types;

    /**
     * Contained imported records, feature ID 2, created lazily by getImportedTypes.
     */
    protected EList<ImportedRecord> importedTypes;

    /**
     * Contained relationships, feature ID 3, created lazily by getRelationships.
     */
    protected EList<RecRelationship> relationships;

    /**
     * Every string feature here defaults to null, so eUnset puts the field back to null and eIsSet
     * reduces to a non-null check; an empty string therefore counts as set.
     */
    protected static final String DB_JNDI_NAME_EDEFAULT = null;

    protected String dbJndiName = DB_JNDI_NAME_EDEFAULT;

    /**
     * Contained enumeration types, feature ID 5, which sits between the JNDI name (4) and the
     * prefix and suffix strings (6 to 12).
     */
    protected EList<GoEnumType> enumerationTypes;

    protected static final String FK_PREFIX_EDEFAULT = null;

    protected String fkPrefix = FK_PREFIX_EDEFAULT;

    protected static final String INDEX_PREFIX_EDEFAULT = null;

    protected String indexPrefix = INDEX_PREFIX_EDEFAULT;

    protected static final String TABLE_PREFIX_EDEFAULT = null;

    protected String tablePrefix = TABLE_PREFIX_EDEFAULT;

    protected static final String XML_NAMESPACE_EDEFAULT = null;

    protected String xmlNamespace = XML_NAMESPACE_EDEFAULT;

    protected static final String TABLE_SUFFIX_EDEFAULT = null;

    protected String tableSuffix = TABLE_SUFFIX_EDEFAULT;

    protected static final String FK_SUFFIX_EDEFAULT = null;

    protected String fkSuffix = FK_SUFFIX_EDEFAULT;

    protected static final String INDEX_SUFFIX_EDEFAULT = null;

    protected String indexSuffix = INDEX_SUFFIX_EDEFAULT;

    protected GoUserDefinedTypesImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.GO_USER_DEFINED_TYPES;
    }

    @Override
    public EList<Diagram> getDiagrams() {
        // The list gets this object as owner and 0 as feature ID, so adding a diagram makes this
        // object its container, detaches it from any earlier container, and tags notifications
        // with feature 0.
        if (diagrams == null) {
            diagrams = new EObjectContainmentEList<>(Diagram.class, this,
                    0);
        }
        return diagrams;
    }

    @Override
    public EList<GoRecordType> getTypes() {
        if (types == null) {
            types = new EObjectContainmentEList<>(GoRecordType.class, this,
                    1);
        }
        return types;
    }

    @Override
    public EList<ImportedRecord> getImportedTypes() {
        if (importedTypes == null) {
            importedTypes = new EObjectContainmentEList<>(ImportedRecord.class, this,
                    2);
        }
        return importedTypes;
    }

    @Override
    public EList<RecRelationship> getRelationships() {
        if (relationships == null) {
            relationships = new EObjectContainmentEList<>(RecRelationship.class, this,
                    3);
        }
        return relationships;
    }

    @Override
    public String getDbJndiName() {
        return dbJndiName;
    }

    @Override
    public void setDbJndiName(final String newDbJndiName) {
        String oldDbJndiName = dbJndiName;
        dbJndiName = newDbJndiName;
        // A notification is built only when some adapter listens, and it carries both the earlier
        // and the new name.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4,
                    oldDbJndiName, dbJndiName));
        }
    }

    @Override
    public EList<GoEnumType> getEnumerationTypes() {
        if (enumerationTypes == null) {
            enumerationTypes = new EObjectContainmentEList<>(GoEnumType.class, this,
                    5);
        }
        return enumerationTypes;
    }

    @Override
    public String getTablePrefix() {
        return tablePrefix;
    }

    @Override
    public void setTablePrefix(final String newTablePrefix) {
        String oldTablePrefix = tablePrefix;
        tablePrefix = newTablePrefix;
        // Same pattern as the other setters, with feature ID 8; IDs follow the order in eGet
        // (fkPrefix 6, indexPrefix 7, tablePrefix 8, xmlNamespace 9 and so on), not the order of
        // the setters in this class.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8,
                    oldTablePrefix, tablePrefix));
    }

    @Override
    public String getXmlNamespace() {
        return xmlNamespace;
    }

    @Override
    public void setXmlNamespace(final String newXmlNamespace) {
        String oldXmlNamespace = xmlNamespace;
        xmlNamespace = newXmlNamespace;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldXmlNamespace, xmlNamespace));
        }
    }

    @Override
    public String getTableSuffix() {
        return tableSuffix;
    }

    @Override
    public void setTableSuffix(final String newTableSuffix) {
        String oldTableSuffix = tableSuffix;
        tableSuffix = newTableSuffix;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldTableSuffix, tableSuffix));
        }
    }

    @Override
    public String getFkSuffix() {
        return fkSuffix;
    }

    @Override
    public void setFkSuffix(final String newFkSuffix) {
        String oldFkSuffix = fkSuffix;
        fkSuffix = newFkSuffix;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldFkSuffix, fkSuffix));
        }
    }

    @Override
    public String getIndexSuffix() {
        return indexSuffix;
    }

    @Override
    public void setIndexSuffix(final String newIndexSuffix) {
        String oldIndexSuffix = indexSuffix;
        indexSuffix = newIndexSuffix;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldIndexSuffix, indexSuffix));
        }
    }

    @Override
    public String getFkPrefix() {
        return fkPrefix;
    }

    @Override
    public void setFkPrefix(final String newFkPrefix) {
        String oldFkPrefix = fkPrefix;
        fkPrefix = newFkPrefix;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFkPrefix, fkPrefix));
        }
    }

    @Override
    public String getIndexPrefix() {
        return indexPrefix;
    }

    @Override
    public void setIndexPrefix(final String newIndexPrefix) {
        String oldIndexPrefix = indexPrefix;
        indexPrefix = newIndexPrefix;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIndexPrefix, indexPrefix));
        }
    }

    /**
     * EMF calls this when a contained object leaves this one, for example when it is added to
     * another container; the feature ID picks the list to drop it from without a further inverse
     * call. Features 4 and 6 to 12 are plain strings and fall through to the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<?>) getDiagrams()).basicRemove(otherEnd, msgs);
            case 1:
                return ((InternalEList<?>) getTypes()).basicRemove(otherEnd, msgs);
            case 2:
                return ((InternalEList<?>) getImportedTypes()).basicRemove(otherEnd, msgs);
            case 3:
                return ((InternalEList<?>) getRelationships()).basicRemove(otherEnd, msgs);
            case 5:
                return ((InternalEList<?>) getEnumerationTypes()).basicRemove(otherEnd, msgs);
            default:
                return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    /**
     * Reflective read used by generic EMF code such as serialization; each case returns the live
     * list or the current string, and resolve and coreType only reach the superclass for unknown
     * IDs.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 0:
                return getDiagrams();
            case 1:
                return getTypes();
            case 2:
                return getImportedTypes();
            case 3:
                return getRelationships();
            case 4:
                return getDbJndiName();
            case 5:
                return getEnumerationTypes();
            case 6:
                return getFkPrefix();
            case 7:
                return getIndexPrefix();
            case 8:
                return getTablePrefix();
            case 9:
                return getXmlNamespace();
            case 10:
                return getTableSuffix();
            case 11:
                return getFkSuffix();
            case 12:
                return getIndexSuffix();
            default:
                return super.eGet(featureID, resolve, coreType);
        }
    }

    /**
     * For a list feature the whole content is replaced by clearing it and adding every element of
     * newValue, which must be a Collection of the right element type or a ClassCastException
     * follows. Because these are containment lists, each added object leaves its former container.
     * String features go through their setters, so notifications still fire.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 0:
                getDiagrams().clear();
                getDiagrams().addAll((Collection<? extends Diagram>) newValue);
                return;
            case 1:
                getTypes().clear();
                getTypes().addAll((Collection<? extends GoRecordType>) newValue);
                return;
            case 2:
                getImportedTypes().clear();
                getImportedTypes().addAll((Collection<? extends ImportedRecord>) newValue);
                return;
            case 3:
                getRelationships().clear();
                getRelationships().addAll((Collection<? extends RecRelationship>) newValue);
                return;
            case 4:
                setDbJndiName((String) newValue);
                return;
            case 5:
                getEnumerationTypes().clear();
                getEnumerationTypes().addAll((Collection<? extends GoEnumType>) newValue);
                return;
            case 6:
                setFkPrefix((String) newValue);
                return;
            case 7:
                setIndexPrefix((String) newValue);
                return;
            case 8:
                setTablePrefix((String) newValue);
                return;
            case 9:
                setXmlNamespace((String) newValue);
                return;
            case 10:
                setTableSuffix((String) newValue);
                return;
            case 11:
                setFkSuffix((String) newValue);
                return;
            case 12:
                setIndexSuffix((String) newValue);
                return;
            default:
                super.eSet(featureID, newValue);
                return;
        }
    }

    /**
     * List features are emptied and string features are set to their null defaults through the
     * setters, so each change still notifies.
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                getDiagrams().clear();
                return;
            case 1:
                getTypes().clear();
                return;
            case 2:
                getImportedTypes().clear();
                return;
            case 3:
                getRelationships().clear();
                return;
            case 4:
                setDbJndiName(DB_JNDI_NAME_EDEFAULT);
                return;
            case 5:
                getEnumerationTypes().clear();
                return;
            case 6:
                setFkPrefix(FK_PREFIX_EDEFAULT);
                return;
            case 7:
                setIndexPrefix(INDEX_PREFIX_EDEFAULT);
                return;
            case 8:
                setTablePrefix(TABLE_PREFIX_EDEFAULT);
                return;
            case 9:
                setXmlNamespace(XML_NAMESPACE_EDEFAULT);
                return;
            case 10:
                setTableSuffix(TABLE_SUFFIX_EDEFAULT);
                return;
            case 11:
                setFkSuffix(FK_SUFFIX_EDEFAULT);
                return;
            case 12:
                setIndexSuffix(INDEX_SUFFIX_EDEFAULT);
                return;
            default:
                super.eUnset(featureID);
                return;
        }
    }

    /**
     * Reports whether a feature differs from its default, which EMF serialization uses to decide
     * what to write. A list that was never created and an empty list both count as unset, and
     * reading the fields directly keeps this check from creating lists. With null defaults the
     * first branch of each string conditional always applies: tablePrefix "" is set, tablePrefix
     * null is not.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                return diagrams != null && !diagrams.isEmpty();
            case 1:
                return types != null && !types.isEmpty();
            case 2:
                return importedTypes != null && !importedTypes.isEmpty();
            case 3:
                return relationships != null && !relationships.isEmpty();
            case 4:
                return DB_JNDI_NAME_EDEFAULT == null ? dbJndiName != null : !DB_JNDI_NAME_EDEFAULT.equals(dbJndiName);
            case 5:
                return enumerationTypes != null && !enumerationTypes.isEmpty();
            case 6:
                return FK_PREFIX_EDEFAULT == null ? fkPrefix != null : !FK_PREFIX_EDEFAULT.equals(fkPrefix);
            case 7:
                return INDEX_PREFIX_EDEFAULT == null ? indexPrefix != null : !INDEX_PREFIX_EDEFAULT.equals(indexPrefix);
            case 8:
                return TABLE_PREFIX_EDEFAULT == null ? tablePrefix != null : !TABLE_PREFIX_EDEFAULT.equals(tablePrefix);
            case 9:
                return XML_NAMESPACE_EDEFAULT == null ? xmlNamespace != null : !XML_NAMESPACE_EDEFAULT.equals(xmlNamespace);
            case 10:
                return TABLE_SUFFIX_EDEFAULT == null ? tableSuffix != null : !TABLE_SUFFIX_EDEFAULT.equals(tableSuffix);
            case 11:
                return FK_SUFFIX_EDEFAULT == null ? fkSuffix != null : !FK_SUFFIX_EDEFAULT.equals(fkSuffix);
            case 12:
                return INDEX_SUFFIX_EDEFAULT == null ? indexSuffix != null : !INDEX_SUFFIX_EDEFAULT.equals(indexSuffix);
            default:
                return super.eIsSet(featureID);
        }
    }

    /**
     * Returns the first diagram whose name equals diagramName, or null when none matches or
     * diagramName is null; a diagram with a null name never matches because equals is called on
     * the argument.
     */
    @Override
    public Diagram getDiagram(final String diagramName) {
        if (diagramName != null) {
            for (Diagram diagram : getDiagrams()) {
                if (diagramName.equals(diagram.getName())) {
                    return diagram;
                }
            }
        }
        return null;
    }

    /**
     * When the list is empty a new diagram named "Main" is added; when any diagram is already
     * present nothing happens, so repeated calls add at most one.
     */
    @Override
    public void doConversionIfNeeded() {
        if (getDiagrams().size() == 0) {
            Diagram mainDiagram = DiagramFactory.eINSTANCE.createDiagram();
            mainDiagram.setName("Main");
            getDiagrams().add(mainDiagram);
        }
    }

    /**
     * Returns the first record type in list order whose name equals name and that
     * ModelUtil.isDisabledObject does not report as disabled, so a disabled type is passed over in
     * favour of a later enabled one with the same name; returns null if none fits. Unlike
     * getDiagram, name must not be null, since name.equals is called first.
     */
    @Override
    public GoRecordType findRecordType(final String name) {
        for (GoRecordType type : getTypes()) {
            if (name.equals(type.getName()) && !ModelUtil.isDisabledObject(type)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Same search as findRecordType, over the imported records; name must not be null.
     */
    @Override
    public ImportedRecord findImportedRecord(final String name) {
        for (ImportedRecord type : getImportedTypes()) {
            if (name.equals(type.getName()) && !ModelUtil.isDisabledObject(type)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Same search over the enumeration types; a disabled enumeration with the matching name yields
     * null unless an enabled one follows it.
     */
    @Override
    public GoEnumType findEnumerationType(final String name) {
        for (GoEnumType type : getEnumerationTypes()) {
            if (name.equals(type.getName()) && !ModelUtil.isDisabledObject(type)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Shows the URI of the resource holding this object when it is attached to one with a URI;
     * otherwise it falls back to the default EMF object text.
     */
    @Override
    public String toString() {
        if (eResource() != null && eResource().getURI() != null) {
            return eResource().getURI().toString();
        }
        return super.toString();
    }

    /**
     * Returns what ModelUtil.filterDisabled yields for the record type list; the two methods below
     * do the same for imported records and enumeration types.
     */
    @Override
    public Collection<GoRecordType> getEnabledTypes() {
        return ModelUtil.filterDisabled(getTypes());
    }

    @Override
    public Collection<ImportedRecord> getEnabledImportedTypes() {
        return ModelUtil.filterDisabled(getImportedTypes());
    }

    @Override
    public Collection<GoEnumType> getEnabledEnumerationTypes() {
        return ModelUtil.filterDisabled(getEnumerationTypes());
    }

    /**
     * Built from the module name alone, without reading the xmlNamespace field: module "orders"
     * gives "urn:lsps:orders", and a null module name gives "urn:lsps:null" through string
     * concatenation.
     */
    @Override
    public String getDefaultXmlNamespace(final String moduleName) {
        return "urn:lsps:" + moduleName;
    }
}
