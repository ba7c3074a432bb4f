/*
 * Static helpers that eagerly convert a whole collection into a new ArrayList in iteration order,
 * plus a helper that flips a converter's direction.
 */
package com.dratania.lsps.common.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Converters {
  private Converters() {
    // Throwing here stops instantiation even through reflection.
    throw new AssertionError();
  }
  
  public static <A, B> List<B> convertAToB(
      Collection<? extends A> col,
      Converter<? super A, ? extends B> converter) {
    List<B> result = new ArrayList<B>(col.size());
    for (A object : col) {
      result.add(converter.convertAToB(object));
    }
    return result;
  }
  
  public static <A, B> List<A> convertBToA(
      Collection<? extends B> col,
      Converter<? extends A, ? super B> converter) {
    List<A> result = new ArrayList<A>(col.size());
    for (B object : col) {
      result.add(converter.convertBToA(object));
    }
    return result;
  }
  
  /**
   * The result keeps the original converter and sends each call to the opposite method, so
   * inverting twice behaves like the original.
   */
  public static <A, B> Converter<B, A> inverseConverter(final Converter<A, B> converter) {
    return new Converter<B, A>() {
      @Override
      public A convertAToB(B b) {
        return converter.convertBToA(b);
      }
  
      @Override
      public B convertBToA(A a) {
        return converter.convertAToB(a);
      }
    };
  }
}
