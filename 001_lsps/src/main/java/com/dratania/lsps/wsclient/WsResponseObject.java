/*
 * Holds the outcome of one SOAP call: the response text and headers when the call succeeded, or
 * the exception that stopped it. All fields start null and are filled through setters.
 */
package com.dratania.lsps.wsclient;

import java.io.Serializable;
import java.util.Map;

/**
 * The response to a SOAP request, or the error that prevented it.
 */
public class WsResponseObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String response;

    private Map<String, String> responseHeaders;

    /**
     * Serializing this object also serializes the exception with its cause chain, so every
     * exception in that chain must be serializable.
     */
    private Exception error;

    public String getResponse() {
        return response;
    }

    public void setResponse(final String response) {
        this.response = response;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(final Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public Exception getError() {
        return error;
    }

    public void setError(final Exception error) {
        this.error = error;
    }
}
