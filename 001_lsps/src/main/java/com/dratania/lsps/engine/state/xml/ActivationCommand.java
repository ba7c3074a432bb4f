package com.dratania.lsps.engine.state.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A request to deactivate or reactivate a goal, processed by the goal interpreter of the process
 * instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ActivationCommand {

    /**
     * What the command does to the goal.
     */
    public enum ActivationCommandType {
        DEACTIVATE, REACTIVATE
    }

    @XmlAttribute
    private String name;

    @XmlAttribute
    private ActivationCommandType type;

    /**
     * For JAXB.
     */
    ActivationCommand() {
    }

    /**
     * modelInstance is not stored.
     */
    public ActivationCommand(final ModelInstance modelInstance, final String name, final ActivationCommandType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public ActivationCommandType getType() {
        return type;
    }
}
