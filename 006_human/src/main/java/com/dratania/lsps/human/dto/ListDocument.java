/*
 * Adds a second form item to Document for the query part of a list dialog. Unlike the inherited
 * fields id, name and title, this one can be replaced later through its setter.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.engine.dto.Handle;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Represents a list dialog displayed to user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ListDocument extends Document {

    /**
     * A fixed explicit serial version. Changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3779818312839462034L;

    private Object queryFormItem;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected ListDocument() {
    }

    public ListDocument(final String id, final String name, final String title, final Serializable formItem,
            final Serializable queryFormItem, final long contextId, final Handle formHandle, final byte[] contextState) {
        // formItem is stored by Document, while queryFormItem is kept in this class.
        super(id, name, title, formItem, contextId, formHandle, contextState);
        this.queryFormItem = queryFormItem;
    }

    public Object getQueryFormItem() {
        return queryFormItem;
    }

    public void setQueryFormItem(final Object queryFormItem) {
        this.queryFormItem = queryFormItem;
    }

}
