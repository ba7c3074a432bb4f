/*
 * Copies every key and string of a ResourceBundle, together with its locale, into a plain map that
 * can be serialised.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A serializable copy of the localized strings of a module for one locale.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleResourceBundle implements Serializable {

    private static final long serialVersionUID = 1L;

    private LocaleValue locale;

    private HashMap<String, String> strings = new HashMap<String, String>();

    /* Used by JAXB */
    protected ModuleResourceBundle() {
    }

    public ModuleResourceBundle(final ResourceBundle bundle) {
        this.locale = new LocaleValue(bundle.getLocale());
        // ResourceBundle.keySet includes keys inherited from parent bundles, and getString throws
        // ClassCastException for any value that is not a String.
        for (final String key : bundle.keySet()) {
            strings.put(key, bundle.getString(key));
        }
    }

    public LocaleValue getLocale() {
        return locale;
    }

    /**
     * Returns the internal map itself, so changes made through it alter this bundle.
     */
    public Map<String, String> getStrings() {
        return strings;
    }

}
