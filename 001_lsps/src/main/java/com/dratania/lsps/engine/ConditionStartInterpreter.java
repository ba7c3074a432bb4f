/*
 * Start condition event: there is no process instance yet, so the flag lives in the module context
 * and firing creates and initializes a new process instance.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.ConditionStartEvent;

/**
 * Runtime component responsible for handling of start condition event.
 *
 */
public class ConditionStartInterpreter extends ConditionEventInterpreter {
    public ConditionStartInterpreter(ModuleInstance moduleInstance, ProcessInterpreterContext pic,
                                     BPMNProcessDescription desc, ConditionStartEvent startEvent) {
        // Passing null makes the base class use the module context for evaluation.
        super(null, moduleInstance, pic, desc, startEvent);
    }

    @Override
    protected Context getVariableContext() {
        return moduleInstance.getContext();
    }

    @Override
    protected void execute() throws ErrorException {
        // Creates the instance, places its token on the start event, and only then initializes it
        // through ProcessInterpreters.
        ProcessInstance pr = moduleInstance.addNewProcessInstance(desc);
        pr.addNewToken(getEvent().getElementId());
        ProcessInterpreters.init(pr, pic);
    }
}
