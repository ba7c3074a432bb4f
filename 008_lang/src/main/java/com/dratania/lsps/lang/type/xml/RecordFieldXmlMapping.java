package com.dratania.lsps.lang.type.xml;

/**
 * Mapping of the singular record type field to the XML node.
 *
 */
public class RecordFieldXmlMapping extends XmlMapping {
    private static final long serialVersionUID = 1L;

    /**
     * These flags are stored as given; the constructor does not check that combinations like
     * attribute together with simpleContent are consistent.
     */
    private final boolean attribute;
    private final boolean optional;
    private final boolean simpleContent;
    private final boolean xmlTransient;

    /**
     * Constructor.
     *
     * @param xsdType name of the XSD type that is used to map this record field type
     * @param xmlNamespace namespace of the xml node or attribute
     * @param nodeName name of the xml node or attribute
     * @param nillable true if record field can have missing value, record field value corresponds to the
     * xml element with nillable attribute set to 1 (@see {@link XmlMapping})
     * @param attribute true if record field is represented by xml attribute
     * @param optional true if xml node corresponding to the record field is optional, false if it is mandatory
     * @param simpleContent true if record field is represented by the element text content
     * @param xmlTransient true if no xml element/attribute or even text node is created for this record field
     */
    public RecordFieldXmlMapping(String xsdType, String xmlNamespace, String nodeName, boolean nillable,
            boolean attribute, boolean optional, boolean simpleContent, boolean xmlTransient) {
        super(xsdType, xmlNamespace, nodeName, nillable);
        this.attribute = attribute;
        this.optional = optional;
        this.simpleContent = simpleContent;
        // When xmlTransient is set, callers are expected to ignore the other placement flags,
        // since the field produces no XML at all.
        this.xmlTransient = xmlTransient;
    }

    /**
     * Returns true if this record field is mapped to en attribute.
     *
     * @return mapping as attribute
     */
    public boolean isAttribute() {
        return attribute;
    }

    /**
     * Returns true if this record field corresponds to the optional XML node.
     *
     * @return optional XML node
     */
    public boolean isOptional() {
        return optional;
    }

    /**
     * Returns true if this record field is mapped to the element content.
     *
     * @return mapping to the elements content
     */
    public boolean isSimpleContent() {
        return simpleContent;
    }

    /**
     * Returns true if this record field is not mapped to any XML.
     *
     * @return not mapped to any xml node
     */
    public boolean isXmlTransient() {
        return xmlTransient;
    }

}
