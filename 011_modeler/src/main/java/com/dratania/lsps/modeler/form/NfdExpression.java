/*
 * A component defined by an expression string. It carries its own registration points and public
 * listeners as EMF lists, with matching name lists, an expression type and the registration points
 * that can be chosen.
 */
package com.dratania.lsps.modeler.form;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface NfdExpression extends NfdAbstractUIComponent {

	public String getExpression();

	public void setExpression(String value);

	public EList<NfdExpressionRegPoint> getRegPoints();

	public EList<NfdExpressionPublicListener> getPublicListeners();

	public boolean isInterfaceDefined();

	public String getExpressionType();

	public List<String> getRegPointNames();

	public List<String> getPublicListenerNames();

	public String[] getAvailableRegistrationPoints();
}
