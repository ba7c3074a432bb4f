/*
 * Makes a process task wait for a SOAP request delivered to the web service endpoint, then copy
 * that request into the task's parameters. start, and each failed attempt, persists a
 * WsRequestHandler row keyed by model instance and task id, carrying the SOAPAction and
 * ServiceName metadata, and returns WAITING_FOR_INPUT. When a WsRequestMessage arrives,
 * processInput records the request on that row, parses the SOAP document into the input holder,
 * and fills the optional principal and header holders. It then stores the row id in requestId so
 * WsResponseTask can find the same row. A request that fails is closed on its row with a SOAP
 * fault, and a fresh row is opened for the next request.
 */
package com.dratania.lsps.wsserver.task;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.SimpleTerminationReason;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;
import com.dratania.lsps.ws.util.WsSoapMessageParser;
import com.dratania.lsps.wsserver.dao.WsRequestHandlerDao;
import com.dratania.lsps.wsserver.entity.WsRequestHandler;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
public class WsRequestWaitPointTask implements ExecutableTask {
    private static final Logger log = LoggerFactory.getLogger(WsRequestWaitPointTask.class.getName());
    
    @EJB private WsRequestHandlerDao wsRequestHandlerDao;
    @EJB private BinaryDataServiceLocal binaryDataService;
    @EJB private CoreTypeFactory coreTypeFactory;
    
    /**
     * getParameters reloads these holders and the logging flag at each entry point, because a
     * pooled stateless instance is not bound to one task and cannot rely on values left by an
     * earlier call.
     */
    private ReferenceHolder requestId;
    private ReferenceHolder input;
    private ReferenceHolder principal;
    private ReferenceHolder requestHeaders;
    private Boolean logMessages;

    public WsRequestWaitPointTask() {
        
    }
    
    /**
     * Lets the two collaborators be wired directly; each is checked for null before being stored.
     */
    public WsRequestWaitPointTask(WsRequestHandlerDao wsRequestHandlerDao, BinaryDataServiceLocal binaryDataService) {
        super();
        this.wsRequestHandlerDao = Assert.checkNotNull(wsRequestHandlerDao, "wsRequestWaitPointDao");
        this.binaryDataService = Assert.checkNotNull(binaryDataService, "binaryDataService");
    }

    @Override
    public ExecutableTask.Result start(TaskContext context) throws ErrorException {
        // Reading the parameters first makes a missing requestId fail the start before any waiting
        // row is persisted.
        getParameters(context);
        return waitForNextRequest(context);
    }

    
    private void getParameters(TaskContext context) throws ErrorException {
        // requestId is the only required parameter; when input, principal or requestHeaders is
        // absent, processInput skips the step that would fill it.
        requestId = (ReferenceHolder) context.getParameter("requestId");
        Errors.checkParameterNotNull(requestId, "requestId");
        
        input = (ReferenceHolder) context.getParameter("input");
        principal = (ReferenceHolder) context.getParameter("principal");
        requestHeaders = (ReferenceHolder) context.getParameter("requestHeaders");
        logMessages = (Boolean) context.getParameter("logXmlMessages");
        // With no logXmlMessages parameter, request and response bodies are not stored on the row,
        // though timestamps still are.
        if (logMessages == null) {
            logMessages = false;
        }
    }
    
    /**
     * The handler row is looked up by model instance id and task id. Of the rows that
     * createWaitingPoint leaves for that pair, only the one not yet finished matches.
     */
    private Long requestWaitPointId(TaskContext context) {
        return wsRequestHandlerDao.findIdByTask(context.getModelInstance().getId(), context.getTaskId());
    }

    private ExecutableTask.Result waitForNextRequest(TaskContext context) {
        // retrieving information required for waiting point creation from task metadata is not the nicest way
        // it might be better to add a custom task type.
        Map<String, String> metadata = context.getTask().getTaskInfo().getMetadata();
        // A missing metadata key stores null in that column of the new row.
        String operationURI = metadata.get("SOAPAction");
        String serviceName = metadata.get("ServiceName");
        createWaitingPoint(context, operationURI, serviceName);
        return ExecutableTask.Result.WAITING_FOR_INPUT;
    }

    private void createWaitingPoint(TaskContext context, String operationURI, String serviceName) {
        // A new row starts with its error, timeout and termination flags cleared; updatePoint,
        // WsResponseTask and terminate fill in the rest later.
        WsRequestHandler handler = new WsRequestHandler();
        handler.setOperationURI(operationURI);
        handler.setServiceName(serviceName);
        handler.setCreated(new Date());
        handler.setModelInstanceId(context.getModelInstance().getId());
        handler.setTaskId(context.getTaskId());
        handler.setError(false);
        handler.setTimedOut(false);
        handler.setTerminated(false);
        wsRequestHandlerDao.persist(handler);
    }

    /**
     * getParameters must already have run, because logMessages is unboxed here. A null request or
     * response leaves that body and its timestamp untouched, so processInput sets only
     * requestReceived and handleError sets only finished. The error flag is overwritten on every
     * call.
     */
    private void updatePoint(Long pointId, String request, String response, boolean error) {
        WsRequestHandler handler = wsRequestHandlerDao.findById(pointId);
        handler.setError(error);
        if (request != null) {
            if (logMessages) {
                handler.setRequest(request);
            }
            handler.setRequestReceived(new Date());
        }
        if (response != null) {
            if (logMessages) {
                handler.setResponse(response);
            }
            handler.setFinished(new Date());
        }
        wsRequestHandlerDao.persist(handler);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public ExecutableTask.Result processInput(TaskContext context, Object in) throws ErrorException {
        getParameters(context);
        // Any other kind of input is ignored and the task keeps waiting.
        if (in instanceof WsRequestMessage) {
            WsRequestMessage req = (WsRequestMessage) in;
            try {
                HolderFactory factory = context.getNamespace();
                Map<String, String> metadata = context.getTask().getTaskInfo().getMetadata();
                
                Long requestWaitPointId = requestWaitPointId(context);
                
                // The request is recorded before parsing, so the row shows what arrived even if
                // the parsing below fails.
                updatePoint(requestWaitPointId, req.getRequestString(), null, false);
                
                if (input != null) {
                    // check whether there is a binding to specific parameters
                    boolean useDefaultMapping = 
                            metadata.get("useDefaultMapping") == null || Boolean.valueOf(metadata.get("useDefaultMapping"));
                    
                    // The parser is given the type the input holder refers to and the "Input"
                    // section of the metadata, and writes the parsed SOAP body into input.
                    WsSoapMessageParser parser = 
                            new WsSoapMessageParser(context, input.getType().getReferencedType(), Collections.emptyList(), metadata, "Input", useDefaultMapping, binaryDataService, coreTypeFactory);
                    parser.parseMessage(req.getRequest(), input, null);
                }
                if (principal != null) {
                    principal.setValue(req.getPrincipal());
                }
                if (requestHeaders != null) {
                    requestHeaders.setValue(factory.createMap(req.getHeaders()));
                }
                // The row id reaches the process as a Decimal; WsResponseTask reads it back with
                // longValue to find this same row.
                requestId.setValue(Decimal.valueOf(requestWaitPointId));
                return ExecutableTask.Result.FINISHED;

            } catch (Exception e) {
                // handleError runs first because it sets finished on the failed row; the row that
                // waitForNextRequest then creates is therefore the only unfinished one for this
                // task.
                handleError(context, e);
                return waitForNextRequest(context);
            }
        }
        return ExecutableTask.Result.WAITING_FOR_INPUT;
    }

    private void handleError(TaskContext context, Exception e) {
        log.info("Cannot process web service request", e);
        // e.toString() puts the exception class name as well as its message into the faultstring.
        updatePoint(requestWaitPointId(context), null, produceSoapFault(e.toString()), true);
    }

    private String produceSoapFault(String message) {
        // the message may contain markup from the request, so it is escaped before being embedded
        String escaped = message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        StringBuilder builder = new StringBuilder();
        // The SOAP 1.1 envelope carries a soap:Server fault code, which marks the failure as
        // occurring on the server side.
        builder.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n");
        builder.append(" <soap:Body>\n");
        builder.append("   <soap:Fault xsi:type=\"soap:Fault\">\n"); 
        builder.append("    <faultcode>soap:Server</faultcode>\n");
        builder.append("    <faultstring>").append(escaped).append("</faultstring>\n");
        builder.append("   </soap:Fault>\n");
        builder.append("  </soap:Body>\n");
        builder.append("</soap:Envelope>\n");
        String response = builder.toString();
        return response;
    }

    @Override
    public void terminate(TaskContext context, TerminationReason reason) {
        Long requestWaitPointId = requestWaitPointId(context);
        try {
            // Only abnormal ends are flagged: a null reason or COMPLETED leaves the row unchanged.
            if (reason != null && reason != SimpleTerminationReason.COMPLETED) {
                WsRequestHandler handler = wsRequestHandlerDao.findById(requestWaitPointId);
                handler.setTerminated(true);
                wsRequestHandlerDao.persist(handler);
            }
        } catch (Exception e) {
            // A failed update is only logged, so termination of the task still goes ahead.
            log.warn("Could not update WsRequestWaitPoint id=" + requestWaitPointId, e);
        }
    }
}
