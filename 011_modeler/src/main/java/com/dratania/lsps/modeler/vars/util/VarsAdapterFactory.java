/*
 * Adapter factory for the vars model: createAdapter sends the target through a VarsSwitch whose
 * case methods each call a matching createXAdapter hook. Every hook returns null here, and a null
 * from one case makes the switch go on to the next supertype case, ending at createEObjectAdapter.
 * A subclass overrides only the hooks it needs; the first non-null hook in the switch's order
 * wins.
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class VarsAdapterFactory extends AdapterFactoryImpl {

    /**
     * Static and shared by all instances; the first constructor call sets it to the vars package.
     */
    protected static VarsPackage modelPackage;

    public VarsAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = VarsPackage.eINSTANCE;
        }
    }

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
     * Each case returns its hook's result; returning null lets VarsSwitch try the next, more
     * general case for the same object.
     */
    protected VarsSwitch<Adapter> modelSwitch = new VarsSwitch<Adapter>() {

        @Override
        public Adapter caseContextVariable(ContextVariable object) {
            return createContextVariableAdapter();
        }

        @Override
        public Adapter caseModuleVariables(ModuleVariables object) {
            return createModuleVariablesAdapter();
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
            return createEObjectAdapter();
        }
    };

    @Override
    public Adapter createAdapter(Notifier target) {
        // The target must be an EObject, since it is cast before dispatch.
        return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Returns null so a ContextVariable falls through to its supertype hooks, starting with
     * createNamedElementAdapter.
     */
    public Adapter createContextVariableAdapter() {
        return null;
    }

    public Adapter createModuleVariablesAdapter() {
        return null;
    }

    public Adapter createNamedElementAdapter() {
        return null;
    }

    public Adapter createVisibleElementAdapter() {
        return null;
    }

    public Adapter createSearchableElementAdapter() {
        return null;
    }

    public Adapter createDisablingAwareAdapter() {
        return null;
    }

    public Adapter createMetadataAwareAdapter() {
        return null;
    }

    public Adapter createStatusAwareAdapter() {
        return null;
    }

    /**
     * Last resort reached through defaultCase for any object no earlier hook handled.
     */
    public Adapter createEObjectAdapter() {
        return null;
    }
}
