/*
 * Holds a record type's XML mapping in final fields: an optional element name with its namespace,
 * a field ordering strategy, an explicit order of field names, and root element bindings. Both
 * lists are copied on construction, and a null or empty list is replaced by the empty list, so
 * neither getter returns null.
 */
package com.dratania.lsps.lang.type.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Specifies an XML mapping of a record type.
 *
 */
public class RecordXMLMappingNew implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String namespace;
    private final String name;
    private final RecordXMLFieldOrdering ordering;
    private final List<String> order;
    private final List<RootElementBinding> rootElementBindings;

    public RecordXMLMappingNew(String namespace, String name, RecordXMLFieldOrdering ordering,
            List<String> order, List<RootElementBinding> rootElementBindings) {
        this.namespace = namespace;
        this.name = name;
        this.ordering = ordering;

        if (order == null || order.isEmpty()) {
            this.order = Collections.<String> emptyList();
        } else {
            this.order = new ArrayList<>(order);
        }

        if (rootElementBindings == null || rootElementBindings.isEmpty()) {
            this.rootElementBindings = Collections.<RootElementBinding> emptyList();
        } else {
            this.rootElementBindings = new ArrayList<>(rootElementBindings);
        }
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    /**
     * With no name there is no QName and the result is null. With a name, a null namespace is
     * turned into the empty namespace URI by QName itself.
     */
    public QName getQName() {
        return (name == null) ? null : new QName(getNamespace(), getName());
    }

    public RecordXMLFieldOrdering getOrdering() {
        return ordering;
    }

    public List<String> getOrder() {
        return order;
    }

    public List<RootElementBinding> getRootElementBindings() {
        return rootElementBindings;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("RXMLM=(");
        // Root element bindings are left out of the text, and a missing name prints as [noname].
        // For example, no name, DEFAULT ordering and order a, b give RXMLM=([noname];DEFAULT;[a,
        // b]).
        result.append((getQName() == null) ? "[noname]" : getQName().toString());
        result.append(";");
        result.append(String.valueOf(getOrdering()));
        result.append(";");

        result.append(getOrder());
        result.append(")");

        return result.toString();
    }
}
