/*
 * Stateless EJB that implements the process-language action functions, with every call passing
 * through LspsFunctionInterceptor. Most arguments are checked against null using the context's
 * stack trace. Failures from the engine services are rethrown as ErrorException with codes such as
 * SendingSignalError or ModelInstantiationError, so they surface as language errors. Signals
 * travel through CommunicationService, or straight into the context when a synchronous signal
 * targets the sender itself. New instances are created and started through ProcessServiceLocal,
 * and the resulting execution traces are added to the context. Expression evaluation can run in a
 * temporary evaluation level, which mergeEvaluation writes back and cleanEvaluation discards.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.CommunicationService;
import com.dratania.lsps.engine.CreateModelInstanceExecutionTraceElement;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.WrappingErrorException;
import com.dratania.lsps.engine.comm.SignalMessage;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.EvaluationLevelMerger;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.LspsFunctionInterceptor;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.stdlib.dao.LoggingDao;
import com.dratania.lsps.stdlib.entity.Log;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless
@PermitAll
@Interceptors({LspsFunctionInterceptor.class})
public class ActionFunctionsImpl implements ActionFunctions {

    // The logger is named after the interface, not the implementation, so debugLog output is
    // configured under ActionFunctions.
    private static final Logger log = LoggerFactory.getLogger(ActionFunctions.class.getName());

    @EJB
    private CommunicationService communicationService;

    @EJB
    private ProcessServiceLocal processService;

    @EJB
    private CoreTypeFactory coreTypeFactory;

    @EJB
    private LoggingDao loggingDao;

    @EJB
    private ModelProviderService modelProviderService;


    @Override
    public void sendSignal(ExecutionContext ctx, Boolean synchronous, SetHolder receivers, Object signal)
            throws ErrorException {
        Errors.checkParameterNotNull(synchronous, "synchronous", ctx.getStackTrace());
        Errors.checkParameterNotNull(receivers, "receivers", ctx.getStackTrace());
        Errors.checkParameterNotNull(signal, "signal", ctx.getStackTrace());

        // Every receiver id is collected first, so a receiver without a usable numeric id fails
        // before any signal is sent.
        List<Long> receiverIds = new ArrayList<Long>();
        for (Object item : receivers) {
            RecordHolder modelInstance = (RecordHolder) item;
            Decimal receiverId = (Decimal) modelInstance.getProperty("id");
            receiverIds.add(receiverId.longValue());
        }
        String documentName = ctx.getModelInstance().getDocumentDescription();
        // The loop stops at the first failure, so receivers earlier in the set have already been
        // signalled when an error is thrown.
        for (Long id : receiverIds) {

            // Builds one message per receiver, naming the sending instance as the source and
            // wrapping the signal in an ObjectValue.
            SignalMessage signalMessage = new SignalMessage(documentName, this.getIdentifier(ctx.getModelInstance().getId()),
                    this.getIdentifier(id), new ObjectValue(signal));
            if (synchronous) {
                try {
                    // A synchronous signal sent to the current instance is queued on the context
                    // instead of being routed through the communication service.
                    if (id.equals(ctx.getModelInstance().getId())) {
                        ctx.addSignal(signal);
                    } else {
                        communicationService.sendSync(signalMessage);
                    }
                } catch (ModelInstanceNotFoundException exc) {
                    throw new ErrorException("SendingSignalError", exc, ctx.getStackTraceInfo());
                } catch (InvalidModelInstanceStateException exc) {
                    throw new ErrorException("SendingSignalError", exc, ctx.getStackTraceInfo());
                } catch (RuntimeException e) {
                    throw new WrappingErrorException("SendingSignalError", e, ctx.getStackTraceInfo());
                }
            } else {
                try {
                    // Asynchronous signals always go through the communication service, even when
                    // the receiver is the sender itself.
                    communicationService.sendAsync(signalMessage);
                } catch (Exception exc) {
                    throw new ErrorException("SendingSignalError", exc, ctx.getStackTraceInfo());
                }
            }
        }
    }

    private Identifier getIdentifier(long id) {
        return Identifier.ofModelInstance(id);
    }

    @Override
    public RecordHolder createModelInstance(ExecutionContext ctx, Boolean synchronous, RecordHolder model,
                                            MapHolder properties) throws ErrorException {
        Errors.checkParameterNotNull(synchronous, "synchronous", ctx.getStackTrace());
        Errors.checkParameterNotNull(model, "model", ctx.getStackTrace());
        // The model is passed as a record whose id property holds the model's numeric id.
        Long modelId = ((Decimal) model.getProperty("id")).longValue();

        StringProperties stringProperties = new StringProperties();
        if (properties != null) {
            // Keys and values are cast to String, so the map must hold string pairs; a null map
            // means the instance gets no properties.
            for (Map.Entry<Object, Object> element : properties.entrySet()) {
                stringProperties.put((String) element.getKey(), (String) element.getValue());
            }
        }

        ExecutionTrace et = null;
        ModelInstanceInfo info;
        try {
            // Creation and start are two separate calls: the new instance id is read from the
            // CreateModelInstance element of the trace that creation returns.
            et = processService.createModelInstance(modelId, stringProperties, true);
            ctx.addExecutionTrace(et);
            CreateModelInstanceExecutionTraceElement ete =
                    (CreateModelInstanceExecutionTraceElement) et.getFirstExecutionTraceElement(CreateModelInstanceExecutionTraceElement.class);
            info = processService.getModelInstanceInfo(ete.getCreatedModelInstanceId());
        } catch (ModuleNotFoundException e) {
            throw new ErrorException("ModelInstantiationError", e, ctx.getStackTraceInfo());
        } catch (Exception e) {
            throw new ErrorException("ModelInstantiationError", e, ctx.getStackTraceInfo());
        }
        try {
            // The caller's synchronous flag is used only here, when interpretation starts, and not
            // during creation.
            et = processService.startInterpretModelInstance(info.getId(), synchronous);
            ctx.addExecutionTrace(et);
        } catch (ModelInstanceNotFoundException e) {
            throw new ErrorException("ModelInterpretationError", e, ctx.getStackTraceInfo());
        } catch (InvalidModelInstanceStateException e) {
            throw new ErrorException("ModelInterpretationError", e, ctx.getStackTraceInfo());
        } catch (Exception e) {
            throw new ErrorException("ModelInterpretationError", e, ctx.getStackTraceInfo());
        }

        // Returns a record for the new instance as seen from the calling instance.
        return coreTypeFactory.getModelInstance(ctx.getModelInstance(), info.getId());
    }

    @Override
    public void log(ExecutionContext ctx, String message, Decimal level) throws ErrorException {
        Errors.checkParameterNotNull(message, "message", ctx.getStackTrace());
        // Entries written from a document context are stored without a model instance id;
        // otherwise they are linked to the current instance.
        Long modelInstanceId = null;
        if (!ctx.getModelInstance().isDocument()) {
            modelInstanceId = ctx.getModelInstance().getId();
        }
        // A missing level defaults to 200; for example, log(ctx, "x", null) stores an entry with
        // level 200.
        loggingDao.persist(new Log(modelInstanceId, new Date(), level == null ? 200
                : level.intValue(), message));
    }

    @Override
    public String debugLog(ExecutionContext ctx, ClosureHolder message) throws ErrorException {
        // The default level of 100 falls in the debug band of the overload below.
        return this.debugLog(ctx, message, Decimal.valueOf(100L));
    }

    @Override
    public String debugLog(ExecutionContext ctx, ClosureHolder message, Decimal level)
            throws ErrorException {
        Errors.checkParameterNotNull(message, "message", ctx.getStackTrace());
        Errors.checkParameterNotNull(level, "level", ctx.getStackTrace());
        int intLevel = level.intValue();
        String stringMessage = null;
        // Levels fall into bands: up to 100 is debug, 101 to 200 is info, 201 to 300 is warn, and
        // anything above 300 is error; for example, 250 is logged as warn. The closure runs only
        // when the matching logger level is enabled, so a costly message is built only when it
        // will be written.
        if (intLevel <= 100) {
            if (log.isDebugEnabled()) {
                stringMessage = (String) message.execute(ctx.getStackTrace());
                log.debug(stringMessage);
            }
        } else if (intLevel <= 200) {
            if (log.isInfoEnabled()) {
                stringMessage = (String) message.execute(ctx.getStackTrace());
                log.info(stringMessage);
            }
        } else if (intLevel <= 300) {
            if (log.isWarnEnabled()) {
                stringMessage = (String) message.execute(ctx.getStackTrace());
                log.warn(stringMessage);
            }
        } else if (intLevel > 300) {
            if (log.isErrorEnabled()) {
                stringMessage = (String) message.execute(ctx.getStackTrace());
                log.error(stringMessage);
            }
        }
        return stringMessage;
    }

    @Override
    public Object evaluateExpression(ExecutionContext ctx, Boolean isFullExecutionMode, ClosureHolder expression) throws ErrorException {
        ExecutionContext executionContext = ctx;
        // In non-full mode the interpreter works on a context bound to the temporary evaluation
        // level, so any changes it makes stay there until they are merged or cleaned.
        if (!isFullExecutionMode) {
            executionContext = new EvaluationLevelConverter(ctx.getModelInstance(), modelProviderService)
                    .executionContextInLevel(EvaluationLevelUtils.temporaryEvaluationLevel(), executionContext);
        }

        Interpreter interpreter = new Interpreter(executionContext.getNamespace() );

        try {
            // The closure's source text is parsed again with the process model's language module
            // and the closure's type, interpreted into a closure value, and then invoked with a
            // fresh stack trace.
            Expression exp =
                    new Parser(ctx.getProcessModel().getLangModule())
                            .parse(expression.getExpressionString(), expression.getType());
            InterpreterStackTrace stackTrace = InterpreterStackTrace.create();
            ClosureHolder holder = (ClosureHolder) interpreter.interpret(exp, stackTrace);
            return holder.execute(stackTrace);
        } catch (ValidationException e) {
            return null;
        }
    }

    @Override
    public void cleanEvaluation(ExecutionContext ctx) {
        // Discards the data held in the current instance's temporary evaluation level.
        EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, ctx.getModelInstance(),
                EvaluationLevelUtils.temporaryEvaluationLevel());
    }

    @Override
    public void mergeEvaluation(ExecutionContext ctx) throws ErrorException {
        try {
            // Writes the temporary level's data into the model instance and then clears that
            // level; if the merge fails, the exception is thrown before the cleanup, so the level
            // is left untouched.
            new EvaluationLevelMerger(ctx.getModelInstance(), modelProviderService)
                    .mergeLevel(EvaluationLevelUtils.temporaryEvaluationLevel());
        } catch (LspsException e) {
            throw new ErrorException("MergeEvaluationError", e, ctx.getStackTraceInfo());
        }
        this.cleanEvaluation(ctx);
    }

    @Override
    public void deleteAllRecords(ExecutionContext ctx, CollectionHolder records) throws ErrorException {
        Errors.checkParameterNotNull(records, "records", ctx.getStackTrace());
        // Clearing of runtime values is suspended while records are removed, then re-enabled and
        // run once at the end instead of once per record.
        ctx.getModelInstance().setCanClearRuntimeValues(false);
        for (Object object : records) {
            // A null element or a record of a system type stops the loop with an error, and
            // records removed before it stay removed.
            if (object == null) {
                throw new ErrorException("RecordNotFound", ctx.getStackTraceInfo());
            }
            if (((RecordHolder) object).getType().isSystem()) {
                throw new ErrorException("SystemRecordDeleteError", ctx.getStackTraceInfo());
            }
            ((RecordHolder) object).remove(true);
        }
        ctx.getModelInstance().setCanClearRuntimeValues(true);
        ctx.getModelInstance().clearRuntimeValues();
    }

    @Override
    public void deleteRecords(ExecutionContext ctx, RecordHolder... records) throws ErrorException {
        // Follows the same steps as deleteAllRecords, applied to a varargs array.
        Errors.checkParameterNotNull(records, "records", ctx.getStackTrace());
        ctx.getModelInstance().setCanClearRuntimeValues(false);

        for (RecordHolder object : records) {
            if (object == null) {
                throw new ErrorException("RecordNotFound", ctx.getStackTraceInfo());
            }
            if (object.getType().isSystem()) {
                throw new ErrorException("SystemRecordDeleteError", ctx.getStackTraceInfo());
            }
            object.remove(true);
        }

        ctx.getModelInstance().setCanClearRuntimeValues(true);
        ctx.getModelInstance().clearRuntimeValues();
    }
}
