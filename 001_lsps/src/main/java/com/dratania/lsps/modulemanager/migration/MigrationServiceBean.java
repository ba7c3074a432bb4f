/*
 * Sets up and drives the migration of running model instances from one module version to another,
 * and checks in advance which stored closures would break. createMigration packs the migration
 * config into three archives and uploads each as a module: a transform module, a "_pre" module
 * named after the source and a "_post" module named after the destination. It then persists a
 * Migration entity that links those three modules to the source and destination modules.
 * updateModel records a ModelUpdate and sends PRE_UPDATE; continueTransform and continuePostUpdate
 * each run only in the state the previous stage leaves behind, and every stage goes through
 * sendSync. checkModelInstanceCompatibility re-parses each closure of an instance against a
 * namespace built from the destination model, and reports every parse failure with the process
 * elements and strategies that enclose it.
 */
package com.dratania.lsps.modulemanager.migration;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.CommunicationService;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.ModelUploadUtil;
import com.dratania.lsps.engine.WrappingErrorException;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.comm.UpdateModelMessage;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.dto.Migration;
import com.dratania.lsps.engine.dto.MigrationIncompatibility;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.ModuleEntry;
import com.dratania.lsps.engine.dto.ModuleList;
import com.dratania.lsps.engine.dto.ModulesUploadResult;
import com.dratania.lsps.engine.ejb.MigrationServiceLocal;
import com.dratania.lsps.engine.ejb.MigrationServiceRemote;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.MigrationNotFoundException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.exception.ModelUploadException;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.Context;
import com.dratania.lsps.engine.state.xml.ExpressionValue;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.ProcessInstance;
import com.dratania.lsps.engine.state.xml.Task;
import com.dratania.lsps.engine.state.xml.Variable;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.migration.MigrationConfig;
import com.dratania.lsps.model.migration.MigrationStrategy;
import com.dratania.lsps.model.migration.ProcessElementMigrationConfig;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.migration.dao.MigrationDao;
import com.dratania.lsps.modulemanager.migration.dao.ModelInstanceMigrationDao;
import com.dratania.lsps.modulemanager.migration.entity.ModelUpdate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;

/**
 * A stateless bean, so it holds no per-call state; every method reads what it needs from the DAOs
 * and the model provider on each call.
 */
@Stateless
@PermitAll
@SuppressWarnings({"PMD.AvoidDuplicateLiterals"})
public class MigrationServiceBean extends SecureAndLoggingService implements MigrationServiceLocal, MigrationServiceRemote {

    @EJB
    private MigrationDao migrationDao;
    @EJB
    private ModelInstanceMigrationDao modelInstanceMigrationDao;
    @EJB
    private ModelInstanceDao modelInstanceDao;
    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private CommunicationService communicationService;
    @EJB
    private ModelManagementServiceLocal modelManagementService;

    // Used only in sendSync, to mark the current transaction rollback-only before an
    // ErrorException is rethrown.
    @Resource
    private SessionContext sessionContext;

    // Used by the container, which then fills the annotated fields by injection.
    public MigrationServiceBean() {
        // default constructor
    }

    // Wires the dependencies by hand, for use outside the container. Every argument except
    // modelManagementService goes through Assert.checkNotNull; sessionContext is not set here.
    public MigrationServiceBean(final MigrationDao migrationConfigDao, final ModelInstanceMigrationDao modelInstanceMigrationDao, final ModelInstanceDao modelInstanceDao, final ModelProviderService modelProviderService, final ModelManagementServiceLocal modelManagementService, final CommunicationService communicationService) {
        this.modelManagementService = modelManagementService;
        this.migrationDao = Assert.checkNotNull(migrationConfigDao, "migrationDao");
        this.modelInstanceMigrationDao = Assert.checkNotNull(modelInstanceMigrationDao, "modelInstanceMigrationDao");
        this.modelInstanceDao = Assert.checkNotNull(modelInstanceDao, "modelInstanceDao");
        this.modelProviderService = Assert.checkNotNull(modelProviderService, "modelProviderService");
        this.communicationService = Assert.checkNotNull(communicationService, "communicationService");
    }


    @Override
    @RightsAllowed("ModelInstance:Update_Model")
    public Migration createMigration(final String migrationName, final ByteData migrationConfig, final ByteData externalDataMappings) {
        // Returns null instead of throwing when either the name or the config is missing;
        // externalDataMappings may be null.
        if (migrationName != null && migrationConfig != null) {
            try {
                String name = migrationName;
                List<String> entries = new ArrayList<String>();
                List<byte[]> contents = new ArrayList<byte[]>();

                // Entries sit under a folder named after the migration: "m1" gives "m1/system.muc"
                // and, when mappings are given, "m1/externalDataMappings.edm".
                entries.add(name + "/" + "system.muc");
                contents.add(migrationConfig.getData());
                if (externalDataMappings != null) {
                    entries.add(name + "/" + "externalDataMappings.edm");
                    contents.add(externalDataMappings.getData());
                }

                // The transform module has to be uploaded first, because the source and
                // destination module ids are read from the config that this upload parses.
                final long migrationModelId = processArchive(name, entries, contents);
                ProcessModel processModel = ModelProviderImpl.getProcessModel(migrationModelId, this.modelProviderService);
                MigrationConfig cfg = processModel.getMigrationConfig();
                Module src = this.modelProviderService.getModule(cfg.getSourceModelId());
                Module dest = this.modelProviderService.getModule(cfg.getDestinationModelId());

                // Both modules are checked here, before the pre and post archives are built, so a
                // missing module stops the method before those two uploads.
                Assert.checkArgument(src != null, "Source model not found");
                Assert.checkArgument(dest != null, "Destination model not found");

                // The pre-processing archive holds the same config bytes under a different entry
                // name; a source module "orders" gives the module "orders_pre" with the entry
                // "orders_pre/system._pre".
                name = src.getName() + "_pre";
                // The lists are reused, so they are cleared first; otherwise the earlier entries
                // would be zipped into this archive as well.
                entries.clear();
                contents.clear();
                entries.add(name + "/" + "system._pre");
                contents.add(migrationConfig.getData());

                final long preMigrationModelId = processArchive(name, entries, contents);

                name = dest.getName() + "_post";
                entries.clear();
                contents.clear();
                entries.add(name + "/" + "system._post");
                contents.add(migrationConfig.getData());

                final long postMigrationModelId = processArchive(name, entries, contents);

                // Stores the ids of the three helper modules together with the id, name, version
                // and hash of the source and destination modules, plus the creation time.
                com.dratania.lsps.modulemanager.migration.entity.Migration migration = new com.dratania.lsps.modulemanager.migration.entity.Migration(preMigrationModelId, migrationModelId, postMigrationModelId,
                        src.getId(), src.getName(), src.getVersion(), src.getHash(),
                        dest.getId(), dest.getName(), dest.getVersion(), dest.getHash(), new Date());
                this.migrationDao.persist(migration);

                return convert(migration);

            } catch (IOException e) {
                throw new LspsRuntimeException("Error processing migration config", e);
            } catch (ModelUploadException e) {
                throw new LspsRuntimeException("Error processing migration config", e);
            }
        } else
            return null;
    }

    // Matches on a name suffix and returns the first hit in list order, so with "m1" a module
    // named "xm1" listed first would be picked. Returns null for a null name or when nothing
    // matches.
    private com.dratania.lsps.engine.dto.Module getModel(final String name, final List<com.dratania.lsps.engine.dto.Module> generatedModules) {
        if (name == null)
            return null;

        for (com.dratania.lsps.engine.dto.Module model : generatedModules) {
            if (model.getName().endsWith(name))
                return model;
        }
        return null;
    }

    // Pairs entries.get(i) with contents.get(i), so both lists must line up; a shorter contents
    // list makes get(i) throw, and surplus contents are ignored. Returns the id of the uploaded
    // module whose name ends with modelName.
    private long processArchive(final String modelName, final List<String> entries, final List<byte[]> contents) throws IOException, ModelUploadException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final ZipOutputStream zos = new ZipOutputStream(baos);
        for (int i = 0; i < entries.size(); i++) {
            zos.putNextEntry(new ZipEntry(entries.get(i)));
            zos.write(contents.get(i));
            zos.closeEntry();
        }
        // Closing writes the end of the zip archive; the bytes are read only after this, otherwise
        // the archive would be incomplete.
        zos.close();

        StringProperties props = new StringProperties();
        // Every upload done here carries the "_migration" property.
        props.put("_migration", "_migration");

        final ModulesUploadResult result = this.modelManagementService.uploadModules(new ByteData(baos.toByteArray()), props);
        // Upload errors are raised here, before the module list is read.
        ModelUploadUtil.checkForErrors(result);
        final ModuleList models;
        models = result.getModuleList();
        // If no uploaded module matches, getModel returns null and getId() throws a
        // NullPointerException.
        return this.getModel(modelName, models.getData()).getId();
    }

    @SuppressWarnings("checkstyle:LineLength")
    private ModelInstanceEntity checkModelInstance(final long modelInstanceId, final Set<ModelInstanceState> validStates) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException {
        final ModelInstanceEntity entity = this.modelInstanceDao.findById(modelInstanceId);
        if (entity == null) {
            throw new ModelInstanceNotFoundException(modelInstanceId);
        }
        if (!validStates.contains(entity.getLifecycleState())) {
            throw new InvalidModelInstanceStateException(modelInstanceId, entity.getLifecycleState());
        }
        return entity;
    }


    // Wraps a single allowed state in a one-element set and delegates to the set version.
    @SuppressWarnings({"PMD.ShortMethodName", "checkstyle:LineLength"})
    private ModelInstanceEntity checkModelInstance(final long modelInstanceId, final ModelInstanceState validState) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException {
        return checkModelInstance(modelInstanceId, Collections.singleton(validState));
    }

    // Checks only that the instance exists and skips the state check; the compatibility check uses
    // it so that an instance in any state can be inspected.
    @SuppressWarnings({"PMD.ShortMethodName", "checkstyle:LineLength"})
    private ModelInstanceEntity checkModelInstance(final long modelInstanceId) throws ModelInstanceNotFoundException {
        final ModelInstanceEntity entity = this.modelInstanceDao.findById(modelInstanceId);
        if (entity == null) {
            throw new ModelInstanceNotFoundException(modelInstanceId);
        }
        return entity;
    }

    // Unlike getMigration, a missing migration raises MigrationNotFoundException instead of
    // returning null.
    @SuppressWarnings({"PMD.ShortMethodName", "checkstyle:LineLength"})
    private com.dratania.lsps.modulemanager.migration.entity.Migration checkMigration(final long migrationId) throws MigrationNotFoundException {
        final com.dratania.lsps.modulemanager.migration.entity.Migration migration = this.migrationDao.findById(migrationId);
        if (migration == null) {
            throw new MigrationNotFoundException(migrationId);
        }

        return migration;
    }

    // Sends the message synchronously and translates its errors. Not-found and invalid-state
    // become the unchecked LspsRuntimeException, and a WrappingErrorException rethrows its cause
    // as a RuntimeException. Any other ErrorException first marks the transaction rollback-only
    // and is then rethrown, so the caller still receives the checked error while nothing done in
    // this transaction is committed.
    private ExecutionTrace sendSync(final CommunicationUnit unit) throws ErrorException {
        try {
            return this.communicationService.sendSync(unit);
        } catch (ModelInstanceNotFoundException e) {
            throw new LspsRuntimeException(e);
        } catch (InvalidModelInstanceStateException e) {
            throw new LspsRuntimeException(e);
        } catch (WrappingErrorException e) {
            throw (RuntimeException) e.getCause();
        } catch (ErrorException e) {
            this.sessionContext.setRollbackOnly();
            throw e;
        }
    }

    @Override
    @RightsAllowed("ModelInstance:Update_Model")
    public void updateModel(final long modelInstanceId, final long migrationId) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, MigrationNotFoundException, ErrorException {
        // The instance must be in MODEL_UPDATEABLE and the migration must exist before any record
        // is written.
        final ModelInstanceEntity modelInstance = checkModelInstance(modelInstanceId, ModelInstanceState.MODEL_UPDATEABLE);
        final com.dratania.lsps.modulemanager.migration.entity.Migration migration = checkMigration(migrationId);
        // Source and destination are read from the config of the transform module, not from the
        // identity fields stored on the Migration entity.
        ProcessModel processModel = ModelProviderImpl.getProcessModel(migration.getTransformModelId(), this.modelProviderService);
        MigrationConfig cfg = processModel.getMigrationConfig();
        ModelUpdate mim = new ModelUpdate(modelInstance.getId(), new Date(), migration);
        // The ModelUpdate record is persisted before the module checks below, so those checks run
        // after the record already exists in the current transaction.
        this.modelInstanceMigrationDao.persist(mim);

        Module src = this.modelProviderService.getModule(cfg.getSourceModelId());
        Module dest = this.modelProviderService.getModule(cfg.getDestinationModelId());

        if (src == null) {
            throw new IllegalArgumentException("Source model not found");
        }
        if (dest == null) {
            throw new IllegalArgumentException("Destination model not found");
        }
        // The instance must currently run exactly the source module of this migration; the boxed
        // id is unboxed so that the comparison is by value.
        if (src.getId().longValue() != modelInstance.getModelId()) {
            throw new LspsRuntimeException("Model instance " + modelInstanceId + " is not using model " + src.getName() + " " + src.getVersion());
        }

        // The record is attached to the instance before PRE_UPDATE is sent.
        modelInstance.setModelInstanceMigration(mim);

        // Starts the first stage; the message targets the instance identifier, and its first
        // argument is null.
        final Message msg = new UpdateModelMessage(null, Identifier.ofModelInstance(modelInstanceId), UpdateModelMessage.Command.PRE_UPDATE);
        sendSync(msg);

    }

    @Override
    @RightsAllowed("ModelInstance:Update_Model")
    @SuppressWarnings("checkstyle:LineLength")
    public void continuePostUpdate(final long modelInstanceId) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // Runs only after the transform stage, when the instance is in MODEL_UPDATE_TRANSFORMED,
        // and sends POST_UPDATE.
        checkModelInstance(modelInstanceId, ModelInstanceState.MODEL_UPDATE_TRANSFORMED);
        final Message msg = new UpdateModelMessage(null, Identifier.ofModelInstance(modelInstanceId), UpdateModelMessage.Command.POST_UPDATE);
        sendSync(msg);
    }

    @Override
    @RightsAllowed("ModelInstance:Update_Model")
    @SuppressWarnings("checkstyle:LineLength")
    public void continueTransform(final long modelInstanceId) throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // Runs only after pre-processing, when the instance is in MODEL_UPDATE_PREPROCESSED, and
        // sends TRANSFORM.
        checkModelInstance(modelInstanceId, ModelInstanceState.MODEL_UPDATE_PREPROCESSED);
        final Message msg = new UpdateModelMessage(null, Identifier.ofModelInstance(modelInstanceId), UpdateModelMessage.Command.TRANSFORM);
        sendSync(msg);
    }

    @Override
    @RightsAllowed("ModelInstance:Update_Model")
    public void abortModelUpdate(final long modelInstanceId) throws ModelInstanceNotFoundException, ErrorException, InvalidModelInstanceStateException {
        // Accepts any state in MODEL_UPDATE_ABORTABLE_STATES, which is why this call uses the set
        // overload.
        checkModelInstance(modelInstanceId, ModelInstanceState.MODEL_UPDATE_ABORTABLE_STATES);
        final Message msg = new UpdateModelMessage(null, Identifier.ofModelInstance(modelInstanceId), UpdateModelMessage.Command.ABORT);
        sendSync(msg);
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public Migration getMigration(final long migrationId) {
        final com.dratania.lsps.modulemanager.migration.entity.Migration entity = this.migrationDao.findById(migrationId);

        // Returns null for an unknown id instead of throwing.
        return entity == null ? null : convert(entity);
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public List<com.dratania.lsps.engine.dto.ModelUpdate> getMigrationItems(final long migrationId) {
        // An id with no matching records gives an empty list.
        return convert(this.modelInstanceMigrationDao.findByMigrationId(migrationId));
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public List<Migration> getMigrations() {
        final List<com.dratania.lsps.modulemanager.migration.entity.Migration> entities = this.migrationDao.findAll();
        final List<Migration> result = new ArrayList<Migration>();
        for (com.dratania.lsps.modulemanager.migration.entity.Migration entity : entities) {
            result.add(convert(entity));
        }

        return result;
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public List<com.dratania.lsps.engine.dto.ModelUpdate> getModelInstanceMigrations(final long modelInstanceId) {
        return convert(this.modelInstanceMigrationDao.findByModelInstanceId(modelInstanceId));
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public String getModelInstanceMigrationLog(final long modelInstanceMigrationId) {
        final ModelUpdate migration = this.modelInstanceMigrationDao.findById(modelInstanceMigrationId);
        // Returns null when no record has the id.
        return migration == null ? null : migration.getLog();
    }

    private com.dratania.lsps.engine.dto.ModelUpdate convert(final ModelUpdate mim) {
        // Converts the linked Migration entity into its DTO as well.
        return new com.dratania.lsps.engine.dto.ModelUpdate(mim.getId(), mim.getModelInstanceId(), mim.getStarted(), mim.getFinished(), convert(mim.getMigration()), mim.getState());
    }

    private Migration convert(final com.dratania.lsps.modulemanager.migration.entity.Migration migration) {
        // Maps the old model to the source and the new model to the destination. The arguments
        // follow the DTO constructor's parameter order, so any reordering there must be mirrored
        // here.
        return new Migration(migration.getId(), migration.getOldModelId(),
                migration.getOldModelName(), migration.getOldModelVersion(), migration.getOldModelHash(),
                migration.getNewModelId(), migration.getNewModelName(), migration.getNewModelVersion(), migration.getNewModelHash(),
                migration.getPreprocessingModelId(), migration.getTransformModelId(), migration.getPostprocessingModelId(), migration.getStartedDate(), migration.getFinishedDate(),
                migration.getSuccessfulCount(), migration.getFailedCount()
        );
    }

    // Keeps the DAO's order; an empty input list gives an empty output list.
    private List<com.dratania.lsps.engine.dto.ModelUpdate> convert(final List<ModelUpdate> entities) {
        final List<com.dratania.lsps.engine.dto.ModelUpdate> result = new ArrayList<com.dratania.lsps.engine.dto.ModelUpdate>();
        for (ModelUpdate entity : entities) {
            result.add(convert(entity));
        }

        return result;
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public ByteData getExternalDataMappings(final long migrationId) throws MigrationNotFoundException {
        final com.dratania.lsps.modulemanager.migration.entity.Migration migration = checkMigration(migrationId);
        try {
            // The entry is read from the transform module. A migration created without mappings
            // has no such entry, so this returns null; a missing module becomes
            // LspsRuntimeException.
            final ModuleEntry entry = this.modelManagementService.findModuleEntryByPath(migration.getTransformModelId(), "externalDataMappings.edm");

            return entry == null ? null : new ByteData(entry.getData());
        } catch (ModuleNotFoundException e) {
            throw new LspsRuntimeException(e);
        }
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public ByteData getMigrationConfig(final long migrationId) throws MigrationNotFoundException {
        final com.dratania.lsps.modulemanager.migration.entity.Migration migration = checkMigration(migrationId);
        try {
            // Looks up the "system.muc" entry of the transform module and returns null if it is
            // absent.
            final ModuleEntry entry = this.modelManagementService.findModuleEntryByPath(migration.getTransformModelId(), "system.muc");

            return entry == null ? null : new ByteData(entry.getData());
        } catch (ModuleNotFoundException e) {
            throw new LspsRuntimeException(e);
        }
    }

    @Override
    @RightsAllowed("ModelInstance:Read")
    public List<MigrationIncompatibility> checkModelInstanceCompatibility(long modelInstanceId, long migrationId) throws ModelInstanceNotFoundException, MigrationNotFoundException {
        List<MigrationIncompatibility> problems = new ArrayList<MigrationIncompatibility>();
        ModelInstanceEntity oldModelInstanceEntity = checkModelInstance(modelInstanceId);
        com.dratania.lsps.modulemanager.migration.entity.Migration migration = checkMigration(migrationId);
        // The old instance state is loaded through the model provider, and only closure problems
        // are collected.
        problems.addAll(checkClosuresCompatibility(oldModelInstanceEntity.getModelInstance(modelProviderService), migration));

        return problems;
    }

    // Checks every CLOSURE expression value stored in the old instance. A namespace is built from
    // its context as seen in the new model, its declared type is parsed, and then the expression
    // is parsed against that type. A ValidationException from either parse is recorded as one
    // incompatibility, carrying the parse error's offset and length; values that are not closures
    // are skipped.
    private List<MigrationIncompatibility> checkClosuresCompatibility(ModelInstance oldModelInstance,
                                                                      com.dratania.lsps.modulemanager.migration.entity.Migration migration) {
        List<MigrationIncompatibility> problems = new ArrayList<MigrationIncompatibility>();
        ProcessModel transformProcessModel = ModelProviderImpl.getProcessModel(migration.getTransformModelId(), this.modelProviderService);
        MigrationConfig migrationConfig = transformProcessModel.getMigrationConfig();
        Collection<ExpressionValue> expValues = oldModelInstance.getEntities(ExpressionValue.class);
        for (ExpressionValue expressionValue : expValues) {
            if (expressionValue.getExpressionType() == ExpressionValue.Type.CLOSURE) {
                Context oldContext = expressionValue.getContext();
                String expression = expressionValue.getExpression();
                NamespaceModel newLangModule = getNamespaceModel(oldContext, migrationConfig);
                try {
                    // Each parse uses a new Parser over the same namespace.
                    Type newType = new Parser(newLangModule).parseType(expressionValue.getType());
                    new Parser(newLangModule).parse(expression, newType);
                } catch (ValidationException e) {
                    // Builds the text that tells where the closure sits. It stays empty when the
                    // list is empty, is the single entry's text for one entry, and joins the first
                    // and last entries with "; " for more. With [task T, process P, process Q] it
                    // becomes "T strategy: …; Q strategy: …".
                    List<ProcessElementAndStrategy> processElementsAndMigrationStrategy = getProcessElementsAndMigrationStrategy(oldContext, migrationConfig);
                    String context = "";
                    int size = processElementsAndMigrationStrategy.size();
                    if (size == 1) {
                        ProcessElementAndStrategy processElementAndStrategy = processElementsAndMigrationStrategy.get(0);
                        context = processElementAndStrategy.toString();
                    } else if (size > 1) {
                        ProcessElementAndStrategy processElementAndStrategy = processElementsAndMigrationStrategy.get(0);
                        context = processElementAndStrategy.toString();
                        processElementAndStrategy = processElementsAndMigrationStrategy.get(size - 1);
                        context += "; " + processElementAndStrategy.toString();
                    }
                    problems.add(new MigrationIncompatibility(oldModelInstance.getId(), expression, context, Helper.createErrorMessage(expression, e), e.getOffset(), e.getLength()));
                }
            }
        }
        return problems;
    }

    // Collects the elements that enclose the closure's context, each with its migration strategy.
    // First come the instance's tasks whose context encloses it, and this scan stops at the first
    // RESTART task. Then comes the chain of process instances from the context's process instance
    // upward. The result is either a single entry, or a list whose last entry has the RESTART
    // strategy.
    private List<ProcessElementAndStrategy> getProcessElementsAndMigrationStrategy(Context oldContext, MigrationConfig migrationConfig) {
        List<ProcessElementAndStrategy> result = new ArrayList<ProcessElementAndStrategy>();

        for (Task task : oldContext.getModelInstance().getTasks()) {
            if (isInTask(task, oldContext)) {
                ProcessElementMigrationConfig oldProcessElementMigrationConfig = migrationConfig.getOldProcessElementMigrationConfig(task.getElementId());
                MigrationStrategy strategy = oldProcessElementMigrationConfig.getStrategy();
                result.add(new ProcessElementAndStrategy(task.getContext().getName(), strategy));
                if (strategy == MigrationStrategy.RESTART) {
                    // A RESTART task ends the search early and skips the process chain, so the
                    // list returned here always ends with RESTART.
                    return result;
                }
            }
        }

        ProcessInstance processInstance = oldContext.getProcessInstance();
        addProcessElementAndStrategy(result, processInstance, migrationConfig);

        // When the chain ends without any RESTART, only the first entry is kept. [T, P, Q] with Q
        // RESTART stays as it is, but if Q is not RESTART the list becomes [T].
        if (result.size() > 1) {
            MigrationStrategy strategy = result.get(result.size() - 1).getStrategy();
            if (strategy != MigrationStrategy.RESTART) {
                ProcessElementAndStrategy first = result.get(0);
                result = new ArrayList<ProcessElementAndStrategy>();
                result.add(first);
            }
        }
        return result;
    }

    // Recurses from a process instance up through its parents and appends each one. It stops after
    // the first RESTART or at an instance with no parent, so the recursion is as deep as the
    // nesting.
    private void addProcessElementAndStrategy(List<ProcessElementAndStrategy> result, ProcessInstance processInstance, MigrationConfig migrationConfig) {
        String elementId = processInstance.getElementId();
        ProcessElementMigrationConfig oldProcessElementMigrationConfig = migrationConfig.getOldProcessElementMigrationConfig(elementId);
        MigrationStrategy strategy = oldProcessElementMigrationConfig.getStrategy();
        result.add(new ProcessElementAndStrategy(processInstance.getName(), strategy));
        if (oldProcessElementMigrationConfig.getStrategy() == MigrationStrategy.RESTART) {
            return;
        }

        ProcessInstance parent = processInstance.getParent();
        if (parent != null) {
            addProcessElementAndStrategy(result, parent, migrationConfig);
        }
    }

    private boolean isInTask(Task task, Context context) {
        Context taskContext = task.getContext();
        // Delegates to hasParent on the closure's context, passing the task's context.
        return context.hasParent(taskContext);
    }

    // Pairs an element's display name with its strategy for the incompatibility text; toString
    // gives "<name> strategy: <strategy>".
    private static class ProcessElementAndStrategy {
        private String elementName;
        private MigrationStrategy strategy;

        public ProcessElementAndStrategy(String element, MigrationStrategy strategy) {
            this.elementName = element;
            this.strategy = strategy;
        }

        public MigrationStrategy getStrategy() {
            return strategy;
        }

        @Override
        public String toString() {
            return elementName + " strategy: " + strategy.toString();
        }
    }

    // Builds the namespace a closure is compiled in under the new model, starting from its old
    // context. A null context gives null. If the context's element has a migration config, the
    // language module of the mapped new process description is used. A root context uses the
    // destination model's language module. Otherwise the parent's namespace is built recursively,
    // wrapped in a part named after this context, and each variable of this context is declared
    // with its compiled type.
    private NamespaceModel getNamespaceModel(Context context, MigrationConfig migrationConfig) {
        if (context == null) {
            return null;
        }
        if (context.getElementId() != null) {
            ProcessElementMigrationConfig config = migrationConfig.getOldProcessElementMigrationConfig(context.getElementId());
            if (config != null) {
                ProcessDescription newProcessDescription = config.getNewProcessDescription();
                // An element with a config ends the recursion here, so neither the variables of
                // this context nor those of any enclosing context are added.
                return newProcessDescription.getLangModule();
            }
        }
        if (context.getParentContext() == null) {
            ProcessModel processModel = ModelProviderImpl.getProcessModel(migrationConfig.getDestinationModelId(), this.modelProviderService);
            return processModel.getLangModule();
        }
        NamespaceModel parentNamespaceModel = getNamespaceModel(context.getParentContext(), migrationConfig);
        AbstractNamespace namespaceModel = null;
        // A null parent namespace can only come from a null context. In that case a standalone
        // BasicModule is created instead of a part.
        if (parentNamespaceModel != null) {
            namespaceModel = new BasicModulePart(context.getName(), parentNamespaceModel);
        } else {
            namespaceModel = new BasicModule(context.getName());
        }
        for (Variable var : context.getVariables()) {
            // Each type is compiled through the model provider from the variable's stored type.
            // For example, a context C with variable x under a mapped parent P yields a part "C"
            // over P's new module, with x declared in it.
            namespaceModel.addVariable(var.getName(), var.getCompiledType(this.modelProviderService));
        }
        return namespaceModel;
    }

}
