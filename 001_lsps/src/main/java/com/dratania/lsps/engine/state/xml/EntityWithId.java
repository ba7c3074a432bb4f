package com.dratania.lsps.engine.state.xml;

/**
 * A part of the model instance state that has a model-instance-wide unique id.
 */
public interface EntityWithId {

    /**
     * Unique within one model instance; lookups such as getEntity go by this id.
     */
    long getId();
}
