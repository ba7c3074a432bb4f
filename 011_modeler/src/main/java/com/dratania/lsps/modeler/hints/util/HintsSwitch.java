/*
 * Sends an EObject of the hints model to a typed case method picked by its classifier ID and
 * returns the first non-null result. Every case method here returns null, so a subclass overrides
 * only the cases it handles. The remaining cases fall through to broader cases and then to
 * defaultCase.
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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class HintsSwitch<T> extends Switch<T> {

    /**
     * Static and set lazily by the constructor to the package singleton; isSwitchFor compares
     * against it by identity.
     */
    protected static HintsPackage modelPackage;

    public HintsSwitch() {
        if (modelPackage == null) {
            modelPackage = HintsPackage.eINSTANCE;
        }
    }

    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        return ePackage == modelPackage;
    }

    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0:
            {
                Hint hint = (Hint) theEObject;
                T result = caseHint(hint);
                // Hint is passed to the NamedElement, SearchableElement, MetadataAware and
                // StatusAware cases, so it is a subtype of each; this order decides which override
                // wins when several of them return non-null.
                if (result == null) result = caseNamedElement(hint);
                if (result == null) result = caseSearchableElement(hint);

                if (result == null) result = caseMetadataAware(hint);

                if (result == null) result = caseStatusAware(hint);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1:
            {
                HintOption hintOption = (HintOption) theEObject;
                T result = caseHintOption(hintOption);
                // HintOption has no broader case here, so an unhandled option goes straight to
                // defaultCase.
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2:
            {
                Hints hints = (Hints) theEObject;
                T result = caseHints(hints);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default:
                // Any other ID skips all typed cases.
                return defaultCase(theEObject);
        }
    }

    public T caseHint(Hint object) {
        return null;
    }

    public T caseHintOption(HintOption object) {
        return null;
    }

    public T caseHints(Hints object) {
        return null;
    }

    public T caseMetadataAware(MetadataAware object) {
        return null;
    }

    public T caseStatusAware(StatusAware object) {
        return null;
    }

    public T caseNamedElement(NamedElement object) {
        return null;
    }

    public T caseSearchableElement(SearchableElement object) {
        return null;
    }

    public T defaultCase(EObject object) {
        return null;
    }

}
