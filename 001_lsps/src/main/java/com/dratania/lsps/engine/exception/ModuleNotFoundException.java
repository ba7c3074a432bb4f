/*
 * Reports a missing module by passing a label and the id to the superclass. The id is also kept
 * for callers.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    private long moduleId;

    public ModuleNotFoundException(final long moduleId) {
        super("Module", moduleId);
        this.moduleId = moduleId;
    }

    public long getModuleId() {
        return moduleId;
    }
}
