/*
 * Root object holding a NewUI flag and two lists, one of Document and one of DocDefinition, each
 * with a getEnabled* accessor that returns a Collection.
 */
package com.dratania.lsps.modeler.document;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Documents extends EObject {
	boolean isNewUI();
	void setNewUI(boolean value);
	EList<Document> getDocuments();
	Collection<Document> getEnabledDocuments();
	EList<DocDefinition> getDocs();
	Collection<DocDefinition> getEnabledDocs();
}
