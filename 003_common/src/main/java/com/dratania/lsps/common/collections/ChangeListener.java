/*
 * Callback that the change-listening wrappers invoke after mutating calls.
 */
package com.dratania.lsps.common.collections;

public interface ChangeListener {
  void changed();
}
