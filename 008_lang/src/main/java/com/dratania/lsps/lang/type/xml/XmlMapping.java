package com.dratania.lsps.lang.type.xml;

import java.io.Serializable;

/**
 * Base XML mapping metadata of a node.
 *
 */
public class XmlMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String xsdType;
    private final String nodeName;
    private final String xmlNamespace;
    private final boolean nillable;

    /**
     * Constructor for XmlMapping.
     *
     * @param xsdType is a name of XSDType as {@link #xsdType}
     * @param xmlNamespace is a value of the node XML namespace {@link #xmlNamespace}
     * @param nodeName is a value of the node name {@link #nodeName}
     * @param nillable is the node element element nillable
     */
    public XmlMapping(String xsdType, String xmlNamespace, String nodeName, boolean nillable) {
        // No argument is checked or normalized here, unlike in RootElementBinding, so a null
        // namespace stays null and differs from "".
        this.xsdType = xsdType;
        this.nodeName = nodeName;
        this.xmlNamespace = xmlNamespace;
        this.nillable = nillable;
    }

    public String getXsdType() {
        return xsdType;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getXmlNamespace() {
        return xmlNamespace;
    }

    public boolean isNillable() {
        return nillable;
    }

}
