/*
 * Stateless session bean that turns external record values and plain Java objects into
 * RecordHolder instances backed by PojoExternalRecordEntityAdapter. Each path first looks up the
 * record type's ExternalTypeProvider by its provider class name through the injected
 * ModelProviderService. It then loads the entity by its parsed identification, reuses a holder
 * already registered in the model instance, or creates a new entity from a value map.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RuntimeExceptionCatcherInterceptor;
import com.dratania.lsps.engine.ExternalRecordTypeFactory;
import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

@Stateless
@PermitAll
@Interceptors({RuntimeExceptionCatcherInterceptor.class})
public class ExternalRecordTypeFactoryImpl implements ExternalRecordTypeFactory {

    // Injected by the container. It compiles external value types, resolves providers by class
    // name and is handed to each adapter.
    @EJB
    private ModelProviderService modelProviderService;

    @Override
    public RecordHolder convertValueToHolder(final ExternalValue externalValue) {
        // The compiled type is cast to RecordType, so the external value must refer to a record
        // type.
        final RecordType recordType = (RecordType)externalValue.getCompiledType(modelProviderService);
        final ExternalTypeProvider externalTypeProvider = getExternalTypeProvider(recordType);
        if (externalTypeProvider != null) {
            // The stored identification string is parsed back into a key according to the record
            // type, and the provider's find uses that key with the entity class.
            final Serializable identification = RuntimeToJavaConverter.parseIdentificationString(recordType, externalValue.getObjectIdentification());
            Class<?> entityClass;
            try {
                entityClass = JavaReflectionCache.INSTANCE.getClass(recordType.getEntityJavaClassName());
            } catch (ClassNotFoundException e) {
                throw new LspsRuntimeException("External entity class " + recordType.getEntityJavaClassName() + " not found.", e);
            }

            // The loaded entity is paired with the existing external value, so the resulting
            // holder stays bound to it.
            final Object entity = externalTypeProvider.find(entityClass, identification);
            final PojoExternalRecordEntityAdapter adapter = new PojoExternalRecordEntityAdapter(entity, externalValue, recordType,
                    externalValue.getModelInstance(), modelProviderService, externalTypeProvider);
            return adapter.getHolder();
        }
        throw new LspsRuntimeException("No external type provider for " + recordType.toString());
    }

    @Override
    public RecordHolder convertJavaObjectToHolder(final ModelInstance modelInstance, final RecordType recordType, final Object javaObject) {
        final ExternalTypeProvider externalTypeProvider = getExternalTypeProvider(recordType);
        if (externalTypeProvider != null) {
            // The identification string is derived from the Java object and used to find or create
            // the external value, so the same object identity maps to one external value per model
            // instance.
            final String identificationString = RuntimeToJavaConverter.createIdentificationString(recordType, javaObject);
            final ExternalValue externalValue = modelInstance.findCreateExternalValue(recordType.getFullName(), identificationString, null);
            final RecordHolder runtimeValue = (RecordHolder)modelInstance.getRuntimeValue(externalValue);
            // A holder already registered for that external value is returned as is, which avoids
            // a second adapter over the same record.
            if (runtimeValue != null) {
                return runtimeValue;
            }
            // Unlike convertValueToHolder, no external value is passed to the adapter here.
            final PojoExternalRecordEntityAdapter adapter = new PojoExternalRecordEntityAdapter(javaObject, null,recordType,
                    modelInstance, modelProviderService, externalTypeProvider);
            return adapter.getHolder();
        }
        throw new LspsRuntimeException("No external type provider for " + javaObject.getClass().getName());
    }

    @Override
    public RecordHolder createRecord(final ModelInstance modelInstance, final RecordType recordType, final Map<String, ?> values) {
        final ExternalTypeProvider externalTypeProvider = getExternalTypeProvider(recordType);
        final PojoExternalRecordEntityAdapter adapter = PojoExternalRecordEntityAdapter.createNew(values,
                recordType, modelInstance, modelProviderService, externalTypeProvider);
        return adapter.getHolder();
    }

    @Override
    public Collection<String> getSupportedRecordTypes() {
        ArrayList<String> supportedTypes = new ArrayList<>();
        // A single fixed key is reported as the supported record type.
        supportedTypes.add("recordTypeWithExternalProvider");
        return supportedTypes;
    }

    /** Does nothing. */
    @Override
    public void addToBatchLoading(final ExternalValue externalValue) {
    }

    /**
     * Returns the external type provider for the specified record type.
     * @param recordType record type
     * @return the external type provider
     */
    public ExternalTypeProvider getExternalTypeProvider(final RecordType recordType) {
        // The provider is chosen only by the Java class name the record type declares. A null
        // result is what makes the conversions above throw.
        final String providerClassName = recordType.getProviderJavaClassName();
        return modelProviderService.getExternalTypeProvider(providerClassName);
    }
}
