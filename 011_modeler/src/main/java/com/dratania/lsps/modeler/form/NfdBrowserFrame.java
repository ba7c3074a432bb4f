/*
 * Component whose only own property is a URL held as text.
 */
package com.dratania.lsps.modeler.form;

public interface NfdBrowserFrame extends NfdUIComponent {

    String getUrl();
    void setUrl(String url);
}
