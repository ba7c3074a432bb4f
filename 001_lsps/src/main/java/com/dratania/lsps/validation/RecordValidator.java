/*
 * Checks a record against the validation constraints the process model declares for its type,
 * optionally narrowed to one property and filtered by validation tags. validate gathers the
 * constraints, keeps those the tag matcher accepts and runs each through validateConstraint.
 * validateConstraint evaluates the constraint type's expression through executeConstraint, in a
 * child namespace of that type's module. A simple constraint returns a message, which becomes a
 * core::ConstraintViolation record, while a complex one returns a collection of violations. The
 * result joins all violations in constraint iteration order, or is an empty list.
 */
package com.dratania.lsps.validation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeMapping;
import com.dratania.lsps.model.validation.ConstraintModel;
import com.dratania.lsps.model.validation.ConstraintTypeModel;
import com.dratania.lsps.model.validation.TagModel;
import com.dratania.lsps.model.validation.ValidationTagMatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordValidator {
    private final ExecutionContext ctx;

    public RecordValidator(ExecutionContext ctx) {
        this.ctx = ctx;
    }

    protected ExecutionContext getExecutionContext() {
        return ctx;
    }

    /**
     * A null record counts as valid. When a property is given, the record's type must be
     * assignable to the property's record type, otherwise an IncompatibleTypeError is raised with
     * the current stack trace.
     */
    public List<Object> validate(RecordHolder record, Property property, CollectionHolder tags, MapHolder context) throws ErrorException {
        if (record == null) {
            return Collections.emptyList();
        }
        if (property != null && !record.getType().assignableTo(property.getRecordType())) {
            throw new ErrorException("IncompatibleTypeError", "Property " + property + " is not compatible with type " + record.getType(), ctx.getStackTraceInfo());
        }
        Collection<ConstraintModel> constraints = getConstraints(record, property);
        if (constraints.isEmpty()) {
            return Collections.emptyList();
        }
        // Tags are resolved once and the same matcher is used for every constraint; the raw tags
        // are still passed on because complex constraints receive them as an argument.
        ValidationTagMatcher tagMatcher = new ValidationTagMatcher(resolveValidationTags(tags));
        List<Object> result = new ArrayList<Object>();
        for (ConstraintModel constraint : constraints) {
            if (tagMatcher.match(constraint)) {
                Collection<?> violations = validateConstraint(constraint, record, context, tags);
                result.addAll(violations);
            }
        }
        return result;
    }

    public Collection<ConstraintModel> getConstraints(RecordHolder record, Property property) {
        String propertyName = null;
        if (property != null) {
            propertyName = property.getPropertyName();
        }
        return ctx.getProcessModel().getConstraints(record.getType(), propertyName);
    }

    public Set<QID> resolveValidationTags(CollectionHolder tags) {
        // Null or empty tags give an empty set. Each tag record's name is parsed as a QID and
        // expanded to its resolved tags, names with no matching tag are skipped, and a parse
        // failure is rethrown as LspsRuntimeException.
        if (tags == null || tags.isEmpty()) {
            return Collections.emptySet();
        }
        Set<QID> set = new HashSet<QID>();
        for (Iterator<?> i = tags.iterator(); i.hasNext();) {
            RecordHolder rec = (RecordHolder)i.next();
            String fullname = (String)rec.getProperty("name");
            try {
                QID qid = QID.parse(fullname);
                TagModel tag = ctx.getProcessModel().findTag(qid);
                if (tag != null) {
                    set.addAll(tag.getResolvedTags());
                }
            } catch (ValidationException e) {
                throw new LspsRuntimeException(e.getMessage(), e);
            }
        }
        return set;
    }

    public Collection<?> validateConstraint(ConstraintModel constraint, RecordHolder record, MapHolder validationContext, CollectionHolder tags) throws ErrorException {
        Object obj = executeConstraint(constraint, record, validationContext, tags);
        // A complex constraint type returns a collection whose null entries are dropped; a null
        // result means no violations.
        if (constraint.getConstraintType().isComplex()) {
            if (obj != null) {
                Collection<?> col = (Collection<?>)obj;
                List<Object> result = new ArrayList<Object>(col.size());
                for (Iterator<?> i = col.iterator(); i.hasNext();) {
                    Object object = i.next();
                    if (object != null) {
                        result.add(object);
                    }
                }
                return result;
            }
        } else {
            // A simple constraint returns a message string, or null when the value passes. A
            // message becomes one ConstraintViolation, whose property is null for record-level
            // constraints.
            String msg = (String)obj;
            if (msg != null) {
                Map<String, Object> recFields = new HashMap<String, Object>();
                recFields.put("message", msg);
                recFields.put("record", record);
                Property prop = createProperty(constraint);
                recFields.put("property", prop);
                return Collections.singletonList(ctx.getNamespace().createRecord("core::ConstraintViolation", recFields));
            }
        }
        return Collections.emptyList();
    }

    protected Object executeConstraint(ConstraintModel constraint, RecordHolder record, MapHolder validationContext, CollectionHolder tags) throws ErrorException {
        Object value;
        Property property;
        // A constraint without a field name validates the whole record. Otherwise it validates the
        // field's value, and complex constraints also receive a Property for that field.
        if (constraint.getFieldName() == null) {
            value = record;
            property = null;
        } else {
            value = record.getProperty(constraint.getFieldName());
            property = new Property(record.getType(), constraint.getFieldName());
        }
        String constraintId = constraint.getId();
        ConstraintTypeModel constraintType = constraint.getConstraintType();
        TypeMapping mapping = constraint.getTypeMapping();
        List<Field> parameters = getParameters(constraintType.getParameters(), mapping);
        // Arguments are keyed by parameter name. The constraint type supplies the names for value,
        // context and constraint id, and a complex type also supplies names for tags, record and
        // property.
        Map<String, Object> arguments = new HashMap<String, Object>();
        arguments.put(constraintType.getValueParamName(), value);
        arguments.put(constraintType.getContextParamName(), validationContext);
        arguments.put(constraintType.getConstraintParamName(), constraintId);
        if (constraintType.isComplex()) {
            arguments.put(constraintType.getTagsParamName(), tags);
            arguments.put(constraintType.getRecordParamName(), record);
            arguments.put(constraintType.getPropertyParamName(), property);
        }
        Namespace constraintNamespace = ctx.getNamespace().getModuleNamespace(constraint.getModuleName());
        // Constraint-specific parameter expressions are evaluated in the namespace of the module
        // that declares the constraint, which may differ from the constraint type's module used
        // below.
        for (Map.Entry<String, Expression> entry : constraint.getParameters().entrySet()) {
            Interpreter interpreter = new Interpreter(constraintNamespace);
            Object arg = interpreter.interpret(entry.getValue(), ctx.getStackTrace());
            arguments.put(entry.getKey(), arg);
        }
        // Arguments are put in the order of the declared parameters; a parameter with no supplied
        // argument receives null.
        List<Object> argumentList = new ArrayList<Object>();
        for (Field field : parameters) {
            argumentList.add(arguments.get(field.getName()));
        }
        Namespace constraintTypeNamespace = ctx.getNamespace().getModuleNamespace(constraintType.getModuleName());
        // The child namespace binds each parameter to its argument. The free type mapping is then
        // applied, so a generic constraint type, for example one with free type T mapped to
        // Integer, is evaluated with the concrete type.
        Namespace context = constraintTypeNamespace.createChildNamespace(constraintType.getName(), parameters, argumentList, null);
        for (FreeType type : mapping.getMappedFreeTypes()) {
            context.setFreeType(type, mapping.getFreeTypeMapping(type));
        }
        Interpreter interpreter = new Interpreter(context);
        return interpreter.interpret(constraintType.getExpression(), ctx.getStackTrace());
    }

    private List<Field> getParameters(List<Field> parameters, TypeMapping mapping) {
        // With an empty mapping the declared fields are returned as they are. Otherwise each
        // field's type has its free types substituted, keeping the field's name and read-only
        // flag.
        if (mapping.isEmpty()) {
            return parameters;
        }
        List<Field> result = new ArrayList<Field>(parameters.size());
        for (Field field : parameters) {
            Type type = field.getType().substituteFreeTypes(mapping);
            result.add(new Field(field.getName(), type, field.isReadonly()));
        }
        return result;
    }

    private Property createProperty(ConstraintModel constraint) {
        Property prop;
        // Uses the record type declared on the constraint, whereas executeConstraint builds its
        // Property from the runtime record's type.
        if (constraint.getFieldName() != null) {
            prop = new Property(constraint.getRecordType(), constraint.getFieldName());
        } else {
            prop = null;
        }
        return prop;
    }
}
