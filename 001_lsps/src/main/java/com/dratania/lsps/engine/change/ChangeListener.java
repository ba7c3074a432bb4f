package com.dratania.lsps.engine.change;

/**
 * Listener of the changes of a model instance.
 */
public interface ChangeListener {

    /**
     * The Change subclass passed tells which kind of change occurred.
     */
    void changed(Change change);
}
