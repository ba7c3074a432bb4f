package com.dratania.lsps.engine.state;

/**
 * Options of writing a model instance state.
 */
public class MarshallerConfig {

    /**
     * With true, marshalling changes the model instance it is given, not just the written copy.
     */
    private final boolean collectGarbage;

    /**
     * @param collectGarbage whether the values and contexts that nothing refers to are removed from the
     *                       model instance before it is written.
     */
    public MarshallerConfig(final boolean collectGarbage) {
        this.collectGarbage = collectGarbage;
    }

    public boolean isCollectGarbage() {
        return collectGarbage;
    }
}
