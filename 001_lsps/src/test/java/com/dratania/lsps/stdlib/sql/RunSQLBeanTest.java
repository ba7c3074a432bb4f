/*
 * Creates an in-memory H2 table holding one row whose name is "old", and gives a RunSQLTask a
 * RunSQLBean and the data source through reflection. Each test starts the task with a TaskContext
 * built as a dynamic proxy. It returns the sql closure when the requested parameter is "sql" and
 * the newTransaction value for any other request. The closure proxy returns the real statement
 * only when its first closure argument is "H2". name() reads the row back through keepAlive, so
 * the tests can see what the task changed or left alone.
 */
package com.dratania.lsps.stdlib.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.stdlib.task.RunSQLTask;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The RunSQL task asks its closure for the SQL of the database and runs it through the RunSQL bean.
 */
public class RunSQLBeanTest {

    private JdbcDataSource ds;
    /**
     * An H2 in-memory database without DB_CLOSE_DELAY disappears when its last connection closes.
     * This connection keeps the table alive for the whole test, and closing it in tearDown gives
     * each test a fresh table.
     */
    private Connection keepAlive;
    private RunSQLTask task;

    @Before
    public void setUp() throws Exception {
        ds = new JdbcDataSource();
        ds.setURL("jdbc:h2:mem:runsql");
        keepAlive = ds.getConnection();
        try (Statement s = keepAlive.createStatement()) {
            s.execute("create table ITEMS (ID int primary key, NAME varchar(20))");
            s.execute("insert into ITEMS values (1, 'old')");
        }
        task = new RunSQLTask();
        inject(task, "runner", new RunSQLBean(ds));
        inject(task, "ds", ds);
    }

    @After
    public void tearDown() throws Exception {
        keepAlive.close();
    }

    /**
     * getDeclaredField searches only the runtime class of the target, so a field inherited from a
     * superclass would not be found.
     */
    private static void inject(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** A task context whose sql closure gives the statement for H2 only. */
    private static TaskContext context(final String h2Sql, final Boolean newTransaction) {
        final ClosureHolder sql = (ClosureHolder) Proxy.newProxyInstance(ClosureHolder.class.getClassLoader(),
                new Class<?>[] { ClosureHolder.class }, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // The closure's own arguments arrive as an array in the last invocation
                        // argument; its first element is the database name, "H2" here.
                        Object[] arguments = (Object[]) args[args.length - 1];
                        return "H2".equals(arguments[0]) ? h2Sql : "no statement for " + arguments[0];
                    }
                });
        return (TaskContext) Proxy.newProxyInstance(TaskContext.class.getClassLoader(),
                new Class<?>[] { TaskContext.class }, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Any call other than a request for "sql" gets newTransaction, so the
                        // proxy never checks which method was called.
                        return "sql".equals(args[0]) ? sql : newTransaction;
                    }
                });
    }

    private String name() throws Exception {
        try (Statement s = keepAlive.createStatement(); ResultSet rs = s.executeQuery("select NAME from ITEMS where ID = 1")) {
            // Assumes that the row with ID 1 exists; setUp inserts it and no test deletes it.
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    public void runsTheStatementOfTheDatabaseInTheCurrentOrANewTransaction() throws Exception {
        // The first run passes null as the newTransaction value and the second passes true; each
        // must finish and leave the updated name.
        assertEquals(ExecutableTask.Result.FINISHED, task.start(context("update ITEMS set NAME = 'new' where ID = 1", null)));
        assertEquals("new", name());
        assertEquals(ExecutableTask.Result.FINISHED, task.start(context("update ITEMS set NAME = 'newer' where ID = 1", true)));
        assertEquals("newer", name());
    }

    @Test
    public void badSqlFailsWithSqlError() throws Exception {
        try {
            task.start(context("update NO_SUCH_TABLE set X = 1", true));
            fail("the statement names no table of the database");
        } catch (ErrorException e) {
            // The task reports the failed statement as an ErrorException carrying
            // RunSQL.SQL_ERROR.
            assertEquals(RunSQL.SQL_ERROR, e.getErrorCode());
        }
        // The row still reads "old", so the failed run changed nothing.
        assertEquals("old", name());
    }
}
