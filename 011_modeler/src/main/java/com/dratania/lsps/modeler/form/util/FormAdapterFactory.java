package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.common.VisibleElement;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.diagram.ViewProxyContainer;
import com.dratania.lsps.modeler.form.AndValidator;
import com.dratania.lsps.modeler.form.ClosureValidator;
import com.dratania.lsps.modeler.form.CompositeValidator;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponents;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdBarChartFormItem;
import com.dratania.lsps.modeler.form.FdCalendarFormItem;
import com.dratania.lsps.modeler.form.FdChartAxis;
import com.dratania.lsps.modeler.form.FdCheckboxFormItem;
import com.dratania.lsps.modeler.form.FdCollectionFormItem;
import com.dratania.lsps.modeler.form.FdConditionalFormItem;
import com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem;
import com.dratania.lsps.modeler.form.FdEditFormItem;
import com.dratania.lsps.modeler.form.FdExpressionFormItem;
import com.dratania.lsps.modeler.form.FdExtensionField;
import com.dratania.lsps.modeler.form.FdFileFormItem;
import com.dratania.lsps.modeler.form.FdFormItem;
import com.dratania.lsps.modeler.form.FdGridCell;
import com.dratania.lsps.modeler.form.FdGridFormItem;
import com.dratania.lsps.modeler.form.FdGroupFormItem;
import com.dratania.lsps.modeler.form.FdHiddenFormItem;
import com.dratania.lsps.modeler.form.FdImageFormItem;
import com.dratania.lsps.modeler.form.FdIteratorRecordFormItem;
import com.dratania.lsps.modeler.form.FdLabel;
import com.dratania.lsps.modeler.form.FdLineChartFormItem;
import com.dratania.lsps.modeler.form.FdLinkFormItem;
import com.dratania.lsps.modeler.form.FdOpenDocumentFormItem;
import com.dratania.lsps.modeler.form.FdPieChartFormItem;
import com.dratania.lsps.modeler.form.FdRecordFormItem;
import com.dratania.lsps.modeler.form.FdRefreshButtonFormItem;
import com.dratania.lsps.modeler.form.FdSecuredFormItem;
import com.dratania.lsps.modeler.form.FdSelectFormItem;
import com.dratania.lsps.modeler.form.FdSelectPersonFormItem;
import com.dratania.lsps.modeler.form.FdSendSignalFormItem;
import com.dratania.lsps.modeler.form.FdShowFormItem;
import com.dratania.lsps.modeler.form.FdSubmitButtonFormItem;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FdTabbedFormItem;
import com.dratania.lsps.modeler.form.FdTextAreaFormItem;
import com.dratania.lsps.modeler.form.FdTextFormItem;
import com.dratania.lsps.modeler.form.FdTodoFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.GridModel;
import com.dratania.lsps.modeler.form.NfdAbstractAction;
import com.dratania.lsps.modeler.form.NfdAbstractComboBox;
import com.dratania.lsps.modeler.form.NfdAbstractTable;
import com.dratania.lsps.modeler.form.NfdAbstractText;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdActionLink;
import com.dratania.lsps.modeler.form.NfdAxisChart;
import com.dratania.lsps.modeler.form.NfdBrowserFrame;
import com.dratania.lsps.modeler.form.NfdButton;
import com.dratania.lsps.modeler.form.NfdCalendar;
import com.dratania.lsps.modeler.form.NfdCartesianChart;
import com.dratania.lsps.modeler.form.NfdChart;
import com.dratania.lsps.modeler.form.NfdCheckBox;
import com.dratania.lsps.modeler.form.NfdComboBox;
import com.dratania.lsps.modeler.form.NfdConditional;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdContainerRegPoint;
import com.dratania.lsps.modeler.form.NfdCustomField;
import com.dratania.lsps.modeler.form.NfdDashboard;
import com.dratania.lsps.modeler.form.NfdDashboardWidget;
import com.dratania.lsps.modeler.form.NfdExpression;
import com.dratania.lsps.modeler.form.NfdExpressionPublicListener;
import com.dratania.lsps.modeler.form.NfdExpressionRegPoint;
import com.dratania.lsps.modeler.form.NfdFileDownload;
import com.dratania.lsps.modeler.form.NfdFileUpload;
import com.dratania.lsps.modeler.form.NfdFireApplicationEventAction;
import com.dratania.lsps.modeler.form.NfdFormLayout;
import com.dratania.lsps.modeler.form.NfdGaugeChart;
import com.dratania.lsps.modeler.form.NfdGeolocator;
import com.dratania.lsps.modeler.form.NfdGridLayout;
import com.dratania.lsps.modeler.form.NfdImage;
import com.dratania.lsps.modeler.form.NfdInputComponent;
import com.dratania.lsps.modeler.form.NfdLayout;
import com.dratania.lsps.modeler.form.NfdLazyComboBox;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerRef;
import com.dratania.lsps.modeler.form.NfdMapDisplay;
import com.dratania.lsps.modeler.form.NfdMessage;
import com.dratania.lsps.modeler.form.NfdNavigationAction;
import com.dratania.lsps.modeler.form.NfdNavigationLink;
import com.dratania.lsps.modeler.form.NfdOutputText;
import com.dratania.lsps.modeler.form.NfdPanel;
import com.dratania.lsps.modeler.form.NfdPersistAction;
import com.dratania.lsps.modeler.form.NfdPieChart;
import com.dratania.lsps.modeler.form.NfdPolarChart;
import com.dratania.lsps.modeler.form.NfdPopup;
import com.dratania.lsps.modeler.form.NfdRepeater;
import com.dratania.lsps.modeler.form.NfdReusable;
import com.dratania.lsps.modeler.form.NfdSaveAction;
import com.dratania.lsps.modeler.form.NfdSelectList;
import com.dratania.lsps.modeler.form.NfdSubmitAction;
import com.dratania.lsps.modeler.form.NfdTabbedLayout;
import com.dratania.lsps.modeler.form.NfdTable;
import com.dratania.lsps.modeler.form.NfdTableColumn;
import com.dratania.lsps.modeler.form.NfdTextArea;
import com.dratania.lsps.modeler.form.NfdTextBox;
import com.dratania.lsps.modeler.form.NfdTree;
import com.dratania.lsps.modeler.form.NfdTree2;
import com.dratania.lsps.modeler.form.NfdTreeTable;
import com.dratania.lsps.modeler.form.NfdTreeTable2;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.form.NfdValidator;
import com.dratania.lsps.modeler.form.NfdViewModel;
import com.dratania.lsps.modeler.form.NotEmptyValidator;
import com.dratania.lsps.modeler.form.NotValidator;
import com.dratania.lsps.modeler.form.OrValidator;
import com.dratania.lsps.modeler.form.PresentationHint;
import com.dratania.lsps.modeler.form.RangeValidator;
import com.dratania.lsps.modeler.form.RegexpValidator;
import com.dratania.lsps.modeler.form.TabbedModel;
import com.dratania.lsps.modeler.form.Validator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dratania.lsps.modeler.form.FormPackage
 * @generated
 */
public class FormAdapterFactory extends AdapterFactoryImpl {
    	
	/**
   	 * The cached model package.
   	 * <!-- begin-user-doc -->
   	 * <!-- end-user-doc -->
   	 * @generated
   	 */
    protected static FormPackage modelPackage;

	/**
   	 * Creates an instance of the adapter factory.
   	 * <!-- begin-user-doc -->
   	 * <!-- end-user-doc -->
   	 * @generated
   	 */
    public FormAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = FormPackage.eINSTANCE;
        }
    }

	/**
   	 * Returns whether this factory is applicable for the type of the object.
   	 * <!-- begin-user-doc -->
   	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   	 * <!-- end-user-doc -->
   	 * @return whether this factory is applicable for the type of the object.
   	 * @generated
   	 */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

	/**
   	 * The switch that delegates to the <code>createXXX</code> methods.
   	 * <!-- begin-user-doc -->
   	 * <!-- end-user-doc -->
   	 * @generated
   	 */
    protected FormSwitch<Adapter> modelSwitch = new FormSwitch<Adapter>() {
            @Override
            public Adapter caseAndValidator(AndValidator object) {
                return createAndValidatorAdapter();
            }
            @Override
            public Adapter caseClosureValidator(ClosureValidator object) {
                return createClosureValidatorAdapter();
            }
            @Override
            public Adapter caseCompositeValidator(CompositeValidator object) {
                return createCompositeValidatorAdapter();
            }
            @Override
            public Adapter caseFdCheckboxFormItem(FdCheckboxFormItem object) {
                return createFdCheckboxFormItemAdapter();
            }
            @Override
            public Adapter caseFdConditionalFormItem(FdConditionalFormItem object) {
                return createFdConditionalFormItemAdapter();
            }
            @Override
            public Adapter caseFdCreateModelInstanceFormItem(FdCreateModelInstanceFormItem object) {
                return createFdCreateModelInstanceFormItemAdapter();
            }
            @Override
            public Adapter caseFdEditFormItem(FdEditFormItem object) {
                return createFdEditFormItemAdapter();
            }
            @Override
            public Adapter caseFdFileFormItem(FdFileFormItem object) {
                return createFdFileFormItemAdapter();
            }
            @Override
            public Adapter caseFdFormItem(FdFormItem object) {
                return createFdFormItemAdapter();
            }
            @Override
            public Adapter caseFdGridCell(FdGridCell object) {
                return createFdGridCellAdapter();
            }
            @Override
            public Adapter caseFdGridFormItem(FdGridFormItem object) {
                return createFdGridFormItemAdapter();
            }
            @Override
            public Adapter caseFdGroupFormItem(FdGroupFormItem object) {
                return createFdGroupFormItemAdapter();
            }
            @Override
            public Adapter caseFdImageFormItem(FdImageFormItem object) {
                return createFdImageFormItemAdapter();
            }
            @Override
            public Adapter caseFdLinkFormItem(FdLinkFormItem object) {
                return createFdLinkFormItemAdapter();
            }
            @Override
            public Adapter caseFdOpenDocumentFormItem(FdOpenDocumentFormItem object) {
                return createFdOpenDocumentFormItemAdapter();
            }
            @Override
            public Adapter caseFdSecuredFormItem(FdSecuredFormItem object) {
                return createFdSecuredFormItemAdapter();
            }
            @Override
            public Adapter caseFdSelectFormItem(FdSelectFormItem object) {
                return createFdSelectFormItemAdapter();
            }
            @Override
            public Adapter caseFdSelectPersonFormItem(FdSelectPersonFormItem object) {
                return createFdSelectPersonFormItemAdapter();
            }
            @Override
            public Adapter caseFdSendSignalFormItem(FdSendSignalFormItem object) {
                return createFdSendSignalFormItemAdapter();
            }
            @Override
            public Adapter caseFdShowFormItem(FdShowFormItem object) {
                return createFdShowFormItemAdapter();
            }
            @Override
            public Adapter caseFdSubmitButtonFormItem(FdSubmitButtonFormItem object) {
                return createFdSubmitButtonFormItemAdapter();
            }
            @Override
            public Adapter caseFdTabItem(FdTabItem object) {
                return createFdTabItemAdapter();
            }
            @Override
            public Adapter caseFdTabbedFormItem(FdTabbedFormItem object) {
                return createFdTabbedFormItemAdapter();
            }
            @Override
            public Adapter caseFdTextAreaFormItem(FdTextAreaFormItem object) {
                return createFdTextAreaFormItemAdapter();
            }
            @Override
            public Adapter caseFdTextFormItem(FdTextFormItem object) {
                return createFdTextFormItemAdapter();
            }
            @Override
            public Adapter caseFormDefinition(FormDefinition object) {
                return createFormDefinitionAdapter();
            }
            @Override
            public Adapter caseNotEmptyValidator(NotEmptyValidator object) {
                return createNotEmptyValidatorAdapter();
            }
            @Override
            public Adapter caseNotValidator(NotValidator object) {
                return createNotValidatorAdapter();
            }
            @Override
            public Adapter caseOrValidator(OrValidator object) {
                return createOrValidatorAdapter();
            }
            @Override
            public Adapter caseRangeValidator(RangeValidator object) {
                return createRangeValidatorAdapter();
            }
            @Override
            public Adapter caseRegexpValidator(RegexpValidator object) {
                return createRegexpValidatorAdapter();
            }
            @Override
            public Adapter caseValidator(Validator object) {
                return createValidatorAdapter();
            }
            @Override
            public Adapter caseFdCollectionFormItem(FdCollectionFormItem object) {
                return createFdCollectionFormItemAdapter();
            }
            @Override
            public Adapter caseFdBarChartFormItem(FdBarChartFormItem object) {
                return createFdBarChartFormItemAdapter();
            }
            @Override
            public Adapter caseFdChartAxis(FdChartAxis object) {
                return createFdChartAxisAdapter();
            }
            @Override
            public Adapter caseFdLineChartFormItem(FdLineChartFormItem object) {
                return createFdLineChartFormItemAdapter();
            }
            @Override
            public Adapter caseFdPieChartFormItem(FdPieChartFormItem object) {
                return createFdPieChartFormItemAdapter();
            }
            @Override
            public Adapter caseFdAbstractFormItem(FdAbstractFormItem object) {
                return createFdAbstractFormItemAdapter();
            }
            @Override
            public Adapter caseFdExpressionFormItem(FdExpressionFormItem object) {
                return createFdExpressionFormItemAdapter();
            }
            @Override
            public Adapter caseFdRecordFormItem(FdRecordFormItem object) {
                return createFdRecordFormItemAdapter();
            }
            @Override
            public Adapter caseFdRefreshButtonFormItem(FdRefreshButtonFormItem object) {
                return createFdRefreshButtonFormItemAdapter();
            }
            @Override
            public Adapter caseFdLabel(FdLabel object) {
                return createFdLabelAdapter();
            }
            @Override
            public Adapter casePresentationHint(PresentationHint object) {
                return createPresentationHintAdapter();
            }
            @Override
            public Adapter caseFdTodoFormItem(FdTodoFormItem object) {
                return createFdTodoFormItemAdapter();
            }
            @Override
            public Adapter caseFdIteratorRecordFormItem(FdIteratorRecordFormItem object) {
                return createFdIteratorRecordFormItemAdapter();
            }
            @Override
            public Adapter caseFdCalendarFormItem(FdCalendarFormItem object) {
                return createFdCalendarFormItemAdapter();
            }
            @Override
            public Adapter caseFdHiddenFormItem(FdHiddenFormItem object) {
                return createFdHiddenFormItemAdapter();
            }
            @Override
            public Adapter caseFdExtensionField(FdExtensionField object) {
                return createFdExtensionFieldAdapter();
            }
            @Override
            public Adapter caseNfdAbstractAction(NfdAbstractAction object) {
                return createNfdAbstractActionAdapter();
            }
            @Override
            public Adapter caseNfdAbstractUIComponent(NfdAbstractUIComponent object) {
                return createNfdAbstractUIComponentAdapter();
            }
            @Override
            public Adapter caseNfdActionLink(NfdActionLink object) {
                return createNfdActionLinkAdapter();
            }
            @Override
            public Adapter caseNfdExpression(NfdExpression object) {
                return createNfdExpressionAdapter();
            }
            @Override
            public Adapter caseNfdInputComponent(NfdInputComponent object) {
                return createNfdInputComponentAdapter();
            }
            @Override
            public Adapter caseNfdLayout(NfdLayout object) {
                return createNfdLayoutAdapter();
            }
            @Override
            public Adapter caseNfdOutputText(NfdOutputText object) {
                return createNfdOutputTextAdapter();
            }
            @Override
            public Adapter caseNfdTextBox(NfdTextBox object) {
                return createNfdTextBoxAdapter();
            }
            @Override
            public Adapter caseNfdUIComponent(NfdUIComponent object) {
                return createNfdUIComponentAdapter();
            }
            @Override
            public Adapter caseNfdButton(NfdButton object) {
                return createNfdButtonAdapter();
            }
            @Override
            public Adapter caseNfdCalendar(NfdCalendar object) {
                return createNfdCalendarAdapter();
            }
            @Override
            public Adapter caseNfdCheckBox(NfdCheckBox object) {
                return createNfdCheckBoxAdapter();
            }
            @Override
            public Adapter caseNfdComboBox(NfdComboBox object) {
                return createNfdComboBoxAdapter();
            }
            @Override
            public Adapter caseNfdConditional(NfdConditional object) {
                return createNfdConditionalAdapter();
            }
            @Override
            public Adapter caseNfdContainer(NfdContainer object) {
                return createNfdContainerAdapter();
            }
            @Override
            public Adapter caseNfdFileDownload(NfdFileDownload object) {
                return createNfdFileDownloadAdapter();
            }
            @Override
            public Adapter caseNfdFileUpload(NfdFileUpload object) {
                return createNfdFileUploadAdapter();
            }
            @Override
            public Adapter caseNfdGridLayout(NfdGridLayout object) {
                return createNfdGridLayoutAdapter();
            }
            @Override
            public Adapter caseNfdImage(NfdImage object) {
                return createNfdImageAdapter();
            }
            @Override
            public Adapter caseNfdSelectList(NfdSelectList object) {
                return createNfdSelectListAdapter();
            }
            @Override
            public Adapter caseNfdTextArea(NfdTextArea object) {
                return createNfdTextAreaAdapter();
            }
            @Override
            public Adapter caseNfdMessage(NfdMessage object) {
                return createNfdMessageAdapter();
            }
            @Override
            public Adapter caseNfdPanel(NfdPanel object) {
                return createNfdPanelAdapter();
            }
            @Override
            public Adapter caseNfdRepeater(NfdRepeater object) {
                return createNfdRepeaterAdapter();
            }
            @Override
            public Adapter caseNfdTabbedLayout(NfdTabbedLayout object) {
                return createNfdTabbedLayoutAdapter();
            }
            @Override
            public Adapter caseNfdAbstractTable(NfdAbstractTable object) {
                return createNfdAbstractTableAdapter();
            }
            @Override
            public Adapter caseNfdTable(NfdTable object) {
                return createNfdTableAdapter();
            }
            @Override
            public Adapter caseNfdTableColumn(NfdTableColumn object) {
                return createNfdTableColumnAdapter();
            }
            @Override
            public Adapter caseNfdViewModel(NfdViewModel object) {
                return createNfdViewModelAdapter();
            }
            @Override
            public Adapter caseGridModel(GridModel object) {
                return createGridModelAdapter();
            }
            @Override
            public Adapter caseTabbedModel(TabbedModel object) {
                return createTabbedModelAdapter();
            }
            @Override
            public Adapter caseNfdContainerRegPoint(NfdContainerRegPoint object) {
                return createNfdContainerRegPointAdapter();
            }
            @Override
            public Adapter caseNfdListener(NfdListener object) {
                return createNfdListenerAdapter();
            }
            @Override
            public Adapter caseNfdListenerRef(NfdListenerRef object) {
                return createNfdListenerRefAdapter();
            }
            @Override
            public Adapter caseNfdReusable(NfdReusable object) {
                return createNfdReusableAdapter();
            }
            @Override
            public Adapter caseNfdValidator(NfdValidator object) {
                return createNfdValidatorAdapter();
            }
            @Override
            public Adapter caseNfdCustomField(NfdCustomField object) {
                return createNfdCustomFieldAdapter();
            }
            @Override
            public Adapter caseNfdPopup(NfdPopup object) {
                return createNfdPopupAdapter();
            }
            @Override
            public Adapter caseNfdExpressionRegPoint(NfdExpressionRegPoint object) {
                return createNfdExpressionRegPointAdapter();
            }
            @Override
            public Adapter caseNfdExpressionPublicListener(NfdExpressionPublicListener object) {
                return createNfdExpressionPublicListenerAdapter();
            }
            @Override
            public Adapter caseNfdNavigationLink(NfdNavigationLink object) {
                return createNfdNavigationLinkAdapter();
            }
            @Override
            public Adapter caseCustomComponentDef(CustomComponentDef object) {
                return createCustomComponentDefAdapter();
            }
            @Override
            public Adapter caseCustomPropertyDef(CustomPropertyDef object) {
                return createCustomPropertyDefAdapter();
            }
            @Override
            public Adapter caseCustomComponents(CustomComponents object) {
                return createCustomComponentsAdapter();
            }
            @Override
            public Adapter caseNfdAbstractComboBox(NfdAbstractComboBox object) {
                return createNfdAbstractComboBoxAdapter();
            }
            @Override
            public Adapter caseNfdLazyComboBox(NfdLazyComboBox object) {
                return createNfdLazyComboBoxAdapter();
            }
            @Override
            public Adapter caseNfdFireApplicationEventAction(NfdFireApplicationEventAction object) {
                return createNfdFireApplicationEventActionAdapter();
            }
            @Override
            public Adapter caseNfdNavigationAction(NfdNavigationAction object) {
                return createNfdNavigationActionAdapter();
            }
            @Override
            public Adapter caseNfdSaveAction(NfdSaveAction object) {
                return createNfdSaveActionAdapter();
            }
            @Override
            public Adapter caseNfdSubmitAction(NfdSubmitAction object) {
                return createNfdSubmitActionAdapter();
            }
            @Override
            public Adapter caseNfdPersistAction(NfdPersistAction object) {
                return createNfdPersistActionAdapter();
            }
            @Override
            public Adapter caseNfdAxisChart(NfdAxisChart object) {
                return createNfdAxisChartAdapter();
            }
            @Override
            public Adapter caseNfdCartesianChart(NfdCartesianChart object) {
                return createNfdCartesianChartAdapter();
            }
            @Override
            public Adapter caseNfdChart(NfdChart object) {
                return createNfdChartAdapter();
            }
            @Override
            public Adapter caseNfdGaugeChart(NfdGaugeChart object) {
                return createNfdGaugeChartAdapter();
            }
            @Override
            public Adapter caseNfdPieChart(NfdPieChart object) {
                return createNfdPieChartAdapter();
            }
            @Override
            public Adapter caseNfdPolarChart(NfdPolarChart object) {
                return createNfdPolarChartAdapter();
            }
            @Override
            public Adapter caseNfdBrowserFrame(NfdBrowserFrame object) {
                return createNfdBrowserFrameAdapter();
            }
            @Override
            public Adapter caseNfdDashboard(NfdDashboard object) {
                return createNfdDashboardAdapter();
            }
            @Override
            public Adapter caseNfdDashboardWidget(NfdDashboardWidget object) {
                return createNfdDashboardWidgetAdapter();
            }
            @Override
            public Adapter caseNfdTree(NfdTree object) {
                return createNfdTreeAdapter();
            }
            @Override
            public Adapter caseNfdTreeTable(NfdTreeTable object) {
                return createNfdTreeTableAdapter();
            }
            @Override
            public Adapter caseNfdFormLayout(NfdFormLayout object) {
                return createNfdFormLayoutAdapter();
            }
            @Override
            public Adapter caseNfdGeolocator(NfdGeolocator object) {
                return createNfdGeolocatorAdapter();
            }
            @Override
            public Adapter caseNfdMapDisplay(NfdMapDisplay object) {
                return createNfdMapDisplayAdapter();
            }
            @Override
            public Adapter caseNfdTree2(NfdTree2 object) {
                return createNfdTree2Adapter();
            }
            @Override
            public Adapter caseNfdTreeTable2(NfdTreeTable2 object) {
                return createNfdTreeTable2Adapter();
            }
            @Override
            public Adapter caseNfdAbstractText(NfdAbstractText object) {
                return createNfdAbstractTextAdapter();
            }
            @Override
            public Adapter caseDisablingAware(DisablingAware object) {
                return createDisablingAwareAdapter();
            }
            @Override
            public Adapter caseView(View object) {
                return createViewAdapter();
            }
            @Override
            public Adapter caseViewProxyContainer(ViewProxyContainer object) {
                return createViewProxyContainerAdapter();
            }
            @Override
            public Adapter caseNode(Node object) {
                return createNodeAdapter();
            }
            @Override
            public Adapter caseStatusAware(StatusAware object) {
                return createStatusAwareAdapter();
            }
            @Override
            public Adapter caseSearchableElement(SearchableElement object) {
                return createSearchableElementAdapter();
            }
            @Override
            public Adapter caseMetadataAware(MetadataAware object) {
                return createMetadataAwareAdapter();
            }
            @Override
            public Adapter caseNamedElement(NamedElement object) {
                return createNamedElementAdapter();
            }
            @Override
            public Adapter caseDiagram(Diagram object) {
                return createDiagramAdapter();
            }
            @Override
            public Adapter caseVisibleElement(VisibleElement object) {
                return createVisibleElementAdapter();
            }
            @Override
            public Adapter defaultCase(EObject object) {
                return createEObjectAdapter();
            }
        };

	/**
   	 * Creates an adapter for the <code>target</code>.
   	 * <!-- begin-user-doc -->
   	 * <!-- end-user-doc -->
   	 * @param target the object to adapt.
   	 * @return the adapter for the <code>target</code>.
   	 * @generated
   	 */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.AndValidator <em>And Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.AndValidator
   	 * @generated
   	 */
    public Adapter createAndValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.ClosureValidator <em>Closure Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.ClosureValidator
   	 * @generated
   	 */
    public Adapter createClosureValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.CompositeValidator <em>Composite Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.CompositeValidator
   	 * @generated
   	 */
    public Adapter createCompositeValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdCheckboxFormItem <em>Fd Checkbox Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdCheckboxFormItem
   	 * @generated
   	 */
    public Adapter createFdCheckboxFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdConditionalFormItem <em>Fd Conditional Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdConditionalFormItem
   	 * @generated
   	 */
    public Adapter createFdConditionalFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem <em>Fd Create Model Instance Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem
   	 * @generated
   	 */
    public Adapter createFdCreateModelInstanceFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdEditFormItem <em>Fd Edit Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdEditFormItem
   	 * @generated
   	 */
    public Adapter createFdEditFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdFileFormItem <em>Fd File Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdFileFormItem
   	 * @generated
   	 */
    public Adapter createFdFileFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdFormItem <em>Fd Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdFormItem
   	 * @generated
   	 */
    public Adapter createFdFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdGridCell <em>Fd Grid Cell</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdGridCell
   	 * @generated
   	 */
    public Adapter createFdGridCellAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdGridFormItem <em>Fd Grid Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdGridFormItem
   	 * @generated
   	 */
    public Adapter createFdGridFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdGroupFormItem <em>Fd Group Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdGroupFormItem
   	 * @generated
   	 */
    public Adapter createFdGroupFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdImageFormItem <em>Fd Image Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdImageFormItem
   	 * @generated
   	 */
    public Adapter createFdImageFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdLinkFormItem <em>Fd Link Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdLinkFormItem
   	 * @generated
   	 */
    public Adapter createFdLinkFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdOpenDocumentFormItem <em>Fd Open Document Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdOpenDocumentFormItem
   	 * @generated
   	 */
    public Adapter createFdOpenDocumentFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdSecuredFormItem <em>Fd Secured Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdSecuredFormItem
   	 * @generated
   	 */
    public Adapter createFdSecuredFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdSelectFormItem <em>Fd Select Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdSelectFormItem
   	 * @generated
   	 */
    public Adapter createFdSelectFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdSelectPersonFormItem <em>Fd Select Person Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdSelectPersonFormItem
   	 * @generated
   	 */
    public Adapter createFdSelectPersonFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdSendSignalFormItem <em>Fd Send Signal Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdSendSignalFormItem
   	 * @generated
   	 */
    public Adapter createFdSendSignalFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdShowFormItem <em>Fd Show Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdShowFormItem
   	 * @generated
   	 */
    public Adapter createFdShowFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdSubmitButtonFormItem <em>Fd Submit Button Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdSubmitButtonFormItem
   	 * @generated
   	 */
    public Adapter createFdSubmitButtonFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdTabItem <em>Fd Tab Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdTabItem
   	 * @generated
   	 */
    public Adapter createFdTabItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdTabbedFormItem <em>Fd Tabbed Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdTabbedFormItem
   	 * @generated
   	 */
    public Adapter createFdTabbedFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdTextAreaFormItem <em>Fd Text Area Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdTextAreaFormItem
   	 * @generated
   	 */
    public Adapter createFdTextAreaFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdTextFormItem <em>Fd Text Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdTextFormItem
   	 * @generated
   	 */
    public Adapter createFdTextFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FormDefinition <em>Definition</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FormDefinition
   	 * @generated
   	 */
    public Adapter createFormDefinitionAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NotEmptyValidator <em>Not Empty Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NotEmptyValidator
   	 * @generated
   	 */
    public Adapter createNotEmptyValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NotValidator <em>Not Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NotValidator
   	 * @generated
   	 */
    public Adapter createNotValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.OrValidator <em>Or Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.OrValidator
   	 * @generated
   	 */
    public Adapter createOrValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.RangeValidator <em>Range Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.RangeValidator
   	 * @generated
   	 */
    public Adapter createRangeValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.RegexpValidator <em>Regexp Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.RegexpValidator
   	 * @generated
   	 */
    public Adapter createRegexpValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.Validator <em>Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.Validator
   	 * @generated
   	 */
    public Adapter createValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdCollectionFormItem <em>Fd Collection Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdCollectionFormItem
   	 * @generated
   	 */
    public Adapter createFdCollectionFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdBarChartFormItem <em>Fd Bar Chart Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdBarChartFormItem
   	 * @generated
   	 */
    public Adapter createFdBarChartFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdChartAxis <em>Fd Chart Axis</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdChartAxis
   	 * @generated
   	 */
    public Adapter createFdChartAxisAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdLineChartFormItem <em>Fd Line Chart Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdLineChartFormItem
   	 * @generated
   	 */
    public Adapter createFdLineChartFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdPieChartFormItem <em>Fd Pie Chart Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdPieChartFormItem
   	 * @generated
   	 */
    public Adapter createFdPieChartFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdAbstractFormItem <em>Fd Abstract Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdAbstractFormItem
   	 * @generated
   	 */
    public Adapter createFdAbstractFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdExpressionFormItem <em>Fd Expression Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdExpressionFormItem
   	 * @generated
   	 */
    public Adapter createFdExpressionFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdRecordFormItem <em>Fd Record Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdRecordFormItem
   	 * @generated
   	 */
    public Adapter createFdRecordFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdRefreshButtonFormItem <em>Fd Refresh Button Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdRefreshButtonFormItem
   	 * @generated
   	 */
    public Adapter createFdRefreshButtonFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdLabel <em>Fd Label</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdLabel
   	 * @generated
   	 */
    public Adapter createFdLabelAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.PresentationHint <em>Presentation Hint</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.PresentationHint
   	 * @generated
   	 */
    public Adapter createPresentationHintAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdTodoFormItem <em>Fd Todo Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdTodoFormItem
   	 * @generated
   	 */
    public Adapter createFdTodoFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdIteratorRecordFormItem <em>Fd Iterator Record Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdIteratorRecordFormItem
   	 * @generated
   	 */
    public Adapter createFdIteratorRecordFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdCalendarFormItem <em>Fd Calendar Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdCalendarFormItem
   	 * @generated
   	 */
    public Adapter createFdCalendarFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdHiddenFormItem <em>Fd Hidden Form Item</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdHiddenFormItem
   	 * @generated
   	 */
    public Adapter createFdHiddenFormItemAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.FdExtensionField <em>Fd Extension Field</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.FdExtensionField
   	 * @generated
   	 */
    public Adapter createFdExtensionFieldAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdAbstractAction <em>Nfd Abstract Action</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdAbstractAction
   	 * @generated
   	 */
    public Adapter createNfdAbstractActionAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdAbstractUIComponent <em>Nfd Abstract UI Component</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdAbstractUIComponent
   	 * @generated
   	 */
    public Adapter createNfdAbstractUIComponentAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdActionLink <em>Nfd Action Link</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdActionLink
   	 * @generated
   	 */
    public Adapter createNfdActionLinkAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdExpression <em>Nfd Expression</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdExpression
   	 * @generated
   	 */
    public Adapter createNfdExpressionAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdInputComponent <em>Nfd Input Component</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdInputComponent
   	 * @generated
   	 */
    public Adapter createNfdInputComponentAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdLayout <em>Nfd Layout</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdLayout
   	 * @generated
   	 */
    public Adapter createNfdLayoutAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdOutputText <em>Nfd Output Text</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdOutputText
   	 * @generated
   	 */
    public Adapter createNfdOutputTextAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTextBox <em>Nfd Text Box</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTextBox
   	 * @generated
   	 */
    public Adapter createNfdTextBoxAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdUIComponent <em>Nfd UI Component</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdUIComponent
   	 * @generated
   	 */
    public Adapter createNfdUIComponentAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdButton <em>Nfd Button</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdButton
   	 * @generated
   	 */
    public Adapter createNfdButtonAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdCalendar <em>Nfd Calendar</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdCalendar
   	 * @generated
   	 */
    public Adapter createNfdCalendarAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdCheckBox <em>Nfd Check Box</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdCheckBox
   	 * @generated
   	 */
    public Adapter createNfdCheckBoxAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdComboBox <em>Nfd Combo Box</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdComboBox
   	 * @generated
   	 */
    public Adapter createNfdComboBoxAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdConditional <em>Nfd Conditional</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdConditional
   	 * @generated
   	 */
    public Adapter createNfdConditionalAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdContainer <em>Nfd Container</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdContainer
   	 * @generated
   	 */
    public Adapter createNfdContainerAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdFileDownload <em>Nfd File Download</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdFileDownload
   	 * @generated
   	 */
    public Adapter createNfdFileDownloadAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdFileUpload <em>Nfd File Upload</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdFileUpload
   	 * @generated
   	 */
    public Adapter createNfdFileUploadAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdGridLayout <em>Nfd Grid Layout</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdGridLayout
   	 * @generated
   	 */
    public Adapter createNfdGridLayoutAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdImage <em>Nfd Image</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdImage
   	 * @generated
   	 */
    public Adapter createNfdImageAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdSelectList <em>Nfd Select List</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdSelectList
   	 * @generated
   	 */
    public Adapter createNfdSelectListAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTextArea <em>Nfd Text Area</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTextArea
   	 * @generated
   	 */
    public Adapter createNfdTextAreaAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdMessage <em>Nfd Message</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdMessage
   	 * @generated
   	 */
    public Adapter createNfdMessageAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdPanel <em>Nfd Panel</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdPanel
   	 * @generated
   	 */
    public Adapter createNfdPanelAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdRepeater <em>Nfd Repeater</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdRepeater
   	 * @generated
   	 */
    public Adapter createNfdRepeaterAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTabbedLayout <em>Nfd Tabbed Layout</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTabbedLayout
   	 * @generated
   	 */
    public Adapter createNfdTabbedLayoutAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdAbstractTable <em>Nfd Abstract Table</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdAbstractTable
   	 * @generated
   	 */
    public Adapter createNfdAbstractTableAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTable <em>Nfd Table</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTable
   	 * @generated
   	 */
    public Adapter createNfdTableAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTableColumn <em>Nfd Table Column</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTableColumn
   	 * @generated
   	 */
    public Adapter createNfdTableColumnAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdViewModel <em>Nfd View Model</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdViewModel
   	 * @generated
   	 */
    public Adapter createNfdViewModelAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.GridModel <em>Grid Model</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.GridModel
   	 * @generated
   	 */
    public Adapter createGridModelAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.TabbedModel <em>Tabbed Model</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.TabbedModel
   	 * @generated
   	 */
    public Adapter createTabbedModelAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdContainerRegPoint <em>Nfd Container Reg Point</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdContainerRegPoint
   	 * @generated
   	 */
    public Adapter createNfdContainerRegPointAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdListener <em>Nfd Listener</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdListener
   	 * @generated
   	 */
    public Adapter createNfdListenerAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdListenerRef <em>Nfd Listener Ref</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdListenerRef
   	 * @generated
   	 */
    public Adapter createNfdListenerRefAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdReusable <em>Nfd Reusable</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdReusable
   	 * @generated
   	 */
    public Adapter createNfdReusableAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdValidator <em>Nfd Validator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdValidator
   	 * @generated
   	 */
    public Adapter createNfdValidatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdCustomField <em>Nfd Custom Field</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdCustomField
   	 * @generated
   	 */
    public Adapter createNfdCustomFieldAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdPopup <em>Nfd Popup</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdPopup
   	 * @generated
   	 */
    public Adapter createNfdPopupAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdExpressionRegPoint <em>Nfd Expression Reg Point</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdExpressionRegPoint
   	 * @generated
   	 */
    public Adapter createNfdExpressionRegPointAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdExpressionPublicListener <em>Nfd Expression Public Listener</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdExpressionPublicListener
   	 * @generated
   	 */
    public Adapter createNfdExpressionPublicListenerAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdNavigationLink <em>Nfd Navigation Link</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdNavigationLink
   	 * @generated
   	 */
    public Adapter createNfdNavigationLinkAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.CustomComponentDef <em>Custom Component Def</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.CustomComponentDef
   	 * @generated
   	 */
    public Adapter createCustomComponentDefAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.CustomPropertyDef <em>Custom Property Def</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.CustomPropertyDef
   	 * @generated
   	 */
    public Adapter createCustomPropertyDefAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.CustomComponents <em>Custom Components</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.CustomComponents
   	 * @generated
   	 */
    public Adapter createCustomComponentsAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdAbstractComboBox <em>Nfd Abstract Combo Box</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdAbstractComboBox
   	 * @generated
   	 */
    public Adapter createNfdAbstractComboBoxAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdLazyComboBox <em>Nfd Lazy Combo Box</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdLazyComboBox
   	 * @generated
   	 */
    public Adapter createNfdLazyComboBoxAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdFireApplicationEventAction <em>Nfd Fire Application Event Action</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdFireApplicationEventAction
   	 * @generated
   	 */
    public Adapter createNfdFireApplicationEventActionAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdNavigationAction <em>Nfd Navigation Action</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdNavigationAction
   	 * @generated
   	 */
    public Adapter createNfdNavigationActionAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdSaveAction <em>Nfd Save Action</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdSaveAction
   	 * @generated
   	 */
    public Adapter createNfdSaveActionAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdSubmitAction <em>Nfd Submit Action</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdSubmitAction
   	 * @generated
   	 */
    public Adapter createNfdSubmitActionAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdPersistAction <em>Nfd Persist Action</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdPersistAction
   	 * @generated
   	 */
    public Adapter createNfdPersistActionAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdAxisChart <em>Nfd Axis Chart</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdAxisChart
   	 * @generated
   	 */
    public Adapter createNfdAxisChartAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdCartesianChart <em>Nfd Cartesian Chart</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdCartesianChart
   	 * @generated
   	 */
    public Adapter createNfdCartesianChartAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdChart <em>Nfd Chart</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdChart
   	 * @generated
   	 */
    public Adapter createNfdChartAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdGaugeChart <em>Nfd Gauge Chart</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdGaugeChart
   	 * @generated
   	 */
    public Adapter createNfdGaugeChartAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdPieChart <em>Nfd Pie Chart</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdPieChart
   	 * @generated
   	 */
    public Adapter createNfdPieChartAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdPolarChart <em>Nfd Polar Chart</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdPolarChart
   	 * @generated
   	 */
    public Adapter createNfdPolarChartAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdBrowserFrame <em>Nfd Browser Frame</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdBrowserFrame
   	 * @generated
   	 */
    public Adapter createNfdBrowserFrameAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdDashboard <em>Nfd Dashboard</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdDashboard
   	 * @generated
   	 */
    public Adapter createNfdDashboardAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdDashboardWidget <em>Nfd Dashboard Widget</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdDashboardWidget
   	 * @generated
   	 */
    public Adapter createNfdDashboardWidgetAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTree <em>Nfd Tree</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTree
   	 * @generated
   	 */
    public Adapter createNfdTreeAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTreeTable <em>Nfd Tree Table</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTreeTable
   	 * @generated
   	 */
    public Adapter createNfdTreeTableAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdFormLayout <em>Nfd Form Layout</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdFormLayout
   	 * @generated
   	 */
    public Adapter createNfdFormLayoutAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdGeolocator <em>Nfd Geolocator</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdGeolocator
   	 * @generated
   	 */
    public Adapter createNfdGeolocatorAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdMapDisplay <em>Nfd Map Display</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdMapDisplay
   	 * @generated
   	 */
    public Adapter createNfdMapDisplayAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTree2 <em>Nfd Tree2</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTree2
   	 * @generated
   	 */
    public Adapter createNfdTree2Adapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdTreeTable2 <em>Nfd Tree Table2</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdTreeTable2
   	 * @generated
   	 */
    public Adapter createNfdTreeTable2Adapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.form.NfdAbstractText <em>Nfd Abstract Text</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.form.NfdAbstractText
   	 * @generated
   	 */
    public Adapter createNfdAbstractTextAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.DisablingAware <em>Disabling Aware</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.common.DisablingAware
   	 * @generated
   	 */
    public Adapter createDisablingAwareAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.View <em>View</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.diagram.View
   	 * @generated
   	 */
    public Adapter createViewAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.ViewProxyContainer <em>View Proxy Container</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.diagram.ViewProxyContainer
   	 * @generated
   	 */
    public Adapter createViewProxyContainerAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.Node <em>Node</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.diagram.Node
   	 * @generated
   	 */
    public Adapter createNodeAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.MetadataAware <em>Metadata Aware</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.common.MetadataAware
   	 * @generated
   	 */
    public Adapter createMetadataAwareAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.StatusAware <em>Status Aware</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.common.StatusAware
   	 * @generated
   	 */
    public Adapter createStatusAwareAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.NamedElement <em>Named Element</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.common.NamedElement
   	 * @generated
   	 */
    public Adapter createNamedElementAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.VisibleElement <em>Visible Element</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.common.VisibleElement
   	 * @generated
   	 */
    public Adapter createVisibleElementAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.common.SearchableElement <em>Searchable Element</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.common.SearchableElement
   	 * @generated
   	 */
    public Adapter createSearchableElementAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for an object of class '{@link com.dratania.lsps.modeler.diagram.Diagram <em>Diagram</em>}'.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @see com.dratania.lsps.modeler.diagram.Diagram
   	 * @generated
   	 */
    public Adapter createDiagramAdapter() {
        return null;
    }

	/**
   	 * Creates a new adapter for the default case.
   	 * <!-- begin-user-doc -->
   	 * This default implementation returns null.
   	 * <!-- end-user-doc -->
   	 * @return the new adapter.
   	 * @generated
   	 */
    public Adapter createEObjectAdapter() {
        return null;
    }

}
