package com.dratania.lsps.vaadin.ui;

import com.vaadin.data.Property;

/**
 * Extended vaadin-property interface, which might have updated values stored locally instead of a place where it reads
 * the values (e.g. a {@link ReferenceHolder}).
 */
public interface PushableProperty<T> extends Property<T> {
    /**
     * Stores local value to the place from which it reads values (e.g. {@link ReferenceHolder}).
     */
    void pushChangesToContext();
}
