package com.dratania.lsps.human.context;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.common.BasicDao;
import com.dratania.lsps.common.EntityWithId;
import com.dratania.lsps.engine.sharedrecord.AbstractSharedRecordPlugin;
import com.dratania.lsps.engine.sharedrecord.SharedRecordPluginEntityProxy;
import com.dratania.lsps.generation.sharedrecord.MapSharedRecordNameEncoder;
import com.dratania.lsps.human.dao.SavedDocumentDao;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.entity.SavedDocumentEntity;
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Exposes todos and saved documents as read-only shared records (the human::Todo and
 * human::SavedDocument records).
 */
@Stateless
@PermitAll
public class HumanSharedRecordPlugin extends AbstractSharedRecordPlugin implements SharedRecordPlugin {

    /**
     * Names are derived once from the entity classes by the shared name encoder; getDaoMap and the
     * proxy dispatch both compare against these two constants, so they must stay the only source
     * of the names.
     */
    private static final String TODO_ENTITY_NAME = MapSharedRecordNameEncoder.INSTANCE.getEntityNameForClass(TodoEntity.class);
    private static final String SAVED_DOCUMENT_ENTITY_NAME =
            MapSharedRecordNameEncoder.INSTANCE.getEntityNameForClass(SavedDocumentEntity.class);

    /**
     * Container-injected DAOs that are only handed out through getDaoMap.
     */
    @EJB
    private TodoDao todoDao;
    @EJB
    private SavedDocumentDao savedDocumentDao;

    @Override
    protected Map<String, BasicDao<? extends AbstractEntity, Long>> getDaoMap() {
        // A new map is built on every call from the injected DAOs, so callers never share or alter
        // the plugin's state through it.
        Map<String, BasicDao<? extends AbstractEntity, Long>> map = new HashMap<String, BasicDao<? extends AbstractEntity, Long>>();
        map.put(TODO_ENTITY_NAME, todoDao);
        map.put(SAVED_DOCUMENT_ENTITY_NAME, savedDocumentDao);
        return map;
    }

    @Override
    protected SharedRecordPluginEntityProxy<? extends EntityWithId<Long>> getSharedRecordPluginEntityProxy(
            String entityName, long id, AbstractEntity entity) {
        // Dispatch is by string equality on the entity name, and the entity is cast to the class
        // that belongs to that name. An entity of another class throws ClassCastException, while a
        // null entity passes the cast.
        if (TODO_ENTITY_NAME.equals(entityName)) {
            return new TodoSharedRecordEntity(entityName, id, (TodoEntity) entity);
        } else if (SAVED_DOCUMENT_ENTITY_NAME.equals(entityName)) {
            return new SavedDocumentSharedRecordEntity(entityName, id, (SavedDocumentEntity) entity);
        }
        // Any other name, including null (equals on the constants is then false), is rejected
        // here.
        throw new UnsupportedOperationException("Unsupported entity: " + entityName);
    }

    /**
     * Read-only shared record view of a todo.
     */
    private static final class TodoSharedRecordEntity extends SharedRecordPluginEntityProxy<TodoEntity> {
        private static final long serialVersionUID = 1L;

        private TodoSharedRecordEntity(String entityName, long id, TodoEntity entity) {
            super(entityName, id, entity);
        }

        @Override
        public Object get(String name) {
            // The property name is mapped by the base class to a column name, which is matched
            // against upper-case column names. An unknown column falls through to null rather than
            // failing.
            String columnName = getColumnName(name);
            // ID comes from the proxy's own id, before the entity is checked, so it is answered
            // even when no entity was loaded; every other column is null in that case.
            if ("ID".equals(columnName)) {
                return getId();
            } else if (getEntity() == null) {
                return null;
            } else if ("TITLE".equals(columnName)) {
                return getEntity().getTitle();
            } else if ("STATUS".equals(columnName)) {
                // The status is exposed as the enum constant's name, e.g. "ACTIVATED", not as the
                // enum value.
                return getEntity().getStatus().name();
            } else if ("TYPE".equals(columnName)) {
                return getEntity().getType();
            } else if ("MODEL_INSTANCE_ID".equals(columnName)) {
                return getEntity().getModelInstanceId();
            } else if ("ISSUED_DATE".equals(columnName)) {
                return getEntity().getIssuedDate();
            } else if ("SUBMITTED_DATE".equals(columnName)) {
                return getEntity().getSubmittedDate();
            } else if ("ALLOCATED_TO".equals(columnName)) {
                return getEntity().getAllocatedTo();
            } else if ("INTERRUPTION_REASON".equals(columnName)) {
                return getEntity().getInterruptionReason();
            } else if ("PRIORITY".equals(columnName)) {
                return getEntity().getPriority();
            } else if ("NOTES".equals(columnName)) {
                return getEntity().getNotes();
            }
            // Unmatched column names yield null.
            return null;
        }
    }

    /**
     * Read-only shared record view of a saved document.
     */
    private static final class SavedDocumentSharedRecordEntity extends SharedRecordPluginEntityProxy<SavedDocumentEntity> {
        private static final long serialVersionUID = 1L;

        private SavedDocumentSharedRecordEntity(String entityName, long id, SavedDocumentEntity entity) {
            super(entityName, id, entity);
        }

        @Override
        public Object get(String name) {
            String columnName = getColumnName(name);
            if ("ID".equals(columnName)) {
                return getId();
            } else if (getEntity() == null) {
                return null;
            } else if ("DOCUMENT_ID".equals(columnName)) {
                return getEntity().getDocumentId();
            } else if ("TITLE".equals(columnName)) {
                return getEntity().getTitle();
            } else if ("SAVE_DATE".equals(columnName)) {
                return getEntity().getSaveDate();
            } else if ("SAVED_BY".equals(columnName)) {
                return getEntity().getSavedBy();
            }
            return null;
        }
    }
}
