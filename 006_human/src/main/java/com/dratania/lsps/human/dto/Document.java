package com.dratania.lsps.human.dto;

import com.dratania.lsps.engine.dto.Handle;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Represents a generated swing dialog displayed as a document in user interface.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Document implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private String title;

    /** Document's content, pretty much ready to be sent back to user */
    private Object formItem;

    /**
     * If this document was created from the model (contains DEFINE_INPUT section),
     * this field keeps track of the context, against which is this document resolved.
     * It is the same context that modifies the model after the document is closed.
     */
    private long contextId;

    /**
     * Set from the formHandle constructor argument; the names differ but it is the same value.
     */
    private Handle formValueHandle;

    /* could be null */
    private byte[] contextState;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected Document() {
    }

    /**
     * Nothing is checked or copied; the contextState array is stored by reference, so callers must
     * not reuse it after handing it over.
     */
    public Document(final String id, final String name, final String title, final Object formItem,
                    final long contextId, final Handle formHandle, final byte[] contextState) {
        super();
        this.id = id;
        this.name = name;
        this.title = title;
        this.formItem = formItem;
        this.contextId = contextId;
        this.formValueHandle = formHandle;
        this.contextState = contextState;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public Object getFormItem() {
        return formItem;
    }

    /**
     * formItem and contextState are the only mutable fields; the rest are fixed at construction,
     * apart from JAXB field access.
     */
    public void setFormItem(Object formItem) {
        this.formItem = formItem;
    }

    public long getContextId() {
        return contextId;
    }

    public Handle getFormValueHandle() {
        return formValueHandle;
    }

    /**
     * Returns the stored array itself, not a copy, and may be null.
     */
    public byte[] getContextState() {
        return contextState;
    }

    public void setContextState(byte[] contextState) {
        this.contextState = contextState;

    }
}
