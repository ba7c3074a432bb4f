package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.util.CommonValidator;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.ValidatorContextProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectValidator;
import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.TypeExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.parser.AbstractParser;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.TypeType;
import com.dratania.lsps.modeler.common.CommonPackage;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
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
import com.dratania.lsps.modeler.form.FormFactory;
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
import com.dratania.lsps.modeler.form.impl.FormDefinitionImpl;
import com.dratania.lsps.modeler.hints.Hint;
import com.dratania.lsps.modeler.hints.HintOption;
import com.dratania.lsps.modeler.module.ElementReference;
import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.AntlrExpressionHelper;
import com.dratania.lsps.modeler.util.ExpressionValidationResult;
import com.dratania.lsps.modeler.util.ExpressionValidator;
import com.dratania.lsps.modeler.util.Helper;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.TypeValidator;
import com.dratania.lsps.modeler.util.ValidationData;
import com.dratania.lsps.modeler.util.ValidationPreferences;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.regex.Matcher;
import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.util.EcoreUtil;

// Validates the form items of the modeler.
/**
 * Validates the form model.
 */
/**
 * Validator for the model.
 */
@SuppressWarnings("nls")
public class FormValidator extends EObjectValidator {

	/**
	 * The cached pattern a component ID has to match.
	 */
	private final static Pattern COMPONENT_ID_PATTERN = Pattern.compile("[\\$_A-Z][\\$_0-9A-Z]*");

	/** Types to which ordering and filtering closures may return values. */

	/**
	 * List of types that can be used for comparators.
	 */
	private static final List<Type> COMPARABLE_TYPES;

	public static final FormValidator INSTANCE;

	/**
	 * A constant for the {@link Diagnostic#getSource() source} of diagnostic
	 * {@link Diagnostic#getCode() codes} from this package.
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dratania.lsps.modeler.form";

	/**
	 * This exists to give each of the generated diagnostic codes different
	 * numbers.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A number higher than all the generated diagnostic codes to start numbering
	 * additional diagnostic codes at.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * The common validator.
	 */

	protected CommonValidator commonValidator = CommonValidator.INSTANCE;

	static {
		List<Type> types = new ArrayList<Type>();
		types.add(SimpleType.INTEGER);
		types.add(SimpleType.DECIMAL);
		types.add(SimpleType.DATE);
		types.add(SimpleType.STRING);
		types.add(SimpleType.BOOLEAN);
		types.add(SimpleType.ENUMERATION);
		COMPARABLE_TYPES = Collections.unmodifiableList(types);
		INSTANCE = new FormValidator();
	}

	private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
		return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
	}

	private NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature,
			Map<Object, Object> context) {
		return getContextCache(context).getNamespaceContext(object, feature);
	}

	protected EPackage getEPackage() {
		return FormPackage.eINSTANCE;
	}

	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// is component disabled?
		if (ModelUtil.isDisabledObject(eObject) == true) {
			return true;
		}
		return super.validate(eClass, eObject, diagnostics, context);
	}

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

	/**
	 * Validates the And constraint of '<em>And Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateAndValidator(AndValidator andValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(andValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(andValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateCompositeValidator_Children(andValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the And constraint of '<em>Closure Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateClosureValidator(ClosureValidator closureValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(closureValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(closureValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateClosureValidator_Closure(closureValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Closure constraint of '<em>Closure Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateClosureValidator_Closure(ClosureValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
        EAttribute feature = FormPackage.Literals.CLOSURE_VALIDATOR__CLOSURE;
        ClosureType type = new ClosureType(SimpleType.BOOLEAN, new Type[]{SimpleType.NULL});
        return validateRequiredExpression(validator, feature, type.toString(), diagnostics, context,
            "Closure is not specified");
	}

	/**
	 * Validates the And constraint of '<em>Composite Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateCompositeValidator(CompositeValidator compositeValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(compositeValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(compositeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateCompositeValidator_Children(compositeValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Children constraint of '<em>Composite Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateCompositeValidator_Children(CompositeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EStructuralFeature feature = FormPackage.Literals.COMPOSITE_VALIDATOR__CHILDREN;
		ValidationData data = new ValidationData(validator, feature);

		if (validator.getEnabledChildren().isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "At least one child validator is required", data));
			}
			return false;
		}

		return true;
	}

	/**
	 * Validates the And constraint of '<em>Fd Checkbox Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdCheckboxFormItem(FdCheckboxFormItem fdCheckboxFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdCheckboxFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdCheckboxFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdCheckboxFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the And constraint of '<em>Fd Conditional Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdConditionalFormItem(FdConditionalFormItem fdConditionalFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdConditionalFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdConditionalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdConditionalFormItem_If(fdConditionalFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the If constraint of '<em>Fd Conditional Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdConditionalFormItem_If(FdConditionalFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CONDITIONAL_FORM_ITEM__IF;

		boolean v1 = validateRequiredExpression(item, feature, "Boolean", diagnostics, context,
			"The If Expression is not specified"
		);
		boolean v2 = validateLocalVarConflict(item, item.getIf(), diagnostics, new ValidationData(item, feature));
		return v1 && v2;
	}

	/**
	 * Validates the And constraint of '<em>Fd Create Model Instance Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdCreateModelInstanceFormItem(FdCreateModelInstanceFormItem fdCreateModelInstanceFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdCreateModelInstanceFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCreateModelInstanceFormItem_Label(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCreateModelInstanceFormItem_Model(fdCreateModelInstanceFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCreateModelInstanceFormItem_Properties(fdCreateModelInstanceFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Label constraint of '<em>Fd Create Model Instance Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdCreateModelInstanceFormItem_Label(FdCreateModelInstanceFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CREATE_MODEL_INSTANCE_FORM_ITEM__LABEL;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates the Model constraint of '<em>Fd Create Model Instance Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdCreateModelInstanceFormItem_Model(FdCreateModelInstanceFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CREATE_MODEL_INSTANCE_FORM_ITEM__MODEL;
		return validateRequiredExpression(item, feature, "core::Model", diagnostics, context, "The model is not specified");
	}

	/**
	 * Validates the Properties constraint of '<em>Fd Create Model Instance Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdCreateModelInstanceFormItem_Properties(FdCreateModelInstanceFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CREATE_MODEL_INSTANCE_FORM_ITEM__PROPERTIES;
		return validateOptionalExpression(item, feature, "Map<String, String>", diagnostics, context);
	}

	/**
	 * Validates the And constraint of '<em>Fd Edit Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdEditFormItem(FdEditFormItem fdEditFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdEditFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdEditFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdEditFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Id constraint of '<em>Fd Edit Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdEditFormItem_Id(FdEditFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_EDIT_FORM_ITEM__ID;
		ValidationData data = new ValidationData(item, feature);
		return validateUniqueId(item.getId(), item, diagnostics, data);
	}

	private boolean validateUniqueId(String id, EObject item, DiagnosticChain diagnostics, ValidationData data) {
		if (id == null || id.trim().length() == 0) {
			return true;
		}

		// Validate against the form parameters with the same ID (name).
		FormDefinition form = getForm(item);
		for (GoParameter param : form.getEnabledParameters()) {
			if (id.equals(param.getName())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Form item ID '" + id + "' has the same name as the form parameter", data));
				}
				return false;
			}
		}

		// Validate against other form items and iterators in the same form.
		for (TreeIterator<EObject> it = form.eAllContents(); it.hasNext();) {
			EObject object = it.next();

			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}

			if (object == item) {
				continue;
			}

			String objectId = FormDefinitionImpl.getId(object);
			if (id.equals(objectId)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Duplicate form item ID '" + id + "'", data));
				}
				return false;
			}

			String iter = null;
			if (object instanceof FdCollectionFormItem) {
				iter = ((FdCollectionFormItem) object).getIterator();
			}
			else if (object instanceof FdIteratorRecordFormItem) {
				iter = ((FdIteratorRecordFormItem) object).getIterator();
			}

			if (id.equals(iter)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Form item ID '" + id + "' has the same name as an iterator", data));
				}
				return false;
			}
		}

		return true;
	}

	/**
	 * Validates the HelpText constraint of '<em>Fd Edit Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdEditFormItem_HelpText(FdEditFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_EDIT_FORM_ITEM__HELP_TEXT;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates the Result constraint of '<em>Fd Edit Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public boolean validateFdEditFormItem_Result(FdEditFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_EDIT_FORM_ITEM__RESULT;
		ValidationData data = new ValidationData(item, feature);

		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);

		switch (validator.validate(item.getResult(), "Reference<Object>")) {
			case INVALID: {
				return false;
			}
			case VALID: {
				return true;
			}
		}

		// Check for missing result expression.
		boolean hasID = item.getId() != null && item.getId().trim().length() > 0;
		if (!item.isReadonlyApplied() && !hasID) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The result is not specified", data));
			}
			return false;
		}

		return true;
	}

	/**
	 * Validates the FdFileFormItem object.
	 * @param fdFileFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdFileFormItem(FdFileFormItem fdFileFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdFileFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdFileFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_Label(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_InitialValue(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_Id(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_HelpText(fdFileFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_Result(fdFileFormItem, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the FdFormItem object.
	 * @param fdFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  Boolean value representing result.
	 */
	public boolean validateFdFormItem(FdFormItem fdFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdFormItem, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Readonly constraint of FdFormItem.
	 * @param item
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdFormItem_Readonly(FdFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		final EAttribute feature = FormPackage.Literals.FD_FORM_ITEM__READONLY_EXPRESSION;
		return validateOptionalExpression(item, feature, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	/**
	 * Validates the RefreshItems constraint of FdFormItem.
	 * @param item
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdFormItem_RefreshItems(FdFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (item.getRefreshItems() != null) {
			try {
				List<String> idList = new Parser().parseIdentifierList(item.getRefreshItems());
				FormDefinition form = getForm(item);
				boolean valid = true;
				for (String id : idList) {
					FdFormItem formItem = form.findItem(id);
					if (formItem == null) {
						valid = false;
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, "Missing ID: " + Parser.encodeIdentifier(id), new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__REFRESH_ITEMS)));
						}
					}
				}
				return valid;
			} catch (ValidationException e) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Invalid refresh items list: " + e.getLocalizedMessage(), new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__REFRESH_ITEMS)));
				}
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Validates the ExtensionType constraint of FdFormItem.
	 * @param item
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdFormItem_ExtensionType(FdFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (item.getExtensionType() != null) {
			NamespaceContext ctx = getNamespaceContext(item, null, context);
			Type type;
			try {
				type = ctx.getType(item.getExtensionType());
			} catch (ValidationException e) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Extension type " + item.getExtensionType() + " is not valid", new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__EXTENSION_TYPE)));
				}
				return false;
			}
			RecordType baseType;
			try {
				baseType = (RecordType) ctx.getType(item.getFormItemRecordType());
			} catch (ValidationException e) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The type " + item.getFormItemRecordType() + " cannot be resolved", new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__EXTENSION_TYPE)));
				}
				return false;
			}
			if (!type.assignableTo(baseType)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Extension type " + item.getExtensionType() + " is not a subtype of " + baseType, new ValidationData(item, FormPackage.Literals.FD_FORM_ITEM__EXTENSION_TYPE)));
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Validates the ExtensionFields constraint of FdFormItem.
	 * @param item
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdFormItem_ExtensionFields(FdFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (item.getExtensionType() != null) {
			NamespaceContext ctx = getNamespaceContext(item, null, context);
			try {
				Type type = ctx.getType(item.getExtensionType());
				RecordType baseType = (RecordType) ctx.getType(item.getFormItemRecordType());
				if (!type.assignableTo(baseType)) {
					return true; // there is a type error for this, no need to check other things
				}
				boolean valid = true;
				Map<String, Field> fields = getExtensionFields((RecordType) type, baseType);
				for (String field : fields.keySet()) {
					FdExtensionField ext = item.getExtensionField(field);
					if (ext != null) {
						ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, new ValidationData(ext, FormPackage.Literals.FD_EXTENSION_FIELD__VALUE));
						ExpressionValidationResult result = validator.validate(ext.getValue(), fields.get(field).getType());
						if (result == ExpressionValidationResult.INVALID) {
							valid = false;
						}
					}
				}
				return valid;
			} catch (ValidationException e) {
				return true;
			}
		}
		return true;
	}

	private Map<String, Field> getExtensionFields(RecordType type, RecordType baseType) {
		LinkedList<RecordType> types = new LinkedList<RecordType>();
		while (type != null && !type.equals(baseType)) {
			types.addFirst(type);
			type = type.getRecordSupertype();
		}
		Map<String, Field> map = new LinkedHashMap<String, Field>();
		for (RecordType t : types) {
			map.putAll(t.getLocalFields());
		}
		return map;
	}

	/**
	 * Validates the FdGridCell object.
	 * @param fdGridCell
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdGridCell(FdGridCell fdGridCell, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdGridCell, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdGridCell, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdGridCell, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdGridCell_Overlapping(fdGridCell, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Overlapping constraint of FdGridCell.
	 * @param cell
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return  true if the constraint is satisfied
	 */
	public boolean validateFdGridCell_Overlapping(FdGridCell cell, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (cell.getItem() == null) {
			return true;
		}
		GridModel grid = (GridModel) cell.eContainer();
		for (FdGridCell anotherCell : grid.getCells()) {
			if (anotherCell != cell && anotherCell.getItem() != null) {
				if (anotherCell.intersects(cell)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The cell overlaps with another cell", new ValidationData(cell.getItem())));
					}
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Validates the FdGridFormItem object.
	 * @param fdGridFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdGridFormItem(FdGridFormItem fdGridFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdGridFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdGridFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdGridFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdGridFormItem, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the FdGroupFormItem object.
	 * @param fdGroupFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdGroupFormItem(FdGroupFormItem fdGroupFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdGroupFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdGroupFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdGroupFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdGroupFormItem_Title(fdGroupFormItem, diagnostics, context);
		}
		return result;
	}

	public boolean validateFdGroupFormItem_Title(FdGroupFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		final EAttribute feature = FormPackage.Literals.FD_GROUP_FORM_ITEM__TITLE;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates the FdImageFormItem object.
	 * @param fdImageFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdImageFormItem(FdImageFormItem fdImageFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdImageFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdImageFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_Label(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_InitialValue(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_Id(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_HelpText(fdImageFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdEditFormItem_Result(fdImageFormItem, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the FdLinkFormItem object.
	 * @param fdLinkFormItem
	 * @param diagnostics The chain of diagnostics to which problems are to be appended.
	 * @param context
	 * @return Boolean value representing result.
	 */
	public boolean validateFdLinkFormItem(FdLinkFormItem fdLinkFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdLinkFormItem, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(fdLinkFormItem, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_Readonly(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_RefreshItems(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionType(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdFormItem_ExtensionFields(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_Label(fdLinkFormItem, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateFdShowFormItem_InitialValue(fdLinkFormItem, diagnostics, context);
		}
		return result;
	}

	public boolean validateFdOpenDocumentFormItem(FdOpenDocumentFormItem fdOpenDocumentFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdOpenDocumentFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdOpenDocumentFormItem_DocumentType(fdOpenDocumentFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdOpenDocumentFormItem_Parameters(fdOpenDocumentFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdOpenDocumentFormItem_DocumentType(FdOpenDocumentFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_OPEN_DOCUMENT_FORM_ITEM__DOCUMENT_TYPE;
		return validateRequiredExpression(item, feature, "human::DocumentType", diagnostics, context, "The document type is not specified");
	}

	public boolean validateFdOpenDocumentFormItem_Parameters(FdOpenDocumentFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_OPEN_DOCUMENT_FORM_ITEM__PARAMETERS;
		boolean v1 = validateOptionalExpression(item, feature, "Map<String, Object>", diagnostics, context);
		boolean v2 = validateLocalVarConflict(item, item.getParameters(), diagnostics, new ValidationData(item, feature));
		return v1 && v2;
	}

	public boolean validateFdSecuredFormItem(FdSecuredFormItem fdSecuredFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdSecuredFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdSecuredFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSecuredFormItem_Performers(fdSecuredFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdSecuredFormItem_Performers(FdSecuredFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SECURED_FORM_ITEM__PERFORMERS;
		return validateRequiredExpression(item, feature, "Set<human::Performer>", diagnostics, context, "The performers are not specified");
	}

	public boolean validateFdSelectFormItem(FdSelectFormItem fdSelectFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdSelectFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdSelectFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSelectFormItem_PossibleValues(fdSelectFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdSelectFormItem_PossibleValues(FdSelectFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SELECT_FORM_ITEM__POSSIBLE_VALUES;
		boolean v1 = validateRequiredExpression(item, feature, "List<human::PossibleValue>", diagnostics, context, "The possible values are not specified");
		boolean v2 = validateLocalVarConflict(item, item.getPossibleValues(), diagnostics, new ValidationData(item, feature));
		return v1 && v2;
	}

	private boolean validateLocalVarConflict(EObject item, String expression, DiagnosticChain diagnostics, ValidationData data) {
		FormDefinition form = getForm(item);
		if (form.isNewUI()) return true;
		if (expression == null || expression.trim().length() == 0) return true;
		boolean valid = true;
		try {
			Collection<LocalVarInfo> col = getDefsAndClosureArgs(expression);
			Map<String, FdFormItem> itemMap = form.getItemMap();
			for (LocalVarInfo info : col) {
				if (itemMap.containsKey(info.name)) {
					if (diagnostics != null) {
						switch (info.type) {
						case CLOSURE_ARG:
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The closure argument " + info.name + " conflicts with some form item ID", data));
							break;
						case DEF:
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The local variable " + info.name + " conflicts with some form item ID", data));
							break;
						}
					}
					valid = false;
				}
			}
		} catch (ValidationException e) {
			// an unparsable expression is not checked for conflicts
		}
		return valid;
	}

	private static enum LocalVarType {
		DEF, CLOSURE_ARG;
	}

	private static final class LocalVarInfo {
		private String name;
		private LocalVarType type;

		public LocalVarInfo(String name, LocalVarType type) {
			this.name = name;
			this.type = type;
		}
	}

	private static Collection<LocalVarInfo> getDefsAndClosureArgs(String expression) throws ValidationException {
		ANTLRStringStream stringStream = new ANTLRStringStream(expression);
		ANTLRLangLexer lexer = new ANTLRLangLexer(stringStream);
		CommonTokenStream tokenStream = new CommonTokenStream(lexer);
		ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
		try {
			Tree tree = (Tree) parser.expressionMain().getTree();
			Collection<LocalVarInfo> col = new ArrayList<>();
			collectLocalVars(tree, col);
			return col;
		} catch (RewriteCardinalityException e) {
			throw new ValidationException(e.getMessage(), e);
		} catch (RecognitionException e) {
			throw new ValidationException(e.getMessage(), e);
		}
	}

	private static void collectLocalVars(Tree tree, Collection<LocalVarInfo> col) {
		switch (tree.getType()) {
		case ANTLRLangParser.CLOSURE_ARGS_ITEM:
			if (tree.getChildCount() > 0) {
				String identifier = AbstractParser.parseIdentifier(tree.getChild(0).getText());
				col.add(new LocalVarInfo(identifier, LocalVarType.CLOSURE_ARG));
			}
			break;
		case ANTLRLangParser.DEF_EXPR:
			if (tree.getChildCount() >= 3) {
				String identifier = AbstractParser.parseIdentifier(tree.getChild(2).getText());
				col.add(new LocalVarInfo(identifier, LocalVarType.DEF));
			}
			break;
		default:
			for (int i = 0; i < tree.getChildCount(); i++)
				collectLocalVars(tree.getChild(i), col);
		}
	}

	public boolean validateFdSelectPersonFormItem(FdSelectPersonFormItem fdSelectPersonFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdSelectPersonFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdSelectPersonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSelectPersonFormItem_Performers(fdSelectPersonFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdSelectPersonFormItem_Performers(FdSelectPersonFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SELECT_PERSON_FORM_ITEM__PERFORMERS;
		return validateRequiredExpression(item, feature, "Set<human::Performer>", diagnostics, context, "The performers are not specified");
	}

	public boolean validateFdSendSignalFormItem(FdSendSignalFormItem fdSendSignalFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdSendSignalFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSendSignalFormItem_Label(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSendSignalFormItem_Recipients(fdSendSignalFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSendSignalFormItem_Signal(fdSendSignalFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdSendSignalFormItem_Label(FdSendSignalFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SEND_SIGNAL_FORM_ITEM__LABEL;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateFdSendSignalFormItem_Recipients(FdSendSignalFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SEND_SIGNAL_FORM_ITEM__RECIPIENTS;
		return validateRequiredExpression(item, feature, "Set<core::ModelInstance>", diagnostics, context, "The recipients are not specified");
	}

	public boolean validateFdSendSignalFormItem_Signal(FdSendSignalFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SEND_SIGNAL_FORM_ITEM__SIGNAL;
		return validateRequiredExpression(item, feature, SimpleType.OBJECT.toString(), diagnostics, context, "The signal is not specified");
	}

	public boolean validateFdTextAreaFormItem(FdTextAreaFormItem fdTextAreaFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTextAreaFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdTextAreaFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdTextAreaFormItem_Height(fdTextAreaFormItem, diagnostics, context);

		return result;
	}

	/**
	 * Validates the Height constraint of '<em>Textarea Form Item</em>'.
	 */
	public boolean validateFdTextAreaFormItem_Height(FdTextAreaFormItem fdTextAreaFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_TEXT_AREA_FORM_ITEM__HEIGHT;
		return validateOptionalExpression(fdTextAreaFormItem, feature, SimpleType.INTEGER.toString(), diagnostics, context);
	}

	public boolean validateFdTextFormItem(FdTextFormItem fdTextFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTextFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdTextFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdTextFormItem, diagnostics, context);

		return result;
	}

	public boolean validateFormDefinition(FormDefinition formDefinition, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(formDefinition, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFormDefinition_UniqueName(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFormDefinition_ImportUI(formDefinition, diagnostics, context);
		if (result || diagnostics != null) result &= validateFormDefinition_Initializer(formDefinition, diagnostics, context);

		return result;
	}

	/**
	 * Validates the UniqueName constraint of '<em>Definition</em>'.
	 */
	public boolean validateFormDefinition_UniqueName(FormDefinition form, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = form.getName();
		if (name == null || name.trim().length() == 0) {
			// forms without a name are not checked
			return true;
		}

		NamespaceContext nc = getNamespaceContext(null, null, context);
		if (nc.checkDuplicate(name, form.getEnabledParameters(), null, false)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Duplicate expression language function for form {0}", form), new ValidationData(form, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
			}

			return false;
		}

		return true;
	}

	/**
	 * Validates the ImportUI constraint of '<em>Definition</em>'.
	 */
	public boolean validateFormDefinition_ImportUI(FormDefinition form, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (form.isNewUI()) {
			NamespaceContext ctx = getNamespaceContext(null, null, context);
			if (ctx.findNamespaceContext("ui") == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "ui module is not imported", new ValidationData(form)));
				}

				return false;
			}
		}

		return true;
	}

	/**
	 * Validates the Initializer constraint of '<em>Definition</em>'.
	 */
	public boolean validateFormDefinition_Initializer(FormDefinition form, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(form, FormPackage.Literals.FORM_DEFINITION__INITIALIZER, diagnostics, context, false, null, true);
	}

	public boolean validateFdShowFormItem(FdShowFormItem fdShowFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdShowFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdShowFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdShowFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdShowFormItem_Label(FdShowFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SHOW_FORM_ITEM__LABEL;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateFdShowFormItem_InitialValue(FdShowFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SHOW_FORM_ITEM__INITIAL_VALUE;
		ValidationData data = new ValidationData(item, feature);
		String expression = item.getInitialValue();

		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(expression, SimpleType.OBJECT);

		if (res == ExpressionValidationResult.INVALID) {
			return false;
		} else if (res == ExpressionValidationResult.VALID) {
			// check local variable conflict
			return validateLocalVarConflict(item, item.getInitialValue(), diagnostics, data);
		} else {
			if (item instanceof FdSubmitButtonFormItem) {
				FdSubmitButtonFormItem buttonItem = (FdSubmitButtonFormItem) item;
				String result = buttonItem.getResult();
				boolean isResultSpecified = (result != null && result.trim().length() > 0);
				if (isResultSpecified) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The initial value must be specified", data));
					}

					return false;
				} else {
					return true;
				}
			} else {
				boolean required = true;
				if (item instanceof FdEditFormItem) {
					FdEditFormItem formItem = (FdEditFormItem) item;
	
					String result = formItem.getResult();
					boolean isResultSpecified = (result != null && result.trim().length() > 0);
					boolean hasID = formItem.getId() != null && formItem.getId().trim().length() > 0;
					boolean isResultRequired = !item.isReadonlyApplied() && !hasID;
					required = !isResultSpecified && !isResultRequired;
				}

				if (required) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The initial value or result must be specified", data));
					}

					return false;
				} else {
					return true;
				}
			}
		}
	}

	public boolean validateFdSubmitButtonFormItem(FdSubmitButtonFormItem fdSubmitButtonFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdSubmitButtonFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSubmitButtonFormItem_Result(fdSubmitButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdSubmitButtonFormItem_ConfirmationMessage(fdSubmitButtonFormItem, diagnostics, context);

		return result;
	}

	public boolean validateFdSubmitButtonFormItem_Result(FdSubmitButtonFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SUBMIT_BUTTON_FORM_ITEM__RESULT;
		return validateOptionalExpression(item, feature, "Reference<Object>", diagnostics, context);
	}

	public boolean validateFdSubmitButtonFormItem_ConfirmationMessage(FdSubmitButtonFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_SUBMIT_BUTTON_FORM_ITEM__CONFIRMATION_MESSAGE;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateFdTabbedFormItem(FdTabbedFormItem fdTabbedFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTabbedFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdTabbedFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdTabbedFormItem, diagnostics, context);

		return result;
	}

	public boolean validateFdTabItem(FdTabItem fdTabItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTabItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdTabItem_Title(fdTabItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdTabItem_VisibleExpression(fdTabItem, diagnostics, context);

		return result;
	}

	public boolean validateFdTabItem_Title(FdTabItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_TAB_ITEM__TITLE;
		return validateOptionalExpression(item, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateFdTabItem_VisibleExpression(FdTabItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		FormDefinition form = getForm(item);
		if (form.isNewUI()) {
			return ExpressionValidator.validateExpression(item, FormPackage.Literals.FD_TAB_ITEM__VISIBLE_EXPRESSION, diagnostics, context, false, null, false);
		} else {
			return true; // ignoring in classic ui
		}
	}

	/**
	 * Validates the constraints of a '<em>Not Empty Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateNotEmptyValidator(NotEmptyValidator notEmptyValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(notEmptyValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(notEmptyValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(notEmptyValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Not Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateNotValidator(NotValidator notValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(notValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(notValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateNotValidator_Child(notValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Child constraint of '<em>Not Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNotValidator_Child(NotValidator validator,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		Validator child = validator.getChild();
		if (child == null || ModelUtil.isDisabledObject(child)) {
			if (diagnostics != null) {
				ValidationData data = new ValidationData(validator, FormPackage.Literals.NOT_VALIDATOR__CHILD);
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					"A child validator is required", data));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the constraints of a '<em>Or Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateOrValidator(OrValidator orValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(orValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(orValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateCompositeValidator_Children(orValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateRangeValidator(RangeValidator rangeValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(rangeValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRangeValidator_Minimum(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRangeValidator_MinExclusive(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRangeValidator_Maximum(rangeValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRangeValidator_MaxExclusive(rangeValidator, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Minimum constraint of '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRangeValidator_Minimum(RangeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.RANGE_VALIDATOR__MINIMUM;
		return validateRequiredExpression(validator, feature, SimpleType.OBJECT.toString(),
				diagnostics, context, "Minimum is not specified");
	}
	
	/**
	 * Validates the MinExclusive constraint of '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRangeValidator_MinExclusive(RangeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.RANGE_VALIDATOR__MIN_EXCLUSIVE;
		return validateOptionalExpression(validator, feature, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	/**
	 * Validates the Maximum constraint of '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRangeValidator_Maximum(RangeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.RANGE_VALIDATOR__MAXIMUM;
		return validateRequiredExpression(validator, feature, SimpleType.OBJECT.toString(),
				diagnostics, context, "Maximum is not specified");
	}

	/**
	 * Validates the MaxExclusive constraint of '<em>Range Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRangeValidator_MaxExclusive(RangeValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.RANGE_VALIDATOR__MAX_EXCLUSIVE;
		return validateOptionalExpression(validator, feature, SimpleType.BOOLEAN.toString(), diagnostics, context); 
	}
	
	/**
	 * Validates the constraints of a '<em>Regexp Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateRegexpValidator(RegexpValidator regexpValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(regexpValidator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(regexpValidator, diagnostics, context);
		if (result || diagnostics != null) result &= validateRegexpValidator_Regexp(regexpValidator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Regexp constraint of '<em>Regexp Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateRegexpValidator_Regexp(RegexpValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.REGEXP_VALIDATOR__REGEXP;
		return validateRequiredExpression(validator, feature, SimpleType.STRING.toString(),
				diagnostics, context, "Regular expression is not specified");
	}
	
	/**
	 * Validates the constraints of a '<em>Validator</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateValidator(Validator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(validator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(validator, diagnostics, context);
		if (result || diagnostics != null) result &= validateValidator_ErrorMessage(validator, diagnostics, context);
		return result;
	}

	/**
	 * Validates the ErrorMessage constraint of '<em>Validator</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateValidator_ErrorMessage(Validator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.VALIDATOR__ERROR_MESSAGE;
		return validateOptionalExpression(validator, feature, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates the constraints of a '<em>Collection Form Item</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateFdCollectionFormItem(FdCollectionFormItem fdCollectionFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdCollectionFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdCollectionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCollectionFormItem_Iterator(fdCollectionFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Iterator constraint of '<em>Collection Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateFdCollectionFormItem_Iterator(FdCollectionFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_COLLECTION_FORM_ITEM__ITERATOR;
		ValidationData data = new ValidationData(item, feature);
		String iterator = item.getIterator();
		if (iterator == null || iterator.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					"The iterator is not specified", data));
			}
			return false;
		}
		return validateUniqueIterator(iterator, item, diagnostics, data);
	}
	
	/**
	 * Check that the iterator's name is unique.
	 * Handles repeated collections and records.
	 * 
	 * @param iterator Iterator name
	 * @param item Collection item
	 * @param diagnostics Diagnostic chain
	 * @param data The data to be added to the diagnostic
	 * @return <code>true</code> if the iterator's name is unique
	 */
	private boolean validateUniqueIterator(String iterator, EObject item,
			DiagnosticChain diagnostics, ValidationData data) {
		FormDefinition form = getForm(item);
		// check parameters
		for (GoParameter param : form.getEnabledParameters()) {
			if (iterator.equals(param.getName())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
							"Iterator '" + iterator + "' has the same name as the form parameter", data));
				}
				return false;
			}
		}
		// check all members of the form
		TreeIterator<EObject> it = form.eAllContents();
		while (it.hasNext()) {
			EObject object = it.next();
			if (ModelUtil.isDisabledObject(object)) {
				it.prune();
				continue;
			}
			// check ids
			String objectId = FormDefinitionImpl.getId(object);
			if (iterator.equals(objectId)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
							"Iterator '" + iterator + "' has the same name as ID of a form item", data));
				}
				return false;
			}
			// check iterators of enclosing collections and records
			if (object == item) {
				continue;
			}
			if (EcoreUtil.isAncestor(object, item) || EcoreUtil.isAncestor(item, object)) {
				String otherIt = null;
				if (object instanceof FdCollectionFormItem) {
					otherIt = ((FdCollectionFormItem)object).getIterator();
				}
				else if (object instanceof FdIteratorRecordFormItem) {
					otherIt = ((FdIteratorRecordFormItem)object).getIterator();
				}
				if (iterator.equals(otherIt)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
								"Duplicate iterator '" + iterator + "'", data));
					}
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Validates the constraints of a '<em>Bar Chart Form Item</em>'.
	 * <!-- begin-user-doc -->
	 *
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public boolean validateFdBarChartFormItem(FdBarChartFormItem fdBarChartFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdBarChartFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdBarChartFormItem_Series(fdBarChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdBarChartFormItem_Categories(fdBarChartFormItem, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Series constraint of '<em>Bar Chart Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdBarChartFormItem_Series(FdBarChartFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_BAR_CHART_FORM_ITEM__SERIES_EXPRESSION;
		return validateRequiredExpression(item, feature, "Map<Object, human::DataSeries>",
				diagnostics, context, "The series expression is not specified");
	}
	
	/**
	 * Validates the Categories constraint of '<em>Bar Chart Form Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdBarChartFormItem_Categories(FdBarChartFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_BAR_CHART_FORM_ITEM__CATEGORIES_EXPRESSION;
		return validateRequiredExpression(item, feature, "Map<Object, String>",
				diagnostics, context, "The categories are not specified");
	}

public boolean validateFdChartAxis(FdChartAxis fdChartAxis, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdChartAxis, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdChartAxis_Min(fdChartAxis, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdChartAxis_Max(fdChartAxis, diagnostics, context);
		return result;
	}

	public boolean validateFdChartAxis_Min(FdChartAxis axis, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CHART_AXIS__MIN_EXPRESSION;
		return validateRequiredExpression(
				axis,
				feature,
				SimpleType.OBJECT.toString(),
				diagnostics,
				context,
				"The axis min is not specified" //$NON-NLS-1$
				);
	}

	public boolean validateFdChartAxis_Max(FdChartAxis axis, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_CHART_AXIS__MAX_EXPRESSION;
		return validateRequiredExpression(
				axis,
				feature,
				SimpleType.OBJECT.toString(),
				diagnostics,
				context,
				"The axis max is not specified" //$NON-NLS-1$
				);
	}

public boolean validateFdLineChartFormItem(FdLineChartFormItem fdLineChartFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdLineChartFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdLineChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdLineChartFormItem_Series(fdLineChartFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdLineChartFormItem_Series(
			FdLineChartFormItem item, DiagnosticChain diagnostics,
			Map<Object,Object> context) {

		EAttribute feature =
				FormPackage.Literals.FD_LINE_CHART_FORM_ITEM__SERIES_EXPRESSION;

		return validateRequiredExpression(
				item,
				feature,
				"Map<Object, human::DataSeries>", //$NON-NLS-1$
				diagnostics,
				context,
				"The series expression is not specified" //$NON-NLS-1$
				);
	}

public boolean validateFdPieChartFormItem(FdPieChartFormItem fdPieChartFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdPieChartFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdPieChartFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdPieChartFormItem_Slices(fdPieChartFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdPieChartFormItem_Slices(
			FdPieChartFormItem item, DiagnosticChain diagnostics,
			Map<Object,Object> context) {

		EAttribute feature =
				FormPackage.Literals.FD_PIE_CHART_FORM_ITEM__SLICES_EXPRESSION;

		return validateRequiredExpression(
				item,
				feature,
				"Map<Object, human::PieSlice>", //$NON-NLS-1$
				diagnostics,
				context,
				"The slices expression is not specified" //$NON-NLS-1$
				);
	}

public boolean validateFdAbstractFormItem(FdAbstractFormItem fdAbstractFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(fdAbstractFormItem, diagnostics, context);
	}

public boolean validateFdExpressionFormItem(FdExpressionFormItem fdExpressionFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdExpressionFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdExpressionFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdExpressionFormItem_Expression(fdExpressionFormItem, diagnostics, context);
		return result;
	}

	/**
	 * Validates Expression Form Item's expression.
	 * @param item Expression Form Item to be validated.
	 */
	public boolean validateFdExpressionFormItem_Expression(FdExpressionFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.FD_EXPRESSION_FORM_ITEM__EXPRESSION;

		return validateRequiredExpression(
				item,
				feature,
				"human::FormItem", //$NON-NLS-1$
				diagnostics,
				context,
				"The expression is not specified" //$NON-NLS-1$
				);
	}

public boolean validateFdRecordFormItem(FdRecordFormItem item, DiagnosticChain diagnostics, Map<Object, Object> context) {

		validateFdRecordFormItemGen(item, diagnostics, context);

		// Record Form Items are no longer supported and always fail validation.
		if (diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(
					Diagnostic.ERROR,
					"Record Form Item is no longer supported. Please use Iterator Record Form Item", //$NON-NLS-1$
					new ValidationData(item)));
		}
		return false;
	}

	public boolean validateFdRecordFormItemGen(FdRecordFormItem fdRecordFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdRecordFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdRecordFormItem, diagnostics, context);
		return result;
	}

public boolean validateFdRefreshButtonFormItem(FdRefreshButtonFormItem fdRefreshButtonFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdRefreshButtonFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdRefreshButtonFormItem_Id(fdRefreshButtonFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdRefreshButtonFormItem_Label(fdRefreshButtonFormItem, diagnostics, context);
		return result;
	}

	public boolean validateFdRefreshButtonFormItem_Id(
			FdRefreshButtonFormItem item, DiagnosticChain diagnostics,
			Map<Object,Object> context) {

		EAttribute feature =
				FormPackage.Literals.FD_REFRESH_BUTTON_FORM_ITEM__ID;
		ValidationData data = new ValidationData(item, feature);

		return validateUniqueId(
				item.getId(),
				item,
				diagnostics,
				data);
	}

	public boolean validateFdRefreshButtonFormItem_Label(
			FdRefreshButtonFormItem item, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateOptionalExpression(
				item,
				FormPackage.Literals.FD_REFRESH_BUTTON_FORM_ITEM__LABEL,
				SimpleType.STRING.toString(),
				diagnostics,
				context);
	}

public boolean validateFdLabel(FdLabel fdLabel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdLabel, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdLabel, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdLabel_Text(fdLabel, diagnostics, context);
		return result;
	}

	public boolean validateFdLabel_Text(FdLabel label, DiagnosticChain diagnostics, Map<Object, Object> context) {

		EAttribute feature = FormPackage.Literals.FD_LABEL__TEXT;

		boolean textRequired = validateRequiredExpression(
				label,
				feature,
				SimpleType.OBJECT.toString(),
				diagnostics,
				context,
				"The text is not specified" //$NON-NLS-1$
		);

		boolean localVarValid = validateLocalVarConflict(
				label,
				label.getText(),
				diagnostics,
				new ValidationData(label, feature));

		return textRequired && localVarValid;
	}

public boolean validatePresentationHint(PresentationHint presentationHint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(presentationHint, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validatePresentationHint_Key(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validatePresentationHint_Value(presentationHint, diagnostics, context);
		if (result || diagnostics != null) result &= validatePresentationHint_Option(presentationHint, diagnostics, context);
		return result;
	}

	public boolean validatePresentationHint_Key(PresentationHint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String key = hint.getKey();
		if (key == null || key.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(
						Diagnostic.ERROR,
						"The presentation hint name is not specified", //$NON-NLS-1$
						new ValidationData(hint, FormPackage.Literals.PRESENTATION_HINT__KEY)
						));
			}
			return false;
		}
		@SuppressWarnings("unchecked")
		List<PresentationHint> hints = (List<PresentationHint>) hint.eContainer().eGet(hint.eContainmentFeature());
		for(PresentationHint h : hints) {
			if (h != hint && key.equals(h.getKey())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(
							Diagnostic.ERROR,
							"Duplicate presentation hint: " + key, //$NON-NLS-1$
							new ValidationData(hint, FormPackage.Literals.PRESENTATION_HINT__KEY)
							));
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Validates the value of a presentation hint.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validatePresentationHint_Value(PresentationHint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.PRESENTATION_HINT__VALUE;
		FormDefinition form = getForm(hint);
		if (!form.isNewUI()) {			
			boolean v1 = validateRequiredExpression(hint, feature, SimpleType.STRING, diagnostics, context,
				"The presentation hint value is not specified");
			boolean v2 = validateLocalVarConflict(hint, hint.getValue(), diagnostics, new ValidationData(hint, feature));
			return v1 && v2;
		} else {
			if (hint.getOption() == null) {
				NamespaceContext nc = getNamespaceContext(null, null, context);
				NfdUIComponent component = (NfdUIComponent) hint.eContainer();
				
				Collection<ElementReference<Hint>> hints;
				try {
					hints = nc.getTop().findHints(hint.getKey(), component);
				} catch (AmbiguousNameException ex) {
					hints = Collections.emptyList();
				} catch (ValidationException ex) {
					hints = Collections.emptyList();
				}
				Type hintValueType = null;
				for (ElementReference<Hint> ref : hints) {

					Type t = getHintType(ref);
					if (hintValueType == null) {
						hintValueType = t;
					} else if (t == null || t.equals(hintValueType)) {
						//ok
					} else {
						//mismatch
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,"Ambigous hint type: "+hintValueType+", "+t, new ValidationData(hint)));
						}
						return false;
					}
				}
				
				if (hintValueType == null) {
					
					hintValueType = SimpleType.OBJECT;
				}
				
				return validateRequiredExpression(hint, feature, hintValueType, diagnostics, context,
						"Hint value is not specified");
				
			} else {
				return true;
			}
		}
	}

	private Type getHintType(ElementReference<Hint> ref) {
		try {
			return ref.getHomeContext()
					.getType(ref.getElement().getType());
		} catch (ValidationException ex) {
			return null;//cannot resolve type of the hint
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validatePresentationHint_Option(PresentationHint hint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		FormDefinition form = getForm(hint);
		if (!form.isNewUI() || hint.getOption() == null) {
			return true;
		}
		try {
			
			NamespaceContext nc = getNamespaceContext(null, null, context);
			NfdUIComponent component = (NfdUIComponent) hint.eContainer();
			
			Collection<ElementReference<Hint>> hints = nc.getTop().findHints(hint.getKey(), component);
			HintOption hintOption = null;
			for (ElementReference<Hint> ref : hints) {
				Hint hintDef = ref.getElement();
				for (HintOption option : hintDef.getOptions()) {
					if (hint.getOption().equals(option.getLabel())) {
						if (hintOption != null) {
							//option is ambiguous
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,"Ambiguous hint option label: "+hint.getOption(), new ValidationData(hint, FormPackage.Literals.PRESENTATION_HINT__OPTION)));
							}
							return false;
						}
						hintOption = option;
					}
				}
			}
			
			if (hintOption != null) {
				return true; //option is unique
			} else {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,"Undefined hint option label: "+hint.getOption(), new ValidationData(hint, FormPackage.Literals.PRESENTATION_HINT__OPTION)));
				}
				return false;//undefined option
			}
		} catch (ValidationException ex) {
			//hints cannot be resolved; not reported here
			return true;
		} catch (AmbiguousNameException ex) {
			//hint name is ambiguous; not reported here
			return true;
		}
	}


	/**
	 * Validates the TodoFormItem object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdTodoFormItem(FdTodoFormItem fdTodoFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdTodoFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdTodoFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdTodoFormItem, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the IteratorRecordFormItem object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdIteratorRecordFormItem(FdIteratorRecordFormItem fdIteratorRecordFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdIteratorRecordFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_Label(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdShowFormItem_InitialValue(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Id(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_HelpText(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdEditFormItem_Result(fdIteratorRecordFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdIteratorRecordFormItem_Iterator(fdIteratorRecordFormItem, diagnostics, context);
		return result;
	}

    /**
     * Validates the Iterator of a FdIteratorRecordFormItem.
     * @param item item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdIteratorRecordFormItem_Iterator(FdIteratorRecordFormItem item, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_ITERATOR_RECORD_FORM_ITEM__ITERATOR;
    	ValidationData data = new ValidationData(item, feature);
        String iterator = item.getIterator();
        if (iterator == null || iterator.trim().length() == 0) {
            // required
        	if (diagnostics != null) {
        		diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The iterator is not specified", data));
        	}
        	return false;
        }        
        return validateUniqueIterator(iterator, item, diagnostics, data);
    }
	
	/**
	 * Validates the CalendarFormItem object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdCalendarFormItem(FdCalendarFormItem fdCalendarFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdCalendarFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_Id(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_Label(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_HelpText(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_Result(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_eventValues(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_toEvent(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_detailForm(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_createEvent(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_updateEvent(fdCalendarFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdCalendarFormItem_allowRemove(fdCalendarFormItem, diagnostics, context);
		return result;
	}

    /**
     * Validates the Id of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_Id(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__ID;
    	ValidationData data = new ValidationData(cal, feature);
        return validateUniqueId(cal.getId(), cal, diagnostics, data);
    }

    /**
     * Validates the Label of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_Label(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__LABEL;
    	String type = SimpleType.STRING.toString();
    	return validateOptionalExpression(cal, feature, type, diagnostics, context);
    }
    
    /**
     * Validates the HelpText of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_HelpText(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__HELP_TEXT;
    	String type = SimpleType.STRING.toString();
    	return validateOptionalExpression(cal, feature, type, diagnostics, context);
    }

    /**
     * Validates the Result of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_Result(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__RESULT;
    	ValidationData data = new ValidationData(cal, feature);
    	NamespaceContext ctx = getNamespaceContext(cal, feature, context);
    	ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
    	ExpressionValidationResult res = validator.validate(cal.getResult(), "Reference<human::CalendarResult>");
		if (res == ExpressionValidationResult.INVALID) return false;
		if (res == ExpressionValidationResult.VALID) return true;
    	//empty somewhere
		boolean hasID = cal.getId()!=null && cal.getId().trim().length()>0;
        if (!cal.isReadonlyApplied() && !hasID) {
            // readonly is not applied, ID is not specified, result is not specified
        	if (diagnostics != null) {
        		diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The result is not specified", data));
        	}
        	return false;
        }
        //readonly is applied or ID is specified, result is not specified
        return true;
    }

    /**
     * Validates the EventValues of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_eventValues(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__EVENT_VALUES;
    	boolean v1 = validateRequiredExpression(cal, feature, "{Date, Date : Set<Object>}", diagnostics, context, "Event Values are not specified");
    	boolean v2 = validateLocalVarConflict(cal, cal.getEventValues(), diagnostics, new ValidationData(cal, feature));
    	return v1 && v2;
    	
    }

    /**
     * Validates the ToEvent of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_toEvent(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__TO_EVENT;
    	return validateRequiredExpression(cal, feature, "{Null : human::CalendarEvent}", diagnostics, context, "To Event is not specified");
    }

    /**
     * Validates the DetailForm of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_detailForm(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__DETAIL_FORM;
    	return validateRequiredExpression(cal, feature, "{Null : human::FormItem}", diagnostics, context, "Detail Form is not specified");
    }
 
    /**
     * Validates the CreateEvent of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_createEvent(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__CREATE_EVENT;
    	return validateRequiredExpression(cal, feature, "{human::CalendarEvent : Object}", diagnostics, context, "Create Event is not specified");
    }

    /**
     * Validates the UpdateEvent of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_updateEvent(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__UPDATE_EVENT;
    	return validateRequiredExpression(cal, feature, "{human::CalendarEvent, Null : Object}", diagnostics, context, "Update Event is not specified");
    }

    /**
     * Validates the AllowRemove of a CalendarFormItem.
     * @param cal item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdCalendarFormItem_allowRemove(FdCalendarFormItem cal, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_CALENDAR_FORM_ITEM__ALLOW_REMOVE;
    	String type = SimpleType.BOOLEAN.toString();
    	return validateOptionalExpression(cal, feature, type, diagnostics, context);
    }	
	
	/**
	 * Validates the HiddenFormItem object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdHiddenFormItem(FdHiddenFormItem fdHiddenFormItem, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(fdHiddenFormItem, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_Readonly(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_RefreshItems(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionType(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdFormItem_ExtensionFields(fdHiddenFormItem, diagnostics, context);
		if (result || diagnostics != null) result &= validateFdHiddenFormItem_Expression(fdHiddenFormItem, diagnostics, context);
		return result;
	}


    /**
     * Validates the Expression of a HiddenFormItem.
     * @param item item to be validated
     * @param diagnostics diagnostic chain to add diagnostics to
     * @param context
     * @return true if valid, false otherwise
     */
    public boolean validateFdHiddenFormItem_Expression(FdHiddenFormItem item, DiagnosticChain diagnostics, Map<Object,Object> context) {
    	EAttribute feature = FormPackage.Literals.FD_HIDDEN_FORM_ITEM__EXPRESSION;
    	boolean v1 = validateRequiredExpression(item, feature, SimpleType.OBJECT.toString(), diagnostics, context, "Expression is not specified");
    	boolean v2 = validateLocalVarConflict(item, item.getExpression(), diagnostics, new ValidationData(item, feature));
    	return v1 && v2;
    }
	
	
	/**
	 * Validates the ExtensionField object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateFdExtensionField(FdExtensionField fdExtensionField, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(fdExtensionField, diagnostics, context);
	}

	public boolean validateNfdAbstractAction(NfdAbstractAction nfdAbstractAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractAction, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_Text(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_HelpText(nfdAbstractAction, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_DisabledExpression(nfdAbstractAction, diagnostics, context);
		return result;
	}

	public boolean validateNfdAbstractAction_Text(NfdAbstractAction action,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(action, FormPackage.Literals.NFD_ABSTRACT_ACTION__TEXT, SimpleType.STRING.toString(), diagnostics, context, "Text is not specified");
	}

	public boolean validateNfdAbstractAction_HelpText(NfdAbstractAction action,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(action, FormPackage.Literals.NFD_ABSTRACT_ACTION__HELP_TEXT, SimpleType.STRING.toString(), diagnostics, context);
	}

	public boolean validateNfdAbstractAction_DisabledExpression(NfdAbstractAction action,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(action, FormPackage.Literals.NFD_ABSTRACT_ACTION__DISABLED_EXPRESSION, SimpleType.BOOLEAN, diagnostics, context);
	}

	public boolean validateNfdAbstractUIComponent(NfdAbstractUIComponent nfdAbstractUIComponent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractUIComponent, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdAbstractUIComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractUIComponent, diagnostics, context);
		return result;
	}

	public boolean validateNfdAbstractUIComponent_ComponentID(NfdAbstractUIComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Ensure ID is valid
		String id = component.getComponentID();
		if (id != null && id.trim().length() != 0) {
			Matcher matcher = COMPONENT_ID_PATTERN.matcher(id);
			if (!matcher.matches()) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(
							Diagnostic.ERROR,
							"Component ID is not valid. Allowed characters are: $, _, 0-9, A-Z",
							new ValidationData(component, FormPackage.Literals.NFD_ABSTRACT_UI_COMPONENT__COMPONENT_ID)));
				}
				return false;
			}
			// Ensure ID is not duplicated
			boolean unique = true;
			FormDefinition form = getForm(component);
			TreeIterator<EObject> it = form.eAllContents();
			while (it.hasNext()) {
				EObject object = it.next();
				if (object instanceof DisablingAware && ((DisablingAware)object).isDisabled()) {
					it.prune();
					continue;
				}
				if (object == component)
					continue;
				if (object instanceof NfdAbstractUIComponent) {
					NfdAbstractUIComponent c = (NfdAbstractUIComponent)object;
					if (id.equals(c.getComponentID())) {
						unique = false;
						break;
					}
				}
			}
			if (!unique) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(
							Diagnostic.ERROR,
							"Duplicated component ID: " + id,
							new ValidationData(component, FormPackage.Literals.NFD_ABSTRACT_UI_COMPONENT__COMPONENT_ID)));
				}
				return false;
			}
			return true;
		} else {
			return true;
		}
	}

	public boolean validateNfdActionLink(NfdActionLink nfdActionLink, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdActionLink, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_Text(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_HelpText(nfdActionLink, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractAction_DisabledExpression(nfdActionLink, diagnostics, context);
		return result;
	}

	public boolean validateNfdExpression(NfdExpression nfdExpression, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdExpression, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdExpression, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdExpression_Expression(nfdExpression, diagnostics, context);
		return result;
	}

	public boolean validateNfdExpression_Expression(NfdExpression component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.NFD_EXPRESSION__EXPRESSION;
		ValidationData data = new ValidationData(component, feature);
		String expression = (String)component.eGet(feature);
		NamespaceContext ctx = getNamespaceContext(component, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(expression, "ui::UIComponent");
		if (res == ExpressionValidationResult.INVALID)
			return false;
		if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null)
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Expression is not specified", data));
			return false;
		}
		if (component.isInterfaceDefined()) {
			Expression parsed = validator.getParsedExpression();
			try {
				Type containerType = ctx.getType("ui::Container");
				if (!parsed.getType().assignableTo(containerType)) {
					if (diagnostics != null)
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Expression should be of Container type, as the interface is defined", data));
					return false;
				}
			} catch (ValidationException e) {
				return true;
			}
		}
		return true;
	}

	public boolean validateNfdInputComponent(NfdInputComponent nfdInputComponent, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdInputComponent, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_Readonly(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_Binding(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_Label(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_HelpText(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_Required(nfdInputComponent, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdInputComponent, diagnostics, context);
		return result;
	}

	public boolean validateNfdInputComponent_Readonly(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__READONLY, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	public boolean validateNfdInputComponent_TriggerProcessingOnChange(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__TRIGGER_PROCESSING_ON_CHANGE, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	public boolean validateNfdInputComponent_Binding(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		String type = component.getBindingType();
		if (type != null) {
			return validateRequiredExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__BINDING, type, diagnostics, context, "Binding is not specified");
		}
		return true;
	}

	public boolean validateNfdInputComponent_Label(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__LABEL, diagnostics, context, false, null, false);
	}

	public boolean validateNfdInputComponent_HelpText(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__HELP_TEXT, diagnostics, context, false, null, false);
	}

	public boolean validateNfdInputComponent_Required(NfdInputComponent component,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_INPUT_COMPONENT__REQUIRED, SimpleType.BOOLEAN.toString(), diagnostics, context);
	}

	/**
	 * Compares the max-text-size hint with the length of the DB field the binding maps to.
	 * A mismatch is only reported; the check itself never fails.
	 */
	public boolean validateNfdInputComponent_MaxTextSizeVsBinding(final NfdInputComponent component, final DiagnosticChain diagnostics,
		final Map<Object, Object> context) {

		ValidationPreferences prefs = Helper.getValidationPreferences(context);

		int severity = prefs.getMaxTextSizeDBLengthMismatchSeverity();
		if (severity == Diagnostic.OK) {
			return true;
		}

		if (!FormUtil.MAX_TEXT_SIZE_COMPONENTS.contains(component.eClass())) {
			return true;
		}

		String type = component.getBindingType();
		if (type == null) {
			return true;
		}

		PresentationHint hint = component.getHint("max-text-size");
		if (hint == null || hint.getValue() == null || hint.getValue().trim().length() == 0) {
			return true;
		}

		String binding = component.getBinding();

		NamespaceContext ctx = getNamespaceContext(component, FormPackage.Literals.NFD_INPUT_COMPONENT__BINDING, context);
		AntlrExpressionTree bindingTree;
		try {
			bindingTree = AntlrExpressionHelper.parse(binding, context);
		} catch (ValidationException e) {
			return true;
		}
		DbFieldMapping mapping = FormUtil.getReferencedFieldMapping(bindingTree, type, ctx);
		if (mapping == null) {
			return true;
		}

		int dbLength;
		try {
			dbLength = Integer.parseInt(mapping.getLength());
		} catch (NumberFormatException ignore) {
			return true;
		}

		try {
			int hintLength = Integer.parseInt(hint.getValue());
			if (dbLength < hintLength || ! prefs.isIgnoreMaxTextSizeSmallerThanDBLength() && dbLength > hintLength) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(
						severity,
						MessageFormat.format("Value of max-text-size hint ({0}) does not match DB mapping text length ({1})", hintLength, dbLength),
						new ValidationData(hint)
					));
				}
			}
		} catch (NumberFormatException ignore) {
		}

		return true;
	}

	public boolean validateNfdLayout(final NfdLayout nfdLayout, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		if (!validate_NoCircularContainment(nfdLayout, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdLayout, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdLayout, diagnostics, context);
		}
		return result;
	}

	public boolean validateNfdOutputText(final NfdOutputText nfdOutputText, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		if (!validate_NoCircularContainment(nfdOutputText, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdOutputText, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdOutputText_Content(nfdOutputText, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdOutputText_Format(nfdOutputText, diagnostics, context);
		}
		return result;
	}

	public boolean validateNfdOutputText_Content(final NfdOutputText component, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		EAttribute feature = FormPackage.Literals.NFD_OUTPUT_TEXT__CONTENT;
		ValidationData data = new ValidationData(component, feature);

		NamespaceContext ctx = getNamespaceContext(component, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(component.getContent(), SimpleType.OBJECT);
		if (res == ExpressionValidationResult.INVALID) {
			return false;
		} else if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Content is not specified", data));
			}
			return false;
		}

		Expression expression = validator.getParsedExpression();
		Type type = expression.getType();

		if (component.isBinding()) {
			if (! (type instanceof ReferenceType)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Content is not a reference type", data));
				}
				return false;
			}
			type = ((ReferenceType) type).getReferencedType();
		}

		if (!(type instanceof StringType || type instanceof IntegerType || type instanceof DecimalType || type instanceof DateType)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "OutputText component content can be only of type: Integer, Decimal, String, Date", data));
			}
			return false;
		}

		return true;
	}

	public boolean validateNfdOutputText_Format(final NfdOutputText component, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		return this.validateOptionalExpression(component, FormPackage.Literals.NFD_OUTPUT_TEXT__FORMAT, SimpleType.STRING, diagnostics, context);
	}

	public boolean validateNfdTextBox(final NfdTextBox nfdTextBox, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		if (!validate_NoCircularContainment(nfdTextBox, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdTextBox, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Readonly(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTextBox_Binding(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Label(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_HelpText(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Required(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractText_Placeholder(nfdTextBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTextBox_Format(nfdTextBox, diagnostics, context);
		}
		return result;
	}

	public boolean validateNfdTextBox_Binding(final NfdTextBox textBox, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		String bindingType = textBox.getBindingType();
		if (bindingType != null) {
			EAttribute feature = FormPackage.Literals.NFD_INPUT_COMPONENT__BINDING;
			ValidationData data = new ValidationData(textBox, feature);

			NamespaceContext ctx = getNamespaceContext(textBox, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
			ExpressionValidationResult res = validator.validate(textBox.getBinding(), bindingType);
			if (res == ExpressionValidationResult.INVALID) {
				return false;
			} else if (res == ExpressionValidationResult.EMPTY) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Binding is not specified", data));
				}
				return false;
			}

			Expression expression = validator.getParsedExpression();
			if (expression.getType() instanceof  ReferenceType) {
				ReferenceType refType = (ReferenceType) expression.getType();
				Type type = refType.getReferencedType();
				if (!(type instanceof StringType || type instanceof IntegerType || type instanceof DecimalType || type instanceof DateType)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "TextBox component binding reference can be only of type: Integer, Decimal, String, Date", data));
					}
					return false;
				}
			}
			return true;
		}
		return true;
	}

	public boolean validateNfdTextBox_Format(final NfdTextBox component, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		return this.validateOptionalExpression(component, FormPackage.Literals.NFD_TEXT_BOX__FORMAT, SimpleType.STRING, diagnostics, context);
	}

	public boolean validateNfdUIComponent(final NfdUIComponent nfdUIComponent, final DiagnosticChain diagnostics, final Map<Object, Object> context) {

		if (!validate_NoCircularContainment(nfdUIComponent, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdUIComponent, diagnostics, context);

		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdUIComponent, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdUIComponent, diagnostics, context);
		}
		return result;
	}

    public boolean validateNfdUIComponent_CustomComponent(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        String customComponentName = component.getCustomComponent();
        if (customComponentName == null) {
            return true;
        }
        NamespaceContext nc = getNamespaceContext(null, null, context);
        ElementReference<CustomComponentDef> ref;
        try {
            ref = nc.getTop().findCustomComponent(customComponentName);
        } catch (AmbiguousNameException e) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR,
                        MessageFormat.format("A custom component name ''{0}'' is ambiguous", customComponentName),
                        new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_COMPONENT)
                ));
            }
            return false;
        }

        if (ref == null) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR, MessageFormat.format("Custom component ''{0}'' not found",
                        customComponentName),
                        new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_COMPONENT)
                    )
                );
            }

            return false;
        }

        CustomComponentDef componentDef = ref.getElement();
        RecordType recordType;
        NfdUIComponent baseComponent;
        RecordType baseType;

        if (componentDef.getType() == CustomComponentType.EXPRESSION) {
            recordType = null;
            baseComponent = FormFactory.eINSTANCE.createNfdUIComponent();
            try {
                baseType = parseRecord("ui::UIComponent", nc);
            } catch (ValidationException e) {
                return true;
            }
        } else {
            String customType = componentDef.getDataType();
            if (customType == null) {
                return true;
            }
            try {
                recordType = parseRecord(customType, nc);
            } catch (ValidationException e) {
                return true;
            }

            try {
                baseType = parseRecord(component.getComponentFullTypeName(nc), nc);
            } catch (ValidationException e) {
                return true;
            }

            baseComponent = FormUtil.findBaseComponent(recordType);
        }

        if (baseComponent != null && baseComponent.eClass() == component.eClass()) {
            List<CustomPropertyDef> props = componentDef.getProperties();
            boolean valid = true;

            for (CustomPropertyDef prop : props) {
                String fieldName = prop.getName();
                NfdCustomField field = component.getCustomField(fieldName);
                Type fieldType;

                if (componentDef.getType() == CustomComponentType.EXPRESSION) {
                    Type t = null;
                    try {
                        t = ref.getHomeContext().getType(prop.getType());
                    } catch (ValidationException ignored) {
                    }
                    fieldType = t;
                } else {
                    fieldType = FormUtil.getCustomFieldType(fieldName, recordType, baseType);
                }
                if (fieldType == null) {
                    continue;
                }

                switch (prop.getEditStyle()) {
                    case COMPONENT_LIST:
                        if (fieldType instanceof ContainerType) {
                            int count = 0;
                            Type itemType = ((ContainerType) fieldType).getItemType();

                            if (field != null) {
                                for (NfdAbstractUIComponent child : field.getComponentList()) {
                                    if (!child.isDisabled()) {
                                        count++;
                                        if (!validateComponentType(child, itemType, diagnostics, context)) {
                                            valid = false;
                                        }
                                    }
                                }
                            }

                            if (prop.isMandatory() && count == 0) {
                                if (diagnostics != null) {
                                    final ValidationData data;
                                    if (field != null) {
                                        data = new ValidationData(field,
                                                FormPackage.Literals.NFD_CUSTOM_FIELD__COMPONENT_LIST);
                                    } else {
                                        data = new ValidationData(component,
                                                FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_FIELDS);
                                    }

                                    diagnostics.add(new ModelerDiagnostic(
                                            Diagnostic.ERROR,
                                            "Property " + prop.getLabel() + " is mandatory",
                                            data));
                                }

                                valid = false;
                            }
                        }
                        break;

                    case COMPONENT:
                        NfdAbstractUIComponent child = null;
                        if (field != null) {
                            child = field.getComponent();
                        }

                        if (child != null && !child.isDisabled()) {
                            if (!validateComponentType(child, fieldType, diagnostics, context)) {
                                valid = false;
                            }
                        } else if (prop.isMandatory()) {
                            if (diagnostics != null) {
                                final ValidationData data;
                                if (field != null) {
                                    data = new ValidationData(field,
                                            FormPackage.Literals.NFD_CUSTOM_FIELD__COMPONENT);
                                } else {
                                    data = new ValidationData(component,
                                            FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_FIELDS);
                                }

                                diagnostics.add(new ModelerDiagnostic(
                                        Diagnostic.ERROR,
                                        "Property " + prop.getLabel() + " is mandatory",
                                        data));
                            }

                            valid = false;
                        }
                        break;

                    default:
                        boolean validate = true;
                        if (field != null) {
                            if (prop.getEditStyle() == CustomPropertyEditStyle.DYNAMIC_EXPRESSION) {
                                if (fieldType instanceof ClosureType) {
                                    ClosureType closureType = (ClosureType) fieldType;
                                    validate = validateCustomField(field, closureType.getReturnType(), prop, diagnostics, context);
                                }
                            } else {
                                validate = validateCustomField(field, fieldType, prop, diagnostics, context);
                            }
                        } else {
                            if (prop.isMandatory()) {
                                if (diagnostics != null) {
                                    ValidationData data = new ValidationData(component,
                                            FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_FIELDS);
                                    diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                                            "Property " + prop.getLabel() + " is mandatory", data));
                                }
                                validate = false;
                            }
                        }

                        if (!validate) {
                            valid = false;
                        }
                }
            }

            return valid;
        }

        if (diagnostics != null) {
            String message = MessageFormat.format(
                    "Custom component hierarchy problem: base component for {0} is not {1}",
                    componentDef.getName(), baseType);
            diagnostics
                    .add(new ModelerDiagnostic(
                            Diagnostic.ERROR,
                            message,
                            new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__CUSTOM_COMPONENT)));
        }

        return false;
    }

    public boolean validateNfdUIComponent_VisibleExpression(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return ExpressionValidator.validateExpression(
                component,
                FormPackage.Literals.NFD_UI_COMPONENT__VISIBLE_EXPRESSION,
                diagnostics,
                context,
                false,
                null,
                false
            );
    }

    private boolean validateCustomField(NfdCustomField field, Type fieldType, CustomPropertyDef prop,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        boolean validate;

        if (prop.isMandatory()) {
            validate = validateRequiredExpression(field, FormPackage.Literals.NFD_CUSTOM_FIELD__EXPRESSION,
                    fieldType, diagnostics, context,
                    "Property " + prop.getLabel() + " is mandatory");
        } else {
            validate = validateOptionalExpression(field, FormPackage.Literals.NFD_CUSTOM_FIELD__EXPRESSION,
                    fieldType, diagnostics, context);
        }
        return validate;
    }

    public boolean validateNfdUIComponent_MaxTextSize(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        ValidationPreferences prefs = Helper.getValidationPreferences(context);
        int severity = prefs.getMissingMaxTextSizeSeverity();
        if (severity == Diagnostic.OK) {
            return true;
        }

        if (!FormUtil.MAX_TEXT_SIZE_COMPONENTS.contains(component.eClass())) {
            return true;
        }

        PresentationHint hint = component.getHint("max-text-size");
        if (hint == null && diagnostics != null) {
            diagnostics
                    .add(new ModelerDiagnostic(
                            severity,
                            "max-text-size hint is not specified",
                            new ValidationData(component)));
        }

        return true;
    }

    public boolean validateNfdUIComponent_AdditionalHints(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(component,
                FormPackage.Literals.NFD_UI_COMPONENT__ADDITIONAL_HINTS, "Map<String, Object>", diagnostics, context);
    }

    public boolean validateNfdUIComponent_ExcludeValidationError(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(component,
                FormPackage.Literals.NFD_UI_COMPONENT__EXCLUDE_VALIDATION_ERROR,
                "{ui::ValidationError : Boolean}", diagnostics, context);
    }

    public boolean validateNfdUIComponent_IncludeValidationError(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(component,
                FormPackage.Literals.NFD_UI_COMPONENT__INCLUDE_VALIDATION_ERROR,
                "{ui::ValidationError : Boolean}", diagnostics, context);
    }

    public boolean validateNfdUIComponent_ContextMenuStatic(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        return ExpressionValidator.validateExpression(
                component,
                FormPackage.Literals.NFD_UI_COMPONENT__CONTEXT_MENU_STATIC,
                diagnostics,
                context,
                false,
                null,
                false);
    }

    public boolean validateNfdUIComponent_ContextMenuDynamic(NfdUIComponent component,
            DiagnosticChain diagnostics, Map<Object, Object> context) {

        return ExpressionValidator.validateExpression(
                component,
                FormPackage.Literals.NFD_UI_COMPONENT__CONTEXT_MENU_DYNAMIC,
                diagnostics,
                context,
                false,
                null,
                false);
    }

    private boolean validateComponentType(NfdAbstractUIComponent component, Type itemType,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (component instanceof NfdExpression) {
            final NfdExpression expressionComponent = (NfdExpression) component;
            String expression = expressionComponent.getExpression();

            final NamespaceContext ctx = getNamespaceContext(
                    component,
                    FormPackage.Literals.NFD_EXPRESSION__EXPRESSION,
                    context);

            try {
                final Type uiComponentType = ctx.getType("ui::UIComponent");
                final AntlrExpressionTree tree = AntlrExpressionHelper.parse(expression, context);
                Expression parsed = new Parser(ctx.getLanguageModule()).parse(tree, uiComponentType);
                if (parsed == null || parsed.getType().assignableTo(itemType)) {
                    return true;
                }

                if (diagnostics != null) {
                    diagnostics.add(new ModelerDiagnostic(
                            Diagnostic.ERROR, "Component is not " + itemType, new ValidationData(component)));
                }

                return false;
            } catch (ValidationException e) {
                return true;
            }
        }

        final NamespaceContext ctx = getNamespaceContext(component, null, context);
        String componentType = component.getComponentFullTypeName(ctx);
        if (component instanceof NfdUIComponent) {
            final NfdUIComponent uiComponent = (NfdUIComponent) component;
            if (uiComponent.getCustomComponent() != null) {
                try {
                    final ElementReference<CustomComponentDef> ref = ctx.getTop()
                            .findCustomComponent(uiComponent.getCustomComponent());
                    if (ref != null) {
                        final CustomComponentDef componentDef = ref.getElement();
                        componentType = componentDef.getComponentType();
                    }
                } catch (AmbiguousNameException ignored) { }
            }
        }

        try {
            Type type = ctx.getType(componentType);
            if (type.assignableTo(itemType)) {
                return true;
            }

            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR, "Component is not " + itemType, new ValidationData(component)));
            }

            return false;
        } catch (ValidationException e) {
            return true;
        }
    }

    private RecordType parseRecord(String string, NamespaceContext nc) throws ValidationException {
        Type type = nc.getType(string);
        if (!(type instanceof RecordType)) {
            throw new ValidationException(type + " is not a record type");
        }
        return (RecordType) type;
    }

    public boolean validateNfdButton(NfdButton nfdButton, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        if (!validate_NoCircularContainment(nfdButton, diagnostics, context)) {
            return false;
        }
        boolean result = validate_EveryMultiplicityConforms(nfdButton, diagnostics, context);
        if (result || diagnostics != null) {
            result &= validate_EveryDataValueConforms(nfdButton, diagnostics,
                    context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryReferenceIsContained(nfdButton, diagnostics,
                    context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryBidirectionalReferenceIsPaired(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryProxyResolves(nfdButton, diagnostics,
                    context);
        }
        if (result || diagnostics != null) {
            result &= validate_UniqueID(nfdButton, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryKeyUnique(nfdButton, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryMapEntryUnique(nfdButton, diagnostics,
                    context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractUIComponent_ComponentID(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_CustomComponent(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_VisibleExpression(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_MaxTextSize(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_AdditionalHints(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ExcludeValidationError(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_IncludeValidationError(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ContextMenuStatic(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ContextMenuDynamic(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractAction_Text(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractAction_HelpText(nfdButton,
                    diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractAction_DisabledExpression(nfdButton,
                    diagnostics, context);
        }
        return result;
    }

    public boolean validateNfdCalendar(NfdCalendar nfdCalendar,
            DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(nfdCalendar, diagnostics, context)) {
            return false;
        }
        boolean result = validate_EveryMultiplicityConforms(nfdCalendar, diagnostics, context);
        if (result || diagnostics != null) {
            result &= validate_EveryDataValueConforms(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryReferenceIsContained(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryBidirectionalReferenceIsPaired(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryProxyResolves(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_UniqueID(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryKeyUnique(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validate_EveryMapEntryUnique(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdAbstractUIComponent_ComponentID(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_CustomComponent(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_VisibleExpression(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_MaxTextSize(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_AdditionalHints(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ExcludeValidationError(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_IncludeValidationError(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ContextMenuStatic(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdUIComponent_ContextMenuDynamic(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdCalendar_Data(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdCalendar_ToItem(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdCalendar_InitialDate(nfdCalendar, diagnostics, context);
        }
        if (result || diagnostics != null) {
            result &= validateNfdCalendar_ReadOnly(nfdCalendar, diagnostics, context);
        }
        return result;
    }

    public boolean validateNfdCalendar_Data(NfdCalendar component, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateRequiredExpression(component, FormPackage.Literals.NFD_CALENDAR__DATA,
                "{Date, Date : Set<Object>}", diagnostics, context, "Data expression is not specified");
    }

    public boolean validateNfdCalendar_ToItem(NfdCalendar calendar, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return validateRequiredExpression(calendar, FormPackage.Literals.NFD_CALENDAR__TO_ITEM,
                "{Null : ui::CalendarItem}", diagnostics, context, "\"To item\" expression is not specified");
    }

    public boolean validateNfdCalendar_InitialDate(NfdCalendar component, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return validateOptionalExpression(component, FormPackage.Literals.NFD_CALENDAR__INITIAL_DATE, SimpleType.DATE,
                diagnostics, context);
    }

    public boolean validateNfdCalendar_ReadOnly(NfdCalendar calendar, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return validateOptionalExpression(calendar, FormPackage.Literals.NFD_CALENDAR__READ_ONLY, SimpleType.BOOLEAN,
                diagnostics, context);
    }

	/**
	 * Validates the CheckBox model object.
	 *
	 * @param nfdCheckBox The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdCheckBox(NfdCheckBox nfdCheckBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdCheckBox, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdCheckBox, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Readonly(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Binding(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Label(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_HelpText(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Required(nfdCheckBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdCheckBox, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the ComboBox model object.
	 *
	 * @param nfdComboBox The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdComboBox(NfdComboBox nfdComboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdComboBox, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdComboBox, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Readonly(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Binding(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Label(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_HelpText(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Required(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractText_Placeholder(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractComboBox_CreateNewOption(nfdComboBox, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdComboBox_Options(nfdComboBox, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Options constraints of the model object.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdComboBox_Options(NfdComboBox component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(component, FormPackage.Literals.NFD_COMBO_BOX__OPTIONS, "List<ui::Option>", diagnostics, context, "Options are not specified");
	}

	/**
	 * Validates the Conditional model object.
	 *
	 * @param nfdConditional The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdConditional(NfdConditional nfdConditional, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdConditional, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdConditional, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdConditional_VisibleExpression(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdConditional, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdConditional_Show(nfdConditional, diagnostics, context);
		}
		return result;
	}

	/**
	 * Reports an error if neither Visible nor Show is specified, otherwise validates the Visible expression.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdConditional_VisibleExpression(NfdConditional component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (Parser.isEmptyExpression(component.getVisibleExpression()) && Parser.isEmptyExpression(component.getShow())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Visible is not specified",
					new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__VISIBLE_EXPRESSION)));
			}
			return false;
		}
		return validateNfdUIComponent_VisibleExpression(component, diagnostics, context);
	}

	/**
	 * Validates the Show model object.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdConditional_Show(NfdConditional component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!Parser.isEmptyExpression(component.getShow()) && !Parser.isEmptyExpression(component.getVisibleExpression())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Show should not be specified if Visible is specified",
					new ValidationData(component, FormPackage.Literals.NFD_CONDITIONAL__SHOW)));
			}
			return false;
		}
		validateDeprecatedField(component, FormPackage.Literals.NFD_CONDITIONAL__SHOW, diagnostics, context);
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_CONDITIONAL__SHOW, diagnostics, context, false, null, false);
	}

	/**
	 * Validates the NFDContainer model object.
	 *
	 * @param nfdContainer The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdContainer(NfdContainer nfdContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdContainer, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdContainer, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdContainer, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdContainer_UnnecessaryFormContainer(nfdContainer, diagnostics, context);
		}
		return result;
	}

	/**
	 * Reports a Container without registration points, listeners or listener references,
	 * with the severity set in the validation preferences.
	 *
	 * @param container The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdContainer_UnnecessaryFormContainer(NfdContainer container, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationPreferences prefs = Helper.getValidationPreferences(context);
		int severity = prefs.getUnnecessaryFormContainerSeverity();
		if (severity == Diagnostic.OK) {
			return true;
		}
		if (container.getRegPoints().isEmpty() && container.getListeners().isEmpty() && container.getListenerRefs().isEmpty()) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(severity, "Container without interface is used in UI form", new ValidationData(container)));
			}
		}
		return true;
	}

	/**
	 * Validates the NfdFileDownload model object.
	 *
	 * @param nfdFileDownload The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdFileDownload(NfdFileDownload nfdFileDownload, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdFileDownload, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdFileDownload, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractAction_Text(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractAction_HelpText(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractAction_DisabledExpression(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdFileDownload_Content(nfdFileDownload, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdFileDownload_Style(nfdFileDownload, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Content constraints of the model object.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdFileDownload_Content(NfdFileDownload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(component, FormPackage.Literals.NFD_FILE_DOWNLOAD__CONTENT, "File", diagnostics, context, "Content is not specified");
	}

	/**
	 * Validates the Style model object.
	 *
	 * @param component The model object to validate.
	 * @param diagnostics The diagnostic chain to add validation messages to.
	 * @param context The validation context used for caching and message interpolation.
	 * @return {@code true} if the model object successfully passed validation, {@code false} otherwise.
	 */
	public boolean validateNfdFileDownload_Style(NfdFileDownload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_FILE_DOWNLOAD__STYLE, diagnostics, context, false, null, false);
	}

	/**
	 * Validates all constraints of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload(NfdFileUpload nfdFileUpload, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdFileUpload, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileUpload_Multiple(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileUpload_UploadToMemory(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileUpload_ButtonText(nfdFileUpload, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileUpload_DeleteTempData(nfdFileUpload, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Multiple constraint of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload_Multiple(NfdFileUpload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_FILE_UPLOAD__MULTIPLE, SimpleType.BOOLEAN, diagnostics, context);
	}

	/**
	 * Validates the UploadToMemory constraint of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload_UploadToMemory(NfdFileUpload nfdFileUpload, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(nfdFileUpload, FormPackage.Literals.NFD_FILE_UPLOAD__UPLOAD_TO_MEMORY, SimpleType.BOOLEAN, diagnostics, context);
	}

	/**
	 * Validates the ButtonText constraint of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload_ButtonText(NfdFileUpload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(component, FormPackage.Literals.NFD_FILE_UPLOAD__BUTTON_TEXT, SimpleType.STRING, diagnostics, context, "Button text is not specified");
	}

	/**
	 * Validates the DeleteTempData constraint of '<em>File upload</em>'.
	 */
	public boolean validateNfdFileUpload_DeleteTempData(NfdFileUpload component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_FILE_UPLOAD__DELETE_TEMP_DATA, SimpleType.BOOLEAN, diagnostics, context);
	}

	/**
	 * Validates all constraints of '<em>Grid Layout</em>'.
	 */
	public boolean validateNfdGridLayout(NfdGridLayout nfdGridLayout, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdGridLayout, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdGridLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdGridLayout, diagnostics, context);
		return result;
	}

	/**
	 * Validates all constraints of '<em>Image</em>'.
	 */
	public boolean validateNfdImage(NfdImage nfdImage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdImage, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdImage_Text(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractAction_HelpText(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractAction_DisabledExpression(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileDownload_Content(nfdImage, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFileDownload_Style(nfdImage, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Text constraint of '<em>Image</em>'.
	 */
	public boolean validateNfdImage_Text(NfdImage image, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(image, FormPackage.Literals.NFD_ABSTRACT_ACTION__TEXT, SimpleType.STRING.toString(), diagnostics, context);
	}

	/**
	 * Validates all constraints of '<em>Select List</em>'.
	 */
	public boolean validateNfdSelectList(NfdSelectList nfdSelectList, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdSelectList, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdSelectList, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdSelectList_Options(nfdSelectList, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Options constraint of '<em>Select List</em>'.
	 */
	public boolean validateNfdSelectList_Options(NfdSelectList component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(component, FormPackage.Literals.NFD_SELECT_LIST__OPTIONS, "List<ui::Option>", diagnostics, context, "Options are not specified");
	}

	/**
	 * Validates all constraints of '<em>Text Area</em>'.
	 */
	public boolean validateNfdTextArea(NfdTextArea nfdTextArea, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTextArea, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractText_Placeholder(nfdTextArea, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTextArea_IsRichText(nfdTextArea, diagnostics, context);
		return result;
	}

	/**
	 * Validates the IsRichText constraint of '<em>Text Area</em>'.
	 */
	public boolean validateNfdTextArea_IsRichText(NfdTextArea component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_TEXT_AREA__IS_RICH_TEXT, diagnostics, context, false, null, false);
	}
	
	
		/**
	 * Validates the constraints of a '<em>Nfd Message</em>'.
	 */
	public boolean validateNfdMessage(NfdMessage nfdMessage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdMessage, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdMessage, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdMessage, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdMessage, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Nfd Panel</em>'.
	 */
	public boolean validateNfdPanel(NfdPanel nfdPanel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdPanel, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdPanel, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdPanel, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdPanel, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Nfd Repeater</em>'.
	 */
	public boolean validateNfdRepeater(NfdRepeater nfdRepeater, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdRepeater, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdRepeater, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdRepeater, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdRepeater, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Nfd Tabbed Layout</em>'.
	 */
	public boolean validateNfdTabbedLayout(NfdTabbedLayout nfdTabbedLayout, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTabbedLayout, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdTabbedLayout, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdTabbedLayout, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdTabbedLayout, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Nfd Abstract Table</em>'.
	 */
	public boolean validateNfdAbstractTable(NfdAbstractTable nfdAbstractTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractTable, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractTable, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdAbstractTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdAbstractTable, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the constraints of a '<em>Nfd Table</em>'.
	 */
	public boolean validateNfdTable(NfdTable nfdTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTable, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdTable, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_Data(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_DataCount(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_ShowIdx(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_Type(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_Ordering(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_Filtering(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_GroupSpec(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_Grouping(nfdTable, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTable_GroupingDisabled(nfdTable, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the Data property of NfdTable.
	 * 
	 * @param table the table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Data(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		Type dataType = table.getDataExpressionType();
		
		EAttribute feature = FormPackage.Literals.NFD_TABLE__DATA;
		ValidationData data = new ValidationData(table, feature);
		
		String expression = table.getData();
		
		NamespaceContext ctx = getNamespaceContext(table, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);

		ExpressionValidationResult res = validator.validate(expression, dataType);
		
		if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data expression is not specified", data));
			}
		}
		
		if (res != ExpressionValidationResult.VALID) {
			return false;
		}

		if (table.getDataKind() == NfdTableDataKind.TYPE) {
			Expression parsedExpression = validator.getParsedExpression();
			if (parsedExpression instanceof TypeExpression) {
				TypeExpression typeExpression = (TypeExpression)parsedExpression;
				TypeType typeType = typeExpression.getType();
				Type type = typeType.getType();
				if (type instanceof RecordType && !((RecordType)type).isShared()) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data expression must be a shared record type, if data kind is Type", data));
					}
					
					return false;
				}
			}
			
			return true;
		} else if (table.getDataKind() == NfdTableDataKind.QUERY) {
			if (!isQueryCall(validator.getParsedExpression())) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data expression must be a query call, if data kind is Query", data));
				}
				
				return false;
			}
			
			return true;
		}
		
		return true;
	}
	
	/**
	 * Tests if the specified expression is a query call.
	 * 
	 * @param expression the expression.
	 * @return {@code true}, if the expression is a query call; {@code false}, otherwise.
	 */
	private boolean isQueryCall(Expression expression) {
		if (expression instanceof FunctionCallExpression) {
			FunctionCallExpression cce = (FunctionCallExpression)expression;
			if (cce.getFunctionExpression() instanceof FunctionExpression) {
				FunctionExpression fe = (FunctionExpression)cce.getFunctionExpression();
				Object data = fe.getFunctionSignature().getData();
				if (data instanceof QueryDefinition) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Validates the DataCount property of NfdTable.
	 * 
	 * @param nfdTable the table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_DataCount(NfdTable nfdTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(nfdTable, 
										  FormPackage.Literals.NFD_TABLE__DATA_COUNT,
										  "Integer",
										  diagnostics,
										  context);
	}
	
	/**
	 * Validates the ShowIdx property of NfdTable.
	 * 
	 * @param nfdTable the table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_ShowIdx(NfdTable nfdTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(nfdTable, 
										  FormPackage.Literals.NFD_TABLE__SHOW_IDX,
										  "Integer",
										  diagnostics,
										  context);
	}

	/**
	 * Validates the Type property of NfdTable.
	 * 
	 * @param nfdTable the table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Type(NfdTable nfdTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(nfdTable,
										  FormPackage.Literals.NFD_TABLE__TYPE,
										  "ui::TableType",
										  diagnostics,
										  context);
	}
	
	/**
	 * Validates the Ordering property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Ordering(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__ORDERING,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);
	}
	
	/**
	 * Validates the Filtering property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Filtering(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__FILTERING,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);
	}
	
	/**
	 * Validates the GroupSpec property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_GroupSpec(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__GROUP_SPEC,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);		
	}
	
	/**
	 * Validates the Grouping property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_Grouping(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__GROUPING,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);		
	}
	
	/**
	 * Validates the GroupingDisabled property of NfdTable.
	 * 
	 * @param table table.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTable_GroupingDisabled(NfdTable table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table,
													  FormPackage.Literals.NFD_TABLE__GROUPING_DISABLED,
													  diagnostics,
													  context,
													  false,
													  null,
													  false);		
	}
	
	/**
	 * Validates the NfdTableColumn.
	 * The table column must be placed in a table.
	 * 
	 * @param nfdTableColumn table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn(NfdTableColumn nfdTableColumn, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTableColumn, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdTableColumn, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdTableColumn, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdTableColumn, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_Header(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_Table(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_FilterBy(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_FilterUI(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_OrderBy(nfdTableColumn, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdTableColumn_GroupValue(nfdTableColumn, diagnostics, context);

		return result;
	}
	
	/**
	 * Validates the Header property of NfdTableColumn.
	 * 
	 * @param component table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_Header(NfdTableColumn component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component,
										  FormPackage.Literals.NFD_TABLE_COLUMN__HEADER,
										  SimpleType.STRING,
										  diagnostics,
										  context);
	}

	/**
	 * Validates the Table property of NfdTableColumn.
	 * Column can be placed in a table only.
	 * 
	 * @param component table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_Table(NfdTableColumn component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EObject container = component.eContainer();
		if (!(container instanceof NfdTable) && !(container instanceof NfdTreeTable) && !(container instanceof NfdTreeTable2)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Table column must be placed in a table", new ValidationData(component)));
			}
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Validates the FilterBy feature of NfdTableColumn.
	 * 
	 * @param column the table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_FilterBy(NfdTableColumn column, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String type = column.getFilterByExpressionType();
		if (type == null) {
			return true;
		} else {
			EAttribute feature = FormPackage.Literals.NFD_TABLE_COLUMN__FILTER_BY;
			ValidationData data = new ValidationData(column, feature);
			
			String expression = column.getFilterBy();
			
			NamespaceContext ctx = getNamespaceContext(column, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, false);

			ExpressionValidationResult res = validator.validate(expression, type);
			
			if (res == ExpressionValidationResult.INVALID) {
				return false;
			}
			
			if (res == ExpressionValidationResult.EMPTY) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "\"Filter by\" expression is not specified", data));
				}

				return false;
			}
			
			if (column.getFilteringKind() == NfdTableColumnFilterKind.EXPRESSION) {
				if (!isClosureReturningComparableType(validator.getParsedExpression())) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "\"Filter by\" expression must be a closure returning a comparable type (" + getComparableTypeList() + ")", data));
					}
					
					return false;
				}
			}
			
			return true;
		}
	}

	/**
	 * Validates the FilterUI property of NfdTableColumn.
	 * 
	 * @param column the table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_FilterUI(NfdTableColumn column, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (column.getFilteringKind() == NfdTableColumnFilterKind.INFER ||
			column.getFilteringKind() == NfdTableColumnFilterKind.DISABLED ||
			column.getFilteringKind() == NfdTableColumnFilterKind.CUSTOM) {
			return true;
		} else {
			return ExpressionValidator.validateExpression(column,
														  FormPackage.Literals.NFD_TABLE_COLUMN__FILTER_UI,
														  diagnostics,
														  context,
														  false,
														  null,
														  false);		
		}
	}
	
	/**
	 * Validates the OrderBy feature of NfdTableColumn.
	 * 
	 * @param column the table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_OrderBy(NfdTableColumn column, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String type = column.getOrderByExpressionType();
		if (type == null) {
			return true;
		} else {
			EAttribute feature = FormPackage.Literals.NFD_TABLE_COLUMN__ORDER_BY;
			ValidationData data = new ValidationData(column, feature);
			
			String expression = column.getOrderBy();
			
			NamespaceContext ctx = getNamespaceContext(column, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, false);

			ExpressionValidationResult res = validator.validate(expression, type);
			
			if (res == ExpressionValidationResult.INVALID) {
				return false;
			}
			
			if (res == ExpressionValidationResult.EMPTY) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "\"Order by\" expression is not specified", data));
				}

				return false;
			}
			
			if (column.getOrderingKind() == NfdTableColumnOrderKind.EXPRESSION) {
				if (!isClosureReturningComparableType(validator.getParsedExpression())) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "\"Order by\" expression must be a closure returning a comparable type (" + getComparableTypeList() + ")", data));
					}
					
					return false;
				}
			}
			
			return true;
		}
	}
	
	/**
	 * Returns a string representation of the list for comparable types.
	 * 
	 * @return a string representation of the list for comparable types.
	 */
	private String getComparableTypeList() {
		StringBuilder sb = new StringBuilder();
		
		for (Type t : COMPARABLE_TYPES) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			
			sb.append(t);
		}
		
		return sb.toString();
	}
	
	/**
	 * Tests if the expression is a closure which returns a comparable type.
	 * 
	 * @param expression the expression.
	 * @return {@code true}, if the expression is a closure which returns a comparable type; {@code false}, otherwise.
	 */
	private boolean isClosureReturningComparableType(Expression expression) {
		if (expression instanceof ClosureExpression) {
			ClosureExpression ce = (ClosureExpression)expression;
			return isComparableType(ce.getType().getReturnType());
		} else {
			return false;
		}
	}
	
	/**
	 * Tests if the specified type is comparable.
	 * 
	 * @param type the type.
	 * @return {@code true}, if the type is comparable; {@code false}, otherwise.
	 */
	private boolean isComparableType(Type type) {
		for (Type t : COMPARABLE_TYPES) {
			if (type.assignableTo(t)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Validates the GroupValue feature of NfdTableColumn.
	 * 
	 * @param tableColumn the table column.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdTableColumn_GroupValue(NfdTableColumn tableColumn, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(tableColumn,
				  FormPackage.Literals.NFD_TABLE_COLUMN__GROUP_VALUE,
				  diagnostics,
				  context,
				  false,
				  null,
				  false);
	}
	
	/**
	 * Validates NfdViewModel.
	 * 
	 * @param nfdViewModel view model.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdViewModel(NfdViewModel nfdViewModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdViewModel, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdViewModel, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdViewModel, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_CustomComponent(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_VisibleExpression(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_MaxTextSize(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_AdditionalHints(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuStatic(nfdViewModel, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdViewModel, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdViewModel_MergeType(nfdViewModel, diagnostics, context);

		return result;
	}
	
	/**
	 * Validates NfdViewModel's merge type.
	 * If ui::ViewModel has the mergeType property, merge type should be an expression.
	 * 
	 * @param vm view model.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdViewModel_MergeType(NfdViewModel vm, DiagnosticChain diagnostics, Map<Object, Object> context) {
		NamespaceContext nc = getNamespaceContext(null, null, context);
		AbstractNamespace namespace = nc.getLanguageModule();
		Module uiModule = namespace.getImportedModuleByName("ui");
		
		RecordType vmType = (RecordType)uiModule.getTypeForName("ViewModel");
		if (vmType.getProperty("mergeType") != null) {
			return validateOptionalExpression(vm,
					  						  FormPackage.Literals.NFD_VIEW_MODEL__MERGE_TYPE,
					  						  "ui::MergeType",
					  						  diagnostics,
					  						  context);
		} else if (vmType.getProperty("mergeToTopLevel") != null) {
			EStructuralFeature feature = FormPackage.Literals.NFD_VIEW_MODEL__MERGE_TYPE;
			ValidationData data = new ValidationData(vm, feature);
			
			String expression = vm.getPersistOnMerge();
			if (expression == null || expression.trim().length() <= 0) {
				return true;
			}
			
			NamespaceContext ctx = getNamespaceContext(vm, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, false);

			ExpressionValidationResult res = validator.validate(expression, SimpleType.BOOLEAN);
			
			if (res == ExpressionValidationResult.INVALID) {
				return false;
			}

			return true;
		} else {
			return true;
		}
	}
	
	/**
	 * Validates GridModel.
	 * 
	 * @param gridModel grid model.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateGridModel(GridModel gridModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(gridModel, diagnostics, context);
	}
	
	/**
	 * Validates TabbedModel.
	 * 
	 * @param tabbedModel tabbed model.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateTabbedModel(TabbedModel tabbedModel, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(tabbedModel, diagnostics, context);
	}
	
	/**
	 * Validates NfdContainerRegPoint.
	 * 
	 * @param nfdContainerRegPoint container registration point.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdContainerRegPoint(NfdContainerRegPoint nfdContainerRegPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdContainerRegPoint, diagnostics, context)) {
			return false;
		}

		boolean result = validate_EveryMultiplicityConforms(nfdContainerRegPoint, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(nfdContainerRegPoint, diagnostics, context);
		
		if (result || diagnostics != null)
			result &= validateNfdContainerRegPoint_Name(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdContainerRegPoint_Components(nfdContainerRegPoint, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdContainerRegPoint_TargetRegPoint(nfdContainerRegPoint, diagnostics, context);
		
		return result;
	}
	
	/**
	 * Validates the Name property of NfdContainerRegPoint.
	 * 
	 * @param regPoint the container registration point.
	 * @param diagnostics validation diagnostics.
	 * @param context validation context.
	 */
	public boolean validateNfdContainerRegPoint_Name(NfdContainerRegPoint regPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = regPoint.getName();
		if (name == null || name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A registration point name is not specified", new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__NAME)));
			}
			
			return false;
		} else {
			if (!Helper.isJavaIdentifier(name)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A registration point name is not valid", new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__NAME)));
				}
				
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Validates the Components constraint of '<em>Container Reg Point</em>'.
	 */
	public boolean validateNfdContainerRegPoint_Components(NfdContainerRegPoint nfdContainerRegPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateComponentList(nfdContainerRegPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__COMPONENTS, diagnostics, (NfdAbstractUIComponent)nfdContainerRegPoint.eContainer());
	}

	/**
	 * Validates the TargetRegPoint constraint of '<em>Container Reg Point</em>'.
	 */
	public boolean validateNfdContainerRegPoint_TargetRegPoint(NfdContainerRegPoint regPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		List<NfdExpression> expressionComponents = new ArrayList<>();
		List<NfdReusable> reusableComponents = new ArrayList<>();
		List<NfdAbstractUIComponent> otherComponents = new ArrayList<>();

		List<String> idList;

		try {
			idList = new Parser().parseIdentifierList(regPoint.getComponents());
		} catch (ValidationException ex) {
			// the other constraints will take care of this
			return true;
		}

		FormDefinition form = this.getForm(regPoint);

		for (String id : idList) {
			NfdAbstractUIComponent component = form.findComponent(id);
			if (component instanceof NfdExpression) {
				NfdExpression expression = (NfdExpression)component;
				if (expression.isInterfaceDefined())
					expressionComponents.add(expression);
			} else if (component instanceof NfdReusable) {
				reusableComponents.add((NfdReusable)component);
			} else {
				otherComponents.add(component);
			}
		}

		boolean valid = true;

		String target = regPoint.getTargetRegPoint();

		if ((target != null) && (target.trim().length() != 0)) {
			if (expressionComponents.isEmpty() && reusableComponents.isEmpty()) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, "Target registration point is ignored",
														  new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT)));
				}
			} else {
				for (NfdExpression expression : expressionComponents)
					if (!expression.getRegPointNames().contains(target)) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
																  MessageFormat.format("Registration point name {0} does not exist in {1}", target, expression.getComponentID()),
																  new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT)));
						}

						valid = false;
					}

				for (NfdReusable reusable : reusableComponents) {
					FormDefinition targetForm = this.getFormDefinition(reusable, context);
					if ((targetForm != null) && (targetForm.getFormItem() instanceof NfdContainer)) {
						NfdContainer container = (NfdContainer)targetForm.getFormItem();

						if (!container.getRegPointNames().contains(target)) {
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
																	  MessageFormat.format("Registration point name {0} does not exist in {1}", target, reusable.getComponentID()),
																	  new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT)));
							}

							valid = false;
						}
					}
				}
			}
		} else {
			if (!expressionComponents.isEmpty() || !reusableComponents.isEmpty()) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, "Target registration point is not defined",
														  new ValidationData(regPoint, FormPackage.Literals.NFD_CONTAINER_REG_POINT__TARGET_REG_POINT)));
				}
			}
		}

		return valid;
	}

	/**
	 * Validates the constraints of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdListener, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Name(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Type(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Refresh(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Process(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ExecuteOnlyIfVisible(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ViewModelAffiliation(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ClearViewModel(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_MergeViewModel(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_Handle(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_EventIdentifier(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ListenerExpression(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_EventFilter(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_ViewModelInit(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_EventNameExpression(nfdListener, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListener_DataValidation(nfdListener, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Name(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateListenerName(nfdListener, FormPackage.Literals.NFD_LISTENER__NAME, diagnostics, context);
	}

	/**
	 * Validates the Type constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Type(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	private boolean validateListenerName(EObject object, EAttribute feature, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = (String)object.eGet(feature);
		ValidationData vd = new ValidationData(object, feature);

		if (object.eContainer() instanceof NfdContainer) { // listener name
			if ((name == null) || (name.trim().length() == 0)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A listener name is not specified", vd));
				}

				return false;
			}

			if (!Helper.isJavaIdentifier(name)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A listener name is not valid", vd));
				}

				return false;
			}
		} else if ((object.eContainer() instanceof NfdExpression || object.eContainer() instanceof NfdReusable)) { // registration point name
			if ((name == null) || (name.trim().length() == 0)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "A registration point name is not specified", vd));
				}

				return false;
			}

			if (object.eContainer() instanceof NfdExpression) {
				NfdExpression expression = (NfdExpression)object.eContainer();

				if (!expression.getRegPointNames().contains(name)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Registration point name {0} does not exist", name), vd));
					}

					return false;
				}
			} else {
				// object.eContainer() instanceof NfdReusable
				NfdReusable reusable = (NfdReusable)object.eContainer();

				FormDefinition targetForm = this.getFormDefinition(reusable, context);
				if ((targetForm != null) && (targetForm.getFormItem() instanceof NfdContainer)) {
					NfdContainer container = (NfdContainer)targetForm.getFormItem();
					Set<String> regPointNames = container.getRegPointNames();
					if (!regPointNames.contains(name)) {
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Registration point name {0} does not exist", name), vd));
						}

						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Validates the Refresh constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Refresh(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateComponentList(listener, FormPackage.Literals.NFD_LISTENER__REFRESH, diagnostics, null, context, true);
	}

	/**
	 * Validates the Process constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Process(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (nfdListener.getProcessType() == NfdProcessType.COMPONENTS) {
			if ((nfdListener.getProcess() == null) || (nfdListener.getProcess().trim().length() == 0)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Process component(s) is not specified",
														  new ValidationData(nfdListener, FormPackage.Literals.NFD_LISTENER__PROCESS)));
				}

				return false;
			}

			return this.validateComponentList(nfdListener, FormPackage.Literals.NFD_LISTENER__PROCESS, diagnostics);
		}

		return true;
	}

	/**
	 * Validates the ExecuteOnlyIfVisible constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ExecuteOnlyIfVisible(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateComponentList(listener, FormPackage.Literals.NFD_LISTENER__EXECUTE_ONLY_IF_VISIBLE, diagnostics);
	}

	/**
	 * Validates the ViewModelAffiliation constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ViewModelAffiliation(NfdListener nfdListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (nfdListener.getScopeType() == NfdScopeType.COMPONENT) {
			String source = nfdListener.getViewModelAffiliation();
			if ((source == null) || (source.trim().length() <= 0)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Execution context component is not specified",
														  new ValidationData(nfdListener, FormPackage.Literals.NFD_LISTENER__VIEW_MODEL_AFFILIATION)));
				}

				return false;
			}

			String id = AbstractParser.parseIdentifier(source);
			FormDefinition form = this.getForm(nfdListener);

			NfdAbstractUIComponent component = form.findComponent(id);

			if (component == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} not found", Parser.encodeIdentifier(id)),
														  new ValidationData(nfdListener, FormPackage.Literals.NFD_LISTENER__VIEW_MODEL_AFFILIATION)));
				}

				return false;
			}
		}

		return true;
	}

	/**
	 * Validates the ClearViewModel constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ClearViewModel(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateViewModelList(listener, FormPackage.Literals.NFD_LISTENER__CLEAR_VIEW_MODEL, diagnostics);
	}

	/**
	 * Validates the MergeViewModel constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_MergeViewModel(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateViewModelList(listener, FormPackage.Literals.NFD_LISTENER__MERGE_VIEW_MODEL, diagnostics);
	}

	/**
	 * Validates the Handle constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_Handle(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateOptionalExpression(listener, FormPackage.Literals.NFD_LISTENER__HANDLE, listener.getListenerType().getHandleBodyType(), diagnostics, context, true);
	}

	/**
	 * Validates the EventIdentifier constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_EventIdentifier(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if ((listener.getEventIdentifier() == null) || (listener.getEventIdentifier().trim().length() == 0)) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Event identifier is not specified",
													  new ValidationData(listener, FormPackage.Literals.NFD_LISTENER__EVENT_IDENTIFIER)));
			}

			return false;
		}

		return true;
	}

	/**
	 * Validates the ListenerExpression constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ListenerExpression(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (listener.isDefinedByExpression())
			return this.validateRequiredExpression(listener, FormPackage.Literals.NFD_LISTENER__LISTENER_EXPRESSION, "ui::Listener", diagnostics, context, "Listener expression is not specified", true);

		return true;
	}

	/**
	 * Validates the EventFilter constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_EventFilter(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateOptionalExpression(listener, FormPackage.Literals.NFD_LISTENER__EVENT_FILTER, SimpleType.BOOLEAN, diagnostics, context);
	}

	/**
	 * Validates the ViewModelInit constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_ViewModelInit(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateOptionalExpression(listener, FormPackage.Literals.NFD_LISTENER__VIEW_MODEL_INIT, SimpleType.OBJECT.toString(), diagnostics, context);
	}

	/**
	 * Validates the EventNameExpression constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_EventNameExpression(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String expression = listener.getEventNameExpression();
		if (!Parser.isEmptyExpression(expression)) {
			EAttribute feature = FormPackage.Literals.NFD_LISTENER__EVENT_NAME_EXPRESSION;
			ValidationData data = new ValidationData(listener, feature);

			NamespaceContext ctx = this.getNamespaceContext(listener, feature, context);
			try {
				AntlrExpressionTree tree = AntlrExpressionHelper.parse(expression, context);
				new Parser(ctx.getLanguageModule()).parse(tree, new CollectionType(SimpleType.STRING));
				ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
				return validator.validate(expression, new CollectionType(SimpleType.STRING)) != ExpressionValidationResult.INVALID;
			} catch (ValidationException ex) {
				ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
				return validator.validate(expression, SimpleType.STRING) != ExpressionValidationResult.INVALID;
			}
		}

		return true;
	}

	/**
	 * Validates the DataValidation constraint of '<em>Listener</em>'.
	 */
	public boolean validateNfdListener_DataValidation(NfdListener listener, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateOptionalExpression(listener, FormPackage.Literals.NFD_LISTENER__DATA_VALIDATION, "List<core::ConstraintViolation>", diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Listener Ref</em>'.
	 */
	public boolean validateNfdListenerRef(NfdListenerRef nfdListenerRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdListenerRef, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListenerRef_Name(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListenerRef_ComponentID(nfdListenerRef, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdListenerRef_ListenerName(nfdListenerRef, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Name constraint of '<em>Listener Ref</em>'.
	 */
	public boolean validateNfdListenerRef_Name(NfdListenerRef listenerRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return this.validateListenerName(listenerRef, FormPackage.Literals.NFD_LISTENER_REF__NAME, diagnostics, context);
	}

	/**
	 * Validates the ComponentID constraint of '<em>Listener Ref</em>'.
	 */
	public boolean validateNfdListenerRef_ComponentID(NfdListenerRef listenerRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String componentID = listenerRef.getComponentID();
		ValidationData data = new ValidationData(listenerRef, FormPackage.Literals.NFD_LISTENER_REF__COMPONENT_ID);

		if ((componentID != null) && (componentID.trim().length() != 0)) {
			FormDefinition form = this.getForm(listenerRef);
			NfdAbstractUIComponent component = form.findComponent(componentID);

			if (component == null) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} not found", Parser.encodeIdentifier(componentID)), data));
				}

				return false;
			}

			if ( !(component instanceof NfdContainer) && !(component instanceof NfdExpression) && !(component instanceof NfdReusable)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} is not a Container", Parser.encodeIdentifier(componentID)), data));
				}

				return false;
			}
		} else {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Component ID is not specified", data));
			}

			return false;
		}

		return true;
	}

	/**
	 * Validates the ListenerName constraint of '<em>Listener Ref</em>'.
	 */
	public boolean validateNfdListenerRef_ListenerName(NfdListenerRef listenerRef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationData validationData = new ValidationData(listenerRef, FormPackage.Literals.NFD_LISTENER_REF__LISTENER_NAME);

		String listenerName = listenerRef.getListenerName();

		if ((listenerName != null) && (listenerName.trim().length() != 0)) {
			String componentID = listenerRef.getComponentID();

			if ((componentID != null) && (componentID.trim().length() != 0)) {
				Set<String> names;
				FormDefinition form = this.getForm(listenerRef);
				NfdAbstractUIComponent component = form.findComponent(componentID);

				if (component instanceof NfdContainer) {
					NfdContainer container = (NfdContainer)component;
					names = container.getListenerNames();
				} else if (component instanceof NfdExpression) {
					NfdExpression expression = (NfdExpression)component;
					names = new HashSet<>(expression.getPublicListenerNames());
				} else if (component instanceof NfdReusable) {
					NfdReusable reusable = (NfdReusable)component;

					FormDefinition targetForm = this.getFormDefinition(reusable, context);

					if ((targetForm != null) && (targetForm.getFormItem() instanceof NfdContainer)) {
						NfdContainer container = (NfdContainer)targetForm.getFormItem();
						names = container.getListenerNames();
					} else {
						names = new HashSet<>();
					}
				} else {
					return true;
				}

				if (!names.contains(listenerName)) {
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} does not have a public listener {1}", Parser.encodeIdentifier(componentID), listenerName), validationData));
					}

					return false;
				}
			}
		} else {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Listener name is not specified", validationData));
			}

			return false;
		}

		return true;
	}

	/**
	 * Validates all constraints of '<em>Reusable</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdReusable(NfdReusable nfdReusable, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (!validate_NoCircularContainment(nfdReusable, diagnostics, context)) return false;
	    boolean result = validate_EveryMultiplicityConforms(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_UniqueID(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdReusable, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdReusable, diagnostics, context);

	    if (result || diagnostics != null) result &= validateNfdReusable_Expression(nfdReusable, diagnostics, context);

		
		return result;
	}

	/**
	 * Validates the Expression constraint of '<em>Reusable</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdReusable_Expression(NfdReusable reusable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute feature = FormPackage.Literals.NFD_REUSABLE__EXPRESSION;
		ValidationData data = new ValidationData(reusable, feature);
		
        String expression = reusable.getExpression();
		NamespaceContext ctx = getNamespaceContext(reusable, feature, context);
        
        ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
        ExpressionValidationResult res = validator.validate(expression, "ui::UIComponent"); 
        
        if(res == ExpressionValidationResult.INVALID) return false;
        if(res == ExpressionValidationResult.EMPTY) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Form is not specified", data));
            }
            return false;
        }

        Expression parsedExpression = validator.getParsedExpression();
        
        FormDefinition form = getFormDefinition(parsedExpression);
        if (form == null) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "The expression is not a form", data));
            }
            return false;
        }
        
        if (! (form.getFormItem() instanceof NfdContainer) &&
                (!reusable.getEnabledListeners().isEmpty() || 
                        !reusable.getEnabledListenerRefs().isEmpty())){
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Reusable form with listeners must have the root container", data));
            }
            return false;
        }

		return true;
	}

	private FormDefinition getFormDefinition(NfdReusable reusable, Map<Object, Object> context) {
        String expression = reusable.getExpression();
        if (expression == null || expression.trim().length() == 0) {
            return null;
        }
        
        NamespaceContext ctx = getNamespaceContext(reusable, FormPackage.Literals.NFD_REUSABLE__EXPRESSION, context);
        
        try {
            Type type = new Parser(ctx.getLanguageModule()).parseType("ui::UIComponent");
            Parser parser = new Parser(ctx.getLanguageModule());
            AntlrExpressionTree tree = AntlrExpressionHelper.parse(expression, context);
            Expression parsed = parser.parse(tree, type);
            
            return getFormDefinition(parsed);
            
        } catch (ValidationException e) {
            return null;
        }
    }


    private FormDefinition getFormDefinition(Expression expression) {
        if (expression instanceof FunctionCallExpression) {
            FunctionCallExpression closureCall = (FunctionCallExpression)expression;
            if (closureCall.getFunctionExpression() instanceof FunctionExpression) {
                FunctionExpression functionExpression = (FunctionExpression)closureCall.getFunctionExpression();
                Object data = functionExpression.getFunctionSignature().getData();
                if (data instanceof FormDefinition) {
                    return (FormDefinition)data;
                }
            }
        }
        
        return null;
    }

    /**
	 * Validates all constraints of '<em>Validator</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdValidator(NfdValidator nfdValidator, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (!validate_NoCircularContainment(nfdValidator, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdValidator, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdValidator, diagnostics, context);
        
        if (result || diagnostics != null) result &= validateNfdValidator_Message(nfdValidator, diagnostics, context);
        
        if (result || diagnostics != null) result &= validateNfdValidator_Placement(nfdValidator, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdValidator_Message(NfdValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateRequiredExpression(
                validator, 
                FormPackage.Literals.NFD_VALIDATOR__MESSAGE, 
                SimpleType.STRING, 
                diagnostics, 
                context,
                "Error message expression is not specified");
    }

    public boolean validateNfdValidator_Placement(NfdValidator validator, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateComponentList(validator, FormPackage.Literals.NFD_VALIDATOR__PLACEMENT, diagnostics);
    }

	
	/**
	 * Validates the default constraints of '<em>Custom Field</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdCustomField(NfdCustomField nfdCustomField, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(nfdCustomField, diagnostics, context);
	}

    /**
     * Validates all constraints of '<em>Popup</em>'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
	public boolean validateNfdPopup(NfdPopup nfdPopup, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (!validate_NoCircularContainment(nfdPopup, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdPopup, diagnostics, context);

        if (result || diagnostics != null) result &= validateNfdPopup_VisibleExpression(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdPopup, diagnostics, context);

        if (result || diagnostics != null) result &= validateNfdPopup_Title(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdPopup_Modal(nfdPopup, diagnostics, context);
        if (result || diagnostics != null) result &= validateNfdPopup_Show(nfdPopup, diagnostics, context);
		return result;
	}

    public boolean validateNfdPopup_Title(NfdPopup popup, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(popup, FormPackage.Literals.NFD_POPUP__TITLE, SimpleType.STRING, diagnostics, context);
    }

    public boolean validateNfdPopup_Modal(NfdPopup popup, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validateOptionalExpression(popup, FormPackage.Literals.NFD_POPUP__MODAL_EXPRESSION, SimpleType.BOOLEAN, diagnostics, context);
    }

	public boolean validateNfdPopup_VisibleExpression(NfdPopup component, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (Parser.isEmptyExpression(component.getVisibleExpression()) && 
	            Parser.isEmptyExpression(component.getShow())) {
	        if (diagnostics != null) {
	            diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, 
	                    "Visible is not specified",
	                    new ValidationData(component, FormPackage.Literals.NFD_UI_COMPONENT__VISIBLE_EXPRESSION)));
	        }
	        return false;
	    }
	    
	    return validateNfdUIComponent_VisibleExpression(component, diagnostics, context);
    }
	
	public boolean validateNfdPopup_Show(NfdPopup component, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!Parser.isEmptyExpression(component.getShow()) &&
                !Parser.isEmptyExpression(component.getVisibleExpression())) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, 
                        "Show should not be specified if Visible is specified",
                        new ValidationData(component, FormPackage.Literals.NFD_POPUP__SHOW)));
            }
            return false;
        }
        
        validateDeprecatedField(component, FormPackage.Literals.NFD_POPUP__SHOW, diagnostics, context);
        return ExpressionValidator.validateExpression(
                component, FormPackage.Literals.NFD_POPUP__SHOW, diagnostics, context, false, null, false);
    }

	/**
	 * Validates the default constraints of '<em>Expression Reg Point</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdExpressionRegPoint(NfdExpressionRegPoint nfdExpressionRegPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    return validate_EveryDefaultConstraint(nfdExpressionRegPoint, diagnostics, context);
	}
		
	/**
	 * Validates the default constraints of '<em>Expression Public Listener</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateNfdExpressionPublicListener(NfdExpressionPublicListener nfdExpressionPublicListener, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    return validate_EveryDefaultConstraint(nfdExpressionPublicListener, diagnostics, context);
	}
	
	public boolean validateNfdNavigationLink(NfdNavigationLink nfdNavigationLink, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    if (!validate_NoCircularContainment(nfdNavigationLink, diagnostics, context)) return false;
	    boolean result = validate_EveryMultiplicityConforms(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_UniqueID(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdNavigationLink, diagnostics, context);

	    if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdNavigationLink, diagnostics, context);

	    if (result || diagnostics != null) result &= validateNfdAbstractAction_Text(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdAbstractAction_HelpText(nfdNavigationLink, diagnostics, context);
	    if (result || diagnostics != null) result &= validateNfdAbstractAction_DisabledExpression(nfdNavigationLink, diagnostics, context);

	    if (result || diagnostics != null) result &= validateNfdNavigationLink_Content(nfdNavigationLink, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdNavigationLink_Content(NfdNavigationLink link, DiagnosticChain diagnostics, Map<Object, Object> context) {
	    return validateRequiredExpression(link, 
	            FormPackage.Literals.NFD_NAVIGATION_LINK__CONTENT, 
	            "human::Navigation", 
	            diagnostics, 
	            context,
	            "Content expression is not specified,");
	}

	/**
	 * Validates all constraints of '<em>Custom Component Def</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateCustomComponentDef(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
        if (!validate_NoCircularContainment(customComponentDef, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateMetadataAware_UniqueMetadataName(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= commonValidator.validateNamedElement_IdentifierLikeName(customComponentDef, diagnostics, context);

        if (result || diagnostics != null) result &= validateCustomComponentDef_Name(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validateCustomComponentDef_IconPath(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validateCustomComponentDef_DataType(customComponentDef, diagnostics, context);
        if (result || diagnostics != null) result &= validateCustomComponentDef_Expression(customComponentDef, diagnostics, context);
        return result;
    }

    public boolean validateCustomComponentDef_Name(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String name = customComponentDef.getName();
        if (name == null || name.trim().length() == 0) {
            return true;
        }
        
        NamespaceContext nc = getNamespaceContext(null, null, context);
        Collection<CustomComponentDef> localTypes = nc.getLocalCustomComponents();
        
        int count = 0;
        for (CustomComponentDef t: localTypes) {
            if (name.equals(t.getName()) && ++count > 1) {
                break;
            }
        }
        
        if (count > 1) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
                        "Duplicate custom component '" + name + "'",
                        new ValidationData(customComponentDef, CommonPackage.Literals.NAMED_ELEMENT__NAME)));
            }
            return false;
        }
        
        return true;
    }
    
    public boolean validateCustomComponentDef_IconPath(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
        String iconPath = customComponentDef.getIconPath();
        if (iconPath == null || iconPath.trim().length() == 0) {
            return true;
        }
        
        ModuleNamespaceContext nc = getNamespaceContext(null, null, context).getTop();
        IModuleResource iconResource = nc.findResource(new Path(iconPath));
        
        if (iconResource == null && diagnostics != null) {
            diagnostics.add(new ModelerDiagnostic(Diagnostic.WARNING, 
                    "The icon file does not exist", 
                    new ValidationData(customComponentDef, FormPackage.Literals.CUSTOM_COMPONENT_DEF__ICON_PATH)));
        }
        
        return true;
    }
	public boolean validateCustomComponentDef_DataType(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (customComponentDef.getType() != CustomComponentType.DATA_TYPE) {
			return true;
		}
		
		String dataType = customComponentDef.getDataType();
		ValidationData data = new ValidationData(customComponentDef, FormPackage.Literals.CUSTOM_COMPONENT_DEF__DATA_TYPE);
		
		if (dataType != null && dataType.trim().length() != 0) {
			NamespaceContext nc = getNamespaceContext(null, null, context);
			RecordType record;
			
			try {
				record = parseRecord(dataType, nc);
			} catch (ValidationException e) {
				// Not a record or not existing
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data type is not valid: " + e.getMessage(), data));
				}
				
				return false;
			}
			
			// Custom components must inherit from ui::UIComponent
			if (!FormUtil.isUIComponent(record)) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, 
						MessageFormat.format("Data type ''{0}'' must be a subclass of ui::UIComponent", record), data));
				}
				
				return false;
			}
			
			return true;
		} else {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Data type is not specified", data));
			}
			
			return false;
		}
	}
	
	public boolean validateCustomComponentDef_Expression(CustomComponentDef customComponentDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (customComponentDef.getType() == CustomComponentType.EXPRESSION) {
			validateRequiredExpression(customComponentDef, FormPackage.Literals.CUSTOM_COMPONENT_DEF__EXPRESSION, "ui::UIComponent", diagnostics, context, "Expression is not specified");
		} 
		
		return true;
	}
	
	public boolean validateCustomPropertyDef(CustomPropertyDef customPropertyDef, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  if (!validate_NoCircularContainment(customPropertyDef, diagnostics, context)) return false;
	  boolean result = validate_EveryMultiplicityConforms(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryDataValueConforms(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryProxyResolves(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_UniqueID(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryKeyUnique(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validateCustomPropertyDef_Name(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validateCustomPropertyDef_Type(customPropertyDef, diagnostics, context);
	  if (result || diagnostics != null) result &= validateCustomPropertyDef_EditStyle(customPropertyDef, diagnostics, context);
	  return result;
	}
	
	public boolean validateCustomPropertyDef_Name(CustomPropertyDef property, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = property.getName();
		ValidationData data = new ValidationData(property, FormPackage.Literals.CUSTOM_PROPERTY_DEF__NAME);
		
		if (name == null || name.trim().length() == 0) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Property name is not specified", data));
			}
			
			return false;
		}
		
		// The property name must not be duplicate within the same definition
		CustomComponentDef component = (CustomComponentDef) property.eContainer();
		int count = 0;
		
		for (CustomPropertyDef p : component.getProperties()) {
			if (name.equals(p.getName())) {
				count++;
			}
		}
		
		if (count > 1) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Duplicate property name: " + name, data));
			}
			
			return false;
		} else if (component.getType() == CustomComponentType.EXPRESSION) {
			return true;
		}
		
		NamespaceContext nc = getNamespaceContext(null, null, context);
		
		RecordType record;
		
		try {
			record = parseRecord(component.getDataType(), nc);
		} catch (ValidationException e) {
			// This situation was already reported
			return true;
		}
		
		// The property must be a field of the record
		if (record.getField(name) == null) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					MessageFormat.format("Property ''{0}'' is not a field of {1}", name, record), data));
			}
			
			return false;
		}
		
		NfdUIComponent baseComponent = FormUtil.findBaseComponent(record);
		
		if (baseComponent == null) {
			return true;
		}
		
		RecordType baseType;
		
		try {
			baseType = parseRecord(baseComponent.getComponentFullTypeName(nc), nc);
		} catch (ValidationException e) {
			// This situation was already reported
			return true;
		}
		
		// The property must not be a field of the base record
		if (baseType.getField(name) != null) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					MessageFormat.format("Property ''{0}'' is already managed by base component {1}", name, baseType), data));
			}
			
			return false;
		}
		
		return true;
	}
	
	public boolean validateCustomPropertyDef_Type(CustomPropertyDef property, DiagnosticChain diagnostics, Map<Object, Object> context) {
		CustomComponentDef component = (CustomComponentDef) property.eContainer();
		
		if (component.getType() == CustomComponentType.EXPRESSION) {
			EStructuralFeature feature = FormPackage.Literals.CUSTOM_PROPERTY_DEF__TYPE;
			ValidationData data = new ValidationData(property, feature);
			String type = property.getType();
			
			if (type == null || type.trim().length() == 0) {
				if (diagnostics != null) {
					diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
						"A type of property '" + property.getName() + "' is not specified.", data));
				}
				
				return false;
			} else {
				NamespaceContext nc = getNamespaceContext(property, feature, context);
				TypeValidator validator = new TypeValidator(nc, diagnostics, context, data);
				
				return validator.validate(type, null) != null;
			}
		}
		
		return true;
	}
	
	public boolean validateCustomPropertyDef_EditStyle(CustomPropertyDef property, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String name = property.getName();
		
		if (name == null || name.trim().length() == 0) {
			return true;
		}
		
		CustomComponentDef component = (CustomComponentDef) property.eContainer();
		NamespaceContext nc = getNamespaceContext(null, null, context);
		NfdUIComponent baseComponent;
		Type fieldType;
		
		if (component.getType() == CustomComponentType.EXPRESSION) {
			baseComponent = FormFactory.eINSTANCE.createNfdUIComponent(); // Expression-based components use a plain UI component as base
			
			try {
				fieldType = nc.getType(property.getType());
			} catch (ValidationException e) {
				// This situation was already reported
				return true;
			}
		} else {
			RecordType record;
			
			try {
				record = parseRecord(component.getDataType(), nc);
			} catch (ValidationException e) {
				// This situation was already reported
				return true;
			}
			
			// A property that is not a field of the record is reported by the name validation
			Field field = record.getField(name);
			
			if (field == null) {
				return true;
			}
			
			fieldType = field.getType();
			baseComponent = FormUtil.findBaseComponent(record);
		}
		
		if (baseComponent == null) {
			return true;
		}
		
		// Edit style must not be a component style if the base component has component children
		if (baseComponent.hasComponentChildren() && CustomPropertyEditStyle.isComponentStyle(property.getEditStyle())) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					MessageFormat.format("Edit style {0} cannot be used for custom components that inherit from {1}", 
						property.getEditStyle(), baseComponent.getComponentFullTypeName(nc)), 
					new ValidationData(property, FormPackage.Literals.CUSTOM_PROPERTY_DEF__EDIT_STYLE)));
			}
			
			return false;
		}
		
		boolean valid;
		
		switch (property.getEditStyle()) {
			case COMPONENT_LIST: // Must be ui::UIComponent collection
				valid = FormUtil.isUIComponentCollection(fieldType); break;
			case COMPONENT: // Must be ui::UIComponent inheritor
				valid = FormUtil.isUIComponent(fieldType); break;
			case DYNAMIC_EXPRESSION: // Must be Closure without arguments
				valid = fieldType instanceof ClosureType && ((ClosureType) fieldType).getArgumentCount() == 0; break;
			default: // No constraints found
				valid = true;
		}
		
		if (!valid && diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
				MessageFormat.format("Edit style {0} does not match the field type {1}", 
					property.getEditStyle(), fieldType), 
				new ValidationData(property, FormPackage.Literals.CUSTOM_PROPERTY_DEF__EDIT_STYLE)));
		}
		
		return valid;
	}
	
	public boolean validateCustomComponents(CustomComponents customComponents, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(customComponents, diagnostics, context);
	}
	
	public boolean validateNfdAbstractComboBox(NfdAbstractComboBox nfdAbstractComboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractComboBox, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractText_Placeholder(nfdAbstractComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractComboBox_CreateNewOption(nfdAbstractComboBox, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdAbstractComboBox_CreateNewOption(NfdAbstractComboBox component, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(component, FormPackage.Literals.NFD_ABSTRACT_COMBO_BOX__CREATE_NEW_OPTION, "{String:Object}", diagnostics, context);
	}
	
	public boolean validateNfdLazyComboBox(NfdLazyComboBox nfdLazyComboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdLazyComboBox, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractText_Placeholder(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractComboBox_CreateNewOption(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdLazyComboBox_Formatter(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdLazyComboBox_Options(nfdLazyComboBox, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdLazyComboBox_OptionsCount(nfdLazyComboBox, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdLazyComboBox_Formatter(NfdLazyComboBox comboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(comboBox, FormPackage.Literals.NFD_LAZY_COMBO_BOX__FORMATTER, "{Null:String}", diagnostics, context, "Formatter expression is not specified");
	}
	
	public boolean validateNfdLazyComboBox_Options(NfdLazyComboBox comboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(comboBox, FormPackage.Literals.NFD_LAZY_COMBO_BOX__OPTIONS, "{String, Integer, Integer : List<Object>}", diagnostics, context, "Options expression is not specified");
	}
	
	public boolean validateNfdLazyComboBox_OptionsCount(NfdLazyComboBox comboBox, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(comboBox, FormPackage.Literals.NFD_LAZY_COMBO_BOX__OPTIONS_COUNT, "{String : Integer}", diagnostics, context, "Options count expression is not specified");
	}
	
	public boolean validateNfdFireApplicationEventAction(NfdFireApplicationEventAction nfdFireApplicationEventAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdFireApplicationEventAction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdFireApplicationEventAction, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdFireApplicationEventAction_Event(nfdFireApplicationEventAction, diagnostics, context);
		return result;
	}
	
	public boolean validateNfdFireApplicationEventAction_Event(NfdFireApplicationEventAction action, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(action, FormPackage.Literals.NFD_FIRE_APPLICATION_EVENT_ACTION__EVENT, "ui::ApplicationEvent", diagnostics, context, "Event is not specified");
	}
	public boolean validateNfdNavigationAction(NfdNavigationAction nfdNavigationAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdNavigationAction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdNavigationAction, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdNavigationAction_Navigation(nfdNavigationAction, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Navigation constraint of '<em>Navigation Action</em>'.
	 */
	public boolean validateNfdNavigationAction_Navigation(NfdNavigationAction action, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(action,FormPackage.Literals.NFD_NAVIGATION_ACTION__NAVIGATION,"human::Navigation",diagnostics,context,"Navigation is not specified");
	}
	
	public boolean validateNfdSaveAction(NfdSaveAction nfdSaveAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdSaveAction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdSaveAction, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdSaveAction_SaveAction(nfdSaveAction, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the SaveAction constraint of '<em>Save Action</em>'.
	 */
	public boolean validateNfdSaveAction_SaveAction(NfdSaveAction action, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(action,FormPackage.Literals.NFD_SAVE_ACTION__SAVE_ACTION,"{human::Todo, human::SavedDocument : Object}",diagnostics,context, true);
	}
	
	/**
	 * Validates the default constraints of '<em>Submit Action</em>'.
	 */
	public boolean validateNfdSubmitAction(NfdSubmitAction nfdSubmitAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(nfdSubmitAction, diagnostics, context);
	}
	
	public boolean validateNfdPersistAction(NfdPersistAction nfdPersistAction, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdPersistAction, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdPersistAction, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdPersistAction_PersistAction(nfdPersistAction, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the PersistAction constraint of '<em>Persist Action</em>'.
	 */
	public boolean validateNfdPersistAction_PersistAction(NfdPersistAction action, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(action,FormPackage.Literals.NFD_PERSIST_ACTION__PERSIST_ACTION,SimpleType.OBJECT.toString(),diagnostics,context, true);
	}
	
	
	
	
	public boolean validateNfdAxisChart(NfdAxisChart nfdAxisChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAxisChart, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Title(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Subtitle(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_ShowLegend(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_Series(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_XAxes(nfdAxisChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_YAxes(nfdAxisChart, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Series constraint of '<em>Axis Chart</em>'.
	 */
	public boolean validateNfdAxisChart_Series(NfdAxisChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(chart,FormPackage.Literals.NFD_AXIS_CHART__SERIES,"List<ui::DataSeries>",diagnostics,context,"Chart series are not specified");
	}
	
	/**
	 * Validates the XAxes constraint of '<em>Axis Chart</em>'.
	 */
	public boolean validateNfdAxisChart_XAxes(NfdAxisChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_AXIS_CHART__XAXES,"List<ui::ChartAxis>",diagnostics,context);
	}
	
	/**
	 * Validates the YAxes constraint of '<em>Axis Chart</em>'.
	 */
	public boolean validateNfdAxisChart_YAxes(NfdAxisChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_AXIS_CHART__YAXES,"List<ui::ChartAxis>",diagnostics,context);
	}
	
	
	public boolean validateNfdCartesianChart(NfdCartesianChart nfdCartesianChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdCartesianChart, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Title(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Subtitle(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_ShowLegend(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_Series(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_XAxes(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAxisChart_YAxes(nfdCartesianChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdCartesianChart_RotateAxes(nfdCartesianChart, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the RotateAxes constraint of '<em>Cartesian Chart</em>'.
	 */
	public boolean validateNfdCartesianChart_RotateAxes(NfdCartesianChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_CARTESIAN_CHART__ROTATE_AXES,SimpleType.BOOLEAN,diagnostics,context);
	}
	
	
	public boolean validateNfdChart(NfdChart nfdChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdChart, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Title(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Subtitle(nfdChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_ShowLegend(nfdChart, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Title constraint of '<em>Chart</em>'.
	 */
	public boolean validateNfdChart_Title(NfdChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_CHART__TITLE,SimpleType.STRING,diagnostics,context);
	}
	
	/**
	 * Validates the Subtitle constraint of '<em>Chart</em>'.
	 */
	public boolean validateNfdChart_Subtitle(NfdChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_CHART__SUBTITLE,SimpleType.STRING,diagnostics,context);
	}
	
	/**
	 * Validates the ShowLegend constraint of '<em>Chart</em>'.
	 */
	public boolean validateNfdChart_ShowLegend(NfdChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_CHART__SHOW_LEGEND,SimpleType.BOOLEAN,diagnostics,context);
	}
	
	
	
	
	public boolean validateNfdGaugeChart(NfdGaugeChart nfdGaugeChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdGaugeChart, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Title(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_Subtitle(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdChart_ShowLegend(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdGaugeChart_Value(nfdGaugeChart, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdGaugeChart_Axis(nfdGaugeChart, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the Value constraint of '<em>Gauge Chart</em>'.
	 */
	public boolean validateNfdGaugeChart_Value(NfdGaugeChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(chart,FormPackage.Literals.NFD_GAUGE_CHART__VALUE,SimpleType.DECIMAL,diagnostics,context,"Chart value is not specified");
	}
	
	/**
	 * Validates the Axis constraint of '<em>Gauge Chart</em>'.
	 */
	public boolean validateNfdGaugeChart_Axis(NfdGaugeChart chart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(chart,FormPackage.Literals.NFD_GAUGE_CHART__AXIS,"ui::GaugeAxis",diagnostics,context);
	}
	
	public boolean validateNfdPieChart(NfdPieChart nfdPieChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdPieChart, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdPieChart, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_Title(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_Subtitle(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_ShowLegend(nfdPieChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdPieChart_Slices(nfdPieChart, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdPieChart_Slices(NfdPieChart chart, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateRequiredExpression(chart, FormPackage.Literals.NFD_PIE_CHART__SLICES, "List<ui::PieSlice>",
				diagnostics, context, "Chart slices are not specified");
	}
	
	public boolean validateNfdPolarChart(NfdPolarChart nfdPolarChart, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdPolarChart, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdPolarChart, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_Title(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_Subtitle(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdChart_ShowLegend(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAxisChart_Series(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAxisChart_XAxes(nfdPolarChart, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAxisChart_YAxes(nfdPolarChart, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdBrowserFrame(NfdBrowserFrame nfdBrowserFrame, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdBrowserFrame, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdBrowserFrame, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdBrowserFrame, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdBrowserFrame_Url(nfdBrowserFrame, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdBrowserFrame_Url(NfdBrowserFrame browserFrame, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateRequiredExpression(browserFrame, FormPackage.Literals.NFD_BROWSER_FRAME__URL, SimpleType.STRING,
				diagnostics, context, "URL is not specified");
	}
	
	public boolean validateNfdDashboard(NfdDashboard nfdDashboard, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdDashboard, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdDashboard, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdDashboard, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdDashboard, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdDashboardWidget(NfdDashboardWidget nfdDashboardWidget, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdDashboardWidget, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdDashboardWidget, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdDashboardWidget_Title(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdDashboardWidget_WidgetId(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdDashboardWidget_Required(nfdDashboardWidget, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdDashboardWidget_Configuration(nfdDashboardWidget, diagnostics, context);
		}
		return result;
	}

	public boolean validateNfdDashboardWidget_Title(NfdDashboardWidget widget, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateRequiredExpression(widget, FormPackage.Literals.NFD_DASHBOARD_WIDGET__TITLE, SimpleType.STRING,
				diagnostics, context, "Title is not specified");
	}
	
	public boolean validateNfdDashboardWidget_WidgetId(NfdDashboardWidget widget, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateOptionalExpression(widget, FormPackage.Literals.NFD_DASHBOARD_WIDGET__WIDGET_ID,
				SimpleType.STRING, diagnostics, context);
	}

	public boolean validateNfdDashboardWidget_Required(NfdDashboardWidget widget, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateOptionalExpression(widget, FormPackage.Literals.NFD_DASHBOARD_WIDGET__REQUIRED,
				SimpleType.BOOLEAN, diagnostics, context);
	}
	
	public boolean validateNfdDashboardWidget_Configuration(NfdDashboardWidget widget, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return validateOptionalExpression(widget, FormPackage.Literals.NFD_DASHBOARD_WIDGET__CONFIGURATION,
				"ui::WidgetConfiguration", diagnostics, context);
	}
	
	public boolean validateNfdTree(NfdTree nfdTree, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTree, diagnostics, context)) {
			return false;
		}
		boolean result = validate_EveryMultiplicityConforms(nfdTree, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryBidirectionalReferenceIsPaired(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdAbstractUIComponent_ComponentID(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_CustomComponent(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_VisibleExpression(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_MaxTextSize(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_AdditionalHints(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ExcludeValidationError(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_IncludeValidationError(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuStatic(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdUIComponent_ContextMenuDynamic(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Readonly(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Binding(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Label(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_HelpText(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_Required(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdTree, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validateNfdTree_ChildrenExpression(nfdTree, diagnostics, context);
		}
		return result;
	}
	
	public boolean validateNfdTree_ChildrenExpression(NfdTree tree, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		validateRequiredExpression(tree, FormPackage.Literals.NFD_TREE__CHILDREN_EXPRESSION,
				"{Null, Integer: List<ui::TreeItem>}", diagnostics, context, "Children expression is not specified");
		// the Tree component is deprecated, so it never passes validation
		if (diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR,
					"Deprecated Tree component is no longer supported.", new ValidationData(tree)));
		}
		return false;
	}

	// --- NFD TREE TABLE ----------------------------------------------------------------------------------

	public boolean validateNfdTreeTable(NfdTreeTable nfdTreeTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTreeTable, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdTreeTable, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable_ChildrenExpression(nfdTreeTable, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable_Iterator(nfdTreeTable, diagnostics, context);
		return result;
	}

	public boolean validateNfdTreeTable_ChildrenExpression(NfdTreeTable treeTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		validateRequiredExpression(treeTable, FormPackage.Literals.NFD_TREE_TABLE__CHILDREN_EXPRESSION, "{Null,Integer:List<ui::TreeTableItem>}", diagnostics, context, "Children expression is not specified");
		if (diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Deprecated TreeTable component is no longer supported.", new ValidationData(treeTable)));
		}
		return false;
	}

	public boolean validateNfdTreeTable_Iterator(NfdTreeTable treeTable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateRequiredExpression(treeTable, FormPackage.Literals.NFD_TREE_TABLE__ITERATOR, "Reference<Object>", diagnostics, context, "Iterator is not specified");
	}

	// --- NFD FORM LAYOUT ---------------------------------------------------------------------------------

	public boolean validateNfdFormLayout(NfdFormLayout nfdFormLayout, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdFormLayout, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdFormLayout, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdFormLayout, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdFormLayout, diagnostics, context);
		return result;
	}

	// --- NFD GEOLOCATOR ----------------------------------------------------------------------------------

	public boolean validateNfdGeolocator(NfdGeolocator nfdGeolocator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdGeolocator, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdGeolocator, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdGeolocator_Detect(nfdGeolocator, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdGeolocator_PositionOptions(nfdGeolocator, diagnostics, context);
		return result;
	}

	public boolean validateNfdGeolocator_Detect(NfdGeolocator geolocator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(geolocator, FormPackage.Literals.NFD_GEOLOCATOR__DETECT, "Boolean", diagnostics, context);
	}

	public boolean validateNfdGeolocator_PositionOptions(NfdGeolocator geolocator, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(geolocator, FormPackage.Literals.NFD_GEOLOCATOR__POSITION_OPTIONS, "ui::PositionOptions", diagnostics, context);
	}

	// --- NFD MAP DISPLAY ---------------------------------------------------------------------------------

	public boolean validateNfdMapDisplay(NfdMapDisplay nfdMapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdMapDisplay, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdMapDisplay, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdMapDisplay_Center(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdMapDisplay_Zoom(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdMapDisplay_Markers(nfdMapDisplay, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdMapDisplay_ToMarker(nfdMapDisplay, diagnostics, context);
		return result;
	}

	public boolean validateNfdMapDisplay_Center(NfdMapDisplay mapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(mapDisplay, FormPackage.Literals.NFD_MAP_DISPLAY__CENTER, "ui::GeographicCoordinate", diagnostics, context);
	}

	public boolean validateNfdMapDisplay_Zoom(NfdMapDisplay mapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(mapDisplay, FormPackage.Literals.NFD_MAP_DISPLAY__ZOOM, "Integer", diagnostics, context);
	}

	public boolean validateNfdMapDisplay_Markers(NfdMapDisplay mapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(mapDisplay, FormPackage.Literals.NFD_MAP_DISPLAY__MARKERS, "Set<Object>", diagnostics, context);
	}

	public boolean validateNfdMapDisplay_ToMarker(NfdMapDisplay mapDisplay, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(mapDisplay, FormPackage.Literals.NFD_MAP_DISPLAY__TO_MARKER, "{Null: ui::MapMarker}", diagnostics, context);
	}

	// --- NFD TREE 2 --------------------------------------------------------------------------------------

	public boolean validateNfdTree2(NfdTree2 nfdTree2, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTree2, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdTree2, diagnostics, context);
			if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTree2_Root(nfdTree2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTree2_ChildrenExpression(nfdTree2, diagnostics, context);
		return result;
	}

	public boolean validateNfdTree2_Root(NfdTree2 tree, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(tree, FormPackage.Literals.NFD_TREE2__ROOT, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTree2_ChildrenExpression(NfdTree2 tree, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(tree, FormPackage.Literals.NFD_TREE2__CHILDREN_EXPRESSION, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2(NfdTreeTable2 nfdTreeTable2, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdTreeTable2, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdAbstractUIComponent_ComponentID(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ExcludeValidationError(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_IncludeValidationError(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_Root(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_ChildrenExpression(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_Iterator(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_TreeItemIterator(nfdTreeTable2, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdTreeTable2_Ordering(nfdTreeTable2, diagnostics, context);
		return result;
	}

	public boolean validateNfdTreeTable2_Root(NfdTreeTable2 table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__ROOT, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2_ChildrenExpression(NfdTreeTable2 table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__CHILDREN_EXPRESSION, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2_Iterator(NfdTreeTable2 table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__ITERATOR, diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2_TreeItemIterator(NfdTreeTable2 table, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__TREE_ITEM_ITERATOR,
				diagnostics, context, false, null, false);
	}

	public boolean validateNfdTreeTable2_Ordering(NfdTreeTable2 table, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(table, FormPackage.Literals.NFD_TREE_TABLE2__ORDERING, diagnostics, context,
				false, null, false);
	}

	public boolean validateNfdAbstractText(NfdAbstractText nfdAbstractText, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		if (!validate_NoCircularContainment(nfdAbstractText, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(nfdAbstractText, diagnostics,
				context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdAbstractUIComponent_ComponentID(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_CustomComponent(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_VisibleExpression(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_MaxTextSize(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_AdditionalHints(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_ExcludeValidationError(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateNfdUIComponent_IncludeValidationError(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuStatic(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdUIComponent_ContextMenuDynamic(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Readonly(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_TriggerProcessingOnChange(nfdAbstractText, diagnostics,
				context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Binding(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Label(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_HelpText(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_Required(nfdAbstractText, diagnostics, context);
		if (result || diagnostics != null) result &= validateNfdInputComponent_MaxTextSizeVsBinding(nfdAbstractText, diagnostics,
				context);
		if (result || diagnostics != null) result &= validateNfdAbstractText_Placeholder(nfdAbstractText, diagnostics, context);
		return result;
	}

	public boolean validateNfdAbstractText_Placeholder(NfdAbstractText component, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return ExpressionValidator.validateExpression(component, FormPackage.Literals.NFD_ABSTRACT_TEXT__PLACEHOLDER, diagnostics,
				context, false, null, false);
	}

	public boolean validateFdSelectFormItemType(FdSelectFormItemType fdSelectFormItemType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateFdSubmitButtonType(FdSubmitButtonType fdSubmitButtonType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdSelectListType(NfdSelectListType nfdSelectListType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdListenerType(NfdListenerType nfdListenerType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateCustomPropertyEditStyle(CustomPropertyEditStyle customPropertyEditStyle, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdProcessType(NfdProcessType nfdProcessType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdScopeType(NfdScopeType nfdScopeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateCustomComponentType(CustomComponentType customComponentType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdTableColumnFilterKind(NfdTableColumnFilterKind nfdTableColumnFilterKind, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdTableColumnOrderKind(NfdTableColumnOrderKind nfdTableColumnOrderKind, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateNfdTableDataKind(NfdTableDataKind nfdTableDataKind, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}
	
	
	private void validateDeprecatedField(EObject item, EAttribute feature, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationPreferences prefs = Helper.getValidationPreferences(context);
		int severity = prefs.getUsageDeprecatedElementsSeverity();
		if (severity > 0) {
			String expression = (String) item.eGet(feature);
			if (!Parser.isEmptyExpression(expression) && diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(severity, "Property is deprecated.", new ValidationData(item, feature)));
			}
		}
	}
	
	private boolean validateOptionalExpression(EObject item, EAttribute feature, Type type, DiagnosticChain diagnostics, Map<Object, Object> context) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		if (expression != null && expression.trim().length() > 0) {
			NamespaceContext ctx = getNamespaceContext(item, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
			if (validator.validate(expression, type) == ExpressionValidationResult.INVALID) {
				return false;
			}
		}
		return true;
	}

	private boolean validateOptionalExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validateOptionalExpression(item, feature, type, diagnostics, context, false);
	}

	private boolean validateOptionalExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context, boolean sideEffectAllowed) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		if (expression != null && expression.trim().length() > 0) {
			NamespaceContext ctx = getNamespaceContext(item, feature, context);
			ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, sideEffectAllowed);
			if (validator.validate(expression, type) == ExpressionValidationResult.INVALID) {
				return false;
			}
		}
		return true;
	}

	private boolean validateRequiredExpression(EObject item, EAttribute feature, Type type, DiagnosticChain diagnostics, Map<Object, Object> context, String messageIfEmpty) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
		ExpressionValidationResult res = validator.validate(expression, type);
		if (res == ExpressionValidationResult.EMPTY && diagnostics != null) {
			diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, messageIfEmpty, data));
		}
		return (res == ExpressionValidationResult.VALID);
	}

	private boolean validateRequiredExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context, String messageIfEmpty) {
		return validateRequiredExpression(item, feature, type, diagnostics, context, messageIfEmpty, false);
	}
	
	private boolean validateRequiredExpression(EObject item, EAttribute feature, String type, DiagnosticChain diagnostics, Map<Object, Object> context, String messageIfEmpty, boolean sideEffectAllowed) {
		ValidationData data = new ValidationData(item, feature);
		String expression = (String) item.eGet(feature);
		NamespaceContext ctx = getNamespaceContext(item, feature, context);
		ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data, null, sideEffectAllowed);
		ExpressionValidationResult res = validator.validate(expression, type);
		if (res == ExpressionValidationResult.INVALID) {
			return false;
		}
		if (res == ExpressionValidationResult.EMPTY) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, messageIfEmpty, data));
			}
			return false;
		}
		return true;
	}

	private boolean validateComponentList(EObject object, EAttribute feature, DiagnosticChain diagnostics) {
		return validateComponentList(object, feature, diagnostics, null, null, false);
	}
	
	private boolean validateComponentList(EObject object, EAttribute feature, DiagnosticChain diagnostics, NfdAbstractUIComponent parent) {
		return validateComponentList(object, feature, diagnostics, parent, null, false);
	}

	private boolean validateComponentList(EObject object, EAttribute feature, DiagnosticChain diagnostics, NfdAbstractUIComponent parent, Map<Object, Object> context, boolean allowVariables) {
		ValidationData data = new ValidationData(object, feature);
		boolean valid = true;
		try {
			String text = (String) object.eGet(feature);
			List<String> idList = new Parser().parseIdentifierList(text);
			FormDefinition form = getForm(object);
			for (String id : idList) {
				NfdAbstractUIComponent component = null;
				if (parent != null) {
					component = parent.findComponent(id);
				}
				if (component == null) {
					component = form.findComponent(id);
				}
				if (component == null) {
					if (allowVariables) {
						// an identifier that names no component may still be a variable holding a UI component
						NamespaceContext ctx = getNamespaceContext(object, feature, context);
						ExpressionValidator validator = new ExpressionValidator(ctx, diagnostics, context, data);
						ExpressionValidationResult res = validator.validate(id, "ui::UIComponent");
						if (res == ExpressionValidationResult.INVALID) {
							valid = false;
						}
					} else {
						valid = false;
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} not found", Parser.encodeIdentifier(id)), data));
						}
					}
				} else {
					if (parent != null) {
						if (!(EcoreUtil.isAncestor(parent, component)) || (parent == component)) {
							valid = false;
							if (diagnostics != null) {
								diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} must be a child of the container", Parser.encodeIdentifier(id)), data));
							}
						}
					}
				}
			}
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Invalid component list: " + e.getLocalizedMessage(), data));
			}
			valid = false;
		}
		return valid;
	}

	private boolean validateViewModelList(NfdListener listener, EAttribute feature, DiagnosticChain diagnostics) {
		ValidationData data = new ValidationData(listener, feature);
		boolean valid = true;
		try {
			String text = (String) listener.eGet(feature);
			List<String> idList = new Parser().parseIdentifierList(text);
			FormDefinition form = getForm(listener);
			for (String id : idList) {
				NfdAbstractUIComponent component = form.findComponent(id);
				if (component == null) {
					valid = false;
					if (diagnostics != null) {
						diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} not found", Parser.encodeIdentifier(id)), data));
					}
				} else {
					if (!(component instanceof NfdViewModel)) {
						valid = false;
						if (diagnostics != null) {
							diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, MessageFormat.format("Component {0} is not a ViewModel", Parser.encodeIdentifier(id)), data));
						}
					}
				}
			}
		} catch (ValidationException e) {
			if (diagnostics != null) {
				diagnostics.add(new ModelerDiagnostic(Diagnostic.ERROR, "Invalid component list: " + e.getLocalizedMessage(), data));
			}
			valid = false;
		}
		return valid;
	}

	protected FormDefinition getForm(EObject object) {
		return (FormDefinition)EcoreUtil.getRootContainer(object);
	}

}
