/*
 * A layout component with a boolean horizontal flag and an EMF list of child components.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

public interface NfdLayout extends NfdUIComponent {

	public boolean isHorizontal();

	public void setHorizontal(boolean value);

	public EList<NfdAbstractUIComponent> getComponents();
}
