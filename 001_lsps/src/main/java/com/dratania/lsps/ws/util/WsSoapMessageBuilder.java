/*
 * Serializes a runtime value into a SOAP envelope string, either as a normal message or as a
 * fault. The constructor keeps the metadata map, the value's type and a metadata key prefix, and
 * derives a types namespace from the service namespace. buildMessage creates the envelope, adds
 * the header element through appendRequestSoapHeaders, then fills the body. It reads body settings
 * from metadata keys formed as prefix plus a WsConstants name. All element construction and the
 * final conversion to text go through one XmlBuilder, built around a type converter that has
 * access to the binary data service.
 */
package com.dratania.lsps.ws.util;

import static com.dratania.lsps.ws.util.WsConstants.*;

import com.dratania.lsps.engine.BinaryDataService;
import com.dratania.lsps.engine.exception.WsCallException;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.xml.util.XmlBuilder;
import com.dratania.lsps.xml.util.XmlProcessingException;
import com.dratania.lsps.xml.util.XmlTypesConverter;
import com.dratania.lsps.xml.util.XmlUtil;
import com.dratania.lsps.xml.util.XsdUtil;

import java.util.List;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WsSoapMessageBuilder {

    /**
     * Looked up only as metadataPrefix plus a WsConstants key, so one map can describe several
     * message directions.
     */
    private Map<String, String> metadata;
    private Type type;
    private String metadataPrefix;
    /**
     * Set only when metadata has ServiceNamespace, so a service namespace N becomes N/types;
     * otherwise it stays null.
     */
    private String typesNamespace;
    private final XmlBuilder xmlBuilder;

    public WsSoapMessageBuilder(Map<String, String> metadata, Type type, String metadataPrefix,
            boolean useDefaultMapping, BinaryDataService binaryDataService) {
        // Any setup failure is rethrown as an unchecked exception, so callers need not handle
        // checked exceptions from construction.
        try {
            this.metadata = metadata;
            this.type = type;
            this.metadataPrefix = metadataPrefix;

            if (metadata.containsKey(SERVICE_NAMESPACE_METADATA_NAME)) {
                typesNamespace = metadata.get(SERVICE_NAMESPACE_METADATA_NAME) + "/types";
            }
            
            xmlBuilder = new XmlBuilder(new XmlTypesConverter(binaryDataService) );
        } catch (Exception e) {
            throw new RuntimeException("Cannot setup Webservice message builder", e);
        }
    }

    /**
     * A soap:Header element is appended in every case, even when headers is null or empty. Each
     * header must be a RecordHolder and is built as content of that element. The first non-record
     * header stops the build with WsCallException, after earlier headers have already been
     * appended.
     */
    protected void appendRequestSoapHeaders(List<Object> headers, Document doc, Element envelope) throws WsCallException, XmlProcessingException {
        //append soap headers
        Element headerElement = doc.createElementNS(SOAPENV_XML_NAMESPACE, "soap:Header");
        envelope.appendChild(headerElement);

        if (headers != null && headers.size() > 0) {
            for (Object header : headers) {
                if (header instanceof RecordHolder) {
                    //pojet objekt do elementu header
                    xmlBuilder.createAndBuildRecordHolderBody(doc, headerElement, (RecordHolder)header);
                } else {
                    throw new WsCallException("Only records can be used as soap headers");
                }
            }
        }
    }

    public String buildMessage(Object object, List<Object> headers, boolean fault) throws XmlProcessingException, WsCallException, TransformerException {
        //document root:  <soap:Envelope 
        Document doc = xmlBuilder.createDocument();
        Element envelope = doc.createElementNS(SOAPENV_XML_NAMESPACE, "soap:Envelope");
        doc.appendChild(envelope);
        // Declares the xsi prefix on the root, so nil markers and xsi:type attributes written
        // further down resolve to the XML Schema instance namespace.
        envelope.setAttribute("xmlns:xsi", XSI_XML_NAMESPACE);
        appendRequestSoapHeaders(headers, doc, envelope);

        Element body = doc.createElementNS(SOAPENV_XML_NAMESPACE, "soap:Body");
        envelope.appendChild(body);

        if (!fault) {
            // When a wrapping element name is configured, the content goes inside that element
            // rather than directly under soap:Body. body is reassigned so the next steps write
            // into the wrapper.
            String wrappingElementNodeName = metadata.get(metadataPrefix + WRAPPING_ELEMENT_NODE_NAME_METADATA_NAME);
            String wrappingElementXmlNamespace = metadata.get(metadataPrefix + WRAPPING_ELEMENT_XML_NAMESPACE_METADATA_NAME);
            if (wrappingElementNodeName != null) {
                Element wrappingElement = xmlBuilder.createElement(doc, wrappingElementXmlNamespace, wrappingElementNodeName);
                body.appendChild(wrappingElement);
                body = wrappingElement;
            }

            //append content body element	
            String nodeName = metadata.get(metadataPrefix + NODE_NAME_METADATA_NAME);
            String xmlNamespace = metadata.get(metadataPrefix + XML_NAMESPACE_METADATA_NAME);
            // An empty namespace string is treated like a missing one and passed on as null.
            xmlNamespace = (xmlNamespace != null && xmlNamespace.length() > 0) ? xmlNamespace : null;
            String xsdType = metadata.get(metadataPrefix + XSD_TYPE_METADATA_NAME);
            xmlBuilder.createAndBuildElementBody(doc, body, type, object, xmlNamespace, nodeName, xsdType);
        } else {
            // The fault branch ignores the type field and the body metadata, and writes a fixed
            // faultcode and faultstring.
            Element faultElement = doc.createElementNS(SOAPENV_XML_NAMESPACE, "soap:Fault");
            faultElement.setAttributeNS(XSI_XML_NAMESPACE, "xsi:type", "soap:Fault");
            body.appendChild(faultElement);

            Element faultCode = doc.createElementNS(null, "faultcode");
            faultCode.setTextContent("soap:Server");
            faultElement.appendChild(faultCode);

            Element faultString = doc.createElementNS(null, "faultstring");
            faultString.setTextContent("Application error occured");
            faultElement.appendChild(faultString);

            Element detail = doc.createElementNS(null, "detail");
            faultElement.appendChild(detail);

            // The detail element is named after the record type plus "Element" (type Error gives
            // ErrorElement). Its namespace is typesNamespace + "/" + module name, and its XSD type
            // is derived from the type's XML mapping.
            if (object != null) {
                if (object instanceof RecordHolder) {
                    String faultName = ((RecordHolder)object).getType().getName();
                    String faultNamespace = typesNamespace + "/" + ((RecordHolder)object).getType().getModuleName();
                    xmlBuilder.createAndBuildElementBody(doc, detail, ((RecordHolder)object).getType(), object, faultNamespace, faultName + "Element", XsdUtil.getXsdType(((RecordHolder)object).getType().getXmlMapping(), ((RecordHolder)object).getType()));
                } else {
                    throw new WsCallException("Fault detail object has to be record holder");
                }
            } else {
                // With no fault object, the soap:Fault element itself, not detail, is marked nil.
                XmlUtil.markElementAsNil(doc, faultElement);
            }
        }

        //generate string from the document
        return xmlBuilder.transformDocument(doc);
    }
}
