/*
 * Builds a persistence unit in code, from managed classes, mapping files and properties, and
 * creates EntityManagers from it through LSPSPersistenceProvider without a persistence descriptor
 * file. The builder methods only accumulate into lists and Properties. The first
 * createEntityManager snapshots them into a UnitInfo and builds the factory once, so configuration
 * changed after that first call has no effect on the managers. memoryH2 sets up an in-memory H2
 * database with schema creation, and close releases the factory when one exists.
 */
package com.dratania.lsps.common.jpa;

import com.dratania.lsps.common.hibernate.LSPSPersistenceProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.SharedCacheMode;
import javax.persistence.ValidationMode;
import javax.persistence.spi.ClassTransformer;
import javax.persistence.spi.PersistenceUnitInfo;
import javax.persistence.spi.PersistenceUnitTransactionType;
import javax.sql.DataSource;

public class HibernatePersistenceBuilder {
    private final String unitName;
    private final List<String> managedClassNames = new ArrayList<String>();
    private final List<String> mappingFileNames = new ArrayList<String>();
    /**
     * Starts with SQL logging on; property, memoryH2 and hideSql add or overwrite entries.
     */
    private final Properties properties = new Properties();

    /**
     * Created lazily by the first createEntityManager and shared by every manager created
     * afterwards.
     */
    private EntityManagerFactory emf;

    public HibernatePersistenceBuilder(String unitName) {
        this.unitName = unitName;
        this.properties.put("hibernate.show_sql", "true");
    }

    public String getUnitName() {
        return unitName;
    }

    public HibernatePersistenceBuilder managedClass(Class<?> clazz) {
        managedClassNames.add(clazz.getName());
        return this;
    }

    public HibernatePersistenceBuilder mappingFileName(String fileName) {
        mappingFileNames.add(fileName);
        return this;
    }

    public HibernatePersistenceBuilder property(String name, String value) {
        // A later call with the same name replaces the earlier value.
        properties.put(name, value);
        return this;
    }

    /**
     * Points Hibernate at an unnamed in-memory H2 database and has it create the schema from the
     * mappings when the factory is built.
     */
    public HibernatePersistenceBuilder memoryH2() {
        properties.put("hibernate.show_sql", "true");
        properties.put("hibernate.connection.driver_class", "org.h2.Driver");
        properties.put("hibernate.connection.url", "jdbc:h2:mem:");
        properties.put("hibernate.hbm2ddl.auto", "create");
        return this;
    }

    public HibernatePersistenceBuilder hideSql() {
        properties.put("hibernate.show_sql", "false");
        return this;
    }

    /**
     * Returns a snapshot; later builder changes do not reach the returned object.
     */
    public UnitInfo createUnitInfo() {
        return new UnitInfo(this);
    }

    public EntityManager createEntityManager() {
        // Only the first call builds the factory. The null second argument passes no override
        // properties, so everything comes from the UnitInfo.
        if (emf == null) {
            emf = new LSPSPersistenceProvider().createContainerEntityManagerFactory(new UnitInfo(this), null);
        }
        return emf.createEntityManager();
    }

    /**
     * Does nothing if no manager was ever created.
     */
    public void close() {
        if (emf != null) {
            emf.close();
        }
    }

    /**
     * PersistenceUnitInfo holding copies of the builder's state at construction. No data source is
     * supplied, so connections come from the hibernate.connection.* properties. Transactions are
     * resource-local, with no class transformers, second-level cache or bean validation.
     */
    private static class UnitInfo implements PersistenceUnitInfo {
        private final String unitName;
        private final List<String> managedClassNames = new ArrayList<String>();
        private final List<String> mappingFileNames = new ArrayList<String>();
        private final Properties properties = new Properties();

        private UnitInfo(HibernatePersistenceBuilder builder) {
            this.unitName = builder.getUnitName();
            this.managedClassNames.addAll(builder.managedClassNames);
            this.mappingFileNames.addAll(builder.mappingFileNames);
            this.properties.putAll(builder.properties);
        }

        @Override
        public String getPersistenceUnitName() {
            return unitName;
        }

        @Override
        public List<String> getManagedClassNames() {
            return Collections.unmodifiableList(managedClassNames);
        }

        @Override
        public List<String> getMappingFileNames() {
            return Collections.unmodifiableList(mappingFileNames);
        }

        @Override
        public Properties getProperties() {
            // Returns its own Properties object rather than a copy; it was filled from the builder
            // once at construction.
            return properties;
        }

        @Override
        public DataSource getJtaDataSource() {
            // Both data sources are null, so connection settings must come from the properties, as
            // memoryH2 provides.
            return null;
        }

        @Override
        public DataSource getNonJtaDataSource() {
            return null;
        }

        @Override
        public String getPersistenceProviderClassName() {
            return null;
        }

        @Override
        public URL getPersistenceUnitRootUrl() {
            return null;
        }

        @Override
        public PersistenceUnitTransactionType getTransactionType() {
            // Resource-local, so callers manage transactions through the manager's
            // EntityTransaction.
            return PersistenceUnitTransactionType.RESOURCE_LOCAL;
        }

        @Override
        public void addTransformer(ClassTransformer transformer) {
            // Class transformers are not accepted; a provider that registers one gets
            // UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean excludeUnlistedClasses() {
            return false;
        }

        @Override
        public ClassLoader getClassLoader() {
            // Both this and getNewTempClassLoader return the thread's context loader, so no
            // separate temporary loader exists.
            return Thread.currentThread().getContextClassLoader();
        }

        @Override
        public ClassLoader getNewTempClassLoader() {
            return Thread.currentThread().getContextClassLoader();
        }

        @Override
        public List<URL> getJarFileUrls() {
            return Collections.emptyList();
        }

        @Override
        public SharedCacheMode getSharedCacheMode() {
            return SharedCacheMode.NONE;
        }

        @Override
        public ValidationMode getValidationMode() {
            return ValidationMode.NONE;
        }

        @Override
        public String getPersistenceXMLSchemaVersion() {
            return "1.0";
        }
    }
}
