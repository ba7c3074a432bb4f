/*
 * Starts the engine inside an EJB container. initEngine caches the shared settings, restores
 * persisted timer notifications, loads the initial models and finally registers the settings and
 * statistics MBeans. The timer and model steps run through the session's business object, so their
 * own transaction attributes apply instead of the class default of no transaction. Each
 * TimerNotification row becomes a container timer whose info is the row id. ejbTimeout uses that
 * id to delete the row and notify the model instance.
 */
package com.dratania.lsps.tools;

import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.common.InitService;
import com.dratania.lsps.common.InitialModelsService;
import com.dratania.lsps.common.SettingsCache;
import com.dratania.lsps.common.StatisticsInitializationLocal;
import com.dratania.lsps.engine.CommunicationService;
import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.ModelLoadException;
import com.dratania.lsps.engine.ModelProviderClientService;
import com.dratania.lsps.engine.comm.NotificationMessage;
import com.dratania.lsps.engine.dao.SettingDao;
import com.dratania.lsps.engine.dao.TimerNotificationDao;
import com.dratania.lsps.engine.state.TimerNotification;

import java.lang.management.ManagementFactory;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * InitService implementation.
 */
@Stateless
@PermitAll
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
public class InitServiceImpl implements InitService, TimedObject {
    
    private static final Logger log = LoggerFactory.getLogger(InitServiceImpl.class.getName());
    
    @EJB
    private SettingDao settingDao;
    
    @EJB
    private TimerNotificationDao timerNotificationDao;
    
    @EJB
    private ComponentServiceLocal componentService;
    
    @EJB
    private ModelProviderClientService modelProviderService;
    
    @EJB
    private CommunicationService communicationService;
    
    @Resource
    private TimerService timerService;
    
    @Resource
    private SessionContext sessionContext;
    
    /**
     * The order matters: registerSettingsMBean reads the object that CommonSettingsImpl.init
     * caches. If loadModels throws ModelLoadException, registerMBeans is never reached.
     */
    public void initEngine() {
        CommonSettingsImpl.init(settingDao);
        // called through the business object so that the transaction attributes apply
        sessionContext.getBusinessObject(InitService.class).initTimers();
        sessionContext.getBusinessObject(InitService.class).loadModels();
        registerMBeans();
    }
    
    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public void initTimers() {
        // Collects the row ids that already have a container timer, read from each timer's info,
        // so that a repeated start does not schedule the same notification twice.
        Set<Long> registeredNotifications = new HashSet<>();
        for (Object timer : timerService.getTimers()) {
            registeredNotifications.add((Long) ((Timer) timer).getInfo());
        }
        // Holds the model instances that already have a timer due now or earlier. Example: rows 5
        // and 6 are both overdue for instance 42 and come in that order from findAll. Row 5 gets a
        // timer and adds 42, and row 6 is removed.
        Set<Long> instancesToNotifyNow = new HashSet<>();
        Date now = new Date();
        for (TimerNotification notification : timerNotificationDao.findAll()) {
            if (registeredNotifications.contains(notification.getId())) {
                continue;
            }
            // if the notification is in the past and an notification for the same instance is already registered, only
            // one notification will be executed, remaining ones will be removed
            if (!notification.getNotificationDate().after(now) && instancesToNotifyNow.contains(
                    notification.getModelInstanceId())) {
                timerNotificationDao.remove(notification);
                continue;
            }
            log.info("Registered timer notification:" + notification.getId());
            // A past date makes the timer fire immediately. A plain Date: the host's scheduler does not run a timer
            // set with the java.sql.Timestamp that the database gives back.
            timerService.createTimer(new Date(notification.getNotificationDate().getTime()), notification.getId());
            // Only overdue rows are tracked, so a future row for the same instance still gets its
            // own timer.
            if (!notification.getNotificationDate().after(now)) {
                instancesToNotifyNow.add(notification.getModelInstanceId());
            }
        }
    }
    
    /**
     * A restored timer does what ProcessAgentImpl.ejbTimeout does for the timers it creates: it removes the
     * notification row and notifies the instance through the process agent.
     */
    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public void ejbTimeout(Timer timer) {
        // If no row is found for the id, the timeout does nothing.
        TimerNotification notification = timerNotificationDao.findById((Long) timer.getInfo());
        if (notification != null) {
            Identifier identifier = Identifier.ofModelInstance(notification.getModelInstanceId());
            timerNotificationDao.remove(notification);
            // Sent asynchronously after the row is removed in the same transaction. The instance
            // identifier is passed as both message arguments.
            communicationService.sendAsync(new NotificationMessage(identifier, identifier), 2);
        }
    }
    
    /**
     * Loads initial models. If some of the models fail to load, an exception is thrown.
     */
    @Override
    @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
    public void loadModels() {
        // A Set, so an id that several InitialModelsService components return is loaded only once.
        Set<Long> modelIds = new HashSet<>();
        Collection<InitialModelsService> services = componentService.getComponents(InitialModelsService.class);
        for (InitialModelsService initialModelsService : services) {
            modelIds.addAll(initialModelsService.getInitalModelIds());
        }
        Set<Long> failedModelIds = new HashSet<>();
        // Each model is loaded independently, so one failure does not stop the rest.
        for (Long modelId : modelIds) {
            try {
                modelProviderService.loadProcessModel(modelId);
                log.info("Module with id " + modelId + " loaded successfully.");
            } catch (Exception e) {
                // just logging the exception, so that loading of all models is attempted
                log.error("Loading of module with id " + modelId + " failed.", e);
                failedModelIds.add(modelId);
            }
        }
        // Ids appear in set order with a trailing separator, e.g. failures for 3 and 7 give
        // "Loading of modules with id 3, 7, failed. See exceptions above."
        if (!failedModelIds.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (Long id : failedModelIds) {
                sb.append(id).append(", ");
            }
            throw new ModelLoadException("Loading of modules with id " + sb.toString() + "failed. See exceptions above.");
        }
    }
    
    private void registerMBeans() {
        registerSettingsMBean();
        registerStatisticsMBeans();
    }
    
    private void registerSettingsMBean() {
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            // A second registration under this name in the same JVM gives
            // InstanceAlreadyExistsException. Like the other three checked failures, it only logs
            // a warning, so startup still goes on to the statistics MBeans.
            ObjectName mxbeanName = new ObjectName("com.dratania.lsps:type=Settings");
            mbs.registerMBean(SettingsCache.getSettings(CommonSettingsImpl.class), mxbeanName);
        } catch (MalformedObjectNameException e) {
            log.warn("Settings MBean not registered", e);
        } catch (InstanceAlreadyExistsException e) {
            log.warn("Settings MBean not registered", e);
        } catch (MBeanRegistrationException e) {
            log.warn("Settings MBean not registered", e);
        } catch (NotCompliantMBeanException e) {
            log.warn("Settings MBean not registered", e);
        }
    }
    
    private void registerStatisticsMBeans() {
        // Each StatisticsInitializationLocal component sets up its own statistics. None of these
        // calls is guarded, so an exception from one skips the rest and leaves initEngine.
        List<StatisticsInitializationLocal> initializators = componentService.getComponents(
                StatisticsInitializationLocal.class);
        for (StatisticsInitializationLocal sil : initializators) {
            sil.initialize();
        }
    }
    
}
