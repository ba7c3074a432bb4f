/*
 * Declares a modified property that records old and new lists of names.
 */
package com.dratania.lsps.modeler.diff;

import org.eclipse.emf.common.util.EList;

public interface ModifiedOrder extends ModifiedProperty {

	EList<String> getOldNames();

	EList<String> getNewNames();

}
