/*
 * Goal element that is also visible, searchable and type-changeable, and reports whether it is a
 * top goal.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;

public interface Goal extends GoalElement, VisibleElement, SearchableElement, ChangeTypeAware {
	
	boolean isTopGoal();
	
}
