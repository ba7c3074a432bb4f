/*
 * Replacement for CustomTable of the FilterTable add-on (org.tepi.filtertable, not on Maven
 * Central), written from the calls of the form renderer and built on Vaadin's own Table: a Table
 * whose generated columns get the CustomTable as their source, and whose content refreshing can
 * be switched off while several changes are made.
 */
package com.vaadin.ui;

import java.io.Serializable;

public class CustomTable extends Table {
    private static final long serialVersionUID = 1L;

    public interface ColumnGenerator extends Serializable {
        Object generateCell(CustomTable source, Object itemId, Object columnId);
    }

    public void addGeneratedColumn(Object id, final ColumnGenerator generatedColumn) {
        addGeneratedColumn(id, new Table.ColumnGenerator() {
            private static final long serialVersionUID = 1L;

            @Override
            public Object generateCell(Table source, Object itemId, Object columnId) {
                return generatedColumn.generateCell(CustomTable.this, itemId, columnId);
            }
        });
    }

    /**
     * Switching refreshing back on refreshes the content once.
     */
    public void setRefreshingEnabled(boolean enabled) {
        if (enabled) enableContentRefreshing(true);
        else disableContentRefreshing();
    }
}
