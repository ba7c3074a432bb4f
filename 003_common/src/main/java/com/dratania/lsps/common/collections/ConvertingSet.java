/*
 * Presents a Collection of B as a live Set of A. Iteration converts each element lazily with
 * convertBToA, add stores convertAToB of the argument, and size comes from the backing collection.
 * Inherited contains and remove scan this iterator and compare converted elements.
 */
package com.dratania.lsps.common.collections;

import com.dratania.lsps.common.Assert;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

public class ConvertingSet<A, B> extends AbstractSet<A> {
  private final Collection<B> set;
  private final Converter<A, B> converter;

  private ConvertingSet(Collection<B> set, Converter<A, B> converter) {
    this.set = Assert.checkNotNull(set);
    this.converter = Assert.checkNotNull(converter);
  }
  
  public static <A, B> ConvertingSet<A, B> create(Collection<B> set, Converter<A, B> converter) {
    return new ConvertingSet<A, B>(set, converter);
  }

  @Override
  public Iterator<A> iterator() {
    return new ConvertingIterator(set.iterator());
  }

  @Override
  public int size() {
    return set.size();
  }
  
  @Override
  public boolean add(A e) {
    // Returns what the backing collection reports for the converted element.
    return set.add(converter.convertAToB(e));
  }
  
  private class ConvertingIterator implements Iterator<A> {
    private final Iterator<B> iterator;
    
    public ConvertingIterator(Iterator<B> iterator) {
      this.iterator = Assert.checkNotNull(iterator);
    }
    
    @Override
    public boolean hasNext() {
      return iterator.hasNext();
    }
    
    @Override
    public A next() {
      return converter.convertBToA(iterator.next());
    }
    
    @Override
    public void remove() {
      // Removal through the iterator deletes from the backing collection, and that is how the
      // inherited remove and clear take effect.
      iterator.remove();
    }
  }
}
