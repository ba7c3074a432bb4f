/*
 * Reports a missing web service request handler by passing a label and the id to the superclass.
 * The id is also kept in a field, so callers can read it back without parsing the message.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WsRequestHandlerNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    private long wsRequestHandlerId;

    public WsRequestHandlerNotFoundException(final long wsRequestHandlerId) {
        super("Web service request handler", wsRequestHandlerId);
        this.wsRequestHandlerId = wsRequestHandlerId;
    }

    public long getWsRequestHandlerId() {
        return wsRequestHandlerId;
    }
}
