package com.dratania.lsps.modeler.vars.impl;

import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;
import com.dratania.lsps.modeler.vars.VarsFactory;
import com.dratania.lsps.modeler.vars.VarsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class VarsFactoryImpl extends EFactoryImpl implements VarsFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static VarsFactory init() {
		try {
			VarsFactory theVarsFactory = (VarsFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/dratania/lsps/modeler/vars.ecore");
			if (theVarsFactory != null) {
				return theVarsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new VarsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public VarsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case VarsPackage.CONTEXT_VARIABLE: return createContextVariable();
			case VarsPackage.MODULE_VARIABLES: return createModuleVariables();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ContextVariable createContextVariable() {
		ContextVariableImpl contextVariable = new ContextVariableImpl();
		return contextVariable;
	}

	public ModuleVariables createModuleVariables() {
		ModuleVariablesImpl moduleVariables = new ModuleVariablesImpl();
		return moduleVariables;
	}

	public VarsPackage getVarsPackage() {
		return (VarsPackage)getEPackage();
	}

	@Deprecated
	public static VarsPackage getPackage() {
		return VarsPackage.eINSTANCE;
	}

} //VarsFactoryImpl
