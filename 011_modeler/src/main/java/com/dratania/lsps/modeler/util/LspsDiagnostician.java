/*
 * Extends EMF's Diagnostician so that non-executable processes, non-main pools and disabled
 * objects are reported valid without being checked. It can also add a second check for new-UI form
 * definitions. That check builds the form's generated expression through a SimpleContextCreator
 * over a namespace context read from the validation context map. It then parses the expression
 * against the ui::UIComponent type, and a ValidationException becomes one error diagnostic. The
 * context map must hold a ValidatorContextProvider under its CONTEXT_KEY, because the lookup casts
 * that entry and calls it directly.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormExpression;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.Diagnostician;

public class LspsDiagnostician extends Diagnostician {
	/**
	 * When false, the form-expression check is never run, whatever the object.
	 */
	private final boolean validateFormExpression;

	public LspsDiagnostician(final boolean validateFormExpression) {
		this.validateFormExpression = validateFormExpression;
	}

	@Override
	public boolean validate(EClass eClass, EObject eObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Returning true before super runs means no diagnostics are produced for a skipped object;
		// disabled status also counts when a container or relationship end is disabled.
		if (isNonExecutableProcess(eObject) || isNonMainPool(eObject) || ModelUtil.isDisabledObject(eObject)) {
			return true; // ignore non-executable processes, non-main pools and disabled objects
		}

		boolean valid = super.validate(eClass, eObject, diagnostics, context);

		// The form check runs only after base validation passed, so a form that has already failed
		// gets no second error about its generated expression.
		if (validateFormExpression && valid && eObject instanceof FormDefinition
				&& ((FormDefinition) eObject).isNewUI()) {
			valid = validateFormDefinition_Expression((FormDefinition) eObject, diagnostics, context);
		}

		return valid;
	}

	/**
	 * @param eObject model element to validate
	 * @return true if <code>eObject</code> is a {@link ProcessModel} which is not
	 *         executable
	 */
	private boolean isNonExecutableProcess(EObject eObject) {
		if (eObject instanceof ProcessModel) {
			ProcessModel process = (ProcessModel) eObject;
			return !process.isExecutable();
		}
		return false;
	}

	private boolean isNonMainPool(EObject eObject) {
		if (eObject instanceof Pool) {
			Pool pool = (Pool) eObject;
			return !pool.isMain();
		}

		return false;
	}

	private boolean validateFormDefinition_Expression(FormDefinition form, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		// Declared outside the try so the catch can quote the expression once it exists; if
		// building it throws, the exception's own message is used instead.
		String expression = null;

		try {
			// Null object and feature are passed to the provider, so the namespace is not chosen
			// from the form itself.
			NamespaceContext nc = getNamespaceContext(null, null, context);
			AbstractContextCreator contextCreator = new SimpleContextCreator(nc);
			FormExpression formExpression = form.getFormExpression(contextCreator);
			expression = formExpression.getExpression();

			// The form's parameter context supplies the language module used both to resolve the
			// component type and to parse.
			NamespaceContext paramContext = contextCreator.createFormParamContext(form);
			Type componentType = new Parser(paramContext.getLanguageModule()).parseType("ui::UIComponent");
			// The parsed result is discarded; only whether parsing throws a ValidationException
			// matters.
			parse(new Parser(paramContext.getLanguageModule()), expression, componentType, context);
		} catch (ValidationException e) {
			// With no diagnostic chain the failure is still returned as false, just not described.
			if (diagnostics != null) {
				final String errorMessage;
				if (expression != null) {
					errorMessage = Helper.createErrorMessage(expression, e);
				} else {
					errorMessage = e.getLocalizedMessage();
				}
				final String message = "Generated form expression is not valid: " + errorMessage;
				// The diagnostic carries the form together with position data taken from the
				// exception.
				ValidationData data = new ValidationData(form).position(e);
				ModelerDiagnostic diagnostic = new ModelerDiagnostic(Diagnostic.ERROR, message, data);
				diagnostics.add(diagnostic);
			}
			return false;
		}
		return true;
	}

	private Expression parse(Parser parser, String expression, Type type, Map<Object, Object> context)
			throws ValidationException {
		// Builds the ANTLR tree with the helper, which also receives the validation context map,
		// then lets the parser check it against the expected type.
		AntlrExpressionTree expressionTree = AntlrExpressionHelper.parse(expression, context);
		return parser.parse(expressionTree, type);
	}

	private ValidatorContextProvider getContextCache(Map<Object, Object> context) {
		// A missing entry yields null and the caller's lookup then throws NullPointerException; an
		// entry of another class throws ClassCastException.
		return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
	}

	private NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature, Map<Object, Object> context) {
		return getContextCache(context).getNamespaceContext(object, feature);
	}
}
