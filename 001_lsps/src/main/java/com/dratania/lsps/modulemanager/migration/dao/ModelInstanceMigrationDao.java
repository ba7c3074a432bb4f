package com.dratania.lsps.modulemanager.migration.dao;

import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.modulemanager.migration.entity.ModelUpdate;

import java.util.List;

import javax.ejb.Local;

/**
 * Local DAO for per-instance migration records. A model instance can have several ModelUpdate
 * rows, one per migration it went through.
 */
@Local
public interface ModelInstanceMigrationDao extends BasicDao<ModelUpdate, Long> {

    /**
     * Name constant for this DAO. It must stay in step with the name any lookup uses.
     */
    public static final String NAME = "ModelInstanceMigrationDao";

    /**
     * Retrieves model instance migrations information.
     * 
     * @param modelInstanceId -
     *            the model instance id whose migration information is to be retrieved.
     * @return the list of model instance migrations information ordered by started date.
     */
    public List<ModelUpdate> findByModelInstanceId(long modelInstanceId);

    /**
     * Retrieves pointer to the model instance migration information for a current model instance migration
     * among all model instances migration information.
     *
     * @param modelInstanceId -
     *            the model instance id whose migration information is to be retrieved.
     * @return the <code>ModelUpdate</code> for a current migration operation, or null if there is none.
     */
    public ModelUpdate findCurrentByModelInstanceId(long modelInstanceId);

    /**
     * Find all model instances that were processed by particular migration.
     * 
     * @param migrationId - migration id.
     * @return list of model instances that were affected by this migration.
     */
    public List<ModelUpdate> findByMigrationId(long migrationId);
}
