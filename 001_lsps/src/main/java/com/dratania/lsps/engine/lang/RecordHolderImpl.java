package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.Value;
import com.dratania.lsps.lang.type.RecordProperty;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record of the model instance: its properties are those of its {@link RecordValue} in the state.
 */
public class RecordHolderImpl extends RecordHolderBase<RecordValue> {

    private static final long serialVersionUID = 1L;

    public RecordHolderImpl(final RecordValue value, final ModelProviderClientService modelProviderService) {
        super(value, modelProviderService);
    }

    @Override
    public Object getProperty(final String propertyName) {
        // Each read converts anew: a list, set or map comes back as a new holder, so changing it
        // does not reach the state until it is set back.
        return getConverter().convertToRuntime(getValue().getProperty(propertyName));
    }

    @Override
    public void setProperty(final String propertyName, final Object value) {
        // For an unknown property the converter gets no type, and a collection then takes its type
        // from the value itself.
        final RecordProperty property = getType().getProperty(propertyName);
        getValue().setProperty(propertyName,
                getConverter().convertToPersistent(value, property != null ? property.getType() : null));
    }

    @Override
    public Map<String, Object> asMap() {
        // A LinkedHashMap keeps the properties in the order the state value iterates them.
        final Map<String, Object> result = new LinkedHashMap<>();
        for (final Map.Entry<String, Value> entry : getValue().getProperties().entrySet()) {
            result.put(entry.getKey(), getConverter().convertToRuntime(entry.getValue()));
        }
        return result;
    }

    /**
     * A record of the model instance leaves its state with the garbage collection of the state, once
     * nothing refers to it.
     */
    @Override
    public void remove(final boolean simpleRemoval) {
        // collected with the state
    }
}
