package com.dratania.lsps.os;

import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitNameList;
import com.dratania.lsps.os.dto.SecurityRole;
import com.dratania.lsps.os.exception.PersonAlreadyExistsException;
import com.dratania.lsps.os.exception.PersonNotFoundException;
import com.dratania.lsps.os.exception.PersonStaleException;
import com.dratania.lsps.os.exception.RoleNotFoundException;
import com.dratania.lsps.os.exception.SecurityRoleNotFoundException;

import java.util.Collection;

/**
 * Creates and changes persons, their role-units, substitutes and security roles.
 */
public interface PersonManagementService extends PersonService {

    /**
     * Stores a new person with its details, role-units and direct substitutes.
     *
     * @return the stored person with its generated id
     */
    Person addPerson(Person person) throws PersonAlreadyExistsException, PersonNotFoundException, RoleNotFoundException;

    /**
     * Renames the login. The person keeps its id, so the old login name becomes free for a new
     * person.
     */
    void updatePersonLogin(String personId, String newLogin) throws PersonNotFoundException;

    /**
     * Sets a new password for the person with the given id.
     */
    void updatePersonPassword(String personId, String newPassword) throws PersonNotFoundException;

    /**
     * Applies the person's names, contacts, details, active flags, role-units and direct substitutes.
     *
     * @throws PersonStaleException if the person's entity version is not the stored one
     */
    Person updatePerson(Person person) throws PersonNotFoundException, PersonStaleException, RoleNotFoundException;

    /**
     * @return the role-units persons are in
     */
    RoleUnitNameList findRoles();

    /**
     * Replaces the person's security roles with the named ones.
     */
    void assignSecurityRolesToPerson(String personId, Collection<String> securityRoleNames)
    throws PersonNotFoundException, SecurityRoleNotFoundException;

    /**
     * Returns the security roles assigned to the person. The list is empty once a deleted role has
     * been taken from them.
     */
    Collection<SecurityRole> getSecurityRoles(String personId) throws PersonNotFoundException;

    /**
     * @return true if persons cannot be changed through this service
     */
    boolean isReadOnly();
}
