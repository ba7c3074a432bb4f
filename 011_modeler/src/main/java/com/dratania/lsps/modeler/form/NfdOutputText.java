/*
 * An output text component with content and format strings and a boolean binding flag, unlike the
 * string-valued binding of input components.
 */
package com.dratania.lsps.modeler.form;

public interface NfdOutputText extends NfdUIComponent {

	public boolean isBinding();

	public void setBinding(boolean value);

	public String getContent();

	public void setContent(String value);

	public String getFormat();

	public void setFormat(String value);
}
