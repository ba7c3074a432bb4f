package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Collection;
import java.util.Map;

/**
 * Represents a goal that can be achieved through any of the decompositions.
 *
 */
public final class AchieveGoal extends Goal {

	private final Expression deactivateCondition;
	private final Expression precondition;

	/**
	 * Constructor.
	 *
	 * @param isTop              if <code>true</code> the goal is a top goal.
	 * @param goalName           name of the goal
	 * @param decompositions     decompositions of the goal.
	 * @param precondition       precondition of the goal - it is required that the goal start only if the
	 *                           precondition is true.
	 * @param deactivateCondition deactivation condition of the goal - it is required that the goal terminate
	 *                            immediately when the deactivation condition becomes true.
	 * @param maintainScopes      maintain scopes of this goal.
	 * @param metadata           Metadata of this element - a map of the name-value pairs that have been
	 *                           assigned to this element.
	 * @param modelId            Must be unique within the process description.
	 * @throws IllegalArgumentException if the precondition or the deactivateCondition is not a boolean expression.
	 */
	public AchieveGoal(boolean isTop, String goalName, Expression precondition, Expression deactivateCondition,
			Collection<? extends Decomposition> decompositions, Collection<? extends MaintainScope> maintainScopes,
	                   Map<String, String> metadata, String modelId) {
		// The superclass is initialised before the condition types are checked, so a rejected
		// condition fails only after Goal's constructor has run.
		super(isTop, goalName, decompositions, maintainScopes, metadata, modelId);
		// A null precondition is accepted and means the goal has no start condition; otherwise its
		// type must be assignable to boolean.
		Assert.checkArgument(precondition == null || precondition.getType().assignableTo(SimpleType.BOOLEAN));
		// A null deactivation condition is accepted; otherwise it must be boolean, just like the
		// precondition.
		Assert.checkArgument(deactivateCondition == null || deactivateCondition.getType().assignableTo(SimpleType.BOOLEAN));
		this.deactivateCondition = deactivateCondition;
		this.precondition = precondition;
	}

	/**
	 * May return null when the goal was built without a deactivation condition.
	 */
	public Expression getDeactivateCondition() {
		return deactivateCondition;
	}

	/**
	 * May return null when the goal was built without a precondition.
	 */
	public Expression getPrecondition() {
		return precondition;
	}


}
