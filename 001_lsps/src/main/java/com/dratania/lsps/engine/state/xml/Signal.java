package com.dratania.lsps.engine.state.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A signal received by the model instance: its value, where it came from, and whether it was
 * consumed by a catching element or inserted in the queue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Signal implements EntityWithId {

    @XmlAttribute
    private long id;

    @XmlElement
    @XmlJavaTypeAdapter(ValueRefAdapter.class)
    private Value value;

    @XmlAttribute
    private String sourceDescription;

    @XmlAttribute
    private boolean consumed;

    @XmlAttribute
    private boolean inserted;

    /**
     * For JAXB; a signal read from the state gets its value through attach.
     */
    Signal() {
    }

    /**
     * Creates the signal and adds it to the model instance.
     */
    public Signal(final long id, final ModelInstance modelInstance, final Value value, final String sourceDescription) {
        this.id = id;
        this.value = value;
        this.sourceDescription = sourceDescription;
        // Adds itself while the constructor runs, so the model instance holds the signal before
        // the caller gets it; consumed and inserted are still false then.
        modelInstance.addSignal(this);
    }

    @Override
    public long getId() {
        return id;
    }

    public Value getValue() {
        return value;
    }

    public String getSourceDescription() {
        return sourceDescription;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(final boolean consumed) {
        this.consumed = consumed;
    }

    public boolean isInserted() {
        return inserted;
    }

    public void setInserted(final boolean inserted) {
        this.inserted = inserted;
    }

    /**
     * Called after the state is read: a complex value was written as a ValueRef, so it is first
     * swapped for the instance's value, and then that value's own references are resolved.
     */
    void attach(final ModelInstance modelInstance) {
        value = Value.resolve(value, modelInstance);
        value.resolveReferences(modelInstance);
    }

    @Override
    public String toString() {
        // Gives "null" when the signal has no value rather than throwing.
        return String.valueOf(value);
    }
}
