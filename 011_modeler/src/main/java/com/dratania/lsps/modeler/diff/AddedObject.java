/*
 * A Change subtype that declares nothing of its own, so an added object is recognised only by its
 * type.
 */
package com.dratania.lsps.modeler.diff;

public interface AddedObject extends Change {

}
