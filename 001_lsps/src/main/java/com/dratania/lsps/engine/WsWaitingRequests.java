package com.dratania.lsps.engine;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Web service requests waiting for the response of a process: the queue of each waiting request
 * by its request handler id, where {@link WsResponseMDB} puts the response.
 */
public final class WsWaitingRequests {

    /**
     * A concurrent map because waiting requests and WsResponseMDB use it at once; it rejects null
     * keys and values.
     */
    private static final Map<Long, BlockingQueue<WsProcessResponse>> RESPONSESMAP =
            new ConcurrentHashMap<Long, BlockingQueue<WsProcessResponse>>();

    private WsWaitingRequests() {
    }

    /**
     * Returns the shared map itself, not a copy.
     */
    public static Map<Long, BlockingQueue<WsProcessResponse>> getResponsesmap() {
        return RESPONSESMAP;
    }
}
