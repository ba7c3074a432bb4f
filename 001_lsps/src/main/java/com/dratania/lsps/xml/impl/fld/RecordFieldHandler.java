/*
 * Handles record-typed fields, which must be mapped as XML elements; any other mapping kind
 * throws. Records whose type is the XML element wrapper type carry an arbitrary element.
 * Serialization turns the wrapper into a DOM element through XMLElementValueHandler and adds it to
 * the record element. Deserialization takes the next element, reads its content as an untyped
 * object and wraps it in a new wrapper record with the element's namespace and local name. All
 * other record types go to the base handler.
 */
package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.lang.type.xml.FieldXMLMapping;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.XMLElementWrapper;
import com.dratania.lsps.xml.impl.XMLUtil;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;
import com.dratania.lsps.xml.impl.val.TypeMappingVisitor;
import com.dratania.lsps.xml.impl.val.VDSParams;
import com.dratania.lsps.xml.impl.val.ValueHandler;
import com.dratania.lsps.xml.impl.val.ValueHandlerVisitor;
import com.dratania.lsps.xml.impl.val.XMLElementValueHandler;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class RecordFieldHandler extends UninterpretedFieldHandlerBase<RecordHolder, RecordType>
{
    public static final RecordFieldHandler INSTANCE = new RecordFieldHandler();

    private RecordFieldHandler()
    {
        super(RecordHolder.class, RecordType.class, "Record");
    }

    @Override
    protected boolean doSerialize(RecordHolder value, RecordType type, FieldXMLMapping mapping, FSParams params) throws XMLProcessingException
    {
        switch (mapping.getKind()) {
            case ELEMENT:
                // A non-null result marks the field's type as the element wrapper type, which
                // selects the special path.
                if (XMLElementWrapper.asXMLElementType(type) != null) {
                    // A missing value still goes through the base helper, with a null node and the
                    // mapping's required flag.
                    if (value == null)
                        return addNodeToRecordElement(null, NodeXMLKind.ELEMENT, mapping.isAnyRequired(), params);

                    XMLElementWrapper wrapper = XMLElementWrapper.asXMLElementWrapper(value);
                    // The declared type matched but the runtime value is not a wrapper; the
                    // message names the value's language type and its Java class.
                    if (wrapper == null) {
                        throw new IllegalStateException("Not " + XMLElementWrapper.XML_ELEMENT_NAME + ", it is: " +
                                        TypeHelper.typeForRuntimeObject(value).toString() + " (" +
                                        value.getClass().getName() + ")");
                    }
                    final Element result = XMLElementValueHandler.serializeXMLElement(wrapper, params.getContext(),
                                    params.getObjectStack());
                    return addNodeToRecordElement(result, NodeXMLKind.ELEMENT, mapping.isAnyRequired(), params);
                } else {
                    return super.doSerialize(value, type, mapping, params);
                }
            default:
                throw new XMLFieldException(XMLFieldException.unsupportedKind(mapping.getKind()));
        }
    }

    @Override
    protected Node doDeserialize(Node node, RecordType type, RecordField field, FDSParams params) throws XMLProcessingException
    {
        FieldXMLMapping mapping = field.getXMLMapping();
        switch (mapping.getKind()) {
            case ELEMENT: {
                if (XMLElementWrapper.asXMLElementType(type) != null) {
                    // Looks for the element with null namespace and name and the mapping's
                    // required flag; if none comes back, the node is returned unchanged as
                    // unprocessed for the next field.
                    final Element anyElement = XMLUtil.findElement(null, null, mapping.isAnyRequired(), node);
                    if (anyElement == null)
                        return node;

                    // The content is read as the OBJECT type using the wrapper's deserialization
                    // spec, so its actual type is known only from the resulting runtime value.
                    final ValueHandler handler = SimpleType.OBJECT.accept(ValueHandlerVisitor.INSTANCE);
                    final Object value = handler.deserialize(
                                    anyElement,
                                    SimpleType.OBJECT,
                                    new VDSParams(params.getContext(), XMLElementWrapper.getValueDeserializationSpec())
                    );
                    final Type valueType = TypeHelper.typeForRuntimeObject(value);
                    // The runtime type's default mapping goes with the value into the new wrapper,
                    // which is created as a fresh record of the field's type.
                    final TypeMappingVisitor.MappingData mappingData = valueType.accept(TypeMappingVisitor.INSTANCE);
                    final RecordHolder newXMLElement = XMLElementWrapper
                            .newXMLElement(
                                    params.getContext().createRecord(type),
                                    anyElement.getNamespaceURI(),
                                    anyElement.getLocalName(),
                                    value,
                                    valueType,
                                    mappingData.getDefaultMapping()
                            );
                    params.getRecordHolder().setProperty(field.getName(), newXMLElement);
                    // The element is consumed, so processing of later fields continues from its
                    // next sibling, which may be null.
                    return anyElement.getNextSibling();
                } else {
                    return super.doDeserialize(node, type, field, params);
                }
            }
            default:
                throw new XMLFieldException(XMLFieldException.unsupportedKind(mapping.getKind()));
        }
    }
}
