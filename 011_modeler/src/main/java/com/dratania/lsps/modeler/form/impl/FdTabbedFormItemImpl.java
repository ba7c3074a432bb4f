/*
 * Models a tabbed container form item that owns an ordered list of FdTabItem children and an
 * active-tab value, and compiles them into a record. Both features also belong to the TabbedModel
 * interface, so the two ID mapping methods translate between this class's feature IDs and
 * TabbedModel's. During compilation each usable tab contributes one entry, keyed by its title and
 * valued by the expression node of its item. The resulting map is added as the tabs field after
 * the inherited fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.MapNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FdTabbedFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.TabbedModel;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Fd Tabbed Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdTabbedFormItemImpl#getTabItems <em>Tab Items</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.FdTabbedFormItemImpl#getActiveTab <em>Active Tab</em>}</li>
 * </ul>
 */
public class FdTabbedFormItemImpl extends FdFormItemImpl implements FdTabbedFormItem {

    /**
     * The cached value of the '{@link #getTabItems() <em>Tab Items</em>}' containment reference list.
     * @see #getTabItems()
     */
    protected EList<FdTabItem> tabItems;

    /**
     * The default value of the '{@link #getActiveTab() <em>Active Tab</em>}' attribute.
     * @see #getActiveTab()
     */
    protected static final int ACTIVE_TAB_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getActiveTab() <em>Active Tab</em>}' attribute.
     * @see #getActiveTab()
     */
    protected int activeTab = ACTIVE_TAB_EDEFAULT;

    protected FdTabbedFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_TABBED_FORM_ITEM;
    }

    @Override
    public EList<FdTabItem> getTabItems() {
        // The containment list is created on first access, so getTabItems never returns null;
        // adding a tab to it makes this object that tab's container.
        if (tabItems == null) {
            tabItems = new EObjectContainmentEList<FdTabItem>(FdTabItem.class, this, FormPackage.FD_TABBED_FORM_ITEM__TAB_ITEMS);
        }
        return tabItems;
    }

    @Override
    public int getActiveTab() {
        return activeTab;
    }

    @Override
    public void setActiveTab(int newActiveTab) {
        int oldActiveTab = activeTab;
        // The old and new values go into the notification; setting the same value still notifies.
        activeTab = newActiveTab;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.FD_TABBED_FORM_ITEM__ACTIVE_TAB, oldActiveTab, activeTab));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.FD_TABBED_FORM_ITEM__TAB_ITEMS:
                // basicRemove drops the tab from the list without calling back into the tab,
                // because the tab's side started the removal.
                return ((InternalEList<?>)getTabItems()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.FD_TABBED_FORM_ITEM__TAB_ITEMS:
                return getTabItems();
            case FormPackage.FD_TABBED_FORM_ITEM__ACTIVE_TAB:
                return getActiveTab();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.FD_TABBED_FORM_ITEM__TAB_ITEMS:
                // A reflective set replaces the whole list by clearing it and then adding from the
                // collection. The unchecked cast expects a collection of FdTabItem, and each added
                // tab becomes contained by this object.
                getTabItems().clear();
                getTabItems().addAll((Collection<? extends FdTabItem>)newValue);
                return;
            case FormPackage.FD_TABBED_FORM_ITEM__ACTIVE_TAB:
                // newValue must be a non-null Integer, since it is unboxed for setActiveTab.
                setActiveTab((Integer)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.FD_TABBED_FORM_ITEM__TAB_ITEMS:
                // Unsetting empties the list, and eIsSet then reports false.
                getTabItems().clear();
                return;
            case FormPackage.FD_TABBED_FORM_ITEM__ACTIVE_TAB:
                setActiveTab(ACTIVE_TAB_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.FD_TABBED_FORM_ITEM__TAB_ITEMS:
                // This reads the field rather than calling getTabItems, so no list is created just
                // to answer. Both a never-created list and an empty one count as unset.
                return tabItems != null && !tabItems.isEmpty();
            case FormPackage.FD_TABBED_FORM_ITEM__ACTIVE_TAB:
                // The default is 0, so an active tab of 0 counts as unset.
                return activeTab != ACTIVE_TAB_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Both features map to their TabbedModel IDs; any other ID requested for TabbedModel
        // yields -1.
        if (baseClass == TabbedModel.class) {
            switch (derivedFeatureID) {
                case FormPackage.FD_TABBED_FORM_ITEM__TAB_ITEMS: return FormPackage.TABBED_MODEL__TAB_ITEMS;
                case FormPackage.FD_TABBED_FORM_ITEM__ACTIVE_TAB: return FormPackage.TABBED_MODEL__ACTIVE_TAB;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == TabbedModel.class) {
            // This reverses the mapping above. The two methods must stay in step whenever feature
            // IDs change.
            switch (baseFeatureID) {
                case FormPackage.TABBED_MODEL__TAB_ITEMS: return FormPackage.FD_TABBED_FORM_ITEM__TAB_ITEMS;
                case FormPackage.TABBED_MODEL__ACTIVE_TAB: return FormPackage.FD_TABBED_FORM_ITEM__ACTIVE_TAB;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        // Only the active tab is printed; the tab list is left out.
        result.append(" (activeTab: ");
        result.append(activeTab);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getFormItemRecordType() {
        return "human::TabbedFormItem";
    }

    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        super.addRecordFields(record, compilationContext);
        // the tabs by their titles; disabled tabs and tabs without an enabled item are left out
        MapNode tabs = new MapNode();
        // Tabs are visited in list order. A tab is used only if it is enabled, has an item, and
        // ModelUtil does not treat that item as disabled. For example, with three tabs where the
        // second is disabled and the third has no item, only the first is added.
        for (FdTabItem tab : getTabItems()) {
            if (!tab.isDisabled() && tab.getItem() != null && !ModelUtil.isDisabledObject(tab.getItem())) {
                // Each item is compiled with the same compilation context. Nothing here catches a
                // ValidationException, so one failing tab aborts the whole record.
                tabs.put(new TextNode(tab.getTitle()), tab.getItem().createExpressionNode(compilationContext));
            }
        }
        // The tabs field is always added, as an empty map when no tab qualifies.
        record.addField("tabs", tabs);
    }

} //FdTabbedFormItemImpl
