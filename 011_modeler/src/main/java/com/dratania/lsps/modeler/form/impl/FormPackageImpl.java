package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.impl.CommonPackageImpl;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.impl.DatatypesPackageImpl;
import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.diagram.impl.DiagramPackageImpl;
import com.dratania.lsps.modeler.diff.DiffPackage;
import com.dratania.lsps.modeler.diff.impl.DiffPackageImpl;
import com.dratania.lsps.modeler.document.DocumentPackage;
import com.dratania.lsps.modeler.document.impl.DocumentPackageImpl;
import com.dratania.lsps.modeler.form.FormFactory;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.util.FormValidator;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.impl.FuncPackageImpl;
import com.dratania.lsps.modeler.gbpmn.GbpmnPackage;
import com.dratania.lsps.modeler.gbpmn.impl.GbpmnPackageImpl;
import com.dratania.lsps.modeler.hints.HintsPackage;
import com.dratania.lsps.modeler.hints.impl.HintsPackageImpl;
import com.dratania.lsps.modeler.loc.LocPackage;
import com.dratania.lsps.modeler.loc.impl.LocPackageImpl;
import com.dratania.lsps.modeler.migration.MigrationPackage;
import com.dratania.lsps.modeler.migration.impl.MigrationPackageImpl;
import com.dratania.lsps.modeler.module.ModulePackage;
import com.dratania.lsps.modeler.module.impl.ModulePackageImpl;
import com.dratania.lsps.modeler.monitoring.MonitoringPackage;
import com.dratania.lsps.modeler.monitoring.impl.MonitoringPackageImpl;
import com.dratania.lsps.modeler.tasklib.TasklibPackage;
import com.dratania.lsps.modeler.tasklib.impl.TasklibPackageImpl;
import com.dratania.lsps.modeler.validation.ValidationPackage;
import com.dratania.lsps.modeler.validation.impl.ValidationPackageImpl;
import com.dratania.lsps.modeler.vars.VarsPackage;
import com.dratania.lsps.modeler.vars.impl.VarsPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import com.dratania.lsps.modeler.form.AndValidator;
import com.dratania.lsps.modeler.form.ClosureValidator;
import com.dratania.lsps.modeler.form.CompositeValidator;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponentType;
import com.dratania.lsps.modeler.form.CustomComponents;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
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
import com.dratania.lsps.modeler.form.FdSelectFormItemType;
import com.dratania.lsps.modeler.form.FdSelectPersonFormItem;
import com.dratania.lsps.modeler.form.FdSendSignalFormItem;
import com.dratania.lsps.modeler.form.FdShowFormItem;
import com.dratania.lsps.modeler.form.FdSubmitButtonFormItem;
import com.dratania.lsps.modeler.form.FdSubmitButtonType;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FdTabbedFormItem;
import com.dratania.lsps.modeler.form.FdTextAreaFormItem;
import com.dratania.lsps.modeler.form.FdTextFormItem;
import com.dratania.lsps.modeler.form.FdTodoFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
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
import com.dratania.lsps.modeler.form.NfdListenerType;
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
import com.dratania.lsps.modeler.form.NfdProcessType;
import com.dratania.lsps.modeler.form.NfdRepeater;
import com.dratania.lsps.modeler.form.NfdReusable;
import com.dratania.lsps.modeler.form.NfdSaveAction;
import com.dratania.lsps.modeler.form.NfdScopeType;
import com.dratania.lsps.modeler.form.NfdSelectList;
import com.dratania.lsps.modeler.form.NfdSelectListType;
import com.dratania.lsps.modeler.form.NfdSubmitAction;
import com.dratania.lsps.modeler.form.NfdTabbedLayout;
import com.dratania.lsps.modeler.form.NfdTable;
import com.dratania.lsps.modeler.form.NfdTableColumn;
import com.dratania.lsps.modeler.form.NfdTableColumnFilterKind;
import com.dratania.lsps.modeler.form.NfdTableColumnOrderKind;
import com.dratania.lsps.modeler.form.NfdTableDataKind;
import com.dratania.lsps.modeler.form.NfdTextArea;
import com.dratania.lsps.modeler.form.NfdTextBox;
import com.dratania.lsps.modeler.form.NfdTree2;
import com.dratania.lsps.modeler.form.NfdTree;
import com.dratania.lsps.modeler.form.NfdTreeTable2;
import com.dratania.lsps.modeler.form.NfdTreeTable;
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

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
/**
 * Package implementation of the form model. Holds the EClass of each model
 * class and returns its attributes and references by their feature index.
 */
/**
 * Form package implementation. The accessor methods return the EClass and
 * structural feature instances for the form model elements, looked up by
 * position in each class's feature list.
 */
public class FormPackageImpl extends EPackageImpl implements FormPackage {
    private EClass andValidatorEClass = null;
    private EClass closureValidatorEClass = null;
    private EClass compositeValidatorEClass = null;
    private EClass fdCheckboxFormItemEClass = null;
    private EClass fdConditionalFormItemEClass = null;
    private EClass fdCreateModelInstanceFormItemEClass = null;
    private EClass fdEditFormItemEClass = null;
    private EClass fdFileFormItemEClass = null;
    private EClass fdFormItemEClass = null;
    private EClass fdGridCellEClass = null;
    private EClass fdGridFormItemEClass = null;
    private EClass fdGroupFormItemEClass = null;
    private EClass fdImageFormItemEClass = null;
    private EClass fdLinkFormItemEClass = null;
    private EClass fdOpenDocumentFormItemEClass = null;
    private EClass fdSecuredFormItemEClass = null;
    private EClass fdSelectFormItemEClass = null;
    private EClass fdSelectPersonFormItemEClass = null;
    private EClass fdSendSignalFormItemEClass = null;
    private EClass fdShowFormItemEClass = null;
    private EClass fdSubmitButtonFormItemEClass = null;
    private EClass fdTabItemEClass = null;
    private EClass fdTabbedFormItemEClass = null;
    private EClass fdTextAreaFormItemEClass = null;
    private EClass fdTextFormItemEClass = null;
    private EClass formDefinitionEClass = null;
    private EClass notEmptyValidatorEClass = null;
    private EClass notValidatorEClass = null;
    private EClass orValidatorEClass = null;
    private EClass rangeValidatorEClass = null;
    private EClass regexpValidatorEClass = null;
    private EClass validatorEClass = null;
    private EClass fdCollectionFormItemEClass = null;
    private EClass fdBarChartFormItemEClass = null;
    private EClass fdChartAxisEClass = null;
    private EClass fdLineChartFormItemEClass = null;
    private EClass fdPieChartFormItemEClass = null;
    private EClass fdAbstractFormItemEClass = null;
    private EClass fdExpressionFormItemEClass = null;
    private EClass fdRecordFormItemEClass = null;
    private EClass fdRefreshButtonFormItemEClass = null;
    private EClass fdLabelEClass = null;
    private EClass presentationHintEClass = null;
    private EClass fdTodoFormItemEClass = null;
    private EClass fdIteratorRecordFormItemEClass = null;
    private EClass fdCalendarFormItemEClass = null;
    private EClass fdHiddenFormItemEClass = null;
    private EClass fdExtensionFieldEClass = null;
    private EClass nfdAbstractActionEClass = null;
    private EClass nfdAbstractUIComponentEClass = null;
    private EClass nfdActionLinkEClass = null;
    private EClass nfdExpressionEClass = null;
    private EClass nfdInputComponentEClass = null;
    private EClass nfdLayoutEClass = null;
    private EClass nfdOutputTextEClass = null;
    private EClass nfdTextBoxEClass = null;
    private EClass nfdUIComponentEClass = null;
    private EClass nfdButtonEClass = null;
    private EClass nfdCalendarEClass = null;
    private EClass nfdCheckBoxEClass = null;
    private EClass nfdComboBoxEClass = null;
    private EClass nfdConditionalEClass = null;
    private EClass nfdContainerEClass = null;
    private EClass nfdFileDownloadEClass = null;
    private EClass nfdFileUploadEClass = null;
    private EClass nfdGridLayoutEClass = null;
    private EClass nfdImageEClass = null;
    private EClass nfdSelectListEClass = null;
    private EClass nfdTextAreaEClass = null;
    private EClass nfdMessageEClass = null;
    private EClass nfdPanelEClass = null;
    private EClass nfdRepeaterEClass = null;
    private EClass nfdTabbedLayoutEClass = null;
    private EClass nfdAbstractTableEClass = null;
    private EClass nfdTableEClass = null;
    private EClass nfdTableColumnEClass = null;
    private EClass nfdViewModelEClass = null;
    private EClass gridModelEClass = null;
    private EClass tabbedModelEClass = null;
    private EClass nfdContainerRegPointEClass = null;
    private EClass nfdListenerEClass = null;
    private EClass nfdListenerRefEClass = null;
    private EClass nfdReusableEClass = null;
    private EClass nfdValidatorEClass = null;
    private EClass nfdCustomFieldEClass = null;
    private EClass nfdPopupEClass = null;
    private EClass nfdExpressionRegPointEClass = null;
    private EClass nfdExpressionPublicListenerEClass = null;
    private EClass nfdNavigationLinkEClass = null;
    private EClass customComponentDefEClass = null;
    private EClass customPropertyDefEClass = null;
    private EClass customComponentsEClass = null;
    private EClass nfdAbstractComboBoxEClass = null;
    private EClass nfdLazyComboBoxEClass = null;
    private EClass nfdFireApplicationEventActionEClass = null;
    private EClass nfdNavigationActionEClass = null;
    private EClass nfdSaveActionEClass = null;
    private EClass nfdSubmitActionEClass = null;
    private EClass nfdPersistActionEClass = null;
    private EClass nfdAxisChartEClass = null;
    private EClass nfdCartesianChartEClass = null;
    private EClass nfdChartEClass = null;
    private EClass nfdGaugeChartEClass = null;
    private EClass nfdPieChartEClass = null;
    private EClass nfdPolarChartEClass = null;
    private EClass nfdBrowserFrameEClass = null;
    private EClass nfdDashboardEClass = null;
    private EClass nfdDashboardWidgetEClass = null;
    private EClass nfdTreeEClass = null;
    private EClass nfdTreeTableEClass = null;
    private EClass nfdFormLayoutEClass = null;
    private EClass nfdGeolocatorEClass = null;
    private EClass nfdMapDisplayEClass = null;
    private EClass nfdTree2EClass = null;
    private EClass nfdTreeTable2EClass = null;
    private EClass nfdAbstractTextEClass = null;
    private EEnum fdSelectFormItemTypeEEnum = null;
    private EEnum fdSubmitButtonTypeEEnum = null;
    private EEnum nfdSelectListTypeEEnum = null;
    private EEnum nfdListenerTypeEEnum = null;
    private EEnum customPropertyEditStyleEEnum = null;
    private EEnum nfdProcessTypeEEnum = null;
    private EEnum nfdScopeTypeEEnum = null;
    private EEnum customComponentTypeEEnum = null;
    private EEnum nfdTableColumnFilterKindEEnum = null;
    private EEnum nfdTableColumnOrderKindEEnum = null;
    private EEnum nfdTableDataKindEEnum = null;

    /**
     * Creates the package instance; use {@link #init()} to obtain the registered one.
     */
    private FormPackageImpl() {
        super("http:///com/dratania/lsps/modeler/form.ecore", FormFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  Simple
     * dependencies are satisfied by calling this method on all dependent packages before doing anything else.  This method
     * drives initialization for interdependent packages directly, in parallel with this package, itself.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated NOT
     */
    public static FormPackage init() {
        // don't initialize package if not needed
        if (isInited) return (FormPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/form.ecore");

        // Obtain or create and register package
        FormPackageImpl theFormPackage = (FormPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/form.ecore") instanceof FormPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/dratania/lsps/modeler/form.ecore") : new FormPackageImpl());

        isInited = true;

        // Initialize simple dependencies
        CommonPackageImpl theCommonPackage = (CommonPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") instanceof CommonPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore") : CommonPackage.eINSTANCE);
        DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore") : DatatypesPackage.eINSTANCE);
        DiagramPackageImpl theDiagramPackage = (DiagramPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") instanceof DiagramPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore") : DiagramPackage.eINSTANCE);
        DiffPackageImpl theDiffPackage = (DiffPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") instanceof DiffPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diff.ecore") : DiffPackage.eINSTANCE);
        DocumentPackageImpl theDocumentPackage = (DocumentPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") instanceof DocumentPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/document.ecore") : DocumentPackage.eINSTANCE);
        FuncPackageImpl theFuncPackage = (FuncPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") instanceof FuncPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/func.ecore") : FuncPackage.eINSTANCE);
        GbpmnPackageImpl theGbpmnPackage = (GbpmnPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") instanceof GbpmnPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/gbpmn.ecore") : GbpmnPackage.eINSTANCE);
        HintsPackageImpl theHintsPackage = (HintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") instanceof HintsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/hints.ecore") : HintsPackage.eINSTANCE);
        LocPackageImpl theLocPackage = (LocPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") instanceof LocPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/loc.ecore") : LocPackage.eINSTANCE);
        MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") instanceof MigrationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/migration.ecore") : MigrationPackage.eINSTANCE);
        ModulePackageImpl theModulePackage = (ModulePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/module.ecore") : ModulePackage.eINSTANCE);
        MonitoringPackageImpl theMonitoringPackage = (MonitoringPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") instanceof MonitoringPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/monitoring.ecore") : MonitoringPackage.eINSTANCE);
        TasklibPackageImpl theTasklibPackage = (TasklibPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") instanceof TasklibPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/tasklib.ecore") : TasklibPackage.eINSTANCE);
        ValidationPackageImpl theValidationPackage = (ValidationPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") instanceof ValidationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/validation.ecore") : ValidationPackage.eINSTANCE);
        VarsPackageImpl theVarsPackage = (VarsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") instanceof VarsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore") : VarsPackage.eINSTANCE);

        // Create package meta-data objects
        theFormPackage.createPackageContents();
        theCommonPackage.createPackageContents();
        theDatatypesPackage.createPackageContents();
        theDiagramPackage.createPackageContents();
        theDiffPackage.createPackageContents();
        theDocumentPackage.createPackageContents();
        theFuncPackage.createPackageContents();
        theGbpmnPackage.createPackageContents();
        theHintsPackage.createPackageContents();
        theLocPackage.createPackageContents();
        theMigrationPackage.createPackageContents();
        theModulePackage.createPackageContents();
        theMonitoringPackage.createPackageContents();
        theTasklibPackage.createPackageContents();
        theValidationPackage.createPackageContents();
        theVarsPackage.createPackageContents();

        // Initialize created meta-data
        theFormPackage.initializePackageContents();
        theCommonPackage.initializePackageContents();
        theDatatypesPackage.initializePackageContents();
        theDiagramPackage.initializePackageContents();
        theDiffPackage.initializePackageContents();
        theDocumentPackage.initializePackageContents();
        theFuncPackage.initializePackageContents();
        theGbpmnPackage.initializePackageContents();
        theHintsPackage.initializePackageContents();
        theLocPackage.initializePackageContents();
        theMigrationPackage.initializePackageContents();
        theModulePackage.initializePackageContents();
        theMonitoringPackage.initializePackageContents();
        theTasklibPackage.initializePackageContents();
        theValidationPackage.initializePackageContents();
        theVarsPackage.initializePackageContents();

        // Register package validator
        EValidator.Registry.INSTANCE.put
            (theFormPackage,
             new EValidator.Descriptor() {
                 public EValidator getEValidator() {
                     return FormValidator.INSTANCE;
                 }
             });

        // Mark meta-data to indicate it can't be changed
        theFormPackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http:///com/dratania/lsps/modeler/form.ecore", theFormPackage);
        return theFormPackage;
    }


    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.AndValidator <em>And Validator</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>And Validator</em>'.
     * @see com.dratania.lsps.modeler.form.AndValidator
     * @generated
     */
    @Override
    public EClass getAndValidator() {
        return andValidatorEClass;
    }

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.ClosureValidator <em>Closure Validator</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Closure Validator</em>'.
     * @see com.dratania.lsps.modeler.form.ClosureValidator
     * @generated
     */
    @Override
    public EClass getClosureValidator() {
        return closureValidatorEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.ClosureValidator#getClosure <em>Closure</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Closure</em>'.
     * @see com.dratania.lsps.modeler.form.ClosureValidator#getClosure()
     * @see #getClosureValidator()
     * @generated
     */
    @Override
    public EAttribute getClosureValidator_Closure() {
        return (EAttribute)closureValidatorEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.CompositeValidator <em>Composite Validator</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Composite Validator</em>'.
     * @see com.dratania.lsps.modeler.form.CompositeValidator
     * @generated
     */
    @Override
    public EClass getCompositeValidator() {
        return compositeValidatorEClass;
    }

    /**
     * Returns the meta object for the reference '{@link com.dratania.lsps.modeler.form.CompositeValidator#getChildren <em>Children</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Children</em>'.
     * @see com.dratania.lsps.modeler.form.CompositeValidator#getChildren()
     * @see #getCompositeValidator()
     * @generated
     */
    @Override
    public EReference getCompositeValidator_Children() {
        return (EReference)compositeValidatorEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.FdCheckboxFormItem <em>Fd Checkbox Form Item</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Fd Checkbox Form Item</em>'.
     * @see com.dratania.lsps.modeler.form.FdCheckboxFormItem
     * @generated
     */
    @Override
    public EClass getFdCheckboxFormItem() {
        return fdCheckboxFormItemEClass;
    }

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.FdConditionalFormItem <em>Fd Conditional Form Item</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Fd Conditional Form Item</em>'.
     * @see com.dratania.lsps.modeler.form.FdConditionalFormItem
     * @generated
     */
    @Override
    public EClass getFdConditionalFormItem() {
        return fdConditionalFormItemEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdConditionalFormItem#getIf <em>If</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>If</em>'.
     * @see com.dratania.lsps.modeler.form.FdConditionalFormItem#getIf()
     * @see #getFdConditionalFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdConditionalFormItem_If() {
        return (EAttribute)fdConditionalFormItemEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '{@link com.dratania.lsps.modeler.form.FdConditionalFormItem#getThen <em>Then</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Then</em>'.
     * @see com.dratania.lsps.modeler.form.FdConditionalFormItem#getThen()
     * @see #getFdConditionalFormItem()
     * @generated
     */
    @Override
    public EReference getFdConditionalFormItem_Then() {
        return (EReference)fdConditionalFormItemEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the reference '{@link com.dratania.lsps.modeler.form.FdConditionalFormItem#getElse <em>Else</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Else</em>'.
     * @see com.dratania.lsps.modeler.form.FdConditionalFormItem#getElse()
     * @see #getFdConditionalFormItem()
     * @generated
     */
    @Override
    public EReference getFdConditionalFormItem_Else() {
        return (EReference)fdConditionalFormItemEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem <em>Fd Create Model Instance Form Item</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Fd Create Model Instance Form Item</em>'.
     * @see com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem
     * @generated
     */
    @Override
    public EClass getFdCreateModelInstanceFormItem() {
        return fdCreateModelInstanceFormItemEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem#getLabel <em>Label</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Label</em>'.
     * @see com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem#getLabel()
     * @see #getFdCreateModelInstanceFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdCreateModelInstanceFormItem_Label() {
        return (EAttribute)fdCreateModelInstanceFormItemEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem#getModel <em>Model</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Model</em>'.
     * @see com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem#getModel()
     * @see #getFdCreateModelInstanceFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdCreateModelInstanceFormItem_Model() {
        return (EAttribute)fdCreateModelInstanceFormItemEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem#getProperties <em>Properties</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Properties</em>'.
     * @see com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem#getProperties()
     * @see #getFdCreateModelInstanceFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdCreateModelInstanceFormItem_Properties() {
        return (EAttribute)fdCreateModelInstanceFormItemEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.FdEditFormItem <em>Fd Edit Form Item</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Fd Edit Form Item</em>'.
     * @see com.dratania.lsps.modeler.form.FdEditFormItem
     * @generated
     */
    @Override
    public EClass getFdEditFormItem() {
        return fdEditFormItemEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdEditFormItem#getResult <em>Result</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Result</em>'.
     * @see com.dratania.lsps.modeler.form.FdEditFormItem#getResult()
     * @see #getFdEditFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdEditFormItem_Result() {
        return (EAttribute)fdEditFormItemEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '{@link com.dratania.lsps.modeler.form.FdEditFormItem#getValidator <em>Validator</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Validator</em>'.
     * @see com.dratania.lsps.modeler.form.FdEditFormItem#getValidator()
     * @see #getFdEditFormItem()
     * @generated
     */
    @Override
    public EReference getFdEditFormItem_Validator() {
        return (EReference)fdEditFormItemEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdEditFormItem#getHelpText <em>Help Text</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Help Text</em>'.
     * @see com.dratania.lsps.modeler.form.FdEditFormItem#getHelpText()
     * @see #getFdEditFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdEditFormItem_HelpText() {
        return (EAttribute)fdEditFormItemEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdEditFormItem#getId <em>Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see com.dratania.lsps.modeler.form.FdEditFormItem#getId()
     * @see #getFdEditFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdEditFormItem_Id() {
        return (EAttribute)fdEditFormItemEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.FdFileFormItem <em>Fd File Form Item</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Fd File Form Item</em>'.
     * @see com.dratania.lsps.modeler.form.FdFileFormItem
     * @generated
     */
    @Override
    public EClass getFdFileFormItem() {
        return fdFileFormItemEClass;
    }

    /**
     * Returns the meta object for class '{@link com.dratania.lsps.modeler.form.FdFormItem <em>Fd Form Item</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Fd Form Item</em>'.
     * @see com.dratania.lsps.modeler.form.FdFormItem
     * @generated
     */
    @Override
    public EClass getFdFormItem() {
        return fdFormItemEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdFormItem#getRefreshItems <em>Refresh Items</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Refresh Items</em>'.
     * @see com.dratania.lsps.modeler.form.FdFormItem#getRefreshItems()
     * @see #getFdFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdFormItem_RefreshItems() {
        return (EAttribute)fdFormItemEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '{@link com.dratania.lsps.modeler.form.FdFormItem#getHints <em>Hints</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Hints</em>'.
     * @see com.dratania.lsps.modeler.form.FdFormItem#getHints()
     * @see #getFdFormItem()
     * @generated
     */
    @Override
    public EReference getFdFormItem_Hints() {
        return (EReference)fdFormItemEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link com.dratania.lsps.modeler.form.FdFormItem#getReadonlyExpression <em>Readonly Expression</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Readonly Expression</em>'.
     * @see com.dratania.lsps.modeler.form.FdFormItem#getReadonlyExpression()
     * @see #getFdFormItem()
     * @generated
     */
    @Override
    public EAttribute getFdFormItem_ReadonlyExpression() {
        return (EAttribute)fdFormItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdFormItem_RefreshOnDisplay() {
        return (EAttribute) this.fdFormItemEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdFormItem_ExtensionType() {
        return (EAttribute) this.fdFormItemEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdFormItem_ExtensionFields() {
        return (EReference) this.fdFormItemEClass.getEStructuralFeatures().get(5);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdGridCell() {
        return this.fdGridCellEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdGridCell_Item() {
        return (EReference) this.fdGridCellEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdGridCell_X() {
        return (EAttribute) this.fdGridCellEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdGridCell_Y() {
        return (EAttribute) this.fdGridCellEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdGridCell_SpanX() {
        return (EAttribute) this.fdGridCellEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdGridCell_SpanY() {
        return (EAttribute) this.fdGridCellEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdGridFormItem() {
        return this.fdGridFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdGroupFormItem() {
        return this.fdGroupFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdGroupFormItem_Title() {
        return (EAttribute) this.fdGroupFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdGroupFormItem_Items() {
        return (EReference) this.fdGroupFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdImageFormItem() {
        return this.fdImageFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdLinkFormItem() {
        return this.fdLinkFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdOpenDocumentFormItem() {
        return this.fdOpenDocumentFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdOpenDocumentFormItem_DocumentType() {
        return (EAttribute) this.fdOpenDocumentFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdOpenDocumentFormItem_Parameters() {
        return (EAttribute) this.fdOpenDocumentFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdSecuredFormItem() {
        return this.fdSecuredFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSecuredFormItem_Performers() {
        return (EAttribute) this.fdSecuredFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdSecuredFormItem_Item() {
        return (EReference) this.fdSecuredFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdSecuredFormItem_AlternativeItem() {
        return (EReference) this.fdSecuredFormItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdSelectFormItem() {
        return this.fdSelectFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSelectFormItem_PossibleValues() {
        return (EAttribute) this.fdSelectFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSelectFormItem_Type() {
        return (EAttribute) this.fdSelectFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdSelectPersonFormItem() {
        return this.fdSelectPersonFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSelectPersonFormItem_Performers() {
        return (EAttribute) this.fdSelectPersonFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdSendSignalFormItem() {
        return this.fdSendSignalFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSendSignalFormItem_Label() {
        return (EAttribute) this.fdSendSignalFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSendSignalFormItem_Recipients() {
        return (EAttribute) this.fdSendSignalFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSendSignalFormItem_Signal() {
        return (EAttribute) this.fdSendSignalFormItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdShowFormItem() {
        return this.fdShowFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdShowFormItem_Label() {
        return (EAttribute) this.fdShowFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdShowFormItem_InitialValue() {
        return (EAttribute) this.fdShowFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdSubmitButtonFormItem() {
        return this.fdSubmitButtonFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSubmitButtonFormItem_Type() {
        return (EAttribute) this.fdSubmitButtonFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSubmitButtonFormItem_Result() {
        return (EAttribute) this.fdSubmitButtonFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdSubmitButtonFormItem_ConfirmationMessage() {
        return (EAttribute) this.fdSubmitButtonFormItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdTabItem() {
        return this.fdTabItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdTabItem_Title() {
        return (EAttribute) this.fdTabItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdTabItem_Item() {
        return (EReference) this.fdTabItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdTabItem_VisibleExpression() {
        return (EAttribute) this.fdTabItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdTabbedFormItem() {
        return this.fdTabbedFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdTextAreaFormItem() {
        return this.fdTextAreaFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdTextAreaFormItem_Height() {
        return (EAttribute) this.fdTextAreaFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdTextFormItem() {
        return this.fdTextFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFormDefinition() {
        return this.formDefinitionEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFormDefinition_Parameters() {
        return (EReference) this.formDefinitionEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFormDefinition_FormItem() {
        return (EReference) this.formDefinitionEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFormDefinition_NewUI() {
        return (EAttribute) this.formDefinitionEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFormDefinition_Variables() {
        return (EReference) this.formDefinitionEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFormDefinition_Initializer() {
        return (EAttribute) this.formDefinitionEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getNotEmptyValidator() {
        return this.notEmptyValidatorEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getNotValidator() {
        return this.notValidatorEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EReference getNotValidator_Child() {
        return (EReference) this.notValidatorEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getOrValidator() {
        return this.orValidatorEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getRangeValidator() {
        return this.rangeValidatorEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getRangeValidator_Minimum() {
        return (EAttribute) this.rangeValidatorEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getRangeValidator_MinExclusive() {
        return (EAttribute) this.rangeValidatorEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getRangeValidator_Maximum() {
        return (EAttribute) this.rangeValidatorEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getRangeValidator_MaxExclusive() {
        return (EAttribute) this.rangeValidatorEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getRegexpValidator() {
        return this.regexpValidatorEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getRegexpValidator_Regexp() {
        return (EAttribute) this.regexpValidatorEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getValidator() {
        return this.validatorEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getValidator_ErrorMessage() {
        return (EAttribute) this.validatorEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdCollectionFormItem() {
        return this.fdCollectionFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdCollectionFormItem_Item() {
        return (EReference) this.fdCollectionFormItemEClass.getEStructuralFeatures()
                .get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdCollectionFormItem_Edit() {
        return (EReference) this.fdCollectionFormItemEClass.getEStructuralFeatures()
                .get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCollectionFormItem_AllowRemove() {
        return (EAttribute) this.fdCollectionFormItemEClass.getEStructuralFeatures()
                .get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCollectionFormItem_AllowAdd() {
        return (EAttribute) this.fdCollectionFormItemEClass.getEStructuralFeatures()
                .get(3);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCollectionFormItem_Iterator() {
        return (EAttribute) this.fdCollectionFormItemEClass.getEStructuralFeatures()
                .get(4);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdBarChartFormItem() {
        return this.fdBarChartFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdBarChartFormItem_SeriesExpression() {
        return (EAttribute) this.fdBarChartFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdBarChartFormItem_CategoriesExpression() {
        return (EAttribute) this.fdBarChartFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdBarChartFormItem_Horizontal() {
        return (EAttribute) this.fdBarChartFormItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdBarChartFormItem_Stacked() {
        return (EAttribute) this.fdBarChartFormItemEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdBarChartFormItem_Axis() {
        return (EReference) this.fdBarChartFormItemEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdBarChartFormItem_RotateDataSeries() {
        return (EAttribute) this.fdBarChartFormItemEClass.getEStructuralFeatures().get(5);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdChartAxis() {
        return this.fdChartAxisEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdChartAxis_MinExpression() {
        return (EAttribute) this.fdChartAxisEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdChartAxis_MaxExpression() {
        return (EAttribute) this.fdChartAxisEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdLineChartFormItem() {
        return this.fdLineChartFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdLineChartFormItem_SeriesExpression() {
        return (EAttribute) this.fdLineChartFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdLineChartFormItem_Stacked() {
        return (EAttribute) this.fdLineChartFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdLineChartFormItem_XAxis() {
        return (EReference) this.fdLineChartFormItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdLineChartFormItem_YAxis() {
        return (EReference) this.fdLineChartFormItemEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdLineChartFormItem_RotateDataSeries() {
        return (EAttribute) this.fdLineChartFormItemEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdPieChartFormItem() {
        return this.fdPieChartFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdPieChartFormItem_SlicesExpression() {
        return (EAttribute) this.fdPieChartFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdAbstractFormItem() {
        return this.fdAbstractFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdExpressionFormItem() {
        return this.fdExpressionFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdExpressionFormItem_Expression() {
        return (EAttribute) this.fdExpressionFormItemEClass.getEStructuralFeatures()
                .get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdRecordFormItem() {
        return this.fdRecordFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdRecordFormItem_AutoCreate() {
        return (EAttribute) this.fdRecordFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdRecordFormItem_AllowRemove() {
        return (EAttribute) this.fdRecordFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdRecordFormItem_Items() {
        return (EReference) this.fdRecordFormItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdRefreshButtonFormItem() {
        return this.fdRefreshButtonFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdRefreshButtonFormItem_Id() {
        return (EAttribute) this.fdRefreshButtonFormItemEClass.getEStructuralFeatures()
                .get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdRefreshButtonFormItem_Label() {
        return (EAttribute) this.fdRefreshButtonFormItemEClass.getEStructuralFeatures()
                .get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdLabel() {
        return this.fdLabelEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdLabel_Text() {
        return (EAttribute) this.fdLabelEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getPresentationHint() {
        return this.presentationHintEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getPresentationHint_Key() {
        return (EAttribute) this.presentationHintEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getPresentationHint_Value() {
        return (EAttribute) this.presentationHintEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getPresentationHint_Option() {
        return (EAttribute) this.presentationHintEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdTodoFormItem() {
        return this.fdTodoFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdIteratorRecordFormItem() {
        return this.fdIteratorRecordFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdIteratorRecordFormItem_Iterator() {
        return (EAttribute) this.fdIteratorRecordFormItemEClass.getEStructuralFeatures()
                .get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EReference getFdIteratorRecordFormItem_Items() {
        return (EReference) this.fdIteratorRecordFormItemEClass.getEStructuralFeatures()
                .get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdCalendarFormItem() {
        return this.fdCalendarFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_ToEvent() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_DetailForm() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_CreateEvent() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_UpdateEvent() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_AllowRemove() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_EventValues() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(5);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_Id() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(6);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_Label() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(7);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_Result() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(8);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdCalendarFormItem_HelpText() {
        return (EAttribute) this.fdCalendarFormItemEClass.getEStructuralFeatures().get(9);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdHiddenFormItem() {
        return this.fdHiddenFormItemEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdHiddenFormItem_Expression() {
        return (EAttribute) this.fdHiddenFormItemEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getFdExtensionField() {
        return this.fdExtensionFieldEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdExtensionField_Name() {
        return (EAttribute) this.fdExtensionFieldEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getFdExtensionField_Value() {
        return (EAttribute) this.fdExtensionFieldEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EClass getNfdAbstractAction() {
        return this.nfdAbstractActionEClass;
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getNfdAbstractAction_Text() {
        return (EAttribute) this.nfdAbstractActionEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getNfdAbstractAction_HelpText() {
        return (EAttribute) this.nfdAbstractActionEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} */
    @Override
    public EAttribute getNfdAbstractAction_DisabledExpression() {
        return (EAttribute) this.nfdAbstractActionEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdAbstractUIComponent() {
        return nfdAbstractUIComponentEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdAbstractUIComponent_ComponentID() {
        return (EAttribute)nfdAbstractUIComponentEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdAbstractUIComponent_Listeners() {
        return (EReference)nfdAbstractUIComponentEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdAbstractUIComponent_ListenerRefs() {
        return (EReference)nfdAbstractUIComponentEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdActionLink() {
        return nfdActionLinkEClass;
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdExpression() {
        return nfdExpressionEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdExpression_Expression() {
        return (EAttribute)nfdExpressionEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdExpression_RegPoints() {
        return (EReference)nfdExpressionEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdExpression_PublicListeners() {
        return (EReference)nfdExpressionEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdInputComponent() {
        return nfdInputComponentEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdInputComponent_Readonly() {
        return (EAttribute)nfdInputComponentEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdInputComponent_TriggerProcessingOnChange() {
        return (EAttribute)nfdInputComponentEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdInputComponent_Binding() {
        return (EAttribute)nfdInputComponentEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdInputComponent_HelpText() {
        return (EAttribute)nfdInputComponentEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdInputComponent_Required() {
        return (EAttribute)nfdInputComponentEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdInputComponent_Label() {
        return (EAttribute)nfdInputComponentEClass.getEStructuralFeatures().get(5);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdLayout() {
        return nfdLayoutEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdLayout_Horizontal() {
        return (EAttribute)nfdLayoutEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdLayout_Components() {
        return (EReference)nfdLayoutEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdOutputText() {
        return nfdOutputTextEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdOutputText_Content() {
        return (EAttribute)nfdOutputTextEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdOutputText_Format() {
        return (EAttribute)nfdOutputTextEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdOutputText_Binding() {
        return (EAttribute)nfdOutputTextEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdTextBox() {
        return nfdTextBoxEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTextBox_Format() {
        return (EAttribute)nfdTextBoxEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdUIComponent() {
        return nfdUIComponentEClass;
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdUIComponent_Hints() {
        return (EReference)nfdUIComponentEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdUIComponent_CustomFields() {
        return (EReference)nfdUIComponentEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdUIComponent_CustomComponent() {
        return (EAttribute)nfdUIComponentEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdUIComponent_AdditionalHints() {
        return (EAttribute)nfdUIComponentEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdUIComponent_ExcludeValidationError() {
        return (EAttribute)nfdUIComponentEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdUIComponent_IncludeValidationError() {
        return (EAttribute)nfdUIComponentEClass.getEStructuralFeatures().get(5);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdUIComponent_ContextMenuStatic() {
        return (EAttribute)nfdUIComponentEClass.getEStructuralFeatures().get(6);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdUIComponent_ContextMenuDynamic() {
        return (EAttribute)nfdUIComponentEClass.getEStructuralFeatures().get(7);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdUIComponent_VisibleExpression() {
        return (EAttribute)nfdUIComponentEClass.getEStructuralFeatures().get(8);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdButton() {
        return nfdButtonEClass;
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdCalendar() {
        return nfdCalendarEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdCalendar_Data() {
        return (EAttribute)nfdCalendarEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdCalendar_InitialDate() {
        return (EAttribute)nfdCalendarEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdCalendar_ToItem() {
        return (EAttribute)nfdCalendarEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdCalendar_ReadOnly() {
        return (EAttribute)nfdCalendarEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdCheckBox() {
        return nfdCheckBoxEClass;
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdComboBox() {
        return nfdComboBoxEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdComboBox_Options() {
        return (EAttribute)nfdComboBoxEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdConditional() {
        return nfdConditionalEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdConditional_Show() {
        return (EAttribute)nfdConditionalEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdConditional_Child() {
        return (EReference)nfdConditionalEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdContainer() {
        return nfdContainerEClass;
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdContainer_Child() {
        return (EReference)nfdContainerEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdContainer_RegPoints() {
        return (EReference)nfdContainerEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdFileDownload() {
        return nfdFileDownloadEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdFileDownload_Content() {
        return (EAttribute)nfdFileDownloadEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdFileDownload_Style() {
        return (EAttribute)nfdFileDownloadEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdFileUpload() {
        return nfdFileUploadEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdFileUpload_Multiple() {
        return (EAttribute)nfdFileUploadEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdFileUpload_UploadToMemory() {
        return (EAttribute)nfdFileUploadEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdFileUpload_ButtonText() {
        return (EAttribute)nfdFileUploadEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdFileUpload_DeleteTempData() {
        return (EAttribute)nfdFileUploadEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdGridLayout() {
        return nfdGridLayoutEClass;
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdImage() {
        return nfdImageEClass;
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdSelectList() {
        return nfdSelectListEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdSelectList_Type() {
        return (EAttribute)nfdSelectListEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdSelectList_Options() {
        return (EAttribute)nfdSelectListEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdTextArea() {
        return nfdTextAreaEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTextArea_IsRichText() {
        return (EAttribute)nfdTextAreaEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdMessage() {
        return nfdMessageEClass;
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdPanel() {
        return nfdPanelEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdPanel_Title() {
        return (EAttribute)nfdPanelEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdPanel_Child() {
        return (EReference)nfdPanelEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdPanel_CollapsedExpression() {
        return (EAttribute)nfdPanelEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdRepeater() {
        return nfdRepeaterEClass;
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdRepeater_Content() {
        return (EReference)nfdRepeaterEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdRepeater_Data() {
        return (EAttribute)nfdRepeaterEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdRepeater_Layout() {
        return (EAttribute)nfdRepeaterEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdTabbedLayout() {
        return nfdTabbedLayoutEClass;
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdAbstractTable() {
        return nfdAbstractTableEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdAbstractTable_Iterator() {
        return (EAttribute)nfdAbstractTableEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdAbstractTable_Idx() {
        return (EAttribute)nfdAbstractTableEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdTable() {
        return nfdTableEClass;
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdTable_Columns() {
        return (EReference)nfdTableEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_Data() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_DataCount() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_ShowIdx() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_Type() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_GroupSpec() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(5);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_Grouping() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(6);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_Ordering() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(7);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_OrderingDisabled() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(8);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_Filtering() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(9);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_FilteringDisabled() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(10);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_GroupingDisabled() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(11);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_DataKind() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(12);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_InferOrdering() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(13);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_InferFiltering() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(14);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTable_InferGrouping() {
        return (EAttribute)nfdTableEClass.getEStructuralFeatures().get(15);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdTableColumn() {
        return nfdTableColumnEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTableColumn_Header() {
        return (EAttribute)nfdTableColumnEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdTableColumn_Content() {
        return (EReference)nfdTableColumnEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTableColumn_GroupValue() {
        return (EAttribute)nfdTableColumnEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTableColumn_FilteringKind() {
        return (EAttribute)nfdTableColumnEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTableColumn_FilterBy() {
        return (EAttribute)nfdTableColumnEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTableColumn_FilterUI() {
        return (EAttribute)nfdTableColumnEClass.getEStructuralFeatures().get(5);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTableColumn_OrderingKind() {
        return (EAttribute)nfdTableColumnEClass.getEStructuralFeatures().get(6);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdTableColumn_OrderBy() {
        return (EAttribute)nfdTableColumnEClass.getEStructuralFeatures().get(7);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdViewModel() {
        return nfdViewModelEClass;
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdViewModel_Child() {
        return (EReference)nfdViewModelEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdViewModel_MergeType() {
        return (EAttribute)nfdViewModelEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EClass getGridModel() {
        return gridModelEClass;
    }

    /** {@inheritDoc} 
     */
    public EReference getGridModel_Cells() {
        return (EReference)gridModelEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EClass getTabbedModel() {
        return tabbedModelEClass;
    }

    /** {@inheritDoc} 
     */
    public EReference getTabbedModel_TabItems() {
        return (EReference)tabbedModelEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getTabbedModel_ActiveTab() {
        return (EAttribute)tabbedModelEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EClass getNfdContainerRegPoint() {        
        return nfdContainerRegPointEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdContainerRegPoint_Name() {
        return (EAttribute)nfdContainerRegPointEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdContainerRegPoint_Components() {
        return (EAttribute)nfdContainerRegPointEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdContainerRegPoint_TargetRegPoint() {
        return (EAttribute)nfdContainerRegPointEClass.getEStructuralFeatures().get(2);
    }
    
    /** {@inheritDoc} 
     */
    public EClass getNfdListener() {        
        return nfdListenerEClass;
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_Name() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(0);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_ListenerType() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(1);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_Refresh() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(2);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_Process() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(3);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdListener_Validators() {
        return (EReference)nfdListenerEClass.getEStructuralFeatures().get(4);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_ExecuteOnlyIfVisible() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(5);
    }
    
    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_ViewModelAffiliation() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(6);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_ClearViewModel() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(7);
    }
    
    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_MergeViewModel() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(8);
    }
    
    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_Handle() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(9);
    }

    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_EventIdentifier() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(10);
    }
    
    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_Description() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(11);
    }
    
    /** {@inheritDoc} 
     */
    public EAttribute getNfdListener_ExecuteEvenIfFailedValidations() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(12);
    }

    /** {@inheritDoc} 
     */
    public EReference getNfdListener_SaveAction() {
        return (EReference)nfdListenerEClass.getEStructuralFeatures().get(13);
    }
    
    public EAttribute getNfdListener_ProcessType() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(14);
    }

    public EAttribute getNfdListener_ScopeType() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(15);
    }

    public EAttribute getNfdListener_DefinedByExpression() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(16);
    }
    
    public EAttribute getNfdListener_ListenerExpression() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(17);
    }

    private boolean isInitialized = false;

    // Sets up supertypes, features and enum literals of the form meta-model; runs only once.
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        setName("form");
        setNsPrefix("com.dratania.lsps.modeler.form");
        setNsURI("http:///com/dratania/lsps/modeler/form.ecore");
        DiagramPackage theDiagramPackage = (DiagramPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/diagram.ecore");
        CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/common.ecore");
        DatatypesPackage theDatatypesPackage = (DatatypesPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/datatypes.ecore");
        VarsPackage theVarsPackage = (VarsPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/dratania/lsps/modeler/vars.ecore");
        andValidatorEClass.getESuperTypes().add(this.getCompositeValidator());
        closureValidatorEClass.getESuperTypes().add(this.getValidator());
        compositeValidatorEClass.getESuperTypes().add(this.getValidator());
        fdCheckboxFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        fdConditionalFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdCreateModelInstanceFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdEditFormItemEClass.getESuperTypes().add(this.getFdShowFormItem());
        fdFileFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        fdFormItemEClass.getESuperTypes().add(this.getFdAbstractFormItem());
        fdGridFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdGridFormItemEClass.getESuperTypes().add(this.getGridModel());
        fdGroupFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdImageFormItemEClass.getESuperTypes().add(this.getFdFileFormItem());
        fdLinkFormItemEClass.getESuperTypes().add(this.getFdShowFormItem());
        fdOpenDocumentFormItemEClass.getESuperTypes().add(this.getFdShowFormItem());
        fdSecuredFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdSelectFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        fdSelectPersonFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        fdSendSignalFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdShowFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdSubmitButtonFormItemEClass.getESuperTypes().add(this.getFdShowFormItem());
        fdTabItemEClass.getESuperTypes().add(theDiagramPackage.getNode());
        fdTabItemEClass.getESuperTypes().add(theCommonPackage.getStatusAware());
        fdTabItemEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
        fdTabItemEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
        fdTabbedFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdTabbedFormItemEClass.getESuperTypes().add(this.getTabbedModel());
        fdTextAreaFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        fdTextFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        formDefinitionEClass.getESuperTypes().add(theDiagramPackage.getDiagram());
        formDefinitionEClass.getESuperTypes().add(theCommonPackage.getVisibleElement());
        formDefinitionEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
        formDefinitionEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
        notEmptyValidatorEClass.getESuperTypes().add(this.getValidator());
        notValidatorEClass.getESuperTypes().add(this.getValidator());
        orValidatorEClass.getESuperTypes().add(this.getCompositeValidator());
        rangeValidatorEClass.getESuperTypes().add(this.getValidator());
        regexpValidatorEClass.getESuperTypes().add(this.getValidator());
        validatorEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
        fdCollectionFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        fdBarChartFormItemEClass.getESuperTypes().add(this.getFdShowFormItem());
        fdLineChartFormItemEClass.getESuperTypes().add(this.getFdShowFormItem());
        fdPieChartFormItemEClass.getESuperTypes().add(this.getFdShowFormItem());
        fdAbstractFormItemEClass.getESuperTypes().add(theDiagramPackage.getNode());
        fdAbstractFormItemEClass.getESuperTypes().add(theCommonPackage.getStatusAware());
        fdAbstractFormItemEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
        fdAbstractFormItemEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
        fdExpressionFormItemEClass.getESuperTypes().add(this.getFdAbstractFormItem());
        fdRecordFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        fdRefreshButtonFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdLabelEClass.getESuperTypes().add(this.getFdFormItem());
        fdTodoFormItemEClass.getESuperTypes().add(this.getFdShowFormItem());
        fdIteratorRecordFormItemEClass.getESuperTypes().add(this.getFdEditFormItem());
        fdCalendarFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        fdHiddenFormItemEClass.getESuperTypes().add(this.getFdFormItem());
        nfdAbstractActionEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdAbstractUIComponentEClass.getESuperTypes().add(this.getFdAbstractFormItem());
        nfdActionLinkEClass.getESuperTypes().add(this.getNfdAbstractAction());
        nfdExpressionEClass.getESuperTypes().add(this.getNfdAbstractUIComponent());
        nfdInputComponentEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdLayoutEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdOutputTextEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdTextBoxEClass.getESuperTypes().add(this.getNfdAbstractText());
        nfdUIComponentEClass.getESuperTypes().add(this.getNfdAbstractUIComponent());
        nfdButtonEClass.getESuperTypes().add(this.getNfdAbstractAction());
        nfdCalendarEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdCheckBoxEClass.getESuperTypes().add(this.getNfdInputComponent());
        nfdComboBoxEClass.getESuperTypes().add(this.getNfdAbstractComboBox());
        nfdConditionalEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdContainerEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdFileDownloadEClass.getESuperTypes().add(this.getNfdAbstractAction());
        nfdFileUploadEClass.getESuperTypes().add(this.getNfdInputComponent());
        nfdGridLayoutEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdGridLayoutEClass.getESuperTypes().add(this.getGridModel());
        nfdImageEClass.getESuperTypes().add(this.getNfdFileDownload());
        nfdSelectListEClass.getESuperTypes().add(this.getNfdInputComponent());
        nfdTextAreaEClass.getESuperTypes().add(this.getNfdAbstractText());
        nfdMessageEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdPanelEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdRepeaterEClass.getESuperTypes().add(this.getNfdAbstractTable());
        nfdTabbedLayoutEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdTabbedLayoutEClass.getESuperTypes().add(this.getTabbedModel());
        nfdAbstractTableEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdTableEClass.getESuperTypes().add(this.getNfdAbstractTable());
        nfdTableColumnEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdViewModelEClass.getESuperTypes().add(this.getNfdUIComponent());
        gridModelEClass.getESuperTypes().add(this.getFdAbstractFormItem());
        tabbedModelEClass.getESuperTypes().add(this.getFdAbstractFormItem());
        nfdListenerEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
        nfdListenerRefEClass.getESuperTypes().add(theCommonPackage.getDisablingAware());
        nfdReusableEClass.getESuperTypes().add(this.getNfdAbstractUIComponent());
        nfdPopupEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdNavigationLinkEClass.getESuperTypes().add(this.getNfdAbstractAction());
        customComponentDefEClass.getESuperTypes().add(theCommonPackage.getNamedElement());
        customComponentDefEClass.getESuperTypes().add(theCommonPackage.getSearchableElement());
        nfdAbstractComboBoxEClass.getESuperTypes().add(this.getNfdAbstractText());
        nfdLazyComboBoxEClass.getESuperTypes().add(this.getNfdAbstractComboBox());
        nfdAxisChartEClass.getESuperTypes().add(this.getNfdChart());
        nfdCartesianChartEClass.getESuperTypes().add(this.getNfdAxisChart());
        nfdChartEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdGaugeChartEClass.getESuperTypes().add(this.getNfdChart());
        nfdPieChartEClass.getESuperTypes().add(this.getNfdChart());
        nfdPolarChartEClass.getESuperTypes().add(this.getNfdAxisChart());
        nfdBrowserFrameEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdDashboardEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdDashboardWidgetEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdTreeEClass.getESuperTypes().add(this.getNfdInputComponent());
        nfdTreeTableEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdFormLayoutEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdGeolocatorEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdMapDisplayEClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdTree2EClass.getESuperTypes().add(this.getNfdInputComponent());
        nfdTreeTable2EClass.getESuperTypes().add(this.getNfdUIComponent());
        nfdAbstractTextEClass.getESuperTypes().add(this.getNfdInputComponent());
        initEClass(andValidatorEClass, AndValidator.class, "AndValidator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(closureValidatorEClass, ClosureValidator.class, "ClosureValidator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getClosureValidator_Closure(), ecorePackage.getEString(), "closure", null, 0, 1, ClosureValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(compositeValidatorEClass, CompositeValidator.class, "CompositeValidator", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getCompositeValidator_Children(), this.getValidator(), null, "children", null, 0, -1, CompositeValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdCheckboxFormItemEClass, FdCheckboxFormItem.class, "FdCheckboxFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(fdConditionalFormItemEClass, FdConditionalFormItem.class, "FdConditionalFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdConditionalFormItem_If(), ecorePackage.getEString(), "if", null, 0, 1, FdConditionalFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdConditionalFormItem_Then(), this.getFdAbstractFormItem(), null, "then", null, 0, 1, FdConditionalFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdConditionalFormItem_Else(), this.getFdAbstractFormItem(), null, "else", null, 0, 1, FdConditionalFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdCreateModelInstanceFormItemEClass, FdCreateModelInstanceFormItem.class, "FdCreateModelInstanceFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdCreateModelInstanceFormItem_Label(), ecorePackage.getEString(), "label", null, 0, 1, FdCreateModelInstanceFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCreateModelInstanceFormItem_Model(), ecorePackage.getEString(), "model", null, 0, 1, FdCreateModelInstanceFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCreateModelInstanceFormItem_Properties(), ecorePackage.getEString(), "properties", null, 0, 1, FdCreateModelInstanceFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdEditFormItemEClass, FdEditFormItem.class, "FdEditFormItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdEditFormItem_Result(), ecorePackage.getEString(), "result", null, 0, 1, FdEditFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdEditFormItem_Validator(), this.getValidator(), null, "validator", null, 0, 1, FdEditFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdEditFormItem_HelpText(), ecorePackage.getEString(), "helpText", null, 0, 1, FdEditFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdEditFormItem_Id(), ecorePackage.getEString(), "id", null, 0, 1, FdEditFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdFileFormItemEClass, FdFileFormItem.class, "FdFileFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(fdFormItemEClass, FdFormItem.class, "FdFormItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdFormItem_RefreshItems(), ecorePackage.getEString(), "refreshItems", null, 0, 1, FdFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdFormItem_Hints(), this.getPresentationHint(), null, "hints", null, 0, -1, FdFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdFormItem_ReadonlyExpression(), ecorePackage.getEString(), "readonlyExpression", null, 0, 1, FdFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdFormItem_RefreshOnDisplay(), ecorePackage.getEBoolean(), "refreshOnDisplay", null, 0, 1, FdFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdFormItem_ExtensionType(), ecorePackage.getEString(), "extensionType", null, 0, 1, FdFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdFormItem_ExtensionFields(), this.getFdExtensionField(), null, "extensionFields", null, 0, -1, FdFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdGridCellEClass, FdGridCell.class, "FdGridCell", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getFdGridCell_Item(), this.getFdAbstractFormItem(), null, "item", null, 0, 1, FdGridCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdGridCell_X(), ecorePackage.getEInt(), "x", null, 0, 1, FdGridCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdGridCell_Y(), ecorePackage.getEInt(), "y", null, 0, 1, FdGridCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdGridCell_SpanX(), ecorePackage.getEInt(), "spanX", "1", 0, 1, FdGridCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdGridCell_SpanY(), ecorePackage.getEInt(), "spanY", "1", 0, 1, FdGridCell.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdGridFormItemEClass, FdGridFormItem.class, "FdGridFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(fdGroupFormItemEClass, FdGroupFormItem.class, "FdGroupFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdGroupFormItem_Title(), ecorePackage.getEString(), "title", null, 0, 1, FdGroupFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdGroupFormItem_Items(), this.getFdAbstractFormItem(), null, "items", null, 0, -1, FdGroupFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdImageFormItemEClass, FdImageFormItem.class, "FdImageFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(fdLinkFormItemEClass, FdLinkFormItem.class, "FdLinkFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(fdOpenDocumentFormItemEClass, FdOpenDocumentFormItem.class, "FdOpenDocumentFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdOpenDocumentFormItem_DocumentType(), ecorePackage.getEString(), "documentType", null, 0, 1, FdOpenDocumentFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdOpenDocumentFormItem_Parameters(), ecorePackage.getEString(), "parameters", null, 0, 1, FdOpenDocumentFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdSecuredFormItemEClass, FdSecuredFormItem.class, "FdSecuredFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdSecuredFormItem_Performers(), ecorePackage.getEString(), "performers", null, 0, 1, FdSecuredFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdSecuredFormItem_Item(), this.getFdAbstractFormItem(), null, "item", null, 0, 1, FdSecuredFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdSecuredFormItem_AlternativeItem(), this.getFdAbstractFormItem(), null, "alternativeItem", null, 0, 1, FdSecuredFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdSelectFormItemEClass, FdSelectFormItem.class, "FdSelectFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdSelectFormItem_PossibleValues(), ecorePackage.getEString(), "possibleValues", null, 0, 1, FdSelectFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdSelectFormItem_Type(), this.getFdSelectFormItemType(), "type", null, 0, 1, FdSelectFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdSelectPersonFormItemEClass, FdSelectPersonFormItem.class, "FdSelectPersonFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdSelectPersonFormItem_Performers(), ecorePackage.getEString(), "performers", null, 0, 1, FdSelectPersonFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdSendSignalFormItemEClass, FdSendSignalFormItem.class, "FdSendSignalFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdSendSignalFormItem_Label(), ecorePackage.getEString(), "label", null, 0, 1, FdSendSignalFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdSendSignalFormItem_Recipients(), ecorePackage.getEString(), "recipients", null, 0, 1, FdSendSignalFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdSendSignalFormItem_Signal(), ecorePackage.getEString(), "signal", null, 0, 1, FdSendSignalFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdShowFormItemEClass, FdShowFormItem.class, "FdShowFormItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdShowFormItem_Label(), ecorePackage.getEString(), "label", null, 0, 1, FdShowFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdShowFormItem_InitialValue(), ecorePackage.getEString(), "initialValue", null, 0, 1, FdShowFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdSubmitButtonFormItemEClass, FdSubmitButtonFormItem.class, "FdSubmitButtonFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdSubmitButtonFormItem_Type(), this.getFdSubmitButtonType(), "type", null, 0, 1, FdSubmitButtonFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdSubmitButtonFormItem_Result(), ecorePackage.getEString(), "result", null, 0, 1, FdSubmitButtonFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdSubmitButtonFormItem_ConfirmationMessage(), ecorePackage.getEString(), "confirmationMessage", null, 0, 1, FdSubmitButtonFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdTabItemEClass, FdTabItem.class, "FdTabItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdTabItem_Title(), ecorePackage.getEString(), "title", null, 0, 1, FdTabItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdTabItem_Item(), this.getFdAbstractFormItem(), null, "item", null, 0, 1, FdTabItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdTabItem_VisibleExpression(), ecorePackage.getEString(), "visibleExpression", null, 0, 1, FdTabItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdTabbedFormItemEClass, FdTabbedFormItem.class, "FdTabbedFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(fdTextAreaFormItemEClass, FdTextAreaFormItem.class, "FdTextAreaFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdTextAreaFormItem_Height(), ecorePackage.getEString(), "height", null, 0, 1, FdTextAreaFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdTextFormItemEClass, FdTextFormItem.class, "FdTextFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(formDefinitionEClass, FormDefinition.class, "FormDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getFormDefinition_Parameters(), theDatatypesPackage.getGoParameter(), null, "parameters", null, 0, -1, FormDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFormDefinition_FormItem(), this.getFdAbstractFormItem(), null, "formItem", null, 0, 1, FormDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFormDefinition_NewUI(), ecorePackage.getEBoolean(), "newUI", null, 0, 1, FormDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFormDefinition_Variables(), theVarsPackage.getContextVariable(), null, "variables", null, 0, -1, FormDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFormDefinition_Initializer(), ecorePackage.getEString(), "initializer", null, 0, 1, FormDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(notEmptyValidatorEClass, NotEmptyValidator.class, "NotEmptyValidator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(notValidatorEClass, NotValidator.class, "NotValidator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNotValidator_Child(), this.getValidator(), null, "child", null, 0, 1, NotValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(orValidatorEClass, OrValidator.class, "OrValidator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(rangeValidatorEClass, RangeValidator.class, "RangeValidator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRangeValidator_Minimum(), ecorePackage.getEString(), "minimum", null, 0, 1, RangeValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRangeValidator_MinExclusive(), ecorePackage.getEString(), "minExclusive", null, 0, 1, RangeValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRangeValidator_Maximum(), ecorePackage.getEString(), "maximum", null, 0, 1, RangeValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRangeValidator_MaxExclusive(), ecorePackage.getEString(), "maxExclusive", null, 0, 1, RangeValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(regexpValidatorEClass, RegexpValidator.class, "RegexpValidator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRegexpValidator_Regexp(), ecorePackage.getEString(), "regexp", null, 0, 1, RegexpValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(validatorEClass, Validator.class, "Validator", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getValidator_ErrorMessage(), ecorePackage.getEString(), "errorMessage", null, 0, 1, Validator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdCollectionFormItemEClass, FdCollectionFormItem.class, "FdCollectionFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getFdCollectionFormItem_Item(), this.getFdAbstractFormItem(), null, "item", null, 0, 1, FdCollectionFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdCollectionFormItem_Edit(), this.getFdAbstractFormItem(), null, "edit", null, 0, 1, FdCollectionFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCollectionFormItem_AllowRemove(), ecorePackage.getEBoolean(), "allowRemove", null, 0, 1, FdCollectionFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCollectionFormItem_AllowAdd(), ecorePackage.getEBoolean(), "allowAdd", null, 0, 1, FdCollectionFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCollectionFormItem_Iterator(), ecorePackage.getEString(), "iterator", null, 0, 1, FdCollectionFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdBarChartFormItemEClass, FdBarChartFormItem.class, "FdBarChartFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdBarChartFormItem_SeriesExpression(), ecorePackage.getEString(), "seriesExpression", null, 0, 1, FdBarChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdBarChartFormItem_CategoriesExpression(), ecorePackage.getEString(), "categoriesExpression", null, 0, 1, FdBarChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdBarChartFormItem_Horizontal(), ecorePackage.getEBoolean(), "horizontal", null, 0, 1, FdBarChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdBarChartFormItem_Stacked(), ecorePackage.getEBoolean(), "stacked", null, 0, 1, FdBarChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdBarChartFormItem_Axis(), this.getFdChartAxis(), null, "axis", null, 0, 1, FdBarChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdBarChartFormItem_RotateDataSeries(), ecorePackage.getEBoolean(), "rotateDataSeries", null, 0, 1, FdBarChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdChartAxisEClass, FdChartAxis.class, "FdChartAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdChartAxis_MinExpression(), ecorePackage.getEString(), "minExpression", null, 0, 1, FdChartAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdChartAxis_MaxExpression(), ecorePackage.getEString(), "maxExpression", null, 0, 1, FdChartAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdLineChartFormItemEClass, FdLineChartFormItem.class, "FdLineChartFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdLineChartFormItem_SeriesExpression(), ecorePackage.getEString(), "seriesExpression", null, 0, 1, FdLineChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdLineChartFormItem_Stacked(), ecorePackage.getEBoolean(), "stacked", null, 0, 1, FdLineChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdLineChartFormItem_XAxis(), this.getFdChartAxis(), null, "xAxis", null, 0, 1, FdLineChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdLineChartFormItem_YAxis(), this.getFdChartAxis(), null, "yAxis", null, 0, 1, FdLineChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdLineChartFormItem_RotateDataSeries(), ecorePackage.getEBoolean(), "rotateDataSeries", null, 0, 1, FdLineChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdPieChartFormItemEClass, FdPieChartFormItem.class, "FdPieChartFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdPieChartFormItem_SlicesExpression(), ecorePackage.getEString(), "slicesExpression", null, 0, 1, FdPieChartFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdAbstractFormItemEClass, FdAbstractFormItem.class, "FdAbstractFormItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(fdExpressionFormItemEClass, FdExpressionFormItem.class, "FdExpressionFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdExpressionFormItem_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, FdExpressionFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdRecordFormItemEClass, FdRecordFormItem.class, "FdRecordFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdRecordFormItem_AutoCreate(), ecorePackage.getEBoolean(), "autoCreate", null, 0, 1, FdRecordFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdRecordFormItem_AllowRemove(), ecorePackage.getEBoolean(), "allowRemove", null, 0, 1, FdRecordFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdRecordFormItem_Items(), this.getFdAbstractFormItem(), null, "items", null, 0, -1, FdRecordFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdRefreshButtonFormItemEClass, FdRefreshButtonFormItem.class, "FdRefreshButtonFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdRefreshButtonFormItem_Id(), ecorePackage.getEString(), "id", null, 0, 1, FdRefreshButtonFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdRefreshButtonFormItem_Label(), ecorePackage.getEString(), "label", null, 0, 1, FdRefreshButtonFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdLabelEClass, FdLabel.class, "FdLabel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdLabel_Text(), ecorePackage.getEString(), "text", null, 0, 1, FdLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(presentationHintEClass, PresentationHint.class, "PresentationHint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPresentationHint_Key(), ecorePackage.getEString(), "key", null, 0, 1, PresentationHint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPresentationHint_Value(), ecorePackage.getEString(), "value", null, 0, 1, PresentationHint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPresentationHint_Option(), ecorePackage.getEString(), "option", null, 0, 1, PresentationHint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdTodoFormItemEClass, FdTodoFormItem.class, "FdTodoFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(fdIteratorRecordFormItemEClass, FdIteratorRecordFormItem.class, "FdIteratorRecordFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdIteratorRecordFormItem_Iterator(), ecorePackage.getEString(), "iterator", null, 0, 1, FdIteratorRecordFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getFdIteratorRecordFormItem_Items(), this.getFdAbstractFormItem(), null, "items", null, 0, -1, FdIteratorRecordFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdCalendarFormItemEClass, FdCalendarFormItem.class, "FdCalendarFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdCalendarFormItem_ToEvent(), ecorePackage.getEString(), "toEvent", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_DetailForm(), ecorePackage.getEString(), "detailForm", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_CreateEvent(), ecorePackage.getEString(), "createEvent", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_UpdateEvent(), ecorePackage.getEString(), "updateEvent", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_AllowRemove(), ecorePackage.getEString(), "allowRemove", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_EventValues(), ecorePackage.getEString(), "eventValues", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_Id(), ecorePackage.getEString(), "id", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_Label(), ecorePackage.getEString(), "label", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_Result(), ecorePackage.getEString(), "result", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdCalendarFormItem_HelpText(), ecorePackage.getEString(), "helpText", null, 0, 1, FdCalendarFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdHiddenFormItemEClass, FdHiddenFormItem.class, "FdHiddenFormItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdHiddenFormItem_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, FdHiddenFormItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(fdExtensionFieldEClass, FdExtensionField.class, "FdExtensionField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getFdExtensionField_Name(), ecorePackage.getEString(), "name", null, 0, 1, FdExtensionField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getFdExtensionField_Value(), ecorePackage.getEString(), "value", null, 0, 1, FdExtensionField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdAbstractActionEClass, NfdAbstractAction.class, "NfdAbstractAction", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdAbstractAction_Text(), ecorePackage.getEString(), "text", null, 0, 1, NfdAbstractAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdAbstractAction_HelpText(), ecorePackage.getEString(), "helpText", null, 0, 1, NfdAbstractAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdAbstractAction_DisabledExpression(), ecorePackage.getEString(), "disabledExpression", null, 0, 1, NfdAbstractAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdAbstractUIComponentEClass, NfdAbstractUIComponent.class, "NfdAbstractUIComponent", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdAbstractUIComponent_ComponentID(), ecorePackage.getEString(), "componentID", null, 0, 1, NfdAbstractUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdAbstractUIComponent_Listeners(), this.getNfdListener(), null, "listeners", null, 0, -1, NfdAbstractUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdAbstractUIComponent_ListenerRefs(), this.getNfdListenerRef(), null, "listenerRefs", null, 0, -1, NfdAbstractUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdActionLinkEClass, NfdActionLink.class, "NfdActionLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdExpressionEClass, NfdExpression.class, "NfdExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdExpression_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, NfdExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdExpression_RegPoints(), this.getNfdExpressionRegPoint(), null, "regPoints", null, 0, -1, NfdExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdExpression_PublicListeners(), this.getNfdExpressionPublicListener(), null, "publicListeners", null, 0, -1, NfdExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdInputComponentEClass, NfdInputComponent.class, "NfdInputComponent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdInputComponent_Readonly(), ecorePackage.getEString(), "readonly", null, 0, 1, NfdInputComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdInputComponent_TriggerProcessingOnChange(), ecorePackage.getEString(), "triggerProcessingOnChange", null, 0, 1, NfdInputComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdInputComponent_Binding(), ecorePackage.getEString(), "binding", null, 0, 1, NfdInputComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdInputComponent_HelpText(), ecorePackage.getEString(), "helpText", null, 0, 1, NfdInputComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdInputComponent_Required(), ecorePackage.getEString(), "required", null, 0, 1, NfdInputComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdInputComponent_Label(), ecorePackage.getEString(), "label", null, 0, 1, NfdInputComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdLayoutEClass, NfdLayout.class, "NfdLayout", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdLayout_Horizontal(), ecorePackage.getEBoolean(), "horizontal", null, 0, 1, NfdLayout.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdLayout_Components(), this.getNfdAbstractUIComponent(), null, "components", null, 0, -1, NfdLayout.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdOutputTextEClass, NfdOutputText.class, "NfdOutputText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdOutputText_Content(), ecorePackage.getEString(), "content", null, 0, 1, NfdOutputText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdOutputText_Format(), ecorePackage.getEString(), "format", null, 0, 1, NfdOutputText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdOutputText_Binding(), ecorePackage.getEBoolean(), "binding", null, 0, 1, NfdOutputText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTextBoxEClass, NfdTextBox.class, "NfdTextBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdTextBox_Format(), ecorePackage.getEString(), "format", null, 0, 1, NfdTextBox.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdUIComponentEClass, NfdUIComponent.class, "NfdUIComponent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNfdUIComponent_Hints(), this.getPresentationHint(), null, "hints", null, 0, -1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdUIComponent_CustomFields(), this.getNfdCustomField(), null, "customFields", null, 0, -1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdUIComponent_CustomComponent(), ecorePackage.getEString(), "customComponent", null, 0, 1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdUIComponent_AdditionalHints(), ecorePackage.getEString(), "additionalHints", null, 0, 1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdUIComponent_ExcludeValidationError(), ecorePackage.getEString(), "excludeValidationError", null, 0, 1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdUIComponent_IncludeValidationError(), ecorePackage.getEString(), "includeValidationError", null, 0, 1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdUIComponent_ContextMenuStatic(), ecorePackage.getEString(), "contextMenuStatic", null, 0, 1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdUIComponent_ContextMenuDynamic(), ecorePackage.getEString(), "contextMenuDynamic", null, 0, 1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdUIComponent_VisibleExpression(), ecorePackage.getEString(), "visibleExpression", null, 0, 1, NfdUIComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdButtonEClass, NfdButton.class, "NfdButton", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdCalendarEClass, NfdCalendar.class, "NfdCalendar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdCalendar_Data(), ecorePackage.getEString(), "data", null, 0, 1, NfdCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdCalendar_InitialDate(), ecorePackage.getEString(), "initialDate", null, 0, 1, NfdCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdCalendar_ToItem(), ecorePackage.getEString(), "toItem", null, 0, 1, NfdCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdCalendar_ReadOnly(), ecorePackage.getEString(), "readOnly", null, 0, 1, NfdCalendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdCheckBoxEClass, NfdCheckBox.class, "NfdCheckBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdComboBoxEClass, NfdComboBox.class, "NfdComboBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdComboBox_Options(), ecorePackage.getEString(), "options", null, 0, 1, NfdComboBox.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdConditionalEClass, NfdConditional.class, "NfdConditional", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdConditional_Show(), ecorePackage.getEString(), "show", null, 0, 1, NfdConditional.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdConditional_Child(), this.getNfdAbstractUIComponent(), null, "child", null, 0, 1, NfdConditional.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdContainerEClass, NfdContainer.class, "NfdContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNfdContainer_Child(), this.getNfdAbstractUIComponent(), null, "child", null, 0, 1, NfdContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdContainer_RegPoints(), this.getNfdContainerRegPoint(), null, "regPoints", null, 0, -1, NfdContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdFileDownloadEClass, NfdFileDownload.class, "NfdFileDownload", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdFileDownload_Content(), ecorePackage.getEString(), "content", null, 0, 1, NfdFileDownload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdFileDownload_Style(), ecorePackage.getEString(), "style", null, 0, 1, NfdFileDownload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdFileUploadEClass, NfdFileUpload.class, "NfdFileUpload", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdFileUpload_Multiple(), ecorePackage.getEString(), "multiple", null, 0, 1, NfdFileUpload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdFileUpload_UploadToMemory(), ecorePackage.getEString(), "uploadToMemory", null, 0, 1, NfdFileUpload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdFileUpload_ButtonText(), ecorePackage.getEString(), "buttonText", null, 0, 1, NfdFileUpload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdFileUpload_DeleteTempData(), ecorePackage.getEString(), "deleteTempData", null, 0, 1, NfdFileUpload.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdGridLayoutEClass, NfdGridLayout.class, "NfdGridLayout", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdImageEClass, NfdImage.class, "NfdImage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdSelectListEClass, NfdSelectList.class, "NfdSelectList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdSelectList_Type(), this.getNfdSelectListType(), "type", null, 0, 1, NfdSelectList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdSelectList_Options(), ecorePackage.getEString(), "options", null, 0, 1, NfdSelectList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTextAreaEClass, NfdTextArea.class, "NfdTextArea", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdTextArea_IsRichText(), ecorePackage.getEString(), "isRichText", null, 0, 1, NfdTextArea.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdMessageEClass, NfdMessage.class, "NfdMessage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdPanelEClass, NfdPanel.class, "NfdPanel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdPanel_Title(), ecorePackage.getEString(), "title", null, 0, 1, NfdPanel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdPanel_Child(), this.getNfdAbstractUIComponent(), null, "child", null, 0, 1, NfdPanel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdPanel_CollapsedExpression(), ecorePackage.getEString(), "collapsedExpression", null, 0, 1, NfdPanel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdRepeaterEClass, NfdRepeater.class, "NfdRepeater", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNfdRepeater_Content(), this.getNfdAbstractUIComponent(), null, "content", null, 0, 1, NfdRepeater.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdRepeater_Data(), ecorePackage.getEString(), "data", null, 0, 1, NfdRepeater.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdRepeater_Layout(), ecorePackage.getEString(), "layout", null, 0, 1, NfdRepeater.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTabbedLayoutEClass, NfdTabbedLayout.class, "NfdTabbedLayout", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdAbstractTableEClass, NfdAbstractTable.class, "NfdAbstractTable", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdAbstractTable_Iterator(), ecorePackage.getEString(), "iterator", null, 0, 1, NfdAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdAbstractTable_Idx(), ecorePackage.getEString(), "idx", null, 0, 1, NfdAbstractTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTableEClass, NfdTable.class, "NfdTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNfdTable_Columns(), this.getNfdTableColumn(), null, "columns", null, 0, -1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_Data(), ecorePackage.getEString(), "data", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_DataCount(), ecorePackage.getEString(), "dataCount", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_ShowIdx(), ecorePackage.getEString(), "showIdx", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_Type(), ecorePackage.getEString(), "type", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_GroupSpec(), ecorePackage.getEString(), "groupSpec", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_Grouping(), ecorePackage.getEString(), "grouping", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_Ordering(), ecorePackage.getEString(), "ordering", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_OrderingDisabled(), ecorePackage.getEBoolean(), "orderingDisabled", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_Filtering(), ecorePackage.getEString(), "filtering", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_FilteringDisabled(), ecorePackage.getEBoolean(), "filteringDisabled", null, 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_GroupingDisabled(), ecorePackage.getEString(), "groupingDisabled", "true", 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_DataKind(), this.getNfdTableDataKind(), "dataKind", "DATA", 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_InferOrdering(), ecorePackage.getEBoolean(), "inferOrdering", "true", 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_InferFiltering(), ecorePackage.getEBoolean(), "inferFiltering", "true", 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTable_InferGrouping(), ecorePackage.getEBoolean(), "inferGrouping", "true", 0, 1, NfdTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTableColumnEClass, NfdTableColumn.class, "NfdTableColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdTableColumn_Header(), ecorePackage.getEString(), "header", null, 0, 1, NfdTableColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdTableColumn_Content(), this.getNfdAbstractUIComponent(), null, "content", null, 0, 1, NfdTableColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTableColumn_GroupValue(), ecorePackage.getEString(), "groupValue", null, 0, 1, NfdTableColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTableColumn_FilteringKind(), this.getNfdTableColumnFilterKind(), "filteringKind", "INFER", 0, 1, NfdTableColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTableColumn_FilterBy(), ecorePackage.getEString(), "filterBy", null, 0, 1, NfdTableColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTableColumn_FilterUI(), ecorePackage.getEString(), "filterUI", null, 0, 1, NfdTableColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTableColumn_OrderingKind(), this.getNfdTableColumnOrderKind(), "orderingKind", "INFER", 0, 1, NfdTableColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTableColumn_OrderBy(), ecorePackage.getEString(), "orderBy", null, 0, 1, NfdTableColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdViewModelEClass, NfdViewModel.class, "NfdViewModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNfdViewModel_Child(), this.getNfdAbstractUIComponent(), null, "child", null, 0, 1, NfdViewModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdViewModel_MergeType(), ecorePackage.getEString(), "mergeType", null, 0, 1, NfdViewModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(gridModelEClass, GridModel.class, "GridModel", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getGridModel_Cells(), this.getFdGridCell(), null, "cells", null, 0, -1, GridModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(tabbedModelEClass, TabbedModel.class, "TabbedModel", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getTabbedModel_TabItems(), this.getFdTabItem(), null, "tabItems", null, 0, -1, TabbedModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTabbedModel_ActiveTab(), ecorePackage.getEInt(), "activeTab", null, 0, 1, TabbedModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdContainerRegPointEClass, NfdContainerRegPoint.class, "NfdContainerRegPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdContainerRegPoint_Name(), ecorePackage.getEString(), "name", null, 0, 1, NfdContainerRegPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdContainerRegPoint_Components(), ecorePackage.getEString(), "components", null, 0, 1, NfdContainerRegPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdContainerRegPoint_TargetRegPoint(), ecorePackage.getEString(), "targetRegPoint", null, 0, 1, NfdContainerRegPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdListenerEClass, NfdListener.class, "NfdListener", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdListener_Name(), ecorePackage.getEString(), "name", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ListenerType(), this.getNfdListenerType(), "listenerType", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_Refresh(), ecorePackage.getEString(), "refresh", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_Process(), ecorePackage.getEString(), "process", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdListener_Validators(), this.getNfdValidator(), null, "validators", null, 0, -1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ExecuteOnlyIfVisible(), ecorePackage.getEString(), "executeOnlyIfVisible", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ViewModelAffiliation(), ecorePackage.getEString(), "viewModelAffiliation", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ClearViewModel(), ecorePackage.getEString(), "clearViewModel", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_MergeViewModel(), ecorePackage.getEString(), "mergeViewModel", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_Handle(), ecorePackage.getEString(), "handle", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_EventIdentifier(), ecorePackage.getEString(), "eventIdentifier", "_event", 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_Description(), ecorePackage.getEString(), "description", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ExecuteEvenIfFailedValidations(), ecorePackage.getEBoolean(), "executeEvenIfFailedValidations", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdListener_SaveAction(), this.getNfdSaveAction(), null, "saveAction", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ProcessType(), this.getNfdProcessType(), "processType", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ScopeType(), this.getNfdScopeType(), "scopeType", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_DefinedByExpression(), ecorePackage.getEBoolean(), "definedByExpression", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ListenerExpression(), ecorePackage.getEString(), "listenerExpression", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_ViewModelInit(), ecorePackage.getEString(), "viewModelInit", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdListener_NavigationAction(), this.getNfdNavigationAction(), null, "navigationAction", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdListener_SubmitAction(), this.getNfdSubmitAction(), null, "submitAction", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdListener_FireApplicationEventAction(), this.getNfdFireApplicationEventAction(), null, "fireApplicationEventAction", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_EventFilter(), ecorePackage.getEString(), "eventFilter", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_EventNameExpression(), ecorePackage.getEString(), "eventNameExpression", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdListener_PersistAction(), this.getNfdPersistAction(), null, "persistAction", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListener_DataValidation(), ecorePackage.getEString(), "dataValidation", null, 0, 1, NfdListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdListenerRefEClass, NfdListenerRef.class, "NfdListenerRef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdListenerRef_Name(), ecorePackage.getEString(), "name", null, 0, 1, NfdListenerRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListenerRef_ComponentID(), ecorePackage.getEString(), "componentID", null, 0, 1, NfdListenerRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdListenerRef_ListenerName(), ecorePackage.getEString(), "listenerName", null, 0, 1, NfdListenerRef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdReusableEClass, NfdReusable.class, "NfdReusable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdReusable_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, NfdReusable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdValidatorEClass, NfdValidator.class, "NfdValidator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdValidator_Message(), ecorePackage.getEString(), "message", null, 0, 1, NfdValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdValidator_Placement(), ecorePackage.getEString(), "placement", null, 0, 1, NfdValidator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdCustomFieldEClass, NfdCustomField.class, "NfdCustomField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdCustomField_Name(), ecorePackage.getEString(), "name", null, 0, 1, NfdCustomField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdCustomField_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, NfdCustomField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdCustomField_Component(), this.getNfdAbstractUIComponent(), null, "component", null, 0, 1, NfdCustomField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdCustomField_ComponentList(), this.getNfdAbstractUIComponent(), null, "componentList", null, 0, -1, NfdCustomField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdCustomField_EditStyle(), this.getCustomPropertyEditStyle(), "editStyle", null, 0, 1, NfdCustomField.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdPopupEClass, NfdPopup.class, "NfdPopup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdPopup_Title(), ecorePackage.getEString(), "title", null, 0, 1, NfdPopup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdPopup_ModalExpression(), ecorePackage.getEString(), "modalExpression", null, 0, 1, NfdPopup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdPopup_Child(), this.getNfdAbstractUIComponent(), null, "child", null, 0, 1, NfdPopup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdPopup_Show(), ecorePackage.getEString(), "show", null, 0, 1, NfdPopup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdExpressionRegPointEClass, NfdExpressionRegPoint.class, "NfdExpressionRegPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdExpressionRegPoint_Name(), ecorePackage.getEString(), "name", null, 0, 1, NfdExpressionRegPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdExpressionPublicListenerEClass, NfdExpressionPublicListener.class, "NfdExpressionPublicListener", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdExpressionPublicListener_Name(), ecorePackage.getEString(), "name", null, 0, 1, NfdExpressionPublicListener.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdNavigationLinkEClass, NfdNavigationLink.class, "NfdNavigationLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdNavigationLink_Content(), ecorePackage.getEString(), "content", null, 0, 1, NfdNavigationLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(customComponentDefEClass, CustomComponentDef.class, "CustomComponentDef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCustomComponentDef_IconPath(), ecorePackage.getEString(), "iconPath", null, 0, 1, CustomComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCustomComponentDef_DataType(), ecorePackage.getEString(), "dataType", null, 0, 1, CustomComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getCustomComponentDef_Properties(), this.getCustomPropertyDef(), null, "properties", null, 0, -1, CustomComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCustomComponentDef_Type(), this.getCustomComponentType(), "type", "DATA_TYPE", 0, 1, CustomComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCustomComponentDef_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, CustomComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(customPropertyDefEClass, CustomPropertyDef.class, "CustomPropertyDef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCustomPropertyDef_Name(), ecorePackage.getEString(), "name", null, 0, 1, CustomPropertyDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCustomPropertyDef_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, CustomPropertyDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCustomPropertyDef_EditStyle(), this.getCustomPropertyEditStyle(), "editStyle", "EXPRESSION", 0, 1, CustomPropertyDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCustomPropertyDef_Mandatory(), ecorePackage.getEBoolean(), "mandatory", null, 0, 1, CustomPropertyDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCustomPropertyDef_Diagram(), ecorePackage.getEBoolean(), "diagram", null, 0, 1, CustomPropertyDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCustomPropertyDef_Type(), ecorePackage.getEString(), "type", null, 0, 1, CustomPropertyDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(customComponentsEClass, CustomComponents.class, "CustomComponents", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getCustomComponents_Components(), this.getCustomComponentDef(), null, "components", null, 0, -1, CustomComponents.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdAbstractComboBoxEClass, NfdAbstractComboBox.class, "NfdAbstractComboBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdAbstractComboBox_CreateNewOption(), ecorePackage.getEString(), "createNewOption", null, 0, 1, NfdAbstractComboBox.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdLazyComboBoxEClass, NfdLazyComboBox.class, "NfdLazyComboBox", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdLazyComboBox_Options(), ecorePackage.getEString(), "options", null, 0, 1, NfdLazyComboBox.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdLazyComboBox_OptionsCount(), ecorePackage.getEString(), "optionsCount", null, 0, 1, NfdLazyComboBox.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdLazyComboBox_Formatter(), ecorePackage.getEString(), "formatter", null, 0, 1, NfdLazyComboBox.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdFireApplicationEventActionEClass, NfdFireApplicationEventAction.class, "NfdFireApplicationEventAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdFireApplicationEventAction_Event(), ecorePackage.getEString(), "event", null, 0, 1, NfdFireApplicationEventAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdNavigationActionEClass, NfdNavigationAction.class, "NfdNavigationAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdNavigationAction_Navigation(), ecorePackage.getEString(), "navigation", null, 0, 1, NfdNavigationAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdSaveActionEClass, NfdSaveAction.class, "NfdSaveAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdSaveAction_SaveAction(), ecorePackage.getEString(), "saveAction", null, 0, 1, NfdSaveAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdSubmitActionEClass, NfdSubmitAction.class, "NfdSubmitAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdPersistActionEClass, NfdPersistAction.class, "NfdPersistAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdPersistAction_PersistAction(), ecorePackage.getEString(), "persistAction", null, 0, 1, NfdPersistAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdAxisChartEClass, NfdAxisChart.class, "NfdAxisChart", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdAxisChart_Series(), ecorePackage.getEString(), "series", null, 0, 1, NfdAxisChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdAxisChart_XAxes(), ecorePackage.getEString(), "xAxes", null, 0, 1, NfdAxisChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdAxisChart_YAxes(), ecorePackage.getEString(), "yAxes", null, 0, 1, NfdAxisChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdCartesianChartEClass, NfdCartesianChart.class, "NfdCartesianChart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdCartesianChart_RotateAxes(), ecorePackage.getEString(), "rotateAxes", null, 0, 1, NfdCartesianChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdChartEClass, NfdChart.class, "NfdChart", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdChart_Title(), ecorePackage.getEString(), "title", null, 0, 1, NfdChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdChart_Subtitle(), ecorePackage.getEString(), "subtitle", null, 0, 1, NfdChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdChart_ShowLegend(), ecorePackage.getEString(), "showLegend", null, 0, 1, NfdChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdGaugeChartEClass, NfdGaugeChart.class, "NfdGaugeChart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdGaugeChart_Value(), ecorePackage.getEString(), "value", null, 0, 1, NfdGaugeChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdGaugeChart_Axis(), ecorePackage.getEString(), "axis", null, 0, 1, NfdGaugeChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdPieChartEClass, NfdPieChart.class, "NfdPieChart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdPieChart_Slices(), ecorePackage.getEString(), "slices", null, 0, 1, NfdPieChart.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdPolarChartEClass, NfdPolarChart.class, "NfdPolarChart", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEClass(nfdBrowserFrameEClass, NfdBrowserFrame.class, "NfdBrowserFrame", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdBrowserFrame_Url(), ecorePackage.getEString(), "url", null, 0, 1, NfdBrowserFrame.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdDashboardEClass, NfdDashboard.class, "NfdDashboard", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNfdDashboard_Toolbar(), this.getNfdAbstractUIComponent(), null, "toolbar", null, 0, 1, NfdDashboard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdDashboard_Widgets(), this.getNfdDashboardWidget(), null, "widgets", null, 0, -1, NfdDashboard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdDashboardWidgetEClass, NfdDashboardWidget.class, "NfdDashboardWidget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdDashboardWidget_Title(), ecorePackage.getEString(), "title", null, 0, 1, NfdDashboardWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdDashboardWidget_WidgetId(), ecorePackage.getEString(), "widgetId", null, 0, 1, NfdDashboardWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdDashboardWidget_Required(), ecorePackage.getEString(), "required", null, 0, 1, NfdDashboardWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdDashboardWidget_Configuration(), ecorePackage.getEString(), "configuration", null, 0, 1, NfdDashboardWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdDashboardWidget_Content(), this.getNfdAbstractUIComponent(), null, "content", null, 0, 1, NfdDashboardWidget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTreeEClass, NfdTree.class, "NfdTree", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdTree_ChildrenExpression(), ecorePackage.getEString(), "childrenExpression", null, 0, 1, NfdTree.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTreeTableEClass, NfdTreeTable.class, "NfdTreeTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdTreeTable_ChildrenExpression(), ecorePackage.getEString(), "childrenExpression", null, 0, 1, NfdTreeTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTreeTable_Iterator(), ecorePackage.getEString(), "iterator", null, 0, 1, NfdTreeTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdTreeTable_Columns(), this.getNfdTableColumn(), null, "columns", null, 0, -1, NfdTreeTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdFormLayoutEClass, NfdFormLayout.class, "NfdFormLayout", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getNfdFormLayout_Components(), this.getNfdAbstractUIComponent(), null, "components", null, 0, -1, NfdFormLayout.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdGeolocatorEClass, NfdGeolocator.class, "NfdGeolocator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdGeolocator_Detect(), ecorePackage.getEString(), "detect", null, 0, 1, NfdGeolocator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdGeolocator_PositionOptions(), ecorePackage.getEString(), "positionOptions", null, 0, 1, NfdGeolocator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdMapDisplayEClass, NfdMapDisplay.class, "NfdMapDisplay", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdMapDisplay_Center(), ecorePackage.getEString(), "center", null, 0, 1, NfdMapDisplay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdMapDisplay_Zoom(), ecorePackage.getEString(), "zoom", null, 0, 1, NfdMapDisplay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdMapDisplay_Markers(), ecorePackage.getEString(), "markers", null, 0, 1, NfdMapDisplay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdMapDisplay_ToMarker(), ecorePackage.getEString(), "toMarker", null, 0, 1, NfdMapDisplay.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTree2EClass, NfdTree2.class, "NfdTree2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdTree2_Root(), ecorePackage.getEString(), "root", null, 0, 1, NfdTree2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTree2_ChildrenExpression(), ecorePackage.getEString(), "childrenExpression", null, 0, 1, NfdTree2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdTreeTable2EClass, NfdTreeTable2.class, "NfdTreeTable2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdTreeTable2_Root(), ecorePackage.getEString(), "root", null, 0, 1, NfdTreeTable2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTreeTable2_ChildrenExpression(), ecorePackage.getEString(), "childrenExpression", null, 0, 1, NfdTreeTable2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTreeTable2_Iterator(), ecorePackage.getEString(), "iterator", null, 0, 1, NfdTreeTable2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTreeTable2_TreeItemIterator(), ecorePackage.getEString(), "treeItemIterator", null, 0, 1, NfdTreeTable2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getNfdTreeTable2_Ordering(), ecorePackage.getEString(), "ordering", null, 0, 1, NfdTreeTable2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getNfdTreeTable2_Columns(), this.getNfdTableColumn(), null, "columns", null, 0, -1, NfdTreeTable2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEClass(nfdAbstractTextEClass, NfdAbstractText.class, "NfdAbstractText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNfdAbstractText_Placeholder(), ecorePackage.getEString(), "placeholder", null, 0, 1, NfdAbstractText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEEnum(fdSelectFormItemTypeEEnum, FdSelectFormItemType.class, "FdSelectFormItemType");
        addEEnumLiteral(fdSelectFormItemTypeEEnum, FdSelectFormItemType.LIST);
        addEEnumLiteral(fdSelectFormItemTypeEEnum, FdSelectFormItemType.CHECKBOX);
        addEEnumLiteral(fdSelectFormItemTypeEEnum, FdSelectFormItemType.RADIO);
        addEEnumLiteral(fdSelectFormItemTypeEEnum, FdSelectFormItemType.DROP_DOWN);
        initEEnum(fdSubmitButtonTypeEEnum, FdSubmitButtonType.class, "FdSubmitButtonType");
        addEEnumLiteral(fdSubmitButtonTypeEEnum, FdSubmitButtonType.SUBMIT);
        addEEnumLiteral(fdSubmitButtonTypeEEnum, FdSubmitButtonType.CANCEL);
        initEEnum(nfdSelectListTypeEEnum, NfdSelectListType.class, "NfdSelectListType");
        addEEnumLiteral(nfdSelectListTypeEEnum, NfdSelectListType.CHECK_BOX_LIST);
        addEEnumLiteral(nfdSelectListTypeEEnum, NfdSelectListType.MULTI_SELECT_LIST);
        addEEnumLiteral(nfdSelectListTypeEEnum, NfdSelectListType.RADIO_BUTTON_LIST);
        addEEnumLiteral(nfdSelectListTypeEEnum, NfdSelectListType.SINGLE_SELECT_LIST);
        initEEnum(nfdListenerTypeEEnum, NfdListenerType.class, "NfdListenerType");
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.VALUE_CHANGE_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.APPLICATION_EVENT_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.INIT_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.ACTION_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.FILE_DOWNLOAD_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.CALENDAR_CREATE_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.CALENDAR_EDIT_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.CALENDAR_RESCHEDULE_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.FILE_UPLOAD_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.GENERIC_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.CHART_CLICK_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.WIDGET_CHANGE_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.MAP_CLICKED_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.MARKER_CLICKED_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.MARKER_DRAGGED_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.GEOLOCATION_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.TREE_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.MENU_LISTENER);
        addEEnumLiteral(nfdListenerTypeEEnum, NfdListenerType.POPUP_CLOSE_REQUEST_LISTENER);
        initEEnum(customPropertyEditStyleEEnum, CustomPropertyEditStyle.class, "CustomPropertyEditStyle");
        addEEnumLiteral(customPropertyEditStyleEEnum, CustomPropertyEditStyle.EXPRESSION);
        addEEnumLiteral(customPropertyEditStyleEEnum, CustomPropertyEditStyle.DYNAMIC_EXPRESSION);
        addEEnumLiteral(customPropertyEditStyleEEnum, CustomPropertyEditStyle.COMPONENT);
        addEEnumLiteral(customPropertyEditStyleEEnum, CustomPropertyEditStyle.COMPONENT_LIST);
        initEEnum(nfdProcessTypeEEnum, NfdProcessType.class, "NfdProcessType");
        addEEnumLiteral(nfdProcessTypeEEnum, NfdProcessType.ALL);
        addEEnumLiteral(nfdProcessTypeEEnum, NfdProcessType.THIS);
        addEEnumLiteral(nfdProcessTypeEEnum, NfdProcessType.COMPONENTS);
        initEEnum(nfdScopeTypeEEnum, NfdScopeType.class, "NfdScopeType");
        addEEnumLiteral(nfdScopeTypeEEnum, NfdScopeType.DEFAULT);
        addEEnumLiteral(nfdScopeTypeEEnum, NfdScopeType.TOP_LEVEL);
        addEEnumLiteral(nfdScopeTypeEEnum, NfdScopeType.COMPONENT);
        initEEnum(customComponentTypeEEnum, CustomComponentType.class, "CustomComponentType");
        addEEnumLiteral(customComponentTypeEEnum, CustomComponentType.DATA_TYPE);
        addEEnumLiteral(customComponentTypeEEnum, CustomComponentType.EXPRESSION);
        initEEnum(nfdTableColumnFilterKindEEnum, NfdTableColumnFilterKind.class, "NfdTableColumnFilterKind");
        addEEnumLiteral(nfdTableColumnFilterKindEEnum, NfdTableColumnFilterKind.PROPERTY);
        addEEnumLiteral(nfdTableColumnFilterKindEEnum, NfdTableColumnFilterKind.EXPRESSION);
        addEEnumLiteral(nfdTableColumnFilterKindEEnum, NfdTableColumnFilterKind.CUSTOM);
        addEEnumLiteral(nfdTableColumnFilterKindEEnum, NfdTableColumnFilterKind.INFER);
        addEEnumLiteral(nfdTableColumnFilterKindEEnum, NfdTableColumnFilterKind.DISABLED);
        initEEnum(nfdTableColumnOrderKindEEnum, NfdTableColumnOrderKind.class, "NfdTableColumnOrderKind");
        addEEnumLiteral(nfdTableColumnOrderKindEEnum, NfdTableColumnOrderKind.PROPERTY);
        addEEnumLiteral(nfdTableColumnOrderKindEEnum, NfdTableColumnOrderKind.EXPRESSION);
        addEEnumLiteral(nfdTableColumnOrderKindEEnum, NfdTableColumnOrderKind.ENUMERATION);
        addEEnumLiteral(nfdTableColumnOrderKindEEnum, NfdTableColumnOrderKind.INFER);
        addEEnumLiteral(nfdTableColumnOrderKindEEnum, NfdTableColumnOrderKind.DISABLED);
        initEEnum(nfdTableDataKindEEnum, NfdTableDataKind.class, "NfdTableDataKind");
        addEEnumLiteral(nfdTableDataKindEEnum, NfdTableDataKind.TYPE);
        addEEnumLiteral(nfdTableDataKindEEnum, NfdTableDataKind.QUERY);
        addEEnumLiteral(nfdTableDataKindEEnum, NfdTableDataKind.COLLECTION);
        addEEnumLiteral(nfdTableDataKindEEnum, NfdTableDataKind.DATA);
        addEEnumLiteral(nfdTableDataKindEEnum, NfdTableDataKind.GENERIC);
        createResource("http:///com/dratania/lsps/modeler/form.ecore");
        createEcoreAnnotations();
        createLspsAnnotations();
        createExtendedMetaDataAnnotations();
    }

    @Override
    public EAttribute getNfdListener_ViewModelInit() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(18);
    }

    @Override
    public EReference getNfdListener_NavigationAction() {
        return (EReference)nfdListenerEClass.getEStructuralFeatures().get(19);
    }

    @Override
    public EReference getNfdListener_SubmitAction() {
        return (EReference)nfdListenerEClass.getEStructuralFeatures().get(20);
    }

    @Override
    public EReference getNfdListener_FireApplicationEventAction() {
        return (EReference)nfdListenerEClass.getEStructuralFeatures().get(21);
    }

    @Override
    public EAttribute getNfdListener_EventFilter() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(22);
    }

    @Override
    public EAttribute getNfdListener_EventNameExpression() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(23);
    }

    @Override
    public EReference getNfdListener_PersistAction() {
        return (EReference)nfdListenerEClass.getEStructuralFeatures().get(24);
    }

    @Override
    public EAttribute getNfdListener_DataValidation() {
        return (EAttribute)nfdListenerEClass.getEStructuralFeatures().get(25);
    }

    @Override
    public EClass getNfdListenerRef() {
        return nfdListenerRefEClass;
    }

    @Override
    public EAttribute getNfdListenerRef_Name() {
        return (EAttribute)nfdListenerRefEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdListenerRef_ComponentID() {
        return (EAttribute)nfdListenerRefEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNfdListenerRef_ListenerName() {
        return (EAttribute)nfdListenerRefEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getNfdReusable() {
        return nfdReusableEClass;
    }

    @Override
    public EAttribute getNfdReusable_Expression() {
        return (EAttribute)nfdReusableEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdValidator() {
        return nfdValidatorEClass;
    }

    @Override
    public EAttribute getNfdValidator_Message() {
        return (EAttribute)nfdValidatorEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdValidator_Placement() {
        return (EAttribute)nfdValidatorEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getNfdCustomField() {
        return nfdCustomFieldEClass;
    }

    @Override
    public EAttribute getNfdCustomField_Name() {
        return (EAttribute)nfdCustomFieldEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdCustomField_Expression() {
        return (EAttribute)nfdCustomFieldEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getNfdCustomField_Component() {
        return (EReference)nfdCustomFieldEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getNfdCustomField_ComponentList() {
        return (EReference)nfdCustomFieldEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getNfdCustomField_EditStyle() {
        return (EAttribute)nfdCustomFieldEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EClass getNfdPopup() {
        return nfdPopupEClass;
    }

    @Override
    public EAttribute getNfdPopup_Title() {
        return (EAttribute)nfdPopupEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdPopup_ModalExpression() {
        return (EAttribute)nfdPopupEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getNfdPopup_Child() {
        return (EReference)nfdPopupEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getNfdPopup_Show() {
        return (EAttribute)nfdPopupEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getNfdExpressionRegPoint() {
        return nfdExpressionRegPointEClass;
    }

    @Override
    public EAttribute getNfdExpressionRegPoint_Name() {
        return (EAttribute)nfdExpressionRegPointEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdExpressionPublicListener() {
        return nfdExpressionPublicListenerEClass;
    }

    @Override
    public EAttribute getNfdExpressionPublicListener_Name() {
        return (EAttribute)nfdExpressionPublicListenerEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdNavigationLink() {
        return nfdNavigationLinkEClass;
    }

    @Override
    public EAttribute getNfdNavigationLink_Content() {
        return (EAttribute)nfdNavigationLinkEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getCustomComponentDef() {
        return customComponentDefEClass;
    }

    @Override
    public EAttribute getCustomComponentDef_IconPath() {
        return (EAttribute)customComponentDefEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getCustomComponentDef_DataType() {
        return (EAttribute)customComponentDefEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getCustomComponentDef_Properties() {
        return (EReference)customComponentDefEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getCustomComponentDef_Type() {
        return (EAttribute)customComponentDefEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getCustomComponentDef_Expression() {
        return (EAttribute)customComponentDefEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EClass getCustomPropertyDef() {
        return customPropertyDefEClass;
    }

    @Override
    public EAttribute getCustomPropertyDef_Name() {
        return (EAttribute)customPropertyDefEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getCustomPropertyDef_DisplayName() {
        return (EAttribute)customPropertyDefEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getCustomPropertyDef_EditStyle() {
        return (EAttribute)customPropertyDefEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getCustomPropertyDef_Mandatory() {
        return (EAttribute)customPropertyDefEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getCustomPropertyDef_Diagram() {
        return (EAttribute)customPropertyDefEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EAttribute getCustomPropertyDef_Type() {
        return (EAttribute)customPropertyDefEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EClass getCustomComponents() {
        return customComponentsEClass;
    }

    @Override
    public EReference getCustomComponents_Components() {
        return (EReference)customComponentsEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdAbstractComboBox() {
        return nfdAbstractComboBoxEClass;
    }

    @Override
    public EAttribute getNfdAbstractComboBox_CreateNewOption() {
        return (EAttribute)nfdAbstractComboBoxEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdLazyComboBox() {
        return nfdLazyComboBoxEClass;
    }

    @Override
    public EAttribute getNfdLazyComboBox_Options() {
        return (EAttribute)nfdLazyComboBoxEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdLazyComboBox_OptionsCount() {
        return (EAttribute)nfdLazyComboBoxEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNfdLazyComboBox_Formatter() {
        return (EAttribute)nfdLazyComboBoxEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getNfdFireApplicationEventAction() {
        return nfdFireApplicationEventActionEClass;
    }

    @Override
    public EAttribute getNfdFireApplicationEventAction_Event() {
        return (EAttribute)nfdFireApplicationEventActionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdNavigationAction() {
        return nfdNavigationActionEClass;
    }

    @Override
    public EAttribute getNfdNavigationAction_Navigation() {
        return (EAttribute)nfdNavigationActionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdSaveAction() {
        return nfdSaveActionEClass;
    }

    @Override
    public EAttribute getNfdSaveAction_SaveAction() {
        return (EAttribute)nfdSaveActionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdSubmitAction() {
        return nfdSubmitActionEClass;
    }

    @Override
    public EClass getNfdPersistAction() {
        return nfdPersistActionEClass;
    }

    @Override
    public EAttribute getNfdPersistAction_PersistAction() {
        return (EAttribute)nfdPersistActionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdAxisChart() {
        return nfdAxisChartEClass;
    }

    @Override
    public EAttribute getNfdAxisChart_Series() {
        return (EAttribute)nfdAxisChartEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdAxisChart_XAxes() {
        return (EAttribute)nfdAxisChartEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNfdAxisChart_YAxes() {
        return (EAttribute)nfdAxisChartEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getNfdCartesianChart() {
        return nfdCartesianChartEClass;
    }

    @Override
    public EAttribute getNfdCartesianChart_RotateAxes() {
        return (EAttribute)nfdCartesianChartEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdChart() {
        return nfdChartEClass;
    }

    @Override
    public EAttribute getNfdChart_Title() {
        return (EAttribute)nfdChartEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdChart_Subtitle() {
        return (EAttribute)nfdChartEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNfdChart_ShowLegend() {
        return (EAttribute)nfdChartEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getNfdGaugeChart() {
        return nfdGaugeChartEClass;
    }

    @Override
    public EAttribute getNfdGaugeChart_Value() {
        return (EAttribute)nfdGaugeChartEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdGaugeChart_Axis() {
        return (EAttribute)nfdGaugeChartEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getNfdPieChart() {
        return nfdPieChartEClass;
    }

    @Override
    public EAttribute getNfdPieChart_Slices() {
        return (EAttribute)nfdPieChartEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdPolarChart() {
        return nfdPolarChartEClass;
    }

    @Override
    public EClass getNfdBrowserFrame() {
        return nfdBrowserFrameEClass;
    }

    @Override
    public EAttribute getNfdBrowserFrame_Url() {
        return (EAttribute)nfdBrowserFrameEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdDashboard() {
        return nfdDashboardEClass;
    }

    @Override
    public EReference getNfdDashboard_Toolbar() {
        return (EReference)nfdDashboardEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getNfdDashboard_Widgets() {
        return (EReference)nfdDashboardEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getNfdDashboardWidget() {
        return nfdDashboardWidgetEClass;
    }

    @Override
    public EAttribute getNfdDashboardWidget_Title() {
        return (EAttribute)nfdDashboardWidgetEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdDashboardWidget_WidgetId() {
        return (EAttribute)nfdDashboardWidgetEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNfdDashboardWidget_Required() {
        return (EAttribute)nfdDashboardWidgetEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getNfdDashboardWidget_Configuration() {
        return (EAttribute)nfdDashboardWidgetEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getNfdDashboardWidget_Content() {
        return (EReference)nfdDashboardWidgetEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EClass getNfdTree() {
        return nfdTreeEClass;
    }

    @Override
    public EAttribute getNfdTree_ChildrenExpression() {
        return (EAttribute)nfdTreeEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdTreeTable() {
        return nfdTreeTableEClass;
    }

    @Override
    public EAttribute getNfdTreeTable_ChildrenExpression() {
        return (EAttribute)nfdTreeTableEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdTreeTable_Iterator() {
        return (EAttribute)nfdTreeTableEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getNfdTreeTable_Columns() {
        return (EReference)nfdTreeTableEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getNfdFormLayout() {
        return nfdFormLayoutEClass;
    }

    @Override
    public EReference getNfdFormLayout_Components() {
        return (EReference)nfdFormLayoutEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getNfdGeolocator() {
        return nfdGeolocatorEClass;
    }

    @Override
    public EAttribute getNfdGeolocator_Detect() {
        return (EAttribute)nfdGeolocatorEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdGeolocator_PositionOptions() {
        return (EAttribute)nfdGeolocatorEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getNfdMapDisplay() {
        return nfdMapDisplayEClass;
    }

    @Override
    public EAttribute getNfdMapDisplay_Center() {
        return (EAttribute)nfdMapDisplayEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdMapDisplay_Zoom() {
        return (EAttribute)nfdMapDisplayEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNfdMapDisplay_Markers() {
        return (EAttribute)nfdMapDisplayEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getNfdMapDisplay_ToMarker() {
        return (EAttribute)nfdMapDisplayEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getNfdTree2() {
        return nfdTree2EClass;
    }

    @Override
    public EAttribute getNfdTree2_Root() {
        return (EAttribute)nfdTree2EClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdTree2_ChildrenExpression() {
        return (EAttribute)nfdTree2EClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getNfdTreeTable2() {
        return nfdTreeTable2EClass;
    }

    @Override
    public EAttribute getNfdTreeTable2_Root() {
        return (EAttribute)nfdTreeTable2EClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getNfdTreeTable2_ChildrenExpression() {
        return (EAttribute)nfdTreeTable2EClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getNfdTreeTable2_Iterator() {
        return (EAttribute)nfdTreeTable2EClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getNfdTreeTable2_TreeItemIterator() {
        return (EAttribute)nfdTreeTable2EClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getNfdTreeTable2_Ordering() {
        return (EAttribute)nfdTreeTable2EClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getNfdTreeTable2_Columns() {
        return (EReference)nfdTreeTable2EClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EClass getNfdAbstractText() {
        return nfdAbstractTextEClass;
    }

    @Override
    public EAttribute getNfdAbstractText_Placeholder() {
        return (EAttribute)nfdAbstractTextEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EEnum getFdSelectFormItemType() {
        return fdSelectFormItemTypeEEnum;
    }

    @Override
    public EEnum getFdSubmitButtonType() {
        return fdSubmitButtonTypeEEnum;
    }

    @Override
    public EEnum getNfdSelectListType() {
        return nfdSelectListTypeEEnum;
    }

    @Override
    public EEnum getNfdListenerType() {
        return nfdListenerTypeEEnum;
    }

    @Override
    public EEnum getCustomPropertyEditStyle() {
        return customPropertyEditStyleEEnum;
    }

    @Override
    public EEnum getNfdProcessType() {
        return nfdProcessTypeEEnum;
    }

    @Override
    public EEnum getNfdScopeType() {
        return nfdScopeTypeEEnum;
    }

    @Override
    public EEnum getCustomComponentType() {
        return customComponentTypeEEnum;
    }

    @Override
    public EEnum getNfdTableColumnFilterKind() {
        return nfdTableColumnFilterKindEEnum;
    }

    @Override
    public EEnum getNfdTableColumnOrderKind() {
        return nfdTableColumnOrderKindEEnum;
    }

    @Override
    public EEnum getNfdTableDataKind() {
        return nfdTableDataKindEEnum;
    }

    @Override
    public FormFactory getFormFactory() {
        return (FormFactory)getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is
     * guarded to have no affect on any invocation but its first.
     * The classes are created in the order of their classifier IDs and the features of each
     * class in the order of their feature IDs, which fixes the indexes the getters above read.
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        andValidatorEClass = createEClass(AND_VALIDATOR);

        closureValidatorEClass = createEClass(CLOSURE_VALIDATOR);
        createEAttribute(closureValidatorEClass, CLOSURE_VALIDATOR__CLOSURE);

        compositeValidatorEClass = createEClass(COMPOSITE_VALIDATOR);
        createEReference(compositeValidatorEClass, COMPOSITE_VALIDATOR__CHILDREN);

        fdCheckboxFormItemEClass = createEClass(FD_CHECKBOX_FORM_ITEM);

        fdConditionalFormItemEClass = createEClass(FD_CONDITIONAL_FORM_ITEM);
        createEAttribute(fdConditionalFormItemEClass, FD_CONDITIONAL_FORM_ITEM__IF);
        createEReference(fdConditionalFormItemEClass, FD_CONDITIONAL_FORM_ITEM__THEN);
        createEReference(fdConditionalFormItemEClass, FD_CONDITIONAL_FORM_ITEM__ELSE);

        fdCreateModelInstanceFormItemEClass = createEClass(FD_CREATE_MODEL_INSTANCE_FORM_ITEM);
        createEAttribute(fdCreateModelInstanceFormItemEClass, FD_CREATE_MODEL_INSTANCE_FORM_ITEM__LABEL);
        createEAttribute(fdCreateModelInstanceFormItemEClass, FD_CREATE_MODEL_INSTANCE_FORM_ITEM__MODEL);
        createEAttribute(fdCreateModelInstanceFormItemEClass, FD_CREATE_MODEL_INSTANCE_FORM_ITEM__PROPERTIES);

        fdEditFormItemEClass = createEClass(FD_EDIT_FORM_ITEM);
        createEAttribute(fdEditFormItemEClass, FD_EDIT_FORM_ITEM__RESULT);
        createEReference(fdEditFormItemEClass, FD_EDIT_FORM_ITEM__VALIDATOR);
        createEAttribute(fdEditFormItemEClass, FD_EDIT_FORM_ITEM__HELP_TEXT);
        createEAttribute(fdEditFormItemEClass, FD_EDIT_FORM_ITEM__ID);

        fdFileFormItemEClass = createEClass(FD_FILE_FORM_ITEM);

        fdFormItemEClass = createEClass(FD_FORM_ITEM);
        createEAttribute(fdFormItemEClass, FD_FORM_ITEM__REFRESH_ITEMS);
        createEReference(fdFormItemEClass, FD_FORM_ITEM__HINTS);
        createEAttribute(fdFormItemEClass, FD_FORM_ITEM__READONLY_EXPRESSION);
        createEAttribute(fdFormItemEClass, FD_FORM_ITEM__REFRESH_ON_DISPLAY);
        createEAttribute(fdFormItemEClass, FD_FORM_ITEM__EXTENSION_TYPE);
        createEReference(fdFormItemEClass, FD_FORM_ITEM__EXTENSION_FIELDS);

        fdGridCellEClass = createEClass(FD_GRID_CELL);
        createEReference(fdGridCellEClass, FD_GRID_CELL__ITEM);
        createEAttribute(fdGridCellEClass, FD_GRID_CELL__X);
        createEAttribute(fdGridCellEClass, FD_GRID_CELL__Y);
        createEAttribute(fdGridCellEClass, FD_GRID_CELL__SPAN_X);
        createEAttribute(fdGridCellEClass, FD_GRID_CELL__SPAN_Y);

        fdGridFormItemEClass = createEClass(FD_GRID_FORM_ITEM);

        fdGroupFormItemEClass = createEClass(FD_GROUP_FORM_ITEM);
        createEAttribute(fdGroupFormItemEClass, FD_GROUP_FORM_ITEM__TITLE);
        createEReference(fdGroupFormItemEClass, FD_GROUP_FORM_ITEM__ITEMS);

        fdImageFormItemEClass = createEClass(FD_IMAGE_FORM_ITEM);

        fdLinkFormItemEClass = createEClass(FD_LINK_FORM_ITEM);

        fdOpenDocumentFormItemEClass = createEClass(FD_OPEN_DOCUMENT_FORM_ITEM);
        createEAttribute(fdOpenDocumentFormItemEClass, FD_OPEN_DOCUMENT_FORM_ITEM__DOCUMENT_TYPE);
        createEAttribute(fdOpenDocumentFormItemEClass, FD_OPEN_DOCUMENT_FORM_ITEM__PARAMETERS);

        fdSecuredFormItemEClass = createEClass(FD_SECURED_FORM_ITEM);
        createEAttribute(fdSecuredFormItemEClass, FD_SECURED_FORM_ITEM__PERFORMERS);
        createEReference(fdSecuredFormItemEClass, FD_SECURED_FORM_ITEM__ITEM);
        createEReference(fdSecuredFormItemEClass, FD_SECURED_FORM_ITEM__ALTERNATIVE_ITEM);

        fdSelectFormItemEClass = createEClass(FD_SELECT_FORM_ITEM);
        createEAttribute(fdSelectFormItemEClass, FD_SELECT_FORM_ITEM__POSSIBLE_VALUES);
        createEAttribute(fdSelectFormItemEClass, FD_SELECT_FORM_ITEM__TYPE);

        fdSelectPersonFormItemEClass = createEClass(FD_SELECT_PERSON_FORM_ITEM);
        createEAttribute(fdSelectPersonFormItemEClass, FD_SELECT_PERSON_FORM_ITEM__PERFORMERS);

        fdSendSignalFormItemEClass = createEClass(FD_SEND_SIGNAL_FORM_ITEM);
        createEAttribute(fdSendSignalFormItemEClass, FD_SEND_SIGNAL_FORM_ITEM__LABEL);
        createEAttribute(fdSendSignalFormItemEClass, FD_SEND_SIGNAL_FORM_ITEM__RECIPIENTS);
        createEAttribute(fdSendSignalFormItemEClass, FD_SEND_SIGNAL_FORM_ITEM__SIGNAL);

        fdShowFormItemEClass = createEClass(FD_SHOW_FORM_ITEM);
        createEAttribute(fdShowFormItemEClass, FD_SHOW_FORM_ITEM__LABEL);
        createEAttribute(fdShowFormItemEClass, FD_SHOW_FORM_ITEM__INITIAL_VALUE);

        fdSubmitButtonFormItemEClass = createEClass(FD_SUBMIT_BUTTON_FORM_ITEM);
        createEAttribute(fdSubmitButtonFormItemEClass, FD_SUBMIT_BUTTON_FORM_ITEM__TYPE);
        createEAttribute(fdSubmitButtonFormItemEClass, FD_SUBMIT_BUTTON_FORM_ITEM__RESULT);
        createEAttribute(fdSubmitButtonFormItemEClass, FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE);

        fdTabItemEClass = createEClass(FD_TAB_ITEM);
        createEAttribute(fdTabItemEClass, FD_TAB_ITEM__TITLE);
        createEReference(fdTabItemEClass, FD_TAB_ITEM__ITEM);
        createEAttribute(fdTabItemEClass, FD_TAB_ITEM__VISIBLE_EXPRESSION);

        fdTabbedFormItemEClass = createEClass(FD_TABBED_FORM_ITEM);

        fdTextAreaFormItemEClass = createEClass(FD_TEXT_AREA_FORM_ITEM);
        createEAttribute(fdTextAreaFormItemEClass, FD_TEXT_AREA_FORM_ITEM__HEIGHT);

        fdTextFormItemEClass = createEClass(FD_TEXT_FORM_ITEM);

        formDefinitionEClass = createEClass(FORM_DEFINITION);
        createEReference(formDefinitionEClass, FORM_DEFINITION__PARAMETERS);
        createEReference(formDefinitionEClass, FORM_DEFINITION__FORM_ITEM);
        createEAttribute(formDefinitionEClass, FORM_DEFINITION__NEW_UI);
        createEReference(formDefinitionEClass, FORM_DEFINITION__VARIABLES);
        createEAttribute(formDefinitionEClass, FORM_DEFINITION__INITIALIZER);

        notEmptyValidatorEClass = createEClass(NOT_EMPTY_VALIDATOR);

        notValidatorEClass = createEClass(NOT_VALIDATOR);
        createEReference(notValidatorEClass, NOT_VALIDATOR__CHILD);

        orValidatorEClass = createEClass(OR_VALIDATOR);

        rangeValidatorEClass = createEClass(RANGE_VALIDATOR);
        createEAttribute(rangeValidatorEClass, RANGE_VALIDATOR__MINIMUM);
        createEAttribute(rangeValidatorEClass, RANGE_VALIDATOR__MIN_EXCLUSIVE);
        createEAttribute(rangeValidatorEClass, RANGE_VALIDATOR__MAXIMUM);
        createEAttribute(rangeValidatorEClass, RANGE_VALIDATOR__MAX_EXCLUSIVE);

        regexpValidatorEClass = createEClass(REGEXP_VALIDATOR);
        createEAttribute(regexpValidatorEClass, REGEXP_VALIDATOR__REGEXP);

        validatorEClass = createEClass(VALIDATOR);
        createEAttribute(validatorEClass, VALIDATOR__ERROR_MESSAGE);

        fdCollectionFormItemEClass = createEClass(FD_COLLECTION_FORM_ITEM);
        createEReference(fdCollectionFormItemEClass, FD_COLLECTION_FORM_ITEM__ITEM);
        createEReference(fdCollectionFormItemEClass, FD_COLLECTION_FORM_ITEM__EDIT);
        createEAttribute(fdCollectionFormItemEClass, FD_COLLECTION_FORM_ITEM__ALLOW_REMOVE);
        createEAttribute(fdCollectionFormItemEClass, FD_COLLECTION_FORM_ITEM__ALLOW_ADD);
        createEAttribute(fdCollectionFormItemEClass, FD_COLLECTION_FORM_ITEM__ITERATOR);

        fdBarChartFormItemEClass = createEClass(FD_BAR_CHART_FORM_ITEM);
        createEAttribute(fdBarChartFormItemEClass, FD_BAR_CHART_FORM_ITEM__SERIES_EXPRESSION);
        createEAttribute(fdBarChartFormItemEClass, FD_BAR_CHART_FORM_ITEM__CATEGORIES_EXPRESSION);
        createEAttribute(fdBarChartFormItemEClass, FD_BAR_CHART_FORM_ITEM__HORIZONTAL);
        createEAttribute(fdBarChartFormItemEClass, FD_BAR_CHART_FORM_ITEM__STACKED);
        createEReference(fdBarChartFormItemEClass, FD_BAR_CHART_FORM_ITEM__AXIS);
        createEAttribute(fdBarChartFormItemEClass, FD_BAR_CHART_FORM_ITEM__ROTATE_DATA_SERIES);

        fdChartAxisEClass = createEClass(FD_CHART_AXIS);
        createEAttribute(fdChartAxisEClass, FD_CHART_AXIS__MIN_EXPRESSION);
        createEAttribute(fdChartAxisEClass, FD_CHART_AXIS__MAX_EXPRESSION);

        fdLineChartFormItemEClass = createEClass(FD_LINE_CHART_FORM_ITEM);
        createEAttribute(fdLineChartFormItemEClass, FD_LINE_CHART_FORM_ITEM__SERIES_EXPRESSION);
        createEAttribute(fdLineChartFormItemEClass, FD_LINE_CHART_FORM_ITEM__STACKED);
        createEReference(fdLineChartFormItemEClass, FD_LINE_CHART_FORM_ITEM__XAXIS);
        createEReference(fdLineChartFormItemEClass, FD_LINE_CHART_FORM_ITEM__YAXIS);
        createEAttribute(fdLineChartFormItemEClass, FD_LINE_CHART_FORM_ITEM__ROTATE_DATA_SERIES);

        fdPieChartFormItemEClass = createEClass(FD_PIE_CHART_FORM_ITEM);
        createEAttribute(fdPieChartFormItemEClass, FD_PIE_CHART_FORM_ITEM__SLICES_EXPRESSION);

        fdAbstractFormItemEClass = createEClass(FD_ABSTRACT_FORM_ITEM);

        fdExpressionFormItemEClass = createEClass(FD_EXPRESSION_FORM_ITEM);
        createEAttribute(fdExpressionFormItemEClass, FD_EXPRESSION_FORM_ITEM__EXPRESSION);

        fdRecordFormItemEClass = createEClass(FD_RECORD_FORM_ITEM);
        createEAttribute(fdRecordFormItemEClass, FD_RECORD_FORM_ITEM__AUTO_CREATE);
        createEAttribute(fdRecordFormItemEClass, FD_RECORD_FORM_ITEM__ALLOW_REMOVE);
        createEReference(fdRecordFormItemEClass, FD_RECORD_FORM_ITEM__ITEMS);

        fdRefreshButtonFormItemEClass = createEClass(FD_REFRESH_BUTTON_FORM_ITEM);
        createEAttribute(fdRefreshButtonFormItemEClass, FD_REFRESH_BUTTON_FORM_ITEM__ID);
        createEAttribute(fdRefreshButtonFormItemEClass, FD_REFRESH_BUTTON_FORM_ITEM__LABEL);

        fdLabelEClass = createEClass(FD_LABEL);
        createEAttribute(fdLabelEClass, FD_LABEL__TEXT);

        presentationHintEClass = createEClass(PRESENTATION_HINT);
        createEAttribute(presentationHintEClass, PRESENTATION_HINT__KEY);
        createEAttribute(presentationHintEClass, PRESENTATION_HINT__VALUE);
        createEAttribute(presentationHintEClass, PRESENTATION_HINT__OPTION);

        fdTodoFormItemEClass = createEClass(FD_TODO_FORM_ITEM);

        fdIteratorRecordFormItemEClass = createEClass(FD_ITERATOR_RECORD_FORM_ITEM);
        createEAttribute(fdIteratorRecordFormItemEClass, FD_ITERATOR_RECORD_FORM_ITEM__ITERATOR);
        createEReference(fdIteratorRecordFormItemEClass, FD_ITERATOR_RECORD_FORM_ITEM__ITEMS);

        fdCalendarFormItemEClass = createEClass(FD_CALENDAR_FORM_ITEM);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__TO_EVENT);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__DETAIL_FORM);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__CREATE_EVENT);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__UPDATE_EVENT);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__ALLOW_REMOVE);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__EVENT_VALUES);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__ID);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__LABEL);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__RESULT);
        createEAttribute(fdCalendarFormItemEClass, FD_CALENDAR_FORM_ITEM__HELP_TEXT);

        fdHiddenFormItemEClass = createEClass(FD_HIDDEN_FORM_ITEM);
        createEAttribute(fdHiddenFormItemEClass, FD_HIDDEN_FORM_ITEM__EXPRESSION);

        fdExtensionFieldEClass = createEClass(FD_EXTENSION_FIELD);
        createEAttribute(fdExtensionFieldEClass, FD_EXTENSION_FIELD__NAME);
        createEAttribute(fdExtensionFieldEClass, FD_EXTENSION_FIELD__VALUE);

        nfdAbstractActionEClass = createEClass(NFD_ABSTRACT_ACTION);
        createEAttribute(nfdAbstractActionEClass, NFD_ABSTRACT_ACTION__TEXT);
        createEAttribute(nfdAbstractActionEClass, NFD_ABSTRACT_ACTION__HELP_TEXT);
        createEAttribute(nfdAbstractActionEClass, NFD_ABSTRACT_ACTION__DISABLED_EXPRESSION);

        nfdAbstractUIComponentEClass = createEClass(NFD_ABSTRACT_UI_COMPONENT);
        createEAttribute(nfdAbstractUIComponentEClass, NFD_ABSTRACT_UI_COMPONENT__COMPONENT_ID);
        createEReference(nfdAbstractUIComponentEClass, NFD_ABSTRACT_UI_COMPONENT__LISTENERS);
        createEReference(nfdAbstractUIComponentEClass, NFD_ABSTRACT_UI_COMPONENT__LISTENER_REFS);

        nfdActionLinkEClass = createEClass(NFD_ACTION_LINK);

        nfdExpressionEClass = createEClass(NFD_EXPRESSION);
        createEAttribute(nfdExpressionEClass, NFD_EXPRESSION__EXPRESSION);
        createEReference(nfdExpressionEClass, NFD_EXPRESSION__REG_POINTS);
        createEReference(nfdExpressionEClass, NFD_EXPRESSION__PUBLIC_LISTENERS);

        nfdInputComponentEClass = createEClass(NFD_INPUT_COMPONENT);
        createEAttribute(nfdInputComponentEClass, NFD_INPUT_COMPONENT__READONLY);
        createEAttribute(nfdInputComponentEClass, NFD_INPUT_COMPONENT__TRIGGER_PROCESSING_ON_CHANGE);
        createEAttribute(nfdInputComponentEClass, NFD_INPUT_COMPONENT__BINDING);
        createEAttribute(nfdInputComponentEClass, NFD_INPUT_COMPONENT__HELP_TEXT);
        createEAttribute(nfdInputComponentEClass, NFD_INPUT_COMPONENT__REQUIRED);
        createEAttribute(nfdInputComponentEClass, NFD_INPUT_COMPONENT__LABEL);

        nfdLayoutEClass = createEClass(NFD_LAYOUT);
        createEAttribute(nfdLayoutEClass, NFD_LAYOUT__HORIZONTAL);
        createEReference(nfdLayoutEClass, NFD_LAYOUT__COMPONENTS);

        nfdOutputTextEClass = createEClass(NFD_OUTPUT_TEXT);
        createEAttribute(nfdOutputTextEClass, NFD_OUTPUT_TEXT__CONTENT);
        createEAttribute(nfdOutputTextEClass, NFD_OUTPUT_TEXT__FORMAT);
        createEAttribute(nfdOutputTextEClass, NFD_OUTPUT_TEXT__BINDING);

        nfdTextBoxEClass = createEClass(NFD_TEXT_BOX);
        createEAttribute(nfdTextBoxEClass, NFD_TEXT_BOX__FORMAT);

        nfdUIComponentEClass = createEClass(NFD_UI_COMPONENT);
        createEReference(nfdUIComponentEClass, NFD_UI_COMPONENT__HINTS);
        createEReference(nfdUIComponentEClass, NFD_UI_COMPONENT__CUSTOM_FIELDS);
        createEAttribute(nfdUIComponentEClass, NFD_UI_COMPONENT__CUSTOM_COMPONENT);
        createEAttribute(nfdUIComponentEClass, NFD_UI_COMPONENT__ADDITIONAL_HINTS);
        createEAttribute(nfdUIComponentEClass, NFD_UI_COMPONENT__EXCLUDE_VALIDATION_ERROR);
        createEAttribute(nfdUIComponentEClass, NFD_UI_COMPONENT__INCLUDE_VALIDATION_ERROR);
        createEAttribute(nfdUIComponentEClass, NFD_UI_COMPONENT__CONTEXT_MENU_STATIC);
        createEAttribute(nfdUIComponentEClass, NFD_UI_COMPONENT__CONTEXT_MENU_DYNAMIC);
        createEAttribute(nfdUIComponentEClass, NFD_UI_COMPONENT__VISIBLE_EXPRESSION);

        nfdButtonEClass = createEClass(NFD_BUTTON);

        nfdCalendarEClass = createEClass(NFD_CALENDAR);
        createEAttribute(nfdCalendarEClass, NFD_CALENDAR__DATA);
        createEAttribute(nfdCalendarEClass, NFD_CALENDAR__INITIAL_DATE);
        createEAttribute(nfdCalendarEClass, NFD_CALENDAR__TO_ITEM);
        createEAttribute(nfdCalendarEClass, NFD_CALENDAR__READ_ONLY);

        nfdCheckBoxEClass = createEClass(NFD_CHECK_BOX);

        nfdComboBoxEClass = createEClass(NFD_COMBO_BOX);
        createEAttribute(nfdComboBoxEClass, NFD_COMBO_BOX__OPTIONS);

        nfdConditionalEClass = createEClass(NFD_CONDITIONAL);
        createEAttribute(nfdConditionalEClass, NFD_CONDITIONAL__SHOW);
        createEReference(nfdConditionalEClass, NFD_CONDITIONAL__CHILD);

        nfdContainerEClass = createEClass(NFD_CONTAINER);
        createEReference(nfdContainerEClass, NFD_CONTAINER__CHILD);
        createEReference(nfdContainerEClass, NFD_CONTAINER__REG_POINTS);

        nfdFileDownloadEClass = createEClass(NFD_FILE_DOWNLOAD);
        createEAttribute(nfdFileDownloadEClass, NFD_FILE_DOWNLOAD__CONTENT);
        createEAttribute(nfdFileDownloadEClass, NFD_FILE_DOWNLOAD__STYLE);

        nfdFileUploadEClass = createEClass(NFD_FILE_UPLOAD);
        createEAttribute(nfdFileUploadEClass, NFD_FILE_UPLOAD__MULTIPLE);
        createEAttribute(nfdFileUploadEClass, NFD_FILE_UPLOAD__UPLOAD_TO_MEMORY);
        createEAttribute(nfdFileUploadEClass, NFD_FILE_UPLOAD__BUTTON_TEXT);
        createEAttribute(nfdFileUploadEClass, NFD_FILE_UPLOAD__DELETE_TEMP_DATA);

        nfdGridLayoutEClass = createEClass(NFD_GRID_LAYOUT);

        nfdImageEClass = createEClass(NFD_IMAGE);

        nfdSelectListEClass = createEClass(NFD_SELECT_LIST);
        createEAttribute(nfdSelectListEClass, NFD_SELECT_LIST__TYPE);
        createEAttribute(nfdSelectListEClass, NFD_SELECT_LIST__OPTIONS);

        nfdTextAreaEClass = createEClass(NFD_TEXT_AREA);
        createEAttribute(nfdTextAreaEClass, NFD_TEXT_AREA__IS_RICH_TEXT);

        nfdMessageEClass = createEClass(NFD_MESSAGE);

        nfdPanelEClass = createEClass(NFD_PANEL);
        createEAttribute(nfdPanelEClass, NFD_PANEL__TITLE);
        createEReference(nfdPanelEClass, NFD_PANEL__CHILD);
        createEAttribute(nfdPanelEClass, NFD_PANEL__COLLAPSED_EXPRESSION);

        nfdRepeaterEClass = createEClass(NFD_REPEATER);
        createEReference(nfdRepeaterEClass, NFD_REPEATER__CONTENT);
        createEAttribute(nfdRepeaterEClass, NFD_REPEATER__DATA);
        createEAttribute(nfdRepeaterEClass, NFD_REPEATER__LAYOUT);

        nfdTabbedLayoutEClass = createEClass(NFD_TABBED_LAYOUT);

        nfdAbstractTableEClass = createEClass(NFD_ABSTRACT_TABLE);
        createEAttribute(nfdAbstractTableEClass, NFD_ABSTRACT_TABLE__ITERATOR);
        createEAttribute(nfdAbstractTableEClass, NFD_ABSTRACT_TABLE__IDX);

        nfdTableEClass = createEClass(NFD_TABLE);
        createEReference(nfdTableEClass, NFD_TABLE__COLUMNS);
        createEAttribute(nfdTableEClass, NFD_TABLE__DATA);
        createEAttribute(nfdTableEClass, NFD_TABLE__DATA_COUNT);
        createEAttribute(nfdTableEClass, NFD_TABLE__SHOW_IDX);
        createEAttribute(nfdTableEClass, NFD_TABLE__TYPE);
        createEAttribute(nfdTableEClass, NFD_TABLE__GROUP_SPEC);
        createEAttribute(nfdTableEClass, NFD_TABLE__GROUPING);
        createEAttribute(nfdTableEClass, NFD_TABLE__ORDERING);
        createEAttribute(nfdTableEClass, NFD_TABLE__ORDERING_DISABLED);
        createEAttribute(nfdTableEClass, NFD_TABLE__FILTERING);
        createEAttribute(nfdTableEClass, NFD_TABLE__FILTERING_DISABLED);
        createEAttribute(nfdTableEClass, NFD_TABLE__GROUPING_DISABLED);
        createEAttribute(nfdTableEClass, NFD_TABLE__DATA_KIND);
        createEAttribute(nfdTableEClass, NFD_TABLE__INFER_ORDERING);
        createEAttribute(nfdTableEClass, NFD_TABLE__INFER_FILTERING);
        createEAttribute(nfdTableEClass, NFD_TABLE__INFER_GROUPING);

        nfdTableColumnEClass = createEClass(NFD_TABLE_COLUMN);
        createEAttribute(nfdTableColumnEClass, NFD_TABLE_COLUMN__HEADER);
        createEReference(nfdTableColumnEClass, NFD_TABLE_COLUMN__CONTENT);
        createEAttribute(nfdTableColumnEClass, NFD_TABLE_COLUMN__GROUP_VALUE);
        createEAttribute(nfdTableColumnEClass, NFD_TABLE_COLUMN__FILTERING_KIND);
        createEAttribute(nfdTableColumnEClass, NFD_TABLE_COLUMN__FILTER_BY);
        createEAttribute(nfdTableColumnEClass, NFD_TABLE_COLUMN__FILTER_UI);
        createEAttribute(nfdTableColumnEClass, NFD_TABLE_COLUMN__ORDERING_KIND);
        createEAttribute(nfdTableColumnEClass, NFD_TABLE_COLUMN__ORDER_BY);

        nfdViewModelEClass = createEClass(NFD_VIEW_MODEL);
        createEReference(nfdViewModelEClass, NFD_VIEW_MODEL__CHILD);
        createEAttribute(nfdViewModelEClass, NFD_VIEW_MODEL__MERGE_TYPE);

        gridModelEClass = createEClass(GRID_MODEL);
        createEReference(gridModelEClass, GRID_MODEL__CELLS);

        tabbedModelEClass = createEClass(TABBED_MODEL);
        createEReference(tabbedModelEClass, TABBED_MODEL__TAB_ITEMS);
        createEAttribute(tabbedModelEClass, TABBED_MODEL__ACTIVE_TAB);

        nfdContainerRegPointEClass = createEClass(NFD_CONTAINER_REG_POINT);
        createEAttribute(nfdContainerRegPointEClass, NFD_CONTAINER_REG_POINT__NAME);
        createEAttribute(nfdContainerRegPointEClass, NFD_CONTAINER_REG_POINT__COMPONENTS);
        createEAttribute(nfdContainerRegPointEClass, NFD_CONTAINER_REG_POINT__TARGET_REG_POINT);

        nfdListenerEClass = createEClass(NFD_LISTENER);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__NAME);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__LISTENER_TYPE);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__REFRESH);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__PROCESS);
        createEReference(nfdListenerEClass, NFD_LISTENER__VALIDATORS);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__VIEW_MODEL_AFFILIATION);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__CLEAR_VIEW_MODEL);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__MERGE_VIEW_MODEL);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__HANDLE);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__EVENT_IDENTIFIER);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__DESCRIPTION);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__EXECUTE_EVEN_IF_FAILED_VALIDATIONS);
        createEReference(nfdListenerEClass, NFD_LISTENER__SAVE_ACTION);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__PROCESS_TYPE);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__SCOPE_TYPE);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__DEFINED_BY_EXPRESSION);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__LISTENER_EXPRESSION);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__VIEW_MODEL_INIT);
        createEReference(nfdListenerEClass, NFD_LISTENER__NAVIGATION_ACTION);
        createEReference(nfdListenerEClass, NFD_LISTENER__SUBMIT_ACTION);
        createEReference(nfdListenerEClass, NFD_LISTENER__FIRE_APPLICATION_EVENT_ACTION);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__EVENT_FILTER);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__EVENT_NAME_EXPRESSION);
        createEReference(nfdListenerEClass, NFD_LISTENER__PERSIST_ACTION);
        createEAttribute(nfdListenerEClass, NFD_LISTENER__DATA_VALIDATION);

        nfdListenerRefEClass = createEClass(NFD_LISTENER_REF);
        createEAttribute(nfdListenerRefEClass, NFD_LISTENER_REF__NAME);
        createEAttribute(nfdListenerRefEClass, NFD_LISTENER_REF__COMPONENT_ID);
        createEAttribute(nfdListenerRefEClass, NFD_LISTENER_REF__LISTENER_NAME);

        nfdReusableEClass = createEClass(NFD_REUSABLE);
        createEAttribute(nfdReusableEClass, NFD_REUSABLE__EXPRESSION);

        nfdValidatorEClass = createEClass(NFD_VALIDATOR);
        createEAttribute(nfdValidatorEClass, NFD_VALIDATOR__MESSAGE);
        createEAttribute(nfdValidatorEClass, NFD_VALIDATOR__PLACEMENT);

        nfdCustomFieldEClass = createEClass(NFD_CUSTOM_FIELD);
        createEAttribute(nfdCustomFieldEClass, NFD_CUSTOM_FIELD__NAME);
        createEAttribute(nfdCustomFieldEClass, NFD_CUSTOM_FIELD__EXPRESSION);
        createEReference(nfdCustomFieldEClass, NFD_CUSTOM_FIELD__COMPONENT);
        createEReference(nfdCustomFieldEClass, NFD_CUSTOM_FIELD__COMPONENT_LIST);
        createEAttribute(nfdCustomFieldEClass, NFD_CUSTOM_FIELD__EDIT_STYLE);

        nfdPopupEClass = createEClass(NFD_POPUP);
        createEAttribute(nfdPopupEClass, NFD_POPUP__TITLE);
        createEAttribute(nfdPopupEClass, NFD_POPUP__MODAL_EXPRESSION);
        createEReference(nfdPopupEClass, NFD_POPUP__CHILD);
        createEAttribute(nfdPopupEClass, NFD_POPUP__SHOW);

        nfdExpressionRegPointEClass = createEClass(NFD_EXPRESSION_REG_POINT);
        createEAttribute(nfdExpressionRegPointEClass, NFD_EXPRESSION_REG_POINT__NAME);

        nfdExpressionPublicListenerEClass = createEClass(NFD_EXPRESSION_PUBLIC_LISTENER);
        createEAttribute(nfdExpressionPublicListenerEClass, NFD_EXPRESSION_PUBLIC_LISTENER__NAME);

        nfdNavigationLinkEClass = createEClass(NFD_NAVIGATION_LINK);
        createEAttribute(nfdNavigationLinkEClass, NFD_NAVIGATION_LINK__CONTENT);

        customComponentDefEClass = createEClass(CUSTOM_COMPONENT_DEF);
        createEAttribute(customComponentDefEClass, CUSTOM_COMPONENT_DEF__ICON_PATH);
        createEAttribute(customComponentDefEClass, CUSTOM_COMPONENT_DEF__DATA_TYPE);
        createEReference(customComponentDefEClass, CUSTOM_COMPONENT_DEF__PROPERTIES);
        createEAttribute(customComponentDefEClass, CUSTOM_COMPONENT_DEF__TYPE);
        createEAttribute(customComponentDefEClass, CUSTOM_COMPONENT_DEF__EXPRESSION);

        customPropertyDefEClass = createEClass(CUSTOM_PROPERTY_DEF);
        createEAttribute(customPropertyDefEClass, CUSTOM_PROPERTY_DEF__NAME);
        createEAttribute(customPropertyDefEClass, CUSTOM_PROPERTY_DEF__DISPLAY_NAME);
        createEAttribute(customPropertyDefEClass, CUSTOM_PROPERTY_DEF__EDIT_STYLE);
        createEAttribute(customPropertyDefEClass, CUSTOM_PROPERTY_DEF__MANDATORY);
        createEAttribute(customPropertyDefEClass, CUSTOM_PROPERTY_DEF__DIAGRAM);
        createEAttribute(customPropertyDefEClass, CUSTOM_PROPERTY_DEF__TYPE);

        customComponentsEClass = createEClass(CUSTOM_COMPONENTS);
        createEReference(customComponentsEClass, CUSTOM_COMPONENTS__COMPONENTS);

        nfdAbstractComboBoxEClass = createEClass(NFD_ABSTRACT_COMBO_BOX);
        createEAttribute(nfdAbstractComboBoxEClass, NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION);

        nfdLazyComboBoxEClass = createEClass(NFD_LAZY_COMBO_BOX);
        createEAttribute(nfdLazyComboBoxEClass, NFD_LAZY_COMBO_BOX__OPTIONS);
        createEAttribute(nfdLazyComboBoxEClass, NFD_LAZY_COMBO_BOX__OPTIONS_COUNT);
        createEAttribute(nfdLazyComboBoxEClass, NFD_LAZY_COMBO_BOX__FORMATTER);

        nfdFireApplicationEventActionEClass = createEClass(NFD_FIRE_APPLICATION_EVENT_ACTION);
        createEAttribute(nfdFireApplicationEventActionEClass, NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT);

        nfdNavigationActionEClass = createEClass(NFD_NAVIGATION_ACTION);
        createEAttribute(nfdNavigationActionEClass, NFD_NAVIGATION_ACTION__NAVIGATION);

        nfdSaveActionEClass = createEClass(NFD_SAVE_ACTION);
        createEAttribute(nfdSaveActionEClass, NFD_SAVE_ACTION__SAVE_ACTION);

        nfdSubmitActionEClass = createEClass(NFD_SUBMIT_ACTION);

        nfdPersistActionEClass = createEClass(NFD_PERSIST_ACTION);
        createEAttribute(nfdPersistActionEClass, NFD_PERSIST_ACTION__PERSIST_ACTION);

        nfdAxisChartEClass = createEClass(NFD_AXIS_CHART);
        createEAttribute(nfdAxisChartEClass, NFD_AXIS_CHART__SERIES);
        createEAttribute(nfdAxisChartEClass, NFD_AXIS_CHART__XAXES);
        createEAttribute(nfdAxisChartEClass, NFD_AXIS_CHART__YAXES);

        nfdCartesianChartEClass = createEClass(NFD_CARTESIAN_CHART);
        createEAttribute(nfdCartesianChartEClass, NFD_CARTESIAN_CHART__ROTATE_AXES);

        nfdChartEClass = createEClass(NFD_CHART);
        createEAttribute(nfdChartEClass, NFD_CHART__TITLE);
        createEAttribute(nfdChartEClass, NFD_CHART__SUBTITLE);
        createEAttribute(nfdChartEClass, NFD_CHART__SHOW_LEGEND);

        nfdGaugeChartEClass = createEClass(NFD_GAUGE_CHART);
        createEAttribute(nfdGaugeChartEClass, NFD_GAUGE_CHART__VALUE);
        createEAttribute(nfdGaugeChartEClass, NFD_GAUGE_CHART__AXIS);

        nfdPieChartEClass = createEClass(NFD_PIE_CHART);
        createEAttribute(nfdPieChartEClass, NFD_PIE_CHART__SLICES);

        nfdPolarChartEClass = createEClass(NFD_POLAR_CHART);

        nfdBrowserFrameEClass = createEClass(NFD_BROWSER_FRAME);
        createEAttribute(nfdBrowserFrameEClass, NFD_BROWSER_FRAME__URL);

        nfdDashboardEClass = createEClass(NFD_DASHBOARD);
        createEReference(nfdDashboardEClass, NFD_DASHBOARD__TOOLBAR);
        createEReference(nfdDashboardEClass, NFD_DASHBOARD__WIDGETS);

        nfdDashboardWidgetEClass = createEClass(NFD_DASHBOARD_WIDGET);
        createEAttribute(nfdDashboardWidgetEClass, NFD_DASHBOARD_WIDGET__TITLE);
        createEAttribute(nfdDashboardWidgetEClass, NFD_DASHBOARD_WIDGET__WIDGET_ID);
        createEAttribute(nfdDashboardWidgetEClass, NFD_DASHBOARD_WIDGET__REQUIRED);
        createEAttribute(nfdDashboardWidgetEClass, NFD_DASHBOARD_WIDGET__CONFIGURATION);
        createEReference(nfdDashboardWidgetEClass, NFD_DASHBOARD_WIDGET__CONTENT);

        nfdTreeEClass = createEClass(NFD_TREE);
        createEAttribute(nfdTreeEClass, NFD_TREE__CHILDREN_EXPRESSION);

        nfdTreeTableEClass = createEClass(NFD_TREE_TABLE);
        createEAttribute(nfdTreeTableEClass, NFD_TREE_TABLE__CHILDREN_EXPRESSION);
        createEAttribute(nfdTreeTableEClass, NFD_TREE_TABLE__ITERATOR);
        createEReference(nfdTreeTableEClass, NFD_TREE_TABLE__COLUMNS);

        nfdFormLayoutEClass = createEClass(NFD_FORM_LAYOUT);
        createEReference(nfdFormLayoutEClass, NFD_FORM_LAYOUT__COMPONENTS);

        nfdGeolocatorEClass = createEClass(NFD_GEOLOCATOR);
        createEAttribute(nfdGeolocatorEClass, NFD_GEOLOCATOR__DETECT);
        createEAttribute(nfdGeolocatorEClass, NFD_GEOLOCATOR__POSITION_OPTIONS);

        nfdMapDisplayEClass = createEClass(NFD_MAP_DISPLAY);
        createEAttribute(nfdMapDisplayEClass, NFD_MAP_DISPLAY__CENTER);
        createEAttribute(nfdMapDisplayEClass, NFD_MAP_DISPLAY__ZOOM);
        createEAttribute(nfdMapDisplayEClass, NFD_MAP_DISPLAY__MARKERS);
        createEAttribute(nfdMapDisplayEClass, NFD_MAP_DISPLAY__TO_MARKER);

        nfdTree2EClass = createEClass(NFD_TREE2);
        createEAttribute(nfdTree2EClass, NFD_TREE2__ROOT);
        createEAttribute(nfdTree2EClass, NFD_TREE2__CHILDREN_EXPRESSION);

        nfdTreeTable2EClass = createEClass(NFD_TREE_TABLE2);
        createEAttribute(nfdTreeTable2EClass, NFD_TREE_TABLE2__ROOT);
        createEAttribute(nfdTreeTable2EClass, NFD_TREE_TABLE2__CHILDREN_EXPRESSION);
        createEAttribute(nfdTreeTable2EClass, NFD_TREE_TABLE2__ITERATOR);
        createEAttribute(nfdTreeTable2EClass, NFD_TREE_TABLE2__TREE_ITEM_ITERATOR);
        createEAttribute(nfdTreeTable2EClass, NFD_TREE_TABLE2__ORDERING);
        createEReference(nfdTreeTable2EClass, NFD_TREE_TABLE2__COLUMNS);

        nfdAbstractTextEClass = createEClass(NFD_ABSTRACT_TEXT);
        createEAttribute(nfdAbstractTextEClass, NFD_ABSTRACT_TEXT__PLACEHOLDER);

        fdSelectFormItemTypeEEnum = createEEnum(FD_SELECT_FORM_ITEM_TYPE);

        fdSubmitButtonTypeEEnum = createEEnum(FD_SUBMIT_BUTTON_TYPE);

        nfdSelectListTypeEEnum = createEEnum(NFD_SELECT_LIST_TYPE);

        nfdListenerTypeEEnum = createEEnum(NFD_LISTENER_TYPE);

        customPropertyEditStyleEEnum = createEEnum(CUSTOM_PROPERTY_EDIT_STYLE);

        nfdProcessTypeEEnum = createEEnum(NFD_PROCESS_TYPE);

        nfdScopeTypeEEnum = createEEnum(NFD_SCOPE_TYPE);

        customComponentTypeEEnum = createEEnum(CUSTOM_COMPONENT_TYPE);

        nfdTableColumnFilterKindEEnum = createEEnum(NFD_TABLE_COLUMN_FILTER_KIND);

        nfdTableColumnOrderKindEEnum = createEEnum(NFD_TABLE_COLUMN_ORDER_KIND);

        nfdTableDataKindEEnum = createEEnum(NFD_TABLE_DATA_KIND);
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/Ecore</b>: the constraints
     * that {@link FormValidator} checks for each class.
     */
    protected void createEcoreAnnotations() {
        String source = "http://www.eclipse.org/emf/2002/Ecore";
        addAnnotation(closureValidatorEClass, source, new String[] {"constraints", "Closure"});
        addAnnotation(compositeValidatorEClass, source, new String[] {"constraints", "Children"});
        addAnnotation(fdConditionalFormItemEClass, source, new String[] {"constraints", "If"});
        addAnnotation(fdCreateModelInstanceFormItemEClass, source, new String[] {"constraints", "Label Model Properties"});
        addAnnotation(fdEditFormItemEClass, source, new String[] {"constraints", "Id HelpText Result"});
        addAnnotation(fdFormItemEClass, source, new String[] {"constraints", "Readonly RefreshItems ExtensionType ExtensionFields"});
        addAnnotation(fdGridCellEClass, source, new String[] {"constraints", "Overlapping"});
        addAnnotation(fdGroupFormItemEClass, source, new String[] {"constraints", "Title"});
        addAnnotation(fdOpenDocumentFormItemEClass, source, new String[] {"constraints", "DocumentType Parameters"});
        addAnnotation(fdSecuredFormItemEClass, source, new String[] {"constraints", "Performers"});
        addAnnotation(fdSelectFormItemEClass, source, new String[] {"constraints", "PossibleValues"});
        addAnnotation(fdSelectPersonFormItemEClass, source, new String[] {"constraints", "Performers"});
        addAnnotation(fdSendSignalFormItemEClass, source, new String[] {"constraints", "Label Recipients Signal"});
        addAnnotation(fdShowFormItemEClass, source, new String[] {"constraints", "Label InitialValue"});
        addAnnotation(fdSubmitButtonFormItemEClass, source, new String[] {"constraints", "Result ConfirmationMessage"});
        addAnnotation(fdTabItemEClass, source, new String[] {"constraints", "Title VisibleExpression"});
        addAnnotation(fdTextAreaFormItemEClass, source, new String[] {"constraints", "Height"});
        addAnnotation(formDefinitionEClass, source, new String[] {"constraints", "UniqueName ImportUI Initializer"});
        addAnnotation(notValidatorEClass, source, new String[] {"constraints", "Child"});
        addAnnotation(rangeValidatorEClass, source, new String[] {"constraints", "Minimum MinExclusive Maximum MaxExclusive"});
        addAnnotation(regexpValidatorEClass, source, new String[] {"constraints", "Regexp"});
        addAnnotation(validatorEClass, source, new String[] {"constraints", "ErrorMessage"});
        addAnnotation(fdCollectionFormItemEClass, source, new String[] {"constraints", "Iterator"});
        addAnnotation(fdBarChartFormItemEClass, source, new String[] {"constraints", "Series Categories"});
        addAnnotation(fdChartAxisEClass, source, new String[] {"constraints", "Min Max"});
        addAnnotation(fdLineChartFormItemEClass, source, new String[] {"constraints", "Series"});
        addAnnotation(fdPieChartFormItemEClass, source, new String[] {"constraints", "Slices"});
        addAnnotation(fdExpressionFormItemEClass, source, new String[] {"constraints", "Expression"});
        addAnnotation(fdRefreshButtonFormItemEClass, source, new String[] {"constraints", "Id Label"});
        addAnnotation(fdLabelEClass, source, new String[] {"constraints", "Text"});
        addAnnotation(presentationHintEClass, source, new String[] {"constraints", "Key Value Option"});
        addAnnotation(fdIteratorRecordFormItemEClass, source, new String[] {"constraints", "Iterator"});
        addAnnotation(fdCalendarFormItemEClass, source, new String[] {"constraints", "Id Label HelpText Result eventValues toEvent detailForm createEvent updateEvent allowRemove"});
        addAnnotation(fdHiddenFormItemEClass, source, new String[] {"constraints", "Expression"});
        addAnnotation(nfdAbstractActionEClass, source, new String[] {"constraints", "Text HelpText DisabledExpression"});
        addAnnotation(nfdAbstractUIComponentEClass, source, new String[] {"constraints", "ComponentID"});
        addAnnotation(nfdExpressionEClass, source, new String[] {"constraints", "Expression"});
        addAnnotation(nfdInputComponentEClass, source, new String[] {"constraints", "Readonly TriggerProcessingOnChange Binding Label HelpText Required MaxTextSizeVsBinding"});
        addAnnotation(nfdOutputTextEClass, source, new String[] {"constraints", "Content Format"});
        addAnnotation(nfdTextBoxEClass, source, new String[] {"constraints", "Binding Format"});
        addAnnotation(nfdUIComponentEClass, source, new String[] {"constraints", "CustomComponent VisibleExpression MaxTextSize AdditionalHints ExcludeValidationError IncludeValidationError ContextMenuStatic ContextMenuDynamic"});
        addAnnotation(nfdCalendarEClass, source, new String[] {"constraints", "Data ToItem InitialDate ReadOnly"});
        addAnnotation(nfdComboBoxEClass, source, new String[] {"constraints", "Options"});
        addAnnotation(nfdConditionalEClass, source, new String[] {"constraints", "VisibleExpression Show"});
        addAnnotation(nfdContainerEClass, source, new String[] {"constraints", "UnnecessaryFormContainer"});
        addAnnotation(nfdFileDownloadEClass, source, new String[] {"constraints", "Content Style"});
        addAnnotation(nfdFileUploadEClass, source, new String[] {"constraints", "Multiple UploadToMemory ButtonText DeleteTempData"});
        addAnnotation(nfdImageEClass, source, new String[] {"constraints", "Text"});
        addAnnotation(nfdSelectListEClass, source, new String[] {"constraints", "Options"});
        addAnnotation(nfdTextAreaEClass, source, new String[] {"constraints", "IsRichText"});
        addAnnotation(nfdTableEClass, source, new String[] {"constraints", "Data DataCount ShowIdx Type Ordering Filtering GroupSpec Grouping GroupingDisabled"});
        addAnnotation(nfdTableColumnEClass, source, new String[] {"constraints", "Header Table FilterBy FilterUI OrderBy GroupValue"});
        addAnnotation(nfdViewModelEClass, source, new String[] {"constraints", "MergeType"});
        addAnnotation(nfdContainerRegPointEClass, source, new String[] {"constraints", "Name Components TargetRegPoint"});
        addAnnotation(nfdListenerEClass, source, new String[] {"constraints", "Name Type Refresh Process ExecuteOnlyIfVisible ViewModelAffiliation ClearViewModel MergeViewModel Handle EventIdentifier ListenerExpression EventFilter ViewModelInit EventNameExpression DataValidation"});
        addAnnotation(nfdListenerRefEClass, source, new String[] {"constraints", "Name ComponentID ListenerName"});
        addAnnotation(nfdReusableEClass, source, new String[] {"constraints", "Expression"});
        addAnnotation(nfdValidatorEClass, source, new String[] {"constraints", "Message Placement"});
        addAnnotation(nfdPopupEClass, source, new String[] {"constraints", "Title Modal VisibleExpression Show"});
        addAnnotation(nfdNavigationLinkEClass, source, new String[] {"constraints", "Content"});
        addAnnotation(customComponentDefEClass, source, new String[] {"constraints", "Name IconPath DataType Expression"});
        addAnnotation(customPropertyDefEClass, source, new String[] {"constraints", "Name Type EditStyle"});
        addAnnotation(nfdAbstractComboBoxEClass, source, new String[] {"constraints", "CreateNewOption"});
        addAnnotation(nfdLazyComboBoxEClass, source, new String[] {"constraints", "Formatter Options OptionsCount"});
        addAnnotation(nfdFireApplicationEventActionEClass, source, new String[] {"constraints", "Event"});
        addAnnotation(nfdNavigationActionEClass, source, new String[] {"constraints", "Navigation"});
        addAnnotation(nfdSaveActionEClass, source, new String[] {"constraints", "SaveAction"});
        addAnnotation(nfdPersistActionEClass, source, new String[] {"constraints", "PersistAction"});
        addAnnotation(nfdAxisChartEClass, source, new String[] {"constraints", "Series XAxes YAxes"});
        addAnnotation(nfdCartesianChartEClass, source, new String[] {"constraints", "RotateAxes"});
        addAnnotation(nfdChartEClass, source, new String[] {"constraints", "Title Subtitle ShowLegend"});
        addAnnotation(nfdGaugeChartEClass, source, new String[] {"constraints", "Value Axis"});
        addAnnotation(nfdPieChartEClass, source, new String[] {"constraints", "Slices"});
        addAnnotation(nfdBrowserFrameEClass, source, new String[] {"constraints", "Url"});
        addAnnotation(nfdDashboardWidgetEClass, source, new String[] {"constraints", "Title WidgetId Required Configuration"});
        addAnnotation(nfdTreeEClass, source, new String[] {"constraints", "ChildrenExpression"});
        addAnnotation(nfdTreeTableEClass, source, new String[] {"constraints", "ChildrenExpression Iterator"});
        addAnnotation(nfdGeolocatorEClass, source, new String[] {"constraints", "Detect PositionOptions"});
        addAnnotation(nfdMapDisplayEClass, source, new String[] {"constraints", "Center Zoom Markers ToMarker"});
        addAnnotation(nfdTree2EClass, source, new String[] {"constraints", "Root ChildrenExpression"});
        addAnnotation(nfdTreeTable2EClass, source, new String[] {"constraints", "Root ChildrenExpression Iterator TreeItemIterator Ordering"});
        addAnnotation(nfdAbstractTextEClass, source, new String[] {"constraints", "Placeholder"});
    }

    /**
     * Initializes the annotations for <b>http://www.dratania.com/lsps</b>: the expression attributes
     * that {@link com.dratania.lsps.modeler.util.ExpressionValidator} validates against their expressionType.
     */
    protected void createLspsAnnotations() {
        String source = "http://www.dratania.com/lsps";
        addAnnotation(getFormDefinition_Initializer(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getFdTabItem_VisibleExpression(), source, new String[] {"kind", "expression", "expressionType", "Boolean"});
        addAnnotation(getNfdInputComponent_Label(), source, new String[] {"kind", "expression", "expressionType", "String"});
        addAnnotation(getNfdInputComponent_HelpText(), source, new String[] {"kind", "expression", "expressionType", "String"});
        addAnnotation(getNfdUIComponent_VisibleExpression(), source, new String[] {"kind", "expression", "expressionType", "Boolean"});
        addAnnotation(getNfdUIComponent_ContextMenuStatic(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdUIComponent_ContextMenuDynamic(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdConditional_Show(), source, new String[] {"kind", "expression", "expressionType", "Boolean"});
        addAnnotation(getNfdFileDownload_Style(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTextArea_IsRichText(), source, new String[] {"kind", "expression", "expressionType", "Boolean"});
        addAnnotation(getNfdTable_Ordering(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTable_Filtering(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTable_GroupSpec(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTable_Grouping(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTable_GroupingDisabled(), source, new String[] {"kind", "expression", "expressionType", "Boolean"});
        addAnnotation(getNfdTableColumn_FilterUI(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTableColumn_GroupValue(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdPopup_Show(), source, new String[] {"kind", "expression", "expressionType", "Boolean"});
        addAnnotation(getNfdTree2_Root(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTree2_ChildrenExpression(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTreeTable2_Root(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTreeTable2_ChildrenExpression(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTreeTable2_Iterator(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTreeTable2_TreeItemIterator(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdTreeTable2_Ordering(), source, new String[] {"kind", "expression", "expressionType", "Object"});
        addAnnotation(getNfdAbstractText_Placeholder(), source, new String[] {"kind", "expression", "expressionType", "String"});
    }

    /**
     * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>:
     * expression attributes are saved as elements.
     */
    protected void createExtendedMetaDataAnnotations() {
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
        addAnnotation(getFormDefinition_Initializer(), source, new String[] {"kind", "element"});
        addAnnotation(getFdTabItem_VisibleExpression(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdInputComponent_Label(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdInputComponent_HelpText(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdUIComponent_VisibleExpression(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdUIComponent_ContextMenuStatic(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdUIComponent_ContextMenuDynamic(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdConditional_Show(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdFileDownload_Style(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTextArea_IsRichText(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTable_Ordering(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTable_Filtering(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTable_GroupSpec(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTable_Grouping(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTable_GroupingDisabled(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTableColumn_FilterUI(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTableColumn_GroupValue(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdPopup_Show(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTree2_Root(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTree2_ChildrenExpression(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTreeTable2_Root(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTreeTable2_ChildrenExpression(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTreeTable2_Iterator(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTreeTable2_TreeItemIterator(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdTreeTable2_Ordering(), source, new String[] {"kind", "element"});
        addAnnotation(getNfdAbstractText_Placeholder(), source, new String[] {"kind", "element"});
    }

}
