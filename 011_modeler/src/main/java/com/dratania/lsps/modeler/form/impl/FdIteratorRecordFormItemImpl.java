/*
 * Form item that repeats its child items for each value of an iterator. It stores the iterator
 * text as feature 29 and owns the children through a containment list under feature 30, and the
 * reflective accessors handle those IDs before deferring to FdEditFormItemImpl. When compiled with
 * a non-blank iterator, addRecordFields compiles the enabled children into a list. It wraps that
 * list in a closure built as a synthetic function call whose single argument takes the iterator's
 * name and the record iterator type resolved by the context creator. The closure becomes the
 * "items" field. With a blank iterator, the record gets no "items" field at all.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdIteratorRecordFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>FD Iterator Record Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdIteratorRecordFormItemImpl#getIterator <em>Iterator</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdIteratorRecordFormItemImpl#getItems <em>Items</em>}</li>
 * </ul>
 */
public class FdIteratorRecordFormItemImpl extends FdEditFormItemImpl implements FdIteratorRecordFormItem {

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

    /**
     * The cached value of the '{@link #getItems() <em>Items</em>}' containment reference list.
     * @see #getItems()
     */
    protected EList<FdAbstractFormItem> items;

    protected FdIteratorRecordFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_ITERATOR_RECORD_FORM_ITEM;
    }

    @Override
    public String getIterator() {
        return this.iterator;
    }

    /**
     * ID 29 must agree with the iterator cases in the reflective methods below.
     */
    @Override
    public void setIterator(String newIterator) {
        String oldIterator = this.iterator;
        this.iterator = newIterator;
        if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET, 29, oldIterator, this.iterator));
    }

    /**
     * Created on first use; 30 is the ID the list reports, and it must match the case in
     * eInverseRemove. Adding an item makes this form item its container.
     */
    @Override
    public EList<FdAbstractFormItem> getItems() {
        if (this.items == null) {
            this.items = new EObjectContainmentEList<FdAbstractFormItem>(FdAbstractFormItem.class, this, 30);
        }
        return this.items;
    }

    /**
     * Removes a child that has moved to another owner from the list, with no inverse call back
     * into that child.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 30:
                return ((InternalEList<?>)this.getItems()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return this.getIterator();
            case 30:
                return this.getItems();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The items case clears and refills the list, so children taken from another container move
     * here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                this.setIterator((String)newValue);
                return;
            case 30:
                this.getItems().clear();
                this.getItems().addAll((Collection<? extends FdAbstractFormItem>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                this.setIterator(ITERATOR_EDEFAULT);
                return;
            case 30:
                this.getItems().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * ITERATOR_EDEFAULT is null, so the iterator counts as set whenever it is non-null, even when
     * it is blank.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return ITERATOR_EDEFAULT == null ? this.iterator != null : !ITERATOR_EDEFAULT.equals(this.iterator);
            case 30:
                return this.items != null && !this.items.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Shows the iterator text only; children are left out.
     */
    @Override
    public String toString() {
        if (this.eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (iterator: ");
        result.append(this.iterator);
        result.append(')');
        return result.toString();
    }

    // BEGIN GENERATED-MODIFIABLE

    /*
     * (non-Javadoc)
     * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#getFormItemRecordType()
     */
    @Override
    public String getFormItemRecordType() {
      return "human::IteratorRecordFormItem";
    }

    /*
     * (non-Javadoc)
     * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#addRecordFields(com.dratania.lsps.modeler.expr.RecordNode, com.dratania.lsps.modeler.form.impl.FormCompilationContext)
     */
    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // Inherited fields go in first, whether or not an iterator is set.
        super.addRecordFields(record, compilationContext);
        // A null, empty or whitespace-only iterator skips the whole block. A value such as " row "
        // passes, but it is passed untrimmed as the closure argument name below.
        if (this.getIterator() != null && this.getIterator().trim().length() > 0) {
            List<AbstractNode> nodeItems = new ArrayList<AbstractNode>();
            // Children are compiled before the type lookup, so a ValidationException from a child
            // ends the method before the type is resolved.
            for (FdAbstractFormItem item : this.getItems()) {
                if (!ModelUtil.isDisabledObject(item)) {
                    nodeItems.add(item.createExpressionNode(compilationContext));
                }
            }
            // The context creator resolves the argument type from this form item.
            Type type = compilationContext.getContextCreator().resolveRecordIteratorType(this);
            ListNode listNode = new ListNode(nodeItems);
            // The child list is the closure body, named "items" and typed as
            // List<human::FormItem>.
            ClosureNode closureNode = this.createClosureAsSyntheticFunctionCall(
                compilationContext, listNode, "items", "List<human::FormItem>", true);
            // The closure's one parameter is named by the iterator text, with the resolved type's
            // string form as its type.
            closureNode.addArg(this.getIterator(), type.toString());
            // Here "items" holds the closure rather than a plain list, unlike the group and grid
            // items.
            record.addField("items", closureNode);
        }
    }

    // END GENERATED-MODIFIABLE

} //FdIteratorRecordFormItemImpl
