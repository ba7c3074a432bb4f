package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.module.NamespaceContext;

import org.eclipse.emf.ecore.EObject;

/**
 * {@link ContextCreator} used for performing simple parsing of type annotations, etc;
 * all references to the objects are simple references
 */
public class SimpleContextCreator extends AbstractContextCreator {

    private final NamespaceContext parentContext;

    public SimpleContextCreator(NamespaceContext parentContext) {
        this.parentContext = parentContext;
    }

    /**
     * Objects with a container resolve their context as usual; a null object or a root object
     * falls back to the context given at construction.
     */
    @Override
    protected NamespaceContext getEnclosingContext(EObject object) {
        if (object != null && object.eContainer() != null) {
            return super.getEnclosingContext(object);
        } else {
            return parentContext;
        }
    }

}
