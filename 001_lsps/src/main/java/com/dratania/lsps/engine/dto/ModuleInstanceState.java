/*
 * Lifecycle states a module instance can be in.
 */
package com.dratania.lsps.engine.dto;

public enum ModuleInstanceState {

    CREATED, RUNNING, SUSPENDED, FINISHED;

}
