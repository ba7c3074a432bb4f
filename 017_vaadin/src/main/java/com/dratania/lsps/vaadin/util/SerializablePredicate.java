/*
 * Lets a Guava predicate be held in fields of serializable objects.
 */
package com.dratania.lsps.vaadin.util;

import com.google.gwt.thirdparty.guava.common.base.Predicate;

import java.io.Serializable;

public interface SerializablePredicate<T> extends Predicate<T>, Serializable {
}
