package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.SignalStartEvent;

/**
 * Handles a signal start event. No process instance exists yet, so null is passed to the base
 * class and one is created only when the signal is accepted.
 */
public class SignalStartInterpreter extends BaseInterpreter<BPMNProcessDescription> {
    private final SignalStartEvent startEvent;

    public SignalStartInterpreter(ModuleInstance moduleInstance, ProcessInterpreterContext pic, BPMNProcessDescription desc, SignalStartEvent startEvent) {
        super(null, moduleInstance, pic, desc);
        this.startEvent = startEvent;
    }

    @Override
    public void init() {
        // nothing to do here
    }

    @Override
    public void proceed(ProcessingType processingType) throws ErrorException {
        // A child context of the module context is created before the check, so the signal flow
        // can be evaluated against it.
        Context ctx = moduleInstance.getContext().addNewChildContext(desc);
        ExecutionContextImpl executionCtx = new ExecutionContextImpl(ctx, pic.modelProviderService());
        if (handleSignalEventFlow(startEvent.getFlow(), executionCtx)) {
            // The new process instance reuses that context, gets a token on the start event and is
            // initialised before the flow is handled a second time.
            ProcessInstance pr = moduleInstance.addNewProcessInstance(ctx);
            pr.addNewToken(startEvent.getElementId());
            ProcessInterpreters.init(pr, pic);
            // handle the signal flow again once the new process instance exists
            handleSignalEventFlow(startEvent.getFlow(), executionCtx);
        }
    }

    @Override
    public void terminate(TerminationReason reason) {
        // nothing to do here
    }
}
