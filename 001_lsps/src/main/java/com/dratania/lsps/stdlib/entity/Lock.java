/*
 * Persistent named lock record, keyed by its name, that holds a locked flag, an optional message
 * and the time the lock was taken, with a JPA version counter alongside. Dates are copied when
 * stored and when returned, so the entity never shares a mutable Date object with a caller.
 */
package com.dratania.lsps.stdlib.entity;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.EntityWithId;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

@Entity
public class Lock implements EntityWithId<String> {

    @Id
    @Column(nullable = false)
    private String lockName;

    /**
     * JPA uses this counter for optimistic locking, so a concurrent update to the same lock row
     * fails instead of silently overwriting the other one.
     */
    @Version
    @Column(nullable = false)
    private long entityVersion;

    @Column
    private String message;

    @Column(nullable = false)
    private boolean locked;

    @Column(nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lockDate;

    /**
     * No-argument constructor that JPA needs to load rows; it leaves every field unset.
     */
    protected Lock() {
        super();
    }

    public Lock(String lockName, String message, Date lockDate, boolean locked) {
        super();
        this.lockName = Assert.checkNotNull(lockName, "lockName");
        this.message = message;
        this.locked = locked;
        // Copied so that later changes to the caller's Date do not alter this entity.
        this.lockDate = new Date(Assert.checkNotNull(lockDate, "lockDate").getTime());
    }

    public String getLockName() {
        return lockName;
    }

    /**
     * The lock name also serves as the entity id, so getId and getLockName return the same value.
     */
    @Override
    public String getId() {
        return lockName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setLockDate(Date timestamp) {
        this.lockDate = new Date(
                Assert.checkNotNull(timestamp, "timestamp").getTime());
    }

    public Date getLockDate() {
        return new Date(this.lockDate.getTime());
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
