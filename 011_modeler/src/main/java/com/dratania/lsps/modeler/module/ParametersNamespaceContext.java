/*
 * A nameless local context with no context variables. Each GoParameter becomes a variable of the
 * namespace part, with the parameter kept as that variable's data.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.Collections;
import java.util.List;

public class ParametersNamespaceContext extends LocalNamespaceContext {

	private final List<GoParameter> parameters;
	
	public ParametersNamespaceContext(List<GoParameter> parameters, NamespaceContext parentContext) {
		// With an empty variable list the superclass adds nothing, and all variables come from the
		// parameters.
		super("", parentContext, Collections.<ContextVariable>emptyList());
		// The list is kept by reference, not copied. It is read only when createLanguageElements
		// runs, so earlier changes to it are seen.
		this.parameters = parameters;
	}

	@Override
	protected void createLanguageElements(AbstractNamespace namespace) {
		super.createLanguageElements(namespace);
		BasicModulePart part = (BasicModulePart) namespace;
		for (GoParameter parameter : parameters) {
			// Parameters whose names fail validation are skipped.
			if (part.validateIdentifier(parameter.getName())) {
				Type type = getTypeInternalSafe(parameter.getParameterType());
				try {
					// The flags differ from LocalNamespaceContext: the third argument is false
					// here, and the fifth is always true rather than taken from the source.
					VariableInfo variable = new VariableInfo(part, parameter.getName(), type, false, true);
					variable.setData(parameter);
					part.addVariable(variable);
				} catch (IllegalArgumentException e) {
					// what should we do in this case?
				}
			}
		}
	}
	
}
