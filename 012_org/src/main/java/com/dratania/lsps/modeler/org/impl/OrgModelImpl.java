package com.dratania.lsps.modeler.org.impl;

import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.org.Decomposition;
import com.dratania.lsps.modeler.org.OrgModel;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.org.RoleUnit;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Model</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.org.impl.OrgModelImpl#getDiagrams <em>Diagrams</em>}
 * </li>
 * <li>{@link com.dratania.lsps.modeler.org.impl.OrgModelImpl#getRoleUnits <em>Role Units</em>}
 * </li>
 * <li>{@link com.dratania.lsps.modeler.org.impl.OrgModelImpl#getFormatVersion <em>Format
 * Version</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.org.impl.OrgModelImpl#getDecompositions <em>
 * Decompositions</em>}</li>
 * </ul>
 * </p>
 * @generated
 */
public class OrgModelImpl extends EObjectImpl implements OrgModel {

  /**
   * The cached value of the '{@link #getDiagrams() <em>Diagrams</em>}' containment reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getDiagrams()
   * @generated
   * @ordered
   */
  protected EList<Diagram> diagrams;

  /**
   * The cached value of the '{@link #getRoleUnits() <em>Role Units</em>}' containment reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getRoleUnits()
   * @generated
   * @ordered
   */
  protected EList<RoleUnit> roleUnits;

  /**
   * The default value of the '{@link #getFormatVersion() <em>Format Version</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getFormatVersion()
   * @generated
   * @ordered
   */
  protected static final int FORMAT_VERSION_EDEFAULT = 0;

  /**
  * The cached value of the '{@link #getFormatVersion() <em>Format Version</em>}' attribute.
  * <!-- begin-user-doc --> <!-- end-user-doc -->
  * @see #getFormatVersion()
  * @generated
  * @ordered
  */
  protected int formatVersion = FORMAT_VERSION_EDEFAULT;

  /**
   * The cached value of the '{@link #getDecompositions() <em>Decompositions</em>}'
   * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getDecompositions()
   * @generated
   * @ordered
   */
  protected EList<Decomposition> decompositions;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  protected OrgModelImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return OrgPackage.Literals.ORG_MODEL;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EList<Diagram> getDiagrams() {
    if (diagrams == null) {
      diagrams = new EObjectContainmentEList<Diagram>(Diagram.class, this,
          OrgPackage.ORG_MODEL__DIAGRAMS);
    }
    return diagrams;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EList<RoleUnit> getRoleUnits() {
    if (roleUnits == null) {
      roleUnits = new EObjectContainmentEList<RoleUnit>(RoleUnit.class, this,
          OrgPackage.ORG_MODEL__ROLE_UNITS);
    }
    return roleUnits;
  }

  /**
   * @see com.dratania.lsps.modeler.org.OrgModel#getEnabledRoleUnits()
   */
  public Collection<RoleUnit> getEnabledRoleUnits() {
    return ModelUtil.filterDisabled(getRoleUnits());
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public int getFormatVersion() {
    return formatVersion;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setFormatVersion(int newFormatVersion) {
    int oldFormatVersion = formatVersion;
    formatVersion = newFormatVersion;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, OrgPackage.ORG_MODEL__FORMAT_VERSION,
          oldFormatVersion, formatVersion));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public EList<Decomposition> getDecompositions() {
    if (decompositions == null) {
      decompositions = new EObjectContainmentEList<Decomposition>(Decomposition.class,
          this, OrgPackage.ORG_MODEL__DECOMPOSITIONS);
    }
    return decompositions;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
      NotificationChain msgs) {
    switch (featureID) {
      case OrgPackage.ORG_MODEL__DIAGRAMS:
        return ((InternalEList<?>) getDiagrams()).basicRemove(otherEnd, msgs);
      case OrgPackage.ORG_MODEL__ROLE_UNITS:
        return ((InternalEList<?>) getRoleUnits()).basicRemove(otherEnd, msgs);
      case OrgPackage.ORG_MODEL__DECOMPOSITIONS:
        return ((InternalEList<?>) getDecompositions()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case OrgPackage.ORG_MODEL__DIAGRAMS:
        return getDiagrams();
      case OrgPackage.ORG_MODEL__ROLE_UNITS:
        return getRoleUnits();
      case OrgPackage.ORG_MODEL__FORMAT_VERSION:
        return getFormatVersion();
      case OrgPackage.ORG_MODEL__DECOMPOSITIONS:
        return getDecompositions();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case OrgPackage.ORG_MODEL__DIAGRAMS:
        getDiagrams().clear();
        getDiagrams().addAll((Collection<? extends Diagram>) newValue);
        return;
      case OrgPackage.ORG_MODEL__ROLE_UNITS:
        getRoleUnits().clear();
        getRoleUnits().addAll((Collection<? extends RoleUnit>) newValue);
        return;
      case OrgPackage.ORG_MODEL__FORMAT_VERSION:
        setFormatVersion((Integer) newValue);
        return;
      case OrgPackage.ORG_MODEL__DECOMPOSITIONS:
        getDecompositions().clear();
        getDecompositions().addAll((Collection<? extends Decomposition>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case OrgPackage.ORG_MODEL__DIAGRAMS:
        getDiagrams().clear();
        return;
      case OrgPackage.ORG_MODEL__ROLE_UNITS:
        getRoleUnits().clear();
        return;
      case OrgPackage.ORG_MODEL__FORMAT_VERSION:
        setFormatVersion(FORMAT_VERSION_EDEFAULT);
        return;
      case OrgPackage.ORG_MODEL__DECOMPOSITIONS:
        getDecompositions().clear();
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case OrgPackage.ORG_MODEL__DIAGRAMS:
        return diagrams != null && !diagrams.isEmpty();
      case OrgPackage.ORG_MODEL__ROLE_UNITS:
        return roleUnits != null && !roleUnits.isEmpty();
      case OrgPackage.ORG_MODEL__FORMAT_VERSION:
        return formatVersion != FORMAT_VERSION_EDEFAULT;
      case OrgPackage.ORG_MODEL__DECOMPOSITIONS:
        return decompositions != null && !decompositions.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * Changes default toString implementation to return the URI of the model resource.
   */
  @Override
  public String toString() {
    if (eResource() != null && eResource().getURI() != null) {
      return eResource().getURI().toString();
    }
    return super.toString();
  }

  /**
   * @see com.dratania.lsps.modeler.org.OrgModel#findRoleUnit(String)
   */
  public RoleUnit findRoleUnit(String name) {
    if (name != null) {
      Iterator<RoleUnit> it = getRoleUnits().iterator();
      while (it.hasNext()) {
        RoleUnit roleUnit = it.next();
        if (name.equals(roleUnit.getName()) && !ModelUtil.isDisabledObject(roleUnit)) {
          return roleUnit;
        }
      }
    }
    return null;
  }

  public Diagram getDiagram(String diagramName) {
    if (diagramName != null) {
      Iterator<Diagram> it = getDiagrams().iterator();
      while (it.hasNext()) {
        Diagram diagram = it.next();
        if (diagramName.equals(diagram.getName())) {
          return diagram;
        }
      }
    }
    return null;
  }
} //OrgModelImpl
