/*
 * Tests FormItemEvaluation by building records of human library form item types from mock holders,
 * then checking the form items, initial values and write-back it produces. type() builds record
 * types, record() builds records, and reference() builds references as proxies over a one-element
 * array, so a test can read back what apply writes. form() supplies a mock execution context, a
 * converter, an OrgTypeFactory proxy that turns each performer name into a person with that id and
 * login, and the caller as a person. The first three tests construct FormItemEvaluation directly
 * and pass null for some collaborators.
 */
package com.dratania.lsps.human;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.tester.MockExecutionContext;
import com.dratania.lsps.human.formitem.BarChartWidget;
import com.dratania.lsps.human.formitem.CollectionFormWidget;
import com.dratania.lsps.human.formitem.ConditionalFormItem;
import com.dratania.lsps.human.formitem.ConjunctiveValidator;
import com.dratania.lsps.human.formitem.CreateModelInstanceLinkWidget;
import com.dratania.lsps.human.formitem.DocumentLinkWidget;
import com.dratania.lsps.human.formitem.FormItem;
import com.dratania.lsps.human.formitem.GroupFormItem;
import com.dratania.lsps.human.formitem.InputFormWidget;
import com.dratania.lsps.human.formitem.LinkWidget;
import com.dratania.lsps.human.formitem.PieChartWidget;
import com.dratania.lsps.human.formitem.RecordFormWidget;
import com.dratania.lsps.human.formitem.SecuredFormItem;
import com.dratania.lsps.human.formitem.SelectFormWidget;
import com.dratania.lsps.human.formitem.SelectPersonFormWidget;
import com.dratania.lsps.human.formitem.SendSignalLinkWidget;
import com.dratania.lsps.human.formitem.TabbedFormItem;
import com.dratania.lsps.human.formitem.WrappedValue;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.MockClosureHolder;
import com.dratania.lsps.lang.exec.MockListHolder;
import com.dratania.lsps.lang.exec.MockMapHolder;
import com.dratania.lsps.lang.exec.MockRecordHolder;
import com.dratania.lsps.lang.exec.MockSetHolder;
import com.dratania.lsps.lang.exec.ReferenceHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.orgstructure.context.OrgTypeFactory;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.Person;

import java.awt.Color;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The rules by which the records of the human library's form item types become form items and their values are
 * validated.
 */
public class FormItemEvaluationTest {

    /**
     * Common supertype of every form item record built here; its readOnly field is the one the
     * read-only test sets.
     */
    private static final RecordType FORM_ITEM = type("human", "FormItem", null, "readOnly");
    /**
     * Text field carrying a validator; app Amount below extends it and is still expected to become
     * an InputFormWidget.
     */
    private static final RecordType TEXT = type("human", "TextFormItem", FORM_ITEM, "id", "validator");
    private static final RecordType VALIDATOR = type("human", "Validator", null, "errorMessage");
    /**
     * Same module and name as TEXT, but with a result reference instead of a validator; text()
     * uses it for items whose value shows up in getValues.
     */
    private static final RecordType TEXT_RESULT = type("human", "TextFormItem", FORM_ITEM, "id", "result");

    @Test
    public void extendedTextFieldIsAnInputWidgetWhoseComposedValidatorsRunTheirClosures() throws Exception {
        // A record type from another module whose only link to the human library is its TEXT
        // supertype.
        RecordType amount = type("app", "Amount", TEXT);
        // Fails only for the exact string x, so a test can tell its failure apart from the
        // not-empty check.
        MockClosureHolder notX = new MockClosureHolder(new ClosureType(SimpleType.BOOLEAN, SimpleType.STRING)) {
            @Override
            public Object execute(InterpreterStackTrace stackTrace, Object... arguments) {
                return !"x".equals(arguments[0]);
            }
        };
        MockRecordHolder closure = record(type("human", "ClosureValidator", VALIDATOR, "closure"), "closure", notX);
        // Both children must hold: NotEmptyValidator first, then the closure validator, which is
        // child 1 of the composed validator.
        MockRecordHolder and = record(type("human", "AndValidator", VALIDATOR, "children"), "children",
                new MockListHolder(Arrays.asList(record(type("human", "NotEmptyValidator", VALIDATOR)), closure)));
        FormItemEvaluation form = new FormItemEvaluation(record(amount, "id", "amount", "validator", and), null,
                new RuntimeToJavaConverter(null, null), null, null);

        InputFormWidget widget = (InputFormWidget) form.getFormItem();
        assertEquals("amount", widget.getId());
        // Tracing the three values: x passes not-empty but fails the closure, which marks child 1
        // failed; the empty string fails not-empty; y passes both.
        assertFalse(form.validate(value("x")));
        assertTrue(((ConjunctiveValidator) widget.getValidator()).getChildren().get(1).isFailed());
        assertFalse(form.validate(value("")));
        assertTrue(form.validate(value("y")));
        // A passing run clears the failed state that the earlier failing runs left on the
        // validator.
        assertFalse(widget.getValidator().isFailed());
    }

    @Test
    public void readOnlyWidgetIsNotValidated() throws Exception {
        // NotEmptyValidator would reject the null value below, so the passing result shows that
        // validation is skipped for a read-only item.
        FormItemEvaluation form = new FormItemEvaluation(record(TEXT, "id", "amount", "readOnly", true, "validator",
                record(type("human", "NotEmptyValidator", VALIDATOR))), null, null, null, null);
        assertTrue(form.validate(value(null)));
    }

    @Test(expected = ErrorException.class)
    public void unsupportedFormItemIsRefused() throws Exception {
        // The test expects construction itself to throw ErrorException for this type, before any
        // value is read or applied.
        new FormItemEvaluation(record(type("human", "HiddenFormItem", FORM_ITEM)), null, null, null, null);
    }

    @Test
    public void selectsOfferTheirOptionsAndWriteBackOnlyAnOption() throws Exception {
        // Options pair a stored value with a shown label, S with Small and M with Medium; the
        // select tests map labels back to values through them.
        RecordType option = type("human", "PossibleValue", null, "value", "label");
        final MockListHolder options = new MockListHolder(Arrays.asList(record(option, "value", "S", "label", "Small"),
                record(option, "value", "M", "label", "Medium")));
        // Ignores its arguments and returns the same two options, so both selects offer the same
        // list.
        MockClosureHolder possibleValues = new MockClosureHolder(new ClosureType(SimpleType.OBJECT, SimpleType.OBJECT)) {
            @Override
            public Object execute(InterpreterStackTrace stackTrace, Object... arguments) {
                return options;
            }
        };
        RecordType select = type("human", "DropdownSelectFormItem", FORM_ITEM, "id", "result", "possibleValues");
        // One-element arrays act as reference cells: size starts at M, sizes at an empty list,
        // owner at null; apply writes back into them.
        Object[] size = { "M" };
        Object[] sizes = { new MockListHolder(Collections.emptyList()) };
        Object[] owner = { null };
        // The person select lists the performer guest, and the caller is guest too.
        FormItemEvaluation form = form(group(
                record(select, "id", "size", "result", reference(SimpleType.STRING, size), "possibleValues", possibleValues),
                record(type("human", "ListSelectFormItem", select), "id", "sizes",
                        "result", reference(new ListType(SimpleType.STRING), sizes), "possibleValues", possibleValues),
                record(type("human", "SelectPersonFormItem", FORM_ITEM, "id", "result", "performers"), "id", "owner",
                        "result", reference(SimpleType.OBJECT, owner), "performers", new MockSetHolder(Arrays.asList("guest")))),
                "guest");

        List<FormItem> children = ((GroupFormItem) form.getFormItem()).getChildren();
        SelectFormWidget single = (SelectFormWidget) children.get(0);
        assertEquals(SelectFormWidget.SelectionType.SINGLE, single.getSelectionType());
        assertEquals(SelectFormWidget.WIDGET_DROPDOWN_SELECT, single.getHints().get(SelectFormWidget.WIDGET_TYPE));
        // The initial value M is wrapped with the label of the option whose value matches, Medium.
        assertEquals("Medium", ((WrappedValue) form.getValues().get("size")).getLabel());
        SelectFormWidget list = (SelectFormWidget) children.get(1);
        assertEquals(SelectFormWidget.SelectionType.LIST, list.getSelectionType());
        // The OrgTypeFactory proxy in form() resolved the performer name guest into a person whose
        // id is guest.
        assertEquals("guest", ((SelectPersonFormWidget) children.get(2)).getPerformers().iterator().next().getPerson().getId());

        WrappedValue small = single.getPossibleValues().get(0);
        assertEquals("Small", small.getLabel());
        Map<String, Serializable> values = new HashMap<String, Serializable>();
        values.put("size", small);
        values.put("sizes", new ArrayList<WrappedValue>(list.getPossibleValues()));
        // apply stores the raw option values, not the wrapped ones: size becomes S, and sizes
        // becomes S then M in option order.
        form.apply(values);
        assertEquals("S", size[0]);
        assertEquals(Arrays.asList("S", "M"), new ArrayList<Object>((List<?>) sizes[0]));
        // XL matches no option, so apply must throw; size stays S, which shows a refused value is
        // not written.
        try {
            form.apply(Collections.<String, Serializable>singletonMap("size",
                    WrappedValue.newInstance(SimpleType.STRING, "XL", null)));
            fail();
        } catch (ErrorException e) {
            assertEquals("S", size[0]);
        }
    }

    @Test
    public void containersShowTheirChildrenAsTheirConditionsCallersAndValuesGive() throws Exception {
        // The condition gets a map of values by id; the test expects it to see M from the size
        // text item in the same group, so the then branch is taken.
        MockClosureHolder sizeIsM = new MockClosureHolder(new ClosureType(SimpleType.BOOLEAN, SimpleType.OBJECT)) {
            @Override
            public Object execute(InterpreterStackTrace stackTrace, Object... arguments) {
                return "M".equals(((Map<?, ?>) arguments[0]).get("size"));
            }
        };
        // Turns each collection entry into a label reading line plus the entry; it serves both as
        // the shown item and as the editor.
        MockClosureHolder line = new MockClosureHolder(new ClosureType(SimpleType.OBJECT, SimpleType.STRING)) {
            @Override
            public Object execute(InterpreterStackTrace stackTrace, Object... arguments) {
                return record(type("human", "LabelFormItem", FORM_ITEM, "text"), "text", "line " + arguments[0]);
            }
        };
        RecordType address = type("app", "Address", null, "street");
        // An empty Address record stands as the current value of the record item's reference.
        MockRecordHolder home = new MockRecordHolder(address);
        // The collection starts with entries x and y; apply later replaces this list.
        Object[] lines = { new MockListHolder(Arrays.asList("x", "y")) };
        // Insertion order is kept so the tab order can be asserted as Main, Lines, Address.
        Map<Object, Object> tabs = new LinkedHashMap<Object, Object>();
        // The secured item lists only guest, so for caller guest the secret item is shown and for
        // any other caller the public one.
        tabs.put("Main", group(text("size", "M"),
                record(type("human", "ConditionalFormItem", FORM_ITEM, "if", "then", "else"), "if", sizeIsM,
                        "then", text("shown", null), "else", text("hidden", null)),
                record(type("human", "SecuredFormItem", FORM_ITEM, "performers", "item", "alternative"),
                        "performers", new MockSetHolder(Arrays.asList("guest")), "item", text("secret", null),
                        "alternative", text("public", null))));
        tabs.put("Lines", record(type("human", "CollectionFormItem", FORM_ITEM, "id", "result", "item", "edit"),
                "id", "lines", "result", reference(new ListType(SimpleType.STRING), lines), "item", line, "edit", line));
        tabs.put("Address", record(type("human", "RecordFormItem", FORM_ITEM, "id", "result", "items"), "id", "address",
                "result", reference(address, new Object[] { home }), "items", new MockListHolder(Arrays.asList(text("street", null)))));
        MockRecordHolder tabbed = record(type("human", "TabbedFormItem", FORM_ITEM, "tabs"), "tabs", new MockMapHolder(tabs));

        FormItemEvaluation form = form(tabbed, "guest");
        Map<String, FormItem> shown = ((TabbedFormItem) form.getFormItem()).getTabs();
        assertEquals(Arrays.asList("Main", "Lines", "Address"), new ArrayList<String>(shown.keySet()));
        List<FormItem> main = ((GroupFormItem) shown.get("Main")).getChildren();
        // Only the chosen branch is built: the conditional's alternative section and the secured
        // item's alternative content are both null.
        assertEquals(null, ((ConditionalFormItem) main.get(1)).getAlternativeSection());
        assertEquals(null, ((SecuredFormItem) main.get(2)).getAlternativeContent());
        // Values exist only for items actually shown: shown and secret are present, while hidden
        // and public are absent.
        assertTrue(form.getValues().containsKey("shown") && form.getValues().containsKey("secret"));
        assertFalse(form.getValues().containsKey("hidden") || form.getValues().containsKey("public"));
        // With caller other, who is not the guest performer, the secured item falls back to its
        // alternative, public.
        assertTrue(form(tabbed, "other").getValues().containsKey("public"));

        // Each collection entry carries its item value and its editor item; entry 1 holds y and
        // the label line y.
        CollectionFormWidget.CollectionValues entries = (CollectionFormWidget.CollectionValues) form.getValues().get("lines");
        assertEquals("y", entries.getEntries().get(1).getItemValue().getValue());
        assertEquals("line y", entries.getEntries().get(1).getEditorItem().getLabel());
        RecordFormWidget record = (RecordFormWidget) shown.get("Address");
        assertEquals("street", ((InputFormWidget) record.getChildren().get(0)).getId());
        // Applying only the second entry writes back a list of just y, so the dropped entry x is
        // removed from the referenced list.
        form.apply(Collections.<String, Serializable>singletonMap("lines",
                new CollectionFormWidget.CollectionValues(entries.getEntries().subList(1, 2))));
        assertEquals(Arrays.asList("y"), new ArrayList<Object>((List<?>) lines[0]));
    }

    @Test
    public void chartsCarryTheirSeriesAndLinksTheirTargets() throws Exception {
        // The model id is a Decimal 7 here and is expected as the Long 7 on the link widget.
        MockRecordHolder model = record(type("core", "Model", null, "id"), "id", Decimal.valueOf(7));
        RecordType instance = type("core", "ModelInstance", null, "id");
        RecordType slice = type("human", "PieSlice", null, "label", "color");
        // Takes no arguments and returns the link target; it is the link's initialValue, and the
        // LinkWidgetValue's URL comes from it.
        MockClosureHolder url = new MockClosureHolder(new ClosureType(SimpleType.STRING)) {
            @Override
            public Object execute(InterpreterStackTrace stackTrace, Object... arguments) {
                return "http://example.org";
            }
        };
        // Six widgets in one group, with no caller, since null login gives a null person.
        FormItemEvaluation form = form(group(
                record(type("human", "BarChartFormItem", FORM_ITEM, "series", "categories", "horizontal"),
                        "series", new MockMapHolder(Arrays.asList("2019", "2020"), Arrays.asList(null, null)),
                        "categories", new MockMapHolder(Arrays.asList("q1"), Arrays.asList("Q1")), "horizontal", true),
                record(type("human", "PieChartFormItem", FORM_ITEM, "slices"), "slices", new MockMapHolder(
                        Arrays.asList("a"), Arrays.asList(record(slice, "label", "A", "color", "#ff0000")))),
                record(type("human", "CreateModelInstanceFormItem", FORM_ITEM, "model", "properties"), "model", model,
                        "properties", new MockMapHolder(Arrays.asList("k"), Arrays.asList("v"))),
                record(type("human", "SendSignalFormItem", FORM_ITEM, "recipients"), "recipients", new MockSetHolder(
                        Arrays.asList(record(instance, "id", Decimal.valueOf(1)), record(instance, "id", Decimal.valueOf(2))))),
                record(type("human", "OpenDocumentFormItem", FORM_ITEM, "documentType"), "documentType",
                        record(type("human", "DocumentType", null, "name"), "name", "m::orders")),
                record(type("human", "LinkFormItem", FORM_ITEM, "id", "label", "initialValue"), "id", "home",
                        "label", "Home", "initialValue", url)), null);

        List<FormItem> children = ((GroupFormItem) form.getFormItem()).getChildren();
        BarChartWidget bar = (BarChartWidget) children.get(0);
        assertEquals(Arrays.asList("2019", "2020"), new ArrayList<Object>(bar.getSeries().keySet()));
        assertEquals("Q1", bar.getCategories().get("q1"));
        assertTrue(bar.isHorizontalBars());
        // The slice colour string #ff0000 is expected to come out as Color.RED.
        assertEquals(Color.RED, ((PieChartWidget) children.get(1)).getSlices().get("a").getColor());
        assertEquals(Long.valueOf(7), ((CreateModelInstanceLinkWidget) children.get(2)).getModelId());
        assertEquals("v", ((CreateModelInstanceLinkWidget) children.get(2)).getProperties().get("k"));
        // Recipients are model instance records with Decimal ids 1 and 2; the widget holds them as
        // a set of Long ids.
        assertEquals(new HashSet<Long>(Arrays.asList(1L, 2L)), ((SendSignalLinkWidget) children.get(3)).getRecipients());
        // The document type's name m::orders becomes the id of the widget's document type.
        assertEquals("m::orders", ((DocumentLinkWidget) children.get(4)).getDocumentType().getId());
        LinkWidget.LinkWidgetValue link = (LinkWidget.LinkWidgetValue) form.getValues().get("home");
        assertEquals("http://example.org", link.getUrl());
        assertEquals("Home", link.getText());
    }

    /**
     * @param login the caller, the person that the performer guest is
     */
    private static FormItemEvaluation form(MockRecordHolder record, final String login) throws ErrorException {
        // Handles every method the same way: it treats the first argument as a collection of names
        // and returns a person performer for each, with id and login both equal to the name.
        OrgTypeFactory performers = proxy(OrgTypeFactory.class, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] arguments) {
                List<Performer> result = new ArrayList<Performer>();
                for (Object performer : (Collection<?>) arguments[0]) {
                    result.add(Performer.person(new Person((String) performer, (String) performer)));
                }
                return result;
            }
        });
        // A null login gives a null caller person, as the chart test uses.
        return new FormItemEvaluation(record, new MockExecutionContext(), new RuntimeToJavaConverter(null, null), performers,
                login == null ? null : new Person(login, login));
    }

    /**
     * Wraps the items, in order, in the items list of a GroupFormItem record.
     */
    private static MockRecordHolder group(MockRecordHolder... items) {
        return record(type("human", "GroupFormItem", FORM_ITEM, "items"), "items", new MockListHolder(Arrays.asList(items)));
    }

    /**
     * A text item whose result reference starts out holding value, which may be null.
     */
    private static MockRecordHolder text(String id, String value) {
        return record(TEXT_RESULT, "id", id, "result", reference(SimpleType.STRING, new Object[] { value }));
    }

    /**
     * @param cell holds the referenced value
     */
    private static ReferenceHolder reference(final Type type, final Object[] cell) {
        // setValue stores into the cell, getType reports a reference to type, getValue reads the
        // cell; every other method, and setValue itself, returns null.
        return proxy(ReferenceHolder.class, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] arguments) {
                if ("setValue".equals(method.getName())) {
                    cell[0] = arguments[0];
                }
                return "getType".equals(method.getName()) ? new ReferenceType(type)
                        : "getValue".equals(method.getName()) ? cell[0] : null;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
    }

    /**
     * singletonMap accepts a null value, which the read-only test relies on.
     */
    private static Map<String, Serializable> value(String amount) {
        return Collections.<String, Serializable>singletonMap("amount", amount);
    }

    /**
     * Takes alternating field names and values, so x, 1, y, 2 gives fields x=1 and y=2; a repeated
     * name keeps its last value.
     */
    private static MockRecordHolder record(RecordType type, Object... field) {
        Map<String, Object> fields = new HashMap<String, Object>();
        for (int i = 0; i < field.length; i += 2) {
            fields.put((String) field[i], field[i + 1]);
        }
        return new MockRecordHolder(type, fields);
    }

    /**
     * Every field gets type OBJECT; the other RecordType constructor arguments are left null or
     * false.
     */
    private static RecordType type(String module, String name, RecordType supertype, String... fields) {
        RecordType type = new RecordType(module, name, supertype, null, null, null, null, null, false, false, false,
                false, false, false);
        List<RecordField> list = new ArrayList<RecordField>();
        for (String field : fields) {
            list.add(new RecordField(field, (Type) SimpleType.OBJECT, null, null, null, false, false));
        }
        type.setFields(list);
        return type;
    }
}
