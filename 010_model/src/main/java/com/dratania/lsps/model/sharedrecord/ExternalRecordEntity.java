/*
 * Declares a serializable record that has an entity name, reads and writes values by key name, and
 * reads primary-key values by key name.
 */
package com.dratania.lsps.model.sharedrecord;

import java.io.Serializable;

public interface ExternalRecordEntity extends Serializable {
  String getEntityName();

  Object getPrimaryKey(String keyName);

  Object get(String keyName);

  void set(String keyName, Object value);
}
