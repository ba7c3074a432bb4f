package com.dratania.lsps.modeler.loc.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocIdentifier;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.loc.LocTranslation;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.loc.LocPackage
 * @generated
 */
public class LocAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static LocPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public LocAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = LocPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc --> This implementation returns <code>true</code> if
     * the object is either the model's package or is an instance object of the
     * model. <!-- end-user-doc -->
     * 
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected LocSwitch<Adapter> modelSwitch = new LocSwitch<Adapter>() {
        @Override
        public Adapter caseLocIdentifier(LocIdentifier object) {
            return createLocIdentifierAdapter();
        }

        @Override
        public Adapter caseLocBundle(LocBundle object) {
            return createLocBundleAdapter();
        }

        @Override
        public Adapter caseLocTranslation(LocTranslation object) {
            return createLocTranslationAdapter();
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
        public Adapter caseSearchableElement(SearchableElement object) {
            return createSearchableElementAdapter();
        }

        @Override
        public Adapter caseDisablingAware(DisablingAware object) {
            return createDisablingAwareAdapter();
        }

        @Override
        public Adapter caseVisibleElement(VisibleElement object) {
            return createVisibleElementAdapter();
        }

        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     * <!-- begin-user-doc
     * --> This default implementation returns null.
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.loc.LocIdentifier <em>Identifier</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.loc.LocIdentifier
     * @generated
     */
    public Adapter createLocIdentifierAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.loc.LocBundle <em>Bundle</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.loc.LocBundle
     * @generated
     */
    public Adapter createLocBundleAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.loc.LocTranslation <em>Translation</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.loc.LocTranslation
     * @generated
     */
    public Adapter createLocTranslationAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.MetadataAware
     * @generated
     */
    public Adapter createMetadataAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.StatusAware
     * @generated
     */
    public Adapter createStatusAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.NamedElement
     * @generated
     */
    public Adapter createNamedElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.SearchableElement
     * @generated
     */
    public Adapter createSearchableElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.DisablingAware
     * @generated
     */
    public Adapter createDisablingAwareAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.VisibleElement <em>Visible Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see com.dratania.lsps.modeler.common.VisibleElement
     * @generated
     */
    public Adapter createVisibleElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
