/*
 * Declares a change type that adds no members of its own beyond Change.
 */
package com.dratania.lsps.modeler.diff;

public interface RemovedObject extends Change {

}
