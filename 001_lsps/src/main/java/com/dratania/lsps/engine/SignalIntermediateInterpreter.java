/*
 * Handles an intermediate signal catch event in a BPMN process. init and terminate do nothing, and
 * proceed ignores the processing type. proceed evaluates the event's signal flow in an execution
 * context built over the process instance's context. When handleSignalEventFlow reports true, it
 * adds a new token at the event's element so the process moves on from there.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.SignalEventCatcher;

public class SignalIntermediateInterpreter extends BaseInterpreter<BPMNProcessDescription> {
    private final SignalEventCatcher intermediateEvent;

    public SignalIntermediateInterpreter(ProcessInstance processInstance, ModuleInstance moduleInstance, ProcessInterpreterContext pic, BPMNProcessDescription desc, SignalEventCatcher intermediateEvent) {
        super(processInstance, moduleInstance, pic, desc);
        this.intermediateEvent = intermediateEvent;
    }

    @Override
    public void init() {
        // do nothing
    }

    @Override
    public void proceed(ProcessingType processingType) throws ErrorException {
        // A new execution context is built on each call over the process instance's current
        // context, so the flow sees the current variable values.
        ExecutionContext executionContext = new ExecutionContextImpl(processInstance.getContext(), pic.modelProviderService());
        if (handleSignalEventFlow(intermediateEvent.getFlow(), executionContext)) {
            processInstance.addNewToken(intermediateEvent.getElementId());
        }
    }

    @Override
    public void terminate(TerminationReason reason) {
        // do nothing
    }
}
