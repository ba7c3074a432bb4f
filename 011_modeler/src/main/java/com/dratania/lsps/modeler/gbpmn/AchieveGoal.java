package com.dratania.lsps.modeler.gbpmn;

public interface AchieveGoal extends Goal {
	/**
	 * Returns the value of the '<em><b>Deactivate Condition</b></em>' attribute.
	 */
	String getDeactivateCondition();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.AchieveGoal#getDeactivateCondition <em>Deactivate Condition</em>}' attribute.
	 */
	void setDeactivateCondition(String value);

	/**
	 * Returns the value of the '<em><b>Pre Condition</b></em>' attribute.
	 */
	String getPreCondition();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.AchieveGoal#getPreCondition <em>Pre Condition</em>}' attribute.
	 */
	void setPreCondition(String value);

	/**
	 * Search key for achieve goals. It differs from MaintainGoal's "maintainGoal", so each goal
	 * kind has its own key.
	 */
	String SEARCH_FOR = "achieveGoal";
}
