package com.dratania.lsps.engine.sharedrecord.ddl;

import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.Statement;

import org.hibernate.HibernateException;
import org.hibernate.tool.hbm2ddl.DatabaseMetadata;

/**
 * A schema operation that changes the database: it generates a DDL script from the mappings and the
 * database metadata, writes it out, and runs it when asked to. A failing statement is recorded and
 * the script goes on with the next one.
 */
public abstract class SchemaUpdatingOperation extends SchemaOperation {

    /**
     * Running the script is the default; setUpdate(false) only writes it out.
     */
    private boolean update = true;

    private PrintWriter out;

    protected SchemaUpdatingOperation(final SharedRecordConfiguration cfg) throws HibernateException {
        super(cfg);
    }

    /**
     * @param update whether the script is run against the database; otherwise it is only written out.
     */
    public void setUpdate(final boolean update) {
        this.update = update;
    }

    /**
     * @param out where each statement of the script is written, ended by a semicolon; null writes
     *            nothing.
     */
    public void setOut(final PrintWriter out) {
        this.out = out;
    }

    /**
     * @return the statements of the operation.
     */
    protected abstract String[] generateScript(DatabaseMetadata databaseMetadata) throws HibernateException;

    @Override
    public void execute() {
        // Every SQLException and HibernateException ends up in exceptions, so execute never throws
        // them and the caller has to check exceptions afterwards.
        try {
            // Auto-commit makes each DDL statement take effect on its own, so a failing statement
            // does not undo the ones before it.
            connectionHelper.prepare(true);
            try {
                final DatabaseMetadata metadata =
                        new DatabaseMetadata(connectionHelper.getConnection(), dialect, configuration);
                final String[] script = generateScript(metadata);
                final Statement statement = connectionHelper.getConnection().createStatement();
                try {
                    // Each statement is written before it is run, so the output also shows the
                    // statements that fail.
                    for (final String sql : script) {
                        if (out != null) {
                            out.println(sql + ";");
                            out.flush();
                        }
                        if (update) {
                            try {
                                statement.executeUpdate(sql);
                            } catch (final SQLException e) {
                                exceptions.add(e);
                            }
                        }
                    }
                } finally {
                    // The statement is closed before the connection goes back to the provider.
                    statement.close();
                }
            } finally {
                connectionHelper.release();
            }
        } catch (final SQLException | HibernateException e) {
            exceptions.add(e);
        }
    }
}
