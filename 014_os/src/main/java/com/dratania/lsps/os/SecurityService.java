package com.dratania.lsps.os;

import com.dratania.lsps.os.dto.SecurityRole;
import com.dratania.lsps.os.exception.SecurityRoleAlreadyExistsException;
import com.dratania.lsps.os.exception.SecurityRoleNotFoundException;
import com.dratania.lsps.os.exception.SecurityRoleStaleException;

import java.util.Collection;

/**
 * Manages the security roles, the named sets of rights persons are given.
 */
public interface SecurityService {

    /**
     * Returns all stored security roles. Changing a role's rights changes what its persons may do
     * at once, and deleting it takes it from them.
     */
    Collection<SecurityRole> getSecurityRoles();

    /**
     * @return the stored security role with its id
     */
    SecurityRole createSecurityRole(SecurityRole securityRole) throws SecurityRoleAlreadyExistsException;

    /**
     * Sets the name and rights of the security role with the given one's id.
     *
     * @throws SecurityRoleStaleException if the given one's entity version is not the stored one
     */
    SecurityRole updateSecurityRole(SecurityRole securityRole)
    throws SecurityRoleNotFoundException, SecurityRoleStaleException, SecurityRoleAlreadyExistsException;

    /**
     * Deletes the security role; the persons that have it lose it.
     */
    void deleteSecurityRole(long securityRoleId) throws SecurityRoleNotFoundException;
}
