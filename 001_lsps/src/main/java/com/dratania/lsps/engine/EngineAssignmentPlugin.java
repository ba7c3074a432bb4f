/*
 * Engine plugin that, before each message, builds an assignment interpreter for the model and adds
 * a change listener to the model instance that forwards every change to it. The other hooks do
 * nothing.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.change.Change;
import com.dratania.lsps.engine.change.ChangeListener;
import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Plugin that listens for changes in model instance and passes them to an AssignmentInterpreter.
 * A new AssignmentInterpreter is registered for the model instance before each message is processed.
 *
 */
@Stateless
@PermitAll
public class EngineAssignmentPlugin implements EnginePlugin {
    @EJB
    private ModelProviderService modelProviderService;

    @Override
    public void beforeMessage(Message message, ModelInstanceEntity modelInstance) {
        // A fresh interpreter and listener are created for every message. The listener is added to
        // the loaded model instance, not to the entity.
        AssignmentInterpreter assignementInterpreter = new AssignmentInterpreter(modelInstance.getModelId(), modelProviderService);
        modelInstance.getModelInstance(modelProviderService).addChangeListener(new AssignmentListener(assignementInterpreter));
    }

    @Override
    public void beforeLoop(ModelInstanceEntity modelInstance) {
    }

    @Override
    public void afterLoop(ModelInstanceEntity modelInstance) {
    }

    @Override
    public void beforeIteration(ModelInstanceEntity modelInstance) {
    }

    @Override
    public void afterIteration(ModelInstanceEntity modelInstance) {
    }

    /**
     * Forwards each change unchanged. Its private constructor means only the enclosing plugin
     * creates instances.
     */
    public static final class AssignmentListener implements ChangeListener {
        private final AssignmentInterpreter assignmentInterpreter;

        private AssignmentListener(AssignmentInterpreter assignmentEngine) {
            this.assignmentInterpreter = assignmentEngine;
        }

        @Override
        public void changed(Change change) {
            assignmentInterpreter.handle(change);
        }
    }
}
