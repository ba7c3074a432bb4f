/*
 * Builds EMF adapters for objects of the hints model by passing each target through a HintsSwitch
 * whose case methods call the matching create methods. Every create method here returns null, so a
 * subclass supplies adapters by overriding only the ones it needs. A null from a narrower case
 * lets the switch fall through to the next broader case and finally to createEObjectAdapter.
 */
package com.dratania.lsps.modeler.hints.util;

import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.hints.Hint;
import com.dratania.lsps.modeler.hints.HintOption;
import com.dratania.lsps.modeler.hints.Hints;
import com.dratania.lsps.modeler.hints.HintsPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class HintsAdapterFactory extends AdapterFactoryImpl {

    /**
     * Static, so all instances share it; the first constructor call sets it to the package
     * singleton, and isFactoryForType compares against it by identity.
     */
    protected static HintsPackage modelPackage;

    public HintsAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = HintsPackage.eINSTANCE;
        }
    }

    /**
     * True for the package object itself or for any EObject whose class belongs to that package;
     * any other object, null included, gives false.
     */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * Each case forwards to its create method. For a Hint the switch tries caseHint, then the
     * NamedElement, SearchableElement, MetadataAware and StatusAware cases, then defaultCase, and
     * stops at the first non-null adapter.
     */
    protected HintsSwitch<Adapter> modelSwitch = new HintsSwitch<Adapter>() {
        @Override
        public Adapter caseHint(Hint object) {
            return createHintAdapter();
        }

        @Override
        public Adapter caseHintOption(HintOption object) {
            return createHintOptionAdapter();
        }

        @Override
        public Adapter caseHints(Hints object) {
            return createHintsAdapter();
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
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * The target must be an EObject, because the cast throws ClassCastException for any other
     * Notifier.
     */
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject) target);
    }

    public Adapter createHintAdapter() {
        return null;
    }

    public Adapter createHintOptionAdapter() {
        return null;
    }

    public Adapter createHintsAdapter() {
        return null;
    }


    public Adapter createMetadataAwareAdapter() {
        return null;
    }


    public Adapter createStatusAwareAdapter() {
        return null;
    }


    public Adapter createNamedElementAdapter() {
        return null;
    }


    public Adapter createSearchableElementAdapter() {
        return null;
    }

    public Adapter createEObjectAdapter() {
        return null;
    }
}
