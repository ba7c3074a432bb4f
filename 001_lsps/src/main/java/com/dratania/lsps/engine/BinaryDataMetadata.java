/*
 * Pairs a name with a string value for binary data. JAXB binds the fields directly, and only the
 * constructors set them, so an instance does not change once built.
 */
package com.dratania.lsps.engine;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A name and value stored with binary data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BinaryDataMetadata implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String value;

    /* Used by JAXB */
    protected BinaryDataMetadata() {
    }

    public BinaryDataMetadata(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
