/*
 * Model object that links one access rule to a Document, holding its performers and query
 * expression as strings.
 */
package com.dratania.lsps.modeler.document;

import org.eclipse.emf.ecore.EObject;

public interface AccessRight extends EObject {
	Document getDocument();
	void setDocument(Document value);
	String getPerformers();
	void setPerformers(String value);
	String getQueryExpression();
	void setQueryExpression(String value);
}
