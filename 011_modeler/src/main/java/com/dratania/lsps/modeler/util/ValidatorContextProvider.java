/*
 * Looks up the namespace context for a model object and feature, under a context key built from
 * the interface's class name.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.modeler.module.NamespaceContext;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface ValidatorContextProvider {

    public static final String CONTEXT_KEY = ValidatorContextProvider.class.getName();

    NamespaceContext getNamespaceContext(EObject eObject, EStructuralFeature eFeature);
    
}
