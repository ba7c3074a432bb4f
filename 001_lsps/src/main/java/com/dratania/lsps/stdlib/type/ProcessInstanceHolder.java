/*
 * Wraps the process instance that an external value refers to as a read-only script record. Its
 * properties are process, modelInstance, isRunning and metadata. Construction checks the reference
 * at once, so a holder whose id or instance is missing fails to build with LspsRuntimeException.
 * Each later access re-reads the instance through getProcessInstance, and setting any property
 * throws UnsupportedOperationException.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.dto.ProcessInstanceState;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.ExternalRecordHolderBase;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.ProcessDescription;

import java.util.Collections;

public class ProcessInstanceHolder extends ExternalRecordHolderBase {
    private static final String PROCESS = "process";
    private static final String MODEL_INSTANCE = "modelInstance";
    private static final String IS_RUNNING = "isRunning";
    /**
     * The property name under which scripts reach getMetadata.
     */
    private static final String METADATA = "metadata";

    /**
     * Builds the core::ModelInstance record returned for the modelInstance property.
     */
    private final SharedRecordTypeFactory sharedRecordTypeFactory;

    public ProcessInstanceHolder(ExternalValue val, ModelProviderService modelProviderService,
                                 SharedRecordTypeFactory sharedRecordTypeFactory) {
        super(val, modelProviderService);
        this.sharedRecordTypeFactory = Assert.checkNotNull(sharedRecordTypeFactory, "sharedRecordTypeFactory");
        // Fails during construction instead of on the first property access.
        validate();
    }

    private void validate() {
        getProcessInstance();
    }

    private ProcessInstance getProcessInstance() {
        // The id and the instance are checked separately so that a null id and an id that resolves
        // to no instance give distinct messages.
        if (getVal().getProcessInstanceId() == null) {
            throw new LspsRuntimeException("Process instance id missing");
        }
        if (getVal().getProcessInstance() == null) {
            throw new LspsRuntimeException("Process instance missing, id: " + getVal().getProcessInstanceId());
        }
        return getVal().getProcessInstance();
    }

    public long getProcessInstanceId() {
        return getProcessInstance().getId();
    }

    public String getProcess() {
        return getProcessInstance().getName();
    }

    public RecordHolder getModelInstanceHolder() {
        // Asks the factory for a core::ModelInstance record, keyed by the model instance's id.
        return sharedRecordTypeFactory.getRecord(getModelInstance(), "core::ModelInstance", getModelInstance().getId());
    }

    public boolean isRunning() {
        // Every state other than FINISHED counts as running.
        return getProcessInstance().getState() != ProcessInstanceState.FINISHED;
    }

    @Override
    public Object getProperty(String name) {
        if (PROCESS.equals(name)) {
            return getProcess();
        }
        if (MODEL_INSTANCE.equals(name)) {
            return getModelInstanceHolder();
        }
        if (IS_RUNNING.equals(name)) {
            return isRunning();
        }
        if(METADATA.equals(name)) {
            return getMetadata();
        }
        // An unrecognized property name yields null.
        return null;
    }

    @Override
    public void setProperty(String name, Object value) {
        throw new UnsupportedOperationException("Cannot set properties of process instance");
    }

    private MapHolder getMetadata() {
        // Only a context whose model element is a ProcessDescription provides metadata; any other
        // element gives an empty map instead of null, so the property always holds a map.
        ContextModelElement element = getProcessInstance().getContext().getElement(getModelProviderService());
        if (element instanceof ProcessDescription) {
            return getNamespace().createMap(((ProcessDescription)element).getMetadata());
        }
        return getNamespace().createMap(Collections.EMPTY_MAP);
    }

    private Namespace getNamespace() {
        // Builds a new execution context and namespace on every call; unlike GoalPlanHolder, it
        // keeps no cached namespace.
        return new ExecutionContextImpl(getProcessInstance().getContext(), getModelProviderService()).getNamespace();
    }
}
