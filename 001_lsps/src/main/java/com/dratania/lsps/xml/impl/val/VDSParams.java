/*
 * Per-call parameters for deserializing one value: a fixed deserialization context and a
 * replaceable spec. A caller built with the one-argument constructor has no spec until setSpec is
 * called, so handlers that read getSpec need it set first.
 */
package com.dratania.lsps.xml.impl.val;

import com.dratania.lsps.xml.impl.DeserializationContext;

public class VDSParams {

    private final DeserializationContext context;
    private ValueSerializationSpec spec;

    public VDSParams(final DeserializationContext context, final ValueSerializationSpec spec) {
        this.context = context;
        this.spec = spec;
    }

    /**
     * Leaves spec null; it must be set before a handler reads it.
     */
    public VDSParams(final DeserializationContext context) {
        this.context = context;
    }

    public DeserializationContext getContext() {
        return context;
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
        result.append("VDSParams=(");
        // The context is shown only as present or null, followed by the spec's own text.
        result.append(this.getContext() == null? "ctx null;" : "ctx OK;");
        result.append(this.getSpec());
        result.append(")");
        return result.toString();
    }
}
