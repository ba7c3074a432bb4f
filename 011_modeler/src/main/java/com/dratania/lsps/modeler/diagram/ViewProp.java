/*
 * One string key and string value pair attached to a view.
 */
package com.dratania.lsps.modeler.diagram;

import org.eclipse.emf.ecore.EObject;

public interface ViewProp extends EObject {
    String getKey();

    void setKey(String key);

    String getValue();

    void setValue(String value);
}
