/*
 * Intermediate event marker type for signals; declares no members.
 */
package com.dratania.lsps.modeler.gbpmn;

public interface SignalIntermediateEvent extends IntermediateEvent {

}
