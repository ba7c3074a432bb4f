/*
 * Form item that groups child form items under an optional title, holding the title as feature 23
 * and owning the children through a containment list under feature 24. The reflective accessors
 * dispatch on these two IDs and pass every other ID to FdFormItemImpl. At compile time
 * addRecordFields extends the inherited record with the title, when present, and an "items" list
 * compiled from the enabled children in their list order.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdGroupFormItem;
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
 * An implementation of the model object '<em><b>FD Group Form Item</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdGroupFormItemImpl#getTitle <em>Title</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdGroupFormItemImpl#getItems <em>Items</em>}</li>
 * </ul>
 */
public class FdGroupFormItemImpl extends FdFormItemImpl implements FdGroupFormItem {

    /**
     * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
     * @see #getTitle()
     */
    protected static final String TITLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
     * @see #getTitle()
     */
    protected String title = TITLE_EDEFAULT;

    /**
     * The cached value of the '{@link #getItems() <em>Items</em>}' containment reference list.
     * @see #getItems()
     */
    protected EList<FdAbstractFormItem> items;

    protected FdGroupFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_GROUP_FORM_ITEM;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * ID 23 must agree with the title cases in eGet, eSet, eUnset and eIsSet.
     */
    @Override
    public void setTitle(String newTitle) {
        String oldTitle = this.title;
        this.title = newTitle;
        if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET, 23, oldTitle, this.title));
    }

    /**
     * Created on first use; ID 24 is the value the list uses for notifications and eInverseRemove.
     * Adding an item makes this group its container.
     */
    @Override
    public EList<FdAbstractFormItem> getItems() {
        if (this.items == null) {
            this.items = new EObjectContainmentEList<FdAbstractFormItem>(FdAbstractFormItem.class, this, 24);
        }
        return this.items;
    }

    /**
     * Drops a child from the list when the child moves to another owner, without calling back into
     * the child.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 24:
                return ((InternalEList<?>)this.getItems()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 23:
                return this.getTitle();
            case 24:
                return this.getItems();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The items case clears and refills the list, so children taken from another container are
     * moved into this group.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 23:
                this.setTitle((String)newValue);
                return;
            case 24:
                this.getItems().clear();
                this.getItems().addAll((Collection<? extends FdAbstractFormItem>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 23:
                this.setTitle(TITLE_EDEFAULT);
                return;
            case 24:
                this.getItems().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * TITLE_EDEFAULT is null, so the title test reduces to title != null, and an empty title
     * counts as set.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 23:
                return TITLE_EDEFAULT == null ? this.title != null : !TITLE_EDEFAULT.equals(this.title);
            case 24:
                return this.items != null && !this.items.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Shows only the title; the children are left out.
     */
    @Override
    public String toString() {
        if (this.eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (title: ");
        result.append(this.title);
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
        return "human::GroupFormItem";
    }

    /*
     * (non-Javadoc)
     * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#addRecordFields(com.dratania.lsps.modeler.expr.RecordNode, com.dratania.lsps.modeler.form.impl.FormCompilationContext)
     */
    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // Inherited fields are added first. A title is written only when it is non-null, so an
        // empty string is still written.
        super.addRecordFields(record, compilationContext);
        if (this.getTitle() != null) {
            record.addField("title", this.getTitle());
        }
        List<AbstractNode> nodeItems = new ArrayList<AbstractNode>();
        for (FdAbstractFormItem item : this.getItems()) {
            // Disabled children are left out of the compiled list; each remaining child's
            // ValidationException propagates and stops the whole record.
            if (!ModelUtil.isDisabledObject(item)) {
                nodeItems.add(item.createExpressionNode(compilationContext));
            }
        }
        // The "items" field is always present, as an empty list if every child is disabled.
        record.addField("items", new ListNode(nodeItems));
    }

    // END GENERATED-MODIFIABLE

} //FdGroupFormItemImpl
