/*
 * Watches one condition event of a BPMN process and fires only when the condition changes from
 * false to true. The last result is kept in an internal Boolean variable in the subclass's
 * context, so the edge detection persists with that state. Subclasses choose the context and what
 * firing means.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.ConditionInEvent;

/**
 * Base class for intermediate and start interpreters. The only difference is that in case of intermediate interpreter
 * process instance is known, while in case of start it has to be created.
 *
 */
public abstract class ConditionEventInterpreter extends BaseInterpreter<BPMNProcessDescription> {
    private final ConditionInEvent event;

    public ConditionEventInterpreter(ProcessInstance processInstance, ModuleInstance moduleInstance,
                                     ProcessInterpreterContext pic, BPMNProcessDescription desc, ConditionInEvent event) {
        super(processInstance, moduleInstance, pic, desc);
        this.event = event;
    }

    @Override
    public void init() {
        // Overrides the base init without changing process state. It only creates the internal
        // flag variable and sets it to false.
        Variable variable = getVariableContext().addNewVariable(varName(), SimpleType.BOOLEAN.toString());
        variable.setInternal(true);
        executionContext.getNamespace().setVariableValue(varName(), false);
    }

    private String varName() {
        // Combines the process name and element id, for example "Order#12", so each condition
        // event gets its own flag variable.
        return desc.getName() + "#" + event.getElementId();
    }

    @Override
    public void proceed(ProcessingType processingType) throws ErrorException {
        boolean oldResult = (Boolean) executionContext.getNamespace().getVariableValue(varName());
        // Shared-record waiting is registered only while the condition is evaluated. The finally
        // block resets it even if evaluation throws.
        CurrentState.setRegisterWaitingForSharedRecordChange(true);
        boolean result;
        try {
            result = handleConditionEventFlow(event.getFlow());
        } finally {
            CurrentState.setRegisterWaitingForSharedRecordChange(false);
        }
        // Edge-triggered: true to true does not fire again, and true to false only stores false so
        // that the next rise fires.
        if (result != oldResult) {
            executionContext.getNamespace().setVariableValue(varName(), result);
            if (result) {
                execute();
            }
        }
    }

    @Override
    public void terminate(TerminationReason reason) {
        // condition events are not terminated
    }

    protected ConditionInEvent getEvent() {
        return event;
    }

    protected abstract Context getVariableContext();

    protected abstract void execute() throws ErrorException;
}
