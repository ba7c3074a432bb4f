/*
 * Interceptor that checks rights and logs service calls. The first intercepted call on a thread
 * records the caller as an active user and stores the principal name in a thread-local and as a
 * transaction resource. It is also checked against the method's RightsAllowed rights. Nested calls
 * on the same thread skip both the check and error logging. A per-thread depth counter ties these
 * together and is cleared when the outermost call ends.
 */
package com.dratania.lsps.common;

import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.common.jta.TransactionSynchronizationUtil;
import com.dratania.lsps.common.log.ComponentLogHeader;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.security.AccessControlException;
import java.security.Principal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.transaction.TransactionSynchronizationRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Služba overujúca, či používateľ smie volať určité metódy. Taktiež zabezpečuje logovanie prístupu k metódam.
 */
@PermitAll
public class SecureAndLoggingService {

   /**
    * Nesting depth of intercepted calls on this thread: null when none runs, 0 for the outermost
    * call, 1 and up for nested ones.
    */
   private static final ThreadLocal<Integer> LEVEL = new ThreadLocal<Integer>();
   /**
    * Principal name captured by the outermost call and readable through getOriginalPrincipal while
    * that call runs; null otherwise.
    */
   private static final ThreadLocal<String> ORIGINAL_PRINCIPAL = new ThreadLocal<String>();
   public static final String PRINCIPAL_KEY = "lsps-principal-key";

   @Resource
   private SessionContext sessionContext;

   @EJB
   private ErrorLoggerService errorLoggerService;

   @EJB
   private SecurityManagerServiceLocal securityManagerService;

   @EJB
   private ActiveUserServiceLocal activeUserTrackingService;
   
   @EJB
   private ComponentServiceLocal componentService;

   @Resource
   private TransactionSynchronizationRegistry tsr;

   protected TransactionSynchronizationRegistry getTransactionSynchronizationRegistry() {
      if (tsr == null) {
         tsr = TransactionSynchronizationUtil.getTransactionSynchronizationRegistry();
      }
      return tsr;
   }

   protected ExecutionTransactionData getCurrentTransactionData() {
      return ExecutionTransactionData.current(getTransactionSynchronizationRegistry(), componentService);
   }

   /**
    * Records the access for active-user tracking before storing the name; a failure there
    * propagates before LEVEL is set.
    */
   protected String setOriginalPrincipalName() {
      final String principalName = this.getPrincipalName();
      this.activeUserTrackingService.recordUserAccess(principalName);
      SecureAndLoggingService.ORIGINAL_PRINCIPAL.set(principalName);
      return principalName;
   }

   @AroundInvoke
   private Object secureAndLog(final InvocationContext ctx) throws Exception {
      Integer curLevel = LEVEL.get();

      // Example: an outer call sets level 0, a service it calls on the same thread runs at 1, and
      // the finally blocks step back to 0 and then to null.
      if (curLevel == null) {
         curLevel = 0;

         final String principalName = this.setOriginalPrincipalName();
         final TransactionSynchronizationUtil transactionSynchronization = TransactionSynchronizationUtil.getTransactionSynchronization();
         transactionSynchronization.putResource(SecureAndLoggingService.PRINCIPAL_KEY, principalName);
      } else {
         curLevel++;
      }

      LEVEL.set(curLevel);

      try {

         final Method method = ctx.getMethod();

         boolean allow = true;

         // Only the outermost call is authorised; nested calls are not checked.
         if ((method != null) && (curLevel == 0) && (!this.isMethodAllowed(method))) {
            allow = false;
         }

         if (!allow) {
            throw new AccessControlException("User " + this.getPrincipalName() + " has no right to invoke " + method);
         }

         return logErrorsAndInvocation(ctx);

      } finally {
         // The outermost call clears both thread-locals so the next call on this thread starts
         // again at level 0; nested calls only step the depth back.
         if (curLevel == 0) {
            SecureAndLoggingService.LEVEL.set(null);
            SecureAndLoggingService.ORIGINAL_PRINCIPAL.set(null);
         } else {
            SecureAndLoggingService.LEVEL.set(curLevel - 1);
         }
      }
   }

   private String getPrincipalName() {
      final Principal callerPrincipal = this.sessionContext.getCallerPrincipal();
      // With no caller principal, the literal string null is used as the name.
      return (callerPrincipal == null) ? "null" : callerPrincipal.getName();
   }

   private boolean isMethodAllowed(final Method method) {
      final RightsAllowed rightsAllowed = method.getAnnotation(RightsAllowed.class);

      // Without a RightsAllowed annotation, null is passed instead of a list of rights.
      return this.securityManagerService.hasPrincipalAnyRight((rightsAllowed != null) ? Arrays.asList(rightsAllowed.value()) : null);
   }

   private Object logErrorsAndInvocation(final InvocationContext ctx) throws Exception {
      try {
         return logInvocation(ctx);
      } catch (final Exception e) {

         // Errors are reported only by the outermost call, and only when the method is known; the
         // exception is rethrown either way.
         if ((SecureAndLoggingService.LEVEL.get() == 0) && (ctx.getMethod() != null)) {

            boolean shouldLog = true;

            final Annotation[] annotations = ctx.getMethod().getDeclaredAnnotations();

            // An exception that is an instance of any class listed in a DoNotLog annotation on the
            // method is neither logged nor sent to the error logger.
            for (final Annotation annotation : annotations) {
               if (annotation.annotationType().equals(DoNotLog.class)) {
                  final DoNotLog noLog = (DoNotLog) annotation;
                  for (final Class<?> exceptionClasse : noLog.exceptionClasses()) {
                     if (exceptionClasse.isInstance(e)) {
                        shouldLog = false;
                        break;
                     }
                  }
               }
            }

            if (shouldLog) {
               LoggerFactory.getLogger(ctx.getMethod().getDeclaringClass().getName()).error("Error invoking method " + ctx.getMethod(), e);

               // A missing parameter array is passed as an empty list.
               final List<Object> parameters = (ctx.getParameters() == null) ? Collections.emptyList() : Arrays.asList(ctx.getParameters());
               this.errorLoggerService.logServiceInvocation(ctx.getMethod(), parameters, e);
            }
         }

         throw e;
      }
   }

   private Object logInvocation(final InvocationContext ctx) throws Exception {
      if (ctx.getMethod() != null) {
         final ComponentLogHeader old = ComponentLogHeader.getLogHeader();
         // Sets a header such as [Service: FooService][Method: save] for the call; the previous
         // header is restored in finally, so a nested call does not leave its own behind.
         ComponentLogHeader.setLogHeader(new ComponentLogHeader("[Service: %s][Method: %s]", ctx.getTarget().getClass().getSimpleName(), ctx.getMethod().getName()));

         final Class<?> cls = ctx.getMethod().getDeclaringClass();
         final Logger log = LoggerFactory.getLogger(cls.getName());

         // Timing is taken only when trace logging is on, and the level is checked again in
         // finally.
         long startTime = 0;
         if (log.isTraceEnabled()) {
            startTime = System.currentTimeMillis();
         }

         if (log.isDebugEnabled()) {
            log.debug("Invoked " + ComponentLogHeader.getLogHeader().toString());
         }

         try {
            return ctx.proceed();
         } finally {
            if (log.isTraceEnabled()) {
               final long duration = System.currentTimeMillis() - startTime;
               log.trace("Invocation time " + duration + "ms " + ComponentLogHeader.getLogHeader().toString());
            }

            ComponentLogHeader.setLogHeader(old);
         }
      }

      // Reached only when the context has no method, such as a lifecycle callback, which runs
      // without a header or timing.
      return ctx.proceed();
   }

   protected SecurityManagerService getSecurityManagerService() {
      return this.securityManagerService;
   }

   public static String getOriginalPrincipal() {
      return SecureAndLoggingService.ORIGINAL_PRINCIPAL.get();
   }
}
