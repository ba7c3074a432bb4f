package com.dratania.lsps.model;

import java.util.Map;

/**
 * Represents a starting event of the Condition type.
 * 
 * <p>
 * Initializes the execution of the process based on the occurrence of a certain
 * condition described by {@link #getFlow()}.
 */
public final class ConditionStartEvent extends StartWaitingEvent implements ConditionInEvent {

  public ConditionStartEvent(ConditionEventFlow flow, String modelId, String name,
      Map<String, String> metadata) {
    super(modelId, name, flow, metadata);
  }

  @Override
  public <T, E extends Throwable> T accept(FlowElementVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  /**
   * The constructor only takes a ConditionEventFlow, so this cast is safe.
   */
  @Override
  public ConditionEventFlow getFlow() {
    return (ConditionEventFlow) super.getFlow();
  }
  
}
