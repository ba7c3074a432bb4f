/*
 * Holds the ordered items of a list value in a model instance. The items are written as item
 * elements through ValueRefAdapter. After reading, the model instance registers all values before
 * it calls resolveReferences, so each item can be resolved. Readers get an unmodifiable view, and
 * setValues replaces the items and reports the change.
 */
package com.dratania.lsps.engine.state.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A List value.
 */
public class ListValue extends ComplexValue {

    @XmlElement(name = "item")
    @XmlJavaTypeAdapter(ValueRefAdapter.class)
    private List<Value> values = new ArrayList<>();

    ListValue() {
    }

    public ListValue(final long id, final ModelInstance modelInstance, final String type, final List<Value> values) {
        super(id, modelInstance, type);
        this.values.addAll(values);
    }

    public ListValue(final ModelInstance modelInstance, final String type, final List<Value> values) {
        this(modelInstance.nextId(), modelInstance, type, values);
    }

    public List<Value> values() {
        return Collections.unmodifiableList(values);
    }

    public void setValues(final List<Value> values) {
        // Copying keeps later edits of the caller's list out of this value.
        this.values = new ArrayList<>(values);
        changed();
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        super.resolveReferences(modelInstance);
        resolve(values, modelInstance);
    }
}
