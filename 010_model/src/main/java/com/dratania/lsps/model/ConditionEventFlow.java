package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;

/**
 * Represents a subtype of the event flow that can occur if a certain condition
 * becomes true.
 * 
 * <p/>
 * Represents a subtype of the flow.
 */
public final class ConditionEventFlow extends EventFlow {

  private final Expression conditionExpression;
  /**
   * The initialiser has no effect, since the constructor always overwrites the value.
   */
  private boolean isInterupting = true;

  /**
   * Constructor.
   * 
   * @param conditionExpression expression describing the condition to be met for this
   *          flow to be eligible to be taken. Must be evaluated as boolean.
   * @param target flow element that this flow leads to as initiator.
   * @param modelId Must be unique within the process description.
   * @throws NullPointerException if conditionExpression or target are null.
   */
  public ConditionEventFlow(Expression conditionExpression, FlowElement target,
      String modelId, boolean isInterrupting) {
    super(target, modelId);
    // The condition is mandatory; its boolean type is not checked here.
    this.conditionExpression = Assert.checkNotNull(conditionExpression);
    this.isInterupting = isInterrupting;
  }

  public Expression getConditionExpression() {
    return conditionExpression;
  }

  /**
   * The spelling differs from the constructor parameter isInterrupting, but both refer to the same
   * flag.
   */
  public boolean isInterupting() {
    return isInterupting;
  }

}
