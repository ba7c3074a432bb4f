/*
 * Supplies JasperReports with an extensions registry that holds a single chart theme bundle, in
 * which the LSPS theme is the only entry.
 */
package com.dratania.lsps.jasperreports.theme;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.charts.ChartTheme;
import net.sf.jasperreports.chartthemes.ChartThemeMapBundle;
import net.sf.jasperreports.chartthemes.simple.ChartThemeBundlesExtensionsRegistry;
import net.sf.jasperreports.engine.JRPropertiesMap;
import net.sf.jasperreports.extensions.ExtensionsRegistry;
import net.sf.jasperreports.extensions.ExtensionsRegistryFactory;

public class ThemeExtensionsRegistryFactory implements ExtensionsRegistryFactory {
    @Override
    public ExtensionsRegistry createRegistry(String registryId, JRPropertiesMap properties) {
        ChartThemeMapBundle themeBundle = new ChartThemeMapBundle();
        Map<String, ChartTheme> themes = new HashMap<>();
        // The map key is the name the theme is registered under, and each created registry gets
        // its own theme instance.
        themes.put("LspsTheme", new LspsChartTheme());
        themeBundle.setThemes(themes);

        return new ChartThemeBundlesExtensionsRegistry(themeBundle);
    }
}
