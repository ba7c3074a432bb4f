package com.dratania.lsps.xml.impl;

import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;
import com.dratania.lsps.xml.impl.val.VDSParams;
import com.dratania.lsps.xml.impl.val.ValueHandler;
import com.dratania.lsps.xml.impl.val.ValueHandlerVisitor;
import com.dratania.lsps.xml.impl.val.ValueSerializationSpecBase;
import com.dratania.lsps.xml.util.XmlParser;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads a value of a type from an XML element, the counterpart of {@link XMLBuilder}; records, lists
 * and other values are created in the given namespace.
 */
public class XMLParser {

    private final DocumentBuilder db;

    private final DeserializationContext context;

    public XMLParser(final Namespace namespace, final Parser parser) throws XMLProcessingException {
        try {
            // One builder per parser; DocumentBuilder is not thread-safe, so an XMLParser must not
            // be shared across threads.
            db = XmlParser.newDocumentBuilderFactory().newDocumentBuilder();
        } catch (final ParserConfigurationException e) {
            throw new XMLProcessingException("Cannot create document builder", e);
        }
        this.context = new DeserializationContext(namespace, parser);
    }

    /**
     * Reads the value from the root element of the XML text.
     */
    public Object parseForType(final String xml, final Type type, final String mappedAs)
            throws XMLProcessingException {
        try {
            // Only the document element is read, and its name is not checked against anything.
            return parseForType(db.parse(new InputSource(new StringReader(xml))).getDocumentElement(), type, mappedAs);
        } catch (final SAXException | IOException e) {
            throw new XMLProcessingException("Cannot parse XML", e);
        }
    }

    /**
     * Reads the value from the element, whatever its name.
     *
     * @param mappedAs the XSD type the content is written as, such as "date" or "xs:date"; null reads the content
     *                 as the type's default mapping.
     */
    public Object parseForType(final Element element, final Type type, final String mappedAs)
            throws XMLProcessingException {
        // Only the "xs:" prefix is stripped: "xs:date" and "date" both look up "date", while
        // "xsd:date" is looked up whole.
        final BaseXSDType xsdType = mappedAs == null ? null
                : BaseXSDType.getByName(mappedAs.startsWith("xs:") ? mappedAs.substring(3) : mappedAs);
        // An unknown name fails here instead of falling back to the default mapping; only null
        // selects that.
        if (mappedAs != null && xsdType == null) {
            throw new XMLProcessingException("Unknown XSD type '" + mappedAs + "'");
        }
        // The handler is chosen by the target type; the element's name plays no part in the
        // choice.
        final ValueHandler handler = type.accept(ValueHandlerVisitor.INSTANCE);
        return handler.deserialize(element, type, new VDSParams(context, new RootSpec(element, xsdType)));
    }

    /**
     * The spec of the root element: its own name, nillable, mapped as given or as any type.
     */
    private static final class RootSpec extends ValueSerializationSpecBase {

        private final Element element;

        private final BaseXSDType mappedAs;

        RootSpec(final Element element, final BaseXSDType mappedAs) {
            this.element = element;
            this.mappedAs = mappedAs;
        }

        @Override
        public String getNamespace() {
            return element.getNamespaceURI();
        }

        @Override
        public String getName() {
            return element.getLocalName();
        }

        @Override
        public boolean isNilable() {
            // The root is always nillable, so a root element carrying xsi:nil is accepted.
            return true;
        }

        @Override
        public NodeXMLKind getKind() {
            return NodeXMLKind.ELEMENT;
        }

        @Override
        public BaseXSDType getMappedAs() {
            // Null is reported as ANY_TYPE rather than as a missing mapping.
            return mappedAs == null ? BaseXSDType.ANY_TYPE : mappedAs;
        }
    }
}
