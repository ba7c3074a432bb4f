/*
 * Runs one SQL text through JDBC on the data source, either inside the caller's container
 * transaction or in a new one of its own. Both public methods delegate to execute, which opens a
 * connection and a statement for each call and closes both afterwards; any SQLException becomes an
 * ErrorException that keeps the driver's message and the cause.
 */
package com.dratania.lsps.stdlib.sql;

import com.dratania.lsps.common.ErrorException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.sql.DataSource;

/**
 * Runs the given SQL on the program's data source; any SQL error becomes an {@link ErrorException}
 * of type {@link RunSQL#SQL_ERROR}.
 */
@Stateless
@PermitAll
public class RunSQLBean implements RunSQL {

    /**
     * Filled by container injection, or by the second constructor when the bean is created
     * directly.
     */
    @Resource(name = "jdbc/LSPS_DS")
    private DataSource dataSource;

    public RunSQLBean() {}

    /**
     * Constructor for use outside the container.
     */
    public RunSQLBean(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public void runSQL(String sql) throws ErrorException {
        execute(sql);
    }

    /**
     * REQUIRES_NEW makes the container suspend any caller transaction, so this statement commits
     * or rolls back apart from the caller's work.
     */
    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public void runSQLInNewTransaction(String sql) throws ErrorException {
        execute(sql);
    }

    private void execute(String sql) throws ErrorException {
        // try-with-resources closes the statement and then the connection, even when execute
        // throws; any results or update counts from execute are dropped.
        try (Connection connection = dataSource.getConnection();
                Statement statement = connection.createStatement()) {
            statement.execute(sql);
        } catch (SQLException e) {
            throw new ErrorException(SQL_ERROR, e.getMessage(), e);
        }
    }
}
