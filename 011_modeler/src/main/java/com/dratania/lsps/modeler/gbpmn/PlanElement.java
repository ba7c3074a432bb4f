/*
 * Marker type joining model elements with change-type awareness; declares no members.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.ChangeTypeAware;

public interface PlanElement extends ModelElement, ChangeTypeAware {

}
