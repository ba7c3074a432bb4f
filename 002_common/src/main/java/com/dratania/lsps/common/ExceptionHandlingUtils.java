/*
 * Static helpers that search an exception's cause chain for a given type and decide from that
 * whether a failed call qualifies for a retry.
 */
package com.dratania.lsps.common;

import javax.persistence.OptimisticLockException;

import org.hibernate.StaleStateException;
import org.hibernate.exception.LockAcquisitionException;

public class ExceptionHandlingUtils {
   private static final int EXCEPTION_MAX_LEVEL = 15;

   public static <T extends Throwable> T throwableIfPresent(final Throwable e, final Class<T> clazz) {

      Throwable throwableToCheck = e;

      for (int level = 0; level < EXCEPTION_MAX_LEVEL && throwableToCheck != null; throwableToCheck = throwableToCheck.getCause(), level++) {
         // Matches the exact class only, so subclasses are not found; at most 15 links are
         // checked, e.g. a LockAcquisitionException three causes deep is found at level 2.
         if (clazz.equals(throwableToCheck.getClass())) {
            return clazz.cast(throwableToCheck);
         }
      }

      return null;
   }

   public static <T extends Throwable> boolean isPresent(final Throwable e, final Class<T> clazz) {
      final Throwable throwable = ExceptionHandlingUtils.throwableIfPresent(e, clazz);
      return throwable != null;
   }

   public static boolean isRetryException(final Throwable e, final boolean retryLockAcquisitionException, final boolean retryOptimistickLockException) {
      // Lock-acquisition failures count only when their flag is set; optimistic and stale-state
      // failures share the second flag.
      return ExceptionHandlingUtils.isPresent(e, LockAcquisitionException.class) && retryLockAcquisitionException
            || ExceptionHandlingUtils.isPresent(e, OptimisticLockException.class) && retryOptimistickLockException
            || ExceptionHandlingUtils.isPresent(e, StaleStateException.class) && retryOptimistickLockException;

   }
}
