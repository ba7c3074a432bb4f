package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.DbIndex;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoXmlMapping;
import com.dratania.lsps.modeler.datatypes.InheritanceMappingType;
import com.dratania.lsps.modeler.datatypes.util.DbUtil;
import com.dratania.lsps.modeler.util.XmlHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Go Record Type</b></em>'. <!--
 * end-user-doc -->
 * <p> The following features are implemented: </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getXmlXsdType <em>Xml
 * Xsd Type</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getXmlNodeName <em>Xml
 * Node Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getXmlNamespace <em>Xml
 * Namespace</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getXmlNillable <em>Xml
 * Nillable</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getSupertype <em>Supertype</em>
 * }</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getFields <em>Fields</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isPublic <em>Public</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isMonitoring <em>Monitoring</em>
 * }</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isShared <em>Shared</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getTableName <em>Table
 * Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getInheritedFieldMappings
 * <em>Inherited Field Mappings</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isUpdateSchema <em>Update
 * Schema</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getIndexes <em>Indexes</em>}
 * </li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getCacheRegion <em>Cache
 * Region</em>}</li>
 * <li>
 * {@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getInheritanceMappingType
 * <em>Inheritance Mapping Type</em>}</li>
 * <li>
 * {@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getTypeDiscriminatorColumnName
 * <em>Type Discriminator Column Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getInheritanceFkName <em>
 * Inheritance Fk Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isAbstract <em>Abstract</em>
 * }</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isReadonly <em>Readonly</em>}
 * </li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isSystem <em>System</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isFinal <em>Final</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isDeprecated <em>Deprecated
 * </em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getXmlOrder <em>Xml Order</em>
 * }</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getBatchSize <em>Batch Size
 * </em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isAudited <em>Audited</em>}
 * </li>
 * <li>
 * {@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getAuditTableName <em>Audit
 * Table Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isAuditRevisionEntity <em>
 * Audit Revision Entity</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#getAuditRevisionListenerClass
 * <em>Audit Revision Listener Class</em>}</li>
 * <li>
 * {@link com.dratania.lsps.modeler.datatypes.impl.GoRecordTypeImpl#isAuditModifiedEntityName <em>
 * Audit Modified Entity Name</em>}</li>
 * </ul>
 */
public class GoRecordTypeImpl extends RecElementImpl implements GoRecordType {

  /**
   * The default value of the '{@link #getXmlXsdType() <em>Xml Xsd Type</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlXsdType()
   * @generated
   * @ordered
   */
  protected static final String XML_XSD_TYPE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getXmlXsdType() <em>Xml Xsd Type</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlXsdType()
   * @generated
   * @ordered
   */
  protected String xmlXsdType = XML_XSD_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getXmlNodeName() <em>Xml Node Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlNodeName()
   * @generated
   * @ordered
   */
  protected static final String XML_NODE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getXmlNodeName() <em>Xml Node Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlNodeName()
   * @generated
   * @ordered
   */
  protected String xmlNodeName = XML_NODE_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getXmlNamespace() <em>Xml Namespace</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlNamespace()
   * @generated
   * @ordered
   */
  protected static final String XML_NAMESPACE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getXmlNamespace() <em>Xml Namespace</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlNamespace()
   * @generated
   * @ordered
   */
  protected String xmlNamespace = XML_NAMESPACE_EDEFAULT;

  /**
   * The default value of the '{@link #getXmlNillable() <em>Xml Nillable</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlNillable()
   * @generated
   * @ordered
   */
  protected static final Boolean XML_NILLABLE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getXmlNillable() <em>Xml Nillable</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlNillable()
   * @generated
   * @ordered
   */
  protected Boolean xmlNillable = XML_NILLABLE_EDEFAULT;

  /**
   * The default value of the '{@link #getSupertype() <em>Supertype</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getSupertype()
   * @generated
   * @ordered
   */
  protected static final String SUPERTYPE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSupertype() <em>Supertype</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getSupertype()
   * @generated
   * @ordered
   */
  protected String supertype = SUPERTYPE_EDEFAULT;

  /**
   * The cached value of the '{@link #getFields() <em>Fields</em>}' containment reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getFields()
   * @generated
   * @ordered
   */
  protected EList<GoField> fields;

  /**
   * The default value of the '{@link #isPublic() <em>Public</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isPublic()
   * @generated
   * @ordered
   */
  protected static final boolean PUBLIC_EDEFAULT = true;

  /**
   * The cached value of the '{@link #isPublic() <em>Public</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isPublic()
   * @generated
   * @ordered
   */
  protected boolean public_ = PUBLIC_EDEFAULT;

  /**
   * The default value of the '{@link #isMonitoring() <em>Monitoring</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isMonitoring()
   * @generated
   * @ordered
   */
  protected static final boolean MONITORING_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isMonitoring() <em>Monitoring</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isMonitoring()
   * @generated
   * @ordered
   */
  protected boolean monitoring = MONITORING_EDEFAULT;

  /**
   * The default value of the '{@link #isShared() <em>Shared</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isShared()
   * @generated
   * @ordered
   */
  protected static final boolean SHARED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isShared() <em>Shared</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isShared()
   * @generated
   * @ordered
   */
  protected boolean shared = SHARED_EDEFAULT;

  /**
   * The default value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getTableName()
   * @generated
   * @ordered
   */
  protected static final String TABLE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTableName() <em>Table Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getTableName()
   * @generated
   * @ordered
   */
  protected String tableName = TABLE_NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getInheritedFieldMappings() <em>Inherited Field Mappings</em>
   * }' containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInheritedFieldMappings()
   * @generated
   * @ordered
   */
  protected EList<DbFieldMapping> inheritedFieldMappings;

  /**
   * The default value of the '{@link #isUpdateSchema() <em>Update Schema</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isUpdateSchema()
   * @generated
   * @ordered
   */
  protected static final boolean UPDATE_SCHEMA_EDEFAULT = true;

  /**
   * The cached value of the '{@link #isUpdateSchema() <em>Update Schema</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isUpdateSchema()
   * @generated
   * @ordered
   */
  protected boolean updateSchema = UPDATE_SCHEMA_EDEFAULT;

  /**
   * The cached value of the '{@link #getIndexes() <em>Indexes</em>}' containment reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getIndexes()
   * @generated
   * @ordered
   */
  protected EList<DbIndex> indexes;

  /**
   * The default value of the '{@link #getCacheRegion() <em>Cache Region</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCacheRegion()
   * @generated
   * @ordered
   */
  protected static final String CACHE_REGION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getCacheRegion() <em>Cache Region</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getCacheRegion()
   * @generated
   * @ordered
   */
  protected String cacheRegion = CACHE_REGION_EDEFAULT;

  /**
   * The default value of the '{@link #getInheritanceMappingType() <em>Inheritance Mapping Type</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInheritanceMappingType()
   * @generated
   * @ordered
   */
  protected static final InheritanceMappingType INHERITANCE_MAPPING_TYPE_EDEFAULT = InheritanceMappingType.TABLE_PER_SUBCLASS;

  /**
   * The cached value of the '{@link #getInheritanceMappingType() <em>Inheritance Mapping Type</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInheritanceMappingType()
   * @generated
   * @ordered
   */
  protected InheritanceMappingType inheritanceMappingType = INHERITANCE_MAPPING_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getTypeDiscriminatorColumnName()
   * <em>Type Discriminator Column Name</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getTypeDiscriminatorColumnName()
   * @generated
   * @ordered
   */
  protected static final String TYPE_DISCRIMINATOR_COLUMN_NAME_EDEFAULT = "TYPE_ID";

  /**
   * The cached value of the '{@link #getTypeDiscriminatorColumnName() <em>Type Discriminator Column Name</em>}'
   * attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getTypeDiscriminatorColumnName()
   * @generated
   * @ordered
   */
  protected String typeDiscriminatorColumnName = TYPE_DISCRIMINATOR_COLUMN_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getInheritanceFkName() <em>Inheritance Fk Name</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInheritanceFkName()
   * @generated
   * @ordered
   */
  protected static final String INHERITANCE_FK_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getInheritanceFkName() <em>Inheritance Fk Name</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getInheritanceFkName()
   * @generated
   * @ordered
   */
  protected String inheritanceFkName = INHERITANCE_FK_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #isAbstract() <em>Abstract</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAbstract()
   * @generated
   * @ordered
   */
  protected static final boolean ABSTRACT_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isAbstract() <em>Abstract</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAbstract()
   * @generated
   * @ordered
   */
  protected boolean abstract_ = ABSTRACT_EDEFAULT;

  /**
   * The default value of the '{@link #isReadonly() <em>Readonly</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isReadonly()
   * @generated
   * @ordered
   */
  protected static final boolean READONLY_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isReadonly() <em>Readonly</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isReadonly()
   * @generated
   * @ordered
   */
  protected boolean readonly = READONLY_EDEFAULT;

  /**
   * The default value of the '{@link #isSystem() <em>System</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSystem()
   * @generated
   * @ordered
   */
  protected static final boolean SYSTEM_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isSystem() <em>System</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isSystem()
   * @generated
   * @ordered
   */
  protected boolean system = SYSTEM_EDEFAULT;

  /**
   * The default value of the '{@link #isFinal() <em>Final</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isFinal()
   * @generated
   * @ordered
   */
  protected static final boolean FINAL_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isFinal() <em>Final</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isFinal()
   * @generated
   * @ordered
   */
  protected boolean final_ = FINAL_EDEFAULT;

  /**
   * The default value of the '{@link #isDeprecated() <em>Deprecated</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isDeprecated()
   * @generated
   * @ordered
   */
  protected static final boolean DEPRECATED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isDeprecated() <em>Deprecated</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isDeprecated()
   * @generated
   * @ordered
   */
  protected boolean deprecated = DEPRECATED_EDEFAULT;

  /**
   * The cached value of the '{@link #getXmlOrder() <em>Xml Order</em>}' attribute list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getXmlOrder()
   * @generated
   * @ordered
   */
  protected EList<String> xmlOrder;

  /**
   * The default value of the '{@link #getBatchSize() <em>Batch Size</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getBatchSize()
   * @generated
   * @ordered
   */
  protected static final String BATCH_SIZE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getBatchSize() <em>Batch Size</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getBatchSize()
   * @generated
   * @ordered
   */
  protected String batchSize = BATCH_SIZE_EDEFAULT;

  /**
   * The default value of the '{@link #isAudited() <em>Audited</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAudited()
   * @generated
   * @ordered
   */
  protected static final boolean AUDITED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isAudited() <em>Audited</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAudited()
   * @generated
   * @ordered
   */
  protected boolean audited = AUDITED_EDEFAULT;

  /**
   * The default value of the '{@link #getAuditTableName() <em>Audit Table Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getAuditTableName()
   * @generated
   * @ordered
   */
  protected static final String AUDIT_TABLE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getAuditTableName() <em>Audit Table Name</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getAuditTableName()
   * @generated
   * @ordered
   */
  protected String auditTableName = AUDIT_TABLE_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #isAuditRevisionEntity() <em>Audit Revision Entity</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAuditRevisionEntity()
   * @generated
   * @ordered
   */
  protected static final boolean AUDIT_REVISION_ENTITY_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isAuditRevisionEntity() <em>Audit Revision Entity</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAuditRevisionEntity()
   * @generated
   * @ordered
   */
  protected boolean auditRevisionEntity = AUDIT_REVISION_ENTITY_EDEFAULT;

  /**
   * The default value of the '{@link #getAuditRevisionListenerClass()
   * <em>Audit Revision Listener Class</em>}' attribute. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   * 
   * @see #getAuditRevisionListenerClass()
   * @generated
   * @ordered
   */
  protected static final String AUDIT_REVISION_LISTENER_CLASS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getAuditRevisionListenerClass() <em>Audit Revision Listener
   * Class</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getAuditRevisionListenerClass()
   * @generated
   * @ordered
   */
  protected String auditRevisionListenerClass = AUDIT_REVISION_LISTENER_CLASS_EDEFAULT;

  /**
   * The default value of the '{@link #isAuditModifiedEntityName() <em>Audit Modified Entity Name</em>
   * }' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAuditModifiedEntityName()
   * @generated
   * @ordered
   */
  protected static final boolean AUDIT_MODIFIED_ENTITY_NAME_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isAuditModifiedEntityName() <em>Audit Modified Entity Name</em>
   * }' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #isAuditModifiedEntityName()
   * @generated
   * @ordered
   */
  protected boolean auditModifiedEntityName = AUDIT_MODIFIED_ENTITY_NAME_EDEFAULT;

  protected GoRecordTypeImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DatatypesPackage.Literals.GO_RECORD_TYPE;
  }

  public String getXmlXsdType() {
    return xmlXsdType;
  }

  public void setXmlXsdType(String newXmlXsdType) {
    String oldXmlXsdType = xmlXsdType;
    xmlXsdType = newXmlXsdType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldXmlXsdType, xmlXsdType));
  }

  public String getXmlNodeName() {
    return xmlNodeName;
  }

  public void setXmlNodeName(String newXmlNodeName) {
    String oldXmlNodeName = xmlNodeName;
    xmlNodeName = newXmlNodeName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldXmlNodeName, xmlNodeName));
  }

  public String getXmlNamespace() {
    return xmlNamespace;
  }

  public void setXmlNamespace(String newXmlNamespace) {
    String oldXmlNamespace = xmlNamespace;
    xmlNamespace = newXmlNamespace;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldXmlNamespace, xmlNamespace));
  }

  public Boolean getXmlNillable() {
    return xmlNillable;
  }

  public void setXmlNillable(Boolean newXmlNillable) {
    Boolean oldXmlNillable = xmlNillable;
    xmlNillable = newXmlNillable;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldXmlNillable, xmlNillable));
  }

  public String getSupertype() {
    return supertype;
  }

  public void setSupertype(String newSupertype) {
    String oldSupertype = supertype;
    supertype = newSupertype;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSupertype, supertype));
  }

  public EList<GoField> getFields() {
    if (fields == null) {
      fields = new EObjectContainmentEList<GoField>(GoField.class, this, 12);
    }
    return fields;
  }

  public boolean isPublic() {
    return public_;
  }

  public void setPublic(boolean newPublic) {
    boolean oldPublic = public_;
    public_ = newPublic;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPublic, public_));
  }

  public boolean isMonitoring() {
    return monitoring;
  }

  public void setMonitoring(boolean newMonitoring) {
    boolean oldMonitoring = monitoring;
    monitoring = newMonitoring;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 14, oldMonitoring, monitoring));
  }

  public boolean isShared() {
    return shared;
  }

  public void setShared(boolean newShared) {
    boolean oldShared = shared;
    shared = newShared;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 15, oldShared, shared));
  }

  public String getTableName() {
    return tableName;
  }

  public void setTableName(String newTableName) {
    String oldTableName = tableName;
    tableName = newTableName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTableName, tableName));
  }

  public EList<DbFieldMapping> getInheritedFieldMappings() {
    if (inheritedFieldMappings == null) {
      inheritedFieldMappings = new EObjectContainmentEList<DbFieldMapping>(DbFieldMapping.class, this, 17);
    }
    return inheritedFieldMappings;
  }

  public boolean isUpdateSchema() {
    return updateSchema;
  }

  public void setUpdateSchema(boolean newUpdateSchema) {
    boolean oldUpdateSchema = updateSchema;
    updateSchema = newUpdateSchema;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 18, oldUpdateSchema, updateSchema));
  }

  public EList<DbIndex> getIndexes() {
    if (indexes == null) {
      indexes = new EObjectContainmentEList<DbIndex>(DbIndex.class, this, 19);
    }
    return indexes;
  }

  public String getCacheRegion() {
    return cacheRegion;
  }

  public void setCacheRegion(String newCacheRegion) {
    String oldCacheRegion = cacheRegion;
    cacheRegion = newCacheRegion;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20, oldCacheRegion, cacheRegion));
  }

  public InheritanceMappingType getInheritanceMappingType() {
    return inheritanceMappingType;
  }

  public void setInheritanceMappingType(InheritanceMappingType newInheritanceMappingType) {
    InheritanceMappingType oldInheritanceMappingType = inheritanceMappingType;
    inheritanceMappingType = newInheritanceMappingType == null ? INHERITANCE_MAPPING_TYPE_EDEFAULT : newInheritanceMappingType;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 21, oldInheritanceMappingType,
          inheritanceMappingType));
  }

  public String getTypeDiscriminatorColumnName() {
    return typeDiscriminatorColumnName;
  }

  public void setTypeDiscriminatorColumnName(String newTypeDiscriminatorColumnName) {
    String oldTypeDiscriminatorColumnName = typeDiscriminatorColumnName;
    typeDiscriminatorColumnName = newTypeDiscriminatorColumnName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 22, oldTypeDiscriminatorColumnName,
          typeDiscriminatorColumnName));
  }

  public String getInheritanceFkName() {
    return inheritanceFkName;
  }

  public void setInheritanceFkName(String newInheritanceFkName) {
    String oldInheritanceFkName = inheritanceFkName;
    inheritanceFkName = newInheritanceFkName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 23, oldInheritanceFkName, inheritanceFkName));
  }

  public boolean isAbstract() {
    return abstract_;
  }

  public void setAbstract(boolean newAbstract) {
    boolean oldAbstract = abstract_;
    abstract_ = newAbstract;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 24, oldAbstract, abstract_));
  }

  public boolean isReadonly() {
    return readonly;
  }

  public void setReadonly(boolean newReadonly) {
    boolean oldReadonly = readonly;
    readonly = newReadonly;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldReadonly, readonly));
  }

  public boolean isSystem() {
    return system;
  }

  public void setSystem(boolean newSystem) {
    boolean oldSystem = system;
    system = newSystem;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 26, oldSystem, system));
  }

  public boolean isFinal() {
    return final_;
  }

  public void setFinal(boolean newFinal) {
    boolean oldFinal = final_;
    final_ = newFinal;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 27, oldFinal, final_));
  }

  public boolean isDeprecated() {
    return deprecated;
  }

  public void setDeprecated(boolean newDeprecated) {
    boolean oldDeprecated = deprecated;
    deprecated = newDeprecated;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 28, oldDeprecated, deprecated));
  }

  public EList<String> getXmlOrder() {
    if (xmlOrder == null) {
      xmlOrder = new EDataTypeUniqueEList<String>(String.class, this, 29);
    }
    return xmlOrder;
  }

  public String getBatchSize() {
    return batchSize;
  }

  public void setBatchSize(String newBatchSize) {
    String oldBatchSize = batchSize;
    batchSize = newBatchSize;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 30, oldBatchSize, batchSize));
  }

  public boolean isAudited() {
    return audited;
  }

  public void setAudited(boolean newAudited) {
    boolean oldAudited = audited;
    audited = newAudited;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 31, oldAudited, audited));
  }

  public String getAuditTableName() {
    return auditTableName;
  }

  public void setAuditTableName(String newAuditTableName) {
    String oldAuditTableName = auditTableName;
    auditTableName = newAuditTableName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 32, oldAuditTableName, auditTableName));
  }

  public boolean isAuditRevisionEntity() {
    return auditRevisionEntity;
  }

  public void setAuditRevisionEntity(boolean newAuditRevisionEntity) {
    boolean oldAuditRevisionEntity = auditRevisionEntity;
    auditRevisionEntity = newAuditRevisionEntity;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 33, oldAuditRevisionEntity, auditRevisionEntity));
  }

  public String getAuditRevisionListenerClass() {
    return auditRevisionListenerClass;
  }

  public void setAuditRevisionListenerClass(String newAuditRevisionListenerClass) {
    String oldAuditRevisionListenerClass = auditRevisionListenerClass;
    auditRevisionListenerClass = newAuditRevisionListenerClass;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 34, oldAuditRevisionListenerClass,
          auditRevisionListenerClass));
  }

  public boolean isAuditModifiedEntityName() {
    return auditModifiedEntityName;
  }

  public void setAuditModifiedEntityName(boolean newAuditModifiedEntityName) {
    boolean oldAuditModifiedEntityName = auditModifiedEntityName;
    auditModifiedEntityName = newAuditModifiedEntityName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 35, oldAuditModifiedEntityName,
          auditModifiedEntityName));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
    case 12:
      return ((InternalEList<?>)getFields()).basicRemove(otherEnd, msgs);
    case 17:
      return ((InternalEList<?>)getInheritedFieldMappings()).basicRemove(otherEnd, msgs);
    case 19:
      return ((InternalEList<?>)getIndexes()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 7:
      return getXmlXsdType();
    case 8:
      return getXmlNodeName();
    case 9:
      return getXmlNamespace();
    case 10:
      return getXmlNillable();
    case 11:
      return getSupertype();
    case 12:
      return getFields();
    case 13:
      return isPublic();
    case 14:
      return isMonitoring();
    case 15:
      return isShared();
    case 16:
      return getTableName();
    case 17:
      return getInheritedFieldMappings();
    case 18:
      return isUpdateSchema();
    case 19:
      return getIndexes();
    case 20:
      return getCacheRegion();
    case 21:
      return getInheritanceMappingType();
    case 22:
      return getTypeDiscriminatorColumnName();
    case 23:
      return getInheritanceFkName();
    case 24:
      return isAbstract();
    case 25:
      return isReadonly();
    case 26:
      return isSystem();
    case 27:
      return isFinal();
    case 28:
      return isDeprecated();
    case 29:
      return getXmlOrder();
    case 30:
      return getBatchSize();
    case 31:
      return isAudited();
    case 32:
      return getAuditTableName();
    case 33:
      return isAuditRevisionEntity();
    case 34:
      return getAuditRevisionListenerClass();
    case 35:
      return isAuditModifiedEntityName();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 7:
      setXmlXsdType((String)newValue);
      return;
    case 8:
      setXmlNodeName((String)newValue);
      return;
    case 9:
      setXmlNamespace((String)newValue);
      return;
    case 10:
      setXmlNillable((Boolean)newValue);
      return;
    case 11:
      setSupertype((String)newValue);
      return;
    case 12:
      getFields().clear();
      getFields().addAll((Collection<? extends GoField>)newValue);
      return;
    case 13:
      setPublic((Boolean)newValue);
      return;
    case 14:
      setMonitoring((Boolean)newValue);
      return;
    case 15:
      setShared((Boolean)newValue);
      return;
    case 16:
      setTableName((String)newValue);
      return;
    case 17:
      getInheritedFieldMappings().clear();
      getInheritedFieldMappings().addAll((Collection<? extends DbFieldMapping>)newValue);
      return;
    case 18:
      setUpdateSchema((Boolean)newValue);
      return;
    case 19:
      getIndexes().clear();
      getIndexes().addAll((Collection<? extends DbIndex>)newValue);
      return;
    case 20:
      setCacheRegion((String)newValue);
      return;
    case 21:
      setInheritanceMappingType((InheritanceMappingType)newValue);
      return;
    case 22:
      setTypeDiscriminatorColumnName((String)newValue);
      return;
    case 23:
      setInheritanceFkName((String)newValue);
      return;
    case 24:
      setAbstract((Boolean)newValue);
      return;
    case 25:
      setReadonly((Boolean)newValue);
      return;
    case 26:
      setSystem((Boolean)newValue);
      return;
    case 27:
      setFinal((Boolean)newValue);
      return;
    case 28:
      setDeprecated((Boolean)newValue);
      return;
    case 29:
      getXmlOrder().clear();
      getXmlOrder().addAll((Collection<? extends String>)newValue);
      return;
    case 30:
      setBatchSize((String)newValue);
      return;
    case 31:
      setAudited((Boolean)newValue);
      return;
    case 32:
      setAuditTableName((String)newValue);
      return;
    case 33:
      setAuditRevisionEntity((Boolean)newValue);
      return;
    case 34:
      setAuditRevisionListenerClass((String)newValue);
      return;
    case 35:
      setAuditModifiedEntityName((Boolean)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 7:
      setXmlXsdType(XML_XSD_TYPE_EDEFAULT);
      return;
    case 8:
      setXmlNodeName(XML_NODE_NAME_EDEFAULT);
      return;
    case 9:
      setXmlNamespace(XML_NAMESPACE_EDEFAULT);
      return;
    case 10:
      setXmlNillable(XML_NILLABLE_EDEFAULT);
      return;
    case 11:
      setSupertype(SUPERTYPE_EDEFAULT);
      return;
    case 12:
      getFields().clear();
      return;
    case 13:
      setPublic(PUBLIC_EDEFAULT);
      return;
    case 14:
      setMonitoring(MONITORING_EDEFAULT);
      return;
    case 15:
      setShared(SHARED_EDEFAULT);
      return;
    case 16:
      setTableName(TABLE_NAME_EDEFAULT);
      return;
    case 17:
      getInheritedFieldMappings().clear();
      return;
    case 18:
      setUpdateSchema(UPDATE_SCHEMA_EDEFAULT);
      return;
    case 19:
      getIndexes().clear();
      return;
    case 20:
      setCacheRegion(CACHE_REGION_EDEFAULT);
      return;
    case 21:
      setInheritanceMappingType(INHERITANCE_MAPPING_TYPE_EDEFAULT);
      return;
    case 22:
      setTypeDiscriminatorColumnName(TYPE_DISCRIMINATOR_COLUMN_NAME_EDEFAULT);
      return;
    case 23:
      setInheritanceFkName(INHERITANCE_FK_NAME_EDEFAULT);
      return;
    case 24:
      setAbstract(ABSTRACT_EDEFAULT);
      return;
    case 25:
      setReadonly(READONLY_EDEFAULT);
      return;
    case 26:
      setSystem(SYSTEM_EDEFAULT);
      return;
    case 27:
      setFinal(FINAL_EDEFAULT);
      return;
    case 28:
      setDeprecated(DEPRECATED_EDEFAULT);
      return;
    case 29:
      getXmlOrder().clear();
      return;
    case 30:
      setBatchSize(BATCH_SIZE_EDEFAULT);
      return;
    case 31:
      setAudited(AUDITED_EDEFAULT);
      return;
    case 32:
      setAuditTableName(AUDIT_TABLE_NAME_EDEFAULT);
      return;
    case 33:
      setAuditRevisionEntity(AUDIT_REVISION_ENTITY_EDEFAULT);
      return;
    case 34:
      setAuditRevisionListenerClass(AUDIT_REVISION_LISTENER_CLASS_EDEFAULT);
      return;
    case 35:
      setAuditModifiedEntityName(AUDIT_MODIFIED_ENTITY_NAME_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 7:
      return XML_XSD_TYPE_EDEFAULT == null ? xmlXsdType != null : !XML_XSD_TYPE_EDEFAULT.equals(xmlXsdType);
    case 8:
      return XML_NODE_NAME_EDEFAULT == null ? xmlNodeName != null : !XML_NODE_NAME_EDEFAULT.equals(xmlNodeName);
    case 9:
      return XML_NAMESPACE_EDEFAULT == null ? xmlNamespace != null : !XML_NAMESPACE_EDEFAULT.equals(xmlNamespace);
    case 10:
      return XML_NILLABLE_EDEFAULT == null ? xmlNillable != null : !XML_NILLABLE_EDEFAULT.equals(xmlNillable);
    case 11:
      return SUPERTYPE_EDEFAULT == null ? supertype != null : !SUPERTYPE_EDEFAULT.equals(supertype);
    case 12:
      return fields != null && !fields.isEmpty();
    case 13:
      return public_ != PUBLIC_EDEFAULT;
    case 14:
      return monitoring != MONITORING_EDEFAULT;
    case 15:
      return shared != SHARED_EDEFAULT;
    case 16:
      return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
    case 17:
      return inheritedFieldMappings != null && !inheritedFieldMappings.isEmpty();
    case 18:
      return updateSchema != UPDATE_SCHEMA_EDEFAULT;
    case 19:
      return indexes != null && !indexes.isEmpty();
    case 20:
      return CACHE_REGION_EDEFAULT == null ? cacheRegion != null : !CACHE_REGION_EDEFAULT.equals(cacheRegion);
    case 21:
      return inheritanceMappingType != INHERITANCE_MAPPING_TYPE_EDEFAULT;
    case 22:
      return TYPE_DISCRIMINATOR_COLUMN_NAME_EDEFAULT == null ? typeDiscriminatorColumnName != null : !TYPE_DISCRIMINATOR_COLUMN_NAME_EDEFAULT
          .equals(typeDiscriminatorColumnName);
    case 23:
      return INHERITANCE_FK_NAME_EDEFAULT == null ? inheritanceFkName != null : !INHERITANCE_FK_NAME_EDEFAULT.equals(inheritanceFkName);
    case 24:
      return abstract_ != ABSTRACT_EDEFAULT;
    case 25:
      return readonly != READONLY_EDEFAULT;
    case 26:
      return system != SYSTEM_EDEFAULT;
    case 27:
      return final_ != FINAL_EDEFAULT;
    case 28:
      return deprecated != DEPRECATED_EDEFAULT;
    case 29:
      return xmlOrder != null && !xmlOrder.isEmpty();
    case 30:
      return BATCH_SIZE_EDEFAULT == null ? batchSize != null : !BATCH_SIZE_EDEFAULT.equals(batchSize);
    case 31:
      return audited != AUDITED_EDEFAULT;
    case 32:
      return AUDIT_TABLE_NAME_EDEFAULT == null ? auditTableName != null : !AUDIT_TABLE_NAME_EDEFAULT.equals(auditTableName);
    case 33:
      return auditRevisionEntity != AUDIT_REVISION_ENTITY_EDEFAULT;
    case 34:
      return AUDIT_REVISION_LISTENER_CLASS_EDEFAULT == null ? auditRevisionListenerClass != null : !AUDIT_REVISION_LISTENER_CLASS_EDEFAULT
          .equals(auditRevisionListenerClass);
    case 35:
      return auditModifiedEntityName != AUDIT_MODIFIED_ENTITY_NAME_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    // XML mapping features 7..10 of this type correspond to GoXmlMapping features 0..3
    if (baseClass == GoXmlMapping.class) {
      switch (derivedFeatureID) {
      case 7:
        return 0;
      case 8:
        return 1;
      case 9:
        return 2;
      case 10:
        return 3;
      default:
        return -1;
      }
    }
    if (baseClass == SearchableElement.class) {
      switch (derivedFeatureID) {
      default:
        return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    if (baseClass == GoXmlMapping.class) {
      switch (baseFeatureID) {
      case 0:
        return 7;
      case 1:
        return 8;
      case 2:
        return 9;
      case 3:
        return 10;
      default:
        return -1;
      }
    }
    if (baseClass == SearchableElement.class) {
      switch (baseFeatureID) {
      default:
        return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer();
    result.append("GoRecordType (name: "); //$NON-NLS-1$
    result.append(getName());
    result.append(')');
    return result.toString();
  }

  @Override
  public String getDisplayDescription() {
    StringBuilder builder = new StringBuilder();
    for (GoParameter param : getEnabledFields()) {
      builder.append(param.getName()).append(": ").append(param.getDisplayDescription()) //$NON-NLS-1$
          .append(SEPARATOR).append(SEPARATOR);
    }
    if (getDescription() != null) {
      builder.append(getDescription());
    }
    return builder.toString();
  }

  @Override
  public boolean isNameRequired() {
    return true;
  }

  @Override
  public boolean isNameIdentifier() {
    return true;
  }

  @Override
  public String getSearchFor() {
    return "record";
  }

  @Override
  public GoField getFieldByName(String fieldName) {
    for (GoField field : getFields()) {
      if (!field.isDisabled() && field.getName() != null && field.getName().equals(fieldName)) {
        return field;
      }
    }
    return null;
  }

  @Override
  public DbFieldMapping getInheritedFieldMapping(final String fieldName) {
    for (DbFieldMapping mapping : getInheritedFieldMappings()) {
      String mappingName = mapping.getFieldName();
      if (fieldName == null ? mappingName == null : fieldName.equals(mappingName)) {
        return mapping;
      }
    }
    return null;
  }

  @Override
  public List<GoField> getEnabledFields() {
    List<GoField> result = new ArrayList<GoField>();
    for (GoField item : getFields()) {
      if (!item.isDisabled()) {
        result.add(item);
      }
    }
    return result;
  }

  @Override
  public void setDisabled(boolean newDisabled) {
    super.setDisabled(newDisabled);
    for (GoField field : getFields()) {
      field.setDisabled(field.isDisabled());
    }
  }

  @Override
  public boolean isSearchForReferencesAllowed() {
    return true;
  }

  @Override
  public String getDefaultTableName() {
    return DbUtil.getDbString(getName());
  }

  @Override
  public String getBaseTableName() {
    String baseName = getTableName();
    if (baseName == null) {
      baseName = getDefaultTableName();
    }
    return baseName;
  }

  @Override
  public String getRealTableName() {
    return DbUtil.getRealName(getBaseTableName(), DbUtil.getTablePrefix(this),
        DbUtil.getTableSuffix(this));
  }

  @Override
  public String getDefaultInheritanceFkName() {
    return DbUtil.getDbString(getName()) + "_INHERITANCE";
  }

  @Override
  public String getBaseInheritanceFkName() {
    String fk = getInheritanceFkName();
    if (fk == null) {
      fk = getDefaultInheritanceFkName();
    }
    return fk;
  }

  @Override
  public String getRealInheritanceFkName() {
    return DbUtil.getRealName(getBaseInheritanceFkName(), DbUtil.getFkPrefix(this),
        DbUtil.getFkSuffix(this));
  }

  @Override
  public String getEncodedName() {
    return Parser.encodeIdentifier(getName());
  }

  @Override
  public String getSimpleName() {
    return getName();
  }

  @Override
  public String getDefaultXmlXsdType(Module module) {
    return XmlHelper.createXmlName(getName()) + "Type"; //$NON-NLS-1$
  }

  @Override
  public String getDefaultXmlNodeName() {
    return XmlHelper.createXmlName(getName());
  }

  @Override
  public boolean getDefaultXmlNillable() {
    return true;
  }

  @Override
  public boolean isMappingUsed() {
    return true;
  }
} // GoRecordTypeImpl
