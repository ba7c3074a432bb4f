/*
 * Drives PersonManagementServiceBean and SecurityServiceBean through real JPA DAOs, with the
 * security manager and the component service replaced by one reflective proxy. setUp begins a
 * transaction, stores the role names m::Clerk and m::Boss, builds the service, injects a
 * security-role DAO and adds the person admin, stored as admin0; tearDown rolls everything back.
 * Changes that the service hands to person change plugins are collected in changes, and
 * principalRights decides what the caller may do.
 */
package com.dratania.lsps.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.orgstructure.dao.jpa.JpaPersonDao;
import com.dratania.lsps.orgstructure.dao.jpa.JpaRoleDao;
import com.dratania.lsps.orgstructure.dao.jpa.JpaRoleNameDao;
import com.dratania.lsps.orgstructure.dao.jpa.JpaSecurityRoleDao;
import com.dratania.lsps.orgstructure.entity.PersonChange;
import com.dratania.lsps.orgstructure.entity.PersonChangePlugin;
import com.dratania.lsps.orgstructure.entity.PersonRoleChange;
import com.dratania.lsps.orgstructure.entity.PersonSubstitutionChange;
import com.dratania.lsps.orgstructure.entity.RoleName;
import com.dratania.lsps.orgstructure.entity.SecurityRoleChangePlugin;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;
import com.dratania.lsps.os.exception.PersonAlreadyExistsException;
import com.dratania.lsps.os.exception.PersonStaleException;
import com.dratania.lsps.os.exception.RoleNotFoundException;
import com.dratania.lsps.os.exception.SecurityRoleAlreadyExistsException;
import com.dratania.lsps.os.exception.SecurityRoleStaleException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The person-management rules of {@link PersonManagementServiceBean} through the DAOs on H2 in memory.
 */
public class PersonManagementServiceBeanTest {
    private static EntityManagerFactory emf;
    private EntityManager em;
    private JpaPersonDao personDao;
    private JpaRoleDao roleDao;
    private PersonManagementServiceBean service;
    /**
     * Mutable so a test can take Person:Manage away from the caller halfway through.
     */
    private final Set<String> principalRights = new HashSet<String>(Arrays.asList("Person:Manage"));
    private final List<PersonChange> changes = new ArrayList<PersonChange>();

    @BeforeClass
    public static void createFactory() {
        emf = Persistence.createEntityManagerFactory("lsps-pm-test");
    }

    @AfterClass
    public static void closeFactory() {
        emf.close();
    }

    @Before
    public void setUp() throws Exception {
        em = emf.createEntityManager();
        em.getTransaction().begin();
        personDao = new JpaPersonDao(em);
        roleDao = new JpaRoleDao(em);
        JpaRoleNameDao roleNameDao = new JpaRoleNameDao(em);
        roleNameDao.persist(new RoleName("m::Clerk"));
        roleNameDao.persist(new RoleName("m::Boss"));
        service = new PersonManagementServiceBean(roleNameDao, roleDao, personDao, proxy(SecurityManagerServiceLocal.class),
            proxy(ComponentServiceLocal.class));
        // The constructor takes no security-role DAO, so the private field securityRoleDao is set
        // by reflection; renaming that field makes setUp fail with NoSuchFieldException.
        Field field = PersonManagementServiceBean.class.getDeclaredField("securityRoleDao");
        field.setAccessible(true);
        field.set(service, new JpaSecurityRoleDao(em));
        // Stores the person that the proxy names as caller. Clearing the list afterwards drops the
        // changes this add reported, so each test counts only its own.
        service.addPerson(new Person(null, "admin"));
        changes.clear();
    }

    @After
    public void tearDown() {
        em.getTransaction().rollback();
        em.close();
    }

    /**
     * The principal is "admin" with the rights in principalRights. The components are a person change
     * plugin that records the changes and the plugin that takes deleted security roles from persons.
     */
    private <T> T proxy(Class<T> type) {
        // One handler serves both proxied interfaces, dispatching on the method name and the first
        // argument.
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            @SuppressWarnings("unchecked")
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("getPrincipalName")) {
                    return "admin";
                } else if (method.getName().equals("hasPrincipalRight")) {
                    return principalRights.contains(args[0]);
                } else if (args[0] == SecurityRoleChangePlugin.class) {
                    return Collections.singletonList(new PersonSecurityRoleChangePlugin(personDao));
                } else if (method.getName().equals("getComponents")) {
                    return Collections.singletonList(new PersonChangePlugin() {
                        public void onChanges(List<PersonChange> list) {
                            changes.addAll(list);
                        }
                    });
                }
                // Any call not handled above fails with the method in its message, so a test that
                // makes the service use something new stops at once.
                throw new UnsupportedOperationException(method.toString());
            }
        }));
    }

    private Person newPerson(String login, String... roles) {
        // A null id marks an unstored person; each role string is parsed by RoleUnitName.valueOf.
        Person person = new Person(null, login);
        for (String role : roles) {
            person.getRoleUnitNames().add(RoleUnitName.valueOf(role));
        }
        return person;
    }

    @Test
    public void addPersonGivesFreeIdAndRejectsTakenLogin() throws Exception {
        // Ids come from the login plus a number: john becomes john0. Once john0 is renamed to jack
        // its id stays taken, so the next john gets john1. A third john is refused because john1
        // now holds that login.
        Person john = service.addPerson(newPerson("john", "m::Clerk"));
        assertEquals("john0", john.getId());
        assertEquals(Collections.singleton(RoleUnitName.valueOf("m::Clerk")), john.getRoleUnitNames());

        service.updatePersonLogin("john0", "jack");
        assertEquals("john1", service.addPerson(newPerson("john")).getId());
        try {
            service.addPerson(newPerson("john"));
            fail();
        } catch (PersonAlreadyExistsException e) {
            // expected
        }
        try {
            // m::Unknown was never stored as a role name, so adding the person fails.
            service.addPerson(newPerson("eve", "m::Unknown"));
            fail();
        } catch (RoleNotFoundException e) {
            // expected
        }
    }

    @Test
    public void updatePersonChangesDetailsRolesAndSubstitutes() throws Exception {
        Person sub = service.addPerson(newPerson("sub"));
        Person person = newPerson("ann", "m::Clerk");
        person.getDetails().put("dept", "Sales");
        person.getDetails().put("room", "12");
        person = service.addPerson(person);
        changes.clear();

        person.getDetails().put("dept", "IT");
        person.getDetails().remove("room");
        person.getRoleUnitNames().clear();
        person.getRoleUnitNames().add(RoleUnitName.valueOf("m::Boss"));
        person.getDirectSubstitutes().add(sub);
        Person updated = service.updatePerson(person);

        // Details are replaced as a whole, so room is gone. One role row remains, which means the
        // Clerk row was removed rather than kept next to Boss.
        assertEquals(Collections.singletonMap("dept", "IT"), updated.getDetails());
        assertEquals(Collections.singleton(RoleUnitName.valueOf("m::Boss")), updated.getRoleUnitNames());
        assertEquals("sub0", updated.getDirectSubstitutes().iterator().next().getId());
        assertEquals(1, roleDao.findAll().size());
        // Three changes in this order: Clerk removed, Boss added, substitute sub added. The detail
        // edits report no change.
        assertEquals(3, changes.size());
        assertEquals("m::Clerk", ((PersonRoleChange) changes.get(0)).getRemoved().getFullName().getName());
        assertEquals("m::Boss", ((PersonRoleChange) changes.get(1)).getAdded().getFullName().getName());
        assertEquals("sub", ((PersonSubstitutionChange) changes.get(2)).getAdded().getLoginName());
    }

    @Test
    public void updatePersonKeepsARoleWhoseParametersComeInAnotherOrder() throws Exception {
        RoleUnitParameter a = new RoleUnitParameter("a", "1"), b = new RoleUnitParameter("b", "3");
        Person person = newPerson("ann");
        person.getRoleUnitNames().add(RoleUnitName.valueOf("m::Clerk", a, b));
        person = service.addPerson(person);
        changes.clear();
        person.getRoleUnitNames().clear();
        // The same parameters in another order count as the same role-unit, so the update reports
        // no change.
        person.getRoleUnitNames().add(RoleUnitName.valueOf("m::Clerk", b, a));
        service.updatePerson(person);
        assertTrue(changes.isEmpty());
    }

    @Test
    public void updatePersonRefusesStaleVersionDisabledAdminAndRolesWithoutRight() throws Exception {
        Person person = service.addPerson(newPerson("ann"));
        // The flushes let the stored entity version move on. The second update still sends the
        // version returned by addPerson, because updatePerson's result was not kept, so it is
        // refused as stale.
        personDao.flush();
        person.setFirstName("Ann");
        service.updatePerson(person);
        personDao.flush();
        try {
            service.updatePerson(person);
            fail();
        } catch (PersonStaleException e) {
            // expected
        }

        Person admin = service.getPersonByLogin("admin");
        // Deactivating admin, the person the proxy reports as caller, is refused.
        admin.setActive(false);
        try {
            service.updatePerson(admin);
            fail();
        } catch (UnsupportedOperationException e) {
            // expected
        }

        // Without Person:Manage the caller may still change admin's last name, but adding a
        // role-unit fails with AccessControlException.
        principalRights.clear();
        admin = service.getPersonByLogin("admin");
        admin.setLastName("Root");
        admin = service.updatePerson(admin);
        assertEquals("Root", admin.getLastName());
        admin.getRoleUnitNames().add(RoleUnitName.valueOf("m::Boss"));
        try {
            service.updatePerson(admin);
            fail();
        } catch (AccessControlException e) {
            // expected
        }
    }

    @Test
    public void securityRolesGiveRightsUntilTheRoleIsDeleted() throws Exception {
        // Its DAO uses the same entity manager, so it works in the test's transaction.
        SecurityServiceBean securityService = new SecurityServiceBean(new JpaSecurityRoleDao(em), proxy(ComponentServiceLocal.class));
        com.dratania.lsps.os.dto.SecurityRole auditor = securityService.createSecurityRole(
            new com.dratania.lsps.os.dto.SecurityRole("auditor", Arrays.asList("Todo:Read")));
        try {
            securityService.createSecurityRole(new com.dratania.lsps.os.dto.SecurityRole("auditor"));
            fail();
        } catch (SecurityRoleAlreadyExistsException e) {
            // expected
        }
        service.addPerson(newPerson("ann"));
        service.assignSecurityRolesToPerson("ann0", Arrays.asList("auditor"));
        assertTrue(service.hasPersonAnyRight("ann", Arrays.asList("Model:Upload", "Todo:Read")));
        assertFalse(service.hasPersonAnyRight("ann", Arrays.asList("Model:Upload")));

        // Updating with the current id and version replaces the rights, which ann sees at once.
        // auditor still holds the version from creation, so reusing it is refused as stale.
        securityService.updateSecurityRole(new com.dratania.lsps.os.dto.SecurityRole(auditor.getId(), auditor.getEntityVersion(),
            "auditor", Arrays.asList("Model:Upload")));
        assertTrue(service.hasPersonAnyRight("ann", Arrays.asList("Model:Upload")));
        try {
            securityService.updateSecurityRole(auditor);
            fail();
        } catch (SecurityRoleStaleException e) {
            // expected
        }

        // Deletion reaches PersonSecurityRoleChangePlugin through the proxy, which takes the role
        // from ann.
        securityService.deleteSecurityRole(auditor.getId());
        assertTrue(service.getSecurityRoles("ann0").isEmpty());
        assertTrue(securityService.getSecurityRoles().isEmpty());
    }

    @Test
    public void settingsAreKeptPerPerson() throws Exception {
        // Settings are kept as bytes under the person's id and the setting name; after deletion
        // getSetting gives null.
        service.setSetting("admin0", "locale", new ByteData("en".getBytes("UTF-8")));
        assertEquals("en", new String(service.getSetting("admin0", "locale").getData(), "UTF-8"));
        service.deleteSetting("admin0", "locale");
        assertNull(service.getSetting("admin0", "locale"));
    }
}
