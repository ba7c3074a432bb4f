/*
 * Represents a form table component as an EMF model object. It holds a contained list of columns,
 * several string expression attributes and a set of flags. Each setter stores its value and, when
 * listeners need it, sends a SET notification tagged with a feature ID from 31 to 46. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on those same IDs and pass any other ID
 * to the superclass. During form compilation, declareComponent declares the enabled columns before
 * the table itself. addRecordFields then writes the data expression, the column identifiers and
 * the ordering, filtering and grouping settings into the component record, but only those
 * properties that the imported "ui" module's table record type declares.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ChainedNode;
import com.dratania.lsps.modeler.expr.DefNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdTable;
import com.dratania.lsps.modeler.form.NfdTableColumn;
import com.dratania.lsps.modeler.form.NfdTableDataKind;
import com.dratania.lsps.modeler.module.NamespaceContext;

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
 * An implementation of the model object '<em><b>Table</b></em>'.
 * <p/>
 * The following features are implemented:
 * <p/> <ul> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getColumns
 * <em>Column</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getData
 * <em>Data</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getDataCount
 * <em>Data Count</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getShowIdx
 * <em>Show Idx</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getType
 * <em>Type</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getGroupSpec
 * <em>Group Spec</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getGrouping
 * <em>Grouping</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getOrdering
 * <em>Ordering</em>}</li> <li>{@link com.dratania.lsps.modeler
 * .form.impl.NfdTableImpl#isOrderingDisabled
 * <em>Ordering Disabled</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getFiltering
 * <em>Filtering</em>}</li> <li>{@link com.dratania.lsps.modeler
 * .form.impl.NfdTableImpl#isFilteringDisabled
 * <em>Filtering Disabled</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getGroupingDisabled
 * <em>Grouping Disabled</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#getDataKind
 * <em>Data Kind</em>}</li> <li>{@link com.dratania.lsps.modeler
 * .form.impl.NfdTableImpl#isInferOrdering <em>Infer
 * Ordering</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#isInferFiltering
 * <em>Infer Filtering</em>}</li> <li>{@link
 * com.dratania.lsps.modeler.form.impl.NfdTableImpl#isInferGrouping
 * <em>Infer Grouping</em>}</li> </ul> </p>
 */
public class NfdTableImpl extends NfdAbstractTableImpl implements
        NfdTable {
    /**
     * These names are looked up as properties on the ui table record type and are also used as the
     * record field names in addRecordFields, so each one must match a property name in that type
     * exactly.
     */
    private static final String FIELD_ORDERING = "ordering";
    /**
     * The three infer*Disabled fields have no stored attribute of their own; addRecordFields
     * writes them as true only when the matching infer flag is false.
     */
    private static final String FIELD_INFER_ORDERING_DISABLED = "inferOrderingDisabled";
    private static final String FIELD_ORDERING_DISABLED = "orderingDisabled";
    private static final String FIELD_FILTERING = "filtering";
    private static final String FIELD_INFER_FILTERING_DISABLED = "inferFilteringDisabled";
    private static final String FIELD_FILTERING_DISABLED = "filteringDisabled";
    private static final String FIELD_GROUP_SPEC = "groupSpec";
    private static final String FIELD_GROUPING = "grouping";
    private static final String FIELD_INFER_GROUPING_DISABLED = "inferGroupingDisabled";
    private static final String FIELD_GROUPING_DISABLED = "groupingDisabled";

    /**
     * The cached value of the '{@link #getColumns() <em>Column</em>}'
     * containment reference list.
     *
     * @see #getColumns()
     */
    protected EList<NfdTableColumn> columns;
    /**
     * The default value of the '{@link #getData() <em>Data</em>}'
     * attribute.
     *
     * @see #getData()
     */
    protected static final String DATA_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getData() <em>Data</em>}'
     * attribute.
     *
     * @see #getData()
     */
    protected String data = DATA_EDEFAULT;
    /**
     * The default value of the '{@link #getDataCount()
     * <em>Data Count</em>}' attribute.
     *
     * @see #getDataCount()
     */
    protected static final String DATA_COUNT_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getDataCount()
     * <em>Data Count</em>}' attribute.
     *
     * @see #getDataCount()
     */
    protected String dataCount = DATA_COUNT_EDEFAULT;
    /**
     * The default value of the '{@link #getShowIdx()
     * <em>Show Idx</em>}' attribute.
     *
     * @see #getShowIdx()
     */
    protected static final String SHOW_IDX_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getShowIdx()
     * <em>Show Idx</em>}' attribute.
     *
     * @see #getShowIdx()
     */
    protected String showIdx = SHOW_IDX_EDEFAULT;
    /**
     * The default value of the '{@link #getType() <em>Type</em>}'
     * attribute.
     *
     * @see #getType()
     */
    protected static final String TYPE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getType() <em>Type</em>}'
     * attribute.
     *
     * @see #getType()
     */
    protected String type = TYPE_EDEFAULT;
    /**
     * The default value of the '{@link #getGroupSpec()
     * <em>Group Spec</em>}' attribute.
     *
     * @see #getGroupSpec()
     */
    protected static final String GROUP_SPEC_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getGroupSpec()
     * <em>Group Spec</em>}' attribute.
     *
     * @see #getGroupSpec()
     */
    protected String groupSpec = GROUP_SPEC_EDEFAULT;
    /**
     * The default value of the '{@link #getGrouping()
     * <em>Grouping</em>}' attribute.
     *
     * @see #getGrouping()
     */
    protected static final String GROUPING_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getGrouping()
     * <em>Grouping</em>}' attribute.
     *
     * @see #getGrouping()
     */
    protected String grouping = GROUPING_EDEFAULT;
    /**
     * The default value of the '{@link #getOrdering()
     * <em>Ordering</em>}' attribute.
     *
     * @see #getOrdering()
     */
    protected static final String ORDERING_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getOrdering()
     * <em>Ordering</em>}' attribute.
     *
     * @see #getOrdering()
     */
    protected String ordering = ORDERING_EDEFAULT;
    /**
     * The default value of the '{@link #isOrderingDisabled()
     * <em>Ordering Disabled</em>}' attribute.
     *
     * @see #isOrderingDisabled()
     */
    protected static final boolean ORDERING_DISABLED_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isOrderingDisabled()
     * <em>Ordering Disabled</em>}' attribute.
     *
     * @see #isOrderingDisabled()
     */
    protected boolean orderingDisabled = ORDERING_DISABLED_EDEFAULT;
    /**
     * The default value of the '{@link #getFiltering()
     * <em>Filtering</em>}' attribute.
     *
     * @see #getFiltering()
     */
    protected static final String FILTERING_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getFiltering()
     * <em>Filtering</em>}' attribute.
     *
     * @see #getFiltering()
     */
    protected String filtering = FILTERING_EDEFAULT;
    /**
     * The default value of the '{@link #isFilteringDisabled()
     * <em>Filtering Disabled</em>}' attribute.
     *
     * @see #isFilteringDisabled()
     */
    protected static final boolean FILTERING_DISABLED_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isFilteringDisabled()
     * <em>Filtering Disabled</em>}' attribute.
     *
     * @see #isFilteringDisabled()
     */
    protected boolean filteringDisabled = FILTERING_DISABLED_EDEFAULT;
    /**
     * The default value of the '{@link #getGroupingDisabled()
     * <em>Grouping Disabled</em>}' attribute.
     *
     * @see #getGroupingDisabled()
     */
    protected static final String GROUPING_DISABLED_EDEFAULT = "true";
    /**
     * The cached value of the '{@link #getGroupingDisabled()
     * <em>Grouping Disabled</em>}' attribute.
     *
     * @see #getGroupingDisabled()
     */
    protected String groupingDisabled = GROUPING_DISABLED_EDEFAULT;
    /**
     * The default value of the '{@link #getDataKind()
     * <em>Data Kind</em>}' attribute.
     *
     * @see #getDataKind()
     */
    protected static final NfdTableDataKind DATA_KIND_EDEFAULT = NfdTableDataKind.DATA;
    /**
     * The cached value of the '{@link #getDataKind()
     * <em>Data Kind</em>}' attribute.
     *
     * @see #getDataKind()
     */
    protected NfdTableDataKind dataKind = DATA_KIND_EDEFAULT;
    /**
     * The default value of the '{@link #isInferOrdering() <em>Infer
     * Ordering</em>}' attribute.
     *
     * @see #isInferOrdering()
     */
    protected static final boolean INFER_ORDERING_EDEFAULT = true;
    /**
     * The cached value of the '{@link #isInferOrdering() <em>Infer
     * Ordering</em>}' attribute.
     *
     * @see #isInferOrdering()
     */
    protected boolean inferOrdering = INFER_ORDERING_EDEFAULT;
    /**
     * The default value of the '{@link #isInferFiltering()
     * <em>Infer Filtering</em>}' attribute.
     *
     * @see #isInferFiltering()
     */
    protected static final boolean INFER_FILTERING_EDEFAULT = true;
    /**
     * The cached value of the '{@link #isInferFiltering()
     * <em>Infer Filtering</em>}' attribute.
     *
     * @see #isInferFiltering()
     */
    protected boolean inferFiltering = INFER_FILTERING_EDEFAULT;
    /**
     * The default value of the '{@link #isInferGrouping() <em>Infer
     * Grouping</em>}' attribute.
     *
     * @see #isInferGrouping()
     */
    protected static final boolean INFER_GROUPING_EDEFAULT = true;
    /**
     * The cached value of the '{@link #isInferGrouping() <em>Infer
     * Grouping</em>}' attribute.
     *
     * @see #isInferGrouping()
     */
    protected boolean inferGrouping = INFER_GROUPING_EDEFAULT;

    protected NfdTableImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The feature IDs 31 to 46 used in every switch below must line up with this metaclass's
        // feature numbering, which continues after the features inherited from the superclass.
        return FormPackage.Literals.NFD_TABLE;
    }

    @Override
    public EList<NfdTableColumn> getColumns() {
        // The list is created lazily and bound to feature ID 31, so a column added to it gets this
        // table as its container; eIsSet and declareComponent read the field directly so that they
        // do not create an empty list as a side effect.
        if (columns == null) {
            columns = new EObjectContainmentEList<NfdTableColumn>(
                    NfdTableColumn.class, this, 31
            );
        }
        return columns;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public void setData(String newData) {
        // The old value is captured before overwriting so the notification can carry both values;
        // the ID 32 must match the case used for data in eGet, eSet, eUnset and eIsSet.
        String oldData = data;
        data = newData;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    32, oldData, data));
    }

    @Override
    public String getDataCount() {
        return dataCount;
    }

    @Override
    public void setDataCount(String newDataCount) {
        String oldDataCount = dataCount;
        dataCount = newDataCount;
        // eNotificationRequired skips building the notification object when nothing listens; the
        // same pattern, with its own feature ID, repeats in every setter below.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    33, oldDataCount,
                    dataCount));
    }

    @Override
    public String getShowIdx() {
        return showIdx;
    }

    @Override
    public void setShowIdx(String newShowIdx) {
        String oldShowIdx = showIdx;
        showIdx = newShowIdx;
        // showIdx holds expression text, not a flag; addRecordFields passes it on as a closure
        // field.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    34, oldShowIdx, showIdx));
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String newType) {
        String oldType = type;
        type = newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    35, oldType, type));
    }

    @Override
    public String getGroupSpec() {
        return groupSpec;
    }

    @Override
    public void setGroupSpec(String newGroupSpec) {
        String oldGroupSpec = groupSpec;
        groupSpec = newGroupSpec;
        // groupSpec, grouping and ordering are all free-form expression strings stored unchecked;
        // they reach the record only if the ui table type declares the matching property.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    36, oldGroupSpec,
                    groupSpec));
    }

    @Override
    public String getGrouping() {
        return grouping;
    }

    @Override
    public void setGrouping(String newGrouping) {
        String oldGrouping = grouping;
        grouping = newGrouping;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    37, oldGrouping,
                    grouping));
    }

    @Override
    public String getOrdering() {
        return ordering;
    }

    @Override
    public void setOrdering(String newOrdering) {
        String oldOrdering = ordering;
        ordering = newOrdering;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    38, oldOrdering,
                    ordering));
    }

    @Override
    public boolean isOrderingDisabled() {
        return orderingDisabled;
    }

    @Override
    public void setOrderingDisabled(boolean newOrderingDisabled) {
        // Boolean features follow the same notify pattern; eGet autoboxes them and eSet unboxes
        // them.
        boolean oldOrderingDisabled = orderingDisabled;
        orderingDisabled = newOrderingDisabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    39,
                    oldOrderingDisabled, orderingDisabled));
    }

    @Override
    public String getFiltering() {
        return filtering;
    }

    @Override
    public void setFiltering(String newFiltering) {
        String oldFiltering = filtering;
        filtering = newFiltering;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    40, oldFiltering,
                    filtering));
    }

    @Override
    public boolean isFilteringDisabled() {
        return filteringDisabled;
    }

    @Override
    public void setFilteringDisabled(boolean newFilteringDisabled) {
        boolean oldFilteringDisabled = filteringDisabled;
        filteringDisabled = newFilteringDisabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    41,
                    oldFilteringDisabled, filteringDisabled));
    }

    @Override
    public String getGroupingDisabled() {
        // Grouping Disabled is a String expression rather than a boolean and defaults to "true",
        // so a new table reports grouping as disabled, and eIsSet(42) stays false until the text
        // differs from "true".
        return groupingDisabled;
    }

    @Override
    public void setGroupingDisabled(String newGroupingDisabled) {
        String oldGroupingDisabled = groupingDisabled;
        // Setting null here makes eIsSet(42) true, because the default is non-null and the
        // comparison uses equals on the default.
        groupingDisabled = newGroupingDisabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    42,
                    oldGroupingDisabled, groupingDisabled));
    }

    @Override
    public NfdTableDataKind getDataKind() {
        return dataKind;
    }

    @Override
    public void setDataKind(NfdTableDataKind newDataKind) {
        NfdTableDataKind oldDataKind = dataKind;
        // A null argument is replaced by DATA, so dataKind is never null; the enum switches in
        // addRecordFields and getDataExpressionType depend on this, because a switch on a null
        // enum throws NullPointerException.
        dataKind = newDataKind == null ? DATA_KIND_EDEFAULT : newDataKind;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    43, oldDataKind,
                    dataKind));
    }

    @Override
    public boolean isInferOrdering() {
        return inferOrdering;
    }

    @Override
    public void setInferOrdering(boolean newInferOrdering) {
        boolean oldInferOrdering = inferOrdering;
        // The three infer flags default to true; switching one off is what makes addRecordFields
        // emit the matching infer*Disabled field.
        inferOrdering = newInferOrdering;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    44,
                    oldInferOrdering, inferOrdering));
    }

    @Override
    public boolean isInferFiltering() {
        return inferFiltering;
    }

    @Override
    public void setInferFiltering(boolean newInferFiltering) {
        boolean oldInferFiltering = inferFiltering;
        inferFiltering = newInferFiltering;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    45,
                    oldInferFiltering, inferFiltering));
    }

    @Override
    public boolean isInferGrouping() {
        return inferGrouping;
    }

    @Override
    public void setInferGrouping(boolean newInferGrouping) {
        boolean oldInferGrouping = inferGrouping;
        inferGrouping = newInferGrouping;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    46,
                    oldInferGrouping, inferGrouping));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
                                            int featureID,
                                            NotificationChain msgs) {
        // Only the columns containment has an inverse to handle here; basicRemove drops the column
        // from the list without calling back into the column, which is what the opposite end
        // expects during an inverse removal.
        switch (featureID) {
            case 31:
                return ((InternalEList<?>) getColumns()).basicRemove(
                        otherEnd, msgs
                );
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Each case delegates to the public getter, so a column read through this path also
        // creates the list lazily.
        switch (featureID) {
            case 31:
                return getColumns();
            case 32:
                return getData();
            case 33:
                return getDataCount();
            case 34:
                return getShowIdx();
            case 35:
                return getType();
            case 36:
                return getGroupSpec();
            case 37:
                return getGrouping();
            case 38:
                return getOrdering();
            case 39:
                return isOrderingDisabled();
            case 40:
                return getFiltering();
            case 41:
                return isFilteringDisabled();
            case 42:
                return getGroupingDisabled();
            case 43:
                return getDataKind();
            case 44:
                return isInferOrdering();
            case 45:
                return isInferFiltering();
            case 46:
                return isInferGrouping();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // The unchecked casts assume the caller passes the right type: a Collection of columns for
        // 31, Strings, a NfdTableDataKind, or Booleans, where a null Boolean fails on unboxing
        // with NullPointerException.
        switch (featureID) {
            case 31:
                // Columns are replaced wholesale by clearing and then adding all, so the list
                // object itself survives and its containment binding is kept.
                getColumns().clear();
                getColumns().addAll(
                        (Collection<? extends NfdTableColumn>) newValue
                );
                return;
            case 32:
                setData((String) newValue);
                return;
            case 33:
                setDataCount((String) newValue);
                return;
            case 34:
                setShowIdx((String) newValue);
                return;
            case 35:
                setType((String) newValue);
                return;
            case 36:
                setGroupSpec((String) newValue);
                return;
            case 37:
                setGrouping((String) newValue);
                return;
            case 38:
                setOrdering((String) newValue);
                return;
            case 39:
                setOrderingDisabled((Boolean) newValue);
                return;
            case 40:
                setFiltering((String) newValue);
                return;
            case 41:
                setFilteringDisabled((Boolean) newValue);
                return;
            case 42:
                setGroupingDisabled((String) newValue);
                return;
            case 43:
                setDataKind((NfdTableDataKind) newValue);
                return;
            case 44:
                setInferOrdering((Boolean) newValue);
                return;
            case 45:
                setInferFiltering((Boolean) newValue);
                return;
            case 46:
                setInferGrouping((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Each feature is reset to its *_EDEFAULT value through its setter, so the reset also
        // fires a notification; columns are cleared, but the list object is kept.
        switch (featureID) {
            case 31:
                getColumns().clear();
                return;
            case 32:
                setData(DATA_EDEFAULT);
                return;
            case 33:
                setDataCount(DATA_COUNT_EDEFAULT);
                return;
            case 34:
                setShowIdx(SHOW_IDX_EDEFAULT);
                return;
            case 35:
                setType(TYPE_EDEFAULT);
                return;
            case 36:
                setGroupSpec(GROUP_SPEC_EDEFAULT);
                return;
            case 37:
                setGrouping(GROUPING_EDEFAULT);
                return;
            case 38:
                setOrdering(ORDERING_EDEFAULT);
                return;
            case 39:
                setOrderingDisabled(ORDERING_DISABLED_EDEFAULT);
                return;
            case 40:
                setFiltering(FILTERING_EDEFAULT);
                return;
            case 41:
                setFilteringDisabled(FILTERING_DISABLED_EDEFAULT);
                return;
            case 42:
                setGroupingDisabled(GROUPING_DISABLED_EDEFAULT);
                return;
            case 43:
                setDataKind(DATA_KIND_EDEFAULT);
                return;
            case 44:
                setInferOrdering(INFER_ORDERING_EDEFAULT);
                return;
            case 45:
                setInferFiltering(INFER_FILTERING_EDEFAULT);
                return;
            case 46:
                setInferGrouping(INFER_GROUPING_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // A feature counts as set when it differs from its default; for the null-default strings
        // even an empty string counts as set.
        switch (featureID) {
            case 31:
                // Checking for null first avoids creating the columns list just to test it.
                return columns != null && !columns.isEmpty();
            case 32:
                return DATA_EDEFAULT == null ? data != null : !DATA_EDEFAULT
                        .equals(data);
            case 33:
                return DATA_COUNT_EDEFAULT == null ? dataCount != null
                        : !DATA_COUNT_EDEFAULT.equals(dataCount);
            case 34:
                return SHOW_IDX_EDEFAULT == null ? showIdx != null
                        : !SHOW_IDX_EDEFAULT.equals(showIdx);
            case 35:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT
                        .equals(type);
            case 36:
                return GROUP_SPEC_EDEFAULT == null ? groupSpec != null
                        : !GROUP_SPEC_EDEFAULT.equals(groupSpec);
            case 37:
                return GROUPING_EDEFAULT == null ? grouping != null
                        : !GROUPING_EDEFAULT.equals(grouping);
            case 38:
                return ORDERING_EDEFAULT == null ? ordering != null
                        : !ORDERING_EDEFAULT.equals(ordering);
            case 39:
                // Boolean features count as set only when they differ from their default, which is
                // false for orderingDisabled and filteringDisabled.
                return orderingDisabled != ORDERING_DISABLED_EDEFAULT;
            case 40:
                return FILTERING_EDEFAULT == null ? filtering != null
                        : !FILTERING_EDEFAULT.equals(filtering);
            case 41:
                return filteringDisabled != FILTERING_DISABLED_EDEFAULT;
            case 42:
                return GROUPING_DISABLED_EDEFAULT == null ? groupingDisabled != null
                        : !GROUPING_DISABLED_EDEFAULT.equals(groupingDisabled);
            case 43:
                // Enum constants are singletons, so comparing by identity is enough.
                return dataKind != DATA_KIND_EDEFAULT;
            case 44:
                return inferOrdering != INFER_ORDERING_EDEFAULT;
            case 45:
                return inferFiltering != INFER_FILTERING_EDEFAULT;
            case 46:
                return inferGrouping != INFER_GROUPING_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy that has not been resolved prints only the superclass form, because its
        // attribute values are not meaningful.
        if (eIsProxy())
            return super.toString();

        // The attributes are appended in declaration order; columns are left out of the text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (data: ");
        result.append(data);
        result.append(", dataCount: ");
        result.append(dataCount);
        result.append(", showIdx: ");
        result.append(showIdx);
        result.append(", type: ");
        result.append(type);
        result.append(", groupSpec: ");
        result.append(groupSpec);
        result.append(", grouping: ");
        result.append(grouping);
        result.append(", ordering: ");
        result.append(ordering);
        result.append(", orderingDisabled: ");
        result.append(orderingDisabled);
        result.append(", filtering: ");
        result.append(filtering);
        result.append(", filteringDisabled: ");
        result.append(filteringDisabled);
        result.append(", groupingDisabled: ");
        result.append(groupingDisabled);
        result.append(", dataKind: ");
        result.append(dataKind);
        result.append(", inferOrdering: ");
        result.append(inferOrdering);
        result.append(", inferFiltering: ");
        result.append(inferFiltering);
        result.append(", inferGrouping: ");
        result.append(inferGrouping);
        result.append(')');
        return result.toString();
    }

    /**
     * Enabled columns are declared under the same parent before the table's own declaration, so
     * they exist by the time the table record refers to them by identifier; disabled columns are
     * skipped both here and in the column list built in addRecordFields.
     */
    @Override
    public void declareComponent(ChainedNode parent, FormCompilationContext compilationContext)
            throws ValidationException {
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

        // When Parser.isEmptyExpression reports the data text as empty, no "data" field is added
        // at all.
        if (!Parser.isEmptyExpression(data)) {
            switch (dataKind) {
                // COLLECTION and QUERY are wrapped as a closure field; TYPE and GENERIC go in as a
                // plain field holding the raw text.
                case COLLECTION:
                case QUERY:
                    recNode.addClosureField("data", new TextNode(data));
                    break;
                case TYPE:
                case GENERIC:
                    recNode.addField("data", new TextNode(data));
                    break;
                case DATA:
                    // For DATA, the expression is first bound to a fresh variable declared with
                    // the closure type from getDataExpressionType, which checks it against that
                    // type; the chained node then yields that variable as the field value.
                    String var = compilationContext.getUniqueIdentifier("_data");
                    DefNode defNode = new DefNode(getDataExpressionType().toString(), var, new TextNode(data));
                    ChainedNode chainedNode = new ChainedNode(
                            Arrays.<AbstractNode>asList(defNode, new TextNode(var))
                    );
                    recNode.addField("data", chainedNode);
                    break;
                default:
                    // This is reached only for an enum constant not listed above.
                    throw new RuntimeException("unexpected table data kind: " + dataKind);
            }
        }

        // dataCount and showIdx are passed on as closure fields, and type as a plain field,
        // without the emptiness check applied to data.
        recNode.addClosureField("dataCount", dataCount);
        recNode.addClosureField("showIdx", showIdx);
        recNode.addField("type", type);

        // Column identifiers come from the compilation context, are encoded with
        // Parser.encodeIdentifier and keep list order; getColumns is used here, so a table with no
        // columns still gets an empty "columns" list.
        ListNode list = new ListNode();
        for (NfdTableColumn col : getColumns()) {
            if (!col.isDisabled()) {
                String identifier = compilationContext.getIdentifier(col);
                list.add(new TextNode(Parser.encodeIdentifier(identifier)));
            }
        }
        recNode.addField("columns", list);
        // The component type is resolved in the imported "ui" module by the simple type name; the
        // cast throws ClassCastException if that type is not a RecordType.
        NamespaceContext context = compilationContext.getContextCreator().getNamespaceContext(this, null);
        AbstractNamespace namespace = context.getLanguageModule();
        Module uiModule = namespace.getImportedModuleByName("ui");
        RecordType tableType = (RecordType) uiModule.getTypeForName(getComponentSimpleTypeName(context));
        // only add the fields the imported ui table type declares
        if (tableType.getProperty(FIELD_ORDERING) != null) {
            // Each property is written only when tableType declares it, so a ui module whose table
            // type lacks a property never gets a field it cannot accept.
            recNode.addField(FIELD_ORDERING, ordering);
        }
        // For example, with inferOrdering false and the property declared, the record gets
        // inferOrderingDisabled set to true; with inferOrdering true, no field is written.
        if (!inferOrdering && tableType.getProperty(FIELD_INFER_ORDERING_DISABLED) != null) {
            recNode.addField(FIELD_INFER_ORDERING_DISABLED, true);
        }
        if (tableType.getProperty(FIELD_ORDERING_DISABLED) != null) {
            recNode.addField(FIELD_ORDERING_DISABLED, orderingDisabled);
        }
        if (tableType.getProperty(FIELD_FILTERING) != null) {
            recNode.addField(FIELD_FILTERING, filtering);
        }
        if (!inferFiltering && tableType.getProperty(FIELD_INFER_FILTERING_DISABLED) != null) {
            recNode.addField(FIELD_INFER_FILTERING_DISABLED, true);
        }
        if (tableType.getProperty(FIELD_FILTERING_DISABLED) != null) {
            recNode.addField(FIELD_FILTERING_DISABLED, filteringDisabled);
        }
        if (tableType.getProperty(FIELD_GROUP_SPEC) != null) {
            recNode.addField(FIELD_GROUP_SPEC, groupSpec);
        }
        if (tableType.getProperty(FIELD_GROUPING) != null) {
            recNode.addField(FIELD_GROUPING, grouping);
        }
        if (!inferGrouping && tableType.getProperty(FIELD_INFER_GROUPING_DISABLED) != null) {
            recNode.addField(FIELD_INFER_GROUPING_DISABLED, true);
        }
        if (tableType.getProperty(FIELD_GROUPING_DISABLED) != null) {
            recNode.addField(FIELD_GROUPING_DISABLED, groupingDisabled);
        }
    }

    @Override
    public NfdListenerType getPreferredListenerType() {
        // The init listener is the only type this table reports as relevant, and it is also the
        // preferred one.
        return NfdListenerType.INIT_LISTENER;
    }

    @Override
    public Set<NfdListenerType> getRelevantListenerTypes() {
        // A new mutable set is built on each call, so callers can change it without affecting the
        // table.
        return new HashSet<>(Arrays.asList(NfdListenerType.INIT_LISTENER));
    }


    @Override
    public boolean hasComponentChildren() {
        // Always true, since a table can hold columns as child components.
        return true;
    }

    @Override
    public Type getDataExpressionType() {
        // COLLECTION and QUERY expect a collection of Object, TYPE expects a type of record,
        // GENERIC expects Object, and DATA expects a closure taking two Integers and returning a
        // collection of Object. The DATA result is also used by addRecordFields to declare its
        // variable.
        switch (dataKind) {
            case COLLECTION:
            case QUERY:
                return new CollectionType(SimpleType.OBJECT);
            case TYPE:
                return new TypeType(SimpleType.RECORD);
            case GENERIC:
                return SimpleType.OBJECT;
            case DATA:
                return new ClosureType(
                        new CollectionType(SimpleType.OBJECT), new Type[]{SimpleType.INTEGER, SimpleType.INTEGER}
                );
            default:
                throw new RuntimeException("unexpected table data kind: " + dataKind);
        }
    }

} // NfdTableImpl
