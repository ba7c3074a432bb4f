package com.dratania.lsps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dratania.lsps.common.InitService;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dao.TimerNotificationDao;
import com.dratania.lsps.engine.dto.ModelInstanceCriteria;
import com.dratania.lsps.engine.dto.ModelInstanceInfo;
import com.dratania.lsps.engine.dto.ModelInstanceState;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.state.TimerNotification;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.EnumSet;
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
        ContainerJobsTest.module(zip, name, "1.0", true);
        ContainerJobsTest.add(zip, name + "/types.datatypes",
                ContainerJobsTest.types(ContainerJobsTest.record("Wait", null, "seconds", "Decimal")));

        TimerIntermediateEvent timer = GbpmnFactory.eINSTANCE.createTimerIntermediateEvent();
        timer.setName("wait");
        timer.setDuration("new Wait(seconds -> " + seconds + ")");
        ContainerJobsTest.add(zip, name + "/main.gobpmn", ContainerJobsTest.process(timer));
        zip.close();

        Module module = ContainerJobsTest.upload(archive, new StringProperties(), name, "1.0");
        ProcessServiceLocal processes = ContainerJobsTest.lookup("ProcessServiceBean", ProcessServiceLocal.class);
        long instance = ContainerJobsTest.start(module);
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
