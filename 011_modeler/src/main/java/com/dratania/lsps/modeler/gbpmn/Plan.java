/*
 * Model body that is also a goal element, holding a context condition and failing error codes as
 * plain strings and searchable by its plan key.
 */
package com.dratania.lsps.modeler.gbpmn;

import com.dratania.lsps.modeler.common.ChangeTypeAware;
import com.dratania.lsps.modeler.common.SearchableElement;

public interface Plan extends GobpmnBody, GoalElement, SearchableElement, ChangeTypeAware {

	String SEARCH_FOR = "plan";

	String getContextCondition();

	void setContextCondition(String value);

	String getFailingErrorCodes();

	void setFailingErrorCodes(String value);

}
