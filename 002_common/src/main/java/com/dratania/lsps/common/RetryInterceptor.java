/*
 * Interceptor that re-runs a method when its failure is a retryable lock error. The annotations on
 * the method choose which kinds count, and a call is attempted at most five times.
 */
package com.dratania.lsps.common;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class used for retrying method in case of deadlock or optimistic lock failure
 */
public class RetryInterceptor {

   private static final Logger log = LoggerFactory.getLogger(RetryInterceptor.class.getName());
   private static final int MAX_RETRIES = 5;

   @AroundInvoke
   public Object retryDeadlock(final InvocationContext invocationContext) throws Exception {

      int retries = 0;
      boolean retryLockAcquisitionException = invocationContext.getMethod().isAnnotationPresent(RetryDeadLock.class);
      boolean retryOptimistickLockException = invocationContext.getMethod().isAnnotationPresent(RetryOptimisticLockException.class);

      while (retries < MAX_RETRIES) {

         try {

            if (retries > 0) {
               log.info("Retrying: " + invocationContext.getMethod() + " no " + retries);
            }

            // Counted before proceeding, so retries holds the attempt number; after the fifth
            // failure it equals MAX_RETRIES and the exception is rethrown.
            retries++;
            return invocationContext.proceed();
         } catch (Exception e) {

            // A non-retryable exception is rethrown at once, without further attempts.
            if (retries == MAX_RETRIES || !ExceptionHandlingUtils.isRetryException(e, retryLockAcquisitionException, retryOptimistickLockException)) {
               log.info("Caught Exception in retry interceptor " + e.toString());
               throw e;
            }

         }
      }

      return null;
   }
}
