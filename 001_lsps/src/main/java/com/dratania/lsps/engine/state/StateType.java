package com.dratania.lsps.engine.state;

/**
 * The format of a stored model instance state.
 */
public enum StateType {
    /**
     * The XML document as UTF-8 bytes.
     */
    PLAIN,
    /**
     * The XML document compressed with GZIP.
     */
    ZIP1
}
