/*
 * Supplies the monitoring persistence unit name and its injected entity manager to the shared
 * statistics initialization base class, which does the actual work.
 */
package com.dratania.lsps.monitoring;

import com.dratania.lsps.common.AbstractStatisticsInitialization;
import com.dratania.lsps.common.StatisticsInitializationLocal;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Statistics initialization bean for monitoring statistics.
 */
@PermitAll
@Stateless
public class MonitoringStatisticsInitializationBean extends AbstractStatisticsInitialization
                                                                                                 implements StatisticsInitializationLocal {
    /**
     * The same constant names the unit both for injection and for getPersistenceUnitName, so the
     * two cannot differ.
     */
    private static final String PERSISTENCE_UNIT = "lsps-monitoring";

    @PersistenceContext(unitName = PERSISTENCE_UNIT)
    private EntityManager       em;

    @Override
    protected String getPersistenceUnitName() {
        return PERSISTENCE_UNIT;
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }
}
