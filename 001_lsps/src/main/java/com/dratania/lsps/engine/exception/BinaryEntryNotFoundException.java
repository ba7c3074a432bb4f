/*
 * Reports a missing binary entry by passing a label and the id to the superclass for its message.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * With field access, JAXB binds entryId straight from the field, although the class has no setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BinaryEntryNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    private long entryId;

    public BinaryEntryNotFoundException(final long entryId) {
        super("Binary entry", entryId);
        this.entryId = entryId;
    }

    public long getEntryId() {
        return entryId;
    }
}
