package com.dratania.lsps.modeler.migration.impl;

import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;
import com.dratania.lsps.modeler.migration.MigrationUtils;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Config</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getSourceModelName <em>Source Model Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getSourceModelVersion <em>Source Model Version</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getDestModelName <em>Dest Model Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getVariableMigrationSet <em>Variable Migration Set</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getDataTypeMigrationSet <em>Data Type Migration Set</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getProcessMigrationSet <em>Process Migration Set</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getDestModelVersion <em>Dest Model Version</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getSourceProjectName <em>Source Project Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getDestProjectName <em>Dest Project Name</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getSourceModelHashCode <em>Source Model Hash Code</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getDestModelHashCode <em>Dest Model Hash Code</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getPreProcessingContext <em>Pre Processing Context</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getPostProcessingContext <em>Post Processing Context</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#isModelTransformationTriggeredAutomatically <em>Model Transformation Triggered Automatically</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#isPostProcessingTriggeredAutomatically <em>Post Processing Triggered Automatically</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationConfigImpl#getModelUpdatePrecondition <em>Model Update Precondition</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class MigrationConfigImpl extends EObjectImpl implements MigrationConfig {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final String SOURCE_MODEL_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourceModelName() <em>Source Model Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSourceModelName()
     * @generated
     * @ordered
     */
    protected String sourceModelName = SOURCE_MODEL_NAME_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final String SOURCE_MODEL_VERSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourceModelVersion() <em>Source Model Version</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSourceModelVersion()
     * @generated
     * @ordered
     */
    protected String sourceModelVersion = SOURCE_MODEL_VERSION_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final String DEST_MODEL_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDestModelName() <em>Dest Model Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDestModelName()
     * @generated
     * @ordered
     */
    protected String destModelName = DEST_MODEL_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getVariableMigrationSet() <em>Variable Migration Set</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVariableMigrationSet()
     * @generated
     * @ordered
     */
    protected MigrationSet variableMigrationSet;

    /**
     * The cached value of the '{@link #getDataTypeMigrationSet() <em>Data Type Migration Set</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataTypeMigrationSet()
     * @generated
     * @ordered
     */
    protected MigrationSet dataTypeMigrationSet;

    /**
     * The cached value of the '{@link #getProcessMigrationSet() <em>Process Migration Set</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProcessMigrationSet()
     * @generated
     * @ordered
     */
    protected MigrationSet processMigrationSet;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final String DEST_MODEL_VERSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDestModelVersion() <em>Dest Model Version</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDestModelVersion()
     * @generated
     * @ordered
     */
    protected String destModelVersion = DEST_MODEL_VERSION_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final String SOURCE_PROJECT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourceProjectName() <em>Source Project Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSourceProjectName()
     * @generated
     * @ordered
     */
    protected String sourceProjectName = SOURCE_PROJECT_NAME_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final String DEST_PROJECT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDestProjectName() <em>Dest Project Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDestProjectName()
     * @generated
     * @ordered
     */
    protected String destProjectName = DEST_PROJECT_NAME_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final String SOURCE_MODEL_HASH_CODE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourceModelHashCode() <em>Source Model Hash Code</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSourceModelHashCode()
     * @generated
     * @ordered
     */
    protected String sourceModelHashCode = SOURCE_MODEL_HASH_CODE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected static final String DEST_MODEL_HASH_CODE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDestModelHashCode() <em>Dest Model Hash Code</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDestModelHashCode()
     * @generated
     * @ordered
     */
    protected String destModelHashCode = DEST_MODEL_HASH_CODE_EDEFAULT;

    /**
     * The cached value of the '{@link #getPreProcessingContext() <em>Pre Processing Context</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPreProcessingContext()
     * @generated
     * @ordered
     */
    protected MigrationProcessContext preProcessingContext;

    /**
     * The cached value of the '{@link #getPostProcessingContext() <em>Post Processing Context</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPostProcessingContext()
     * @generated
     * @ordered
     */
    protected MigrationProcessContext postProcessingContext;

    /**
     * The default value of the '{@link #isModelTransformationTriggeredAutomatically() <em>Model Transformation Triggered Automatically</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isModelTransformationTriggeredAutomatically()
     * @generated
     * @ordered
     */
    protected static final boolean MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isModelTransformationTriggeredAutomatically() <em>Model Transformation Triggered Automatically</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isModelTransformationTriggeredAutomatically()
     * @generated
     * @ordered
     */
    protected boolean modelTransformationTriggeredAutomatically = MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY_EDEFAULT;

    /**
     * The default value of the '{@link #isPostProcessingTriggeredAutomatically() <em>Post Processing Triggered Automatically</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPostProcessingTriggeredAutomatically()
     * @generated
     * @ordered
     */
    protected static final boolean POST_PROCESSING_TRIGGERED_AUTOMATICALLY_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isPostProcessingTriggeredAutomatically() <em>Post Processing Triggered Automatically</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPostProcessingTriggeredAutomatically()
     * @generated
     * @ordered
     */
    protected boolean postProcessingTriggeredAutomatically = POST_PROCESSING_TRIGGERED_AUTOMATICALLY_EDEFAULT;

    /**
     * The default value of the '{@link #getModelUpdatePrecondition() <em>Model Update Precondition</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getModelUpdatePrecondition()
     * @generated
     * @ordered
     */
    protected static final String MODEL_UPDATE_PRECONDITION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getModelUpdatePrecondition() <em>Model Update Precondition</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getModelUpdatePrecondition()
     * @generated
     * @ordered
     */
    protected String modelUpdatePrecondition = MODEL_UPDATE_PRECONDITION_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected MigrationConfigImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return MigrationPackage.Literals.MIGRATION_CONFIG;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSourceModelName() {
        return sourceModelName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSourceModelName(String newSourceModelName) {
        String oldSourceModelName = sourceModelName;
        sourceModelName = newSourceModelName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_NAME, oldSourceModelName, sourceModelName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSourceModelVersion() {
        return sourceModelVersion;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSourceModelVersion(String newSourceModelVersion) {
        String oldSourceModelVersion = sourceModelVersion;
        sourceModelVersion = newSourceModelVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_VERSION, oldSourceModelVersion, sourceModelVersion));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getDestModelName() {
        return destModelName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDestModelName(String newDestModelName) {
        String oldDestModelName = destModelName;
        destModelName = newDestModelName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_NAME, oldDestModelName, destModelName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public MigrationSet getVariableMigrationSet() {
        return variableMigrationSet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetVariableMigrationSet(MigrationSet newVariableMigrationSet, NotificationChain msgs) {
        MigrationSet oldVariableMigrationSet = variableMigrationSet;
        variableMigrationSet = newVariableMigrationSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET, oldVariableMigrationSet, newVariableMigrationSet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setVariableMigrationSet(MigrationSet newVariableMigrationSet) {
        if (newVariableMigrationSet != variableMigrationSet) {
            NotificationChain msgs = null;
            if (variableMigrationSet != null)
                msgs = ((InternalEObject)variableMigrationSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET, null, msgs);
            if (newVariableMigrationSet != null)
                msgs = ((InternalEObject)newVariableMigrationSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET, null, msgs);
            msgs = basicSetVariableMigrationSet(newVariableMigrationSet, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET, newVariableMigrationSet, newVariableMigrationSet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public MigrationSet getDataTypeMigrationSet() {
        return dataTypeMigrationSet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetDataTypeMigrationSet(MigrationSet newDataTypeMigrationSet, NotificationChain msgs) {
        MigrationSet oldDataTypeMigrationSet = dataTypeMigrationSet;
        dataTypeMigrationSet = newDataTypeMigrationSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET, oldDataTypeMigrationSet, newDataTypeMigrationSet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDataTypeMigrationSet(MigrationSet newDataTypeMigrationSet) {
        if (newDataTypeMigrationSet != dataTypeMigrationSet) {
            NotificationChain msgs = null;
            if (dataTypeMigrationSet != null)
                msgs = ((InternalEObject)dataTypeMigrationSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET, null, msgs);
            if (newDataTypeMigrationSet != null)
                msgs = ((InternalEObject)newDataTypeMigrationSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET, null, msgs);
            msgs = basicSetDataTypeMigrationSet(newDataTypeMigrationSet, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET, newDataTypeMigrationSet, newDataTypeMigrationSet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public MigrationSet getProcessMigrationSet() {
        return processMigrationSet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetProcessMigrationSet(MigrationSet newProcessMigrationSet, NotificationChain msgs) {
        MigrationSet oldProcessMigrationSet = processMigrationSet;
        processMigrationSet = newProcessMigrationSet;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET, oldProcessMigrationSet, newProcessMigrationSet);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setProcessMigrationSet(MigrationSet newProcessMigrationSet) {
        if (newProcessMigrationSet != processMigrationSet) {
            NotificationChain msgs = null;
            if (processMigrationSet != null)
                msgs = ((InternalEObject)processMigrationSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET, null, msgs);
            if (newProcessMigrationSet != null)
                msgs = ((InternalEObject)newProcessMigrationSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET, null, msgs);
            msgs = basicSetProcessMigrationSet(newProcessMigrationSet, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET, newProcessMigrationSet, newProcessMigrationSet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getDestModelVersion() {
        return destModelVersion;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDestModelVersion(String newDestModelVersion) {
        String oldDestModelVersion = destModelVersion;
        destModelVersion = newDestModelVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_VERSION, oldDestModelVersion, destModelVersion));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSourceProjectName() {
        return sourceProjectName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSourceProjectName(String newSourceProjectName) {
        String oldSourceProjectName = sourceProjectName;
        sourceProjectName = newSourceProjectName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__SOURCE_PROJECT_NAME, oldSourceProjectName, sourceProjectName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getDestProjectName() {
        return destProjectName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDestProjectName(String newDestProjectName) {
        String oldDestProjectName = destProjectName;
        destProjectName = newDestProjectName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__DEST_PROJECT_NAME, oldDestProjectName, destProjectName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getSourceModelHashCode() {
        return sourceModelHashCode;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setSourceModelHashCode(String newSourceModelHashCode) {
        String oldSourceModelHashCode = sourceModelHashCode;
        sourceModelHashCode = newSourceModelHashCode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_HASH_CODE, oldSourceModelHashCode, sourceModelHashCode));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getDestModelHashCode() {
        return destModelHashCode;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDestModelHashCode(String newDestModelHashCode) {
        String oldDestModelHashCode = destModelHashCode;
        destModelHashCode = newDestModelHashCode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_HASH_CODE, oldDestModelHashCode, destModelHashCode));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public MigrationProcessContext getPreProcessingContext() {
        return preProcessingContext;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetPreProcessingContext(MigrationProcessContext newPreProcessingContext, NotificationChain msgs) {
        MigrationProcessContext oldPreProcessingContext = preProcessingContext;
        preProcessingContext = newPreProcessingContext;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT, oldPreProcessingContext, newPreProcessingContext);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPreProcessingContext(MigrationProcessContext newPreProcessingContext) {
        if (newPreProcessingContext != preProcessingContext) {
            NotificationChain msgs = null;
            if (preProcessingContext != null)
                msgs = ((InternalEObject)preProcessingContext).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT, null, msgs);
            if (newPreProcessingContext != null)
                msgs = ((InternalEObject)newPreProcessingContext).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT, null, msgs);
            msgs = basicSetPreProcessingContext(newPreProcessingContext, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT, newPreProcessingContext, newPreProcessingContext));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public MigrationProcessContext getPostProcessingContext() {
        return postProcessingContext;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetPostProcessingContext(MigrationProcessContext newPostProcessingContext, NotificationChain msgs) {
        MigrationProcessContext oldPostProcessingContext = postProcessingContext;
        postProcessingContext = newPostProcessingContext;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT, oldPostProcessingContext, newPostProcessingContext);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPostProcessingContext(MigrationProcessContext newPostProcessingContext) {
        if (newPostProcessingContext != postProcessingContext) {
            NotificationChain msgs = null;
            if (postProcessingContext != null)
                msgs = ((InternalEObject)postProcessingContext).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT, null, msgs);
            if (newPostProcessingContext != null)
                msgs = ((InternalEObject)newPostProcessingContext).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT, null, msgs);
            msgs = basicSetPostProcessingContext(newPostProcessingContext, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT, newPostProcessingContext, newPostProcessingContext));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isModelTransformationTriggeredAutomatically() {
        return modelTransformationTriggeredAutomatically;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setModelTransformationTriggeredAutomatically(boolean newModelTransformationTriggeredAutomatically) {
        boolean oldModelTransformationTriggeredAutomatically = modelTransformationTriggeredAutomatically;
        modelTransformationTriggeredAutomatically = newModelTransformationTriggeredAutomatically;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY, oldModelTransformationTriggeredAutomatically, modelTransformationTriggeredAutomatically));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isPostProcessingTriggeredAutomatically() {
        return postProcessingTriggeredAutomatically;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPostProcessingTriggeredAutomatically(boolean newPostProcessingTriggeredAutomatically) {
        boolean oldPostProcessingTriggeredAutomatically = postProcessingTriggeredAutomatically;
        postProcessingTriggeredAutomatically = newPostProcessingTriggeredAutomatically;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_TRIGGERED_AUTOMATICALLY, oldPostProcessingTriggeredAutomatically, postProcessingTriggeredAutomatically));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getModelUpdatePrecondition() {
        return modelUpdatePrecondition;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setModelUpdatePrecondition(String newModelUpdatePrecondition) {
        String oldModelUpdatePrecondition = modelUpdatePrecondition;
        modelUpdatePrecondition = newModelUpdatePrecondition;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MigrationPackage.MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION, oldModelUpdatePrecondition, modelUpdatePrecondition));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET:
                return basicSetVariableMigrationSet(null, msgs);
            case MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET:
                return basicSetDataTypeMigrationSet(null, msgs);
            case MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET:
                return basicSetProcessMigrationSet(null, msgs);
            case MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT:
                return basicSetPreProcessingContext(null, msgs);
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT:
                return basicSetPostProcessingContext(null, msgs);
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
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_NAME:
                return getSourceModelName();
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_VERSION:
                return getSourceModelVersion();
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_NAME:
                return getDestModelName();
            case MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET:
                return getVariableMigrationSet();
            case MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET:
                return getDataTypeMigrationSet();
            case MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET:
                return getProcessMigrationSet();
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_VERSION:
                return getDestModelVersion();
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_PROJECT_NAME:
                return getSourceProjectName();
            case MigrationPackage.MIGRATION_CONFIG__DEST_PROJECT_NAME:
                return getDestProjectName();
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_HASH_CODE:
                return getSourceModelHashCode();
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_HASH_CODE:
                return getDestModelHashCode();
            case MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT:
                return getPreProcessingContext();
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT:
                return getPostProcessingContext();
            case MigrationPackage.MIGRATION_CONFIG__MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY:
                return isModelTransformationTriggeredAutomatically();
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_TRIGGERED_AUTOMATICALLY:
                return isPostProcessingTriggeredAutomatically();
            case MigrationPackage.MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION:
                return getModelUpdatePrecondition();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_NAME:
                setSourceModelName((String)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_VERSION:
                setSourceModelVersion((String)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_NAME:
                setDestModelName((String)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET:
                setVariableMigrationSet((MigrationSet)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET:
                setDataTypeMigrationSet((MigrationSet)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET:
                setProcessMigrationSet((MigrationSet)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_VERSION:
                setDestModelVersion((String)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_PROJECT_NAME:
                setSourceProjectName((String)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DEST_PROJECT_NAME:
                setDestProjectName((String)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_HASH_CODE:
                setSourceModelHashCode((String)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_HASH_CODE:
                setDestModelHashCode((String)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT:
                setPreProcessingContext((MigrationProcessContext)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT:
                setPostProcessingContext((MigrationProcessContext)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY:
                setModelTransformationTriggeredAutomatically((Boolean)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_TRIGGERED_AUTOMATICALLY:
                setPostProcessingTriggeredAutomatically((Boolean)newValue);
                return;
            case MigrationPackage.MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION:
                setModelUpdatePrecondition((String)newValue);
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
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_NAME:
                setSourceModelName(SOURCE_MODEL_NAME_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_VERSION:
                setSourceModelVersion(SOURCE_MODEL_VERSION_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_NAME:
                setDestModelName(DEST_MODEL_NAME_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET:
                setVariableMigrationSet((MigrationSet)null);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET:
                setDataTypeMigrationSet((MigrationSet)null);
                return;
            case MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET:
                setProcessMigrationSet((MigrationSet)null);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_VERSION:
                setDestModelVersion(DEST_MODEL_VERSION_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_PROJECT_NAME:
                setSourceProjectName(SOURCE_PROJECT_NAME_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DEST_PROJECT_NAME:
                setDestProjectName(DEST_PROJECT_NAME_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_HASH_CODE:
                setSourceModelHashCode(SOURCE_MODEL_HASH_CODE_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_HASH_CODE:
                setDestModelHashCode(DEST_MODEL_HASH_CODE_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT:
                setPreProcessingContext((MigrationProcessContext)null);
                return;
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT:
                setPostProcessingContext((MigrationProcessContext)null);
                return;
            case MigrationPackage.MIGRATION_CONFIG__MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY:
                setModelTransformationTriggeredAutomatically(MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_TRIGGERED_AUTOMATICALLY:
                setPostProcessingTriggeredAutomatically(POST_PROCESSING_TRIGGERED_AUTOMATICALLY_EDEFAULT);
                return;
            case MigrationPackage.MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION:
                setModelUpdatePrecondition(MODEL_UPDATE_PRECONDITION_EDEFAULT);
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
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_NAME:
                return SOURCE_MODEL_NAME_EDEFAULT == null ? sourceModelName != null : !SOURCE_MODEL_NAME_EDEFAULT.equals(sourceModelName);
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_VERSION:
                return SOURCE_MODEL_VERSION_EDEFAULT == null ? sourceModelVersion != null : !SOURCE_MODEL_VERSION_EDEFAULT.equals(sourceModelVersion);
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_NAME:
                return DEST_MODEL_NAME_EDEFAULT == null ? destModelName != null : !DEST_MODEL_NAME_EDEFAULT.equals(destModelName);
            case MigrationPackage.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET:
                return variableMigrationSet != null;
            case MigrationPackage.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET:
                return dataTypeMigrationSet != null;
            case MigrationPackage.MIGRATION_CONFIG__PROCESS_MIGRATION_SET:
                return processMigrationSet != null;
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_VERSION:
                return DEST_MODEL_VERSION_EDEFAULT == null ? destModelVersion != null : !DEST_MODEL_VERSION_EDEFAULT.equals(destModelVersion);
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_PROJECT_NAME:
                return SOURCE_PROJECT_NAME_EDEFAULT == null ? sourceProjectName != null : !SOURCE_PROJECT_NAME_EDEFAULT.equals(sourceProjectName);
            case MigrationPackage.MIGRATION_CONFIG__DEST_PROJECT_NAME:
                return DEST_PROJECT_NAME_EDEFAULT == null ? destProjectName != null : !DEST_PROJECT_NAME_EDEFAULT.equals(destProjectName);
            case MigrationPackage.MIGRATION_CONFIG__SOURCE_MODEL_HASH_CODE:
                return SOURCE_MODEL_HASH_CODE_EDEFAULT == null ? sourceModelHashCode != null : !SOURCE_MODEL_HASH_CODE_EDEFAULT.equals(sourceModelHashCode);
            case MigrationPackage.MIGRATION_CONFIG__DEST_MODEL_HASH_CODE:
                return DEST_MODEL_HASH_CODE_EDEFAULT == null ? destModelHashCode != null : !DEST_MODEL_HASH_CODE_EDEFAULT.equals(destModelHashCode);
            case MigrationPackage.MIGRATION_CONFIG__PRE_PROCESSING_CONTEXT:
                return preProcessingContext != null;
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_CONTEXT:
                return postProcessingContext != null;
            case MigrationPackage.MIGRATION_CONFIG__MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY:
                return modelTransformationTriggeredAutomatically != MODEL_TRANSFORMATION_TRIGGERED_AUTOMATICALLY_EDEFAULT;
            case MigrationPackage.MIGRATION_CONFIG__POST_PROCESSING_TRIGGERED_AUTOMATICALLY:
                return postProcessingTriggeredAutomatically != POST_PROCESSING_TRIGGERED_AUTOMATICALLY_EDEFAULT;
            case MigrationPackage.MIGRATION_CONFIG__MODEL_UPDATE_PRECONDITION:
                return MODEL_UPDATE_PRECONDITION_EDEFAULT == null ? modelUpdatePrecondition != null : !MODEL_UPDATE_PRECONDITION_EDEFAULT.equals(modelUpdatePrecondition);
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
        result.append(" (sourceModelName: ");
        result.append(sourceModelName);
        result.append(", sourceModelVersion: ");
        result.append(sourceModelVersion);
        result.append(", destModelName: ");
        result.append(destModelName);
        result.append(", destModelVersion: ");
        result.append(destModelVersion);
        result.append(", sourceProjectName: ");
        result.append(sourceProjectName);
        result.append(", destProjectName: ");
        result.append(destProjectName);
        result.append(", sourceModelHashCode: ");
        result.append(sourceModelHashCode);
        result.append(", destModelHashCode: ");
        result.append(destModelHashCode);
        result.append(", modelTransformationTriggeredAutomatically: ");
        result.append(modelTransformationTriggeredAutomatically);
        result.append(", postProcessingTriggeredAutomatically: ");
        result.append(postProcessingTriggeredAutomatically);
        result.append(", modelUpdatePrecondition: ");
        result.append(modelUpdatePrecondition);
        result.append(')');
        return result.toString();
    }

    // 0 = process, 1 = data type, 2 = variable migration set
    @Override
    public MigrationSet getMigrationSet(int type) {
        switch (type) {
            case 0:
                return this.getProcessMigrationSet();
            case 1:
                return this.getDataTypeMigrationSet();
            case 2:
                return this.getVariableMigrationSet();
            default:
                throw new IllegalStateException("Illegal migration set type: " + type);
        }
    }

    @Override
    public Collection<MigrationProcess> getAllPostProcesses() {
        if (this.getProcessMigrationSet() != null)
            return this.getProcessMigrationSet().getAllPostProcesses();
        else
            return Collections.emptyList();
    }

    @Override
    public Collection<MigrationProcess> getAllPreProcesses() {
        if (this.getProcessMigrationSet() != null)
            return this.getProcessMigrationSet().getAllPreProcesses();
        else
            return Collections.emptyList();
    }
    
    private void doConversionIfNeeded(MigrationSet migrationSet) {
        if (migrationSet == null)
            return;
        for(MigrationResource res : (MigrationResource[])migrationSet.getResources().toArray(new MigrationResource[0])) {
            String moduleName = MigrationUtils.getModuleFromPath(res.getDestPath() != null ? res.getDestPath() : res.getSourcePath());
            migrationSet.getResources().remove(res);
            migrationSet.findOrCreateModule(moduleName).getResources().add(res);
        }
    }
    
    /**
     * Moves the resources held directly by each migration set into the module
     * derived from the resource path.
     */
    @Override
    public void doConversionIfNeeded() {
        doConversionIfNeeded(getDataTypeMigrationSet());
        doConversionIfNeeded(getVariableMigrationSet());
        doConversionIfNeeded(getProcessMigrationSet());
    }

} //MigrationConfigImpl
