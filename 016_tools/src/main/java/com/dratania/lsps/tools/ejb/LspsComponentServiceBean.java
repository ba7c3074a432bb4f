/*
 * Gathers the platform's task, function, type factory, plugin, statistics and service beans
 * through container injection, then hands them to a caller-supplied ComponentServiceSupport in one
 * pass. The container fills the fields, by bean name where several beans share a type and by type
 * otherwise. registerLspsComponents then passes each reference to one of three forms: register
 * with a class key, register with a string-name array, or registerRemote with an interface or
 * class key. Type factories go through registerTypeFactory, which builds their names from the
 * record types they report. The subclass hook registerCustomComponents runs after all built-in
 * registrations.
 */
package com.dratania.lsps.tools.ejb;

import com.dratania.lsps.common.ComponentServiceSupport;
import com.dratania.lsps.common.InitialModelsService;
import com.dratania.lsps.common.LspsComponentService;
import com.dratania.lsps.common.SecurityManagerService;
import com.dratania.lsps.common.StatisticsInitializationLocal;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.AsynchronousExecutionTask;
import com.dratania.lsps.engine.BinaryDataService;
import com.dratania.lsps.engine.DebugService;
import com.dratania.lsps.engine.EnginePlugin;
import com.dratania.lsps.engine.ErrorHandlingService;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.ExpressionEvaluationService;
import com.dratania.lsps.engine.ExternalRecordTypeFactory;
import com.dratania.lsps.engine.InfoServiceLocal;
import com.dratania.lsps.engine.LocalizationService;
import com.dratania.lsps.engine.LockService;
import com.dratania.lsps.engine.LogService;
import com.dratania.lsps.engine.MigrationService;
import com.dratania.lsps.engine.ModelManagementService;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.NativeQueryService;
import com.dratania.lsps.engine.ProcessService;
import com.dratania.lsps.engine.SharedRecordService;
import com.dratania.lsps.engine.SharedRecordTypeFactory;
import com.dratania.lsps.engine.SqlInitialModelsServiceBean;
import com.dratania.lsps.engine.TestSupportService;
import com.dratania.lsps.engine.WsService;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.ejb.DebugServiceLocal;
import com.dratania.lsps.engine.ejb.ErrorHandlingServiceLocal;
import com.dratania.lsps.engine.ejb.ExpressionEvaluationServiceLocal;
import com.dratania.lsps.engine.ejb.LocalizationServiceLocal;
import com.dratania.lsps.engine.ejb.LockServiceLocal;
import com.dratania.lsps.engine.ejb.LogServiceLocal;
import com.dratania.lsps.engine.ejb.MigrationServiceLocal;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.ejb.SharedRecordServiceLocal;
import com.dratania.lsps.engine.ejb.TestSupportServiceLocal;
import com.dratania.lsps.engine.ejb.WsServiceLocal;
import com.dratania.lsps.engine.lang.ExternalTypeFactory;
import com.dratania.lsps.engine.profiler.ProfilerServiceLocal;
import com.dratania.lsps.engine.sharedrecord.SharedRecordNotifier;
import com.dratania.lsps.engine.tester.TestFunctions;
import com.dratania.lsps.engine.tester.TestRollbackExceptionTask;
import com.dratania.lsps.hibernate.envers.EnversFunctions;
import com.dratania.lsps.human.DocumentService;
import com.dratania.lsps.human.DynamicFormService;
import com.dratania.lsps.human.HumanActionsService;
import com.dratania.lsps.human.TodoService;
import com.dratania.lsps.human.context.HumanSharedRecordPlugin;
import com.dratania.lsps.human.context.HumanTypeFactory;
import com.dratania.lsps.human.ejb.DocumentServiceLocal;
import com.dratania.lsps.human.ejb.DynamicFormServiceLocal;
import com.dratania.lsps.human.ejb.HumanActionsServiceLocal;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.human.function.HumanFunctions;
import com.dratania.lsps.human.function.SendEmailFunction;
import com.dratania.lsps.human.task.CustomUIUserTask;
import com.dratania.lsps.human.task.CustomUIWithContextUserTask;
import com.dratania.lsps.human.task.HumanInteractionPluginProvider;
import com.dratania.lsps.human.task.HumanInteractionTask;
import com.dratania.lsps.human.task.SendEmail;
import com.dratania.lsps.human.task.TodoTask;
import com.dratania.lsps.human.task.UserTask;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;
import com.dratania.lsps.modulemanager.GeneratorPlugin;
import com.dratania.lsps.modulemanager.ModelManagerPlugin;
import com.dratania.lsps.monitoring.MonitoringService;
import com.dratania.lsps.monitoring.ejb.MonitoringServiceLocal;
import com.dratania.lsps.orgstructure.context.OrgSharedRecordPlugin;
import com.dratania.lsps.orgstructure.context.OrgTypeFactory;
import com.dratania.lsps.orgstructure.entity.PersonChangePlugin;
import com.dratania.lsps.orgstructure.entity.SecurityRoleChangePlugin;
import com.dratania.lsps.orgstructure.function.OrgStructureFunctions;
import com.dratania.lsps.orgstructure.task.AddPersonToRole;
import com.dratania.lsps.orgstructure.task.RemovePersonFromRole;
import com.dratania.lsps.os.PersonManagementService;
import com.dratania.lsps.os.PersonService;
import com.dratania.lsps.os.RoleService;
import com.dratania.lsps.os.SecurityService;
import com.dratania.lsps.os.ejb.PersonManagementServiceLocal;
import com.dratania.lsps.os.ejb.PersonServiceLocal;
import com.dratania.lsps.os.ejb.RoleServiceLocal;
import com.dratania.lsps.os.ejb.SecurityServiceLocal;
import com.dratania.lsps.stdlib.function.ActionFunctions;
import com.dratania.lsps.stdlib.function.AdvancedReflectionFunctions;
import com.dratania.lsps.stdlib.function.DataFunctions;
import com.dratania.lsps.stdlib.function.PdfFunctions;
import com.dratania.lsps.stdlib.function.QueryFunctions;
import com.dratania.lsps.stdlib.function.ReflectionFunctions;
import com.dratania.lsps.stdlib.function.StringFunctions;
import com.dratania.lsps.stdlib.task.AddProcessLog;
import com.dratania.lsps.stdlib.task.CreateModelInstance;
import com.dratania.lsps.stdlib.task.DeleteModelInstanceLogs;
import com.dratania.lsps.stdlib.task.Lock;
import com.dratania.lsps.stdlib.task.RemoveBinaryData;
import com.dratania.lsps.stdlib.task.RunSQLTask;
import com.dratania.lsps.stdlib.task.TerminateModelInstance;
import com.dratania.lsps.stdlib.task.Unlock;
import com.dratania.lsps.stdlib.type.CoreSharedRecordPlugin;
import com.dratania.lsps.stdlib.type.CoreTypeFactory;
import com.dratania.lsps.visualization.VisualizationServiceLocal;
import com.dratania.lsps.wsclient.task.HttpClientTask;
import com.dratania.lsps.wsclient.task.WsSoapCall;
import com.dratania.lsps.wsserver.task.WsRequestWaitPointTask;
import com.dratania.lsps.wsserver.task.WsResponseTask;
import com.dratania.lsps.xml.function.XmlFunctions;
import com.dratania.lsps.xml.function.XmlFunctions2;
import com.dratania.lsps.xml.task.ConvertToXmlTask;
import com.dratania.lsps.xml.task.ParseXmlTask;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * A stateless session bean: the container may pool and reuse instances, and the injected
 * references are its only state. With PermitAll, callers in any security role may invoke
 * registerLspsComponents.
 */
@Stateless
@PermitAll
public class LspsComponentServiceBean implements LspsComponentService {
    /**
     * Many beans implement ExecutableTask, so beanName tells the container which one to inject.
     * The field's declared type only needs to be a type that bean exposes. The same pattern holds
     * for every named injection below.
     */
    @EJB(beanName = "AddPersonToRole")
    private ExecutableTask addPersonToRole;
    @EJB(beanName = "AddProcessLog")
    private ExecutableTask addProcessLog;
    @EJB(beanName = "CreateModelInstance")
    private ExecutableTask createModelInstance;
    @EJB(beanName = "Lock")
    private ExecutableTask lock;
    @EJB(beanName = "RemoveBinaryData")
    private ExecutableTask removeBinaryData;
    @EJB(beanName = "DeleteModelInstanceLogs")
    private ExecutableTask deleteModelInstanceLogs;
    @EJB(beanName = "RemovePersonFromRole")
    private ExecutableTask removePersonFromRole;
    @EJB(beanName = "TerminateModelInstance")
    private ExecutableTask terminateModelInstance;
    @EJB(beanName = "Unlock")
    private ExecutableTask unlock;
    @EJB(beanName = "WsRequestWaitPointTask")
    private ExecutableTask wsRequestWaitPointTask;
    @EJB(beanName = "ParseXmlTask")
    private ExecutableTask parseXmlTask;
    @EJB(beanName = "ConvertToXmlTask")
    private ExecutableTask convertToXmlTask;
    @EJB(beanName = "WsResponseTask")
    private ExecutableTask wsResponseTask;
    /**
     * These two tasks are typed as AsynchronousExecutionTask rather than ExecutableTask.
     * Registration still keys them by their task class, like the synchronous tasks.
     */
    @EJB(beanName = "WsSoapCall")
    private AsynchronousExecutionTask wsSoapCall;
    @EJB(beanName = "HttpClientTask")
    private AsynchronousExecutionTask httpClientTask;
    @EJB(beanName = "HumanInteractionTask")
    private TodoTask humanInteractionTask;
    @EJB(beanName = "SendEmail")
    private ExecutableTask sendEmail;
    @EJB(beanName = "UserTask")
    private TodoTask userTask;
    @EJB(beanName = "CustomUIUserTask")
    private TodoTask customUITask;
    @EJB(beanName = "CustomUIWithContextUserTask")
    private TodoTask customUIWithContextTask;
    @EJB(beanName = "RunSQLTask")
    private ExecutableTask runSQLTask;
    @EJB(beanName = "TestRollbackExceptionTask")
    private ExecutableTask testRollbackTask;
    /**
     * Function beans are injected by type alone, with no beanName. Resolution therefore depends on
     * a single bean exposing each of these interfaces.
     */
    @EJB
    private StringFunctions stringFunctions;
    @EJB
    private ReflectionFunctions reflectionFunctions;
    @EJB
    private OrgStructureFunctions orgStructureFunctions;
    @EJB
    private HumanFunctions humanFunctions;
    @EJB
    private DataFunctions dataFunctions;
    @EJB
    private ActionFunctions actionFunctions;
    @EJB
    private PdfFunctions pdfFunctions;
    @EJB
    private XmlFunctions xmlFunctions;
    @EJB
    private XmlFunctions2 xmlFunctions2;
    @EJB
    private QueryFunctions queryFunctions;
    @EJB
    private SendEmailFunction sendEmailFunction;
    @EJB
    private EnversFunctions enversFunction;
    @EJB
    private AdvancedReflectionFunctions advancedReflectionFunctions;
    @EJB
    private TestFunctions testFunctions;
    /**
     * The type factories below are registered through registerTypeFactory rather than by class.
     * Their registry names are derived from the record types each factory reports when
     * registration runs.
     */
    @EJB
    private CoreTypeFactory coreTypeFactory;
    @EJB
    private HumanTypeFactory humanTypeFactory;
    /**
     * Although the field is named performerTypeFactory, it holds the OrgTypeFactory bean. It is
     * registered through registerTypeFactory like the other factories.
     */
    @EJB
    private OrgTypeFactory performerTypeFactory;
    /**
     * This reference is registered twice: once under SharedRecordTypeFactory.class among the
     * functions, and once under the record-type names built by registerTypeFactory.
     */
    @EJB
    private SharedRecordTypeFactory sharedRecordTypeFactory;
    @EJB
    private NativeQueryService nativeQueryService;
    @EJB
    private ExternalRecordTypeFactory externalRecordTypeFactory;
    /**
     * Generator and model-manager plugins are registered with an empty name array, so no class or
     * name key is passed with them.
     */
    @EJB(beanName = "BasicGeneratorOperations")
    private GeneratorPlugin basicGeneratorOperations;
    @EJB(beanName = "OrgGenerationOperations")
    private GeneratorPlugin orgGenerationOperations;
    @EJB(beanName = "MonitoringGenerationOperations")
    private GeneratorPlugin monitoringGenerationOperations;
    @EJB(beanName = "HumanGenerationOperations")
    private GeneratorPlugin humanGenerationOperations;
    @EJB(beanName = "OrgModelPlugin")
    private ModelManagerPlugin orgModelPlugin;
    @EJB(beanName = "ModelPersisterPlugin")
    private ModelManagerPlugin modelPersisterPlugin;
    @EJB(beanName = "MonitoringPlugin")
    private ModelManagerPlugin monitoringPlugin;
    @EJB(beanName = "DocumentPlugin")
    private ModelManagerPlugin documentPlugin;
    @EJB(beanName = "EngineAssignmentPlugin")
    private EnginePlugin engineAssignmentPlugin;
    @EJB(beanName = "EngineMonitoringPlugin")
    private EnginePlugin engineMonitoringPlugin;
    @EJB
    private SharedRecordNotifier sharedRecordNotifier;
    @EJB(beanName = "SharedRecordEnginePlugin")
    private EnginePlugin sharedRecordEnginePlugin;
    /**
     * This is the only injected reference that is null-checked before it is registered.
     */
    @EJB(beanName = "PersonSecurityRoleChangePlugin")
    private SecurityRoleChangePlugin securityRoleChangePlugin;
    @EJB(beanName = "TodoPersonChangePlugin")
    private PersonChangePlugin todoPersonChangePlugin;
    @EJB(beanName = "CoreSharedRecordPlugin")
    private SharedRecordPlugin coreSharedRecordPlugin;
    @EJB(beanName = "OrgSharedRecordPlugin")
    private SharedRecordPlugin orgSharedRecordPlugin;
    @EJB(beanName = "HumanSharedRecordPlugin")
    private SharedRecordPlugin humanSharedRecordPlugin;
    @EJB(beanName = "DefaultHumanInteractionPluginProvider")
    private HumanInteractionPluginProvider defaultHumanInteractionPluginProvider;
    /**
     * Registered through registerRemote with the concrete SqlInitialModelsServiceBean class as
     * key, not an interface.
     */
    @EJB(beanName = "SqlInitialModelsServiceBean")
    private InitialModelsService sqlInitialService;
    @EJB
    private ModelProviderClientService modelProviderService;
    /**
     * The five statistics beans share the StatisticsInitializationLocal type, so beanName
     * separates them. Each is registered under a single string equal to its field name, which
     * differs from the bean name by a lowercase first letter.
     */
    @EJB(beanName = "EngineStatisticsInitializationBean")
    private StatisticsInitializationLocal engineStatisticsInitializationBean;
    @EJB(beanName = "HumanStatisticsInitializationBean")
    private StatisticsInitializationLocal humanStatisticsInitializationBean;
    @EJB(beanName = "OsStatisticsInitializationBean")
    private StatisticsInitializationLocal osStatisticsInitializationBean;
    @EJB(beanName = "MonitoringStatisticsInitializationBean")
    private StatisticsInitializationLocal monitoringStatisticsInitializationBean;
    @EJB(beanName = "PmStatisticsInitializationBean")
    private StatisticsInitializationLocal pmStatisticsInitializationBean;
    /**
     * These Local-typed services are all passed to registerRemote. Most are keyed by the matching
     * interface without the Local suffix. profilerService, infoService and visualizationService
     * are keyed by their Local interfaces.
     */
    @EJB
    private SecurityManagerServiceLocal securityManagerService;
    @EJB
    private ErrorHandlingServiceLocal errorHandlingService;
    @EJB
    private BinaryDataServiceLocal binaryDataService;
    @EJB
    private ExpressionEvaluationServiceLocal expressionEvaluationService;
    @EJB
    private DebugServiceLocal debugService;
    @EJB
    private ProfilerServiceLocal profilerService;
    @EJB
    private InfoServiceLocal infoService;
    @EJB
    private ProcessServiceLocal processService;
    @EJB
    private SharedRecordServiceLocal sharedRecordService;
    @EJB
    private LocalizationServiceLocal localizationService;
    @EJB
    private MigrationServiceLocal migrationService;
    @EJB
    private ModelManagementServiceLocal modelManagementService;
    @EJB
    private DynamicFormServiceLocal dynamicFormService;
    @EJB
    private TodoServiceLocal todoService;
    @EJB
    private PersonServiceLocal personService;
    @EJB
    private PersonManagementServiceLocal personManagementService;
    @EJB
    private RoleServiceLocal roleService;
    @EJB
    private SecurityServiceLocal securityService;
    @EJB
    private LockServiceLocal lockService;
    @EJB
    private LogServiceLocal logService;
    @EJB
    private WsServiceLocal wsRequestWaitPointService;
    @EJB
    private MonitoringServiceLocal monitoringService;
    @EJB
    private DocumentServiceLocal documentService;
    @EJB
    private HumanActionsServiceLocal humanActionService;
    @EJB
    private TestSupportServiceLocal testSupportService;
    @EJB
    private VisualizationServiceLocal visualizationService;

    /*
     * (non-Javadoc)
     * 
     * @see com.dratania.lsps.common.LspsComponentService#registerLspsComponents(com.dratania.lsps.common.ComponentServiceSupport)
     */
    @Override
    public void registerLspsComponents(ComponentServiceSupport compSrv) {
        // Tasks come first, each keyed by its task class. The key class is not always the field's
        // declared type; for example, the ExecutableTask bean in addPersonToRole is keyed by
        // AddPersonToRole.class.
        compSrv.register(addPersonToRole, AddPersonToRole.class);
        compSrv.register(addProcessLog, AddProcessLog.class);
        compSrv.register(createModelInstance, CreateModelInstance.class);
        compSrv.register(lock, Lock.class);
        compSrv.register(removeBinaryData, RemoveBinaryData.class);
        compSrv.register(deleteModelInstanceLogs, DeleteModelInstanceLogs.class);
        compSrv.register(removePersonFromRole, RemovePersonFromRole.class);
        compSrv.register(terminateModelInstance, TerminateModelInstance.class);
        compSrv.register(unlock, Unlock.class);
        compSrv.register(wsRequestWaitPointTask, WsRequestWaitPointTask.class);
        compSrv.register(parseXmlTask, ParseXmlTask.class);
        compSrv.register(convertToXmlTask, ConvertToXmlTask.class);
        compSrv.register(wsResponseTask, WsResponseTask.class);
        compSrv.register(wsSoapCall, WsSoapCall.class);
        compSrv.register(httpClientTask, HttpClientTask.class);
        compSrv.register(humanInteractionTask, HumanInteractionTask.class);
        compSrv.register(sendEmail, SendEmail.class);
        compSrv.register(userTask, UserTask.class);
        compSrv.register(customUITask, CustomUIUserTask.class);
        compSrv.register(customUIWithContextTask, CustomUIWithContextUserTask.class);
        compSrv.register(runSQLTask, RunSQLTask.class);
        compSrv.register(testRollbackTask, TestRollbackExceptionTask.class);

        //functions
        compSrv.register(stringFunctions, StringFunctions.class);
        // Each function bean is keyed by the class of the interface it was injected as, mirroring
        // the one above.
        compSrv.register(reflectionFunctions, ReflectionFunctions.class);
        compSrv.register(orgStructureFunctions, OrgStructureFunctions.class);
        compSrv.register(humanFunctions, HumanFunctions.class);
        compSrv.register(dataFunctions, DataFunctions.class);
        compSrv.register(actionFunctions, ActionFunctions.class);
        compSrv.register(pdfFunctions, PdfFunctions.class);
        compSrv.register(xmlFunctions, XmlFunctions.class);
        compSrv.register(xmlFunctions2, XmlFunctions2.class);
        compSrv.register(queryFunctions, QueryFunctions.class);
        compSrv.register(sendEmailFunction, SendEmailFunction.class);
        compSrv.register(enversFunction, EnversFunctions.class);
        // Keying the shared-record type factory and the native query service by class here lets
        // them be found like function beans. Their type-factory registration follows separately.
        compSrv.register(sharedRecordTypeFactory, SharedRecordTypeFactory.class);
        compSrv.register(nativeQueryService, NativeQueryService.class);
        compSrv.register(testFunctions, TestFunctions.class);
        compSrv.register(advancedReflectionFunctions, AdvancedReflectionFunctions.class);

        // Each call asks the factory for its supported record types at this point, so a factory's
        // types must be available when registration runs. An empty list still produces a register
        // call, with an empty name array.
        registerTypeFactory(coreTypeFactory, compSrv);
        registerTypeFactory(humanTypeFactory, compSrv);
        registerTypeFactory(performerTypeFactory, compSrv);
        registerTypeFactory(sharedRecordTypeFactory, compSrv);
        registerTypeFactory(externalRecordTypeFactory, compSrv);

        // From here the plugins are passed with new String[0], so the registry gets only the
        // instance. Any lookup has to go by the instance's own type, not a supplied name.
        compSrv.register(basicGeneratorOperations, new String[0]);
        compSrv.register(orgGenerationOperations, new String[0]);
        compSrv.register(monitoringGenerationOperations, new String[0]);
        compSrv.register(humanGenerationOperations, new String[0]);
        compSrv.register(orgModelPlugin, new String[0]);
        compSrv.register(modelPersisterPlugin, new String[0]);
        compSrv.register(monitoringPlugin, new String[0]);
        compSrv.register(documentPlugin, new String[0]);
        compSrv.register(engineAssignmentPlugin, new String[0]);
        compSrv.register(engineMonitoringPlugin, new String[0]);
        compSrv.register(sharedRecordNotifier, new String[0]);
        compSrv.register(sharedRecordEnginePlugin, new String[0]);
        // Because the null check exists, the registration order is unchanged whether or not this
        // plugin is present. The remaining plugins are registered either way.
        if (securityRoleChangePlugin != null) {
            // SecurityRoleChangePlugin may not be configured. It will be just null 
            compSrv.register(securityRoleChangePlugin, new String[0]);
        }
        compSrv.register(todoPersonChangePlugin, new String[0]);
        // Unlike the neighbouring plugins, the shared-record plugins are keyed by their concrete
        // plugin classes rather than an empty name array.
        compSrv.register(coreSharedRecordPlugin, CoreSharedRecordPlugin.class);
        compSrv.register(orgSharedRecordPlugin, OrgSharedRecordPlugin.class);
        compSrv.register(humanSharedRecordPlugin, HumanSharedRecordPlugin.class);
        compSrv.register(defaultHumanInteractionPluginProvider, new String[0]);

        // The initial-models service is the one bean in this group registered as remote. The model
        // provider beside it uses plain register keyed by its interface.
        compSrv.registerRemote(sqlInitialService, SqlInitialModelsServiceBean.class);
        compSrv.register(modelProviderService, ModelProviderClientService.class);
        // Statistics beans are registered by explicit string name rather than by class. Lookups
        // must use these exact strings, for example "engineStatisticsInitializationBean".
        compSrv.register(engineStatisticsInitializationBean, new String[]{"engineStatisticsInitializationBean"});
        compSrv.register(humanStatisticsInitializationBean, new String[]{"humanStatisticsInitializationBean"});
        compSrv.register(osStatisticsInitializationBean, new String[]{"osStatisticsInitializationBean"});
        compSrv.register(monitoringStatisticsInitializationBean, new String[]{"monitoringStatisticsInitializationBean"});
        compSrv.register(pmStatisticsInitializationBean, new String[]{"pmStatisticsInitializationBean"});

        // The remaining services all go through registerRemote rather than register. The key class
        // here is the interface callers will ask for, not necessarily the injected Local type.
        compSrv.registerRemote(securityManagerService, SecurityManagerService.class);
        compSrv.registerRemote(errorHandlingService, ErrorHandlingService.class);
        compSrv.registerRemote(binaryDataService, BinaryDataService.class);
        compSrv.registerRemote(expressionEvaluationService, ExpressionEvaluationService.class);
        compSrv.registerRemote(debugService, DebugService.class);
        // The profiler, info and visualization services are keyed by their Local interfaces. A
        // lookup by any other interface will not match these three entries.
        compSrv.registerRemote(profilerService, ProfilerServiceLocal.class);
        compSrv.registerRemote(infoService, InfoServiceLocal.class);
        compSrv.registerRemote(processService, ProcessService.class);
        compSrv.registerRemote(sharedRecordService, SharedRecordService.class);
        compSrv.registerRemote(localizationService, LocalizationService.class);
        compSrv.registerRemote(migrationService, MigrationService.class);
        compSrv.registerRemote(modelManagementService, ModelManagementService.class);
        compSrv.registerRemote(dynamicFormService, DynamicFormService.class);
        compSrv.registerRemote(todoService, TodoService.class);
        compSrv.registerRemote(personService, PersonService.class);
        compSrv.registerRemote(personManagementService, PersonManagementService.class);
        compSrv.registerRemote(roleService, RoleService.class);
        compSrv.registerRemote(securityService, SecurityService.class);
        compSrv.registerRemote(lockService, LockService.class);
        compSrv.registerRemote(logService, LogService.class);
        compSrv.registerRemote(wsRequestWaitPointService, WsService.class);
        compSrv.registerRemote(monitoringService, MonitoringService.class);
        compSrv.registerRemote(documentService, DocumentService.class);
        compSrv.registerRemote(humanActionService, HumanActionsService.class);
        compSrv.registerRemote(testSupportService, TestSupportService.class);
        compSrv.registerRemote(visualizationService, VisualizationServiceLocal.class);
        // The hook runs after every built-in registration, so anything a subclass registers is
        // added after all the platform's own components.
        registerCustomComponents();
    }

    /**
     * Builds one name per supported record type by joining the ExternalTypeFactory class name, a
     * '#' and the type. For example, types ["A","B"] give
     * "com.dratania.lsps.engine.lang.ExternalTypeFactory#A" and
     * "com.dratania.lsps.engine.lang.ExternalTypeFactory#B". Every factory shares the same prefix,
     * so two factories reporting the same type produce identical names. Duplicate type strings
     * from one factory are kept as duplicate names.
     */
    private void registerTypeFactory(ExternalTypeFactory typeFactory, ComponentServiceSupport compSrv) {
        List<String> names = new ArrayList<String>();
        for (String type : typeFactory.getSupportedRecordTypes()) {
            names.add(ExternalTypeFactory.class.getName() + '#' + type);
        }
        // The array is sized to the list, so toArray fills and returns that array. An empty type
        // list yields a zero-length name array.
        compSrv.register(typeFactory, names.toArray(new String[names.size()]));
    }

    /**
     * Empty by default. A subclass overrides it to add its own components to the registry used in
     * the same registration pass; it can only reach that registry through a field or state of its
     * own, since none is passed in.
     */
    protected void registerCustomComponents() {
        // may be overriden by inheritors
    }
}
