/*
 * Exposes a function definition's enabled parameters as constant variables for expressions in its
 * body. Each type is resolved against the function's type parameters, with Object used when
 * resolution fails. The last parameter of a variadic function is wrapped in a list.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.func.FunctionDefinition;

import java.util.Collections;
import java.util.Iterator;

/**
 * Context holding the parameters of a function definition.
 *
 */
public class FuncExpressionNamespaceContext extends LocalNamespaceContext {
	private final FunctionDefinition function;

	public FuncExpressionNamespaceContext(FunctionDefinition fd, NamespaceContext parentContext) {
		super("", parentContext, Collections.emptyList());
		this.function = fd;
	}
	
	@Override
	protected void createLanguageElements(AbstractNamespace languageModule) {
		super.createLanguageElements(languageModule);
		
		BasicModulePart modulePart = (BasicModulePart) languageModule;
		
		// An explicit iterator is used so that hasNext can tell when the current parameter is the
		// last one.
		Iterator<GoParameter> it = function.getEnabledParameters().iterator();
		while(it.hasNext()) {
			GoParameter parameter = it.next();
			if (!modulePart.validateIdentifier(parameter.getName()))
				continue;
			
			Type type;
			try {
				type = getTypeInternal(parameter.getParameterType(), function.getTypeParameters());
			} catch (ValidationException e) {
				type = SimpleType.OBJECT;
			}
			
			// the last parameter of a variadic function is a list
			if (function.isVariadic() && !it.hasNext()) {
				type = new ListType(type);
			}
			try {
				VariableInfo varInfo = new VariableInfo(modulePart, parameter.getName(), type, true, true); // function parameters are constant
				varInfo.setData(parameter);
				modulePart.addVariable(varInfo);
			} catch (IllegalArgumentException e) {
				// ignore: already added
			}
		}
	}
}
