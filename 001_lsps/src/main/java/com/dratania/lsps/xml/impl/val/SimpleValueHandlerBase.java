/*
 * Base for handlers of values that map to a single string in XML. Subclasses supply the two string
 * conversions; serialization turns the value into text and hands it to createElementaryNode, and
 * deserialization reads the node's simple text value and converts it back. Any RuntimeException
 * from a conversion is rethrown as XMLValueException, while the declared checked exceptions pass
 * through.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.xml.impl.DeserializationContext;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import org.w3c.dom.Node;

abstract class SimpleValueHandlerBase<V, T extends Type> extends ElementaryValueHandlerBase<V, T> {

    protected SimpleValueHandlerBase(Class<V> valueClass, Class<T> typeClass, String typeName) {
        super(valueClass, typeClass, typeName);
    }

    protected abstract String convertToString(V value, BaseXSDType mappedAs) throws
            XMLValueException;

    protected abstract V convertFromString(DeserializationContext context, String string, T type,
            BaseXSDType mappedAs) throws XMLProcessingException;

    @Override
    protected final Node doSerialize(V value, T type, VSParams params) throws
            XMLProcessingException {
        final String stringValue;
        try {
            // Null is not converted; a null string goes to createElementaryNode, which decides
            // what a null looks like.
            stringValue = value != null? convertToString(value, params.getSpec().getMappedAs()) : null;
        } catch (RuntimeException e) {
            throw new XMLValueException("An unexpected exception occured during value conversion", e);
        }
        return createElementaryNode(stringValue, params);
    }

    @Override
    protected V doDeserialize(Node node, T type, VDSParams params) throws
            XMLProcessingException {
        final String string = getSimpleNodeValue(node, params.getSpec());
        // A missing node value becomes a null result without calling the subclass conversion.
        if (string == null) {
            return null;
        }
        try {
            return convertFromString(params.getContext(), string, type, params.getSpec().getMappedAs());
        } catch (RuntimeException e) {
            throw new XMLValueException("An unexpected exception occured during value conversion", e);
        }
    }
}
