/*
 * Dispatches on the type of a vars model object: doSwitch picks a branch by classifier ID, calls
 * the most specific case method, then the supertype cases in a fixed order until one returns
 * non-null, and finally defaultCase. Every case method here returns null, so a subclass overrides
 * just the ones it needs. VarsAdapterFactory uses a subclass of it to pick adapters.
 */
package com.dratania.lsps.modeler.vars.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsPackage;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class VarsSwitch<T> extends Switch<T> {

    /**
     * Static and shared by all instances; the first constructor call sets it to the vars package.
     */
    protected static VarsPackage modelPackage;

    public VarsSwitch() {
        if (modelPackage == null) {
            modelPackage = VarsPackage.eINSTANCE;
        }
    }

    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // The EMF Switch base calls doSwitch with a classifier ID only for classes whose package
        // passes this test; for other classes it walks their supertypes instead.
        return ePackage == modelPackage;
    }

    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            // Classifier 0 is ContextVariable; its cases run in the order ContextVariable,
            // NamedElement, VisibleElement, SearchableElement, DisablingAware, MetadataAware,
            // StatusAware, then default. A subclass overriding both caseNamedElement and
            // caseMetadataAware gets the NamedElement result, because that case comes first.
            case 0: {
                ContextVariable contextVariable = (ContextVariable)theEObject;
                T result = caseContextVariable(contextVariable);
                if (result == null) {
                    result = caseNamedElement(contextVariable);
                }
                if (result == null) {
                    result = caseVisibleElement(contextVariable);
                }
                if (result == null) {
                    result = caseSearchableElement(contextVariable);
                }
                if (result == null) {
                    result = caseDisablingAware(contextVariable);
                }
                if (result == null) {
                    result = caseMetadataAware(contextVariable);
                }
                if (result == null) {
                    result = caseStatusAware(contextVariable);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case 1: {
                // ModuleVariables has no supertype cases here, so a null result goes straight to
                // defaultCase.
                ModuleVariables moduleVariables = (ModuleVariables)theEObject;
                T result = caseModuleVariables(moduleVariables);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            default:
                // Any other classifier ID is handled only by defaultCase.
                return defaultCase(theEObject);
        }
    }

    public T caseContextVariable(ContextVariable object) {
        return null;
    }

    public T caseModuleVariables(ModuleVariables object) {
        return null;
    }

    public T caseNamedElement(NamedElement object) {
        return null;
    }

    public T caseVisibleElement(VisibleElement object) {
        return null;
    }

    public T caseSearchableElement(SearchableElement object) {
        return null;
    }

    public T caseDisablingAware(DisablingAware object) {
        return null;
    }

    public T caseMetadataAware(MetadataAware object) {
        return null;
    }

    public T caseStatusAware(StatusAware object) {
        return null;
    }

    @Override
    public T defaultCase(EObject object) {
        return null;
    }
}
