/*
 * A serializable goal of a process instance with its type, state, child elements and a flag for a
 * top goal; Goals holds the top goals, and their children give the rest of the hierarchy.
 */
package com.dratania.lsps.engine.dto;

import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A goal with its child goals and plans.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Goal extends GOElement {

    private static final long serialVersionUID = 1L;

    private GoalType goalType;

    private GoalState state;

    /**
     * Held as GOElement so one collection can take goals and other element kinds alike; stored as
     * passed.
     */
    private Collection<GOElement> children;

    private boolean top;

    /* Used by JAXB */
    protected Goal() {
    }

    public Goal(final String elementId, final long processInstanceId, final String processInstanceName,
            final String name, final GoalType goalType, final GoalState state, final Collection<GOElement> children,
            final boolean top) {
        super(elementId, processInstanceId, processInstanceName, name);
        this.goalType = goalType;
        this.state = state;
        this.children = children;
        this.top = top;
    }

    public GoalType getGoalType() {
        return goalType;
    }

    public GoalState getState() {
        return state;
    }

    public Collection<GOElement> getChildren() {
        return children;
    }

    public boolean isTop() {
        return top;
    }
}
