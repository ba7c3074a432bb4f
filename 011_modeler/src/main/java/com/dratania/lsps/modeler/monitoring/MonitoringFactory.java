package com.dratania.lsps.modeler.monitoring;

import com.dratania.lsps.modeler.monitoring.impl.MonitoringFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.monitoring.MonitoringPackage
 * @generated
 */
public interface MonitoringFactory extends EFactory {
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  MonitoringFactory eINSTANCE = MonitoringFactoryImpl.init();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  MonitoringPackage getMonitoringPackage();

} //MonitoringFactory
