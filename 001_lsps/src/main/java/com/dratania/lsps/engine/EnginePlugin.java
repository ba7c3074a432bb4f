package com.dratania.lsps.engine;

import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import javax.ejb.Local;

/**
 * Plugin performs some additional processing at prescribed points of the
 * message processing.
 *
 */
@Local
public interface EnginePlugin {
    /**
     * Executed before a message is processed.
     * @param message the message being processed.
     * @param modelInstance ModelInstanceEntity.
     */
    void beforeMessage(Message message, ModelInstanceEntity modelInstance);

    /**
     * Executed before cm try cycle.
     */
    void beforeLoop(ModelInstanceEntity modelInstance);

    /**
     * Executed after cm try cycle.
     */
    void afterLoop(ModelInstanceEntity modelInstance);

    /**
     * Executed before executing of process instances in one iteration.
     */
    void beforeIteration(ModelInstanceEntity modelInstance);

    /**
     * Executed after execution of process instances.
     */
    void afterIteration(ModelInstanceEntity modelInstance);
}
