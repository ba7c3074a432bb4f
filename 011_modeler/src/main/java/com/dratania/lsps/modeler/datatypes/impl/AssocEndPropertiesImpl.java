package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.modeler.datatypes.AssocEndMultiplicity;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.ForeignKey;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.util.DbUtil;
import com.dratania.lsps.modeler.util.XmlHelper;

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

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Assoc End Properties</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getXmlXsdType <em>Xml Xsd Type</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getXmlNodeName <em>Xml Node Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getXmlNamespace <em>Xml Namespace</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getXmlNillable <em>Xml Nillable</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getXmlAttribute <em>Xml Attribute</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getXmlOptional <em>Xml Optional</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getXmlSimpleContent <em>Xml Simple Content</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#isXmlTransient <em>Xml Transient</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getMultiplicity <em>Multiplicity</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getIndexColumnName <em>Index Column Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getForeignKeys <em>Foreign Keys</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getForeignKeyName <em>Foreign Key Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#isComposition <em>Composition</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getCacheRegion <em>Cache Region</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getSetOrderByColumnName <em>Set Order By Column Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getBlobLength <em>Blob Length</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getColumnName <em>Column Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getLazy <em>Lazy</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#getLazyBatchSize <em>Lazy Batch Size</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#isNotAudited <em>Not Audited</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#isExcludedFromOptimisticLock <em>Excluded From Optimistic Lock</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.AssocEndPropertiesImpl#isUsedForEquals <em>Used For Equals</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AssocEndPropertiesImpl extends EObjectImpl implements AssocEndProperties {
	/**
	 * The default value of the '{@link #getXmlXsdType() <em>Xml Xsd Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlXsdType()
	 * @generated
	 * @ordered
	 */
	protected static final String XML_XSD_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXmlXsdType() <em>Xml Xsd Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlXsdType()
	 * @generated
	 * @ordered
	 */
	protected String xmlXsdType = XML_XSD_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getXmlNodeName() <em>Xml Node Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlNodeName()
	 * @generated
	 * @ordered
	 */
	protected static final String XML_NODE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXmlNodeName() <em>Xml Node Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlNodeName()
	 * @generated
	 * @ordered
	 */
	protected String xmlNodeName = XML_NODE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getXmlNamespace() <em>Xml Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlNamespace()
	 * @generated
	 * @ordered
	 */
	protected static final String XML_NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXmlNamespace() <em>Xml Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlNamespace()
	 * @generated
	 * @ordered
	 */
	protected String xmlNamespace = XML_NAMESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getXmlNillable() <em>Xml Nillable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlNillable()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean XML_NILLABLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXmlNillable() <em>Xml Nillable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlNillable()
	 * @generated
	 * @ordered
	 */
	protected Boolean xmlNillable = XML_NILLABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getXmlAttribute() <em>Xml Attribute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlAttribute()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean XML_ATTRIBUTE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXmlAttribute() <em>Xml Attribute</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlAttribute()
	 * @generated
	 * @ordered
	 */
	protected Boolean xmlAttribute = XML_ATTRIBUTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getXmlOptional() <em>Xml Optional</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlOptional()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean XML_OPTIONAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXmlOptional() <em>Xml Optional</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlOptional()
	 * @generated
	 * @ordered
	 */
	protected Boolean xmlOptional = XML_OPTIONAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getXmlSimpleContent() <em>Xml Simple Content</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlSimpleContent()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean XML_SIMPLE_CONTENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getXmlSimpleContent() <em>Xml Simple Content</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXmlSimpleContent()
	 * @generated
	 * @ordered
	 */
	protected Boolean xmlSimpleContent = XML_SIMPLE_CONTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isXmlTransient() <em>Xml Transient</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isXmlTransient()
	 * @generated
	 * @ordered
	 */
	protected static final boolean XML_TRANSIENT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isXmlTransient() <em>Xml Transient</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isXmlTransient()
	 * @generated
	 * @ordered
	 */
	protected boolean xmlTransient = XML_TRANSIENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getMultiplicity() <em>Multiplicity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMultiplicity()
	 * @generated
	 * @ordered
	 */
	protected static final AssocEndMultiplicity MULTIPLICITY_EDEFAULT = AssocEndMultiplicity.SINGLE;

	/**
	 * The cached value of the '{@link #getMultiplicity() <em>Multiplicity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMultiplicity()
	 * @generated
	 * @ordered
	 */
	protected AssocEndMultiplicity multiplicity = MULTIPLICITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndexColumnName() <em>Index Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndexColumnName()
	 * @generated
	 * @ordered
	 */
	protected static final String INDEX_COLUMN_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIndexColumnName() <em>Index Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIndexColumnName()
	 * @generated
	 * @ordered
	 */
	protected String indexColumnName = INDEX_COLUMN_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getForeignKeys() <em>Foreign Keys</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForeignKeys()
	 * @generated
	 * @ordered
	 */
	protected EList<ForeignKey> foreignKeys;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getForeignKeyName() <em>Foreign Key Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForeignKeyName()
	 * @generated
	 * @ordered
	 */
	protected static final String FOREIGN_KEY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getForeignKeyName() <em>Foreign Key Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForeignKeyName()
	 * @generated
	 * @ordered
	 */
	protected String foreignKeyName = FOREIGN_KEY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isComposition() <em>Composition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComposition()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COMPOSITION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isComposition() <em>Composition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComposition()
	 * @generated
	 * @ordered
	 */
	protected boolean composition = COMPOSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCacheRegion() <em>Cache Region</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCacheRegion()
	 * @generated
	 * @ordered
	 */
	protected static final String CACHE_REGION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCacheRegion() <em>Cache Region</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCacheRegion()
	 * @generated
	 * @ordered
	 */
	protected String cacheRegion = CACHE_REGION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSetOrderByColumnName() <em>Set Order By Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSetOrderByColumnName()
	 * @generated
	 * @ordered
	 */
	protected static final String SET_ORDER_BY_COLUMN_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSetOrderByColumnName() <em>Set Order By Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSetOrderByColumnName()
	 * @generated
	 * @ordered
	 */
	protected String setOrderByColumnName = SET_ORDER_BY_COLUMN_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getBlobLength() <em>Blob Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlobLength()
	 * @generated
	 * @ordered
	 */
	protected static final String BLOB_LENGTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBlobLength() <em>Blob Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlobLength()
	 * @generated
	 * @ordered
	 */
	protected String blobLength = BLOB_LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumnName() <em>Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnName()
	 * @generated
	 * @ordered
	 */
	protected static final String COLUMN_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getColumnName() <em>Column Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnName()
	 * @generated
	 * @ordered
	 */
	protected String columnName = COLUMN_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLazy() <em>Lazy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLazy()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean LAZY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLazy() <em>Lazy</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLazy()
	 * @generated
	 * @ordered
	 */
	protected Boolean lazy = LAZY_EDEFAULT;

	/**
	 * The default value of the '{@link #getLazyBatchSize() <em>Lazy Batch Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLazyBatchSize()
	 * @generated
	 * @ordered
	 */
	protected static final String LAZY_BATCH_SIZE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLazyBatchSize() <em>Lazy Batch Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLazyBatchSize()
	 * @generated
	 * @ordered
	 */
	protected String lazyBatchSize = LAZY_BATCH_SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #isNotAudited() <em>Not Audited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNotAudited()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NOT_AUDITED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNotAudited() <em>Not Audited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNotAudited()
	 * @generated
	 * @ordered
	 */
	protected boolean notAudited = NOT_AUDITED_EDEFAULT;

	/**
	 * The default value of the '{@link #isExcludedFromOptimisticLock() <em>Excluded From Optimistic Lock</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExcludedFromOptimisticLock()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EXCLUDED_FROM_OPTIMISTIC_LOCK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExcludedFromOptimisticLock() <em>Excluded From Optimistic Lock</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExcludedFromOptimisticLock()
	 * @generated
	 * @ordered
	 */
	protected boolean excludedFromOptimisticLock = EXCLUDED_FROM_OPTIMISTIC_LOCK_EDEFAULT;

	/**
	 * The default value of the '{@link #isUsedForEquals() <em>Used For Equals</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUsedForEquals()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USED_FOR_EQUALS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUsedForEquals() <em>Used For Equals</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUsedForEquals()
	 * @generated
	 * @ordered
	 */
	protected boolean usedForEquals = USED_FOR_EQUALS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AssocEndPropertiesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.ASSOC_END_PROPERTIES;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getXmlXsdType() {
		return xmlXsdType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXmlXsdType(String newXmlXsdType) {
		String oldXmlXsdType = xmlXsdType;
		xmlXsdType = newXmlXsdType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldXmlXsdType, xmlXsdType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getXmlNodeName() {
		return xmlNodeName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXmlNodeName(String newXmlNodeName) {
		String oldXmlNodeName = xmlNodeName;
		xmlNodeName = newXmlNodeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldXmlNodeName, xmlNodeName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getXmlNamespace() {
		return xmlNamespace;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXmlNamespace(String newXmlNamespace) {
		String oldXmlNamespace = xmlNamespace;
		xmlNamespace = newXmlNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldXmlNamespace, xmlNamespace));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Boolean getXmlNillable() {
		return xmlNillable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXmlNillable(Boolean newXmlNillable) {
		Boolean oldXmlNillable = xmlNillable;
		xmlNillable = newXmlNillable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldXmlNillable, xmlNillable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Boolean getXmlAttribute() {
		return xmlAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXmlAttribute(Boolean newXmlAttribute) {
		Boolean oldXmlAttribute = xmlAttribute;
		xmlAttribute = newXmlAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldXmlAttribute, xmlAttribute));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Boolean getXmlOptional() {
		return xmlOptional;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXmlOptional(Boolean newXmlOptional) {
		Boolean oldXmlOptional = xmlOptional;
		xmlOptional = newXmlOptional;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldXmlOptional, xmlOptional));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Boolean getXmlSimpleContent() {
		return xmlSimpleContent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXmlSimpleContent(Boolean newXmlSimpleContent) {
		Boolean oldXmlSimpleContent = xmlSimpleContent;
		xmlSimpleContent = newXmlSimpleContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldXmlSimpleContent, xmlSimpleContent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isXmlTransient() {
		return xmlTransient;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setXmlTransient(boolean newXmlTransient) {
		boolean oldXmlTransient = xmlTransient;
		xmlTransient = newXmlTransient;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldXmlTransient, xmlTransient));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AssocEndMultiplicity getMultiplicity() {
		return multiplicity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMultiplicity(AssocEndMultiplicity newMultiplicity) {
		AssocEndMultiplicity oldMultiplicity = multiplicity;
		multiplicity = newMultiplicity == null ? MULTIPLICITY_EDEFAULT : newMultiplicity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMultiplicity, multiplicity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getIndexColumnName() {
		return indexColumnName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIndexColumnName(String newIndexColumnName) {
		String oldIndexColumnName = indexColumnName;
		indexColumnName = newIndexColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldIndexColumnName, indexColumnName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ForeignKey> getForeignKeys() {
		if (foreignKeys == null) {
			foreignKeys = new EObjectContainmentEList<ForeignKey>(ForeignKey.class, this, 11);
		}
		return foreignKeys;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldDescription, description));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getForeignKeyName() {
		return foreignKeyName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setForeignKeyName(String newForeignKeyName) {
		String oldForeignKeyName = foreignKeyName;
		foreignKeyName = newForeignKeyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldForeignKeyName, foreignKeyName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isComposition() {
		return composition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setComposition(boolean newComposition) {
		boolean oldComposition = composition;
		composition = newComposition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldComposition, composition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCacheRegion() {
		return cacheRegion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCacheRegion(String newCacheRegion) {
		String oldCacheRegion = cacheRegion;
		cacheRegion = newCacheRegion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCacheRegion, cacheRegion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSetOrderByColumnName() {
		return setOrderByColumnName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSetOrderByColumnName(String newSetOrderByColumnName) {
		String oldSetOrderByColumnName = setOrderByColumnName;
		setOrderByColumnName = newSetOrderByColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSetOrderByColumnName, setOrderByColumnName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getBlobLength() {
		return blobLength;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setBlobLength(String newBlobLength) {
		String oldBlobLength = blobLength;
		blobLength = newBlobLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldBlobLength, blobLength));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getColumnName() {
		return columnName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setColumnName(String newColumnName) {
		String oldColumnName = columnName;
		columnName = newColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldColumnName, columnName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Boolean getLazy() {
		return lazy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLazy(Boolean newLazy) {
		Boolean oldLazy = lazy;
		lazy = newLazy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldLazy, lazy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLazyBatchSize() {
		return lazyBatchSize;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLazyBatchSize(String newLazyBatchSize) {
		String oldLazyBatchSize = lazyBatchSize;
		lazyBatchSize = newLazyBatchSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldLazyBatchSize, lazyBatchSize));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isNotAudited() {
		return notAudited;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNotAudited(boolean newNotAudited) {
		boolean oldNotAudited = notAudited;
		notAudited = newNotAudited;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldNotAudited, notAudited));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isExcludedFromOptimisticLock() {
		return excludedFromOptimisticLock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExcludedFromOptimisticLock(boolean newExcludedFromOptimisticLock) {
		boolean oldExcludedFromOptimisticLock = excludedFromOptimisticLock;
		excludedFromOptimisticLock = newExcludedFromOptimisticLock;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldExcludedFromOptimisticLock, excludedFromOptimisticLock));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isUsedForEquals() {
		return usedForEquals;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUsedForEquals(boolean newUsedForEquals) {
		boolean oldUsedForEquals = usedForEquals;
		usedForEquals = newUsedForEquals;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldUsedForEquals, usedForEquals));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 11:
				return ((InternalEList<?>)getForeignKeys()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getXmlXsdType();
			case 1:
				return getXmlNodeName();
			case 2:
				return getXmlNamespace();
			case 3:
				return getXmlNillable();
			case 4:
				return getXmlAttribute();
			case 5:
				return getXmlOptional();
			case 6:
				return getXmlSimpleContent();
			case 7:
				return isXmlTransient();
			case 8:
				return getName();
			case 9:
				return getMultiplicity();
			case 10:
				return getIndexColumnName();
			case 11:
				return getForeignKeys();
			case 12:
				return getDescription();
			case 13:
				return getForeignKeyName();
			case 14:
				return isComposition();
			case 15:
				return getCacheRegion();
			case 16:
				return getSetOrderByColumnName();
			case 17:
				return getBlobLength();
			case 18:
				return getColumnName();
			case 19:
				return getLazy();
			case 20:
				return getLazyBatchSize();
			case 21:
				return isNotAudited();
			case 22:
				return isExcludedFromOptimisticLock();
			case 23:
				return isUsedForEquals();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setXmlXsdType((String)newValue);
				return;
			case 1:
				setXmlNodeName((String)newValue);
				return;
			case 2:
				setXmlNamespace((String)newValue);
				return;
			case 3:
				setXmlNillable((Boolean)newValue);
				return;
			case 4:
				setXmlAttribute((Boolean)newValue);
				return;
			case 5:
				setXmlOptional((Boolean)newValue);
				return;
			case 6:
				setXmlSimpleContent((Boolean)newValue);
				return;
			case 7:
				setXmlTransient((Boolean)newValue);
				return;
			case 8:
				setName((String)newValue);
				return;
			case 9:
				setMultiplicity((AssocEndMultiplicity)newValue);
				return;
			case 10:
				setIndexColumnName((String)newValue);
				return;
			case 11:
				getForeignKeys().clear();
				getForeignKeys().addAll((Collection<? extends ForeignKey>)newValue);
				return;
			case 12:
				setDescription((String)newValue);
				return;
			case 13:
				setForeignKeyName((String)newValue);
				return;
			case 14:
				setComposition((Boolean)newValue);
				return;
			case 15:
				setCacheRegion((String)newValue);
				return;
			case 16:
				setSetOrderByColumnName((String)newValue);
				return;
			case 17:
				setBlobLength((String)newValue);
				return;
			case 18:
				setColumnName((String)newValue);
				return;
			case 19:
				setLazy((Boolean)newValue);
				return;
			case 20:
				setLazyBatchSize((String)newValue);
				return;
			case 21:
				setNotAudited((Boolean)newValue);
				return;
			case 22:
				setExcludedFromOptimisticLock((Boolean)newValue);
				return;
			case 23:
				setUsedForEquals((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setXmlXsdType(XML_XSD_TYPE_EDEFAULT);
				return;
			case 1:
				setXmlNodeName(XML_NODE_NAME_EDEFAULT);
				return;
			case 2:
				setXmlNamespace(XML_NAMESPACE_EDEFAULT);
				return;
			case 3:
				setXmlNillable(XML_NILLABLE_EDEFAULT);
				return;
			case 4:
				setXmlAttribute(XML_ATTRIBUTE_EDEFAULT);
				return;
			case 5:
				setXmlOptional(XML_OPTIONAL_EDEFAULT);
				return;
			case 6:
				setXmlSimpleContent(XML_SIMPLE_CONTENT_EDEFAULT);
				return;
			case 7:
				setXmlTransient(XML_TRANSIENT_EDEFAULT);
				return;
			case 8:
				setName(NAME_EDEFAULT);
				return;
			case 9:
				setMultiplicity(MULTIPLICITY_EDEFAULT);
				return;
			case 10:
				setIndexColumnName(INDEX_COLUMN_NAME_EDEFAULT);
				return;
			case 11:
				getForeignKeys().clear();
				return;
			case 12:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 13:
				setForeignKeyName(FOREIGN_KEY_NAME_EDEFAULT);
				return;
			case 14:
				setComposition(COMPOSITION_EDEFAULT);
				return;
			case 15:
				setCacheRegion(CACHE_REGION_EDEFAULT);
				return;
			case 16:
				setSetOrderByColumnName(SET_ORDER_BY_COLUMN_NAME_EDEFAULT);
				return;
			case 17:
				setBlobLength(BLOB_LENGTH_EDEFAULT);
				return;
			case 18:
				setColumnName(COLUMN_NAME_EDEFAULT);
				return;
			case 19:
				setLazy(LAZY_EDEFAULT);
				return;
			case 20:
				setLazyBatchSize(LAZY_BATCH_SIZE_EDEFAULT);
				return;
			case 21:
				setNotAudited(NOT_AUDITED_EDEFAULT);
				return;
			case 22:
				setExcludedFromOptimisticLock(EXCLUDED_FROM_OPTIMISTIC_LOCK_EDEFAULT);
				return;
			case 23:
				setUsedForEquals(USED_FOR_EQUALS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return XML_XSD_TYPE_EDEFAULT == null ? xmlXsdType != null : !XML_XSD_TYPE_EDEFAULT.equals(xmlXsdType);
			case 1:
				return XML_NODE_NAME_EDEFAULT == null ? xmlNodeName != null : !XML_NODE_NAME_EDEFAULT.equals(xmlNodeName);
			case 2:
				return XML_NAMESPACE_EDEFAULT == null ? xmlNamespace != null : !XML_NAMESPACE_EDEFAULT.equals(xmlNamespace);
			case 3:
				return XML_NILLABLE_EDEFAULT == null ? xmlNillable != null : !XML_NILLABLE_EDEFAULT.equals(xmlNillable);
			case 4:
				return XML_ATTRIBUTE_EDEFAULT == null ? xmlAttribute != null : !XML_ATTRIBUTE_EDEFAULT.equals(xmlAttribute);
			case 5:
				return XML_OPTIONAL_EDEFAULT == null ? xmlOptional != null : !XML_OPTIONAL_EDEFAULT.equals(xmlOptional);
			case 6:
				return XML_SIMPLE_CONTENT_EDEFAULT == null ? xmlSimpleContent != null : !XML_SIMPLE_CONTENT_EDEFAULT.equals(xmlSimpleContent);
			case 7:
				return xmlTransient != XML_TRANSIENT_EDEFAULT;
			case 8:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 9:
				return multiplicity != MULTIPLICITY_EDEFAULT;
			case 10:
				return INDEX_COLUMN_NAME_EDEFAULT == null ? indexColumnName != null : !INDEX_COLUMN_NAME_EDEFAULT.equals(indexColumnName);
			case 11:
				return foreignKeys != null && !foreignKeys.isEmpty();
			case 12:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 13:
				return FOREIGN_KEY_NAME_EDEFAULT == null ? foreignKeyName != null : !FOREIGN_KEY_NAME_EDEFAULT.equals(foreignKeyName);
			case 14:
				return composition != COMPOSITION_EDEFAULT;
			case 15:
				return CACHE_REGION_EDEFAULT == null ? cacheRegion != null : !CACHE_REGION_EDEFAULT.equals(cacheRegion);
			case 16:
				return SET_ORDER_BY_COLUMN_NAME_EDEFAULT == null ? setOrderByColumnName != null : !SET_ORDER_BY_COLUMN_NAME_EDEFAULT.equals(setOrderByColumnName);
			case 17:
				return BLOB_LENGTH_EDEFAULT == null ? blobLength != null : !BLOB_LENGTH_EDEFAULT.equals(blobLength);
			case 18:
				return COLUMN_NAME_EDEFAULT == null ? columnName != null : !COLUMN_NAME_EDEFAULT.equals(columnName);
			case 19:
				return LAZY_EDEFAULT == null ? lazy != null : !LAZY_EDEFAULT.equals(lazy);
			case 20:
				return LAZY_BATCH_SIZE_EDEFAULT == null ? lazyBatchSize != null : !LAZY_BATCH_SIZE_EDEFAULT.equals(lazyBatchSize);
			case 21:
				return notAudited != NOT_AUDITED_EDEFAULT;
			case 22:
				return excludedFromOptimisticLock != EXCLUDED_FROM_OPTIMISTIC_LOCK_EDEFAULT;
			case 23:
				return usedForEquals != USED_FOR_EQUALS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (xmlXsdType: ");
		result.append(xmlXsdType);
		result.append(", xmlNodeName: ");
		result.append(xmlNodeName);
		result.append(", xmlNamespace: ");
		result.append(xmlNamespace);
		result.append(", xmlNillable: ");
		result.append(xmlNillable);
		result.append(", xmlAttribute: ");
		result.append(xmlAttribute);
		result.append(", xmlOptional: ");
		result.append(xmlOptional);
		result.append(", xmlSimpleContent: ");
		result.append(xmlSimpleContent);
		result.append(", xmlTransient: ");
		result.append(xmlTransient);
		result.append(", name: ");
		result.append(name);
		result.append(", multiplicity: ");
		result.append(multiplicity);
		result.append(", indexColumnName: ");
		result.append(indexColumnName);
		result.append(", description: ");
		result.append(description);
		result.append(", foreignKeyName: ");
		result.append(foreignKeyName);
		result.append(", composition: ");
		result.append(composition);
		result.append(", cacheRegion: ");
		result.append(cacheRegion);
		result.append(", setOrderByColumnName: ");
		result.append(setOrderByColumnName);
		result.append(", blobLength: ");
		result.append(blobLength);
		result.append(", columnName: ");
		result.append(columnName);
		result.append(", lazy: ");
		result.append(lazy);
		result.append(", lazyBatchSize: ");
		result.append(lazyBatchSize);
		result.append(", notAudited: ");
		result.append(notAudited);
		result.append(", excludedFromOptimisticLock: ");
		result.append(excludedFromOptimisticLock);
		result.append(", usedForEquals: ");
		result.append(usedForEquals);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isNavigable() {
		return getName() != null && getName().trim().length() > 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RecAssociation getAssociation() {
		return (RecAssociation)eContainer();
	}

	/**
	 * <!-- begin-user-doc --> Determines if a foreign key in the relational model is needed
	 * <p/>
	 * <ul>
	 * <li>1:M - the FK is located on the side which has multiple end</li>
	 * <li>M:1 - the FK is located on the side which has multiple end</li>
	 * <li>1:1 - the FK is located on the side which has either Source or Target side set as not navigable</li>
	 * <li>M:M - always FK</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isFkNeeded() {
		boolean retVal = false;
		RecAssociation association = getAssociation();
		boolean isSourceSide = association.getSourceEndProperties() == this;
		switch (association.getMultiplicity()) {
			case ONE_TO_ONE:
				if (isSourceSide) {
					retVal = association.isTargetNavigable() || !association.isSourceNavigable();
				} else {
					retVal = association.isSourceNavigable() && !association.isTargetNavigable();
				}
				break;
			case MANY_TO_ONE:
				retVal = isSourceSide;
				break;
			case ONE_TO_MANY:
				retVal = !isSourceSide;
				break;
			case MANY_TO_MANY:
				retVal = true;
				break;
			default:
				break;
		}

		return retVal;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSearchFor() {
		return "recordField";
	}

	public boolean isSearchForReferencesAllowed() {
		return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isFkNotNull() {
		for (ForeignKey fk : getForeignKeys()) {
			if (fk.isNotNull()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the default name of the foreign key
	 * @generated NOT
	 */
	public String getDefaultForeignKeyName() {
		String pkTable = DbUtil.getDbString(getOppositeRecElement().getSimpleName());
		// Associative table uses the base table name for the FK.
		String fkTable;
		if (getAssociation().getMultiplicity() == AssocMultiplicity.MANY_TO_MANY) {
			fkTable = getAssociation().getBaseTableName();
		} else {
			fkTable = DbUtil.getDbString(getRecElement().getSimpleName());
		}
		return fkTable + '_' + pkTable;
	}

	/**
	 * Returns the foreign key name (the one from manual properties or the automatically generated)
	 * @generated NOT
	 */
	public String getBaseForeignKeyName() {
		String s = getForeignKeyName();
		if (s == null) {
			s = getDefaultForeignKeyName();
		}
		return s;
	}

	/**
	 * Returns the real Foreign Key Name
	 * @generated NOT
	 */
	public String getRealForeignKeyName() {
		return DbUtil.getRealName(getBaseForeignKeyName(), DbUtil.getFkPrefix(this), DbUtil.getFkSuffix(this));
	}

	/**
	 * Returns the type of this end
	 * @generated NOT
	 */
	public String getType() {
		RecElement rec = getRecElement();
		String recType = rec.getEncodedName();
		switch (getMultiplicity()) {
			case SET:
				return "Set<" + recType + ">";
			case LIST:
				return "List<" + recType + ">";
			default:
				return recType;
		}
	}

	/**
	 * Returns the status of this end's association
	 * @generated NOT
	 */
	public String getStatus() {
		return getAssociation().getStatus();
	}

	/**
	 * Returns the record element on this end of the association
	 * @generated NOT
	 */
	public RecElement getRecElement() {
		RecAssociation association = getAssociation();
		boolean isSourceSide = association.getSourceEndProperties() == this;
		if (isSourceSide) {
			return association.getSource();
		} else {
			return association.getTarget();
		}
	}

	/**
	 * Returns the other end
	 * @generated NOT
	 */
	public AssocEndProperties getOpposite() {
		RecAssociation association = getAssociation();
		boolean isSourceSide = association.getSourceEndProperties() == this;
		if (isSourceSide) {
			return association.getTargetEndProperties();
		} else {
			return association.getSourceEndProperties();
		}
	}

	/**
	 * Returns the opposite record element
	 * @generated NOT
	 */
	public RecElement getOppositeRecElement() {
		RecAssociation association = getAssociation();
		boolean isSourceSide = association.getSourceEndProperties() == this;
		if (isSourceSide) {
			return association.getTarget();
		} else {
			return association.getSource();
		}
	}

	@Override
	public String getDefaultXmlXsdType(Module module) {
		String typeString = getType();
		return XmlHelper.getDefaultXmlXsdType(typeString, module);
	}

	@Override
	public String getDefaultXmlNodeName() {
		return XmlHelper.createXmlName(getName());
	}

	@Override
	public boolean getDefaultXmlNillable() {
		return false;
	}

	@Override
	public boolean getDefaultXmlAttribute() {
		return false;
	}

	@Override
	public boolean getDefaultXmlOptional() {
		return false;
	}

	@Override
	public boolean getDefaultXmlSimpleContent() {
		return false;
	}

	/**
	 * @generated NOT
	 */
	public boolean isMappingUsed() {
		return isNavigable();
	}

	/**
	 * Returns the default Index Column Name
	 * @generated NOT
	 */
	public String getDefaultIndexColumnName() {
		String index = DbUtil.getDbString(getOppositeRecElement().getSimpleName());
		String endName = getName();
		if (endName != null && endName.trim().length() > 0) {
			index += '_' + DbUtil.getDbString(endName.trim());
		}
		index += "_INDEX";
		return index;
	}

	/**
	 * Returns the Index Column Name - either one defined in manual properties or automatically generated
	 * @generated NOT
	 */
	public String getRealIndexColumnName() {
		String s = getIndexColumnName();
		if (s == null) {
			s = getDefaultIndexColumnName();
		}
		return s;
	}

	/**
	 * Returns the default Column Name derived from the end name
	 * @generated NOT
	 */
	public String getDefaultColumnName() {
		return DbUtil.getDbString(getName());
	}

	/**
	 * Returns the real Column Name
	 * @generated NOT
	 */
	public String getRealColumnName() {
		String s = getColumnName();
		if (s == null) {
			s = getDefaultColumnName();
		}
		return s;
	}
} //AssocEndPropertiesImpl
