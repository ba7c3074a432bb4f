/*
 * Read-only record of one model migration, set once by its sixteen-argument constructor or by JAXB
 * through its fields. It names the old and the new model each by id, name, version and hash, the
 * three modules used during the run by id only, the start and finish dates, and two counts.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A migration of model instances from an old to a new model, with the modules that pre-process,
 * transform and post-process them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Migration implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, unlike the model ids, so a Migration can be built with a null id.
     */
    private Long id;

    private long oldModelId;

    private String oldModelName;

    private String oldModelVersion;

    /**
     * The hashes are kept beside the ids, names and versions; nothing here checks that they agree.
     */
    private String oldModelHash;

    private long newModelId;

    private String newModelName;

    private String newModelVersion;

    private String newModelHash;

    /**
     * The three module ids are plain longs, so none of them can be null; 0 is what JAXB leaves
     * when a value is absent.
     */
    private long preprocessingModelId;

    private long transformModelId;

    private long postprocessingModelId;

    private Date startedDate;

    /**
     * Passed as given, so it may be null; the constructor does not check that it follows
     * startedDate.
     */
    private Date finishedDate;

    /**
     * The two counts are independent; their sum is not stored.
     */
    private long successfulCount;

    private long failedCount;

    /* Used by JAXB */
    protected Migration() {
    }

    /**
     * Takes every field in declaration order and stores each as given, without checks; the Date
     * arguments are kept as the same objects.
     */
    public Migration(final Long id, final long oldModelId, final String oldModelName, final String oldModelVersion,
            final String oldModelHash, final long newModelId, final String newModelName,
            final String newModelVersion, final String newModelHash, final long preprocessingModelId,
            final long transformModelId, final long postprocessingModelId, final Date startedDate,
            final Date finishedDate, final long successfulCount, final long failedCount) {
        this.id = id;
        this.oldModelId = oldModelId;
        this.oldModelName = oldModelName;
        this.oldModelVersion = oldModelVersion;
        this.oldModelHash = oldModelHash;
        this.newModelId = newModelId;
        this.newModelName = newModelName;
        this.newModelVersion = newModelVersion;
        this.newModelHash = newModelHash;
        this.preprocessingModelId = preprocessingModelId;
        this.transformModelId = transformModelId;
        this.postprocessingModelId = postprocessingModelId;
        this.startedDate = startedDate;
        this.finishedDate = finishedDate;
        this.successfulCount = successfulCount;
        this.failedCount = failedCount;
    }

    public Long getId() {
        return id;
    }

    public long getOldModelId() {
        return oldModelId;
    }

    public String getOldModelName() {
        return oldModelName;
    }

    public String getOldModelVersion() {
        return oldModelVersion;
    }

    public String getOldModelHash() {
        return oldModelHash;
    }

    public long getNewModelId() {
        return newModelId;
    }

    public String getNewModelName() {
        return newModelName;
    }

    public String getNewModelVersion() {
        return newModelVersion;
    }

    public String getNewModelHash() {
        return newModelHash;
    }

    public long getPreprocessingModelId() {
        return preprocessingModelId;
    }

    public long getTransformModelId() {
        return transformModelId;
    }

    public long getPostprocessingModelId() {
        return postprocessingModelId;
    }

    public Date getStartedDate() {
        return startedDate;
    }

    public Date getFinishedDate() {
        return finishedDate;
    }

    public long getSuccessfulCount() {
        return successfulCount;
    }

    public long getFailedCount() {
        return failedCount;
    }
}
