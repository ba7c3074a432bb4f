/*
 * Keeps one DbSchema per pair of database name and NamespaceContext, building it on the first
 * request and returning the same instance afterwards. Because DbSchema computes everything in its
 * constructor, a cached schema reflects the model as it stood when it was first requested.
 */
package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.HashMap;
import java.util.Map;

public class DbSchemaCache {
    /**
     * Lookup key compared by value: both the database string and the context are compared with
     * equals and hashed with hashCode.
     */
    private static final class Key {
        private String database;
        private NamespaceContext context;

        public Key(String database, NamespaceContext context) {
            this.database = database;
            this.context = context;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Both fields are dereferenced without null checks; getSchema checks its arguments
            // with Assert.checkNotNull before building a key.
            result = prime * result + context.hashCode();
            result = prime * result + database.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            Key other = (Key) obj;
            if (!context.equals(other.context)) {
                return false;
            }
            if (!database.equals(other.database)) {
                return false;
            }
            return true;
        }
    }

    private final Map<Key, DbSchema> map = new HashMap<Key, DbSchema>();

    /**
     * Builds the schema only when no entry exists for an equal key; later calls with an equal
     * database and context get the cached instance.
     */
    public DbSchema getSchema(String database, NamespaceContext context) {
        Assert.checkNotNull(database);
        Assert.checkNotNull(context);

        Key key = new Key(database, context);

        DbSchema schema = map.get(key);

        if (schema == null) {
            schema = new DbSchema(database, context);
            //TODO clean old entries
            map.put(key, schema);
        }
        return schema;
    }
}
