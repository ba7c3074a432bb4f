package com.dratania.lsps.engine.sharedrecord;

import java.util.Properties;

import javax.sql.DataSource;

/**
 * Builds Hibernate configurations for shared records.
 */
public interface HibernateConfigurationFactory {

    /**
     * Creates a Hibernate configuration.
     * <p>
     * If datasourceJndiName is not specified, uses the <code>defaultDataSource</code> as a data source. Otherwise,
     * uses the <code>datasourceJndiName</code> as a JNDI name, overriding the defaultDataSource.
     * </p>
     * @param datasourceJndiName JNDI name for the data source
     * @param defaultDataSource default data source, or null if datasourceJndiName is specified
     * @param additionalProperties additional properties
     * @return the configuration
     */
    ConfigurationExt createConfiguration(String datasourceJndiName, DataSource defaultDataSource, Properties additionalProperties);
}
