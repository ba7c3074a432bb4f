package com.dratania.lsps.engine.sharedrecord;

import org.hibernate.dialect.Dialect;
import org.hibernate.mapping.Table;

public class TempTable extends Table {
    private static final long serialVersionUID = 1L;

    public TempTable(final String name) {
        super(name);
    }

    @Override
    public String getQuotedName(final Dialect dialect) {
        // the dialect decides how a temporary table is named
        return dialect.generateTemporaryTableName(this.getName());
    }
}
