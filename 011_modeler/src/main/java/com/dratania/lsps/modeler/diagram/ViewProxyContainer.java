/*
 * EMF object holding view proxies, with a get-or-create lookup keyed by URI fragment.
 */
package com.dratania.lsps.modeler.diagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ViewProxyContainer extends EObject {

    EList<ViewProxy> getViewProxies();

    ViewProxy getOrCreateViewProxy(String uriFragment);
}
