/*
 * Base EMF type for diagram elements. Each view links a model object, owns child nodes, and lists
 * its outgoing and incoming edges, hidden compartment names and key-value properties.
 */
package com.dratania.lsps.modeler.diagram;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface View extends EObject {
    EObject getElement();

    void setElement(EObject value);

    EList<Node> getChildren();

    EList<Edge> getSourceEdges();

    EList<Edge> getTargetEdges();

    EList<String> getHiddenCompartments();

    EList<ViewProp> getViewProps();

    ViewProp getViewProp(String key);

    Diagram getDiagram();
}
