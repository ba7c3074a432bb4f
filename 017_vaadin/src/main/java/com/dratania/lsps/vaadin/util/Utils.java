package com.dratania.lsps.vaadin.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Texts of the renderer's own controls (filter popups, grouping and dashboard buttons), read from
 * the messages bundle beside this class.
 */
public class Utils {

    private static final String BUNDLE = "com.dratania.lsps.vaadin.util.messages";

    /**
     * Only static methods; the class is not instantiated.
     */
    private Utils() {
    }

    /**
     * A component that is not attached yet has no locale; the default locale is used then.
     */
    public static String getLocalizedString(final Locale locale, final String key) {
        // getString throws MissingResourceException when the key is in no bundle found for the
        // locale.
        return ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale).getString(key);
    }
}
