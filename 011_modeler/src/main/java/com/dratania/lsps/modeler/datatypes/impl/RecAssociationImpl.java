/*
 * Implements an EMF model object for an association between two records. It holds two contained
 * end-property objects (source and target), an optional table name, a contained list of database
 * indexes and an update-schema flag. Each setter fires an EMF SET notification. The two end
 * setters also move the old and new child through eInverseRemove/eInverseAdd and basicSet, so that
 * container links change and every notification is dispatched as one chain. The reflective
 * eGet/eSet/eUnset/eIsSet map this class's feature ids onto those accessors and pass other ids to
 * RecRelationshipImpl. The derived queries read the end properties for navigability and
 * multiplicity, and build table names from the explicit name, the association name or the end
 * names.
 */
package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.util.DbUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rec Association</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecAssociationImpl#getSourceEndProperties <em>Source End Properties</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecAssociationImpl#getTargetEndProperties <em>Target End Properties</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecAssociationImpl#getTableName <em>Table Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecAssociationImpl#getIndexes <em>Indexes</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.RecAssociationImpl#isUpdateSchema <em>Update Schema</em>}</li>
 * </ul>
 * </p>
 */
public class RecAssociationImpl extends RecRelationshipImpl implements RecAssociation {
	/**
	 * The cached value of the '{@link #getSourceEndProperties() <em>Source End Properties</em>}' containment reference.
	 * @see #getSourceEndProperties()
	 */
	protected AssocEndProperties sourceEndProperties;

	/**
	 * The cached value of the '{@link #getTargetEndProperties() <em>Target End Properties</em>}' containment reference.
	 * @see #getTargetEndProperties()
	 */
	protected AssocEndProperties targetEndProperties;

	/**
	 * The default value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * @see #getTableName()
	 */
	protected static final String TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
	 * @see #getTableName()
	 */
	protected String tableName = TABLE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getIndexes() <em>Indexes</em>}' containment reference list.
	 * @see #getIndexes()
	 */
	protected EList<DbIndex> indexes;

	/**
	 * The default value of the '{@link #isUpdateSchema() <em>Update Schema</em>}' attribute.
	 * @see #isUpdateSchema()
	 */
	protected static final boolean UPDATE_SCHEMA_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isUpdateSchema() <em>Update Schema</em>}' attribute.
	 * @see #isUpdateSchema()
	 */
	protected boolean updateSchema = UPDATE_SCHEMA_EDEFAULT;

	/**
	 * Creates the association with lazy source and target end properties.
	 */
	protected RecAssociationImpl() {
		// The superclass is built first, then both ends are created with lazy set to true. They
		// are installed through the public setters, so each new end gets this association as its
		// container. A new association therefore always starts with two non-null ends, which the
		// navigability and multiplicity queries below depend on.
		super();
		final AssocEndProperties source = new AssocEndPropertiesImpl();
		source.setLazy(true);
		setSourceEndProperties(source);
		final AssocEndProperties target = new AssocEndPropertiesImpl();
		target.setLazy(true);
		setTargetEndProperties(target);
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.REC_ASSOCIATION;
	}

	@Override
	public AssocEndProperties getSourceEndProperties() {
		return sourceEndProperties;
	}

	/**
	 * Stores the new end without touching either child's container link. If notification is
	 * required, it appends a SET notification to the given chain, or starts a chain when msgs is
	 * null. The caller must dispatch the returned chain. The public setter calls it after the
	 * inverse calls, and eInverseRemove calls it with null.
	 */
	public NotificationChain basicSetSourceEndProperties(AssocEndProperties newSourceEndProperties, NotificationChain msgs) {
		AssocEndProperties oldSourceEndProperties = sourceEndProperties;
		sourceEndProperties = newSourceEndProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES, oldSourceEndProperties, newSourceEndProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@SuppressWarnings("PMD")
	public void setSourceEndProperties(AssocEndProperties newSourceEndProperties) {
		// The check is by identity. Setting the same object again changes nothing and only sends a
		// notification whose old and new values are equal.
		if (newSourceEndProperties != sourceEndProperties) {
			NotificationChain msgs = null;
			// The order matters: the old end is released from this container, then the new end is
			// attached, then the field is stored. All of their notifications collect in msgs and
			// are dispatched once below, so listeners see a consistent state.
			if (sourceEndProperties != null)
				msgs = ((InternalEObject)sourceEndProperties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES, null, msgs);
			if (newSourceEndProperties != null)
				msgs = ((InternalEObject)newSourceEndProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES, null, msgs);
			msgs = basicSetSourceEndProperties(newSourceEndProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES, newSourceEndProperties, newSourceEndProperties));
	}

	@Override
	public AssocEndProperties getTargetEndProperties() {
		return targetEndProperties;
	}

	/**
	 * Mirrors basicSetSourceEndProperties for the target end. It updates only the field and the
	 * notification chain, never the child's container link.
	 */
	public NotificationChain basicSetTargetEndProperties(AssocEndProperties newTargetEndProperties, NotificationChain msgs) {
		AssocEndProperties oldTargetEndProperties = targetEndProperties;
		targetEndProperties = newTargetEndProperties;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES, oldTargetEndProperties, newTargetEndProperties);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@SuppressWarnings("PMD")
	public void setTargetEndProperties(AssocEndProperties newTargetEndProperties) {
		// Follows the same steps and order as setSourceEndProperties, applied to the target end
		// and its own feature id.
		if (newTargetEndProperties != targetEndProperties) {
			NotificationChain msgs = null;
			if (targetEndProperties != null)
				msgs = ((InternalEObject)targetEndProperties).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES, null, msgs);
			if (newTargetEndProperties != null)
				msgs = ((InternalEObject)newTargetEndProperties).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES, null, msgs);
			msgs = basicSetTargetEndProperties(newTargetEndProperties, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES, newTargetEndProperties, newTargetEndProperties));
	}

	@Override
	public String getTableName() {
		return tableName;
	}

	@Override
	public void setTableName(String newTableName) {
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.REC_ASSOCIATION__TABLE_NAME, oldTableName, tableName));
		}
	}

	@Override
	public EList<DbIndex> getIndexes() {
		// The list is created on first access. As a containment list, adding a DbIndex makes this
		// association its container.
		if (indexes == null) {
			indexes = new EObjectContainmentEList<DbIndex>(DbIndex.class, this, DatatypesPackage.REC_ASSOCIATION__INDEXES);
		}
		return indexes;
	}

	@Override
	public boolean isUpdateSchema() {
		return updateSchema;
	}

	@Override
	public void setUpdateSchema(boolean newUpdateSchema) {
		boolean oldUpdateSchema = updateSchema;
		updateSchema = newUpdateSchema;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DatatypesPackage.REC_ASSOCIATION__UPDATE_SCHEMA, oldUpdateSchema, updateSchema));
		}
	}

	/**
	 * EMF calls this when a contained child leaves for another container or is removed. An end is
	 * cleared through basicSet with null, so nothing calls back into the child. An index is
	 * dropped with basicRemove, which skips the inverse bookkeeping. Unknown ids go to the
	 * superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES:
				return basicSetSourceEndProperties(null, msgs);
			case DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES:
				return basicSetTargetEndProperties(null, msgs);
			case DatatypesPackage.REC_ASSOCIATION__INDEXES:
				return ((InternalEList<?>)getIndexes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES:
				return getSourceEndProperties();
			case DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES:
				return getTargetEndProperties();
			case DatatypesPackage.REC_ASSOCIATION__TABLE_NAME:
				return getTableName();
			case DatatypesPackage.REC_ASSOCIATION__INDEXES:
				return getIndexes();
			case DatatypesPackage.REC_ASSOCIATION__UPDATE_SCHEMA:
				return isUpdateSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES:
				setSourceEndProperties((AssocEndProperties)newValue);
				return;
			case DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES:
				setTargetEndProperties((AssocEndProperties)newValue);
				return;
			case DatatypesPackage.REC_ASSOCIATION__TABLE_NAME:
				setTableName((String)newValue);
				return;
			// Replaces the whole index list with the given collection: it clears first, then adds
			// each element. The cast is unchecked, so the elements are assumed to be DbIndex
			// instances.
			case DatatypesPackage.REC_ASSOCIATION__INDEXES:
				getIndexes().clear();
				getIndexes().addAll((Collection<? extends DbIndex>)newValue);
				return;
			case DatatypesPackage.REC_ASSOCIATION__UPDATE_SCHEMA:
				setUpdateSchema((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			// Unsetting an end stores null and releases the old end from this container. Unlike
			// the constructor, it leaves no lazy replacement in its place.
			case DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES:
				setSourceEndProperties((AssocEndProperties)null);
				return;
			case DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES:
				setTargetEndProperties((AssocEndProperties)null);
				return;
			case DatatypesPackage.REC_ASSOCIATION__TABLE_NAME:
				setTableName(TABLE_NAME_EDEFAULT);
				return;
			case DatatypesPackage.REC_ASSOCIATION__INDEXES:
				getIndexes().clear();
				return;
			case DatatypesPackage.REC_ASSOCIATION__UPDATE_SCHEMA:
				setUpdateSchema(UPDATE_SCHEMA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatatypesPackage.REC_ASSOCIATION__SOURCE_END_PROPERTIES:
				// An end counts as set whenever it is non-null. A freshly built association
				// therefore reports both ends as set.
				return sourceEndProperties != null;
			case DatatypesPackage.REC_ASSOCIATION__TARGET_END_PROPERTIES:
				return targetEndProperties != null;
			case DatatypesPackage.REC_ASSOCIATION__TABLE_NAME:
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
			case DatatypesPackage.REC_ASSOCIATION__INDEXES:
				// Checks the field directly, so the lazy list is not created just to answer. A
				// missing list and an empty list both count as unset.
				return indexes != null && !indexes.isEmpty();
			case DatatypesPackage.REC_ASSOCIATION__UPDATE_SCHEMA:
				// The default is true, so this feature counts as set only when updateSchema is
				// false.
				return updateSchema != UPDATE_SCHEMA_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Only tableName and updateSchema are appended after the superclass text. The ends and
		// indexes are not shown.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (tableName: ");
		result.append(tableName);
		result.append(", updateSchema: ");
		result.append(updateSchema);
		result.append(')');
		return result.toString();
	}

	/**
	 * Requires a non-null source end. The same holds for the target end below and for
	 * getMultiplicity.
	 */
	@Override
	public boolean isSourceNavigable() {
		return getSourceEndProperties().isNavigable();
	}

	@Override
	public boolean isTargetNavigable() {
		return getTargetEndProperties().isNavigable();
	}

	@Override
	public AssocMultiplicity getMultiplicity() {
		// Each side is many or one according to its end's multiplicity. For example, a many source
		// with a single target gives MANY_TO_ONE, and a single source with a many target gives
		// ONE_TO_MANY.
		final boolean sourceMany = getSourceEndProperties().getMultiplicity().isMany();
		final boolean targetMany = getTargetEndProperties().getMultiplicity().isMany();
		if(sourceMany) {
			if(targetMany) {
				return AssocMultiplicity.MANY_TO_MANY;
			}
			return AssocMultiplicity.MANY_TO_ONE;
		}
		if(targetMany) {
			return AssocMultiplicity.ONE_TO_MANY;
		}
		return AssocMultiplicity.ONE_TO_ONE;
	}

	@Override
	public String getSearchFor() {
		return "association";
	}

	@Override
	public String getText() {
		// A null name is treated as empty. A non-empty name gets one trailing space unless it
		// already ends with one. Example: name "owns", source "Person", target "Car" gives "owns
		// [Person,Car]". With no name the result is "[Person,Car]", and a missing end leaves its
		// slot empty, as in "[Person,]".
		String name = "";
		if(getName() != null) {
			name = getName();
		}
		if(name.length() > 0 && ! name.endsWith(" ")) {
			name += ' ';
		}
		String source = "";
		if(getSource() != null) {
			source = getSource().getName();
		}
		String target = "";
		if(getTarget() != null) {
			target = getTarget().getName();
		}
		return name + '[' + source + ',' + target + ']';
	}

	@Override
	public String getDefaultTableName() {
		final String name = getName();
		// A name made only of whitespace counts as absent. Otherwise the name is converted by
		// DbUtil.getDbString. Without a usable name, both ends must exist: their simple names are
		// each converted and joined with '_'. If either end is missing, the result is an empty
		// string.
		if(name != null && name.trim().length() > 0) {
			return DbUtil.getDbString(name);
		} else if(getSource() != null && getTarget() != null) {
			final String sourcePart = DbUtil.getDbString(getSource().getSimpleName());
			final String targetPart = DbUtil.getDbString(getTarget().getSimpleName());
			return sourcePart + '_' + targetPart;
		} else {
			return "";
		}
	}

	@Override
	public String getBaseTableName() {
		// Only a null table name falls back to the default. An explicitly set empty string is
		// returned as it is.
		String baseName = getTableName();
		if(baseName == null) {
			baseName = getDefaultTableName();
		}
		return baseName;
	}

	@Override
	public String getRealTableName() {
		// The real name is the base name combined by DbUtil.getRealName with the table prefix and
		// suffix that DbUtil derives for this association.
		return DbUtil.getRealName(getBaseTableName(), DbUtil.getTablePrefix(this), DbUtil.getTableSuffix(this));
	}
} //RecAssociationImpl
