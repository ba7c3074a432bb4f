/*
 * Keeps a set's items as a duplicate-free list in first-seen order, written as item elements in
 * which complex values appear as references. resolveReferences swaps those references back for the
 * model instance's values.
 */
package com.dratania.lsps.engine.state.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A Set value; the items keep their insertion order and are unique.
 */
public class SetValue extends ComplexValue {

    @XmlElement(name = "item")
    @XmlJavaTypeAdapter(ValueRefAdapter.class)
    private List<Value> values = new ArrayList<>();

    SetValue() {
    }

    public SetValue(final long id, final ModelInstance modelInstance, final String type,
            final Collection<? extends Value> values) {
        super(id, modelInstance, type);
        // Passing the items through a LinkedHashSet drops duplicates by equals and keeps the first
        // occurrence, so [a, b, a] is stored as [a, b].
        this.values.addAll(new LinkedHashSet<Value>(values));
    }

    public SetValue(final ModelInstance modelInstance, final String type, final Collection<? extends Value> values) {
        this(modelInstance.nextId(), modelInstance, type, values);
    }

    public List<Value> values() {
        return Collections.unmodifiableList(values);
    }

    public void setValues(final List<Value> values) {
        this.values = new ArrayList<>(new LinkedHashSet<>(values));
        // Replacing the items calls changed(), which neither constructor does.
        changed();
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        super.resolveReferences(modelInstance);
        // Resolves the references in place in the list.
        resolve(values, modelInstance);
    }
}
