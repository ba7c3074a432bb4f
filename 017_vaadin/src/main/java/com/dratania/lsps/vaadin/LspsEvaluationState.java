/*
 * Wraps an execution context so it can live in serializable Vaadin UI state. The context and a
 * handle resolver built lazily from it are transient; custom serialization writes the context id
 * and the model instance marshalled as ZIP1 bytes, and reading rebuilds a fresh context from them.
 * persist merges the context's evaluation level into the model instance and rolls back to a save
 * point on failure. collectGarbage builds a retain set from caller-supplied values, the context
 * subtree, all external values and shared record values, then lets the model instance drop
 * everything else.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.ExceptionHandlingUtils;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import javax.persistence.OptimisticLockException;
import com.dratania.lsps.engine.ModelInstanceUtilsService;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.dto.HandleResolver;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.lang.HandleResolverImpl;
import com.dratania.lsps.engine.lang.ModelInstanceSavePoint;
import com.dratania.lsps.engine.lang.RuntimeToPersistentConverter;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.ModelInstanceMarshaller;
import com.dratania.lsps.engine.state.PersistentIdAllocator;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.StateType;
import com.dratania.lsps.engine.state.xml.Collectible;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.vaadin.ui.components.UIFileUpload;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.ejb.EJB;
import javax.xml.bind.JAXBException;

/**
 * Serializable wrapper for {@link ExecutionContext} allowing safe storage inside a Vaadin UI object.
 */
class LspsEvaluationState implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * readObject passes this field to the id allocator and the rebuilt context right after
     * defaultReadObject, so it must hold a service at that point.
     */
    @EJB
    private ModelProviderClientService modelProviderService;

    @EJB
    private ModelInstanceUtilsService evaluationMergeService;

    /**
     * Not written by default serialization; writeObject stores its model instance explicitly and
     * readObject rebuilds it.
     */
    private transient ExecutionContext executionContext;
    /**
     * Cache for getHandleResolver; after deserialization it is null and is rebuilt from the
     * restored context on the next call.
     */
    private transient HandleResolver handleResolver;

    /**
     * A null context is tolerated by writeObject, which then writes only a null id.
     */
    public LspsEvaluationState(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public ExecutionContext getExecutionContext() {
        // Every read of the context goes through UIFileUpload.checkVaadinLockHeld first, including
        // the reads inside persist, collectGarbage and getHandleResolver.
        UIFileUpload.checkVaadinLockHeld();
        return executionContext;
    }

    public HandleResolver getHandleResolver() {
        // Built once from the model instance's converter and reused on later calls.
        if (handleResolver == null) {
            ModelInstance modelInstance = getExecutionContext().getModelInstance();
            RuntimeToPersistentConverter converter = modelInstance.getConverter(modelProviderService);
            handleResolver = new HandleResolverImpl(converter);
        }
        return handleResolver;
    }

    public void persist() throws LspsException {
        ModelInstance modelInstance = getExecutionContext().getModelInstance();
        // The save point is taken before clearLoadedEntities so a restore also undoes that
        // clearing.
        ModelInstanceSavePoint savePoint = new ModelInstanceSavePoint(modelInstance);
        String level = getExecutionContext().getEvaluationLevel();
        try {
            modelInstance.clearLoadedEntities();
            evaluationMergeService.attachAndMergeLevel(modelInstance, level);
            EvaluationLevelUtils.cleanDataOfEvaluationLevel(modelProviderService, modelInstance, level);
        } catch (LspsException e) {
            // LspsException passes through unchanged once the model instance is restored.
            savePoint.restore();
            throw e;
        } catch (Exception e) {
            savePoint.restore();
            // If ExceptionHandlingUtils.throwableIfPresent finds an OptimisticLockException for e,
            // that unchecked exception is thrown as is; any other failure is wrapped in an
            // LspsException.
            OptimisticLockException optLockException = ExceptionHandlingUtils.throwableIfPresent(e, OptimisticLockException.class);
            if (optLockException != null) {
                throw optLockException;
            }
            throw new LspsException("Failed to merge model instance.", e);
        }
    }

    public void collectGarbage(Set<ValueHolder> valuesToRetain) {
        ModelInstance modelInstance = getExecutionContext().getModelInstance();
        Set<Collectible> toRetain = new HashSet<>();
        RuntimeToPersistentConverter converter = modelInstance.getConverter(modelProviderService);
        for (ValueHolder value : valuesToRetain) {
            // Null holders are skipped rather than converted.
            if (value != null) {
                // The converted persistent value is cast to Collectible, so the converter must
                // return a Collectible for every retained value.
                toRetain.add((Collectible) converter.convertToPersistent(value, value.getType()));
            }
        }
        // The current context and all of its descendants are always retained.
        Context context = modelInstance.getContext(getExecutionContext().getContextId());
        collectChildContexts(context, toRetain);
        // exclude all external values. Only those used in actually collected data is needed to retain.
        toRetain.addAll(modelInstance.getEntities(ExternalValue.class));
        // exclude all shared record types by default. Only those used in actually collected data are needed.
        for (RecordValue recordValue : modelInstance.getEntities(RecordValue.class)) {
            // A record whose type the namespace cannot resolve yields null and is not retained by
            // this rule.
            RecordType recordType = getExecutionContext().getNamespace().resolveRecordType(recordValue.getType());
            if (recordType != null && recordType.isShared()) {
                toRetain.add(recordValue);
            }
        }
        modelInstance.collectGarbageExclude(toRetain);
    }

    /**
     * Adds the context and then recurses depth-first into each child, so recursion depth equals
     * the context nesting depth.
     */
    private void collectChildContexts(Context context, Collection<Collectible> toRetain) {
        toRetain.add(context);
        for (Context child : context.getChildContexts()) {
            collectChildContexts(child, toRetain);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();

        // Stream layout after the default fields: the context id (or null), then the ZIP1 state
        // bytes only when the id is non-null; readObject reads in this exact order.
        stream.writeObject(executionContext == null ? null : executionContext.getContextId());
        if (executionContext != null) {
            try {
                ModelInstance modelInstance = executionContext.getModelInstance();
                byte[] storedEvalState = new ModelInstanceMarshaller(StateType.ZIP1).storeState(modelInstance, new MarshallerConfig(false));
                stream.writeObject(storedEvalState);
            } catch (JAXBException e) {
                // writeObject may only throw IOException, so a marshalling failure is rethrown
                // unchecked.
                throw new LspsRuntimeException(e);
            }
        }

    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();

        // A null id means no context was written and no state bytes follow.
        Long executionContextId = (Long) stream.readObject();
        if (executionContextId != null) {
            try {
                byte[] storedEvalState = (byte[]) stream.readObject();
                // No allocator is passed to getState; one is chosen below based on the instance
                // kind.
                ModelInstance modelInstance = new ModelInstanceMarshaller(StateType.ZIP1).getState(storedEvalState, null);
                // Process instances get a PersistentIdAllocator backed by the model provider
                // service; all others get a SimpleIdAllocator.
                if (modelInstance.isProcess()) {
                    modelInstance.setIdAllocator(new PersistentIdAllocator(modelProviderService));
                } else {
                    modelInstance.setIdAllocator(new SimpleIdAllocator());
                }
                // The new context is bound to the context with the stored id inside the restored
                // instance.
                executionContext = new ExecutionContextImpl(modelInstance.getContext(executionContextId), modelProviderService);
            } catch (JAXBException e) {
                throw new LspsRuntimeException(e);
            }
        }
    }
}
