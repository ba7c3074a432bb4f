/*
 * Read-only value for one lock, filled by the four-argument constructor or by JAXB through its
 * fields, with no setters afterward.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A named lock, as held by its current holder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Lock implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lockName;

    private String message;

    /**
     * Stored independently of the other fields; nothing in this class ties message or lockDate to
     * locked being true.
     */
    private boolean locked;

    /**
     * The Date is kept and returned as the same object, so a caller changing it changes this Lock.
     */
    private Date lockDate;

    /* Used by JAXB */
    protected Lock() {
    }

    public Lock(final String lockName, final String message, final boolean locked, final Date lockDate) {
        this.lockName = lockName;
        this.message = message;
        this.locked = locked;
        this.lockDate = lockDate;
    }

    public String getLockName() {
        return lockName;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLocked() {
        return locked;
    }

    public Date getLockDate() {
        return lockDate;
    }
}
