/*
 * Local namespace that exposes a list of custom property definitions as variables for expressions.
 * It adds one variable for each property whose name is a valid identifier, typed from the
 * property's declared type name.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.CustomPropertyDef;

import java.util.Collections;
import java.util.List;

public class CustomComponentExpressionContext extends LocalNamespaceContext {
	/*
	 * List of custom properties that are available at this moment.
	 */
	private List<CustomPropertyDef> properties;

	public CustomComponentExpressionContext(List<CustomPropertyDef> customProps, NamespaceContext parentContext) {
		super("", parentContext, Collections.emptyList());
		// The list reference is kept as passed, so its contents at the time createLanguageElements
		// runs are what get added.
		this.properties = customProps;
	}

	@Override
	protected void createLanguageElements(AbstractNamespace languageModule) {
		super.createLanguageElements(languageModule);
		
		BasicModulePart modulePart = (BasicModulePart) languageModule;
		
		for(CustomPropertyDef property: properties) {
			if (!modulePart.validateIdentifier(property.getName()))
				continue;
			
			Type type = getTypeInternalSafe(property.getType());
			try {
				VariableInfo varInfo = new VariableInfo(modulePart, property.getName(), type, false, true);
				// The property definition is attached as the variable's data, linking the variable
				// back to its model element.
				varInfo.setData(property);
				modulePart.addVariable(varInfo);
			} catch (IllegalArgumentException e) {
				// ignore: already added
			}
		}
	}
}
