package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import org.w3c.dom.Node;

/**
 * Handler for one record field, picked per field type by FieldHandlerVisitor; the shown
 * implementations are stateless singletons shared across threads and calls.
 */
public interface FieldHandler
{
    /**
     * Serialize the supplied Java runtime value.
     * @param value the value to be serialized.
     * @param params all further parameters.
     * @return true if 'nil' attribute of the element should be set to '0'.
     * This can happen in some special cases, e.g. when the value is
     * null and the attribute is required.
     */
    boolean serialize(Object value, RecordField field, FSParams params)
            throws XMLProcessingException;

    /**
     * Deserialize the field mapped from DOM node.
     * @param node a DOM node to be deserialized. If the mapping of this field
     * can be an attribute, the node is a <strong>root</strong> element of the record.
     * @param field the field to be deserialized.
     * @return Unprocessed node or <code>null</code> if there is no unprocessed node.
     */
    Node deserialize(Node node, RecordField field, FDSParams params)
            throws XMLProcessingException;
}
