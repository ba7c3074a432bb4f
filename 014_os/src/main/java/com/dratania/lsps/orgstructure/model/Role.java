package com.dratania.lsps.orgstructure.model;

import java.util.List;

/**
 * A role of an executable model; persons are put in roles.
 */
public class Role extends RoleUnit {

    /**
     * RoleUnit copies the parameter list, so the caller may reuse it afterwards.
     */
    public Role(String name, List<String> parameters) {
        super(name, parameters);
    }
}
