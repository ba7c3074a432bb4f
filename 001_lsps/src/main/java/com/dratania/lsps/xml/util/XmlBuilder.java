package com.dratania.lsps.xml.util;

import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.XmlMapping;

import java.io.StringWriter;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes records and simple values to XML elements as the XML mappings of their types say; a
 * mapping that gives no node name uses the record or field name.
 */
public class XmlBuilder {

    private final XmlTypesConverter converter;

    public XmlBuilder(final XmlTypesConverter converter) {
        this.converter = converter;
    }

    public Document createDocument() throws XmlProcessingException {
        try {
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().newDocument();
        } catch (final ParserConfigurationException e) {
            throw new XmlProcessingException("Cannot create XML document", e);
        }
    }

    public Element createElement(final Document doc, final String xmlNamespace, final String nodeName) {
        return doc.createElementNS(xmlNamespace, nodeName);
    }

    /**
     * Writes the document; its namespaces are fixed up first, so that an element in no namespace
     * under one in a default namespace says so (xmlns="").
     */
    public String transformDocument(final Document doc) throws XmlProcessingException {
        try {
            doc.normalizeDocument();
            final Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            final StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            return writer.toString();
        } catch (final TransformerException e) {
            throw new XmlProcessingException("Cannot write XML document", e);
        }
    }

    /**
     * Appends the element of the record, named as the record type's mapping says, to the parent.
     */
    public void createAndBuildRecordHolderBody(final Document doc, final Node parent, final RecordHolder holder)
            throws XmlProcessingException {
        final RecordType type = holder.getType();
        final XmlMapping mapping = type.getXmlMapping();
        createAndBuildElementBody(doc, parent, type, holder, mapping == null ? null : mapping.getXmlNamespace(),
                mapping == null || mapping.getNodeName() == null ? type.getName() : mapping.getNodeName(),
                XsdUtil.getXsdType(mapping, type));
    }

    /**
     * Appends the element, or an element for each item of a collection, with the value to the parent; a
     * null value adds nothing.
     */
    public void createAndBuildElementBody(final Document doc, final Node parent, final Type type, final Object value,
            final String xmlNamespace, final String nodeName, final String xsdType) throws XmlProcessingException {
        if (value == null) {
            return;
        }
        if (type instanceof CollectionType || value instanceof Collection && !(value instanceof RecordHolder)) {
            final Type itemType = type instanceof CollectionType ? ((CollectionType) type).getItemType() : type;
            for (final Object item : (Collection<?>) value) {
                createAndBuildElementBody(doc, parent, itemType, item, xmlNamespace, nodeName,
                        xsdType != null ? xsdType : XsdUtil.getDefaultXsdType(itemType));
            }
            return;
        }
        final Element element = createElement(doc, xmlNamespace, nodeName);
        parent.appendChild(element);
        if (type instanceof RecordType && "core::BinaryHandle".equals(((RecordType) type).getFullName())) {
            element.setTextContent(converter.getBinaryHandleAsString((RecordHolder) value, xsdType));
        } else if (value instanceof RecordHolder) {
            buildRecordBody(doc, element, (RecordHolder) value);
        } else if (type instanceof EnumerationType) {
            element.setTextContent(((EnumerationImpl) value).getConstant());
        } else if (type instanceof SimpleType) {
            element.setTextContent(converter.getLSPSObjectAsString((SimpleType) type, value, xsdType));
        } else {
            throw new XmlProcessingException("Type " + type + " cannot be written to XML");
        }
    }

    private void buildRecordBody(final Document doc, final Element element, final RecordHolder holder)
            throws XmlProcessingException {
        for (final RecordField field : holder.getType().getEffectiveXMLFieldOrder()) {
            final XmlMapping mapping = field.getXmlMapping();
            createAndBuildElementBody(doc, element, field.getType(), holder.getProperty(field.getName()),
                    mapping == null ? null : mapping.getXmlNamespace(),
                    mapping == null || mapping.getNodeName() == null ? field.getName() : mapping.getNodeName(),
                    XsdUtil.getXsdType(mapping, field.getType()));
        }
    }
}
