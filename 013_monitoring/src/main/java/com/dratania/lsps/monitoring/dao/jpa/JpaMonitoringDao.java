/*
 * Stateless JPA implementation of the report DAO on the lsps-monitoring persistence unit. Both
 * listings run a named query that returns report ids ordered by title, in one case filtered by
 * module id. Each id is then loaded through the base class findById, keeping the query order.
 */
package com.dratania.lsps.monitoring.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.monitoring.dao.MonitoringDao;
import com.dratania.lsps.monitoring.entity.Report;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaMonitoringDao extends AbstractJpaBasicDao<Report, Long> implements MonitoringDao {

    @PersistenceContext(unitName = "lsps-monitoring")
    private EntityManager em;

    public JpaMonitoringDao() {
        super(Report.class);
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public List<Report> getAllReports() {
        List<Long> ids = em.createNamedQuery(Report.GET_ALL_REPORT_IDS).getResultList();
        return getReports(ids);
    }

    @Override
    public List<Report> getReports(long moduleId) {
        // The module id is bound as a named parameter, so only the reports whose moduleId column
        // equals it are returned.
        List<Long> ids = em.createNamedQuery(Report.GET_REPORTS_IDS_FOR_MODULE).setParameter("moduleId", moduleId).getResultList();
        return getReports(ids);
    }

    /**
     * Makes one findById call per id and keeps the id order, so the returned reports stay sorted
     * by title.
     */
    private List<Report> getReports(Collection<Long> ids) {
        List<Report> result = new ArrayList<>();
        for (Long id : ids) {
            result.add(findById(id));
        }
        return result;
    }

}
