package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.QueryNullsOrdering;
import com.dratania.lsps.modeler.datatypes.QueryOrderingItem;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Query Ordering Item</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryOrderingItemImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryOrderingItemImpl#isDesc <em>Desc</em>}</li>
 *   <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryOrderingItemImpl#getNullsOrdering <em>Nulls Ordering</em>}</li>
 * </ul>
 *
 * @generated
 */
public class QueryOrderingItemImpl extends EObjectImpl implements QueryOrderingItem {
    /**
     * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPath()
     * @generated
     * @ordered
     */
    protected static final String PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPath()
     * @generated
     * @ordered
     */
    protected String path = PATH_EDEFAULT;

    /**
     * The default value of the '{@link #isDesc() <em>Desc</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDesc()
     * @generated
     * @ordered
     */
    protected static final boolean DESC_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDesc() <em>Desc</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDesc()
     * @generated
     * @ordered
     */
    protected boolean desc = DESC_EDEFAULT;

    /**
     * The default value of the '{@link #getNullsOrdering() <em>Nulls Ordering</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNullsOrdering()
     * @generated
     * @ordered
     */
    protected static final QueryNullsOrdering NULLS_ORDERING_EDEFAULT = QueryNullsOrdering.DEFAULT;

    /**
     * The cached value of the '{@link #getNullsOrdering() <em>Nulls Ordering</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNullsOrdering()
     * @generated
     * @ordered
     */
    protected QueryNullsOrdering nullsOrdering = NULLS_ORDERING_EDEFAULT;

    protected QueryOrderingItemImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.QUERY_ORDERING_ITEM;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String newPath) {
        String oldPath = path;
        path = newPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldPath, path));
    }

    public boolean isDesc() {
        return desc;
    }

    public void setDesc(boolean newDesc) {
        boolean oldDesc = desc;
        desc = newDesc;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDesc, desc));
    }

    public QueryNullsOrdering getNullsOrdering() {
        return nullsOrdering;
    }

    public void setNullsOrdering(QueryNullsOrdering newNullsOrdering) {
        QueryNullsOrdering oldNullsOrdering = nullsOrdering;
        nullsOrdering = newNullsOrdering == null ? NULLS_ORDERING_EDEFAULT : newNullsOrdering;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNullsOrdering, nullsOrdering));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getPath();
            case 1:
                return isDesc();
            case 2:
                return getNullsOrdering();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setPath((String)newValue);
                return;
            case 1:
                setDesc((Boolean)newValue);
                return;
            case 2:
                setNullsOrdering((QueryNullsOrdering)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setPath(PATH_EDEFAULT);
                return;
            case 1:
                setDesc(DESC_EDEFAULT);
                return;
            case 2:
                setNullsOrdering(NULLS_ORDERING_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
            case 1:
                return desc != DESC_EDEFAULT;
            case 2:
                return nullsOrdering != NULLS_ORDERING_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (path: ");
        result.append(path);
        result.append(", desc: ");
        result.append(desc);
        result.append(", nullsOrdering: ");
        result.append(nullsOrdering);
        result.append(')');
        return result.toString();
    }

} //QueryOrderingItemImpl
