package com.dratania.lsps.engine.dto;

import com.dratania.lsps.engine.LocalizationService;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Resource bundle of the localized strings of all modules for one locale. A key is the module hash
 * and the identifier of the string joined by {@link #SEPARATOR}; strings are read through the
 * localization service.
 */
public class LocalizationResourceBundle extends ResourceBundle {

    /** Separates the module hash from the identifier in a key. */
    public static final String SEPARATOR = "::";

    private final Locale locale;

    private final LocalizationService localizationService;

    public LocalizationResourceBundle(final Locale locale, final LocalizationService localizationService) {
        this.locale = locale;
        this.localizationService = localizationService;
    }

    /**
     * Returns null for a key that names no module or a missing string.
     */
    @Override
    protected Object handleGetObject(final String key) {
        // Only the first separator splits, so the identifier may contain it too: "ab12::x::y"
        // gives module "ab12" and identifier "x::y".
        final int idx = key.indexOf(SEPARATOR);
        // Returning null lets ResourceBundle try the parent and then throw
        // MissingResourceException.
        if (idx < 0) {
            return null;
        }
        return localizationService.getResourceString(key.substring(0, idx), new LocaleValue(locale),
                key.substring(idx + SEPARATOR.length()));
    }

    /**
     * The keys of all modules are not known in advance.
     */
    @Override
    public Enumeration<String> getKeys() {
        // So keySet and containsKey report no keys, while getString still finds strings by key.
        return Collections.emptyEnumeration();
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    /**
     * The localized strings of one module for one locale, as compiled from the module's
     * localization files.
     */
    public static class Bundle extends ResourceBundle {

        private final Map<String, String> strings;

        private final Locale locale;

        /**
         * @param parent the bundle asked for strings this one lacks, or null
         */
        public Bundle(final Map<String, String> strings, final Locale locale, final ResourceBundle parent) {
            // Copied, so later changes to the given map do not reach the bundle.
            this.strings = new HashMap<String, String>(strings);
            this.locale = locale;
            setParent(parent);
        }

        @Override
        protected Object handleGetObject(final String key) {
            return strings.get(key);
        }

        @Override
        public Enumeration<String> getKeys() {
            // keySet adds the keys of the parent chain to this bundle's own keys.
            return Collections.enumeration(keySet());
        }

        @Override
        protected java.util.Set<String> handleKeySet() {
            return strings.keySet();
        }

        @Override
        public Locale getLocale() {
            return locale;
        }
    }
}
