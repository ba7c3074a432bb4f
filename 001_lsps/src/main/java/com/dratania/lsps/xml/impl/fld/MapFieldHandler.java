/*
 * Serializes and deserializes map-typed record fields, including a field mapped as an attribute
 * that stands for the record's wildcard attributes. On serialization each map entry becomes one
 * namespaced attribute on the record element. On deserialization, the attributes that the record's
 * other fields left unprocessed are gathered into a string-to-string map stored in the field.
 * Fields mapped as elements go to the base handler, and any other mapping kind throws.
 */
package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.xml.FieldXMLMapping;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.DeserializationContext;
import com.dratania.lsps.xml.impl.SerializationContext;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class MapFieldHandler extends UninterpretedFieldHandlerBase<MapHolder, MapType>
{
    public static final MapFieldHandler INSTANCE = new MapFieldHandler();
    /**
     * The only map type allowed for wildcard attributes, string keys to string values;
     * serialization checks against it before casting entries to String.
     */
    private static final MapType ATTRIBUTES_MAP_TYPE = new MapType(SimpleType.STRING, SimpleType.STRING);

    private MapFieldHandler()
    {
        super(MapHolder.class, MapType.class, "Map");
    }

    @Override
    protected boolean doSerialize(MapHolder value, MapType type, FieldXMLMapping mapping, FSParams params) throws XMLProcessingException
    {
        switch (mapping.getKind()) {
            case ATTRIBUTE:
                // A null or empty map yields no attribute; the base helper gets a null node with
                // the mapping's required flag, and its result becomes the returned nil flag.
                if (value == null || value.isEmpty()) {
                    return addNodeToRecordElement(null, NodeXMLKind.ATTRIBUTE, mapping.isAnyRequired(), params);
                } else {
                    serializeWildcardAttributes(params.getRecordElement(), params.getContext(), value);
                    // After the attributes are written the handler returns true, which per
                    // FieldHandler means the record's nil attribute is set to '0'.
                    return true;
                }
            case ELEMENT:
                return super.doSerialize(value, type, mapping, params);
            default:
                throw new XMLFieldException(XMLFieldException.unsupportedKind(mapping.getKind()));
        }
    }

    private void serializeWildcardAttributes(Element element, SerializationContext context, MapHolder attributes)
    {
        if (!ATTRIBUTES_MAP_TYPE.equals(attributes.getType()))
            throw new IllegalStateException("Map representing wild card attributes must have type '" + ATTRIBUTES_MAP_TYPE.toString() +
                            "', it is: '" + attributes.getType().toString() + "'");
        for (Map.Entry<Object, Object> entry : attributes.entrySet()) {
            // Keys are parsed in QName string form, so "{urn:a}x" creates attribute x in namespace
            // urn:a, and a plain "x" creates x in the empty namespace.
            QName qName = QName.valueOf((String)entry.getKey());
            Attr attribute = context.createAttribute(qName.getNamespaceURI(), qName.getLocalPart());
            attribute.setTextContent((String)entry.getValue());
            element.setAttributeNodeNS(attribute);
        }
    }

    @Override
    protected Node doDeserialize(Node node, MapType type, RecordField field, FDSParams params) throws XMLProcessingException
    {
        FieldXMLMapping mapping = field.getXMLMapping();
        switch(mapping.getKind()) {
            case ATTRIBUTE: {
                final List<Attr> attr = params.getUnprocessedAttributes();
                // With no leftover attributes the field stays unset, unless the mapping requires
                // one, in which case deserialization fails.
                if (attr == null || attr.isEmpty()) {
                    if (mapping.isAnyRequired())
                        throw new XMLFieldException(XMLFieldException.nodesNotPresent());
                } else{
                    MapHolder mapHolder = deserializeWildcardAttributes(params.getContext(), attr);
                    RecordHolder recordHolder = params.getRecordHolder();
                    recordHolder.setProperty(field.getName(), mapHolder);
                }
                // Attributes consume no child node, so null reports that nothing is left
                // unprocessed.
                return null;
            }
            case ELEMENT:
                return super.doDeserialize(node, type, field, params);
            default:
                throw new XMLFieldException(XMLFieldException.unsupportedKind(mapping.getKind()));
        }
    }

    private MapHolder deserializeWildcardAttributes(DeserializationContext context, List<Attr> unprocessedAttributes)
    {
        HashMap<String, String> attributes = new HashMap<>();
        for (Attr attr : unprocessedAttributes) {
            // QName turns a null namespace URI into the empty namespace, giving key "x" for an
            // unqualified attribute and "{urn:a}x" for a qualified one, the form that
            // serialization parses.
            QName qName = new QName(attr.getNamespaceURI(), attr.getLocalName());
            attributes.put(qName.toString(), attr.getTextContent());
        }
        return context.createMap(attributes);
    }
}
