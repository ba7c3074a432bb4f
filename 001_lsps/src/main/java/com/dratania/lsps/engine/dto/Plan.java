package com.dratania.lsps.engine.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A plan of a goal; the plan process instance id is null until the plan has started one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Plan extends GOElement {

    private static final long serialVersionUID = 1L;

    /**
     * PlanState lists which states count as active and which count as finished.
     */
    private PlanState state;

    private Long planProcessInstanceId;

    /* Used by JAXB */
    protected Plan() {
    }

    public Plan(final String elementId, final long processInstanceId, final String processInstanceName,
            final String name, final PlanState state, final Long planProcessInstanceId) {
        // The element id, the owning process instance and the names are held by GOElement.
        super(elementId, processInstanceId, processInstanceName, name);
        this.state = state;
        this.planProcessInstanceId = planProcessInstanceId;
    }

    public PlanState getState() {
        return state;
    }

    public Long getPlanProcessInstanceId() {
        return planProcessInstanceId;
    }
}
