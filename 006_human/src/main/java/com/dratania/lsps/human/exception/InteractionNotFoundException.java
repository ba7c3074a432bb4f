package com.dratania.lsps.human.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception used whenever a particular interaction is not found in the system.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class InteractionNotFoundException extends ObjectNotFoundException {

  /** Generated serial UID. */
  private static final long serialVersionUID = 1L;

  private long interactionId;

  /**
   * The id is a primitive long, so it can never be null.
   */
  public InteractionNotFoundException(final long interactionId) {
    // The superclass receives the "Interaction" kind label with the id.
    super("Interaction", interactionId);
    this.interactionId = interactionId;
  }

  public long getInteractionId() {
    return interactionId;
  }
}
