/*
 * Represents one cell of a form grid: a 0-based position (x, y), a span that defaults to 1 by 1,
 * and the form item the cell holds. Setting the item makes this cell the item's container, and
 * eInverseRemove clears the reference when the item is moved elsewhere. The reflective eGet, eSet,
 * eUnset and eIsSet methods use feature IDs 0 to 4, which must match the IDs in the setters'
 * notifications. createExpressionNode turns the cell into a human::GridCell record for form
 * compilation. contains and intersects treat the covered columns and rows as closed ranges, from x
 * to x + spanX - 1 and from y to y + spanY - 1.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdGridCell;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>FD Grid Cell</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdGridCellImpl#getItem <em>Item</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdGridCellImpl#getX <em>X</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdGridCellImpl#getY <em>Y</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdGridCellImpl#getSpanX <em>Span X</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdGridCellImpl#getSpanY <em>Span Y</em>}</li>
 * </ul>
 */
public class FdGridCellImpl extends EObjectImpl implements FdGridCell {

    /**
     * The cached value of the '{@link #getItem() <em>Item</em>}' reference.
     * @see #getItem()
     */
    protected FdAbstractFormItem item;

    /**
     * The default value of the '{@link #getX() <em>X</em>}' attribute.
     * @see #getX()
     */
    protected static final int X_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getX() <em>X</em>}' attribute.
     * @see #getX()
     */
    protected int x = X_EDEFAULT;

    /**
     * The default value of the '{@link #getY() <em>Y</em>}' attribute.
     * @see #getY()
     */
    protected static final int Y_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getY() <em>Y</em>}' attribute.
     * @see #getY()
     */
    protected int y = Y_EDEFAULT;

    /**
     * The default value of the '{@link #getSpanX() <em>Span X</em>}' attribute.
     * @see #getSpanX()
     */
    protected static final int SPAN_X_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getSpanX() <em>Span X</em>}' attribute.
     * @see #getSpanX()
     */
    protected int spanX = SPAN_X_EDEFAULT;

    /**
     * The default value of the '{@link #getSpanY() <em>Span Y</em>}' attribute.
     * @see #getSpanY()
     */
    protected static final int SPAN_Y_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getSpanY() <em>Span Y</em>}' attribute.
     * @see #getSpanY()
     */
    protected int spanY = SPAN_Y_EDEFAULT;

    /**
     * Leaves every attribute at its declared default: position 0,0 and a span of 1 by 1.
     */
    protected FdGridCellImpl() {
        super();
    }

    /**
     * Goes through the setters rather than assigning the fields, so these values take the same
     * notification path as later edits; both spans stay at 1.
     */
    public FdGridCellImpl(int x, int y) {
        this();
        this.setX(x);
        this.setY(y);
    }

    /**
     * No range is checked, so a zero or negative span is stored as given; with spanX 0, for
     * example, contains returns false for every x, because x <= getX() - 1 cannot hold when x >=
     * getX().
     */
    public FdGridCellImpl(int x, int y, int spanX, int spanY) {
        this();
        this.setX(x);
        this.setY(y);
        this.setSpanX(spanX);
        this.setSpanY(spanY);
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.FD_GRID_CELL;
    }

    @Override
    public FdAbstractFormItem getItem() {
        return this.item;
    }

    /**
     * Swaps the reference and queues a SET notification for feature 0 without touching the item's
     * container link. setItem and eInverseRemove call it once that link is handled. A null msgs
     * makes the new notification the start of the chain, and the caller must dispatch the returned
     * chain.
     */
    public NotificationChain basicSetItem(FdAbstractFormItem newItem, NotificationChain msgs) {
        FdAbstractFormItem oldItem = this.item;
        this.item = newItem;
        if (this.eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldItem, newItem);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * A different item goes through the container handshake below. Passing the current item again
     * changes nothing but still sends a SET notification whose old and new values are the same
     * object.
     */
    @Override
    public void setItem(FdAbstractFormItem newItem) {
        if (newItem != this.item) {
            NotificationChain msgs = null;
            // The negative feature ID names this cell's item reference as seen from the item, so
            // the old item drops this cell as its container, and the new one is detached from any
            // former container and attached here.
            if (this.item != null) msgs = ((InternalEObject)this.item).eInverseRemove(this, -1, null, msgs);
            if (newItem != null) msgs = ((InternalEObject)newItem).eInverseAdd(this, -1, null, msgs);
            msgs = basicSetItem(newItem, msgs);
            // Everything collected from the old item, the new item and this cell is sent in one
            // dispatch, after every link is consistent.
            if (msgs != null) msgs.dispatch();
        }
        else if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET, 0, newItem, newItem));
    }

    @Override
    public int getX() {
        return this.x;
    }

    @Override
    public void setX(int newX) {
        int oldX = this.x;
        this.x = newX;
        // Notifies even when the value does not change; ID 1 is x here and in eGet, eSet, eUnset
        // and eIsSet, and 2 to 4 are y, spanX and spanY in the setters below.
        if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET, 1, oldX, this.x));
    }

    @Override
    public int getY() {
        return this.y;
    }

    @Override
    public void setY(int newY) {
        int oldY = this.y;
        this.y = newY;
        if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldY, this.y));
    }

    @Override
    public int getSpanX() {
        return this.spanX;
    }

    @Override
    public void setSpanX(int newSpanX) {
        int oldSpanX = this.spanX;
        this.spanX = newSpanX;
        if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSpanX, this.spanX));
    }

    @Override
    public int getSpanY() {
        return this.spanY;
    }

    @Override
    public void setSpanY(int newSpanY) {
        int oldSpanY = this.spanY;
        this.spanY = newSpanY;
        if (this.eNotificationRequired()) this.eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSpanY, this.spanY));
    }

    /**
     * The item calls this when it is moved to another container or removed. Case 0 clears the
     * reference through basicSetItem, which does not call back into the item, so the removal does
     * not loop.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return this.basicSetItem(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Integer features come back autoboxed; resolve and coreType are passed on only to the
     * superclass for IDs outside 0 to 4.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return this.getItem();
            case 1:
                return this.getX();
            case 2:
                return this.getY();
            case 3:
                return this.getSpanX();
            case 4:
                return this.getSpanY();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * For IDs 1 to 4 a null value fails with NullPointerException when it is unboxed; eUnset is
     * the way to restore those defaults.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                this.setItem((FdAbstractFormItem)newValue);
                return;
            case 1:
                this.setX((Integer)newValue);
                return;
            case 2:
                this.setY((Integer)newValue);
                return;
            case 3:
                this.setSpanX((Integer)newValue);
                return;
            case 4:
                this.setSpanY((Integer)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                this.setItem((FdAbstractFormItem)null);
                return;
            case 1:
                this.setX(X_EDEFAULT);
                return;
            case 2:
                this.setY(Y_EDEFAULT);
                return;
            case 3:
                this.setSpanX(SPAN_X_EDEFAULT);
                return;
            case 4:
                this.setSpanY(SPAN_Y_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set only when it differs from its default. A cell explicitly placed at
     * 0,0 with a 1 by 1 span therefore reports all four numbers as unset.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return this.item != null;
            case 1:
                return this.x != X_EDEFAULT;
            case 2:
                return this.y != Y_EDEFAULT;
            case 3:
                return this.spanX != SPAN_X_EDEFAULT;
            case 4:
                return this.spanY != SPAN_Y_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Shows the four numbers but not the item; a proxy prints only the inherited form.
     */
    @Override
    public String toString() {
        if (this.eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (x: ");
        result.append(this.x);
        result.append(", y: ");
        result.append(this.y);
        result.append(", spanX: ");
        result.append(this.spanX);
        result.append(", spanY: ");
        result.append(this.spanY);
        result.append(')');
        return result.toString();
    }

    // BEGIN GENERATED-MODIFIABLE

    /*
     * (non-Javadoc)
     * @see com.dratania.lsps.modeler.form.FdGridCell#createExpressionNode(com.dratania.lsps.modeler.form.impl.FormCompilationContext)
     */
    @Override
    public AbstractNode createExpressionNode(FormCompilationContext compilationContext) throws ValidationException {
        // Precondition: the cell must hold an enabled item. FdGridFormItemImpl.addRecordFields
        // filters out the other cells before calling this.
        if (this.getItem() == null || ModelUtil.isDisabledObject(this.getItem())) {
            throw new IllegalStateException();
        }

        // Numbers go in as plain values and the item as its own compiled node; a
        // ValidationException from the item propagates unchanged.
        RecordNode record = new RecordNode("human::GridCell");
        record.addField("x", this.getX());
        record.addField("y", this.getY());
        record.addField("spanX", this.getSpanX());
        record.addField("spanY", this.getSpanY());
        record.addField("item", this.getItem().createExpressionNode(compilationContext));
        return record;
    }

    /**
     * Inclusive on both ends. With x=2 and spanX=3 the cell covers columns 2 to 4, so column 4 is
     * inside and column 5 is not; rows follow the same rule.
     */
    @Override
    public boolean contains(int x, int y) {
        return this.getX() <= x && x <= this.getX() + this.getSpanX() - 1
                && this.getY() <= y && y <= this.getY() + this.getSpanY() - 1;
    }

    /**
     * Two closed ranges overlap when each one's end reaches the other's start. With this cell at
     * x=0, spanX=2 (columns 0 to 1) and c at x=1, spanX=3 (columns 1 to 3), the test gives 1 >= 1
     * and 3 >= 0, so they overlap; with c at x=2 it gives 1 >= 2, so they do not. Both axes must
     * overlap. This cell's fields are read directly, and c is read through its getters.
     */
    @Override
    public boolean intersects(FdGridCell c) {
        int x1 = this.x;
        int y1 = this.y;
        int x2 = this.x + this.spanX - 1;
        int y2 = this.y + this.spanY - 1;
        int cx1 = c.getX();
        int cy1 = c.getY();
        int cx2 = c.getX() + c.getSpanX() - 1;
        int cy2 = c.getY() + c.getSpanY() - 1;

        return x2 >= cx1 && cx2 >= x1 && y2 >= cy1 && cy2 >= y1;
    }

    // END GENERATED-MODIFIABLE

} //FdGridCellImpl
