/*
 * Reflection-style helpers for record properties. A Property pairs a record type with a property
 * name. The getters resolve the property's name, record type, declared type or metadata from that
 * pair. Value access on a record first checks that the record's type is assignable to the
 * property's record type. getProperties builds one Property for every entry in a record type's
 * property map.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Functions that deal with properties.
 */
public class PropertyFunctions { 

    /**
     * Returns the name stored in the Property itself, without looking at the record type.
     */
    public String getPropertyName(ExecutionContext ctx, Property property) throws ErrorException {
        Errors.checkParameterNotNull(property, "property", ctx.getStackTrace());
        return property.getPropertyName();
    }

    public Type getPropertyType(ExecutionContext ctx, Property property) throws ErrorException {
        Errors.checkParameterNotNull(property, "property", ctx.getStackTrace());
        // The declared type comes from looking up the property's name in its own record type.
        final RecordProperty recordProperty = property.getRecordType().getProperty(property.getPropertyName());
        return recordProperty.getType();
    }

    /**
     * Returns the record type the Property was built with, which may be a supertype of the records
     * it is later used on.
     */
    public RecordType getPropertyRecordType(ExecutionContext ctx, Property property) throws ErrorException {
        Errors.checkParameterNotNull(property, "property", ctx.getStackTrace());
        return property.getRecordType();
    }

    public MapHolder getPropertyMetadata(ExecutionContext ctx, Property property) throws ErrorException {
        Errors.checkParameterNotNull(property, "property", ctx.getStackTrace());
        // Metadata is read from the same RecordProperty lookup that getPropertyType uses.
        final RecordProperty recordProperty = property.getRecordType().getProperty(property.getPropertyName());
        Map<String, String> metadata = recordProperty.getMetadata();
        // Missing metadata becomes an empty map, so the caller always gets a map and never null.
        if (metadata == null) {
            metadata = Collections.emptyMap();
        }
        // The Java map is wrapped as a language map through the context's namespace.
        return ctx.getNamespace().createMap(metadata);
    }

    public Object getPropertyValue(ExecutionContext ctx, RecordHolder record, Property property) throws ErrorException {
        Errors.checkParameterNotNull(record, "record", ctx.getStackTrace());
        Errors.checkParameterNotNull(property, "property", ctx.getStackTrace());
        // A record of a subtype of the property's record type passes this check. A record whose
        // type is unrelated is rejected before any read happens.
        if (!record.getType().assignableTo(property.getRecordType())) {
            throw new ErrorException("IncompatibleTypeError", "Type " + record.getType() + " is not compatible with property type " + property);
        }
        // The value is read by name, so the same Property works on any assignable record type.
        return record.getProperty(property.getPropertyName());
    }

    public Object setPropertyValue(ExecutionContext ctx, RecordHolder record, Property property, Object value) throws ErrorException {
        Errors.checkParameterNotNull(record, "record", ctx.getStackTrace());
        Errors.checkParameterNotNull(property, "property", ctx.getStackTrace());
        // The type check runs before the read-only check, so an incompatible record reports a type
        // error even when the property is read-only.
        if (!record.getType().assignableTo(property.getRecordType())) {
            throw new ErrorException("IncompatibleTypeError", "Type " + record.getType() + " is not compatible with property type " + property);
        }
        if (property.isReadonly()) {
            throw new ErrorException("ReadOnlyAccessError", "Property " + property + " is read-only");
        }
        // The value is set by name after both checks pass. The value itself is not checked against
        // the property's type here.
        record.setProperty(property.getPropertyName(), value);
        // Always returns null, because the function exists for its side effect on the record.
        return null;
    }

    public ListHolder getProperties(ExecutionContext ctx, Type type) throws ErrorException {
        Errors.checkParameterNotNull(type, "type", ctx.getStackTrace());
        // Only record types have properties, so any other type is rejected.
        if (!(type instanceof RecordType)) {
            throw new ErrorException("IncompatibleTypeError", "Type " + type + " is not a record type");
        }
        RecordType recordType = (RecordType)type;
        List<Property> properties = new ArrayList<Property>();
        // One Property is created for each key in the record type's property map, in that map's
        // iteration order.
        for (String property : recordType.getPropertiesMap().keySet()) {
            properties.add(new Property(recordType, property));
        }
        return ctx.getNamespace().createList(properties);
    }
}
