/*
 * Describes one stored document row: its numeric id, the id of the document it saves, its title,
 * the save time, who saved it and an optional content byte array. The constructor sets every value
 * and the getters only read them back, while JAXB fills the fields directly when unmarshalling.
 */
package com.dratania.lsps.human.dto;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Represents swing dialog document stored in the database.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SavedDocument implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    private String documentId;

    private String title;

    private Date saveDate;

    private String savedBy;

    /* could be null */
    private byte[] content;

    /* Used by JAXB */
    @SuppressWarnings("unused")
    protected SavedDocument() {
    }

    public SavedDocument(long id, String documentId, String title, Date saveDate, String savedBy, byte[] content) {
        super();
        this.id = id;
        this.documentId = documentId;
        this.title = title;
        this.saveDate = saveDate;
        this.savedBy = savedBy;
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this instance.
     */
    public Date getSaveDate() {
        return saveDate;
    }

    public String getSavedBy() {
        return savedBy;
    }

    /**
     * Returns the stored array itself, not a copy. It may be null.
     */
    public byte[] getContent() {
        return content;
    }

}
