/*
 * Manages security roles: it lists them, creates them, updates them and deletes them, converting
 * between the role objects that callers pass and the stored entities with SecurityRoleConverter.
 * All reads and writes go through the injected SecurityRoleDao. Create and rename first look the
 * name up, so two roles never share a name through this class. Delete builds one removal change
 * and passes it to every SecurityRoleChangePlugin in the component service before the entity is
 * removed.
 */
package com.dratania.lsps.pm;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.orgstructure.SecurityRoleConverter;
import com.dratania.lsps.orgstructure.dao.SecurityRoleDao;
import com.dratania.lsps.orgstructure.entity.SecurityRoleChange;
import com.dratania.lsps.orgstructure.entity.SecurityRoleChangePlugin;
import com.dratania.lsps.orgstructure.entity.SecurityRoleRemovedChange;
import com.dratania.lsps.os.dto.SecurityRole;
import com.dratania.lsps.os.ejb.SecurityServiceLocal;
import com.dratania.lsps.os.ejb.SecurityServiceRemote;
import com.dratania.lsps.os.exception.SecurityRoleAlreadyExistsException;
import com.dratania.lsps.os.exception.SecurityRoleNotFoundException;
import com.dratania.lsps.os.exception.SecurityRoleStaleException;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Default implementation of {@code SecurityServiceLocal}.
 *
 * @see SecurityServiceLocal
 * @see SecurityServiceRemote
 */
@Stateless
@PermitAll
public class SecurityServiceBean extends SecureAndLoggingService implements SecurityServiceLocal, SecurityServiceRemote {
    /**
     * Argument name passed to the null checks, so their failure messages name the parameter.
     */
    private static final String ARGUMENT_SECURITY_ROLE = "securityRole";

    /**
     * Injected by the container, or set by the two-argument constructor; every public method reads
     * it.
     */
    @EJB
    private SecurityRoleDao securityRoleDao;
    /**
     * Source of the SecurityRoleChangePlugin components that delete notifies.
     */
    @EJB
    private ComponentServiceLocal componentService;

    /**
     * Used by the container; the fields stay null until injection fills them.
     */
    public SecurityServiceBean() {
    }

    /**
     * Creates a new instance with given {@code securityRoleDao} and {@code componentService}.
     * This constructor is used mostly for testing.
     */
    public SecurityServiceBean(SecurityRoleDao securityRoleDao, ComponentServiceLocal componentService) {
        // Fails at construction on a null dependency, instead of at the first call that uses it.
        this.securityRoleDao = Assert.checkNotNull(securityRoleDao, "securityRoleDao");
        this.componentService = Assert.checkNotNull(componentService, "componentService");
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Read")
    public Collection<SecurityRole> getSecurityRoles() {
        // Converts every stored role, with no filter or paging.
        return SecurityRoleConverter.convert(securityRoleDao.findAll());
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Manage")
    public SecurityRole createSecurityRole(SecurityRole securityRole) throws SecurityRoleAlreadyExistsException {
        Assert.checkNotNull(securityRole, ARGUMENT_SECURITY_ROLE);
        // Throws before any entity is built, so a duplicate name leaves nothing persisted.
        checkSecurityRoleDoesNotExist(securityRole.getName());

        com.dratania.lsps.orgstructure.entity.SecurityRole entity
        = new com.dratania.lsps.orgstructure.entity.SecurityRole(securityRole.getName(), securityRole.getRights());
        securityRoleDao.persist(entity);
        // Writes the insert now, so a failing insert throws inside this call, and the converted
        // result reflects the stored row.
        securityRoleDao.flush();
        return SecurityRoleConverter.convert(entity);
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Manage")
    public SecurityRole updateSecurityRole(SecurityRole securityRole)
    throws SecurityRoleNotFoundException, SecurityRoleStaleException, SecurityRoleAlreadyExistsException {
        Assert.checkNotNull(securityRole, ARGUMENT_SECURITY_ROLE);
        // The id selects the entity to change; a role that was never saved cannot be updated.
        Assert.checkNotNull(securityRole.getId(), "securityRole.id");

        com.dratania.lsps.orgstructure.entity.SecurityRole entity = checkSecurityRoleExists(securityRole.getId());
        // Optimistic check; a null version skips it. For example, a caller holding version 3 while
        // the entity is at 4 gets a stale exception and nothing changes.
        if (securityRole.getEntityVersion() != null && securityRole.getEntityVersion() != entity.getEntityVersion()) {
            throw new SecurityRoleStaleException(securityRole.getName());
        }
        // The uniqueness check runs only when the name changes, so keeping the same name does not
        // find the role itself as a duplicate.
        if (!securityRole.getName().equals(entity.getName())) {
            checkSecurityRoleDoesNotExist(securityRole.getName());
            entity.setName(securityRole.getName());
        }
        // Rights are replaced wholesale with the caller's set on every update.
        entity.setRights(securityRole.getRights());
        securityRoleDao.flush();
        return SecurityRoleConverter.convert(entity);
    }

    /** {@inheritDoc} */
    @RightsAllowed("Person:Manage")
    public void deleteSecurityRole(long securityRoleId) throws SecurityRoleNotFoundException {
        // A missing id throws here, before any plugin hears of the removal.
        com.dratania.lsps.orgstructure.entity.SecurityRole entity = checkSecurityRoleExists(securityRoleId);

        List<SecurityRoleChange> changes
        = Collections.<SecurityRoleChange>singletonList(new SecurityRoleRemovedChange(entity));
        // Each plugin sees the change while the entity still exists; an exception from a plugin
        // ends the loop and skips the removal.
        for (SecurityRoleChangePlugin plugin : componentService.getComponents(SecurityRoleChangePlugin.class)) {
            plugin.onChanges(changes);
        }
        securityRoleDao.remove(entity);
    }

    /**
     * A non-null result from the name lookup means the name is taken.
     */
    private void checkSecurityRoleDoesNotExist(String name) throws SecurityRoleAlreadyExistsException {
        if (securityRoleDao.find(name) != null) {
            throw new SecurityRoleAlreadyExistsException(name);
        }
    }

    private com.dratania.lsps.orgstructure.entity.SecurityRole checkSecurityRoleExists(long id)
    throws SecurityRoleNotFoundException {
        // A null result from the id lookup is turned into the not-found exception.
        com.dratania.lsps.orgstructure.entity.SecurityRole entity = securityRoleDao.findById(id);
        if (entity == null) {
            throw new SecurityRoleNotFoundException(id);
        }
        return entity;
    }
}
