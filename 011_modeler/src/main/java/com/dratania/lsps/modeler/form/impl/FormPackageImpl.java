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

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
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

}
