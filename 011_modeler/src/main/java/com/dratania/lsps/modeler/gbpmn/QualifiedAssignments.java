package com.dratania.lsps.modeler.gbpmn;

import org.eclipse.emf.ecore.EObject;

/**
 * Pairs an assignment qualifier with the expression applied in that state.
 */
public interface QualifiedAssignments extends EObject {

	AssignmentQualifier getQualifier();

	void setQualifier(AssignmentQualifier value);

	String getExpression();

	void setExpression(String value);

	/**
	 * @return <code>true</code> if the <code>qualifier - expression</code> pair is specified
	 */
	boolean isSpecified();

}
