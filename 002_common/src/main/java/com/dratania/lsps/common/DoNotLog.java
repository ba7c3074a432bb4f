package com.dratania.lsps.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Využíva sa na anotáciu metód, ktoré nemá aplikácia logovať pri vzniku výnimiek.
 */
@Documented
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DoNotLog {

    // The method's exceptions that are instances of these classes skip error logging at the
    // outermost call.
    public Class[] exceptionClasses();

}
