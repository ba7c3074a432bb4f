package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception used whenever a particular document is not found in the system.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentNotFoundException extends ObjectNotFoundException {

  /** Serial version UID. */
  private static final long serialVersionUID = 1L;

  /** The name of the document. */
  private String documentName;

  /**
   * Constructor taking the name of the document.
   * 
   * @param documentName the name of the document
   */
  public DocumentNotFoundException(final String documentName) {
    // A null cause leaves the exception without an underlying throwable.
    this(documentName, null);
  }

  /**
   * Constructor taking the name of the document, and underlying exception.
   * 
   * @param documentName the name of the document
   * @param cause the underlying exception.
   */
  public DocumentNotFoundException(final String documentName, final Throwable cause) {
    // The superclass builds the message from the "Document" kind label and the name; the name is
    // also kept here so callers can read it back.
    super("Document", documentName, cause);
    this.documentName = documentName;
  }

  /**
   * Returns the name of the document.
   * 
   * @return the name of the document
   */
  public String getDocumentName() {
    return documentName;
  }
}
