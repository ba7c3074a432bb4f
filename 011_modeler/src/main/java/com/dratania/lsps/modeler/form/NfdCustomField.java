/*
 * A custom field: a name and an expression string, one component plus a list of components, and an
 * edit style of type CustomPropertyEditStyle.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface NfdCustomField extends EObject {
	
	public String getName();
	
	public void setName(String value);
	
	public String getExpression();
	
	public void setExpression(String value);
	
	public NfdAbstractUIComponent getComponent();
	
	public void setComponent(NfdAbstractUIComponent value);
	
	public EList<NfdAbstractUIComponent> getComponentList();

	public CustomPropertyEditStyle getEditStyle();

	public void setEditStyle(CustomPropertyEditStyle value);
}
