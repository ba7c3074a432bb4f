/*
 * Minimal contract for an entity exposing a primary key of type K.
 */
package com.dratania.lsps.common;

public interface JpaEntity<K> {

    K getId();

}
