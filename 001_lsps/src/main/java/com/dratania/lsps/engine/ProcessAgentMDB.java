/*
 * Receives JMS object messages from a queue, selected by the ProcessAgent selector property, and
 * feeds their payloads to the process engine. An asynchronous execution message is first run by
 * the task component its task class names. The task's result is wrapped in a reply addressed to
 * the original sender, and that reply then takes the same path as a received communication unit.
 * Communication units go to ProcessAgent's error-handling entry point. Messages that are not
 * object messages, and payloads of neither type, are ignored.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.comm.AsynchronousExecutionMessage;
import com.dratania.lsps.engine.comm.AsynchronousExecutionReply;
import com.dratania.lsps.engine.comm.CommunicationUnit;

import java.io.Serializable;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Message driven bean which processes {@link CommunicationUnit} messages.
 *
 * Actual processing is done by {@link ProcessAgent}.
 *
 */
@MessageDriven(
        activationConfig = {
                @ActivationConfigProperty(
                      propertyName = "destinationType",
                      propertyValue = "javax.jms.Queue"
                ),
                @ActivationConfigProperty(
                        propertyName = "messageSelector",
                        propertyValue = ProcessAgent.MESSAGE_SELECTOR_PROPERTY + " = true"
                )
        }
)
public class ProcessAgentMDB implements MessageListener {

    @EJB
    private ProcessAgent processAgent;

    @EJB
    private ComponentServiceLocal componentService;

    /**
     * Handles {@link CommunicationUnit} messages.
     *
     * Uses {@link ProcessAgent#handleCommUnitWithErrorHandling(CommunicationUnit)}
     * for handling.
     */
    public void onMessage(Message message) {
        // Only an ObjectMessage carries a serialized payload here; any other message type falls
        // through with no work done.
        if (message instanceof ObjectMessage) {
            ObjectMessage objectMessage = (ObjectMessage) message;
            Serializable object;
            try {
                object = objectMessage.getObject();
            } catch (JMSException e) {
                // onMessage cannot declare checked exceptions, so a failure to read the payload is
                // rethrown unchecked.
                throw new LspsRuntimeException(e);
            }
            if (object instanceof AsynchronousExecutionMessage) {
                // execute asynchronous task and create reply
                AsynchronousExecutionMessage msg = (AsynchronousExecutionMessage) object;
                // The task is resolved by its class name from the component service, typed as
                // AsynchronousExecutionTask.
                AsynchronousExecutionTask task = componentService.getComponent((msg.getTaskClass().getName()), AsynchronousExecutionTask.class);

                Serializable result = task.processDataAsynchronously(msg.getExecutionData());
                // Reassigning object lets the next instanceof check hand the reply to the process
                // agent if the reply is a communication unit.
                object = new AsynchronousExecutionReply(msg.getSender(), result);
            }
            if (object instanceof CommunicationUnit) {
                // try to process the unit
                processAgent.handleCommUnitWithErrorHandling((CommunicationUnit) object);
            }

        }
    }
}
