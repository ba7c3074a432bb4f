package com.dratania.lsps.modeler.migration.impl;

import com.dratania.lsps.modeler.diff.Difference;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;

import java.util.ArrayList;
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
 * An implementation of the model object '<em><b>Migration Item</b></em>'.
 *
 * @generated
 */
public class MigrationItemImpl extends EObjectImpl implements MigrationItem {

    /**
     * The default value of the '{@link #getStrategy() <em>Strategy</em>}' attribute.
     *
     * @see #getStrategy()
     * @generated
     * @ordered
     */
    protected static final int STRATEGY_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getStrategy() <em>Strategy</em>}' attribute.
     *
     * @see #getStrategy()
     * @generated
     * @ordered
     */
    protected int strategy = STRATEGY_EDEFAULT;

    /**
     * The default value of the '{@link #getTransformation() <em>Transformation</em>}' attribute.
     *
     * @see #getTransformation()
     * @generated
     * @ordered
     */
    protected static final String TRANSFORMATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTransformation() <em>Transformation</em>}' attribute.
     *
     * @see #getTransformation()
     * @generated
     * @ordered
     */
    protected String transformation = TRANSFORMATION_EDEFAULT;

    /**
     * The cached value of the '{@link #getItems() <em>Items</em>}' containment reference list.
     *
     * @see #getItems()
     * @generated
     * @ordered
     */
    protected EList<MigrationItem> items;

    /**
     * The default value of the '{@link #getSourceItemGuid() <em>Source Item Guid</em>}' attribute.
     *
     * @see #getSourceItemGuid()
     * @generated
     * @ordered
     */
    protected static final String SOURCE_ITEM_GUID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourceItemGuid() <em>Source Item Guid</em>}' attribute.
     *
     * @see #getSourceItemGuid()
     * @generated
     * @ordered
     */
    protected String sourceItemGuid = SOURCE_ITEM_GUID_EDEFAULT;

    /**
     * The default value of the '{@link #getDestItemGuid() <em>Dest Item Guid</em>}' attribute.
     *
     * @see #getDestItemGuid()
     * @generated
     * @ordered
     */
    protected static final String DEST_ITEM_GUID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDestItemGuid() <em>Dest Item Guid</em>}' attribute.
     *
     * @see #getDestItemGuid()
     * @generated
     * @ordered
     */
    protected String destItemGuid = DEST_ITEM_GUID_EDEFAULT;

    /**
     * The cached value of the '{@link #getDifference() <em>Difference</em>}' reference.
     *
     * @see #getDifference()
     * @generated
     * @ordered
     */
    protected Difference difference;

    /**
     * The default value of the '{@link #isTransformationEditable() <em>Transformation Editable</em>}' attribute.
     *
     * @see #isTransformationEditable()
     * @generated
     * @ordered
     */
    protected static final boolean TRANSFORMATION_EDITABLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isTransformationEditable() <em>Transformation Editable</em>}' attribute.
     *
     * @see #isTransformationEditable()
     * @generated
     * @ordered
     */
    protected boolean transformationEditable = TRANSFORMATION_EDITABLE_EDEFAULT;

    /**
     * The default value of the '{@link #isStrategyEditable() <em>Strategy Editable</em>}' attribute.
     *
     * @see #isStrategyEditable()
     * @generated
     * @ordered
     */
    protected static final boolean STRATEGY_EDITABLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isStrategyEditable() <em>Strategy Editable</em>}' attribute.
     *
     * @see #isStrategyEditable()
     * @generated
     * @ordered
     */
    protected boolean strategyEditable = STRATEGY_EDITABLE_EDEFAULT;

    /**
     * The default value of the '{@link #getPreviousSourceItemGuid() <em>Previous Source Item Guid</em>}' attribute.
     *
     * @see #getPreviousSourceItemGuid()
     * @generated
     * @ordered
     */
    protected static final String PREVIOUS_SOURCE_ITEM_GUID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPreviousSourceItemGuid() <em>Previous Source Item Guid</em>}' attribute.
     *
     * @see #getPreviousSourceItemGuid()
     * @generated
     * @ordered
     */
    protected String previousSourceItemGuid = PREVIOUS_SOURCE_ITEM_GUID_EDEFAULT;

    /**
     * The default value of the '{@link #getSourcePath() <em>Source Path</em>}' attribute.
     *
     * @see #getSourcePath()
     * @generated
     * @ordered
     */
    protected static final String SOURCE_PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSourcePath() <em>Source Path</em>}' attribute.
     *
     * @see #getSourcePath()
     * @generated
     * @ordered
     */
    protected String sourcePath = SOURCE_PATH_EDEFAULT;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     *
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     *
     * @see #getType()
     * @generated
     * @ordered
     */
    protected String type = TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getDefaultStrategy() <em>Default Strategy</em>}' attribute.
     *
     * @see #getDefaultStrategy()
     * @generated
     * @ordered
     */
    protected static final int DEFAULT_STRATEGY_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getDefaultStrategy() <em>Default Strategy</em>}' attribute.
     *
     * @see #getDefaultStrategy()
     * @generated
     * @ordered
     */
    protected int defaultStrategy = DEFAULT_STRATEGY_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDestPath() <em>Dest Path</em>}' attribute.
     *
     * @see #getDestPath()
     * @generated
     * @ordered
     */
    protected static final String DEST_PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDestPath() <em>Dest Path</em>}' attribute.
     *
     * @see #getDestPath()
     * @generated
     * @ordered
     */
    protected String destPath = DEST_PATH_EDEFAULT;

    /**
     * The default value of the '{@link #isTransformationMandatory() <em>Transformation Mandatory</em>}' attribute.
     *
     * @see #isTransformationMandatory()
     * @generated
     * @ordered
     */
    protected static final boolean TRANSFORMATION_MANDATORY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isTransformationMandatory() <em>Transformation Mandatory</em>}' attribute.
     *
     * @see #isTransformationMandatory()
     * @generated
     * @ordered
     */
    protected boolean transformationMandatory = TRANSFORMATION_MANDATORY_EDEFAULT;

    /**
     * The cached value of the '{@link #getPostProcess() <em>Post Process</em>}' containment reference.
     *
     * @see #getPostProcess()
     * @generated
     * @ordered
     */
    protected MigrationProcess postProcess;

    /**
     * The cached value of the '{@link #getPreProcess() <em>Pre Process</em>}' containment reference.
     *
     * @see #getPreProcess()
     * @generated
     * @ordered
     */
    protected MigrationProcess preProcess;

    protected MigrationItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MigrationPackage.Literals.MIGRATION_ITEM;
    }

    @Override
    public int getStrategy() {
        return strategy;
    }

    @Override
    public void setStrategy(int newStrategy) {
        int oldStrategy = strategy;
        strategy = newStrategy;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldStrategy, strategy));
        }
    }

    @Override
    public String getTransformation() {
        return transformation;
    }

    @Override
    public void setTransformation(String newTransformation) {
        String oldTransformation = transformation;
        transformation = newTransformation;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTransformation, transformation));
        }
    }

    @Override
    public EList<MigrationItem> getItems() {
        if (items == null) {
            items = new EObjectContainmentEList<>(MigrationItem.class, this, 2);
        }
        return items;
    }

    @Override
    public String getSourceItemGuid() {
        return sourceItemGuid;
    }

    @Override
    public void setSourceItemGuid(String newSourceItemGuid) {
        String oldSourceItemGuid = sourceItemGuid;
        sourceItemGuid = newSourceItemGuid;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSourceItemGuid, sourceItemGuid));
        }
    }

    @Override
    public String getDestItemGuid() {
        return destItemGuid;
    }

    @Override
    public void setDestItemGuid(String newDestItemGuid) {
        String oldDestItemGuid = destItemGuid;
        destItemGuid = newDestItemGuid;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDestItemGuid, destItemGuid));
        }
    }

    @Override
    public Difference getDifference() {
        if (difference != null && difference.eIsProxy()) {
            InternalEObject oldDifference = (InternalEObject) difference;
            difference = (Difference) eResolveProxy(oldDifference);
            if (difference != oldDifference) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldDifference, difference));
                }
            }
        }
        return difference;
    }

    public Difference basicGetDifference() {
        return difference;
    }

    @Override
    public void setDifference(Difference newDifference) {
        Difference oldDifference = difference;
        difference = newDifference;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDifference, difference));
        }
    }

    @Override
    public boolean isTransformationEditable() {
        return transformationEditable;
    }

    @Override
    public void setTransformationEditable(boolean newTransformationEditable) {
        boolean oldTransformationEditable = transformationEditable;
        transformationEditable = newTransformationEditable;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTransformationEditable, transformationEditable));
        }
    }

    @Override
    public boolean isStrategyEditable() {
        return strategyEditable;
    }

    @Override
    public void setStrategyEditable(boolean newStrategyEditable) {
        boolean oldStrategyEditable = strategyEditable;
        strategyEditable = newStrategyEditable;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldStrategyEditable, strategyEditable));
        }
    }

    @Override
    public String getPreviousSourceItemGuid() {
        return previousSourceItemGuid;
    }

    @Override
    public void setPreviousSourceItemGuid(String newPreviousSourceItemGuid) {
        String oldPreviousSourceItemGuid = previousSourceItemGuid;
        previousSourceItemGuid = newPreviousSourceItemGuid;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPreviousSourceItemGuid, previousSourceItemGuid));
        }
    }

    @Override
    public String getSourcePath() {
        return sourcePath;
    }

    @Override
    public void setSourcePath(String newSourcePath) {
        String oldSourcePath = sourcePath;
        sourcePath = newSourcePath;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSourcePath, sourcePath));
        }
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String newType) {
        String oldType = type;
        type = newType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldType, type));
        }
    }

    @Override
    public int getDefaultStrategy() {
        return defaultStrategy;
    }

    @Override
    public void setDefaultStrategy(int newDefaultStrategy) {
        int oldDefaultStrategy = defaultStrategy;
        defaultStrategy = newDefaultStrategy;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDefaultStrategy, defaultStrategy));
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldName, name));
        }
    }

    @Override
    public String getDestPath() {
        return destPath;
    }

    @Override
    public void setDestPath(String newDestPath) {
        String oldDestPath = destPath;
        destPath = newDestPath;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldDestPath, destPath));
        }
    }

    @Override
    public boolean isTransformationMandatory() {
        return transformationMandatory;
    }

    @Override
    public void setTransformationMandatory(boolean newTransformationMandatory) {
        boolean oldTransformationMandatory = transformationMandatory;
        transformationMandatory = newTransformationMandatory;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTransformationMandatory, transformationMandatory));
        }
    }

    @Override
    public MigrationProcess getPreProcess() {
        return preProcess;
    }

    public NotificationChain basicSetPreProcess(MigrationProcess newPreProcess, NotificationChain msgs) {
        MigrationProcess oldPreProcess = preProcess;
        preProcess = newPreProcess;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldPreProcess, newPreProcess);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setPreProcess(MigrationProcess newPreProcess) {
        if (newPreProcess != preProcess) {
            NotificationChain msgs = null;
            if (preProcess != null) {
                msgs = ((InternalEObject) preProcess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            }
            if (newPreProcess != null) {
                msgs = ((InternalEObject) newPreProcess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            }
            msgs = basicSetPreProcess(newPreProcess, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 16, newPreProcess, newPreProcess));
        }
    }

    @Override
    public MigrationProcess getPostProcess() {
        return postProcess;
    }

    public NotificationChain basicSetPostProcess(MigrationProcess newPostProcess, NotificationChain msgs) {
        MigrationProcess oldPostProcess = postProcess;
        postProcess = newPostProcess;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldPostProcess, newPostProcess);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setPostProcess(MigrationProcess newPostProcess) {
        if (newPostProcess != postProcess) {
            NotificationChain msgs = null;
            if (postProcess != null) {
                msgs = ((InternalEObject) postProcess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
            }
            if (newPostProcess != null) {
                msgs = ((InternalEObject) newPostProcess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
            }
            msgs = basicSetPostProcess(newPostProcess, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 15, newPostProcess, newPostProcess));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 2:
                return ((InternalEList<?>) getItems()).basicRemove(otherEnd, msgs);
            case 15:
                return basicSetPostProcess(null, msgs);
            case 16:
                return basicSetPreProcess(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getStrategy();
            case 1:
                return getTransformation();
            case 2:
                return getItems();
            case 3:
                return getSourceItemGuid();
            case 4:
                return getDestItemGuid();
            case 5:
                if (resolve) {
                    return getDifference();
                }
                return basicGetDifference();
            case 6:
                return isTransformationEditable();
            case 7:
                return isStrategyEditable();
            case 8:
                return getPreviousSourceItemGuid();
            case 9:
                return getSourcePath();
            case 10:
                return getType();
            case 11:
                return getDefaultStrategy();
            case 12:
                return getName();
            case 13:
                return getDestPath();
            case 14:
                return isTransformationMandatory();
            case 15:
                return getPostProcess();
            case 16:
                return getPreProcess();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setStrategy(((Integer) newValue).intValue());
                return;
            case 1:
                setTransformation((String) newValue);
                return;
            case 2:
                getItems().clear();
                getItems().addAll((Collection<? extends MigrationItem>) newValue);
                return;
            case 3:
                setSourceItemGuid((String) newValue);
                return;
            case 4:
                setDestItemGuid((String) newValue);
                return;
            case 5:
                setDifference((Difference) newValue);
                return;
            case 6:
                setTransformationEditable(((Boolean) newValue).booleanValue());
                return;
            case 7:
                setStrategyEditable(((Boolean) newValue).booleanValue());
                return;
            case 8:
                setPreviousSourceItemGuid((String) newValue);
                return;
            case 9:
                setSourcePath((String) newValue);
                return;
            case 10:
                setType((String) newValue);
                return;
            case 11:
                setDefaultStrategy(((Integer) newValue).intValue());
                return;
            case 12:
                setName((String) newValue);
                return;
            case 13:
                setDestPath((String) newValue);
                return;
            case 14:
                setTransformationMandatory(((Boolean) newValue).booleanValue());
                return;
            case 15:
                setPostProcess((MigrationProcess) newValue);
                return;
            case 16:
                setPreProcess((MigrationProcess) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setStrategy(STRATEGY_EDEFAULT);
                return;
            case 1:
                setTransformation(TRANSFORMATION_EDEFAULT);
                return;
            case 2:
                getItems().clear();
                return;
            case 3:
                setSourceItemGuid(SOURCE_ITEM_GUID_EDEFAULT);
                return;
            case 4:
                setDestItemGuid(DEST_ITEM_GUID_EDEFAULT);
                return;
            case 5:
                setDifference((Difference) null);
                return;
            case 6:
                setTransformationEditable(TRANSFORMATION_EDITABLE_EDEFAULT);
                return;
            case 7:
                setStrategyEditable(STRATEGY_EDITABLE_EDEFAULT);
                return;
            case 8:
                setPreviousSourceItemGuid(PREVIOUS_SOURCE_ITEM_GUID_EDEFAULT);
                return;
            case 9:
                setSourcePath(SOURCE_PATH_EDEFAULT);
                return;
            case 10:
                setType(TYPE_EDEFAULT);
                return;
            case 11:
                setDefaultStrategy(DEFAULT_STRATEGY_EDEFAULT);
                return;
            case 12:
                setName(NAME_EDEFAULT);
                return;
            case 13:
                setDestPath(DEST_PATH_EDEFAULT);
                return;
            case 14:
                setTransformationMandatory(TRANSFORMATION_MANDATORY_EDEFAULT);
                return;
            case 15:
                setPostProcess((MigrationProcess) null);
                return;
            case 16:
                setPreProcess((MigrationProcess) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return strategy != STRATEGY_EDEFAULT;
            case 1:
                return TRANSFORMATION_EDEFAULT == null ? transformation != null : !TRANSFORMATION_EDEFAULT.equals(transformation);
            case 2:
                return items != null && !items.isEmpty();
            case 3:
                return SOURCE_ITEM_GUID_EDEFAULT == null ? sourceItemGuid != null : !SOURCE_ITEM_GUID_EDEFAULT.equals(sourceItemGuid);
            case 4:
                return DEST_ITEM_GUID_EDEFAULT == null ? destItemGuid != null : !DEST_ITEM_GUID_EDEFAULT.equals(destItemGuid);
            case 5:
                return difference != null;
            case 6:
                return transformationEditable != TRANSFORMATION_EDITABLE_EDEFAULT;
            case 7:
                return strategyEditable != STRATEGY_EDITABLE_EDEFAULT;
            case 8:
                return PREVIOUS_SOURCE_ITEM_GUID_EDEFAULT == null ? previousSourceItemGuid != null : !PREVIOUS_SOURCE_ITEM_GUID_EDEFAULT.equals(previousSourceItemGuid);
            case 9:
                return SOURCE_PATH_EDEFAULT == null ? sourcePath != null : !SOURCE_PATH_EDEFAULT.equals(sourcePath);
            case 10:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
            case 11:
                return defaultStrategy != DEFAULT_STRATEGY_EDEFAULT;
            case 12:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 13:
                return DEST_PATH_EDEFAULT == null ? destPath != null : !DEST_PATH_EDEFAULT.equals(destPath);
            case 14:
                return transformationMandatory != TRANSFORMATION_MANDATORY_EDEFAULT;
            case 15:
                return postProcess != null;
            case 16:
                return preProcess != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (strategy: ");
        result.append(strategy);
        result.append(", transformation: ");
        result.append(transformation);
        result.append(", sourceItemGuid: ");
        result.append(sourceItemGuid);
        result.append(", destItemGuid: ");
        result.append(destItemGuid);
        result.append(", transformationEditable: ");
        result.append(transformationEditable);
        result.append(", strategyEditable: ");
        result.append(strategyEditable);
        result.append(", previousSourceItemGuid: ");
        result.append(previousSourceItemGuid);
        result.append(", sourcePath: ");
        result.append(sourcePath);
        result.append(", type: ");
        result.append(type);
        result.append(", defaultStrategy: ");
        result.append(defaultStrategy);
        result.append(", name: ");
        result.append(name);
        result.append(", destPath: ");
        result.append(destPath);
        result.append(", transformationMandatory: ");
        result.append(transformationMandatory);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean isChanged() {
        if (isMappingChanged()) {
            return true;
        }

        // Transformation is set
        if (transformation != null) {
            return true;
        }

        // Strategy is editable and differs from 1
        if (strategyEditable && (strategy != 1)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isMappingChanged() {
        // source guid is null and previous guid is not
        return (sourceItemGuid == null && previousSourceItemGuid != sourceItemGuid)
        // or source guid is not equal previous guid
                || (sourceItemGuid != null && !sourceItemGuid.equals(previousSourceItemGuid));
    }

    @Override
    public String getFullName() {
        String parentName = null;
        if (this.eContainer instanceof MigrationItem) {
            MigrationItem parentItem = (MigrationItem) this.eContainer;
            parentName = parentItem.getFullName();
        }

        if (parentName == null) {
            parentName = "";
        }

        if (this.getName() != null) {
            if (parentName.length() > 0) {
                parentName += ".";
            }
            parentName = parentName + this.getName();
        }

        return parentName;
    }

    @Override
    public Collection<MigrationProcess> getAllPostProcesses() {
        Collection<MigrationProcess> col = new ArrayList<>();

        if (getPostProcess() != null) {
            col.add(getPostProcess());
        }

        for (MigrationItem item : getItems()) {
            col.addAll(item.getAllPostProcesses());
        }

        return col;
    }

    @Override
    public Collection<MigrationProcess> getAllPreProcesses() {
        Collection<MigrationProcess> col = new ArrayList<>();

        if (getPreProcess() != null) {
            col.add(getPreProcess());
        }

        for (MigrationItem item : getItems()) {
            col.addAll(item.getAllPreProcesses());
        }

        return col;
    }

} // MigrationItemImpl
