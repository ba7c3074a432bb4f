/*
 * Turns DTO values back into runtime values for a single model instance. convertFromDto unwraps
 * the DTO to a plain object, indexes the instance's complex values by id, and dispatches on the
 * object's runtime type to FromDtoVisitor. Scalar values pass through, while sets, lists, maps,
 * records, closures and references first try to resolve their handle id to an existing runtime
 * value and otherwise are rebuilt item by item through recursive calls. Types, enumerations and
 * properties are re-resolved by name against the instance's model, and an unknown name or a
 * wrongly typed resolved value raises LspsRuntimeException.
 */
package com.dratania.lsps.engine.lang;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.dto.val.ExternalRecordValue;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.dto.val.Value;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.ExternalValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.IntersectionType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.LocalDateTimeType;
import com.dratania.lsps.lang.type.LocalDateType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.NullType;
import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.PropertyPathType;
import com.dratania.lsps.lang.type.PropertyType;
import com.dratania.lsps.lang.type.RecordBaseType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.lang.type.TypeVisitor;
import com.dratania.lsps.lang.type.VoidType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Converts DTO values into runtime values of the model instance.
 *
 *
 * @see RuntimeToPersistentConverter
 */
public final class DtoConverter {

    private final ModelInstance modelInstance;
    private final ModelProviderClientService modelProviderService;
    /**
     * Converter obtained from the model instance; turns the complex and external values found by
     * handle into runtime objects.
     */
    private final RuntimeToPersistentConverter converter;

    public DtoConverter(ModelInstance modelInstance, ModelProviderClientService modelProviderService) {
        this.modelInstance = Assert.checkNotNull(modelInstance, "modelInstance");
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
        this.converter = modelInstance.getConverter(modelProviderService);
    }

    /**
     * The id map is built fresh on each public call from the instance's current values and then
     * passed unchanged into every nested conversion.
     */
    public Object convertFromDto(ObjectValue object) {
        Map<Long, ComplexValue> vals = new HashMap<Long, ComplexValue>();
        for (ComplexValue val : modelInstance.getValues()) {
            vals.put(val.getId(), val);
        }
        return convertFromDto(object.toObject(), vals);
    }

    private Object convertFromDto(Object object, Map<Long, ComplexValue> vals) {
        // The visitor is chosen by the object's runtime type, not by any declared type, so each
        // nested item is dispatched on its own type.
        return TypeHelper.typeForRuntimeObject(object).accept(new FromDtoVisitor(object, vals));
    }

    /**
     * One visitor per object being converted; it holds that object and the id map and returns the
     * converted runtime value from the visit method matching the object's type.
     */
    private class FromDtoVisitor implements TypeVisitor<Object, RuntimeException> {
        private final Object object;
        private final Map<Long, ComplexValue> vals;

        private FromDtoVisitor(Object object, Map<Long, ComplexValue> vals) {
            this.object = object;
            this.vals = vals;
        }

        /**
         * Scalar values are already runtime values after unwrapping and are returned cast to their
         * Java class; a different class would throw ClassCastException.
         */
        @Override
        public Boolean visit(BooleanType booleanType) {
            return (Boolean) object;
        }

        @Override
        public Decimal visit(IntegerType integerType) {
            return (Decimal) object;
        }

        @Override
        public Decimal visit(DecimalType decimalType) {
            return (Decimal) object;
        }

        @Override
        public Date visit(DateType dateType) {
            return (Date) object;
        }

        @Override
        public String visit(StringType stringType) {
            return (String) object;
        }

        @Override
        public Object visit(ObjectType objectType) {
            return object;
        }

        @Override
        public Object visit(NullType nullType) {
            return null;
        }

        /**
         * Void has no values.
         */
        @Override
        public Object visit(VoidType voidType) {
            return null;
        }

        /**
         * Local date, local date time and property path values are returned unchanged.
         */
        @Override
        public Object visit(LocalDateType localDateType) {
            return object;
        }

        @Override
        public Object visit(LocalDateTimeType localDateTimeType) {
            return object;
        }

        @Override
        public Object visit(PropertyPathType propertyPathType) {
            return object;
        }

        /**
         * A value is never of an interface or intersection type of its own; the value is kept.
         */
        @Override
        public Object visit(InterfaceType interfaceType) {
            return object;
        }

        @Override
        public Object visit(IntersectionType intersectionType) {
            return object;
        }

        /**
         * Looks up an existing runtime value by handle id. Returns null for a value without id,
         * for a handle without primary key that belongs to another model instance, or for a
         * complex value missing at the handle's evaluation level; callers then rebuild the value
         * from its contents. A handle carrying a primary key is treated as external: the external
         * value is found or created, whichever instance the handle names, then converted.
         */
        private <T extends ValueHolder> T resolve(T object, Class<T> clazz) {
            if (object.getId() == null) {
                return null;
            }
            Handle handle = Handle.fromString(object.getId());

            // Without a primary key the handle points to this instance's own complex values, so a
            // handle from another instance cannot be resolved here.
            if ((handle.getPrimaryKeyString() == null) && (!modelInstance.getId().equals(handle.getModelInstanceId()))) {
                return null;
            }
            if (handle.getPrimaryKeyString() != null) {
                ExternalValue externalValue = modelInstance.findCreateExternalValue(handle.getType(), handle.getPrimaryKeyString(), handle.getProcessInstanceId());
                return checkType(object, converter.convertToRuntime(externalValue), clazz);
            } else {
                ComplexValue complexValue = modelInstance.getComplexValue(handle.getEvaluationLevel(), handle.getBaseLevelValueid());
                if (complexValue == null) {
                    return null;
                }
                return checkType(object, converter.convertToRuntime(complexValue), clazz);
            }
        }

        /**
         * Throws when the resolved runtime value is not of the class the DTO claimed, for example
         * a list DTO whose id resolves to a map; a null result passes through as null.
         */
        private <T> T checkType(ValueHolder object, Object result, Class<T> clazz) {
            if (result != null && !clazz.isInstance(result)) {
                throw new LspsRuntimeException("Object with id " + object.getId() + " has type " + object.getType() + ", " +
                        "actual type is " + TypeHelper.typeForRuntimeObject(result));
            }
            return clazz.cast(result);
        }

        /**
         * A fresh execution context on the main module instance supplies the namespace that
         * creates the new holders; it is built anew on each call.
         */
        private HolderFactory factory() {
            return new ExecutionContextImpl(modelInstance.getMainModuleInstance().getContext(), modelProviderService).getNamespace();
        }

        /**
         * Example: a set DTO whose id resolves to an existing set returns that set as is and its
         * DTO items are ignored; with a null id each item is converted recursively and a new set
         * is created from them.
         */
        @Override
        public SetHolder visit(SetType setType) {
            SetHolder resolved = resolve((SetHolder) object, SetHolder.class);
            if (resolved != null) {
                return resolved;
            }
            List<Object> values = new ArrayList<Object>();
            for (Object item : (SetHolder) object) {
                values.add(convertFromDto(item, vals));
            }
            return factory().createSet(values);
        }

        @Override
        public Object visit(ListType listType) {
            ListHolder resolved = resolve((ListHolder) object, ListHolder.class);
            if (resolved != null) {
                return resolved;
            }
            Collection<Object> values = new ArrayList<Object>();
            for (Object item : (ListHolder) object) {
                values.add(convertFromDto(item, vals));
            }
            return factory().createList(values);
        }

        @Override
        public Object visit(MapType mapType) {
            MapHolder resolved = resolve((MapHolder) object, MapHolder.class);
            if (resolved != null) {
                return resolved;
            }
            // LinkedHashMap keeps the DTO's entry order in the new map; keys and values are each
            // converted recursively.
            Map<Object, Object> values = new LinkedHashMap<Object, Object>();
            for (Map.Entry<Object, Object> entry : ((MapHolder) object).entrySet()) {
                values.put(convertFromDto(entry.getKey(), vals), convertFromDto(entry.getValue(), vals));
            }
            return factory().createMap(values);
        }

        @Override
        public Object visit(RecordType recordType) {
            RecordHolder resolved = resolve((RecordHolder) object, RecordHolder.class);
            if (resolved != null) {
                return resolved;
            }
            // The record type is resolved by its name in this instance's model, so fields come
            // from the model's definition, not from the DTO's type object.
            RecordType resolvedRecordType = modelProviderService.resolveRecordType(modelInstance.getModelId(), recordType.toString());
            if (resolvedRecordType == null) {
                throw new LspsRuntimeException("Record type " + recordType + " not found in model instance " + modelInstance.getId());
            }

            // A shared record with an identification string is found or created as an external
            // value by type name and that string, with no process instance; without the string it
            // falls through and is built from its fields. The cast assumes shared records arrive
            // as ExternalRecordValue.
            if (resolvedRecordType.isShared()) {
                String identificationString = ((ExternalRecordValue) object).getIdentificationString();
                if (identificationString != null) {
                    ExternalValue externalValue = modelInstance.findCreateExternalValue(resolvedRecordType.toString(), identificationString, null);
                    return checkType((ExternalRecordValue) object, converter.convertToRuntime(externalValue), RecordHolder.class);
                }
            }
            // Only fields declared on the resolved type are copied, so DTO properties the model
            // does not declare are dropped.
            Map<String, Object> recordValues = new HashMap<String, Object>();
            for (Field field : resolvedRecordType.getFields()) {
                Object item = ((RecordHolder) object).getProperty(field.getName());
                recordValues.put(field.getName(), convertFromDto(item, vals));
            }
            return factory().createRecord(resolvedRecordType, recordValues);
        }

        /**
         * Closures and references cannot be built from DTO content; only an id resolving to an
         * existing runtime value succeeds, otherwise an exception is thrown.
         */
        @Override
        public ClosureHolder visit(ClosureType closureType) {
            ClosureHolder resolved = resolve((ClosureHolder) object, ClosureHolder.class);
            if (resolved != null) {
                return resolved;
            }
            throw new LspsRuntimeException("Cannot create a new closure");
        }

        @Override
        public ReferenceHolder visit(ReferenceType referenceType) {
            ReferenceHolder resolved = resolve((ReferenceHolder) object, ReferenceHolder.class);
            if (resolved != null) {
                return resolved;
            }
            throw new LspsRuntimeException("Cannot create a new reference");
        }

        /**
         * Free and collection types are not concrete runtime types; reaching either ends
         * conversion with an AssertionError.
         */
        @Override
        public Object visit(FreeType freeType) {
            throw new AssertionError(freeType);
        }

        @Override
        public Object visit(CollectionType collectionType) {
            throw new AssertionError(collectionType);
        }

        /**
         * Type values are re-resolved from their string form against the instance's model.
         */
        @Override
        public Type visit(TypeType typeType) {
            String string = object.toString();
            return ModelProviderImpl.resolveType(modelInstance.getModelId(), string, modelProviderService);
        }

        /**
         * The enumeration type is re-resolved by name and must contain the constant; the result is
         * a new value bound to the resolved type, so constant RED of a DTO enumeration becomes RED
         * of the model's enumeration with the same name.
         */
        @Override
        public Object visit(EnumerationType enumerationType) {
            EnumerationType resolvedType = modelProviderService.resolveEnumerationType(modelInstance.getModelId(), enumerationType.toString());
            if (resolvedType == null) {
                throw new LspsRuntimeException("Enumeration type " + enumerationType + " not found " +
                        "in model instance " + modelInstance.getId());
            }
            String constant = ((EnumerationImpl) object).getConstant();
            if (!resolvedType.getConstants().contains(constant)) {
                throw new LspsRuntimeException("Enumeration type " + enumerationType + " does " +
                        "not contain constant " + constant);
            }
            return new EnumerationImpl(resolvedType, constant);
        }

        /**
         * Same pattern for property values: the record type is re-resolved, it must declare the
         * property, and a new Property is built on the resolved type.
         */
        @Override
        public Object visit(PropertyType propertyType) {
            Property prop = ((Property) object);
            RecordType resolvedType = modelProviderService.resolveRecordType(modelInstance.getModelId(), prop.getRecordType().toString());
            if (resolvedType == null) {
                throw new LspsRuntimeException("Record type " + prop.getRecordType() + " not found " +
                        "in model instance " + modelInstance.getId());
            }
            if (resolvedType.getProperty(prop.getPropertyName()) == null) {
                throw new LspsRuntimeException("Record type " + resolvedType + " does " +
                        "not contain property " + prop.getPropertyName());
            }
            return new Property(resolvedType, prop.getPropertyName());
        }

        @Override
        public Object visit(EnumerationBaseType enumerationType) {
            throw new AssertionError(enumerationType);  //all enumeration types must be resolved on runtime
        }

        @Override
        public Value visit(RecordBaseType recordType) {
            throw new AssertionError(recordType);  //all base record types must be resolved on runtime
        }

        /**
         * Binary values pass through unchanged.
         */
        @Override
        public Object visit(BinaryType binaryType) {
            return object;
        }
    }
}
