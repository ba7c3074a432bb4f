package com.dratania.lsps.modeler.org.util;

import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureParameter;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.module.ILangContributor;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.org.OrganizationUnit;
import com.dratania.lsps.modeler.org.Role;
import com.dratania.lsps.modeler.org.RoleUnit;

import java.util.List;

/**
 * Extends compiler signatures to support functions which refer to role units from orgmodel.
 * For each named role and organization unit two signatures are added:
 * <li>
 * a simple signature with one String parameter for each parameter declared in the role unit;
 * <li>
 * a parametric signature with a single map of String to String parameters.
 * <p>
 * In both cases the role unit is stored as data in the function signature.
 * 
 */
public class OrgmodelLangContributor implements ILangContributor {

	public void contributeToModule(Module module, ModuleNamespaceContext context) {
		OrgmodelContext orgmodelContext = new OrgmodelContext(context);
		List<RoleUnit> roleUnits = orgmodelContext.getLocalRoleUnits();
		addRoleUnitFunctions(roleUnits, module);
	}
	
	private void addRoleUnitFunctions(List<RoleUnit> roleUnits, Module module) {
		Module humanModule = module.getImportedModuleByName("human");
		// Without an imported module named human there are no Role or OrganizationUnit types, so
		// no signatures are added.
		if (humanModule != null) {
			Type roleType = humanModule.getTypeForName("Role");
			Type unitType = humanModule.getTypeForName("OrganizationUnit");
			
			// add two functions for each role/unit (simple and parametric)
			for (RoleUnit roleUnit: roleUnits) {
				String name = roleUnit.getName();
				// Unnamed units, and units that are neither Role nor OrganizationUnit, get no
				// functions.
				if (name != null) {
					Type type = null;
					if (roleUnit instanceof Role) {
						type = roleType;
					} else if (roleUnit instanceof OrganizationUnit) {
						type = unitType;
					}
					if (type != null) {
						// Both overloads share the unit's name; for a unit with parameters a and
						// b, the simple form takes (String a, String b) and the parametric form
						// takes one Map of String to String.
						addSimpleRoleFunction(module, roleUnit, name, type);
						addParametricRoleFunction(module, roleUnit, name, type);						
					}
				}
			}
		}
	}
	
	private void addSimpleRoleFunction(Module module, RoleUnit roleUnit, String name, Type type) {
		FunctionSignature.Builder builder = FunctionSignature.builder(name);
		builder.returns(type);
		builder.param(createRoleParameters(roleUnit));
		// A signature that fails to build or add is dropped without affecting the other overload
		// or other units.
		try {
			FunctionSignature signature = builder.build();
			// The role unit is attached as signature data, so callers can map a resolved call back
			// to its unit.
			signature.setData(roleUnit);
			module.addSignature(signature);
		} catch (RuntimeException e) {
			// signature could not be added; skip it
		}
	}
		
	private void addParametricRoleFunction(Module module, RoleUnit roleUnit, String name, Type type) {
		FunctionSignature.Builder builder = FunctionSignature.builder(name);
		builder.returns(type);
		builder.param(new SignatureParameter[] {new SignatureParameter(new MapType(SimpleType.STRING, SimpleType.STRING), "parameters")});
		try {
			FunctionSignature signature = builder.build();
			signature.setData(roleUnit);
			module.addSignature(signature);
		} catch (RuntimeException e) {
			// signature could not be added; skip it
		}
	}
	
	private SignatureParameter[] createRoleParameters(RoleUnit roleUnit) {
		// There is one String parameter per declared parameter name, in declaration order; a unit
		// without parameters gives a zero-argument function.
		SignatureParameter[] result = new SignatureParameter[roleUnit.getParameters().size()];
		for (int i = 0; i < roleUnit.getParameters().size(); i++) {
			result[i] = new SignatureParameter(SimpleType.STRING, roleUnit.getParameters().get(i));
		}
		return result;
	}
	
}
