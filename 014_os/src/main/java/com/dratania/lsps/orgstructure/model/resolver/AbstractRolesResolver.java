package com.dratania.lsps.orgstructure.model.resolver;

import com.dratania.lsps.orgstructure.model.Role;
import com.dratania.lsps.orgstructure.model.RoleUnit;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the role names a role-unit resolves to; subclasses decide which role-units to walk.
 */
public abstract class AbstractRolesResolver {
    /**
     * Reused by every resolve call, so calls on one instance must not overlap; insertion order is
     * kept and duplicates are dropped.
     */
    private final Set<RoleUnitName> roleNames = new LinkedHashSet<RoleUnitName>();

    /**
     * @return the role names that the role-unit with the given parameters resolves to
     */
    public Set<RoleUnitName> resolve(RoleUnit roleUnit, Collection<RoleUnitParameter> parameters) {
        // Cleared first so names from an earlier call do not reach this result.
        roleNames.clear();
        doResolve(roleUnit, parameters);
        // A copy is returned because the field is cleared and refilled by the next call.
        return new LinkedHashSet<RoleUnitName>(roleNames);
    }

    /**
     * The field is private, so a subclass can only add names through addRole.
     */
    protected abstract void doResolve(RoleUnit roleUnit, Collection<RoleUnitParameter> parameters);

    /**
     * Adds the role's name with the role's own parameters, in its order; those not among the given
     * parameters get a null value.
     */
    protected void addRole(Role role, Collection<RoleUnitParameter> parameters) {
        roleNames.add(RoleUnitName.valueOf(role.getName(), parameters).withParameterNames(role.getParameters()));
    }
}
