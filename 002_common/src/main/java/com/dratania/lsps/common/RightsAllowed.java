/*
 * Method annotation naming the rights that SecureAndLoggingService checks before an outermost
 * call.
 */
package com.dratania.lsps.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Pomocou tohoto pravidla je možné obmedziť metódy.
 */
@Documented
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface RightsAllowed {

    // Right names, passed as a list to hasPrincipalAnyRight.
    public String[] value();

}
