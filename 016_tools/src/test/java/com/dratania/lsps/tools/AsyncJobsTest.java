/*
 * Checks the engine's asynchronous work in the deployed container: an instance started off the
 * caller's thread, timers the engine sets itself, and timers registered again from stored rows.
 * Each test uploads a small module, starts an instance, then polls every 250 ms for up to 80
 * rounds, about 20 seconds, until the expected state appears. The modules are built in memory from
 * ContainerJobsTest's helpers and uploaded as zip archives.
 */
package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.modeler.gbpmn.GbpmnFactory;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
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
        // Shares the one deployment with the other container tests; a second call returns at once.
        ContainerJobsTest.deploy();
    }

    @Test
    public void instanceStartedAsynchronouslyReachesItsTodo() throws Exception {
        Module module = ContainerJobsTest.upload("asyncStart");
        ProcessServiceLocal processes = ContainerJobsTest.lookup("ProcessServiceBean", ProcessServiceLocal.class);
        TodoDao todos = ContainerJobsTest.lookup("JpaTodoDao", TodoDao.class);

        // The returned value is not used; the instance is found again below through its module's
        // id.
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
        // A one-second timer, so the 20-second poll has ample margin.
        long instance = startTimer("timer1s", 1);
        assertEquals(ModelInstanceState.FINISHED, awaitFinished(instance));
    }

    /** The container's timers are gone after a restart, the stored rows stay; the start registers them again. */
    @Test
    public void timerNotificationStoredBeforeTheStartIsHandled() throws Exception {
        // Four seconds leaves time to replace the timer's row before the engine's own timer fires.
        long instance = startTimer("timerRestored", 4);
        TimerNotificationDao notifications = ContainerJobsTest.lookup("JpaTimerNotificationDao",
                TimerNotificationDao.class);
        // the row of the engine's timer gives way to one that no running timer knows
        Date due = notifications.findByModelInstanceId(instance).get(0).getNotificationDate();
        notifications.deleteByModelInstanceId(instance);
        TimerNotification stored = new TimerNotification(instance, due);
        notifications.persist(stored);

        // Registers container timers for the stored rows, as a start does; without this, only the
        // deleted row's timer would exist.
        ContainerJobsTest.lookup("InitServiceImpl", InitService.class).initTimers();

        assertEquals(ModelInstanceState.FINISHED, awaitFinished(instance));
        // A handled notification's row is deleted.
        assertNull(notifications.findById(stored.getId()));
    }

    /**
     * A non-interrupting timer of one second on the approval's border fires again and again while the approval is
     * open, each time issuing a reminder.
     */
    @Test
    public void nonInterruptingBoundaryTimerFiresRepeatedly() throws Exception {
        // Elements are start (0), the approve task (1) and end (2), in the order process() adds
        // them.
        ProcessModel process = ContainerJobsTest.approvalProcess();
        Task remind = ContainerJobsTest.userTask("remind", ContainerJobsTest.taskParameter("title", "\"Remind\""),
                ContainerJobsTest.taskParameter("performers", "{\"nobody\"}"));
        process.getElements().add(remind);
        // Each reminder leads to the end event, just as the approval does.
        connect(process, remind, process.getElements().get(2));
        TimerIntermediateEvent timer = GbpmnFactory.eINSTANCE.createTimerIntermediateEvent();
        timer.setName("everySecond");
        timer.setInterrupting(false);
        // One second between firings, so two reminders can appear well within the poll window.
        timer.setDuration("new Wait(seconds -> 1)");
        ((Task) process.getElements().get(1)).getIntermediateEvents().add(timer);
        // Because the timer is non-interrupting, each firing starts a remind task while approve
        // stays open.
        connect(process, timer, remind);

        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        // The archive matches upload's, except that it adds the Wait record the timer expression
        // builds.
        ContainerJobsTest.module(zip, "reminders", "1.0", true);
        ContainerJobsTest.add(zip, "reminders/types.datatypes", ContainerJobsTest.types(
                ContainerJobsTest.record("Order", null, "item", "String"),
                ContainerJobsTest.record("Wait", null, "seconds", "Decimal")));
        ContainerJobsTest.add(zip, "reminders/tasks.tasks", ContainerJobsTest.userTaskLibrary());
        ContainerJobsTest.add(zip, "reminders/main.gobpmn", process);
        zip.close();
        long instance = ContainerJobsTest.start(
                ContainerJobsTest.upload(archive, new StringProperties(), "reminders", "1.0"));

        TodoDao todos = ContainerJobsTest.lookup("JpaTodoDao", TodoDao.class);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < 80 && Collections.frequency(titles, "Remind") < 2; i++) {
            Thread.sleep(250);
            titles.clear();
            for (TodoEntity todo : todos.find(EnumSet.of(TodoStatus.ACTIVATED), instance, null)) {
                titles.add(todo.getTitle());
            }
        }
        // On failure, the message lists the titles that were seen; approve must still be open
        // beside at least two reminders.
        assertTrue(titles.toString(), titles.contains("Approve book") && Collections.frequency(titles, "Remind") >= 2);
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
        // For example, seconds 4 gives "new Wait(seconds -> 4)".
        timer.setDuration("new Wait(seconds -> " + seconds + ")");
        // process() wires start, then this timer, then end.
        ContainerJobsTest.add(zip, name + "/main.gobpmn", ContainerJobsTest.process(timer));
        zip.close();

        Module module = ContainerJobsTest.upload(archive, new StringProperties(), name, "1.0");
        ProcessServiceLocal processes = ContainerJobsTest.lookup("ProcessServiceBean", ProcessServiceLocal.class);
        long instance = ContainerJobsTest.start(module);
        // Still running right after the start, so the timer is what finishes it later, not the
        // start call.
        assertEquals(ModelInstanceState.RUNNING, processes.getModelInstanceInfo(instance).getState());
        return instance;
    }

    /**
     * Polls the instance's state every 250 ms until it is FINISHED or 80 rounds have passed, and
     * returns the last state read; the first read comes after the first sleep, so the result is
     * never null. Callers assert on the result, so a timeout shows up as the unfinished state.
     */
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
