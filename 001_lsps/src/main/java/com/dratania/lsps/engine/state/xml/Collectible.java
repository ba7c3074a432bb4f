package com.dratania.lsps.engine.state.xml;

/**
 * A part of the model instance state that the garbage collection removes when nothing refers to it.
 */
public interface Collectible extends EntityWithId {
}
