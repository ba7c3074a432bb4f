package com.dratania.lsps.engine.dto;

/**
 * Kind of a model instance: a process run, an expression evaluation or a form preview.
 */
public enum ModelInstanceType {

    /**
     * Constants are written by name in Java serialization and, by default, in JAXB, so renaming
     * one changes stored and sent data.
     */
    PROCESS, EVALUATION, FORM_PREVIEW;

}
