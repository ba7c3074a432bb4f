/*
 * Wraps intercepted calls with a nesting counter kept in the transaction's
 * SharedRecordNotifierData. The counter goes up before the call and down when the call ends. When
 * the outermost intercepted call finishes, the notifier first sends the pending notifications and
 * then registers them. For example, if intercepted A calls intercepted B, the count goes 1, 2,
 * back to 1 when B returns, and reaches 0 only when A returns.
 */
package com.dratania.lsps.engine.sharedrecord;

import com.dratania.lsps.common.ExecutionTransactionData;
import com.dratania.lsps.common.jta.TransactionSynchronizationUtil;
import com.dratania.lsps.engine.SharedRecordNotifierData;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.transaction.TransactionSynchronizationRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Intercepts calls and triggers sending and registering of notifications about changes
 * in the shared-record once the outermost intercepted call completes.</p>
 */
public class SharedRecordNotifierInterceptor {

    private static final Logger log = LoggerFactory.getLogger(SharedRecordNotifierInterceptor.class.getName());

    @EJB
    private SharedRecordNotifier sharedRecordNotifier;

    @Resource
    private TransactionSynchronizationRegistry tsr;

    /**
     * If injection left the field null, the registry is resolved once through the utility and
     * cached.
     */
    protected TransactionSynchronizationRegistry getTransactionSynchronizationRegistry() {
        if(tsr == null) {
            tsr = TransactionSynchronizationUtil.getTransactionSynchronizationRegistry();
        }

        return tsr;
    }

    protected ExecutionTransactionData getCurrentTransactionData() {
        ExecutionTransactionData current = ExecutionTransactionData.current(getTransactionSynchronizationRegistry(), null);

        return current;
    }

    /**
     * Finds this transaction's SharedRecordNotifierData, creating and attaching one if absent, so
     * nested calls share one counter.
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

    @AroundInvoke
    public Object handleSharedRecordNotification(InvocationContext invocationContext) throws Exception {
        SharedRecordNotifierData sharedRecordNotifierData = getSharedRecordNotifierData();
        // The increment happens before proceeding, so any nested intercepted call sees a non-empty
        // stack and does not trigger sending.
        sharedRecordNotifierData.increaseStack();

        try {
            return invocationContext.proceed();
        } finally {
            try {
                // The data is fetched again instead of reusing the earlier reference, so the
                // decrement applies to the component attached to the transaction data current at
                // exit.
                sharedRecordNotifierData = getSharedRecordNotifierData();
                sharedRecordNotifierData.decreaseStack();

                if (sharedRecordNotifierData.hasEmptyStack()) {
                    // Sending runs before registering, so instances waiting on the collected
                    // changes are notified before their waiting sets are written onto their
                    // entities.
                    sharedRecordNotifier.sendAllNotifications();
                    sharedRecordNotifier.registerAllNotifications();
                }
            } catch (Exception e) {
                log.warn("Exception in handling shared record notification.", e);
            }
        }
    }

}
