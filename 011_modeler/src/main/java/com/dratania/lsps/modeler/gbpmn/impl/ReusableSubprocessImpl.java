/*
 * Adds to AbstractTaskImpl only its EClass, a rule that a reusable subprocess must have a name, a
 * search key and a text form.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.ReusableSubprocess;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>Implementation of {@link ReusableSubprocess}.</p>
 */
public class ReusableSubprocessImpl extends AbstractTaskImpl implements ReusableSubprocess {
  /**
   * <p>Default constructor of {@link ReusableSubprocessImpl}.</p>
   */
  protected ReusableSubprocessImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return GbpmnPackage.Literals.REUSABLE_SUBPROCESS;
  }

  @Override
  public boolean isNameRequired() {
    return true;
  }

  @Override
  public String getSearchFor() {
    return "reusableSubprocess";
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    // Shows the type from the inherited getType next to the name.
    return "Reusable Subprocess"
      + " (name: " + getName()
      + ", type: " + this.getType() + ')';
  }

} // ReusableSubprocessImpl
