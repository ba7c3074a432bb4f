/*
 * Drives one BPMN process instance by moving tokens through its flow elements. init seeds tokens
 * at the start elements, starts child interpreters for start-level signal, condition and timer
 * catchers, and moves any token resting on a reference to its real element. proceed first runs
 * those catcher interpreters, then visits a snapshot of the tokens with ProcessVisitor. The
 * visitor picks the work by element type: following flows, joining and forking, creating and
 * feeding tasks, running child process instances for subprocesses, and checking boundary events.
 * Errors not taken by a boundary flow terminate the whole instance and are rethrown, and an
 * instance left without tokens terminates normally.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.ExceptionHandlingUtils;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.comm.EscalationMessage;
import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.comm.SignalMessage;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.exception.CommunicationException;
import com.dratania.lsps.engine.lang.EJBRollbackChecker;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.engine.lang.TaskContextImpl;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.HandledBoundaryEvent;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Task;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.RollbackChecker;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.model.Activity;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.CancelEventFlow;
import com.dratania.lsps.model.CancelEventThrower;
import com.dratania.lsps.model.Choice;
import com.dratania.lsps.model.ChoiceBranch;
import com.dratania.lsps.model.ConditionEventCatcher;
import com.dratania.lsps.model.ConditionEventFlow;
import com.dratania.lsps.model.ConditionStartEvent;
import com.dratania.lsps.model.ErrorEventFlow;
import com.dratania.lsps.model.ErrorEventThrower;
import com.dratania.lsps.model.ExecutableModelElement;
import com.dratania.lsps.model.Flow;
import com.dratania.lsps.model.FlowElement;
import com.dratania.lsps.model.FlowElementReference;
import com.dratania.lsps.model.FlowElementVisitor;
import com.dratania.lsps.model.ImmediateChoiceBranch;
import com.dratania.lsps.model.IntermediateWaitingEvent;
import com.dratania.lsps.model.LoopSubprocess;
import com.dratania.lsps.model.MultipleSubprocess;
import com.dratania.lsps.model.Parallel;
import com.dratania.lsps.model.ReusableSubprocess;
import com.dratania.lsps.model.SignalEventCatcher;
import com.dratania.lsps.model.SignalEventFlow;
import com.dratania.lsps.model.SignalEventThrower;
import com.dratania.lsps.model.SignalStartEvent;
import com.dratania.lsps.model.SimpleEndEvent;
import com.dratania.lsps.model.SimpleStartEvent;
import com.dratania.lsps.model.SimpleSubprocess;
import com.dratania.lsps.model.StartWaitingEvent;
import com.dratania.lsps.model.TerminateEndEvent;
import com.dratania.lsps.model.TimePoint;
import com.dratania.lsps.model.TimerEventCatcher;
import com.dratania.lsps.model.TimerEventFlow;
import com.dratania.lsps.model.TimerStartEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The interpreter object holds no token state of its own; tokens, tasks, child instances and
 * timeouts all live on the ProcessInstance and its Token objects, so each proceed call rereads
 * them and can resume an instance that was stored between calls.
 */
public class BPMNInterpreter extends BaseInterpreter<BPMNProcessDescription> {

    private static final Logger log = LoggerFactory.getLogger(BPMNInterpreter.class.getName());
    /**
     * Error code that marks a cancellation. CancelEventThrower throws it, proceedInternal maps it
     * to TERMINATED_BY_CANCEL, and handleError sends it to the cancel boundary flow instead of the
     * error boundary flows.
     */
    private static final String CANCEL_ERROR = "CancelError";
    /**
     * Thrown by the Choice visit when no immediate branch can be taken. Choice is not an Activity,
     * so no boundary flow catches it and it terminates the instance.
     */
    private static final String NO_VALID_BRANCH_ERROR = "NoValidBranchError";
    /**
     * Context label given to ErrorException.wrap when a RuntimeException from an activity is
     * turned into an ErrorException.
     */
    private static final String ACTIVITY_EXCEPTION_CONTEXT = "Activity execution";

    /**
     * Used by handleError(Activity, ErrorException); the RuntimeException overload builds its own
     * EJBRollbackChecker before delegating.
     */
    private RollbackChecker rollbackChecker;

    public BPMNInterpreter(ProcessInstance processInstance, ProcessInterpreterContext pic) {
        // The module instance is taken from the process instance itself, so the two always match.
        super(processInstance, processInstance.getModuleInstance(), pic, null);
        rollbackChecker = new EJBRollbackChecker();
    }

    @Override
    public void init() throws ErrorException {
        super.init();
        // Tokens are seeded only when the instance has none, so calling init again on an instance
        // that already holds tokens does not add duplicates.
        if (processInstance.getTokens().isEmpty()) {
            for (FlowElement element : desc.getStartElements()) {
                FlowElement f = element;
                // Only one reference lookup is done here; a token still left on a reference is
                // moved on by the loop at the end of init.
                if (element instanceof FlowElementReference) {
                    f = desc.getElementReferences().get(element);
                }
                // Waiting events among the start elements get no token here; only the catcher
                // types listed below get a child interpreter, and a start element that is neither
                // gets only its token.
                if (!(f instanceof IntermediateWaitingEvent) && !(f instanceof StartWaitingEvent)) {
                    processInstance.addNewToken(f.getElementId());
                }
            }
        }

        // child interpreters
        for (FlowElement element : desc.getStartElements()) {
            // A new child interpreter is built for each matching start element on every init and
            // proceed call, and it gets only the constructor arguments, so anything it keeps
            // between calls has to be stored in the process instance.
            if (element instanceof SignalEventCatcher) {
                new SignalIntermediateInterpreter(
                        processInstance,
                        moduleInstance,
                        pic,
                        desc,
                        (SignalEventCatcher) element).init();
            } else if (element instanceof ConditionEventCatcher) {
                new ConditionIntermediateInterpreter(
                        processInstance,
                        moduleInstance,
                        pic,
                        desc,
                        (ConditionEventCatcher) element).init();
            } else if (element instanceof TimerEventCatcher) {
                new TimerIntermediateInterpreter(
                        processInstance,
                        moduleInstance,
                        pic,
                        desc,
                        (TimerEventCatcher) element).init();
            }
        }

        // After this loop no token rests on a FlowElementReference, which is why the visitor's
        // reference case can treat one as impossible; move keeps that true by resolving flow
        // targets.
        for (Token token : processInstance.getTokens()) {
            FlowElement element = token.getElement(modelProviderService);
            if (element instanceof FlowElementReference) {
                token.move(skipReferences(element).getElementId());
            }
        }
    }

    @Override
    public void proceed(ProcessingType processingType) throws ErrorException {
        // Any other processing type leaves this interpreter and its tokens untouched.
        if (processingType == ProcessingType.ALL || processingType == ProcessingType.ONLY_TOKENS) {
            proceedInternal(processingType);
        }
    }

    private void proceedInternal(ProcessingType processingType) throws ErrorException {
        // The token list is copied because visits add, move and remove tokens on the live list.
        // Tokens created during this pass, such as those on new branches, are visited only on the
        // next proceed call.
        List<Token> tokens = new ArrayList<>(processInstance.getTokens());

        // Start-level catchers are advanced before any token is visited, so tokens they create in
        // this pass are in the instance before the snapshot is walked.
        for (FlowElement element : desc.getStartElements()) {
            if (element instanceof SignalEventCatcher) {
                new SignalIntermediateInterpreter(
                        processInstance,
                        moduleInstance,
                        pic,
                        desc,
                        (SignalEventCatcher) element).proceed(processingType);
            } else if (element instanceof TimerEventCatcher) {
                new TimerIntermediateInterpreter(
                        processInstance,
                        moduleInstance,
                        pic,
                        desc,
                        (TimerEventCatcher) element).proceed(processingType);
            } else if (element instanceof ConditionEventCatcher) {
                new ConditionIntermediateInterpreter(
                        processInstance,
                        moduleInstance,
                        pic,
                        desc,
                        (ConditionEventCatcher) element).proceed(processingType);
            }
        }

        for (Token token : tokens) {
            // An earlier visit in this same pass may already have removed this token, for example
            // a Parallel join or a terminate end event, so a token no longer in the instance is
            // skipped.
            if (processInstance.containsToken(token)) {
                try {
                    FlowElement element = token.getElement(modelProviderService);
                    // start is called only on the token's first visit; later passes find it
                    // started.
                    if (!token.isStarted()) {
                        token.start();
                    }
                    element.accept(new ProcessVisitor(token, processingType));
                } catch (ErrorException e) {
                    // Any ErrorException that no activity boundary flow handled ends the whole
                    // instance, marked as cancelled for CancelError and as failed otherwise, and
                    // is then rethrown to the caller of proceed.
                    TerminationReason terminationreason = SimpleTerminationReason.TERMINATED_BY_ERROR;
                    if (CANCEL_ERROR.equals(e.getErrorCode())) {
                        terminationreason = SimpleTerminationReason.TERMINATED_BY_CANCEL;
                    }
                    terminate(new ContextTerminationReason(processInstance.getName(),
                            terminationreason));
                    throw e;
                }
            }
        }

        // Every token has reached an end, so the instance completes with a null reason.
        if (processInstance.getTokens().isEmpty()) {
            terminate(null);
        }
    }

    @Override
    public void terminate(TerminationReason reason) throws ErrorException {
        // The token list is copied because terminateToken removes each token from the instance
        // while the loop runs. An already finished instance skips the token cleanup but still
        // reaches the base termination.
        if (!processInstance.isFinished()) {
            for (Token t : new ArrayList<>(processInstance.getTokens())) {
                terminateToken(t, reason);
            }
        }
        super.terminate(reason);
    }

    private void terminateToken(Token token, TerminationReason reason) throws ErrorException {
        // Cleanup order: the token's task first, then its running child process instances, then
        // the token itself. Failures while terminating the task are only logged, so the child
        // instances and the token are still cleaned up.
        if (token.getTask() != null) {
            TaskContext context = new TaskContextImpl(token.getTask(), modelProviderService);
            ExecutableTask task = null;
            try {
                task = new ProcessUtils(modelProviderService).getExecutableTask(token.getTask());
                if (task != null) {
                    new TaskProxy(task).terminate(context, reason);
                }
            } catch (Exception e) {
                log.warn("Error terminating task", e);
            }
        }
        // Child instances that already finished are left alone; only running ones get the
        // termination reason.
        for (ProcessInstance pr : token.getProcessInstances()) {
            if (!pr.isFinished()) {
                ProcessInterpreters.terminate(pr, pic, reason);
            }
        }
        token.interrupt(reason);
        // The true flag is used only on this terminate path; a normal leave through move passes
        // false.
        processInstance.removeToken(token, true);
    }

    /**
     * Clears what a token held for its current element (child instances, task, timeout) so it
     * arrives at the next element empty. Handled boundary event records are not cleared here.
     */
    private void finishToken(Token token) {
        token.finish();
        token.removeAllProcessInstances();
        token.setTask(null);
        token.setTimeout(null);
    }

    private ExecutableModelElement skipReferences(ExecutableModelElement element) {
        // Follows references as many steps as needed, so a reference pointing to another reference
        // ends at the real element; a non-reference element is returned as is.
        ExecutableModelElement result = element;
        while (result instanceof FlowElementReference) {
            result = (ExecutableModelElement) desc.getElementReferences().get(result);
        }
        return result;
    }

    private Task createTask(Token token, com.dratania.lsps.model.Task action)
        throws ErrorException {
        // The task's parameter context becomes a child of the token's process context, so its
        // expressions can see process variables, and it is initialized before the Task wraps it.
        Context taskContext =
            token.getProcessInstance().getContext().addNewChildContext(action.getParametersContext());
        initializator.init(taskContext, false);
        return new Task(token, null, taskContext);
    }

    /**
     * One visitor is made per token per pass. It works on that token, the enclosing instance's
     * tokens and the outer interpreter's helpers; its return value is always null and is not used
     * by proceedInternal.
     */
    private final class ProcessVisitor implements FlowElementVisitor<Object, ErrorException> {

        private final Token token;
        /**
         * Passed on unchanged to child process instances so they proceed in the same mode.
         */
        private ProcessingType processingType;

        private ProcessVisitor(Token token, ProcessingType processingType) {
            this.token = token;
            this.processingType = processingType;
        }

        private void move(Flow flow) {
            move(token, flow);
        }

        /**
         * Finishes the token first so no task, child instance or timeout carries over. With a flow
         * the token moves to the flow's resolved target and records the flow id, which Parallel
         * uses to count arrivals; with no flow the token leaves the instance.
         */
        private void move(Token token, Flow flow) {
            finishToken(token);

            if (flow != null) {
                ExecutableModelElement target = skipReferences(flow.getTarget());
                token.move(target.getElementId(), flow.getElementId());
            } else {
                processInstance.removeToken(token, false);
            }
        }

        @Override
        public Object visit(SimpleStartEvent action) {
            move(action.getFlow());
            return null;
        }

        @Override
        public Object visit(Choice choice) throws ErrorException {
            for (ChoiceBranch branch : choice.getBranches()) {
                if (branch instanceof ImmediateChoiceBranch) {
                    ImmediateChoiceBranch icBranch = (ImmediateChoiceBranch) branch;
                    Expression condition = icBranch.getCondition();
                    if (condition == null || Boolean.TRUE.equals(interpret(condition,
                             InterpreterStackTrace.create("condition", branch.getFlow().getName(),
                                    branch.getFlow().getElementClass(), branch.getFlow().getElementId())))) {
                        move(branch.getFlow());
                        return null;
                    }
                }
            }
            throw new ErrorException(NO_VALID_BRANCH_ERROR);
        }

        @Override
        public Object visit(Parallel fork) {
            // Joins and forks. Tokens waiting at this element are keyed by the flow they came in
            // on, so two tokens from the same flow count once, and the later one overwrites the
            // earlier in the map.
            Map<String, Token> flows = new HashMap<>();
            for (Token token : processInstance.getTokens()) {
                if (token.getElementId(modelProviderService).equals(fork.getElementId())) {
                    flows.put(token.getFlowId(), token);
                }
            }

            // The gateway fires only when each incoming flow has delivered a token. Example: entry
            // count 2, tokens from flows a and b give a map of size 2, both tokens are removed and
            // one new token starts on each outgoing flow. With only a seen, nothing happens and
            // the token waits for a later pass.
            if (flows.size() == fork.getEntryCount()) {
                for (Token token : flows.values()) {
                    move(token, null);
                }
                for (Flow flow : fork.getFlows()) {
                    move(processInstance.addNewToken(), flow);
                }
            }
            return null;
        }

        @Override
        public Object visit(LoopSubprocess process) throws ErrorException {
            if (handleEvents(process)) {
                return null;
            }
            try {
                // The child instance count is the loop's state: 0 means not yet entered, 1 means
                // an iteration exists, either running or just finished. The iterator context is
                // the parent of every iteration's context, which is how a later pass finds the
                // counter again.
                if (token.getProcessInstanceCount() == 0) {
                    Context iterCtx = processInstance.getContext().addNewChildContext(process.getIteratorContext());
                    initializator.init(iterCtx, false);

                    ExecutionContext iterExecCtx = new ExecutionContextImpl(
                            iterCtx,
                            modelProviderService);
                    // A test-before loop checks before its first iteration and may never run a
                    // body; a test-after loop always runs its first iteration.
                    if (process.isTestBefore() && !check(process, iterExecCtx)) {
                        move(process.getDefaultOutgoingFlow());
                        return null;
                    }

                    ProcessInstance pr = processInstance.addProcessInstance(new ProcessInstance(
                            processInstance,
                            iterCtx.addNewChildContext(process.getProcessDescription())));
                    // The counter is stored on the child instance as text, taken from the value it
                    // has when the iteration is created.
                    pr.setIteratorValue(String.valueOf(getIter(process, iterExecCtx)));
                    pr.setParentModelElementId(process.getElementId());
                    ProcessInterpreters.init(pr, pic);

                    token.addProcessInstance(pr);
                } else if (token.getProcessInstanceCount() == 1) {
                    ProcessInstance pr = token.getProcessInstances().get(0);
                    if (!pr.isFinished()) {
                        ProcessInterpreters.proceed(pr, pic, processingType);
                    } else {
                        // The iteration's context was made as a child of the iterator context, so
                        // its parent holds the counter.
                        Context iterCtx = pr.getContext().getParentContext();
                        ExecutionContext iterExecCtx = new ExecutionContextImpl(
                            iterCtx,
                            modelProviderService);
                        token.removeProcessInstance(pr);
                        // Test-after loops check before incrementing, and check adds 1 to the
                        // counter in that mode. Example with maxIterations 3 and a counter
                        // starting at 0: checks see 1, 2 and 3, so the third check fails and the
                        // loop has run three times.
                        if (!process.isTestBefore() && !check(process, iterExecCtx)) {
                            move(process.getDefaultOutgoingFlow());
                            return null;
                        }

                        // The counter is raised only after the test-after check passes, or always
                        // for test-before loops.
                        incIter(process, iterExecCtx);

                        // For test-after loops this condition is always true, since the check has
                        // already passed; test-before loops check the raised counter here. Example
                        // with maxIterations 3 and counter 0: iterations run at 0, 1 and 2, and
                        // the check at 3 fails.
                        if (!process.isTestBefore() || check(process, iterExecCtx)) {
                            pr = processInstance.addProcessInstance(new ProcessInstance(
                                    processInstance,
                                    iterCtx.addNewChildContext(process.getProcessDescription())));
                            pr.setIteratorValue(String.valueOf(getIter(process, iterExecCtx)));
                            pr.setParentModelElementId(process.getElementId());
                            ProcessInterpreters.init(pr, pic);

                            token.addProcessInstance(pr);
                        } else {
                            move(process.getDefaultOutgoingFlow());
                        }
                    }
                } else {
                    // More than one child breaks the loop's state; this RuntimeException is caught
                    // below and goes through the boundary error handling.
                    throw new LspsRuntimeException("Loop subprocess cannot have multiple subprocesses");
                }
            } catch (ErrorException e) {
                handleError(process, e);
            } catch (RuntimeException e) {
                handleError(process, e);
            }

            return null;
        }

        /**
         * Boundary events are tried in a fixed order: condition flows, then signal flows, then the
         * timeout; the first one that fires wins. An interrupting event terminates this token and
         * everything it runs; a non-interrupting one leaves it in place. Either way a new token
         * goes down the event flow, and true makes the caller skip the activity's own work for
         * this pass.
         */
        private boolean handleEvents(Activity activity) throws ErrorException {
            for (ConditionEventFlow flow : activity.getConditionEvents()) {
                // The flag is on only while the condition is evaluated, so only reads made during
                // that evaluation can register waiting for shared record changes.
                CurrentState.setRegisterWaitingForSharedRecordChange(true);
                boolean handleConditionEventFlow = handleConditionEventFlow(flow);
                CurrentState.setRegisterWaitingForSharedRecordChange(false);
                if (handleConditionEventFlow) {
                    if (flow.isInterupting()) {
                        terminateToken(token, new ContextTerminationReason(
                                processInstance.getName(),
                                SimpleTerminationReason.TERMINATED_BY_CONDITION));
                    }
                    // move finishes the new token first, which is harmless because it holds
                    // nothing yet.
                    move(processInstance.addNewToken(), flow);
                    return true;
                }
            }

            for (SignalEventFlow flow : activity.getSignalEvents()) {
                if (handleSignalEventFlow(flow)) {
                    if (flow.isInterupting()) {
                        terminateToken(token, new ContextTerminationReason(
                                processInstance.getName(),
                                SimpleTerminationReason.TERMINATED_BY_SIGNAL));
                    }
                    move(processInstance.addNewToken(), flow);
                    return true;
                }
            }

            // There is at most one timeout boundary event per activity, unlike the condition and
            // signal lists.
            if (activity.getTimeoutEvent() != null) {
                TimerEventFlow timeoutEvent = activity.getTimeoutEvent();
                if (handleTimeoutEvent(timeoutEvent)) {
                    if (timeoutEvent.isInterupting()) {
                        terminateToken(token, new ContextTerminationReason(
                                processInstance.getName(),
                                SimpleTerminationReason.TERMINATED_BY_TIMEOUT));
                    }
                    move(processInstance.addNewToken(), activity.getTimeoutEvent());
                    return true;
                }
            }

            return false;
        }

        private void handleError(Activity subprocess, RuntimeException e) throws ErrorException {
            // The rollback check is made on the original RuntimeException before it is wrapped
            // with the activity name and passed to the ErrorException overload.
            RollbackChecker rollbackChecker = new EJBRollbackChecker();
            rollbackChecker.checkRollback(e, null);
            handleError(subprocess,
                ErrorException.wrap(e,
                        ACTIVITY_EXCEPTION_CONTEXT,
                        "Activity " + subprocess.getName()));
        }

        private void handleError(Activity subprocess, ErrorException e) throws ErrorException {
            rollbackChecker.checkRollback(e, e);

            // Retry exceptions bypass every boundary flow and go straight up, so they are never
            // caught by the model.
            if (ExceptionHandlingUtils.isRetryException(e, true, true)) {
                throw e;
            }

            // A cancellation only looks for the activity's cancel flow; error flows are never
            // chosen for CancelError.
            if (CANCEL_ERROR.equals(e.getErrorCode())) {
                handleCancel(subprocess, e);
            } else {
                // With no matching error flow the error is rethrown and, unless an outer level
                // catches it, proceedInternal terminates the instance.
                ErrorEventFlow flow = selectErrorEventFlow(e.getErrorCode(), subprocess);
                if (flow == null) {
                    throw e;
                } else {
                    log.warn("Handled BPM error in " + subprocess.getName() + " exception: "
                            + e.getMessage());

                    // The reference expression is evaluated in the instance's execution context;
                    // when it gives a reference, the error code is written into the variable it
                    // points to, so the handling path can read which error happened.
                    ReferenceHolder ref =
                        (ReferenceHolder) interpret(flow.getRefErrorCodeVariable(),
                                executionContext, InterpreterStackTrace.create("refErrorCodeVariable",
                                        flow.getName(), flow.getElementClass(), flow.getElementId()));
                    if (ref != null) {
                        ref.setValue(e.getErrorCode());
                    }

                    // Error boundary flows always interrupt: the activity's token, task and child
                    // instances are terminated before the new token starts on the error flow.
                    terminateToken(token,
                            new ContextTerminationReason(
                                    processInstance.getName(),
                                    SimpleTerminationReason.TERMINATED_BY_ERROR));
                    move(processInstance.addNewToken(), flow);
                }
            }
        }

        private void handleCancel(Activity subprocess, ErrorException e) throws ErrorException {
            // Cancel boundary flows also always interrupt; without one, the CancelError keeps
            // rising.
            CancelEventFlow flow = subprocess.getCancelEvent();
            if (flow != null) {
                terminateToken(token,
                        new ContextTerminationReason(
                                processInstance.getName(),
                                SimpleTerminationReason.TERMINATED_BY_CANCEL));
                move(processInstance.addNewToken(), flow);
            } else {
                throw e;
            }
        }

        private boolean check(LoopSubprocess loop, ExecutionContext execCtx) throws ErrorException {
            // getIter reads the counter as it is now; test-after loops add 1 to it because their
            // check runs before the increment.
            long iterNum = getIter(loop, execCtx);
            if (!loop.isTestBefore()) {
                iterNum = iterNum + 1;
            }
            Decimal tempMaxIter = (Decimal) interpret(loop.getMaxIterations(), execCtx,
                    InterpreterStackTrace.create("maxIterations", loop.getName(),
                            loop.getElementClass(), loop.getElementId()));
            // A missing maximum becomes -1, which means no limit.
            Long maxIter = (tempMaxIter == null) ? -1L : tempMaxIter.longValue();
            // The condition must give exactly Boolean.TRUE and the counter must stay below the
            // maximum, since iterNum <= maxIter - 1 equals iterNum < maxIter. Example: maxIter 3
            // lets counter values 0, 1 and 2 pass and stops at 3.
            return (Boolean.TRUE.equals(interpret(loop.getCondition(), execCtx,
                InterpreterStackTrace.create("loopCondition", loop.getName(), loop.getElementClass(),
                        loop.getElementId()))))
                    && (maxIter < 0 || iterNum <= maxIter - 1);
        }

        /**
         * The counter variable must hold a Decimal; its fraction is dropped by longValue.
         */
        private long getIter(LoopSubprocess loop, ExecutionContext execCtx) {
            return ((Decimal) execCtx.getVariableValue(loop.getIteratorName())).longValue();
        }

        private void incIter(LoopSubprocess loop, ExecutionContext execCtx) {
            long iterNum = getIter(loop, execCtx);
            execCtx.setVariableValue(loop.getIteratorName(), Decimal.valueOf(iterNum + 1));
        }

        @Override
        public Object visit(com.dratania.lsps.model.Task action) throws ErrorException {
            if (handleEvents(action)) {
                return null;
            }
            try {
                // No task on the token means this is the first visit to the task element.
                if (token.getTask() == null) {
                    token.setTask(createTask(token, action));
                    TaskContextImpl context = new TaskContextImpl(token.getTask(), modelProviderService);
                    ExecutableTask task = new ProcessUtils(modelProviderService).getExecutableTask(token.getTask());
                    if (task != null) {
                        setupEscalation(context, task);
                        final ExecutableTask.Result result = new TaskProxy(task).start(context);
                        // A task that finishes right away in start is terminated as completed and
                        // left in the same pass; otherwise the token keeps the task and waits for
                        // input.
                        if (result == ExecutableTask.Result.FINISHED) {
                            new TaskProxy(task).terminate(context, SimpleTerminationReason.COMPLETED);
                            move(action.getDefaultOutgoingFlow());
                        }
                    } else {
                        move(action.getDefaultOutgoingFlow());
                    }
                } else {
                    // Only a message addressed to this task is taken; otherwise input is null and
                    // the task only gets its escalation check.
                    Object input = acquireInput(token.getTask().getId());
                    TaskContextImpl context = new TaskContextImpl(token.getTask(), modelProviderService);
                    ExecutableTask task = new ProcessUtils(modelProviderService).getExecutableTask(token.getTask());
                    // Escalation is checked on every later visit, even with no input, so a passed
                    // escalation time is acted on when the engine wakes the instance.
                    handleEscalation(context, task, input);
                    if (input != null) {
                        if (task != null) {
                            final ExecutableTask.Result result = new TaskProxy(task).processInput(context, input);
                            if (result == ExecutableTask.Result.FINISHED) {
                                new TaskProxy(task).terminate(context, SimpleTerminationReason.COMPLETED);
                                // The task reference is cleared before the token moves on.
                                token.setTask(null);
                                move(action.getDefaultOutgoingFlow());
                            }
                        } else {
                            move(action.getDefaultOutgoingFlow());
                        }
                    }
                }
            } catch (ErrorException e) {
                handleError(action, e);
            } catch (RuntimeException e) {
                handleError(action, e);
            }
            return null;
        }

        private void setupEscalation(TaskContextImpl context, ExecutableTask task) throws ErrorException {
            if (task instanceof EscalatableTask) {
                // The escalation date is kept on the stored task, so it outlives this pass, and it
                // is registered with the interpreter context; a null date means no escalation.
                Date escalationDate = ((EscalatableTask) task).getEscalationDate(context);
                if (escalationDate != null) {
                    token.getTask().setEscalationTimeout(escalationDate);
                    pic.registerNotification(escalationDate);
                }
            }
        }

        /**
         * A passed escalation time wins: the task escalates with the timeout reason and the time
         * is cleared, so it fires only once. Otherwise an EscalationMessage escalates with its own
         * reason. A non-escalatable task, including a null one, is never escalated, and the input
         * is still passed to processInput afterwards.
         */
        private void handleEscalation(TaskContext context, ExecutableTask task,
                                      Object input) throws ErrorException {
            Date escalationTimeout = token.getTask().getEscalationTimeout();
            if (task instanceof EscalatableTask) {
                // now >= deadline counts as reached, so a visit at the exact escalation time
                // escalates.
                if ((escalationTimeout != null) && ((new Date()).compareTo(escalationTimeout) >= 0)) {
                    String reason = EscalationReason.ESCALATED_BY_TIMEOUT.getDescription();
                    ((EscalatableTask) task).escalate(context, reason);
                    token.getTask().setEscalationTimeout(null);
                } else if (input instanceof EscalationMessage) {
                    String reason = ((EscalationMessage) input).getReason();
                    ((EscalatableTask) task).escalate(context, reason);
                }
            }
        }
        private Object acquireInput(long taskId) {
            Message input = pic.getMessage();
            // The context holds the current message; it is cleared only when this task's id equals
            // the receiver's task id, so a message for another task stays for that task to take. A
            // null receiver task id never matches.
            if ((input != null) && Long.valueOf(taskId).equals(input.getReceiver().getTaskId())) {
                pic.clearMessage();
                return input;
            } else {
                return null;
            }
        }

        @Override
        public Object visit(ReusableSubprocess process) throws ErrorException {
            if (handleEvents(process)) {
                return null;
            }
            try {
                if (token.getProcessInstanceCount() == 0) {
                    Context paramCtx =
                        processInstance.getContext().addNewChildContext(process.getParametersContext());
                    initializator.init(paramCtx, false);

                    ProcessInstance pr = processInstance.addProcessInstance(
                            new ProcessInstance(processInstance,
                                    paramCtx.addNewChildContext(process.getProcessDescription())));
                    pr.setParentModelElementId(process.getElementId());
                    ProcessInterpreters.init(pr, pic);

                    token.addProcessInstance(pr);
                } else if (token.getProcessInstanceCount() == 1) {
                    ProcessInstance pr = token.getProcessInstances().get(0);
                    // Leaving the activity drops the finished child through finishToken.
                    if (pr.isFinished()) {
                        move(process.getDefaultOutgoingFlow());
                    } else {
                        ProcessInterpreters.proceed(pr, pic, processingType);
                    }
                } else {
                    // More than one child is reported as a RuntimeException, which goes through
                    // the boundary error handling.
                    throw new LspsRuntimeException("Simple subprocess cannot have multiple contexts");
                }
            } catch (ErrorException e) {
                handleError(process, e);
            } catch (RuntimeException e) {
                handleError(process, e);
            }

            return null;
        }

        @Override
        public Object visit(SimpleSubprocess process) throws ErrorException {
            if (handleEvents(process)) {
                return null;
            }
            try {
                if (token.getProcessInstanceCount() == 0) {
                    ProcessInstance pr =
                        processInstance.addNewProcessInstance(process.getProcessDescription());
                    pr.setParentModelElementId(process.getElementId());
                    ProcessInterpreters.init(pr, pic);

                    token.addProcessInstance(pr);
                } else if (token.getProcessInstanceCount() == 1) {
                    ProcessInstance pr = token.getProcessInstances().get(0);
                    if (pr.isFinished()) {
                        move(process.getDefaultOutgoingFlow());
                    } else {
                        ProcessInterpreters.proceed(pr, pic, processingType);
                    }
                } else {
                    throw new LspsRuntimeException("Simple subprocess cannot have multiple contexts");
                }
            } catch (ErrorException e) {
                handleError(process, e);
            } catch (RuntimeException e) {
                handleError(process, e);
            }

            return null;
        }

        @Override
        public Object visit(MultipleSubprocess process) throws ErrorException {
            if (handleEvents(process)) {
                return null;
            }
            try {
                if (token.getProcessInstanceCount() == 0) {
                    CollectionHolder collection =
                        (CollectionHolder) interpret(process.getInputList(), InterpreterStackTrace
                                .create("forEach", process.getName(), process.getElementClass(),
                                        process.getElementId()));
                    // A null or empty list skips the activity entirely, with no child instances.
                    if (collection == null || collection.isEmpty()) {
                        move(process.getDefaultOutgoingFlow());
                        return null;
                    }

                    // Each element gets its own iterator context holding the element, and each
                    // child's context sits under it, so later visits read the element back from
                    // the child's parent context.
                    for (Object o : collection) {
                        Context iterCtx = processInstance.getContext().addNewChildContext(
                                process.getIteratorContext());
                        initializator.init(iterCtx, false);
                        (new ExecutionContextImpl(iterCtx, modelProviderService)).getNamespace()
                                .setVariableValue(process.getIteratorName(), o);
                        ProcessInstance pr = processInstance.addProcessInstance(
                                new ProcessInstance(
                                        processInstance,
                                        iterCtx.addNewChildContext(process.getProcessDescription())));
                        token.addProcessInstance(pr);
                    }
                } else {
                    // Children are walked in creation order. A new child is first given its
                    // iterator text and parent element id and then initialized, and finished ones
                    // are counted.
                    int finished = 0;
                    for (ProcessInstance pr : token.getProcessInstances()) {
                        // Children are initialized lazily, so in sequential mode a child is
                        // started only once the walk reaches it.
                        if (pr.isNew()) {
                            Object obj = (new ExecutionContextImpl(
                                    pr.getContext().getParentContext(),
                                    modelProviderService)).getNamespace()
                                .getVariableValue(process.getIteratorName());
                            pr.setIteratorValue(String.valueOf(obj));
                            pr.setParentModelElementId(process.getElementId());
                            ProcessInterpreters.init(pr, pic);
                        }
                        if (pr.isFinished()) {
                            ++finished;
                        } else {
                            ProcessInterpreters.proceed(pr, pic, processingType);
                            // In sequential mode the walk stops at the first unfinished child, so
                            // only one runs at a time. Example: three items, with the first
                            // finished and the second running, give finished = 1, so the activity
                            // stays.
                            if (process.getExecutionType() == MultipleSubprocess.Type.SEQUENTIAL) {
                                break;
                            }
                        }
                    }
                    // The activity is left only when every child is finished. In sequential mode
                    // that can happen only on a walk that never broke off.
                    if (finished == token.getProcessInstanceCount()) {
                        move(process.getDefaultOutgoingFlow());
                    }
                }

            } catch (ErrorException e) {
                handleError(process, e);
            } catch (RuntimeException e) {
                handleError(process, e);
            }

            return null;
        }

        @Override
        public Object visit(FlowElementReference elementRef) {
            throw new AssertionError("Should not happen");
        }

        @Override
        public Object visit(TerminateEndEvent action) throws ErrorException {
            // The ending token is removed first, then every other token of this instance is
            // terminated. The rest of the pass then skips them, and proceedInternal ends the
            // instance because none remain.
            move(null);
            for (Token token : new ArrayList<>(processInstance.getTokens())) {
                ContextTerminationReason reason = new ContextTerminationReason(processInstance.getName(),
                        SimpleTerminationReason.TERMINATED_BY_PARALLEL_COMPLETITION);
                terminateToken(token, reason);
            }
            return null;
        }

        @Override
        public Object visit(SimpleEndEvent action) {
            move(null);
            return null;
        }

        @Override
        public Object visit(TimerEventCatcher action) throws ErrorException {
            // A catcher with no incoming flow lets the token pass at once.
            if (action.hasNoInFlow()) {
                move(action.getFlow());
            } else {
                // A token also passes when no timeout could be computed, meaning neither a time
                // nor a duration expression is set; otherwise it waits for the deadline.
                if (handleTimeoutEvent(action.getFlow()) || token.getTimeout() == null) {
                    move(action.getFlow());
                }
            }

            return null;
        }

        /**
         * Returns true only on the visit where the deadline is first seen as passed. The handled
         * record stores the deadline that fired, in milliseconds, so a fixed deadline fires once.
         * Duration timers are armed again from now. Example: a 5-minute duration armed at t gives
         * t+5; a visit at t+6 records t+5, arms t+11 and fires.
         */
        private boolean handleTimeoutEvent(TimerEventFlow event) throws ErrorException {
            HandledBoundaryEvent handledBoundaryEvent = token.getHandledBoundaryEvent(event
                    .getElementId());

            // The stored deadline already fired and was not re-armed, so nothing new happens.
            if (handledBoundaryEvent != null && token.getTimeout() != null
                    && handledBoundaryEvent.getValue().equals(token.getTimeout().getTime())) {
                return false;
            }

            // First visit: the deadline is computed, stored on the token and registered, and the
            // event does not fire yet.
            if (token.getTimeout() == null) {
                Date timeout = getTimeout(event);
                token.setTimeout(timeout);
                if (timeout != null) {
                    pic.registerNotification(timeout);
                }
            } else if ((new Date()).compareTo(token.getTimeout()) >= 0) {
                // The fired deadline is recorded by updating the existing entry, or by adding one
                // if none exists.
                if (handledBoundaryEvent != null) {
                    handledBoundaryEvent.setValue(token.getTimeout().getTime());
                } else {
                    token.getHandledBoundaryEvents().add(new HandledBoundaryEvent(event.getElementId(),
                            token.getTimeout().getTime()));
                }
                // Only duration-based timers repeat; a plain time point stays fixed and is then
                // blocked by the check above.
                if (event.getTimeout().getDurationExpression() != null) {
                    Date nextTimeout = getTimeout(event);
                    token.setTimeout(nextTimeout);
                    pic.registerNotification(nextTimeout);
                }

                return true;
            }

            return false;
        }

        private Date getTimeout(TimerEventFlow event) throws ErrorException {
            TimePoint timeout = event.getTimeout();
            Date date = null;
            // An absolute time expression must give a non-null Date, or checkParameterNotNull
            // rejects it.
            Expression timeoutExpression = timeout.getTimeoutExpression();
            if (timeoutExpression != null) {
                date = (Date) interpret(timeoutExpression,
                        InterpreterStackTrace.create("timeout", event.getName(),
                                event.getElementClass(), event.getElementId()));
                Errors.checkParameterNotNull(date, "date");
            }
            Expression durationExpression = timeout.getDurationExpression();
            // A duration is added to the current time. When both forms are present the earlier
            // time wins. Example: an absolute time 10 minutes ahead and a 5-minute duration give
            // now+5.
            if (durationExpression != null) {
                RecordHolder duration = (RecordHolder) interpret(durationExpression,
                        InterpreterStackTrace.create("duration", event.getName(),
                                event.getElementClass(), event.getElementId()));
                Errors.checkParameterNotNull(duration, "duration");
                Date current = new Date();
                Date date2 = addDuration(current, durationToPeriod(duration));
                if (date == null || date2.before(date)) {
                    date = date2;
                }
            }
            return date;
        }

        /**
         * Fires only when the condition changes from false to true. While a record exists the
         * result is false, and the record is dropped once the condition reads false again.
         * Example: evaluations true, true, false, true fire on the first and fourth.
         */
        boolean handleConditionEventFlow(ConditionEventFlow event)
                throws ErrorException {
            HandledBoundaryEvent handledBoundaryEvent = token.getHandledBoundaryEvent(event
                    .getElementId());
            if (handledBoundaryEvent != null) {
                if (!BPMNInterpreter.this.handleConditionEventFlow(event)) {
                    token.getHandledBoundaryEvents().remove(handledBoundaryEvent);
                }
                return false;
            }
            // The actual condition evaluation is done by the outer interpreter's method of the
            // same name.
            boolean result = BPMNInterpreter.this.handleConditionEventFlow(event);
            if (result) {
                token.getHandledBoundaryEvents().add(new HandledBoundaryEvent(event.getElementId(), null));
            }
            return result;
        }

        @Override
        public Object visit(ConditionEventCatcher action) throws ErrorException {
            if (action.hasNoInFlow()) {
                move(action.getFlow());
            } else {
                // As for boundary conditions, waiting for shared record changes is registered only
                // while the condition is evaluated.
                CurrentState.setRegisterWaitingForSharedRecordChange(true);
                boolean handleConditionEventFlow = handleConditionEventFlow(action.getFlow());
                CurrentState.setRegisterWaitingForSharedRecordChange(false);
                if (handleConditionEventFlow) {
                    move(action.getFlow());
                }
            }
            // Resets the flag again after either path of the visit.
            CurrentState.setRegisterWaitingForSharedRecordChange(false);
            return null;
        }

        @Override
        public Object visit(SignalEventCatcher action) throws ErrorException {
            if (action.hasNoInFlow()) {
                move(action.getFlow());
            } else {
                if (handleSignalEventFlow(action.getFlow())) {
                    move(action.getFlow());
                }
            }

            return null;
        }

        @Override
        public Object visit(SignalEventThrower action) throws ErrorException {
            // Both expressions are evaluated before anything is sent, so an error in either stops
            // the throw before any signal goes out.
            Object signal = interpret(action.getSignal(), InterpreterStackTrace.create("signal",
                    action.getName(), action.getElementClass(), action.getElementId()));
            SetHolder processes =
                (SetHolder) interpret(action.getProcesses(), InterpreterStackTrace.create(
                        "processes", action.getName(), action.getElementClass(),
                        action.getElementId()));
            Errors.checkParameterNotNull(processes, "Model instances");
            // Each target must be a record whose id property holds a whole number, since
            // longValueExact is used to read it.
            for (Object process : processes) {
                Errors.checkParameterNotNull(process, "Model instance");
                long modelInstanceId =
                    ((Decimal) (((RecordHolder) process).getProperty("id"))).longValueExact();

                // A signal for this same model instance is added directly to the execution context
                // instead of being sent as a message.
                if (modelInstanceId == modelInstance.getId().longValue()) {
                    executionContext.addSignal(signal);
                } else {
                    SignalMessage message = new SignalMessage(
                            Identifier.ofModelInstance(modelInstance.getId().longValue()),
                            Identifier.ofModelInstance(modelInstanceId),
                            new ObjectValue(signal));
                    // Other model instances get an asynchronous SignalMessage; a sending failure
                    // becomes a SendingError ErrorException, which is not caught here.
                    try {
                        pic.communicationService().sendAsync(message);
                    } catch (CommunicationException e) {
                        throw new ErrorException("SendingError", "Error sending command", e);
                    }
                }
            }

            // The token moves on only after every target has been handled.
            move(action.getOutFlow());

            return null;
        }

        @Override
        public Object visit(ErrorEventThrower action) throws ErrorException {
            // The token is removed before the throw, so it is already gone from the instance. The
            // error then reaches proceedInternal, which terminates this instance and rethrows.
            move(null);
            throw new ErrorException((String) interpret(action.getErrorCode(),
                    InterpreterStackTrace.create("errorCode", action.getName(),
                            action.getElementClass(), action.getElementId())),
                    "Error thrown by an error event");
        }

        @Override
        public Object visit(CancelEventThrower action) throws ErrorException {
            // The CancelError causes a cancel termination in proceedInternal and is caught by a
            // cancel boundary flow in handleError.
            move(null);
            throw new ErrorException(CANCEL_ERROR);
        }

        private ErrorEventFlow selectErrorEventFlow(String errorCode, Activity subprocess) throws ErrorException {
            // An activity with no error event list has no flow for any code.
            if (subprocess.getErrorEvents() == null) {
                return null;
            }
            ErrorEventFlow defFlow = null;
            // The first flow whose code set contains the error code wins. A flow with no code
            // expression, or whose codes evaluate to null, becomes the fallback, and a later such
            // flow replaces an earlier one. Example: flows A {X}, B (none), C {Y}: code Y picks C
            // and code Z picks B.
            for (ErrorEventFlow errorEventFlow : subprocess.getErrorEvents()) {
                Expression expr = errorEventFlow.getErrorCodes();
                if (expr == null) {
                    defFlow = errorEventFlow;
                }
                SetHolder errorCodes = (SetHolder) interpret(expr, InterpreterStackTrace.create(
                        "errorCodes", subprocess.getName(), subprocess.getElementClass(),
                        subprocess.getElementId()));
                if (errorCodes == null) {
                    defFlow = errorEventFlow;
                    continue;
                }
                if (errorCodes.contains(errorCode)) {
                    return errorEventFlow;
                }
            }
            // No matching or fallback flow gives null, and handleError rethrows the error.
            return defFlow;
        }

        @Override
        public Object visit(TimerStartEvent action) {
            move(action.getFlow());
            return null;
        }

        @Override
        public Object visit(ConditionStartEvent action) {
            move(action.getFlow());
            return null;
        }

        @Override
        public Object visit(SignalStartEvent action) {
            move(action.getFlow());
            return null;
        }

    }

}
