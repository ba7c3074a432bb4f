package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.form.impl.FormPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @model kind="package"
 * @generated
 */
public interface FormPackage extends EPackage {
	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	FormPackage eINSTANCE = com.dratania.lsps.modeler.form.impl.FormPackageImpl.init();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em><b>Order By</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TABLE_COLUMN__ORDER_BY = eINSTANCE.getNfdTableColumn_OrderBy();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdViewModelImpl <em>Nfd View Model</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdViewModelImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdViewModel()
		 * @generated
		 */
		EClass NFD_VIEW_MODEL = eINSTANCE.getNfdViewModel();

		/**
		 * The meta object literal for the '<em><b>Child</b></em>' reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_VIEW_MODEL__CHILD = eINSTANCE.getNfdViewModel_Child();

		/**
		 * The meta object literal for the '<em><b>Merge Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_VIEW_MODEL__MERGE_TYPE = eINSTANCE.getNfdViewModel_MergeType();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.GridModelImpl <em>Grid Model</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.GridModelImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getGridModel()
		 * @generated
		 */
		EClass GRID_MODEL = eINSTANCE.getGridModel();

		/**
		 * The meta object literal for the '<em><b>Cells</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference GRID_MODEL__CELLS = eINSTANCE.getGridModel_Cells();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.TabbedModelImpl <em>Tabbed Model</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.TabbedModelImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getTabbedModel()
		 * @generated
		 */
		EClass TABBED_MODEL = eINSTANCE.getTabbedModel();

		/**
		 * The meta object literal for the '<em><b>Tab Items</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference TABBED_MODEL__TAB_ITEMS = eINSTANCE.getTabbedModel_TabItems();

		/**
		 * The meta object literal for the '<em><b>Active Tab</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TABBED_MODEL__ACTIVE_TAB = eINSTANCE.getTabbedModel_ActiveTab();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdContainerRegPointImpl <em>Nfd Container Reg Point</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdContainerRegPointImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdContainerRegPoint()
		 * @generated
		 */
		EClass NFD_CONTAINER_REG_POINT = eINSTANCE.getNfdContainerRegPoint();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CONTAINER_REG_POINT__NAME = eINSTANCE.getNfdContainerRegPoint_Name();

		/**
		 * The meta object literal for the '<em><b>Components</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CONTAINER_REG_POINT__COMPONENTS = eINSTANCE.getNfdContainerRegPoint_Components();

		/**
		 * The meta object literal for the '<em><b>Target Reg Point</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CONTAINER_REG_POINT__TARGET_REG_POINT = eINSTANCE.getNfdContainerRegPoint_TargetRegPoint();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdListenerImpl <em>Nfd Listener</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdListenerImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdListener()
		 * @generated
		 */
		EClass NFD_LISTENER = eINSTANCE.getNfdListener();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__NAME = eINSTANCE.getNfdListener_Name();

		/**
		 * The meta object literal for the '<em><b>Listener Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__LISTENER_TYPE = eINSTANCE.getNfdListener_ListenerType();

		/**
		 * The meta object literal for the '<em><b>Refresh</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__REFRESH = eINSTANCE.getNfdListener_Refresh();

		/**
		 * The meta object literal for the '<em><b>Process</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__PROCESS = eINSTANCE.getNfdListener_Process();

		/**
		 * The meta object literal for the '<em><b>Validators</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_LISTENER__VALIDATORS = eINSTANCE.getNfdListener_Validators();

		/**
		 * The meta object literal for the '<em><b>Execute Only If Visible</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE = eINSTANCE.getNfdListener_ExecuteOnlyIfVisible();

		/**
		 * The meta object literal for the '<em><b>View Model Affiliation</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__VIEW_MODEL_AFFILIATION = eINSTANCE.getNfdListener_ViewModelAffiliation();

		/**
		 * The meta object literal for the '<em><b>Clear View Model</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__CLEAR_VIEW_MODEL = eINSTANCE.getNfdListener_ClearViewModel();

		/**
		 * The meta object literal for the '<em><b>Merge View Model</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__MERGE_VIEW_MODEL = eINSTANCE.getNfdListener_MergeViewModel();

		/**
		 * The meta object literal for the '<em><b>Handle</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__HANDLE = eINSTANCE.getNfdListener_Handle();

		/**
		 * The meta object literal for the '<em><b>Event Identifier</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__EVENT_IDENTIFIER = eINSTANCE.getNfdListener_EventIdentifier();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__DESCRIPTION = eINSTANCE.getNfdListener_Description();

		/**
		 * The meta object literal for the '<em><b>Execute Even If Failed Validations</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__EXECUTE_EVEN_IF_FAILED_VALIDATIONS = eINSTANCE.getNfdListener_ExecuteEvenIfFailedValidations();

		/**
		 * The meta object literal for the '<em><b>Save Action</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_LISTENER__SAVE_ACTION = eINSTANCE.getNfdListener_SaveAction();

		/**
		 * The meta object literal for the '<em><b>Process Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__PROCESS_TYPE = eINSTANCE.getNfdListener_ProcessType();

		/**
		 * The meta object literal for the '<em><b>Scope Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__SCOPE_TYPE = eINSTANCE.getNfdListener_ScopeType();

		/**
		 * The meta object literal for the '<em><b>Defined By Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__DEFINED_BY_EXPRESSION = eINSTANCE.getNfdListener_DefinedByExpression();

		/**
		 * The meta object literal for the '<em><b>Listener Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__LISTENER_EXPRESSION = eINSTANCE.getNfdListener_ListenerExpression();

		/**
		 * The meta object literal for the '<em><b>View Model Init</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__VIEW_MODEL_INIT = eINSTANCE.getNfdListener_ViewModelInit();

		/**
		 * The meta object literal for the '<em><b>Navigation Action</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_LISTENER__NAVIGATION_ACTION = eINSTANCE.getNfdListener_NavigationAction();

		/**
		 * The meta object literal for the '<em><b>Submit Action</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_LISTENER__SUBMIT_ACTION = eINSTANCE.getNfdListener_SubmitAction();

		/**
		 * The meta object literal for the '<em><b>Fire Application Event Action</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION = eINSTANCE.getNfdListener_FireApplicationEventAction();

		/**
		 * The meta object literal for the '<em><b>Event Filter</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__EVENT_FILTER = eINSTANCE.getNfdListener_EventFilter();

		/**
		 * The meta object literal for the '<em><b>Event Name Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__EVENT_NAME_EXPRESSION = eINSTANCE.getNfdListener_EventNameExpression();

		/**
		 * The meta object literal for the '<em><b>Persist Action</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_LISTENER__PERSIST_ACTION = eINSTANCE.getNfdListener_PersistAction();

		/**
		 * The meta object literal for the '<em><b>Data Validation</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER__DATA_VALIDATION = eINSTANCE.getNfdListener_DataValidation();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdListenerRefImpl <em>Nfd Listener Ref</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdListenerRefImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdListenerRef()
		 * @generated
		 */
		EClass NFD_LISTENER_REF = eINSTANCE.getNfdListenerRef();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER_REF__NAME = eINSTANCE.getNfdListenerRef_Name();

		/**
		 * The meta object literal for the '<em><b>Component ID</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER_REF__COMPONENT_ID = eINSTANCE.getNfdListenerRef_ComponentID();

		/**
		 * The meta object literal for the '<em><b>Listener Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LISTENER_REF__LISTENER_NAME = eINSTANCE.getNfdListenerRef_ListenerName();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdReusableImpl <em>Nfd Reusable</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdReusableImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdReusable()
		 * @generated
		 */
		EClass NFD_REUSABLE = eINSTANCE.getNfdReusable();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_REUSABLE__EXPRESSION = eINSTANCE.getNfdReusable_Expression();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdValidatorImpl <em>Nfd Validator</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdValidatorImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdValidator()
		 * @generated
		 */
		EClass NFD_VALIDATOR = eINSTANCE.getNfdValidator();

		/**
		 * The meta object literal for the '<em><b>Message</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_VALIDATOR__MESSAGE = eINSTANCE.getNfdValidator_Message();

		/**
		 * The meta object literal for the '<em><b>Placement</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_VALIDATOR__PLACEMENT = eINSTANCE.getNfdValidator_Placement();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdCustomFieldImpl <em>Nfd Custom Field</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdCustomFieldImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdCustomField()
		 * @generated
		 */
		EClass NFD_CUSTOM_FIELD = eINSTANCE.getNfdCustomField();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CUSTOM_FIELD__NAME = eINSTANCE.getNfdCustomField_Name();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CUSTOM_FIELD__EXPRESSION = eINSTANCE.getNfdCustomField_Expression();

		/**
		 * The meta object literal for the '<em><b>Component</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_CUSTOM_FIELD__COMPONENT = eINSTANCE.getNfdCustomField_Component();

		/**
		 * The meta object literal for the '<em><b>Component List</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_CUSTOM_FIELD__COMPONENT_LIST = eINSTANCE.getNfdCustomField_ComponentList();

		/**
		 * The meta object literal for the '<em><b>Edit Style</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CUSTOM_FIELD__EDIT_STYLE = eINSTANCE.getNfdCustomField_EditStyle();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdPopupImpl <em>Nfd Popup</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdPopupImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdPopup()
		 * @generated
		 */
		EClass NFD_POPUP = eINSTANCE.getNfdPopup();

		/**
		 * The meta object literal for the '<em><b>Title</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_POPUP__TITLE = eINSTANCE.getNfdPopup_Title();

		/**
		 * The meta object literal for the '<em><b>Modal Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_POPUP__MODAL_EXPRESSION = eINSTANCE.getNfdPopup_ModalExpression();

		/**
		 * The meta object literal for the '<em><b>Child</b></em>' reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_POPUP__CHILD = eINSTANCE.getNfdPopup_Child();

		/**
		 * The meta object literal for the '<em><b>Show</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_POPUP__SHOW = eINSTANCE.getNfdPopup_Show();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdExpressionRegPointImpl <em>Nfd Expression Reg Point</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdExpressionRegPointImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdExpressionRegPoint()
		 * @generated
		 */
		EClass NFD_EXPRESSION_REG_POINT = eINSTANCE.getNfdExpressionRegPoint();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_EXPRESSION_REG_POINT__NAME = eINSTANCE.getNfdExpressionRegPoint_Name();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdExpressionPublicListenerImpl <em>Nfd Expression Public Listener</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdExpressionPublicListenerImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdExpressionPublicListener()
		 * @generated
		 */
		EClass NFD_EXPRESSION_PUBLIC_LISTENER = eINSTANCE.getNfdExpressionPublicListener();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_EXPRESSION_PUBLIC_LISTENER__NAME = eINSTANCE.getNfdExpressionPublicListener_Name();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdNavigationLinkImpl <em>Nfd Navigation Link</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdNavigationLinkImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdNavigationLink()
		 * @generated
		 */
		EClass NFD_NAVIGATION_LINK = eINSTANCE.getNfdNavigationLink();

		/**
		 * The meta object literal for the '<em><b>Content</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_NAVIGATION_LINK__CONTENT = eINSTANCE.getNfdNavigationLink_Content();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl <em>Custom Component Def</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.CustomComponentDefImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getCustomComponentDef()
		 * @generated
		 */
		EClass CUSTOM_COMPONENT_DEF = eINSTANCE.getCustomComponentDef();

		/**
		 * The meta object literal for the '<em><b>Icon Path</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_COMPONENT_DEF__ICON_PATH = eINSTANCE.getCustomComponentDef_IconPath();

		/**
		 * The meta object literal for the '<em><b>Data Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_COMPONENT_DEF__DATA_TYPE = eINSTANCE.getCustomComponentDef_DataType();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference CUSTOM_COMPONENT_DEF__PROPERTIES = eINSTANCE.getCustomComponentDef_Properties();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_COMPONENT_DEF__TYPE = eINSTANCE.getCustomComponentDef_Type();

		/**
		 * The meta object literal for the '<em><b>Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_COMPONENT_DEF__EXPRESSION = eINSTANCE.getCustomComponentDef_Expression();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.CustomPropertyDefImpl <em>Custom Property Def</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.CustomPropertyDefImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getCustomPropertyDef()
		 * @generated
		 */
		EClass CUSTOM_PROPERTY_DEF = eINSTANCE.getCustomPropertyDef();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_PROPERTY_DEF__NAME = eINSTANCE.getCustomPropertyDef_Name();

		/**
		 * The meta object literal for the '<em><b>Display Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_PROPERTY_DEF__DISPLAY_NAME = eINSTANCE.getCustomPropertyDef_DisplayName();

		/**
		 * The meta object literal for the '<em><b>Edit Style</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_PROPERTY_DEF__EDIT_STYLE = eINSTANCE.getCustomPropertyDef_EditStyle();

		/**
		 * The meta object literal for the '<em><b>Mandatory</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_PROPERTY_DEF__MANDATORY = eINSTANCE.getCustomPropertyDef_Mandatory();

		/**
		 * The meta object literal for the '<em><b>Diagram</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_PROPERTY_DEF__DIAGRAM = eINSTANCE.getCustomPropertyDef_Diagram();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CUSTOM_PROPERTY_DEF__TYPE = eINSTANCE.getCustomPropertyDef_Type();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.CustomComponentsImpl <em>Custom Components</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.CustomComponentsImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getCustomComponents()
		 * @generated
		 */
		EClass CUSTOM_COMPONENTS = eINSTANCE.getCustomComponents();

		/**
		 * The meta object literal for the '<em><b>Components</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference CUSTOM_COMPONENTS__COMPONENTS = eINSTANCE.getCustomComponents_Components();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdAbstractComboBoxImpl <em>Nfd Abstract Combo Box</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdAbstractComboBoxImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdAbstractComboBox()
		 * @generated
		 */
		EClass NFD_ABSTRACT_COMBO_BOX = eINSTANCE.getNfdAbstractComboBox();

		/**
		 * The meta object literal for the '<em><b>Create New Option</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION = eINSTANCE.getNfdAbstractComboBox_CreateNewOption();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdLazyComboBoxImpl <em>Nfd Lazy Combo Box</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdLazyComboBoxImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdLazyComboBox()
		 * @generated
		 */
		EClass NFD_LAZY_COMBO_BOX = eINSTANCE.getNfdLazyComboBox();

		/**
		 * The meta object literal for the '<em><b>Options</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LAZY_COMBO_BOX__OPTIONS = eINSTANCE.getNfdLazyComboBox_Options();

		/**
		 * The meta object literal for the '<em><b>Options Count</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LAZY_COMBO_BOX__OPTIONS_COUNT = eINSTANCE.getNfdLazyComboBox_OptionsCount();

		/**
		 * The meta object literal for the '<em><b>Formatter</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_LAZY_COMBO_BOX__FORMATTER = eINSTANCE.getNfdLazyComboBox_Formatter();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdFireApplicationEventActionImpl <em>Nfd Fire Application Event Action</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdFireApplicationEventActionImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdFireApplicationEventAction()
		 * @generated
		 */
		EClass NFD_FIRE_APPLICATION_EVENT_ACTION = eINSTANCE.getNfdFireApplicationEventAction();

		/**
		 * The meta object literal for the '<em><b>Event</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT = eINSTANCE.getNfdFireApplicationEventAction_Event();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdNavigationActionImpl <em>Nfd Navigation Action</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdNavigationActionImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdNavigationAction()
		 * @generated
		 */
		EClass NFD_NAVIGATION_ACTION = eINSTANCE.getNfdNavigationAction();

		/**
		 * The meta object literal for the '<em><b>Navigation</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_NAVIGATION_ACTION__NAVIGATION = eINSTANCE.getNfdNavigationAction_Navigation();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdSaveActionImpl <em>Nfd Save Action</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdSaveActionImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdSaveAction()
		 * @generated
		 */
		EClass NFD_SAVE_ACTION = eINSTANCE.getNfdSaveAction();

		/**
		 * The meta object literal for the '<em><b>Save Action</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_SAVE_ACTION__SAVE_ACTION = eINSTANCE.getNfdSaveAction_SaveAction();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdSubmitActionImpl <em>Nfd Submit Action</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdSubmitActionImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdSubmitAction()
		 * @generated
		 */
		EClass NFD_SUBMIT_ACTION = eINSTANCE.getNfdSubmitAction();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdPersistActionImpl <em>Nfd Persist Action</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdPersistActionImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdPersistAction()
		 * @generated
		 */
		EClass NFD_PERSIST_ACTION = eINSTANCE.getNfdPersistAction();

		/**
		 * The meta object literal for the '<em><b>Persist Action</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_PERSIST_ACTION__PERSIST_ACTION = eINSTANCE.getNfdPersistAction_PersistAction();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdAxisChartImpl <em>Nfd Axis Chart</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdAxisChartImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdAxisChart()
		 * @generated
		 */
		EClass NFD_AXIS_CHART = eINSTANCE.getNfdAxisChart();

		/**
		 * The meta object literal for the '<em><b>Series</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_AXIS_CHART__SERIES = eINSTANCE.getNfdAxisChart_Series();

		/**
		 * The meta object literal for the '<em><b>XAxes</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_AXIS_CHART__XAXES = eINSTANCE.getNfdAxisChart_XAxes();

		/**
		 * The meta object literal for the '<em><b>YAxes</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_AXIS_CHART__YAXES = eINSTANCE.getNfdAxisChart_YAxes();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdCartesianChartImpl <em>Nfd Cartesian Chart</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdCartesianChartImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdCartesianChart()
		 * @generated
		 */
		EClass NFD_CARTESIAN_CHART = eINSTANCE.getNfdCartesianChart();

		/**
		 * The meta object literal for the '<em><b>Rotate Axes</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CARTESIAN_CHART__ROTATE_AXES = eINSTANCE.getNfdCartesianChart_RotateAxes();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdChartImpl <em>Nfd Chart</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdChartImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdChart()
		 * @generated
		 */
		EClass NFD_CHART = eINSTANCE.getNfdChart();

		/**
		 * The meta object literal for the '<em><b>Title</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CHART__TITLE = eINSTANCE.getNfdChart_Title();

		/**
		 * The meta object literal for the '<em><b>Subtitle</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CHART__SUBTITLE = eINSTANCE.getNfdChart_Subtitle();

		/**
		 * The meta object literal for the '<em><b>Show Legend</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_CHART__SHOW_LEGEND = eINSTANCE.getNfdChart_ShowLegend();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdGaugeChartImpl <em>Nfd Gauge Chart</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdGaugeChartImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdGaugeChart()
		 * @generated
		 */
		EClass NFD_GAUGE_CHART = eINSTANCE.getNfdGaugeChart();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_GAUGE_CHART__VALUE = eINSTANCE.getNfdGaugeChart_Value();

		/**
		 * The meta object literal for the '<em><b>Axis</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_GAUGE_CHART__AXIS = eINSTANCE.getNfdGaugeChart_Axis();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdPieChartImpl <em>Nfd Pie Chart</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdPieChartImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdPieChart()
		 * @generated
		 */
		EClass NFD_PIE_CHART = eINSTANCE.getNfdPieChart();

		/**
		 * The meta object literal for the '<em><b>Slices</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_PIE_CHART__SLICES = eINSTANCE.getNfdPieChart_Slices();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdPolarChartImpl <em>Nfd Polar Chart</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdPolarChartImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdPolarChart()
		 * @generated
		 */
		EClass NFD_POLAR_CHART = eINSTANCE.getNfdPolarChart();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdBrowserFrameImpl <em>Nfd Browser Frame</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdBrowserFrameImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdBrowserFrame()
		 * @generated
		 */
		EClass NFD_BROWSER_FRAME = eINSTANCE.getNfdBrowserFrame();

		/**
		 * The meta object literal for the '<em><b>Url</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_BROWSER_FRAME__URL = eINSTANCE.getNfdBrowserFrame_Url();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdDashboardImpl <em>Nfd Dashboard</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdDashboardImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdDashboard()
		 * @generated
		 */
		EClass NFD_DASHBOARD = eINSTANCE.getNfdDashboard();

		/**
		 * The meta object literal for the '<em><b>Toolbar</b></em>' reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_DASHBOARD__TOOLBAR = eINSTANCE.getNfdDashboard_Toolbar();

		/**
		 * The meta object literal for the '<em><b>Widgets</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_DASHBOARD__WIDGETS = eINSTANCE.getNfdDashboard_Widgets();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdDashboardWidgetImpl <em>Nfd Dashboard Widget</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdDashboardWidgetImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdDashboardWidget()
		 * @generated
		 */
		EClass NFD_DASHBOARD_WIDGET = eINSTANCE.getNfdDashboardWidget();

		/**
		 * The meta object literal for the '<em><b>Title</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_DASHBOARD_WIDGET__TITLE = eINSTANCE.getNfdDashboardWidget_Title();

		/**
		 * The meta object literal for the '<em><b>Widget Id</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_DASHBOARD_WIDGET__WIDGET_ID = eINSTANCE.getNfdDashboardWidget_WidgetId();

		/**
		 * The meta object literal for the '<em><b>Required</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_DASHBOARD_WIDGET__REQUIRED = eINSTANCE.getNfdDashboardWidget_Required();

		/**
		 * The meta object literal for the '<em><b>Configuration</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_DASHBOARD_WIDGET__CONFIGURATION = eINSTANCE.getNfdDashboardWidget_Configuration();

		/**
		 * The meta object literal for the '<em><b>Content</b></em>' containment reference feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_DASHBOARD_WIDGET__CONTENT = eINSTANCE.getNfdDashboardWidget_Content();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdTreeImpl <em>Nfd Tree</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdTreeImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdTree()
		 * @generated
		 */
		EClass NFD_TREE = eINSTANCE.getNfdTree();

		/**
		 * The meta object literal for the '<em><b>Children Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE__CHILDREN_EXPRESSION = eINSTANCE.getNfdTree_ChildrenExpression();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdTreeTableImpl <em>Nfd Tree Table</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdTreeTableImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdTreeTable()
		 * @generated
		 */
		EClass NFD_TREE_TABLE = eINSTANCE.getNfdTreeTable();

		/**
		 * The meta object literal for the '<em><b>Children Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE_TABLE__CHILDREN_EXPRESSION = eINSTANCE.getNfdTreeTable_ChildrenExpression();

		/**
		 * The meta object literal for the '<em><b>Iterator</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE_TABLE__ITERATOR = eINSTANCE.getNfdTreeTable_Iterator();

		/**
		 * The meta object literal for the '<em><b>Columns</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_TREE_TABLE__COLUMNS = eINSTANCE.getNfdTreeTable_Columns();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdFormLayoutImpl <em>Nfd Form Layout</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdFormLayoutImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdFormLayout()
		 * @generated
		 */
		EClass NFD_FORM_LAYOUT = eINSTANCE.getNfdFormLayout();

		/**
		 * The meta object literal for the '<em><b>Components</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_FORM_LAYOUT__COMPONENTS = eINSTANCE.getNfdFormLayout_Components();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdGeolocatorImpl <em>Nfd Geolocator</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdGeolocatorImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdGeolocator()
		 * @generated
		 */
		EClass NFD_GEOLOCATOR = eINSTANCE.getNfdGeolocator();

		/**
		 * The meta object literal for the '<em><b>Detect</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_GEOLOCATOR__DETECT = eINSTANCE.getNfdGeolocator_Detect();

		/**
		 * The meta object literal for the '<em><b>Position Options</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_GEOLOCATOR__POSITION_OPTIONS = eINSTANCE.getNfdGeolocator_PositionOptions();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdMapDisplayImpl <em>Nfd Map Display</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdMapDisplayImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdMapDisplay()
		 * @generated
		 */
		EClass NFD_MAP_DISPLAY = eINSTANCE.getNfdMapDisplay();

		/**
		 * The meta object literal for the '<em><b>Center</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_MAP_DISPLAY__CENTER = eINSTANCE.getNfdMapDisplay_Center();

		/**
		 * The meta object literal for the '<em><b>Zoom</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_MAP_DISPLAY__ZOOM = eINSTANCE.getNfdMapDisplay_Zoom();

		/**
		 * The meta object literal for the '<em><b>Markers</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_MAP_DISPLAY__MARKERS = eINSTANCE.getNfdMapDisplay_Markers();

		/**
		 * The meta object literal for the '<em><b>To Marker</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_MAP_DISPLAY__TO_MARKER = eINSTANCE.getNfdMapDisplay_ToMarker();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdTree2Impl <em>Nfd Tree2</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdTree2Impl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdTree2()
		 * @generated
		 */
		EClass NFD_TREE2 = eINSTANCE.getNfdTree2();

		/**
		 * The meta object literal for the '<em><b>Root</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE2__ROOT = eINSTANCE.getNfdTree2_Root();

		/**
		 * The meta object literal for the '<em><b>Children Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE2__CHILDREN_EXPRESSION = eINSTANCE.getNfdTree2_ChildrenExpression();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdTreeTable2Impl <em>Nfd Tree Table2</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdTreeTable2Impl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdTreeTable2()
		 * @generated
		 */
		EClass NFD_TREE_TABLE2 = eINSTANCE.getNfdTreeTable2();

		/**
		 * The meta object literal for the '<em><b>Root</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE_TABLE2__ROOT = eINSTANCE.getNfdTreeTable2_Root();

		/**
		 * The meta object literal for the '<em><b>Children Expression</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE_TABLE2__CHILDREN_EXPRESSION = eINSTANCE.getNfdTreeTable2_ChildrenExpression();

		/**
		 * The meta object literal for the '<em><b>Iterator</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE_TABLE2__ITERATOR = eINSTANCE.getNfdTreeTable2_Iterator();

		/**
		 * The meta object literal for the '<em><b>Tree Item Iterator</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE_TABLE2__TREE_ITEM_ITERATOR = eINSTANCE.getNfdTreeTable2_TreeItemIterator();

		/**
		 * The meta object literal for the '<em><b>Ordering</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_TREE_TABLE2__ORDERING = eINSTANCE.getNfdTreeTable2_Ordering();

		/**
		 * The meta object literal for the '<em><b>Columns</b></em>' containment reference list feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference NFD_TREE_TABLE2__COLUMNS = eINSTANCE.getNfdTreeTable2_Columns();

		/**
		 * The meta object literal for the '{@link com.dratania.lsps.modeler.form.impl.NfdAbstractTextImpl <em>Nfd Abstract Text</em>}' class.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.NfdAbstractTextImpl
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdAbstractText()
		 * @generated
		 */
		EClass NFD_ABSTRACT_TEXT = eINSTANCE.getNfdAbstractText();

		/**
		 * The meta object literal for the '<em><b>Placeholder</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NFD_ABSTRACT_TEXT__PLACEHOLDER = eINSTANCE.getNfdAbstractText_Placeholder();

		/**
		 * The meta object literal for the '<em>Fd Select Form Item Type</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getFdSelectFormItemType()
		 * @generated
		 */
		EEnum FD_SELECT_FORM_ITEM_TYPE = eINSTANCE.getFdSelectFormItemType();

		/**
		 * The meta object literal for the '<em>Fd Submit Button Type</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getFdSubmitButtonType()
		 * @generated
		 */
		EEnum FD_SUBMIT_BUTTON_TYPE = eINSTANCE.getFdSubmitButtonType();

		/**
		 * The meta object literal for the '<em>Nfd Select List Type</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdSelectListType()
		 * @generated
		 */
		EEnum NFD_SELECT_LIST_TYPE = eINSTANCE.getNfdSelectListType();

		/**
		 * The meta object literal for the '<em>Nfd Listener Type</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.NfdListenerType
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdListenerType()
		 * @generated
		 */
		EEnum NFD_LISTENER_TYPE = eINSTANCE.getNfdListenerType();

		/**
		 * The meta object literal for the '<em>Custom Property Edit Style</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.CustomPropertyEditStyle
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getCustomPropertyEditStyle()
		 * @generated
		 */
		EEnum CUSTOM_PROPERTY_EDIT_STYLE = eINSTANCE.getCustomPropertyEditStyle();

		/**
		 * The meta object literal for the '<em>Nfd Process Type</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.NfdProcessType
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdProcessType()
		 * @generated
		 */
		EEnum NFD_PROCESS_TYPE = eINSTANCE.getNfdProcessType();

		/**
		 * The meta object literal for the '<em>Nfd Scope Type</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.NfdScopeType
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdScopeType()
		 * @generated
		 */
		EEnum NFD_SCOPE_TYPE = eINSTANCE.getNfdScopeType();

		/**
		 * The meta object literal for the '<em>Custom Component Type</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.CustomComponentType
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getCustomComponentType()
		 * @generated
		 */
		EEnum CUSTOM_COMPONENT_TYPE = eINSTANCE.getCustomComponentType();

		/**
		 * The meta object literal for the '<em>Nfd Table Column Filter Kind</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.NfdTableColumnFilterKind
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdTableColumnFilterKind()
		 * @generated
		 */
		EEnum NFD_TABLE_COLUMN_FILTER_KIND = eINSTANCE.getNfdTableColumnFilterKind();

		/**
		 * The meta object literal for the '<em>Nfd Table Column Order Kind</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.NfdTableColumnOrderKind
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdTableColumnOrderKind()
		 * @generated
		 */
		EEnum NFD_TABLE_COLUMN_ORDER_KIND = eINSTANCE.getNfdTableColumnOrderKind();

		/**
		 * The meta object literal for the '<em>Nfd Table Data Kind</em>' enum.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.dratania.lsps.modeler.form.NfdTableDataKind
		 * @see com.dratania.lsps.modeler.form.impl.FormPackageImpl#getNfdTableDataKind()
		 * @generated
		 */
		EEnum NFD_TABLE_DATA_KIND = eINSTANCE.getNfdTableDataKind();

	}

} // FormPackage
