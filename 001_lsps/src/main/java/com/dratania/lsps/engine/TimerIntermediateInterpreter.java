/*
 * Timer interpreter for an intermediate timer catch event. Its timer variable is kept in the
 * process instance's context, and each firing adds a new token at the event's element id.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.TimerEventCatcher;

public class TimerIntermediateInterpreter extends TimerEventInterpreter {

    public TimerIntermediateInterpreter(final ProcessInstance processInstance, final ModuleInstance moduleInstance,
      final ProcessInterpreterContext pic, final BPMNProcessDescription desc, final TimerEventCatcher intermediateEvent) {
        super(processInstance, moduleInstance, pic, desc, intermediateEvent);
    }

    @Override
    protected void execute() {
        // Runs each time the stored date is reached, so a repeating duration adds one token per
        // firing.
        processInstance.addNewToken(getEvent().getElementId());
    }

    @Override
    protected Context getVariableContext() {
        // Using the process instance's context scopes the timer variable to this process instance.
        return processInstance.getContext();
    }

}
