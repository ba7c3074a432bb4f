/*
 * Pairs an engine Reference with a value of the same type parameter T so that both serialize
 * together. Both are set once in the constructor and are only read afterwards.
 */
package com.dratania.lsps.human.custom;

import com.dratania.lsps.engine.dto.Reference;

import java.io.Serializable;

public class ReferenceAndValue<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Reference<T> reference;

    private T value;

    public ReferenceAndValue(Reference<T> reference, T value) {
        this.reference = reference;
        this.value = value;
    }

    public Reference<T> getReference() {
        return reference;
    }

    public T getValue() {
        return value;
    }

}
