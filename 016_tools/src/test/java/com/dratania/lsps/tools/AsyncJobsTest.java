package com.dratania.lsps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.InitService;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.CreateModelInstanceExecutionTraceElement;
import com.dratania.lsps.engine.dao.TimerNotificationDao;
import com.dratania.lsps.engine.dto.ModelInstanceCriteria;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.dto.ModuleCriteria;
import com.dratania.lsps.engine.ejb.ModelManagementServiceLocal;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.state.TimerNotification;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.ProcessType;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;
import com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent;
import com.dratania.lsps.modeler.module.ModuleDescription;
import com.dratania.lsps.modeler.module.ModuleFactory;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's asynchronous paths in the program as ContainerJobsTest deploys it: units sent through jms/LSPS_QUEUE
 * and timers, those the engine sets and those restored at start.
 */
public class AsyncJobsTest {

    @BeforeClass
    public static void deploy() throws Exception {
        ContainerJobsTest.deploy();
    }

    @Test
    public void instanceStartedAsynchronouslyReachesItsTodo() throws Exception {
        Module module = ContainerJobsTest.upload("asyncStart");
        ProcessServiceLocal processes = ContainerJobsTest.lookup("ProcessServiceBean", ProcessServiceLocal.class);
        TodoDao todos = ContainerJobsTest.lookup("JpaTodoDao", TodoDao.class);

        processes.createAndStartModelInstance(module.getId(), new StringProperties(), false, true);

        ModelInstanceCriteria criteria = new ModelInstanceCriteria();
        criteria.setModelId(module.getId());
        int found = 0;
        for (int i = 0; i < 80 && found == 0; i++) {
            Thread.sleep(250);
            for (ModelInstanceInfo instance : processes.findModelInstances(criteria).getData()) {
                found += todos.find(EnumSet.of(TodoStatus.ACTIVATED), instance.getId(), null).size();
            }
        }
        assertEquals(1, found);
    }

    @Test
    public void processWithTimerFinishesByItself() throws Exception {
        long instance = startTimer("timer1s", 1);
        assertEquals(ModelInstanceState.FINISHED, awaitFinished(instance));
    }

    /** The container's timers are gone after a restart, the stored rows stay; the start registers them again. */
    @Test
    public void timerNotificationStoredBeforeTheStartIsHandled() throws Exception {
        long instance = startTimer("timerRestored", 4);
        TimerNotificationDao notifications = ContainerJobsTest.lookup("JpaTimerNotificationDao",
                TimerNotificationDao.class);
        // the row of the engine's timer gives way to one that no running timer knows
        Date due = notifications.findByModelInstanceId(instance).get(0).getNotificationDate();
        notifications.deleteByModelInstanceId(instance);
        TimerNotification stored = new TimerNotification(instance, due);
        notifications.persist(stored);

        ContainerJobsTest.lookup("InitServiceImpl", InitService.class).initTimers();

        assertEquals(ModelInstanceState.FINISHED, awaitFinished(instance));
        assertNull(notifications.findById(stored.getId()));
    }

    /** Uploads a module whose process waits at a timer of the given seconds, and starts an instance of it. */
    private static long startTimer(String name, int seconds) throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        ModuleDescription description = ModuleFactory.eINSTANCE.createModuleDescription();
        description.setVersion("1.0");
        description.setMain(true);
        ContainerJobsTest.add(zip, name + "/.module", description);

        GoUserDefinedTypes types = DatatypesFactory.eINSTANCE.createGoUserDefinedTypes();
        GoRecordType wait = DatatypesFactory.eINSTANCE.createGoRecordType();
        wait.setName("Wait");
        GoField field = DatatypesFactory.eINSTANCE.createGoField();
        field.setName("seconds");
        field.setParameterType("Decimal");
        wait.getFields().add(field);
        types.getTypes().add(wait);
        ContainerJobsTest.add(zip, name + "/types.datatypes", types);

        ProcessModel process = GbpmnFactory.eINSTANCE.createProcessModel();
        process.setName("main");
        process.setProcessType(ProcessType.BPMN_BASED);
        process.setExecutable(true);
        NoneStartEvent start = GbpmnFactory.eINSTANCE.createNoneStartEvent();
        start.setName("start");
        TimerIntermediateEvent timer = GbpmnFactory.eINSTANCE.createTimerIntermediateEvent();
        timer.setName("wait");
        timer.setDuration("new Wait(seconds -> " + seconds + ")");
        SimpleEndEvent end = GbpmnFactory.eINSTANCE.createSimpleEndEvent();
        end.setName("end");
        process.getElements().add(start);
        process.getElements().add(timer);
        process.getElements().add(end);
        ContainerJobsTest.connect(process, start, timer);
        ContainerJobsTest.connect(process, timer, end);
        ContainerJobsTest.add(zip, name + "/main.gobpmn", process);
        zip.close();

        ModelManagementServiceLocal models = ContainerJobsTest.lookup("ModelManagementServiceBean",
                ModelManagementServiceLocal.class);
        models.uploadModules(new ByteData(archive.toByteArray()), new StringProperties());
        ModuleCriteria criteria = new ModuleCriteria();
        criteria.setNamePattern(name);
        List<Module> modules = models.findModules(criteria).getData();
        ProcessServiceLocal processes = ContainerJobsTest.lookup("ProcessServiceBean", ProcessServiceLocal.class);
        long instance = ((CreateModelInstanceExecutionTraceElement) processes.createModelInstance(
                modules.get(0).getId(), new StringProperties(), true).getFirstExecutionTraceElement(
                CreateModelInstanceExecutionTraceElement.class)).getCreatedModelInstanceId();
        processes.startInterpretModelInstance(instance, true);
        assertEquals(ModelInstanceState.RUNNING, processes.getModelInstanceInfo(instance).getState());
        return instance;
    }

    private static ModelInstanceState awaitFinished(long instance) throws Exception {
        ProcessServiceLocal processes = ContainerJobsTest.lookup("ProcessServiceBean", ProcessServiceLocal.class);
        ModelInstanceState state = null;
        for (int i = 0; i < 80 && state != ModelInstanceState.FINISHED; i++) {
            Thread.sleep(250);
            state = processes.getModelInstanceInfo(instance).getState();
        }
        return state;
    }
}
