/*
 * A form layout component whose content is an EMF list of child components.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

public interface NfdFormLayout extends NfdUIComponent {

	public EList<NfdAbstractUIComponent> getComponents();
}
