/*
 * Reports that a named document is not of the expected type and keeps both values for the getters.
 * The message puts the name first and the quoted type second. For example, orders and Form give
 * "Document orders is not of expected type 'Form'."
 */
package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception used whenever a particular document is not of expected  type(e.g. Form) in the system.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class IncorrectDocumentTypeException extends LspsException {

  /** Generated serial UID. */
  private static final long serialVersionUID = 1L;

  private static final String MESSAGE = "Document %s is not of expected type '%s'.";
  private String documentName;
  private String documentType;

  public IncorrectDocumentTypeException(final String documentName, final String documentType) {
    super(String.format(MESSAGE, documentName, documentType));
    this.documentName = documentName;
    this.documentType = documentType;
  }

  public String getDocumentName() {
    return documentName;
  }

  public String getDocumentType() {
    return documentType;
  }
}
