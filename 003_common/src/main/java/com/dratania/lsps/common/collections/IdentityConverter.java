/*
 * Converter that returns its argument unchanged in both directions.
 */
package com.dratania.lsps.common.collections;

public class IdentityConverter<T> implements Converter<T, T> {
  @Override
  public T convertAToB(T a) {
    return a;
  }

  @Override
  public T convertBToA(T a) {
    return a;
  }
}
