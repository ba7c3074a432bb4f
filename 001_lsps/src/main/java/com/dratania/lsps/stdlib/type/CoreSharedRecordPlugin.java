/*
 * Makes three engine entities readable as shared records: uploaded modules, model instances and
 * binary data, with binary data also partly writable. It overrides two hooks of the base plugin.
 * getDaoMap supplies one DAO per entity name, and getSharedRecordPluginEntityProxy wraps a loaded
 * entity in a proxy class chosen by that same name. Each proxy turns a property name into a column
 * name through getColumnName and answers reads column by column. A model instance's references to
 * its module and to its parent come back as further proxies built by the same static factory
 * method.
 */
package com.dratania.lsps.stdlib.type;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.EntityWithId;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.sharedrecord.AbstractSharedRecordPlugin;
import com.dratania.lsps.engine.sharedrecord.SharedRecordPluginEntityProxy;
import com.dratania.lsps.engine.state.BinaryData;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.generation.sharedrecord.MapSharedRecordNameEncoder;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.stdlib.dao.BinaryDataDao;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class CoreSharedRecordPlugin extends AbstractSharedRecordPlugin implements SharedRecordPlugin {

    /**
     * The entity names are derived once from the entity classes by the map name encoder. Both the
     * DAO map keys and the proxy dispatch compare against these constants, so the two must keep
     * using them.
     */
    private static final String BINARY_HANDLE_ENTITY_NAME =
            MapSharedRecordNameEncoder.INSTANCE.getEntityNameForClass(BinaryData.class);

    private static final String MODEL_INSTANCE_ENTITY_NAME =
            MapSharedRecordNameEncoder.INSTANCE.getEntityNameForClass(ModelInstanceEntity.class);

    private static final String MODEL_ENTITY_NAME =
            MapSharedRecordNameEncoder.INSTANCE.getEntityNameForClass(Module.class);

    @EJB
    private ModelManagementDao modelManagementDao;
    @EJB
    private ModelInstanceDao modelInstanceDao;
    @EJB
    private BinaryDataDao binaryDataDao;

    @Override
    protected Map<String, BasicDao<? extends AbstractEntity, Long>> getDaoMap() {
        // A new map is built on every call from the injected fields, so its values are only usable
        // after the container has injected the three DAOs.
        Map<String, BasicDao<? extends AbstractEntity, Long>> map = new HashMap<String, BasicDao<? extends AbstractEntity, Long>>();
        map.put(MODEL_ENTITY_NAME, modelManagementDao);
        map.put(MODEL_INSTANCE_ENTITY_NAME, modelInstanceDao);
        map.put(BINARY_HANDLE_ENTITY_NAME, binaryDataDao);
        return map;
    }

    @Override
    protected SharedRecordPluginEntityProxy<? extends EntityWithId<Long>> getSharedRecordPluginEntityProxy(
            String entityName, long id, AbstractEntity entity) {
        return getCoreSharedRecordPluginEntityProxy(entityName, id, entity);
    }

    /**
     * Static so the model instance proxy can reuse it to wrap the entities it references. The
     * entity is cast to the class matching entityName, so a mismatched pair throws
     * ClassCastException. Any name other than the three constants throws
     * UnsupportedOperationException.
     */
    private static SharedRecordPluginEntityProxy<? extends EntityWithId<Long>> getCoreSharedRecordPluginEntityProxy(
            String entityName, long id, AbstractEntity entity) {
        if (MODEL_ENTITY_NAME.equals(entityName)) {
            return new ModelSharedRecordEntity(entityName, id, (Module) entity);
        }
        if (MODEL_INSTANCE_ENTITY_NAME.equals(entityName)) {
            return new ModelInstanceSharedRecordEntity(entityName, id, (ModelInstanceEntity) entity);
        }
        if (BINARY_HANDLE_ENTITY_NAME.equals(entityName)) {
            return new BinaryHandleSharedRecordEntity(entityName, id, (BinaryData) entity);
        }
        throw new UnsupportedOperationException("Unsupported entity: " + entityName);
    }

    private static final class ModelSharedRecordEntity extends SharedRecordPluginEntityProxy<Module> {
        private static final long serialVersionUID = 1L;

        private ModelSharedRecordEntity(String entityName, long id, Module entity) {
            super(entityName, id, entity);
        }

        @Override
        public Object get(String name) {
            // ID is answered from the proxy's own id even when no entity is loaded. Every other
            // column yields null in that case, as does any column not listed here. The other two
            // proxies follow the same rule.
            String columnName = getColumnName(name);
            if ("ID".equals(columnName)) {
                return getId();
            } else if (getEntity() == null) {
                return null;
            } else if ("NAME".equals(columnName)) {
                return getEntity().getName();
            } else if ("VERSION".equals(columnName)) {
                return getEntity().getVersion();
            } else if ("UPLOAD_DATE".equals(columnName)) {
                return getEntity().getUploadDate();
            }
            return null;
        }
    }

    private static final class ModelInstanceSharedRecordEntity extends SharedRecordPluginEntityProxy<ModelInstanceEntity> {
        private static final long serialVersionUID = 1L;

        private ModelInstanceSharedRecordEntity(String entityName, long id, ModelInstanceEntity entity) {
            super(entityName, id, entity);
        }

        @Override
        public Object get(String name) {
            String columnName = getColumnName(name);
            if ("ID".equals(columnName)) {
                return getId();
            } else if (getEntity() == null) {
                return null;
            } else if ("RUNNING".equals(columnName)) {
                return getEntity().isRunning();
            } else if ("S_LSPS_MOD_INST_LSPS_MODULES".equals(columnName)) {
                // Foreign-key column to the module, returned as a model proxy. If the instance has
                // no model, the branch falls through to the final null.
                Module model = getEntity().getModel();
                if (model != null) {
                    return getCoreSharedRecordPluginEntityProxy(MODEL_ENTITY_NAME, model.getId(), model);
                }
            } else if ("S_LSPS_MOD_INST_LSPS_MOD_INST".equals(columnName)) {
                // Self-reference to the parent model instance, wrapped the same way. An instance
                // without a parent yields null.
                ModelInstanceEntity parent = getEntity().getParent();
                if (parent != null) {
                    return getCoreSharedRecordPluginEntityProxy(MODEL_INSTANCE_ENTITY_NAME, parent.getId(), parent);
                }
            } else if ("STARTED_DATE".equals(columnName)) {
                return getEntity().getStartedDate();
            } else if ("FINISHED_DATE".equals(columnName)) {
                return getEntity().getFinishedDate();
            }
            return null;
        }
    }

    private static final class BinaryHandleSharedRecordEntity extends SharedRecordPluginEntityProxy<BinaryData> {
        private static final long serialVersionUID = 1L;

        private BinaryHandleSharedRecordEntity(String entityName, long id, BinaryData entity) {
            super(entityName, id, entity);
        }

        @Override
        public Object get(String name) {
            // CONTENT_SIZE is read through getSize and CONTENT returns the entity's stored
            // content. ID and the no-entity case behave as in the other proxies.
            String columnName = getColumnName(name);
            if ("ID".equals(columnName)) {
                return getId();
            } else if (getEntity() == null) {
                return null;
            } else if ("FILENAME".equals(columnName)) {
                return getEntity().getFilename();
            } else if ("MIME".equals(columnName)) {
                return getEntity().getMime();
            } else if ("DESCRIPTION".equals(columnName)) {
                return getEntity().getDescription();
            } else if ("CONTENT_SIZE".equals(columnName)) {
                return getEntity().getSize();
            } else if ("CONTENT".equals(columnName)) {
                return getEntity().getContent();
            }
            return null;
        }

        @Override
        public void set(String name, Object value) {
            // Only FILENAME, MIME and DESCRIPTION are writable. Writes to any other column, or
            // writes made while no entity is loaded, are silently ignored. Values are cast to
            // String, so a non-string value throws ClassCastException.
            if (getEntity() != null) {
                String columnName = getColumnName(name);
                if ("FILENAME".equals(columnName)) {
                    getEntity().setFilename((String) value);
                } else if ("MIME".equals(columnName)) {
                    getEntity().setMime((String) value);
                } else if ("DESCRIPTION".equals(columnName)) {
                    getEntity().setDescription((String) value);
                }
            }
        }
    }
}
