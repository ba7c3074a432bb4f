/*
 * Creates the function-package model objects and converts the package's one enum data type to and
 * from text, as the EMF factory for that package. init prefers a factory already registered for
 * the package namespace URI and builds a new one when none is found or the lookup fails. create,
 * createFromString and convertToString dispatch on classifier IDs, so those numbers must stay in
 * step with the package's classifier numbering.
 */
package com.dratania.lsps.modeler.func.impl;

import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncFactory;
import com.dratania.lsps.modeler.func.FuncImplType;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.func.ModuleConstants;
import com.dratania.lsps.modeler.func.ModuleFunctions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class FuncFactoryImpl extends EFactoryImpl implements FuncFactory {
	/**
	 * A lookup exception is logged, not thrown, and falls back to a fresh factory, so callers get
	 * a non-null factory either way.
	 */
	public static FuncFactory init() {
		try {
			FuncFactory theFuncFactory = (FuncFactory) EPackage.Registry.INSTANCE.getEFactory(FuncPackage.eNS_URI);
			if (theFuncFactory != null) {
				return theFuncFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new FuncFactoryImpl();
	}

	public FuncFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// IDs 0 to 3 map to function definitions, module functions, constant definitions and
		// module constants; any other ID, including the data type ID 4, is rejected.
		switch (eClass.getClassifierID()) {
			case 0: return createFunctionDefinition();
			case 1: return createModuleFunctions();
			case 2: return createConstantDefinition();
			case 3: return createModuleConstants();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only classifier 4, the FuncImplType enum, can be parsed; any other data type throws
		// IllegalArgumentException.
		switch (eDataType.getClassifierID()) {
			case 4:
				return createFuncImplTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertFuncImplTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public FunctionDefinition createFunctionDefinition() {
		FunctionDefinitionImpl functionDefinition = new FunctionDefinitionImpl();
		return functionDefinition;
	}

	@Override
	public ModuleFunctions createModuleFunctions() {
		ModuleFunctionsImpl moduleFunctions = new ModuleFunctionsImpl();
		return moduleFunctions;
	}

	@Override
	public ConstantDefinition createConstantDefinition() {
		ConstantDefinitionImpl constantDefinition = new ConstantDefinitionImpl();
		return constantDefinition;
	}

	@Override
	public ModuleConstants createModuleConstants() {
		ModuleConstantsImpl moduleConstants = new ModuleConstantsImpl();
		return moduleConstants;
	}

	/**
	 * FuncImplType.get returning null for an unknown literal is turned into an
	 * IllegalArgumentException naming the literal and the data type.
	 */
	public FuncImplType createFuncImplTypeFromString(EDataType eDataType, String initialValue) {
		FuncImplType result = FuncImplType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null converts to null; any other value is written as its toString text.
	 */
	public String convertFuncImplTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public FuncPackage getFuncPackage() {
		return (FuncPackage) getEPackage();
	}

} //FuncFactoryImpl
