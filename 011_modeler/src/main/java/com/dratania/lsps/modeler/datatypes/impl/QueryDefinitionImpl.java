package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryFetchItem;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.QueryOrderingItem;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Query Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getIterator
 * <em>Iterator</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getCondition
 * <em>Condition</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getJoinIterators
 * <em>Join Iterators</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getOrderingItems
 * <em>Ordering Items</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getFetchItems
 * <em>Fetch Items</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getStartIndex
 * <em>Start Index</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getResultSize
 * <em>Result Size</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#isGenerateCountQuery
 * <em>Generate Count Query</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getCountQueryName
 * <em>Count Query Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getOrderingEnumName
 * <em>Ordering Enum Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getOrderingPaths
 * <em>Ordering Paths</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getOrderingExpression
 * <em>Ordering Expression</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getDistinct
 * <em>Distinct</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#isJoinTodoList
 * <em>Join Todo List</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getQueryTodoIterator
 * <em>Query Todo Iterator</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.datatypes.impl.QueryDefinitionImpl#getTodoListCriteria
 * <em>Todo List Criteria</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class QueryDefinitionImpl extends AbstractQueryDefinitionImpl implements QueryDefinition {

    protected QueryDefinitionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DatatypesPackage.Literals.QUERY_DEFINITION;
    }

    /**
     * The default value of the '{@link #getIterator() <em>Iterator</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getIterator()
     * @generated
     * @ordered
     */
    protected static final String ITERATOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIterator() <em>Iterator</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getIterator()
     * @generated
     * @ordered
     */
    protected String iterator = ITERATOR_EDEFAULT;

    /**
     * The default value of the '{@link #getCondition() <em>Condition</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCondition()
     * @generated
     * @ordered
     */
    protected static final String CONDITION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCondition() <em>Condition</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCondition()
     * @generated
     * @ordered
     */
    protected String condition = CONDITION_EDEFAULT;

    /**
     * The cached value of the '{@link #getJoinIterators() <em>Join Iterators</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getJoinIterators()
     * @generated
     * @ordered
     */
    protected EList<QueryJoinIterator> joinIterators;

    /**
     * The cached value of the '{@link #getOrderingItems() <em>Ordering Items</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOrderingItems()
     * @generated
     * @ordered
     */
    protected EList<QueryOrderingItem> orderingItems;

    /**
     * The cached value of the '{@link #getFetchItems() <em>Fetch Items</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getFetchItems()
     * @generated
     * @ordered
     */
    protected EList<QueryFetchItem> fetchItems;

    /**
     * The default value of the '{@link #getStartIndex() <em>Start Index</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getStartIndex()
     * @generated
     * @ordered
     */
    protected static final String START_INDEX_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStartIndex() <em>Start Index</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getStartIndex()
     * @generated
     * @ordered
     */
    protected String startIndex = START_INDEX_EDEFAULT;

    /**
     * The default value of the '{@link #getResultSize() <em>Result Size</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getResultSize()
     * @generated
     * @ordered
     */
    protected static final String RESULT_SIZE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getResultSize() <em>Result Size</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getResultSize()
     * @generated
     * @ordered
     */
    protected String resultSize = RESULT_SIZE_EDEFAULT;

    /**
     * The default value of the '{@link #isGenerateCountQuery() <em>Generate Count Query</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isGenerateCountQuery()
     * @generated
     * @ordered
     */
    protected static final boolean GENERATE_COUNT_QUERY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isGenerateCountQuery() <em>Generate Count Query</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isGenerateCountQuery()
     * @generated
     * @ordered
     */
    protected boolean generateCountQuery = GENERATE_COUNT_QUERY_EDEFAULT;

    /**
     * The default value of the '{@link #getCountQueryName() <em>Count Query Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCountQueryName()
     * @generated
     * @ordered
     */
    protected static final String COUNT_QUERY_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCountQueryName() <em>Count Query Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCountQueryName()
     * @generated
     * @ordered
     */
    protected String countQueryName = COUNT_QUERY_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getOrderingEnumName() <em>Ordering Enum Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOrderingEnumName()
     * @generated
     * @ordered
     */
    protected static final String ORDERING_ENUM_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOrderingEnumName() <em>Ordering Enum Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOrderingEnumName()
     * @generated
     * @ordered
     */
    protected String orderingEnumName = ORDERING_ENUM_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getOrderingPaths() <em>Ordering Paths</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOrderingPaths()
     * @generated
     * @ordered
     */
    protected EList<QueryOrderingPath> orderingPaths;

    /**
     * The default value of the '{@link #getOrderingExpression() <em>Ordering Expression</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOrderingExpression()
     * @generated
     * @ordered
     */
    protected static final String ORDERING_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOrderingExpression() <em>Ordering Expression</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getOrderingExpression()
     * @generated
     * @ordered
     */
    protected String orderingExpression = ORDERING_EXPRESSION_EDEFAULT;

    /**
     * The default value of the '{@link #getDistinct() <em>Distinct</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDistinct()
     * @generated
     * @ordered
     */
    protected static final Boolean DISTINCT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDistinct() <em>Distinct</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getDistinct()
     * @generated
     * @ordered
     */
    protected Boolean distinct = DISTINCT_EDEFAULT;

    /**
     * The default value of the '{@link #isJoinTodoList() <em>Join Todo List</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isJoinTodoList()
     * @generated
     * @ordered
     */
    protected static final boolean JOIN_TODO_LIST_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isJoinTodoList() <em>Join Todo List</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isJoinTodoList()
     * @generated
     * @ordered
     */
    protected boolean joinTodoList = JOIN_TODO_LIST_EDEFAULT;

    /**
     * The default value of the '{@link #getQueryTodoIterator() <em>Query Todo Iterator</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getQueryTodoIterator()
     * @generated
     * @ordered
     */
    protected static final String QUERY_TODO_ITERATOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getQueryTodoIterator() <em>Query Todo Iterator</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getQueryTodoIterator()
     * @generated
     * @ordered
     */
    protected String queryTodoIterator = QUERY_TODO_ITERATOR_EDEFAULT;

    /**
     * The default value of the '{@link #getTodoListCriteria() <em>Todo List Criteria</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getTodoListCriteria()
     * @generated
     * @ordered
     */
    protected static final String TODO_LIST_CRITERIA_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTodoListCriteria() <em>Todo List Criteria</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getTodoListCriteria()
     * @generated
     * @ordered
     */
    protected String todoListCriteria = TODO_LIST_CRITERIA_EDEFAULT;

    @Override
    public String getIterator() {
        return iterator;
    }

    @Override
    public void setIterator(String newIterator) {
        String oldIterator = iterator;
        iterator = newIterator;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9,
                    oldIterator, iterator));
        }
    }

    @Override
    public String getCondition() {
        return condition;
    }

    @Override
    public void setCondition(String newCondition) {
        String oldCondition = condition;
        condition = newCondition;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 10,
                    oldCondition, condition));
        }
    }

    @Override
    public EList<QueryJoinIterator> getJoinIterators() {
        if (joinIterators == null) {
            joinIterators = new EObjectContainmentEList<QueryJoinIterator>(QueryJoinIterator.class, this,
                    11);
        }
        return joinIterators;
    }

    @Override
    public EList<QueryOrderingItem> getOrderingItems() {
        if (orderingItems == null) {
            orderingItems = new EObjectContainmentEList<QueryOrderingItem>(QueryOrderingItem.class, this,
                    12);
        }
        return orderingItems;
    }

    @Override
    public EList<QueryFetchItem> getFetchItems() {
        if (fetchItems == null) {
            fetchItems = new EObjectContainmentEList<QueryFetchItem>(QueryFetchItem.class, this,
                    13);
        }
        return fetchItems;
    }

    @Override
    public String getStartIndex() {
        return startIndex;
    }

    @Override
    public void setStartIndex(String newStartIndex) {
        String oldStartIndex = startIndex;
        startIndex = newStartIndex;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 14,
                    oldStartIndex, startIndex));
        }
    }

    @Override
    public String getResultSize() {
        return resultSize;
    }

    @Override
    public void setResultSize(String newResultSize) {
        String oldResultSize = resultSize;
        resultSize = newResultSize;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 15,
                    oldResultSize, resultSize));
        }
    }

    @Override
    public boolean isGenerateCountQuery() {
        return generateCountQuery;
    }

    @Override
    public void setGenerateCountQuery(boolean newGenerateCountQuery) {
        boolean oldGenerateCountQuery = generateCountQuery;
        generateCountQuery = newGenerateCountQuery;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    16, oldGenerateCountQuery,
                    generateCountQuery));
        }
    }

    @Override
    public String getCountQueryName() {
        return countQueryName;
    }

    @Override
    public void setCountQueryName(String newCountQueryName) {
        String oldCountQueryName = countQueryName;
        countQueryName = newCountQueryName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 17,
                    oldCountQueryName, countQueryName));
        }
    }

    @Override
    public String getOrderingEnumName() {
        return orderingEnumName;
    }

    @Override
    public void setOrderingEnumName(String newOrderingEnumName) {
        String oldOrderingEnumName = orderingEnumName;
        orderingEnumName = newOrderingEnumName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 18,
                    oldOrderingEnumName, orderingEnumName));
        }
    }

    @Override
    public EList<QueryOrderingPath> getOrderingPaths() {
        if (orderingPaths == null) {
            orderingPaths = new EObjectContainmentEList<QueryOrderingPath>(QueryOrderingPath.class, this,
                    19);
        }
        return orderingPaths;
    }

    @Override
    public String getOrderingExpression() {
        return orderingExpression;
    }

    @Override
    public void setOrderingExpression(String newOrderingExpression) {
        String oldOrderingExpression = orderingExpression;
        orderingExpression = newOrderingExpression;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    20, oldOrderingExpression, orderingExpression));
        }
    }

    @Override
    public Boolean getDistinct() {
        return distinct;
    }

    @Override
    public void setDistinct(Boolean newDistinct) {
        Boolean oldDistinct = distinct;
        distinct = newDistinct;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 21,
                    oldDistinct, distinct));
        }
    }

    @Override
    public boolean isJoinTodoList() {
        return joinTodoList;
    }

    @Override
    public void setJoinTodoList(boolean newJoinTodoList) {
        boolean oldJoinTodoList = joinTodoList;
        joinTodoList = newJoinTodoList;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 22,
                    oldJoinTodoList, joinTodoList));
        }
    }

    @Override
    public String getQueryTodoIterator() {
        return queryTodoIterator;
    }

    @Override
    public void setQueryTodoIterator(String newQueryTodoIterator) {
        String oldQueryTodoIterator = queryTodoIterator;
        queryTodoIterator = newQueryTodoIterator;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 23,
                    oldQueryTodoIterator, queryTodoIterator));
        }
    }

    @Override
    public String getTodoListCriteria() {
        return todoListCriteria;
    }

    @Override
    public void setTodoListCriteria(String newTodoListCriteria) {
        String oldTodoListCriteria = todoListCriteria;
        todoListCriteria = newTodoListCriteria;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 24,
                    oldTodoListCriteria, todoListCriteria));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 11:
                return ((InternalEList<?>) getJoinIterators()).basicRemove(otherEnd, msgs);
            case 12:
                return ((InternalEList<?>) getOrderingItems()).basicRemove(otherEnd, msgs);
            case 13:
                return ((InternalEList<?>) getFetchItems()).basicRemove(otherEnd, msgs);
            case 19:
                return ((InternalEList<?>) getOrderingPaths()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 9:
                return getIterator();
            case 10:
                return getCondition();
            case 11:
                return getJoinIterators();
            case 12:
                return getOrderingItems();
            case 13:
                return getFetchItems();
            case 14:
                return getStartIndex();
            case 15:
                return getResultSize();
            case 16:
                return isGenerateCountQuery();
            case 17:
                return getCountQueryName();
            case 18:
                return getOrderingEnumName();
            case 19:
                return getOrderingPaths();
            case 20:
                return getOrderingExpression();
            case 21:
                return getDistinct();
            case 22:
                return isJoinTodoList();
            case 23:
                return getQueryTodoIterator();
            case 24:
                return getTodoListCriteria();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 9:
                setIterator((String) newValue);
                return;
            case 10:
                setCondition((String) newValue);
                return;
            case 11:
                getJoinIterators().clear();
                getJoinIterators().addAll((Collection<? extends QueryJoinIterator>) newValue);
                return;
            case 12:
                getOrderingItems().clear();
                getOrderingItems().addAll((Collection<? extends QueryOrderingItem>) newValue);
                return;
            case 13:
                getFetchItems().clear();
                getFetchItems().addAll((Collection<? extends QueryFetchItem>) newValue);
                return;
            case 14:
                setStartIndex((String) newValue);
                return;
            case 15:
                setResultSize((String) newValue);
                return;
            case 16:
                setGenerateCountQuery((Boolean) newValue);
                return;
            case 17:
                setCountQueryName((String) newValue);
                return;
            case 18:
                setOrderingEnumName((String) newValue);
                return;
            case 19:
                getOrderingPaths().clear();
                getOrderingPaths().addAll((Collection<? extends QueryOrderingPath>) newValue);
                return;
            case 20:
                setOrderingExpression((String) newValue);
                return;
            case 21:
                setDistinct((Boolean) newValue);
                return;
            case 22:
                setJoinTodoList((Boolean) newValue);
                return;
            case 23:
                setQueryTodoIterator((String) newValue);
                return;
            case 24:
                setTodoListCriteria((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 9:
                setIterator(ITERATOR_EDEFAULT);
                return;
            case 10:
                setCondition(CONDITION_EDEFAULT);
                return;
            case 11:
                getJoinIterators().clear();
                return;
            case 12:
                getOrderingItems().clear();
                return;
            case 13:
                getFetchItems().clear();
                return;
            case 14:
                setStartIndex(START_INDEX_EDEFAULT);
                return;
            case 15:
                setResultSize(RESULT_SIZE_EDEFAULT);
                return;
            case 16:
                setGenerateCountQuery(GENERATE_COUNT_QUERY_EDEFAULT);
                return;
            case 17:
                setCountQueryName(COUNT_QUERY_NAME_EDEFAULT);
                return;
            case 18:
                setOrderingEnumName(ORDERING_ENUM_NAME_EDEFAULT);
                return;
            case 19:
                getOrderingPaths().clear();
                return;
            case 20:
                setOrderingExpression(ORDERING_EXPRESSION_EDEFAULT);
                return;
            case 21:
                setDistinct(DISTINCT_EDEFAULT);
                return;
            case 22:
                setJoinTodoList(JOIN_TODO_LIST_EDEFAULT);
                return;
            case 23:
                setQueryTodoIterator(QUERY_TODO_ITERATOR_EDEFAULT);
                return;
            case 24:
                setTodoListCriteria(TODO_LIST_CRITERIA_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 9:
                return ITERATOR_EDEFAULT == null ? iterator != null : !ITERATOR_EDEFAULT.equals(iterator);
            case 10:
                return CONDITION_EDEFAULT == null ? condition != null : !CONDITION_EDEFAULT.equals(condition);
            case 11:
                return joinIterators != null && !joinIterators.isEmpty();
            case 12:
                return orderingItems != null && !orderingItems.isEmpty();
            case 13:
                return fetchItems != null && !fetchItems.isEmpty();
            case 14:
                return START_INDEX_EDEFAULT == null ? startIndex != null : !START_INDEX_EDEFAULT.equals(startIndex);
            case 15:
                return RESULT_SIZE_EDEFAULT == null ? resultSize != null : !RESULT_SIZE_EDEFAULT.equals(resultSize);
            case 16:
                return generateCountQuery != GENERATE_COUNT_QUERY_EDEFAULT;
            case 17:
                return COUNT_QUERY_NAME_EDEFAULT == null ? countQueryName != null
                        : !COUNT_QUERY_NAME_EDEFAULT.equals(countQueryName);
            case 18:
                return ORDERING_ENUM_NAME_EDEFAULT == null ? orderingEnumName != null
                        : !ORDERING_ENUM_NAME_EDEFAULT.equals(orderingEnumName);
            case 19:
                return orderingPaths != null && !orderingPaths.isEmpty();
            case 20:
                return ORDERING_EXPRESSION_EDEFAULT == null ? orderingExpression != null
                        : !ORDERING_EXPRESSION_EDEFAULT.equals(orderingExpression);
            case 21:
                return DISTINCT_EDEFAULT == null ? distinct != null : !DISTINCT_EDEFAULT.equals(distinct);
            case 22:
                return joinTodoList != JOIN_TODO_LIST_EDEFAULT;
            case 23:
                return QUERY_TODO_ITERATOR_EDEFAULT == null ? queryTodoIterator != null
                        : !QUERY_TODO_ITERATOR_EDEFAULT.equals(queryTodoIterator);
            case 24:
                return TODO_LIST_CRITERIA_EDEFAULT == null ? todoListCriteria != null
                        : !TODO_LIST_CRITERIA_EDEFAULT.equals(todoListCriteria);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        return super.toString();
    }

} //QueryDefinitionImpl
