package com.dratania.lsps.hibernate.envers;

import com.dratania.lsps.engine.sharedrecord.SharedRecordEntityAccessor;

/**
 * Envers configuration of the shared records.
 */
public final class LspsAuditConfiguration {

    /**
     * Name of the Hibernate property accessor of the shared records mapped as maps; Hibernate
     * resolves an accessor name that is a class name by instantiating that class.
     */
    public static final String SHARED_ENTITY_MAP_PROPERTY_ACCESSOR = SharedRecordEntityAccessor.class.getName();

    private LspsAuditConfiguration() {
    }
}
