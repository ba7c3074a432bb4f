/*
 * Represents one assignment expression together with an AssignmentQualifier that labels it, as a
 * small EMF object that contains nothing itself. The setters notify listeners under feature IDs 0
 * and 1, which the reflective eGet, eSet, eUnset and eIsSet also use. isSpecified decides whether
 * the expression has any real content.
 */
package com.dratania.lsps.modeler.gbpmn.impl;

import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <p>Implementation of assignments qualified by an {@link AssignmentQualifier}.</p>
 */
public class QualifiedAssignmentsImpl extends EObjectImpl implements QualifiedAssignments {
  /**
   * NONE is both the initial qualifier and the value setQualifier stores for null, so eIsSet
   * treats NONE as unset.
   */
  protected static final AssignmentQualifier QUALIFIER_EDEFAULT = AssignmentQualifier.NONE;

  /**
   * A qualifier of assignments.
   */
  protected AssignmentQualifier qualifier = QUALIFIER_EDEFAULT;

  protected static final String EXPRESSION_EDEFAULT = null;

  /**
   * The assignment expression.
   */
  protected String expression = EXPRESSION_EDEFAULT;

  /**
   * <p>Default constructor of {@link QualifiedAssignmentsImpl}.</p>
   */
  protected QualifiedAssignmentsImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return GbpmnPackage.Literals.QUALIFIED_ASSIGNMENTS;
  }

  @Override
  public AssignmentQualifier getQualifier() {
    return qualifier;
  }

  @Override
  public void setQualifier(AssignmentQualifier newQualifier) {
    AssignmentQualifier oldQualifier = qualifier;
    // Null is mapped to NONE, so a value written through this method is non-null and toString
    // prints NONE rather than null.
    qualifier = newQualifier == null ? QUALIFIER_EDEFAULT : newQualifier;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldQualifier, qualifier));
    }
  }

  @Override
  public String getExpression() {
    return expression;
  }

  @Override
  public void setExpression(String newExpression) {
    String oldExpression = expression;
    expression = newExpression;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldExpression, expression));
    }
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 0 :
        return getQualifier();
      case 1 :
        return getExpression();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 0 :
        // Passing null here also ends up as NONE through setQualifier.
        setQualifier((AssignmentQualifier) newValue);
        return;
      case 1 :
        setExpression((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 0 :
        setQualifier(QUALIFIER_EDEFAULT);
        return;
      case 1 :
        setExpression(EXPRESSION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 0 :
        return qualifier != QUALIFIER_EDEFAULT;
      case 1 :
        // With a null default this is just expression != null, so an empty string counts as set
        // even though isSpecified returns false for it.
        return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    // Builds on EObjectImpl's text and appends both field values; proxies return earlier with only
    // the superclass text.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (qualifier: ");
    result.append(qualifier);
    result.append(", expression: ");
    result.append(expression);
    result.append(')');
    return result.toString();
  }

  @Override
  public boolean isSpecified() {
    // Whitespace-only text counts as unspecified: for "  " trim gives an empty string and the
    // result is false, while " a " trims to "a" of length 1 and gives true; null gives false.
    return expression != null && expression.trim().length() > 0;
  }

} // QualifiedAssignmentsImpl
