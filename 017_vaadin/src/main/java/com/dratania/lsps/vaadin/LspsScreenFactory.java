package com.dratania.lsps.vaadin;

import com.dratania.lsps.lang.exec.RecordHolder;

import java.io.Serializable;

/**
 * Interface of a factory for {@link LspsScreen}.
 */
public interface LspsScreenFactory {

    /**
     * The content is previously saved screen state, or null when there is none.
     */
    LspsScreen createScreen(LspsContextHolder context, RecordHolder definition, Serializable content);
}
