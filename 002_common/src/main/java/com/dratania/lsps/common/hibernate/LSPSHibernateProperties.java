package com.dratania.lsps.common.hibernate;

import com.dratania.lsps.common.JEEServer;
import com.dratania.lsps.common.ServerProperties;

import java.util.Map;
import java.util.Properties;

import org.hibernate.ejb.HibernatePersistence;

/** Hibernate common settings for all databases. */
public class LSPSHibernateProperties extends Properties {
  private static final long serialVersionUID = 1L;

  /**
   * Defaults only; the public constructor lets the unit properties and server overrides replace
   * them.
   */
  private LSPSHibernateProperties() {

    // JPA persistence provider
    put("javax.persistence.provider", HibernatePersistence.class.getName());

    // JTA platform of the current application server
    String tm = JEEServer.getRuntime().visit(new HibernateJtaPlatformVisitor());
    // The JTA platform is set only when the visitor yields a name.
    if (tm != null) {
      put("hibernate.transaction.jta.platform", tm);
    }

    // dialects of the supported databases
    put("hibernate.dialect_resolvers", LSPSDialectResolver.class.getName());

    // naming strategy
    put("hibernate.ejb.naming_strategy", LSPSNamingStrategy.class.getName());

    // new identifier generator mappings
    put("hibernate.id.new_generator_mappings", "true");

    // maximum depth of the outer join fetch tree
    put("hibernate.max_fetch_depth", "3");

    // default batch size
    put("hibernate.jdbc.batch_size", "160");

    // default fetch size
    put("hibernate.default_batch_fetch_size", "160");

    // Versioned entities are included in JDBC batching.
    put("hibernate.jdbc.batch_versioned_data", "true");

  }

  public LSPSHibernateProperties(Map<?, ?> persistenceUnitProperties) {
    this();
    if (persistenceUnitProperties != null) {
      // Persistence unit properties override the defaults set above.
      this.putAll(persistenceUnitProperties);
    }

    // Applied last, so server properties starting with "hibernate." win over both defaults and
    // unit properties.
    applyServerPropertiesOverrides();
  }

  private void applyServerPropertiesOverrides() {
    Properties overrides = ServerProperties.load();
    for (Map.Entry<Object, Object> each: overrides.entrySet()) {
      if (((String)each.getKey()).startsWith("hibernate.")) {
        put(each.getKey(), each.getValue());
      }
    }
  }

}
