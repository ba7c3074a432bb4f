package com.dratania.lsps.engine.exception;

import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CommunicationException extends LspsException {

    private static final long serialVersionUID = 1L;

    public CommunicationException(final Throwable cause) {
        super(cause);
    }
}
