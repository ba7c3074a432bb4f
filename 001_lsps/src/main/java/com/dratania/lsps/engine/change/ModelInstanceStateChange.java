/*
 * Immutable change event holding a model instance with its old and new ModelInstanceState. It
 * extends Change directly, so unlike goal and plan changes it has no string forms of the states.
 * Neither state is checked for null, and isModelInstanceRelevent keeps the inherited true.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.state.xml.ModelInstance;

/**
 * The lifecycle state of a model instance changed.
 */
public class ModelInstanceStateChange extends Change {

    private final ModelInstance element;

    private final ModelInstanceState oldState;

    private final ModelInstanceState newState;

    public ModelInstanceStateChange(final ModelInstance element, final ModelInstanceState oldState, final ModelInstanceState newState) {
        this.element = element;
        this.oldState = oldState;
        this.newState = newState;
    }

    public ModelInstance getElement() {
        return element;
    }

    public ModelInstanceState getOldState() {
        return oldState;
    }

    public ModelInstanceState getNewState() {
        return newState;
    }
}
