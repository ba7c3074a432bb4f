/*
 * Two-way mapping between types A and B, one method per direction.
 */
package com.dratania.lsps.common.collections;

public interface Converter<A, B> {
  B convertAToB(A a);
  
  A convertBToA(B b);
}
