/*
 * Static entry points that pick the interpreter for a process instance and run one lifecycle step
 * on it. get asks the instance for its description through the context's model provider. It builds
 * a fresh BPMN or GO interpreter on every call, so no interpreter object is kept between init,
 * proceed and terminate. Each public step converts any ErrorException or RuntimeException into an
 * ErrorException carrying the fixed context text and the instance path. This includes the runtime
 * exception get throws for a missing or unsupported description.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.GOProcessDescription;

/**
 * Interpreter factory dispatcher. Selects proper implementation for
 * given process description.
 *
 */
public class ProcessInterpreters {

    private static final String PROCESS_EXCEPTION_CONTEXT = "Process execution";

    /**
     * Private, so the class is used only through its static methods.
     */
    private ProcessInterpreters() {
    }

    private static ProcessInterpreter get(ProcessInstance processInstance,
                                          ProcessInterpreterContext pic) {
        // The description is looked up through the context's model provider, so the interpreter
        // chosen depends on the model that provider resolves for this instance.
        Object desc = processInstance.getElement(pic.modelProviderService());
        if (desc != null) {
            if (desc instanceof BPMNProcessDescription) {
                return new BPMNInterpreter(processInstance, pic);
            } else if (desc instanceof GOProcessDescription) {
                return new GOInterpreter(processInstance, pic);
            }
        }
        // Reached when the description is null or of any type other than the two handled; the
        // public caller's RuntimeException catch then wraps this with the instance path.
        throw new LspsRuntimeException(
                "Missing or invalid process definition for process instance " +
                        processInstance.getId() + " in model instance " +
                        processInstance.getModelInstance().getId());
    }

    public static void init(ProcessInstance processInstance,
                            ProcessInterpreterContext pic) throws ErrorException {
        try {
            get(processInstance, pic).init();
        } catch (ErrorException e) {
            throw addContextAndWrap(e, processInstance.getPath());
        } catch (RuntimeException e) {
            throw addContextAndWrap(e, processInstance.getPath());
        }
    }

    /**
     * Wraps given exception with {@link ErrorException} and adds context
     * information {@link #PROCESS_EXCEPTION_CONTEXT} and given path.
     *
     * @param e exception to wrap
     * @param path to be included in exception
     * @return {@link ErrorException}
     */
    public static ErrorException addContextAndWrap(Exception e, String path) {
        // All three public steps route their failures through here, so the context label and path
        // are attached in one place; callers throw the returned exception rather than this method
        // throwing it.
        return ErrorException.wrap(e, PROCESS_EXCEPTION_CONTEXT, path);
    }

    public static void proceed(ProcessInstance processInstance,
                               ProcessInterpreterContext pic,
                               ProcessingType processingType) throws ErrorException {
        try {
            get(processInstance, pic).proceed(processingType);
        } catch (ErrorException e) {
            throw addContextAndWrap(e, processInstance.getPath());
        } catch (RuntimeException e) {
            throw addContextAndWrap(e, processInstance.getPath());
        }
    }

    public static void terminate(ProcessInstance processInstance,
                                 ProcessInterpreterContext pic,
                                 TerminationReason terminationReason) throws ErrorException {
        try {
            get(processInstance, pic).terminate(terminationReason);
        } catch (ErrorException e) {
            throw addContextAndWrap(e, processInstance.getPath());
        } catch (RuntimeException e) {
            throw addContextAndWrap(e, processInstance.getPath());
        }
    }
}
