/*
 * Stateless bean that turns a record holder into an XML string, and XML text back into a value of
 * a given record type. Both methods first reject null or wrongly typed arguments with
 * ErrorException. They then create a new builder or parser per call around the injected binary
 * data service, so calls share no state. Any exception raised during the conversion itself is
 * logged and rethrown as an ErrorException that carries the matching error-name constant and the
 * caller's stack trace info.
 */
package com.dratania.lsps.xml.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;
import com.dratania.lsps.xml.util.XmlBuilder;
import com.dratania.lsps.xml.util.XmlParser;
import com.dratania.lsps.xml.util.XmlTypesConverter;
import com.dratania.lsps.xml.util.XmlTypesParser;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

@Stateless
@PermitAll
public class XmlFunctionsImpl implements XmlFunctions {

    private static final Logger log = LoggerFactory.getLogger(XmlFunctionsImpl.class.getName());

    /**
     * These names mark conversion failures only; the argument checks that run before the try
     * blocks throw IncompatibleTypeError or the checker's own errors instead.
     */
    public static final String UNABLE_TO_CONVERT_TO_XML_ERROR = "UnableToConvertToXml";
    public static final String UNABLE_TO_PARSE_XML_ERROR = "UnableToParseXml";

    @EJB
    private BinaryDataServiceLocal binaryDataService;

    @EJB
    private CoreTypeFactory coreTypeFactory;

    @Override
    public String convertToXml(ExecutionContext ctx, Object object) throws ErrorException {
        Errors.checkParameterNotNull(object, "object", ctx.getStackTrace());
        if (!(object instanceof RecordHolder)) {
            throw new ErrorException("IncompatibleTypeError", "Value of parameter object must be a RecordType",
                ctx.getStackTraceInfo());
        }

        RecordHolder holder = (RecordHolder) object;
        try {
            // A new builder per call keeps the bean stateless; its converter gets the injected
            // binary data service.
            XmlBuilder builder = new XmlBuilder(new XmlTypesConverter(binaryDataService));
            Document doc = builder.createDocument();

            builder.createAndBuildRecordHolderBody(doc, doc, holder);

            return builder.transformDocument(doc);
        } catch (Exception e) {
            log.error("Unable to build XML", e);
            throw new ErrorException(UNABLE_TO_CONVERT_TO_XML_ERROR, e, ctx.getStackTraceInfo());
        }
    }

    @Override
    public Object parseXml(ExecutionContext ctx, String xml, Type resultType) throws ErrorException {
        Errors.checkParameterNotNull(xml, "xml", ctx.getStackTrace());
        Errors.checkParameterNotNull(resultType, "resultType", ctx.getStackTrace());

        // Only record types are accepted as the result type; any other type fails here before the
        // text is parsed.
        if (!(resultType instanceof RecordType)) {
            throw new ErrorException("IncompatibleTypeError", "Value of parameter resultType must be a Type",
                ctx.getStackTraceInfo());
        }
        RecordType type = (RecordType) resultType;

        try {
            XmlParser parser = new XmlParser(ctx.getNamespace(), ctx.getModelInstance(), new XmlTypesParser(binaryDataService),
                coreTypeFactory);
            // Parsing runs in two steps: the text becomes a DOM document, then the document is
            // read into a value of the record type.
            Document doc = parser.parseDocument(xml);

            return parser.parseRecordType(doc, type);
        } catch (Exception e) {
            log.error("Unable to parse XML", e);
            throw new ErrorException(UNABLE_TO_PARSE_XML_ERROR, e, ctx.getStackTraceInfo());
        }
    }

}
