/*
 * Abstract layer over IntermediateEventImpl that only reports the signal intermediate event EClass
 * and adds no fields or reflective cases.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.SignalIntermediateEvent;

import org.eclipse.emf.ecore.EClass;

/**
 * <p>Implementation of {@link SignalIntermediateEvent}.</p>
 */
public abstract class SignalIntermediateEventImpl extends IntermediateEventImpl implements SignalIntermediateEvent {
  /**
   * <p>Default constructor of {@link SignalIntermediateEventImpl}.</p>
   */
  protected SignalIntermediateEventImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Subclasses that do not override eStaticClass inherit this EClass.
    return GbpmnPackage.Literals.SIGNAL_INTERMEDIATE_EVENT;
  }

} // SignalIntermediateEventImpl
