/*
 * Registers a Hibernate statistics MBean for one persistence unit on the platform MBean server.
 * Subclasses supply the unit name and an EntityManager. initialize() reaches the Hibernate
 * SessionFactory through that EntityManager, wraps it in a StatisticsService with statistics
 * switched on, and registers it under a name built from the unit. Registration failures are logged
 * as warnings rather than thrown.
 */
package com.dratania.lsps.common;

import java.lang.management.ManagementFactory;

import javax.annotation.security.PermitAll;
import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.persistence.EntityManager;

import org.hibernate.SessionFactory;
import org.hibernate.ejb.HibernateEntityManager;
import org.hibernate.jmx.StatisticsService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for startup beans initializing statistics MBean.
 */
@PermitAll
public abstract class AbstractStatisticsInitialization implements StatisticsInitializationLocal {

   private static final Logger log = LoggerFactory.getLogger(AbstractStatisticsInitialization.class);

   @Override
   public void initialize() {
      // For a unit named core this gives com.dratania.lsps:type=Statistics,unit=core, so each unit
      // gets its own MBean; a unit name with a comma or equals sign makes the name malformed.
      final String mBeanName = String.format("com.dratania.lsps:type=Statistics,unit=%s", getPersistenceUnitName());

      final MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();

      final Object entityManagerProvider = getEntityManager().getDelegate();
      // Only a Hibernate-backed EntityManager yields a SessionFactory; for any other delegate
      // nothing is registered and nothing is logged.
      if (entityManagerProvider instanceof HibernateEntityManager) {
         final SessionFactory factory = ((HibernateEntityManager) entityManagerProvider).getSession().getSessionFactory();
         final StatisticsService statsMBean = new StatisticsService();
         statsMBean.setSessionFactory(factory);
         statsMBean.setStatisticsEnabled(true);
         try {
            final ObjectName objectName = new ObjectName(mBeanName);
            // Calling initialize twice for the same unit raises InstanceAlreadyExistsException,
            // which is logged below and swallowed.
            mbs.registerMBean(statsMBean, objectName);
         } catch (MalformedObjectNameException e) {
            log.warn("MBean '" + mBeanName + "' not registered for the persistence unit '" + getPersistenceUnitName() + "'.", e);
         } catch (InstanceAlreadyExistsException e) {
            log.warn("MBean '" + mBeanName + "' not registered for the persistence unit '" + getPersistenceUnitName() + "'.", e);
         } catch (MBeanRegistrationException e) {
            log.warn("MBean '" + mBeanName + "' not registered for the persistence unit '" + getPersistenceUnitName() + "'.", e);
         } catch (NotCompliantMBeanException e) {
            log.warn("MBean '" + mBeanName + "' not registered for the persistence unit '" + getPersistenceUnitName() + "'.", e);
         }
      }
   }

   protected abstract String getPersistenceUnitName();

   protected abstract EntityManager getEntityManager();

}
