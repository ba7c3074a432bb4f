/*
 * An action component whose download content and style are both held as strings.
 */
package com.dratania.lsps.modeler.form;

public interface NfdFileDownload extends NfdAbstractAction {

	public String getContent();

	public void setContent(String value);

	public String getStyle();

	public void setStyle(String style);
}
