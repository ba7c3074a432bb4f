/*
 * Exposes an element's child elements, so element trees can be walked.
 */
package com.dratania.lsps.model;

import java.util.Collection;

public interface ElementWithIdContainer {
    Collection<? extends ElementWithId> getChildren();
}
