/*
 * Models a form item that pairs a performers string with up to two contained child form items, an
 * item and an alternative item, and compiles them into a human::SecuredFormItem record. The
 * accessors and the reflective eGet, eSet, eUnset and eIsSet methods share the three fields
 * through feature IDs 23, 24 and 25. Each change raises an EMF SET notification when listeners are
 * attached. setItem and setAlternativeItem detach the old child, attach the new one, store it
 * through the basicSet methods and then dispatch one notification chain. During form compilation
 * addRecordFields lets the superclass add its fields first, then adds performers and the
 * expression nodes of the children that are present and not disabled.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdSecuredFormItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.util.ModelUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Secured Form Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSecuredFormItemImpl#getPerformers <em>Performers</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSecuredFormItemImpl#getItem <em>Item</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.form.impl.FdSecuredFormItemImpl#getAlternativeItem <em>Alternative Item</em>}</li>
 * </ul>
 */
public class FdSecuredFormItemImpl extends FdFormItemImpl implements FdSecuredFormItem {

    /**
     * The default value of the '{@link #getPerformers() <em>Performers</em>}' attribute.
     * @see #getPerformers()
     */
	protected static final String PERFORMERS_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getPerformers() <em>Performers</em>}' attribute.
     * @see #getPerformers()
     */
	protected String performers = PERFORMERS_EDEFAULT;

	/**
     * The cached value of the '{@link #getItem() <em>Item</em>}' containment reference.
     * @see #getItem()
     */
	protected FdAbstractFormItem item;

	/**
     * The cached value of the '{@link #getAlternativeItem() <em>Alternative Item</em>}' containment reference.
     * @see #getAlternativeItem()
     */
	protected FdAbstractFormItem alternativeItem;

	/**
	 * Protected, so only subclasses and code in this package can construct the item.
	 */
	protected FdSecuredFormItemImpl() {
        super();
    }

	@Override
	protected EClass eStaticClass() {
        return FormPackage.Literals.FD_SECURED_FORM_ITEM;
    }

	@Override
	public String getPerformers() {
        return performers;
    }

	@Override
	public void setPerformers(String newPerformers) {
        String oldPerformers = performers;
        performers = newPerformers;
        if (eNotificationRequired()) {
			// ID 23 must match the performers case in eGet, eSet, eUnset and eIsSet; the
			// notification carries the old and new strings even when they are equal.
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldPerformers, performers));
		}
    }

	@Override
	public FdAbstractFormItem getItem() {
        return item;
    }

	/**
	 * Stores the new child without touching the containment link on either object, so a caller
	 * that uses it directly must handle eInverseAdd/eInverseRemove itself. The SET notification is
	 * appended to msgs, or becomes the chain when msgs is null, and the chain is returned
	 * undispatched for the caller to send.
	 */
	public NotificationChain basicSetItem(FdAbstractFormItem newItem, NotificationChain msgs) {
        FdAbstractFormItem oldItem = item;
        item = newItem;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldItem, newItem);
            if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
        }
        return msgs;
    }

	@Override
	public void setItem(FdAbstractFormItem newItem) {
        // Identity check: assigning the object already held skips re-parenting and only fires a
        // notification whose old and new values are the same object.
        if (newItem != item) {
            NotificationChain msgs = null;
            // The old child is released first so it drops this object as its container;
            // EOPPOSITE_FEATURE_BASE - 24 tells EMF the link is the containment of feature 24 as
            // seen from the child.
            if (item != null) {
				msgs = ((InternalEObject)item).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			}
            if (newItem != null) {
				// The new child is then adopted; EMF also removes it from any previous container,
				// adding that container's notifications to the same chain.
				msgs = ((InternalEObject)newItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			}
            // The field is assigned last, so the chain lists the containment changes before this
            // object's own SET.
            msgs = basicSetItem(newItem, msgs);
            if (msgs != null) {
				// A single dispatch sends every gathered notification; msgs stays null when
				// nothing was collected.
				msgs.dispatch();
			}
        }
        else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newItem, newItem));
		}
    }

	@Override
	public FdAbstractFormItem getAlternativeItem() {
        return alternativeItem;
    }

	public NotificationChain basicSetAlternativeItem(FdAbstractFormItem newAlternativeItem, NotificationChain msgs) {
        FdAbstractFormItem oldAlternativeItem = alternativeItem;
        alternativeItem = newAlternativeItem;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldAlternativeItem, newAlternativeItem);
            if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
        }
        return msgs;
    }

	@Override
	public void setAlternativeItem(FdAbstractFormItem newAlternativeItem) {
        // Same sequence as setItem, applied to feature 25: release the old alternative, adopt the
        // new one, store it, then dispatch once.
        if (newAlternativeItem != alternativeItem) {
            NotificationChain msgs = null;
            if (alternativeItem != null) {
				msgs = ((InternalEObject)alternativeItem).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			}
            if (newAlternativeItem != null) {
				msgs = ((InternalEObject)newAlternativeItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			}
            msgs = basicSetAlternativeItem(newAlternativeItem, msgs);
            if (msgs != null) {
				msgs.dispatch();
			}
        }
        else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newAlternativeItem, newAlternativeItem));
		}
    }

	/**
	 * EMF calls this when a contained child is moved elsewhere or removed. Only this side's field
	 * is cleared, since the child handles its own side, and the notification joins the caller's
	 * chain. Other IDs go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 24:
                return basicSetItem(null, msgs);
            case 25:
                return basicSetAlternativeItem(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 23:
                return getPerformers();
            case 24:
                return getItem();
            case 25:
                return getAlternativeItem();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	/**
	 * Casts newValue to the feature's type; a value of the wrong type throws ClassCastException
	 * before any field changes.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 23:
                setPerformers((String)newValue);
                return;
            case 24:
                setItem((FdAbstractFormItem)newValue);
                return;
            case 25:
                setAlternativeItem((FdAbstractFormItem)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
	public void eUnset(int featureID) {
        switch (featureID) {
            case 23:
                setPerformers(PERFORMERS_EDEFAULT);
                return;
            case 24:
                // Clearing goes through the setter, not basicSetItem, so the old child is still
                // detached from this container.
                setItem((FdAbstractFormItem)null);
                return;
            case 25:
                setAlternativeItem((FdAbstractFormItem)null);
                return;
        }
        super.eUnset(featureID);
    }

	@Override
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 23:
                // The default is null, so performers counts as set exactly when it is non-null; an
                // empty string is set.
                return PERFORMERS_EDEFAULT == null ? performers != null : !PERFORMERS_EDEFAULT.equals(performers);
            case 24:
                return item != null;
            case 25:
                return alternativeItem != null;
        }
        return super.eIsSet(featureID);
    }

	@Override
	public String toString() {
        // An unresolved proxy prints only the superclass text, since its attributes are not
        // loaded.
        if (eIsProxy()) {
			return super.toString();
		}

        // Only performers is printed; the child items are not. Example: performers "x" yields the
        // superclass text followed by " (performers: x)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (performers: ");
        result.append(performers);
        result.append(')');
        return result.toString();
    }

	@Override
	public String getFormItemRecordType() {
	    return "human::SecuredFormItem";
	}

	@Override
	protected void addRecordFields(RecordNode record, FormCompilationContext compilationContext) throws ValidationException {
	    super.addRecordFields(record, compilationContext);
	    // Added even when performers is null, unlike the child items below.
	    record.addField("performers", getPerformers());
	    // A child is written only when present and not marked disabled by ModelUtil; otherwise the
	    // record lacks the field entirely instead of holding null.
	    if (getItem() != null && !ModelUtil.isDisabledObject(getItem())) {
	        record.addField("item", getItem().createExpressionNode(compilationContext));
	    }
	    if (getAlternativeItem() != null && !ModelUtil.isDisabledObject(getAlternativeItem())) {
	        record.addField("alternative", getAlternativeItem().createExpressionNode(compilationContext));
	    }
	}
} // FdSecuredFormItemImpl
