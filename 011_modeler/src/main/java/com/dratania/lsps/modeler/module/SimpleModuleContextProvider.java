package com.dratania.lsps.modeler.module;

import java.util.Collection;

/**
 * Wraps one fixed ModuleNamespaceContext: getContext returns it, getModule asks it for its module,
 * and getFreeTypes returns null.
 */
public class SimpleModuleContextProvider implements ModuleContextProvider {
    private final ModuleNamespaceContext context;

    public SimpleModuleContextProvider(ModuleNamespaceContext context) {
        this.context = context;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.ModuleContextProvider#getContext()
     */
    @Override
    public ModuleNamespaceContext getContext() {
        return context;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.ModuleContextProvider#getFreeTypes()
     */
    @Override
    public Collection<String> getFreeTypes() {
        // Null, not an empty collection; callers must check for it.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dratania.lsps.modeler.module.ModuleContextProvider#getModule()
     */
    @Override
    public IModule getModule() {
        return context.getModule();
    }
}
