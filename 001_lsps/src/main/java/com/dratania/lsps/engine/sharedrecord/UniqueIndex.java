package com.dratania.lsps.engine.sharedrecord;

import org.hibernate.HibernateException;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.spi.Mapping;
import org.hibernate.mapping.Index;

/**
 * An index of a shared record table whose columns must hold unique value combinations.
 */
public class UniqueIndex extends Index {

    private static final long serialVersionUID = 1L;

    @Override
    public String sqlCreateString(final Dialect dialect, final Mapping mapping, final String defaultCatalog,
            final String defaultSchema) throws HibernateException {
        // The true argument makes the generated statement create a unique index.
        return buildSqlCreateIndexString(dialect, getName(), getTable(), getColumnIterator(), true, defaultCatalog,
                defaultSchema);
    }
}
