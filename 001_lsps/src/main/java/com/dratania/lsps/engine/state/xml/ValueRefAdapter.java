package com.dratania.lsps.engine.state.xml;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes a complex value as a reference to it; the references are resolved when the whole model
 * instance is read.
 */
final class ValueRefAdapter extends XmlAdapter<Value, Value> {

    @Override
    public Value unmarshal(final Value value) {
        // The ValueRef is kept as read; the owner's resolveReferences swaps it later.
        return value;
    }

    @Override
    public Value marshal(final Value value) {
        // Only complex values become references, so they are written once; every other value is
        // written inline.
        return value instanceof ComplexValue ? new ValueRef(((ComplexValue) value).getId()) : value;
    }
}
