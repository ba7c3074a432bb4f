/*
 * Implements the writing side of person management on top of the shared read operations: creating
 * persons with generated ids, and changing login, password, profile fields, details, the active
 * flag, roles, substitutes and security roles. Each changing method loads the entity through the
 * DAO, checks the caller's rights through the security manager, then changes the entity in place.
 * addPerson and updatePerson also collect PersonChange records and hand the whole list to every
 * PersonChangePlugin the component service returns. Results go back to callers as DTOs built by
 * PersonConverter.FIRST_LEVEL_SUB, and unknown role or security role names raise the matching
 * not-found exception.
 */
package com.dratania.lsps.pm;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.common.collections.Diff;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.orgstructure.PersonConverter;
import com.dratania.lsps.orgstructure.SecurityRoleConverter;
import com.dratania.lsps.orgstructure.dao.PersonDao;
import com.dratania.lsps.orgstructure.dao.RoleDao;
import com.dratania.lsps.orgstructure.dao.RoleNameDao;
import com.dratania.lsps.orgstructure.dao.SecurityRoleDao;
import com.dratania.lsps.orgstructure.entity.PersonActiveChange;
import com.dratania.lsps.orgstructure.entity.PersonChange;
import com.dratania.lsps.orgstructure.entity.PersonChangePlugin;
import com.dratania.lsps.orgstructure.entity.PersonRoleChange;
import com.dratania.lsps.orgstructure.entity.PersonSubstitutionActiveChange;
import com.dratania.lsps.orgstructure.entity.PersonSubstitutionChange;
import com.dratania.lsps.orgstructure.entity.Role;
import com.dratania.lsps.orgstructure.entity.RoleName;
import com.dratania.lsps.orgstructure.entity.SecurityRole;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitNameList;
import com.dratania.lsps.os.ejb.PersonManagementServiceLocal;
import com.dratania.lsps.os.ejb.PersonManagementServiceRemote;
import com.dratania.lsps.os.exception.PersonAlreadyExistsException;
import com.dratania.lsps.os.exception.PersonNotFoundException;
import com.dratania.lsps.os.exception.PersonStaleException;
import com.dratania.lsps.os.exception.RoleNotFoundException;
import com.dratania.lsps.os.exception.SecurityRoleNotFoundException;

import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Default implementation of {@code PersonManagementServiceLocal}.
 *
 * @see PersonManagementServiceLocal
 * @see PersonManagementService
 * @see PersonManagementServiceRemote
 */
@Stateless
@PermitAll
public class PersonManagementServiceBean
extends PersonServiceBase
implements PersonManagementServiceLocal, PersonManagementServiceRemote {
    private static final String ARGUMENT_PERSON = "person";

    /**
     * Person DAO used by every lookup here and, through getPersonDao, by the inherited read
     * methods.
     */
    @EJB
    private PersonDao personDao;
    @EJB
    private RoleNameDao roleNameDao;
    @EJB
    private RoleDao roleDao;
    @EJB
    private SecurityRoleDao securityRoleDao;
    /**
     * Source of the caller's login name and rights, used for the own-record checks in the update
     * methods.
     */
    @EJB
    private SecurityManagerServiceLocal securityManager;

    /**
     * Supplies the PersonChangePlugin instances that are notified after a person is created or
     * updated.
     */
    @EJB
    private ComponentServiceLocal componentService;

    /**
     * No-argument constructor for the container, which fills the fields by injection.
     */
    public PersonManagementServiceBean() {
    }

    /**
     * Creates a new instance with given {@code roleNameDao}, {@code roleDao}, {@code personDao},
     * {@code securityManager} and {@code componentService}.
     * Since this constructor checks that all arguments are not {@code null} and
     * fails when this condition is not satisfied, this
     * constructor is used mostly for testing.
     *
     * @param roleNameDao the given role name dao.
     * @param roleDao the given role dao.
     * @param personDao the given person dao.
     * @param securityManager the given security manager.
     * @param componentService the given component service.
     */
    public PersonManagementServiceBean(RoleNameDao roleNameDao,
                                       RoleDao roleDao,
                                       PersonDao personDao,
                                       SecurityManagerServiceLocal securityManager, ComponentServiceLocal componentService) {
        // Each dependency is checked and assigned one at a time, so a null argument fails with
        // that argument's name.
        this.roleNameDao = (RoleNameDao) Assert.checkNotNull(roleNameDao, "roleNameDao");
        this.personDao = (PersonDao) Assert.checkNotNull(personDao, "personDao");
        this.roleDao = (RoleDao) Assert.checkNotNull(roleDao, "roleDao");
        this.securityManager = (SecurityManagerServiceLocal) Assert.checkNotNull(securityManager, "securityManager");
        this.componentService = (ComponentServiceLocal) Assert.checkNotNull(componentService, "componentService");
    }

    @Override
    protected PersonDao getPersonDao() {
        // Hands the injected DAO to PersonServiceBase, whose read methods have no field of their
        // own.
        return personDao;
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Manage")
    public com.dratania.lsps.os.dto.Person addPerson(com.dratania.lsps.os.dto.Person person)
    throws PersonAlreadyExistsException, PersonNotFoundException, RoleNotFoundException {
        Assert.checkNotNull(person, ARGUMENT_PERSON);

        // A login that already belongs to a person is refused before any id is generated or any
        // entity is built.
        checkPersonDoesNotExist(person.getLoginName());

        // The id is the login plus the lowest free number, as worked out in generateId.
        String id = generateId(person.getLoginName());

        com.dratania.lsps.orgstructure.entity.Person entity = new com.dratania.lsps.orgstructure.entity.Person(id,
                person.getLoginName(), person.getDetails());
        entity.setFirstName(person.getFirstName());
        entity.setLastName(person.getLastName());
        entity.setPhone(person.getPhone());
        entity.setEmail(person.getEmail());

        entity.setActive(person.isActive());
        entity.setSubstitutionActive(person.isSubstitutionActive());

        for (RoleUnitName role : person.getRoleUnitNames()) {
            // Each role name must exist as a RoleName, otherwise RoleNotFoundException ends the
            // call before persist.
            addPersonToRole(entity, role); // edge case: it may be a role that is not allowed to add
        }

        for (com.dratania.lsps.os.dto.Person sub : person.getDirectSubstitutes()) {
            // Substitutes are given only by id; each one must already exist, otherwise
            // PersonNotFoundException is thrown.
            entity.addSubstitute(checkPersonWithIdExists(sub.getId()));
        }

        // The entity is persisted only after roles and substitutes are attached, so a failed
        // lookup above leaves nothing persisted.
        personDao.persist(entity);

        List<PersonChangePlugin> personChangePlugins = componentService.getComponents(PersonChangePlugin.class);
        List<PersonChange> changes = new ArrayList<PersonChange>();
        // Plugins receive a single PersonActiveChange with the flag true for the new person.
        changes.add(new PersonActiveChange(entity, true));
        for (PersonChangePlugin personChangePlugin : personChangePlugins) {
            personChangePlugin.onChanges(changes);
        }

        return PersonConverter.FIRST_LEVEL_SUB.convert(entity);
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Manage")
    public void updatePersonLogin(String personId, String newLogin)
    throws PersonNotFoundException {
        // Changing a login needs a non-blank new value; the caller's own person record must exist,
        // or PersonNotFoundException is thrown even for a caller holding Person:Manage.
        Assert.checkNotNull(personId, ARGUMENT_PERSON_ID);
        Strings.checkNotBlank(newLogin, "newLogin");

        com.dratania.lsps.orgstructure.entity.Person person = checkPersonWithIdExists(personId);
        String currentUserLogin = securityManager.getPrincipalName();
        com.dratania.lsps.orgstructure.entity.Person currentPerson = checkPersonWithLoginExists(currentUserLogin);
        // Without Person:Manage the caller may only change the record that matches their own
        // login.
        if (!securityManager.hasPrincipalRight("Person:Manage") && !person.equals(currentPerson)) {
            throw new AccessControlException(String.format("User '%s' cannot change password of other user", currentUserLogin));
        }
        person.setLoginName(newLogin);
    }

    /** {@inheritDoc} */
    @PermitAll
    @RightsAllowed({"Person:Manage", "Person:Change_Own_Password"})
    public void updatePersonPassword(String personId, String newPassword)
    throws PersonNotFoundException {
        // Same rule as for the login: the caller needs Person:Manage or must be changing their own
        // record, and must have a person record of their own.
        Assert.checkNotNull(personId, ARGUMENT_PERSON_ID);
        Strings.checkNotBlank(newPassword, "newPassword");

        com.dratania.lsps.orgstructure.entity.Person person = checkPersonWithIdExists(personId);
        String currentUserLogin = securityManager.getPrincipalName();
        com.dratania.lsps.orgstructure.entity.Person currentPerson = checkPersonWithLoginExists(currentUserLogin);
        if (!securityManager.hasPrincipalRight("Person:Manage") && !person.equals(currentPerson)) {
            throw new AccessControlException(String.format("User '%s' cannot change password of other user", currentUserLogin));
        }
        person.setPassword(newPassword);
    }

    /** {@inheritDoc} */
    public com.dratania.lsps.os.dto.Person updatePerson(Person person)
    throws PersonNotFoundException, PersonStaleException, RoleNotFoundException {
        Assert.checkNotNull(person, ARGUMENT_PERSON);
        List<PersonChange> changes = new ArrayList<PersonChange>();

        // Before anything is changed, the caller must hold Person:Manage or be the person being
        // edited, judged by the login stored on the entity.
        com.dratania.lsps.orgstructure.entity.Person entity = checkPersonWithIdExists(person.getId());
        checkUpdateOwn(entity);

        // Optimistic check: a DTO carrying a version that differs from the stored one is rejected
        // as stale. A null version skips the check.
        if (person.getEntityVersion() != null && !person.getEntityVersion().equals(entity.getEntityVersion())) {
            throw new PersonStaleException(person.getLoginName());
        }
        // Name, email and phone are copied without any further rights check, since the own-record
        // check above already applies.
        entity.setFirstName(person.getFirstName());
        entity.setLastName(person.getLastName());
        entity.setEmail(person.getEmail());
        entity.setPhone(person.getPhone());

        // Details are compared as a whole, and only a change needs Person:Manage. New values are
        // written first, then names present on the entity but absent from the DTO are removed from
        // both the entity and the DAO.
        if (!person.getDetails().equals(entity.getDetails())) {
            checkUpdateAll(person);

            // TODO: Use detail DAOs to delete/create/update details.
            Diff<String> detailNamesDiff = Diff.of(entity.getDetails().keySet(), person.getDetails().keySet());
            for (Map.Entry<String, String> entry : person.getDetails().entrySet()) {
                entity.setDetail(entry.getKey(), entry.getValue());
            }

            for (String detailNameToRemove : detailNamesDiff.removed()) {
                personDao.removeDetail(entity.removeDetail(detailNameToRemove));
            }
        }

        // The fixed id "admin0" cannot be saved as inactive. The check runs before the active flag
        // is compared, so it applies even when the flag is unchanged.
        if (!person.isActive() && isAdmin(person)) {
            throw new UnsupportedOperationException("Administrator can not be disabled");
        }

        // Changing the active flag needs Person:Manage and is reported to plugins as a
        // PersonActiveChange.
        if (person.isActive() != entity.isActive()) {
            checkUpdateAll(person);
            entity.setActive(person.isActive());
            changes.add(new PersonActiveChange(entity, person.isActive()));
        }

        // The role diff goes from the entity's current roles to the DTO's roles, and any change
        // needs Person:Manage. Removals run before additions.
        Diff<RoleUnitName> diff = Diff.of(entity.getRoleUnitNames(), person.getRoleUnitNames());
        if ( !diff.added().isEmpty() || !diff.removed().isEmpty() ) {
            checkUpdateAll(person);

            for (RoleUnitName roleName : diff.removed()) {
                // The Role is read before removal so that the change record still carries it after
                // the person has left the role.
                Role role = entity.getRole(roleName);

                removePersonFromRole(entity, roleName); // edge case: it may be a role that is not allowed to remove
                changes.add(new PersonRoleChange(entity, null, role));
            }
            for (RoleUnitName roleName : diff.added()) {
                addPersonToRole(entity, roleName); // edge case: it may be a role that is not allowed to add

                Role role = entity.getRole(roleName);
                changes.add(new PersonRoleChange(entity, role, null));
            }
        }

        // Second own-record check, this time against the login in the DTO, which guards the
        // substitution changes below.
        checkUpdateOwn(person);
        if (person.isSubstitutionActive() != entity.isSubstitutionActive()) {
            entity.setSubstitutionActive(person.isSubstitutionActive());
            changes.add(new PersonSubstitutionActiveChange(entity, person.isSubstitutionActive()));
        }

        // The DTO's substitutes are resolved to entities, and an unknown id throws, then diffed
        // against the current direct substitutes. Each addition or removal gives one
        // PersonSubstitutionChange.
        Set<com.dratania.lsps.orgstructure.entity.Person> substitutes = new HashSet<com.dratania.lsps.orgstructure.entity.Person>();
        for (com.dratania.lsps.os.dto.Person sub : person.getDirectSubstitutes()) {
            substitutes.add(checkPersonWithIdExists(sub.getId()));
        }
        Diff<com.dratania.lsps.orgstructure.entity.Person> diffSubstitutes = Diff.of(entity.getDirectSubstitutes(), substitutes);

        for (com.dratania.lsps.orgstructure.entity.Person substituteToAdd : diffSubstitutes.added()) {
            entity.addSubstitute(substituteToAdd);
            changes.add(new PersonSubstitutionChange(entity, substituteToAdd, null));
        }
        for (com.dratania.lsps.orgstructure.entity.Person substituteToRemove : diffSubstitutes.removed()) {
            entity.removeSubstitute(substituteToRemove);
            changes.add(new PersonSubstitutionChange(entity, null, substituteToRemove));
        }

        // Pending changes are flushed before plugins see the list of changes.
        personDao.flush();

        List<PersonChangePlugin> personChangePlugins = componentService.getComponents(PersonChangePlugin.class);
        for (PersonChangePlugin personChangePlugin : personChangePlugins) {
            personChangePlugin.onChanges(changes);
        }

        return PersonConverter.FIRST_LEVEL_SUB.convert(entity);
    }

    private boolean isAdmin(com.dratania.lsps.os.dto.Person person) {
        // Only the exact id "admin0" counts here; the login name plays no part.
        return "admin0".equals(person.getId());
    }

    private void checkUpdateAll(com.dratania.lsps.os.dto.Person person) {
        // Gate for changes that only a manager may make: details, the active flag and roles.
        if (!securityManager.hasPrincipalRight("Person:Manage")) {
            throw new AccessControlException("Insufficient rights to update person " + person.getLoginName());
        }
    }

    private void checkUpdateOwn(com.dratania.lsps.orgstructure.entity.Person entity) {
        // Passes when the caller holds Person:Manage or when the principal name equals the login
        // stored on the entity.
        if (!securityManager.hasPrincipalRight("Person:Manage")
                && !entity.getLoginName().equals(securityManager.getPrincipalName())) {
            throw new AccessControlException("Insufficient rights to update person " + entity.getLoginName());
        }
    }

    private void checkUpdateOwn(com.dratania.lsps.os.dto.Person person) {
        // DTO variant of the own-record check. It compares against the login the caller submitted,
        // not the stored one.
        if (!securityManager.hasPrincipalRight("Person:Manage")
                && !person.getLoginName().equals(securityManager.getPrincipalName())) {
            throw new AccessControlException("Insufficient rights to update person " + person.getLoginName());
        }
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public RoleUnitNameList findRoles() {
        // A set collapses duplicate full names, so the reported total equals the number of
        // distinct names.
        Set<RoleUnitName> result = new HashSet<RoleUnitName>();
        for (Role role : roleDao.findAll()) {
            result.add(role.getFullName());
        }

        return new RoleUnitNameList(result, result.size());
    }

    private void addPersonToRole(com.dratania.lsps.orgstructure.entity.Person person, RoleUnitName roleName)
    throws RoleNotFoundException {
        // A person already strictly in the role is left unchanged, so the same role is never added
        // twice. Otherwise the role name must exist before a new Role is built.
        if (!person.isStrictlyInRole(roleName)) {
            Role role = new Role(checkRoleExists(roleName.getName()), roleName);
            person.addRole(role);
        }
    }

    private void removePersonFromRole(com.dratania.lsps.orgstructure.entity.Person person, RoleUnitName roleName)
    throws RoleNotFoundException {
        // The role name must exist even for removal. If the person does not hold the role, nothing
        // is removed and no error is raised.
        checkRoleExists(roleName.getName());
        Role role = person.getRole(roleName);
        if (role != null) {
            person.removeRole(role);
            roleDao.remove(role);
        }
    }

    private void checkPersonDoesNotExist(String name) throws PersonAlreadyExistsException {
        if (personDao.findByLoginName(name) != null) {
            throw new PersonAlreadyExistsException(name);
        }
    }

    private RoleName checkRoleExists(String name) throws RoleNotFoundException {
        RoleName role = roleNameDao.findById(name);
        if (role == null) {
            throw new RoleNotFoundException(name);
        }

        return role;
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Manage")
    public void assignSecurityRolesToPerson(String personId, Collection<String> securityRoleNames)
    throws PersonNotFoundException, SecurityRoleNotFoundException {
        // Replaces the person's security roles with the given set. Duplicate names collapse, and
        // an empty collection clears them all. An unknown name throws before the set is applied,
        // which leaves the person unchanged.
        Assert.checkNotNull(securityRoleNames, "securityRoleNames");
        Assert.checkNotNull(personId, "personId");
        com.dratania.lsps.orgstructure.entity.Person person = checkPersonWithIdExists(personId);

        Set<SecurityRole> securityRoles = new HashSet<SecurityRole>();

        for (String securityRoleName : securityRoleNames) {
            SecurityRole role = checkSecurityRoleExists(securityRoleName);
            securityRoles.add(role);
        }

        person.setSecurityRoles(securityRoles);
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public Collection<com.dratania.lsps.os.dto.SecurityRole> getSecurityRoles(String personId)
    throws PersonNotFoundException {
        Assert.checkNotNull(personId, "personId");
        com.dratania.lsps.orgstructure.entity.Person person = checkPersonWithIdExists(personId);

        // Converts the entity's security roles to DTOs.
        return SecurityRoleConverter.convert(person.getSecurityRoles());
    }

    private SecurityRole checkSecurityRoleExists(String name) throws SecurityRoleNotFoundException {
        SecurityRole role = securityRoleDao.find(name);
        if (role == null) {
            throw new SecurityRoleNotFoundException(name);
        }

        return role;
    }

    private String generateId(String loginName) {
        // Fetches every id that starts with the login, then counts up from 0 until a free one is
        // found. For example, login "jdoe" with "jdoe0" and "jdoe1" taken gives "jdoe2".
        Collection<String> usedIds = personDao.findLikeId(loginName + "%");

        int i = 0;
        String newId = loginName + i;
        while (usedIds.contains(newId)) {
            i++;
            newId = loginName + i;
        }

        return newId;
    }

    /** {@inheritDoc} */
    public boolean isReadOnly() {
        // Persons here can be changed, so this service reports that it is not read-only.
        return false;
    }

}
