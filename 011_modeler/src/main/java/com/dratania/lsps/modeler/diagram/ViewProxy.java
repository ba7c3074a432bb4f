/*
 * View that also records a URI fragment string.
 */
package com.dratania.lsps.modeler.diagram;

public interface ViewProxy extends View {
    String getUriFragment();

    void setUriFragment(String uriFragment);
}
