/*
 * Unchecked exception that only hands its cause to the superclass and carries no message or fields
 * of its own.
 */
package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.LspsRuntimeException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CommunicationException extends LspsRuntimeException {

    private static final long serialVersionUID = 1L;

    public CommunicationException(final Throwable cause) {
        super(cause);
    }
}
