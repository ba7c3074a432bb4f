package com.dratania.lsps.xml.impl.ex;

import com.dratania.lsps.xml.impl.XMLUtil;

import org.w3c.dom.Node;

/**
 * A value cannot be written to XML as its mapping says, or XML content cannot be read as the
 * mapping of the expected type says.
 */
public class XMLProcessingException extends Exception {

    private static final long serialVersionUID = 1L;

    public XMLProcessingException(final String message) {
        super(message);
    }

    public XMLProcessingException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public XMLProcessingException(final Throwable cause) {
        super(cause);
    }

    /**
     * @return the message for a node found where other content was expected, such as
     * "Unexpected content 'element {urn:a}b', expected: end of record".
     */
    public static String unexpectedContent(final String what, final Node node, final String expected) {
        return "Unexpected " + what + " '" + XMLUtil.getNodeDesc(node) + "', expected: " + expected;
    }
}
