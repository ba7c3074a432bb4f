package com.dratania.lsps.modeler.migration.impl;

import com.dratania.lsps.modeler.migration.MigrationFactory;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;
import com.dratania.lsps.modeler.migration.MigrationUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Migration Set</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationSetImpl#getSourceObjectToMigrationItem <em>Source Object To Migration Item</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationSetImpl#getModules <em>Module</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.migration.impl.MigrationSetImpl#getResources <em>Resources</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class MigrationSetImpl extends EObjectImpl implements MigrationSet {

    /**
     * Map for fast access to MigrationItem for source EObject.
     * Key is a composite key containing sourcePath and source EObject GUID as 'sourcePath::sourceGuid'.
     */
    protected Map<String, MigrationItem> sourceObjectToMigrationItem;

    /**
     * The cached value of the '{@link #getModules() <em>Module</em>}' containment reference list.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @see #getModules()
     * @generated
     * @ordered
     */
    protected EList<MigrationModule> modules;
    /**
     * The cached value of the '{@link #getResources() <em>Resources</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getResources()
     * @generated
     * @ordered
     */
    protected EList<MigrationResource> resources;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected MigrationSetImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return MigrationPackage.Literals.MIGRATION_SET;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public Map<String, MigrationItem> getSourceObjectToMigrationItem() {
        if (sourceObjectToMigrationItem == null) {
            sourceObjectToMigrationItem = new HashMap<String, MigrationItem>();

            for (final MigrationModule module : getModules()) {
                for (final MigrationResource resource : module.getResources()) {
                    updateSourceMigrationItems(resource);
                }
            }
        }
        return sourceObjectToMigrationItem;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setSourceObjectToMigrationItem(final Map<String, MigrationItem> newSourceObjectToMigrationItem) {
        final Map<String, MigrationItem> oldSourceObjectToMigrationItem = sourceObjectToMigrationItem;
        sourceObjectToMigrationItem = newSourceObjectToMigrationItem;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, 1, 0,
                    oldSourceObjectToMigrationItem, sourceObjectToMigrationItem));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<MigrationModule> getModules() {
        if (modules == null) {
            modules = new EObjectContainmentEList<MigrationModule>(MigrationModule.class, this,
                    1);
        }
        return modules;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<MigrationResource> getResources() {
        if (resources == null) {
            resources = new EObjectContainmentEList<MigrationResource>(MigrationResource.class, this,
                    2);
        }
        return resources;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
        case 1:
            return (( InternalEList<?> )getModules()).basicRemove(otherEnd, msgs);
        case 2:
            return (( InternalEList<?> )getResources()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 0:
            return getSourceObjectToMigrationItem();
        case 1:
            return getModules();
        case 2:
            return getResources();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 0:
            setSourceObjectToMigrationItem(( Map<String, MigrationItem> )newValue);
            return;
        case 1:
            getModules().clear();
            getModules().addAll(( Collection<? extends MigrationModule> )newValue);
            return;
        case 2:
            getResources().clear();
            getResources().addAll(( Collection<? extends MigrationResource> )newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 0:
            setSourceObjectToMigrationItem(( Map<String, MigrationItem> )null);
            return;
        case 1:
            getModules().clear();
            return;
        case 2:
            getResources().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 0:
            return sourceObjectToMigrationItem != null;
        case 1:
            return modules != null && !modules.isEmpty();
        case 2:
            return resources != null && !resources.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (sourceObjectToMigrationItem: ");
        result.append(sourceObjectToMigrationItem);
        result.append(')');
        return result.toString();
    }

    @Override
    public MigrationResource getMigrationResourceForSourcePath(final String path) {

        for (final MigrationModule migrationModule : getModules()) {
            for (final MigrationResource migrationResource : migrationModule.getResources()) {
                if (path.equals(migrationResource.getSourcePath())) {
                    return migrationResource;
                }
            }
        }
        throw new IllegalStateException("No migration resource found for the " + path);
    }

    private boolean equalPaths(final String path1, final String path2) {
        final String[] partsOfPath1 = path1.split("//");
        final String[] partsOfPath2 = path2.split("//");
        return partsOfPath1.length >= 2 && partsOfPath2.length >= 2 && partsOfPath1[0].equals(partsOfPath2[0]) && partsOfPath1[partsOfPath1.length - 1].equals(partsOfPath2[partsOfPath2.length - 1]);
    }

    @Override
    public MigrationResource getMigrationResourceForDestPath(final String path) {
        for (final MigrationModule migrationModule : getModules()) {
            for (final MigrationResource migrationResource : migrationModule.getResources()) {
                if (migrationResource.getDestPath() != null && equalPaths(path, migrationResource.getDestPath())) {
                    return migrationResource;
                }
            }
        }
        throw new IllegalStateException("No migration resource found for the " + path);
    }

    @Override
    public MigrationItem getMigrationItemForSource(final String sourcePath, final EObject sourceObject) {
        final String sourceObjectId = sourceObject.eResource().getURIFragment(sourceObject);

        for (final MigrationModule migrationModule : getModules()) {
            for (final MigrationResource migrationResource : migrationModule.getResources()) {
                for (TreeIterator<EObject> iterator = migrationResource.eAllContents(); iterator.hasNext();) {
                    final EObject item = iterator.next();
                    if (item instanceof MigrationItem) {
                        final MigrationItem migrationItem = (MigrationItem) item;
                        if (migrationItem.getSourceItemGuid() != null && migrationItem.getSourceItemGuid().equals(sourceObjectId)) {
                            if (sourcePath.equals(MigrationUtils.getSourcePath(migrationItem))) {
                                   return migrationItem;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    @Override
    public MigrationItem getMigrationItemForDest(final String destPath, final EObject destObject) {
        String destObjectId = destObject.eResource().getURIFragment(destObject);
        MigrationResource migrationResource = getMigrationResourceForDestPath(destPath);
        for (TreeIterator<EObject> iterator = migrationResource.eAllContents(); iterator.hasNext();) {
            EObject item = iterator.next();
            if (item instanceof MigrationItem) {
                MigrationItem migrationItem = (MigrationItem) item;
                if (migrationItem.getDestItemGuid() != null && migrationItem.getDestItemGuid().equals(destObjectId)) {
                    return migrationItem;
                }
            }
        }
        return null;
    }

    @Override
    public MigrationItem getMigrationItemForSourceObject(final EObject sourceObject, final String sourcePath) {
        final String id = sourceObject.eResource().getURIFragment(sourceObject);
        return getSourceObjectToMigrationItem().get(sourcePath + "::" + id);
    }

    @Override
    public void updateSourceMigrationItems(final MigrationResource migrationResource) {
        for (TreeIterator<EObject> iterator = migrationResource.eAllContents(); iterator.hasNext();) {
            final EObject item = iterator.next();
            if (item instanceof MigrationItem) {
                final MigrationItem migrationItem = (MigrationItem) item;
                updateSourceMigrationItem(migrationItem);
            }
        }
    }

    @Override
    public void updateSourceMigrationItem(final MigrationItem migrationItem) {
        if (migrationItem.getSourceItemGuid() != null) {
            getSourceObjectToMigrationItem().put(MigrationUtils.getSourcePath(migrationItem) + "::" + migrationItem.getSourceItemGuid(), migrationItem);
        }
    }

    @Override
    public Collection<MigrationProcess> getAllPostProcesses() {
        final Collection<MigrationProcess> col = new ArrayList<MigrationProcess>();
        for (final MigrationModule migrationModule : getModules()) {
            if (migrationModule.getPostProcess() != null) {
                col.add(migrationModule.getPostProcess());
            }
            for (final MigrationResource resource : migrationModule.getResources()) {
                col.addAll(resource.getAllPostProcesses());
            }
        }
        return col;
    }

    @Override
    public Collection<MigrationProcess> getAllPreProcesses() {
        final Collection<MigrationProcess> col = new ArrayList<MigrationProcess>();
        for (final MigrationModule migrationModule : getModules()) {
            if (migrationModule.getPreProcess() != null) {
                col.add(migrationModule.getPreProcess());
            }
            for (final MigrationResource resource : migrationModule.getResources()) {
                col.addAll(resource.getAllPreProcesses());
            }
        }
        return col;
    }

    @Override
    public int getType() {
        if (eContainmentFeature() == MigrationPackage.Literals.MIGRATION_CONFIG__DATA_TYPE_MIGRATION_SET) {
            return 1;
        } else if (eContainmentFeature() == MigrationPackage.Literals.MIGRATION_CONFIG__VARIABLE_MIGRATION_SET) {
            return 2;
        } else if (eContainmentFeature() == MigrationPackage.Literals.MIGRATION_CONFIG__PROCESS_MIGRATION_SET) {
            return 0;
        }

        return -1;
    }

    @Override
    public MigrationModule findOrCreateModule(final String moduleName) {
        for (final MigrationModule migModule : getModules()) {
            if (migModule.getModuleName().equals(moduleName)) {
                return migModule;
            }
        }

        final MigrationModule migModule = MigrationFactory.eINSTANCE.createMigrationModule();
        migModule.setModuleName(moduleName);
        getModules().add(migModule);

        return migModule;
    }

} // MigrationSetImpl
