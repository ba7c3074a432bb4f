package com.dratania.lsps.modeler.monitoring;

import com.dratania.lsps.modeler.monitoring.impl.MonitoringPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.monitoring.MonitoringFactory
 * @model kind="package"
 * @generated
 */
public interface MonitoringPackage extends EPackage {
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "monitoring";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http:///com/dratania/lsps/modeler/monitoring.ecore";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "com.dratania.lsps.modeler.monitoring";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  MonitoringPackage eINSTANCE = MonitoringPackageImpl.init();

  /**
   * The meta object id for the '{@link com.dratania.lsps.modeler.monitoring.MonitoringAware <em>Monitoring Aware</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dratania.lsps.modeler.monitoring.MonitoringAware
   * @see com.dratania.lsps.modeler.monitoring.impl.MonitoringPackageImpl#getMonitoringAware()
   * @generated
   */
  int MONITORING_AWARE = 0;

  /**
   * The feature id for the '<em><b>Assignments</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int MONITORING_AWARE__ASSIGNMENTS = 0;

  /**
   * The feature id for the '<em><b>Measurements</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int MONITORING_AWARE__MEASUREMENTS = 1;

  /**
   * The number of structural features of the '<em>Monitoring Aware</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int MONITORING_AWARE_FEATURE_COUNT = 2;


  /**
   * Returns the meta object for class '{@link com.dratania.lsps.modeler.monitoring.MonitoringAware <em>Monitoring Aware</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Monitoring Aware</em>'.
   * @see com.dratania.lsps.modeler.monitoring.MonitoringAware
   * @generated
   */
  EClass getMonitoringAware();

  /**
   * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.monitoring.MonitoringAware#getMeasurements <em>Measurements</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Measurements</em>'.
   * @see com.dratania.lsps.modeler.monitoring.MonitoringAware#getMeasurements()
   * @see #getMonitoringAware()
   * @generated
   */
  EReference getMonitoringAware_Measurements();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  MonitoringFactory getMonitoringFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each operation of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals {
    /**
     * The meta object literal for the '{@link com.dratania.lsps.modeler.monitoring.MonitoringAware <em>Monitoring Aware</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dratania.lsps.modeler.monitoring.MonitoringAware
     * @see com.dratania.lsps.modeler.monitoring.impl.MonitoringPackageImpl#getMonitoringAware()
     * @generated
     */
    EClass MONITORING_AWARE = eINSTANCE.getMonitoringAware();

    /**
     * The meta object literal for the '<em><b>Measurements</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference MONITORING_AWARE__MEASUREMENTS = eINSTANCE.getMonitoringAware_Measurements();

  }

} //MonitoringPackage
