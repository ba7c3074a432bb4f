/*
 * Stateless EJB that validates, updates, or drops and recreates the database schemas of the shared
 * record configurations in a process model. Each operation loads the configurations for the model
 * id and runs one schema operation per configuration. It then returns one SchemaOperationResult
 * each, holding the exception messages as problems, the datasource name, the model id and, for the
 * updating operations, the generated script. A model without a shared record module yields an
 * empty list, and an unknown model id raises ModuleNotFoundException. Each method needs its own
 * right, named in its RightsAllowed annotation.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.engine.dto.SchemaOperationResult;
import com.dratania.lsps.engine.ejb.SharedRecordServiceLocal;
import com.dratania.lsps.engine.ejb.SharedRecordServiceRemote;
import com.dratania.lsps.engine.exception.ModuleNotFoundException;
import com.dratania.lsps.engine.sharedrecord.ddl.SchemaCreate;
import com.dratania.lsps.engine.sharedrecord.ddl.SchemaDrop;
import com.dratania.lsps.engine.sharedrecord.ddl.SchemaUpdate;
import com.dratania.lsps.engine.sharedrecord.ddl.SchemaUpdatingOperation;
import com.dratania.lsps.engine.sharedrecord.ddl.SchemaValidation;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

@Stateless
// TransactionManagementType.CONTAINER is by default
@PermitAll
public class SharedRecordServiceBean extends SecureAndLoggingService implements SharedRecordServiceLocal,
                SharedRecordServiceRemote {
    /**
     * Injected by the container and used only to look up the process model in getConfigurations.
     */
    @EJB
    private ModelProviderService modelProviderService;

    @Override
    @RightsAllowed("Schema:Validate")
    public List<SchemaOperationResult> validateSchema(final long modelId) throws ModuleNotFoundException {
        List<SchemaOperationResult> results = new ArrayList<SchemaOperationResult>();

        // Produces exactly one result per configuration, in the order the module returns them.
        for (SharedRecordConfiguration cfg : getConfigurations(modelId)) {
            SchemaOperationResult result = new SchemaOperationResult();

            SchemaValidation validation = new SchemaValidation(cfg);
            // Problems are collected from getExceptions after execute and copied into the result
            // as messages.
            validation.execute();
            addExceptions(result, validation.getExceptions());
            // The reported datasource is the hibernate.connection.datasource property of the
            // shared record context registered under the configuration's JNDI name.
            result.setDatasource(SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(cfg.getJndiName())
                            .getConfiguration()
                            .getProperty("hibernate.connection.datasource"));
            result.setModelId(modelId);
            results.add(result);
        }

        return results;
    }

    /**
     * NOT_SUPPORTED makes the container suspend any caller transaction while the schema update
     * runs.
     */
    @Override
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @RightsAllowed("Schema:Update")
    public List<SchemaOperationResult> updateSchema(final long modelId, final boolean execute)
            throws ModuleNotFoundException {
        List<SchemaOperationResult> results = new ArrayList<SchemaOperationResult>();

        for (SharedRecordConfiguration cfg : getConfigurations(modelId)) {
            StringWriter script = new StringWriter();
            SchemaOperationResult result = new SchemaOperationResult();

            SchemaUpdatingOperation suo = new SchemaUpdate(cfg);
            // The execute flag is passed to setUpdate, while the script written to the
            // StringWriter is returned in the result in both cases.
            suo.setUpdate(execute);
            suo.setOut(new PrintWriter(script));
            suo.execute();

            addExceptions(result, suo.getExceptions());
            result.setDatasource(SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(cfg.getJndiName())
                            .getConfiguration()
                            .getProperty("hibernate.connection.datasource"));
            result.setModelId(modelId);
            result.setExecutedScript(script.toString());
            results.add(result);
        }

        return results;
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    @RightsAllowed("Schema:DropCreate")
    public  List<SchemaOperationResult> dropCreateSchema(final long modelId, final boolean execute)
            throws ModuleNotFoundException {

        List<SchemaOperationResult> results = new ArrayList<SchemaOperationResult>();

        for (SharedRecordConfiguration cfg : getConfigurations(modelId)) {

            StringWriter script = new StringWriter();
            // One PrintWriter is shared by the drop and the create, so the returned script holds
            // the drop output first and the create output after it.
            PrintWriter printWriter = new PrintWriter(script);
            SchemaOperationResult result = new SchemaOperationResult();

            SchemaUpdatingOperation suo = new SchemaDrop(cfg);
            suo.setUpdate(execute);
            suo.setOut(printWriter);
            suo.execute();

            // suo now points to the create operation, so addExceptions below reads only the create
            // operation's exceptions.
            suo = new SchemaCreate(cfg);
            suo.setUpdate(execute);
            suo.setOut(printWriter);
            suo.execute();

            addExceptions(result, suo.getExceptions());
            result.setDatasource(SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(cfg.getJndiName())
                            .getConfiguration()
                            .getProperty("hibernate.connection.datasource"));
            result.setModelId(modelId);
            result.setExecutedScript(script.toString());
            results.add(result);
        }

        return results;
    }

    private void addExceptions(final SchemaOperationResult result, final List<Exception> exceptions) {
        for (Exception exception : exceptions) {
            result.getProblems().add(exception.getMessage());
        }
    }

    /**
     * Throws ModuleNotFoundException when the model id resolves to no process model, and returns
     * an empty list when the model has no shared record module.
     */
    private Collection<SharedRecordConfiguration> getConfigurations(final long modelId) throws ModuleNotFoundException{
        ProcessModel processModel = ModelProviderImpl.getProcessModel(modelId, modelProviderService);
        if (processModel == null) {
            throw new ModuleNotFoundException(modelId);
        }
        SharedRecordModule module = processModel.getModule(SharedRecordModule.class);
        if (module != null) {
            return module.getConfigurations();
        }
        return Collections.emptyList();
    }
}
