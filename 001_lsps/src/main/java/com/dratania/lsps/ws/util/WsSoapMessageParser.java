/*
 * Parses a SOAP envelope into runtime values. It checks the envelope structure, fills
 * caller-supplied header references, turns a SOAP fault into a SoapFaultException carrying a
 * record, and otherwise stores the parsed body value into a reference. The String overload parses
 * the text into a DOM and delegates to the Document overload. That overload handles headers first,
 * then fault detection, then body extraction. Body lookup uses the same prefix-plus-constant
 * metadata keys as the message builder. All XML-to-value conversion goes through one XmlParser
 * bound to the execution context's namespace and model instance.
 */
package com.dratania.lsps.ws.util;

import static com.dratania.lsps.ws.util.WsConstants.*;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.BinaryDataService;
import com.dratania.lsps.engine.exception.SoapFaultException;
import com.dratania.lsps.engine.exception.WsCallException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.XmlMapping;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;
import com.dratania.lsps.xml.util.XmlParser;
import com.dratania.lsps.xml.util.XmlProcessingException;
import com.dratania.lsps.xml.util.XmlTypesParser;
import com.dratania.lsps.xml.util.XmlUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WsSoapMessageParser {
    /**
     * Null means no body value is expected, and parseMessage returns right after the fault check
     * without touching objectReference.
     */
    private Type resultType;
    /**
     * Candidate record types for fault records; parseFault builds from the first one.
     */
    private List<RecordType> soapFaultTypes;
    private Map<String, String> metadata;
    private String metadataPrefix;
    private final XmlParser xmlParser;
    private final ExecutionContext executionContext;

    public WsSoapMessageParser(ExecutionContext context, Type outputType, List<RecordType> soapFaultTypes, Map<String, String> metadata, String metadataPrefix, boolean useDefaultMapping, BinaryDataService binaryDataService, CoreTypeFactory coreTypeFactory) {
        // Setup errors are rethrown unchecked. The execution context is kept so parseFault can
        // create records in its namespace.
        try {
            resultType = outputType;
            this.soapFaultTypes = soapFaultTypes;
            this.metadata = metadata;
            this.metadataPrefix = metadataPrefix;
            
            xmlParser = new XmlParser(context.getNamespace(), context.getModelInstance(), new XmlTypesParser(binaryDataService), coreTypeFactory);
            executionContext = context;
        } catch (Exception e) {
            throw new RuntimeException("Cannot setup soap message parser", e);
        }
    }

    /**
     * Looks only at direct children of the body. The local name is compared case-insensitively,
     * but the namespace must be exactly the SOAP envelope namespace. A match is converted to a
     * record and thrown, so a fault ends parsing before any body value is read.
     */
    private void checkForFaults(Element soapBody) throws SoapFaultException, WsCallException {
        NodeList bodyChildren = soapBody.getChildNodes();
        for (int i = 0; i < bodyChildren.getLength(); i++) {
            Node node = bodyChildren.item(i);
            if (node instanceof Element) {
                Element element = (Element)node;
                if ("Fault".equalsIgnoreCase(element.getLocalName()) && SOAPENV_XML_NAMESPACE.equals(element.getNamespaceURI())) {
                    throw new SoapFaultException(parseFault(element, soapFaultTypes));
                }
            }
        }
    }

    public void parseMessage(String document, ReferenceHolder objectReference, ListHolder headersReferenceList) throws XmlProcessingException, WsCallException, SoapFaultException, SAXException, IOException, ErrorException {
        Document doc = xmlParser.parseDocument(document);
        parseMessage(doc, objectReference, headersReferenceList);
    }
    
    public void parseMessage(Document document, ReferenceHolder objectReference, ListHolder headersReferenceList) throws XmlProcessingException, WsCallException, SoapFaultException, SAXException, IOException, ErrorException {
        Element envelope = document.getDocumentElement();

        // Both the local name and the namespace must match, so an Envelope element in any other
        // namespace is rejected.
        if (!"Envelope".equals(envelope.getLocalName()) || !SOAPENV_XML_NAMESPACE.equals(envelope.getNamespaceURI())) {
            throw new WsCallException("Invalid soap message - the root element has to be {" + SOAPENV_XML_NAMESPACE + "}Envelope");
        }

        // Counts all child elements, with no namespace or name filter; the check below compares
        // this total with the Body and Header counts to detect foreign siblings.
        int envelopeChildrenSize = XmlUtil.getChildElements(envelope, null, null).size();

        if (envelopeChildrenSize == 0) {
            throw new WsCallException("Invalid soap message - the {" + SOAPENV_XML_NAMESPACE + "}Envelope element is empty");
        }

        List<Element> soapBodyElements = XmlUtil.getChildElements(envelope, SOAPENV_XML_NAMESPACE, "Body");
        List<Element> soapHeaderElements = XmlUtil.getChildElements(envelope, SOAPENV_XML_NAMESPACE, "Header");

        // Exactly one Body and at most one Header are accepted. Header plus Body passes, while two
        // Bodies, or a Header alone, fail.
        if (soapBodyElements.size() > 1) {
            throw new WsCallException("Invalid soap message - multiple {" + SOAPENV_XML_NAMESPACE + "}Body elements in the message");
        }
        if (soapBodyElements.size() < 1) {
            throw new WsCallException("Invalid soap message - no {" + SOAPENV_XML_NAMESPACE + "}Body element in the message");
        }
        if (soapHeaderElements.size() > 1) {
            throw new WsCallException("Invalid soap message - multiple {" + SOAPENV_XML_NAMESPACE + "}Header elements in the message");
        }

        // Any child beyond the counted Body and Header is extra. With Header, Body and one other
        // element, 3 > 1 + 1 and the message is rejected.
        if (envelopeChildrenSize > soapBodyElements.size() + soapHeaderElements.size()) {
            throw new WsCallException("Invalid soap message. Only {" + SOAPENV_XML_NAMESPACE + "}Header and {" + SOAPENV_XML_NAMESPACE + "}Body are allowed in {" + SOAPENV_XML_NAMESPACE + "}Envelope. Furthermore the former must precede the latter in the document");
        }

        Element body = soapBodyElements.get(0);
        Element header = soapHeaderElements.size() > 0 ? soapHeaderElements.get(0) : null;

        // Headers are parsed before the fault check, so header references are filled even when the
        // body holds a fault. A null list skips header parsing entirely.
        if (headersReferenceList != null) {
            processSoapHeader(header, headersReferenceList);
        }

        checkForFaults(body);

        if (resultType == null) {
            return;//no result type expected
        }

        // A wrapper is expected whenever a wrapping element name exists for this prefix, mirroring
        // how the builder wraps outgoing content.
        boolean wrapped = (metadata.get(metadataPrefix + WRAPPING_ELEMENT_NODE_NAME_METADATA_NAME) != null);

        String nodeName = metadata.get(metadataPrefix + NODE_NAME_METADATA_NAME);
        String xmlNamespace = metadata.get(metadataPrefix + XML_NAMESPACE_METADATA_NAME);
        // An empty namespace string is normalized to null, the same way the builder treats it.
        xmlNamespace = (xmlNamespace != null && xmlNamespace.length() > 0) ? xmlNamespace : null;
        
        if (wrapped) {
            String wrapperNodeName = metadata.get(metadataPrefix + WRAPPING_ELEMENT_NODE_NAME_METADATA_NAME);
            String wrapperXmlNamespace = metadata.get(metadataPrefix + WRAPPING_ELEMENT_XML_NAMESPACE_METADATA_NAME);
            // body is replaced by the wrapper element, so the payload is searched inside it rather
            // than directly under soap:Body.
            body = XmlUtil.getSingleElement(body, wrapperXmlNamespace, wrapperNodeName);
        }

        String xsdType = metadata.get(metadataPrefix +  XSD_TYPE_METADATA_NAME);
        // The parsed value overwrites whatever the reference held before.
        objectReference.setValue(xmlParser.parseObject(body, resultType, xmlNamespace, nodeName, xsdType));

    }

    /**
     * Each entry must be a ReferenceHolder whose referenced type is a record type. A non-reference
     * entry raises IllegalArgumentException; a non-record target raises WsCallException. Every
     * record is parsed from the same Header element, which is null when the message has none, so
     * each reference reads its own record type from one header.
     */
    private void processSoapHeader(Element soapHeaderElement, ListHolder headersReferenceList) throws WsCallException, ErrorException, XmlProcessingException {
        for (Object headerRef : headersReferenceList) {
            if (!(headerRef instanceof ReferenceHolder)) {
                throw new IllegalArgumentException();
            }
            ReferenceHolder headerRefHolder = (ReferenceHolder) headerRef;
            Type type = headerRefHolder.getType().getReferencedType();
            if (!(type instanceof RecordType)) {
                throw new WsCallException("Soap headers list must contain only list of references to record types");
            }
            headerRefHolder.setValue(xmlParser.parseRecordType(soapHeaderElement, (RecordType) type));
        }

    }

    /**
     * Collects faultcode, faultactor and faultstring as text, then an optional detail element, and
     * builds a record of the fault type from them. Each of the four may be absent but may appear
     * at most once.
     */
    private RecordHolder parseFault(Element body, List<RecordType> soapFaultTypes) throws WsCallException {
        List<String> props = Arrays.asList("faultcode", "faultactor", "faultstring");
        Map<String, Object> faultProperties = new HashMap<>();

        //parse fault properties
        for (String prop : props) {
            List<Element> propElements = XmlUtil.getChildElements(body, null, prop);
            if (propElements.size() > 1) {
                throw new WsCallException("Cannot parse soap message: Multiple " + prop + " elements present in soap fault");
            } else if (propElements.size() > 0) {
                // Absent properties are simply left out of the map; present ones are stored under
                // their element name.
                faultProperties.put(prop, propElements.get(0).getTextContent());
            }
        }

        //parse fault detail
        Element detailElement = null;
        List<Element> detailElements = XmlUtil.getChildElements(body, null, "detail");
        if (detailElements.size() > 1) {
            throw new WsCallException("Cannot parse soap message: Multiple detail elements present in soap fault");
        } else if (detailElements.size() > 0) {
            detailElement = detailElements.get(0);
        }

        //create the fault record from the first fault type
        for (RecordType type : soapFaultTypes) {
            // The type must declare all three standard fields, even when the message itself lacks
            // them.
            for (String prop : props) {
                if (!type.getFieldsMap().containsKey(prop)) {
                    throw new WsCallException("Invalid soap fault type " + type.getFullName() + ". It doesn't contain property " + prop);
                }
            }
            // Detail is parsed only when the message has a detail element and the type has a
            // detail field; otherwise the record is created without detail.
            if (detailElement != null && type.getFieldsMap().containsKey("detail")) {
                RecordField detailField = type.getField("detail");
                if (!(detailField.getType() instanceof RecordType)) {
                    throw new WsCallException("Invalid soap fault type " + type.getFullName() + ". Type of field detail must be record type");
                }
                XmlMapping fieldMapping = detailField.getXmlMapping();
                try {
                    // The detail element is handed to parseObject together with the field's XML
                    // mapping namespace, node name and XSD type, which locate the record inside
                    // it. The result is cast to RecordHolder because the field type was checked to
                    // be a record type.
                    RecordHolder detail = (RecordHolder) xmlParser.parseObject(detailElement, detailField.getType(), fieldMapping.getXmlNamespace(), fieldMapping.getNodeName(), fieldMapping.getXsdType());
                    faultProperties.put("detail", detail);
                    return executionContext.getNamespace().createRecord(type, faultProperties);
                } catch (XmlProcessingException e) {
                    throw new WsCallException("Unable to parse fault " + type.getFullName(), e);
                }
            }

            return executionContext.getNamespace().createRecord(type, faultProperties);
        }

        // Reached only when soapFaultTypes is empty.
        throw new WsCallException("Cannot parse soap message: Unknown fault element");
    }
}
