/*
 * Sends shared-record change notifications to model instances and stores on each model instance
 * entity the changes it waits for, with all state kept per transaction. The per-transaction data
 * is found as a component of the current ExecutionTransactionData and is created and attached on
 * first use. sendAllNotifications asks the DAO which model instance ids match the collected change
 * keys, notifies each one and then clears the collected keys. registerAllNotifications copies each
 * used model instance's waiting set onto its entity. beforeIteration empties the current
 * instance's waiting set before each iteration.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.ExecutionTransactionData;
import com.dratania.lsps.common.jta.TransactionSynchronizationUtil;
import com.dratania.lsps.engine.ModelInstanceRuntimeData;
import com.dratania.lsps.engine.ModelInstanceTransactionStack;
import com.dratania.lsps.engine.Settings;
import com.dratania.lsps.engine.SharedRecordNotifierData;
import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.dao.ModelInstanceDao;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.state.ModelInstanceEntity;

import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.transaction.TransactionSynchronizationRegistry;

@Stateless
@PermitAll
public class SharedRecordNotifierImpl implements SharedRecordNotifier {

    @EJB
    private ModelInstanceDao modelInstanceDao;

    @EJB
    private ProcessServiceLocal processServant;

    @Resource
    private TransactionSynchronizationRegistry tsr;

    /**
     * The injected registry is used when present; otherwise it is looked up once through the
     * utility and cached in the field for later calls.
     */
    private TransactionSynchronizationRegistry getTransactionSynchronizationRegistry() {
        if(tsr == null) {
            tsr = TransactionSynchronizationUtil.getTransactionSynchronizationRegistry();
        }

        return tsr;
    }

    private ExecutionTransactionData getCurrentTransactionData() {
        return ExecutionTransactionData.current(getTransactionSynchronizationRegistry(), null);
    }

    /**
     * Get-or-create: the first call in a transaction attaches a new instance, and later calls in
     * the same transaction return that same instance, so collected changes persist across calls.
     */
    private SharedRecordNotifierData getSharedRecordNotifierData() {
        ExecutionTransactionData mainData = getCurrentTransactionData();
        SharedRecordNotifierData miStack = mainData.getComponent(SharedRecordNotifierData.class);
        if (miStack == null) {
            miStack = new SharedRecordNotifierData(mainData);
            mainData.addComponent(miStack);
        }
        return miStack;
    }


    @Override
    public void sendAllNotifications() {
        SharedRecordNotifierData sharedRecordNotifierData = getSharedRecordNotifierData();
        Set<String> changes = sharedRecordNotifierData.getSharedRecordChanges();

        // If notifications are disabled or the change set is null or empty, no DAO query runs and
        // the changes are not cleared.
        if (Settings.isSharedRecordNotificationsAllowed() && changes != null && !changes.isEmpty()) {
            // find list of model instances to notify
            List<Long> modelInstanceIds = modelInstanceDao.findModelInstanceIdsByNotifications(changes);
            for (Long id : modelInstanceIds) {
                // Each id is handled on its own, so a missing instance, an invalid state or an
                // ErrorException skips only that id and the remaining ids are still notified; any
                // other exception leaves the loop before the changes are cleared.
                try {
                    processServant.notifyModelInstance(id, false);
                } catch (ModelInstanceNotFoundException e) {
                    // not a ModelInstance id, skip
                } catch (InvalidModelInstanceStateException e) {
                    // model instance in an invalid state, skip
                } catch (ErrorException e) {
                    // Error during notification, skip
                }
            }
            // Clearing after the loop means a second call in the same transaction does not notify
            // the same instances again unless new changes were recorded.
            sharedRecordNotifierData.clearSharedRecordChanges();
        }
    }


    @Override
    public void registerAllNotifications() {
        ModelInstanceTransactionStack mits = getCurrentTransactionData().getComponent(ModelInstanceTransactionStack.class);
        // With no stack component, no model instance was used in this transaction, so there is
        // nothing to register.
        if (mits != null) {
            for (ModelInstanceRuntimeData mied : mits.getUsedModelInstanceEntities()) {
                // This replaces the entity's stored notifications with the current waiting set
                // rather than merging the two.
                mied.getModelInstanceEntity().setNotifications(mied.getWaitingForSharedRecordChanges());
            }
        }
    }


    @Override
    public void beforeMessage(Message msg, ModelInstanceEntity modelInstance) {}

    @Override
    public void beforeLoop(ModelInstanceEntity modelInstance) {}

    @Override
    public void afterLoop(ModelInstanceEntity modelInstance) {}

    @Override
    public void beforeIteration(ModelInstanceEntity modelInstance) {
        // Only the stack's current entry is cleared, and only when both the stack and that entry
        // exist. The waiting set then holds only what is added during this iteration.
        ModelInstanceTransactionStack stack = getCurrentTransactionData().getComponent(ModelInstanceTransactionStack.class);
        if (stack != null && stack.getCurrent() != null) {
            stack.getCurrent().clearWaitingForSharedRecordChanges();
        }
    }

    @Override
    public void afterIteration(ModelInstanceEntity modelInstance) {}
}
