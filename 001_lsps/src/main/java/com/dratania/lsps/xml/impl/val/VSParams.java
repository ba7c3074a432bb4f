/*
 * Per-call parameters for serializing one value: the serialization context, the object stack used
 * for cycle detection, and a replaceable spec. The copy constructors carry over the context and
 * stack but not the spec, so nested values keep sharing one stack while each gets its own spec
 * through setSpec.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.xml.impl.SerializationContext;
import com.dratania.lsps.xml.impl.fld.FSParams;

import java.util.Deque;

public class VSParams {

    private final SerializationContext context;
    /**
     * RecordValueHandler pushes each record here and pops it when done; a value already on the
     * stack means a cycle.
     */
    private final Deque<Object> objectStack;
    private ValueSerializationSpec spec = null;

    public VSParams(FSParams fsParams) {
        context = fsParams.getContext();
        objectStack = fsParams.getObjectStack();
    }

    /**
     * The copy shares this instance's context and stack object, and its spec starts as null.
     */
    public VSParams(VSParams vsParams) {
        context = vsParams.getContext();
        objectStack = vsParams.getObjectStack();
    }

    public VSParams(final SerializationContext context, final Deque<Object> objectStack) {
        this.context = context;
        this.objectStack = objectStack;
    }

    public SerializationContext getContext() {
        return context;
    }

    public Deque<Object> getObjectStack() {
        return objectStack;
    }

    public ValueSerializationSpec getSpec() {
        return spec;
    }

    public void setSpec(final ValueSerializationSpec spec) {
        this.spec = spec;
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder();
        result.append("VSParams=(");
        // The context is shown only as present or null, followed by the spec's text.
        result.append(this.getContext() == null? "ctx null;" : "ctx OK;");
        result.append(this.getSpec());
        result.append(")");
        return result.toString();
    }
}
