package com.dratania.lsps.engine.change;

/**
 * A change of the model instance state, handed to the {@link ChangeListener}s of the model instance.
 */
public abstract class Change {

    /**
     * @return whether the change can make the interpretation of the model instance continue.
     */
    public boolean isModelInstanceRelevent() {
        // Subclasses return false when the change cannot resume interpretation.
        return true;
    }
}
