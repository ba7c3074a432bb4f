package com.dratania.lsps.engine.sharedrecord.ddl;

import org.hibernate.dialect.DB2Dialect;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.Oracle8iDialect;
import org.hibernate.dialect.SQLServer2005Dialect;

/**
 * Extension of Hibernate dialects.
 * 
 */
public enum DialectExt {
    /**
     * Representation of {@link H2Dialect}.
     */
    H2(new H2Dialect()) {
        @Override
        public String getDropPrimaryKeyString(String primaryKey) {
            // Returns a fragment without a constraint name because the table has at most one
            // primary key; the primaryKey argument is ignored.
            return "drop primary key";
        }

        @Override
        public String getSetNotNullString(String colName, String colType) {
            return "alter column " + colName + " set not null";
        }

        @Override
        public String getSetNullString(String colName, String colType) {
            return "alter column " + colName + " set null";
        }
    },
    /**
     * Representation of {@link MySQLDialect}.
     */
    MY_SQL(new MySQLDialect()) {
        @Override
        public String getDropPrimaryKeyString(String primaryKey) {
            return "drop primary key";
        }

        @Override
        public String getDropForeignKeyString(String fkName) {
            // MySQL needs drop foreign key; the default drop constraint form is not used for it.
            return "drop foreign key " + fkName;
        }

        @Override
        public String getSetNotNullString(String colName, String colType) {
            // MySQL's modify column restates the whole column definition, so colType must be the
            // full type or the column is redefined wrongly.
            return "modify column " + colName + ' ' + colType + " not null";
        }

        @Override
        public String getSetNullString(String colName, String colType) {
            return "modify column " + colName + ' ' + colType + " null";
        }
    },
    /**
     * Representation of {@link DB2Dialect}.
     */
    DB2(new DB2Dialect()) {
        @Override
        public String getSetNotNullString(String colName, String colType) {
            return "alter column " + colName + " set not null";
        }

        @Override
        public String getSetNullString(String colName, String colType) {
            // DB2 removes nullability with drop not null rather than set null.
            return "alter column " + colName + " drop not null";
        }
    },
    /**
     * Representation of {@link Oracle8iDialect}.
     */
    ORACLE(new Oracle8iDialect()) {
        @Override
        public String getSetNotNullString(String colName, String colType) {
            return "modify " + colName + " not null";
        }

        @Override
        public String getSetNullString(String colName, String colType) {
            return "modify " + colName + " null";
        }
    },
    /**
     * Representation of {@link SQLServer2005Dialect}.
     */
    SQL_SERVER(new SQLServer2005Dialect()) {
        @Override
        public String getSetNotNullString(String colName, String colType) {
            // SQL Server's alter column also needs the type repeated; a missing colType yields
            // invalid SQL.
            return "alter column " + colName + ' ' + colType + " not null";
        }

        @Override
        public String getSetNullString(String colName, String colType) {
            return "alter column " + colName + ' ' + colType + " null";
        }
    };

    /**
     * Gets extension version of specified {@code dialect}.
     * 
     * @param dialect
     *            Hibernate dialect
     * @return {@link DialectExt} version of specified {@code dialect} or {@link #H2} extension if there is no extension
     *         for provided {@code dialect}
     */
    public static DialectExt get(Dialect dialect) {
        for (DialectExt ext : DialectExt.values()) {
            // Matches by instanceof against the prototype's class, so a subclass of a listed
            // dialect maps to that constant; the first match in declaration order wins.
            if (ext.dialect.getClass().isInstance(dialect)) {
                return ext;
            }
        }
        // Falls back to H2 when no constant matches, so an unsupported dialect gets H2 syntax
        // instead of an error.
        return H2;
    }

    /**
     * Prototype instance used only for its class in get; it is never the dialect that generates
     * SQL.
     */
    protected final Dialect dialect;

    private DialectExt(Dialect dialect) {
        this.dialect = dialect;
    }

    /**
     * Gets SQL statement needed to drop primary key constraint.
     * 
     * @param primaryKey
     *            name of table primary key
     * @return SQL statement needed to drop primary key constraint
     */
    public String getDropPrimaryKeyString(String primaryKey) {
        // Default for dialects that drop a primary key as a named constraint, such as DB2, Oracle
        // and SQL Server here.
        return "drop constraint " + primaryKey;
    }

    /**
     * Gets SQL statement needed to set target column to <b>not null</b>.
     * 
     * @param colName
     *            name of column to set
     * @param colType
     *            type of column to set
     * @return SQL statement needed to set target column to <b>not null</b>
     */
    public abstract String getSetNotNullString(String colName, String colType);

    /**
     * Gets SQL statement needed to set target column to <b>null</b>.
     * 
     * @param colName
     *            name of column to set
     * @param colType
     *            type of column to set
     * @return SQL statement needed to set target column to <b>null</b>
     */
    public abstract String getSetNullString(String colName, String colType);

    /**
     * Gets SQL statement needed to drop foreign key constraint.
     * 
     * @param fkName
     *            foreign key name
     * @return SQL statement needed to drop foreign key constraint
     */
    public String getDropForeignKeyString(String fkName) {
        // This is default when there is no dialect special case
        return "drop constraint " + fkName;
    }
}
