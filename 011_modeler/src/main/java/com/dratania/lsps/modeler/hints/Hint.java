/*
 * Model interface for a named, searchable hint that carries a components string, a type string and
 * a list of options.
 */
package com.dratania.lsps.modeler.hints;

import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;

import org.eclipse.emf.common.util.EList;

public interface Hint extends NamedElement, SearchableElement {

	String getComponents();

	void setComponents(String value);

	String getType();

	void setType(String value);

	EList<HintOption> getOptions();

}
