/*
 * Supplies the JasperReports extensions framework with a registry that holds one query executer
 * bundle, which makes the LSPS query language available to reports. The registry is built once,
 * when the class loads, and the same instance is returned on every successful call.
 */
package com.dratania.lsps.jasperreports.query;

import java.util.Arrays;

import net.sf.jasperreports.engine.JRPropertiesMap;
import net.sf.jasperreports.engine.query.JRQueryExecuterFactoryBundle;
import net.sf.jasperreports.extensions.ExtensionsRegistry;
import net.sf.jasperreports.extensions.ExtensionsRegistryFactory;
import net.sf.jasperreports.extensions.ListExtensionRegistry;

/**
 * A factory creating a {@link ExtensionsRegistry}.
 */
public class LspsExtensionRegistryFactory implements ExtensionsRegistryFactory {
    private static final String REGISTRY_ID = "lsps";
    /**
     * A single list-based registry that offers only the JRQueryExecuterFactoryBundle extension
     * type, backed by one LSPS bundle instance.
     */
    private static final ExtensionsRegistry registry = new ListExtensionRegistry(
            JRQueryExecuterFactoryBundle.class,
            Arrays.asList(new LspsQueryExecuterFactoryBundle())
    );

    @Override
    public ExtensionsRegistry createRegistry(String registryId, JRPropertiesMap properties) {
        // Only the id "lsps" is served; any other id, null included, throws instead of returning
        // an empty registry.
        if (!REGISTRY_ID.equals(registryId)) {
            throw new IllegalArgumentException("Unsupported registry '" + registryId + "'.");
        }

        return registry;
    }
}
