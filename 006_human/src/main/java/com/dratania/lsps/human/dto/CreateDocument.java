package com.dratania.lsps.human.dto;

import com.dratania.lsps.engine.dto.Handle;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Represents a create dialog displayed to user. Contains form item that should be used to display user input
 * controls for performer to enter initial model values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateDocument extends Document {

    private static final long serialVersionUID = 1L;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected CreateDocument() {
    }

    /**
     * Passes everything through to Document; the only difference is the type, which tells the UI
     * to show a create dialog for entering initial model values.
     */
    public CreateDocument(final String id, final String name, final String title, final Serializable formItem,
            final long contextId, final Handle formHandle, final byte[] contextState) {
        super(id, name, title, formItem, contextId, formHandle, contextState);
    }
}
