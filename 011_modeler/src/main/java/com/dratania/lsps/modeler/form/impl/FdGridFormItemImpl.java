/*
 * Form item that lays out child items in a grid of FdGridCell objects, which it owns through a
 * containment list under feature ID 23. That list also serves as feature 17 of GridModel, and the
 * two mapping methods translate between the IDs so reflective access through either view reaches
 * the same list. During form compilation, addRecordFields adds the inherited fields and then a
 * "cells" list holding one compiled node for each usable cell.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdGridCell;
import com.dratania.lsps.modeler.form.FdGridFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.GridModel;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>FD Grid Form Item</b></em>'.
 *
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdGridFormItemImpl#getCells <em>Cells</em>}</li>
 * </ul>
 */
public class FdGridFormItemImpl extends FdFormItemImpl implements FdGridFormItem {

    /**
     * The cached value of the '{@link #getCells() <em>Cells</em>}' containment reference list.
     * @see #getCells()
     */
    protected EList<FdGridCell> cells;

    protected FdGridFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_GRID_FORM_ITEM;
    }

    /**
     * Builds the containment list on first use. 23 is the ID the list reports in notifications and
     * passes to eInverseRemove, so it must match the cases below. Adding a cell makes this item
     * the cell's container.
     */
    @Override
    public EList<FdGridCell> getCells() {
        if (this.cells == null) {
            this.cells = new EObjectContainmentEList<FdGridCell>(FdGridCell.class, this, 23);
        }
        return this.cells;
    }

    /**
     * When a contained cell is moved to another owner, this drops it from the list without making
     * further inverse calls.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 23:
                return ((InternalEList<?>)this.getCells()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 23:
                return this.getCells();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Replaces the whole list. Cells added from another container are moved here, and a null value
     * fails inside addAll.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 23:
                this.getCells().clear();
                this.getCells().addAll((Collection<? extends FdGridCell>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 23:
                this.getCells().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reads the field directly so a query never creates the list; an empty list counts as unset,
     * just like one never created.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 23:
                return this.cells != null && !this.cells.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Translates this class's ID 23 to ID 17 of GridModel, and eDerivedStructuralFeatureID maps it
     * back. Any other ID asked of GridModel has no equivalent and yields -1.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == GridModel.class) {
            switch (derivedFeatureID) {
                case 23: return 17;
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == GridModel.class) {
            switch (baseFeatureID) {
                case 17: return 23;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    // BEGIN GENERATED-MODIFIABLE

    /*
     * (non-Javadoc)
     * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#getFormItemRecordType()
     */
    @Override
    public String getFormItemRecordType() {
        return "human::GridFormItem";
    }

    /*
     * (non-Javadoc)
     * @see com.dratania.lsps.modeler.form.impl.FdFormItemImpl#addRecordFields(com.dratania.lsps.modeler.expr.RecordNode, com.dratania.lsps.modeler.form.impl.FormCompilationContext)
     */
    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // Inherited fields come first. A cell whose item is null or disabled is skipped, because
        // createExpressionNode throws IllegalStateException for it. The remaining cells keep their
        // list order, and the "cells" field is always added, as an empty list if nothing
        // qualifies.
        super.addRecordFields(record, compilationContext);
        List<AbstractNode> items = new ArrayList<AbstractNode>();
        for (FdGridCell cell : this.getCells()) {
            if (cell.getItem() != null && !ModelUtil.isDisabledObject(cell.getItem())) {
                items.add(cell.createExpressionNode(compilationContext));
            }
        }
        record.addField("cells", new ListNode(items));
    }

    // END GENERATED-MODIFIABLE

} //FdGridFormItemImpl
