/*
 * Stateless JPA implementation of the dashboard DAO, bound to the lsps-monitoring persistence
 * unit. Tab lists are built in two steps: a query returns tab ids, and then each id is loaded
 * through the base class findById. For a person, the id query matches performer rows of three
 * kinds: PERSON rows with the person's id, ROLE rows whose role fits one of the person's roles or
 * their ancestor roles, and ANY_PERFORMER rows. Ancestor roles are resolved against the process
 * model of the newest upload of each module that matches a role's module name.
 */
package com.dratania.lsps.monitoring.dao.jpa;

import com.dratania.lsps.common.jpa.AbstractJpaBasicDao;
import com.dratania.lsps.common.jpa.JpaSelectBuilder;
import com.dratania.lsps.common.jpa.SelectBuilder;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.monitoring.dao.DashboardDao;
import com.dratania.lsps.monitoring.entity.DashboardTab;
import com.dratania.lsps.monitoring.entity.MonitoringPerformer;
import com.dratania.lsps.orgstructure.context.OrgStructureHelper;
import com.dratania.lsps.orgstructure.model.Role;
import com.dratania.lsps.orgstructure.model.RoleUnit;
import com.dratania.lsps.orgstructure.model.resolver.AbstractRolesResolver;
import com.dratania.lsps.os.dto.PerformerType;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
@PermitAll
public class JpaDashboardDao extends AbstractJpaBasicDao<DashboardTab, Long> implements DashboardDao {

    @PersistenceContext(unitName = "lsps-monitoring")
    private EntityManager em;

    @EJB
    private ModelManagementDao modelManagementDao;
    @EJB
    private ModelProviderService modelProviderService;

    public JpaDashboardDao() {
        super(DashboardTab.class);
    }

    @Override
    protected EntityManager getEntityManager() {
        return em;
    }

    @Override
    public List<DashboardTab> getAllTabs() {
        // The named query returns ids ordered by tab id, so the resulting list is in id order.
        List<Long> ids = em.createNamedQuery(DashboardTab.GET_ALL_TAB_IDS).getResultList();
        return getTabs(ids);
    }

    /**
     * Makes one findById call per id, in the input order, so the result has one element per id and
     * keeps that order.
     */
    private List<DashboardTab> getTabs(Collection<Long> ids) {
        List<DashboardTab> result = new ArrayList<>();
        for (Long id : ids) {
            result.add(findById(id));
        }
        return result;
    }

    @Override
    public List<DashboardTab> getPersonTabList(Person person) {
        // The builder's select is distinct, so each tab id appears once here even when several
        // performer rows of that tab match the person.
        SelectBuilder<Long> builder = getSelectForTabList(person);
        QueryResult<Long> list = builder.getQueryResult();
        List<Long> ids = new ArrayList<>();
        for (Long row : list.getData()) {
            ids.add(row);
        }
        return getTabs(ids);
    }

    /**
     * Produces a where clause shaped as (PERSON and personId = ?) or (ROLE and role condition) or
     * (ANY_PERFORMER), all inside one outer parenthesis.
     */
    private SelectBuilder<Long> getSelectForTabList(Person person) {
        String personId = person.getId();
        List<RoleUnitName> roles = new ArrayList<>();
        // Adding ancestor roles means a performer granted to a parent role also matches a person
        // who holds only a child role.
        roles.addAll(getWithParentRoles(person.getRoleUnitNames()));
        SelectBuilder<Long> builder = new JpaSelectBuilder<>(em);
        // Several performer rows of one tab can match the same person, for example a person row
        // and an any-performer row, so distinct keeps each tab once.
        builder.select("distinct perf.dashboardTab.id");
        builder.from("MonitoringPerformer perf");
        builder.where();
        builder.expr("(");
        // The enum constant is written into the query text as a fully qualified enum literal, not
        // passed as a parameter.
        builder.expr("(perf.type = " + PerformerType.class.getName() + ".PERSON");
        builder.and().expr("perf.personId").eq().param(personId).expr(")");
        builder.or();
        builder.expr("(perf.type = " + PerformerType.class.getName() + ".ROLE");
        builder.and();
        applyIsInRolesCondition(builder, "perf.role", roles);
        builder.expr(")");
        builder.or();
        // Rows of this kind need no further condition, so they match every person.
        builder.expr("(perf.type = " + PerformerType.class.getName() + ".ANY_PERFORMER");
        builder.expr(")");
        builder.expr(")");
        return builder;
    }

    /**
     * @param builder the select builder (must not be null)
     * @param rolePrefix may not be null
     * @param roleNames must not be null
     */
    private void applyIsInRolesCondition(SelectBuilder<?> builder, String rolePrefix, Collection<RoleUnitName> roleNames) {
        // ordering of roles does not matter here
        builder.lpar().expr("0 = 1");
        // The leading 0 = 1 is always false, so each role can be added as "or (...)". With no
        // roles the group stays false and no ROLE row matches.
        for (RoleUnitName roleUnitName : RoleUnitName.removeSubRoles(roleNames)) {
            builder.or();
            builder.lpar();
            builder.expr(rolePrefix + ".roleName").eq().param(roleUnitName.getName());
            int idx = 0;
            // Parameters are matched by position: the n-th parameter of the role is compared with
            // the column paramValue followed by n.
            for (RoleUnitParameter param : roleUnitName.getParameters()) {
                String paramValue = param.getValue();
                // A null parameter on the person's role adds no condition, so any stored value
                // matches. A stored null column also matches any value, so a performer saved with
                // a null parameter covers every value of it.
                if (paramValue != null) {
                    // Example: a role with parameters (null, "EU") yields roleName = ? and
                    // (paramValue1 = "EU" or paramValue1 is null). Index 0 is skipped, but idx
                    // still moves on to 1.
                    String paramField = rolePrefix + ".paramValue" + idx;
                    builder.and();
                    builder.lpar();
                    builder.expr(paramField).eq().param(paramValue);
                    builder.or().expr(paramField).isNull();
                    builder.rpar();
                }
                idx++; // ordinal number must be always valid wrt. static mapping
            }
            builder.rpar();
        }
        builder.rpar();
    }

    /**
     * For each role, loads the modules that match its module name, keeps the newest of each name,
     * and collects the role together with its ancestors from each such model. Duplicate roles
     * collapse in the set. A role whose module name matches no module contributes nothing, not
     * even itself.
     */
    private Set<RoleUnitName> getWithParentRoles(Set<RoleUnitName> roles) {
        Set<RoleUnitName> result = new HashSet<>();
        for (RoleUnitName roleUnitName : roles) {
            ModuleCriteria criteria = new ModuleCriteria();
            criteria.setNamePattern(roleUnitName.getModuleName());
            Set<Long> latestModuleIds = getLatestModuleIds(modelManagementDao.getModules(criteria).getData());
            for (Long moduleId : latestModuleIds) {
                // Each resolution needs the process model of that module version, because the role
                // hierarchy is read from it.
                ProcessModel processModel = ModelProviderImpl.getProcessModel(moduleId.longValue(), modelProviderService);
                result.addAll(OrgStructureHelper.resolveRoleNamesFor(roleUnitName, new RecursiveAscentRolesResolver(), processModel));
            }
        }
        return result;
    }

    /**
     * Keeps one module per name: the one with the latest upload date. Only a strictly later date
     * replaces the kept module, so on equal dates the first one seen stays. Example: uploads of A
     * on days 1, 3 and 2 keep the day 3 module.
     */
    private Set<Long> getLatestModuleIds(List<Module> list) {
        Map<String, Module> latestModules = new HashMap<>();
        for (Module module : list) {
            Module latestModule = latestModules.get(module.getName());
            if (latestModule == null
                || latestModule.getUploadDate().compareTo(module.getUploadDate()) < 0
            ) {
                latestModules.put(module.getName(), module);
            }
        }
        Set<Long> result = new HashSet<>();
        for (Module module : latestModules.values()) {
            result.add(module.getId());
        }
        return result;
    }

    @Override
    public void remove(MonitoringPerformer perf) {
        // Acts on the performer entity alone through the entity manager. The owning tab's
        // in-memory performer set is not changed here.
        em.remove(perf);
    }

    /**
     * A role resolver which produces the set of its the roles, parameters and names of its parent
     * roles, parameters and names ... recursively up to the top.
     */
    private static final class RecursiveAscentRolesResolver extends AbstractRolesResolver {

        @Override
        protected void doResolve(RoleUnit roleUnit, Collection<RoleUnitParameter> parameters) {
            // Only Role units are added. Other unit kinds are still walked through, so their
            // parent roles get added too.
            if (roleUnit instanceof Role) {
                addRole((Role) roleUnit, parameters);
            }
            // Climbs every parent path with the same parameters until it reaches units without
            // parents. There is no visited set, so a unit reachable by several paths is visited
            // once per path.
            for (RoleUnit parent : roleUnit.getParents()) {
                doResolve(parent, parameters);
            }
        }

    }

}
