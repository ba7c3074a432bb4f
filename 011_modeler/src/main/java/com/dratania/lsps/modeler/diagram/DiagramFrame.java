/*
 * Annotation node that can also hold view proxies, and that records a module, a path and a URI
 * fragment as strings.
 */
package com.dratania.lsps.modeler.diagram;

public interface DiagramFrame extends DiagramAnnotation, ViewProxyContainer {

    String getModule();

    void setModule(String value);

    String getPath();

    void setPath(String value);

    String getUriFragment();

    void setUriFragment(String value);
}
