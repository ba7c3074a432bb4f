package com.dratania.lsps.modeler.module;

import java.util.Collection;

/**
 * {@link NamespaceContextProvider} implementation that simply returns {@link NamespaceContext}
 * passed to constructor.
 */
public class SimpleNamespaceContextProvider implements NamespaceContextProvider {

    private final NamespaceContext context;

    public SimpleNamespaceContextProvider(NamespaceContext context) {
        this.context = context;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.NamespaceContextProvider#getContext()
     */
    @Override
    public NamespaceContext getContext() {
        return context;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.NamespaceContextProvider#getFreeTypes()
     */
    @Override
    public Collection<String> getFreeTypes() {
        // Returns null rather than an empty collection.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.NamespaceContextProvider#getModule()
     */
    @Override
    public IModule getModule() {
        // The module is taken from the top of the context chain, not from this context itself.
        return context.getTop().getModule();
    }
}
