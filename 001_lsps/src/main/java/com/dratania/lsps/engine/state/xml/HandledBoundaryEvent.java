package com.dratania.lsps.engine.state.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * A boundary event of a token's element that was already handled, with the time of the timeout it
 * handled, if any.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HandledBoundaryEvent {

    @XmlAttribute
    private String elementId;

    /**
     * Null when no timeout time was handled.
     */
    @XmlAttribute
    private Long value;

    /**
     * No-argument constructor for JAXB.
     */
    HandledBoundaryEvent() {
    }

    public HandledBoundaryEvent(final String elementId, final Long value) {
        this.elementId = elementId;
        this.value = value;
    }

    public String getElementId() {
        return elementId;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(final Long value) {
        this.value = value;
    }
}
