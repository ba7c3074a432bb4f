package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;

/**
 * Represents input and output flows in the regular flow chart.
 * 
 * <p>
 * Stands for a link between two elements in the flow chart.
 */
public class Flow extends Relationship {

  private final FlowElement target;

  /**
   * Constructor.
   * 
   * @param target Element that is target of this relationship - i.e. end element
   *          of the flow.
   * @throws NullPointerException if target is <code>null</code>
   */
  public Flow(FlowElement target, String modelId) {
	// A flow has no name; only the target and the model ID identify it.
	super( null, modelId);
    // A flow always has a target, so graph traversals never need a null check here.
    this.target = Assert.checkNotNull(target, "target");
  }

  @Override
  public FlowElement getTarget() {
    return target;
  }
  
}
