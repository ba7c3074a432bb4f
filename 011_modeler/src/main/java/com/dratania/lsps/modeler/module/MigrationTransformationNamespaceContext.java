/*
 * Copies an existing module context and adds one function declaration, "old", to its function
 * list. The function takes a single String parameter and returns Object.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.func.FuncFactory;
import com.dratania.lsps.modeler.func.FunctionDefinition;

import java.util.List;

/**
 * Provides modeler migration-specific context.
 */
public class MigrationTransformationNamespaceContext extends ModuleNamespaceContext {

	public MigrationTransformationNamespaceContext(ModuleNamespaceContext ctx) {
		super(ctx);
	}

	@Override
	protected List<FunctionDefinition> loadFunctions() {
		// Appending works only if the superclass returns a modifiable list. "old" is added on
		// every call to loadFunctions.
		List<FunctionDefinition> list = super.loadFunctions();
		list.add(createOldFunction());
		return list;
	}

	/**
	 * Builds only a declaration: the name, return type and parameter type are set, with types
	 * given as SimpleType names.
	 */
	private FunctionDefinition createOldFunction() {
		FunctionDefinition fd = FuncFactory.eINSTANCE.createFunctionDefinition();
		fd.setName("old");
		fd.setType(SimpleType.OBJECT.toString());
		GoParameter param = DatatypesFactory.eINSTANCE.createGoParameter();
		param.setName("whatever");
		param.setParameterType(SimpleType.STRING.toString());
		fd.getParameters().add(param );
		return fd;
	}

}
