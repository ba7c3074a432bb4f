/*
 * Serves report and dashboard-tab requests, each guarded by a named right. Reports are only taken
 * from the newest upload of each module name, and per-user access is decided by evaluating the
 * report's performers expression and asking each resolved performer whether the person is
 * permitted. Report entities become DTOs identified by module name plus report name, with the
 * report content loaded only when a single report is fetched. Dashboard tabs are stored with their
 * performers as separate entities, and an update applies only the difference between the stored
 * and requested performer sets.
 */
package com.dratania.lsps.monitoring;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.collections.Diff;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.monitoring.dao.DashboardDao;
import com.dratania.lsps.monitoring.dao.MonitoringDao;
import com.dratania.lsps.monitoring.dto.DashboardTab;
import com.dratania.lsps.monitoring.dto.RefreshRate;
import com.dratania.lsps.monitoring.dto.Report;
import com.dratania.lsps.monitoring.ejb.MonitoringServiceLocal;
import com.dratania.lsps.monitoring.ejb.MonitoringServiceRemote;
import com.dratania.lsps.monitoring.entity.MonitoringPerformer;
import com.dratania.lsps.monitoring.model.Reports;
import com.dratania.lsps.orgstructure.context.OrgTypeFactory;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.PerformerType;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EJB for {@link Report}s management.
 */
@Stateless
@PermitAll
public class MonitoringServiceBean extends SecureAndLoggingService implements MonitoringServiceLocal,
                                                                                    MonitoringServiceRemote {
    private static final Logger logger = LoggerFactory.getLogger(MonitoringServiceBean.class.getName());

    @EJB
    private PersonServiceLocal     personService;
    @EJB
    private MonitoringDao          monitoringDao;
    @EJB
    private DashboardDao           dashboardDao;
    @EJB
    private ModelManagementServiceLocal modelManagementService;
    @EJB
    private ModelProviderService   modelProviderService;
    @EJB
    private OrgTypeFactory         orgTypeFactory;
    @EJB
    private SecurityManagerServiceLocal securityManagerService;

    /**
     * Resolves the caller's login to a person and filters reports by that person's id.
     */
    @RightsAllowed("Report:Read_Own")
    public List<Report> getReports() {
        final Person person = getPerson(securityManagerService.getPrincipalName());
        return getReports(person.getId());
    }

    /**
     * Returns reports of the newest modules without performer filtering; content is passed as
     * null, so these DTOs carry no report data.
     */
    @RightsAllowed("Report:Read_All")
    public List<Report> getAllReports() {
        final List<Report> result = new ArrayList<Report>();
        final List<com.dratania.lsps.monitoring.entity.Report> allReports = getLatestReports();
        for (final com.dratania.lsps.monitoring.entity.Report report : allReports) {
            result.add(createReportDto(report, null));
        }
        return result;
    }

    @RightsAllowed("Report:Read_All")
    public List<Report> getReportsForPerson(final String personId) {
        return getReports(personId);
    }

    /**
     * An id unknown to the person service is replaced by a Person with that id and an empty name,
     * so performer checks still run. A report is kept as soon as one performer permits the person;
     * the break keeps it from being added once per matching performer.
     */
    private List<Report> getReports(final String personId) {
        final List<com.dratania.lsps.monitoring.entity.Report> reports = new ArrayList<com.dratania.lsps.monitoring.entity.Report>();
        Person person = personService.getPerson(personId);
        if (person == null) {
            person = new Person(personId, "");
        }
        final List<com.dratania.lsps.monitoring.entity.Report> allReports = getLatestReports();
        for (final com.dratania.lsps.monitoring.entity.Report report : allReports) {
            for (final Performer performer : getPerformers(report)) {
                if (performer.isPersonPermitted(person)) {
                    reports.add(report);
                    break;
                }
            }
        }
        final List<Report> result = new ArrayList<Report>();
        for (final com.dratania.lsps.monitoring.entity.Report entity : reports) {
            result.add(createReportDto(entity, null));
        }
        return result;
    }

    /**
     * Finds the report definition in the Reports module of the report's process model and
     * evaluates its performers expression in an evaluation context of that module. The result is
     * cast to SetHolder; on an ErrorException the error is logged and setHolder stays null, which
     * is still handed to resolvePerformers.
     */
    private Collection<Performer> getPerformers(final com.dratania.lsps.monitoring.entity.Report report) {
        final ProcessModel model = ModelProviderImpl.getProcessModel(report.getModuleId(), modelProviderService);
        final com.dratania.lsps.monitoring.model.Report reportModel = model.getModule(Reports.class)
                .getReport(report.getReportId());
        final Interpreter interpreter = new Interpreter(ExecutionContextImpl.modelContext(report.getModuleId(),
                ModelInstanceType.EVALUATION, modelProviderService).getNamespace());
        SetHolder setHolder = null;
        try {
            setHolder = (SetHolder) interpreter.interpret(reportModel.getPerformers(), InterpreterStackTrace.create(
                    "performers", reportModel.getName(), reportModel.getElementClass(), reportModel.getElementId()));
        } catch (final ErrorException e) {
            logger.error("Error computing performers for report " + report.getName(), e);
        }
        return orgTypeFactory.resolvePerformers(setHolder);
    }

    /**
     * Lists modules without imports, keeps only the newest id per module name, and drops every
     * report whose module id is not among them. For example, if module Sales was uploaded as ids 4
     * and 9 with 9 the newer, only reports of module 9 remain.
     */
    private List<com.dratania.lsps.monitoring.entity.Report> getLatestReports() {
        final ModuleCriteria criteria = new ModuleCriteria();
        criteria.setIncludeImports(false);
        final Set<Long> moduleIds = getLatestModuleIds(modelManagementService.findModules(criteria).getData());
        final List<com.dratania.lsps.monitoring.entity.Report> allReports = monitoringDao.getAllReports();
        final List<com.dratania.lsps.monitoring.entity.Report> latestReports = new ArrayList<com.dratania.lsps.monitoring.entity.Report>();
        for (final com.dratania.lsps.monitoring.entity.Report report : allReports) {
            if (moduleIds.contains(report.getModuleId())) {
                latestReports.add(report);
            }
        }
        return latestReports;
    }

    /**
     * Returns null when no module matches the name pattern. Only the first id the set yields is
     * searched, and the first report with an exactly equal name is returned, otherwise null.
     */
    private com.dratania.lsps.monitoring.entity.Report getLatestReport(final String moduleName,
                                                                         final String reportName) {
        final ModuleCriteria criteria = new ModuleCriteria();
        criteria.setIncludeImports(false);
        criteria.setNamePattern(moduleName);
        final Set<Long> moduleIds = getLatestModuleIds(modelManagementService.findModules(criteria).getData());
        if (moduleIds.size() == 0) {
            return null;
        }
        final List<com.dratania.lsps.monitoring.entity.Report> moduleReports = monitoringDao.getReports(moduleIds
                .iterator().next());
        for (final com.dratania.lsps.monitoring.entity.Report report : moduleReports) {
            if (report.getName().equals(reportName)) {
                return report;
            }
        }
        return null;
    }

    /**
     * Keeps, per module name, the module with the greatest upload date. The comparison is strict,
     * so with equal dates the module seen first stays. Example: Sales id 4 uploaded earlier and
     * Sales id 9 uploaded later give the set {9}.
     */
    private Set<Long> getLatestModuleIds(final List<Module> modules) {
        final Map<String, Module> latestModules = new HashMap<String, Module>();
        for (final Module module : modules) {
            final Module latestModule = latestModules.get(module.getName());
            if (latestModule == null || latestModule.getUploadDate().compareTo(module.getUploadDate()) < 0) {
                latestModules.put(module.getName(), module);
            }
        }
        final Set<Long> result = new HashSet<Long>();
        for (final Module module : latestModules.values()) {
            result.add(module.getId());
        }
        return result;
    }

    /**
     * The permission check runs before the module entry is read, so an unauthorised caller gets an
     * AccessControlException and no content is loaded; an unknown id gives null.
     */
    @RightsAllowed("Report:Read_Own")
    public Report getReport(final long id) {
        final com.dratania.lsps.monitoring.entity.Report report = monitoringDao.findById(id);
        if (report != null) {
            checkPermission(report);
            final byte[] content = modelManagementService.getModuleEntry(report.getModuleEntryId()).getData();
            return createReportDto(report, content);
        }
        return null;
    }

    @RightsAllowed("Report:Read_Own")
    public Report getReportByName(final String fullReportName) throws ValidationException {
        // The full name is split into module name and report id; a malformed name surfaces as the
        // declared ValidationException.
        final QID qid = QID.parse(fullReportName);
        final com.dratania.lsps.monitoring.entity.Report report = getLatestReport(qid.getModule(), qid.getId());
        if (report != null) {
            checkPermission(report);
            final byte[] content = modelManagementService.getModuleEntry(report.getModuleEntryId()).getData();
            return createReportDto(report, content);
        }
        return null;
    }

    private Person getPerson(final String login) {
        return personService.getPersonByLogin(login);
    }

    /**
     * Checks the "Read_All" right and then whether the user is among the report's performers. Throws an exception if
     * the user may read neither all reports nor this one.
     *
     * @param report
     * @throws AccessControlException
     */
    private void checkPermission(final com.dratania.lsps.monitoring.entity.Report report) {
        final String login = securityManagerService.getPrincipalName();
        final Person person = getPerson(login);
        // A caller holding Read_All is allowed without evaluating the report's performers.
        if (securityManagerService.hasPrincipalRight("Report:Read_All")) {
            return;
        }
        for (final Performer performer : getPerformers(report)) {
            if (performer.isPersonPermitted(person)) {
                return;
            }
        }
        throw new AccessControlException(String.format("User %s cannot read report %d as it's inaccessible to him.",
                login, report.getId()));
    }

    /**
     * The QID combines the module's name with the report's name; content is null for list views
     * and the entry bytes for single-report fetches.
     */
    private Report createReportDto(final com.dratania.lsps.monitoring.entity.Report report, final byte[] content) {
        final Module module = modelManagementService.getModule(report.getModuleId());
        final QID qid = QID.create(module.getName(), report.getName());
        final RefreshRate refreshRate = createRefreshRate(report.getRefreshRate());
        return new Report(report.getId(), report.getModuleId(), qid, report.getType(), report.getTitle(),
                report.getDescription(), report.getDefaultWidth(), report.getDefaultHeight(), refreshRate, content,
                report.getMetadata());
    }

    /**
     * A missing refresh rate stays null rather than becoming an all-zero rate.
     */
    private RefreshRate createRefreshRate(final com.dratania.lsps.monitoring.entity.RefreshRate refreshRate) {
        return refreshRate == null ? null
                                   : new RefreshRate(refreshRate.getYears(), refreshRate.getMonths(),
                                           refreshRate.getWeeks(), refreshRate.getDays(), refreshRate.getHours(),
                                           refreshRate.getMinutes(), refreshRate.getSeconds());
    }

    @RightsAllowed("Report:Dashboard_Management")
    public DashboardTab addDashboardTab(final DashboardTab tab) {
        final com.dratania.lsps.monitoring.entity.DashboardTab entity = new com.dratania.lsps.monitoring.entity.DashboardTab(
                tab.getTitle());
        entity.setConfiguration(tab.getConfiguration());
        for (final Performer performer : tab.getPerformers()) {
            entity.addPerformer(createPerformerEntity(performer));
        }
        dashboardDao.persist(entity);
        return createTabDto(entity);
    }

    /**
     * Every type other than ANY_PERFORMER and PERSON is stored as a role by name.
     */
    private MonitoringPerformer createPerformerEntity(final Performer performer) {
        if (performer.getType() == PerformerType.ANY_PERFORMER) {
            return MonitoringPerformer.newAny();
        } else if (performer.getType() == PerformerType.PERSON) {
            return MonitoringPerformer.newPerson(performer.getPerson().getId());
        } else {
            return MonitoringPerformer.newRole(performer.getRoleName());
        }
    }

    /**
     * Maps each stored performer entity back to a DTO performer, keyed by that DTO, so updates can
     * find the entity for a removed performer; the LinkedHashMap keeps the tab's performer order.
     * The lookup relies on Performer equality matching between the stored and the requested
     * performers.
     */
    private Map<Performer, MonitoringPerformer> getPerformers(final com.dratania.lsps.monitoring.entity.DashboardTab tab) {
        final Map<Performer, MonitoringPerformer> performers = new LinkedHashMap<Performer, MonitoringPerformer>();
        for (final MonitoringPerformer monitoringPerformer : tab.getPerformers()) {
            if (monitoringPerformer.getType() == PerformerType.ANY_PERFORMER) {
                performers.put(Performer.anyPerformer(), monitoringPerformer);
            } else if (monitoringPerformer.getType() == PerformerType.PERSON) {
                final Person person = personService.getPerson(monitoringPerformer.getPersonId());
                performers.put(Performer.person(person), monitoringPerformer);
            } else {
                performers.put(Performer.roleUnit(monitoringPerformer.getRoleName()), monitoringPerformer);
            }
        }
        return performers;
    }

    /**
     * Title and configuration are overwritten, while performers are changed only by difference.
     * Example: stored {any, role A} and requested {role A, person P} remove the any-performer
     * entity, add a new person entity for P, and leave role A untouched.
     */
    @RightsAllowed("Report:Dashboard_Management")
    public void updateDashboardTab(final DashboardTab tab) {
        final com.dratania.lsps.monitoring.entity.DashboardTab entity = dashboardDao.findById(tab.getId());
        entity.setConfiguration(tab.getConfiguration());
        entity.setTitle(tab.getTitle());

        final Map<Performer, MonitoringPerformer> performersMap = getPerformers(entity);
        final Set<Performer> oldPerformers = performersMap.keySet();
        final Set<Performer> newPerformers = tab.getPerformers();
        final Diff<Performer> diff = Diff.of(oldPerformers, newPerformers);
        for (final Performer removed : diff.removed()) {
            final MonitoringPerformer monitoringPerformer = performersMap.get(removed);
            // The performer is detached from the tab before it is removed through the DAO.
            entity.removePerformer(monitoringPerformer);
            dashboardDao.remove(monitoringPerformer);
        }
        for (final Performer added : diff.added()) {
            entity.addPerformer(createPerformerEntity(added));
        }
    }

    /**
     * An id with no stored tab is ignored.
     */
    @RightsAllowed("Report:Dashboard_Management")
    public void removeDashboardTab(final long tabId) {
        final com.dratania.lsps.monitoring.entity.DashboardTab entity = dashboardDao.findById(tabId);
        if (entity != null) {
            dashboardDao.remove(entity);
        }
    }

    /**
     * Returns all tabs without filtering by performer.
     */
    @RightsAllowed("Report:Read_All")
    public List<DashboardTab> getAllDashboardTabs() {
        final List<com.dratania.lsps.monitoring.entity.DashboardTab> allTabs = dashboardDao.getAllTabs();
        final List<DashboardTab> result = new ArrayList<DashboardTab>();
        for (final com.dratania.lsps.monitoring.entity.DashboardTab tab : allTabs) {
            result.add(createTabDto(tab));
        }
        return result;
    }

    @RightsAllowed("Report:Read_Own")
    public List<DashboardTab> getDashboardTabs() {
        // The DAO selects the tabs for the caller's person, looked up by login.
        final Person person = personService.getPersonByLogin(securityManagerService.getPrincipalName());
        final List<com.dratania.lsps.monitoring.entity.DashboardTab> tabsForUser = dashboardDao.getPersonTabList(person);
        final List<DashboardTab> result = new ArrayList<DashboardTab>();
        for (final com.dratania.lsps.monitoring.entity.DashboardTab tab : tabsForUser) {
            result.add(createTabDto(tab));
        }
        return result;
    }

    /**
     * Configuration bytes are wrapped in ByteData, and the performers are copied into a new
     * LinkedHashSet that keeps their order apart from the map.
     */
    private DashboardTab createTabDto(final com.dratania.lsps.monitoring.entity.DashboardTab tab) {
        return new DashboardTab(tab.getId(), tab.getTitle(), new ByteData(tab.getConfiguration()), new LinkedHashSet<Performer>(getPerformers(tab).keySet()));
    }

}
