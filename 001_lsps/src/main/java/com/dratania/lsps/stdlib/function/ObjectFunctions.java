package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Function that manipulates objects.
 */
public class ObjectFunctions {


    /**
     * Creates a shallow copy of a record; other objects are returned unchanged.
     * @param ctx expression context
     * @param object object to clone
     * @return cloned object
     */
    public Object clone(ExecutionContext ctx, Object object) {
        // Only records are copied; any other value, including null, is returned as the same
        // instance.
        if (object instanceof RecordHolder) {
            RecordHolder record = (RecordHolder) object;
            // The copy is shallow: field values are shared between the original and the clone, so
            // mutating a nested record or collection affects both.
            Map<String, Object> values = new HashMap<String, Object>();
            for (Field field : record.getType().getFields()) {
                values.put(field.getName(), record.getProperty(field.getName()));
            }
            // The clone is created in the caller's namespace with the same record type as the
            // original.
            return ctx.getNamespace().createRecord(record.getType(), values);
        } else {
            return object;
        }
    }



    /**
     * If objToCheck is not null then return objToReturn otherwise throw runtime exception
     * with given message.
     * @param ctx expression context
     * @param objToCheck object to check
     * @param objToCheckName object name to show in error message
     * @param object objec to return if objToCheck is not null
     * @return object obj to return otherwise throws exception
     * @throws ErrorException error
     */
    public Object ifNotNull(ExecutionContext ctx, Object objToCheck, String objToCheckName, Object object) throws ErrorException {
        // objToCheckName is only the label used in the error message; object is returned without
        // being inspected and may itself be null.
        Errors.checkParameterNotNull(objToCheck, objToCheckName, ctx.getStackTrace());
        return object;
    }


    /**
     * @param ctx expression context
     * @param subtype The first type
     * @param supertype The second type
     * @return true if subtype is assignable to supertype, false otherwise.
     * @throws ErrorException when an error occurs
     */
    public Boolean isSubtype(ExecutionContext ctx, Type subtype, Type supertype) throws ErrorException {
        Errors.checkParameterNotNull(subtype, "subtype", ctx.getStackTrace());
        Errors.checkParameterNotNull(supertype, "supertype", ctx.getStackTrace());
        return subtype.assignableTo(supertype);
    }


    /**
     * Retrieve the type of the given value.
     *
     * @param object the value.
     * @return the value type.
     */
    public Type typeOf(Object object) {
        // Null input is passed to TypeHelper unchecked; its result for null decides what is
        // returned.
        return TypeHelper.typeForRuntimeObject(object);
    }

    /**
     * Check if the given object is an instance of the given type.
     *
     * @param ctx context.
     * @param object The value to check.
     * @param type Tested type.
     * @return true if the object is an instance of the type, false otherwise.
     */
    public Boolean isInstance(ExecutionContext ctx, Object object, Type type) throws ErrorException {
        Errors.checkParameterNotNull(type, "type", ctx.getStackTrace());
        final Type objectType = TypeHelper.typeForRuntimeObject(object);
        // Assignability rather than exact match, so an instance of a subtype also counts as an
        // instance of the supertype.
        return objectType.assignableTo(type);
    }

    /**
     * Casts the given object to the given type. If the types are not
     * compatible, an error is raised. Otherwise the object is returned.
     *
     * @param ctx context.
     * @param object The value to check.
     * @param type Tested type.
     * @return The casted object.
     */
    public Object cast(ExecutionContext ctx, Object object, Type type) throws ErrorException {
        Errors.checkParameterNotNull(type, "type", ctx.getStackTrace());
        final Type objectType = TypeHelper.typeForRuntimeObject(object);
        final boolean isAssignable = objectType.assignableTo(type);

        // The object is returned unchanged; no conversion happens, only the type check.
        if (isAssignable) {
            return object;
        } else {
            throw new ErrorException(
                    "IncompatibleTypeError",
                    "Type of the object " + objectType + " is not compatible with the specified type " + type,
                    ctx.getStackTraceInfo()
            );
        }
    }
}
