/*
 * Common runtime base that process and event interpreters build on; E is the model element being
 * interpreted. The constructor binds to a process instance, or to the module when the instance is
 * null, and builds the execution context, the persistent-to-runtime converter and a variable
 * initializer from that choice. Subclasses evaluate expressions through interpret(), which uses
 * the chosen context's namespace. They consume pending signals through handleSignalEventFlow and
 * turn duration records into Joda periods for date arithmetic.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Signal;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.model.ConditionEventFlow;
import com.dratania.lsps.model.SignalEventFlow;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * Base class for all process interpreters.
 *
 * @param <E> Model element type.
 */
abstract class BaseInterpreter<E> implements ProcessInterpreter {
    protected final ProcessInstance processInstance;
    protected final ModuleInstance moduleInstance;
    protected final ModelInstance modelInstance;
    protected final ProcessInterpreterContext pic;
    protected final ModelProviderService modelProviderService;
    /**
     * Model element being interpreted: the explicit constructor argument, or else the element of
     * the process instance or module context.
     */
    protected final E desc;
    protected final ExecutionContext executionContext;
    protected final RuntimeToPersistentConverter converter;
    protected final VariableInitializator initializator;

    protected BaseInterpreter(ProcessInstance processInstance, ModuleInstance moduleInstance, ProcessInterpreterContext pic, E desc) {
        this.processInstance = processInstance;
        this.moduleInstance = moduleInstance;
        this.modelInstance = moduleInstance.getModelInstance();
        this.pic = pic;
        this.modelProviderService = pic.modelProviderService();
        // A null process instance means module-level interpretation, as for start events, so
        // variables are read from and written to the module context.
        this.executionContext = new ExecutionContextImpl(processInstance == null ? moduleInstance.getContext() : processInstance.getContext(), modelProviderService);
        // Depends on modelInstance being assigned first.
        this.converter = modelInstance.getConverter(modelProviderService);
        this.initializator = new VariableInitializator(modelProviderService);
        if (desc != null) {
            this.desc = desc;
        } else {
            this.desc = processInstance == null ? (E) moduleInstance.getContext().getElement(pic.modelProviderService()) : (E) processInstance.getElement(pic.modelProviderService());
        }
    }

    @Override
    public void init() throws ErrorException {
        // Marks the instance RUNNING before its variables are initialized, so this requires a
        // non-null process instance.
        processInstance.setState(ProcessInstanceState.RUNNING);
        new VariableInitializator(modelProviderService).init(processInstance.getContext(), true);
    }

    @Override
    public void terminate(TerminationReason reason) throws ErrorException {
        // Terminating an already finished instance does nothing. A null reason means normal
        // completion (FINISHED); any other reason interrupts the instance with it.
        if (!processInstance.isFinished()) {
            if (reason == null) {
                processInstance.setState(ProcessInstanceState.FINISHED);
            } else {
                processInstance.interrupt(reason);
            }
        }
    }

    boolean handleConditionEventFlow(ConditionEventFlow flow) throws ErrorException {
        // Only a Boolean TRUE result fires; null, including the result for a missing expression,
        // counts as false.
        return Boolean.TRUE.equals(interpret(flow.getConditionExpression(), InterpreterStackTrace.create("condition", flow.getName(), flow.getElementClass(), flow.getElementId())));
    }

    boolean handleSignalEventFlow(SignalEventFlow event) throws ErrorException {
        return handleSignalEventFlow(event, executionContext);
    }

    boolean handleSignalEventFlow(SignalEventFlow event, ExecutionContext executionContext) throws ErrorException {
        // Evaluates the filter closure and the optional reference variable, which receives the
        // matched signal, in the given context. The filter must not be null.
        ClosureHolder filter = (ClosureHolder) interpret(event.getFilter(), executionContext, InterpreterStackTrace.create("filter", event.getName(), event.getElementClass(), event.getElementId()));
        ReferenceHolder ref = (ReferenceHolder) interpret(event.getRefSignalVariable(), executionContext, InterpreterStackTrace.create("refSignalVariable", event.getName(), event.getElementClass(), event.getElementId()));
        Errors.checkParameterNotNull(filter, "Filter");
        // Scans signals in the model instance's order and skips any already inserted or consumed.
        // At most one signal is consumed per call: the first one that passes both type checks and
        // the filter.
        for (Signal signal : modelInstance.getSignals()) {
            if (!signal.isInserted() && !signal.isConsumed()) {
                Object val = converter.convertToRuntime(signal.getValue());
                Type signalType = TypeHelper.typeForRuntimeObject(val);
                // Type checks come before the filter runs. For example, a String signal with an
                // Integer-typed filter argument is skipped without calling the filter.
                if (ref == null || signalType.assignableTo(ref.getType().getReferencedType())) {
                    if (signalType.assignableTo(filter.getType().getArgumentType(0))) {
                        if (Boolean.TRUE.equals(filter.execute(InterpreterStackTrace.create("filterExecution", event.getName(), event.getElementClass(), event.getElementId()), new Object[]{val}))) {
                            if (ref != null) {
                                ref.setValue(val);
                            }
                            // Marking the signal consumed keeps other event flows from taking the
                            // same signal.
                            signal.setConsumed(true);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    Object interpret(Expression expression, InterpreterStackTrace stackTrace) throws ErrorException {
        return interpret(expression, executionContext, stackTrace);
    }

    Object interpret(Expression expression, ExecutionContext executionContext, InterpreterStackTrace stackTrace) throws ErrorException {
        // A missing expression evaluates to null rather than failing; a new Interpreter is created
        // for each evaluation.
        if (expression == null) return null;
        return new Interpreter(executionContext.getNamespace()).interpret(expression, stackTrace);

    }

    private int durationProp(RecordHolder duration, String prop) {
        Object val = duration.getProperty(prop);
        // A missing duration property counts as zero.
        return val == null ? 0 : ((Decimal) val).intValueExact();
    }

    Period durationToPeriod(RecordHolder duration) {
        int millis = durationProp(duration, "millis");
        int seconds = durationProp(duration, "seconds");
        int minutes = durationProp(duration, "minutes");
        int hours = durationProp(duration, "hours");
        int days = durationProp(duration, "days");
        int weeks = durationProp(duration, "weeks");
        int months = durationProp(duration, "months");
        int years = durationProp(duration, "years");
        // Joda's Period argument order is years, months, weeks, days, hours, minutes, seconds,
        // millis. For example, a record with days=1 and hours=2 gives P1DT2H.
        return new Period(years, months, weeks, days, hours, minutes, seconds, millis);
    }

    Date addDuration(Date date, Period period) {
        // Period fields are added one by one in the default time zone, so adding one month to Jan
        // 31 clamps to the last day of February.
        return new DateTime(date).plus(period).toDate();
    }
}
