/*
 * Sets values of references held in model instances and loads external records for custom UIs.
 * setToReferences groups the items by model instance id and loads each instance once with a READ
 * lock. It converts each value to the reference's referenced type, then collects garbage and
 * marshals the instance state once. getExternalRecord finds the record type, loads the entity
 * class by name, parses the identification string for that type and asks the type's provider for
 * the entity. The list and set variants call getExternalRecord once per item.
 */
package com.dratania.lsps.human.ejb;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.JavaReflectionCache;
import com.dratania.lsps.engine.ExternalTypeProvider;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dto.ExternalRecord;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.dto.Reference;
import com.dratania.lsps.engine.lang.HandleResolverImpl;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.custom.ReferenceAndValue;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.RecordType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.LockModeType;

/**
 * Services of the custom Vaadin UIs: a reference is set in the model instance its handle names and
 * the state is stored; an external record is found through the external type provider of its
 * record type, resolved in the latest module that declares the type's namespace.
 */
@Stateless
@PermitAll
public class CustomUIServiceBean implements CustomUIServiceLocal {

    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private ModelInstanceDao modelInstanceDao;

    @Override
    public void setToReference(Reference ref, Object value) {
        // A single reference is sent through the batch path as a one-element array, so it gets the
        // same lock, conversion and storing.
        setToReferences(new ReferenceAndValue<Object>(ref, value));
    }

    @Override
    public void setToReferences(ReferenceAndValue... referenceAndValue) {
        // A LinkedHashMap keeps the order in which instances first appear, so instances and the
        // items within each are handled in call order. For example, items for instances 5, 9, 5
        // become {5: [first, third], 9: [second]}, and instance 5 is loaded and marshalled only
        // once.
        Map<Long, List<ReferenceAndValue<?>>> byModelInstance = new LinkedHashMap<Long, List<ReferenceAndValue<?>>>();
        for (ReferenceAndValue<?> item : referenceAndValue) {
            Long modelInstanceId = item.getReference().getHandle().getModelInstanceId();
            if (!byModelInstance.containsKey(modelInstanceId)) {
                byModelInstance.put(modelInstanceId, new ArrayList<ReferenceAndValue<?>>());
            }
            byModelInstance.get(modelInstanceId).add(item);
        }
        for (Map.Entry<Long, List<ReferenceAndValue<?>>> entry : byModelInstance.entrySet()) {
            // A missing model instance aborts the call. Instances of earlier groups have already
            // been changed at that point.
            ModelInstanceEntity entity = modelInstanceDao.findById(entry.getKey(), LockModeType.READ);
            if (entity == null) {
                throw new LspsRuntimeException("Model instance " + entry.getKey() + " not found");
            }
            ModelInstance modelInstance = entity.getModelInstance(modelProviderService);
            // The resolver finds the holder a handle points to in this instance's state, and the
            // converter turns Java values into runtime values for the same instance.
            HandleResolverImpl resolver = new HandleResolverImpl(modelInstance.getConverter(modelProviderService));
            RuntimeToJavaConverter converter = new RuntimeToJavaConverter(modelProviderService, modelInstance);
            for (ReferenceAndValue<?> item : entry.getValue()) {
                Handle handle = item.getReference().getHandle();
                Object holder = resolver.getValueHolder(handle);
                // instanceof is false for null as well, so an unknown handle and a value that is
                // not a reference raise the same error.
                if (!(holder instanceof ReferenceHolder)) {
                    throw new LspsRuntimeException("No reference " + handle.getId() + " found in model instance " + entry.getKey());
                }
                ReferenceHolder reference = (ReferenceHolder) holder;
                try {
                    // The value is converted to the reference's referenced type before it is set,
                    // and conversion errors are rethrown as runtime exceptions naming the handle.
                    reference.setValue(converter.convertToRuntime(reference.getType().getReferencedType(), item.getValue()));
                } catch (ErrorException e) {
                    throw new LspsRuntimeException("Exception setting to reference: " + handle.getId(), e);
                }
            }
            // Garbage is collected after all values of the instance are set, and before
            // marshalling, so the stored state is written once and reflects the collection.
            modelInstance.collectGarbage();
            entity.marshallState();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExternalRecord(ExternalRecord<T> referenceToObject) {
        // The record type is resolved in the latest module named by its namespace. The provider is
        // chosen by the type's provider class name, and the identification string is parsed
        // according to that type.
        RecordType type = resolveRecordType(referenceToObject.getRecordType());
        ExternalTypeProvider provider = modelProviderService.getExternalTypeProvider(type.getProviderJavaClassName());
        Class<T> entityClass;
        try {
            // The entity class is loaded by name through the reflection cache, and a missing class
            // is wrapped in a runtime exception.
            entityClass = (Class<T>) JavaReflectionCache.INSTANCE.getClass(type.getEntityJavaClassName());
        } catch (ClassNotFoundException e) {
            throw new LspsRuntimeException("External entity class " + type.getEntityJavaClassName() + " not found.", e);
        }
        return provider.find(entityClass, RuntimeToJavaConverter.parseIdentificationString(type,
                referenceToObject.getIdentificationString()));
    }

    @Override
    public <T> List<T> getExternalRecords(List<ExternalRecord<T>> referenceToObjects) {
        // The cast only narrows the list passed to collect, and the results keep the input order.
        return (List<T>) collect(referenceToObjects, new ArrayList<T>());
    }

    @Override
    public <T> Set<T> getExternalRecords(Set<ExternalRecord<T>> referenceToObjects) {
        // The LinkedHashSet keeps the first-seen order, and equal entities found for different
        // references appear once.
        return (Set<T>) collect(referenceToObjects, new LinkedHashSet<T>());
    }

    @Override
    public ExternalTypeProvider getExternalTypeProvider(String externalTypeName) {
        return modelProviderService.getExternalTypeProvider(externalTypeName);
    }

    private <T> Collection<T> collect(Collection<ExternalRecord<T>> records, Collection<T> result) {
        // Records are resolved one at a time, so the first failing record aborts the whole batch.
        for (ExternalRecord<T> record : records) {
            result.add(getExternalRecord(record));
        }
        return result;
    }

    /**
     * The type's namespace names its module; the latest upload of the module declares it.
     */
    private RecordType resolveRecordType(String fullName) {
        // The name is split at the first "::", and the prefix names the module; for "m::T" the
        // module is "m". A name without "::", or one that starts with "::", is reported as not
        // found.
        int separator = fullName.indexOf("::");
        RecordType result = null;
        if (separator > 0) {
            String moduleName = fullName.substring(0, separator);
            // The latest module id is looked up for that module name. No uploaded module, or no
            // such type in it, leaves result null and leads to the not-found error.
            Long latest = ModelProviderImpl.getLatestModuleIds(moduleName, modelProviderService).get(moduleName);
            result = latest == null ? null : modelProviderService.resolveRecordType(latest, fullName);
        }
        if (result == null) {
            throw new LspsRuntimeException("Record type " + fullName + " not found");
        }
        return result;
    }
}
