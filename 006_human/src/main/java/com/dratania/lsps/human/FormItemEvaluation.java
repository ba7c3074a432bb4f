/*
 * Turns the record a form's expression gives into a tree of FormItems and, while doing so, records
 * for each input widget with an id its widget, its result reference, the Java value handed to
 * callers and the runtime value. The constructor does the whole conversion; afterwards apply
 * writes sent values through the result references and validate marks the widgets' validators,
 * running closure validators through evaluateClosures first. Closures of the form get the runtime
 * values of the widgets converted before them, so the order of items in the form decides what each
 * closure sees. Nested forms, such as collection entry editors and calendar details, are built by
 * separate instances whose own values are dropped.
 */
package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.human.dto.DocumentInfo;
import com.dratania.lsps.human.dto.DocumentParameters;
import com.dratania.lsps.human.dto.FormItemAndValue;
import com.dratania.lsps.human.formitem.AxisProperties;
import com.dratania.lsps.human.formitem.BarChartWidget;
import com.dratania.lsps.human.formitem.CalendarFormWidget;
import com.dratania.lsps.human.formitem.ClosureValidator;
import com.dratania.lsps.human.formitem.CollectionFormWidget;
import com.dratania.lsps.human.formitem.ConditionalFormItem;
import com.dratania.lsps.human.formitem.ConjunctiveValidator;
import com.dratania.lsps.human.formitem.CreateModelInstanceLinkWidget;
import com.dratania.lsps.human.formitem.DataSeries;
import com.dratania.lsps.human.formitem.DisjunctiveValidator;
import com.dratania.lsps.human.formitem.DocumentLinkWidget;
import com.dratania.lsps.human.formitem.FileFormWidget;
import com.dratania.lsps.human.formitem.FormItem;
import com.dratania.lsps.human.formitem.FormItemValidator;
import com.dratania.lsps.human.formitem.GridFormItem;
import com.dratania.lsps.human.formitem.GroupFormItem;
import com.dratania.lsps.human.formitem.ImageFormWidget;
import com.dratania.lsps.human.formitem.InputFormWidget;
import com.dratania.lsps.human.formitem.LineChartWidget;
import com.dratania.lsps.human.formitem.LinkWidget;
import com.dratania.lsps.human.formitem.NegationValidator;
import com.dratania.lsps.human.formitem.NotEmptyValidator;
import com.dratania.lsps.human.formitem.PieChartWidget;
import com.dratania.lsps.human.formitem.RangeValidator;
import com.dratania.lsps.human.formitem.RecordFormWidget;
import com.dratania.lsps.human.formitem.RefreshButtonWidget;
import com.dratania.lsps.human.formitem.RegexpValidator;
import com.dratania.lsps.human.formitem.SecuredFormItem;
import com.dratania.lsps.human.formitem.SelectFormWidget;
import com.dratania.lsps.human.formitem.SelectPersonFormWidget;
import com.dratania.lsps.human.formitem.SendSignalLinkWidget;
import com.dratania.lsps.human.formitem.SubmitButtonWidget;
import com.dratania.lsps.human.formitem.TabbedFormItem;
import com.dratania.lsps.human.formitem.TextAreaWidget;
import com.dratania.lsps.human.formitem.TextFormWidget;
import com.dratania.lsps.human.formitem.TodoFormWidget;
import com.dratania.lsps.human.formitem.WrappedValue;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.exec.ValueHolder;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.orgstructure.context.OrgTypeFactory;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.Person;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A form of the form-item UI as its expression gives it: a record of a form item type of the human library
 * (human::GroupFormItem, human::TextFormItem, ..., with the fields the form editor's items compile to), turned into the
 * {@link FormItem}s handed to callers, with the values of its input widgets by their ids. The values are written
 * through the widgets' result references and checked with the widgets' validators. A conditional item holds the section
 * its condition gives, a secured item the content for the caller: the other one is left out with its widgets. A
 * select's value is its option (a {@link WrappedValue}) or the list of its options selected, a collection's value its
 * entries; a record is wrapped by its handle. A record item's values are those of its items; a calendar's events are
 * shown, not written back.
 */
class FormItemEvaluation {

    /**
     * Shared by every closure run and every read or write of a result reference in this class.
     */
    private static final InterpreterStackTrace STACK_TRACE = InterpreterStackTrace.create("form", "form", "FormItem", null);

    /**
     * The value type given to each chart widget: a list of decimals.
     */
    private static final Type CHART = new ListType(SimpleType.DECIMAL);

    /**
     * Used to create records, maps, lists and sets and to turn record values into handles and
     * back.
     */
    private final ExecutionContext context;
    private final RuntimeToJavaConverter converter;
    private final OrgTypeFactory orgTypeFactory;
    private final Person person;
    /**
     * Null when the form record is null.
     */
    private final FormItem formItem;
    /**
     * Insertion order is kept so that validate visits the widgets in the order the form was
     * converted; a repeated id replaces the earlier widget.
     */
    private final Map<String, InputFormWidget> widgets = new LinkedHashMap<String, InputFormWidget>();
    /**
     * Holds only the widgets that have a result reference; apply writes only to ids found here.
     */
    private final Map<String, ReferenceHolder> results = new HashMap<String, ReferenceHolder>();
    /**
     * The closures of closure validators, which evaluateClosures runs before each validation.
     */
    private final Map<FormItemValidator, ClosureHolder> closures = new HashMap<FormItemValidator, ClosureHolder>();
    /**
     * Java values for callers by widget id, including link, document and calendar values that have
     * no widget entry.
     */
    private final HashMap<String, Serializable> values = new HashMap<String, Serializable>();
    /**
     * Runtime values by widget id in conversion order; itemMap builds the map passed to the form's
     * closures from these.
     */
    private final Map<String, Object> items = new LinkedHashMap<String, Object>();

    /**
     * @param form the record of a form item type, as the form's expression gives it
     * @param context the context the form is evaluated in: the handles of record values, the item map of the form
     *            editor's closures
     * @param person the caller, whom a secured item shows its item when the caller is among its performers
     */
    FormItemEvaluation(Object form, ExecutionContext context, RuntimeToJavaConverter converter,
            OrgTypeFactory orgTypeFactory, Person person) throws ErrorException {
        // The fields must be set before convert runs, because conversion reads the context,
        // converter, factory and person.
        this.context = context;
        this.converter = converter;
        this.orgTypeFactory = orgTypeFactory;
        this.person = person;
        // A form value that is not a RecordHolder fails this cast with a ClassCastException.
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
        // The map itself is returned, so entries put into it by the caller also show in what
        // toFormItemAndValue returns.
        return values;
    }

    /**
     * @param formItemAndValue a {@link FormItemAndValue} as the caller sends it back
     * @return its values by the ids of the input widgets; none when it holds no such values
     */
    @SuppressWarnings("unchecked")
    static Map<String, Serializable> values(Object formItemAndValue) {
        // Gives the empty map for null, for any other object, or for a FormItemAndValue whose
        // value is not a Map; the cast does not check the types of the keys and values.
        return formItemAndValue instanceof FormItemAndValue && ((FormItemAndValue) formItemAndValue).getValue() instanceof Map
                ? (Map<String, Serializable>) ((FormItemAndValue) formItemAndValue).getValue()
                : Collections.<String, Serializable>emptyMap();
    }

    /**
     * Writes the values of the input widgets through their result references; the values of other ids are ignored. A
     * selection must be among the options of its select.
     */
    void apply(Map<String, Serializable> newValues) throws ErrorException {
        for (Map.Entry<String, Serializable> value : newValues.entrySet()) {
            // The result is null for ids with no result reference and for ids not in the form, and
            // such entries are skipped; when it is set, the widget is set too, because both are
            // put under the same id during conversion.
            ReferenceHolder result = results.get(value.getKey());
            InputFormWidget widget = widgets.get(value.getKey());
            if (result != null && !widget.isReadOnly()) {
                // A value a select does not accept stops the whole apply with an error; entries
                // handled before it have already been written.
                if (widget instanceof SelectFormWidget && !((SelectFormWidget) widget).isValueCorrect(value.getValue())) {
                    throw new ErrorException("InvalidValue", "Value " + value.getValue() + " is not an option of " + value.getKey());
                }
                // The sent Java value is turned back into a runtime value of the type the
                // reference points to before the write.
                result.setValue(toRuntime(result.getType().getReferencedType(), value.getValue()), STACK_TRACE);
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
        // Every registered widget is visited, not only those whose ids were sent, so each
        // validator gets a fresh mark.
        for (Map.Entry<String, InputFormWidget> widget : widgets.entrySet()) {
            FormItemValidator validator = widget.getValue().getValidator();
            if (validator != null && !widget.getValue().isReadOnly()) {
                // A sent key wins even when its value is null; a key that was not sent falls back
                // to the value read during conversion.
                Serializable value = newValues.containsKey(widget.getKey()) ? newValues.get(widget.getKey())
                        : values.get(widget.getKey());
                // Closure validators anywhere in the validator tree are marked from their closures
                // before the top validator's own check runs.
                evaluateClosures(validator, widget.getValue().getType(), value);
                validator.setFailed(!validator.validate(widget.getValue(), value));
                // The loop goes on after a failure, so every validator is marked; the result is
                // false as soon as any one fails.
                valid &= !validator.isFailed();
            }
        }
        return valid;
    }

    private void evaluateClosures(FormItemValidator validator, Type type, Serializable value) throws ErrorException {
        ClosureHolder closure = closures.get(validator);
        if (closure != null) {
            Object runtimeValue = toRuntime(type, value);
            // The value is converted even for a closure with no argument; such a closure is run
            // alone, others get the runtime value.
            Object valid = closure.getType().getArgumentCount() == 0 ? closure.execute(STACK_TRACE)
                    : closure.execute(STACK_TRACE, runtimeValue);
            // Anything but Boolean.TRUE, including null, marks the validator failed.
            validator.setFailed(!Boolean.TRUE.equals(valid));
        } else if (validator instanceof ConjunctiveValidator || validator instanceof DisjunctiveValidator) {
            // Conjunctions and disjunctions pass the same value down to each child; a child that
            // is neither a closure validator nor a composite is left as it is.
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
        // A missing child, branch or cell item converts to null.
        if (record == null) {
            return null;
        }
        // Fields the record's type lacks read as null, so items without an id, label or help text
        // are accepted.
        String id = (String) field(record, "id");
        String label = (String) field(record, "label");
        String helpText = (String) field(record, "helpText");
        // Only an exact Boolean.TRUE makes the item read-only; null or a missing field gives
        // false.
        boolean readOnly = Boolean.TRUE.equals(field(record, "readOnly"));
        Set<String> refreshItems = new HashSet<String>();
        if (field(record, "refreshItems") != null) {
            for (Object item : (Iterable<?>) field(record, "refreshItems")) {
                refreshItems.add((String) item);
            }
        }
        HashMap<String, Serializable> hints = new HashMap<String, Serializable>();
        // The hints closure may read the values of items converted before this one; its result
        // must be a map with String keys.
        Object presentationHints = execute((ClosureHolder) field(record, "presentationHints"));
        if (presentationHints != null) {
            for (Map.Entry<?, ?> hint : ((Map<?, ?>) presentationHints).entrySet()) {
                hints.put((String) hint.getKey(), (Serializable) hint.getValue());
            }
        }
        // Resolves extension types to the human library type they extend, so all later branches
        // compare plain library names.
        String type = formItemType(record.getType());
        // A group shows its title field rather than a label; its children are converted in their
        // order.
        if ("GroupFormItem".equals(type)) {
            return new GroupFormItem((String) field(record, "title"), helpText, readOnly, convert((Iterable<?>) field(record, "items")),
                    refreshItems, hints);
        }
        if ("GridFormItem".equals(type)) {
            List<GridFormItem.Cell> cells = new ArrayList<GridFormItem.Cell>();
            for (Object cell : (Iterable<?>) field(record, "cells")) {
                RecordHolder c = (RecordHolder) cell;
                // Each cell's coordinates and spans are read as integers; a missing field gives
                // null.
                cells.add(new GridFormItem.Cell(convert((RecordHolder) field(c, "item")), number(c, "x"), number(c, "y"),
                        number(c, "spanX"), number(c, "spanY")));
            }
            return new GridFormItem(label, helpText, readOnly, cells, refreshItems, hints);
        }
        if ("TabbedFormItem".equals(type)) {
            Map<String, FormItem> tabs = new LinkedHashMap<String, FormItem>();
            // Tabs keep the order in which the runtime map yields them.
            for (Map.Entry<?, ?> tab : ((Map<?, ?>) field(record, "tabs")).entrySet()) {
                tabs.put((String) tab.getKey(), convert((RecordHolder) tab.getValue()));
            }
            return new TabbedFormItem(id, tabs, readOnly, refreshItems, hints);
        }
        if ("ConditionalFormItem".equals(type)) {
            // Only the branch the condition chooses is converted, so the widgets of the other
            // branch are never registered, written or validated. A condition that gives null or
            // false selects the else branch.
            boolean holds = Boolean.TRUE.equals(execute((ClosureHolder) field(record, "if")));
            return new ConditionalFormItem(holds ? convert((RecordHolder) field(record, "then")) : null,
                    holds ? null : convert((RecordHolder) field(record, "else")), readOnly, refreshItems, hints);
        }
        if ("SecuredFormItem".equals(type)) {
            // With no caller, permits gives false and the alternative is shown.
            Collection<Performer> performers = performers(field(record, "performers"));
            boolean permitted = permits(performers, person);
            return new SecuredFormItem(performers, permitted ? convert((RecordHolder) field(record, "item")) : null,
                    permitted ? null : convert((RecordHolder) field(record, "alternative")), readOnly, refreshItems, hints);
        }
        if ("LabelFormItem".equals(type)) {
            // Labels take no id and are not registered, so they have no value.
            return new TextFormWidget(SimpleType.STRING, (String) field(record, "text"), helpText, null, refreshItems, hints);
        }
        if ("SubmitButtonFormItem".equals(type)) {
            return new SubmitButtonWidget(label, (String) field(record, "confirmationMessage"), readOnly,
                    Boolean.TRUE.equals(field(record, "skipProcessing")), null, refreshItems, hints);
        }
        if ("RefreshButtonFormItem".equals(type)) {
            return new RefreshButtonWidget(id, label, readOnly, refreshItems, hints);
        }
        if ("TodoFormItem".equals(type)) {
            return new TodoFormWidget(SimpleType.OBJECT, label, helpText, refreshItems, hints);
        }
        if ("BarChartFormItem".equals(type)) {
            // Missing categories give an empty map; the series carry only their keys.
            return new BarChartWidget(CHART, label, helpText, Boolean.TRUE.equals(field(record, "rotateDataSeries")),
                    Boolean.TRUE.equals(field(record, "horizontal")), Boolean.TRUE.equals(field(record, "stacked")),
                    series(record), java(field(record, "categories"), new LinkedHashMap<Object, String>()),
                    axis(record, "axis"), refreshItems, hints);
        }
        if ("LineChartFormItem".equals(type)) {
            return new LineChartWidget(CHART, label, helpText, Boolean.TRUE.equals(field(record, "rotateDataSeries")),
                    Boolean.TRUE.equals(field(record, "stacked")), series(record), axis(record, "xAxis"), axis(record, "yAxis"),
                    refreshItems, hints);
        }
        if ("PieChartFormItem".equals(type)) {
            Map<Object, PieChartWidget.PieSlice> slices = new LinkedHashMap<Object, PieChartWidget.PieSlice>();
            for (Map.Entry<?, ?> slice : ((Map<?, ?>) field(record, "slices")).entrySet()) {
                String color = (String) field((RecordHolder) slice.getValue(), "color");
                // A color string is parsed with Color.decode, so "#FF0000" gives pure red; a
                // missing color stays null.
                slices.put(RuntimeToJavaConverter.convertToJava(slice.getKey()), new PieChartWidget.PieSlice(
                        (String) field((RecordHolder) slice.getValue(), "label"), color == null ? null : Color.decode(color)));
            }
            return new PieChartWidget(CHART, label, helpText, slices, refreshItems, hints);
        }
        if ("LinkFormItem".equals(type)) {
            if (id != null) {
                // The link's value is the initial value closure's result with the label; it is put
                // into the values only, so apply and validate never touch it.
                values.put(id, new LinkWidget.LinkWidgetValue((String) execute((ClosureHolder) field(record, "initialValue")), label));
            }
            return new LinkWidget(SimpleType.STRING, label, refreshItems, hints);
        }
        if ("OpenDocumentFormItem".equals(type)) {
            DocumentInfo document = new DocumentInfo(null, (String) field((RecordHolder) field(record, "documentType"), "name"), null);
            if (id != null) {
                List<DocumentParameters.Parameter> parameters = new ArrayList<DocumentParameters.Parameter>();
                Map<Object, Object> given = java(execute((ClosureHolder) field(record, "parameters")), new HashMap<Object, Object>());
                for (Map.Entry<Object, Object> parameter : given.entrySet()) {
                    // Each parameter value becomes its String.valueOf text, so a null value
                    // becomes the text "null"; keys must be Strings.
                    parameters.add(new DocumentParameters.Parameter((String) parameter.getKey(), String.valueOf(parameter.getValue())));
                }
                values.put(id, new DocumentLinkWidget.DocumentAndHandle(document, null, parameters));
            }
            return new DocumentLinkWidget(SimpleType.OBJECT, label, document, refreshItems, hints);
        }
        if ("CreateModelInstanceFormItem".equals(type)) {
            return new CreateModelInstanceLinkWidget(label, id((RecordHolder) field(record, "model")),
                    java(field(record, "properties"), new HashMap<String, String>()), refreshItems, hints);
        }
        if ("SendSignalFormItem".equals(type)) {
            Set<Long> recipients = new LinkedHashSet<Long>();
            // Recipients are collected by their numeric ids; a LinkedHashSet drops repeated ids
            // and keeps the first order.
            for (Object recipient : (Iterable<?>) field(record, "recipients")) {
                recipients.add(id((RecordHolder) recipient));
            }
            return new SendSignalLinkWidget(label, recipients, refreshItems, hints);
        }
        ReferenceHolder result = (ReferenceHolder) field(record, "result");
        // Without a result reference, a checkbox holds a boolean and every other item a string.
        Type valueType = result == null ? ("CheckboxFormItem".equals(type) ? SimpleType.BOOLEAN : SimpleType.STRING)
                : result.getType().getReferencedType();
        FormItemValidator validator = validator((RecordHolder) field(record, "validator"));
        // The current value comes from the result reference when there is one, otherwise from the
        // initial value closure.
        Object value = result != null ? result.getValue(STACK_TRACE) : execute((ClosureHolder) field(record, "initialValue"));
        if ("CalendarFormItem".equals(type)) {
            ClosureHolder toEvent = (ClosureHolder) field(record, "toEvent");
            List<CalendarFormWidget.Event> events = new ArrayList<CalendarFormWidget.Event>();
            ClosureHolder eventValues = (ClosureHolder) field(record, "eventValues");
            // The event values closure is called with two nulls and the item map; no closure gives
            // no events.
            for (Object eventValue : eventValues == null ? Collections.emptyList()
                    : (Collection<?>) eventValues.execute(STACK_TRACE, null, null, itemMap())) {
                // Each value becomes an event record through toEvent; the original value is kept,
                // wrapped, as the event's value.
                RecordHolder event = (RecordHolder) toEvent.execute(STACK_TRACE, eventValue);
                events.add(new CalendarFormWidget.Event(Boolean.TRUE.equals(field(event, "readOnly")),
                        Boolean.TRUE.equals(field(event, "allDay")), (Date) field(event, "from"), (Date) field(event, "to"),
                        (String) field(event, "title"), (String) field(event, "description"), (String) field(event, "type"),
                        wrap(SimpleType.OBJECT, eventValue, null)));
            }
            if (id != null) {
                // The calendar's value goes into the values but not into the widgets or results,
                // so apply never writes it back.
                values.put(id, new CalendarFormWidget.CalendarValues(events, null, null, null, null, null, null, null, false, false));
            }
            ClosureHolder detail = (ClosureHolder) field(record, "detailForm");
            // The detail form is built from its closure called with null, in a separate
            // evaluation.
            return new CalendarFormWidget(valueType, id, label, helpText, readOnly, Boolean.TRUE.equals(field(record, "allowRemove")),
                    detail == null ? null : form(detail.execute(STACK_TRACE, (Object) null)), refreshItems, hints);
        }
        if ("RecordFormItem".equals(type)) {
            // With autoCreate and no current record, a new record of the reference's type is
            // created and written through the reference during conversion.
            if (value == null && Boolean.TRUE.equals(field(record, "autoCreate"))) {
                value = context.getNamespace().createRecord((RecordType) valueType);
                result.setValue(value, STACK_TRACE);
            }
            Map<Serializable, FormItem> children = new LinkedHashMap<Serializable, FormItem>();
            for (FormItem child : convert((Iterable<?>) field(record, "items"))) {
                // Children are keyed by their position: 0, 1, 2 and so on.
                children.put(children.size(), child);
            }
            // The record widget is returned without registration; its values are those its child
            // items registered under their own ids.
            return new RecordFormWidget(id, (RecordType) valueType, label, helpText, readOnly, true,
                    Boolean.TRUE.equals(field(record, "allowRemove")), validator, children, refreshItems, hints,
                    value == null ? null : context.getHandle((ValueHolder) value));
        }
        InputFormWidget widget;
        Serializable javaValue;
        if ("CollectionFormItem".equals(type)) {
            Type itemType = ((ContainerType) valueType).getItemType();
            ClosureHolder item = (ClosureHolder) field(record, "item");
            ClosureHolder edit = (ClosureHolder) field(record, "edit");
            List<CollectionFormWidget.CollectionEntry> entries = new ArrayList<CollectionFormWidget.CollectionEntry>();
            // Each entry is wrapped, records by their handle; with an edit closure each entry also
            // gets its own edit form built for that entry.
            for (Object entry : value == null ? Collections.emptyList() : (Collection<?>) value) {
                WrappedValue wrapped = wrap(itemType, entry, null);
                entries.add(new CollectionFormWidget.CollectionEntry(wrapped, null, edit == null ? null
                        : new FormItemAndValue(form(edit.execute(STACK_TRACE, entry)), wrapped), false, false));
            }
            widget = new CollectionFormWidget((ContainerType) valueType, id, label, helpText, readOnly,
                    Boolean.TRUE.equals(field(record, "allowAdd")), Boolean.TRUE.equals(field(record, "allowRemove")),
                    validator, item == null ? new TextFormWidget(itemType) : form(item.execute(STACK_TRACE, (Object) null)),
                    edit == null ? null : form(edit.execute(STACK_TRACE, (Object) null)), refreshItems, hints);
            javaValue = new CollectionFormWidget.CollectionValues(entries);
        } else if (type.endsWith("SelectFormItem") && !"SelectPersonFormItem".equals(type)) {
            SelectFormWidget.SelectionType selection = selection(valueType);
            // A single selection's options have the value type itself; lists and sets use their
            // item type.
            Type itemType = selection == SelectFormWidget.SelectionType.SINGLE ? valueType : ((ContainerType) valueType).getItemType();
            List<WrappedValue> options = new ArrayList<WrappedValue>();
            for (Object option : (Iterable<?>) execute((ClosureHolder) field(record, "possibleValues"))) {
                // Each option record gives a value and a label; the possible values closure must
                // give an iterable.
                options.add(wrap(itemType, field((RecordHolder) option, "value"), (String) field((RecordHolder) option, "label")));
            }
            // The widget kind follows the name's prefix: RadioSelectFormItem gives a radio select,
            // CheckboxSelectFormItem a checkbox select, and any other prefix a list select.
            hints.put(SelectFormWidget.WIDGET_TYPE, type.startsWith("Dropdown") ? SelectFormWidget.WIDGET_DROPDOWN_SELECT
                    : type.startsWith("Radio") ? SelectFormWidget.WIDGET_RADIO_SELECT
                    : type.startsWith("Checkbox") ? SelectFormWidget.WIDGET_CHECKBOX_SELECT : SelectFormWidget.WIDGET_LIST_SELECT);
            widget = new SelectFormWidget(id, valueType, label, helpText, readOnly, validator, new TextFormWidget(itemType),
                    options, selection, refreshItems, hints);
            if (selection == SelectFormWidget.SelectionType.SINGLE) {
                // The current value is matched to an option so that it carries the option's label;
                // a value that is no option is kept unlabelled.
                javaValue = value == null ? null : option(options, wrap(itemType, value, null));
            } else {
                ArrayList<WrappedValue> selected = new ArrayList<WrappedValue>();
                // Each selected item is matched in the same way; a null value gives an empty
                // selection.
                for (Object item : value == null ? Collections.emptyList() : (Collection<?>) value) {
                    selected.add(option(options, wrap(itemType, item, null)));
                }
                javaValue = selected;
            }
        } else {
            if ("TextAreaFormItem".equals(type)) {
                widget = new TextAreaWidget(id, valueType, label, helpText, readOnly, validator, number(record, "height"),
                        refreshItems, hints);
            } else if ("SelectPersonFormItem".equals(type)) {
                widget = new SelectPersonFormWidget(id, valueType, label, helpText, readOnly, validator,
                        performers(field(record, "performers")), selection(valueType), refreshItems, hints);
            } else if ("ImageFormItem".equals(type)) {
                widget = new ImageFormWidget(id, valueType, label, helpText, readOnly, validator, refreshItems, hints);
            } else if ("FileFormItem".equals(type)) {
                widget = new FileFormWidget(id, valueType, label, helpText, readOnly, validator, refreshItems, hints);
            } else if ("TextFormItem".equals(type) || "CheckboxFormItem".equals(type)) {
                widget = new InputFormWidget(id, valueType, label, helpText, readOnly, validator, refreshItems, hints);
            } else {
                // Any other library type name ends the conversion of the whole form with an error.
                throw new ErrorException("UnsupportedFormItem", "Form item type " + record.getType() + " is not supported");
            }
            // Plain inputs hand callers the Java form of their runtime value.
            javaValue = (Serializable) RuntimeToJavaConverter.convertToJava(true, valueType, null, value);
        }
        // Items without an id are shown but not registered, so they get no value, write or
        // validation; a repeated id replaces the earlier entries.
        if (id != null) {
            values.put(id, javaValue);
            items.put(id, value);
            widgets.put(id, widget);
            if (result != null) {
                results.put(id, result);
            }
        }
        return widget;
    }

    private List<FormItem> convert(Iterable<?> records) throws ErrorException {
        List<FormItem> children = new ArrayList<FormItem>();
        for (Object child : records) {
            // A null element converts to a null child.
            children.add(convert((RecordHolder) child));
        }
        return children;
    }

    /**
     * @return the form item of a form of its own (an entry of a collection), whose values are not those of this form
     */
    private FormItem form(Object record) throws ErrorException {
        // The nested instance starts with empty maps, so its closures see none of this form's
        // items and its values are not added to this form's values.
        return new FormItemEvaluation(record, context, converter, orgTypeFactory, person).getFormItem();
    }

    /**
     * Runs a closure of the form; one that takes an argument (as the form editor's closures do) is given the values of
     * the input widgets converted before it by their ids.
     */
    private Object execute(ClosureHolder closure) throws ErrorException {
        // A missing closure gives null, which callers treat as no value, no hints or a false
        // condition.
        if (closure == null) {
            return null;
        }
        // A closure with no argument runs alone; any other is given the item map as its one
        // argument.
        return closure.getType().getArgumentCount() == 0 ? closure.execute(STACK_TRACE) : closure.execute(STACK_TRACE, itemMap());
    }

    private Object itemMap() {
        // A snapshot at the time of the call: a closure run while an item is converted sees only
        // the ids registered before it, with their runtime values.
        return context.getNamespace().createMap(new ArrayList<Object>(items.keySet()), new ArrayList<Object>(items.values()));
    }

    private Collection<Performer> performers(Object performers) {
        // The performers field must hold a runtime set, which the factory resolves.
        return orgTypeFactory.resolvePerformers((SetHolder) performers);
    }

    /**
     * @return whether one of the performers has the person among its persons; false for no person
     */
    static boolean permits(Collection<Performer> performers, Person person) {
        // Gives false for an empty collection and for no person, whatever the performers are.
        for (Performer performer : performers) {
            if (person != null && performer.isPersonPermitted(person)) {
                return true;
            }
        }
        return false;
    }

    private static SelectFormWidget.SelectionType selection(Type type) {
        // ListType is tested first, so a list gives LIST; another collection type gives SET and
        // any other type SINGLE.
        return type instanceof ListType ? SelectFormWidget.SelectionType.LIST
                : type instanceof CollectionType ? SelectFormWidget.SelectionType.SET : SelectFormWidget.SelectionType.SINGLE;
    }

    /**
     * @return a record value by its handle, another value as itself
     */
    private WrappedValue wrap(Type type, Object value, String label) {
        // Records are wrapped by their handle, with the label passed twice; other values are
        // converted to their Java form.
        return value instanceof RecordHolder
                ? WrappedValue.existingHolderInstance(type, label, null, context.getHandle((RecordHolder) value), label)
                : WrappedValue.existingBasicInstance(type, label,
                        (Serializable) RuntimeToJavaConverter.convertToJava(true, type, null, value));
    }

    /**
     * @return the option equal to the value, which carries its label; the value when it is no option
     */
    private static WrappedValue option(List<WrappedValue> options, WrappedValue value) {
        // The match uses List.indexOf and so the options' equals.
        int index = options.indexOf(value);
        return index < 0 ? value : options.get(index);
    }

    /**
     * @return the runtime value of a value as the caller sends it: a wrapped value (of a select or a collection entry)
     *         is its record or its value, the entries of a collection's values are its items
     */
    private Object toRuntime(Type type, Object value) {
        Object given = value;
        // Collection values become the list of their entries, each the edited value when there is
        // one, otherwise the item value.
        if (given instanceof CollectionFormWidget.CollectionValues) {
            List<Object> entries = new ArrayList<Object>();
            for (CollectionFormWidget.CollectionEntry entry : ((CollectionFormWidget.CollectionValues) given).getEntries()) {
                entries.add(entry.getEditorValue() != null ? entry.getEditorValue() : entry.getItemValue());
            }
            given = entries;
        }
        // Items are converted one by one against the item type; a set type gives a runtime set,
        // any other collection type a runtime list.
        if (given instanceof Collection && type instanceof CollectionType) {
            List<Object> runtime = new ArrayList<Object>();
            for (Object item : (Collection<?>) given) {
                runtime.add(toRuntime(((CollectionType) type).getItemType(), item));
            }
            return type instanceof SetType ? context.getNamespace().createSet(runtime) : context.getNamespace().createList(runtime);
        }
        if (given instanceof WrappedValue) {
            WrappedValue wrapped = (WrappedValue) given;
            // A wrapped record is looked up in the context by its handle; any other wrapped value
            // is converted from its Java value.
            return wrapped.getOriginalValue() instanceof Handle ? context.getValueHolder((Handle) wrapped.getOriginalValue())
                    : GenericDocumentServiceBean.toRuntime(converter, type, wrapped.getValue());
        }
        return GenericDocumentServiceBean.toRuntime(converter, type, given);
    }

    private Map<Object, DataSeries> series(RecordHolder record) {
        Map<Object, DataSeries> series = new LinkedHashMap<Object, DataSeries>();
        // Each series key gets an empty DataSeries; the series values are not read here.
        for (Object key : ((Map<?, ?>) field(record, "series")).keySet()) {
            series.put(RuntimeToJavaConverter.convertToJava(key), new DataSeries());
        }
        return series;
    }

    private static AxisProperties<Decimal> axis(RecordHolder record, String name) {
        // Any non-null axis field gives default axis properties; the field's contents are not
        // read.
        return field(record, name) == null ? null : new AxisProperties<Decimal>();
    }

    /**
     * @return the Java map of a runtime map; the empty map for none
     */
    @SuppressWarnings("unchecked")
    private static <K, V> Map<K, V> java(Object map, Map<K, V> empty) {
        // A null map gives the map passed in; otherwise the conversion result is cast without
        // checking its key and value types.
        return map == null ? empty : (Map<K, V>) RuntimeToJavaConverter.convertToJava(true, null, null, map);
    }

    private FormItemValidator validator(RecordHolder record) throws ErrorException {
        if (record == null) {
            return null;
        }
        String message = (String) field(record, "errorMessage");
        // Validators are matched on the record type's own name, without the supertype walk used
        // for form items.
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
            // A missing child converts to a null child validator.
            return new NegationValidator(validator((RecordHolder) field(record, "child")), message);
        }
        if ("AndValidator".equals(type) || "OrValidator".equals(type)) {
            List<FormItemValidator> children = new ArrayList<FormItemValidator>();
            for (Object child : (Iterable<?>) field(record, "children")) {
                // Children keep their order and may be null when a child record is null.
                children.add(validator((RecordHolder) child));
            }
            return "AndValidator".equals(type) ? new ConjunctiveValidator(children, message)
                    : new DisjunctiveValidator(children, message);
        }
        if ("ClosureValidator".equals(type)) {
            // The validator is registered in closures so that evaluateClosures can run its closure
            // at validation.
            ClosureValidator validator = new ClosureValidator(message);
            closures.put(validator, (ClosureHolder) field(record, "closure"));
            return validator;
        }
        // Any other validator type stops the conversion of the form.
        throw new ErrorException("UnsupportedFormItem", "Validator type " + record.getType() + " is not supported");
    }

    @SuppressWarnings("unchecked")
    private static Comparable<Serializable> bound(Object value) {
        // A missing bound converts to null.
        return (Comparable<Serializable>) RuntimeToJavaConverter.convertToJava(value);
    }

    /**
     * @return the name of the human library's form item type the record's type is or extends (an extension type of a
     *         form item extends it)
     */
    private static String formItemType(RecordType type) {
        RecordType current = type;
        // Walks up until a type of the human module or a type with no supertype; for a type in
        // another module that extends TextFormItem, the walk gives TextFormItem.
        while (current.getRecordSupertype() != null && !"human".equals(current.getModuleName())) {
            current = current.getRecordSupertype();
        }
        return current.getName();
    }

    /**
     * @return the value of the record's field; null when its type has no such field
     */
    private static Object field(RecordHolder record, String name) {
        // Checking the type first means a field the type does not declare reads as null.
        return record.getType().getProperty(name) == null ? null : record.getProperty(name);
    }

    private static long id(RecordHolder record) {
        // Model and recipient records are identified by their numeric id field, read as a long.
        return ((Number) field(record, "id")).longValue();
    }

    private static Integer number(RecordHolder record, String name) {
        Object value = field(record, name);
        // A present field must be a Number; it is narrowed with intValue.
        return value == null ? null : ((Number) value).intValue();
    }
}
