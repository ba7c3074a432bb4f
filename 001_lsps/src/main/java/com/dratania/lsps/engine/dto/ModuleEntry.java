/*
 * Holds one module entry's id, file name, type and optional raw bytes as a read-only value; the
 * three-argument constructor delegates with null content, which getData then returns.
 */
package com.dratania.lsps.engine.dto;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An entry (file) of an uploaded module; the content is filled only when asked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ModuleEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String filename;

    private String type;

    /**
     * Stored and returned as the same array reference, so changing the bytes obtained from getData
     * changes this entry.
     */
    private byte[] content;

    /* Used by JAXB */
    protected ModuleEntry() {
    }

    public ModuleEntry(final Long id, final String filename, final String type) {
        this(id, filename, type, null);
    }

    public ModuleEntry(final Long id, final String filename, final String type, final byte[] content) {
        this.id = id;
        this.filename = filename;
        this.type = type;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    /**
     * Getter names differ from field names: getFileName reads filename, and getData reads content.
     */
    public String getFileName() {
        return filename;
    }

    public String getType() {
        return type;
    }

    public byte[] getData() {
        return content;
    }
}
