/*
 * Builds a detached DTO copy of a persisted model instance: its header info, process logs, module
 * instances and signal queue. Module instances are walked depth-first. Each module's context and
 * process instances are converted, then each process instance's own context, child process
 * instances and goal tree, with goals recursing through their child goals and plans. Variable and
 * signal values are rebuilt as runtime values through the model provider service and then wrapped
 * in ObjectValue. Process logs come from the instance itself or, when it holds none but logging is
 * on, from the ProcessLogDao.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dao.ProcessLogDao;
import com.dratania.lsps.engine.dto.Context;
import com.dratania.lsps.engine.dto.GOElement;
import com.dratania.lsps.engine.dto.Goal;
import com.dratania.lsps.engine.dto.Goals;
import com.dratania.lsps.engine.dto.ModelInstance;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.dto.ModuleInstance;
import com.dratania.lsps.engine.dto.Signal;
import com.dratania.lsps.engine.dto.Variable;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.exec.Namespace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds no per-call state, since both collaborators are set only in the constructor, so one
 * converter can serve many model instances.
 */
public class ModelInstanceDtoConverter {

    private ModelProviderService modelProviderService;

    private ProcessLogDao processLogDao;

    public ModelInstanceDtoConverter(ModelProviderService modelProviderService, ProcessLogDao processLogDao) {
        this.modelProviderService = modelProviderService;
        this.processLogDao = processLogDao;
    }

    /**
     * Gathers the header fields into a ModelInstanceInfo, wrapping the raw properties in
     * StringProperties, and hands off to the two-argument overload, so both overloads build the
     * body the same way.
     */
    public ModelInstance convertModelInstance(com.dratania.lsps.engine.state.xml.ModelInstance modelInstance) {
        ModelInstanceInfo modelInstanceInfo = new ModelInstanceInfo(modelInstance.getId(),
                modelInstance.getParentId(),
                modelInstance.getState(),
                modelInstance.getStartedDate(),
                modelInstance.getFinishedDate(),
                new StringProperties(modelInstance.getProperties()),
                modelInstance.getModelId(),
                modelInstance.getModelHash(),
                modelInstance.getModelName(),
                modelInstance.getModelVersion());

        return convertModelInstance(modelInstanceInfo, modelInstance);
    }

    /**
     * The given info goes into the result unchanged; only the logs, modules and signals are read
     * from the state object.
     */
    public ModelInstance convertModelInstance(ModelInstanceInfo modelInstanceInfo, com.dratania.lsps.engine.state.xml.ModelInstance modelInstance) {
        Collection<com.dratania.lsps.engine.state.xml.ProcessLog> processLogs = modelInstance.getLogs();

        Collection<com.dratania.lsps.engine.dto.ProcessLog> logs;
        // logs not held by the instance itself are read from the database
        if (modelInstance.isCreateProcessLog() && (processLogs == null || processLogs.isEmpty())) {
            logs = loadAndConvertProcessLogs(modelInstance.getId());
        } else {
            logs = convertProcessLogs(processLogs);
        }

        List<ModuleInstance> moduleInstances = convertModuleInstances(modelInstance);
        Collection<Signal> signalQueue = convertSignalQueue(modelInstance);

        // The instance's createProcessLog flag is copied into the DTO alongside the converted
        // parts.
        return new ModelInstance(modelInstanceInfo, moduleInstances, signalQueue, logs, modelInstance.isCreateProcessLog());
    }

    /**
     * Maps each persisted row for the given id to a DTO in the order the DAO returns them. The
     * model instance id in each DTO comes from the row's own model instance reference, not from
     * the argument.
     */
    private Collection<com.dratania.lsps.engine.dto.ProcessLog> loadAndConvertProcessLogs(long modelInstanceId) {
        final Collection<com.dratania.lsps.engine.dto.ProcessLog> logs = new ArrayList<com.dratania.lsps.engine.dto.ProcessLog>();
        for (com.dratania.lsps.engine.state.ProcessLog log : processLogDao.findByModelInstanceId(modelInstanceId)) {
            logs.add(new com.dratania.lsps.engine.dto.ProcessLog(
                    log.getModelInstance().getId(),
                    log.getModuleInstanceId(),
                    log.getProcessInstanceId(),
                    log.getParentProcessInstanceId(),
                    log.getModelId(),
                    log.getElementId(),
                    log.getElementClass(),
                    log.getElementName(),
                    log.getEvent(),
                    log.getLogIndex(),
                    log.getLogDate(),
                    log.getTerminationReason(),
                    log.getTokenId(),
                    log.getExecutionId(),
                    log.getOldState(),
                    log.getNewState(),
                    log.getParentModelElementId(),
                    log.getIteratorValue(),
                    log.getMessage()
            ));
        }

        return logs;
    }

    /**
     * Uses the same field mapping as loadAndConvertProcessLogs, but for logs held in the state
     * object. The only difference is that the index is read with getIndex instead of getLogIndex,
     * so the argument order must stay in step with the DTO constructor in both methods.
     */
    private Collection<com.dratania.lsps.engine.dto.ProcessLog> convertProcessLogs(Collection<com.dratania.lsps.engine.state.xml.ProcessLog> processLogs) {
        final Collection<com.dratania.lsps.engine.dto.ProcessLog> logs = new ArrayList<com.dratania.lsps.engine.dto.ProcessLog>();
        for (com.dratania.lsps.engine.state.xml.ProcessLog log : processLogs) {
            logs.add(new com.dratania.lsps.engine.dto.ProcessLog(
                    log.getModelInstance().getId(),
                    log.getModuleInstanceId(),
                    log.getProcessInstanceId(),
                    log.getParentProcessInstanceId(),
                    log.getModelId(),
                    log.getElementId(),
                    log.getElementClass(),
                    log.getElementName(),
                    log.getEvent(),
                    log.getIndex(),
                    log.getLogDate(),
                    log.getTerminationReason(),
                    log.getTokenId(),
                    log.getExecutionId(),
                    log.getOldState(),
                    log.getNewState(),
                    log.getParentModelElementId(),
                    log.getIteratorValue(),
                    log.getMessage()
            ));
        }

        return logs;
    }

    /**
     * Keeps module instances in the order the state object iterates them.
     */
    private List<ModuleInstance> convertModuleInstances(com.dratania.lsps.engine.state.xml.ModelInstance modelInstance) {
        List<ModuleInstance> result = new ArrayList<ModuleInstance>();
        for (com.dratania.lsps.engine.state.xml.ModuleInstance moduleInstance : modelInstance.getModuleInstances()) {
            result.add(convertModule(moduleInstance));
        }
        return result;
    }

    private Collection<Signal> convertSignalQueue(com.dratania.lsps.engine.state.xml.ModelInstance modelInstance) {
        final Collection<Signal> signalQueue = new ArrayList<Signal>();
        // One converter is obtained per call and reused for every queued signal.
        final RuntimeToPersistentConverter rtpConverter = modelInstance.getConverter(modelProviderService);

        // Each signal keeps its id; its stored value is turned back into a runtime value and
        // wrapped in ObjectValue.
        for (com.dratania.lsps.engine.state.xml.Signal signal : modelInstance.getSignals()) {
            signalQueue.add(new Signal(
                    signal.getId(),
                    new ObjectValue(rtpConverter.convertToRuntime(signal.getValue()))
            ));
        }
        return signalQueue;
    }

    private ModuleInstance convertModule(com.dratania.lsps.engine.state.xml.ModuleInstance moduleInstance) {
        return new ModuleInstance(
                moduleInstance.getId(),
                convertContext(moduleInstance.getContext()),
                convert(moduleInstance.getProcessInstances())
        );
    }

    /**
     * Works as a recursive pair with the single-instance convert: child process instances are
     * converted by calling back here, so the result mirrors the full nesting depth.
     */
    private Collection<com.dratania.lsps.engine.dto.ProcessInstance> convert(Collection<ProcessInstance> processInstances) {
        List<com.dratania.lsps.engine.dto.ProcessInstance> result = new ArrayList<com.dratania.lsps.engine.dto.ProcessInstance>();
        for (ProcessInstance processInstance : processInstances) {
            result.add(convert(processInstance));
        }
        return result;
    }

    private com.dratania.lsps.engine.dto.ProcessInstance convert(ProcessInstance processInstance) {
        return new com.dratania.lsps.engine.dto.ProcessInstance(
                processInstance.getId(),
                processInstance.getState(),
                convertContext(processInstance.getContext()),
                convert(processInstance.getProcessInstances()),
                convertGoals(processInstance)
        );
    }

    /**
     * Only goals attached directly to the process instance are converted here; their descendants
     * come through convertGoal. With no goals the result is null, not an empty Goals, so consumers
     * must check for null.
     */
    private Goals convertGoals(ProcessInstance processInstance) {
        Collection<Goal> topGoals = new ArrayList<Goal>();
        for (com.dratania.lsps.engine.state.xml.Goal goal : processInstance.getGoals()) {
            topGoals.add(convertGoal(goal));
        }
        return topGoals.isEmpty() ? null : new Goals(topGoals);
    }

    /**
     * A goal-tree child is either a Goal or a Plan; any other subtype reaches the AssertionError.
     */
    private GOElement convertGOElement(com.dratania.lsps.engine.state.xml.GOElement elem) {
        if (elem instanceof com.dratania.lsps.engine.state.xml.Goal) {
            return convertGoal((com.dratania.lsps.engine.state.xml.Goal) elem);
        } else if (elem instanceof Plan) {
            return convertPlan((Plan) elem);
        }
        throw new AssertionError();
    }

    private com.dratania.lsps.engine.dto.Plan convertPlan(Plan plan) {
        // A plan that has no plan process instance yields a null id instead of failing.
        Long planProcessInstanceId = plan.getPlanProcessInstance() == null ? null : plan.getPlanProcessInstance().getId();
        return new com.dratania.lsps.engine.dto.Plan(plan.getElement(modelProviderService).getElementId(),
                plan.getProcessInstance().getId(),
                plan.getProcessInstance().getName(),
                plan.getName(),
                plan.getState(),
                planProcessInstanceId);
    }

    /**
     * Children are converted before the Goal itself is built, so nested goals and plans keep their
     * iteration order under each parent.
     */
    private Goal convertGoal(com.dratania.lsps.engine.state.xml.Goal goal) {
        Collection<GOElement> children = new ArrayList<GOElement>();
        for (com.dratania.lsps.engine.state.xml.GOElement elem : goal.getChildren()) {
            children.add(convertGOElement(elem));
        }

        return new Goal(goal.getElementId(modelProviderService),
                goal.getProcessInstance().getId(),
                goal.getProcessInstance().getName(),
                goal.getName(),
                goal.getGoalType(),
                goal.getState(),
                children,
                goal.isTop());
    }

    /**
     * Variable values are read through an ExecutionContextImpl namespace built over the stored
     * context, so they arrive as runtime values. Each Variable also records the id of the context
     * that owns it.
     */
    private Context convertContext(com.dratania.lsps.engine.state.xml.Context context) {
        final Namespace namespace = new ExecutionContextImpl(context, modelProviderService).getNamespace();

        final Collection<Variable> vars = new ArrayList<Variable>();
        for (String varName : namespace.getVariableNames()) {
            vars.add(new Variable(varName,
                    new ObjectValue(namespace.getVariableValue(varName)),
                    namespace.getVariableType(varName),
                    context.getId(),
                    isVarInternal(context, varName)));
        }
        return new Context(context.getId(), context.getName(), context.getElementId(), vars);
    }

    /**
     * Reads the internal flag from the context's stored variable instance of that name. It expects
     * an instance to exist for every name the namespace lists.
     */
    private boolean isVarInternal(com.dratania.lsps.engine.state.xml.Context context, String varName) {
        com.dratania.lsps.engine.state.xml.Variable var = context.getVariableInstance(varName);
        return var.isInternal();
    }
}
