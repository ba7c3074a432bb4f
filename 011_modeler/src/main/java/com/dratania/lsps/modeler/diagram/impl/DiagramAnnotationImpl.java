package com.dratania.lsps.modeler.diagram.impl;

import com.dratania.lsps.modeler.diagram.DiagramAnnotation;
import com.dratania.lsps.modeler.diagram.DiagramPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the abstract model object '<em><b>Diagram Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class DiagramAnnotationImpl extends NodeImpl implements DiagramAnnotation
{
  protected DiagramAnnotationImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return DiagramPackage.Literals.DIAGRAM_ANNOTATION;
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(getClass().getName());
    result.append(" (layoutConstraint: ");
    result.append(layoutConstraint);
    result.append(')');
    return result.toString();
  }

} // DiagramAnnotationImpl
