/*
 * Keeps the runtime state of one plan of a goal and the process instance that runs the plan's
 * body. setState reports every transition and fires an extra started event when the plan enters
 * RUNNING from another state. Replacing the plan's process instance unregisters the previous one
 * from the model instance. After unmarshalling, attach restores the links and also attaches the
 * plan's process instance under the owning process instance.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.change.PlanStartedChange;
import com.dratania.lsps.engine.change.PlanStateChange;
import com.dratania.lsps.engine.dto.PlanState;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * A plan of a goal, with the process instance that runs its body while it is running.
 */
public class Plan extends GOElement {

    @XmlAttribute
    private PlanState state = PlanState.INACTIVE;

    @XmlElement
    private ProcessInstance planProcessInstance;

    Plan() {
    }

    public Plan(final ProcessInstance processInstance, final String name, final Goal parent) {
        super(processInstance, name, parent);
    }

    public PlanState getState() {
        return state;
    }

    public void setState(final PlanState state) {
        final PlanState oldState = this.state;
        this.state = state;
        // Example: going from INACTIVE to RUNNING fires PlanStartedChange and then
        // PlanStateChange, while going from RUNNING to RUNNING fires only PlanStateChange.
        if (state == PlanState.RUNNING && oldState != PlanState.RUNNING) {
            getModelInstance().fireChange(new PlanStartedChange(this));
        }
        getModelInstance().fireChange(new PlanStateChange(this, oldState, state));
    }

    public ProcessInstance getPlanProcessInstance() {
        return planProcessInstance;
    }

    public void setPlanProcessInstance(final ProcessInstance planProcessInstance) {
        // Nothing is unregistered when the plan process instance is set for the first time or is
        // set to the same instance again. Passing null unregisters the current instance.
        if (this.planProcessInstance != null && this.planProcessInstance != planProcessInstance) {
            getModelInstance().unregister(this.planProcessInstance);
        }
        this.planProcessInstance = planProcessInstance;
    }

    @Override
    public com.dratania.lsps.model.Plan getElement(final ModelProviderClientService modelProviderService) {
        // The plan is looked up by its name in the description of the owning process.
        return getProcessDescription(modelProviderService).getPlan(getName());
    }

    @Override
    void attach(final ModelInstance modelInstance, final ProcessInstance processInstance, final Goal parentGoal) {
        super.attach(modelInstance, processInstance, parentGoal);
        if (planProcessInstance != null) {
            planProcessInstance.attach(modelInstance, processInstance);
        }
    }
}
