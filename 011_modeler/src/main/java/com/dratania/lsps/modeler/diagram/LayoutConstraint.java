package com.dratania.lsps.modeler.diagram;

import org.eclipse.emf.ecore.EObject;

/**
 * Base EMF type for node layout data, exposing only a read-only auto-resize flag.
 */
public interface LayoutConstraint extends EObject {
    boolean isAutoResize();
}
