/*
 * Interface for task activities that carry a string type and a list of parameters, each looked up
 * or resolved by name.
 */
package com.dratania.lsps.modeler.gbpmn;

import org.eclipse.emf.common.util.EList;

public interface AbstractTask extends Activity {
	
	String getType();

	void setType(String value);

	EList<TaskParameter> getParameters();

	TaskParameter getTaskParameter(String name);

	String getAppliedParameterValue(String name);

	TaskParameterValueInfo getAppliedParameterValueInfo(String name);

	String PERFORMERS = "performers";
}
