/*
 * Builds a namespace-aware DOM document whose single root element holds one record. A holder of
 * the core XMLElement record type is written directly by XMLElementValueHandler, using its own
 * name, namespace and value. Any other record must declare exactly one root element binding, which
 * becomes the serialization spec handed, with a fresh SerializationContext, to the value handler
 * chosen for the record type. Namespace declarations are added to the root only after the whole
 * tree is built.
 */
package com.dratania.lsps.xml.impl;

import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.lang.type.xml.RecordXMLMappingNew;
import com.dratania.lsps.lang.type.xml.RootElementBinding;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;
import com.dratania.lsps.xml.impl.val.VSParams;
import com.dratania.lsps.xml.impl.val.ValueHandler;
import com.dratania.lsps.xml.impl.val.ValueHandlerVisitor;
import com.dratania.lsps.xml.impl.val.ValueSerializationSpecBase;
import com.dratania.lsps.xml.impl.val.XMLElementValueHandler;

import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLBuilder {

    private final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    private final DocumentBuilder db;

    public XMLBuilder() throws XMLProcessingException {
        // Set before newDocumentBuilder so that the builder is created namespace-aware.
        dbf.setNamespaceAware(true);
        try {
            db = dbf.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new XMLProcessingException("Cannot create document builder", e);
        }
    }

    public Document buildFromRoot(RecordHolder recordHolder) throws XMLProcessingException {
        // Each call gets its own document and context, so prefix numbering starts again at ns0 for
        // every document.
        Document doc = db.newDocument();
        SerializationContext context = new SerializationContext(doc);

        // Null here means the holder is not an XMLElement record; an XMLElement record whose name
        // is null or empty throws instead.
        XMLElementWrapper wrapper = XMLElementWrapper.asXMLElementWrapper(recordHolder);

        Node rootElement;

        if (wrapper == null) {
            RecordType recordType = recordHolder.getType();
            RecordXMLMappingNew mapping = recordType.getXMLMapping();

            List<RootElementBinding> bindings = mapping.getRootElementBindings();

            // For example, a record type with no root binding, or with two, is rejected here.
            if (bindings.size() != 1) {
                throw new XMLProcessingException(
                    "Record type '" + recordType.toString()
                        + "' must have exactly one root element binding or be wrapped in " + XMLElementWrapper.XML_ELEMENT_NAME
                );
            }

            RootElementBinding rootElementBinding = bindings.get(0);
            RootElementValueSerializationSpec rootSpec = new RootElementValueSerializationSpec(rootElementBinding);

            // The handler starts from a new empty list, with the root spec supplying the element's
            // name, namespace and nilability from the binding.
            VSParams params = new VSParams(context, new LinkedList());
            params.setSpec(rootSpec);

            // Visiting the record type selects the handler for it; its result is checked for null
            // below.
            ValueHandler handler = recordType.accept(ValueHandlerVisitor.INSTANCE);
            rootElement = handler.serialize(recordHolder, recordType, params);
        } else {
            rootElement = XMLElementValueHandler.serializeXMLElement(wrapper, context, new LinkedList<>());
        }

        if (rootElement == null) {
            throw new IllegalStateException("There must be root element because the holder is either record or XMLElement"
                + " content can be niled!");
        }

        // Declarations are added only now because prefixes are registered as elements and
        // attributes are created; the cast to Element assumes that both branches produce an
        // element.
        context.addNamespaceDeclarations((Element) rootElement);
        doc.appendChild(rootElement);

        return doc;
    }

    /**
     * Spec for the top element: name, namespace and nilability come from the root binding, while
     * the node is always an element mapped as any type.
     */
    private static class RootElementValueSerializationSpec extends ValueSerializationSpecBase {

        private final RootElementBinding binding;

        private RootElementValueSerializationSpec(RootElementBinding binding) {
            this.binding = binding;
        }

        @Override
        public String getNamespace() {
            return binding.getNamespace();
        }

        @Override
        public String getName() {
            return binding.getName();
        }

        @Override
        public boolean isNilable() {
            return binding.isNilable();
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
