/*
 * Extends the form item and value pair with an engine Handle to the part of the value that cannot
 * be serialized. All three fields are final and set once in the constructor.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.human.formitem.FormItem;

import java.io.Serializable;

public class FormItemHandleAndValue extends FormItemAndValue {

    private static final long serialVersionUID = 1L;

    /** Handle to non-serializable part of the form item value */
    private final Handle handle;

    public FormItemHandleAndValue(final FormItem formItem, final Serializable value, final Handle handle) {
        super(formItem, value);
        this.handle = handle;
    }

    public Handle getHandle() {
        return handle;
    }

}
