/*
 * Declares the model object that holds the list of custom component definitions.
 */
package com.dratania.lsps.modeler.form;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CustomComponents extends EObject
{
    EList<CustomComponentDef> getComponents();
}
