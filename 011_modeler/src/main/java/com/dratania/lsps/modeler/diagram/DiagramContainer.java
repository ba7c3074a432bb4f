/*
 * EMF object owning a list of diagrams, with lookup of one by name.
 */
package com.dratania.lsps.modeler.diagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DiagramContainer extends EObject {
    EList<Diagram> getDiagrams();

    Diagram getDiagram(String name);
}
