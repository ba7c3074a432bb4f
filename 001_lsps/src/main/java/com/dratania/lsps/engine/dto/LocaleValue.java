/*
 * Carries a Locale as its language, country and variant strings so that JAXB, which reads the
 * fields directly, and Java serialization can move it; toLocale builds a new Locale from those
 * three parts.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Locale;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A locale as a serializable value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LocaleValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String language;

    private String country;

    private String variant;

    /* Used by JAXB */
    protected LocaleValue() {
    }

    public LocaleValue(final Locale locale) {
        this.language = locale.getLanguage();
        this.country = locale.getCountry();
        this.variant = locale.getVariant();
    }

    public Locale toLocale() {
        return new Locale(language, country, variant);
    }
}
