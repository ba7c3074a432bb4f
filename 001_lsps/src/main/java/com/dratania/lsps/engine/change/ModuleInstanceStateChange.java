/*
 * Immutable change event holding a module instance with its old and new ModuleInstanceState. It
 * extends Change directly, so it has no string forms of the states. Neither state is checked for
 * null, and isModelInstanceRelevent keeps the inherited true.
 */
package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.dto.ModuleInstanceState;
import com.dratania.lsps.engine.state.xml.ModuleInstance;

/**
 * The state of a module instance changed.
 */
public class ModuleInstanceStateChange extends Change {

    private final ModuleInstance element;

    private final ModuleInstanceState oldState;

    private final ModuleInstanceState newState;

    public ModuleInstanceStateChange(final ModuleInstance element, final ModuleInstanceState oldState, final ModuleInstanceState newState) {
        this.element = element;
        this.oldState = oldState;
        this.newState = newState;
    }

    public ModuleInstance getElement() {
        return element;
    }

    public ModuleInstanceState getOldState() {
        return oldState;
    }

    public ModuleInstanceState getNewState() {
        return newState;
    }
}
