/*
 * Hibernate interceptor that hands entity instantiation to shared record plugins found through the
 * component service. The plugin list is fetched once in the constructor. instantiate asks the
 * plugins in iteration order, and the first one whose supported entity names contain the entity
 * supplies a proxy. getEntityName lets external record entities report their own entity name.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ComponentService;
import com.dratania.lsps.model.sharedrecord.ExternalRecordEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.hibernate.EmptyInterceptor;
import org.hibernate.EntityMode;

public class DelegatingSharedRecordInterceptor extends EmptyInterceptor {

    private static final long serialVersionUID = 1L;

    /**
     * Fixed at construction, so components registered later are not seen. It is empty when no
     * component service is given, and instantiate then always returns null.
     */
    private final Collection<SharedRecordPlugin> plugins;

    /**
     * Constructs the plugin delegating Hibernate interceptor. Finds all registered
     * SharedRecordPlugin components.
     *
     * @param componentService component service, or null for no plugins
     */
    public DelegatingSharedRecordInterceptor(final ComponentService componentService) {
        List<SharedRecordPlugin> plugins;
        if (componentService != null) {
            plugins = componentService.getComponents(SharedRecordPlugin.class);
        } else {
            plugins = Collections.emptyList();
        }
        this.plugins = plugins;
    }

    @Override
    public final Object instantiate(final String entityName, final EntityMode entityMode, final Serializable id) {
        for (final SharedRecordPlugin plugin : plugins) {
            if (plugin.getSupportedEntityNames().contains(entityName)) {
                return plugin.getEntityProxy(entityName, id);
            }
        }
        // When no plugin claims the entity, returning null leaves instantiation to Hibernate's
        // default.
        return null;
    }

    /**
     * Returns the collection of SharedRecordPlugin implementations.
     * @return the registered plugins
     */
    public Collection<SharedRecordPlugin> getPlugins() {
        return plugins;
    }

    @Override
    public String getEntityName(final Object object) {
        if (object instanceof ExternalRecordEntity) {
            return ((ExternalRecordEntity) object).getEntityName();
        }
        // Objects that are not external record entities fall back to the EmptyInterceptor
        // behaviour.
        return super.getEntityName(object);
    }

}
