package com.dratania.lsps.xml.impl;

import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * DOM helpers of the XML mapping: finding the next element or text among siblings while skipping
 * ignorable content (comments, processing instructions and whitespace-only text), and checking nil
 * elements.
 */
public final class XMLUtil {

    private XMLUtil() {
    }

    private static boolean isIgnorable(final Node node) {
        switch (node.getNodeType()) {
            case Node.COMMENT_NODE:
            case Node.PROCESSING_INSTRUCTION_NODE:
                return true;
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
                // Whitespace-only text or CDATA is ignorable. trim() removes characters up to
                // U+0020, so "  \n" is skipped but a non-breaking space is not.
                return node.getNodeValue().trim().isEmpty();
            default:
                return false;
        }
    }

    /**
     * @return the first node from the given one on, along its siblings, that is not ignorable; null
     * when there is none.
     */
    public static Node findNonIgnorableContent(final Node start) {
        // The check starts with the node itself, not its next sibling.
        for (Node node = start; node != null; node = node.getNextSibling()) {
            if (!isIgnorable(node)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Finds the element with the namespace and name as the next non-ignorable node from the start
     * node on; a null name and namespace match any element.
     *
     * @return the element; null when the next content is something else and the element is not
     * required.
     * @throws XMLProcessingException when the element is required and the next content is something
     *                                else.
     */
    public static Element findElement(final String namespace, final String name, final boolean required,
            final Node start) throws XMLProcessingException {
        final Node node = findNonIgnorableContent(start);
        // With both name and namespace null, any element matches. A null name with a non-null
        // namespace never matches.
        if (node instanceof Element && (name == null && namespace == null
                || name != null && name.equals(node.getLocalName()) && sameNamespace(namespace, node.getNamespaceURI()))) {
            return (Element) node;
        }
        if (required) {
            // Example: a namespace "urn:a" with name "b" gives "element '{urn:a}b'"; a null
            // namespace gives "element 'b'".
            final String expected = name == null && namespace == null ? "an element"
                    : "element '" + new QName(namespace == null ? "" : namespace, name) + "'";
            if (node == null) {
                throw new XMLProcessingException("Missing " + expected);
            }
            // Reached when some other non-ignorable node comes first, such as text or a
            // differently named element.
            throw new XMLProcessingException(XMLProcessingException.unexpectedContent("content", node, expected));
        }
        return null;
    }

    private static boolean sameNamespace(final String namespace1, final String namespace2) {
        // A null and an empty namespace count as the same no-namespace case.
        return (namespace1 == null ? "" : namespace1).equals(namespace2 == null ? "" : namespace2);
    }

    /**
     * Finds a text node as the next node that is not a comment or processing instruction.
     *
     * @throws XMLProcessingException when the text is required and the next content is something else.
     */
    public static Text findText(final boolean required, final Node start) throws XMLProcessingException {
        Node node = start;
        // Unlike findElement, whitespace text is not skipped here, so a whitespace-only text node
        // is returned as the text.
        while (node != null && (node.getNodeType() == Node.COMMENT_NODE
                || node.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE)) {
            node = node.getNextSibling();
        }
        // A CDATA section is also a Text, so it is accepted here.
        final Text text = asCharacterNode(node);
        if (text == null && required) {
            throw new XMLProcessingException(node == null ? "Missing text"
                    : XMLProcessingException.unexpectedContent("content", node, "text"));
        }
        return text;
    }

    public static Attr asAttributeNode(final Node node) {
        return node instanceof Attr ? (Attr) node : null;
    }

    public static Element asElementNode(final Node node) {
        return node instanceof Element ? (Element) node : null;
    }

    public static Text asCharacterNode(final Node node) {
        return node instanceof Text ? (Text) node : null;
    }

    /**
     * @return a description of the node for messages, such as "element {urn:a}b", "attribute c" or
     * "text 'abc'".
     */
    public static String getNodeDesc(final Node node) {
        if (node == null) {
            return "null";
        }
        switch (node.getNodeType()) {
            case Node.ELEMENT_NODE:
                return "element " + qName(node);
            case Node.ATTRIBUTE_NODE:
                return "attribute " + qName(node);
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
                // Example: a 25-character value shows its first 20 characters followed by "...".
                return "text '" + trimToLengthElipsis(node.getNodeValue(), 20) + "'";
            default:
                return node.getNodeName();
        }
    }

    private static String qName(final Node node) {
        // Falls back to the node name when there is no local name, as for nodes from a parser that
        // is not namespace aware.
        final String localName = node.getLocalName() == null ? node.getNodeName() : node.getLocalName();
        return new QName(node.getNamespaceURI() == null ? "" : node.getNamespaceURI(), localName).toString();
    }

    /**
     * @return whether the element has xsi:nil set to true.
     */
    public static boolean hasNilFlag(final Element element) {
        // getAttributeNS returns an empty string when the attribute is absent, so a missing
        // xsi:nil reads as false.
        final String nil = element.getAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, XMLConst.NIL);
        // Only "true" and "1" count, with surrounding whitespace ignored; any other value, such as
        // "false", reads as not nil.
        return "true".equals(nil.trim()) || "1".equals(nil.trim());
    }

    /**
     * @return the first child element or non-whitespace text of the element; null when it has none.
     */
    public static Node hasNonNilContent(final Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Any child element counts, while text counts only when it is not whitespace-only;
            // comments never count.
            if (node instanceof Element || node instanceof Text && !isIgnorable(node)) {
                return node;
            }
        }
        return null;
    }

    /**
     * @return the first child element of the element; null when it has none.
     */
    public static Node hasElementConent(final Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return node;
            }
        }
        return null;
    }

    /**
     * @return the attributes of the element other than the namespace declarations and the attributes
     * of the XML schema instance namespace.
     */
    public static List<Attr> getNonXmlnsXsiAttributes(final Element element) {
        final List<Attr> result = new ArrayList<>();
        final NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            final Attr attribute = (Attr) attributes.item(i);
            final String namespace = attribute.getNamespaceURI();
            // The last check also drops an "xmlns" attribute that has no namespace URI, as made by
            // a parser that is not namespace aware.
            if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(namespace)
                    && !XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI.equals(namespace)
                    && !XMLConstants.XMLNS_ATTRIBUTE.equals(attribute.getName())) {
                result.add(attribute);
            }
        }
        return result;
    }

    public static Node hasNonXmlnsXsiAttributes(final Element element) {
        final List<Attr> attributes = getNonXmlnsXsiAttributes(element);
        // Returns the first such attribute, or null when there is none.
        return attributes.isEmpty() ? null : attributes.get(0);
    }

    /**
     * @return the text, cut to the length with "..." appended when it is longer.
     */
    public static String trimToLengthElipsis(final String text, final int length) {
        // Example: a length of 20 and a 25-character text give 20 characters plus "...", 23 in
        // all; a 20-character text is returned whole.
        return text.length() <= length ? text : text.substring(0, length) + "...";
    }
}
