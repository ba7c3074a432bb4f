package com.dratania.lsps.modeler.form;

import org.eclipse.emf.ecore.EObject;

/**
 * Collection of the primitive tools for control document saving.
 *
 */
public interface NfdSaveAction extends EObject {
  static final String SAVE_ACTION_TYPE = "{human::Todo, human::SavedDocument : Object}";
  
  /**
   * Returns value of field {@code saveAction}.
   *
   */
  String getSaveAction();
  
  /**
   * Sets value of field {@code saveAction}.
   *
   */
  void setSaveAction(String value);
}
