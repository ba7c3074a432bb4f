package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

/**
 * Collection of the primitive tools for control form processing.
 *
 */
public interface NfdSubmitAction extends EObject {
}
