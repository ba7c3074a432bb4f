/*
 * Model interface for a named, searchable localization identifier that also extends DisablingAware
 * and VisibleElement and holds a list of translations and an int parameter count.
 */
package com.dratania.lsps.modeler.loc;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.VisibleElement;

import org.eclipse.emf.common.util.EList;

public interface LocIdentifier extends NamedElement, SearchableElement, DisablingAware, VisibleElement {

	EList<LocTranslation> getTranslations();

	int getParametersCount();

	void setParametersCount(int value);

}
