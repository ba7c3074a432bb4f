/*
 * Contract for a holder whose value of type T is read and replaced.
 */
package com.dratania.lsps.common.hack.lang3.mutable;

public interface Mutable<T> {

    T getValue();

    void setValue(T value);
}
