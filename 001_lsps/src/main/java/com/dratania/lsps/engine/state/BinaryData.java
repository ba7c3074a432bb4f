package com.dratania.lsps.engine.state;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorRuntimeException;
import com.dratania.lsps.common.VersionedAbstractEntity;

import eu.medsea.mimeutil.MimeException;
import eu.medsea.mimeutil.MimeType;
import eu.medsea.mimeutil.MimeUtil2;
import eu.medsea.mimeutil.detector.ExtensionMimeDetector;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.OnDelete;
import org.hibernate.annotations.OnDeleteAction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class BinaryData is an entity.
 */
@Entity
@NamedQueries({
    @NamedQuery(name = BinaryData.DELETE_WITH_IDS,
        query = "delete from BinaryData bd where bd.id in :ids "),
    @NamedQuery(name = BinaryData.FIND_FOR_TODO,
        query = "select bd from BinaryData bd join bd.metadata bdm where bdm.name = '_loadedInTodo'   and bdm.value = :todoId"),
    @NamedQuery(name = BinaryData.FIND_FOR_DOCUMENT,
        query = "select bd from BinaryData bd join bd.metadata bdm where bdm.name = '_loadedInDocument'   and bdm.value = :savedDocumentId")
})
@Table(name = "binary_data")
public class BinaryData extends VersionedAbstractEntity {
  private static final Logger LOG = LoggerFactory.getLogger(BinaryData.class);

  // One detector is shared by every instance and only ever consulted by filename extension, never
  // by content.
  private static final ExtensionMimeDetector EXTENSION_MIME_DETECTOR = new ExtensionMimeDetector();

  /**
   * Query name to delete files with specified ids.
   */
  public static final String DELETE_WITH_IDS = "deleteWithIds";

  /**
   * Query name
   */
  public static final String FIND_FOR_TODO = "findForTodo";

  /**
   * Query name
   */
  public static final String FIND_FOR_DOCUMENT = "findForDocument";

  @Column
  private String filename;

  @Column
  private String description;

  @Column
  private String mime;

  @Column(nullable = false)
  private long contentSize;

  // The column length is 10*1024*1024, i.e. 10485760 bytes; larger content may be rejected or cut
  // off depending on the database.
  @Lob
  @Column(length = 10*1024*1024)
  private Blob content;

  // Metadata rows are owned by this entity and persisted or removed along with it through the
  // cascade; the database removes them too when a bulk delete removes this entity.
  @OneToMany(cascade = CascadeType.ALL, mappedBy = "binaryData")
  @OnDelete(action = OnDeleteAction.CASCADE)
  private List<BinaryDataMetadata> metadata;

  // An explicit mime wins; otherwise it is guessed from the filename, and it stays null only when
  // both mime and filename are null.
  public BinaryData(String filename,
                    String description,
                    String mime,
                    Blob content,
                    List<com.dratania.lsps.engine.BinaryDataMetadata> metadata) {
    this.filename = filename;
    this.description = description;
    if (mime != null) {
      this.mime = mime;
    } else {
      if (filename != null) {
        this.mime = getMimeType(filename);
      } else {
        this.mime = null;
      }
    }
    // Content must be present, since its length is read below to fill the non-null size column.
    this.content = Assert.checkNotNull(content, "content");
    // Only name and value are copied from the given entries, so each new row points at this
    // entity.
    this.metadata = createMetadata(metadata);
    try {
      // The size is captured once here; later changes to the blob are not reflected in getSize.
      this.contentSize = content.length();
    } catch (SQLException se) {
      throw new ErrorRuntimeException("BinaryDataError", se);
    }
  }

  // Any detection failure is logged and falls back to the library's unknown type, so the
  // constructor never fails because of the filename.
  private static String getMimeType(String filename) {
    try {
      @SuppressWarnings("unchecked")
      Collection<MimeType> mimeTypes = (Collection<MimeType>) EXTENSION_MIME_DETECTOR.getMimeTypes(filename);
      if (mimeTypes != null && !mimeTypes.isEmpty()) {
        // When the extension maps to several types, whichever the collection yields first is
        // taken.
        MimeType mimeType =  mimeTypes.iterator().next();
        return mimeType.toString();
      }
    } catch (MimeException e) {
      LOG.warn(e.getMessage(), e);
    }
    return MimeUtil2.UNKNOWN_MIME_TYPE.toString();
  }

  public BinaryData(String filename, String description, String mime, Blob content) {
    this(filename, description, mime, content, null);
  }

  public BinaryData(String filename, String description, Blob content) {
    this(filename, description, null, content, null);
  }

  protected BinaryData() {
    // required by JPA API
  }

  // A null input gives an empty mutable list, so addMetadata can append without a null check.
  private List<BinaryDataMetadata> createMetadata(List<com.dratania.lsps.engine.BinaryDataMetadata> data) {
    List<BinaryDataMetadata> result = new ArrayList<>();
    if (data != null) {
      for (com.dratania.lsps.engine.BinaryDataMetadata entry:data) {
        result.add(new BinaryDataMetadata(this, entry.getName(), entry.getValue()));
      }
    }
    return result;
  }

  /**
   * Adds given metadata to this instance.
   * @param name metadata entry key.
   * @param value metadata entry value.
   */
  public void addMetadata(String name, String value) {
    // The entry is only linked in memory; it is persisted through the cascade when this entity is
    // saved or merged.
    BinaryDataMetadata bdm = new BinaryDataMetadata(this, name, value);
    metadata.add(bdm);
  }

  /**
   * Gets blob content. Note that blob is only a SQL entity, its content (binary data)
   * is not loaded.
   * @return blob with content.
   */
  public Blob getContent() {
    return content;
  }

  /**
   * Gets name of the file.
   * @return name of the file.
   */
  public String getFilename() {
    return filename;
  }

  /**
   * Gets description of the file.
   * @return file description.
   */
  public String getDescription() {
    return description;
  }

  /**
   * Gets mime of the file.
   * @return mime type of the file.
   */
  public String getMime() {
    return mime;
  }

  /**
   * Gets size of the file.
   * @return size of the file.
   */
  public long getSize() {
    return contentSize;
  }

  /**
   * Sets file name.
   * @param filename name of the file.
   */
  public void setFilename(String filename) {
    this.filename = filename;
  }

  /**
   * Sets file description.
   * @param description file description.
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Sets mime type.
   * @param mime mime type.
   */
  public void setMime(String mime) {
    this.mime = mime;
  }

  /**
   * Gets metadata for this object.
   * @return file metadata.
   */
  public Map<String, String> getMetadata() {
    // Duplicate names collapse into one entry, and the last one in list order wins; the list is
    // null-checked because an entity loaded through the no-arg constructor may not have it set.
    Map<String, String> result = new HashMap<>();
    if (metadata != null) {
      for (BinaryDataMetadata property:metadata) {
        result.put(property.getName(), property.getValue());
      }
    }
    return result;
  }

}
