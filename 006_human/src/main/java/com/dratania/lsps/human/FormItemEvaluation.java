package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.human.dto.FormItemAndValue;
import com.dratania.lsps.human.formitem.ClosureValidator;
import com.dratania.lsps.human.formitem.ConjunctiveValidator;
import com.dratania.lsps.human.formitem.DisjunctiveValidator;
import com.dratania.lsps.human.formitem.FormItem;
import com.dratania.lsps.human.formitem.FormItemValidator;
import com.dratania.lsps.human.formitem.GridFormItem;
import com.dratania.lsps.human.formitem.GroupFormItem;
import com.dratania.lsps.human.formitem.InputFormWidget;
import com.dratania.lsps.human.formitem.NegationValidator;
import com.dratania.lsps.human.formitem.NotEmptyValidator;
import com.dratania.lsps.human.formitem.RangeValidator;
import com.dratania.lsps.human.formitem.RegexpValidator;
import com.dratania.lsps.human.formitem.SubmitButtonWidget;
import com.dratania.lsps.human.formitem.TextAreaWidget;
import com.dratania.lsps.human.formitem.TextFormWidget;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A form of the form-item UI as its expression gives it: a record of a form item type of the human library
 * (human::GroupFormItem, human::TextFormItem, ..., with the fields the form editor's items compile to), turned into the
 * {@link FormItem}s handed to callers, with the values of its input widgets by their ids. The values are written
 * through the widgets' result references and checked with the widgets' validators.
 */
class FormItemEvaluation {

    private static final InterpreterStackTrace STACK_TRACE = InterpreterStackTrace.create("form", "form", "FormItem", null);

    private final RuntimeToJavaConverter converter;
    private final FormItem formItem;
    private final Map<String, InputFormWidget> widgets = new LinkedHashMap<String, InputFormWidget>();
    private final Map<String, ReferenceHolder> results = new HashMap<String, ReferenceHolder>();
    private final Map<FormItemValidator, ClosureHolder> closures = new HashMap<FormItemValidator, ClosureHolder>();
    private final HashMap<String, Serializable> values = new HashMap<String, Serializable>();

    /**
     * @param form the record of a form item type, as the form's expression gives it
     */
    FormItemEvaluation(Object form, RuntimeToJavaConverter converter) throws ErrorException {
        this.converter = converter;
        this.formItem = convert((RecordHolder) form);
    }

    FormItem getFormItem() {
        return formItem;
    }

    /**
     * @return the form items with the values of the input widgets by their ids
     */
    FormItemAndValue toFormItemAndValue() {
        return new FormItemAndValue(formItem, values);
    }

    /**
     * @return the values of the input widgets by their ids, as their result references or initial values give them
     */
    HashMap<String, Serializable> getValues() {
        return values;
    }

    /**
     * @param formItemAndValue a {@link FormItemAndValue} as the caller sends it back
     * @return its values by the ids of the input widgets; none when it holds no such values
     */
    @SuppressWarnings("unchecked")
    static Map<String, Serializable> values(Object formItemAndValue) {
        return formItemAndValue instanceof FormItemAndValue && ((FormItemAndValue) formItemAndValue).getValue() instanceof Map
                ? (Map<String, Serializable>) ((FormItemAndValue) formItemAndValue).getValue()
                : Collections.<String, Serializable>emptyMap();
    }

    /**
     * Writes the values of the input widgets through their result references; the values of other ids are ignored.
     */
    void apply(Map<String, Serializable> newValues) throws ErrorException {
        for (Map.Entry<String, Serializable> value : newValues.entrySet()) {
            ReferenceHolder result = results.get(value.getKey());
            if (result != null && !widgets.get(value.getKey()).isReadOnly()) {
                Type type = result.getType().getReferencedType();
                result.setValue(GenericDocumentServiceBean.toRuntime(converter, type, value.getValue()), STACK_TRACE);
            }
        }
    }

    /**
     * Checks each input widget's value with its validator and marks the validator failed or not.
     *
     * @return whether every value is valid
     */
    boolean validate(Map<String, Serializable> newValues) throws ErrorException {
        boolean valid = true;
        for (Map.Entry<String, InputFormWidget> widget : widgets.entrySet()) {
            FormItemValidator validator = widget.getValue().getValidator();
            if (validator != null && !widget.getValue().isReadOnly()) {
                Serializable value = newValues.containsKey(widget.getKey()) ? newValues.get(widget.getKey())
                        : values.get(widget.getKey());
                evaluateClosures(validator, widget.getValue().getType(), value);
                validator.setFailed(!validator.validate(widget.getValue(), value));
                valid &= !validator.isFailed();
            }
        }
        return valid;
    }

    private void evaluateClosures(FormItemValidator validator, Type type, Serializable value) throws ErrorException {
        ClosureHolder closure = closures.get(validator);
        if (closure != null) {
            Object runtimeValue = GenericDocumentServiceBean.toRuntime(converter, type, value);
            Object valid = closure.getType().getArgumentCount() == 0 ? closure.execute(STACK_TRACE)
                    : closure.execute(STACK_TRACE, runtimeValue);
            validator.setFailed(!Boolean.TRUE.equals(valid));
        } else if (validator instanceof ConjunctiveValidator || validator instanceof DisjunctiveValidator) {
            for (FormItemValidator child : validator instanceof ConjunctiveValidator
                    ? ((ConjunctiveValidator) validator).getChildren() : ((DisjunctiveValidator) validator).getChildren()) {
                evaluateClosures(child, type, value);
            }
        } else if (validator instanceof NegationValidator) {
            evaluateClosures(((NegationValidator) validator).getChild(), type, value);
        }
    }

    /**
     * @return the form item of the record; null for no record
     */
    private FormItem convert(RecordHolder record) throws ErrorException {
        if (record == null) {
            return null;
        }
        String label = (String) field(record, "label");
        String helpText = (String) field(record, "helpText");
        boolean readOnly = Boolean.TRUE.equals(field(record, "readOnly"));
        Set<String> refreshItems = new HashSet<String>();
        if (field(record, "refreshItems") != null) {
            for (Object item : (Iterable<?>) field(record, "refreshItems")) {
                refreshItems.add((String) item);
            }
        }
        HashMap<String, Serializable> hints = new HashMap<String, Serializable>();
        ClosureHolder presentationHints = (ClosureHolder) field(record, "presentationHints");
        if (presentationHints != null) {
            for (Map.Entry<?, ?> hint : ((Map<?, ?>) presentationHints.execute(STACK_TRACE)).entrySet()) {
                hints.put((String) hint.getKey(), (Serializable) hint.getValue());
            }
        }
        String type = formItemType(record.getType());
        if ("GroupFormItem".equals(type)) {
            List<FormItem> children = new ArrayList<FormItem>();
            for (Object child : (Iterable<?>) field(record, "items")) {
                children.add(convert((RecordHolder) child));
            }
            return new GroupFormItem((String) field(record, "title"), helpText, readOnly, children, refreshItems, hints);
        }
        if ("GridFormItem".equals(type)) {
            List<GridFormItem.Cell> cells = new ArrayList<GridFormItem.Cell>();
            for (Object cell : (Iterable<?>) field(record, "cells")) {
                RecordHolder c = (RecordHolder) cell;
                cells.add(new GridFormItem.Cell(convert((RecordHolder) field(c, "item")), number(c, "x"), number(c, "y"),
                        number(c, "spanX"), number(c, "spanY")));
            }
            return new GridFormItem(label, helpText, readOnly, cells, refreshItems, hints);
        }
        if ("LabelFormItem".equals(type)) {
            return new TextFormWidget(SimpleType.STRING, (String) field(record, "text"), helpText, null, refreshItems, hints);
        }
        if ("SubmitButtonFormItem".equals(type)) {
            return new SubmitButtonWidget(label, (String) field(record, "confirmationMessage"), readOnly,
                    Boolean.TRUE.equals(field(record, "skipProcessing")), null, refreshItems, hints);
        }
        if ("TextFormItem".equals(type) || "TextAreaFormItem".equals(type) || "CheckboxFormItem".equals(type)) {
            String id = (String) field(record, "id");
            ReferenceHolder result = (ReferenceHolder) field(record, "result");
            Type valueType = result == null ? ("CheckboxFormItem".equals(type) ? SimpleType.BOOLEAN : SimpleType.STRING)
                    : ((ReferenceType) result.getType()).getReferencedType();
            FormItemValidator validator = validator((RecordHolder) field(record, "validator"));
            InputFormWidget widget = "TextAreaFormItem".equals(type)
                    ? new TextAreaWidget(id, valueType, label, helpText, readOnly, validator, number(record, "height"),
                            refreshItems, hints)
                    : new InputFormWidget(id, valueType, label, helpText, readOnly, validator, refreshItems, hints);
            if (id != null) {
                ClosureHolder initialValue = (ClosureHolder) field(record, "initialValue");
                Object value = result != null ? result.getValue(STACK_TRACE)
                        : initialValue == null ? null : initialValue.execute(STACK_TRACE);
                values.put(id, (Serializable) RuntimeToJavaConverter.convertToJava(true, valueType, null, value));
                widgets.put(id, widget);
                if (result != null) {
                    results.put(id, result);
                }
            }
            return widget;
        }
        throw new ErrorException("UnsupportedFormItem", "Form item type " + record.getType() + " is not supported");
    }

    private FormItemValidator validator(RecordHolder record) throws ErrorException {
        if (record == null) {
            return null;
        }
        String message = (String) field(record, "errorMessage");
        String type = record.getType().getName();
        if ("NotEmptyValidator".equals(type)) {
            return new NotEmptyValidator(message);
        }
        if ("RegexpValidator".equals(type)) {
            return new RegexpValidator((String) field(record, "regexp"), message);
        }
        if ("RangeValidator".equals(type)) {
            return new RangeValidator(bound(field(record, "minimum")), bound(field(record, "maximum")),
                    Boolean.TRUE.equals(field(record, "minExclusive")), Boolean.TRUE.equals(field(record, "maxExclusive")),
                    message);
        }
        if ("NotValidator".equals(type)) {
            return new NegationValidator(validator((RecordHolder) field(record, "child")), message);
        }
        if ("AndValidator".equals(type) || "OrValidator".equals(type)) {
            List<FormItemValidator> children = new ArrayList<FormItemValidator>();
            for (Object child : (Iterable<?>) field(record, "children")) {
                children.add(validator((RecordHolder) child));
            }
            return "AndValidator".equals(type) ? new ConjunctiveValidator(children, message)
                    : new DisjunctiveValidator(children, message);
        }
        if ("ClosureValidator".equals(type)) {
            ClosureValidator validator = new ClosureValidator(message);
            closures.put(validator, (ClosureHolder) field(record, "closure"));
            return validator;
        }
        throw new ErrorException("UnsupportedFormItem", "Validator type " + record.getType() + " is not supported");
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Serializable> bound(Object value) {
        return (Comparable<Serializable>) RuntimeToJavaConverter.convertToJava(value);
    }

    /**
     * @return the name of the human library's form item type the record's type is or extends (an extension type of a
     *         form item extends it)
     */
    private static String formItemType(RecordType type) {
        RecordType current = type;
        while (current.getRecordSupertype() != null && !"human".equals(current.getModuleName())) {
            current = current.getRecordSupertype();
        }
        return current.getName();
    }

    /**
     * @return the value of the record's field; null when its type has no such field
     */
    private static Object field(RecordHolder record, String name) {
        return record.getType().getProperty(name) == null ? null : record.getProperty(name);
    }

    private static Integer number(RecordHolder record, String name) {
        Object value = field(record, name);
        return value == null ? null : ((Number) value).intValue();
    }
}
