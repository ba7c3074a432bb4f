package com.dratania.lsps.modeler.gbpmn;

import org.eclipse.emf.ecore.EObject;

/**
 * Named expression given to a task; an empty expression may fall back to an inherited value.
 */
public interface TaskParameter extends EObject {

	String getName();

	void setName(String value);

	String getValueExpression();

	void setValueExpression(String value);

	/**
	 * @return <code>true</code> if expression is <code>null</code> or empty expression
	 */
	boolean isUnspecified();

	/**
	 * The value that actually applies, which may come from outside the parameter itself.
	 */
	String getAppliedValue();

}
