package com.dratania.lsps.modeler.func.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.func.ModuleConstants;
import com.dratania.lsps.modeler.func.ModuleFunctions;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code>
 * method for each class of the model. <!-- end-user-doc -->
 *
 */
public class FuncAdapterFactory extends AdapterFactoryImpl {

    /**
     * The cached model package.
     *
     */
    protected static FuncPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     *
     */
    public FuncAdapterFactory() {
        // The package is cached in a static field shared by all instances, and it is set only by
        // the first constructor that finds it null.
        if (modelPackage == null) {
            modelPackage = FuncPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This
     * implementation returns <code>true</code> if the object is either the model's package or is an instance object of
     * the model. <!-- end-user-doc -->
     *
     * @return whether this factory is applicable for the type of the object.
     *
     */
    @Override
    public boolean isFactoryForType(Object object) {
        // The model package itself counts as a supported type, besides the objects whose class
        // belongs to it.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            // Only EObjects whose class belongs to this package are accepted; any other object
            // gives false.
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     *
     */
    protected FuncSwitch<Adapter> modelSwitch = new FuncSwitch<Adapter>() {
        @Override
        public Adapter caseFunctionDefinition(FunctionDefinition object) {
            // A subclass that overrides one of the create methods makes this case return non-null
            // and ends the switch; otherwise the walk goes on to the supertype cases.
            return createFunctionDefinitionAdapter();
        }

        @Override
        public Adapter caseModuleFunctions(ModuleFunctions object) {
            return createModuleFunctionsAdapter();
        }

        @Override
        public Adapter caseConstantDefinition(ConstantDefinition object) {
            return createConstantDefinitionAdapter();
        }

        @Override
        public Adapter caseModuleConstants(ModuleConstants object) {
            return createModuleConstantsAdapter();
        }

        @Override
        public Adapter caseMetadataAware(MetadataAware object) {
            return createMetadataAwareAdapter();
        }

        @Override
        public Adapter caseStatusAware(StatusAware object) {
            return createStatusAwareAdapter();
        }

        @Override
        public Adapter caseNamedElement(NamedElement object) {
            return createNamedElementAdapter();
        }

        @Override
        public Adapter caseVisibleElement(VisibleElement object) {
            return createVisibleElementAdapter();
        }

        @Override
        public Adapter caseSearchableElement(SearchableElement object) {
            return createSearchableElementAdapter();
        }

        @Override
        public Adapter caseDisablingAware(DisablingAware object) {
            return createDisablingAwareAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            // Reached when every more specific case gave null, and also for classes this switch
            // does not know.
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> This default implementation returns null.
     * <!-- end-user-doc -->
     *
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     *
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        // The cast assumes every target is an EObject; any other Notifier makes it throw
        // ClassCastException.
        return modelSwitch.doSwitch((EObject) target);
    }


    /**
     * Creates a new adapter for an object of class '{@link FunctionDefinition <em>Definition</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see FunctionDefinition
     */
    public Adapter createFunctionDefinitionAdapter() {
        // Returning null lets the switch go on to the supertype cases, so a subclass only has to
        // override the most general adapter it needs.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ModuleFunctions <em>Module Functions</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see ModuleFunctions
     */
    public Adapter createModuleFunctionsAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ConstantDefinition <em>Definition</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see ConstantDefinition
     */
    public Adapter createConstantDefinitionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link ModuleConstants <em>Module Constants</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see ModuleConstants
     */
    public Adapter createModuleConstantsAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link NamedElement <em>Named Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see NamedElement
     */
    public Adapter createNamedElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link VisibleElement <em>Visible Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see VisibleElement
     */
    public Adapter createVisibleElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SearchableElement <em>Searchable Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see SearchableElement
     */
    public Adapter createSearchableElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DisablingAware <em>Disabling Aware</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see DisablingAware
     */
    public Adapter createDisablingAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link MetadataAware <em>Metadata Aware</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see MetadataAware
     */
    public Adapter createMetadataAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link StatusAware <em>Status Aware</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     *
     * @see StatusAware
     */
    public Adapter createStatusAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     *
     */
    public Adapter createEObjectAdapter() {
        // Returning null here makes createAdapter return null for any object that no override
        // handles.
        return null;
    }

}
