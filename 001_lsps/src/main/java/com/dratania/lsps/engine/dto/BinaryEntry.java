/*
 * Carries stored binary data with its id, file name, MIME type, size, description and bytes, for
 * Java serialization and for JAXB, which reads and writes the fields directly.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stored binary data with its content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BinaryEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String filename;

    private String mime;

    /**
     * The size is kept apart from the data array and is not checked against its length.
     */
    private long size;

    private String description;

    private byte[] data;

    /* Used by JAXB */
    protected BinaryEntry() {
    }

    public BinaryEntry(final Long id, final String filename, final String mime, final long size,
            final String description, final byte[] data) {
        this.id = id;
        this.filename = filename;
        this.mime = mime;
        this.size = size;
        this.description = description;
        // The array reference is stored as passed, so later changes to it by the caller show
        // through getData.
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public String getMime() {
        return mime;
    }

    public long getSize() {
        return size;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getData() {
        return data;
    }
}
