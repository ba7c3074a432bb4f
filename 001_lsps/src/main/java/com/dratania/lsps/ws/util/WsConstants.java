/*
 * String constants shared by the SOAP message builder and parser: XML namespaces and prefixes,
 * element names for container items and map entries, and keys looked up in a service's metadata
 * map.
 */
package com.dratania.lsps.ws.util;

public interface WsConstants {

    String XSI_XML_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
    String NIL_ATTRIBUTE_NAME = "nil";
    String XSI_PREFIX = "xsi";
    String SOAPENV_XML_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * The builder and parser prepend a caller-supplied metadataPrefix to these keys; with the
     * prefix "Input", NodeName is looked up as "InputNodeName".
     */
    String XML_NAMESPACE_METADATA_NAME = "XmlNamespace";
    String NODE_NAME_METADATA_NAME = "NodeName";
    String WRAPPING_ELEMENT_XML_NAMESPACE_METADATA_NAME = "WrappingElementXmlNamespace";
    String INPUT_METADATA_NAME_PREFIX = "Input";
    String OUTPUT_METADATA_NAME_PREFIX = "Output";
    String WRAPPING_ELEMENT_NODE_NAME_METADATA_NAME = "WrappingElementNodeName";
    String XSD_TYPE_METADATA_NAME = "XsdType";

    /**
     * Element names used for list items and for map entries as key/value pairs.
     */
    String CONTAINER_ITEM_ELEMENT_NAME = "item";
    String MAP_KEY_ELEMENT_NAME = "key";
    String MAP_VALUE_ELEMENT_NAME = "value";

    String SOAP_ACTION_METADATA_NAME = "SOAPAction";
    String SERVICE_NAME_METADATA_NAME = "ServiceName";
    String SERVICE_NAMESPACE_METADATA_NAME = "ServiceNamespace";
    String ENDPOINT_ADDRESS_METADATA_NAME = "EndpointAddress";
    String FAULT_LIST_METADATA_NAME = "Faults";
    String ONE_WAY_FLAG_METADATA_NAME = "OneWay";
    String WS_STYLE_METADATA_NAME = "WsStyle";
    /**
     * Possible values of the WsStyle metadata entry.
     */
    String WS_STYLE_DOCUMENT_LITERAL = "document/literal";
    String WS_STYLE_RPC_LITERAL = "rpc/literal";
}
