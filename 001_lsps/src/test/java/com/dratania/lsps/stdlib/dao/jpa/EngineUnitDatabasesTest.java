/*
 * Runs every test once per row of databases(), first on an in-memory H2 database and then on
 * PostgreSQL. Before each test, createFactory probes the connection, builds an entity manager
 * factory for the lsps-engine unit over that connection and begins a transaction. Each test
 * persists entities through that EntityManager, flushes them and then queries them through the
 * DAOs, which are handed the same EntityManager. closeFactory rolls the transaction back, so
 * nothing a test writes is committed.
 */
package com.dratania.lsps.stdlib.dao.jpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dratania.lsps.common.hibernate.LSPSPersistenceProvider;
import com.dratania.lsps.engine.BinaryDataMetadata;
import com.dratania.lsps.engine.dao.jpa.JpaRollbackItemDao;
import com.dratania.lsps.engine.dto.LogCriteria;
import com.dratania.lsps.engine.dto.RollbackInfoCriteria;
import com.dratania.lsps.engine.state.BinaryData;
import com.dratania.lsps.engine.state.ErrorModelInstanceState;
import com.dratania.lsps.engine.state.RollbackItem;
import com.dratania.lsps.stdlib.entity.Log;

import java.lang.reflect.Field;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * The program's lsps-engine unit on H2 in memory and on PostgreSQL, with the dialect the program resolves for each. The
 * PostgreSQL run takes LSPS_TEST_PG_URL, LSPS_TEST_PG_USER and LSPS_TEST_PG_PASSWORD (default: database lsps_test,
 * user and password lsps, on localhost), where it creates and drops the tables, and is skipped when that database
 * cannot be reached.
 */
@RunWith(Parameterized.class)
public class EngineUnitDatabasesTest {
    /**
     * Connection settings of one parameter row; the runner passes them to the constructor in the
     * order databases() lists them.
     */
    private final String url;
    private final String user;
    private final String password;
    private EntityManagerFactory emf;
    private EntityManager em;

    /**
     * The name pattern labels each run with its first parameter, the JDBC URL.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> databases() {
        // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive after its last connection
        // closes. Without it, the probe connection that createFactory opens and closes would
        // discard the database before Hibernate builds the schema.
        return Arrays.asList(new Object[] {"jdbc:h2:mem:lsps-engine-unit;DB_CLOSE_DELAY=-1", "sa", ""},
                new Object[] {env("LSPS_TEST_PG_URL", "jdbc:postgresql://localhost:5432/lsps_test"),
                        env("LSPS_TEST_PG_USER", "lsps"), env("LSPS_TEST_PG_PASSWORD", "lsps")});
    }

    /**
     * Returns the fallback only when the variable is unset; a variable that is set to an empty
     * value is returned as it is.
     */
    public static String env(String name, String otherwise) {
        String value = System.getenv(name);
        return value != null ? value : otherwise;
    }

    public EngineUnitDatabasesTest(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    @Before
    public void createFactory() {
        try {
            // Opening and closing a plain JDBC connection only checks that the database can be
            // reached. On failure, the assumption marks the test as skipped rather than failed,
            // and emf stays null.
            DriverManager.getConnection(url, user, password).close();
        } catch (Exception e) {
            Assume.assumeNoException("no database at " + url, e);
        }
        Map<String, String> properties = new HashMap<String, String>();
        // Resource-local transactions let the test drive them itself through em.getTransaction(),
        // as it does on the last line.
        properties.put("javax.persistence.transactionType", "RESOURCE_LOCAL");
        properties.put("javax.persistence.jtaDataSource", "");
        properties.put("hibernate.connection.url", url);
        properties.put("hibernate.connection.username", user);
        properties.put("hibernate.connection.password", password);
        // create-drop builds the tables when the factory is created and drops them when
        // emf.close() runs in closeFactory.
        properties.put("hibernate.hbm2ddl.auto", "create-drop");
        properties.put("hibernate.cache.use_second_level_cache", "false");
        emf = new LSPSPersistenceProvider().createEntityManagerFactory("lsps-engine", properties);
        em = emf.createEntityManager();
        em.getTransaction().begin();
    }

    @After
    public void closeFactory() {
        // emf is null when the assumption skipped the setup; em was then never opened either, so
        // nothing needs closing.
        if (emf != null) {
            // Rolling back discards every row the test persisted, so the next test starts on empty
            // tables.
            em.getTransaction().rollback();
            em.close();
            emf.close();
        }
    }

    @Test
    public void patternsFindLogsAndRollbackItemsByTheirText() throws Exception {
        // Only this description starts with "got go", so the pattern below must match exactly this
        // one log.
        em.persist(new Log(null, new Date(), 500, "got go note=hello"));
        em.persist(new Log(null, new Date(), 200, "started note=hello"));
        em.persist(new RollbackItem("ProcessServiceBean", "startInterpretModelInstance", "guest", new byte[] {1},
                "ErrorException: TestRollbackError in main", Collections.<ErrorModelInstanceState>emptyList(), new Date()));
        // The flush sends the inserts to the database inside the open transaction, so the DAO
        // queries in the same transaction can see the rows.
        em.flush();

        LogCriteria logs = new LogCriteria();
        logs.setDescriptionPattern("got go*");
        assertEquals("got go note=hello", new JpaLoggingDao(em).getLogs(logs).getData().get(0).getDescription());
        // The upper-case pattern only matches once the case-insensitive flag is set; the total of
        // 1 shows it found the single log.
        logs.setDescriptionPattern("GOT GO*");
        logs.setDescriptionPatternCaseInsensitive(true);
        assertEquals(1, new JpaLoggingDao(em).getLogs(logs).getTotal());

        JpaRollbackItemDao rollbackItems = new JpaRollbackItemDao();
        // The DAO is built without an EntityManager, so its private field "em" is set by
        // reflection; renaming that field breaks this test.
        Field field = JpaRollbackItemDao.class.getDeclaredField("em");
        field.setAccessible(true);
        field.set(rollbackItems, em);
        RollbackInfoCriteria criteria = new RollbackInfoCriteria();
        criteria.setExceptionPattern("*TestRollbackError*");
        assertEquals(1, rollbackItems.findByCriteria(criteria).getTotal());
        // With the flag set, the lower-case pattern must still find the one rollback item whose
        // text contains TestRollbackError.
        criteria.setExceptionPattern("*testrollbackerror*");
        criteria.setExceptionPatternCaseInsensitive(true);
        assertEquals(1, rollbackItems.findByCriteria(criteria).getTotal());
    }

    @Test
    public void deleteForIdsDeletesAnEntryWithItsMetadata() {
        BinaryData data = new BinaryData("data.bin", "with metadata", null,
                Hibernate.getLobCreator(em.unwrap(Session.class)).createBlob(new byte[] {1, 2, 3}),
                Arrays.asList(new BinaryDataMetadata("owner", "guest")));
        em.persist(data);
        em.flush();
        // Clearing detaches the persisted entry, so the delete works on rows in the database and
        // em.find below has to load from the database.
        em.clear();

        new JpaBinaryDataDao(em).deleteForIds(Arrays.asList(data.getId()));

        assertNull(em.find(BinaryData.class, data.getId()));
        // A count of 0 shows that the metadata rows went together with their entry; a JPQL count
        // comes back as a Long, hence 0L.
        assertEquals(0L, em.createQuery("select count(m) from BinaryDataMetadata m").getSingleResult());
    }
}
