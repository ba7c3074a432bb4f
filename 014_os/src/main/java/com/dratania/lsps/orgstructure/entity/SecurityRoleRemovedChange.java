package com.dratania.lsps.orgstructure.entity;

/**
 * The security role is being removed.
 */
public class SecurityRoleRemovedChange extends SecurityRoleChange {

    /**
     * Passes the role that is being removed.
     */
    public SecurityRoleRemovedChange(SecurityRole securityRole) {
        super(securityRole);
    }
}
