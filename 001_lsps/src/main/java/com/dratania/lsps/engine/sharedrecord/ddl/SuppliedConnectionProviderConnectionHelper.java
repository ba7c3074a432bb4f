package com.dratania.lsps.engine.sharedrecord.ddl;

import java.sql.Connection;
import java.sql.SQLException;

import org.hibernate.engine.jdbc.spi.SqlExceptionHelper;
import org.hibernate.service.jdbc.connections.spi.ConnectionProvider;

/**
 * Hands out one connection of the session factory's connection provider to a schema operation and
 * gives it back afterwards, restoring its auto-commit mode.
 */
public class SuppliedConnectionProviderConnectionHelper {

    private final ConnectionProvider provider;

    private Connection connection;

    /**
     * Remembers whether prepare switched auto-commit on, so that release undoes only its own
     * change.
     */
    private boolean toggleAutoCommit;

    public SuppliedConnectionProviderConnectionHelper(final ConnectionProvider provider) {
        this.provider = provider;
    }

    /**
     * Takes a connection; with needsAutoCommit the connection is switched to auto-commit until it is
     * released.
     */
    public void prepare(final boolean needsAutoCommit) throws SQLException {
        connection = provider.getConnection();
        // Nothing is changed when auto-commit is not needed or is already on.
        toggleAutoCommit = needsAutoCommit && !connection.getAutoCommit();
        if (toggleAutoCommit) {
            try {
                // Ends any open transaction before auto-commit takes over.
                connection.commit();
            } catch (final SQLException e) {
                // nothing to commit
            }
            connection.setAutoCommit(true);
        }
    }

    public Connection getConnection() {
        return connection;
    }

    /**
     * A second call, or a call without prepare, does nothing because connection is null.
     */
    public void release() throws SQLException {
        if (connection == null) {
            return;
        }
        try {
            new SqlExceptionHelper().logAndClearWarnings(connection);
            if (toggleAutoCommit) {
                connection.setAutoCommit(false);
            }
            provider.closeConnection(connection);
        } finally {
            // Cleared even when closing fails, so a later release cannot give the same connection
            // back twice.
            connection = null;
        }
    }
}
