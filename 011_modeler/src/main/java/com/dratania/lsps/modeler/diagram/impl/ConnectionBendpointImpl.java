package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.ConnectionBendpoint;
import com.dratania.lsps.modeler.diagram.DiagramPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connection Bendpoint</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionBendpointImpl#getSourceDimX <em>Source Dim X</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionBendpointImpl#getSourceDimY <em>Source Dim Y</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionBendpointImpl#getTargetDimX <em>Target Dim X</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionBendpointImpl#getTargetDimY <em>Target Dim Y</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConnectionBendpointImpl extends EObjectImpl implements ConnectionBendpoint
{
  /**
   * The default value of the '{@link #getSourceDimX() <em>Source Dim X</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceDimX()
   *
   * @generated
   * @ordered
   */
  protected static final int SOURCE_DIM_X_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSourceDimX() <em>Source Dim X</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceDimX()
   *
   * @generated
   * @ordered
   */
  protected int sourceDimX = SOURCE_DIM_X_EDEFAULT;

  /**
   * The default value of the '{@link #getSourceDimY() <em>Source Dim Y</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceDimY()
   *
   * @generated
   * @ordered
   */
  protected static final int SOURCE_DIM_Y_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSourceDimY() <em>Source Dim Y</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceDimY()
   *
   * @generated
   * @ordered
   */
  protected int sourceDimY = SOURCE_DIM_Y_EDEFAULT;

  /**
   * The default value of the '{@link #getTargetDimX() <em>Target Dim X</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetDimX()
   *
   * @generated
   * @ordered
   */
  protected static final int TARGET_DIM_X_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getTargetDimX() <em>Target Dim X</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetDimX()
   *
   * @generated
   * @ordered
   */
  protected int targetDimX = TARGET_DIM_X_EDEFAULT;

  /**
   * The default value of the '{@link #getTargetDimY() <em>Target Dim Y</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetDimY()
   *
   * @generated
   * @ordered
   */
  protected static final int TARGET_DIM_Y_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getTargetDimY() <em>Target Dim Y</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetDimY()
   *
   * @generated
   * @ordered
   */
  protected int targetDimY = TARGET_DIM_Y_EDEFAULT;

  protected ConnectionBendpointImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return DiagramPackage.Literals.CONNECTION_BENDPOINT;
  }

  @Override
  public int getSourceDimX()
  {
    return sourceDimX;
  }

  @Override
  public void setSourceDimX(int newSourceDimX)
  {
    int oldSourceDimX = sourceDimX;
    sourceDimX = newSourceDimX;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSourceDimX, sourceDimX));
  }

  @Override
  public int getSourceDimY()
  {
    return sourceDimY;
  }

  @Override
  public void setSourceDimY(int newSourceDimY)
  {
    int oldSourceDimY = sourceDimY;
    sourceDimY = newSourceDimY;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSourceDimY, sourceDimY));
  }

  @Override
  public int getTargetDimX()
  {
    return targetDimX;
  }

  @Override
  public void setTargetDimX(int newTargetDimX)
  {
    int oldTargetDimX = targetDimX;
    targetDimX = newTargetDimX;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldTargetDimX, targetDimX));
  }

  @Override
  public int getTargetDimY()
  {
    return targetDimY;
  }

  @Override
  public void setTargetDimY(int newTargetDimY)
  {
    int oldTargetDimY = targetDimY;
    targetDimY = newTargetDimY;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTargetDimY, targetDimY));
  }

  // feature IDs: 0 sourceDimX, 1 sourceDimY, 2 targetDimX, 3 targetDimY
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        return getSourceDimX();
      case 1:
        return getSourceDimY();
      case 2:
        return getTargetDimX();
      case 3:
        return getTargetDimY();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 0:
        setSourceDimX((Integer)newValue);
        return;
      case 1:
        setSourceDimY((Integer)newValue);
        return;
      case 2:
        setTargetDimX((Integer)newValue);
        return;
      case 3:
        setTargetDimY((Integer)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        setSourceDimX(SOURCE_DIM_X_EDEFAULT);
        return;
      case 1:
        setSourceDimY(SOURCE_DIM_Y_EDEFAULT);
        return;
      case 2:
        setTargetDimX(TARGET_DIM_X_EDEFAULT);
        return;
      case 3:
        setTargetDimY(TARGET_DIM_Y_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        return sourceDimX != SOURCE_DIM_X_EDEFAULT;
      case 1:
        return sourceDimY != SOURCE_DIM_Y_EDEFAULT;
      case 2:
        return targetDimX != TARGET_DIM_X_EDEFAULT;
      case 3:
        return targetDimY != TARGET_DIM_Y_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (sourceDimX: ");
    result.append(sourceDimX);
    result.append(", sourceDimY: ");
    result.append(sourceDimY);
    result.append(", targetDimX: ");
    result.append(targetDimX);
    result.append(", targetDimY: ");
    result.append(targetDimY);
    result.append(')');
    return result.toString();
  }

} // ConnectionBendpointImpl
