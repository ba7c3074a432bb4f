package com.dratania.lsps.human;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.human.formitem.ConjunctiveValidator;
import com.dratania.lsps.human.formitem.InputFormWidget;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.MockClosureHolder;
import com.dratania.lsps.lang.exec.MockListHolder;
import com.dratania.lsps.lang.exec.MockRecordHolder;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The rules by which the records of the human library's form item types become form items and their values are
 * validated.
 */
public class FormItemEvaluationTest {

    private static final RecordType FORM_ITEM = type("human", "FormItem", null, "readOnly");
    private static final RecordType TEXT = type("human", "TextFormItem", FORM_ITEM, "id", "validator");
    private static final RecordType VALIDATOR = type("human", "Validator", null, "errorMessage");

    @Test
    public void extendedTextFieldIsAnInputWidgetWhoseComposedValidatorsRunTheirClosures() throws Exception {
        RecordType amount = type("app", "Amount", TEXT);
        MockClosureHolder notX = new MockClosureHolder(new ClosureType(SimpleType.BOOLEAN, SimpleType.STRING)) {
            @Override
            public Object execute(InterpreterStackTrace stackTrace, Object... arguments) {
                return !"x".equals(arguments[0]);
            }
        };
        MockRecordHolder closure = record(type("human", "ClosureValidator", VALIDATOR, "closure"), "closure", notX);
        MockRecordHolder and = record(type("human", "AndValidator", VALIDATOR, "children"), "children",
                new MockListHolder(Arrays.asList(record(type("human", "NotEmptyValidator", VALIDATOR)), closure)));
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("id", "amount");
        fields.put("validator", and);
        FormItemEvaluation form = new FormItemEvaluation(new MockRecordHolder(amount, fields),
                new RuntimeToJavaConverter(null, null));

        InputFormWidget widget = (InputFormWidget) form.getFormItem();
        assertEquals("amount", widget.getId());
        assertFalse(form.validate(value("x")));
        assertTrue(((ConjunctiveValidator) widget.getValidator()).getChildren().get(1).isFailed());
        assertFalse(form.validate(value("")));
        assertTrue(form.validate(value("y")));
        assertFalse(widget.getValidator().isFailed());
    }

    @Test
    public void readOnlyWidgetIsNotValidated() throws Exception {
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("id", "amount");
        fields.put("readOnly", true);
        fields.put("validator", record(type("human", "NotEmptyValidator", VALIDATOR)));
        FormItemEvaluation form = new FormItemEvaluation(new MockRecordHolder(TEXT, fields), null);
        assertTrue(form.validate(value(null)));
    }

    @Test(expected = ErrorException.class)
    public void unsupportedFormItemIsRefused() throws Exception {
        new FormItemEvaluation(record(type("human", "PieChartFormItem", FORM_ITEM)), null);
    }

    private static Map<String, Serializable> value(String amount) {
        return Collections.<String, Serializable>singletonMap("amount", amount);
    }

    private static MockRecordHolder record(RecordType type, Object... field) {
        return field.length == 0 ? new MockRecordHolder(type) : new MockRecordHolder(type, (String) field[0], field[1]);
    }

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
