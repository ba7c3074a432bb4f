package com.dratania.lsps.engine.change;

import com.dratania.lsps.engine.state.xml.ModelInstance;

/**
 * Data of the model instance changed: a variable, a record field or the items of a collection.
 */
public class DataChange extends Change {

    /**
     * Only the model instance is kept, not which variable, field or collection changed.
     */
    private final ModelInstance modelInstance;

    public DataChange(final ModelInstance modelInstance) {
        this.modelInstance = modelInstance;
    }

    public ModelInstance getModelInstance() {
        return modelInstance;
    }
}
