/*
 * Value-level error that prefixes its message with the name of the type being handled. Static
 * helpers build the message texts passed to the constructors, as checkNilElement does with
 * nillWithChildren and elementNotNillable.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.XMLUtil;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XMLValueException extends XMLProcessingException {

    private static final long serialVersionUID = 1L;

    /**
     * badValue cuts the value's text to this many characters with XMLUtil.trimToLengthElipsis.
     */
    private static final int TRIM_LENGTH = 64;

    private String typeName;

    XMLValueException(String message) {
        super(message);
    }

    XMLValueException(String message, Throwable cause) {
        super(message, cause);
    }

    XMLValueException(String message, String typeName) {
        super(message);
        this.typeName = typeName;
    }

    void setTypeName(String typeName) {
        // The first name set wins; later calls, such as those from ValueHandlerBase when
        // rethrowing, are ignored.
        if (this.typeName == null) {
            this.typeName = typeName;
        }
    }

    static String unsupportedKind(NodeXMLKind kind) {
        return "Value does not support node kind: '" + kind.toString() + "'";
    }

    static String unsupportedMapping(BaseXSDType mappedAs) {
        return "Value does not support mapping: '" + mappedAs.getFullName() + "'";
    }

    static String badValue(Object value, BaseXSDType mappedAs) {
        return "Value '" + XMLUtil.trimToLengthElipsis(value.toString(), TRIM_LENGTH) + "' is not a representation of: '" + mappedAs.getFullName() + "'";
    }

    static String elementNotNillable(Element element) {
        return "Element '" + XMLUtil.getNodeDesc(element) + "' cannot be nil because it is not nillable";
    }

    static String recordInconsistent(String typeName) {
        return "Inconsistent nillable record, field requires node content but value converted to no nodes";
    }

    static String nillWithChildren(Element element, Node offending) {
        return "Nil element '" + XMLUtil.getNodeDesc(element) + "' cannot contain character or element children, found: '" + XMLUtil.getNodeDesc(offending) + "'";
    }

    @Override
    public String getMessage() {
        // Without a name the prefix is "[unknown type?]: "; with one it is "[<name> type]: ".
        if (typeName == null) {
            return "[unknown type?]: " + super.getMessage();
        } else {
            return "[" + typeName + " type]: " + super.getMessage();
        }
    }

}
