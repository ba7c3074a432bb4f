/*
 * A reference to a listener by its component ID and listener name, with a name of its own; it
 * extends DisablingAware.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.common.DisablingAware;

public interface NfdListenerRef extends DisablingAware {

	public String getName();

	public void setName(String value);

	public String getComponentID();

	public void setComponentID(String value);

	public String getListenerName();

	public void setListenerName(String value);
}
