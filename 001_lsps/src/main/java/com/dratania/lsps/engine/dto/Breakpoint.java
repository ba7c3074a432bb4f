package com.dratania.lsps.engine.dto;

import com.dratania.lsps.lang.ast.Expression;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A breakpoint on an element (or flow) of a model. An active breakpoint suspends the model
 * instance when its element is reached and its condition, if any, evaluates to true. A breakpoint
 * is identified by its model and element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Breakpoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private long modelId;

    private String elementId;

    private String conditionString;

    /**
     * Only an active breakpoint suspends the model instance.
     */
    private boolean active;

    /** The parsed condition, cached on first use. */
    @XmlTransient
    private transient Expression condition;

    /* Used by JAXB */
    protected Breakpoint() {
    }

    public Breakpoint(final long modelId, final String elementId, final String conditionString, final boolean active) {
        this.modelId = modelId;
        this.elementId = elementId;
        this.conditionString = conditionString;
        this.active = active;
    }

    public long getModelId() {
        return modelId;
    }

    public String getElementId() {
        return elementId;
    }

    public String getConditionString() {
        return conditionString;
    }

    public boolean isActive() {
        return active;
    }

    public Expression getCondition() {
        return condition;
    }

    public void setCondition(final Expression condition) {
        this.condition = condition;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Breakpoint)) {
            return false;
        }
        final Breakpoint other = (Breakpoint) obj;
        // Only model and element count, so condition and active flag never tell two breakpoints
        // apart; a set keeps one per element.
        return modelId == other.modelId && (elementId == null ? other.elementId == null : elementId.equals(other.elementId));
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit model id into an int, matching equals on model and element only.
        return (int) (modelId ^ (modelId >>> 32)) * 31 + (elementId == null ? 0 : elementId.hashCode());
    }
}
