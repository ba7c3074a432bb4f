package com.dratania.lsps.pm;

import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.security.Principal;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.jws.WebService;

/**
 * The caller's identity and rights: the caller is the person whose login is the container's caller principal,
 * and its rights are those of the person's security roles.
 */
@Stateless
@PermitAll
@WebService(endpointInterface = "com.dratania.lsps.common.SecurityManagerService", serviceName = "SecurityManagerService")
public class SecurityManagerServiceBean implements SecurityManagerServiceLocal {

    @Resource
    private SessionContext sessionContext;

    @EJB
    private PersonServiceLocal personService;

    /**
     * The name of the container's current caller, or null when the container gives no principal.
     */
    public String getPrincipalName() {
        final Principal principal = sessionContext.getCallerPrincipal();
        return principal == null ? null : principal.getName();
    }

    /**
     * The caller of the outermost secured call on this thread; outside one, the current caller.
     */
    public String getOriginalPrincipalName() {
        final String original = SecureAndLoggingService.getOriginalPrincipal();
        return original == null ? getPrincipalName() : original;
    }

    public boolean isPrincipalEnabled() {
        // Checks the current caller, not the original one. An unknown login or an inactive person
        // counts as not enabled.
        final Person person = personService.getPersonByLogin(getPrincipalName());
        return person != null && person.isActive();
    }

    public Set<String> getPrincipalRights() {
        final Person person = personService.getPersonByLogin(getPrincipalName());
        // An unknown or inactive person has an empty set of rights, never null.
        return person == null || !person.isActive() ? Collections.<String>emptySet() : person.getRights();
    }

    public boolean hasPrincipalRight(String right) {
        // Goes through hasPrincipalAnyRight so that one right is checked against the same caller
        // as a list of rights.
        return hasPrincipalAnyRight(Collections.singletonList(right));
    }

    /**
     * Null or no rights ask only whether the caller is an active person. The caller is the one of the outermost
     * secured call, whose rights SecureAndLoggingService checks, also when that bean runs as another identity.
     */
    public boolean hasPrincipalAnyRight(List<String> rights) {
        return personService.hasPersonAnyRight(getOriginalPrincipalName(), rights);
    }
}
