/*
 * Models one tab of a tabbed form: a title, a visibility expression text, status and disabled
 * flags, and the single form item it contains. Status and disabled are also features of the
 * StatusAware and DisablingAware interfaces, so the two feature-ID mapping methods translate
 * between this class's IDs and theirs. The item is a containment reference. setItem detaches the
 * old item and attaches the new one through EMF inverse calls, and eInverseRemove clears the field
 * when the item is taken away from its own side. For search, a tab reports its class name as its
 * kind and its title as its name, and it opts out of reference search.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.diagram.impl.NodeImpl;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Fd Tab Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdTabItemImpl#getStatus <em>Status</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdTabItemImpl#isDisabled <em>Disabled</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdTabItemImpl#getTitle <em>Title</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdTabItemImpl#getItem <em>Item</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdTabItemImpl#getVisibleExpression <em>Visible Expression</em>}</li>
 * </ul>
 */
public class FdTabItemImpl extends NodeImpl implements FdTabItem {

    /**
     * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
     * @see #getStatus()
     */
    protected static final String STATUS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
     * @see #getStatus()
     */
    protected String status = STATUS_EDEFAULT;

    /**
     * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * @see #isDisabled()
     */
    protected static final boolean DISABLED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * @see #isDisabled()
     */
    protected boolean disabled = DISABLED_EDEFAULT;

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
     * The cached value of the '{@link #getItem() <em>Item</em>}' containment reference.
     * @see #getItem()
     */
    protected FdAbstractFormItem item;

    /**
     * The default value of the '{@link #getVisibleExpression() <em>Visible Expression</em>}' attribute.
     * @see #getVisibleExpression()
     */
    protected static final String VISIBLE_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVisibleExpression() <em>Visible Expression</em>}' attribute.
     * @see #getVisibleExpression()
     */
    protected String visibleExpression = VISIBLE_EXPRESSION_EDEFAULT;

    protected FdTabItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_TAB_ITEM;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Override
    public void setStatus(String newStatus) {
        // The old value is captured first so the notification carries it; nothing compares old and
        // new, so setting the same status still notifies.
        String oldStatus = status;
        status = newStatus;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_TAB_ITEM__STATUS, oldStatus, status));
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    /**
     * A disabled tab is left out of the tab map that FdTabbedFormItemImpl builds during
     * compilation.
     */
    @Override
    public void setDisabled(boolean newDisabled) {
        boolean oldDisabled = disabled;
        disabled = newDisabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_TAB_ITEM__DISABLED, oldDisabled, disabled));
    }

    /**
     * The title doubles as the tab's name for getName and as the map key under which
     * FdTabbedFormItemImpl compiles this tab.
     */
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String newTitle) {
        String oldTitle = title;
        title = newTitle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_TAB_ITEM__TITLE, oldTitle, title));
    }

    @Override
    public FdAbstractFormItem getItem() {
        return item;
    }

    /**
     * This only swaps the field and queues a SET notification onto msgs, creating the chain when
     * msgs is null. It does no inverse bookkeeping, so a caller must either do that itself, as
     * setItem does, or be the inverse callback. The caller must also dispatch the returned chain.
     */
    public NotificationChain basicSetItem(FdAbstractFormItem newItem, NotificationChain msgs) {
        FdAbstractFormItem oldItem = item;
        item = newItem;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FormPackage.FD_TAB_ITEM__ITEM, oldItem, newItem);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setItem(FdAbstractFormItem newItem) {
        // This is an identity comparison. Setting the same object again skips the containment
        // steps and sends a SET notification whose old and new values are equal.
        if (newItem != item) {
            NotificationChain msgs = null;
            // The old item is told it is leaving this container. EOPPOSITE_FEATURE_BASE minus the
            // feature ID is how EMF identifies a container feature that has no declared opposite.
            if (item != null)
                msgs = ((InternalEObject)item).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FormPackage.FD_TAB_ITEM__ITEM, null, msgs);
            // Attaching the new item this way also removes it from any container that held it
            // before, so an item moved into this tab leaves its old place.
            if (newItem != null)
                msgs = ((InternalEObject)newItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FormPackage.FD_TAB_ITEM__ITEM, null, msgs);
            // Notifications from both inverse calls and from the field change collect in one
            // chain. They are dispatched together only after the field already holds the new item.
            msgs = basicSetItem(newItem, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_TAB_ITEM__ITEM, newItem, newItem));
    }

    @Override
    public String getVisibleExpression() {
        return visibleExpression;
    }

    @Override
    public void setVisibleExpression(String newVisibleExpression) {
        String oldVisibleExpression = visibleExpression;
        // The expression is kept as plain text; this setter neither parses nor checks it.
        visibleExpression = newVisibleExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_TAB_ITEM__VISIBLE_EXPRESSION, oldVisibleExpression, visibleExpression));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.FD_TAB_ITEM__ITEM:
                // The item's side has already started the removal, for example when it is moved
                // into another container, so only the field is cleared here and no inverse call is
                // made back.
                return basicSetItem(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.FD_TAB_ITEM__STATUS:
                return getStatus();
            case FormPackage.FD_TAB_ITEM__DISABLED:
                return isDisabled();
            case FormPackage.FD_TAB_ITEM__TITLE:
                return getTitle();
            case FormPackage.FD_TAB_ITEM__ITEM:
                return getItem();
            case FormPackage.FD_TAB_ITEM__VISIBLE_EXPRESSION:
                return getVisibleExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.FD_TAB_ITEM__STATUS:
                setStatus((String)newValue);
                return;
            case FormPackage.FD_TAB_ITEM__DISABLED:
                // newValue must be a non-null Boolean; a null would fail on unboxing before
                // setDisabled runs.
                setDisabled((Boolean)newValue);
                return;
            case FormPackage.FD_TAB_ITEM__TITLE:
                setTitle((String)newValue);
                return;
            case FormPackage.FD_TAB_ITEM__ITEM:
                setItem((FdAbstractFormItem)newValue);
                return;
            case FormPackage.FD_TAB_ITEM__VISIBLE_EXPRESSION:
                setVisibleExpression((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FD_TAB_ITEM__STATUS:
                setStatus(STATUS_EDEFAULT);
                return;
            case FormPackage.FD_TAB_ITEM__DISABLED:
                setDisabled(DISABLED_EDEFAULT);
                return;
            case FormPackage.FD_TAB_ITEM__TITLE:
                setTitle(TITLE_EDEFAULT);
                return;
            case FormPackage.FD_TAB_ITEM__ITEM:
                // Unsetting goes through setItem, so the removed item is detached with the usual
                // inverse call and notifications.
                setItem((FdAbstractFormItem)null);
                return;
            case FormPackage.FD_TAB_ITEM__VISIBLE_EXPRESSION:
                setVisibleExpression(VISIBLE_EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FD_TAB_ITEM__STATUS:
                return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
            case FormPackage.FD_TAB_ITEM__DISABLED:
                // With a false default, disabled counts as set only while it is true.
                return disabled != DISABLED_EDEFAULT;
            case FormPackage.FD_TAB_ITEM__TITLE:
                return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
            case FormPackage.FD_TAB_ITEM__ITEM:
                // The item has no default, so any non-null item counts as set.
                return item != null;
            case FormPackage.FD_TAB_ITEM__VISIBLE_EXPRESSION:
                return VISIBLE_EXPRESSION_EDEFAULT == null ? visibleExpression != null : !VISIBLE_EXPRESSION_EDEFAULT.equals(visibleExpression);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Maps this class's status ID to its ID in StatusAware; any other ID asked about for that
        // interface yields -1, meaning it is not one of that interface's features.
        if (baseClass == StatusAware.class) {
            switch (derivedFeatureID) {
                case FormPackage.FD_TAB_ITEM__STATUS: return CommonPackage.STATUS_AWARE__STATUS;
                default: return -1;
            }
        }
        // The same mapping applies to the disabled flag and DisablingAware.
        if (baseClass == DisablingAware.class) {
            switch (derivedFeatureID) {
                case FormPackage.FD_TAB_ITEM__DISABLED: return CommonPackage.DISABLING_AWARE__DISABLED;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // This is the reverse direction: an interface feature ID becomes this class's ID, again -1
        // for anything else. Both methods must change together whenever feature IDs change.
        if (baseClass == StatusAware.class) {
            switch (baseFeatureID) {
                case CommonPackage.STATUS_AWARE__STATUS: return FormPackage.FD_TAB_ITEM__STATUS;
                default: return -1;
            }
        }
        if (baseClass == DisablingAware.class) {
            switch (baseFeatureID) {
                case CommonPackage.DISABLING_AWARE__DISABLED: return FormPackage.FD_TAB_ITEM__DISABLED;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (status: ");
        result.append(status);
        result.append(", disabled: ");
        result.append(disabled);
        result.append(", title: ");
        result.append(title);
        result.append(", visibleExpression: ");
        result.append(visibleExpression);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getSearchFor() {
        // The runtime EClass name is used, so a subclass reports its own class name without
        // overriding this.
        return eClass().getName();
    }

    @Override
    public String getName() {
        // The name is whatever the title holds, so it is null until a title is set.
        return getTitle();
    }

    @Override
    public boolean isSearchForReferencesAllowed() {
        // Tabs are excluded from reference search whatever their title or content.
        return false;
    }

} //FdTabItemImpl
