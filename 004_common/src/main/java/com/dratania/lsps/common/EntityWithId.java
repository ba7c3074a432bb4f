/*
 * Lets code read any entity's identifier, typed by its key class.
 */
package com.dratania.lsps.common;

public interface EntityWithId<K> {

    K getId();

}
