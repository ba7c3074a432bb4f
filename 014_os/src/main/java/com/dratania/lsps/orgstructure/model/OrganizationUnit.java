package com.dratania.lsps.orgstructure.model;

import java.util.List;

/**
 * An organization unit of an executable model; roles and other units are decomposed from it.
 */
public class OrganizationUnit extends RoleUnit {

    /**
     * RoleUnit copies the parameter list, so the caller may reuse it afterwards.
     */
    public OrganizationUnit(String name, List<String> parameters) {
        super(name, parameters);
    }
}
