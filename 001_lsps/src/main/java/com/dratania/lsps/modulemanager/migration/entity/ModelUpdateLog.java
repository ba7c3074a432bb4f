package com.dratania.lsps.modulemanager.migration.entity;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.VersionedAbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;

/**
 * Holds updates log.
 * 
 */
@Entity
public class ModelUpdateLog extends VersionedAbstractEntity {

    /**
     * Large object column with a declared length of 1048576.
     */
    @Column(length = 1048576)
    @Lob
    private String log;

    protected ModelUpdateLog() {
        // default constructor required by JPA.
    }

    /**
     * 
     * Constructs updates log entity.
     * 
     * @param log
     *            non null log string. Can be empty
     */
    public ModelUpdateLog(final String log) {
        super();
        // Rejects a null initial log, so appendLog never starts from null.
        this.log = Assert.checkNotNull(log, "log");
    }

    public String getLog() {
        return log;
    }

    public void appendLog(final String log) {
        // Appending null adds the text "null", following Java string concatenation.
        this.log += log;
    }
}
