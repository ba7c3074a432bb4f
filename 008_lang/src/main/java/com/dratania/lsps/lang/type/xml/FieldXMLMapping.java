/*
 * Holds, in final fields, how one record field maps to XML: the transient flag, the node kind, the
 * interpretation and wildcard flags, and a list of node bindings. The constructor copies the
 * bindings and derives the required flag once from the wildcard flag and the bindings. Every later
 * call reads stored values, and only findNodeBinding and getSingleBinding do any work.
 */
package com.dratania.lsps.lang.type.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Specifies an XML mapping of a record type field.
 *
 */
public class FieldXMLMapping implements Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean trans;
    private final NodeXMLKind kind;
    private final boolean uninterpreted;
    private final boolean acceptsAny;
    private final boolean anyRequired;
    private final List<NodeBinding> nodeBindings;
    private final boolean required;

    public FieldXMLMapping(boolean trans, NodeXMLKind kind, boolean uninterpreted, boolean acceptsAny,
            boolean anyRequired, List<NodeBinding> nodeBindings) {
        this.trans = trans;
        this.kind = kind;
        this.uninterpreted = uninterpreted;
        this.acceptsAny = acceptsAny;
        this.anyRequired = anyRequired;

        // A null or empty list becomes the shared empty list, so getNodeBindings never returns
        // null. Any other list is copied, so later changes to the caller's list do not reach this
        // mapping.
        if (nodeBindings == null || nodeBindings.isEmpty()) {
            this.nodeBindings = Collections.<NodeBinding> emptyList();
        } else {
            this.nodeBindings = new ArrayList<>(nodeBindings);
        }

        // This must run after anyRequired and nodeBindings are assigned, because computeRequired
        // reads both through their getters.
        this.required = computeRequired();
    }

    /**
     * The field is required if the wildcard is required or at least one binding is required. For
     * example, bindings flagged false and true give true, and no bindings with anyRequired false
     * give false.
     */
    private boolean computeRequired() {
        if (isAnyRequired()) {
            return true;
        }

        for (NodeBinding nodeBinding : getNodeBindings()) {
            if (nodeBinding.isRequired()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns whether the mapped field is transient.
     *
     * @return whether the field is transient.
     */
    public boolean isTransient() {
        return trans;
    }

    /**
     * Returns the kind of the mapped XML item.
     *
     * @return the kind of the XML item.
     */
    public NodeXMLKind getKind() {
        return kind;
    }

    public boolean isUninterpreted() {
        return uninterpreted;
    }

    public boolean isAcceptsAny() {
        return acceptsAny;
    }

    public boolean isAnyRequired() {
        return anyRequired;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Throws for zero bindings as well as for two or more, so the result is never null.
     */
    public NodeBinding getSingleBinding() throws IllegalStateException {
        List<NodeBinding> bindings = getNodeBindings();
        if (bindings.size() != 1) {
            throw new IllegalStateException("There must be exactly one node binding!");
        }

        return bindings.get(0);
    }

    public List<NodeBinding> getNodeBindings() {
        return nodeBindings;
    }

    /**
     * Returns the first binding in list order whose matches accepts the namespace and name, or
     * null if no binding does, including when there are no bindings.
     */
    public NodeBinding findNodeBinding(String namespace, String name) {
        for (NodeBinding nodeBinding : getNodeBindings()) {
            if (nodeBinding.matches(namespace, name)) {
                return nodeBinding;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        // A transient mapping prints only this marker, and none of its other flags.
        if (isTransient()) {
            return "XML TRANSIENT";
        }

        StringBuilder result = new StringBuilder();
        result.append("FXMLM=(");
        result.append(isRequired() ? "!;" : "?;");
        result.append(getKind());
        result.append(isUninterpreted() ? ";U;" : ";I;");
        result.append(isAcceptsAny() ? "*" : "-");
        result.append(isAnyRequired() ? "!;" : "?;");
        result.append(getNodeBindings());
        result.append(")");

        return result.toString();
    }
}
