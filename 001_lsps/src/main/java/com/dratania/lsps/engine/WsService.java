/*
 * Declares operations on the web service request handlers of processes: finding, reading and
 * adding handlers, sending a request to one, and marking one timed out. Sending and marking throw
 * WsRequestHandlerNotFoundException for an unknown id. The interface also serves WSDL and XSD text
 * by module name. It reads, writes and deletes REST resources that are looked up by URL, and
 * failures there surface as RestException.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.RestResource;
import com.dratania.lsps.engine.dto.WsRequestHandler;
import com.dratania.lsps.engine.dto.WsRequestHandlerCriteria;
import com.dratania.lsps.engine.dto.WsRequestHandlerList;
import com.dratania.lsps.engine.exception.RestException;
import com.dratania.lsps.engine.exception.WsRequestHandlerNotFoundException;

import org.w3c.dom.Document;

/**
 * Web service request handlers of processes and the REST resources they publish.
 */
public interface WsService {

    WsRequestHandlerList findWsRequestHandlers(WsRequestHandlerCriteria criteria);

    WsRequestHandler getWsRequestHandler(long id);

    void sendRequest(long wsRequestHandlerId, String request, Document document, StringProperties requestHeaders) throws WsRequestHandlerNotFoundException;

    void markTimedOut(long id) throws WsRequestHandlerNotFoundException;

    /**
     * Returns the id of the added handler as a boxed Long.
     */
    Long addWsRequestHandler(WsRequestHandler handler);

    String getWsdl(String moduleName, String wsdlName);

    String getXsd(String moduleName, String name);

    RestResource getRestResource(String url);

    void deleteRestResource(RestResource restResource) throws RestException;

    String getRestResourceContent(RestResource restResource) throws RestException;

    void putRestResourceContent(RestResource restResource, String content) throws RestException;

    void postRestResourceContent(RestResource restResource, String content) throws RestException;
}
