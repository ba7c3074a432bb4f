package com.dratania.lsps.orgstructure.context;

import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.orgstructure.model.RoleUnit;
import com.dratania.lsps.orgstructure.model.RoleUnits;
import com.dratania.lsps.orgstructure.model.resolver.AbstractRolesResolver;
import com.dratania.lsps.os.dto.RoleUnitName;

import java.util.Collections;
import java.util.Set;

/**
 * Looks up role-units of executable models.
 */
public final class OrgStructureHelper {

    private OrgStructureHelper() {
    }

    /**
     * Finds the role-unit of the given name in the model or the module it imports under the name's
     * module name, and resolves it with the name's parameters.
     *
     * @return the resolved role names; none if the model knows no such role-unit
     */
    public static Set<RoleUnitName> resolveRoleNamesFor(RoleUnitName roleUnitName, AbstractRolesResolver resolver,
            ProcessModel processModel) {
        RoleUnit roleUnit = findRoleUnit(roleUnitName.getName(), roleUnitName.getModuleName(), processModel);
        if (roleUnit == null) {
            return Collections.emptySet();
        }
        return resolver.resolve(roleUnit, roleUnitName.getParameters());
    }

    private static RoleUnit findRoleUnit(String name, String moduleName, ProcessModel processModel) {
        // A module name equal to the model's own name means the model itself. Otherwise it is the
        // import of that name, which may be absent.
        ProcessModel module = processModel.getName().equals(moduleName) ? processModel : processModel.getImport(moduleName);
        // A missing import, a module without role-units or an unknown name each give null, which
        // the caller turns into an empty set.
        RoleUnits roleUnits = (module == null) ? null : module.getModule(RoleUnits.class);
        return (roleUnits == null) ? null : roleUnits.getRoleUnit(name);
    }
}
