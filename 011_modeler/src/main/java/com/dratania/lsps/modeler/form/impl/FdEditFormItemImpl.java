/*
 * Extends the superclass's form item with four features (a result string, a contained validator,
 * help text and an id), stored as feature IDs 25 to 28. They can be reached through the typed
 * accessors and through the reflective eGet/eSet/eUnset/eIsSet switches, which pass any other
 * feature ID up to the superclass. Setters send a SET notification only when eNotificationRequired
 * reports a listener. Because the validator is a containment reference, setValidator detaches the
 * old validator and attaches the new one before storing it, then dispatches all collected
 * notifications at once. During form compilation, addRecordFields adds these values to the record
 * built by the superclass and skips any that are unset, blank or disabled.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdEditFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.Validator;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ModelUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Edit Form Item</b></em>'.
 */
public abstract class FdEditFormItemImpl 
    extends FdShowFormItemImpl 
    implements FdEditFormItem {

  /**
   * The default value of the '{@link #getResult() <em>Result</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getResult()
   */
  protected static final String RESULT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getResult() <em>Result</em>}' attribute. <!--begin-user-doc --> <!--end-user-doc -->
   * 
   * @see #getResult()
   */
  protected String result = RESULT_EDEFAULT;

  /**
   * The cached value of the '{@link #getValidator() <em>Validator</em>}' containment reference. <!--begin-user-doc -->
   * <!--end-user-doc -->
   * 
   * @see #getValidator()
   */
  protected Validator validator;

  /**
   * The default value of the '{@link #getHelpText() <em>Help Text</em>}' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * 
   * @see #getHelpText()
   */
  protected static final String HELP_TEXT_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getHelpText() <em>Help Text</em>}' attribute. <!--begin-user-doc --> <!--end-user-doc -->
   * 
   * @see #getHelpText()
   */
  protected String helpText = HELP_TEXT_EDEFAULT;

  /**
   * The default value of the '{@link #getId() <em>Id</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getId()
   */
  protected static final String ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * 
   * @see #getId()
   */
  protected String id = ID_EDEFAULT;

  protected FdEditFormItemImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return FormPackage.Literals.FD_EDIT_FORM_ITEM;
  }

  @Override
  public String getResult() {
    return result;
  }

  @Override
  public void setResult(final String newResult) {
    final String oldResult = result;
    result = newResult;
    if (eNotificationRequired()) {
      // The feature ID 25 here must stay equal to the case labels in the reflective switches,
      // because listeners and eGet/eSet identify the feature by this number.
      eNotify(new ENotificationImpl(this, Notification.SET, 25, oldResult, result));
    }
  }

  @Override
  public Validator getValidator() {
    return validator;
  }

  /**
   * Stores the validator without calling its inverse side and queues a SET notification instead of
   * sending it. If msgs is null, the notification becomes the chain; otherwise it is appended. The
   * callers, setValidator and eInverseRemove, decide when the chain is dispatched.
   */
  public NotificationChain basicSetValidator(final Validator newValidator, NotificationChain msgs) {
    final Validator oldValidator = validator;
    validator = newValidator;
    if (eNotificationRequired()) {
      final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 26, oldValidator, newValidator);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    // Returns null when no listener needed a notification and no chain was passed in, so callers
    // must null-check before dispatching.
    return msgs;
  }

  @Override
  public void setValidator(final Validator newValidator) {
    // Reassigning the same validator skips the detach and attach steps and, if anyone listens,
    // only sends a SET with equal old and new values.
    if (newValidator != validator) {
      NotificationChain msgs = null;
      if (validator != null) {
        // The old validator is released from this container first. EOPPOSITE_FEATURE_BASE - 26 is
        // the standard EMF encoding of a containment reference that has no explicit opposite
        // feature.
        msgs = ((InternalEObject)validator).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
          - 26, null, msgs);
      }
      if (newValidator != null) {
        // Attaching makes this item the new validator's container, which in standard EMF also
        // removes it from any container it previously had.
        msgs = ((InternalEObject)newValidator).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
          - 26, null, msgs);
      }
      // Notifications from detach, attach and the field update are collected in one chain and
      // dispatched together, after the field already holds the new validator.
      msgs = basicSetValidator(newValidator, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 26, newValidator, newValidator));
    }
  }

  @Override
  public String getHelpText() {
    return helpText;
  }

  @Override
  public void setHelpText(final String newHelpText) {
    final String oldHelpText = helpText;
    helpText = newHelpText;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 27, oldHelpText, helpText));
    }
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public void setId(final String newId) {
    final String oldId = id;
    id = newId;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 28, oldId, id));
    }
  }

  /**
   * Runs when the validator leaves this item from the child's side, for example when it moves to
   * another container. It clears the field through basicSetValidator so no inverse call goes back
   * to the validator.
   */
  @Override
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
    switch (featureID) {
    case 26:
      return basicSetValidator(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
    case 25:
      return getResult();
    case 26:
      return getValidator();
    case 27:
      return getHelpText();
    case 28:
      return getId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
    case 25:
      setResult((String)newValue);
      return;
    case 26:
      setValidator((Validator)newValue);
      return;
    case 27:
      setHelpText((String)newValue);
      return;
    case 28:
      setId((String)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
    case 25:
      setResult(RESULT_EDEFAULT);
      return;
    case 26:
      setValidator((Validator)null);
      return;
    case 27:
      setHelpText(HELP_TEXT_EDEFAULT);
      return;
    case 28:
      setId(ID_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  /**
   * The string defaults are null, so an empty string still counts as set. The validator counts as
   * set whenever it is non-null.
   */
  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
    case 25:
      return RESULT_EDEFAULT == null
        ? result != null
        : !RESULT_EDEFAULT.equals(result);
    case 26:
      return validator != null;
    case 27:
      return HELP_TEXT_EDEFAULT == null
        ? helpText != null
        : !HELP_TEXT_EDEFAULT.equals(helpText);
    case 28:
      return ID_EDEFAULT == null
        ? id != null
        : !ID_EDEFAULT.equals(id);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    // This local named result shadows the field, which is why the field is read as this.result
    // just below.
    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (result: ");
    result.append(this.result);
    result.append(", helpText: ");
    result.append(helpText);
    result.append(", id: ");
    result.append(id);
    result.append(')');
    return result.toString();
  }

  @Override
  protected void addRecordFields(final RecordNode record, final FormCompilationContext compilationContext)
      throws ValidationException {
    // Fields from the superclass chain are added first; this class appends its own after them.
    super.addRecordFields(record, compilationContext);

    // A null or whitespace-only id is left out. A non-blank id is emitted as a symbol literal
    // rather than as raw text.
    if (id != null && id.trim().length() > 0) {
      record.addField("id", Parser.createSymbolLiteral(id));
    }

    // Help text and result go into the record as their raw strings.
    if (getHelpText() != null) {
      record.addField("helpText", getHelpText());
    }

    if (getResult() != null) {
      record.addField("result", getResult());
    }

    // A validator flagged as disabled by ModelUtil is left out. The validator's expression is
    // built in the namespace context of this item's validator feature, so names inside it resolve
    // in that scope.
    if (getValidator() != null && !ModelUtil.isDisabledObject(getValidator())) {
      final NamespaceContext context = compilationContext.getContextCreator()
          .getNamespaceContext(this, FormPackage.Literals.FD_EDIT_FORM_ITEM__VALIDATOR);
      record.addField("validator", getValidator().createExpressionNode(context.getLanguageModule()));
    }

  }
  
} // FdEditFormItemImpl
