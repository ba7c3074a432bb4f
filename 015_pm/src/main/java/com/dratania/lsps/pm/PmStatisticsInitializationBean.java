/*
 * Ties statistics initialization to the "lsps-pm" persistence unit by supplying its name and the
 * entity manager injected for that unit to the inherited initialization logic.
 */
package com.dratania.lsps.pm;

import com.dratania.lsps.common.AbstractStatisticsInitialization;
import com.dratania.lsps.common.StatisticsInitializationLocal;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Implementation of component responsible for initialization of statistics for the "lsps-pm" persistence unit.
 *
 * @see StatisticsInitializationLocal
 * @see AbstractStatisticsInitialization
 */
@PermitAll
@Stateless
public class PmStatisticsInitializationBean extends AbstractStatisticsInitialization
        implements StatisticsInitializationLocal {
    private static final String PERSISTENCE_UNIT = "lsps-pm";

    /**
     * The entity manager is injected for the same unit name that getPersistenceUnitName returns,
     * so both refer to one unit.
     */
    @PersistenceContext(unitName = PERSISTENCE_UNIT)
    private EntityManager em;

    @Override
    protected String getPersistenceUnitName() {
        return PERSISTENCE_UNIT;
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }
}
