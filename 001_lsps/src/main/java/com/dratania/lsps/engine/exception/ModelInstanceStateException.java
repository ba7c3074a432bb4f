/*
 * Exception that carries only a message and a cause, both handed to the superclass; it has no
 * fields of its own.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ModelInstanceStateException extends LspsException {

    private static final long serialVersionUID = 1L;

    public ModelInstanceStateException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
