/*
 * Checks which dashboard tabs the JPA DAO lists for a person, on in-memory H2, with the model
 * management DAO and the model provider faked by a dynamic proxy. The fake lists two uploads of
 * module "org" and serves the org model only for the later one, so reading roles from the older
 * upload makes the test fail. In that model the Clerk role has a region parameter and the
 * parameterless Staff role as its parent. The class also hosts createH2EntityManagerFactory, which
 * the monitoring service test reuses. Each test runs in a transaction rolled back in tearDown.
 */
package com.dratania.lsps.monitoring.dao.jpa;

import static org.junit.Assert.assertEquals;

import com.dratania.lsps.common.hibernate.LSPSPersistenceProvider;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.monitoring.entity.DashboardTab;
import com.dratania.lsps.monitoring.entity.MonitoringPerformer;
import com.dratania.lsps.orgstructure.model.Role;
import com.dratania.lsps.orgstructure.model.RoleUnit;
import com.dratania.lsps.orgstructure.model.RoleUnits;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tabs a person sees in {@link JpaDashboardDao} on the lsps-monitoring unit, switched to H2 in memory: granted to
 * the person, to any performer, or to one of the person's roles or their parent roles in the latest module, where a
 * parameter left empty in the grant matches any value.
 */
public class JpaDashboardDaoTest {
    private static EntityManagerFactory emf;
    private EntityManager em;
    private JpaDashboardDao dao;
    private ProcessModel orgModel;

    @BeforeClass
    public static void createFactory() {
        emf = createH2EntityManagerFactory("lsps-dashboard-test");
    }

    /**
     * The program's lsps-monitoring unit, switched to the H2 database in memory with local transactions and a
     * schema created for it.
     */
    public static EntityManagerFactory createH2EntityManagerFactory(String database) {
        // The caller's database name becomes part of the in-memory URL, so each test class that
        // passes its own name gets a separate database within one JVM.
        Map<String, String> h2 = new HashMap<String, String>();
        // Local transactions let tests begin and roll back through EntityTransaction; with the JTA
        // data source blanked, connections come from the driver settings below.
        h2.put("javax.persistence.transactionType", "RESOURCE_LOCAL");
        h2.put("javax.persistence.jtaDataSource", "");
        h2.put("hibernate.connection.driver_class", "org.h2.Driver");
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open;
        // without it H2 drops the database when its last connection closes.
        h2.put("hibernate.connection.url", "jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1");
        h2.put("hibernate.connection.username", "sa");
        h2.put("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        // The schema is created when the factory is built and dropped when it is closed.
        h2.put("hibernate.hbm2ddl.auto", "create-drop");
        // With no second-level cache, reads after a clear or in a new entity manager go to the
        // database.
        h2.put("hibernate.cache.use_second_level_cache", "false");
        return new LSPSPersistenceProvider().createEntityManagerFactory("lsps-monitoring", h2);
    }

    @AfterClass
    public static void closeFactory() {
        emf.close();
    }

    @Before
    public void setUp() throws Exception {
        em = emf.createEntityManager();
        em.getTransaction().begin();
        // Clerk gets Staff as its parent, so a person holding any Clerk role also matches tabs
        // granted to Staff.
        Role staff = new Role("org::Staff", Collections.<String>emptyList());
        Role clerk = new Role("org::Clerk", Arrays.asList("region"));
        clerk.addParent(staff);
        orgModel = new ProcessModel("org", "1.0", null, Arrays.asList(new RoleUnits(Arrays.<RoleUnit>asList(staff, clerk))),
            null, null, null, new BasicModule("org"), null, null, "org", null, null, null);
        dao = new JpaDashboardDao();
        set("em", em);
        set("modelManagementDao", proxy(ModelManagementDao.class));
        set("modelProviderService", proxy(ModelProviderService.class));
    }

    @After
    public void tearDown() {
        em.getTransaction().rollback();
        em.close();
    }

    private void set(String name, Object value) throws Exception {
        Field field = JpaDashboardDao.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(dao, value);
    }

    /**
     * The module "org" is uploaded twice; only the later upload (id 2) holds the org model.
     */
    private <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("getModules")) {
                    List<Module> modules = new ArrayList<Module>();
                    // Ids 1 and 2 carry upload dates of 1000 and 2000 ms, which makes id 2 the
                    // latest upload.
                    for (long id = 1; id <= 2; id++) {
                        Module module = new Module("org", "1.0", null, new Date(id * 1000));
                        module.setId(id);
                        modules.add(module);
                    }
                    return new QueryResult<Module>(modules, modules.size());
                } else if (method.getName().equals("loadProcessModel") && args[0].equals(2L)) {
                    return orgModel;
                }
                throw new UnsupportedOperationException(method.toString());
            }
        }));
    }

    /**
     * Each tab gets exactly one performer, so every title below stands for one grant.
     */
    private void tab(String title, MonitoringPerformer performer) {
        DashboardTab tab = new DashboardTab(title);
        tab.addPerformer(performer);
        dao.persist(tab);
    }

    @Test
    public void personSeesTabsOfHimselfAnyoneAndHisRolesWithTheirParents() {
        // The person holds only Clerk with region north: that matches north directly, every region
        // because its parameter is null, staff through Clerk's parent, and the tabs of the person
        // and of any performer; south and the other person's tab stay out.
        tab("staff", MonitoringPerformer.newRole("org::Staff"));
        tab("north", MonitoringPerformer.newRole("org::Clerk", new RoleUnitParameter("region", "north")));
        tab("south", MonitoringPerformer.newRole("org::Clerk", new RoleUnitParameter("region", "south")));
        tab("every region", MonitoringPerformer.newRole("org::Clerk", new RoleUnitParameter("region", null)));
        tab("bob", MonitoringPerformer.newPerson("bob"));
        tab("alice", MonitoringPerformer.newPerson("alice"));
        tab("all", MonitoringPerformer.newAny());
        em.flush();

        Person alice = new Person("alice", "alice");
        alice.getRoleUnitNames().add(RoleUnitName.valueOf("org::Clerk", new RoleUnitParameter("region", "north")));
        List<String> titles = new ArrayList<String>();
        for (DashboardTab tab : dao.getPersonTabList(alice)) {
            titles.add(tab.getTitle());
        }
        // The titles are sorted because the assertion does not depend on the order in which the
        // DAO returns the tabs.
        Collections.sort(titles);
        assertEquals(Arrays.asList("alice", "all", "every region", "north", "staff"), titles);
    }
}
