/*
 * Ends a web service exchange opened by WsRequestWaitPointTask by turning the process's output
 * record into a SOAP response string. When the task declares no output parameter, the error record
 * is used instead as a fault. The requestId parameter, the Decimal row id set by the wait point,
 * selects the WsRequestHandler row, which is marked finished with its error flag and, optionally,
 * the response body. The response, its row id and any response headers are then published as a
 * WsProcessResponse on a JMS topic, and the task finishes within start.
 */
package com.dratania.lsps.wsserver.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.WsProcessResponse;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.exception.CommunicationException;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.TaskInfo;
import com.dratania.lsps.ws.util.WsSoapMessageBuilder;
import com.dratania.lsps.wsserver.dao.WsRequestHandlerDao;
import com.dratania.lsps.wsserver.entity.WsRequestHandler;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
public class WsResponseTask implements ExecutableTask {
    private static final Logger log = LoggerFactory.getLogger(WsResponseTask.class.getName());
    
    @EJB private WsRequestHandlerDao wsRequestHandlerDao;
    @EJB private BinaryDataServiceLocal binaryDataService;

    /**
     * Connection factory and topic are looked up by these resource names; responses are sent
     * through them.
     */
    @Resource(name = "jms/LSPS_CF") private ConnectionFactory connectionFactory;
    @Resource(name = "jms/LSPS_TOPIC") private Topic topic;
    
    /**
     * Defaults to false when the parameter is absent, in which case the response body is not kept
     * on the row.
     */
    private boolean logMessages(TaskContext context) {
        Boolean logMessages = (Boolean) context.getParameter("logXmlMessages");
        if (logMessages == null) {
            logMessages = false;
        }
        return logMessages;
    }
    
    @Override
    public ExecutableTask.Result start(TaskContext context) throws ErrorException {
        // requestId is required and must hold a Decimal; a missing value fails before any work is
        // done.
        Decimal requestId = (Decimal)Errors.checkParameterNotNull(context.getParameter("requestId"), "requestId");
        
        // try to retrieve output
        if (!(context.getParameter("output") instanceof RecordHolder)
                && (context.getParameter("output") != null
                        || context.getTask().getTaskInfo().getParameterType("output") != null)) {
            throw new IllegalStateException("The task output parameter must be of type RecordHolder");
        }
        RecordHolder output = (RecordHolder) context.getParameter("output");
        MapHolder responseHeaders = (MapHolder) context.getParameter("responseHeaders");
        RecordHolder error = (RecordHolder) context.getParameter("error");
        try {
            TaskInfo taskInfo = context.getTask().getTaskInfo();
            Map<String, String> metadata = taskInfo.getMetadata();
            boolean fault = false;
            // A declared output type selects a normal response; otherwise the declared error type
            // is used with fault set to true.
            Type type = taskInfo.getParameterType("output");
            RecordHolder holder = output;
            if (type == null) {
                type = taskInfo.getParameterType("error");
                holder = error;
                fault = true;
                if (type == null) {
                    throw new IllegalStateException("The task has no parameter input neither paremeter error");
                }
                // When an error value is present, its own type replaces the declared one.
                if (holder != null) {
                    type = holder.getType();
                }
            }
            // if mapping is not set explicitly to false in metadata the default binding should be used
            boolean useDefaultMapping = 
                    metadata.get("useDefaultMapping") == null || Boolean.valueOf(metadata.get("useDefaultMapping")) == true;
            
            WsSoapMessageBuilder client = 
                    new WsSoapMessageBuilder(metadata, type, "Output", useDefaultMapping, binaryDataService);
            
            // The same fault flag is stored as the row's error flag below.
            String response = client.buildMessage(holder, null, fault);
            
            WsRequestHandler handler = 
                    wsRequestHandlerDao.findById(requestId.longValue());
            if (logMessages(context)) {
                handler.setResponse(response);
            }
            handler.setError(fault);
            // Setting finished marks the exchange as completed on the row.
            handler.setFinished(Calendar.getInstance().getTime());
            
            Map<String, String> headers = null;
            if (responseHeaders != null) {
                // Headers are copied through a raw cast into a TreeMap, so the message carries
                // them sorted by name and detached from the holder.
                headers = new TreeMap<String, String>();
                headers.putAll((Map) responseHeaders);
            }
            
            // The row is persisted before the response is published.
            wsRequestHandlerDao.persist(handler);
            
            sendResponse(new WsProcessResponse(handler.getId(), response, headers));
            return ExecutableTask.Result.FINISHED;
            
        } catch (Exception e) {
            log.error("Unable to generate web service response", e);
            throw new IllegalStateException(e);
        }
    }
    
    /**
     * Opens a connection for each response and closes it in finally; a failing close is ignored so
     * it cannot replace the outcome of the send.
     */
    private void sendResponse(WsProcessResponse response) {
        try {
            Connection connection = connectionFactory.createConnection();
            try {
                // The session is transacted, so under JMS the acknowledge mode argument of 0 is
                // ignored.
                Session session = connection.createSession(true, 0);
                MessageProducer messageProducer = session.createProducer(topic);
                messageProducer.setDeliveryMode(DeliveryMode.PERSISTENT);
                ObjectMessage msg = session.createObjectMessage();
                msg.setJMSDestination(topic);
                msg.setJMSDeliveryMode(DeliveryMode.PERSISTENT);
                // A boolean property named after the class, "WsProcessResponse", is set true so
                // topic subscribers can select this kind of message.
                msg.setBooleanProperty(WsProcessResponse.class.getSimpleName(), true);
                msg.setObject(response);
                messageProducer.send(msg);
            } finally {
                try {
                    connection.close();
                } catch (JMSException e) {
                 
                }
            }

        } catch (JMSException e) {
            // JMS errors are rethrown unchecked as CommunicationException.
            throw new CommunicationException(e);
        }
    }
    
    @Override
    public ExecutableTask.Result processInput(TaskContext context, Object input) {
        // this should not happen as this task has no input
        return null;
    }

    @Override
    public void terminate(TaskContext context, TerminationReason reason) {
        // do nothing
    }
}
