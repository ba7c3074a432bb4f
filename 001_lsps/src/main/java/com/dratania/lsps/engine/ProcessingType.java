package com.dratania.lsps.engine;

/**
 * Define accepted type of tokens being processed.
 */
public enum ProcessingType {
    /**
     * Accept all tokens;
     */
    ALL,
    /**
     * Accept only tokens;
     */
    ONLY_TOKENS,
    /**
     * Accept all but tokens;
     */
    WITHOUT_TOKENS;
}
