/*
 * Lists the handler fields that a WsRequestHandlerOrdering can sort by.
 */
package com.dratania.lsps.engine.dto;

public enum WsRequestHandlerColumn {

    ID, MODEL_INSTANCE_ID, OPERATION_URI, CREATED, REQUEST_RECEIVED, FINISHED;

}
