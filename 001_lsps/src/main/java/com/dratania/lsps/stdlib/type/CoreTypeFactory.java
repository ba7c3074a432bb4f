/*
 * Local EJB contract for turning engine state into language holders. Model, model instance and
 * binary handle records are looked up by id within a given model instance, while process
 * instances, goals and plans are wrapped from their XML state elements.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.engine.lang.ExternalTypeFactory;
import com.dratania.lsps.engine.state.xml.GOElement;
import com.dratania.lsps.engine.state.xml.Goal;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.Plan;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.exec.RecordHolder;

import javax.ejb.Local;

@Local
public interface CoreTypeFactory extends ExternalTypeFactory {

    RecordHolder getModel(ModelInstance modelInstance, long modelId);

    RecordHolder getModelInstance(ModelInstance modelInstance, long modelInstanceId);

    ProcessInstanceHolder getProcessInstance(ProcessInstance processInstance);

    <E extends GOElement> GoalPlanHolder<E> getGoalPlan(E e);

    GoalHolder getGoal(Goal goal);

    PlanHolder getPlan(Plan plan);

    RecordHolder getBinaryHandle(ModelInstance modelInstance, long handleId);
}
