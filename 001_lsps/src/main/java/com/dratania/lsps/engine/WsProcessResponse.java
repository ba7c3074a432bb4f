package com.dratania.lsps.engine;

import java.io.Serializable;
import java.util.Map;

/**
 * The response of a process to a web service request, sent back over JMS to the waiting request,
 * which it finds by the request handler id.
 */
public class WsProcessResponse implements Serializable {

    /**
     * The response travels over JMS as a serialized object, so both ends need this same id.
     */
    private static final long serialVersionUID = 1L;

    private Long requestId;

    private String response;

    /**
     * Stored as given, not copied, so later changes by the caller show through.
     */
    private Map<String, String> headers;

    public WsProcessResponse(final Long requestId, final String response, final Map<String, String> headers) {
        this.requestId = requestId;
        this.response = response;
        this.headers = headers;
    }

    public Long getRequestId() {
        return requestId;
    }

    public String getResponse() {
        return response;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
