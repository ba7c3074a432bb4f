package com.dratania.lsps.modeler.form.util;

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
import java.util.Map;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class FormValidator extends EObjectValidator {

    /**
     * Calls <code>validateXXX</code> for the corresponding classifier of the model.
     */
    @Override
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        switch (classifierID) {
            case 0:
                return validateAndValidator((AndValidator) value, diagnostics, context);
            case 1:
                return validateClosureValidator((ClosureValidator) value, diagnostics, context);
            case 2:
                return validateCompositeValidator((CompositeValidator) value, diagnostics, context);
            case 3:
                return validateFdCheckboxFormItem((FdCheckboxFormItem) value, diagnostics, context);
            case 4:
                return validateFdConditionalFormItem((FdConditionalFormItem) value, diagnostics, context);
            case 5:
                return validateFdCreateModelInstanceFormItem((FdCreateModelInstanceFormItem) value, diagnostics, context);
            case 6:
                return validateFdEditFormItem((FdEditFormItem) value, diagnostics, context);
            case 7:
                return validateFdFileFormItem((FdFileFormItem) value, diagnostics, context);
            case 8:
                return validateFdFormItem((FdFormItem) value, diagnostics, context);
            case 9:
                return validateFdGridCell((FdGridCell) value, diagnostics, context);
            case 10:
                return validateFdGridFormItem((FdGridFormItem) value, diagnostics, context);
            case 11:
                return validateFdGroupFormItem((FdGroupFormItem) value, diagnostics, context);
            case 12:
                return validateFdImageFormItem((FdImageFormItem) value, diagnostics, context);
            case 13:
                return validateFdLinkFormItem((FdLinkFormItem) value, diagnostics, context);
            case 14:
                return validateFdOpenDocumentFormItem((FdOpenDocumentFormItem) value, diagnostics, context);
            case 15:
                return validateFdSecuredFormItem((FdSecuredFormItem) value, diagnostics, context);
            case 16:
                return validateFdSelectFormItem((FdSelectFormItem) value, diagnostics, context);
            case 17:
                return validateFdSelectPersonFormItem((FdSelectPersonFormItem) value, diagnostics, context);
            case 18:
                return validateFdSendSignalFormItem((FdSendSignalFormItem) value, diagnostics, context);
            case 19:
                return validateFdShowFormItem((FdShowFormItem) value, diagnostics, context);
            case 20:
                return validateFdSubmitButtonFormItem((FdSubmitButtonFormItem) value, diagnostics, context);
            case 21:
                return validateFdTabItem((FdTabItem) value, diagnostics, context);
            case 22:
                return validateFdTabbedFormItem((FdTabbedFormItem) value, diagnostics, context);
            case 23:
                return validateFdTextAreaFormItem((FdTextAreaFormItem) value, diagnostics, context);
            case 24:
                return validateFdTextFormItem((FdTextFormItem) value, diagnostics, context);
            case 25:
                return validateFormDefinition((FormDefinition) value, diagnostics, context);
            case 26:
                return validateNotEmptyValidator((NotEmptyValidator) value, diagnostics, context);
            case 27:
                return validateNotValidator((NotValidator) value, diagnostics, context);
            case 28:
                return validateOrValidator((OrValidator) value, diagnostics, context);
            case 29:
                return validateRangeValidator((RangeValidator) value, diagnostics, context);
            case 30:
                return validateRegexpValidator((RegexpValidator) value, diagnostics, context);
            case 31:
                return validateValidator((Validator) value, diagnostics, context);
            case 32:
                return validateFdCollectionFormItem((FdCollectionFormItem) value, diagnostics, context);
            case 33:
                return validateFdBarChartFormItem((FdBarChartFormItem) value, diagnostics, context);
            case 34:
                return validateFdChartAxis((FdChartAxis) value, diagnostics, context);
            case 35:
                return validateFdLineChartFormItem((FdLineChartFormItem) value, diagnostics, context);
            case 36:
                return validateFdPieChartFormItem((FdPieChartFormItem) value, diagnostics, context);
            case 37:
                return validateFdAbstractFormItem((FdAbstractFormItem) value, diagnostics, context);
            case 38:
                return validateFdExpressionFormItem((FdExpressionFormItem) value, diagnostics, context);
            case 39:
                return validateFdRecordFormItem((FdRecordFormItem) value, diagnostics, context);
            case 40:
                return validateFdRefreshButtonFormItem((FdRefreshButtonFormItem) value, diagnostics, context);
            case 41:
                return validateFdLabel((FdLabel) value, diagnostics, context);
            case 42:
                return validatePresentationHint((PresentationHint) value, diagnostics, context);
            case 43:
                return validateFdTodoFormItem((FdTodoFormItem) value, diagnostics, context);
            case 44:
                return validateFdIteratorRecordFormItem((FdIteratorRecordFormItem) value, diagnostics, context);
            case 45:
                return validateFdCalendarFormItem((FdCalendarFormItem) value, diagnostics, context);
            case 46:
                return validateFdHiddenFormItem((FdHiddenFormItem) value, diagnostics, context);
            case 47:
                return validateFdExtensionField((FdExtensionField) value, diagnostics, context);
            case 48:
                return validateNfdAbstractAction((NfdAbstractAction) value, diagnostics, context);
            case 49:
                return validateNfdAbstractUIComponent((NfdAbstractUIComponent) value, diagnostics, context);
            case 50:
                return validateNfdActionLink((NfdActionLink) value, diagnostics, context);
            case 51:
                return validateNfdExpression((NfdExpression) value, diagnostics, context);
            case 52:
                return validateNfdInputComponent((NfdInputComponent) value, diagnostics, context);
            case 53:
                return validateNfdLayout((NfdLayout) value, diagnostics, context);
            case 54:
                return validateNfdOutputText((NfdOutputText) value, diagnostics, context);
            case 55:
                return validateNfdTextBox((NfdTextBox) value, diagnostics, context);
            case 56:
                return validateNfdUIComponent((NfdUIComponent) value, diagnostics, context);
            case 57:
                return validateNfdButton((NfdButton) value, diagnostics, context);
            case 58:
                return validateNfdCalendar((NfdCalendar) value, diagnostics, context);
            case 59:
                return validateNfdCheckBox((NfdCheckBox) value, diagnostics, context);
            case 60:
                return validateNfdComboBox((NfdComboBox) value, diagnostics, context);
            case 61:
                return validateNfdConditional((NfdConditional) value, diagnostics, context);
            case 62:
                return validateNfdContainer((NfdContainer) value, diagnostics, context);
            case 63:
                return validateNfdFileDownload((NfdFileDownload) value, diagnostics, context);
            case 64:
                return validateNfdFileUpload((NfdFileUpload) value, diagnostics, context);
            case 65:
                return validateNfdGridLayout((NfdGridLayout) value, diagnostics, context);
            case 66:
                return validateNfdImage((NfdImage) value, diagnostics, context);
            case 67:
                return validateNfdSelectList((NfdSelectList) value, diagnostics, context);
            case 68:
                return validateNfdTextArea((NfdTextArea) value, diagnostics, context);
            case 69:
                return validateNfdMessage((NfdMessage) value, diagnostics, context);
            case 70:
                return validateNfdPanel((NfdPanel) value, diagnostics, context);
            case 71:
                return validateNfdRepeater((NfdRepeater) value, diagnostics, context);
            case 72:
                return validateNfdTabbedLayout((NfdTabbedLayout) value, diagnostics, context);
            case 73:
                return validateNfdAbstractTable((NfdAbstractTable) value, diagnostics, context);
            case 74:
                return validateNfdTable((NfdTable) value, diagnostics, context);
            case 75:
                return validateNfdTableColumn((NfdTableColumn) value, diagnostics, context);
            case 76:
                return validateNfdViewModel((NfdViewModel) value, diagnostics, context);
            case 77:
                return validateGridModel((GridModel) value, diagnostics, context);
            case 78:
                return validateTabbedModel((TabbedModel) value, diagnostics, context);
            case 79:
                return validateNfdContainerRegPoint((NfdContainerRegPoint) value, diagnostics, context);
            case 80:
                return validateNfdListener((NfdListener) value, diagnostics, context);
            case 81:
                return validateNfdListenerRef((NfdListenerRef) value, diagnostics, context);
            case 82:
                return validateNfdReusable((NfdReusable) value, diagnostics, context);
            case 83:
                return validateNfdValidator((NfdValidator) value, diagnostics, context);
            case 84:
                return validateNfdCustomField((NfdCustomField) value, diagnostics, context);
            case 85:
                return validateNfdPopup((NfdPopup) value, diagnostics, context);
            case 86:
                return validateNfdExpressionRegPoint((NfdExpressionRegPoint) value, diagnostics, context);
            case 87:
                return validateNfdExpressionPublicListener((NfdExpressionPublicListener) value, diagnostics, context);
            case 88:
                return validateNfdNavigationLink((NfdNavigationLink) value, diagnostics, context);
            case 89:
                return validateCustomComponentDef((CustomComponentDef) value, diagnostics, context);
            case 90:
                return validateCustomPropertyDef((CustomPropertyDef) value, diagnostics, context);
            case 91:
                return validateCustomComponents((CustomComponents) value, diagnostics, context);
            case 92:
                return validateNfdAbstractComboBox((NfdAbstractComboBox) value, diagnostics, context);
            case 93:
                return validateNfdLazyComboBox((NfdLazyComboBox) value, diagnostics, context);
            case 94:
                return validateNfdFireApplicationEventAction((NfdFireApplicationEventAction) value, diagnostics, context);
            case 95:
                return validateNfdNavigationAction((NfdNavigationAction) value, diagnostics, context);
            case 96:
                return validateNfdSaveAction((NfdSaveAction) value, diagnostics, context);
            case 97:
                return validateNfdSubmitAction((NfdSubmitAction) value, diagnostics, context);
            case 98:
                return validateNfdPersistAction((NfdPersistAction) value, diagnostics, context);
            case 99:
                return validateNfdAxisChart((NfdAxisChart) value, diagnostics, context);
            case 100:
                return validateNfdCartesianChart((NfdCartesianChart) value, diagnostics, context);
            case 101:
                return validateNfdChart((NfdChart) value, diagnostics, context);
            case 102:
                return validateNfdGaugeChart((NfdGaugeChart) value, diagnostics, context);
            case 103:
                return validateNfdPieChart((NfdPieChart) value, diagnostics, context);
            case 104:
                return validateNfdPolarChart((NfdPolarChart) value, diagnostics, context);
            case 105:
                return validateNfdBrowserFrame((NfdBrowserFrame) value, diagnostics, context);
            case 106:
                return validateNfdDashboard((NfdDashboard) value, diagnostics, context);
            case 107:
                return validateNfdDashboardWidget((NfdDashboardWidget) value, diagnostics, context);
            case 108:
                return validateNfdTree((NfdTree) value, diagnostics, context);
            case 109:
                return validateNfdTreeTable((NfdTreeTable) value, diagnostics, context);
            case 110:
                return validateNfdFormLayout((NfdFormLayout) value, diagnostics, context);
            case 111:
                return validateNfdGeolocator((NfdGeolocator) value, diagnostics, context);
            case 112:
                return validateNfdMapDisplay((NfdMapDisplay) value, diagnostics, context);
            case 113:
                return validateNfdTree2((NfdTree2) value, diagnostics, context);
            case 114:
                return validateNfdTreeTable2((NfdTreeTable2) value, diagnostics, context);
            case 115:
                return validateNfdAbstractText((NfdAbstractText) value, diagnostics, context);
            case 116:
                return validateFdSelectFormItemType((FdSelectFormItemType) value, diagnostics, context);
            case 117:
                return validateFdSubmitButtonType((FdSubmitButtonType) value, diagnostics, context);
            case 118:
                return validateNfdSelectListType((NfdSelectListType) value, diagnostics, context);
            case 119:
                return validateNfdListenerType((NfdListenerType) value, diagnostics, context);
            case 120:
                return validateCustomPropertyEditStyle((CustomPropertyEditStyle) value, diagnostics, context);
            case 121:
                return validateNfdProcessType((NfdProcessType) value, diagnostics, context);
            case 122:
                return validateNfdScopeType((NfdScopeType) value, diagnostics, context);
            case 123:
                return validateCustomComponentType((CustomComponentType) value, diagnostics, context);
            case 124:
                return validateNfdTableColumnFilterKind((NfdTableColumnFilterKind) value, diagnostics, context);
            case 125:
                return validateNfdTableColumnOrderKind((NfdTableColumnOrderKind) value, diagnostics, context);
            case 126:
                return validateNfdTableDataKind((NfdTableDataKind) value, diagnostics, context);
            default:
                return true;
        }
    }

}
