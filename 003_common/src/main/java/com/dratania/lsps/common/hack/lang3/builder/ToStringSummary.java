/*
 * Runtime-retained, element-free marker annotation that may be placed only on fields and is
 * readable by reflection.
 */
package com.dratania.lsps.common.hack.lang3.builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface ToStringSummary {
}
