/*
 * Interceptor that lets checked exceptions pass through unchanged but wraps any RuntimeException
 * from the call in an ErrorException tagged as an EJB invocation.
 */
package com.dratania.lsps.common;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuntimeExceptionCatcherInterceptor {

   private static final Logger log = LoggerFactory.getLogger(RuntimeExceptionCatcherInterceptor.class.getName());

   private static final String EJB_INVOCATION_EXCEPTION_CONTEXT = "EJB invocation";

   @AroundInvoke
   public Object catchRuntimeexception(final InvocationContext invocationContext) throws Exception {

      try {
         return invocationContext.proceed();
      } catch (RuntimeException e) {
         log.info("Caught RuntimeException in RuntimeExceptionCatcherInterceptor " + e.toString());
         // The original exception is logged at info level first; what is thrown is whatever
         // ErrorException.wrap returns for it, together with the invocation description.
         throw ErrorException.wrap(e, EJB_INVOCATION_EXCEPTION_CONTEXT, invocationContext.getClass().toString() + "." + invocationContext.getMethod().toString());
      }
   }
}
