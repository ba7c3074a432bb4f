/*
 * Contract for converting a typed value to a DOM node and back, with parameter objects supplying
 * context and spec.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import org.w3c.dom.Node;

public interface ValueHandler {

    Node serialize(Object value, Type type, VSParams params) throws XMLProcessingException;

    Object deserialize(Node node, Type type, VDSParams params) throws XMLProcessingException;
}
