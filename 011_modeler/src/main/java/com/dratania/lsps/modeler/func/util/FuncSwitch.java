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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch
 * doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual
 * class of the object and proceeding up the inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 */
public class FuncSwitch<T> extends Switch<T> {

    /**
     * The cached model package
     * 
     */
    protected static FuncPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * 
     */
    public FuncSwitch() {
        // Uses the same lazy static cache as the adapter factory; once set, it is not set again.
        if (modelPackage == null) {
            modelPackage = FuncPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * 
     * @parameter ePackage the package in question.
     * @return whether this is a switch for the given package.
     * 
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // Only objects whose class is in this package go through the numbered cases in doSwitch;
        // objects from other packages are handled by the base switch.
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * 
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        // The numbers match the classifier IDs of this package's classes: 0 function definition, 1
        // module functions, 2 constant definition, 3 module constants.
        switch (classifierID) {
            // function definition
            case 0: {
                // The cast relies on ID 0 always meaning a FunctionDefinition; if the IDs and the
                // cases fall out of step, it throws ClassCastException.
                FunctionDefinition functionDefinition = (FunctionDefinition) theEObject;
                T result = caseFunctionDefinition(functionDefinition);
                if (result == null) {
                    // The first non-null result wins, so the order of these cases sets which
                    // override takes precedence when a subclass overrides more than one.
                    result = caseNamedElement(functionDefinition);
                }
                if (result == null) {
                    result = caseVisibleElement(functionDefinition);
                }
                if (result == null) {
                    result = caseSearchableElement(functionDefinition);
                }
                if (result == null) {
                    result = caseDisablingAware(functionDefinition);
                }
                if (result == null) {
                    result = caseMetadataAware(functionDefinition);
                }
                if (result == null) {
                    result = caseStatusAware(functionDefinition);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // module functions
            case 1: {
                ModuleFunctions moduleFunctions = (ModuleFunctions) theEObject;
                T result = caseModuleFunctions(moduleFunctions);
                // Module containers have no supertypes here besides EObject, so null goes straight
                // to the default case.
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // constant definition
            case 2: {
                ConstantDefinition constantDefinition = (ConstantDefinition) theEObject;
                T result = caseConstantDefinition(constantDefinition);
                if (result == null) {
                    // The order differs from the function case: for a constant, the searchable
                    // case is tried before the visible case.
                    result = caseNamedElement(constantDefinition);
                }
                if (result == null) {
                    result = caseSearchableElement(constantDefinition);
                }
                if (result == null) {
                    result = caseVisibleElement(constantDefinition);
                }
                if (result == null) {
                    result = caseDisablingAware(constantDefinition);
                }
                if (result == null) {
                    result = caseMetadataAware(constantDefinition);
                }
                if (result == null) {
                    result = caseStatusAware(constantDefinition);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            // module constants
            case 3: {
                ModuleConstants moduleConstants = (ModuleConstants) theEObject;
                T result = caseModuleConstants(moduleConstants);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            default:
                // Any other ID, including one added to the package later, gets only the default
                // case.
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Definition</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Definition</em>'.
     * 
     */
    public T caseFunctionDefinition(FunctionDefinition object) {
        // A null return never stops the switch; only a non-null value ends the chain, so a
        // subclass overrides just the cases it handles.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Module Functions</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Module Functions</em>'.
     * 
     */
    public T caseModuleFunctions(ModuleFunctions object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Definition</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Definition</em>'.
     * 
     */
    public T caseConstantDefinition(ConstantDefinition object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Module Constants</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Module Constants</em>'.
     * 
     */
    public T caseModuleConstants(ModuleConstants object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Named Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Named Element</em>'.
     * 
     */
    public T caseNamedElement(NamedElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Visible Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Visible Element</em>'.
     * 
     */
    public T caseVisibleElement(VisibleElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Searchable Element</em>'.
     * 
     */
    public T caseSearchableElement(SearchableElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Disabling Aware</em>'.
     * 
     */
    public T caseDisablingAware(DisablingAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Metadata Aware</em>'.
     * 
     */
    public T caseMetadataAware(MetadataAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Status Aware</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Status Aware</em>'.
     * 
     */
    public T caseStatusAware(StatusAware object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * 
     */
    public T defaultCase(EObject object) {
        // This is the last fallback, so a null here is exactly what doSwitch returns.
        return null;
    }

}
