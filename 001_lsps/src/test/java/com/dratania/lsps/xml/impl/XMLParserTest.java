/*
 * Builds the mapping of a Person record type in code: a root element "person" in NS, an id
 * attribute, a required name element, and optional repeated tag and single note elements. It then
 * checks XMLParser.parseForType against that mapping. A record written by XMLBuilder and turned
 * into text must read back with the same values. An element that no field takes, or a missing
 * required element, must raise an XMLProcessingException whose message names the node.
 */
package com.dratania.lsps.xml.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.MockNamespace;
import com.dratania.lsps.lang.exec.MockRecordHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.BaseXSDType;
import com.dratania.lsps.lang.type.xml.FieldXMLMapping;
import com.dratania.lsps.lang.type.xml.NodeBinding;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.lang.type.xml.RecordXMLFieldOrdering;
import com.dratania.lsps.lang.type.xml.RecordXMLMappingNew;
import com.dratania.lsps.lang.type.xml.RootElementBinding;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;
import org.w3c.dom.Document;

public class XMLParserTest {

    /**
     * Namespace of the root element and of every element field; the id attribute is bound with no
     * namespace.
     */
    private static final String NS = "urn:test";

    /**
     * Wraps a single NodeBinding into the field's XML mapping. For a list field, itemType gives
     * the type of each item, and mappedAs gives the XSD type used for the node's text.
     */
    private static RecordField field(final String name, final Type type, final NodeXMLKind kind,
            final String namespace, final String node, final boolean required, final Type itemType,
            final BaseXSDType mappedAs) {
        final NodeBinding binding = new NodeBinding(namespace, node, false, required, itemType, null, null, mappedAs);
        return new RecordField(name, type, null, null,
                new FieldXMLMapping(false, kind, false, false, false, Collections.singletonList(binding)), false, false);
    }

    private static RecordType personType() {
        final RecordType type = new RecordType("m", "Person", null, Collections.<InterfaceType>emptyList(), null,
                null, null, new RecordXMLMappingNew(NS, "Person", RecordXMLFieldOrdering.DEFAULT, null,
                        Collections.singletonList(new RootElementBinding(NS, "person", false))),
                false, false, false, false, false, false);
        // "tags" is a list bound to the node "tag", so each item becomes its own tag element. Only
        // id and name are required.
        type.setFields(Arrays.asList(
                field("id", SimpleType.INTEGER, NodeXMLKind.ATTRIBUTE, null, "id", true, SimpleType.INTEGER,
                        BaseXSDType.INT),
                field("name", SimpleType.STRING, NodeXMLKind.ELEMENT, NS, "name", true, SimpleType.STRING,
                        BaseXSDType.STRING),
                field("tags", new ListType(SimpleType.STRING), NodeXMLKind.ELEMENT, NS, "tag", false,
                        SimpleType.STRING, BaseXSDType.STRING),
                field("note", SimpleType.STRING, NodeXMLKind.ELEMENT, NS, "note", false, SimpleType.STRING,
                        BaseXSDType.STRING)));
        return type;
    }

    private static Object parse(final String xml, final RecordType type) throws XMLProcessingException {
        // The MockNamespace uses module "m", the same module the record type is declared in.
        return new XMLParser(new MockNamespace("m"), null).parseForType(xml, type, null);
    }

    @Test
    public void recordBuiltToXmlIsParsedBack() throws Exception {
        final RecordType type = personType();
        final Map<String, Object> values = new HashMap<>();
        values.put("id", Decimal.valueOf(7));
        values.put("name", "Anna");
        // The list is created through the namespace so the builder receives a list value of the
        // runtime's kind rather than a plain java.util.List.
        values.put("tags", new MockNamespace("m").createList(Arrays.asList("a", "b")));
        final Document doc = new XMLBuilder().buildFromRoot(new MockRecordHolder(type, values));
        // The DOM is written out to text so that the parser works on a string, as it would on real
        // input.
        final String xml = XMLParserTest.toString(doc);

        final RecordHolder read = (RecordHolder) parse(xml, type);

        assertEquals(Decimal.valueOf(7), read.getProperty("id"));
        assertEquals("Anna", read.getProperty("name"));
        assertEquals(Arrays.asList("a", "b"), read.getProperty("tags"));
        // note is never set, so no note element is written and the parsed field stays null.
        assertNull(read.getProperty("note"));
    }

    @Test
    public void contentThatNoFieldTakesIsRejected() throws Exception {
        try {
            // t:other is in the right namespace but matches no field binding; the message must
            // name it in {namespace}local form.
            parse("<t:person xmlns:t='" + NS + "' id='1'><t:name>A</t:name><t:other/></t:person>", personType());
            fail();
        } catch (final XMLProcessingException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("{" + NS + "}other"));
        }
    }

    @Test
    public void missingRequiredElementIsRejected() throws Exception {
        try {
            // A tag element is present but the required name element is missing, so the message
            // must mention name.
            parse("<t:person xmlns:t='" + NS + "' id='1'><t:tag>x</t:tag></t:person>", personType());
            fail();
        } catch (final XMLProcessingException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("name"));
        }
    }

    private static String toString(final Document doc) throws Exception {
        final StringWriter writer = new StringWriter();
        // A transformer with no stylesheet copies the DOM unchanged into the writer as XML text.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(writer));
        return writer.toString();
    }
}
