/*
 * Intermediate or subprocess condition catcher: its flag variable lives in the running process
 * instance, and firing adds a token at the catching event.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.ConditionEventCatcher;

/**
 * Runtime component responsible for handling of intermediate/subprocess condition event.
 *
 */
public class ConditionIntermediateInterpreter extends ConditionEventInterpreter {
    public ConditionIntermediateInterpreter(ProcessInstance processInstance, ModuleInstance moduleInstance, ProcessInterpreterContext pic,
                                            BPMNProcessDescription desc, ConditionEventCatcher intermediateEvent) {
        super(processInstance, moduleInstance, pic, desc, intermediateEvent);
    }

    @Override
    protected Context getVariableContext() {
        return processInstance.getContext();
    }

    @Override
    protected void execute() {
        // A new token at the event element lets the process continue from there.
        processInstance.addNewToken(getEvent().getElementId());
    }
}
