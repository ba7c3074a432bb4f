/*
 * Pairs a model instance entity with the set of shared-record field keys the instance waits on.
 * Keys are added only while CurrentState allows registration, and duplicates collapse in the set.
 * Callers read the live set directly and must clear it explicitly.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.HashSet;
import java.util.Set;

public class ModelInstanceRuntimeData {

    private ModelInstanceEntity entity;
    private final Set<String> waitingForSharedRecordChanges = new HashSet<>();

    public ModelInstanceRuntimeData(ModelInstanceEntity entity) {
        this.entity = entity;
    }
    
    public ModelInstanceEntity getModelInstanceEntity() {
        return entity;
    }

    public void registerWaitingForSharedRecordChange(String fieldNtf) {
        if (CurrentState.isRegisterWaitingForSharedRecordChange()) {
            waitingForSharedRecordChanges.add(fieldNtf);
        }
    }
    
    public Set<String> getWaitingForSharedRecordChanges() {
    	return waitingForSharedRecordChanges;
    }
    
    public void clearWaitingForSharedRecordChanges() {
    	waitingForSharedRecordChanges.clear();
    }
}
