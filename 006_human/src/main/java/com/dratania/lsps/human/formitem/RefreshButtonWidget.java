/*
 * Button widget that refreshes the form. It carries an id for identification, uses the OBJECT
 * simple type and has no help text.
 */
package com.dratania.lsps.human.formitem;

import com.dratania.lsps.lang.type.SimpleType;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Form item widget representing button that refreshes the form.
 */
public class RefreshButtonWidget extends FormWidget implements FormWidget.IdentifiableFormItem {

    private static final long serialVersionUID = 1L;

    private String id;

    public RefreshButtonWidget(
        String id,
        String label,
        boolean readOnly,
        Set<String> refreshItems,
        Map<String, ? extends Serializable> hints) {
        // Unlike the link widgets, read-only comes from the caller here.
        super(SimpleType.OBJECT, label, null, readOnly, refreshItems, hints);
        this.id = id;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
