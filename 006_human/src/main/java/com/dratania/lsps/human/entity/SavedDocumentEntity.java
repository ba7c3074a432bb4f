package com.dratania.lsps.human.entity;

import com.dratania.lsps.common.AbstractEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * A document saved by a person to be finished later: its content is the serialized
 * {@link com.dratania.lsps.human.DocumentEvaluationContent}, that is the state of the document's
 * model instance and the state of its screen.
 */
@Entity
@Table(name = "LSPS_SAVED_DOCUMENTS")
public class SavedDocumentEntity extends AbstractEntity {

    /** Name of the document type the document is of. */
    @Column(name = "DOCUMENT_ID", nullable = false)
    private String documentId;

    @Column(name = "TITLE")
    private String title;

    @Column(name = "MODULE_ID", nullable = false)
    private long moduleId;

    @Column(name = "MODEL_INSTANCE_ID", nullable = false)
    private long modelInstanceId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "SAVE_DATE", nullable = false)
    private Date saveDate;

    /** Id of the person who saved the document. */
    @Column(name = "SAVED_BY")
    private String savedBy;

    /**
     * The whole serialized content is held in memory as one byte array.
     */
    @Lob
    @Column(name = "CONTENT")
    private byte[] content;

    /**
     * Used by JPA only; it leaves every field unset.
     */
    protected SavedDocumentEntity() {
    }

    /**
     * A new document has no title, saver, date or content. SAVE_DATE is not nullable, so save must
     * be called before the entity is persisted.
     */
    public SavedDocumentEntity(String documentId, long moduleId, long modelInstanceId) {
        this.documentId = documentId;
        this.moduleId = moduleId;
        this.modelInstanceId = modelInstanceId;
    }

    /**
     * Stores a new state of the document, saved now by the given person.
     */
    public void save(String title, String savedBy, byte[] content) {
        // Every call overwrites all three values, null included. The document id, module and model
        // instance stay as constructed.
        this.title = title;
        this.savedBy = savedBy;
        this.content = content;
        this.saveDate = new Date();
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getTitle() {
        return title;
    }

    public long getModuleId() {
        return moduleId;
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public String getSavedBy() {
        return savedBy;
    }

    public byte[] getContent() {
        return content;
    }
}
