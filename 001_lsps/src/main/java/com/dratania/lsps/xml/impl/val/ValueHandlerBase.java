/*
 * Base for typed value handlers. The public serialize and deserialize methods first check that the
 * handler got the expected language type class. They then check the value's Java class and runtime
 * type, or the node's class. After that they cast and hand off to the subclass's typed doSerialize
 * or doDeserialize. Any XMLValueException leaving the subclass is tagged with the declared type's
 * text before it is rethrown. Two helpers let subclasses build a nil element from the spec, or
 * test a parsed element's nil flag.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.xml.impl.XMLUtil;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

abstract class ValueHandlerBase<V, T extends Type, N extends Node> implements ValueHandler {

    private final Class<V> valueClass;

    private final Class<T> typeClass;

    private final Class<N> nodeClass;

    private final String typeName;

    protected ValueHandlerBase(Class<V> valueClass, Class<T> typeClass, Class<N> nodeClass, String typeName) {
        this.valueClass = valueClass;
        this.typeClass = typeClass;
        this.nodeClass = nodeClass;
        this.typeName = typeName;
    }

    protected abstract N doSerialize(V value, T type, VSParams params) throws XMLProcessingException;

    protected abstract V doDeserialize(N node, T type, VDSParams params) throws XMLProcessingException;

    @Override
    public final Node serialize(Object value, Type type, VSParams params) throws XMLProcessingException {
        // A type of the wrong class means the handler was picked wrongly, so this is an
        // IllegalStateException rather than an XMLProcessingException.
        if (!typeClass.isInstance(type)) {
            throw new IllegalStateException(getClass().getSimpleName() + " invoked on bad type '" + type + "'");
        }
        // A null value skips the Java class check, but it still goes through the runtime type
        // check below.
        if (value != null && !valueClass.isInstance(value)) {
            throw new XMLProcessingException("Value class '" + value.getClass().getName() + "' is not a representation of '" + type + "'");
        }
        // The Java class can match while the language type does not, so the value's runtime type
        // must also be assignable to the declared type.
        if (!TypeHelper.typeForRuntimeObject(value).assignableTo(type)) {
            throw new XMLProcessingException("Value type '" + TypeHelper.typeForRuntimeObject(value).toString() + "' is not a subtype of '" + type + "'");
        }
        try {
            return doSerialize(valueClass.cast(value), typeClass.cast(type), params);
        } catch (XMLValueException ex) {
            // setTypeName keeps any name already set, so a name from a nested handler or the
            // constructor survives this tagging.
            ex.setTypeName(type.toString());
            throw ex;
        }
    }

    @Override
    public final Object deserialize(Node node, Type type, VDSParams params) throws XMLProcessingException {
        if (!typeClass.isInstance(type)) {
            throw new IllegalStateException(getClass().getSimpleName() + " invoked on bad type '" + type + "'");
        }
        if (node == null) {
            throw new IllegalStateException("Node must not be null");
        }
        if (!nodeClass.isInstance(node)) {
            throw new IllegalStateException(getClass().getSimpleName() + " invoked on bad node type '" + node.getNodeType() + "'");
        }
        try {
            return doDeserialize(nodeClass.cast(node), typeClass.cast(type), params);
        } catch (XMLValueException ex) {
            ex.setTypeName(type.toString());
            throw ex;
        }
    }

    /**
     * Returns null when the spec is not nilable, so callers must handle a null result.
     */
    protected Element createCheckedNilElement(VSParams params) {
        ValueSerializationSpec spec = params.getSpec();
        if (spec.isNilable()) {
            return params.getContext().createNilElement(spec.getNamespace(), spec.getName());
        }
        return null;
    }

    /**
     * Returns true only for a nil-flagged element that is nillable and has no non-nil content.
     * Returns false when there is no nil flag, and throws in the other two cases.
     */
    protected boolean checkNilElement(Element element, boolean nillable) throws XMLValueException {
        if (XMLUtil.hasNilFlag(element)) {
            if (nillable) {
                Node offending = XMLUtil.hasNonNilContent(element);
                if (offending == null) {
                    return true;
                }
                throw new XMLValueException(XMLValueException.nillWithChildren(element, offending));
            }
            throw new XMLValueException(XMLValueException.elementNotNillable(element));
        }
        return false;
    }

    @Override
    public String toString() {
        return "ValueHandler(" + typeName + ")";
    }
}
