package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ReferenceHolder;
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
            // initialised. The signal is consumed, so the flow is not handled a second time: the
            // signal it put in the reference variable is set again over the initial value.
            ReferenceHolder ref = (ReferenceHolder) interpret(startEvent.getFlow().getRefSignalVariable(), executionCtx,
                    InterpreterStackTrace.create("refSignalVariable", startEvent.getName(), startEvent.getElementClass(), startEvent.getElementId()));
            Object signal = ref == null ? null : ref.getValue();
            ProcessInstance pr = moduleInstance.addNewProcessInstance(ctx);
            pr.addNewToken(startEvent.getElementId());
            ProcessInterpreters.init(pr, pic);
            if (ref != null) {
                ref.setValue(signal);
            }
        }
    }

    @Override
    public void terminate(TerminationReason reason) {
        // nothing to do here
    }
}
