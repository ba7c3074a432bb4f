package com.dratania.lsps.human.context;

import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Type factory of the human aspect. The human records of this build (todos and saved documents)
 * are shared records served by {@link HumanSharedRecordPlugin}, so the factory supports no record
 * type of its own and is registered under no type name.
 */
@Stateless
@PermitAll
public class HumanTypeFactoryImpl implements HumanTypeFactory {

    /**
     * Every conversion fails because the factory supports no record type. val must not be null,
     * since its type goes into the message.
     */
    @Override
    public RecordHolder convertValueToHolder(ExternalValue val) {
        throw new UnsupportedOperationException(val.getType() + " not supported");
    }

    @Override
    public RecordHolder convertJavaObjectToHolder(ModelInstance modelInstance, RecordType type, Object object) {
        throw new UnsupportedOperationException("Conversion from java object not supported.");
    }

    @Override
    public RecordHolder createRecord(ModelInstance modelInstance, RecordType type, Map<String, ?> initializerArgs) {
        throw new UnsupportedOperationException("Cannot create new " + type);
    }

    /**
     * Empty, so no record type name maps to this factory.
     */
    @Override
    public Collection<String> getSupportedRecordTypes() {
        return Collections.emptyList();
    }
}
