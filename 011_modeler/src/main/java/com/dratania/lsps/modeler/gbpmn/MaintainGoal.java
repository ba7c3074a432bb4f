package com.dratania.lsps.modeler.gbpmn;

public interface MaintainGoal extends Goal {

	/**
	 * Returns the value of the '<em><b>Maintain Condition</b></em>' attribute.
	 */
	String getMaintainCondition();

	/**
	 * Sets the value of the '{@link com.dratania.lsps.modeler.gbpmn.MaintainGoal#getMaintainCondition <em>Maintain Condition</em>}' attribute.
	 */
	void setMaintainCondition(String value);

	/**
	 * Search key for maintain goals, distinct from AchieveGoal's "achieveGoal".
	 */
	String SEARCH_FOR = "maintainGoal";
}
