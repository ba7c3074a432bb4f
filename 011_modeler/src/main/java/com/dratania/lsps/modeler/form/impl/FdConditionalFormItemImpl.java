/*
 * Models a conditional form item with a condition text if and two child form items, then and else,
 * owned as EMF containment references. The reflective methods map feature ID 23 to the condition,
 * 24 to then and 25 to else, and pass other IDs to the superclass. setThen and setElse move the
 * children between containers through inverse calls, then let basicSetThen or basicSetElse store
 * the field and queue a notification, with one chain dispatched at the end. addRecordFields
 * compiles the condition into a closure returning Boolean and embeds each enabled child's
 * expression node directly.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdConditionalFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Conditional Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link FdConditionalFormItemImpl#getIf <em>If</em>}</li>
 *   <li>{@link FdConditionalFormItemImpl#getThen <em>Then</em>}</li>
 *   <li>{@link FdConditionalFormItemImpl#getElse <em>Else</em>}</li>
 * </ul>
 * </p>
 */
public class FdConditionalFormItemImpl extends FdFormItemImpl implements FdConditionalFormItem {
    /**
     * The default value of the '{@link #getIf() <em>If</em>}' attribute.
     * @see #getIf()
     */
    protected static final String IF_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIf() <em>If</em>}' attribute.
     * @see #getIf()
     */
    protected String if_ = IF_EDEFAULT;

    /**
     * The cached value of the '{@link #getThen() <em>Then</em>}' containment reference.
     * @see #getThen()
     */
    protected FdAbstractFormItem then;

    /**
     * The cached value of the '{@link #getElse() <em>Else</em>}' containment reference.
     * @see #getElse()
     */
    protected FdAbstractFormItem else_;

    protected FdConditionalFormItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Feature IDs 23 to 25 used below index features of this EClass and must match it.
        return FormPackage.Literals.FD_CONDITIONAL_FORM_ITEM;
    }

    @Override
    public String getIf() {
        return if_;
    }

    @Override
    public void setIf(String newIf) {
        // The condition is kept as raw text and is not examined when set; only addRecordFields
        // looks at it.
        String oldIf = if_;
        if_ = newIf;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldIf, if_));
    }

    @Override
    public FdAbstractFormItem getThen() {
        return then;
    }

    /**
     * Stores the child without container bookkeeping and appends a SET notice to msgs, or returns
     * the notice alone when msgs is null; the caller dispatches the chain. Used by setThen and by
     * eInverseRemove.
     */
    public NotificationChain basicSetThen(FdAbstractFormItem newThen, NotificationChain msgs) {
        FdAbstractFormItem oldThen = then;
        then = newThen;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldThen, newThen);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setThen(FdAbstractFormItem newThen) {
        // Only a different object moves containers; setting the same child again sends a SET
        // notice with equal old and new values.
        if (newThen != then) {
            NotificationChain msgs = null;
            // Detach the old child, then attach the new one, so that all notices, including any
            // from the new child's previous container, collect in one chain with the field update
            // last.
            if (then != null)
                msgs = ((InternalEObject)then).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
            if (newThen != null)
                msgs = ((InternalEObject)newThen).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
            msgs = basicSetThen(newThen, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, newThen, newThen));
    }

    @Override
    public FdAbstractFormItem getElse() {
        return else_;
    }

    /**
     * Counterpart of basicSetThen for feature ID 25.
     */
    public NotificationChain basicSetElse(FdAbstractFormItem newElse, NotificationChain msgs) {
        FdAbstractFormItem oldElse = else_;
        else_ = newElse;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldElse, newElse);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setElse(FdAbstractFormItem newElse) {
        // Same detach, attach and dispatch sequence as setThen, for the else child.
        if (newElse != else_) {
            NotificationChain msgs = null;
            if (else_ != null)
                msgs = ((InternalEObject)else_).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
            if (newElse != null)
                msgs = ((InternalEObject)newElse).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
            msgs = basicSetElse(newElse, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 25, newElse, newElse));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 24:
                return basicSetThen(null, msgs);
            case 25:
                return basicSetElse(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 23:
                return getIf();
            case 24:
                return getThen();
            case 25:
                return getElse();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID,Object newValue) {
        switch (featureID) {
            case 23:
                setIf((String)newValue);
                return;
            case 24:
                setThen((FdAbstractFormItem)newValue);
                return;
            case 25:
                setElse((FdAbstractFormItem)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 23:
                setIf(IF_EDEFAULT);
                return;
            case 24:
                // Unsetting a child goes through setThen, so the child is also detached and
                // adapters get a SET notice.
                setThen((FdAbstractFormItem)null);
                return;
            case 25:
                setElse((FdAbstractFormItem)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 23:
                // A non-null condition counts as set, even an empty one.
                return IF_EDEFAULT == null ? if_ != null : !IF_EDEFAULT.equals(if_);
            case 24:
                return then != null;
            case 25:
                return else_ != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Only the condition is printed; e.g. with the condition "x > 0" the output ends in " (if:
        // x > 0)".
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (if: ");
        result.append(if_);
        result.append(')');
        return result.toString();
    }

    @Override
    public String getFormItemRecordType() {
        return "human::ConditionalFormItem";
    }

    @Override
    protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
        // Inherited fields come first, before the condition and the branches.
        super.addRecordFields(record, compilationContext);

        // The if field is omitted when Parser reports the text empty, so an item without a
        // condition has no if entry at all.
        if (!Parser.isEmptyExpression(getIf())) {
            // The raw text is wrapped in a TextNode and compiled as a dynamic form closure named
            // if with result type Boolean.
            ClosureNode closure = createDynamicFormClosureAsSyntheticFunctionCall(compilationContext, new TextNode(getIf()), "if", "Boolean");
            record.addField("if", closure);
        }

        // Unlike the collection item, the branches are added as plain expression nodes, not
        // closures. A missing child, or one that ModelUtil reports as disabled, is skipped, and
        // then and else are handled independently, so either may appear alone.
        if (getThen() != null && !ModelUtil.isDisabledObject(getThen())) {
            record.addField("then", getThen().createExpressionNode(compilationContext));
        }

        if (getElse() != null && !ModelUtil.isDisabledObject(getElse())) {
            record.addField("else", getElse().createExpressionNode(compilationContext));
        }
    }
} //FdConditionalFormItemImpl
