package com.dratania.lsps.human;

/**
 * Ways a UI can be supplied; the two custom variants differ only in whether they also get the
 * context map.
 */
public enum UIImplementationType {
    /**
     * UI is defined in LSL
     */
    VAADIN_MODEL_UI, 
    /**
     * UI is implemented directly in Java with Vaadin, it receives the data directly
     * from the DB untransformed.
     */
    VAADIN_CUSTOM_UI, 
    /**
     * UI is implemented directly in Java with Vaadin, it receives the input data context
     * map additionally to the raw DB data.
     */
    VAADIN_CUSTOM_UI_WITH_CONTEXT
}
