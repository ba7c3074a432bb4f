/*
 * Holds the features that form items share: refresh item names, presentation hints, a read-only
 * expression, a refresh-on-display flag, an extension type and extension fields, stored as feature
 * IDs 17 to 22. Its main job is to compile an item into a record expression. createExpressionNode
 * is the fixed entry point. It creates a RecordNode typed by the extension type or the subclass's
 * record type, lets addRecordFields fill it (subclasses extend this and call super first), then
 * adds matching extension fields when an extension type is set. An item counts as read-only when
 * the literal expression "true" is set on it or on any form item above it in the containment tree.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.MapNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdExtensionField;
import com.dratania.lsps.modeler.form.FdFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.PresentationHint;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Form Item</b></em>'.
 */
public abstract class FdFormItemImpl 
    extends FdAbstractFormItemImpl 
    implements FdFormItem {

  /**
   * The default value of the '{@link #getRefreshItems() <em>Refresh Items</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRefreshItems()
   */
  protected static final String REFRESH_ITEMS_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getRefreshItems() <em>Refresh Items</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getRefreshItems()
   */
  protected String refreshItems = REFRESH_ITEMS_EDEFAULT;

  /**
   * The cached value of the '{@link #getHints() <em>Hints</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getHints()
   */
  protected EList<PresentationHint> hints;

  /**
   * The default value of the '{@link #getReadonlyExpression() <em>Readonly Expression</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getReadonlyExpression()
   */
  protected static final String READONLY_EXPRESSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getReadonlyExpression() <em>Readonly Expression</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getReadonlyExpression()
   */
  protected String readonlyExpression = READONLY_EXPRESSION_EDEFAULT;

  /**
   * The default value of the '{@link #isRefreshOnDisplay() <em>Refresh On Display</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isRefreshOnDisplay()
   */
  protected static final boolean REFRESH_ON_DISPLAY_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isRefreshOnDisplay() <em>Refresh On Display</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isRefreshOnDisplay()
   */
  protected boolean refreshOnDisplay = REFRESH_ON_DISPLAY_EDEFAULT;

  /**
   * The default value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getExtensionType()
   */
  protected static final String EXTENSION_TYPE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getExtensionType() <em>Extension Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getExtensionType()
   */
  protected String extensionType = EXTENSION_TYPE_EDEFAULT;

  /**
   * The cached value of the '{@link #getExtensionFields() <em>Extension Fields</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getExtensionFields()
   */
  protected EList<FdExtensionField> extensionFields;

  protected FdFormItemImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return FormPackage.Literals.FD_FORM_ITEM;
  }

  @Override
  public String getRefreshItems() {
    return refreshItems;
  }

  @Override
  public void setRefreshItems(final String newRefreshItems) {
    final String oldRefreshItems = refreshItems;
    refreshItems = newRefreshItems;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 17, oldRefreshItems, refreshItems));
    }
  }

  @Override
  public EList<PresentationHint> getHints() {
    // The hints list is created lazily, so the field stays null until first access. eIsSet and
    // addPresentationHintsField read the field directly and therefore check for null.
    if (hints == null) {
      // A containment list with feature ID 18: an added hint gets this item as its container, and
      // removal from the child's side comes back through eInverseRemove.
      hints = new EObjectContainmentEList<PresentationHint>(PresentationHint.class, this, 18);
    }
    return hints;
  }

  @Override
  public String getReadonlyExpression() {
    return readonlyExpression;
  }

  @Override
  public void setReadonlyExpression(final String newReadonlyExpression) {
    final String oldReadonlyExpression = readonlyExpression;
    readonlyExpression = newReadonlyExpression;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 19, oldReadonlyExpression, readonlyExpression));
    }
  }

  @Override
  public boolean isRefreshOnDisplay() {
    return refreshOnDisplay;
  }

  @Override
  public void setRefreshOnDisplay(final boolean newRefreshOnDisplay) {
    final boolean oldRefreshOnDisplay = refreshOnDisplay;
    refreshOnDisplay = newRefreshOnDisplay;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 20, oldRefreshOnDisplay, refreshOnDisplay));
    }
  }

  @Override
  public String getExtensionType() {
    return extensionType;
  }

  @Override
  public void setExtensionType(final String newExtensionType) {
    final String oldExtensionType = extensionType;
    extensionType = newExtensionType;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 21, oldExtensionType, extensionType));
    }
  }

  @Override
  public EList<FdExtensionField> getExtensionFields() {
    if (extensionFields == null) {
      // Extension fields are created lazily in the same way, with feature ID 22.
      extensionFields = new EObjectContainmentEList<FdExtensionField>(FdExtensionField.class, this, 22);
    }
    return extensionFields;
  }

  /**
   * Removes a contained hint or extension field that is being detached from the child's side,
   * without sending an inverse call back to it.
   */
  @Override
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 18:
        return ((InternalEList<?>)getHints()).basicRemove(otherEnd, msgs);
      case 22:
        return ((InternalEList<?>)getExtensionFields()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
      case 17:
        return getRefreshItems();
      case 18:
        return getHints();
      case 19:
        return getReadonlyExpression();
      case 20:
        return isRefreshOnDisplay();
      case 21:
        return getExtensionType();
      case 22:
        return getExtensionFields();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case 17:
        setRefreshItems((String)newValue);
        return;
      case 18:
        // eSet on a list feature replaces the whole contents, clearing the list and then adding
        // every element of the given collection.
        getHints().clear();
        getHints().addAll((Collection<? extends PresentationHint>)newValue);
        return;
      case 19:
        setReadonlyExpression((String)newValue);
        return;
      case 20:
        // The Boolean is auto-unboxed, so passing null throws a NullPointerException.
        setRefreshOnDisplay((Boolean)newValue);
        return;
      case 21:
        setExtensionType((String)newValue);
        return;
      case 22:
        getExtensionFields().clear();
        getExtensionFields().addAll((Collection<? extends FdExtensionField>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
      case 17:
        setRefreshItems(REFRESH_ITEMS_EDEFAULT);
        return;
      case 18:
        getHints().clear();
        return;
      case 19:
        setReadonlyExpression(READONLY_EXPRESSION_EDEFAULT);
        return;
      case 20:
        setRefreshOnDisplay(REFRESH_ON_DISPLAY_EDEFAULT);
        return;
      case 21:
        setExtensionType(EXTENSION_TYPE_EDEFAULT);
        return;
      case 22:
        getExtensionFields().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case 17:
        // Because the string defaults are null, an empty string counts as set.
        return REFRESH_ITEMS_EDEFAULT == null ? refreshItems != null : !REFRESH_ITEMS_EDEFAULT.equals(refreshItems);
      case 18:
        // A list that was never created and an empty list both count as unset.
        return hints != null && !hints.isEmpty();
      case 19:
        return READONLY_EXPRESSION_EDEFAULT == null ? readonlyExpression != null : !READONLY_EXPRESSION_EDEFAULT.equals(readonlyExpression);
      case 20:
        return refreshOnDisplay != REFRESH_ON_DISPLAY_EDEFAULT;
      case 21:
        return EXTENSION_TYPE_EDEFAULT == null ? extensionType != null : !EXTENSION_TYPE_EDEFAULT.equals(extensionType);
      case 22:
        return extensionFields != null && !extensionFields.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (refreshItems: ");
    result.append(refreshItems);
    result.append(", readonlyExpression: ");
    result.append(readonlyExpression);
    result.append(", refreshOnDisplay: ");
    result.append(refreshOnDisplay);
    result.append(", extensionType: ");
    result.append(extensionType);
    result.append(')');
    return result.toString();
  }

  /**
   * Declared final so every form item compiles through the same three steps in this order. The
   * record's type name must be fixed by createRecordNode before addExtensionFields can look that
   * type up.
   */
  @Override
  public final AbstractNode createExpressionNode(final FormCompilationContext compilationContext) throws ValidationException {

    final RecordNode record = createRecordNode();
    addRecordFields(record, compilationContext);
    if (isExtensionType()) {
      addExtensionFields(record, compilationContext);
    }

    return record;
  }

  /**
   * Adds only fields whose names are declared on the extension type or on its supertypes below the
   * base form item type; any other extension field is silently dropped. Each value is inserted as
   * its raw string.
   */
  private void addExtensionFields(final RecordNode record, final FormCompilationContext compilationContext) throws ValidationException {
    if (getExtensionFields().isEmpty()) {
      return;
    }

    // The namespace context is requested without an owning object or feature. The casts require
    // both type names to resolve to record types.
    final NamespaceContext context = compilationContext.getContextCreator().getNamespaceContext(null, null);
    final RecordType type = (RecordType)context.getType(record.getTypeName());
    final RecordType baseType = (RecordType)context.getType(getFormItemRecordType());

    for (final FdExtensionField field : getExtensionFields()) {
      if (isExtensionField(field.getName(), type, baseType)) {
        record.addField(field.getName(), field.getValue());
      }
    }
  }

  /**
   * Checks if a field is an extension field.
   * 
   * @param name The name of the field.
   * @param type The extension type of the form item.
   * @param baseType The base type of the form item.
   * @return True if the field is an extension field and false otherwise.
   */
  private boolean isExtensionField(final String name, final RecordType type, final RecordType baseType) {
    // Walks up the supertype chain from the extension type and stops once it reaches the base
    // type, so base-type fields never count as extension fields. Example: if C extends B, B
    // extends the base type, and B declares "color", then "color" misses on C, is found on B, and
    // the result is true. A chain that ends without reaching the base type gives false.
    if (type.equals(baseType)) {
      return false;
    } else if (type.getLocalFields().containsKey(name)) {
      return true;
    } else if (type.getRecordSupertype() == null) {
      return false;
    }
    return isExtensionField(name, type.getRecordSupertype(), baseType);
  }

  /**
   * A non-empty extension type takes precedence over the subclass's getFormItemRecordType as the
   * record's type name.
   */
  protected final RecordNode createRecordNode() {
    final String recordType;
    if (isExtensionType()) {
      recordType = getExtensionType();
    } else {
      recordType = getFormItemRecordType();
    }
    return new RecordNode(recordType);
  }

  /**
   * Checks if the type of the form item is an extension type.
   * 
   * @return true if the form item has a non-empty extension type
   */
  private boolean isExtensionType() {
    // Only null and the empty string mean no extension type; a whitespace-only value counts as
    // set.
    return getExtensionType() != null && getExtensionType().length() > 0;
  }

  /**
   * Subclasses override this, call super first and then append their own fields.
   */
  protected void addRecordFields(final RecordNode record, final FormCompilationContext compilationContext) throws ValidationException {
    addReadonlyField(record);
    addRefreshItemsField(record);
    addPresentationHintsField(record, compilationContext);
  }

  protected void addReadonlyField(final RecordNode record) {
    // readOnly is always added, even when the expression is null.
    record.addField("readOnly", readonlyExpression);
  }

  /**
   * Builds a literal of the form {…} as text. Example: with refreshOnDisplay on and refreshItems
   * "a, b", the result is "{null,A,B}", where A and B are the symbol literals for a and b. With
   * the flag off and no identifiers the result is "{}", and with only the flag it is "{null}".
   */
  protected void addRefreshItemsField(final RecordNode record) {
    final List<String> idList = getRefreshIdentifiers();
    final StringBuilder builder = new StringBuilder();
    builder.append('{');
    if (isRefreshOnDisplay()) {
      builder.append("null");
      // The comma after null is written only when identifiers follow, so "{null}" never ends with
      // a trailing comma.
      if (!idList.isEmpty()) {
        builder.append(',');
      }
    }

    final Iterator<String> it = idList.iterator();
    while (it.hasNext()) {
      final String id = it.next();
      builder.append(Parser.createSymbolLiteral(id));
      if (it.hasNext()) {
        builder.append(',');
      }
    }
    builder.append('}');
    record.addField("refreshItems", builder.toString());
  }

  /**
   * A null or blank refreshItems, or one that fails to parse, yields the immutable empty list. A
   * malformed value therefore produces no refresh symbols instead of failing the compilation.
   */
  private List<String> getRefreshIdentifiers() {
    List<String> idList = Collections.emptyList();
    if (refreshItems != null && refreshItems.trim().length() > 0) {
      try {
        idList = new Parser().parseIdentifierList(refreshItems);
      } catch (final ValidationException e) {
        // ignored
      }
    }
    return idList;
  }

  private void addPresentationHintsField(final RecordNode record, final FormCompilationContext compilationContext) throws ValidationException {
    // When there are no hints, no presentationHints field is added at all.
    if (hints != null && hints.size() > 0) {
      final MapNode map = new MapNode();

      for (final PresentationHint hint : hints) {
        // Each key becomes a symbol literal, while each value is inserted as raw expression text.
        final TextNode keyNode = new TextNode(Parser.createSymbolLiteral(hint.getKey()));
        final TextNode valueNode = new TextNode(hint.getValue());
        map.put(keyNode, valueNode);
      }

      // The map is not stored directly; it is wrapped in a closure built by the superclass helper
      // under the name presentationHints with type Map<String,String>.
      final ClosureNode closure = createDynamicFormClosureAsSyntheticFunctionCall(compilationContext, map, "presentationHints", "Map<String,String>");
      record.addField("presentationHints", closure);
    }
  }

  @Override
  public boolean isReadonlyInherited() {
    // Starts at the direct container, not this item. Containers that are not form items are passed
    // through, and the walk continues up to the root.
    EObject container = eContainer();
    while (container != null) {
      if (container instanceof FdFormItem) {
        final FdFormItem item = (FdFormItem)container;
        if (isReadonly(item)) {
          return true;
        }
      }
      container = container.eContainer();
    }
    return false;
  }

  @Override
  public boolean isReadonlyApplied() {
    boolean readonly = false;
    readonly = isReadonly(this);
    // True when this item has the literal "true" itself or any form item ancestor has it.
    return readonly || isReadonlyInherited();
  }

  private boolean isReadonly(final FdFormItem item) {
    final String expr = item.getReadonlyExpression();
    // Only trimmed text exactly equal to "true" counts. "TRUE" or any other expression that might
    // evaluate to true at runtime does not.
    return expr != null && expr.trim().equals("true");
  }

  @Override
  public FdExtensionField getExtensionField(final String field) {
    for (final FdExtensionField f : getExtensionFields()) {
      if (field.equals(f.getName())) {
        return f;
      }
    }
    return null;
  }

} // FdFormItemImpl
