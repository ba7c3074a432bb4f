/*
 * Signals that a named document's state was not stored or restored correctly, keeping the document
 * name and the underlying cause. The message is built by filling the name into MESSAGE, so a null
 * name shows up as the text null.
 */
package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception that is thrown when state of form is not well stored/restored.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentStateException extends LspsException {

  /** Generated serial UID. */
  private static final long serialVersionUID = 1L;

  private static final String MESSAGE = "State of document %s not stored/restored correctly.";
  private String documentName;

  public DocumentStateException(final String documentName, final Throwable cause) {
    super(String.format(MESSAGE, documentName), cause);
    this.documentName = documentName;
  }

  public String getDocumentName() {
    return documentName;
  }
}
