/*
 * Provides the lsps-engine persistence unit name and its injected entity manager to the shared
 * statistics initialization logic.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.AbstractStatisticsInitialization;
import com.dratania.lsps.common.StatisticsInitializationLocal;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@PermitAll
@Stateless
public class EngineStatisticsInitializationBean extends AbstractStatisticsInitialization implements StatisticsInitializationLocal {

    @PersistenceContext(unitName = "lsps-engine")
    private EntityManager em;

    @Override
    protected String getPersistenceUnitName() {
        // Must match the unitName of the injected persistence context above.
        return "lsps-engine";
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }
}
