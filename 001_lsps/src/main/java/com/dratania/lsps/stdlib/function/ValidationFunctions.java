package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.model.validation.TagModel;
import com.dratania.lsps.validation.RecordValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Standard-library entry points for validating records and collections of records. All of them
 * delegate to RecordValidator and wrap the violations in a namespace list.
 */
public class ValidationFunctions {

    /**
     * Entry-point for record validation.
     *
     * @param ctx      current execution context.
     * @param record   record to validate.
     * @param property property passed to the validator
     * @param tags     tags used for validation
     * @param context  context map passed to the validator
     * @return list of violations.
     */
    public ListHolder validate(ExecutionContext ctx,
                               RecordHolder record,
                               Property property,
                               CollectionHolder tags,
                               MapHolder context)
            throws ErrorException {
        // Validation is delegated to validateRecord, and the plain Java violation list is wrapped
        // in a namespace list that the language can use.
        List<Object> result = validateRecord(ctx, record, property, tags, context);
        return ctx.getNamespace().createList(result);
    }

    /**
     * Entry point used for collection validation.
     *
     * @param ctx        current context.
     * @param collection collection of {@link com.dratania.lsps.lang.exec.RecordHolder records}.
     *                   If null, empty list is returned.
     * @param property   property passed to the validator
     * @param tags       tags used for validation
     * @param context    context map passed to the validator
     * @return list of violations of all records in the collection.
     */
    public ListHolder validate(ExecutionContext ctx,
                               CollectionHolder collection,
                               Property property,
                               CollectionHolder tags,
                               MapHolder context)
            throws ErrorException {
        // A null collection yields an empty namespace list, not an error.
        List<Object> result = validateCollection(ctx, collection, property, tags, context);
        return ctx.getNamespace().createList(result);
    }

    /**
     * Validates each non-null item of the collection; every such item must be a record.
     *
     * @param ctx        current context.
     * @param collection collection of {@link com.dratania.lsps.lang.exec.RecordHolder records}.
     * @param property   property passed to the validator
     * @param tags       tags used for validation
     * @param context    context map passed to the validator
     * @return list of violations, empty if the collection is {@code null}.
     */
    private List<Object> validateCollection(ExecutionContext ctx,
                                            CollectionHolder collection,
                                            Property property,
                                            CollectionHolder tags,
                                            MapHolder context) throws ErrorException {
        if (collection == null) {
            // This path does not use Errors.checkParameterNotNull, so a null collection is valid
            // input and produces no violations.
            return Collections.emptyList();
        }
        List<Object> result = new ArrayList<Object>();
        for (Object item : collection) {
            // Null items are skipped silently. A non-null item of any other type aborts the whole
            // call, discarding any violations already collected from earlier items.
            if (item != null) {
                if (!(item instanceof RecordHolder)) {
                    throw new ErrorException("IncompatibleTypeError", "Collection item '" + item + "' is not a record", ctx.getStackTraceInfo());
                }
                RecordHolder record = (RecordHolder) item;
                // Violations are appended in the collection's iteration order, so each record's
                // violations stay together.
                result.addAll(validateRecord(ctx, record, property, tags, context));
            }
        }
        return result;
    }

    /**
     * Validates a single record with a {@link RecordValidator}.
     *
     * @param ctx      current context.
     * @param record   record to validate.
     * @param property property passed to the validator
     * @param tags     tags used for validation
     * @param context  context map passed to the validator
     * @return list of violations.
     */
    private List<Object> validateRecord(ExecutionContext ctx,
                                        RecordHolder record,
                                        Property property,
                                        CollectionHolder tags,
                                        MapHolder context) throws ErrorException {
        // A new validator is built for each record. Within a collection, each item therefore gets
        // its own RecordValidator bound to the same context.
        RecordValidator validator = new RecordValidator(ctx);
        return validator.validate(record, property, tags, context);
    }

    /**
     * Returns a tag record holding the full name of the tag, {@code null} if no such tag is found.
     *
     * @param ctx  current context.
     * @param name tag name.
     * @return tag record or {@code null}.
     * @throws ErrorException if {@code name} is {@code null} or cannot be resolved.
     */
    public RecordHolder findTag(ExecutionContext ctx,
                                String name) throws ErrorException {
        Errors.checkParameterNotNull(name, "name", ctx.getStackTrace());
        try {
            QID qid = QID.parse(name);
            // An unknown tag returns null instead of raising an error. Only a name that fails
            // QID.parse raises an error, and it is reported as AmbiguousNameError.
            TagModel tag = ctx.getProcessModel().findTag(qid);
            if (tag == null) {
                return null;
            }
            // The returned record holds only the name field, set to the tag's fully qualified name
            // even if the caller passed a shorter form.
            return ctx.getNamespace().createRecord(TagModel.RECORD_FULL_NAME, Collections.singletonMap("name", tag.getQID().getFullName()));
        } catch (ValidationException e) {
            throw new ErrorException("AmbiguousNameError", e.getMessage(), e, ctx.getStackTraceInfo());
        }
    }
}
