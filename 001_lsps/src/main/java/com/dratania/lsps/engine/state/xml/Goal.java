/*
 * Goal node of the goal tree. It holds the goal type, a state that starts as INACTIVE, and an
 * ordered list of child goals and plans that JAXB writes as nested goal and plan elements. State
 * changes are reported to the model instance as GoalStateChange events. attach walks the tree
 * depth-first, so after loading each child gets this goal as its parent.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.change.GoalStateChange;
import com.dratania.lsps.engine.dto.GoalState;
import com.dratania.lsps.engine.dto.GoalType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

/**
 * A goal of a goal process instance, with its subgoals and plans.
 */
public class Goal extends GOElement {

    @XmlAttribute
    private GoalType goalType;

    @XmlAttribute
    private GoalState state = GoalState.INACTIVE;

    /**
     * The element name picks the class when reading: goal gives Goal and plan gives Plan.
     */
    @XmlElements({@XmlElement(name = "goal", type = Goal.class), @XmlElement(name = "plan", type = Plan.class)})
    private List<GOElement> children = new ArrayList<>();

    Goal() {
    }

    public Goal(final ProcessInstance processInstance, final String name, final GoalType goalType, final Goal parent) {
        super(processInstance, name, parent);
        this.goalType = goalType;
    }

    public GoalType getGoalType() {
        return goalType;
    }

    public boolean isTop() {
        return getParentGoal() == null;
    }

    public GoalState getState() {
        return state;
    }

    public void setState(final GoalState state) {
        final GoalState oldState = this.state;
        this.state = state;
        // The old state is captured first so the event carries both states. The event fires even
        // when the new state equals the old one.
        getModelInstance().fireChange(new GoalStateChange(this, oldState, state));
    }

    @Override
    public List<GOElement> getChildren() {
        // Read-only view. addChild only appends; it neither sets the child's parent nor fires a
        // change, and nothing stops the same child being added twice.
        return Collections.unmodifiableList(children);
    }

    public void addChild(final Goal goal) {
        children.add(goal);
    }

    public void addChild(final Plan plan) {
        children.add(plan);
    }

    @Override
    public com.dratania.lsps.model.Goal getElement(final ModelProviderClientService modelProviderService) {
        // Finds the model goal by this goal's name in the goal process description.
        return getProcessDescription(modelProviderService).getGoal(getName());
    }

    @Override
    void attach(final ModelInstance modelInstance, final ProcessInstance processInstance, final Goal parentGoal) {
        super.attach(modelInstance, processInstance, parentGoal);
        // super.attach first sets this goal's own links, then each child gets this goal as its
        // parent. A single call on a top goal therefore restores the whole subtree.
        for (final GOElement child : children) {
            child.attach(modelInstance, processInstance, this);
        }
    }
}
