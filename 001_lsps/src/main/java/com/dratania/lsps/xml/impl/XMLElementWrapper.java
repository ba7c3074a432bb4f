/*
 * Gives typed access to a record of the core XMLElement type, whose properties namespace, name,
 * value, type and mappedAs describe one XML element and its content. Static helpers recognise such
 * records, wrap them, or fill one in a single call. Getters and setters go straight to the
 * record's properties, so the wrapper keeps no copy and changes made through it land in the
 * record. It also supplies the serialization specs: one per wrapper that reads the element name
 * from the record, and one shared deserialization spec that fixes no name.
 */
package com.dratania.lsps.xml.impl;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;
import com.dratania.lsps.xml.impl.val.ValueSerializationSpec;
import com.dratania.lsps.xml.impl.val.ValueSerializationSpecBase;

import javax.xml.namespace.QName;

public class XMLElementWrapper {

    /**
     * Type identity used by the equals check in asXMLElementType; XML_ELEMENT_NAME is its string
     * form, used in error messages.
     */
    public static final RecordType XML_ELEMENT_TYPE = new RecordType("core", "XMLElement");

    public static final String XML_ELEMENT_NAME = XML_ELEMENT_TYPE.toString();
    private static final String NAMESPACE = "namespace";
    private static final String NAME = "name";
    private static final String VALUE = "value";
    private static final String TYPE = "type";
    private static final String MAPPED_AS = "mappedAs";

    private final RecordHolder holder;
    private XMLElementValueSerializationSpec spec = null;

    public static RecordType asXMLElementType(Type type) {
        // Returns the argument itself, cast to RecordType, when it equals the XMLElement type, and
        // null otherwise.
        return XML_ELEMENT_TYPE.equals(type) ? (RecordType) type : null;
    }

    /**
     * Lenient check: a non-record value, or a record of another type, gives null; only an
     * XMLElement record whose name is null or empty raises an exception.
     */
    public static XMLElementWrapper asXMLElementWrapper(Object value) throws XMLProcessingException {
        if (value instanceof RecordHolder) {
            RecordHolder holder = (RecordHolder) value;
            if (asXMLElementType(holder.getType()) != null) {
                XMLElementWrapper wrapper = new XMLElementWrapper(holder);

                String name = wrapper.getName();

                if (name == null || name.isEmpty()) {
                    throw new XMLProcessingException(
                        "The value of XMLElemet property '" + XMLElementWrapper.NAME + "' must not be null or empty"
                    );
                }

                return wrapper;
            }
        }

        return null;
    }

    /**
     * Strict counterpart of asXMLElementWrapper: it throws for any other record type and does not
     * check the name.
     */
    public static XMLElementWrapper newXMLElementWrapper(RecordHolder holder) throws XMLProcessingException {
        if (asXMLElementType(holder.getType()) == null) {
            throw new XMLProcessingException("Not " + XML_ELEMENT_NAME);
        }
        return new XMLElementWrapper(holder);
    }

    /**
     * Sets all five properties on holder and returns that same holder. mappedAs must not be null
     * because its name is stored, and the name is not checked for emptiness here.
     */
    public static RecordHolder newXMLElement(RecordHolder holder, String namespace, String name, Object value, Type type,
                                             BaseXSDType mappedAs) throws XMLProcessingException {
        XMLElementWrapper wrapper = newXMLElementWrapper(holder);

        wrapper.setNamespace(namespace);
        wrapper.setName(name);
        wrapper.setValue(value);
        wrapper.setType(type);
        wrapper.setMappedAs(mappedAs.getName());

        return wrapper.getHolder();
    }

    private XMLElementWrapper(RecordHolder recordHolder) {
        this.holder = recordHolder;
    }

    public RecordHolder getHolder() {
        return holder;
    }

    public String getName() {
        return (String) holder.getProperty(NAME);
    }

    public void setName(String name) {
        holder.setProperty(NAME, name);
    }

    public String getNamespace() {
        return (String) holder.getProperty(NAMESPACE);
    }

    public void setNamespace(String namespace) {
        holder.setProperty(NAMESPACE, namespace);
    }

    public QName getQName() {
        // Null when no name is set; otherwise the namespace and the name together, where the
        // namespace may be null.
        return getName() == null ? null : new QName(getNamespace(), getName());
    }

    public Object getValue() {
        return holder.getProperty(VALUE);
    }

    public void setValue(Object value) {
        holder.setProperty(VALUE, value);
    }


    public Type getType() {
        Type type = (Type) holder.getProperty(TYPE);
        if (type == null) {
            // Without a stored type property, the type is derived from the runtime object held in
            // the value property.
            type = TypeHelper.typeForRuntimeObject(getValue());
        }
        return type;
    }

    public void setType(Type type) {
        holder.setProperty(TYPE, type);
    }

    public String getMappedAs() {
        return (String) holder.getProperty(MAPPED_AS);
    }

    public void setMappedAs(String mappedAs) {
        holder.setProperty(MAPPED_AS, mappedAs);
    }

    public ValueSerializationSpec getValueSerializationSpec() {
        // Created once per wrapper and then reused; because it reads the record's properties on
        // each call, later changes to name, namespace or mappedAs still show.
        if (spec == null) {
            spec = new XMLElementValueSerializationSpec();
        }
        return spec;
    }

    public static ValueSerializationSpec getValueDeserializationSpec() {
        return XMLElementValueDeserializationSpec.INSTANCE;
    }

    private final class XMLElementValueSerializationSpec extends ValueSerializationSpecBase {

        @Override
        public String getNamespace() {
            return XMLElementWrapper.this.getNamespace();
        }

        @Override
        public String getName() {
            return XMLElementWrapper.this.getName();
        }

        @Override
        public boolean isNilable() {
            // Always reports nilable, whatever the record holds.
            return true;
        }

        @Override
        public NodeXMLKind getKind() {
            return NodeXMLKind.ELEMENT;
        }

        @Override
        public BaseXSDType getMappedAs() {
            BaseXSDType mappedAs = BaseXSDType.getByName(XMLElementWrapper.this.getMappedAs());
            // When getByName gives null for the stored name, including when no name is stored, the
            // spec falls back to ANY_TYPE.
            return (mappedAs == null) ? BaseXSDType.ANY_TYPE : mappedAs;
        }
    }

    private static final class XMLElementValueDeserializationSpec extends ValueSerializationSpecBase {

        /**
         * It has no state, so one shared instance serves every caller; it fixes neither the
         * element name nor its namespace.
         */
        public static final XMLElementValueDeserializationSpec INSTANCE = new XMLElementValueDeserializationSpec();

        @Override
        public String getNamespace() {
            return null;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public boolean isNilable() {
            return true;
        }

        @Override
        public NodeXMLKind getKind() {
            return NodeXMLKind.ELEMENT;
        }

        @Override
        public BaseXSDType getMappedAs() {
            return BaseXSDType.ANY_TYPE;
        }
    }
}
