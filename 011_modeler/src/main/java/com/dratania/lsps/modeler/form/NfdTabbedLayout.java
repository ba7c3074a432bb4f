package com.dratania.lsps.modeler.form;

/**
 * Tabbed operator.
 *
 */
public interface NfdTabbedLayout extends NfdUIComponent, TabbedModel {
}
