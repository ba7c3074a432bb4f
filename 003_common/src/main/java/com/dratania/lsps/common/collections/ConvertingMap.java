/*
 * Presents a Map of KB to B as a live Map of KA to A. Everything inherited from AbstractMap,
 * including get, containsKey and remove, walks the converted entry set, so lookups scan entries
 * linearly and compare converted keys. Only put writes straight to the backing map, converting key
 * and value first.
 */
package com.dratania.lsps.common.collections;

import com.dratania.lsps.common.Assert;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ConvertingMap<KA, KB, A, B> extends AbstractMap<KA, A> {
  private final Map<KB, B> map;
  private final Converter<KA, KB> keyConverter;
  private final Converter<A, B> valueConverter;

  private ConvertingMap(Map<KB, B> map, Converter<KA, KB> keyConverter, Converter<A, B> valueConverter) {
    this.map = Assert.checkNotNull(map);
    this.keyConverter = Assert.checkNotNull(keyConverter);
    this.valueConverter = Assert.checkNotNull(valueConverter);
  }
  
  public static <KA, KB, A, B> ConvertingMap<KA, KB, A, B> create(
      Map<KB, B> map,
      Converter<KA, KB> keyConverter,
      Converter<A, B> valueConverter) {
    return new ConvertingMap<KA, KB, A, B>(map, keyConverter, valueConverter);
  }

  @Override
  public Set<Entry<KA, A>> entrySet() {
    // The entry converter cannot go from A to B, so adding to this set throws
    // UnsupportedOperationException.
    return ConvertingSet.create(map.entrySet(), new MapEntryConverter());
  }
  
  @Override
  public A put(KA key, A value) {
    // Map.put returns null when there was no previous mapping, and that null is passed to
    // convertBToA, so the value converter must accept it.
    return valueConverter.convertBToA(map.put(keyConverter.convertAToB(key), valueConverter.convertAToB(value)));
  }
  
  private class MapEntryConverter implements Converter<Entry<KA, A>, Entry<KB, B>> {
    public MapEntryConverter() {
      // empty
    }
    
    @Override
    public Entry<KA, A> convertBToA(Entry<KB, B> b) {
      return new ConvertingMapEntry(b);
    }
    
    @Override
    public Entry<KB, B> convertAToB(Entry<KA, A> a) {
      // Iteration needs only the B-to-A direction. Throwing here is what makes the entry set
      // reject add.
      throw new UnsupportedOperationException();
    }
  }
  
  private class ConvertingMapEntry implements Entry<KA, A> {
    private final Entry<KB, B> entry;
    
    public ConvertingMapEntry(Map.Entry<KB, B> entry) {
      this.entry = Assert.checkNotNull(entry);
    }
    
    @Override
    public KA getKey() {
      return keyConverter.convertBToA(entry.getKey());
    }

    @Override
    public A getValue() {
      return valueConverter.convertBToA(entry.getValue());
    }

    @Override
    public A setValue(A value) {
      // Writes through to the backing entry and returns its old value converted to A.
      return valueConverter.convertBToA(entry.setValue(valueConverter.convertAToB(value)));
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Map.Entry)) {
        return false;
      }
      Map.Entry<?, ?> other = (Map.Entry<?, ?>) o;
      // Compares the converted key and value with any Map.Entry, following the Map.Entry contract,
      // so AbstractMap equality works across map types.
      return Objects.equals(getKey(), other.getKey()) && Objects.equals(getValue(), other.getValue());
    }

    @Override
    public int hashCode() {
      // Key hash XOR value hash matches the Map.Entry contract, which the inherited map hashCode
      // relies on.
      return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
  }
}
