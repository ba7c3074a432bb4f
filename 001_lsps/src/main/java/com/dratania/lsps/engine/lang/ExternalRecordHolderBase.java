package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.state.xml.ExternalValue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record whose data lives outside the model instance, such as a process instance, a goal, a role
 * or the entity of an {@link ExternalRecordEntityAdapter}: the model instance keeps only its
 * {@link ExternalValue}, which identifies it, and the subclass reads its properties from where the
 * data lives.
 */
public abstract class ExternalRecordHolderBase extends RecordHolderBase<ExternalValue> {

    private static final long serialVersionUID = 1L;

    protected ExternalRecordHolderBase(final ExternalValue val, final ModelProviderClientService modelProviderService) {
        super(val, modelProviderService);
    }

    /**
     * @return the external value that identifies the record.
     */
    protected ExternalValue getVal() {
        return getValue();
    }

    /**
     * @return the model provider the record was created with, which is a {@link ModelProviderService}.
     */
    protected ModelProviderService getModelProviderService() {
        // This throws ClassCastException if the service given at construction is not a
        // ModelProviderService.
        return (ModelProviderService) getModelProviderClientService();
    }

    @Override
    public String getIdentificationString() {
        return getVal().getObjectIdentification();
    }

    @Override
    public Object getJavaIdentification() {
        // The Java identification is the same identification string, not a typed key.
        return getVal().getObjectIdentification();
    }

    @Override
    public Map<String, Object> asMap() {
        final Map<String, Object> result = new LinkedHashMap<>();
        // Each property is read through getProperty, so this can load the entity of a subclass.
        // The map keeps the order of the property names.
        for (final String name : getType().getPropertyNames()) {
            result.put(name, getProperty(name));
        }
        return result;
    }

    @Override
    public boolean isRemoved() {
        return getVal().isRemoved();
    }

    /**
     * The data of the record belongs to the engine, which removes it.
     */
    @Override
    public void remove(final boolean simpleRemoval) {
        // This always throws unless a subclass overrides it.
        throw new UnsupportedOperationException("Record " + getType() + " cannot be removed");
    }
}
