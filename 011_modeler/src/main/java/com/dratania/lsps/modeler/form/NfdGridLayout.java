/*
 * A grid layout component; its body is empty, so all its members come from NfdUIComponent and
 * GridModel.
 */
package com.dratania.lsps.modeler.form;

public interface NfdGridLayout extends NfdUIComponent, GridModel {

}
