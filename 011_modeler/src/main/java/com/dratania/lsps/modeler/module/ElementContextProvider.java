/*
 * Supplies, for a model object and one of its features, the namespace context, the free type names
 * and the owning module that belong to that pair.
 */
package com.dratania.lsps.modeler.module;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public interface ElementContextProvider {
	NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature);
	Collection<String> getFreeTypes(EObject object, EStructuralFeature feature);
	IModule getModule(EObject object, EStructuralFeature feature);
}
