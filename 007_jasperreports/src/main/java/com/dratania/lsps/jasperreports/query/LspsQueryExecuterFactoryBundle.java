/*
 * Maps the LSPS query language name to its factory class and hands out one factory instance per
 * language for each bundle instance. getQueryExecuterFactory returns null for unknown languages;
 * otherwise it creates the factory by reflection on the first request and returns the cached
 * instance afterwards.
 */
package com.dratania.lsps.jasperreports.query;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.query.JRQueryExecuterFactoryBundle;
import net.sf.jasperreports.engine.query.QueryExecuterFactory;

/**
 * A bundle containing {@link LspsQueryExecuterFactory} to be loaded as extension
 * and used for acquiring {@link net.sf.jasperreports.engine.query.JRQueryExecuter}.
 */
public class LspsQueryExecuterFactoryBundle implements JRQueryExecuterFactoryBundle {
    /**
     * Shared by all bundle instances and filled once by the static block.
     */
    private static final Map<String, Class<? extends QueryExecuterFactory>> languageFactoryMap = new HashMap<>();
    /**
     * Per-instance cache; the registry holds a single bundle, so in practice one factory serves
     * every report.
     */
    private final Map<String, QueryExecuterFactory> cache = new HashMap<>();

    static {
        languageFactoryMap.put(LspsQueryExecuterFactory.QUERY_LANGUAGE, LspsQueryExecuterFactory.class);
    }

    @Override
    public String[] getLanguages() {
        return languageFactoryMap.keySet().toArray(new String[languageFactoryMap.size()]);
    }

    @Override
    public QueryExecuterFactory getQueryExecuterFactory(String language) throws JRException {
        final Class<? extends QueryExecuterFactory> clazz = languageFactoryMap.get(language);
        if (clazz == null) {
            // Null means this bundle offers no factory for that language.
            return null;
        }

        QueryExecuterFactory factory = cache.get(language);
        if (factory != null) {
            return factory;
        }

        try {
            // newInstance needs an accessible no-argument constructor, which
            // LspsQueryExecuterFactory has implicitly.
            factory = clazz.newInstance();
            cache.put(language, factory);

            return factory;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new JRException("The query executer factory instantiation for the language '"
                    + language + "' failed.", e);
        }
    }
}
