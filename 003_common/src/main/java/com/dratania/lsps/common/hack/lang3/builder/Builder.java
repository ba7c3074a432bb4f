/*
 * Generic contract for an object that produces a value of type T through build.
 */
package com.dratania.lsps.common.hack.lang3.builder;

public interface Builder<T> {

    T build();
}
