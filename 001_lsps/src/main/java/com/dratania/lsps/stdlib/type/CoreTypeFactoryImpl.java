/*
 * Creates runtime holders for the core record types, either from a persisted external value or
 * from a live process instance, goal or plan element. Goal and plan holders are given this factory
 * so they can build holders for related elements, and process instance holders are given the
 * shared record factory. Model, model instance and binary handle lookups are delegated to the
 * shared record factory by type name. Creating records from initializer arguments or from Java
 * objects is refused with UnsupportedOperationException.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.RuntimeExceptionCatcherInterceptor;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

/**
 * Factory for conversion the XML model of external values to holder coordinating state changes in
 * runtime.
 */
@Stateless
@PermitAll
@Interceptors({RuntimeExceptionCatcherInterceptor.class})
public class CoreTypeFactoryImpl implements CoreTypeFactory {

    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private SharedRecordTypeFactory sharedRecordTypeFactory;

    // Used by the container, which then injects the two services into the fields.
    public CoreTypeFactoryImpl() {
        // NOOP
    }

    // For use outside the container; both services are required and rejected if null.
    public CoreTypeFactoryImpl(ModelProviderService modelProviderService, SharedRecordTypeFactory sharedRecordTypeFactory) {
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
        this.sharedRecordTypeFactory = Assert.checkNotNull(sharedRecordTypeFactory, "sharedRecordTypeFactory");
    }


    public RecordHolder convertValueToHolder(ExternalValue val) {
        // Dispatches on the value's type name. Only the four names listed by
        // getSupportedRecordTypes are accepted; any other type throws
        // UnsupportedOperationException.
        if (CoreTypes.ACHIEVE_GOAL.equals(val.getType())) {
            return new AchieveGoalHolder(val, modelProviderService, this);
        } else if (CoreTypes.MAINTAIN_GOAL.equals(val.getType())) {
            return new MaintainGoalHolder(val, modelProviderService, this);
        } else if (CoreTypes.PLAN.equals(val.getType())) {
            return new PlanHolder(val, modelProviderService, this);
        } else if (CoreTypes.PROCESS_INSTANCE.equals(val.getType())) {
            return new ProcessInstanceHolder(val, modelProviderService, sharedRecordTypeFactory);
        }
        throw new UnsupportedOperationException(val.getType() + " not supported");
    }

    @Override
    public RecordHolder convertJavaObjectToHolder(ModelInstance modelInstance, RecordType type, Object object) {
        throw new UnsupportedOperationException("Conversion from java object not supported.");
    }

    @Override
    public ProcessInstanceHolder getProcessInstance(ProcessInstance pi) {
        // The external value is found or created in the owning model instance, using the process
        // instance id both in string form and as the numeric id.
        return new ProcessInstanceHolder(pi.getModelInstance().findCreateExternalValue(
                CoreTypes.PROCESS_INSTANCE, String.valueOf(pi.getId()), pi.getId()), modelProviderService, sharedRecordTypeFactory
        );
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends GOElement> GoalPlanHolder<E> getGoalPlan(E element) {
        // Goals and plans are identified by their element name through createObjectIdentification
        // and scoped by the id of their process instance. For a goal, the achieve or maintain
        // holder is chosen from the goal type. A goal of any other type falls out of the switch
        // and ends in AssertionError, as does an element that is neither a goal nor a plan.
        if (element instanceof Goal) {
            switch (((Goal) element).getGoalType()) {
                case ACHIEVE_GOAL:
                    return (GoalPlanHolder<E>) new AchieveGoalHolder(element.getModelInstance().findCreateExternalValue(
                            CoreTypes.ACHIEVE_GOAL,
                            GoalPlanHolder.createObjectIdentification(element.getName()),
                            element.getProcessInstance().getId()), modelProviderService, this);
                case MAINTAIN_GOAL:
                    return (GoalPlanHolder<E>) new MaintainGoalHolder(element.getModelInstance().findCreateExternalValue(
                            CoreTypes.MAINTAIN_GOAL,
                            GoalPlanHolder.createObjectIdentification(element.getName()),
                            element.getProcessInstance().getId()), modelProviderService, this);
            }
        } else if (element instanceof Plan) {
            return (GoalPlanHolder<E>) new PlanHolder(element.getModelInstance().findCreateExternalValue(
                    CoreTypes.PLAN,
                    GoalPlanHolder.createObjectIdentification(element.getName()),
                    element.getProcessInstance().getId()), modelProviderService, this);
        }
        throw new AssertionError();
    }

    @Override
    public GoalHolder getGoal(Goal goal) {
        // Relies on getGoalPlan returning a GoalHolder for a Goal; any other holder type would
        // make the cast throw ClassCastException.
        return (GoalHolder) getGoalPlan(goal);
    }

    @Override
    public PlanHolder getPlan(Plan plan) {
        return (PlanHolder) getGoalPlan(plan);
    }

    public RecordHolder createRecord(ModelInstance modelInstance, RecordType type, Map<String, ?> initializerArgs) {
        throw new UnsupportedOperationException("Cannot create new " + type);
    }

    // Lists exactly the four names convertValueToHolder accepts. MODEL, MODEL_INSTANCE and
    // BINARY_HANDLE are served through the shared record factory instead.
    public Collection<String> getSupportedRecordTypes() {
        return Arrays.asList(new String[] {CoreTypes.PROCESS_INSTANCE, CoreTypes.ACHIEVE_GOAL,
                CoreTypes.MAINTAIN_GOAL, CoreTypes.PLAN});
    }

    @Override
    public RecordHolder getModel(ModelInstance modelInstance, long modelId) {
        // Resolves the record by its core type name and id through the shared record factory,
        // scoped to the given model instance; the next two methods do the same.
        return sharedRecordTypeFactory.getRecord(modelInstance, CoreTypes.MODEL, modelId);
    }

    @Override
    public RecordHolder getModelInstance(ModelInstance modelInstance, long modelInstanceId) {
        return sharedRecordTypeFactory.getRecord(modelInstance, CoreTypes.MODEL_INSTANCE, modelInstanceId);
    }

    @Override
    public RecordHolder getBinaryHandle(ModelInstance modelInstance, long handleId) {
        return sharedRecordTypeFactory.getRecord(modelInstance, CoreTypes.BINARY_HANDLE, handleId);
    }

    // Batch loading requests are accepted and ignored; every holder is built on demand by the
    // methods above.
    public void addToBatchLoading(ExternalValue val) {
        // do nothing
    }
}
