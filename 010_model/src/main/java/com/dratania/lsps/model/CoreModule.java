package com.dratania.lsps.model;

/**
 * Contains the name of the core module.
 *
 */
public class CoreModule {
    /**
     * The name of the core language module.
     */
    public static final String NAME = "core";

    /**
     * Holds only a constant, so instances are never created.
     */
    private CoreModule() {
    }
}
