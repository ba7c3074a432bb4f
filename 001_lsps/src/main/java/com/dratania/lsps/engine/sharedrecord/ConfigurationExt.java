/*
 * Hibernate Configuration that can be filled directly with already-built mapping objects instead
 * of parsed mappings. update writes persistent classes, tables and collections into the inherited
 * maps, keyed by entity name, table name and collection role, so a repeated key replaces the
 * earlier entry. Any update must happen before buildSessionFactory, which only narrows the
 * inherited result to SessionFactoryImplementor. The auxiliary database objects held by the
 * superclass are exposed as a read-only view.
 */
package com.dratania.lsps.engine.sharedrecord;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.mapping.AuxiliaryDatabaseObject;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Table;

public class ConfigurationExt extends Configuration
{
    private static final long serialVersionUID = 1L;
    public static String UPLOAD_DATE_PROPERTY = "lsps_module_upload_date";

    /**
     * Populates the maps at construction, so the instance is ready to build a session factory
     * without further calls.
     */
    public ConfigurationExt(Collection<? extends PersistentClass> classes, Collection<? extends Table> tables, Collection<? extends org.hibernate.mapping.Collection> collections)
    {
        update(classes, tables, collections);
    }

    public ConfigurationExt()
    {
        super();
    }

    /**
     * Entries are added or replaced, never removed, so earlier mappings with keys absent from
     * these collections stay in place.
     */
    public void update(Collection<? extends PersistentClass> classes, Collection<? extends Table> tables, Collection<? extends org.hibernate.mapping.Collection> collections)
    {
        for (PersistentClass clazz : classes)
            this.classes.put(clazz.getEntityName(), clazz);
        for (Table table : tables)
            this.tables.put(table.getName(), table);
        for (org.hibernate.mapping.Collection collection : collections)
            this.collections.put(collection.getRole(), collection);
    }

    @SuppressWarnings({ "cast", "deprecation" })
    @Override
    @Deprecated
    public SessionFactoryImplementor buildSessionFactory() throws HibernateException
    {
        // The cast narrows the return type for callers that need the implementor interface.
        return (SessionFactoryImplementor)super.buildSessionFactory();
    }

    public List<AuxiliaryDatabaseObject> getAuxiliaryDatabaseObjects()
    {
        // The list is an unmodifiable view, so it reflects later changes to the inherited list but
        // cannot change it.
        return Collections.unmodifiableList(auxiliaryDatabaseObjects);
    }
}
