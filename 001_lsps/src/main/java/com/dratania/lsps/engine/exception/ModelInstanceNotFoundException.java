/*
 * Reports a missing model instance by passing a label and the id to the superclass. The id is also
 * kept for callers to read back.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ModelInstanceNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    private long modelInstanceId;

    public ModelInstanceNotFoundException(final long modelInstanceId) {
        super("Model instance", modelInstanceId);
        this.modelInstanceId = modelInstanceId;
    }

    public long getModelInstanceId() {
        return modelInstanceId;
    }
}
