/*
 * Marker annotation with no elements, allowed only on fields and retained at runtime so reflection
 * can detect it.
 */
package com.dratania.lsps.common.hack.lang3.builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface EqualsExclude {
}
