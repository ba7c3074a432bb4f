package com.dratania.lsps.modeler.monitoring;

import com.dratania.lsps.modeler.gbpmn.AssignmentAware;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Monitoring Aware</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.monitoring.MonitoringAware#getMeasurements <em>Measurements</em>}</li>
 * </ul>
 *
 * @see MonitoringPackage#getMonitoringAware()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface MonitoringAware extends AssignmentAware {
  /**
   * Returns the value of the '<em><b>Measurements</b></em>' containment reference list.
   * The list contents are of type {@link com.dratania.lsps.modeler.gbpmn.QualifiedAssignments}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Measurements</em>' containment reference list.
   * @see com.dratania.lsps.modeler.monitoring.MonitoringPackage#getMonitoringAware_Measurements()
   * @model containment="true"
   * @generated
   */
  EList<QualifiedAssignments> getMeasurements();

} // MonitoringAware
