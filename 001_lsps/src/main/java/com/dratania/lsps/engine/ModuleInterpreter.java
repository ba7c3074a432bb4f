/*
 * Drives the process instances of one module instance through the ProcessInterpreter cycle of
 * init, proceed and terminate, handing each process instance to ProcessInterpreters with the
 * shared ProcessInterpreterContext. The module instance's state is set to RUNNING when it is
 * initialised or a process is started in it, and to FINISHED only by terminate.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.dto.ModuleInstanceState;
import com.dratania.lsps.engine.state.xml.ModuleInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.ProcessDescription;

import java.util.ArrayList;

/**
 * Interpreter of a module instance: it starts the module's processes that are instantiated
 * automatically and drives its process instances; the model instance decides when the module ends.
 */
public class ModuleInterpreter implements ProcessInterpreter {

    private final ModuleInstance moduleInstance;

    private final ProcessInterpreterContext pic;

    public ModuleInterpreter(final ModuleInstance moduleInstance, final ProcessInterpreterContext pic) {
        this.moduleInstance = moduleInstance;
        this.pic = pic;
    }

    @Override
    public void init() throws ErrorException {
        moduleInstance.setState(ModuleInstanceState.RUNNING);
        for (final ProcessDescription processDescription
                : moduleInstance.getElement(pic.modelProviderService()).getProcessDescriptions()) {
            // Only process descriptions flagged for automatic instantiation get an instance here;
            // others are started through init(ProcessDescription).
            if (processDescription.isInstantiateAutomaitically()) {
                init(processDescription);
            }
        }
    }

    /**
     * Starts a process instance of the process.
     */
    public void init(final ProcessDescription processDescription) throws ErrorException {
        // Starting a process puts a module instance in any other state back to RUNNING, so a
        // process can still be started after the module instance was finished.
        if (moduleInstance.getState() != ModuleInstanceState.RUNNING) {
            moduleInstance.setState(ModuleInstanceState.RUNNING);
        }
        ProcessInterpreters.init(moduleInstance.addNewProcessInstance(processDescription), pic);
    }

    @Override
    public void proceed(final ProcessingType processingType) throws ErrorException {
        // The loop runs over a copy, so it is not disturbed if the list changes while instances
        // proceed; instances added meanwhile are proceeded only on the next call, and finished
        // instances are skipped.
        for (final ProcessInstance processInstance : new ArrayList<>(moduleInstance.getProcessInstances())) {
            if (!processInstance.isFinished()) {
                ProcessInterpreters.proceed(processInstance, pic, processingType);
            }
        }
    }

    @Override
    public void terminate(final TerminationReason terminationReason) throws ErrorException {
        for (final ProcessInstance processInstance : new ArrayList<>(moduleInstance.getProcessInstances())) {
            if (!processInstance.isFinished()) {
                ProcessInterpreters.terminate(processInstance, pic, terminationReason);
            }
        }
        moduleInstance.setState(ModuleInstanceState.FINISHED);
    }
}
