/*
 * Carries what is needed to send one SOAP request later: endpoint, SOAP action, request body,
 * optional read timeout, login and password, extra headers, and the identifier the reply is routed
 * to. All fields start null and are set one by one through setters; nothing is checked here.
 * Serializing it also needs the Identifier and the header map given to it to be serializable.
 */
package com.dratania.lsps.wsclient;

import com.dratania.lsps.engine.Identifier;

import java.io.Serializable;
import java.util.Map;

/**
 * A SOAP request to send asynchronously: where, what, and the task to reply to.
 */
public class WsRequestObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String endpointAddress;

    private String soapAction;

    private String request;

    private Identifier replyIdentifier;

    /**
     * A boxed Integer, so it stays null when no timeout is set.
     */
    private Integer readTimeout;

    private String login;

    private String password;

    /**
     * Kept by reference: changes made to the map after setRequestHeaders show in this object.
     */
    private Map<String, String> requestHeaders;

    public String getEndpointAddress() {
        return endpointAddress;
    }

    public void setEndpointAddress(final String endpointAddress) {
        this.endpointAddress = endpointAddress;
    }

    public String getSoapAction() {
        return soapAction;
    }

    public void setSoapAction(final String soapAction) {
        this.soapAction = soapAction;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(final String request) {
        this.request = request;
    }

    public Identifier getReplyIdentifier() {
        return replyIdentifier;
    }

    public void setReplyIdentifier(final Identifier replyIdentifier) {
        this.replyIdentifier = replyIdentifier;
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(final Integer readTimeout) {
        this.readTimeout = readTimeout;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(final String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(final Map<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }
}
