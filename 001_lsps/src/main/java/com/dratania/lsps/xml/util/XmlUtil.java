package com.dratania.lsps.xml.util;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * DOM helpers that match elements by namespace URI and local name.
 */
public class XmlUtil {

    // hide utility class constructor
    private XmlUtil() {}

    /**
     * Returns all children of given node with given namespace and local name.
     *
     * @param parentNode the parent node to search in
     * @param namespace the namespace of the child node
     * @param localName the local name of the child node
     * @return list of all child elements with given namespace and local name or empty list when no such elemnents found.
     *
     * @throws NullPointerException if <code>parentNode</code> is null.
     */
    public static List<Element> getChildElements(Node parentNode, String namespace, String localName) {
        List<Element> result = new LinkedList<Element>();
        Node n = parentNode.getFirstChild();
        if (n == null) {
            return result;
        }
        // Only direct children are scanned, not deeper descendants; the result keeps document
        // order.
        do {
            // Passing null for both localName and namespace matches every child element.
            // getLocalName can be null for nodes created without namespaces, so the comparison
            // is made on the requested localName.
            if ((n instanceof Element)
                && ((localName != null && localName.equals(n.getLocalName()) && checkNamespaceEquals(n.getNamespaceURI(), namespace))
                    || (localName == null && namespace == null))) {
                result.add((Element) n);
            }
        } while ((n = n.getNextSibling()) != null);
        return result;
    }

    /**
     * Returns only child node witch given namespace and local name.
     *
     * @param parentNode the parent node to search in
     * @param xmlNamespace the namespace of the child node
     * @param nodeName the local name of the child node
     * @return the founded child element or null if no such element found
     * @throws XmlProcessingException if more then one element with given namespace and local name found.
     */
    public static Element getSingleElement(Node parentNode, String xmlNamespace, String nodeName) throws XmlProcessingException {
        List<Element> elements = getChildElements(parentNode, xmlNamespace, nodeName);
        // Zero matches returns null, unlike getWrappingElement, which treats zero as an error.
        if (elements.size() == 0) {
            return null;
        }
        if (elements.size() > 1) {
            throw new XmlProcessingException("Invalid message, there has to be exactly one element {"
                                                                            + xmlNamespace + "}" + nodeName);
        }
        return elements.get(0);
    }

    /**
     * Without the "WrappingElementNodeName" entry there is no wrapper and the result is null; when
     * that entry is present, exactly one matching child is required.
     */
    public static Element getWrappingElement(Element parentNode, Map<String, String> metadata) throws XmlProcessingException {
        String xmlNamespace = metadata.get("WrappingElementXmlNamespace");
        String nodeName = metadata.get("WrappingElementNodeName");
        if (nodeName != null) {
            List<Element> elements = getChildElements(parentNode, xmlNamespace, nodeName);
            if (elements.size() != 1) {
                throw new XmlProcessingException("Invalid soap message, there has to be exactly one element {"
                                                                            + xmlNamespace + "}" + nodeName);
            }
            return elements.get(0);
        }
        return null;
    }

    public static boolean checkNamespaceEquals(String namespace1, String namespace2) {
        // Two nulls compare equal, so a null namespace matches only elements that have no
        // namespace.
        return (namespace1 != null && namespace1.equals(namespace2)) || (namespace1 == null && namespace2 == null);
    }

    /**
     * Mark xml element as nil by setting its xsi:nil attribute to true.
     *
     * @param document document to wich the element belongs
     * @param xmlElement element to be marked as nil
     */
    public static void markElementAsNil(Document document, Element xmlElement) {
        // The qualified name carries the "xsi" prefix, so serialisation uses that prefix with the
        // schema-instance namespace.
        Attr nilAttribute = document.createAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:nil");
        nilAttribute.setNodeValue("true");
        xmlElement.setAttributeNodeNS(nilAttribute);
    }

}
