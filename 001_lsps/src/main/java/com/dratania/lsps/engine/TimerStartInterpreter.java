/*
 * When executed, creates a new process instance for the description inside the module instance,
 * places a single token on this timer start event's element, and passes the instance with the
 * interpreter context to ProcessInterpreters for initialization.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.TimerStartEvent;

public class TimerStartInterpreter extends TimerEventInterpreter {

    public TimerStartInterpreter(final ModuleInstance moduleInstance, final ProcessInterpreterContext pic, final BPMNProcessDescription desc,
                                 final TimerStartEvent startEvent) {
        super(null, moduleInstance, pic, desc, startEvent);
    }

    @Override
    protected void execute() throws ErrorException {
        ProcessInstance pr = moduleInstance.addNewProcessInstance(desc);
        // The token is placed on the start event's own element id, so the new process begins at
        // this event.
        pr.addNewToken(getEvent().getElementId());

        ProcessInterpreters.init(pr, pic);
    }

    @Override
    protected Context getVariableContext() {
        // Variables resolve in the module instance's context, not in the context of any process
        // instance.
        return moduleInstance.getContext();
    }
}
