/*
 * Stores one named file of a module as a read-only, cached entity, with its bytes held in a
 * separately persisted BinaryData row. The two named queries find either the entry or only its
 * content id, using a module id and a file name. The constructor takes the extension type from the
 * file name and wraps the Blob in a new BinaryData, so the PERSIST cascade saves that content
 * along with the entry. getContent later reads the Blob back into a byte array.
 */
package com.dratania.lsps.modulemanager.entity;

import com.dratania.lsps.common.VersionedAbstractEntity;
import com.dratania.lsps.engine.state.BinaryData;

import java.sql.Blob;
import java.sql.SQLException;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Index;

@Immutable
@Entity
@NamedQueries(value = {
 @NamedQuery(name = ModuleEntry.GET_RESOURCE_CONTENT_ID_FOR_MODULE,
         query = "select entry.content.id from Module module join module.entries entry " +
                 "where module.id = :moduleId and entry.filename = :filename"),
 @NamedQuery(name = ModuleEntry.GET_RESOURCE_CONTENT_FOR_MODULE,
         query = "select entry from Module module join module.entries entry " +
                 "where module.id = :moduleId and entry.filename = :filename")
})
@Cache(usage = CacheConcurrencyStrategy.NONSTRICT_READ_WRITE, region = "models")
public class ModuleEntry extends VersionedAbstractEntity {
    // These names are used to run the queries above; both queries take the parameters moduleId and
    // filename and join through module.entries.
    public static final String GET_RESOURCE_CONTENT_ID_FOR_MODULE = "ModuleEntry.getResourceContentIdForModule";
    public static final String GET_RESOURCE_CONTENT_FOR_MODULE = "ModuleEntry.getResourceContentForModule";

    @Column(nullable = false)
    private String filename;

    // Fetched lazily, so the content is loaded on first access rather than with the entry; the
    // PERSIST cascade stores a new BinaryData together with the entry.
    @ManyToOne(cascade = CascadeType.PERSIST, fetch = FetchType.LAZY)
    @JoinColumn(nullable = false)
    @Index(name = "FK_MOEN_LOCA")
    private BinaryData content;

    // Extension taken once from the file name at construction; it is an empty string when the name
    // has none.
    @Column
    private String type;

    public ModuleEntry(String filename, Blob content) {
        this.filename = filename;
        this.type = getType(filename);
        this.content = new BinaryData(filename, null, content);
    }

    // Returns the text after the last dot: "report.xml" gives "xml" and "a.tar.gz" gives "gz",
    // while "README" or "notes." give "". A null name throws NullPointerException at lastIndexOf.
    private String getType(String fileName) {
        int i = fileName.lastIndexOf('.');
        if (i == -1) {
            return "";
        }
        if (i == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(i + 1);
    }

    // Used by the persistence provider when loading rows; it leaves every field null.
    public ModuleEntry() { }

    public String getFilename() {
        return filename;
    }

    public BinaryData getBinaryData() {
        return content;
    }

    // Copies the whole Blob into memory; Blob positions start at 1, so getBytes(1, length) reads
    // from the first byte. A null or zero-length Blob yields an empty array, and a SQLException is
    // rethrown unchecked as RuntimeException.
    public byte[] getContent() {
        try {
            if (content.getContent() == null || (int) content.getContent().length() == 0) {
                return new byte[0];
            }
            return content.getContent().getBytes(1, (int) content.getContent().length());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public String getType() {
        return type;
    }

}
