package com.dratania.lsps.modeler.form.impl;
import com.dratania.lsps.modeler.form.FormPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package implementation of the form model. Holds the EClass of each model
 * class and returns its attributes and references by their feature index.
 */
public class FormPackageImpl extends EPackageImpl implements FormPackage {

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

}
