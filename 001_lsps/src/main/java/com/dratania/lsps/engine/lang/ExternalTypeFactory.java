package com.dratania.lsps.engine.lang;

import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Collection;
import java.util.Map;

/**
 * Creates the runtime records of the record types whose data lives outside the model instance, such
 * as shared records, process instances or roles; registered in the component service for each of
 * the types it supports.
 */
public interface ExternalTypeFactory {

    /**
     * @return the record of the external value.
     */
    RecordHolder convertValueToHolder(ExternalValue value);

    /**
     * @return the record of the type for the Java object that holds its data.
     */
    RecordHolder convertJavaObjectToHolder(ModelInstance modelInstance, RecordType type, Object object);

    /**
     * Creates a new record of the type with the initial values of its fields.
     */
    RecordHolder createRecord(ModelInstance modelInstance, RecordType type, Map<String, ?> initializerArgs);

    /**
     * @return the full names of the record types the factory creates records of.
     */
    Collection<String> getSupportedRecordTypes();

    /**
     * Queues the entity of the external value so that it is loaded in one batch with the others;
     * a factory whose records read their data directly has nothing to queue.
     */
    default void addToBatchLoading(ExternalValue value) {
    }
}
