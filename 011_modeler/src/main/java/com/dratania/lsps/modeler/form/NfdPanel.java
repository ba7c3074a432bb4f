/*
 * A panel component with a title, one child component and a collapsed expression; the title and
 * collapsed expression are held as strings.
 */
package com.dratania.lsps.modeler.form;

public interface NfdPanel extends NfdUIComponent {

	public String getTitle();

	public void setTitle(String value);

	public NfdAbstractUIComponent getChild();

	public void setChild(NfdAbstractUIComponent child);

	public String getCollapsedExpression();

	public void setCollapsedExpression(String value);
}
