package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.dto.HandleResolver;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.exec.ValueHolder;

/**
 * Translates the values of a model instance to handles and back: a value is identified by its model
 * instance, level and id, a shared or external record by its type and identification.
 */
public class HandleResolverImpl implements HandleResolver {

    private final RuntimeToPersistentConverter converter;

    public HandleResolverImpl(final RuntimeToPersistentConverter converter) {
        this.converter = converter;
    }

    /**
     * A value that is not in the model instance yet is put in it.
     *
     * @return null for a value that has no identity, such as a binary
     */
    @Override
    public Handle getHandle(final ValueHolder valueHolder) {
        // A HolderImpl already carries its handle, so no conversion is needed.
        if (valueHolder instanceof HolderImpl) {
            return ((HolderImpl<?>) valueHolder).getHandle();
        }
        final Value value = converter.convertToPersistent(valueHolder, valueHolder.getType());
        if (value instanceof ComplexValue) {
            final ComplexValue complexValue = (ComplexValue) value;
            // The handle holds the value's type, the model instance id, the evaluation level and
            // the value id.
            return Handle.forValueHolder(complexValue.getType(), converter.getModelInstance().getId(),
                    complexValue.getEvaluationLevel(), complexValue.getId());
        }
        // A value that is not converted to a complex value has no handle.
        return null;
    }

    @Override
    public ValueHolder getValueHolder(final Handle handle) {
        final ModelInstance modelInstance = converter.getModelInstance();
        final ComplexValue value;
        // A handle with a primary key string is an external record: it is found or created by
        // type, key and process instance id. Any other handle is looked up by level and id.
        if (handle.getPrimaryKeyString() != null) {
            value = modelInstance.findCreateExternalValue(handle.getType(), handle.getPrimaryKeyString(),
                    handle.getProcessInstanceId());
        } else {
            value = modelInstance.getComplexValue(handle.getEvaluationLevel(), handle.getBaseLevelValueid());
        }
        // A value that is not found gives null.
        return value == null ? null : (ValueHolder) converter.convertToRuntime(value);
    }
}
