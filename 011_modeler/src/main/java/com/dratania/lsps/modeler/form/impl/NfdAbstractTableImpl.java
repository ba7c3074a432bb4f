/*
 * Abstract base for table components that adds two nullable string attributes, iterator and idx.
 * Each typed setter stores its value and sends a SET notification with the old and new values when
 * listeners are attached. The reflective eGet, eSet, eUnset and eIsSet switches route these two
 * feature IDs to the same accessors and hand all other IDs to NfdUIComponentImpl. At compile time
 * addRecordFields appends both values after the component-level fields.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractTable;
import com.dratania.lsps.modeler.form.NfdListenerType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Nfd Abstract Table</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdAbstractTableImpl#getIterator <em>Iterator</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdAbstractTableImpl#getIdx <em>Idx</em>}</li>
 * </ul>
 */
public abstract class NfdAbstractTableImpl extends NfdUIComponentImpl implements NfdAbstractTable {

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
     * The default value of the '{@link #getIdx() <em>Idx</em>}' attribute.
     * @see #getIdx()
     */
    protected static final String IDX_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIdx() <em>Idx</em>}' attribute.
     * @see #getIdx()
     */
    protected String idx = IDX_EDEFAULT;

    /**
     * Abstract, so this constructor runs only as part of building a concrete subclass.
     */
    protected NfdAbstractTableImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_ABSTRACT_TABLE;
    }

    @Override
    public String getIterator() {
        return iterator;
    }

    @Override
    public void setIterator(String newIterator) {
        String oldIterator = iterator;
        iterator = newIterator;
        // The notification is built only when adapters are attached; the new value is stored
        // regardless.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_ABSTRACT_TABLE__ITERATOR, oldIterator, iterator));
    }

    @Override
    public String getIdx() {
        return idx;
    }

    @Override
    public void setIdx(String newIdx) {
        String oldIdx = idx;
        idx = newIdx;
        // This mirrors setIterator, with its own feature ID so listeners can tell the two
        // attributes apart.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, FormPackage.NFD_ABSTRACT_TABLE__IDX, oldIdx, idx));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            // Only these two IDs are answered here; every other ID goes to the parent's eGet.
            case FormPackage.NFD_ABSTRACT_TABLE__ITERATOR:
                return getIterator();
            case FormPackage.NFD_ABSTRACT_TABLE__IDX:
                return getIdx();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_TABLE__ITERATOR:
                // Both casts require Strings; any other type throws ClassCastException and leaves
                // the field untouched.
                setIterator((String)newValue);
                return;
            case FormPackage.NFD_ABSTRACT_TABLE__IDX:
                setIdx((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_TABLE__ITERATOR:
                // Resetting uses the null defaults through the setters, so each unset notifies
                // listeners.
                setIterator(ITERATOR_EDEFAULT);
                return;
            case FormPackage.NFD_ABSTRACT_TABLE__IDX:
                setIdx(IDX_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_ABSTRACT_TABLE__ITERATOR:
                // Both defaults are the constant null, so each check is simply non-null; an empty
                // string counts as set.
                return ITERATOR_EDEFAULT == null ? iterator != null : !ITERATOR_EDEFAULT.equals(iterator);
            case FormPackage.NFD_ABSTRACT_TABLE__IDX:
                return IDX_EDEFAULT == null ? idx != null : !IDX_EDEFAULT.equals(idx);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy returns the inherited text without the iterator and idx values.
        if (eIsProxy()) return super.toString();

        // For example, iterator "r" with idx unset appends " (iterator: r, idx: null)" after the
        // parent's text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (iterator: ");
        result.append(iterator);
        result.append(", idx: ");
        result.append(idx);
        result.append(')');
        return result.toString();
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // Both values go in with addField and no null check, unlike text, url and placeholder in
        // sibling components, which use addClosureField.
        recNode.addField("iterator", iterator);
        recNode.addField("idx", idx);
    }

} //NfdAbstractTableImpl
