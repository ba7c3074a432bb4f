package com.dratania.lsps.engine;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.common.hibernate.SharedRecordContextProvider;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.lang.EvaluationLevelMerger;
import com.dratania.lsps.engine.state.ModelInstanceEntity;
import com.dratania.lsps.engine.state.xml.ComplexValue;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.engine.state.xml.RecordValue;
import com.dratania.lsps.engine.state.xml.Value;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.LockModeType;

/**
 * Stores model instances held outside the engine's transaction (forms, documents, previews) into
 * their persisted instance.
 */
@Stateless
@PermitAll
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class ModelInstanceUtilsServiceBean implements ModelInstanceUtilsService {

    @EJB
    private ModelInstanceDao modelInstanceDao;

    @EJB
    private ModelProviderClientService modelProviderService;

    /**
     * For the container, which injects both fields.
     */
    public ModelInstanceUtilsServiceBean() {}

    /**
     * Constructor for use outside the container.
     */
    public ModelInstanceUtilsServiceBean(ModelInstanceDao modelInstanceDao, ModelProviderClientService modelProviderService) {
        // Only the DAO is required; the model provider is kept as given.
        this.modelInstanceDao = Assert.checkNotNull(modelInstanceDao, "modelInstanceDao");
        this.modelProviderService = modelProviderService;
    }

    /**
     * The stored state is the one of the persisted instance as this transaction reads it; a record
     * conflicts when its fields there differ from the ones the given instance holds. Records the
     * stored state does not have are new, so they do not conflict. The state keeps no record
     * versions apart from the fields, so resetVersionForUnchanged has nothing to reset.
     */
    @Override
    public Set<RecordValue> getOptimisticLockConflicts(ModelInstance modelInstance, List<String> evaluationLevels,
            Boolean resetVersionForUnchanged) {
        ModelInstance stored = getModelInstanceEntityAndLock(modelInstance.getId()).getModelInstance(modelProviderService);
        Set<RecordValue> conflicts = new HashSet<RecordValue>();
        // When the lookup hands back the very instance the caller holds, there is no other state
        // to compare with, so nothing conflicts.
        if (stored == modelInstance) {
            return conflicts;
        }
        for (RecordValue record : modelInstance.getEntities(RecordValue.class)) {
            // A record without a level belongs to the base level. With evaluationLevels null,
            // records of every level are checked.
            String level = record.getEvaluationLevel() == null ? EvaluationLevelUtils.baseLevel() : record.getEvaluationLevel();
            if (evaluationLevels != null && !evaluationLevels.contains(level)) {
                continue;
            }
            ComplexValue storedValue = stored.getComplexValue(level, record.getId());
            // A stored value that is not a record, or no stored value at all, is skipped, since
            // instanceof is false for null.
            if (storedValue instanceof RecordValue && !sameFields(record, (RecordValue) storedValue)) {
                conflicts.add(record);
            }
        }
        return conflicts;
    }

    // Complex values are the same when they have the same id; other values when they are equal.
    private static boolean sameFields(RecordValue held, RecordValue stored) {
        // Names from both sides, so a field set on only one side is compared too.
        Set<String> names = new HashSet<String>(held.getProperties().keySet());
        names.addAll(stored.getProperties().keySet());
        for (String name : names) {
            Value a = held.getProperty(name);
            Value b = stored.getProperty(name);
            // Complex values are compared by id only, so a change inside a referenced record does
            // not make the referring record conflict; pointing to another one does.
            boolean same = a instanceof ComplexValue && b instanceof ComplexValue
                    ? ((ComplexValue) a).getId() == ((ComplexValue) b).getId()
                    : a.equals(b);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    /**
     * The level is merged into the base level of the given instance, which then becomes the state
     * of the persisted instance; the shared records changed in the level are flushed after it.
     */
    @Override
    public void attachAndMergeLevel(ModelInstance modelInstance, String level) throws LspsException {
        // The entity is read first, so an unknown id fails before the given instance is merged.
        ModelInstanceEntity entity = getModelInstanceEntityAndLock(modelInstance.getId());
        new EvaluationLevelMerger(modelInstance, modelProviderService).mergeSubsetToBaseLevel(level);
        store(entity, modelInstance);
        // Runs after the state is stored, since the merge changed shared records of the level.
        SharedRecordContextProvider.INSTANCE.flushAll();
    }

    @Override
    public void saveModelInstance(ModelInstance modelInstance) {
        store(getModelInstanceEntityAndLock(modelInstance.getId()), modelInstance);
    }

    /**
     * No garbage is collected: the caller may still show values that only its screen holds.
     */
    private void store(ModelInstanceEntity entity, ModelInstance modelInstance) {
        entity.setModelInstance(entity.getModel(), modelInstance, false);
        entity.marshallState();
    }

    private ModelInstanceEntity getModelInstanceEntityAndLock(long id) {
        // READ is the JPA optimistic lock: the entity's version is checked when the transaction
        // commits, not held locked in the database.
        ModelInstanceEntity entity = modelInstanceDao.findById(id, LockModeType.READ);
        if (entity == null) {
            throw new LspsRuntimeException("Model instance " + id + " not found");
        }
        return entity;
    }
}
