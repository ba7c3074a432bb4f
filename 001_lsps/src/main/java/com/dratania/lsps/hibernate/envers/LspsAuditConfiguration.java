package com.dratania.lsps.hibernate.envers;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelCache;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.sharedrecord.ConfigurationExt;
import com.dratania.lsps.engine.sharedrecord.SharedRecordEntityAccessor;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.modulemanager.entity.Module;

import java.util.Map;
import java.util.WeakHashMap;

import org.hibernate.cfg.Configuration;
import org.hibernate.envers.configuration.AuditConfiguration;
import org.hibernate.service.classloading.spi.ClassLoaderService;

/**
 * Envers configuration of the shared records: one audit configuration for each Hibernate
 * configuration of a data source, kept until it is destroyed with its configuration.
 */
public final class LspsAuditConfiguration {

    /**
     * Name of the Hibernate property accessor of the shared records mapped as maps; Hibernate
     * resolves an accessor name that is a class name by instantiating that class.
     */
    public static final String SHARED_ENTITY_MAP_PROPERTY_ACCESSOR = SharedRecordEntityAccessor.class.getName();

    private static final Map<Configuration, AuditConfiguration> CONFIGURATIONS = new WeakHashMap<>();

    private LspsAuditConfiguration() {
    }

    /**
     * @return the audit configuration built for the configuration; null if none was built.
     */
    public static synchronized AuditConfiguration getForIfExists(final Configuration configuration) {
        return CONFIGURATIONS.get(configuration);
    }

    /**
     * Builds the audit configuration of the configuration, or returns the one built before. Without
     * audited shared record types in the registered models nothing is audited; Envers reads the
     * audit settings from Java classes, which the shared records mapped as maps do not have, so
     * audited shared record types are refused.
     */
    public static synchronized AuditConfiguration getFor(final ConfigurationExt configuration,
            final ClassLoaderService classLoaderService, final ModelProviderService modelProviderService) {
        AuditConfiguration result = CONFIGURATIONS.get(configuration);
        if (result == null) {
            final String audited = findAuditedType(modelProviderService);
            if (audited != null) {
                throw new LspsRuntimeException("Auditing of shared record type " + audited + " is not supported");
            }
            // nothing is audited: the configuration of Envers holds no entity
            result = new AuditConfiguration(new Configuration(), classLoaderService);
            CONFIGURATIONS.put(configuration, result);
        }
        return result;
    }

    private static String findAuditedType(final ModelProviderService modelProviderService) {
        for (final Long moduleId : ModelCache.INSTANCE.getRegisteredModuleIds()) {
            final Module module = modelProviderService.getModule(moduleId);
            if (module == null || module.isUnloaded()) {
                continue;
            }
            final SharedRecordModule sharedRecords = ModelProviderImpl.getProcessModel(moduleId, modelProviderService)
                    .getModule(SharedRecordModule.class);
            if (sharedRecords == null) {
                continue;
            }
            for (final SharedRecordConfiguration configuration : sharedRecords.getConfigurations()) {
                for (final SharedRecordType type : configuration.getTypes().getTypes()) {
                    if (type.isAudited() || type.isRevisionEntity()) {
                        return type.getFullName();
                    }
                }
            }
        }
        return null;
    }
}
