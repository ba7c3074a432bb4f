package com.dratania.lsps.modeler.migration.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.ModelContainer;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationModuleImport;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.MigrationProcess;
import com.dratania.lsps.modeler.migration.MigrationProcessContext;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;
import com.dratania.lsps.modeler.monitoring.MonitoringAware;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * 
 * @see com.dratania.lsps.modeler.migration.MigrationPackage
 * @generated
 */
public class MigrationAdapterFactory extends AdapterFactoryImpl {

    /**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static MigrationPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public MigrationAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = MigrationPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. <!--
     * begin-user-doc --> This implementation returns <code>true</code> if the object is either the
     * model's package or is an instance object of the model. <!-- end-user-doc -->
     * 
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(final Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return (( EObject )object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    protected MigrationSwitch<Adapter> modelSwitch = new MigrationSwitch<Adapter>() {

        @Override
        public Adapter caseMigrationConfig(final MigrationConfig object) {
            return createMigrationConfigAdapter();
        }

        @Override
        public Adapter caseMigrationItem(final MigrationItem object) {
            return createMigrationItemAdapter();
        }

        @Override
        public Adapter caseMigrationResource(final MigrationResource object) {
            return createMigrationResourceAdapter();
        }

        @Override
        public Adapter caseMigrationSet(final MigrationSet object) {
            return createMigrationSetAdapter();
        }

        @Override
        public Adapter caseMigrationProcess(final MigrationProcess object) {
            return createMigrationProcessAdapter();
        }

        @Override
        public Adapter caseMigrationProcessContext(final MigrationProcessContext object) {
            return createMigrationProcessContextAdapter();
        }

        @Override
        public Adapter caseMigrationModule(final MigrationModule object) {
            return createMigrationModuleAdapter();
        }

        @Override
        public Adapter caseMigrationModuleImport(final MigrationModuleImport object) {
            return createMigrationModuleImportAdapter();
        }

        @Override
        public Adapter caseMetadataAware(final MetadataAware object) {
            return createMetadataAwareAdapter();
        }

        @Override
        public Adapter caseStatusAware(final StatusAware object) {
            return createStatusAwareAdapter();
        }

        @Override
        public Adapter caseNamedElement(final NamedElement object) {
            return createNamedElementAdapter();
        }

        @Override
        public Adapter caseDisablingAware(final DisablingAware object) {
            return createDisablingAwareAdapter();
        }

        @Override
        public Adapter caseModelContainer(final ModelContainer object) {
            return createModelContainerAdapter();
        }

        @Override
        public Adapter caseDiagramContainer(final DiagramContainer object) {
            return createDiagramContainerAdapter();
        }

        @Override
        public Adapter caseGobpmnBody(final GobpmnBody object) {
            return createGobpmnBodyAdapter();
        }

        @Override
        public Adapter caseVisibleElement(final VisibleElement object) {
            return createVisibleElementAdapter();
        }

        @Override
        public Adapter caseAssignmentAware(final AssignmentAware object) {
            return createAssignmentAwareAdapter();
        }

        @Override
        public Adapter caseMonitoringAware(final MonitoringAware object) {
            return createMonitoringAwareAdapter();
        }

        @Override
        public Adapter caseSearchableElement(final SearchableElement object) {
            return createSearchableElementAdapter();
        }

        @Override
        public Adapter caseProcessModel(final ProcessModel object) {
            return createProcessModelAdapter();
        }

        @Override
        public Adapter defaultCase(final EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> This default
     * implementation returns null. <!-- end-user-doc -->
     * 
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(final Notifier target) {
        return modelSwitch.doSwitch(( EObject )target);
    }

    /**
     * Creates a new adapter for an object of class '{@link MigrationConfig <em>Config</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.migration.MigrationConfig
     * @generated
     */
    public Adapter createMigrationConfigAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MigrationItem <em>Item</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.migration.MigrationItem
     * @generated
     */
    public Adapter createMigrationItemAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MigrationResource <em>Resource</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.migration.MigrationResource
     * @generated
     */
    public Adapter createMigrationResourceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MigrationSet <em>Set</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.migration.MigrationSet
     * @generated
     */
    public Adapter createMigrationSetAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MigrationProcess <em>Process</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.migration.MigrationProcess
     * @generated
     */
    public Adapter createMigrationProcessAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MigrationProcessContext <em>Process Context</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.migration.MigrationProcessContext
     * @generated
     */
    public Adapter createMigrationProcessContextAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MigrationModule <em>Module</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.migration.MigrationModule
     * @generated
     */
    public Adapter createMigrationModuleAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MigrationModuleImport <em>Module Import</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.migration.MigrationModuleImport
     * @generated
     */
    public Adapter createMigrationModuleImportAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MetadataAware <em>Metadata Aware</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.MetadataAware
     * @generated
     */
    public Adapter createMetadataAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link StatusAware <em>Status Aware</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.StatusAware
     * @generated
     */
    public Adapter createStatusAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link NamedElement <em>Named Element</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.NamedElement
     * @generated
     */
    public Adapter createNamedElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DisablingAware <em>Disabling Aware</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.DisablingAware
     * @generated
     */
    public Adapter createDisablingAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link VisibleElement <em>Visible Element</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.VisibleElement
     * @generated
     */
    public Adapter createVisibleElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link AssignmentAware <em>Assignment Aware</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.gbpmn.AssignmentAware
     * @generated
     */
    public Adapter createAssignmentAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MonitoringAware <em>Monitoring Aware</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.monitoring.MonitoringAware
     * @generated
     */
    public Adapter createMonitoringAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DiagramContainer <em>Diagram Container</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.diagram.DiagramContainer
     * @generated
     */
    public Adapter createDiagramContainerAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link GobpmnBody <em>Body</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.gbpmn.GobpmnBody
     * @generated
     */
    public Adapter createGobpmnBodyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ModelContainer <em>Model Container</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.gbpmn.ModelContainer
     * @generated
     */
    public Adapter createModelContainerAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SearchableElement <em>Searchable Element</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.SearchableElement
     * @generated
     */
    public Adapter createSearchableElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ProcessModel <em>Process Model</em>}'. <!--
     * begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.gbpmn.ProcessModel
     * @generated
     */
    public Adapter createProcessModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc --> This default
     * implementation returns null. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
