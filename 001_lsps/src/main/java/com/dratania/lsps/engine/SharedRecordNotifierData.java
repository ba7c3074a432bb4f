/*
 * Holds per-transaction bookkeeping for shared record change notifications: the enclosing
 * transaction data, a nesting counter and the set of changed field keys. increaseStack and
 * decreaseStack return the new depth, so a caller can tell when the outermost call has ended
 * (depth 0, as hasEmptyStack reports). The change set is a HashSet, so a key recorded twice is
 * kept only once; getSharedRecordChanges returns that live set, and clearSharedRecordChanges
 * empties it.
 */
package com.dratania.lsps.engine;

import com.dratania.lsps.common.ExecutionTransactionData;

import java.util.HashSet;
import java.util.Set;

public class SharedRecordNotifierData {
    private ExecutionTransactionData mainData;
    
    private int relevantMethodsStack = 0;

    private Set<String> sharedRecordChanges = new HashSet<String>();

    public SharedRecordNotifierData(ExecutionTransactionData mainData) {
        this.mainData = mainData;
    }

    public ExecutionTransactionData getMainData() {
        return mainData;
    }

    public int increaseStack() {
        return ++relevantMethodsStack;
    }

    public int decreaseStack() {
        return --relevantMethodsStack;
    }
    
    public boolean hasEmptyStack() {
        return relevantMethodsStack == 0;
    }

    public void addSharedRecordChange(String fieldNtf) {
        sharedRecordChanges.add(fieldNtf);
    }

    public Set<String> getSharedRecordChanges() {
        return sharedRecordChanges;
    }

    public void clearSharedRecordChanges() {
        sharedRecordChanges.clear();
    }
}
