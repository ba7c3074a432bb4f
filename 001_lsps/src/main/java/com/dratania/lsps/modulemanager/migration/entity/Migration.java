/*
 * JPA entity for one migration run from an old model to a new one. It holds the ids of the
 * preprocessing, transform and postprocessing models, identity data for both models, start and
 * finish times, and counts of successful and failed instances. The identity columns are not
 * updatable, so they stay fixed once inserted, and afterwards only the times and counts change,
 * through setters. Dates are copied on the way in and on the way out, so no caller holds the
 * entity's internal Date. Each ModelUpdate row refers to one Migration.
 */
package com.dratania.lsps.modulemanager.migration.entity;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.VersionedAbstractEntity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.NamedQuery;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@NamedQuery(name = Migration.FIND_ALL, query = "select m from Migration m order by startedDate")
public class Migration extends VersionedAbstractEntity {

    /**
     * Name of the named query declared above; it returns all migrations sorted by startedDate
     * ascending.
     */
    public static final String FIND_ALL = "Migration.findAll";

    @Column(updatable = false, nullable = false)
    private long preprocessingModelId;
    @Column(updatable = false, nullable = false)
    private long transformModelId;
    @Column(updatable = false, nullable = false)
    private long postprocessingModelId;
    @Column(updatable = false, nullable = false)
    private long oldModelId;
    @Column(updatable = false)
    private String oldModelName;
    @Column(updatable = false)
    private String oldModelVersion;
    /**
     * The hashes are required and checked for null in the constructor, unlike the names and
     * versions, which may be null.
     */
    @Column(updatable = false, nullable = false)
    private String oldModelHash;
    @Column(updatable = false, nullable = false)
    private long newModelId;
    @Column(updatable = false)
    private String newModelName;
    @Column(updatable = false)
    private String newModelVersion;
    @Column(updatable = false, nullable = false)
    private String newModelHash;
    /**
     * Both timestamps are updatable, so the end time of a run can be changed after insert.
     */
    @Column(nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date startedDate;
    @Column(nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date finishedDate;

    /**
     * Both counts start at zero; the setters replace them with whole values rather than adding to
     * them.
     */
    @Column(nullable = false)
    private long successfulCount;

    @Column(nullable = false)
    private long failedCount;

    public Migration(final long preprocessingModelId, final long transformModelId, final long postprocessingModelId, final long oldModelId, final String oldModelName, final String oldModelVersion,
            final String oldModelHash, final long newModelId, final String newModelName, final String newModelVersion, final String newModelHash, final Date startedDate) {
        super();
        successfulCount = 0;
        failedCount = 0;

        this.preprocessingModelId = preprocessingModelId;
        this.transformModelId = transformModelId;
        this.postprocessingModelId = postprocessingModelId;
        this.oldModelId = oldModelId;
        this.oldModelName = oldModelName;
        this.oldModelVersion = oldModelVersion;
        this.oldModelHash = Assert.checkNotNull(oldModelHash, "oldModelHash");
        this.newModelId = newModelId;
        this.newModelName = newModelName;
        this.newModelVersion = newModelVersion;
        this.newModelHash = Assert.checkNotNull(newModelHash, "newModelHash");
        // startedDate must not be null, because getTime is called on it. Its millisecond value is
        // copied into a fresh Date, so later changes to the caller's object do not reach the
        // entity.
        long startedTime = Assert.checkNotNull(startedDate.getTime());
        this.startedDate = new Date(startedTime);
        // finishedDate starts equal to startedDate because its column is non-null; setFinishedDate
        // replaces it later. Sharing one Date instance here is harmless, since every accessor
        // copies.
        this.finishedDate = this.startedDate;
    }

    protected Migration() {
        // default constructor required by JPA.
    }

    public long getTransformModelId() {
        return transformModelId;
    }

    public long getPreprocessingModelId() {
        return preprocessingModelId;
    }

    public long getPostprocessingModelId() {
        return postprocessingModelId;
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

    /**
     * Returns a copy, so changing it does not alter the stored start time.
     */
    public Date getStartedDate() {
        return new Date(startedDate.getTime());
    }

    /**
     * A null argument throws NullPointerException, since getTime is called on it; the value is
     * copied.
     */
    public void setStartedDate(final Date startedDate) {
        this.startedDate = new Date(startedDate.getTime());
    }

    public Date getFinishedDate() {
        return new Date(finishedDate.getTime());
    }

    public void setFinishedDate(final Date finishedDate) {
        this.finishedDate = new Date(finishedDate.getTime());
    }

    public long getSuccessfulCount() {
        return successfulCount;
    }

    public void setSuccessfulCount(final long successfulCount) {
        this.successfulCount = successfulCount;
    }

    public long getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(final long failedCount) {
        this.failedCount = failedCount;
    }

}
