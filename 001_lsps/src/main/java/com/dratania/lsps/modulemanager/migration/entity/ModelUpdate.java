/*
 * JPA entity that tracks the migration of a single model instance within a Migration run. It
 * records when the update started and finished, the instance's state during the update, and a log
 * kept in a separate ModelUpdateLog row. A null finished date marks an update still in progress,
 * which is what the "current" named query selects on, and that column is indexed. New objects
 * start in the preprocessing state with an empty log, and log text is only ever appended.
 */
package com.dratania.lsps.modulemanager.migration.entity;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.VersionedAbstractEntity;
import com.dratania.lsps.common.hibernate.SimpleForeignKey;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
@NamedQueries({
    @NamedQuery(
        name = ModelUpdate.FIND_BY_MODEL_INSTANCE_ID,
        query = "select mim from ModelUpdate mim where modelInstanceId = :modelInstanceId order by started"
    ),
    @NamedQuery(
        name = ModelUpdate.FIND_BY_MIGRATION_ID,
        query = "select mim from ModelUpdate mim where migration.id = :migrationId"
    ),
    @NamedQuery(
        name = ModelUpdate.FIND_CURRENT_BY_MIGRATION_ID,
        query = "select mim from ModelUpdate mim where modelInstanceId = :modelInstanceId and finished is null"
    )
})
public class ModelUpdate extends VersionedAbstractEntity {

    public static final String FIND_BY_MODEL_INSTANCE_ID = "ModelUpdate.findByModelInstanceId";
    public static final String FIND_BY_MIGRATION_ID = "ModelUpdate.findByMigrationId";
    public static final String FIND_CURRENT_BY_MIGRATION_ID = "ModelUpdate.findCurrentByMigrationId";

    // Kept as a plain id column rather than a mapped association, so loading an update does not
    // load the model instance entity.
    @Column(nullable = false, updatable = false)
    @SimpleForeignKey(referencedClass = ModelInstanceEntity.class)
    private long modelInstanceId;

    // Cascading PERSIST means that persisting an update whose Migration is new also inserts that
    // Migration, which is then loaded lazily.
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(nullable = false)
    @Index(name = "FK_MOUP_MIGR")
    private Migration migration;

    @Column(updatable = false, nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date started;

    @Column
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "IDX_MOUP_001")
    private Date finished;

    @Column(nullable = false)
    @Enumerated(EnumType.STRING)
    private ModelInstanceState state;

    // The log lives in its own row with full cascade, so it is saved and removed together with
    // this update and fetched only when read.
    @OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
    @JoinColumn(nullable = false, updatable = false)
    @Index(name = "FK_MOUP_MLOG")
    private ModelUpdateLog log;

    protected ModelUpdate() {
        // These defaults apply to every new object, because the public constructor calls this()
        // first.
        state = ModelInstanceState.MODEL_UPDATE_PREPROCESSING;
        log = new ModelUpdateLog("");
    }

    public ModelUpdate(final long modelInstanceId, final Date started, final Migration migration) {
        this();
        this.modelInstanceId = modelInstanceId;
        this.started = Assert.checkNotNull(started, "started");
        this.migration = Assert.checkNotNull(migration, "migration");
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }

    public String getLog() {
        return log.getLog();
    }

    public void appendLog(final String log) {
        this.log.appendLog(log);
    }

    public Date getStarted() {
        return new Date(started.getTime());
    }

    public Date getFinished() {
        // finished is null while the update is running, so null is passed through; otherwise a
        // copy is returned.
        return (finished == null) ? null : new Date(finished.getTime());
    }

    public Migration getMigration() {
        return migration;
    }

    public ModelInstanceState getState() {
        return state;
    }

    public void setFinished(final Date finished) {
        // Stores the given Date without copying it. Passing null makes the update match the
        // current-update query again.
        this.finished = finished;
    }

    public void setState(final ModelInstanceState state) {
        this.state = state;
    }
}
