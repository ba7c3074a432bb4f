/*
 * Exercises MonitoringServiceBean against the real JPA DAOs on in-memory H2, with its private
 * dependencies written by reflection. The security manager and model management services are
 * replaced by one dynamic proxy. Each test runs inside a transaction begun in setUp and rolled
 * back in tearDown, so rows persisted by one test never reach the next, while the factory is
 * shared by the whole class. The proxy answers from principalRights and modules, which each test
 * fills before calling the service. The dashboard tests check how tab performers are stored,
 * updated and filtered; the report tests check that only the newest upload of each module is
 * listed and who may read a report's content.
 */
package com.dratania.lsps.monitoring;

import static com.dratania.lsps.monitoring.dao.jpa.JpaDashboardDaoTest.createH2EntityManagerFactory;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleEntry;
import com.dratania.lsps.engine.dto.ModuleList;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.lang.ast.ConstantExpression;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.monitoring.dao.jpa.JpaDashboardDao;
import com.dratania.lsps.monitoring.dao.jpa.JpaMonitoringDao;
import com.dratania.lsps.monitoring.dto.DashboardTab;
import com.dratania.lsps.monitoring.dto.Report;
import com.dratania.lsps.monitoring.dto.ReportType;
import com.dratania.lsps.monitoring.model.Reports;
import com.dratania.lsps.orgstructure.context.OrgTypeFactoryImpl;
import com.dratania.lsps.orgstructure.dao.jpa.JpaPersonDao;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.PerformerType;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.pm.PersonServiceBean;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.AccessControlException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dashboard and report rules of {@link MonitoringServiceBean} through its DAOs and the person service on the
 * program's lsps-monitoring unit, switched to H2 in memory with local transactions.
 */
public class MonitoringServiceBeanTest {
    /**
     * Created once for the class and closed after its last test.
     */
    private static EntityManagerFactory emf;
    private EntityManager em;
    private MonitoringServiceBean service;
    /**
     * Rights of the faked principal; empty unless a test adds one, which means no rights at all.
     */
    private final Set<String> principalRights = new HashSet<String>();
    /**
     * Modules known to the faked model management, keyed by module id; JUnit builds a new test
     * object per test, so this map starts empty each time.
     */
    private final Map<Long, Module> modules = new HashMap<Long, Module>();

    @BeforeClass
    public static void createFactory() {
        emf = createH2EntityManagerFactory("lsps-monitoring-test");
    }

    @AfterClass
    public static void closeFactory() {
        emf.close();
    }

    @Before
    public void setUp() throws Exception {
        em = emf.createEntityManager();
        em.getTransaction().begin();
        JpaPersonDao personDao = new JpaPersonDao(em);
        // Both persons named as tab performers are stored in the person table before any tab
        // refers to them.
        personDao.persist(new com.dratania.lsps.orgstructure.entity.Person("alice", "alice", Collections.<String, String>emptyMap()));
        personDao.persist(new com.dratania.lsps.orgstructure.entity.Person("bob", "bob", Collections.<String, String>emptyMap()));
        // The DAOs get the test's own entity manager, so their writes share its transaction and
        // vanish with the rollback.
        JpaDashboardDao dashboardDao = new JpaDashboardDao();
        set(dashboardDao, "em", em);
        JpaMonitoringDao monitoringDao = new JpaMonitoringDao();
        set(monitoringDao, "em", em);
        service = new MonitoringServiceBean();
        set(service, "personService", new PersonServiceBean(personDao));
        set(service, "dashboardDao", dashboardDao);
        set(service, "monitoringDao", monitoringDao);
        set(service, "securityManagerService", proxy(SecurityManagerServiceLocal.class));
        set(service, "modelManagementService", proxy(ModelManagementServiceLocal.class));
    }

    @After
    public void tearDown() {
        em.getTransaction().rollback();
        em.close();
    }

    /**
     * getDeclaredField looks only at the bean's own class, so a field declared in a superclass
     * would throw NoSuchFieldException here.
     */
    private static void set(Object bean, String name, Object value) throws Exception {
        Field field = bean.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(bean, value);
    }

    /**
     * The principal is "alice" with the rights in principalRights; the model management answers from the modules
     * map, and a module entry's content is its id as a string. Each module's process model holds the report "new",
     * whose performers expression is null.
     */
    private <T> T proxy(Class<T> type) {
        // One handler serves whatever interface is asked for, dispatching on the method name
        // alone; any call it does not know throws UnsupportedOperationException, so a test fails
        // loudly when the service uses something not faked.
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("getPrincipalName")) {
                    return "alice";
                } else if (method.getName().equals("hasPrincipalRight")) {
                    return principalRights.contains(args[0]);
                } else if (method.getName().equals("findModules")) {
                    return new ModuleList(modules.values());
                } else if (method.getName().equals("getModule") && method.getReturnType() == Module.class) {
                    return modules.get(args[0]);
                } else if (method.getName().equals("getModule")) {
                    return new com.dratania.lsps.modulemanager.entity.Module(modules.get(args[0]).getName(), "1.0", "hash", new Date());
                } else if (method.getName().equals("loadProcessModel")) {
                    String name = modules.get(args[0]).getName();
                    com.dratania.lsps.monitoring.model.Report report = new com.dratania.lsps.monitoring.model.Report("new", ReportType.REPORT,
                        "new", null, null, "r.jrxml", new ConstantExpression("null", 0, 4, 1, null), null, null, null, null);
                    return new ProcessModel(name, "1.0", null, Arrays.asList(new Reports(Arrays.asList(report))), null, null, null,
                        new BasicModule(name), null, null, name, null, null, null);
                } else if (method.getName().equals("getModuleEntry")) {
                    // The content is the decimal text of the entry id, so entry 20 yields the
                    // bytes of "20".
                    return new ModuleEntry((Long) args[0], "r.jrxml", "jrxml", String.valueOf(args[0]).getBytes());
                }
                throw new UnsupportedOperationException(method.toString());
            }
        }));
    }

    /**
     * The configuration is the title's bytes, which lets a test see that an update replaced the
     * configuration along with the title; the LinkedHashSet keeps performers in the order given.
     */
    private DashboardTab tab(Long id, String title, Performer... performers) {
        return new DashboardTab(id, title, new ByteData(title.getBytes()), new LinkedHashSet<Performer>(Arrays.asList(performers)));
    }

    private Performer person(String id) {
        return Performer.person(new com.dratania.lsps.os.dto.Person(id, id));
    }

    /**
     * Flushes first so the count includes the inserts and deletes the service has made but not yet
     * written.
     */
    private long performerCount() {
        em.flush();
        return em.createQuery("select count(p) from MonitoringPerformer p", Long.class).getSingleResult();
    }

    /**
     * getSingleResult throws unless exactly one performer row has the type, so this only fits
     * tests that store one such row.
     */
    private Long performerId(PerformerType type) {
        return em.createQuery("select p.id from MonitoringPerformer p where p.type = :type", Long.class)
            .setParameter("type", type).getSingleResult();
    }

    @Test
    public void updateAppliesOnlyThePerformerDiff() {
        Performer clerk = Performer.roleUnit(RoleUnitName.valueOf("m::Clerk"));
        DashboardTab added = service.addDashboardTab(tab(null, "Sales", person("alice"), Performer.anyPerformer()));
        // Flushing makes sure the any-performer row is written before its id is read.
        em.flush();
        Long anyId = performerId(PerformerType.ANY_PERFORMER);

        // Same tab id, new title, any-performer kept, the person dropped and the clerk role added:
        // two rows should remain, and the kept performer must keep its row rather than be deleted
        // and inserted again.
        service.updateDashboardTab(tab(added.getId(), "Revenue", Performer.anyPerformer(), clerk));
        assertEquals(2, performerCount());
        // Clearing detaches every entity, so the next read comes from the database and not from
        // objects the entity manager still holds.
        em.clear();

        DashboardTab updated = service.getAllDashboardTabs().get(0);
        assertEquals("Revenue", updated.getTitle());
        assertArrayEquals("Revenue".getBytes(), updated.getConfiguration());
        assertEquals(new HashSet<Performer>(Arrays.asList(Performer.anyPerformer(), clerk)), updated.getPerformers());
        assertEquals("the unchanged performer keeps its row", anyId, performerId(PerformerType.ANY_PERFORMER));
    }

    @Test
    public void personSeesTabsGrantedToHimOrAnyoneAndRemovedTabsGoWithTheirPerformers() {
        DashboardTab own = service.addDashboardTab(tab(null, "own", person("alice")));
        service.addDashboardTab(tab(null, "bob's", person("bob")));
        service.addDashboardTab(tab(null, "all", Performer.anyPerformer()));
        em.flush();
        em.clear();

        List<DashboardTab> tabs = service.getDashboardTabs();
        // The principal sees the tab granted to himself and the tab granted to any performer, in
        // creation order; the other person's tab is left out.
        assertEquals(Arrays.asList("own", "all"), Arrays.asList(tabs.get(0).getTitle(), tabs.get(1).getTitle()));
        assertEquals(2, tabs.size());

        service.removeDashboardTab(own.getId());
        // Three tabs with one performer each made three rows; two left means the removed tab's
        // performer row went with it.
        assertEquals(2, performerCount());
        assertEquals(1, service.getDashboardTabs().size());
    }

    /**
     * Persists a report entity for the module, passing ten times the module id as its tenth
     * argument, and returns the id the entity has after persist.
     */
    private long report(long moduleId, String name) {
        com.dratania.lsps.monitoring.entity.Report report = new com.dratania.lsps.monitoring.entity.Report(moduleId, name,
            ReportType.REPORT, name, name + " title", null, null, null, null, moduleId * 10, Collections.<String, String>emptyMap());
        em.persist(report);
        return report.getId();
    }

    private void module(long id, String name, long uploaded) {
        modules.put(id, new Module(id, name, "1.0", null, null, null, new Date(uploaded), null, false, true, false, null, null));
    }

    @Test
    public void onlyReportsOfTheLatestUploadOfEachModuleAreListed() {
        // Module sales is uploaded at 1000 and at 2000 ms and hr once, so the report "old" of the
        // older sales upload drops out and only sales::new and hr::staff remain.
        module(1, "sales", 1000);
        module(2, "sales", 2000);
        module(3, "hr", 500);
        report(1, "old");
        report(2, "new");
        report(3, "staff");

        Set<String> names = new HashSet<String>();
        for (Report report : service.getAllReports()) {
            names.add(report.getQid().toString());
        }
        assertEquals(new HashSet<String>(Arrays.asList("sales::new", "hr::staff")), names);
    }

    @Test
    public void aReaderOfAllReportsGetsTheContentWithoutAPerformerCheck() {
        module(2, "sales", 2000);
        long id = report(2, "new");
        // Holding Report:Read_All lets the bean return the content without looking at the report's
        // performers; id + 1 names no stored report, so null comes back.
        principalRights.add("Report:Read_All");

        Report report = service.getReport(id);
        // The report of module 2 was stored with 2 * 10 = 20, and the faked module entry 20 holds
        // the bytes of "20".
        assertArrayEquals("20".getBytes(), report.getContent());
        assertNull(service.getReport(id + 1));
    }

    @Test
    public void aReaderWhoIsNoneOfTheReportPerformersIsRefused() throws Exception {
        module(2, "sales", 2000);
        long id = report(2, "new");
        set(service, "modelProviderService", proxy(ModelProviderService.class));
        set(service, "orgTypeFactory", new OrgTypeFactoryImpl());
        // The model provider and org type factory are set only in this test, for the path that
        // evaluates the report's performers; the faked model gives report "new" a null performers
        // expression and the principal has no rights, so the read is refused.
        try {
            service.getReport(id);
            fail();
        } catch (AccessControlException e) {
            // expected: no Report:Read_All and nobody among the performers
        }
    }
}
