/*
 * Reports missing rollback info by passing a label and the id to the superclass. The id is also
 * kept in a field for callers to read.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class RollbackInfoNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    private long rollbackInfoId;

    public RollbackInfoNotFoundException(final long rollbackInfoId) {
        super("Rollback info", rollbackInfoId);
        this.rollbackInfoId = rollbackInfoId;
    }

    public long getRollbackInfoId() {
        return rollbackInfoId;
    }
}
