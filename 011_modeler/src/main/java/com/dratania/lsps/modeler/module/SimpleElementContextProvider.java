package com.dratania.lsps.modeler.module;

import com.dratania.lsps.modeler.util.SimpleContextCreator;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Serves element-level namespace requests from one NamespaceContextProvider. The context for an
 * element and feature comes from a SimpleContextCreator built on the provider's current context.
 * The module comes straight from the provider whatever element is asked about, and free types are
 * always null.
 */
public class SimpleElementContextProvider implements ElementContextProvider {

    private final NamespaceContextProvider moduleProvider;

    public SimpleElementContextProvider(NamespaceContextProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.ElementContextProvider#getNamespaceContext(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature)
     */
    @Override
    public NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature) {
        // The provider's context is fetched and a new creator is built on every call, so nothing
        // is cached between calls.
        NamespaceContext mainContext = moduleProvider.getContext();
        SimpleContextCreator creator = new SimpleContextCreator(mainContext);
        return creator.getNamespaceContext(object, feature);
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.ElementContextProvider#getFreeTypes(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature)
     */
    @Override
    public Collection<String> getFreeTypes(EObject object, EStructuralFeature feature) {
        // Null rather than an empty collection, so callers must check for it.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.ElementContextProvider#getModule(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature)
     */
    @Override
    public IModule getModule(EObject object, EStructuralFeature feature) {
        return moduleProvider.getModule();
    }
}
