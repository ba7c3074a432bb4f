package com.dratania.lsps.monitoring;

import com.dratania.lsps.engine.EnginePlugin;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Engine hook that wires measurement evaluation into each model instance; only beforeLoop does any
 * work, the other callbacks are intentionally empty.
 */
@Stateless
@PermitAll
public class EngineMonitoringPlugin implements EnginePlugin {
    @EJB
    private ModelProviderService modelProviderService;

    @Override
    public void beforeMessage(final Message message, final ModelInstanceEntity modelInstance) {
        // A fresh interpreter is built per message for this instance's model, so every change
        // listener evaluates the measurements of that model.
        final MonitoringInterpreter monitoringEngine = new MonitoringInterpreter(modelInstance.getModelId(),
                modelProviderService);
        // Registering here, before the message is handled, means every change made while it runs,
        // the start of the instance's processes included, reaches the monitoring interpreter.
        modelInstance.getModelInstance(modelProviderService)
                .addChangeListener(new MonitoringListener(monitoringEngine));
    }

    @Override
    public void beforeLoop(final ModelInstanceEntity modelInstance) {
        // nothing to do here
    }

    @Override
    public void afterLoop(final ModelInstanceEntity modelInstance) {
        // nothing to do here
    }

    @Override
    public void beforeIteration(final ModelInstanceEntity modelInstance) {
        // nothing to do here
    }

    @Override
    public void afterIteration(final ModelInstanceEntity modelInstance) {
        // nothing to do here
    }

    /**
     * Adapts engine change notifications to the monitoring interpreter; it holds no state beyond
     * the interpreter it forwards to.
     */
    private static final class MonitoringListener implements ChangeListener {
        private final MonitoringInterpreter monitoringEngine;

        private MonitoringListener(final MonitoringInterpreter monitoringEngine) {
            this.monitoringEngine = monitoringEngine;
        }

        @Override
        public void changed(final Change change) {
            monitoringEngine.handle(change);
        }
    }
}
