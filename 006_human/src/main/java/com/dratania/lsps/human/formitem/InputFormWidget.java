/*
 * Form widget that takes user input and carries an id, a validator and a required flag. The
 * required flag is fixed once, at construction, from the validator's class. Clone gives the copy
 * its own validator copy, so the two widgets keep separate validator state.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.Type;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class InputFormWidget extends FormWidget implements Serializable, FormWidget.IdentifiableFormItem {
    private static final long serialVersionUID = 1L;

    private final String id;
    private FormItemValidator validator;
    private final boolean required;

    public InputFormWidget(
        String id,
        Type type,
        String label,
        String helpText,
        boolean readOnly,
        FormItemValidator validator,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {

        super(type, label, helpText, readOnly, refreshItems, hints);
        this.id = id;
        this.validator = validator;
        // Subclasses of NotEmptyValidator, such as RangeValidator and RegexpValidator, also make
        // the widget required. A null validator or a NegationValidator does not.
        this.required = validator instanceof NotEmptyValidator;
    }

    @Override
    protected Object clone() {
        InputFormWidget clone = (InputFormWidget) super.clone();
        if (this.validator != null) {
            clone.validator = this.validator.clone();
        }
        return clone;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public boolean isRequired() {
        return this.required;
    }

    public FormItemValidator getValidator() {
        return this.validator;
    }
}
