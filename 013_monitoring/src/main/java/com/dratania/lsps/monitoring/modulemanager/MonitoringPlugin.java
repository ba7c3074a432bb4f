/*
 * After a module is uploaded, stores one monitoring report entity for each report definition in
 * the module's process model, unless reports for that module already exist. postUploadModule loads
 * the module and its process model and builds one interpreter over an evaluation model instance
 * that includes every imported module. processModule then uses that interpreter for each
 * definition's title, converts the refresh rate, resolves the design file to a module entry id and
 * persists the entity through the DAO. Interpreter errors become ModelUploadException; the other
 * two upload hooks do nothing.
 */
package com.dratania.lsps.monitoring.modulemanager;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.dto.ModelInstanceType;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleEntry;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.engine.lang.ExecutionContextImpl;
import com.dratania.lsps.engine.state.SimpleIdAllocator;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.modulemanager.ModelManagerPlugin;
import com.dratania.lsps.monitoring.dao.MonitoringDao;
import com.dratania.lsps.monitoring.entity.RefreshRate;
import com.dratania.lsps.monitoring.model.Report;
import com.dratania.lsps.monitoring.model.Reports;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class MonitoringPlugin implements ModelManagerPlugin {

    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private ModelManagementServiceLocal modelManagementService;
    @EJB
    private MonitoringDao monitoringDao;

    @Override
    public void preRemoveModule(long id) {
        // do nothing
    }

    @Override
    public void postUpload(Collection<Long> moduleIds, Map<String, String> parameters) {
        // do nothing
    }

    @Override
    public void postUploadModule(long moduleId, Map<String, String> parameters) throws ModelUploadException {
        final Module module = modelManagementService.getModule(moduleId);
        final ProcessModel processModel = ModelProviderImpl.getProcessModel(module.getId(),
                modelProviderService);
        // Built once per upload and shared by every report of the module, since the titles are
        // evaluated without a running process instance.
        final Interpreter staticExpressionsInterpreter = createReportStaticExpressionsInterpreter(
                module, processModel);
        try {
            processModule(module, staticExpressionsInterpreter);
        } catch (final ErrorException e) {
            // Only ErrorException from evaluation is wrapped; a missing design file raises
            // LspsRuntimeException, which passes through unwrapped.
            throw new ModelUploadException(e);
        }
    }

    private void processModule(final Module module, final Interpreter staticExpressionsInterpreter)
        throws ErrorException {
        // If the DAO already holds any report for this module id, none are created, so a repeated
        // call does not store duplicates.
        if (reportsCreated(module.getId())) {
            return;
        }
        final ProcessModel processModel = ModelProviderImpl.getProcessModel(module.getId(),
                modelProviderService);
        final Reports reports = processModel.getModule(Reports.class);
        // A module without a Reports part has nothing to persist.
        if (reports == null) {
            return;
        }
        for (final Report monitoringReport : reports
            .getReports().values()) {
            // The result is cast to String, so a title expression yielding another type fails with
            // ClassCastException; the stack trace names the report so evaluation errors point to
            // it.
            final String title = (String) staticExpressionsInterpreter.interpret(monitoringReport.getTitle(),
                    InterpreterStackTrace.create("title", monitoringReport.getName(),
                            monitoringReport.getElementClass(), monitoringReport.getElementId()));
            final com.dratania.lsps.monitoring.entity.Report report = new com.dratania.lsps.monitoring.entity.Report(
                    module.getId(), monitoringReport.getElementId(), monitoringReport.getType(),
                    monitoringReport.getName(), title, monitoringReport.getDescription(),
                    monitoringReport.getDefaultWidth(), monitoringReport.getDefaultHeight(),
                    createRefreshRate(monitoringReport.getRefreshRate()),
                    getReportModuleEntryId(module, monitoringReport.getReportDesignName()),
                    monitoringReport.getMetadata());
            monitoringDao.persist(report);
        }
    }

    private boolean reportsCreated(final long moduleId) {
        // True when at least one report entity is stored for the module.
        return !monitoringDao.getReports(moduleId).isEmpty();
    }

    private Interpreter createReportStaticExpressionsInterpreter(final Module model,
                                                                 final ProcessModel processModel) {
        // An in-memory instance of type EVALUATION for this module, with id 0 and a fresh id
        // allocator, used only to give the interpreter a context.
        final ModelInstance modelInstance = new ModelInstance(0L, model.getId(), model.getName(),
                model.getVersion(), model.getHash(), model.getCompatibilityVersionEnum(),
                ModelInstanceType.EVALUATION, model.isCreateProcessLog(), null,
                new HashMap<>(), new SimpleIdAllocator());
        // Each import becomes a module instance so title expressions can refer to definitions from
        // imported modules.
        for (final ProcessModel importedModule : processModel.getAllImports()) {
            modelInstance.addNewModuleInstance(importedModule);
        }
        return new Interpreter(new ExecutionContextImpl(
                modelInstance.getMainModuleInstance().getContext(), modelProviderService)
                    .getNamespace());
    }

    private RefreshRate createRefreshRate(
                                          final com.dratania.lsps.monitoring.dto.RefreshRate refreshRate) {
        // A null refresh rate stays null; otherwise all seven parts, years down to seconds, are
        // copied from the DTO into the entity.
        return refreshRate == null
            ? null
            : new RefreshRate(refreshRate.getYears(), refreshRate.getMonths(), refreshRate.getWeeks(),
                    refreshRate.getDays(), refreshRate.getHours(), refreshRate.getMinutes(),
                    refreshRate.getSeconds());
    }

    private long getReportModuleEntryId(final Module module, final String designFileName) {
        for (final ModuleEntry entry : module.getEntries()) {
            // The first entry whose file name equals the design name exactly wins; a null design
            // name throws NullPointerException here.
            if (designFileName.equals(entry.getFileName())) {
                return entry.getId();
            }
        }
        // Reached when no entry matches, for example design name report.design with entries a.xml
        // and b.xml.
        throw new LspsRuntimeException("Report file " + designFileName + " missing");
    }
}
