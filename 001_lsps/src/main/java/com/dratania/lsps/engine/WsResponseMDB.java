/*
 * Listens on a JMS topic for messages whose WsProcessResponse property is true. It puts each
 * WsProcessResponse payload into the blocking queue that WsWaitingRequests holds under the
 * response's request id, where a waiting requester can take it. Messages that are not object
 * messages, other payload types, and responses with no queue registered are ignored. JMS and
 * interrupt failures are rethrown as runtime exceptions.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.LspsRuntimeException;

import java.io.Serializable;
import java.util.concurrent.BlockingQueue;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

@MessageDriven(activationConfig = {
        @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Topic"),
        @ActivationConfigProperty(propertyName = "messageSelector", propertyValue = "WsProcessResponse = true")
})
public class WsResponseMDB implements MessageListener {

    @Override
    public void onMessage(Message message) {
        if (message instanceof ObjectMessage) {
            Serializable object;

            try {
                object = ((ObjectMessage) message).getObject();
            } catch (JMSException e) {
                throw new LspsRuntimeException(e);
            }

            if (object instanceof WsProcessResponse) {
                WsProcessResponse response = (WsProcessResponse) object;

                // A missing queue means no request with this id is registered in the map, so the
                // response is dropped.
                BlockingQueue<WsProcessResponse> queue = WsWaitingRequests.getResponsesmap().get(response.getRequestId());

                if (queue != null) {
                    try {
                        // put blocks while the queue has no free capacity.
                        queue.put(response);
                    } catch (InterruptedException e) {
                        throw new LspsRuntimeException(e);
                    }
                }
            }
        }
    }
}
