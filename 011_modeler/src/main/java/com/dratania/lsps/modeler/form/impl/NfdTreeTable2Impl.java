/*
 * Model object for a tree table component that holds a contained list of table columns and five
 * string attributes: root, children expression, iterator, tree item iterator and ordering, all
 * null until set. Feature IDs 29 to 33 tie the attributes, and ID 34 the columns, to their
 * notifications and to the reflective eGet, eSet, eUnset and eIsSet switches, and other IDs go to
 * the superclass. Compilation runs in two steps that both skip disabled columns. First,
 * declareComponent declares each enabled column in the parent before the table itself. Then
 * addRecordFields writes the attributes and a list of the enabled columns' encoded identifiers
 * into the table's record.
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
import com.dratania.lsps.modeler.form.NfdTreeTable2;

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
 * An implementation of the model object '<em><b>Tree Table2</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link NfdTreeTable2Impl#getRoot <em>Root</em>}</li>
 *   <li>{@link NfdTreeTable2Impl#getChildrenExpression <em>Children Expression</em>}</li>
 *   <li>{@link NfdTreeTable2Impl#getIterator <em>Iterator</em>}</li>
 *   <li>{@link NfdTreeTable2Impl#getTreeItemIterator <em>Tree Item Iterator</em>}</li>
 *   <li>{@link NfdTreeTable2Impl#getOrdering <em>Ordering</em>}</li>
 *   <li>{@link NfdTreeTable2Impl#getColumns <em>Columns</em>}</li>
 * </ul>
 */
public class NfdTreeTable2Impl extends NfdUIComponentImpl implements NfdTreeTable2 {
    /**
     * The default value of the '{@link #getRoot() <em>Root</em>}' attribute.
     * @see #getRoot()
     */
    protected static final String ROOT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRoot() <em>Root</em>}' attribute.
     * @see #getRoot()
     */
    protected String root = ROOT_EDEFAULT;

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
     * The default value of the '{@link #getTreeItemIterator() <em>Tree Item Iterator</em>}' attribute.
     * @see #getTreeItemIterator()
     */
    protected static final String TREE_ITEM_ITERATOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTreeItemIterator() <em>Tree Item Iterator</em>}' attribute.
     * @see #getTreeItemIterator()
     */
    protected String treeItemIterator = TREE_ITEM_ITERATOR_EDEFAULT;

    /**
     * The default value of the '{@link #getOrdering() <em>Ordering</em>}' attribute.
     * @see #getOrdering()
     */
    protected static final String ORDERING_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOrdering() <em>Ordering</em>}' attribute.
     * @see #getOrdering()
     */
    protected String ordering = ORDERING_EDEFAULT;

    /**
     * The cached value of the '{@link #getColumns() <em>Columns</em>}' containment reference list.
     * @see #getColumns()
     */
    protected EList<NfdTableColumn> columns;

    protected NfdTreeTable2Impl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_TREE_TABLE2;
    }

    @Override
    public String getRoot() {
        return root;
    }

    @Override
    public void setRoot(String newRoot) {
        String oldRoot = root;
        root = newRoot;
        if (eNotificationRequired()) {
            // Each setter fires a SET notification carrying its own feature ID, here 29, which
            // must match the case used for root in the switches below. It fires even when the
            // value is unchanged.
            eNotify(new ENotificationImpl(this, Notification.SET, 29, oldRoot, root));
        }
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
            eNotify(new ENotificationImpl(this, Notification.SET,
                    30, oldChildrenExpression, childrenExpression));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 31, oldIterator, iterator));
        }
    }

    @Override
    public String getTreeItemIterator() {
        return treeItemIterator;
    }

    @Override
    public void setTreeItemIterator(String newTreeItemIterator) {
        String oldTreeItemIterator = treeItemIterator;
        treeItemIterator = newTreeItemIterator;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    32, oldTreeItemIterator, treeItemIterator));
        }
    }

    @Override
    public String getOrdering() {
        return ordering;
    }

    @Override
    public void setOrdering(String newOrdering) {
        String oldOrdering = ordering;
        ordering = newOrdering;
        if (eNotificationRequired()) {
            // Ordering is stored as raw text; nothing in this class checks or parses it.
            eNotify(new ENotificationImpl(this, Notification.SET, 33, oldOrdering, ordering));
        }
    }

    @Override
    public EList<NfdTableColumn> getColumns() {
        if (columns == null) {
            // The list is created on first access and owns its columns as a containment under ID
            // 34, so adding a column to it makes this table the column's container. Code that only
            // tests for columns reads the field instead, to avoid creating the list.
            columns = new EObjectContainmentEList<NfdTableColumn>(NfdTableColumn.class, this, 34);
        }
        return columns;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 34:
                // When a column leaves this table through the containment link, basicRemove takes
                // it out of the list and adds to the notification chain without calling back to
                // the column.
                return ((InternalEList<?>)getColumns()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getRoot();
            case 30:
                return getChildrenExpression();
            case 31:
                return getIterator();
            case 32:
                return getTreeItemIterator();
            case 33:
                return getOrdering();
            case 34:
                // Returns the live list, so changes made through it act directly on this table's
                // columns.
                return getColumns();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                setRoot((String)newValue);
                return;
            case 30:
                setChildrenExpression((String)newValue);
                return;
            case 31:
                setIterator((String)newValue);
                return;
            case 32:
                setTreeItemIterator((String)newValue);
                return;
            case 33:
                setOrdering((String)newValue);
                return;
            case 34:
                // Setting the columns replaces the whole contents: the list is cleared, then
                // filled from the given collection in that collection's order. A value that is not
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
                setRoot(ROOT_EDEFAULT);
                return;
            case 30:
                setChildrenExpression(CHILDREN_EXPRESSION_EDEFAULT);
                return;
            case 31:
                setIterator(ITERATOR_EDEFAULT);
                return;
            case 32:
                setTreeItemIterator(TREE_ITEM_ITERATOR_EDEFAULT);
                return;
            case 33:
                setOrdering(ORDERING_EDEFAULT);
                return;
            case 34:
                // Unsetting empties the list rather than dropping it, and eIsSet treats an empty
                // list as unset.
                getColumns().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return ROOT_EDEFAULT == null ? root != null : !ROOT_EDEFAULT.equals(root);
            case 30:
                return CHILDREN_EXPRESSION_EDEFAULT == null ? childrenExpression != null : !CHILDREN_EXPRESSION_EDEFAULT.equals(childrenExpression);
            case 31:
                return ITERATOR_EDEFAULT == null ? iterator != null : !ITERATOR_EDEFAULT.equals(iterator);
            case 32:
                return TREE_ITEM_ITERATOR_EDEFAULT == null ? treeItemIterator != null : !TREE_ITEM_ITERATOR_EDEFAULT.equals(treeItemIterator);
            case 33:
                return ORDERING_EDEFAULT == null ? ordering != null : !ORDERING_EDEFAULT.equals(ordering);
            case 34:
                // Reads the field, so a table whose list was never created counts as unset without
                // allocating one; an empty list also counts as unset.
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
        result.append(" (root: ");
        result.append(root);
        result.append(", childrenExpression: ");
        result.append(childrenExpression);
        result.append(", iterator: ");
        result.append(iterator);
        result.append(", treeItemIterator: ");
        result.append(treeItemIterator);
        result.append(", ordering: ");
        result.append(ordering);
        result.append(')');
        return result.toString();
    }

    @Override
    public boolean hasComponentChildren() {
        // Returns true for every instance, whether or not any columns exist.
        return true;
    }

    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext) throws ValidationException {
        // The field is read directly, so a table whose list was never created declares no columns
        // and allocates nothing. Disabled columns are skipped, and the enabled ones are declared
        // into the same parent, in list order, before super declares the table.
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
        // Root goes in through addClosureField and the other four attributes through addField,
        // each passed as it stands, null included.
        recNode.addClosureField("root", root);
        recNode.addField("children", childrenExpression);
        recNode.addField("iterator", iterator);
        recNode.addField("treeItemIterator", treeItemIterator);
        recNode.addField("ordering", ordering);
        // Builds the columns field from enabled columns only, in list order. For columns A, B and
        // C with B disabled, the list holds two text nodes, one for A and then one for C.
        ListNode list = new ListNode();
        // getColumns creates an empty list here if none exists, so the columns field is always
        // added, and it is empty when no column is enabled.
        for (NfdTableColumn col : getColumns()) {
            if (!col.isDisabled()) {
                // Each column's identifier comes from the compilation context and is encoded by
                // Parser.encodeIdentifier before it is wrapped as text, so the list holds encoded
                // identifier text rather than the columns themselves.
                String identifier = compilationContext.getIdentifier(col);
                list.add(new TextNode(Parser.encodeIdentifier(identifier)));
            }
        }
        recNode.addField("columns", list);
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        return NfdListenerType.TREE_LISTENER;
    }

    @Override
    public Set<NfdListenerType> getRelevantListenerTypes() {
        // Holds only the init and tree listeners. A new set is built on each call, so callers may
        // change it freely.
        return new HashSet<NfdListenerType>(Arrays.asList(NfdListenerType.INIT_LISTENER, NfdListenerType.TREE_LISTENER));
    }
}
