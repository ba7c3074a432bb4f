package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.parser.AbstractParser;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ClosureCallNode;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.ListNode;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.expr.SetNode;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdFireApplicationEventAction;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerType;
import com.dratania.lsps.modeler.form.NfdNavigationAction;
import com.dratania.lsps.modeler.form.NfdPersistAction;
import com.dratania.lsps.modeler.form.NfdProcessType;
import com.dratania.lsps.modeler.form.NfdSaveAction;
import com.dratania.lsps.modeler.form.NfdScopeType;
import com.dratania.lsps.modeler.form.NfdSubmitAction;
import com.dratania.lsps.modeler.form.NfdValidator;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Listener</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#isDisabled <em>Disabled</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getName <em>Name</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getListenerType <em>Listener Type</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getRefresh <em>Refresh</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getProcess <em>Process</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getValidators <em>Validators</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getExecuteOnlyIfVisible <em>Execute Only If Visible</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getViewModelAffiliation <em>View Model Affiliation</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getClearViewModel <em>Clear View Model</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getMergeViewModel <em>Merge View Model</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getHandle <em>Handle</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getEventIdentifier <em>Event Identifier</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getDescription <em>Description</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#isExecuteEvenIfFailedValidations <em>Execute Even If Failed Validations</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getSaveAction <em>Save Action</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getProcessType <em>Process Type</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getScopeType <em>Scope Type</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#isDefinedByExpression <em>Defined By Expression</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getListenerExpression <em>Listener Expression</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getViewModelInit <em>View Model Init</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getNavigationAction <em>Navigation Action</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getSubmitAction <em>Submit Action</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getFireApplicationEventAction <em>Fire Application Event Action</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getEventFilter <em>Event Filter</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getEventNameExpression <em>Event Name Expression</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getPersistAction <em>Persist Action</em>}</li>
 * <li>{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl#getDataValidation <em>Data Validation</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class NfdListenerImpl extends EObjectImpl implements NfdListener {
    /**
     * The default value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDisabled()
     * @generated
     * @ordered
     */
    protected static final boolean DISABLED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDisabled()
     * @generated
     * @ordered
     */
    protected boolean disabled = DISABLED_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getListenerType() <em>Listener Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getListenerType()
     * @generated
     * @ordered
     */
    protected static final NfdListenerType LISTENER_TYPE_EDEFAULT = NfdListenerType.VALUE_CHANGE_LISTENER;

    /**
     * The cached value of the '{@link #getListenerType() <em>Listener Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getListenerType()
     * @generated
     * @ordered
     */
    protected NfdListenerType listenerType = LISTENER_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getRefresh() <em>Refresh</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRefresh()
     * @generated
     * @ordered
     */
    protected static final String REFRESH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRefresh() <em>Refresh</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRefresh()
     * @generated
     * @ordered
     */
    protected String refresh = REFRESH_EDEFAULT;

    /**
     * The default value of the '{@link #getProcess() <em>Process</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProcess()
     * @generated
     * @ordered
     */
    protected static final String PROCESS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getProcess() <em>Process</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProcess()
     * @generated
     * @ordered
     */
    protected String process = PROCESS_EDEFAULT;

    /**
     * The cached value of the '{@link #getValidators() <em>Validators</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValidators()
     * @generated
     * @ordered
     */
    protected EList<NfdValidator> validators;

    /**
     * The default value of the '{@link #getExecuteOnlyIfVisible() <em>Execute Only If Visible</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExecuteOnlyIfVisible()
     * @generated
     * @ordered
     */
    protected static final String EXECUTE_ONLY_IF_VISIBLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExecuteOnlyIfVisible() <em>Execute Only If Visible</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExecuteOnlyIfVisible()
     * @generated
     * @ordered
     */
    protected String executeOnlyIfVisible = EXECUTE_ONLY_IF_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #getViewModelAffiliation() <em>View Model Affiliation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getViewModelAffiliation()
     * @generated
     * @ordered
     */
    protected static final String VIEW_MODEL_AFFILIATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getViewModelAffiliation() <em>View Model Affiliation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getViewModelAffiliation()
     * @generated
     * @ordered
     */
    protected String viewModelAffiliation = VIEW_MODEL_AFFILIATION_EDEFAULT;

    /**
     * The default value of the '{@link #getClearViewModel() <em>Clear View Model</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getClearViewModel()
     * @generated
     * @ordered
     */
    protected static final String CLEAR_VIEW_MODEL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getClearViewModel() <em>Clear View Model</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getClearViewModel()
     * @generated
     * @ordered
     */
    protected String clearViewModel = CLEAR_VIEW_MODEL_EDEFAULT;

    /**
     * The default value of the '{@link #getMergeViewModel() <em>Merge View Model</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMergeViewModel()
     * @generated
     * @ordered
     */
    protected static final String MERGE_VIEW_MODEL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getMergeViewModel() <em>Merge View Model</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMergeViewModel()
     * @generated
     * @ordered
     */
    protected String mergeViewModel = MERGE_VIEW_MODEL_EDEFAULT;

    /**
     * The default value of the '{@link #getHandle() <em>Handle</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHandle()
     * @generated
     * @ordered
     */
    protected static final String HANDLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getHandle() <em>Handle</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHandle()
     * @generated
     * @ordered
     */
    protected String handle = HANDLE_EDEFAULT;

    /**
     * The default value of the '{@link #getEventIdentifier() <em>Event Identifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEventIdentifier()
     * @generated
     * @ordered
     */
    protected static final String EVENT_IDENTIFIER_EDEFAULT = "_event";

    /**
     * The cached value of the '{@link #getEventIdentifier() <em>Event Identifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEventIdentifier()
     * @generated
     * @ordered
     */
    protected String eventIdentifier = EVENT_IDENTIFIER_EDEFAULT;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #isExecuteEvenIfFailedValidations()
     *  <em>Execute Even If Failed Validations</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isExecuteEvenIfFailedValidations()
     * @generated
     * @ordered
     */
    protected static final boolean EXECUTE_EVEN_IF_FAILED_VALIDATIONS_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isExecuteEvenIfFailedValidations()
     *  <em>Execute Even If Failed Validations</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isExecuteEvenIfFailedValidations()
     * @generated
     * @ordered
     */
    protected boolean executeEvenIfFailedValidations = EXECUTE_EVEN_IF_FAILED_VALIDATIONS_EDEFAULT;

    /**
     * The cached value of the '{@link #getSaveAction() <em>Save Action</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSaveAction()
     * @generated
     * @ordered
     */
    protected NfdSaveAction saveAction;

    /**
     * The default value of the '{@link #getProcessType() <em>Process Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProcessType()
     * @generated
     * @ordered
     */
    protected static final NfdProcessType PROCESS_TYPE_EDEFAULT = NfdProcessType.ALL;

    /**
     * The cached value of the '{@link #getProcessType() <em>Process Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProcessType()
     * @generated
     * @ordered
     */
    protected NfdProcessType processType = PROCESS_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getScopeType() <em>Scope Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScopeType()
     * @generated
     * @ordered
     */
    protected static final NfdScopeType SCOPE_TYPE_EDEFAULT = NfdScopeType.DEFAULT;

    /**
     * The cached value of the '{@link #getScopeType() <em>Scope Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getScopeType()
     * @generated
     * @ordered
     */
    protected NfdScopeType scopeType = SCOPE_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #isDefinedByExpression() <em>Defined By Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDefinedByExpression()
     * @generated
     * @ordered
     */
    protected static final boolean DEFINED_BY_EXPRESSION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDefinedByExpression() <em>Defined By Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDefinedByExpression()
     * @generated
     * @ordered
     */
    protected boolean definedByExpression = DEFINED_BY_EXPRESSION_EDEFAULT;

    /**
     * The default value of the '{@link #getListenerExpression()
     *  <em>Listener Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getListenerExpression()
     * @generated
     * @ordered
     */
    protected static final String LISTENER_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getListenerExpression() <em>Listener Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getListenerExpression()
     * @generated
     * @ordered
     */
    protected String listenerExpression = LISTENER_EXPRESSION_EDEFAULT;

    /**
     * The default value of the '{@link #getViewModelInit() <em>View Model Init</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getViewModelInit()
     * @generated
     * @ordered
     */
    protected static final String VIEW_MODEL_INIT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getViewModelInit() <em>View Model Init</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getViewModelInit()
     * @generated
     * @ordered
     */
    protected String viewModelInit = VIEW_MODEL_INIT_EDEFAULT;

    /**
     * The cached value of the '{@link #getNavigationAction() <em>Navigation Action</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNavigationAction()
     * @generated
     * @ordered
     */
    protected NfdNavigationAction navigationAction;

    /**
     * The cached value of the '{@link #getSubmitAction() <em>Submit Action</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSubmitAction()
     * @generated
     * @ordered
     */
    protected NfdSubmitAction submitAction;

    /**
     * The cached value of the '{@link #getFireApplicationEventAction() <em>Fire Application Event Action</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFireApplicationEventAction()
     * @generated
     * @ordered
     */
    protected NfdFireApplicationEventAction fireApplicationEventAction;

    /**
     * The default value of the '{@link #getEventFilter() <em>Event Filter</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEventFilter()
     * @generated
     * @ordered
     */
    protected static final String EVENT_FILTER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEventFilter() <em>Event Filter</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEventFilter()
     * @generated
     * @ordered
     */
    protected String eventFilter = EVENT_FILTER_EDEFAULT;

    /**
     * The default value of the '{@link #getEventNameExpression() <em>Event Name Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEventNameExpression()
     * @generated
     * @ordered
     */
    protected static final String EVENT_NAME_EXPRESSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEventNameExpression() <em>Event Name Expression</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEventNameExpression()
     * @generated
     * @ordered
     */
    protected String eventNameExpression = EVENT_NAME_EXPRESSION_EDEFAULT;

    /**
     * The cached value of the '{@link #getPersistAction() <em>Persist Action</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPersistAction()
     * @generated
     * @ordered
     */
    protected NfdPersistAction persistAction;

    /**
     * The default value of the '{@link #getDataValidation() <em>Data Validation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataValidation()
     * @generated
     * @ordered
     */
    protected static final String DATA_VALIDATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDataValidation() <em>Data Validation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataValidation()
     * @generated
     * @ordered
     */
    protected String dataValidation = DATA_VALIDATION_EDEFAULT;

    protected NfdListenerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FormPackage.Literals.NFD_LISTENER;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean newDisabled) {
        boolean oldDisabled = disabled;
        disabled = newDisabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__DISABLED, oldDisabled, disabled));
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__NAME, oldName, name));
    }

    public NfdListenerType getListenerType() {
        return listenerType;
    }

    public void setListenerType(NfdListenerType newListenerType) {
        NfdListenerType oldListenerType = listenerType;
        listenerType = newListenerType == null
                ? LISTENER_TYPE_EDEFAULT
                : newListenerType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__LISTENER_TYPE, oldListenerType, listenerType));
    }

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String newRefresh) {
        String oldRefresh = refresh;
        refresh = newRefresh;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__REFRESH, oldRefresh, refresh));
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String newProcess) {
        String oldProcess = process;
        process = newProcess;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__PROCESS, oldProcess, process));
    }

    public EList<NfdValidator> getValidators() {
        if (validators == null) {
            validators = new EObjectContainmentEList<NfdValidator>(NfdValidator.class,
                    this, FormPackage.NFD_LISTENER__VALIDATORS);
        }
        return validators;
    }

    public String getExecuteOnlyIfVisible() {
        return executeOnlyIfVisible;
    }

    public void setExecuteOnlyIfVisible(String newExecuteOnlyIfVisible) {
        String oldExecuteOnlyIfVisible = executeOnlyIfVisible;
        executeOnlyIfVisible = newExecuteOnlyIfVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE,
                    oldExecuteOnlyIfVisible, executeOnlyIfVisible));
    }

    public String getViewModelAffiliation() {
        return viewModelAffiliation;
    }

    public void setViewModelAffiliation(String newViewModelAffiliation) {
        String oldViewModelAffiliation = viewModelAffiliation;
        viewModelAffiliation = newViewModelAffiliation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__VIEW_MODEL_AFFILIATION,
                    oldViewModelAffiliation, viewModelAffiliation));
    }

    public String getClearViewModel() {
        return clearViewModel;
    }

    public void setClearViewModel(String newClearViewModel) {
        String oldClearViewModel = clearViewModel;
        clearViewModel = newClearViewModel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__CLEAR_VIEW_MODEL, oldClearViewModel,
                    clearViewModel));
    }

    public String getMergeViewModel() {
        return mergeViewModel;
    }

    public void setMergeViewModel(String newMergeViewModel) {
        String oldMergeViewModel = mergeViewModel;
        mergeViewModel = newMergeViewModel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__MERGE_VIEW_MODEL, oldMergeViewModel,
                    mergeViewModel));
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String newHandle) {
        String oldHandle = handle;
        handle = newHandle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__HANDLE, oldHandle, handle));
    }

    public String getEventIdentifier() {
        return eventIdentifier;
    }

    public void setEventIdentifier(String newEventIdentifier) {
        String oldEventIdentifier = eventIdentifier;
        eventIdentifier = newEventIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__EVENT_IDENTIFIER, oldEventIdentifier,
                    eventIdentifier));
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__DESCRIPTION, oldDescription, description));
    }

    public boolean isExecuteEvenIfFailedValidations() {
        return executeEvenIfFailedValidations;
    }

    public void setExecuteEvenIfFailedValidations(
            boolean newExecuteEvenIfFailedValidations) {
        boolean oldExecuteEvenIfFailedValidations = executeEvenIfFailedValidations;
        executeEvenIfFailedValidations = newExecuteEvenIfFailedValidations;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__EXECUTE_EVEN_IF_FAILED_VALIDATIONS,
                    oldExecuteEvenIfFailedValidations, executeEvenIfFailedValidations));
    }

    public NfdSaveAction getSaveAction() {
        return saveAction;
    }

    public NotificationChain basicSetSaveAction(NfdSaveAction newSaveAction,
            NotificationChain msgs) {
        NfdSaveAction oldSaveAction = saveAction;
        saveAction = newSaveAction;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            FormPackage.NFD_LISTENER__SAVE_ACTION, oldSaveAction,
                            newSaveAction);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setSaveAction(NfdSaveAction newSaveAction) {
        if (newSaveAction != saveAction) {
            NotificationChain msgs = null;
            if (saveAction != null)
                msgs =
                        ((InternalEObject)saveAction).eInverseRemove(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__SAVE_ACTION, null,
                                msgs);
            if (newSaveAction != null)
                msgs =
                        ((InternalEObject)newSaveAction).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__SAVE_ACTION, null,
                                msgs);
            msgs = basicSetSaveAction(newSaveAction, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__SAVE_ACTION, newSaveAction, newSaveAction));
    }

    public NfdProcessType getProcessType() {
        return processType;
    }

    public void setProcessType(NfdProcessType newProcessType) {
        NfdProcessType oldProcessType = processType;
        processType = newProcessType == null
                ? PROCESS_TYPE_EDEFAULT
                : newProcessType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__PROCESS_TYPE, oldProcessType, processType));
    }

    public NfdScopeType getScopeType() {
        return scopeType;
    }

    public void setScopeType(NfdScopeType newScopeType) {
        NfdScopeType oldScopeType = scopeType;
        scopeType = newScopeType == null
                ? SCOPE_TYPE_EDEFAULT
                : newScopeType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__SCOPE_TYPE, oldScopeType, scopeType));
    }

    public boolean isDefinedByExpression() {
        return definedByExpression;
    }

    public void setDefinedByExpression(boolean newDefinedByExpression) {
        boolean oldDefinedByExpression = definedByExpression;
        definedByExpression = newDefinedByExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__DEFINED_BY_EXPRESSION,
                    oldDefinedByExpression, definedByExpression));
    }

    public String getListenerExpression() {
        return listenerExpression;
    }

    public void setListenerExpression(String newListenerExpression) {
        String oldListenerExpression = listenerExpression;
        listenerExpression = newListenerExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__LISTENER_EXPRESSION, oldListenerExpression,
                    listenerExpression));
    }

    public String getViewModelInit() {
        return viewModelInit;
    }

    public void setViewModelInit(String newViewModelInit) {
        String oldViewModelInit = viewModelInit;
        viewModelInit = newViewModelInit;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__VIEW_MODEL_INIT, oldViewModelInit,
                    viewModelInit));
    }

    public NfdNavigationAction getNavigationAction() {
        return navigationAction;
    }

    public NotificationChain basicSetNavigationAction(
            NfdNavigationAction newNavigationAction, NotificationChain msgs) {
        NfdNavigationAction oldNavigationAction = navigationAction;
        navigationAction = newNavigationAction;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            FormPackage.NFD_LISTENER__NAVIGATION_ACTION,
                            oldNavigationAction, newNavigationAction);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setNavigationAction(NfdNavigationAction newNavigationAction) {
        if (newNavigationAction != navigationAction) {
            NotificationChain msgs = null;
            if (navigationAction != null)
                msgs =
                        ((InternalEObject)navigationAction).eInverseRemove(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__NAVIGATION_ACTION,
                                null, msgs);
            if (newNavigationAction != null)
                msgs =
                        ((InternalEObject)newNavigationAction).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__NAVIGATION_ACTION,
                                null, msgs);
            msgs = basicSetNavigationAction(newNavigationAction, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__NAVIGATION_ACTION, newNavigationAction,
                    newNavigationAction));
    }

    public NfdSubmitAction getSubmitAction() {
        return submitAction;
    }

    public NotificationChain basicSetSubmitAction(NfdSubmitAction newSubmitAction,
            NotificationChain msgs) {
        NfdSubmitAction oldSubmitAction = submitAction;
        submitAction = newSubmitAction;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            FormPackage.NFD_LISTENER__SUBMIT_ACTION, oldSubmitAction,
                            newSubmitAction);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setSubmitAction(NfdSubmitAction newSubmitAction) {
        if (newSubmitAction != submitAction) {
            NotificationChain msgs = null;
            if (submitAction != null)
                msgs =
                        ((InternalEObject)submitAction).eInverseRemove(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__SUBMIT_ACTION, null,
                                msgs);
            if (newSubmitAction != null)
                msgs =
                        ((InternalEObject)newSubmitAction).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__SUBMIT_ACTION, null,
                                msgs);
            msgs = basicSetSubmitAction(newSubmitAction, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__SUBMIT_ACTION, newSubmitAction,
                    newSubmitAction));
    }

    public NfdFireApplicationEventAction getFireApplicationEventAction() {
        return fireApplicationEventAction;
    }

    public NotificationChain basicSetFireApplicationEventAction(
            NfdFireApplicationEventAction newFireApplicationEventAction,
            NotificationChain msgs) {
        NfdFireApplicationEventAction oldFireApplicationEventAction =
                fireApplicationEventAction;
        fireApplicationEventAction = newFireApplicationEventAction;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION,
                            oldFireApplicationEventAction, newFireApplicationEventAction);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setFireApplicationEventAction(
            NfdFireApplicationEventAction newFireApplicationEventAction) {
        if (newFireApplicationEventAction != fireApplicationEventAction) {
            NotificationChain msgs = null;
            if (fireApplicationEventAction != null)
                msgs =
                        ((InternalEObject)fireApplicationEventAction).eInverseRemove(
                                this, EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION,
                                null, msgs);
            if (newFireApplicationEventAction != null)
                msgs =
                        ((InternalEObject)newFireApplicationEventAction).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION,
                                null, msgs);
            msgs = basicSetFireApplicationEventAction(newFireApplicationEventAction, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION,
                    newFireApplicationEventAction, newFireApplicationEventAction));
    }

    public String getEventFilter() {
        return eventFilter;
    }

    public void setEventFilter(String newEventFilter) {
        String oldEventFilter = eventFilter;
        eventFilter = newEventFilter;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__EVENT_FILTER, oldEventFilter, eventFilter));
    }

    public String getEventNameExpression() {
        return eventNameExpression;
    }

    public void setEventNameExpression(String newEventNameExpression) {
        String oldEventNameExpression = eventNameExpression;
        eventNameExpression = newEventNameExpression;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__EVENT_NAME_EXPRESSION,
                    oldEventNameExpression, eventNameExpression));
    }

    public NfdPersistAction getPersistAction() {
        return persistAction;
    }

    public NotificationChain basicSetPersistAction(NfdPersistAction newPersistAction,
            NotificationChain msgs) {
        NfdPersistAction oldPersistAction = persistAction;
        persistAction = newPersistAction;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            FormPackage.NFD_LISTENER__PERSIST_ACTION, oldPersistAction,
                            newPersistAction);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setPersistAction(NfdPersistAction newPersistAction) {
        if (newPersistAction != persistAction) {
            NotificationChain msgs = null;
            if (persistAction != null)
                msgs =
                        ((InternalEObject)persistAction).eInverseRemove(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__PERSIST_ACTION, null,
                                msgs);
            if (newPersistAction != null)
                msgs =
                        ((InternalEObject)newPersistAction).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - FormPackage.NFD_LISTENER__PERSIST_ACTION, null,
                                msgs);
            msgs = basicSetPersistAction(newPersistAction, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__PERSIST_ACTION, newPersistAction,
                    newPersistAction));
    }

    public String getDataValidation() {
        return dataValidation;
    }

    public void setDataValidation(String newDataValidation) {
        String oldDataValidation = dataValidation;
        dataValidation = newDataValidation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    FormPackage.NFD_LISTENER__DATA_VALIDATION, oldDataValidation,
                    dataValidation));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER__VALIDATORS:
                return ((InternalEList<?> )getValidators()).basicRemove(otherEnd, msgs);
            case FormPackage.NFD_LISTENER__SAVE_ACTION:
                return basicSetSaveAction(null, msgs);
            case FormPackage.NFD_LISTENER__NAVIGATION_ACTION:
                return basicSetNavigationAction(null, msgs);
            case FormPackage.NFD_LISTENER__SUBMIT_ACTION:
                return basicSetSubmitAction(null, msgs);
            case FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION:
                return basicSetFireApplicationEventAction(null, msgs);
            case FormPackage.NFD_LISTENER__PERSIST_ACTION:
                return basicSetPersistAction(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER__DISABLED:
                return isDisabled();
            case FormPackage.NFD_LISTENER__NAME:
                return getName();
            case FormPackage.NFD_LISTENER__LISTENER_TYPE:
                return getListenerType();
            case FormPackage.NFD_LISTENER__REFRESH:
                return getRefresh();
            case FormPackage.NFD_LISTENER__PROCESS:
                return getProcess();
            case FormPackage.NFD_LISTENER__VALIDATORS:
                return getValidators();
            case FormPackage.NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE:
                return getExecuteOnlyIfVisible();
            case FormPackage.NFD_LISTENER__VIEW_MODEL_AFFILIATION:
                return getViewModelAffiliation();
            case FormPackage.NFD_LISTENER__CLEAR_VIEW_MODEL:
                return getClearViewModel();
            case FormPackage.NFD_LISTENER__MERGE_VIEW_MODEL:
                return getMergeViewModel();
            case FormPackage.NFD_LISTENER__HANDLE:
                return getHandle();
            case FormPackage.NFD_LISTENER__EVENT_IDENTIFIER:
                return getEventIdentifier();
            case FormPackage.NFD_LISTENER__DESCRIPTION:
                return getDescription();
            case FormPackage.NFD_LISTENER__EXECUTE_EVEN_IF_FAILED_VALIDATIONS:
                return isExecuteEvenIfFailedValidations();
            case FormPackage.NFD_LISTENER__SAVE_ACTION:
                return getSaveAction();
            case FormPackage.NFD_LISTENER__PROCESS_TYPE:
                return getProcessType();
            case FormPackage.NFD_LISTENER__SCOPE_TYPE:
                return getScopeType();
            case FormPackage.NFD_LISTENER__DEFINED_BY_EXPRESSION:
                return isDefinedByExpression();
            case FormPackage.NFD_LISTENER__LISTENER_EXPRESSION:
                return getListenerExpression();
            case FormPackage.NFD_LISTENER__VIEW_MODEL_INIT:
                return getViewModelInit();
            case FormPackage.NFD_LISTENER__NAVIGATION_ACTION:
                return getNavigationAction();
            case FormPackage.NFD_LISTENER__SUBMIT_ACTION:
                return getSubmitAction();
            case FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION:
                return getFireApplicationEventAction();
            case FormPackage.NFD_LISTENER__EVENT_FILTER:
                return getEventFilter();
            case FormPackage.NFD_LISTENER__EVENT_NAME_EXPRESSION:
                return getEventNameExpression();
            case FormPackage.NFD_LISTENER__PERSIST_ACTION:
                return getPersistAction();
            case FormPackage.NFD_LISTENER__DATA_VALIDATION:
                return getDataValidation();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER__DISABLED:
                setDisabled((Boolean)newValue);
                return;
            case FormPackage.NFD_LISTENER__NAME:
                setName((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__LISTENER_TYPE:
                setListenerType((NfdListenerType)newValue);
                return;
            case FormPackage.NFD_LISTENER__REFRESH:
                setRefresh((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__PROCESS:
                setProcess((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__VALIDATORS:
                getValidators().clear();
                getValidators().addAll((Collection<? extends NfdValidator> )newValue);
                return;
            case FormPackage.NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE:
                setExecuteOnlyIfVisible((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__VIEW_MODEL_AFFILIATION:
                setViewModelAffiliation((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__CLEAR_VIEW_MODEL:
                setClearViewModel((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__MERGE_VIEW_MODEL:
                setMergeViewModel((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__HANDLE:
                setHandle((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__EVENT_IDENTIFIER:
                setEventIdentifier((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__DESCRIPTION:
                setDescription((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__EXECUTE_EVEN_IF_FAILED_VALIDATIONS:
                setExecuteEvenIfFailedValidations((Boolean)newValue);
                return;
            case FormPackage.NFD_LISTENER__SAVE_ACTION:
                setSaveAction((NfdSaveAction)newValue);
                return;
            case FormPackage.NFD_LISTENER__PROCESS_TYPE:
                setProcessType((NfdProcessType)newValue);
                return;
            case FormPackage.NFD_LISTENER__SCOPE_TYPE:
                setScopeType((NfdScopeType)newValue);
                return;
            case FormPackage.NFD_LISTENER__DEFINED_BY_EXPRESSION:
                setDefinedByExpression((Boolean)newValue);
                return;
            case FormPackage.NFD_LISTENER__LISTENER_EXPRESSION:
                setListenerExpression((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__VIEW_MODEL_INIT:
                setViewModelInit((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__NAVIGATION_ACTION:
                setNavigationAction((NfdNavigationAction)newValue);
                return;
            case FormPackage.NFD_LISTENER__SUBMIT_ACTION:
                setSubmitAction((NfdSubmitAction)newValue);
                return;
            case FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION:
                setFireApplicationEventAction((NfdFireApplicationEventAction)newValue);
                return;
            case FormPackage.NFD_LISTENER__EVENT_FILTER:
                setEventFilter((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__EVENT_NAME_EXPRESSION:
                setEventNameExpression((String)newValue);
                return;
            case FormPackage.NFD_LISTENER__PERSIST_ACTION:
                setPersistAction((NfdPersistAction)newValue);
                return;
            case FormPackage.NFD_LISTENER__DATA_VALIDATION:
                setDataValidation((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER__DISABLED:
                setDisabled(DISABLED_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__NAME:
                setName(NAME_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__LISTENER_TYPE:
                setListenerType(LISTENER_TYPE_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__REFRESH:
                setRefresh(REFRESH_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__PROCESS:
                setProcess(PROCESS_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__VALIDATORS:
                getValidators().clear();
                return;
            case FormPackage.NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE:
                setExecuteOnlyIfVisible(EXECUTE_ONLY_IF_VISIBLE_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__VIEW_MODEL_AFFILIATION:
                setViewModelAffiliation(VIEW_MODEL_AFFILIATION_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__CLEAR_VIEW_MODEL:
                setClearViewModel(CLEAR_VIEW_MODEL_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__MERGE_VIEW_MODEL:
                setMergeViewModel(MERGE_VIEW_MODEL_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__HANDLE:
                setHandle(HANDLE_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__EVENT_IDENTIFIER:
                setEventIdentifier(EVENT_IDENTIFIER_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__DESCRIPTION:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__EXECUTE_EVEN_IF_FAILED_VALIDATIONS:
                setExecuteEvenIfFailedValidations(EXECUTE_EVEN_IF_FAILED_VALIDATIONS_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__SAVE_ACTION:
                setSaveAction((NfdSaveAction)null);
                return;
            case FormPackage.NFD_LISTENER__PROCESS_TYPE:
                setProcessType(PROCESS_TYPE_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__SCOPE_TYPE:
                setScopeType(SCOPE_TYPE_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__DEFINED_BY_EXPRESSION:
                setDefinedByExpression(DEFINED_BY_EXPRESSION_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__LISTENER_EXPRESSION:
                setListenerExpression(LISTENER_EXPRESSION_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__VIEW_MODEL_INIT:
                setViewModelInit(VIEW_MODEL_INIT_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__NAVIGATION_ACTION:
                setNavigationAction((NfdNavigationAction)null);
                return;
            case FormPackage.NFD_LISTENER__SUBMIT_ACTION:
                setSubmitAction((NfdSubmitAction)null);
                return;
            case FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION:
                setFireApplicationEventAction((NfdFireApplicationEventAction)null);
                return;
            case FormPackage.NFD_LISTENER__EVENT_FILTER:
                setEventFilter(EVENT_FILTER_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__EVENT_NAME_EXPRESSION:
                setEventNameExpression(EVENT_NAME_EXPRESSION_EDEFAULT);
                return;
            case FormPackage.NFD_LISTENER__PERSIST_ACTION:
                setPersistAction((NfdPersistAction)null);
                return;
            case FormPackage.NFD_LISTENER__DATA_VALIDATION:
                setDataValidation(DATA_VALIDATION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case FormPackage.NFD_LISTENER__DISABLED:
                return disabled != DISABLED_EDEFAULT;
            case FormPackage.NFD_LISTENER__NAME:
                return NAME_EDEFAULT == null
                        ? name != null
                        : !NAME_EDEFAULT.equals(name);
            case FormPackage.NFD_LISTENER__LISTENER_TYPE:
                return listenerType != LISTENER_TYPE_EDEFAULT;
            case FormPackage.NFD_LISTENER__REFRESH:
                return REFRESH_EDEFAULT == null
                        ? refresh != null
                        : !REFRESH_EDEFAULT.equals(refresh);
            case FormPackage.NFD_LISTENER__PROCESS:
                return PROCESS_EDEFAULT == null
                        ? process != null
                        : !PROCESS_EDEFAULT.equals(process);
            case FormPackage.NFD_LISTENER__VALIDATORS:
                return validators != null && !validators.isEmpty();
            case FormPackage.NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE:
                return EXECUTE_ONLY_IF_VISIBLE_EDEFAULT == null
                        ? executeOnlyIfVisible != null
                        : !EXECUTE_ONLY_IF_VISIBLE_EDEFAULT.equals(executeOnlyIfVisible);
            case FormPackage.NFD_LISTENER__VIEW_MODEL_AFFILIATION:
                return VIEW_MODEL_AFFILIATION_EDEFAULT == null
                        ? viewModelAffiliation != null
                        : !VIEW_MODEL_AFFILIATION_EDEFAULT.equals(viewModelAffiliation);
            case FormPackage.NFD_LISTENER__CLEAR_VIEW_MODEL:
                return CLEAR_VIEW_MODEL_EDEFAULT == null
                        ? clearViewModel != null
                        : !CLEAR_VIEW_MODEL_EDEFAULT.equals(clearViewModel);
            case FormPackage.NFD_LISTENER__MERGE_VIEW_MODEL:
                return MERGE_VIEW_MODEL_EDEFAULT == null
                        ? mergeViewModel != null
                        : !MERGE_VIEW_MODEL_EDEFAULT.equals(mergeViewModel);
            case FormPackage.NFD_LISTENER__HANDLE:
                return HANDLE_EDEFAULT == null
                        ? handle != null
                        : !HANDLE_EDEFAULT.equals(handle);
            case FormPackage.NFD_LISTENER__EVENT_IDENTIFIER:
                return EVENT_IDENTIFIER_EDEFAULT == null
                        ? eventIdentifier != null
                        : !EVENT_IDENTIFIER_EDEFAULT.equals(eventIdentifier);
            case FormPackage.NFD_LISTENER__DESCRIPTION:
                return DESCRIPTION_EDEFAULT == null
                        ? description != null
                        : !DESCRIPTION_EDEFAULT.equals(description);
            case FormPackage.NFD_LISTENER__EXECUTE_EVEN_IF_FAILED_VALIDATIONS:
                return executeEvenIfFailedValidations != EXECUTE_EVEN_IF_FAILED_VALIDATIONS_EDEFAULT;
            case FormPackage.NFD_LISTENER__SAVE_ACTION:
                return saveAction != null;
            case FormPackage.NFD_LISTENER__PROCESS_TYPE:
                return processType != PROCESS_TYPE_EDEFAULT;
            case FormPackage.NFD_LISTENER__SCOPE_TYPE:
                return scopeType != SCOPE_TYPE_EDEFAULT;
            case FormPackage.NFD_LISTENER__DEFINED_BY_EXPRESSION:
                return definedByExpression != DEFINED_BY_EXPRESSION_EDEFAULT;
            case FormPackage.NFD_LISTENER__LISTENER_EXPRESSION:
                return LISTENER_EXPRESSION_EDEFAULT == null
                        ? listenerExpression != null
                        : !LISTENER_EXPRESSION_EDEFAULT.equals(listenerExpression);
            case FormPackage.NFD_LISTENER__VIEW_MODEL_INIT:
                return VIEW_MODEL_INIT_EDEFAULT == null
                        ? viewModelInit != null
                        : !VIEW_MODEL_INIT_EDEFAULT.equals(viewModelInit);
            case FormPackage.NFD_LISTENER__NAVIGATION_ACTION:
                return navigationAction != null;
            case FormPackage.NFD_LISTENER__SUBMIT_ACTION:
                return submitAction != null;
            case FormPackage.NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION:
                return fireApplicationEventAction != null;
            case FormPackage.NFD_LISTENER__EVENT_FILTER:
                return EVENT_FILTER_EDEFAULT == null
                        ? eventFilter != null
                        : !EVENT_FILTER_EDEFAULT.equals(eventFilter);
            case FormPackage.NFD_LISTENER__EVENT_NAME_EXPRESSION:
                return EVENT_NAME_EXPRESSION_EDEFAULT == null
                        ? eventNameExpression != null
                        : !EVENT_NAME_EXPRESSION_EDEFAULT.equals(eventNameExpression);
            case FormPackage.NFD_LISTENER__PERSIST_ACTION:
                return persistAction != null;
            case FormPackage.NFD_LISTENER__DATA_VALIDATION:
                return DATA_VALIDATION_EDEFAULT == null
                        ? dataValidation != null
                        : !DATA_VALIDATION_EDEFAULT.equals(dataValidation);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (disabled: ");
        result.append(disabled);
        result.append(", name: ");
        result.append(name);
        result.append(", listenerType: ");
        result.append(listenerType);
        result.append(", refresh: ");
        result.append(refresh);
        result.append(", process: ");
        result.append(process);
        result.append(", executeOnlyIfVisible: ");
        result.append(executeOnlyIfVisible);
        result.append(", viewModelAffiliation: ");
        result.append(viewModelAffiliation);
        result.append(", clearViewModel: ");
        result.append(clearViewModel);
        result.append(", mergeViewModel: ");
        result.append(mergeViewModel);
        result.append(", handle: ");
        result.append(handle);
        result.append(", eventIdentifier: ");
        result.append(eventIdentifier);
        result.append(", description: ");
        result.append(description);
        result.append(", executeEvenIfFailedValidations: ");
        result.append(executeEvenIfFailedValidations);
        result.append(", processType: ");
        result.append(processType);
        result.append(", scopeType: ");
        result.append(scopeType);
        result.append(", definedByExpression: ");
        result.append(definedByExpression);
        result.append(", listenerExpression: ");
        result.append(listenerExpression);
        result.append(", viewModelInit: ");
        result.append(viewModelInit);
        result.append(", eventFilter: ");
        result.append(eventFilter);
        result.append(", eventNameExpression: ");
        result.append(eventNameExpression);
        result.append(", dataValidation: ");
        result.append(dataValidation);
        result.append(')');
        return result.toString();
    }

    /**
     * Checks whether <code>eventIdentifier</code> is set and not blank.
     */
    private boolean isEventIdentifierValid() {
        return eventIdentifier != null && eventIdentifier.trim().length() > 0;
    }

    /**
     * @see com.dratania.lsps.modeler.form.NfdListener#getExpressionNode(com.dratania.lsps.modeler.form.impl.FormCompilationContext)
     */
    public AbstractNode getExpressionNode(FormCompilationContext compilationContext) throws ValidationException {
        if (isDefinedByExpression()) {
            return new TextNode(getListenerExpression());
        }
        final RecordNode record = new RecordNode(getListenerType().getListenerType());
        addModelingIdField(record);
        if (getListenerType() == NfdListenerType.APPLICATION_EVENT_LISTENER) {
            addEventNameField(record, compilationContext);
        }
        if (!Parser.isEmptyExpression(eventFilter) && isEventIdentifierValid()) {
            final ClosureNode closureNode = new ClosureNode(new TextNode(eventFilter));
            closureNode.addArg(eventIdentifier, "ui::Event");
            record.addField("eventFilter", closureNode);
        }
        // allowing refer to parametrized expression
        final SetNode refreshSet = createUIComponentSet(refresh, compilationContext, true);
        if (!refreshSet.isEmpty() && isEventIdentifierValid()) {
            final ClosureNode closureNode = new ClosureNode(refreshSet);
            closureNode.addArg(eventIdentifier, "ui::Event");
            record.addField("refresh", closureNode);
        }
        addComponentListField(record, "executeOnlyIfVisible", executeOnlyIfVisible, compilationContext);
        switch (this.processType) {
            case THIS:
                record.addField("process", "{}");
                break;
            case COMPONENTS:
                addComponentListField(record, "process", process, compilationContext);
                break;
            default:
                break;
        }
        switch (this.scopeType) {
            case DEFAULT: {
                NfdAbstractUIComponent component = (NfdAbstractUIComponent)eContainer();
                final String identifier = compilationContext.getIdentifier(component);
                if (identifier != null) {
                    record.addField("executionContext", new TextNode(Parser.encodeIdentifier(identifier)));
                }
                break;
            }
            case COMPONENT:
                if (viewModelAffiliation != null && viewModelAffiliation.trim().length() > 0) {
                    final String id = AbstractParser.parseIdentifier(viewModelAffiliation);
                    NfdAbstractUIComponent component = compilationContext.findComponent(id);
                    if (component != null) {
                        final String identifier = compilationContext.getIdentifier(component);
                        if (identifier != null) {
                            record.addField("executionContext", new TextNode(Parser.encodeIdentifier(identifier)));
                        }
                    }
                }
                break;
            default:
                break;
        }

        if (((validators != null && !validators.isEmpty()) || !Parser.isEmptyExpression(this.dataValidation))
                && isEventIdentifierValid()) { // generate this field only if there is something to validate
            final SetNode validatorsNode = new SetNode();
            if (validators != null) {
                for (NfdValidator validator : validators) {
                    AbstractNode node = validator.getExpressionNode(compilationContext);
                    validatorsNode.add(node);
                }
            }

            ClosureCallNode dataValidationNode = null;
            if (!Parser.isEmptyExpression(this.dataValidation)) {
                // core::collect(core::toSet(/* data validation expression */), [it |
                // ui::DataValidationError{constraintViolation := it}])
                dataValidationNode = new ClosureCallNode("core::collect");
                dataValidationNode.addArg(new ClosureCallNode("core::toSet", this.dataValidation));
                final String arg = compilationContext.getUniqueIdentifier("__violation");
                final RecordNode newDataValidationError = new RecordNode("ui::DataValidationError");
                newDataValidationError.addField("constraintViolation", arg);
                final ClosureNode collect = new ClosureNode(newDataValidationError);
                collect.addArg(arg, "core::ConstraintViolation");
                dataValidationNode.addArg(collect);
            }
            final AbstractNode validation;
            if (!validatorsNode.isEmpty() && dataValidationNode != null) {
                // core::addAll(validatorsNode, dataValidationNode)
                final ClosureCallNode addAll = new ClosureCallNode("core::addAll");
                addAll.addArg(validatorsNode);
                addAll.addArg(dataValidationNode);
                validation = addAll;
            } else if (!validatorsNode.isEmpty()) {
                validation = validatorsNode;
            } else if (dataValidationNode != null) {
                validation = dataValidationNode;
            } else {
                throw new IllegalStateException();
            }
            final ClosureNode closureNode = new ClosureNode(validation);
            closureNode.addArg(eventIdentifier, "ui::Event");
            record.addField("validate", closureNode);
        }
        if (executeEvenIfFailedValidations) {
            record.addField("executeEvenIfFailedValidations", true);
        }
        if (!Parser.isEmptyExpression(handle) && isEventIdentifierValid()) {
            final ClosureNode closureNode = new ClosureNode(new TextNode(handle));
            closureNode.addArg(eventIdentifier, listenerType.getEventType());
            record.addField("handle", closureNode);
        }
        final ListNode actionList = new ListNode();
        final SetNode clearViewModelSet = createUIComponentSet(clearViewModel, compilationContext);
        final SetNode mergeViewModelSet = createUIComponentSet(mergeViewModel, compilationContext);
        if (!clearViewModelSet.isEmpty() || !mergeViewModelSet.isEmpty() || !Parser.isEmptyExpression(viewModelInit)) {
            final RecordNode viewModelAction = new RecordNode("ui::ViewModelAction");
            if (!clearViewModelSet.isEmpty()) {
                viewModelAction.addClosureField("clearViewModel", clearViewModelSet);
            }
            if (!mergeViewModelSet.isEmpty()) {
                viewModelAction.addClosureField("mergeViewModel", mergeViewModelSet);
            }
            viewModelAction.addClosureField("viewModelInit", viewModelInit);
            actionList.add(viewModelAction);
        }
        if (getSubmitAction() != null) {
            actionList.add(new RecordNode("ui::SubmitAction"));
        }
        if (getPersistAction() != null) {
            final RecordNode persistAction = new RecordNode("ui::PersistAction");
            persistAction.addClosureField("persistAction", getPersistAction().getPersistAction());
            actionList.add(persistAction);
        }
        if (getSaveAction() != null) {
            final RecordNode saveAction = new RecordNode("ui::SaveAction");
            saveAction.addField("saveAction", getSaveAction().getSaveAction());
            actionList.add(saveAction);
        }
        if (getNavigationAction() != null) {
            final RecordNode navAction = new RecordNode("ui::NavigationAction");
            navAction.addClosureField("navigation", getNavigationAction().getNavigation());
            actionList.add(navAction);
        }
        if (getFireApplicationEventAction() != null) {
            final RecordNode appEventAction = new RecordNode("ui::FireApplicationEventAction");
            appEventAction.addClosureField("event", getFireApplicationEventAction().getEvent());
            actionList.add(appEventAction);
        }
        if (!actionList.isEmpty() && isEventIdentifierValid()) {
            final ClosureNode actionClosureNode = new ClosureNode(actionList);
            actionClosureNode.addArg(eventIdentifier, "ui::Event");

            record.addField("actions", actionClosureNode);
        }
        return record;
    }

    private void addEventNameField(RecordNode record, FormCompilationContext compilationContext) {
        if (Parser.isEmptyExpression(eventNameExpression)) {
            return;
        }
        NamespaceContext context =
                compilationContext.getContextCreator().getNamespaceContext(this,
                        FormPackage.Literals.NFD_LISTENER__EVENT_NAME_EXPRESSION);
        AbstractNamespace namespace = context.getLanguageModule();
        String listenerType = NfdListenerType.APPLICATION_EVENT_LISTENER.getListenerSimpleTypeName();
        Module uiModule = namespace.getImportedModuleByName("ui");
        RecordType appListenerType = (RecordType)uiModule.getTypeForName(listenerType);
        Field eventNameField = appListenerType.getField("eventName");
        if (SimpleType.STRING.equals(eventNameField.getType())) {
            record.addField("eventName", eventNameExpression);
        } else
            try {
                new Parser(namespace).parse(eventNameExpression, new CollectionType(SimpleType.STRING));
                record.addField("eventName", eventNameExpression);
            } catch (ValidationException e) {
                record.addField("eventName", '{' + eventNameExpression + '}');
            }
    }

    private void addModelingIdField(final RecordNode record) {
        if (eResource() != null) {
            String modelingId = getModelingId();
            record.addField("modelingId", Parser.createSymbolLiteral(modelingId));
        }
    }

    private void addComponentListField(final RecordNode record, final String fieldName, final String componentList, final FormCompilationContext compilationContext) throws ValidationException {
        final SetNode setNode = createUIComponentSet(componentList, compilationContext);
        if (!setNode.isEmpty()) {
            record.addField(fieldName, setNode);
        }
    }

    private SetNode createUIComponentSet(final String componentList, final FormCompilationContext compilationContext) throws ValidationException {
        return createUIComponentSet(componentList, compilationContext, false);
    }

    private SetNode createUIComponentSet(final String componentList, final FormCompilationContext compilationContext, boolean allowVariables) throws ValidationException {
        final List<String> list = new Parser().parseIdentifierList(componentList);
        final SetNode setNode = new SetNode();

        for (String componentID : list) {
            final NfdAbstractUIComponent component = compilationContext.findComponent(componentID);
            if (component != null) {
                final String identifier = compilationContext.getIdentifier(component);
                if (identifier != null) {
                    setNode.add(new TextNode(Parser.encodeIdentifier(identifier)));
                }
            } else if (allowVariables) {
                setNode.add(new TextNode(Parser.encodeIdentifier(componentID)));
            }
        }
        return setNode;
    }

    /**
     * @see com.dratania.lsps.modeler.form.NfdListener#getModelingId()
     */
    public String getModelingId() {
        Resource resource = eResource();
        if (resource == null) {
            return null;
        }
        return resource.getURIFragment(this);
    }

} //NfdListenerImpl
