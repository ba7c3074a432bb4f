package com.dratania.lsps.modeler.org.util;

import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.RoleUnit;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class allows to find role units in multi-file module taking into account import dependencies. It uses standard
 * diagram parsing mechanism to obtain contents of diagrams.
 * 
 */
public class OrgmodelContext {
	
	private final NamespaceContext context;
	
	public OrgmodelContext(NamespaceContext context) {
		this.context = context;
	}
	
	/**
	 * Gets enabled role units defined in the orgmodel files of the local associated module regardless of export list
	 * settings. 
	 */
	public List<RoleUnit> getLocalRoleUnits() {
		List<RoleUnit> result = new ArrayList<RoleUnit>();
		// Only resources of the top context are scanned, so imported modules contribute nothing
		// here; each orgmodel file's enabled units are appended in resource order, duplicates
		// included.
		for (IModuleResource resource : context.getTop().getResources()) {
			if ("orgmodel".equals(resource.getFileExtension())) {
				// A resource with no OrgModel root is skipped.
				OrgModel orgmodel = ModelUtil.getModel(resource, OrgModel.class);
				if (orgmodel != null) {
					result.addAll(orgmodel.getEnabledRoleUnits());
				}
			}
		}
		return result;
	}
	
	/**
	 * Finds the role unit with the given name in the given module. 
	 */
	public RoleUnit findRoleUnit(String moduleName, String roleUnitName) {
		// A null module or unit name yields null instead of a lookup.
		if (moduleName == null || roleUnitName == null) {
			return null;
		}
		ModuleNamespaceContext otherContext = context.findNamespaceContext(moduleName);
		if (otherContext != null) {
			OrgmodelContext otherOrgmodelContext = new OrgmodelContext(otherContext);
			// The search in the other module covers all its enabled units, regardless of export
			// list settings.
			return otherOrgmodelContext.findLocalRoleUnit(roleUnitName);
		}
		return null;
	}
	
	/**
	 * @return role unit defined local to this module, can be useful for modules compliant with single-file specs
	 */
	public RoleUnit findLocalRoleUnit(String name) {
		for (RoleUnit roleUnit : getLocalRoleUnits()) {
			// The first match in resource order wins; a null name throws here.
			if (name.equals(roleUnit.getName())) {
				return roleUnit;
			}
		}
		return null;
	}
	
	public ElementReference<RoleUnit> findRoleUnit(QID qname) throws AmbiguousNameException {
		// A simple name checks this module first, and a local match shadows any imported one
		// without an ambiguity check.
		if (qname.isSimple()) {
			String name = qname.getId();
			RoleUnit ru = findLocalRoleUnit(name);
			if (ru != null) {
				return new ElementReference<RoleUnit>(ru, context.getTop());
			}
			ElementReference<RoleUnit> result = null;
			// Without a local match, every imported module is searched; a second match anywhere
			// throws AmbiguousNameException, and no match returns null.
			for (ModuleNamespaceContext ctx: context.getAllImportedModules()) {
				RoleUnit element = new OrgmodelContext(ctx).findLocalRoleUnit(name);
				if (element != null) {
					if (result == null) {
						result = new ElementReference<RoleUnit>(element, ctx);
					} else {
						throw new AmbiguousNameException(name);
					}
				}
			}
			return result;
		} else {
			// A qualified name looks only in the named module; an unknown module or unit gives
			// null.
			String moduleName = qname.getModule();
			ModuleNamespaceContext ctx = context.findNamespaceContext(moduleName);
			if (ctx != null) {
				RoleUnit ru = new OrgmodelContext(ctx).findLocalRoleUnit(qname.getId());
				if (ru != null) {
					return new ElementReference<RoleUnit>(ru, ctx);
				}
			}
			return null;
		}
	}
	
}
