/*
 * Adds a second value, the one saved in a table for the current client, to a form item, its
 * original value and its handle, and keeps both values side by side.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.human.formitem.FormItem;

import java.io.Serializable;

public class FormItemAndSavedValue extends FormItemHandleAndValue {

    private static final long serialVersionUID = 1L;

    /** Value saved in table for the current client */
    private final Serializable savedValue;

    public FormItemAndSavedValue(final FormItem formItem, final Serializable originalValue,
            final Serializable savedValue, final Handle handle) {
        // originalValue becomes the inherited value. savedValue is kept separately and cannot
        // change after construction.
        super(formItem, originalValue, handle);
        this.savedValue = savedValue;
    }

    public Serializable getSavedValue() {
        return savedValue;
    }

}
