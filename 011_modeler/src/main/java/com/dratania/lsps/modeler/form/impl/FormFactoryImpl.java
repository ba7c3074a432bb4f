package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.modeler.form.AndValidator;
import com.dratania.lsps.modeler.form.ClosureValidator;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponentType;
import com.dratania.lsps.modeler.form.CustomComponents;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.CustomPropertyEditStyle;
import com.dratania.lsps.modeler.form.FdBarChartFormItem;
import com.dratania.lsps.modeler.form.FdCalendarFormItem;
import com.dratania.lsps.modeler.form.FdChartAxis;
import com.dratania.lsps.modeler.form.FdCheckboxFormItem;
import com.dratania.lsps.modeler.form.FdCollectionFormItem;
import com.dratania.lsps.modeler.form.FdConditionalFormItem;
import com.dratania.lsps.modeler.form.FdCreateModelInstanceFormItem;
import com.dratania.lsps.modeler.form.FdExpressionFormItem;
import com.dratania.lsps.modeler.form.FdExtensionField;
import com.dratania.lsps.modeler.form.FdFileFormItem;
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
import com.dratania.lsps.modeler.form.FdSubmitButtonFormItem;
import com.dratania.lsps.modeler.form.FdSubmitButtonType;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FdTabbedFormItem;
import com.dratania.lsps.modeler.form.FdTextAreaFormItem;
import com.dratania.lsps.modeler.form.FdTextFormItem;
import com.dratania.lsps.modeler.form.FdTodoFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormFactory;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdAbstractComboBox;
import com.dratania.lsps.modeler.form.NfdAbstractText;
import com.dratania.lsps.modeler.form.NfdActionLink;
import com.dratania.lsps.modeler.form.NfdBrowserFrame;
import com.dratania.lsps.modeler.form.NfdButton;
import com.dratania.lsps.modeler.form.NfdCalendar;
import com.dratania.lsps.modeler.form.NfdCartesianChart;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class FormFactoryImpl extends EFactoryImpl implements FormFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static FormFactory init() {
		try {
			FormFactory theFormFactory = (FormFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/dratania/lsps/modeler/form.ecore"); 
			if (theFormFactory != null) {
				return theFormFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new FormFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FormFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createAndValidator();
			case 1: return createClosureValidator();
			case 3: return createFdCheckboxFormItem();
			case 4: return createFdConditionalFormItem();
			case 5: return createFdCreateModelInstanceFormItem();
			case 7: return createFdFileFormItem();
			case 9: return createFdGridCell();
			case 10: return createFdGridFormItem();
			case 11: return createFdGroupFormItem();
			case 12: return createFdImageFormItem();
			case 13: return createFdLinkFormItem();
			case 14: return createFdOpenDocumentFormItem();
			case 15: return createFdSecuredFormItem();
			case 16: return createFdSelectFormItem();
			case 17: return createFdSelectPersonFormItem();
			case 18: return createFdSendSignalFormItem();
			case 20: return createFdSubmitButtonFormItem();
			case 21: return createFdTabItem();
			case 22: return createFdTabbedFormItem();
			case 23: return createFdTextAreaFormItem();
			case 24: return createFdTextFormItem();
			case 25: return createFormDefinition();
			case 26: return createNotEmptyValidator();
			case 27: return createNotValidator();
			case 28: return createOrValidator();
			case 29: return createRangeValidator();
			case 30: return createRegexpValidator();
			case 32: return createFdCollectionFormItem();
			case 33: return createFdBarChartFormItem();
			case 34: return createFdChartAxis();
			case 35: return createFdLineChartFormItem();
			case 36: return createFdPieChartFormItem();
			case 38: return createFdExpressionFormItem();
			case 39: return createFdRecordFormItem();
			case 40: return createFdRefreshButtonFormItem();
			case 41: return createFdLabel();
			case 42: return createPresentationHint();
			case 43: return createFdTodoFormItem();
			case 44: return createFdIteratorRecordFormItem();
			case 45: return createFdCalendarFormItem();
			case 46: return createFdHiddenFormItem();
			case 47: return createFdExtensionField();
			case 50: return createNfdActionLink();
			case 51: return createNfdExpression();
			case 52: return createNfdInputComponent();
			case 53: return createNfdLayout();
			case 54: return createNfdOutputText();
			case 55: return createNfdTextBox();
			case 56: return createNfdUIComponent();
			case 57: return createNfdButton();
			case 58: return createNfdCalendar();
			case 59: return createNfdCheckBox();
			case 60: return createNfdComboBox();
			case 61: return createNfdConditional();
			case 62: return createNfdContainer();
			case 63: return createNfdFileDownload();
			case 64: return createNfdFileUpload();
			case 65: return createNfdGridLayout();
			case 66: return createNfdImage();
			case 67: return createNfdSelectList();
			case 68: return createNfdTextArea();
			case 69: return createNfdMessage();
			case 70: return createNfdPanel();
			case 71: return createNfdRepeater();
			case 72: return createNfdTabbedLayout();
			case 74: return createNfdTable();
			case 75: return createNfdTableColumn();
			case 76: return createNfdViewModel();
			case 79: return createNfdContainerRegPoint();
			case 80: return createNfdListener();
			case 81: return createNfdListenerRef();
			case 82: return createNfdReusable();
			case 83: return createNfdValidator();
			case 84: return createNfdCustomField();
			case 85: return createNfdPopup();
			case 86: return createNfdExpressionRegPoint();
			case 87: return createNfdExpressionPublicListener();
			case 88: return createNfdNavigationLink();
			case 89: return createCustomComponentDef();
			case 90: return createCustomPropertyDef();
			case 91: return createCustomComponents();
			case 92: return createNfdAbstractComboBox();
			case 93: return createNfdLazyComboBox();
			case 94: return createNfdFireApplicationEventAction();
			case 95: return createNfdNavigationAction();
			case 96: return createNfdSaveAction();
			case 97: return createNfdSubmitAction();
			case 98: return createNfdPersistAction();
			case 100: return createNfdCartesianChart();
			case 102: return createNfdGaugeChart();
			case 103: return createNfdPieChart();
			case 104: return createNfdPolarChart();
			case 105: return createNfdBrowserFrame();
			case 106: return createNfdDashboard();
			case 107: return createNfdDashboardWidget();
			case 108: return createNfdTree();
			case 109: return createNfdTreeTable();
			case 110: return createNfdFormLayout();
			case 111: return createNfdGeolocator();
			case 112: return createNfdMapDisplay();
			case 113: return createNfdTree2();
			case 114: return createNfdTreeTable2();
			case 115: return createNfdAbstractText();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 116:
				return createFdSelectFormItemTypeFromString(eDataType, initialValue);
			case 117:
				return createFdSubmitButtonTypeFromString(eDataType, initialValue);
			case 118:
				return createNfdSelectListTypeFromString(eDataType, initialValue);
			case 119:
				return createNfdListenerTypeFromString(eDataType, initialValue);
			case 120:
				return createCustomPropertyEditStyleFromString(eDataType, initialValue);
			case 121:
				return createNfdProcessTypeFromString(eDataType, initialValue);
			case 122:
				return createNfdScopeTypeFromString(eDataType, initialValue);
			case 123:
				return createCustomComponentTypeFromString(eDataType, initialValue);
			case 124:
				return createNfdTableColumnFilterKindFromString(eDataType, initialValue);
			case 125:
				return createNfdTableColumnOrderKindFromString(eDataType, initialValue);
			case 126:
				return createNfdTableDataKindFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 116:
				return convertFdSelectFormItemTypeToString(eDataType, instanceValue);
			case 117:
				return convertFdSubmitButtonTypeToString(eDataType, instanceValue);
			case 118:
				return convertNfdSelectListTypeToString(eDataType, instanceValue);
			case 119:
				return convertNfdListenerTypeToString(eDataType, instanceValue);
			case 120:
				return convertCustomPropertyEditStyleToString(eDataType, instanceValue);
			case 121:
				return convertNfdProcessTypeToString(eDataType, instanceValue);
			case 122:
				return convertNfdScopeTypeToString(eDataType, instanceValue);
			case 123:
				return convertCustomComponentTypeToString(eDataType, instanceValue);
			case 124:
				return convertNfdTableColumnFilterKindToString(eDataType, instanceValue);
			case 125:
				return convertNfdTableColumnOrderKindToString(eDataType, instanceValue);
			case 126:
				return convertNfdTableDataKindToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public AndValidator createAndValidator() {
		AndValidatorImpl andValidator = new AndValidatorImpl();
		return andValidator;
	}

	@Override
	public ClosureValidator createClosureValidator() {
		ClosureValidatorImpl closureValidator = new ClosureValidatorImpl();
		return closureValidator;
	}

	@Override
	public FdCheckboxFormItem createFdCheckboxFormItem() {
		FdCheckboxFormItemImpl fdCheckboxFormItem = new FdCheckboxFormItemImpl();
		return fdCheckboxFormItem;
	}

	@Override
	public FdConditionalFormItem createFdConditionalFormItem() {
		FdConditionalFormItemImpl fdConditionalFormItem = new FdConditionalFormItemImpl();
		return fdConditionalFormItem;
	}

	@Override
	public FdCreateModelInstanceFormItem createFdCreateModelInstanceFormItem() {
		FdCreateModelInstanceFormItemImpl fdCreateModelInstanceFormItem = new FdCreateModelInstanceFormItemImpl();
		return fdCreateModelInstanceFormItem;
	}

	@Override
	public FdFileFormItem createFdFileFormItem() {
		FdFileFormItemImpl fdFileFormItem = new FdFileFormItemImpl();
		return fdFileFormItem;
	}

	@Override
	public FdGridCell createFdGridCell() {
		FdGridCellImpl fdGridCell = new FdGridCellImpl();
		return fdGridCell;
	}

	@Override
	public FdGridFormItem createFdGridFormItem() {
		FdGridFormItemImpl fdGridFormItem = new FdGridFormItemImpl();
		return fdGridFormItem;
	}

	@Override
	public FdGroupFormItem createFdGroupFormItem() {
		FdGroupFormItemImpl fdGroupFormItem = new FdGroupFormItemImpl();
		return fdGroupFormItem;
	}

	@Override
	public FdImageFormItem createFdImageFormItem() {
		FdImageFormItemImpl fdImageFormItem = new FdImageFormItemImpl();
		return fdImageFormItem;
	}

	@Override
	public FdLinkFormItem createFdLinkFormItem() {
		FdLinkFormItemImpl fdLinkFormItem = new FdLinkFormItemImpl();
		return fdLinkFormItem;
	}

	@Override
	public FdOpenDocumentFormItem createFdOpenDocumentFormItem() {
		FdOpenDocumentFormItemImpl fdOpenDocumentFormItem = new FdOpenDocumentFormItemImpl();
		return fdOpenDocumentFormItem;
	}

	@Override
	public FdSecuredFormItem createFdSecuredFormItem() {
		FdSecuredFormItemImpl fdSecuredFormItem = new FdSecuredFormItemImpl();
		return fdSecuredFormItem;
	}

	@Override
	public FdSelectFormItem createFdSelectFormItem() {
		FdSelectFormItemImpl fdSelectFormItem = new FdSelectFormItemImpl();
		return fdSelectFormItem;
	}

	@Override
	public FdSelectPersonFormItem createFdSelectPersonFormItem() {
		FdSelectPersonFormItemImpl fdSelectPersonFormItem = new FdSelectPersonFormItemImpl();
		return fdSelectPersonFormItem;
	}

	@Override
	public FdSendSignalFormItem createFdSendSignalFormItem() {
		FdSendSignalFormItemImpl fdSendSignalFormItem = new FdSendSignalFormItemImpl();
		return fdSendSignalFormItem;
	}

	@Override
	public FdSubmitButtonFormItem createFdSubmitButtonFormItem() {
		FdSubmitButtonFormItemImpl fdSubmitButtonFormItem = new FdSubmitButtonFormItemImpl();
		return fdSubmitButtonFormItem;
	}

	@Override
	public FdTabItem createFdTabItem() {
		FdTabItemImpl fdTabItem = new FdTabItemImpl();
		return fdTabItem;
	}

	@Override
	public FdTabbedFormItem createFdTabbedFormItem() {
		FdTabbedFormItemImpl fdTabbedFormItem = new FdTabbedFormItemImpl();
		return fdTabbedFormItem;
	}

	@Override
	public FdTextAreaFormItem createFdTextAreaFormItem() {
		FdTextAreaFormItemImpl fdTextAreaFormItem = new FdTextAreaFormItemImpl();
		return fdTextAreaFormItem;
	}

	@Override
	public FdTextFormItem createFdTextFormItem() {
		FdTextFormItemImpl fdTextFormItem = new FdTextFormItemImpl();
		return fdTextFormItem;
	}

	@Override
	public FormDefinition createFormDefinition() {
		FormDefinitionImpl formDefinition = new FormDefinitionImpl();
		return formDefinition;
	}

	@Override
	public NotEmptyValidator createNotEmptyValidator() {
		NotEmptyValidatorImpl notEmptyValidator = new NotEmptyValidatorImpl();
		return notEmptyValidator;
	}

	@Override
	public NotValidator createNotValidator() {
		NotValidatorImpl notValidator = new NotValidatorImpl();
		return notValidator;
	}

	@Override
	public OrValidator createOrValidator() {
		OrValidatorImpl orValidator = new OrValidatorImpl();
		return orValidator;
	}

	@Override
	public RangeValidator createRangeValidator() {
		RangeValidatorImpl rangeValidator = new RangeValidatorImpl();
		return rangeValidator;
	}

	@Override
	public RegexpValidator createRegexpValidator() {
		RegexpValidatorImpl regexpValidator = new RegexpValidatorImpl();
		return regexpValidator;
	}

	@Override
	public FdCollectionFormItem createFdCollectionFormItem() {
		FdCollectionFormItemImpl fdCollectionFormItem = new FdCollectionFormItemImpl();
		return fdCollectionFormItem;
	}

	@Override
	public FdBarChartFormItem createFdBarChartFormItem() {
		FdBarChartFormItemImpl fdBarChartFormItem = new FdBarChartFormItemImpl();
		return fdBarChartFormItem;
	}

	@Override
	public FdChartAxis createFdChartAxis() {
		FdChartAxisImpl fdChartAxis = new FdChartAxisImpl();
		return fdChartAxis;
	}

	@Override
	public FdLineChartFormItem createFdLineChartFormItem() {
		FdLineChartFormItemImpl fdLineChartFormItem = new FdLineChartFormItemImpl();
		return fdLineChartFormItem;
	}

	@Override
	public FdPieChartFormItem createFdPieChartFormItem() {
		FdPieChartFormItemImpl fdPieChartFormItem = new FdPieChartFormItemImpl();
		return fdPieChartFormItem;
	}

	@Override
	public FdExpressionFormItem createFdExpressionFormItem() {
		FdExpressionFormItemImpl fdExpressionFormItem = new FdExpressionFormItemImpl();
		return fdExpressionFormItem;
	}

	@Override
	public FdRecordFormItem createFdRecordFormItem() {
		FdRecordFormItemImpl fdRecordFormItem = new FdRecordFormItemImpl();
		return fdRecordFormItem;
	}

	@Override
	public FdRefreshButtonFormItem createFdRefreshButtonFormItem() {
		FdRefreshButtonFormItemImpl fdRefreshButtonFormItem = new FdRefreshButtonFormItemImpl();
		return fdRefreshButtonFormItem;
	}

	@Override
	public FdLabel createFdLabel() {
		FdLabelImpl fdLabel = new FdLabelImpl();
		return fdLabel;
	}

	@Override
	public PresentationHint createPresentationHint() {
		PresentationHintImpl presentationHint = new PresentationHintImpl();
		return presentationHint;
	}

	@Override
	public FdTodoFormItem createFdTodoFormItem() {
		FdTodoFormItemImpl fdTodoFormItem = new FdTodoFormItemImpl();
		return fdTodoFormItem;
	}

	@Override
	public FdIteratorRecordFormItem createFdIteratorRecordFormItem() {
		FdIteratorRecordFormItemImpl fdIteratorRecordFormItem = new FdIteratorRecordFormItemImpl();
		return fdIteratorRecordFormItem;
	}

	@Override
	public FdCalendarFormItem createFdCalendarFormItem() {
		FdCalendarFormItemImpl fdCalendarFormItem = new FdCalendarFormItemImpl();
		return fdCalendarFormItem;
	}

	@Override
	public FdHiddenFormItem createFdHiddenFormItem() {
		FdHiddenFormItemImpl fdHiddenFormItem = new FdHiddenFormItemImpl();
		return fdHiddenFormItem;
	}

	@Override
	public FdExtensionField createFdExtensionField() {
		FdExtensionFieldImpl fdExtensionField = new FdExtensionFieldImpl();
		return fdExtensionField;
	}

	@Override
	public NfdActionLink createNfdActionLink() {
		NfdActionLinkImpl nfdActionLink = new NfdActionLinkImpl();
		return nfdActionLink;
	}

	@Override
	public NfdExpression createNfdExpression() {
		NfdExpressionImpl nfdExpression = new NfdExpressionImpl();
		return nfdExpression;
	}

	@Override
	public NfdInputComponent createNfdInputComponent() {
		NfdInputComponentImpl nfdInputComponent = new NfdInputComponentImpl();
		return nfdInputComponent;
	}

	@Override
	public NfdLayout createNfdLayout() {
		NfdLayoutImpl nfdLayout = new NfdLayoutImpl();
		return nfdLayout;
	}

	@Override
	public NfdOutputText createNfdOutputText() {
		NfdOutputTextImpl nfdOutputText = new NfdOutputTextImpl();
		return nfdOutputText;
	}

	@Override
	public NfdTextBox createNfdTextBox() {
		NfdTextBoxImpl nfdTextBox = new NfdTextBoxImpl();
		return nfdTextBox;
	}

	@Override
	public NfdUIComponent createNfdUIComponent() {
		NfdUIComponentImpl nfdUIComponent = new NfdUIComponentImpl();
		return nfdUIComponent;
	}

	@Override
	public NfdButton createNfdButton() {
		NfdButtonImpl nfdButton = new NfdButtonImpl();
		return nfdButton;
	}

	@Override
	public NfdCalendar createNfdCalendar() {
		NfdCalendarImpl nfdCalendar = new NfdCalendarImpl();
		return nfdCalendar;
	}

	@Override
	public NfdCheckBox createNfdCheckBox() {
		NfdCheckBoxImpl nfdCheckBox = new NfdCheckBoxImpl();
		return nfdCheckBox;
	}

	@Override
	public NfdComboBox createNfdComboBox() {
		NfdComboBoxImpl nfdComboBox = new NfdComboBoxImpl();
		return nfdComboBox;
	}

	@Override
	public NfdConditional createNfdConditional() {
		NfdConditionalImpl nfdConditional = new NfdConditionalImpl();
		return nfdConditional;
	}

	@Override
	public NfdContainer createNfdContainer() {
		NfdContainerImpl nfdContainer = new NfdContainerImpl();
		return nfdContainer;
	}

	@Override
	public NfdFileDownload createNfdFileDownload() {
		NfdFileDownloadImpl nfdFileDownload = new NfdFileDownloadImpl();
		return nfdFileDownload;
	}

	@Override
	public NfdFileUpload createNfdFileUpload() {
		NfdFileUploadImpl nfdFileUpload = new NfdFileUploadImpl();
		return nfdFileUpload;
	}

	@Override
	public NfdGridLayout createNfdGridLayout() {
		NfdGridLayoutImpl nfdGridLayout = new NfdGridLayoutImpl();
		return nfdGridLayout;
	}

	@Override
	public NfdImage createNfdImage() {
		NfdImageImpl nfdImage = new NfdImageImpl();
		return nfdImage;
	}

	@Override
	public NfdSelectList createNfdSelectList() {
		NfdSelectListImpl nfdSelectList = new NfdSelectListImpl();
		return nfdSelectList;
	}

	@Override
	public NfdTextArea createNfdTextArea() {
		NfdTextAreaImpl nfdTextArea = new NfdTextAreaImpl();
		return nfdTextArea;
	}

	@Override
	public NfdMessage createNfdMessage() {
		NfdMessageImpl nfdMessage = new NfdMessageImpl();
		return nfdMessage;
	}

	@Override
	public NfdPanel createNfdPanel() {
		NfdPanelImpl nfdPanel = new NfdPanelImpl();
		return nfdPanel;
	}

	@Override
	public NfdRepeater createNfdRepeater() {
		NfdRepeaterImpl nfdRepeater = new NfdRepeaterImpl();
		return nfdRepeater;
	}

	@Override
	public NfdTabbedLayout createNfdTabbedLayout() {
		NfdTabbedLayoutImpl nfdTabbedLayout = new NfdTabbedLayoutImpl();
		return nfdTabbedLayout;
	}

	@Override
	public NfdTable createNfdTable() {
		NfdTableImpl nfdTable = new NfdTableImpl();
		return nfdTable;
	}

	@Override
	public NfdTableColumn createNfdTableColumn() {
		NfdTableColumnImpl nfdTableColumn = new NfdTableColumnImpl();
		return nfdTableColumn;
	}

	@Override
	public NfdViewModel createNfdViewModel() {
		NfdViewModelImpl nfdViewModel = new NfdViewModelImpl();
		return nfdViewModel;
	}

	@Override
	public NfdContainerRegPoint createNfdContainerRegPoint() {
		NfdContainerRegPointImpl nfdContainerRegPoint = new NfdContainerRegPointImpl();
		return nfdContainerRegPoint;
	}

	@Override
	public NfdListener createNfdListener() {
		NfdListenerImpl nfdListener = new NfdListenerImpl();
		return nfdListener;
	}

	@Override
	public NfdListenerRef createNfdListenerRef() {
		NfdListenerRefImpl nfdListenerRef = new NfdListenerRefImpl();
		return nfdListenerRef;
	}

	@Override
	public NfdReusable createNfdReusable() {
		NfdReusableImpl nfdReusable = new NfdReusableImpl();
		return nfdReusable;
	}

	@Override
	public NfdValidator createNfdValidator() {
		NfdValidatorImpl nfdValidator = new NfdValidatorImpl();
		return nfdValidator;
	}

	@Override
	public NfdCustomField createNfdCustomField() {
		NfdCustomFieldImpl nfdCustomField = new NfdCustomFieldImpl();
		return nfdCustomField;
	}

	@Override
	public NfdPopup createNfdPopup() {
		NfdPopupImpl nfdPopup = new NfdPopupImpl();
		return nfdPopup;
	}

	@Override
	public NfdExpressionRegPoint createNfdExpressionRegPoint() {
		NfdExpressionRegPointImpl nfdExpressionRegPoint = new NfdExpressionRegPointImpl();
		return nfdExpressionRegPoint;
	}

	@Override
	public NfdExpressionPublicListener createNfdExpressionPublicListener() {
		NfdExpressionPublicListenerImpl nfdExpressionPublicListener = new NfdExpressionPublicListenerImpl();
		return nfdExpressionPublicListener;
	}

	@Override
	public NfdNavigationLink createNfdNavigationLink() {
		NfdNavigationLinkImpl nfdNavigationLink = new NfdNavigationLinkImpl();
		return nfdNavigationLink;
	}

	@Override
	public CustomComponentDef createCustomComponentDef() {
		CustomComponentDefImpl customComponentDef = new CustomComponentDefImpl();
		return customComponentDef;
	}

	@Override
	public CustomPropertyDef createCustomPropertyDef() {
		CustomPropertyDefImpl customPropertyDef = new CustomPropertyDefImpl();
		return customPropertyDef;
	}

	@Override
	public CustomComponents createCustomComponents() {
		CustomComponentsImpl customComponents = new CustomComponentsImpl();
		return customComponents;
	}

	@Override
	public NfdAbstractComboBox createNfdAbstractComboBox() {
		NfdAbstractComboBoxImpl nfdAbstractComboBox = new NfdAbstractComboBoxImpl();
		return nfdAbstractComboBox;
	}

	@Override
	public NfdLazyComboBox createNfdLazyComboBox() {
		NfdLazyComboBoxImpl nfdLazyComboBox = new NfdLazyComboBoxImpl();
		return nfdLazyComboBox;
	}

	@Override
	public NfdFireApplicationEventAction createNfdFireApplicationEventAction() {
		NfdFireApplicationEventActionImpl nfdFireApplicationEventAction = new NfdFireApplicationEventActionImpl();
		return nfdFireApplicationEventAction;
	}

	@Override
	public NfdNavigationAction createNfdNavigationAction() {
		NfdNavigationActionImpl nfdNavigationAction = new NfdNavigationActionImpl();
		return nfdNavigationAction;
	}

	@Override
	public NfdSaveAction createNfdSaveAction() {
		NfdSaveActionImpl nfdSaveAction = new NfdSaveActionImpl();
		return nfdSaveAction;
	}

	@Override
	public NfdSubmitAction createNfdSubmitAction() {
		NfdSubmitActionImpl nfdSubmitAction = new NfdSubmitActionImpl();
		return nfdSubmitAction;
	}

	@Override
	public NfdPersistAction createNfdPersistAction() {
		NfdPersistActionImpl nfdPersistAction = new NfdPersistActionImpl();
		return nfdPersistAction;
	}

	@Override
	public NfdCartesianChart createNfdCartesianChart() {
		NfdCartesianChartImpl nfdCartesianChart = new NfdCartesianChartImpl();
		return nfdCartesianChart;
	}

	@Override
	public NfdGaugeChart createNfdGaugeChart() {
		NfdGaugeChartImpl nfdGaugeChart = new NfdGaugeChartImpl();
		return nfdGaugeChart;
	}

	@Override
	public NfdPieChart createNfdPieChart() {
		NfdPieChartImpl nfdPieChart = new NfdPieChartImpl();
		return nfdPieChart;
	}

	@Override
	public NfdPolarChart createNfdPolarChart() {
		NfdPolarChartImpl nfdPolarChart = new NfdPolarChartImpl();
		return nfdPolarChart;
	}

	@Override
	public NfdBrowserFrame createNfdBrowserFrame() {
		NfdBrowserFrameImpl nfdBrowserFrame = new NfdBrowserFrameImpl();
		return nfdBrowserFrame;
	}

	@Override
	public NfdDashboard createNfdDashboard() {
		NfdDashboardImpl nfdDashboard = new NfdDashboardImpl();
		return nfdDashboard;
	}

	@Override
	public NfdDashboardWidget createNfdDashboardWidget() {
		NfdDashboardWidgetImpl nfdDashboardWidget = new NfdDashboardWidgetImpl();
		return nfdDashboardWidget;
	}

	@Override
	public NfdTree createNfdTree() {
		NfdTreeImpl nfdTree = new NfdTreeImpl();
		return nfdTree;
	}

	@Override
	public NfdTreeTable createNfdTreeTable() {
		NfdTreeTableImpl nfdTreeTable = new NfdTreeTableImpl();
		return nfdTreeTable;
	}

	@Override
	public NfdFormLayout createNfdFormLayout() {
		NfdFormLayoutImpl nfdFormLayout = new NfdFormLayoutImpl();
		return nfdFormLayout;
	}

	@Override
	public NfdGeolocator createNfdGeolocator() {
		NfdGeolocatorImpl nfdGeolocator = new NfdGeolocatorImpl();
		return nfdGeolocator;
	}

	@Override
	public NfdMapDisplay createNfdMapDisplay() {
		NfdMapDisplayImpl nfdMapDisplay = new NfdMapDisplayImpl();
		return nfdMapDisplay;
	}

	@Override
	public NfdTree2 createNfdTree2() {
		NfdTree2Impl nfdTree2 = new NfdTree2Impl();
		return nfdTree2;
	}

	@Override
	public NfdTreeTable2 createNfdTreeTable2() {
		NfdTreeTable2Impl nfdTreeTable2 = new NfdTreeTable2Impl();
		return nfdTreeTable2;
	}

	@Override
	public NfdAbstractText createNfdAbstractText() {
		NfdAbstractTextImpl nfdAbstractText = new NfdAbstractTextImpl();
		return nfdAbstractText;
	}

	public FdSelectFormItemType createFdSelectFormItemTypeFromString(EDataType eDataType, String initialValue) {
		FdSelectFormItemType result = FdSelectFormItemType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFdSelectFormItemTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public FdSubmitButtonType createFdSubmitButtonTypeFromString(EDataType eDataType, String initialValue) {
		FdSubmitButtonType result = FdSubmitButtonType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertFdSubmitButtonTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NfdSelectListType createNfdSelectListTypeFromString(EDataType eDataType, String initialValue) {
		NfdSelectListType result = NfdSelectListType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNfdSelectListTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NfdListenerType createNfdListenerTypeFromString(EDataType eDataType, String initialValue) {
		NfdListenerType result = NfdListenerType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNfdListenerTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CustomPropertyEditStyle createCustomPropertyEditStyleFromString(EDataType eDataType, String initialValue) {
		CustomPropertyEditStyle result = CustomPropertyEditStyle.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCustomPropertyEditStyleToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NfdProcessType createNfdProcessTypeFromString(EDataType eDataType, String initialValue) {
		NfdProcessType result = NfdProcessType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNfdProcessTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NfdScopeType createNfdScopeTypeFromString(EDataType eDataType, String initialValue) {
		NfdScopeType result = NfdScopeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNfdScopeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CustomComponentType createCustomComponentTypeFromString(EDataType eDataType, String initialValue) {
		CustomComponentType result = CustomComponentType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCustomComponentTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NfdTableColumnFilterKind createNfdTableColumnFilterKindFromString(EDataType eDataType, String initialValue) {
		NfdTableColumnFilterKind result = NfdTableColumnFilterKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNfdTableColumnFilterKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NfdTableColumnOrderKind createNfdTableColumnOrderKindFromString(EDataType eDataType, String initialValue) {
		NfdTableColumnOrderKind result = NfdTableColumnOrderKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNfdTableColumnOrderKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NfdTableDataKind createNfdTableDataKindFromString(EDataType eDataType, String initialValue) {
		NfdTableDataKind result = NfdTableDataKind.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNfdTableDataKindToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public FormPackage getFormPackage() {
		return (FormPackage)getEPackage();
	}

	@Deprecated
	public static FormPackage getPackage() {
		return FormPackage.eINSTANCE;
	}

} //FormFactoryImpl
