/*
 * Sends communication units either asynchronously, as persistent JMS object messages on the
 * configured queue, or synchronously by handing them straight to the process agent and returning
 * its execution trace. Each async send opens and closes its own connection.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.exception.CommunicationException;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;

import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.PermitAll;
import javax.annotation.security.RunAs;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delivers units to the JMS queue or directly to the process agent.
 *
 */
@Stateless
@PermitAll
@RunAs("processAgent")
@DeclareRoles("processAgent")
public class CommunicationServiceBean implements CommunicationService {
    private static final Logger LOG = LoggerFactory.getLogger(CommunicationServiceBean.class);

    @EJB
    private ProcessAgent processAgent;
    /**
     * Connection factory and queue are looked up through these resource names, which must match
     * the deployment configuration.
     */
    @Resource(name = "jms/LSPS_CF")
    private ConnectionFactory qcf;
    @Resource(name = "jms/LSPS_QUEUE")
    private Queue queue;

    /**
     * Sends given communication unit to the JMS queue without an explicit priority.
     *
     * @param communicationUnit
     */
    @Override
    public void sendAsync(CommunicationUnit communicationUnit) throws CommunicationException {
        // With a null priority the producer keeps its default JMS priority.
        sendAsync(communicationUnit, null);
    }

    @Override
    public void sendAsync(CommunicationUnit communicationUnit, Integer priority) throws CommunicationException {
        try {
            Connection connection = qcf.createConnection();
            try {
                // The session is requested as transacted, so JMS ignores the acknowledge-mode
                // argument.
                Session session = connection.createSession(true, 0);
                MessageProducer messageProducer = session.createProducer(queue);
                messageProducer.setDeliveryMode(DeliveryMode.PERSISTENT);
                ObjectMessage msg = session.createObjectMessage();
                // Only an explicit priority overrides the producer default; the Constants
                // priorities are 2, 4 and 7.
                if (priority != null) {
                    messageProducer.setPriority(priority);
                }
                msg.setJMSDestination(queue);
                msg.setJMSDeliveryMode(DeliveryMode.PERSISTENT);
                msg.setObject(communicationUnit);
                // The boolean property is visible to JMS message selectors on the consuming side.
                msg.setBooleanProperty("ProcessAgentMessage", true);
                messageProducer.send(msg);
            } finally {
                // Closing the connection also closes its session and producer. A close failure is
                // only logged, so it does not hide an exception thrown by the send.
                try {
                    connection.close();
                } catch (JMSException e) {
                    LOG.error("Closing of JMS connection failed: " + e.getMessage(), e);
                }
            }
        } catch (JMSException e) {
            // Any JMS failure while creating or sending is rethrown as a CommunicationException.
            throw new CommunicationException(e);
        }
    }

    @Override
    public ExecutionTrace sendSync(CommunicationUnit communicationUnit) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // No queue is involved: the process agent handles the unit during this call and returns
        // its trace.
        return processAgent.handleCommUnit(communicationUnit);
    }
}
