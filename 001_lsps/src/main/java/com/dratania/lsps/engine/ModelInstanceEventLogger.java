/*
 * Records state changes of one model instance as ProcessLog rows, persisting each row through the
 * ProcessLogDao as soon as it is built. The engine calls changed, which first checks the
 * engine-wide CreateProcessLog setting and, in MODULE mode, the instance's own flag. It then
 * dispatches by change type to a per-kind method. Model, module, process instance, goal, plan,
 * token, flow and received-signal changes each become one or more rows; other changes are ignored.
 * Model, module and signal rows take their index from the model instance's nextId, so each such
 * row advances that counter.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.SettingsCache;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.change.GoalStartedChange;
import com.dratania.lsps.engine.change.GoalStateChange;
import com.dratania.lsps.engine.change.ModelInstanceStateChange;
import com.dratania.lsps.engine.change.ModuleInstanceStateChange;
import com.dratania.lsps.engine.change.PlanStartedChange;
import com.dratania.lsps.engine.change.PlanStateChange;
import com.dratania.lsps.engine.change.ProcessInstanceStateChange;
import com.dratania.lsps.engine.change.SignalChange;
import com.dratania.lsps.engine.change.TokenAfterMovedChange;
import com.dratania.lsps.engine.change.TokenChange;
import com.dratania.lsps.engine.change.TokenFinishedChange;
import com.dratania.lsps.engine.change.TokenInterruptedChange;
import com.dratania.lsps.engine.change.TokenStartedChange;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.dto.LogEvent;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.ModuleInstanceState;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.ProcessLog;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Token;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.ElementWithId;
import com.dratania.lsps.model.Flow;
import com.dratania.lsps.model.FlowElement;
import com.dratania.lsps.model.ProcessModel;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bound to a single ModelInstanceEntity for its lifetime, which is why the model id can be read
 * once and reused.
 */
public final class ModelInstanceEventLogger implements ChangeListener {

    private static final Logger log = LoggerFactory.getLogger(ModelInstanceEventLogger.class.getName());

    private final ModelProviderService modelProviderService;
    private final ProcessLogDao processLogDao;

    private final ModelInstanceEntity modelInstanceEntity;
    /**
     * Read once in the constructor and written into the model id field of every row this logger
     * builds.
     */
    private final Long modelId;

    public ModelInstanceEventLogger(ModelInstanceEntity modelInstanceEntity, ModelProviderService modelProviderService, ProcessLogDao processLogDao) {
        this.modelInstanceEntity = Assert.checkNotNull(modelInstanceEntity, "modelInstanceEntity");
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
        this.processLogDao = Assert.checkNotNull(processLogDao, "processLogDao");
        // The Assert.checkNotNull calls reject null arguments first. The model id is then looked
        // up once, so later changes do not need to resolve it for that field.
        this.modelId = modelInstanceEntity.getModelInstance(modelProviderService).getModelId();
    }

    @Override
    public void changed(Change change) {
        // Settings are fetched from SettingsCache on every change rather than stored, so each
        // event follows whatever the cache returns at that moment.
        EngineSettings settings = SettingsCache.getSettings(EngineSettings.class);
        CreateProcessLog createLogEnum = settings.getCreateProcessLog();
        // NO drops every change. MODULE logs only when the model instance has its own
        // createProcessLog flag set. Any other value has no case here and falls through to
        // logging.
        switch (createLogEnum) {
            case NO:
                return;
            case MODULE:
                if (!modelInstanceEntity.getModelInstance(modelProviderService).isCreateProcessLog()) {
                    return;
                }
        }

        // The first matching type wins, and a change matching none of these types writes nothing.
        if (change instanceof ModelInstanceStateChange) {
            logModelInstanceChange((ModelInstanceStateChange) change);
        } else if (change instanceof ModuleInstanceStateChange) {
            logModuleInstanceChange((ModuleInstanceStateChange) change);
        } else if (change instanceof ProcessInstanceStateChange) {
            logProcessInstanceChange((ProcessInstanceStateChange) change);
        } else if (change instanceof GoalStateChange) {
            logGoalStateChange((GoalStateChange) change);
        } else if (change instanceof PlanStateChange) {
            logPlanStateChange((PlanStateChange) change);
        } else if (change instanceof GoalStartedChange) {
            logGoalStartedChange((GoalStartedChange) change);
        } else if (change instanceof PlanStartedChange) {
            logPlanStartedChange((PlanStartedChange) change);
        } else if (change instanceof TokenChange) {
            logTokenChange((TokenChange) change);
        } else if (change instanceof SignalChange) {
            logSignalChange((SignalChange) change);
        }
    }

    private void logSignalChange(SignalChange change) {
        // Only received signals are logged. Signal rows carry no process instance or element, just
        // the model id, event, date and signal text.
        if (change.getChangeType() == SignalChange.Type.RECEIVED) {
            final ModelInstance modelInstance = modelInstanceEntity.getModelInstance(modelProviderService);
            // The signal's string form is passed through Strings.limitLength with a limit of 1000
            // before it is stored as the message.
            final String signalString = Strings.limitLength(change.getSignal().toString(), 1000);
            log(new ProcessLog(modelInstanceEntity,
                    null,
                    null,
                    null,
                    modelInstance.nextId(),
                    modelId,
                    null,
                    null,
                    null,
                    new Date(),
                    LogEvent.SIGNAL_RECEIVED,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    signalString));
        }
    }

    /**
     * Started, finished and interrupted tokens log the element the token is on; only the
     * interrupted case carries a termination reason. Other TokenChange subtypes write nothing.
     */
    private void logTokenChange(TokenChange change) {
        if (change instanceof TokenStartedChange) {
            logTokenChange(change.getElement(), LogEvent.FLOW_ELEMENT_STARTED, null);
        } else if (change instanceof TokenFinishedChange) {
            logTokenChange(change.getElement(), LogEvent.FLOW_ELEMENT_COMPLETED, null);
        } else if (change instanceof TokenInterruptedChange) {
            logTokenChange(change.getElement(), LogEvent.FLOW_ELEMENT_INTERRUPTED, ((TokenInterruptedChange) change).getTerminationReason());
        }
        else if (change instanceof TokenAfterMovedChange) {
            // After a move, a FLOW_PASSED row is written only when the token has a flow id;
            // otherwise the move leaves no row.
            if (change.getElement().getFlowId() != null) {
                logFlowChange(change.getElement());
            }
        }
    }

    /**
     * Uses the ProcessLog constructor that takes the process instance itself. Element id, name and
     * class come from the flow element the token resolves to, plus the token and execution ids;
     * the state and iterator fields stay null.
     */
    private void logTokenChange(Token token, LogEvent event, TerminationReason terminationReason) {
        FlowElement element = token.getElement(modelProviderService);
        log(new ProcessLog(modelInstanceEntity,
                token.getProcessInstance(),
                modelId,
                element.getElementId(),
                element.getName(),
                element.getElementClass(),
                new Date(),
                event,
                terminationReason,
                token.getId(),
                token.getExecutionId(),
                null,
                null,
                null,
                null));
    }

    /**
     * Like the token overload, but describes the flow the token passed rather than its current
     * element, and carries no token or execution id.
     */
    private void logFlowChange(Token token) {
        Flow element = token.getFlow(modelProviderService);
        log(new ProcessLog(modelInstanceEntity,
                token.getProcessInstance(),
                modelId,
                element.getElementId(),
                element.getName(),
                element.getElementClass(),
                new Date(),
                LogEvent.FLOW_PASSED,
                null,
                null,
                null,
                null,
                null,
                null,
                null));
    }

    private void logGoalStartedChange(GoalStartedChange change) {
        logGOElementChange(change.getElement(), LogEvent.GOAL_STARTED, null, null);
    }

    private void logPlanStartedChange(PlanStartedChange change) {
        logGOElementChange(change.getElement(), LogEvent.PLAN_STARTED, null, null);
    }

    /**
     * Writes a debug line with the state strings before the row. The row stores the old and new
     * states through their toString.
     */
    private void logGoalStateChange(GoalStateChange change) {
        Goal goal = change.getElement();
        log.debug(String.format("[Goal: %s]%s -> %s", goal.getName(), change.getOldStateString(), change.getNewStateString()));
        logGOElementChange(goal, LogEvent.GOAL_STATE_CHANGED, change.getOldState().toString(), change.getNewState().toString());
    }

    private void logPlanStateChange(PlanStateChange change) {
        Plan element = change.getElement();
        log.debug(String.format("[Plan: %s]%s -> %s", element.getName(), change.getOldStateString(), change.getNewStateString()));
        logGOElementChange(element, LogEvent.PLAN_STATE_CHANGED, change.getOldState().toString(), change.getNewState().toString());
    }

    /**
     * Shared by goal and plan events. Element id, name and class come from the model element the
     * goal or plan resolves to; only the event and state columns differ between callers.
     */
    private void logGOElementChange(GOElement goElement, LogEvent event, String oldState, String newState) {
        ElementWithId element = goElement.getElement(modelProviderService);
        log(new ProcessLog(modelInstanceEntity,
                goElement.getProcessInstance(),
                modelId,
                element.getElementId(),
                element.getName(),
                element.getElementClass(),
                new Date(),
                event,
                null,
                null,
                null,
                oldState,
                newState,
                null,
                null));
    }

    /**
     * One transition can yield up to three rows in a fixed order. For CREATED to RUNNING, the
     * STARTED row comes before STATE_CHANGED. For any move to FINISHED, the COMPLETED row follows
     * it, so RUNNING to FINISHED writes STATE_CHANGED then COMPLETED.
     */
    private void logModelInstanceChange(ModelInstanceStateChange change) {
        ModelInstance modelInstance = change.getElement();

        if (change.getOldState() == ModelInstanceState.CREATED && change.getNewState() == ModelInstanceState.RUNNING) {
            log.debug("Started");
            logModelInstanceChange(modelInstance, LogEvent.MODEL_INSTANCE_STARTED, null, null);
        }

        logModelInstanceChange(modelInstance, LogEvent.MODEL_INSTANCE_STATE_CHANGED, change.getOldState(), change.getNewState());

        if (change.getNewState() == ModelInstanceState.FINISHED) {
            log.debug("Finished");
            logModelInstanceChange(modelInstance, LogEvent.MODEL_INSTANCE_COMPLETED, null, null);
        }
    }

    /**
     * Model-level rows have no element id. The model name fills the element name and
     * ProcessModel's simple class name fills the element class. Null states are stored as null,
     * not as text.
     */
    private void logModelInstanceChange(ModelInstance modelInstance,
                                        LogEvent event,
                                        ModelInstanceState oldState,
                                        ModelInstanceState newState) {
        log(new ProcessLog(modelInstanceEntity,
                null,
                null,
                null,
                modelInstance.nextId(),
                modelId,
                null,
                modelInstance.getModelName(),
                ProcessModel.class.getSimpleName(),
                new Date(),
                event,
                null,
                null,
                null,
                oldState == null ? null : oldState.toString(),
                newState == null ? null : newState.toString(),
                null,
                null,
                null));
    }

    /**
     * Applies the same STARTED, STATE_CHANGED, COMPLETED ordering as the model-level method to
     * module states.
     */
    private void logModuleInstanceChange(ModuleInstanceStateChange change) {
        ModuleInstance moduleInstance = change.getElement();

        if (change.getOldState() == ModuleInstanceState.CREATED && change.getNewState() == ModuleInstanceState.RUNNING) {
            logModuleInstanceChange(moduleInstance, LogEvent.MODULE_INSTANCE_STARTED, null, null);
        }

        logModuleInstanceChange(moduleInstance, LogEvent.MODULE_INSTANCE_STATE_CHANGED, change.getOldState(), change.getNewState());

        if (change.getNewState() == ModuleInstanceState.FINISHED) {
            logModuleInstanceChange(moduleInstance, LogEvent.MODULE_INSTANCE_COMPLETED, null, null);
        }
    }

    /**
     * Module rows carry the module instance id and the module's model element. They take their
     * index from the owning model instance's nextId.
     */
    private void logModuleInstanceChange(ModuleInstance moduleInstance,
                                         LogEvent event,
                                         ModuleInstanceState oldState,
                                         ModuleInstanceState newState) {
        ModelInstance modelInstance = moduleInstance.getModelInstance();
        ElementWithId element = moduleInstance.getElement(modelProviderService);
        log(new ProcessLog(modelInstanceEntity,
                moduleInstance.getId(),
                null,
                null,
                modelInstance.nextId(),
                modelId,
                element.getElementId(),
                element.getName(),
                element.getElementClass(),
                new Date(),
                event,
                null,
                null,
                null,
                oldState == null ? null : oldState.toString(),
                newState == null ? null : newState.toString(),
                null,
                null,
                null));
    }

    private void logProcessInstanceChange(ProcessInstanceStateChange change) {
        ProcessInstance processInstance = change.getElement();

        if (change.getOldState() == ProcessInstanceState.CREATED && change.getNewState() == ProcessInstanceState.RUNNING) {
            logProcessInstanceChange(processInstance, LogEvent.PROCESS_INSTANCE_STARTED, null, null, null);
        }

        logProcessInstanceChange(processInstance, LogEvent.PROCESS_INSTANCE_STATE_CHANGED, change.getOldState(), change.getNewState(), null);

        // A move to FINISHED writes PROCESS_INSTANCE_INTERRUPTED with the termination reason when
        // one is set, and PROCESS_INSTANCE_COMPLETED when the reason is null.
        if (change.getNewState() == ProcessInstanceState.FINISHED) {
            if (change.getTerminationReason() == null) {
                logProcessInstanceChange(processInstance, LogEvent.PROCESS_INSTANCE_COMPLETED, null, null, null);
            } else {
                logProcessInstanceChange(processInstance, LogEvent.PROCESS_INSTANCE_INTERRUPTED, null, null, change.getTerminationReason());
            }
        }
    }

    /**
     * Process rows also record the parent model element id and the iterator value from the process
     * instance, alongside its context model element.
     */
    private void logProcessInstanceChange(ProcessInstance processInstance,
                                          LogEvent event,
                                          ProcessInstanceState oldState,
                                          ProcessInstanceState newState,
                                          TerminationReason terminationReason) {
        ContextModelElement element = processInstance.getElement(modelProviderService);
        log(new ProcessLog(modelInstanceEntity,
                processInstance,
                modelId,
                element.getElementId(),
                element.getName(),
                element.getElementClass(),
                new Date(),
                event,
                terminationReason,
                null,
                null,
                oldState == null ? null : oldState.toString(),
                newState == null ? null : newState.toString(),
                processInstance.getParentModelElementId(),
                processInstance.getIteratorValue()));
    }

    /**
     * Each row is persisted at once, with one DAO call per row, so a CREATED to RUNNING change
     * makes two persist calls.
     */
    private void log(ProcessLog log) {
        processLogDao.persist(log);
    }
}
