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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.loc.LocPackage
 * @generated
 */
public class LocSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static LocPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public LocSwitch() {
        if (modelPackage == null) {
            modelPackage = LocPackage.eINSTANCE;
        }
    }
    /**
     * Checks whether this is a switch for the given package.
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case LocPackage.LOC_IDENTIFIER: {
                LocIdentifier locIdentifier = (LocIdentifier)theEObject;
                T result = caseLocIdentifier(locIdentifier);
                if (result == null) result = caseNamedElement(locIdentifier);
                if (result == null) result = caseSearchableElement(locIdentifier);
                if (result == null) result = caseDisablingAware(locIdentifier);
                if (result == null) result = caseVisibleElement(locIdentifier);
                if (result == null) result = caseMetadataAware(locIdentifier);
                if (result == null) result = caseStatusAware(locIdentifier);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case LocPackage.LOC_BUNDLE: {
                LocBundle locBundle = (LocBundle)theEObject;
                T result = caseLocBundle(locBundle);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case LocPackage.LOC_TRANSLATION: {
                LocTranslation locTranslation = (LocTranslation)theEObject;
                T result = caseLocTranslation(locTranslation);
                if (result == null) result = caseSearchableElement(locTranslation);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.loc.LocIdentifier <em>Identifier</em>}'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Identifier</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLocIdentifier(LocIdentifier object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.loc.LocBundle <em>Bundle</em>}'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Bundle</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLocBundle(LocBundle object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.loc.LocTranslation <em>Translation</em>}'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Translation</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLocTranslation(LocTranslation object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMetadataAware(MetadataAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Status Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseStatusAware(StatusAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseNamedElement(NamedElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSearchableElement(SearchableElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDisablingAware(DisablingAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link com.dratania.lsps.modeler.common.VisibleElement <em>Visible Element</em>}'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Visible Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseVisibleElement(VisibleElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

}
