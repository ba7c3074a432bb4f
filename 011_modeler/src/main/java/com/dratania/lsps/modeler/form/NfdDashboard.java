/*
 * A dashboard component holding one toolbar component and an EMF list of dashboard widgets.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;

public interface NfdDashboard extends NfdUIComponent {

	public NfdAbstractUIComponent getToolbar();

	public void setToolbar(NfdAbstractUIComponent value);

	public EList<NfdDashboardWidget> getWidgets();
}
