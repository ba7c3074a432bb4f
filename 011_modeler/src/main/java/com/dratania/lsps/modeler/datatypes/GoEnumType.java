/*
 * Model interface for a named enumeration type that can be disabled and deprecated; it holds its
 * constants in order and offers views of them: the enabled ones, one by name and their names as
 * strings.
 */
package com.dratania.lsps.modeler.datatypes;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface GoEnumType extends NamedElement, DisablingAware, SearchableElement {

	EList<GoEnumConstant> getConstants();

	boolean isDeprecated();

	void setDeprecated(boolean value);

	Collection<GoEnumConstant> getEnabledConstants();

	GoEnumConstant getConstant(String name);

	List<String> getConstantStrings();

}
