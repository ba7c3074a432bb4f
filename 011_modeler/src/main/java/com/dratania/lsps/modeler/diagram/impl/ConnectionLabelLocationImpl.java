package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.ConnectionLabelLocation;
import com.dratania.lsps.modeler.diagram.DiagramPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connection Label Location</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionLabelLocationImpl#getWidth <em>Width</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionLabelLocationImpl#getHeight <em>Height</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionLabelLocationImpl#getSourceDimX <em>Source Dim X</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionLabelLocationImpl#getSourceDimY <em>Source Dim Y</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionLabelLocationImpl#getTargetDimX <em>Target Dim X</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.diagram.impl.ConnectionLabelLocationImpl#getTargetDimY <em>Target Dim Y</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConnectionLabelLocationImpl extends EObjectImpl implements ConnectionLabelLocation
{
  /**
   * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWidth()
   * @generated
   * @ordered
   */
  protected static final int WIDTH_EDEFAULT = -1;

  /**
   * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWidth()
   * @generated
   * @ordered
   */
  protected int width = WIDTH_EDEFAULT;

  /**
   * The default value of the '{@link #getHeight() <em>Height</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getHeight()
   * @generated
   * @ordered
   */
  protected static final int HEIGHT_EDEFAULT = -1;

  /**
   * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getHeight()
   * @generated
   * @ordered
   */
  protected int height = HEIGHT_EDEFAULT;

  /**
   * The default value of the '{@link #getSourceDimX() <em>Source Dim X</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceDimX()
   * @generated
   * @ordered
   */
  protected static final int SOURCE_DIM_X_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSourceDimX() <em>Source Dim X</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceDimX()
   * @generated
   * @ordered
   */
  protected int sourceDimX = SOURCE_DIM_X_EDEFAULT;

  /**
   * The default value of the '{@link #getSourceDimY() <em>Source Dim Y</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceDimY()
   * @generated
   * @ordered
   */
  protected static final int SOURCE_DIM_Y_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getSourceDimY() <em>Source Dim Y</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSourceDimY()
   * @generated
   * @ordered
   */
  protected int sourceDimY = SOURCE_DIM_Y_EDEFAULT;

  /**
   * The default value of the '{@link #getTargetDimX() <em>Target Dim X</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetDimX()
   * @generated
   * @ordered
   */
  protected static final int TARGET_DIM_X_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getTargetDimX() <em>Target Dim X</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetDimX()
   * @generated
   * @ordered
   */
  protected int targetDimX = TARGET_DIM_X_EDEFAULT;

  /**
   * The default value of the '{@link #getTargetDimY() <em>Target Dim Y</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetDimY()
   * @generated
   * @ordered
   */
  protected static final int TARGET_DIM_Y_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getTargetDimY() <em>Target Dim Y</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTargetDimY()
   * @generated
   * @ordered
   */
  protected int targetDimY = TARGET_DIM_Y_EDEFAULT;

  protected ConnectionLabelLocationImpl()
  {
    super();
  }

  public ConnectionLabelLocationImpl(int width, int height, int sourceDimX, int sourceDimY, int targetDimX, int targetDimY)
  {
    this.width = width;
    this.height = height;
    this.sourceDimX = sourceDimX;
    this.sourceDimY = sourceDimY;
    this.targetDimX = targetDimX;
    this.targetDimY = targetDimY;
  }

  @Override
  protected EClass eStaticClass()
  {
    return DiagramPackage.Literals.CONNECTION_LABEL_LOCATION;
  }

  @Override
  public int getWidth()
  {
    return this.width;
  }

  @Override
  public void setWidth(int newWidth)
  {
    int oldWidth = this.width;
    this.width = newWidth;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldWidth, this.width));
  }

  @Override
  public int getHeight()
  {
    return this.height;
  }

  @Override
  public void setHeight(int newHeight)
  {
    int oldHeight = this.height;
    this.height = newHeight;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHeight, this.height));
  }

  @Override
  public int getSourceDimX()
  {
    return this.sourceDimX;
  }

  @Override
  public void setSourceDimX(int newSourceDimX)
  {
    int oldSourceDimX = this.sourceDimX;
    this.sourceDimX = newSourceDimX;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSourceDimX,
          this.sourceDimX));
  }

  @Override
  public int getSourceDimY()
  {
    return this.sourceDimY;
  }

  @Override
  public void setSourceDimY(int newSourceDimY)
  {
    int oldSourceDimY = this.sourceDimY;
    this.sourceDimY = newSourceDimY;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSourceDimY,
          this.sourceDimY));
  }

  @Override
  public int getTargetDimX()
  {
    return this.targetDimX;
  }

  @Override
  public void setTargetDimX(int newTargetDimX)
  {
    int oldTargetDimX = this.targetDimX;
    this.targetDimX = newTargetDimX;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTargetDimX,
          this.targetDimX));
  }

  @Override
  public int getTargetDimY()
  {
    return this.targetDimY;
  }

  @Override
  public void setTargetDimY(int newTargetDimY)
  {
    int oldTargetDimY = this.targetDimY;
    this.targetDimY = newTargetDimY;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTargetDimY,
          this.targetDimY));
  }

  // feature IDs: 0 width, 1 height, 2 sourceDimX, 3 sourceDimY, 4 targetDimX, 5 targetDimY
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        return getWidth();
      case 1:
        return getHeight();
      case 2:
        return getSourceDimX();
      case 3:
        return getSourceDimY();
      case 4:
        return getTargetDimX();
      case 5:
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
        setWidth((Integer)newValue);
        return;
      case 1:
        setHeight((Integer)newValue);
        return;
      case 2:
        setSourceDimX((Integer)newValue);
        return;
      case 3:
        setSourceDimY((Integer)newValue);
        return;
      case 4:
        setTargetDimX((Integer)newValue);
        return;
      case 5:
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
        setWidth(WIDTH_EDEFAULT);
        return;
      case 1:
        setHeight(HEIGHT_EDEFAULT);
        return;
      case 2:
        setSourceDimX(SOURCE_DIM_X_EDEFAULT);
        return;
      case 3:
        setSourceDimY(SOURCE_DIM_Y_EDEFAULT);
        return;
      case 4:
        setTargetDimX(TARGET_DIM_X_EDEFAULT);
        return;
      case 5:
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
        return this.width != WIDTH_EDEFAULT;
      case 1:
        return this.height != HEIGHT_EDEFAULT;
      case 2:
        return this.sourceDimX != SOURCE_DIM_X_EDEFAULT;
      case 3:
        return this.sourceDimY != SOURCE_DIM_Y_EDEFAULT;
      case 4:
        return this.targetDimX != TARGET_DIM_X_EDEFAULT;
      case 5:
        return this.targetDimY != TARGET_DIM_Y_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (width: ");
    result.append(this.width);
    result.append(", height: ");
    result.append(this.height);
    result.append(", sourceDimX: ");
    result.append(this.sourceDimX);
    result.append(", sourceDimY: ");
    result.append(this.sourceDimY);
    result.append(", targetDimX: ");
    result.append(this.targetDimX);
    result.append(", targetDimY: ");
    result.append(this.targetDimY);
    result.append(')');
    return result.toString();
  }

  @Override
  public boolean isAutoResize()
  {
    // A negative width and height mark a label that is sized automatically.
    return this.width < 0 && this.height < 0;
  }

} // ConnectionLabelLocationImpl
