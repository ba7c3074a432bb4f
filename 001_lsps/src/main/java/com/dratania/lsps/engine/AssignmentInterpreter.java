/*
 * Runs assignment expressions defined in the model in response to engine change events. At
 * construction it collects the assignment groups of the process model and of every model it
 * imports, directly or through other imports, keyed by element id. handle turns each change into
 * an element id and a qualifier: goal state changes, tokens leaving or arriving, and process
 * instance state changes. monitorElement then runs every group registered for that id whose
 * qualifier matches. Each expression is interpreted in a namespace built from the process instance
 * context, and interpreter errors are rethrown as unchecked exceptions.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.ErrorRuntimeException;
import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.GOElementStateChange;
import com.dratania.lsps.engine.change.ProcessInstanceStateChange;
import com.dratania.lsps.engine.change.TokenAddedChange;
import com.dratania.lsps.engine.change.TokenAfterMovedChange;
import com.dratania.lsps.engine.change.TokenBeforeMovedChange;
import com.dratania.lsps.engine.change.TokenChange;
import com.dratania.lsps.engine.change.TokenRemovedChange;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.model.AssignmentGroup;
import com.dratania.lsps.model.AssignmentQualifier;
import com.dratania.lsps.model.CancelEventThrower;
import com.dratania.lsps.model.Choice;
import com.dratania.lsps.model.ErrorEventThrower;
import com.dratania.lsps.model.FlowElement;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.SignalEventThrower;
import com.dratania.lsps.model.SimpleEndEvent;
import com.dratania.lsps.model.SimpleStartEvent;
import com.dratania.lsps.model.StartWaitingEvent;
import com.dratania.lsps.model.Subprocess;
import com.dratania.lsps.model.TerminateEndEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssignmentInterpreter {

    protected final long modelId;
    protected final ModelProviderService modelProviderService;
    /**
     * The map is filled once in the constructor and is only read afterwards.
     */
    private final Map<String, List<AssignmentGroup>> assignments;


    public AssignmentInterpreter(long modelId, ModelProviderService modelProviderService) {
        this.modelId = modelId;
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
        this.assignments = createAssignments();
    }

    private Map<String, List<AssignmentGroup>> createAssignments() {
        final ProcessModel processModel = ModelProviderImpl.getProcessModel(modelId, modelProviderService);
        return getAllAssignments(processModel, new HashSet<ProcessModel>());
    }

    /**
     * processedModels is shared across the recursion so that each model is read at most once.
     */
    protected Map<String, List<AssignmentGroup>> getAllAssignments(final ProcessModel model, Set<ProcessModel> processedModels) {
        final Map<String, List<AssignmentGroup>> result = new HashMap<>();
        // A model that was already visited contributes an empty map, which stops import cycles: if
        // A imports B and B imports A, the recursion back into A returns nothing.
        if (!processedModels.contains(model)) {
            // The model's own entries go in first, so an imported model's entry for the same
            // element id replaces the whole list rather than merging with it.
            result.putAll(model.getAssignments());
            processedModels.add(model);
            for (final ProcessModel importeModel : model.getAllImports()) {
                result.putAll(getAllAssignments(importeModel, processedModels));
            }
        }
        return result;
    }

    public void handle(Change change) {
        if (change instanceof GOElementStateChange) {
            final GOElementStateChange goElementStatusChange = (GOElementStateChange) change;
            final GOElement goElement = goElementStatusChange.getElement();
            // The name of the goal's new state selects the qualifier, so goal assignments run for
            // the state they name.
            monitorElement(
                    goElement.getProcessInstance().getContext(),
                    goElement.getElementId(modelProviderService),
                    AssignmentQualifier.getByName(goElementStatusChange.getNewStateString()));
        } else if (change instanceof TokenBeforeMovedChange || change instanceof TokenRemovedChange) {
            // A token is leaving its element, either by moving on or by being removed.
            final Token token = ((TokenChange)change).getElement();

            final FlowElement element = token.getElement(modelProviderService);
            // Tokens leaving subprocesses, and tokens of suspended instances, trigger nothing
            // here.
            if (!isSubprocess(element) && !token.getProcessInstance().isSuspended()) {
                // One-shot elements use the null qualifier, so their assignments without a
                // qualifier run once when the token leaves.
                if (isOneshotElement(element)) {
                    monitorElement(token.getProcessInstance().getContext(), token.getElementId(), null);
                } else if (change instanceof TokenRemovedChange && ((TokenRemovedChange) change).isInterrupted()) {
                    monitorElement(token.getProcessInstance().getContext(), token.getElementId(), AssignmentQualifier.END);
                } else {
                    // A normal departure runs ACCOMPLISH before END.
                    monitorElement(token.getProcessInstance().getContext(), token.getElementId(), AssignmentQualifier.ACCOMPLISH);
                    monitorElement(token.getProcessInstance().getContext(), token.getElementId(), AssignmentQualifier.END);
                }
            }
        } else if (change instanceof TokenAfterMovedChange || change instanceof TokenAddedChange) {
            // A token has arrived at an element, either after a move or as a newly added token.
            final Token token = ((TokenChange)change).getElement();

            final FlowElement element = token.getElement(modelProviderService);
            // Assignments on the flow the token came through run with the null qualifier, before
            // any START assignments of the target element.
            if (token.getFlowId() != null) {
                monitorElement(token.getProcessInstance().getContext(), token.getFlowId(), null);
            }
            // START runs on arrival for every element except subprocesses and one-shot elements;
            // unlike departure, there is no check for a suspended instance here.
            if (!isSubprocess(element) && !isOneshotElement(element)) {
                monitorElement(token.getProcessInstance().getContext(), token.getElementId(), AssignmentQualifier.START);
            }
        } else if (change instanceof ProcessInstanceStateChange) {
            final ProcessInstanceStateChange stateChange = (ProcessInstanceStateChange) change;
            // When the process instance enters the running state, START assignments on the process
            // element run.
            if (stateChange.isRunning()) {
                monitorElement(stateChange.getElement().getContext(), stateChange.getElement().getElementId(), AssignmentQualifier.START);
            } else if (stateChange.isFinished() && stateChange.getOldState() != ProcessInstanceState.SUSPENDED) {
                // An accomplished process runs ACCOMPLISH then END; any other finish runs END
                // only.
                if (stateChange.isProcessAcomplished()) {
                    monitorElement(stateChange.getElement().getContext(), stateChange.getElement().getElementId(), AssignmentQualifier.ACCOMPLISH);
                    monitorElement(stateChange.getElement().getContext(), stateChange.getElement().getElementId(), AssignmentQualifier.END);
                } else {
                    monitorElement(stateChange.getElement().getContext(), stateChange.getElement().getElementId(), AssignmentQualifier.END);
                }
            }
        }
    }

    /**
     * Start events, end-type events (including error and cancel throwers), signal throwers and
     * choices count as one-shot: their assignments are not split into START, ACCOMPLISH and END.
     */
    private boolean isOneshotElement(FlowElement element) {
        return   isStartElement(element)
              || isEndElement(element)
              || isSignalThrower(element)
              || isChoice(element);
    }

    private boolean isStartElement(FlowElement element) {
        return element instanceof SimpleStartEvent || element instanceof StartWaitingEvent;
    }

    private boolean isEndElement(FlowElement e) {
        return e instanceof TerminateEndEvent || e instanceof SimpleEndEvent || e instanceof ErrorEventThrower || e instanceof CancelEventThrower;
    }

    private boolean isSignalThrower(FlowElement e) {
        return e instanceof SignalEventThrower;
    }

    private boolean isSubprocess(FlowElement element) {
        return element instanceof Subprocess;
    }

    private boolean isChoice(FlowElement element) {
        return element instanceof Choice;
    }

    private void monitorElement(Context context, String elementId, AssignmentQualifier qualifier) {
        // A null element id is ignored.
        if (elementId == null) {
            return;
        }
        final List<AssignmentGroup> elementAssignments = assignments.get(elementId);
        if (elementAssignments != null) {
            for (final AssignmentGroup assignmentGroup : elementAssignments) {
                // Null entries in a group list are skipped.
                if (assignmentGroup == null) {
                    continue;
                }
                // The comparison is by identity, so a null qualifier matches only groups whose
                // qualifier is null.
                if (assignmentGroup.getQualifier() == qualifier) {
                    executeAssignment(assignmentGroup, context);
                }
            }
        }
    }

    protected void executeAssignment(final AssignmentGroup assignmentGroup, final Context context) {
        // A fresh namespace is built from the given context for each group, so the expression sees
        // the instance's current data.
        final Namespace namespace = new ExecutionContextImpl(context, modelProviderService).getNamespace();
        try {
            new Interpreter(namespace).interpret(assignmentGroup.getExpression(),
                    InterpreterStackTrace.create("assignments " + assignmentGroup.getQualifier(), assignmentGroup.getName(), null,
                            assignmentGroup.getExecutedElementId()));
        } catch (ErrorException e) {
            // Wrapping in an unchecked exception lets handle be called without a throws clause.
            throw new ErrorRuntimeException(e);
        }
    }
}
