package com.dratania.lsps.orgstructure.entity;

/**
 * A change made to a security role, handed to every {@link SecurityRoleChangePlugin}.
 */
public class SecurityRoleChange {
    /**
     * The role the change was made to; it is fixed at construction.
     */
    private final SecurityRole securityRole;

    public SecurityRoleChange(SecurityRole securityRole) {
        this.securityRole = securityRole;
    }

    public SecurityRole getSecurityRole() {
        return securityRole;
    }
}
