package com.dratania.lsps.vaadin.ui.components;

import com.dratania.lsps.lang.exec.RecordHolder;

import java.util.Set;

/**
 * Interface for components that are able to report which records
 * are currently displayed in them.
 */
public interface UIComponentShowingRecords extends UIComponent {

    /**
     * Returns a set of records that are currently displayed in this component.
     */
    Set<RecordHolder> getShownRecords();

}
