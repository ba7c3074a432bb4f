/*
 * Checks how XmlBuilder, backed by an XmlTypesConverter, writes record holders. A field mapping
 * can rename an element and give it a namespace. Each item of a list field becomes a repeated
 * element, a nested record becomes a nested element, and a field without a value is left out. The
 * second test maps a record to a namespace while its fields have no mapping. It checks that the
 * fields are written in no namespace and that XmlParser reads them back into a record holder. Both
 * sides get a BinaryDataService that fails on any call, because none of the values are binary.
 */
package com.dratania.lsps.xml.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.engine.BinaryDataService;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.MockNamespace;
import com.dratania.lsps.lang.exec.MockRecordHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.xml.RecordFieldXmlMapping;
import com.dratania.lsps.lang.type.xml.RecordXmlMapping;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.w3c.dom.Document;

public class XmlBuilderTest {

    private static RecordField field(final String name, final com.dratania.lsps.lang.type.Type type,
            final RecordFieldXmlMapping mapping) {
        // The XML mapping goes in the fourth constructor slot; null leaves the element named after
        // the field.
        return new RecordField(name, type, null, mapping, null, false, false);
    }

    @Test
    public void recordIsWrittenWithItsFieldsAndMappedNames() throws Exception {
        final RecordType address = new RecordType("m", "Address");
        address.setFields(Arrays.asList(field("city", SimpleType.STRING, null)));
        final RecordType person = new RecordType("m", "Person");
        person.setFields(Arrays.asList(
                field("name", SimpleType.STRING, new RecordFieldXmlMapping("xs:string", "urn:p", "fullName", false,
                        false, false, false, false)),
                field("scores", new ListType(SimpleType.INTEGER), null),
                field("address", address, null),
                field("missing", SimpleType.STRING, null)));
        final Map<String, Object> values = new HashMap<>();
        // The angle brackets must come out escaped as &lt; and &gt; in the element text.
        values.put("name", "Anna <A>");
        values.put("scores", Arrays.asList(Decimal.valueOf(1), Decimal.valueOf(2)));
        // Left without a value for "missing", so the builder must write no element for that field.
        values.put("address", new MockRecordHolder(address, "city", "Brno"));

        final XmlBuilder builder = new XmlBuilder(new XmlTypesConverter(noBinaryData()));
        final Document doc = builder.createDocument();
        // The document is passed as both the document and the parent, so the record's element
        // becomes the document element.
        builder.createAndBuildRecordHolderBody(doc, doc, new MockRecordHolder(person, values));
        final String xml = builder.transformDocument(doc);

        assertTrue(xml, xml.contains("<fullName xmlns=\"urn:p\">Anna &lt;A&gt;</fullName>"));
        assertTrue(xml, xml.contains("<scores>1</scores><scores>2</scores>"));
        assertTrue(xml, xml.contains("<address><city>Brno</city></address>"));
        // With no record mapping, the root element takes the type's name "Person".
        assertTrue(xml, xml.contains("<Person>") && !xml.contains("missing"));
        assertEquals("Person", doc.getDocumentElement().getLocalName());
    }

    @Test
    public void parserReadsBackTheFieldsInNoNamespaceOfARecordInANamespace() throws Exception {
        final RecordType order = new RecordType("shop", "Order", null, null, null, null,
                new RecordXmlMapping(null, "urn:shop", "order", false, null), null, false, false, false, false, false,
                false);
        order.setFields(Arrays.asList(field("item", SimpleType.STRING, null), field("qty", SimpleType.INTEGER, null)));
        final Map<String, Object> values = new HashMap<>();
        values.put("item", "Book");
        values.put("qty", Decimal.valueOf(3));
        final XmlBuilder builder = new XmlBuilder(new XmlTypesConverter(noBinaryData()));
        final Document doc = builder.createDocument();
        builder.createAndBuildRecordHolderBody(doc, doc, new MockRecordHolder(order, values));
        final String xml = builder.transformDocument(doc);
        // xmlns="" resets the default namespace inherited from order, which puts the unmapped item
        // field in no namespace.
        assertTrue(xml, xml.contains("<order xmlns=\"urn:shop\"><item xmlns=\"\">Book</item>"));

        final XmlParser parser = new XmlParser(new MockNamespace("shop"), null, new XmlTypesParser(noBinaryData()), null);
        // The text is parsed into a document first, and then read as an Order record; qty comes
        // back as a Decimal.
        final RecordHolder back = (RecordHolder) parser.parseRecordType(parser.parseDocument(xml), order);
        assertEquals("Book", back.getProperty("item"));
        assertEquals(Decimal.valueOf(3), back.getProperty("qty"));
    }

    /**
     * Every call on this proxy throws an exception naming the method, so a test fails at once if
     * the builder or parser touches binary data.
     */
    private BinaryDataService noBinaryData() {
        return (BinaryDataService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BinaryDataService.class}, (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
