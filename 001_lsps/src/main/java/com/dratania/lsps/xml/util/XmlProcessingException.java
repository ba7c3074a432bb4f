package com.dratania.lsps.xml.util;

/**
 * A value cannot be written to XML or read from it.
 */
public class XmlProcessingException extends Exception {

    private static final long serialVersionUID = 1L;

    public XmlProcessingException(final String message) {
        super(message);
    }

    public XmlProcessingException(final String message, final Exception cause) {
        super(message, cause);
    }
}
