package com.dratania.lsps.orgstructure.model;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The role-units of a module, a module of {@link com.dratania.lsps.model.ProcessModel} keyed by this class.
 */
public class RoleUnits {
    /**
     * Keyed by name, so a later role-unit with a name already seen replaces the earlier one.
     */
    private final Map<String, RoleUnit> roleUnits = new HashMap<String, RoleUnit>();

    public RoleUnits(Collection<RoleUnit> roleUnits) {
        for (RoleUnit roleUnit : roleUnits) {
            this.roleUnits.put(roleUnit.getName(), roleUnit);
        }
    }

    /**
     * @param name full name of the role-unit
     * @return the role-unit, or null if the module has none of that name
     */
    public RoleUnit getRoleUnit(String name) {
        return roleUnits.get(name);
    }

    public Collection<RoleUnit> getRoleUnits() {
        // A read-only view over the map's values, not a copy.
        return Collections.unmodifiableCollection(roleUnits.values());
    }
}
