/*
 * EMF factory interface with one create method per concrete diagram type, plus access to the
 * package that describes them. Callers reach it through the static eINSTANCE field rather than
 * building an implementation themselves.
 */
package com.dratania.lsps.modeler.diagram;

import com.dratania.lsps.modeler.diagram.impl.DiagramFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DiagramFactory extends EFactory {
    /**
     * Set once, by the implementation class's init method, when this interface is first
     * initialised. Every read of eINSTANCE then sees that same reference.
     */
    DiagramFactory eINSTANCE = DiagramFactoryImpl.init();

    Bounds createBounds();

    Node createNode();

    ConnectionBendpoint createConnectionBendpoint();

    Diagram createDiagram();

    Edge createEdge();

    DiagramLink createDiagramLink();

    ConnectionLabelLocation createConnectionLabelLocation();

    RelativeLocation createRelativeLocation();

    TextAnnotation createTextAnnotation();

    DiagramHyperlink createDiagramHyperlink();

    ElementHyperlink createElementHyperlink();

    ResourceHyperlink createResourceHyperlink();

    UrlHyperlink createUrlHyperlink();

    DiagramFrame createDiagramFrame();

    ViewProxy createViewProxy();

    PrintingSettings createPrintingSettings();

    Size createSize();

    ViewProp createViewProp();

    DiagramPackage getDiagramPackage();
}
