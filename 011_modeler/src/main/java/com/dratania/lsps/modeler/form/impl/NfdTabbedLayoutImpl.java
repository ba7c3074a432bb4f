/*
 * Defines the EMF model object for a tabbed form layout, which holds a contained, ordered list of
 * tab items (feature 29) and an active tab index (feature 30). These two features map to features
 * 17 and 18 of TabbedModel. During form compilation, declareComponent declares the content of each
 * enabled tab before the layout declares itself. addRecordFields then builds a "tabs" field
 * holding one ui::Tab record for each enabled tab, in list order. Disabled tabs are skipped in
 * both passes.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdTabbedLayout;
import com.dratania.lsps.modeler.form.TabbedModel;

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
 * An implementation of the model object '<em><b>Nfd Tabbed Layout</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdTabbedLayoutImpl#getTabItems <em>Tab Items</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.NfdTabbedLayoutImpl#getActiveTab <em>Active Tab</em>}</li>
 * </ul>
 * </p>
 */
public class NfdTabbedLayoutImpl extends NfdUIComponentImpl implements NfdTabbedLayout {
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

    protected NfdTabbedLayoutImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_TABBED_LAYOUT;
    }

    @Override
    public EList<FdTabItem> getTabItems() {
        if (tabItems == null) {
            // The list is created on first access, so code that reads the field directly must
            // allow for null. Because it is a containment list, each added tab item gets this
            // layout as its container under feature 29.
            tabItems = new EObjectContainmentEList<FdTabItem>(FdTabItem.class, this, 29);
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
        // The index is stored without any check against the number of tabs, so negative or
        // out-of-range values are kept.
        activeTab = newActiveTab;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 30, oldActiveTab, activeTab));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 29:
                // A contained tab that is moved or removed elsewhere is dropped from this list
                // through basicRemove, without starting a further inverse update.
                return ((InternalEList<?>) getTabItems()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getTabItems();
            case 30:
                return getActiveTab();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                // Replacing the list clears it first and then adds the new items, so the value
                // must be a collection of FdTabItem or the cast fails.
                getTabItems().clear();
                getTabItems().addAll((Collection<? extends FdTabItem>) newValue);
                return;
            case 30:
                // Unboxing a null value here throws a NullPointerException.
                setActiveTab((Integer) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                // Unsetting empties the list but keeps the list object itself.
                getTabItems().clear();
                return;
            case 30:
                setActiveTab(ACTIVE_TAB_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                // Reads the field rather than the getter so that no list is created; an empty list
                // counts as unset.
                return tabItems != null && !tabItems.isEmpty();
            case 30:
                // Index 0 is the default, so selecting the first tab is reported as not set.
                return activeTab != ACTIVE_TAB_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Translates this class's IDs into TabbedModel's: 29 becomes 17 and 30 becomes 18, and any
        // other ID yields -1 for that base class.
        if (baseClass == TabbedModel.class) {
            switch (derivedFeatureID) {
                case 29:
                    return 17;
                case 30:
                    return 18;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // The inverse mapping: 17 becomes 29 and 18 becomes 30.
        if (baseClass == TabbedModel.class) {
            switch (baseFeatureID) {
                case 17:
                    return 29;
                case 18:
                    return 30;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (activeTab: ");
        result.append(activeTab);
        result.append(')');
        return result.toString();
    }

    @Override
    public void declareComponent(ChainedNode parent,
            FormCompilationContext compilationContext) throws ValidationException {
        // The field is read directly, so a layout whose list was never accessed declares no
        // children and creates no list.
        if (tabItems != null) {
            for (FdTabItem tab: tabItems) {
                if (!tab.isDisabled()) {
                    // The cast assumes every tab item is an NfdAbstractUIComponent; any other item
                    // type throws a ClassCastException.
                    NfdAbstractUIComponent child = (NfdAbstractUIComponent) tab.getItem();
                    if (child != null && !child.isDisabled())
                        child.declareComponent(parent, compilationContext);
                }
            }
        }
        // Children are declared first, and the layout itself is declared last.
        super.declareComponent(parent, compilationContext);
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        ListNode list = new ListNode();
        // The getter creates the list if needed, so a layout without tabs still gets an empty
        // "tabs" list rather than no field.
        for (FdTabItem tab: getTabItems()) {
            if (!tab.isDisabled()) {
                // For example, three tabs with the middle one disabled give a two-record list
                // holding the first and third tabs in that order.
                RecordNode tabRecord = new RecordNode("ui::Tab");
                tabRecord.addClosureField("text", tab.getTitle());
                tabRecord.addClosureField("visible", tab.getVisibleExpression());
                NfdAbstractUIComponent child = (NfdAbstractUIComponent) tab.getItem();
                // The tab's content is built by the inherited addComponentField from the tab's
                // item.
                addComponentField(tabRecord, "content", child, compilationContext);
                list.add(tabRecord);
            }
        }
        recNode.addField("tabs", list);
    }

    @Override
    public boolean hasComponentChildren() {
        // Returns true for every tabbed layout, even one with no tabs.
        return true;
    }

} //NfdTabbedLayoutImpl
