/*
 * Checks JpaPersonDao's searches by criteria, by role membership, by id pattern and by security
 * role on a fixture of four persons. The factory is built once for the class. Each test runs
 * inside one transaction begun in setUp and rolled back in tearDown, so the persons and roles
 * stored there never outlive a test, and every test starts from the same rows.
 */
package com.dratania.lsps.orgstructure.dao.jpa;

import static org.junit.Assert.assertEquals;

import com.dratania.lsps.common.query.OrderDirection;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.orgstructure.entity.Person;
import com.dratania.lsps.orgstructure.entity.Role;
import com.dratania.lsps.orgstructure.entity.RoleName;
import com.dratania.lsps.orgstructure.entity.SecurityRole;
import com.dratania.lsps.os.dto.PersonColumn;
import com.dratania.lsps.os.dto.PersonCriteria;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The person queries of {@link JpaPersonDao} on H2 in memory.
 */
public class JpaPersonDaoTest {
    private static EntityManagerFactory emf;
    private EntityManager em;
    private JpaPersonDao dao;

    @BeforeClass
    public static void createFactory() {
        emf = Persistence.createEntityManagerFactory("lsps-pm-test");
    }

    @AfterClass
    public static void closeFactory() {
        emf.close();
    }

    @Before
    public void setUp() {
        em = emf.createEntityManager();
        // Everything a test persists stays in this transaction, which tearDown rolls back instead
        // of committing.
        em.getTransaction().begin();
        dao = new JpaPersonDao(em);
        RoleName clerk = new RoleName("m::Clerk");
        em.persist(clerk);
        // Fixture: ann holds m::Clerk without parameters and bob holds it with region=north; cid
        // has no role; dan is inactive. Bob's lowercase "smithson" is what the case-insensitive
        // search relies on.
        person("ann0", "ann", "Ann", "Smith", true, "dept", "Sales").addRole(new Role(clerk, RoleUnitName.valueOf("m::Clerk")));
        person("bob0", "bob", "Bob", "smithson", true, "dept", "IT")
            .addRole(new Role(clerk, RoleUnitName.valueOf("m::Clerk", new RoleUnitParameter("region", "north"))));
        person("cid0", "cid", "Cid", "Jones", true, "dept", "Sales");
        person("dan0", "dan", "Dan", "Smith", false, "dept", "Sales");
        // Writes the persisted rows out so the queries in the tests can see them.
        em.flush();
    }

    @After
    public void tearDown() {
        em.getTransaction().rollback();
        em.close();
    }

    private Person person(String id, String login, String first, String last, boolean active, String detail, String value) {
        Person result = new Person(id, login, Collections.singletonMap(detail, value));
        result.setFirstName(first);
        result.setLastName(last);
        result.setActive(active);
        dao.persist(result);
        return result;
    }

    /**
     * Keeps the order of the result, so the assertions also check ordering.
     */
    private static List<String> ids(QueryResult<Person> result) {
        List<String> ids = new ArrayList<String>();
        for (Person person : result.getData()) {
            ids.add(person.getId());
        }
        return ids;
    }

    @Test
    public void findsActivePersonsByPatternsOrderedAndPaged() {
        // The total counts ann and bob; dan also matches "smith*" but is inactive and drops out
        // without setActive(null). Descending last-name order with a page of one returns only
        // bob0, whose "smithson" sorts after "Smith".
        PersonCriteria criteria = new PersonCriteria(0, 1);
        criteria.setLastNamePattern("smith*");
        criteria.setLastNamePatternCaseInsensitive(true);
        criteria.setOrdering(PersonColumn.LAST_NAME, OrderDirection.DESCENDING);
        QueryResult<Person> result = dao.findAll(criteria);
        assertEquals(2, result.getTotal());
        assertEquals(Arrays.asList("bob0"), ids(result));

        criteria = new PersonCriteria();
        // Without a wildcard and with case kept, only the exact "Smith" matches. setActive(null)
        // drops the active filter so dan is counted, and "Sal*" on dept keeps both, since each is
        // in Sales.
        criteria.setLastNamePattern("Smith");
        criteria.setActive(null);
        criteria.setDetailPattern("dept", "Sal*");
        assertEquals(Arrays.asList("ann0", "dan0"), ids(dao.findAll(criteria)));

        criteria.setExcludeLoginNames(Arrays.asList("dan0"));
        assertEquals(Arrays.asList("ann0"), ids(dao.findAll(criteria)));
    }

    @Test
    public void findsPersonsInRoleWithSubRolesButStrictlyInRoleOnlyExactly() {
        PersonCriteria criteria = new PersonCriteria();
        // The plain m::Clerk matches ann's exact role and also bob's parameterized one as its
        // subrole. The region=north name matches only bob.
        criteria.setInRole(RoleUnitName.valueOf("m::Clerk"));
        assertEquals(Arrays.asList("ann0", "bob0"), ids(dao.findAll(criteria)));

        criteria.setInRole(RoleUnitName.valueOf("m::Clerk", new RoleUnitParameter("region", "north")));
        assertEquals(Arrays.asList("bob0"), ids(dao.findAll(criteria)));

        criteria = new PersonCriteria();
        // The strict match ignores subroles, so bob's parameterized Clerk role no longer counts.
        criteria.setStrictlyInRole(RoleUnitName.valueOf("m::Clerk"));
        assertEquals(Arrays.asList("ann0"), ids(dao.findAll(criteria)));
    }

    @Test
    public void findsIdsLikePatternAndPersonsOfSecurityRole() {
        // findLikeId takes a % pattern rather than the * patterns of the criteria; ann0 is the
        // only id that starts with "ann".
        assertEquals(Arrays.asList("ann0"), new ArrayList<String>(dao.findLikeId("ann%")));

        SecurityRole auditor = new SecurityRole("auditor", Arrays.asList("Person:Read"));
        em.persist(auditor);
        Person cid = dao.findByLoginName("cid");
        cid.setSecurityRoles(Collections.singleton(auditor));
        // Writes cid's security-role link out before the query that reads it.
        em.flush();
        Collection<Person> persons = dao.findForSecuirityRole(auditor);
        assertEquals(Collections.singletonList(cid), new ArrayList<Person>(persons));
    }
}
