package com.dratania.lsps.wsserver.task;

import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.comm.Message;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * A message containing information about request posted to web service endpoint. The content of request
 * is an XML document containing SOAP request. The main purpose of the message is to carry generic
 * information about the request - HTTP headers and the authenticated principal. The message is used as a vehicle to transport this information
 * between an EJB endpoint ensuring web service functionality on the server side and a task waiting for this message
 * to start the process of converting the request to the program context and continue the executing the process flow.
 */
public class WsRequestMessage extends Message {
    private static final long serialVersionUID = 1L;
    
    /**
     * An XML document with SOAP message (optionally wrapped with SOAP envelope)
     */
    private final Document request;
    
    /**
     * Serialized xml document containing the SOAP request delivered to the endpoint
     */
    private final String requestString;
    
    /**
     * Authenticated principal (web service user) which delivered the SOAP request. This value must be set only
     * if user is authenticated and it must be set by the endpoint itself using the information provided by the container
     */
    private final String principal;
    
    /**
     * Map of HTTP header names and values.
     */
    private final Map<String, String> headers = new HashMap<>();
    
    /**
     * Creates a new request message with given headers and an XML document containing the SOAP request.
     * @param sender Identifier of the sender
     * @param receiver Identifier of the reciever
     * @param document Document containing the SOAP request
     * @param requestString Serialized XML document containing SOAP request
     * @param principal Name of the authenticated principal (may be null)
     * @param headers Headers retrieved from HTTP request (may be null)
     */
    public WsRequestMessage(Identifier sender, Identifier receiver, Document document, String requestString, String principal, Map<String,String> headers){
        // Sender and receiver are passed straight to the base message; this class adds only the
        // request payload, the principal and the headers.
        super(sender, receiver);
        this.request = document;
        this.requestString = requestString;
        this.principal = principal;
        // A null header map yields an empty map, so getHeaders never returns null. The entries are
        // copied, so later changes to the caller's map do not reach this message.
        if(headers != null){
            this.headers.putAll(headers);
        }
    }

    public Document getRequest() {
        return request;
    }

    public String getPrincipal() {
        return principal;
    }

    /**
     * This returns the internal mutable map itself, so a caller that changes it changes this
     * message's headers.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getRequestString() {
        return requestString;
    }   
}
