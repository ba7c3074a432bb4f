/*
 * Model object for a tree table component with a contained list of table columns and two string
 * attributes, a children expression and an iterator, both null until set. Feature IDs 29 and 30
 * tie the attributes, and ID 31 the columns, to their notifications and to the reflective eGet,
 * eSet, eUnset and eIsSet switches, and other IDs go to the superclass. Compilation first declares
 * each enabled column in the parent before the table itself. It then writes both attributes and a
 * list of the enabled columns' encoded identifiers into the table's record.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdTableColumn;
import com.dratania.lsps.modeler.form.NfdTreeTable;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Nfd Tree Table</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link NfdTreeTableImpl#getChildrenExpression <em>Children Expression</em>}</li>
 *   <li>{@link NfdTreeTableImpl#getIterator <em>Iterator</em>}</li>
 *   <li>{@link NfdTreeTableImpl#getColumns <em>Columns</em>}</li>
 * </ul>
 */
public class NfdTreeTableImpl extends NfdUIComponentImpl implements NfdTreeTable {
    /**
     * The default value of the '{@link #getChildrenExpression() <em>Children Expression</em>}' attribute.
     * @see #getChildrenExpression()
     */
    protected static final String CHILDREN_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getChildrenExpression() <em>Children Expression</em>}' attribute.
     * @see #getChildrenExpression()
     */
    protected String childrenExpression = CHILDREN_EXPRESSION_EDEFAULT;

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
     * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
     * @see #getColumns()
     */
    protected EList<NfdTableColumn> columns;

    protected NfdTreeTableImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_TREE_TABLE;
    }

    @Override
    public String getChildrenExpression() {
        return childrenExpression;
    }

    @Override
    public void setChildrenExpression(String newChildrenExpression) {
        String oldChildrenExpression = childrenExpression;
        childrenExpression = newChildrenExpression;
        if (eNotificationRequired()) {
            // In this class ID 29 names the children expression, while NfdTreeTable2Impl uses 29
            // for root. The number must match the case in the switches below.
            eNotify(new ENotificationImpl(this, Notification.SET,
                    29, oldChildrenExpression, childrenExpression));
        }
    }

    @Override
    public String getIterator() {
        return iterator;
    }

    @Override
    public void setIterator(String newIterator) {
        String oldIterator = iterator;
        iterator = newIterator;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 30, oldIterator, iterator));
        }
    }

    @Override
    public EList<NfdTableColumn> getColumns() {
        if (columns == null) {
            // Created on first access as a containment list under ID 31, so a column added to it
            // gets this table as its container.
            columns = new EObjectContainmentEList<NfdTableColumn>(NfdTableColumn.class, this, 31);
        }
        return columns;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 31:
                // A column leaving through the containment link is removed with basicRemove, which
                // adds to the notification chain without calling back to the column.
                return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getChildrenExpression();
            case 30:
                // Iterator is stored and returned as raw text; nothing in this class checks or
                // parses it.
                return getIterator();
            case 31:
                return getColumns();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                setChildrenExpression((String)newValue);
                return;
            case 30:
                setIterator((String)newValue);
                return;
            case 31:
                // Replaces the whole contents in the given collection's order. A value that is not
                // a Collection fails the cast after the clear, which leaves the list empty.
                getColumns().clear();
                getColumns().addAll((Collection<? extends NfdTableColumn>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                setChildrenExpression(CHILDREN_EXPRESSION_EDEFAULT);
                return;
            case 30:
                setIterator(ITERATOR_EDEFAULT);
                return;
            case 31:
                // Unsetting empties the list rather than dropping it, which eIsSet then reports as
                // unset.
                getColumns().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return CHILDREN_EXPRESSION_EDEFAULT == null ? childrenExpression != null : !CHILDREN_EXPRESSION_EDEFAULT.equals(childrenExpression);
            case 30:
                return ITERATOR_EDEFAULT == null ? iterator != null : !ITERATOR_EDEFAULT.equals(iterator);
            case 31:
                // Reading the field keeps a never-created list from being allocated, and a null or
                // empty list counts as unset.
                return columns != null && !columns.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (childrenExpression: ");
        result.append(childrenExpression);
        result.append(", iterator: ");
        result.append(iterator);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean hasComponentChildren() {
        // Returns true for every instance, even when the table has no columns.
        return true;
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // Declares enabled columns into the same parent, in list order, before super declares the
        // table; a never-created list declares nothing.
        if (columns != null) {
            for (NfdTableColumn col : columns) {
                if (!col.isDisabled()) {
                    col.declareComponent(parent, compilationContext);
                }
            }
        }
        super.declareComponent(parent, compilationContext);
    }

    @Override
    protected void addRecordFields(RecordNode recNode, FormCompilationContext compilationContext) {
        super.addRecordFields(recNode, compilationContext);
        // Both attributes are passed as they stand, null included, after the fields the superclass
        // adds.
        recNode.addField("children", childrenExpression);
        recNode.addField("iterator", iterator);
        ListNode list = new ListNode();
        // getColumns may create an empty list here, so the columns field is always present. With
        // columns A, B and C and B disabled, it holds the encoded identifiers of A and then C.
        for (NfdTableColumn col : getColumns()) {
            if (!col.isDisabled()) {
                String identifier = compilationContext.getIdentifier(col);
                // The identifier comes from the compilation context and is encoded before being
                // wrapped as text.
                list.add(new TextNode(Parser.encodeIdentifier(identifier)));
            }
        }
        recNode.addField("columns", list);
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        // Unlike NfdTreeTable2Impl, this table prefers the init listener, and its relevant set
        // holds that listener alone.
        return NfdListenerType.INIT_LISTENER;
    }

    @Override
    public Set<NfdListenerType> getRelevantListenerTypes() {
        // A fresh one-element set is built on every call, so callers may change it freely.
        return new HashSet<NfdListenerType>(Arrays.asList(NfdListenerType.INIT_LISTENER));
    }
}
