/*
 * Wraps Hibernate's JPA provider so that each entity manager factory it creates gets the LSPS
 * default Hibernate properties, merged with the caller's map and the server overrides. Each
 * factory then has its caches switched on or off from a cache-regions.properties file found
 * through the context class loader. The file is applied only when the factory's region factory is
 * an LspsRegionFactory. Each key names a cache and each value says whether it stays on.
 */
package com.dratania.lsps.common.hibernate;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityManagerFactory;
import javax.persistence.spi.PersistenceUnitInfo;

import net.sf.ehcache.Cache;

import org.hibernate.SessionFactory;
import org.hibernate.cache.spi.RegionFactory;
import org.hibernate.ejb.HibernateEntityManagerFactory;
import org.hibernate.ejb.HibernatePersistence;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.SubstituteLoggerFactory;

/**
 * Hibernate provider extended to process cache-regions.properties file.
 */
public class LSPSPersistenceProvider extends HibernatePersistence {
	@SuppressWarnings("rawtypes")
	@Override
	public EntityManagerFactory createContainerEntityManagerFactory(PersistenceUnitInfo info, Map map) {
		EntityManagerFactory emf = super.createContainerEntityManagerFactory(info, new LSPSHibernateProperties(map));
		processCacheRegions(emf, info.getPersistenceUnitName());
		return emf;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public EntityManagerFactory createEntityManagerFactory(String persistenceUnitName, Map map) {
		EntityManagerFactory emf = super.createEntityManagerFactory(persistenceUnitName, new LSPSHibernateProperties(map));
		processCacheRegions(emf, persistenceUnitName);
		return emf;
	}

	@SuppressWarnings("rawtypes")
	@Override
	@Deprecated
	public EntityManagerFactory createEntityManagerFactory(Map properties) {
		EntityManagerFactory emf = super.createEntityManagerFactory(new LSPSHibernateProperties(properties));
		// The fixed name is used only in log messages, since this entry point receives no unit
		// name.
		processCacheRegions(emf, "jboss-legacy");
		return emf;
	}

	private void processCacheRegions(EntityManagerFactory factory, String unitName) {
		Logger log = getLoggerFactory().getLogger(LSPSPersistenceProvider.class.getName());

		// If the file is absent, nothing is changed and nothing is logged.
		InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream("cache-regions.properties");
		if (is != null) {
			try {
				log.info("Persistence unit " + unitName + ": Processing file: cache-regions.properties");
				SessionFactory sessionFactory = ((HibernateEntityManagerFactory) factory).getSessionFactory();

				RegionFactory regionFactory = ((SessionFactoryImplementor) sessionFactory).getSettings().getRegionFactory();
				if (regionFactory instanceof LspsRegionFactory) {
					LspsRegionFactory lspsRegionFactory = (LspsRegionFactory) regionFactory;

					Properties prop = new Properties();
					prop.load(is);

					for (Object object : prop.keySet()) {
						String key = (String) object;
						Cache cache = lspsRegionFactory.getCache(key);
						if (cache != null) {
							// Only a value that Boolean.parseBoolean reads as true, ignoring case,
							// leaves the cache on. For example, "orders=TRUE" enables it, while
							// "orders=yes" or an empty value disables it.
							boolean disabled = !Boolean.parseBoolean(prop.getProperty(key));
							log.info(disabled ? "Cache '" + key + "' is off" : "Cache '" + key + "' is on");
							cache.setDisabled(disabled);
						}
						else {
							log.info("Cache with name '" + key + "' doesn't exist");
						}
					}
				}
				else {
					log.info("Persistence unit " + unitName + ": Ignoring cache-regions.properties, since region factory is not instance of LspsRegionFactory");
				}
			} catch (Exception e) {
				// Any failure, including the casts above or parsing the file, is only logged, so
				// factory creation still succeeds. Caches switched before the failure keep their
				// new state.
				log.error("Unable to read config file cache-regions.properties");
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					// ignore exception
				}
			}
		}
	}

	/**
	 * While SLF4J is still initialising it hands out a SubstituteLoggerFactory. This method polls
	 * up to 10 times at 100 ms each, about one second at most, for the real factory, and otherwise
	 * returns whatever factory it last got.
	 */
	private static ILoggerFactory getLoggerFactory() {
		ILoggerFactory factory = LoggerFactory.getILoggerFactory();
		int i = 0;
		while ((factory instanceof SubstituteLoggerFactory) && (i < 10)) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			i++;
			factory = LoggerFactory.getILoggerFactory();
		}
		return factory;
	}

}
