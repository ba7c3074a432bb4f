/*
 * Adapts an ElementContextProvider to NamespaceContextProvider by binding one model object and one
 * feature. Every call forwards that stored pair to the provider.
 */
package com.dratania.lsps.modeler.module;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ContextProviderAdapter implements NamespaceContextProvider {
	private final ElementContextProvider elementContextProvider;
	private final EObject object;
	private final EStructuralFeature feature;

	public ContextProviderAdapter(ElementContextProvider elementContextProvider) {
		// Binds a null object and a null feature; how those nulls are handled is up to the
		// provider.
		this(elementContextProvider, null, null);
	}

	public ContextProviderAdapter(ElementContextProvider elementContextProvider, EObject object, EStructuralFeature feature) {
		this.elementContextProvider = elementContextProvider;
		this.object = object;
		this.feature = feature;
	}

	@Override
	public NamespaceContext getContext() {
		// Nothing is cached, so each call asks the provider again and reflects its current answer.
		return elementContextProvider.getNamespaceContext(object, feature);
	}
	
	@Override
	public Collection<String> getFreeTypes() {
		return elementContextProvider.getFreeTypes(object, feature);
	}

	@Override
	public IModule getModule() {
		return elementContextProvider.getModule(object, feature);
	}
}
