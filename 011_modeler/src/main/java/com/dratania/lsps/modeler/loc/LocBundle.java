/*
 * Model interface for a bundle of localization identifiers with a default language;
 * getEnabledIdentifiers returns a plain List, not an EList.
 */
package com.dratania.lsps.modeler.loc;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LocBundle extends EObject {

	EList<LocIdentifier> getIdentifiers();

	String getDefaultLanguage();

	void setDefaultLanguage(String value);

	List<LocIdentifier> getEnabledIdentifiers();

}
