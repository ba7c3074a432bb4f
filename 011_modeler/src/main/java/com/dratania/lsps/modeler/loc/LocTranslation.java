/*
 * Interface for a searchable pair of language and text, each with a getter and setter.
 */
package com.dratania.lsps.modeler.loc;

import com.dratania.lsps.modeler.common.SearchableElement;

public interface LocTranslation extends SearchableElement {

	String getLanguage();

	void setLanguage(String value);

	String getText();

	void setText(String value);

}
