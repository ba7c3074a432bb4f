/*
 * Wraps a record so it is stored and visited as a read-only view, with the wrapped record's
 * compiled type.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.lang.type.Type;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A read-only view of a record.
 */
public final class ReadOnlyRecordValue extends Value {

    /**
     * Typed as Value rather than ComplexValue because reading the state can leave a ValueRef here
     * until resolveReferences replaces it; until then getRecord's cast throws ClassCastException.
     */
    @XmlElement
    @XmlJavaTypeAdapter(ValueRefAdapter.class)
    private Value record;

    ReadOnlyRecordValue() {
    }

    public ReadOnlyRecordValue(final ComplexValue record) {
        this.record = record;
    }

    public ComplexValue getRecord() {
        return (ComplexValue) record;
    }

    @Override
    public <R, E extends Exception> R accept(final ValueVisitor<R, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public Type getCompiledType(final ModelProviderClientService modelProviderService) {
        // Delegates to the wrapped record, so an unresolved ValueRef here throws
        // IllegalStateException.
        return record.getCompiledType(modelProviderService);
    }

    @Override
    void resolveReferences(final ModelInstance modelInstance) {
        record = resolve(record, modelInstance);
    }
}
