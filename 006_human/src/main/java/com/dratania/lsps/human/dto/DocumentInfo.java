/*
 * Holds only the type, id and title of a document as a small read-only summary, and JAXB binds it
 * field by field. The protected no-argument constructor exists for JAXB and leaves every field
 * null.
 */
package com.dratania.lsps.human.dto;

import com.dratania.lsps.human.DocumentType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Lightweight swing dialog for communication with UI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private DocumentType type;

    private String id;

    private String title;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected DocumentInfo() {
    }

    /**
     * All three values are stored as given, with no null checks.
     */
    public DocumentInfo(final DocumentType type, final String id, final String title) {
        super();
        this.type = type;
        this.id = id;
        this.title = title;
    }

    public DocumentType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
