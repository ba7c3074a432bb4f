package com.dratania.lsps.modeler.form;

import com.dratania.lsps.modeler.form.impl.FormPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface FormPackage extends EPackage {
	/**
	 * The singleton instance of the package.
	 */
	FormPackage eINSTANCE = FormPackageImpl.init();

	EAttribute getNfdTable_InferOrdering();

	EAttribute getNfdTable_InferFiltering();

	EAttribute getNfdTable_InferGrouping();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.NfdTableColumn <em>Nfd Table Column</em>}'.
	 * 
	 * @return the meta object for class '<em>Nfd Table Column</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn
	 */
	EClass getNfdTableColumn();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.NfdTableColumn#getHeader <em>Header</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Header</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn#getHeader()
	 * @see #getNfdTableColumn()
	 */
	EAttribute getNfdTableColumn_Header();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.form.NfdTableColumn#getContent <em>Content</em>}'.
	 * 
	 * @return the meta object for the containment reference list '<em>Content</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn#getContent()
	 * @see #getNfdTableColumn()
	 */
	EReference getNfdTableColumn_Content();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.NfdTableColumn#getGroupValue <em>Group Value</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Group Value</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn#getGroupValue()
	 * @see #getNfdTableColumn()
	 */
	EAttribute getNfdTableColumn_GroupValue();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.NfdTableColumn#getFilteringKind <em>Filtering Kind</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Filtering Kind</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn#getFilteringKind()
	 * @see #getNfdTableColumn()
	 */
	EAttribute getNfdTableColumn_FilteringKind();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.NfdTableColumn#getFilterBy <em>Filter By</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Filter By</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn#getFilterBy()
	 * @see #getNfdTableColumn()
	 */
	EAttribute getNfdTableColumn_FilterBy();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.NfdTableColumn#getFilterUI <em>Filter UI</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Filter UI</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn#getFilterUI()
	 * @see #getNfdTableColumn()
	 */
	EAttribute getNfdTableColumn_FilterUI();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.NfdTableColumn#getOrderingKind <em>Ordering Kind</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Ordering Kind</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn#getOrderingKind()
	 * @see #getNfdTableColumn()
	 */
	EAttribute getNfdTableColumn_OrderingKind();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.NfdTableColumn#getOrderBy <em>Order By</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Order By</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdTableColumn#getOrderBy()
	 * @see #getNfdTableColumn()
	 */
	EAttribute getNfdTableColumn_OrderBy();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.NfdViewModel <em>Nfd View Model</em>}'.
	 *
	 * @return the meta object for class '<em>Nfd View Model</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdViewModel
	 */
	EClass getNfdViewModel();

	/**
	 * Returns the meta object for the containment reference '{@link com.dratania.lsps.modeler.form.NfdViewModel#getChild <em>Child</em>}'.
	 *
	 * @return the meta object for the containment reference '<em>Child</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdViewModel#getChild()
	 * @see #getNfdViewModel()
	 */
	EReference getNfdViewModel_Child();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.NfdViewModel#getMergeType <em>Merge Type</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Merge Type</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdViewModel#getMergeType()
	 * @see #getNfdViewModel()
	 */
	EAttribute getNfdViewModel_MergeType();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.GridModel <em>Grid Model</em>}'.
	 *
	 * @return the meta object for class '<em>Grid Model</em>'.
	 * @see com.dratania.lsps.modeler.form.GridModel
	 */
	EClass getGridModel();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.form.GridModel#getCells <em>Cells</em>}'.
	 *
	 * @return the meta object for the containment reference list '<em>Cells</em>'.
	 * @see com.dratania.lsps.modeler.form.GridModel#getCells()
	 * @see #getGridModel()
	 */
	EReference getGridModel_Cells();

	/**
	 * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.TabbedModel <em>Tabbed Model</em>}'.
	 *
	 * @return the meta object for class '<em>Tabbed Model</em>'.
	 * @see com.dratania.lsps.modeler.form.TabbedModel
	 */
	EClass getTabbedModel();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.form.TabbedModel#getTabItems <em>Tab Items</em>}'.
	 *
	 * @return the meta object for the containment reference list '<em>Tab Items</em>'.
	 * @see com.dratania.lsps.modeler.form.TabbedModel#getTabItems()
	 * @see #getTabbedModel()
	 */
	EReference getTabbedModel_TabItems();

	/**
	 * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.TabbedModel#getActiveTab <em>Active Tab</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Active Tab</em>'.
	 * @see com.dratania.lsps.modeler.form.TabbedModel#getActiveTab()
	 * @see #getTabbedModel()
	 */
	EAttribute getTabbedModel_ActiveTab();

	EClass getNfdContainerRegPoint();

	EAttribute getNfdContainerRegPoint_Name();

	EAttribute getNfdContainerRegPoint_Components();

	EAttribute getNfdContainerRegPoint_TargetRegPoint();

	EClass getNfdListener();

	EAttribute getNfdListener_Name();

	EAttribute getNfdListener_ListenerType();

	EAttribute getNfdListener_Refresh();

	EAttribute getNfdListener_Process();

	EReference getNfdListener_Validators();

	EAttribute getNfdListener_ExecuteOnlyIfVisible();

	EAttribute getNfdListener_ViewModelAffiliation();

	EAttribute getNfdListener_ClearViewModel();

	EAttribute getNfdListener_MergeViewModel();

	EAttribute getNfdListener_Handle();

	EAttribute getNfdListener_EventIdentifier();

	EAttribute getNfdListener_Description();

	EAttribute getNfdListener_ExecuteEvenIfFailedValidations();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.form.NfdListener#getSaveAction <em>Save Action</em>}'.
	 * 
	 * @return the meta object for the containment reference list '<em>Save Action</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdListener#getSaveAction()
	 * @see #getNfdListener()
	 */
	EReference getNfdListener_SaveAction();

	EAttribute getNfdListener_ProcessType();
	EAttribute getNfdListener_ScopeType();
	EAttribute getNfdListener_DefinedByExpression();

	EAttribute getNfdListener_ListenerExpression();
	EAttribute getNfdListener_ViewModelInit();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.form.NfdListener#getNavigationAction <em>Navigation Action</em>}'.
	 *
	 * @return the meta object for the containment reference list '<em>Navigation Action</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdListener#getNavigationAction()
	 * @see #getNfdListener()
	 */
	EReference getNfdListener_NavigationAction();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.form.NfdListener#getSubmitAction <em>Submit Action</em>}'.
	 *
	 * @return the meta object for the containment reference list '<em>Submit Action</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdListener#getSubmitAction()
	 * @see #getNfdListener()
	 */
	EReference getNfdListener_SubmitAction();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dratania.lsps.modeler.form.NfdListener#getFireApplicationEventAction <em>Fire Application Event Action</em>}'.
	 *
	 * @return the meta object for the containment reference list '<em>Fire Application Event Action</em>'.
	 * @see com.dratania.lsps.modeler.form.NfdListener#getFireApplicationEventAction()
	 * @see #getNfdListener()
	 */
	EReference getNfdListener_FireApplicationEventAction();

	EAttribute getNfdListener_EventFilter();
	EAttribute getNfdListener_EventNameExpression();

	EReference getNfdListener_PersistAction();

	EAttribute getNfdListener_DataValidation();

	EClass getNfdListenerRef();

	EAttribute getNfdListenerRef_Name();

	EAttribute getNfdListenerRef_ComponentID();

	EAttribute getNfdListenerRef_ListenerName();

	EClass getNfdReusable();

	EAttribute getNfdReusable_Expression();

	EClass getNfdValidator();

	EAttribute getNfdValidator_Message();

	EAttribute getNfdValidator_Placement();

	EClass getNfdCustomField();

	EAttribute getNfdCustomField_Name();

	EAttribute getNfdCustomField_Expression();

	EReference getNfdCustomField_Component();

	EReference getNfdCustomField_ComponentList();

	EAttribute getNfdCustomField_EditStyle();

	EClass getNfdPopup();
	EAttribute getNfdPopup_Title();
	EAttribute getNfdPopup_ModalExpression();
	EReference getNfdPopup_Child();
	EAttribute getNfdPopup_Show();

	EClass getNfdExpressionRegPoint();

	EAttribute getNfdExpressionRegPoint_Name();

	EClass getNfdExpressionPublicListener();

	EAttribute getNfdExpressionPublicListener_Name();

	EClass getNfdNavigationLink();

	EAttribute getNfdNavigationLink_Content();

	EClass getCustomComponentDef();

	EAttribute getCustomComponentDef_IconPath();

	EAttribute getCustomComponentDef_DataType();

	EReference getCustomComponentDef_Properties();

	EAttribute getCustomComponentDef_Type();

	EAttribute getCustomComponentDef_Expression();

	EClass getCustomPropertyDef();

	EAttribute getCustomPropertyDef_Name();

	EAttribute getCustomPropertyDef_DisplayName();

	EAttribute getCustomPropertyDef_EditStyle();

	EAttribute getCustomPropertyDef_Mandatory();

	EAttribute getCustomPropertyDef_Diagram();

	EAttribute getCustomPropertyDef_Type();

	EClass getCustomComponents();

	EReference getCustomComponents_Components();

	EClass getNfdAbstractComboBox();

	EAttribute getNfdAbstractComboBox_CreateNewOption();

	EClass getNfdLazyComboBox();

	EAttribute getNfdLazyComboBox_Options();

	EAttribute getNfdLazyComboBox_OptionsCount();

	EAttribute getNfdLazyComboBox_Formatter();

	EClass getNfdFireApplicationEventAction();

	EAttribute getNfdFireApplicationEventAction_Event();

	EClass getNfdNavigationAction();

	EAttribute getNfdNavigationAction_Navigation();

	EClass getNfdSaveAction();

	EAttribute getNfdSaveAction_SaveAction();

	EClass getNfdSubmitAction();

	EClass getNfdPersistAction();

	EAttribute getNfdPersistAction_PersistAction();

	EClass getNfdAxisChart();

	EAttribute getNfdAxisChart_Series();

	EAttribute getNfdAxisChart_XAxes();

	EAttribute getNfdAxisChart_YAxes();

	EClass getNfdCartesianChart();

	EAttribute getNfdCartesianChart_RotateAxes();

	EClass getNfdChart();

	EAttribute getNfdChart_Title();

	EAttribute getNfdChart_Subtitle();

	EAttribute getNfdChart_ShowLegend();

	EClass getNfdGaugeChart();

	EAttribute getNfdGaugeChart_Value();
	EAttribute getNfdGaugeChart_Axis();

	EClass getNfdPieChart();

	EAttribute getNfdPieChart_Slices();

	EClass getNfdPolarChart();

	EClass getNfdBrowserFrame();

	EAttribute getNfdBrowserFrame_Url();

	EClass getNfdDashboard();

	EReference getNfdDashboard_Toolbar();

	EReference getNfdDashboard_Widgets();

	EClass getNfdDashboardWidget();

	EAttribute getNfdDashboardWidget_Title();

	EAttribute getNfdDashboardWidget_WidgetId();

	EAttribute getNfdDashboardWidget_Required();

	EAttribute getNfdDashboardWidget_Configuration();

	EReference getNfdDashboardWidget_Content();

	EClass getNfdTree();

	EAttribute getNfdTree_ChildrenExpression();

	EClass getNfdTreeTable();

	EAttribute getNfdTreeTable_ChildrenExpression();

	EAttribute getNfdTreeTable_Iterator();

	EReference getNfdTreeTable_Columns();

	EClass getNfdFormLayout();

	EReference getNfdFormLayout_Components();

	EClass getNfdGeolocator();

	EAttribute getNfdGeolocator_Detect();

	EAttribute getNfdGeolocator_PositionOptions();

	EClass getNfdMapDisplay();

	EAttribute getNfdMapDisplay_Center();

	EAttribute getNfdMapDisplay_Zoom();

	EAttribute getNfdMapDisplay_Markers();

	EAttribute getNfdMapDisplay_ToMarker();

	EClass getNfdTree2();
	EAttribute getNfdTree2_Root();
	EAttribute getNfdTree2_ChildrenExpression();

	EClass getNfdTreeTable2();
	EAttribute getNfdTreeTable2_Root();
	EAttribute getNfdTreeTable2_ChildrenExpression();
	EAttribute getNfdTreeTable2_Iterator();
	EAttribute getNfdTreeTable2_TreeItemIterator();
	EAttribute getNfdTreeTable2_Ordering();
	EReference getNfdTreeTable2_Columns();

	EClass getNfdAbstractText();

	EAttribute getNfdAbstractText_Placeholder();

	EEnum getFdSelectFormItemType();

	EEnum getFdSubmitButtonType();

	EEnum getNfdSelectListType();

	EEnum getNfdListenerType();

	EEnum getCustomPropertyEditStyle();

	EEnum getNfdProcessType();

	EEnum getNfdScopeType();

	EEnum getCustomComponentType();

	EEnum getNfdTableColumnFilterKind();
	EEnum getNfdTableColumnOrderKind();
	EEnum getNfdTableDataKind();

	FormFactory getFormFactory();

	interface Literals {
		EClass AND_VALIDATOR = eINSTANCE.getAndValidator();

		EClass CLOSURE_VALIDATOR = eINSTANCE.getClosureValidator();
		EAttribute CLOSURE_VALIDATOR__CLOSURE = eINSTANCE.getClosureValidator_Closure();

		EClass COMPOSITE_VALIDATOR = eINSTANCE.getCompositeValidator();
		EReference COMPOSITE_VALIDATOR__CHILDREN = eINSTANCE.getCompositeValidator_Children();

		EClass FD_CHECKBOX_FORM_ITEM = eINSTANCE.getFdCheckboxFormItem();

		EClass FD_CONDITIONAL_FORM_ITEM = eINSTANCE.getFdConditionalFormItem();
		EAttribute FD_CONDITIONAL_FORM_ITEM__IF = eINSTANCE.getFdConditionalFormItem_If();
		EReference FD_CONDITIONAL_FORM_ITEM__THEN = eINSTANCE.getFdConditionalFormItem_Then();
		EReference FD_CONDITIONAL_FORM_ITEM__ELSE = eINSTANCE.getFdConditionalFormItem_Else();

		EClass FD_CREATE_MODEL_INSTANCE_FORM_ITEM = eINSTANCE.getFdCreateModelInstanceFormItem();
		EAttribute FD_CREATE_MODEL_INSTANCE_FORM_ITEM__LABEL = eINSTANCE.getFdCreateModelInstanceFormItem_Label();
		EAttribute FD_CREATE_MODEL_INSTANCE_FORM_ITEM__MODEL = eINSTANCE.getFdCreateModelInstanceFormItem_Model();
		EAttribute FD_CREATE_MODEL_INSTANCE_FORM_ITEM__PROPERTIES = eINSTANCE.getFdCreateModelInstanceFormItem_Properties();

		EClass FD_EDIT_FORM_ITEM = eINSTANCE.getFdEditFormItem();
		EAttribute FD_EDIT_FORM_ITEM__RESULT = eINSTANCE.getFdEditFormItem_Result();
		EReference FD_EDIT_FORM_ITEM__VALIDATOR = eINSTANCE.getFdEditFormItem_Validator();
		EAttribute FD_EDIT_FORM_ITEM__HELP_TEXT = eINSTANCE.getFdEditFormItem_HelpText();
		EAttribute FD_EDIT_FORM_ITEM__ID = eINSTANCE.getFdEditFormItem_Id();

		EClass FD_FILE_FORM_ITEM = eINSTANCE.getFdFileFormItem();

		EClass FD_FORM_ITEM = eINSTANCE.getFdFormItem();
		EAttribute FD_FORM_ITEM__REFRESH_ITEMS = eINSTANCE.getFdFormItem_RefreshItems();
		EReference FD_FORM_ITEM__HINTS = eINSTANCE.getFdFormItem_Hints();
		EAttribute FD_FORM_ITEM__READONLY_EXPRESSION = eINSTANCE.getFdFormItem_ReadonlyExpression();
		EAttribute FD_FORM_ITEM__REFRESH_ON_DISPLAY = eINSTANCE.getFdFormItem_RefreshOnDisplay();
		EAttribute FD_FORM_ITEM__EXTENSION_TYPE = eINSTANCE.getFdFormItem_ExtensionType();
		EReference FD_FORM_ITEM__EXTENSION_FIELDS = eINSTANCE.getFdFormItem_ExtensionFields();

		EClass FD_GRID_CELL = eINSTANCE.getFdGridCell();
		EReference FD_GRID_CELL__ITEM = eINSTANCE.getFdGridCell_Item();
		EAttribute FD_GRID_CELL__X = eINSTANCE.getFdGridCell_X();
		EAttribute FD_GRID_CELL__Y = eINSTANCE.getFdGridCell_Y();
		EAttribute FD_GRID_CELL__SPAN_X = eINSTANCE.getFdGridCell_SpanX();
		EAttribute FD_GRID_CELL__SPAN_Y = eINSTANCE.getFdGridCell_SpanY();

		EClass FD_GRID_FORM_ITEM = eINSTANCE.getFdGridFormItem();

		EClass FD_GROUP_FORM_ITEM = eINSTANCE.getFdGroupFormItem();
		EAttribute FD_GROUP_FORM_ITEM__TITLE = eINSTANCE.getFdGroupFormItem_Title();
		EReference FD_GROUP_FORM_ITEM__ITEMS = eINSTANCE.getFdGroupFormItem_Items();

		EClass FD_IMAGE_FORM_ITEM = eINSTANCE.getFdImageFormItem();

		EClass FD_LINK_FORM_ITEM = eINSTANCE.getFdLinkFormItem();

		EClass FD_OPEN_DOCUMENT_FORM_ITEM = eINSTANCE.getFdOpenDocumentFormItem();
		EAttribute FD_OPEN_DOCUMENT_FORM_ITEM__DOCUMENT_TYPE = eINSTANCE.getFdOpenDocumentFormItem_DocumentType();
		EAttribute FD_OPEN_DOCUMENT_FORM_ITEM__PARAMETERS = eINSTANCE.getFdOpenDocumentFormItem_Parameters();

		EClass FD_SECURED_FORM_ITEM = eINSTANCE.getFdSecuredFormItem();
		EAttribute FD_SECURED_FORM_ITEM__PERFORMERS = eINSTANCE.getFdSecuredFormItem_Performers();
		EReference FD_SECURED_FORM_ITEM__ITEM = eINSTANCE.getFdSecuredFormItem_Item();
		EReference FD_SECURED_FORM_ITEM__ALTERNATIVE_ITEM = eINSTANCE.getFdSecuredFormItem_AlternativeItem();

		EClass FD_SELECT_FORM_ITEM = eINSTANCE.getFdSelectFormItem();
		EAttribute FD_SELECT_FORM_ITEM__POSSIBLE_VALUES = eINSTANCE.getFdSelectFormItem_PossibleValues();
		EAttribute FD_SELECT_FORM_ITEM__TYPE = eINSTANCE.getFdSelectFormItem_Type();

		EClass FD_SELECT_PERSON_FORM_ITEM = eINSTANCE.getFdSelectPersonFormItem();
		EAttribute FD_SELECT_PERSON_FORM_ITEM__PERFORMERS = eINSTANCE.getFdSelectPersonFormItem_Performers();

		EClass FD_SEND_SIGNAL_FORM_ITEM = eINSTANCE.getFdSendSignalFormItem();
		EAttribute FD_SEND_SIGNAL_FORM_ITEM__LABEL = eINSTANCE.getFdSendSignalFormItem_Label();
		EAttribute FD_SEND_SIGNAL_FORM_ITEM__RECIPIENTS = eINSTANCE.getFdSendSignalFormItem_Recipients();
		EAttribute FD_SEND_SIGNAL_FORM_ITEM__SIGNAL = eINSTANCE.getFdSendSignalFormItem_Signal();

		EClass FD_SHOW_FORM_ITEM = eINSTANCE.getFdShowFormItem();
		EAttribute FD_SHOW_FORM_ITEM__LABEL = eINSTANCE.getFdShowFormItem_Label();
		EAttribute FD_SHOW_FORM_ITEM__INITIAL_VALUE = eINSTANCE.getFdShowFormItem_InitialValue();

		EClass FD_SUBMIT_BUTTON_FORM_ITEM = eINSTANCE.getFdSubmitButtonFormItem();
		EAttribute FD_SUBMIT_BUTTON_FORM_ITEM__TYPE = eINSTANCE.getFdSubmitButtonFormItem_Type();
		EAttribute FD_SUBMIT_BUTTON_FORM_ITEM__RESULT = eINSTANCE.getFdSubmitButtonFormItem_Result();
		EAttribute FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE = eINSTANCE.getFdSubmitButtonFormItem_ConfirmationMessage();

		EClass FD_TAB_ITEM = eINSTANCE.getFdTabItem();
		EAttribute FD_TAB_ITEM__TITLE = eINSTANCE.getFdTabItem_Title();
		EReference FD_TAB_ITEM__ITEM = eINSTANCE.getFdTabItem_Item();
		EAttribute FD_TAB_ITEM__VISIBLE_EXPRESSION = eINSTANCE.getFdTabItem_VisibleExpression();

		EClass FD_TABBED_FORM_ITEM = eINSTANCE.getFdTabbedFormItem();

		EClass FD_TEXT_AREA_FORM_ITEM = eINSTANCE.getFdTextAreaFormItem();
		EAttribute FD_TEXT_AREA_FORM_ITEM__HEIGHT = eINSTANCE.getFdTextAreaFormItem_Height();

		EClass FD_TEXT_FORM_ITEM = eINSTANCE.getFdTextFormItem();

		EClass FORM_DEFINITION = eINSTANCE.getFormDefinition();
		EReference FORM_DEFINITION__PARAMETERS = eINSTANCE.getFormDefinition_Parameters();
		EReference FORM_DEFINITION__FORM_ITEM = eINSTANCE.getFormDefinition_FormItem();
		EAttribute FORM_DEFINITION__NEW_UI = eINSTANCE.getFormDefinition_NewUI();
		EReference FORM_DEFINITION__VARIABLES = eINSTANCE.getFormDefinition_Variables();
		EAttribute FORM_DEFINITION__INITIALIZER = eINSTANCE.getFormDefinition_Initializer();

		EClass NOT_EMPTY_VALIDATOR = eINSTANCE.getNotEmptyValidator();

		EClass NOT_VALIDATOR = eINSTANCE.getNotValidator();
		EReference NOT_VALIDATOR__CHILD = eINSTANCE.getNotValidator_Child();

		EClass OR_VALIDATOR = eINSTANCE.getOrValidator();

		EClass RANGE_VALIDATOR = eINSTANCE.getRangeValidator();
		EAttribute RANGE_VALIDATOR__MINIMUM = eINSTANCE.getRangeValidator_Minimum();
		EAttribute RANGE_VALIDATOR__MIN_EXCLUSIVE = eINSTANCE.getRangeValidator_MinExclusive();
		EAttribute RANGE_VALIDATOR__MAXIMUM = eINSTANCE.getRangeValidator_Maximum();
		EAttribute RANGE_VALIDATOR__MAX_EXCLUSIVE = eINSTANCE.getRangeValidator_MaxExclusive();

		EClass REGEXP_VALIDATOR = eINSTANCE.getRegexpValidator();
		EAttribute REGEXP_VALIDATOR__REGEXP = eINSTANCE.getRegexpValidator_Regexp();

		EClass VALIDATOR = eINSTANCE.getValidator();
		EAttribute VALIDATOR__ERROR_MESSAGE = eINSTANCE.getValidator_ErrorMessage();

		EClass FD_COLLECTION_FORM_ITEM = eINSTANCE.getFdCollectionFormItem();
		EReference FD_COLLECTION_FORM_ITEM__ITEM = eINSTANCE.getFdCollectionFormItem_Item();
		EReference FD_COLLECTION_FORM_ITEM__EDIT = eINSTANCE.getFdCollectionFormItem_Edit();
		EAttribute FD_COLLECTION_FORM_ITEM__ALLOW_REMOVE = eINSTANCE.getFdCollectionFormItem_AllowRemove();
		EAttribute FD_COLLECTION_FORM_ITEM__ALLOW_ADD = eINSTANCE.getFdCollectionFormItem_AllowAdd();
		EAttribute FD_COLLECTION_FORM_ITEM__ITERATOR = eINSTANCE.getFdCollectionFormItem_Iterator();

		EClass FD_BAR_CHART_FORM_ITEM = eINSTANCE.getFdBarChartFormItem();
		EAttribute FD_BAR_CHART_FORM_ITEM__SERIES_EXPRESSION = eINSTANCE.getFdBarChartFormItem_SeriesExpression();
	}
}
