/*
 * Supplies the shared statistics initialization with the persistence unit name and an entity
 * manager bound to that same unit; the inherited logic does the work.
 */
package com.dratania.lsps.human;

import com.dratania.lsps.common.AbstractStatisticsInitialization;
import com.dratania.lsps.common.StatisticsInitializationLocal;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Initialization of statistics for the persistence unit that holds the todos ("lsps-engine").
 *
 * @see AbstractStatisticsInitialization
 */
@PermitAll
@Stateless
public class HumanStatisticsInitializationBean extends AbstractStatisticsInitialization
        implements StatisticsInitializationLocal {
    /**
     * One constant feeds both the injected context and the reported name, so the two cannot name
     * different units.
     */
    private static final String PERSISTENCE_UNIT = "lsps-engine";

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
