/*
 * Field annotation, kept at runtime, that names a foreign key and its target, given as a table or
 * a class plus a column. It defaults to empty strings and Object.class.
 */
package com.dratania.lsps.common.hibernate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a simple foreign key for the annotated field.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleForeignKey {

  String name() default "";

  String referencedTable() default "";

  Class<?> referencedClass() default Object.class;

  String referencedColumn() default "";

}
