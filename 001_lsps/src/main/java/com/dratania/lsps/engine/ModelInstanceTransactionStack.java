package com.dratania.lsps.engine;

import com.dratania.lsps.common.ExecutionTransactionData;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The model instances being processed in one transaction, innermost last: an instance processed
 * through a nested call is pushed on top and popped when that call ends. The runtime data of every
 * instance used in the transaction is kept, so the shared record notifications each waits for can
 * be registered when the transaction ends.
 */
public class ModelInstanceTransactionStack {

    private final ExecutionTransactionData transactionData;

    private final List<ModelInstanceRuntimeData> stack = new ArrayList<>();

    /**
     * Keyed by entity in insertion order, so the used instances come out in the order they were
     * first pushed, and an instance pushed twice shares one runtime data.
     */
    private final Map<ModelInstanceEntity, ModelInstanceRuntimeData> used = new LinkedHashMap<>();

    public ModelInstanceTransactionStack(final ExecutionTransactionData transactionData) {
        this.transactionData = transactionData;
    }

    /**
     * Pushes the instance; an instance used before in the transaction keeps its runtime data.
     */
    public void add(final ModelInstanceEntity entity) {
        ModelInstanceRuntimeData data = used.get(entity);
        if (data == null) {
            data = new ModelInstanceRuntimeData(entity);
            used.put(entity, data);
        }
        stack.add(data);
    }

    /**
     * Pops the topmost entry of the instance.
     */
    public void remove(final ModelInstanceEntity entity) {
        // Searches from the top, so when the instance is on the stack more than once, only the
        // entry of the innermost call goes. Entries are compared by identity, and an instance that
        // is not on the stack leaves it unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getModelInstanceEntity() == entity) {
                stack.remove(i);
                return;
            }
        }
    }

    /**
     * @return the data of the instance being processed now; null when none is.
     */
    public ModelInstanceRuntimeData getCurrent() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Collection<ModelInstanceRuntimeData> getUsedModelInstanceEntities() {
        // A copy, so the caller can iterate it while more instances are added.
        return new ArrayList<>(used.values());
    }
}
