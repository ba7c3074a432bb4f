package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

/**
 * Exception that is thrown when a saved document was not found in the system.
 */
public class SavedDocumentNotFoundException extends ObjectNotFoundException {

  /** Generated serial UID. */
  private static final long serialVersionUID = 1L;

  /**
   * The id is accepted as any Object because saved documents need not use numeric keys.
   */
  public SavedDocumentNotFoundException(final Object objectId) {
    super("Saved document", objectId);
  }
}
