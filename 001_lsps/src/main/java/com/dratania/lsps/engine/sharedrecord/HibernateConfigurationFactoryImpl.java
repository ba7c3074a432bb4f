package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ComponentService;
import com.dratania.lsps.common.JEEServer;
import com.dratania.lsps.common.hibernate.HibernateJtaPlatformVisitor;
import com.dratania.lsps.common.hibernate.LSPSHibernateProperties;
import com.dratania.lsps.common.hibernate.LSPSJTASessionContext;
import com.dratania.lsps.common.hibernate.SharedRecordRegionFactory;

import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.EntityMode;
import org.hibernate.engine.transaction.internal.jta.CMTTransactionFactory;
import org.hibernate.envers.event.EnversIntegrator;

public class HibernateConfigurationFactoryImpl implements HibernateConfigurationFactory {

    protected ComponentService componentService;

    /**
     * Constructs the configuration factory.
     * @param componentService component service
     */
    public HibernateConfigurationFactoryImpl(final ComponentService componentService) {
        this.componentService = componentService;
    }

    @Override
    public ConfigurationExt createConfiguration(
            final String datasourceJndiName, final DataSource defaultDataSource, final Properties additionalProperties) {

        // The fixed settings below are set after the additional properties are loaded, so they
        // override any caller value for the same keys.
        final LSPSHibernateProperties properties = new LSPSHibernateProperties(additionalProperties);

        // override the default cache region factory class
        properties.setProperty("hibernate.cache.region.factory_class", SharedRecordRegionFactory.class.getName());

        // override the default Hibernate connection release mode
        properties.setProperty("hibernate.connection.release_mode", "auto");

        // enable query language strict compliance
        properties.setProperty("hibernate.query.jpaql_strict_compliance", "true");

        // disable identifier rollback
        properties.setProperty("hibernate.use_identifier_rollback", "false");

        // set the JTA platform, given by the server-specific visitor
        final String tm = JEEServer.getRuntime().visit(new HibernateJtaPlatformVisitor());
        // Without a server-specific JTA platform the default transaction factory is kept; CMT is
        // enabled only together with a known platform.
        if (tm != null) {
            properties.setProperty("hibernate.transaction.jta.platform", tm);
            properties.setProperty("hibernate.transaction.factory_class", CMTTransactionFactory.class.getName());
        }

        // Envers reads the audit settings from Java classes, which the shared records mapped as maps
        // do not have; their audit listeners are registered with the LSPS audit configuration when
        // the configuration is rebuilt
        properties.setProperty(EnversIntegrator.AUTO_REGISTER, "false");

        // use our own current session context
        properties.setProperty("hibernate.current_session_context_class", LSPSJTASessionContext.class.getName());

        // The data source property takes either a DataSource object or a JNDI name string, which
        // is why put is used instead of setProperty.
        if (datasourceJndiName == null) {
            properties.put("hibernate.connection.datasource", defaultDataSource);
        } else {
            properties.put("hibernate.connection.datasource", datasourceJndiName);
        }

        final ConfigurationExt cfg = new ConfigurationExt();
        // Default entity mode is MAP, so entities without a Java class are handled as maps.
        cfg.setProperty("hibernate.default_entity_mode", EntityMode.MAP.toString());
        cfg.addProperties(properties);
        // Each configuration gets a new interceptor, so the plugin list is read again per
        // configuration.
        cfg.setInterceptor(getInterceptor());
        return cfg;
    }

    /**
     * Returns the Hibernate interceptor. Override this method to use a custom interceptor
     * @return the interceptor
     */
    protected DelegatingSharedRecordInterceptor getInterceptor() {
        return new DelegatingSharedRecordInterceptor(componentService);
    }
}
