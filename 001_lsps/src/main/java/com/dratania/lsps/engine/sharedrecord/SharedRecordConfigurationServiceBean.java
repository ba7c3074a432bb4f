/*
 * Rebuilds the Hibernate configurations of shared record data sources from the currently active
 * models, then attaches Envers audit listeners to the resulting session factories.
 * rebuildConfiguration first records every context's current configuration and clears and refills
 * the cache regions. It then merges each model's shared record configurations per JNDI name,
 * newest upload first. The merged configurations are installed on their contexts, a session
 * factory is obtained for each data source, and audit listeners are appended where audited
 * entities exist. If obtaining a session factory throws, every rebuilt context gets its recorded
 * configuration and audit listeners back and the exception propagates; otherwise the old Envers
 * structures are destroyed last.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ComponentServiceLocal;
import com.dratania.lsps.common.hibernate.CacheRegion;
import com.dratania.lsps.common.hibernate.CacheRegions;
import com.dratania.lsps.common.hibernate.SharedRecordContext;
import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.common.hibernate.SharedRecordUtils;
import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.hibernate.envers.LspsAuditConfiguration;
import com.dratania.lsps.hibernate.envers.LspsEnversPostCollectionRecreateEventListenerImpl;
import com.dratania.lsps.hibernate.envers.LspsEnversPostDeleteEventListenerImpl;
import com.dratania.lsps.hibernate.envers.LspsEnversPostInsertEventListenerImpl;
import com.dratania.lsps.hibernate.envers.LspsEnversPostUpdateEventListenerImpl;
import com.dratania.lsps.hibernate.envers.LspsEnversPreCollectionRemoveEventListenerImpl;
import com.dratania.lsps.hibernate.envers.LspsEnversPreCollectionUpdateEventListenerImpl;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.modulemanager.entity.Module;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.sql.DataSource;

import org.hibernate.cfg.Configuration;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.envers.event.EnversListenerDuplicationStrategy;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.event.spi.PostCollectionRecreateEventListener;
import org.hibernate.event.spi.PostDeleteEventListener;
import org.hibernate.event.spi.PostInsertEventListener;
import org.hibernate.event.spi.PostUpdateEventListener;
import org.hibernate.event.spi.PreCollectionRemoveEventListener;
import org.hibernate.event.spi.PreCollectionUpdateEventListener;
import org.hibernate.service.classloading.spi.ClassLoaderService;
import org.hibernate.service.spi.ServiceRegistryImplementor;

/**
 * Service responsible for detecting changes in models and updating related Hibernate configurations
 *
 */
@Stateless
@PermitAll
public class SharedRecordConfigurationServiceBean implements SharedRecordConfigurationService {

  /**
   * Resolves registered module ids to modules and, through ModelProviderImpl, to process models.
   */
  @EJB
  private ModelProviderService modelProviderService;

  /**
   * Passed through unchanged to every SharedRecordConfigurationGenerator.
   */
  @EJB
  private ComponentServiceLocal componentService;

  /**
   * Handed to every SharedRecordConfigurationGenerator together with the JNDI name.
   */
  @Resource(name = "jdbc/LSPS_DS")
  private DataSource dataSource;

  public SharedRecordConfigurationServiceBean() {
    // for EJB framework
  }

  /**
   * Wires the collaborators directly instead of through EJB injection; dataSource is not assigned
   * by this constructor.
   */
  public SharedRecordConfigurationServiceBean(ModelProviderService modelProviderService,
                                              ComponentServiceLocal componentService) {
    this.modelProviderService = modelProviderService;
    this.componentService = componentService;
  }

  @Override
  public void rebuildConfiguration() throws SharedRecordConfigurationException {

    // Old configurations are captured before any context is touched, so their Envers audit
    // structures can still be found and destroyed after the new configurations are installed, and
    // a context whose new session factory cannot be built gets its old configuration back.
    Map<SharedRecordContext, Configuration> oldConfigurations = new HashMap<>();
    for (final SharedRecordContext src : SharedRecordContextProvider.INSTANCE.getSharedRecordContexts().values()) {
      oldConfigurations.put(src, src.getConfiguration());
    }

    // Keyed by JNDI name; each value accumulates the generated configurations of all active models
    // that use that data source.
    Map<String, ConfigurationExt> rebuiltConfigurations = new HashMap<>();

    // Upload time of each active model, used both for sorting and for the upload date property of
    // the configurations generated from it.
    final Map<ProcessModel, Date> uploadDates = new HashMap<>();

    // Regions are cleared first so that regions of models that are no longer active disappear;
    // they are refilled below from the active models only.
    for (final SharedRecordContext context : SharedRecordContextProvider.INSTANCE.getSharedRecordContexts().values()) {
      context.getCacheRegions().clear();
    }

    List<ProcessModel> registeredActiveModels = new ArrayList<>();
    // Modules that no longer exist or are unloaded are skipped, so their models contribute neither
    // cache regions nor configurations.
    for (Long moduleId : ModelCache.INSTANCE.getRegisteredModuleIds()) {
      final Module module = modelProviderService.getModule(moduleId);
      if (module == null || module.isUnloaded()) {
        continue;
      }
      final ProcessModel processModel = ModelProviderImpl.getProcessModel(moduleId, modelProviderService);
      registeredActiveModels.add(processModel);
      uploadDates.put(processModel, module.getUploadDate());
    }

    // Newest upload first, so a model uploaded at 2000 ms is processed before one uploaded at 1000
    // ms; every sorted model has an upload date because both collections are filled in the same
    // loop.
    Collections.sort(registeredActiveModels, new Comparator<ProcessModel>() {
      @Override
      public int compare(final ProcessModel o1, final ProcessModel o2) {
        // sort in descending order
        return uploadDates.get(o2).compareTo(uploadDates.get(o1));
      }
    });

    for (ProcessModel model : registeredActiveModels) {
      CacheRegions cacheRegions = model.getModule(CacheRegions.class);
      if (cacheRegions != null) {
        for (CacheRegion cacheRegion : cacheRegions.getCacheRegions()) {
          // Each region goes to the context of its own JNDI name, keyed by region name, so a
          // same-named region from a later-processed model replaces the earlier entry.
          SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(cacheRegion.getJndi()).getCacheRegions().put(cacheRegion.getName(), cacheRegion);
        }
      }
    }

    for (ProcessModel model : registeredActiveModels) {
      final SharedRecordModule module = model.getModule(SharedRecordModule.class);
      if (module == null) {
        continue;
      }

      final Collection<SharedRecordConfiguration> configurations = module.getConfigurations();
      for (final SharedRecordConfiguration configuration : configurations) {
        String jndi = configuration.getJndiName();
        // Null for the first configuration of a JNDI name; later ones receive the previous result,
        // which the generator extends. For example, if models A (uploaded 2000) and B (uploaded
        // 1000) both use one data source, A's types start a new configuration and B's types are
        // added to it.
        ConfigurationExt hibernateConfiguration = rebuiltConfigurations.get(jndi);
        Properties prop = new Properties();
        // Upload time as epoch milliseconds written as a string, so 1000 becomes "1000".
        prop.setProperty(ConfigurationExt.UPLOAD_DATE_PROPERTY, String.valueOf(uploadDates.get(model).getTime()));
        hibernateConfiguration = new SharedRecordConfigurationGenerator(componentService,
                                                                        dataSource,
                                                                        jndi,
                                                                        configuration.getTypes(),
                                                                        hibernateConfiguration,
                                                                        prop).generateConfiguration();
        rebuiltConfigurations.put(jndi, hibernateConfiguration);
      }
    }

    // set hibernate configuration to shared record context
    for (Map.Entry<String, ConfigurationExt> entry : rebuiltConfigurations.entrySet()) {
      // Contexts receive their new configurations before any session factory is requested.
      // Contexts of data sources that no active model uses keep their current configuration.
      SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(entry.getKey()).setConfiguration(entry.getValue());
    }

    // the audit settings of all rebuilt data sources are read from the same active models
    final Map<String, Set<SharedRecordType>> sharedRecordTypes = LspsAuditConfiguration.findSharedRecordTypes(registeredActiveModels);

    // (re)build session factory
    for (Map.Entry<String, ConfigurationExt> entry : rebuiltConfigurations.entrySet()) {
      String jndi = entry.getKey();
      ConfigurationExt configurationExt = entry.getValue();

      SessionFactoryImplementor sessionFactory;
      try {
        // A failure for any one data source restores all rebuilt contexts, including those whose
        // factories were already obtained in earlier iterations.
        sessionFactory = SharedRecordUtils.getSessionFactory(jndi);
      } catch (RuntimeException e) {
        // the upload is refused and rolled back: the rebuilt contexts go back to their old configurations (none
        // for a data source no model used before), so that no later flush builds the refused one again, and the
        // session factories built again from them get the audit listeners of their kept audit configurations
        for (String rebuilt : rebuiltConfigurations.keySet()) {
          SharedRecordContext context = SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(rebuilt);
          context.setConfiguration(oldConfigurations.get(context));
          // Null when the restored configuration has no Envers audit structure, in which case no
          // listeners are re-added.
          AuditConfiguration oldEnversConfiguration = LspsAuditConfiguration.getForIfExists(context.getConfiguration());
          if (oldEnversConfiguration != null && oldEnversConfiguration.getEntCfg().hasAuditedEntities()) {
            EventListenerRegistry oldListenerRegistry = SharedRecordUtils.getSessionFactory(rebuilt).getServiceRegistry().getService(EventListenerRegistry.class);
            oldListenerRegistry.addDuplicationStrategy(EnversListenerDuplicationStrategy.INSTANCE);
            appendAuditListeners(oldListenerRegistry, oldEnversConfiguration);
          }
        }
        // Rethrown unchanged; the destroy loop below is not reached, so the old audit structures
        // stay intact for the restored configurations.
        throw e;
      }
      ServiceRegistryImplementor serviceRegistry = sessionFactory.getServiceRegistry();
      // The audit configuration is built for the new configuration, using the class loader service
      // of the factory just obtained and the audit settings gathered from all active models.
      final AuditConfiguration lspsEnversConfiguration = LspsAuditConfiguration.getFor(configurationExt, serviceRegistry.getService(ClassLoaderService.class), sharedRecordTypes);

      // The context is given its rebuilt configuration again before the session factory is fetched
      // once more, and listeners are then registered on that second factory's registry.
      SharedRecordContextProvider.INSTANCE.getSharedRecordContextByJndi(entry.getKey()).setConfiguration(configurationExt);

      sessionFactory = SharedRecordUtils.getSessionFactory(jndi);
      serviceRegistry = sessionFactory.getServiceRegistry();
      final EventListenerRegistry listenerRegistry = serviceRegistry.getService(EventListenerRegistry.class);
      // Added before any listeners are appended, so the Envers duplication strategy applies to
      // them.
      listenerRegistry.addDuplicationStrategy(EnversListenerDuplicationStrategy.INSTANCE);

      // Data sources without audited entities get no audit listeners.
      if (lspsEnversConfiguration.getEntCfg().hasAuditedEntities()) {
        appendAuditListeners(listenerRegistry, lspsEnversConfiguration);
      }
    }

    // destroy Hibernate-Envers related datastructures once the new session factories are built, so that
    // a refused upload keeps them for the old configurations it restores
    for (Configuration conf : oldConfigurations.values()) {
      // Null for configurations that have no Envers structure; only existing structures are
      // destroyed.
      AuditConfiguration enversConfiguration = LspsAuditConfiguration.getForIfExists(conf);
      if (enversConfiguration != null) {
        enversConfiguration.destroy();
      }
    }
  }

  /**
   * Appends one LSPS Envers listener for each of six insert, update, delete and collection events,
   * all sharing the given audit configuration; used both for new configurations and when old ones
   * are restored.
   */
  private static void appendAuditListeners(EventListenerRegistry listenerRegistry, AuditConfiguration lspsEnversConfiguration) {
    listenerRegistry.appendListeners(EventType.POST_DELETE, new PostDeleteEventListener[] { new LspsEnversPostDeleteEventListenerImpl(lspsEnversConfiguration) });
    listenerRegistry.appendListeners(EventType.POST_INSERT, new PostInsertEventListener[] { new LspsEnversPostInsertEventListenerImpl(lspsEnversConfiguration) });
    listenerRegistry.appendListeners(EventType.POST_UPDATE, new PostUpdateEventListener[] { new LspsEnversPostUpdateEventListenerImpl(lspsEnversConfiguration) });
    listenerRegistry.appendListeners(EventType.POST_COLLECTION_RECREATE, new PostCollectionRecreateEventListener[] { new LspsEnversPostCollectionRecreateEventListenerImpl(lspsEnversConfiguration) });
    listenerRegistry.appendListeners(EventType.PRE_COLLECTION_REMOVE, new PreCollectionRemoveEventListener[] { new LspsEnversPreCollectionRemoveEventListenerImpl(lspsEnversConfiguration) });
    listenerRegistry.appendListeners(EventType.PRE_COLLECTION_UPDATE, new PreCollectionUpdateEventListener[] { new LspsEnversPreCollectionUpdateEventListenerImpl(lspsEnversConfiguration) });
  }

}
