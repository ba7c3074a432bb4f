/*
 * Runs an SQL statement built for the current database. start reads the product name of the
 * injected data source, passes it to the sql closure parameter to obtain the statement text, and
 * hands that text to the RunSQL bean, optionally in a new transaction. The task completes within
 * start, so processInput and terminate have nothing to do.
 */
package com.dratania.lsps.stdlib.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.stdlib.sql.RunSQL;

import java.sql.Connection;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.sql.DataSource;

/**
 * Task for using the {@link RunSQL} service.
 */
@Stateless
@PermitAll
public class RunSQLTask implements ExecutableTask {

    //===========================================
    // Properties

    @EJB
    private RunSQL runner;

    /**
     * Used only to read the database product name; the statement itself is run by the runner bean.
     */
    @Resource(name = "jdbc/LSPS_DS")
    private DataSource ds;

    //-----------------------------------------------------------------------------------------

    @Override
    public Result start(TaskContext context) throws ErrorException {

        ClosureHolder sqlClosure = (ClosureHolder) context.getParameter("sql");
        String databaseProductName;
        try {
            databaseProductName = getDatabaseProductName();
        } catch (SQLException e) {
            throw new ErrorException("SQLError", e.getMessage(), e);
        }

        // The closure receives the product name as its single argument and must return a String,
        // so one closure can produce vendor-specific SQL.
        String sql = (String) sqlClosure.execute(new Object[] { databaseProductName });

        Boolean useNewTransaction = (Boolean) context.getParameter("useNewTransaction");
        // A null or missing useNewTransaction counts as false, so the statement then runs through
        // runSQL.
        if (Boolean.TRUE.equals(useNewTransaction)) {
            runner.runSQLInNewTransaction(sql);
        } else {
            runner.runSQL(sql);
        }
        return Result.FINISHED;
    }

    private String getDatabaseProductName() throws SQLException {
        // A connection is opened only to read metadata and is closed in finally; a failure to
        // close is ignored so it cannot replace the product name or the original exception.
        Connection connection = ds.getConnection();
        try {
            return connection.getMetaData().getDatabaseProductName();
        } finally {
            try {
                connection.close();
            } catch (SQLException e) {}
        }

    }

    @Override
    public void terminate(TaskContext context, TerminationReason reason) {
        // empty - no open resources
    }

    @Override
    public Result processInput(TaskContext context, Object input) {
        return null;
    }

}
