/*
 * Stateless bean offering a second XML mapping, built on XMLBuilder and XMLParser. Marshalling
 * builds a DOM document from a record holder and turns it into text with transformDocument.
 * Unmarshalling accepts either XML text or a DOM Element and maps it to the requested type,
 * optionally guided by a mappedAs name. Failures inside the conversion are wrapped as
 * ErrorException named XML_ERROR, while the null checks run first and throw their own errors.
 */
package com.dratania.lsps.xml.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.xml.impl.XMLBuilder;
import com.dratania.lsps.xml.impl.XMLParser;

import java.io.StringWriter;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Stateless
@PermitAll
public class XmlFunctionsImpl2 implements XmlFunctions2 {

    private static final Logger LOG = LoggerFactory.getLogger(XmlFunctionsImpl2.class);


    /**
     * {@inheritDoc}
     */
    @Override
    public String xmlMarshal(ExecutionContext ctx, RecordHolder recordHolder) throws ErrorException {
        Errors.checkParameterNotNull(recordHolder, "record", ctx.getStackTrace());
        try {
            XMLBuilder xmlBuilder = new XMLBuilder();
            // buildFromRoot accepts a core XMLElement record, or a record whose type has exactly
            // one root element binding; either way the document it returns has a single root
            // element.
            Document doc = xmlBuilder.buildFromRoot(recordHolder);
            return transformDocument(doc);
        } catch (Exception e) {
            throw new ErrorException("XML_ERROR", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object xmlUnmarshal(ExecutionContext ctx, Object value, Type type, String mappedAs) throws ErrorException {
        Errors.checkParameterNotNull(value, "value", ctx.getStackTrace());
        Errors.checkParameterNotNull(type, "type", ctx.getStackTrace());

        // Built once and shared by both branches below; it is created even when the value's class
        // is then rejected.
        Parser parser = new Parser(ctx.getProcessModel().getLangModule());
        // Only these two runtime classes are accepted. They differ only in which parseForType
        // overload is called, and anything else, such as a byte array, ends in
        // IncompatibleTypeError.
        if (value instanceof String) {
            try {
                XMLParser xmlParser = new XMLParser(ctx.getNamespace(), parser);
                return xmlParser.parseForType((String) value, type, mappedAs);
            } catch (Exception e) {
                throw new ErrorException("XML_ERROR", e);
            }
        } else if (value instanceof Element) {
            try {
                XMLParser xmlParser = new XMLParser(ctx.getNamespace(), parser);
                return xmlParser.parseForType((Element) value, type, mappedAs);
            } catch (Exception e) {
                throw new ErrorException("XML_ERROR", e);
            }
        } else {
            throw new ErrorException("IncompatibleTypeError", "Parameter 'value' must be " +
                String.class.getName() + " or " + Element.class.getName());
        }
    }

    /**
     * Transforms DOM Document into xml string.
     */
    public String transformDocument(Document document) throws TransformerException {

        // The default identity transformer copies the DOM unchanged into the writer, and no
        // indentation property is set.
        TransformerFactory transfac = TransformerFactory.newInstance();
        Transformer transformer = transfac.newTransformer();
        // "no" keeps the XML declaration at the start of the returned string.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");

        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        DOMSource source = new DOMSource(document);
        transformer.transform(source, result);

        return writer.toString();
    }

}
