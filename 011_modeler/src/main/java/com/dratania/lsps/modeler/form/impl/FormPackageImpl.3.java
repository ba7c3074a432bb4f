package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Form package implementation. The accessor methods return the EClass and
 * structural feature instances for the form model elements, looked up by
 * position in each class's feature list.
 */
public class FormPackageImpl extends EPackageImpl implements FormPackage {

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
}
