package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;

/**
 * A runtime value backed by a value of the model instance state: reads and writes go to the state
 * value, and the value is identified by its {@link Handle}.
 */
public abstract class HolderImpl<V extends ComplexValue> implements ValueHolder, Serializable {

    private static final long serialVersionUID = 1L;

    private final V value;

    /**
     * Not serialized, so a holder read back from a stream has a null service, and the type and
     * converter lookups below get null passed on.
     */
    private final transient ModelProviderClientService modelProviderService;

    protected HolderImpl(final V value, final ModelProviderClientService modelProviderService) {
        this.value = value;
        this.modelProviderService = modelProviderService;
    }

    /**
     * @return the state value this holder stands for.
     */
    public V getValue() {
        return value;
    }

    public ModelInstance getModelInstance() {
        return value.getModelInstance();
    }

    protected ModelProviderClientService getModelProviderClientService() {
        return modelProviderService;
    }

    protected RuntimeToPersistentConverter getConverter() {
        return getModelInstance().getConverter(modelProviderService);
    }

    @Override
    public Type getType() {
        return value.getCompiledType(modelProviderService);
    }

    /**
     * An external value is identified by its type and object identification, any other by its model
     * instance, evaluation level and id.
     */
    public Handle getHandle() {
        // An external value's data lives outside the state, so its handle carries the object
        // identification and process instance id rather than a state id.
        if (value instanceof ExternalValue) {
            final ExternalValue externalValue = (ExternalValue) value;
            return Handle.forExternalValue(value.getType(), externalValue.getObjectIdentification(),
                    externalValue.getProcessInstanceId());
        }
        return Handle.forValueHolder(value.getType(), getModelInstance().getId(), value.getEvaluationLevel(),
                value.getId());
    }

    @Override
    public String getId() {
        // The id comes from the handle, so two holders of the same state value have the same id;
        // toString shows it too.
        return getHandle().getId();
    }

    @Override
    public ValueHolder getNotCompiledValueHolder() {
        return this;
    }

    @Override
    public String toString() {
        return getId();
    }
}
