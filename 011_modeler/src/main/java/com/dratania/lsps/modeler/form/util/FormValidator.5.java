package com.dratania.lsps.modeler.form.util;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.AbstractParser;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.modeler.form.FdFormItem;
import com.dratania.lsps.modeler.form.FdOpenDocumentFormItem;
import com.dratania.lsps.modeler.form.FdSecuredFormItem;
import com.dratania.lsps.modeler.form.FdSelectFormItem;
import com.dratania.lsps.modeler.form.FdSelectPersonFormItem;
import com.dratania.lsps.modeler.form.FdSendSignalFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.util.ModelerDiagnostic;
import com.dratania.lsps.modeler.util.ValidationData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectValidator;

// Validates the form items of the modeler.
public class FormValidator extends EObjectValidator {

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
		// 83 and 87 are the parser's token types of closure arguments and local variable definitions
		switch (tree.getType()) {
		case 83:
			if (tree.getChildCount() > 0) {
				String identifier = AbstractParser.parseIdentifier(tree.getChild(0).getText());
				col.add(new LocalVarInfo(identifier, LocalVarType.CLOSURE_ARG));
			}
			break;
		case 87:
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

}
