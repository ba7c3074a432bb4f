package com.dratania.lsps.engine.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Identifies a shared record of type T by its record type and identification string (primary
 * key), for custom UIs that read the record's entity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ExternalRecord<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * T appears in no field; it only types the record for callers and is erased at runtime.
     */
    private String recordType;

    /**
     * The primary key in string form.
     */
    private String identificationString;

    /* Used by JAXB */
    protected ExternalRecord() {
    }

    public ExternalRecord(final String recordType, final String identificationString) {
        this.recordType = recordType;
        this.identificationString = identificationString;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getIdentificationString() {
        return identificationString;
    }
}
