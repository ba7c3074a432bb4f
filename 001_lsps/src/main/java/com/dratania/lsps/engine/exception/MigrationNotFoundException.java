/*
 * Reports a missing migration by passing a label and the id to the superclass. The id is also kept
 * for callers.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class MigrationNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    private long migrationId;

    public MigrationNotFoundException(final long migrationId) {
        super("Migration", migrationId);
        this.migrationId = migrationId;
    }

    public long getMigrationId() {
        return migrationId;
    }
}
