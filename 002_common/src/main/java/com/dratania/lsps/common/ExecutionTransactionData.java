/*
 * Per-transaction store of component instances keyed by class. It is kept as a resource in the JTA
 * TransactionSynchronizationRegistry, so every component in the same active transaction sees the
 * same instance. current() creates it on first use. Outside an active transaction, callers get a
 * shared empty instance whose adds are dropped.
 */
package com.dratania.lsps.common;

import java.util.HashMap;
import java.util.Map;

import javax.transaction.Status;
import javax.transaction.TransactionSynchronizationRegistry;

/** 
 * Zásobník mapujúci komponenty na inštancie dané komponenty. Zásobník je uložený v TransactionSyncrhonization Registry a zdiěľaný 
 * medzi komponentami EJB jedného invokovaného EJB alebo rekurzívne vnoreného Callu EJB.
 * 
 */
public class ExecutionTransactionData {

   private static final String EXECUTION_DATA = "lsps-execution-data";
   /**
    * One instance shared by all callers outside an active transaction; it never stores anything,
    * so getComponent on it always returns null.
    */
   private static EmptyExecutionTransactionData EMPTY_STACK = new EmptyExecutionTransactionData();

   public static ExecutionTransactionData current(final TransactionSynchronizationRegistry transactionSynchronizationRegistry, final ComponentService componentService) {

      // Any other status, including STATUS_MARKED_ROLLBACK, yields EMPTY_STACK.
      if (transactionSynchronizationRegistry.getTransactionStatus() == Status.STATUS_ACTIVE) {

         ExecutionTransactionData stack = (ExecutionTransactionData) transactionSynchronizationRegistry.getResource(EXECUTION_DATA);

         if (stack == null) {
            stack = new ExecutionTransactionData();
            transactionSynchronizationRegistry.putResource(EXECUTION_DATA, stack);
         }

         // A null argument keeps any service set by an earlier call in this transaction.
         if (componentService != null) {
            stack.setComponentService(componentService);
         }

         return stack;
      } else {
         return ExecutionTransactionData.EMPTY_STACK;
      }
   }

   private ComponentService componentService;

   private Map<Class<?>, Object> components = new HashMap<>();

   private ExecutionTransactionData() {
   }

   @SuppressWarnings("unchecked")
   public <T> T getComponent(final Class<T> componentClass) {
      return (T) components.get(componentClass);
   }

   public <T> void addComponent(final T component) {
      // Keyed by the runtime class, so a lookup by an interface or superclass type returns null.
      components.put(component.getClass(), component);
   }

   private void setComponentService(final ComponentService componentService) {
      this.componentService = componentService;
   }

   public ComponentService getComponentService() {
      return componentService;
   }

   public static class EmptyExecutionTransactionData extends ExecutionTransactionData {

      public EmptyExecutionTransactionData() {
         super();
      }

      @Override
      public ComponentService getComponentService() {
         return null;
      }

      @Override
      public <T> void addComponent(final T component) {
      }
   }
}
