/*
 * Reports a failed XML field mapping with a message; the static helpers build the standard
 * messages for an unsupported node kind, a value that yields no node and a missing required node.
 */
package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;

/**
 * Exception which signals field XMLProcessing problems.
 */
class XMLFieldException extends XMLProcessingException {
  /**
   * Default serial UID.
   */
  private static final long serialVersionUID = 1L;

  XMLFieldException (String pMessage) {
    super (pMessage);
  }

  /**
   * pKind must not be null, because toString is called on it.
   */
  static String unsupportedKind (NodeXMLKind pKind) {
    return "Field does not support node kind: '" + pKind.toString () + "'";
  }

  static String nodesRequired () {
    return "Field requires node content but value converted to no nodes";
  }

  static String nodesNotPresent()
  {
    return "Field requires node content but matching node is not present";
  }
}
