package com.dratania.lsps.model;

/**
 * Represents a condition event as initiator. Common interface for
 * {@link ConditionStartEvent} and {@link ConditionEventCatcher}.
 * 
 * <p>
 * Represents an expression that defines when the flow is eligible to be taken.
 */
public interface ConditionInEvent extends ElementWithId {

  /**
   * Narrows the flow type so callers can read the condition without casting.
   */
  ConditionEventFlow getFlow();
  
}
