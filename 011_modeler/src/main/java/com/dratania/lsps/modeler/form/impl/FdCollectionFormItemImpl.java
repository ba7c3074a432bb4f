/*
 * Models a collection form item that, besides the inherited edit-item features, owns two child
 * form items (item and edit), two flags (allowAdd and allowRemove) and an iterator name. The
 * children are EMF containment references. setItem and setEdit detach the old child and attach the
 * new one through inverse calls, then let basicSetItem or basicSetEdit store the field and add its
 * notification to one chain that is dispatched at the end. The reflective methods map feature IDs
 * 29 to 33 onto these five features and pass every other ID to the superclass. During compilation,
 * addRecordFields adds the flags and, when an iterator name is present, wraps each enabled child
 * in a closure that takes the iterator variable.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdCollectionFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Collection Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link FdCollectionFormItemImpl#getItem <em>Item</em>}</li>
 *   <li>{@link FdCollectionFormItemImpl#getEdit <em>Edit</em>}</li>
 *   <li>{@link FdCollectionFormItemImpl#isAllowRemove <em>Allow Remove</em>}</li>
 *   <li>{@link FdCollectionFormItemImpl#isAllowAdd <em>Allow Add</em>}</li>
 *   <li>{@link FdCollectionFormItemImpl#getIterator <em>Iterator</em>}</li>
 * </ul>
 * </p>
 */
public class FdCollectionFormItemImpl extends FdEditFormItemImpl implements FdCollectionFormItem {
    /**
     * The cached value of the '{@link #getItem() <em>Item</em>}' containment reference.
     * @see #getItem()
     */
    protected FdAbstractFormItem item;

    /**
     * The cached value of the '{@link #getEdit() <em>Edit</em>}' containment reference.
     * @see #getEdit()
     */
    protected FdAbstractFormItem edit;

    /**
     * The default value of the '{@link #isAllowRemove() <em>Allow Remove</em>}' attribute.
     * @see #isAllowRemove()
     */
    protected static final boolean ALLOW_REMOVE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isAllowRemove() <em>Allow Remove</em>}' attribute.
     * @see #isAllowRemove()
     */
    protected boolean allowRemove = ALLOW_REMOVE_EDEFAULT;

    /**
     * The default value of the '{@link #isAllowAdd() <em>Allow Add</em>}' attribute.
     * @see #isAllowAdd()
     */
    protected static final boolean ALLOW_ADD_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isAllowAdd() <em>Allow Add</em>}' attribute.
     * @see #isAllowAdd()
     */
    protected boolean allowAdd = ALLOW_ADD_EDEFAULT;

    /**
     * The default value of the '{@link #getIterator() <em>Iterator</em>}' attribute.
     * @see #getIterator()
     */
    protected static final String ITERATOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIterator() <em>Iterator</em>}' attribute.
     * @see #getIterator()
     */
    protected String iterator = ITERATOR_EDEFAULT;

    protected FdCollectionFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Feature IDs 29 to 33 used below index features of this EClass and must match it.
        return FormPackage.Literals.FD_COLLECTION_FORM_ITEM;
    }

    @Override
    public FdAbstractFormItem getItem() {
        return item;
    }

    /**
     * Stores the new child without touching its container. It returns the chain with a SET notice
     * appended, or the notice itself when msgs is null, and callers must dispatch what it returns.
     * This is the low-level half used both by setItem and by eInverseRemove.
     */
    public NotificationChain basicSetItem(FdAbstractFormItem newItem, NotificationChain msgs) {
        FdAbstractFormItem oldItem = item;
        item = newItem;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 29, oldItem, newItem);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setItem(FdAbstractFormItem newItem) {
        // Identity comparison: only a different object triggers the container moves. Passing the
        // current child again just sends a SET notice whose old and new values are the same
        // object.
        if (newItem != item) {
            NotificationChain msgs = null;
            // The old child is told it no longer sits in this container; EOPPOSITE_FEATURE_BASE
            // minus the feature ID is EMF's way to name a containment that has no explicit
            // opposite.
            if (item != null)
                msgs = ((InternalEObject)item).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
            // Attaching the new child also removes it from any previous container, which can add
            // that container's notices to the same chain.
            if (newItem != null)
                msgs = ((InternalEObject)newItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 29, null, msgs);
            msgs = basicSetItem(newItem, msgs);
            // All notices collected from both inverse calls and from the field change go out
            // together here, once the state is consistent.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 29, newItem, newItem));
    }

    @Override
    public FdAbstractFormItem getEdit() {
        return edit;
    }

    public NotificationChain basicSetEdit(FdAbstractFormItem newEdit, NotificationChain msgs) {
        FdAbstractFormItem oldEdit = edit;
        edit = newEdit;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 30, oldEdit, newEdit);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setEdit(FdAbstractFormItem newEdit) {
        // Same detach, attach and dispatch sequence as setItem, for feature ID 30.
        if (newEdit != edit) {
            NotificationChain msgs = null;
            if (edit != null)
                msgs = ((InternalEObject)edit).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 30, null, msgs);
            if (newEdit != null)
                msgs = ((InternalEObject)newEdit).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 30, null, msgs);
            msgs = basicSetEdit(newEdit, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 30, newEdit, newEdit));
    }

    @Override
    public boolean isAllowRemove() {
        return allowRemove;
    }

    @Override
    public void setAllowRemove(boolean newAllowRemove) {
        boolean oldAllowRemove = allowRemove;
        allowRemove = newAllowRemove;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 31, oldAllowRemove, allowRemove));
    }

    @Override
    public boolean isAllowAdd() {
        return allowAdd;
    }

    @Override
    public void setAllowAdd(boolean newAllowAdd) {
        boolean oldAllowAdd = allowAdd;
        allowAdd = newAllowAdd;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 32, oldAllowAdd, allowAdd));
    }

    @Override
    public String getIterator() {
        return iterator;
    }

    @Override
    public void setIterator(String newIterator) {
        String oldIterator = iterator;
        iterator = newIterator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 33, oldIterator, iterator));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 29:
                return basicSetItem(null, msgs);
            case 30:
                return basicSetEdit(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getItem();
            case 30:
                return getEdit();
            case 31:
                return isAllowRemove();
            case 32:
                return isAllowAdd();
            case 33:
                return getIterator();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID,Object newValue) {
        switch (featureID) {
            case 29:
                setItem((FdAbstractFormItem)newValue);
                return;
            case 30:
                setEdit((FdAbstractFormItem)newValue);
                return;
            case 31:
                // The flags expect a non-null Boolean here, since the value is unboxed to boolean.
                setAllowRemove((Boolean)newValue);
                return;
            case 32:
                setAllowAdd((Boolean)newValue);
                return;
            case 33:
                setIterator((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                // Unsetting a child goes through the setter, so the child is also detached from
                // this container and adapters get a SET notice.
                setItem((FdAbstractFormItem)null);
                return;
            case 30:
                setEdit((FdAbstractFormItem)null);
                return;
            case 31:
                setAllowRemove(ALLOW_REMOVE_EDEFAULT);
                return;
            case 32:
                setAllowAdd(ALLOW_ADD_EDEFAULT);
                return;
            case 33:
                setIterator(ITERATOR_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return item != null;
            case 30:
                return edit != null;
            case 31:
                // Booleans count as set only when true, since both defaults are false.
                return allowRemove != ALLOW_REMOVE_EDEFAULT;
            case 32:
                return allowAdd != ALLOW_ADD_EDEFAULT;
            case 33:
                // Any non-null iterator counts as set, including an empty or blank one, although
                // addRecordFields ignores blank names.
                return ITERATOR_EDEFAULT == null ? iterator != null : !ITERATOR_EDEFAULT.equals(iterator);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // The children are not printed; e.g. a non-proxy with only allowAdd true ends in "
        // (allowRemove: false, allowAdd: true, iterator: null)".
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (allowRemove: ");
        result.append(allowRemove);
        result.append(", allowAdd: ");
        result.append(allowAdd);
        result.append(", iterator: ");
        result.append(iterator);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getFormItemRecordType() {
        return "human::CollectionFormItem";
    }

    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // Inherited fields are added first, so this record carries them plus the fields below.
        super.addRecordFields(record, compilationContext);

        // Both flags are always written, even when false.
        record.addField("allowAdd", isAllowAdd());
        record.addField("allowRemove", isAllowRemove());
        // A null or whitespace-only iterator, e.g. "  " whose trim has length 0, leaves out both
        // edit and item even when those children are set, since each closure's argument is named
        // by the iterator.
        if (getIterator() != null && getIterator().trim().length() > 0) {
            // The iterator type is resolved once and reused for both closures; it is resolved even
            // if neither child ends up being added.
            Type type = compilationContext.getContextCreator().resolveCollectionIteratorType(this);
            // A missing child, or one that ModelUtil reports as disabled, is left out of the
            // record.
            if (getEdit() != null && !ModelUtil.isDisabledObject(getEdit())) {
                AbstractNode editNode = getEdit().createExpressionNode(compilationContext);
                // The child's expression node becomes the body of a closure with result type
                // human::FormItem, under the name edit.
                ClosureNode closureNode = createClosureAsSyntheticFunctionCall(compilationContext, editNode, "edit", "human::FormItem", true);
                // The closure receives one argument named by the iterator text, with the resolved
                // type's string form as its type, so the body can refer to that name.
                closureNode.addArg(getIterator(), type.toString());
                record.addField("edit", closureNode);
            }
            if (getItem() != null && !ModelUtil.isDisabledObject(getItem())) {
                AbstractNode itemNode = getItem().createExpressionNode(compilationContext);
                // Built the same way as edit but under the name item, with its own closure and the
                // same argument.
                ClosureNode closureNode = createClosureAsSyntheticFunctionCall(compilationContext, itemNode, "item", "human::FormItem", true);
                closureNode.addArg(getIterator(), type.toString());
                record.addField("item", closureNode);
            }
        }
    }
} //FdCollectionFormItemImpl
