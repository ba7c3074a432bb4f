/*
 * Creates the DOM nodes of one document while giving namespaces their prefixes. A namespace gets a
 * prefix the first time an element or attribute in it is created: ns0, ns1 and so on, unless
 * peekPrefix has reserved a chosen one first. The mapping is written out only by
 * addNamespaceDeclarations, which must therefore run after all nodes are created, or later
 * prefixes would go undeclared.
 */
package com.dratania.lsps.xml.impl;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class SerializationContext {

    private final Document document;
    /**
     * Keys are namespace URIs and values are prefixes; as a HashMap it gives no fixed order to the
     * declarations written from it.
     */
    private final Map<String, String> namespacePrefixes = new HashMap<>();
    private int namespacePrefixCounter = 0;

    public static final String XSI = "xsi";

    public SerializationContext(Document document) {
        this.document = document;
    }


    /**
     * Declarations are placed only on the given element; for "urn:a" mapped to ns0 it sets
     * xmlns:ns0="urn:a".
     */
    public void addNamespaceDeclarations(Element element) {
        for (Map.Entry<String, String> e : namespacePrefixes.entrySet()) {
            element.setAttribute("xmlns:" + e.getValue(), e.getKey());
        }
    }

    private String getNamespacePrefix(String namespace) {
        String prefix = namespacePrefixes.get(namespace);
        if (prefix == null) {
            // For example, "urn:a" gets ns0 and then "urn:b" gets ns1; asking for "urn:a" again
            // returns ns0 without advancing the counter.
            prefix = "ns" + namespacePrefixCounter;
            namespacePrefixCounter += 1;
            namespacePrefixes.put(namespace, prefix);
        }
        return prefix;
    }

    /**
     * Reserves desiredPrefix only when the namespace has no prefix yet; an existing prefix is
     * kept, and the counter never moves here.
     */
    public void peekPrefix(String namespace, String desiredPrefix) {
        String prefix = namespacePrefixes.get(namespace);
        if (prefix == null) {
            namespacePrefixes.put(namespace, desiredPrefix);
        }
    }

    private String getQualifiedName(String namespace, String name) {
        // No namespace, null or "" as the bindings give it, yields an unprefixed name and registers
        // no declaration.
        if (namespace == null || namespace.isEmpty()) {
            return name;
        } else {
            return getNamespacePrefix(namespace) + ":" + name;
        }
    }

    public Element createElement(String namespace, String name) {
        return document.createElementNS(namespace, getQualifiedName(namespace, name));
    }

    public Attr createAttribute(String namespace, String name) {
        return document.createAttributeNS(namespace, getQualifiedName(namespace, name));
    }

    public Text createTextNode(String string) {
        return document.createTextNode(string);
    }

    public Element createNilElement(String namespace, String name) {
        return nilElement(createElement(namespace, name));
    }

    public Element nilElement(Element element) {
        // Reserving the prefix first makes the attribute come out as xsi:nil, unless that
        // namespace already had a prefix in this document.
        peekPrefix("http://www.w3.org/2001/XMLSchema-instance", XSI);
        Attr nilAttribute = createAttribute("http://www.w3.org/2001/XMLSchema-instance", XMLConst.NIL);
        // printBoolean(true) yields "true".
        nilAttribute.setTextContent(DatatypeConverter.printBoolean(true));
        element.setAttributeNodeNS(nilAttribute);
        return element;
    }

}
