/*
 * Declares a named, searchable relationship that can be disabled, linking two RecElement ends
 * whose source and target can both be read and replaced.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.common.SearchableElement;

public interface RecRelationship extends NamedElement, Relationship, SearchableElement, DisablingAware {

	RecElement getSource();

	void setSource(final RecElement value);

	RecElement getTarget();

	void setTarget(final RecElement value);

}
