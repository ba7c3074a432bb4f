/*
 * Presents a List of B as a live List of A. Each read converts the stored element with
 * convertBToA, and each write stores convertAToB of the argument. Nothing is cached, so changes to
 * the backing list show through at once.
 */
package com.dratania.lsps.common.collections;

import com.dratania.lsps.common.Assert;

import java.util.AbstractList;
import java.util.List;

public final class ConvertingList<A, B> extends AbstractList<A> {
  private final List<B> list;
  private final Converter<A, B> converter;
  
  private ConvertingList(List<B> list, Converter<A, B> converter) {
    this.list = Assert.checkNotNull(list);
    this.converter = Assert.checkNotNull(converter);
  }
  
  public static <A, B> ConvertingList<A, B> create(List<B> list, Converter<A, B> converter) {
    return new ConvertingList<A, B>(list, converter);
  }
  
  @Override
  public A get(int index) {
    // Conversion runs on every call, so two gets of one index may return distinct objects.
    return converter.convertBToA(list.get(index));
  }

  @Override
  public int size() {
    return list.size();
  }
  
  @Override
  public void add(int index, A element) {
    list.add(index, converter.convertAToB(element));
  }
  
  @Override
  public A set(int index, A element) {
    // Returns the replaced backing element converted back to A.
    return converter.convertBToA(list.set(index, converter.convertAToB(element)));
  }
  
  @Override
  public A remove(int index) {
    return converter.convertBToA(list.remove(index));
  }
}
