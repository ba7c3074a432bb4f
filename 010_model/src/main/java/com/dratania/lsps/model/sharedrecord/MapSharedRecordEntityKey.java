/*
 * Turns a map-backed entity into a value key. Two keys are equal when their root entity names
 * match and their maps hold equal entries, and the hash code combines the same two parts. The
 * plain entity name plays no part in equality.
 */
package com.dratania.lsps.model.sharedrecord;

import java.util.Map;

public class MapSharedRecordEntityKey extends MapSharedRecordEntity {
  private static final long serialVersionUID = 1L;

  private final String rootEntityName;

  public MapSharedRecordEntityKey(
      final String entityName,
      final String rootEntityName
  ) {
    super(entityName);

    this.rootEntityName = rootEntityName;
  }

  public String getRootEntityName() {
    return rootEntityName;
  }

  @Override
  public Map<String, Object> getMap() {
    return super.getMap();
  }

  @Override
  public boolean equals(final Object obj) {
    if(!(obj instanceof MapSharedRecordEntityKey)) {
      return false;
    }

    final MapSharedRecordEntityKey en = (MapSharedRecordEntityKey) obj;
    return getRootEntityName().equals(en.getRootEntityName()) && getMap().equals(en.getMap());
  }

  @Override
  public int hashCode() {
    // The hash follows the map contents, so entries should be set before the key is placed in a
    // hash-based collection. Changing them afterwards moves the key to a different bucket.
    return getRootEntityName().hashCode() ^ getMap().hashCode();
  }
}
