/*
 * Extends Document with one flag that says whether deletion is offered. Every other argument goes
 * unchanged to the Document constructor.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.engine.dto.Handle;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Represents a detail dialog displayed to user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DetailDocument extends Document {

    private static final long serialVersionUID = 1L;

    private boolean allowDelete;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected DetailDocument() {
    }

    public DetailDocument(final String id, final String name, final String title, final boolean allowDelete,
                          final Serializable formItem, final long contextId, final Handle formHandle,
                          final byte[] contextState) {
        super(id, name, title, formItem, contextId, formHandle, contextState);
        this.allowDelete = allowDelete;
    }

    /**
     * Returns the allowDelete field. It is false for an instance made by the no-argument
     * constructor until JAXB binds the field, because a boolean field defaults to false.
     */
    public boolean isDeleteAllowed() {
        return allowDelete;
    }
}
