/*
 * Serializes an XMLElementWrapper by visiting its type to get a handler. It then builds VSParams
 * from the context and object stack, carrying the wrapper's own spec. The result is accepted only
 * if it is an element.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.xml.impl.SerializationContext;
import com.dratania.lsps.xml.impl.XMLElementWrapper;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.util.Deque;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XMLElementValueHandler {

    private XMLElementValueHandler() {

    }

    public static Element serializeXMLElement(XMLElementWrapper wrapper, SerializationContext context,
            Deque<Object> objectStack) throws XMLProcessingException {
        Type wrapperType = wrapper.getType();
        ValueHandler handler = wrapperType.accept(ValueHandlerVisitor.INSTANCE);
        Object wrapperValue = wrapper.getValue();
        ValueSerializationSpec wrapperSpec = wrapper.getValueSerializationSpec();
        VSParams wrapperParams = new VSParams(context, objectStack);
        // The spec must be set before serialize, since handlers read it through params.getSpec(),
        // for example when creating a nil element.
        wrapperParams.setSpec(wrapperSpec);

        Node node = handler.serialize(wrapperValue, wrapperType, wrapperParams);
        // A null node, or any non-element node, ends in IllegalStateException.
        if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
            return (Element) node;
        } else {
            throw new IllegalStateException(XMLElementWrapper.XML_ELEMENT_NAME + " must always serialize to an element!");
        }
    }
}
