/*
 * Engine plugin whose only work is flushing every shared record context after each engine loop;
 * all its other hooks do nothing.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.engine.EnginePlugin;
import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Flushes all shared record contexts at the end of every loop.
 *
 */
@Stateless
@PermitAll
public class SharedRecordEnginePlugin implements EnginePlugin {

  @Override
  public void beforeMessage(Message message, ModelInstanceEntity modelInstance) {

  }

  @Override
  public void beforeLoop(ModelInstanceEntity instance) {

  }

  @Override
  public void afterLoop(ModelInstanceEntity instance) {
    // Runs once per loop rather than once per iteration, so the changes made during all iterations
    // of a loop are flushed together at its end.
    SharedRecordContextProvider.INSTANCE.flushAll();
  }

  @Override
  public void beforeIteration(ModelInstanceEntity instance) {

  }

  @Override
  public void afterIteration(ModelInstanceEntity instance) {

  }

}
