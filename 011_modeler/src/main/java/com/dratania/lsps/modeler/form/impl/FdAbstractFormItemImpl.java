/*
 * Base EMF model class for form items, with two jobs. First, it keeps a status string and a
 * disabled flag, exposes them through the reflective eGet/eSet/eUnset/eIsSet switch as features 15
 * and 16, and maps them onto the StatusAware and DisablingAware mixins. Second, it gives
 * subclasses compile helpers that take an expression node, move its text into a synthetic function
 * registered in the FormCompilationContext, and return a closure that calls that function. The
 * function's arguments are the form's enabled parameters and then the iterators of enclosing
 * collection and record items. The dynamic variant also rewrites form-item references so they read
 * from a map argument.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.parser.AbstractParser;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.SearchableElement;
import com.dratania.lsps.modeler.common.StatusAware;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.diagram.impl.NodeImpl;
import com.dratania.lsps.modeler.expr.AbstractNode;
import com.dratania.lsps.modeler.expr.ClosureCallNode;
import com.dratania.lsps.modeler.expr.ClosureNode;
import com.dratania.lsps.modeler.expr.ExpressionBuilder;
import com.dratania.lsps.modeler.form.FdAbstractFormItem;
import com.dratania.lsps.modeler.form.FdCollectionFormItem;
import com.dratania.lsps.modeler.form.FdIteratorRecordFormItem;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.FormSyntheticArgument;
import com.dratania.lsps.modeler.form.FormSyntheticFunction;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AbstractContextCreator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class FdAbstractFormItemImpl extends NodeImpl implements
		FdAbstractFormItem {

    protected static final String STATUS_EDEFAULT = null;

	protected String status = STATUS_EDEFAULT;

	/**
	 * Name of the extra parameter in dynamic closures: a map from form-item symbol to value. It is
	 * used as the closure's argument, the synthetic function's last parameter and the map indexed
	 * in rewritten expressions.
	 */
	private static final String ITEM_MAP = "__$";

	private static final MapType ITEM_MAP_TYPE = FormDefinitionImpl.ITEM_MAP_TYPE;

	protected static final boolean DISABLED_EDEFAULT = false;

	protected boolean disabled = DISABLED_EDEFAULT;

	protected FdAbstractFormItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return FormPackage.Literals.FD_ABSTRACT_FORM_ITEM;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15, oldStatus,
					status));
	}

	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * Feature 16 is the disabled flag; eGet, eSet and eUnset below route that ID here.
	 */
	public void setDisabled(boolean newDisabled) {
		boolean oldDisabled = disabled;
		disabled = newDisabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldDisabled,
					disabled));

		// Notify also nested items:
		for (TreeIterator<EObject> it = eAllContents(); it.hasNext();) {
			EObject child = it.next();
			if (child instanceof DisablingAware) {
				DisablingAware disablingAware = (DisablingAware) child;
				disablingAware.setDisabled(disablingAware.isDisabled());
				it.prune();
			}
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 15:
			return getStatus();
		case 16:
			return isDisabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 15:
			setStatus((String) newValue);
			return;
		case 16:
			setDisabled((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 15:
			setStatus(STATUS_EDEFAULT);
			return;
		case 16:
			setDisabled(DISABLED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 15:
			// STATUS_EDEFAULT is null, so this reduces to status != null.
			return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT
					.equals(status);
		case 16:
			return disabled != DISABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (derivedFeatureID) {
			case 15:
				return 0;
			default:
				return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (derivedFeatureID) {
			case 16:
				return 0;
			default:
				return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == StatusAware.class) {
			switch (baseFeatureID) {
			case 0:
				return 15;
			default:
				return -1;
			}
		}
		if (baseClass == DisablingAware.class) {
			switch (baseFeatureID) {
			case 0:
				return 16;
			default:
				return -1;
			}
		}
		if (baseClass == SearchableElement.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// Proxies print through super, which does not read the unresolved attributes.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(getClass().getName());
		result.append(" (disabled: ");
		result.append(disabled);
		result.append(')');
		return result.toString();
	}

	// stub method
	@Override
	public String getName() {
		return null;
	}

	@Override
	public String getSearchFor() {
		// Uses eStaticClass(), so a subclass that overrides it reports its own EClass name.
		return eStaticClass().getName();
	}

	@Override
	public boolean isVisualFormatAware() {
		return false;
	}

	/**
	 * Preconditions: the root container must be a FormDefinition, or the cast throws, and the item
	 * must be in a resource, because the URI fragment makes the name unique per item within the
	 * form.
	 */
	protected final String createSyntheticFunctionName(String qualifier) {
		FormDefinition form = (FormDefinition) EcoreUtil
				.getRootContainer(this);
		String xmiID = eResource().getURIFragment(this);

		return encode(form.getName(), xmiID, qualifier);
    }

	/**
	 * Each part is wrapped in '$', any '$' inside it is doubled, and parts are joined by '_'. For
	 * example, ("F", "a$b", "q") becomes "$F$_$a$$b$_$q$". Doubling keeps part boundaries
	 * unambiguous.
	 */
	private String encode(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (sb.length() > 0) {
				sb.append('_');
			}
			sb.append('$');
			sb.append(part.replace("$", "$$")); // escape '$' by doubling it
			sb.append('$');
		}
		return sb.toString();
    }

	/**
	 * The node's text becomes the synthetic function's body with the given declared return type.
	 * The returned closure takes no arguments and calls that function, passing each synthetic
	 * argument in order. The function is only added to the compilation context's list here.
	 */
	protected final ClosureNode createClosureAsSyntheticFunctionCall(
			FormCompilationContext compilationContext, AbstractNode node,
			String qualifier, String returnType,
			boolean includeThisItemIterator) throws ValidationException {

		FormDefinition form = (FormDefinition) EcoreUtil
				.getRootContainer(this);
		AbstractContextCreator contextCreator = compilationContext
				.getContextCreator();
		String syntheticFunctionName = createSyntheticFunctionName(qualifier);
		ExpressionBuilder builder = new ExpressionBuilder();
		node.build(builder);
		String syntheticFunctionExpression = builder.getContents();
		// The StringBuilder starts with the expression text, so generated "__ref_" names avoid any
		// string that appears in the body.
		List<FormSyntheticArgument> syntheticFunctionParameters = createSyntheticFunctionArguments(
				form, contextCreator, includeThisItemIterator,
				new StringBuilder(syntheticFunctionExpression));
		ClosureCallNode syntheticFunctionCall = createSyntheticFunctionCall(
				syntheticFunctionName, syntheticFunctionParameters);
		ClosureNode closure = new ClosureNode(syntheticFunctionCall);
		NamespaceContext context = contextCreator.getNamespaceContext(form,
				null);
		FormSyntheticFunction syntheticFunction = FormSyntheticFunction.create(
				syntheticFunctionName, syntheticFunctionParameters,
				syntheticFunctionExpression, returnType, context);

		compilationContext.getSyntheticFunctions().add(syntheticFunction);

		return closure;
    }

	/**
	 * @param compilationContext
	 *            current compilation context
	 * @param node
	 *            expression node to be transformed to closure
	 * @param qualifier
	 *            qualifier, which denotes the role of the function
	 * @param returnType
	 *            return type of closure
	 * @return closure calling the synthetic function
	 * @throws ValidationException
	 */
	protected final ClosureNode createDynamicFormClosureAsSyntheticFunctionCall(
			FormCompilationContext compilationContext, AbstractNode node,
			String qualifier, String returnType) throws ValidationException {

		FormDefinition form = (FormDefinition) EcoreUtil
				.getRootContainer(this);
		AbstractContextCreator contextCreator = compilationContext
				.getContextCreator();
		String syntheticFunctionName = createSyntheticFunctionName(qualifier);
		String syntheticFunctionExpression = createExpressionForDynamicClosure(
				node, contextCreator);
		// Arguments are collected from this item's container outward (false), so this item's own
		// iterator is not included.
		List<FormSyntheticArgument> syntheticFunctionParameters = createSyntheticFunctionArguments(
				form, contextCreator, false, new StringBuilder(
						syntheticFunctionExpression));

		// The map parameter is appended after all other parameters; the call built next passes it
		// last as well.
		syntheticFunctionParameters.add(new FormSyntheticArgument(ITEM_MAP,
				ITEM_MAP_TYPE));

		ClosureCallNode syntheticFunctionCall = createSyntheticFunctionCall(
				syntheticFunctionName, syntheticFunctionParameters);
		ClosureNode closure = new ClosureNode(syntheticFunctionCall);
		closure.addArg(ITEM_MAP, ITEM_MAP_TYPE.toString());

		NamespaceContext context = contextCreator.getNamespaceContext(form,
				null);
		// Unlike the non-dynamic variant, the registered return type comes from parsing the
		// rewritten body, not straight from the returnType string.
		Type retType = getSyntheticFunctionReturnType(returnType,
				syntheticFunctionParameters, syntheticFunctionExpression,
				context);
		FormSyntheticFunction syntheticFunction = FormSyntheticFunction.create(
				syntheticFunctionName, syntheticFunctionParameters,
				syntheticFunctionExpression, retType.toString(), context);

		compilationContext.getSyntheticFunctions().add(syntheticFunction);

		return closure;
	}

	private Type getSyntheticFunctionReturnType(String returnType,
			List<FormSyntheticArgument> syntheticFunctionParameters,
			String syntheticFunctionExpression, NamespaceContext context)
			throws ValidationException {

		// Every synthetic parameter is declared as a variable in a child module part, so the body
		// parses as it will inside the function. The declared returnType is parsed in the outer
		// namespace and passed as the expected type.
		AbstractNamespace ctx = context.getLanguageModule();
		BasicModulePart subCtx = new BasicModulePart(ctx);
		for (FormSyntheticArgument sp : syntheticFunctionParameters) {
			subCtx.addVariable(sp.getName(), sp.getType());
		}

		Expression expr = new Parser(subCtx).parse(syntheticFunctionExpression,
				new Parser(ctx).parseType(returnType));
		// A null parse result is turned into a ValidationException that carries the body text.
		if (expr == null) {
			throw new ValidationException("Invalid expression: "
					+ syntheticFunctionExpression);
		}

		return expr.getType();
    }

	protected ClosureCallNode createSyntheticFunctionCall(String name,
			List<FormSyntheticArgument> arguments) {

		// The name is encoded because encode() produces '$'-laden names. Call arguments come from
		// each FormSyntheticArgument in list order, which must match the parameter order of the
		// registered function.
		ClosureCallNode functionCall = new ClosureCallNode(
				Parser.encodeIdentifier(name));
		for (FormSyntheticArgument arg : arguments) {
			functionCall.addArg(arg.getCallArgument());
		}
		return functionCall;
	}

	protected List<FormSyntheticArgument> createSyntheticFunctionArguments(
			FormDefinition form, AbstractContextCreator contextCreator,
			boolean includeThisItemIterator, StringBuilder usedStrings)
			throws ValidationException {
		NamespaceContext context = contextCreator.getNamespaceContext(form,
				null);
		// Order: enabled form parameters first, then iterators from the innermost enclosing item
		// out to the root. Every added name is appended to usedStrings.
		List<FormSyntheticArgument> result = new ArrayList<FormSyntheticArgument>();
		for (GoParameter arg : form.getEnabledParameters()) {
			String name = arg.getName();
			Type type = context.getType(arg.getParameterType());
			result.add(new FormSyntheticArgument(name, type));
			usedStrings.append(Parser.encodeIdentifier(name));
		}
		// Starting at this item rather than its container lets an item that is itself a collection
		// or record iterator see its own iterator variable.
		for (EObject obj = includeThisItemIterator ? this : eContainer(); obj != null; obj = obj
				.eContainer()) {
			if (obj instanceof FdCollectionFormItem) {
				FdCollectionFormItem colItem = (FdCollectionFormItem) obj;
				Type type = contextCreator.resolveCollectionIteratorType(colItem);
				FormSyntheticArgument colIterArg = new FormSyntheticArgument(
						colItem.getIterator(), type);
				result.add(colIterArg);
				usedStrings.append(Parser.encodeIdentifier(colIterArg.getName()));
				// A collection contributes two arguments: its iterator and a reference argument
				// built from it. For an iterator "row" that reference is "__ref_row", or
				// "__ref_row1" if that text already occurs.
				String refArgName = createUniqueString("__ref_"
						+ colIterArg.getName(), usedStrings);
				result.add(new FormSyntheticArgument(refArgName, colIterArg));
			} else if (obj instanceof FdIteratorRecordFormItem) {
				FdIteratorRecordFormItem recItem = (FdIteratorRecordFormItem) obj;
				// A record iterator contributes only its iterator variable, with no reference
				// argument.
				Type type = contextCreator.resolveRecordIteratorType(recItem);
				result.add(new FormSyntheticArgument(recItem.getIterator(), type));
				usedStrings.append(Parser.encodeIdentifier(recItem.getIterator()));
			}
		}
		return result;
	}

	/**
	 * Checks whether the string can be appended to usedStrings. Raises suffix
	 * by 1 if not.
	 */
	protected final String createUniqueString(String prefix,
			StringBuilder usedStrings) {
		// This is a substring test, not a token test, so any occurrence counts, even inside a
		// longer identifier. For example, with "__ref_x1" already present, "__ref_x" and
		// "__ref_x1" both match, and "__ref_x2" is returned.
		int suffix = 0;

		String candidate = prefix;
		while (usedStrings.indexOf(candidate) != -1
				|| usedStrings.indexOf(Parser.encodeIdentifier(candidate)) != -1) {
			candidate = prefix + ++suffix;
		}
		// The chosen name is recorded so later calls on the same builder skip it too.
		usedStrings.append(Parser.encodeIdentifier(candidate));
		return candidate;
	}

	/**
	 * Creates closure expression only from those variables that are used in
	 * expressionNode.
	 * 
	 * @return expression of the closure
	 * @throws ValidationException
	 */
	protected String createExpressionForDynamicClosure(
			AbstractNode expressionNode, AbstractContextCreator contextCreator)
					throws ValidationException {
		FormDefinition form = (FormDefinition) EcoreUtil.getRootContainer(this);
		NamespaceContext context = contextCreator.getNamespaceContext(form, null);

		// Gather form item names and types from processed form:
		Map<String, Type> typeMap = contextCreator.getFormItemTypeMap(form,
				context.getTop());
		// Gather identifiers from expression node:
		Set<String> identifiers = getSimpleIdentifiers(expressionNode);

		AbstractNode body;
		// If none of the expression's identifiers names a form item (this includes an empty
		// identifier set), the text is returned unchanged.
		if (isIntersectionEmpty(identifiers, typeMap.keySet())) {
			// Construct expression without closure variables:
			body = expressionNode;
		} else {
			// Construct expression with closure variables:
			ClosureNode closure = new ClosureNode(expressionNode);
			// The expression is wrapped in a closure that is called at once: each referenced form
			// item becomes a closure parameter, and its value is read from the item map by symbol
			// key.
			final ClosureCallNode closureCall = new ClosureCallNode(closure);

			// Closure parameters and call arguments are added in the same loop and the same keySet
			// order, so their positions line up.
			for (String id : typeMap.keySet()) {
				if (identifiers.contains(id)) {

					final Type type = typeMap.get(id);
					closure.addArg(id, type.toString());
					String argValue = ITEM_MAP + '['
							+ Parser.createSymbolLiteral(id) + ']';
					// Values typed Object are passed as read from the map; any other type is
					// wrapped in cast(value, type(T)) so the parameter type checks.
					if (type.equals(SimpleType.OBJECT)) {
						closureCall.addArg(argValue);
					} else {
						closureCall.addArg(new ClosureCallNode("cast", argValue,
								"type(" + type.toString() + ")"));
					}
				}
			}

			body = closureCall;
		}

		ExpressionBuilder builder = new ExpressionBuilder();
		body.build(builder);
		return builder.getContents();
	}

	private boolean isIntersectionEmpty(Set<?> set1, Set<?> set2) {
		// Returns true for an empty set1; stops at the first shared element.
		for (Object o : set1) {
			if (set2.contains(o)) {
				return false;
			}
		}
		return true;
	}

	private static Set<String> getSimpleIdentifiers(AbstractNode expressionNode)
			throws ValidationException {

		// The node is turned back into text and reparsed with the ANTLR grammar to get a syntax
		// tree. Recognition and rewrite errors are both rethrown as ValidationException.
		ExpressionBuilder builder = new ExpressionBuilder();
		expressionNode.build(builder);
		String string = builder.getContents();

		ANTLRStringStream stringStream = new ANTLRStringStream(string);
		ANTLRLangLexer lexer = new ANTLRLangLexer(stringStream);
		CommonTokenStream tokenStream = new CommonTokenStream(lexer);
		ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
		try {
			Tree tree = (Tree) parser.expressionMain().getTree();
			Set<String> set = new HashSet<String>();
			collectSimpleIdentifiers(tree, set);
			return set;
		} catch (RewriteCardinalityException e) {
			throw new ValidationException(e.getMessage(), e);
		} catch (RecognitionException e) {
			throw new ValidationException(e.getMessage(), e);
		}
	}

	private static void collectSimpleIdentifiers(Tree tree, Set<String> set) {
		// Only the default branch recurses. Under the three special node kinds, nothing below the
		// chosen child is visited, and a leaf of any other kind adds nothing. Each collected text
		// is passed through AbstractParser.parseIdentifier before it is stored.
		switch (tree.getType()) {
		// For this node only the third child is collected, and only when it exists.
		case ANTLRLangParser.DEF_EXPR:
			// Collect identifier at the third child only:
			if (tree.getChildCount() >= 3) {
				String identifier = AbstractParser.parseIdentifier(tree
						.getChild(2).getText());
				set.add(identifier);
			}
			break;
			case ANTLRLangParser.CLOSURE_ARGS_ITEM:
			// Collect leading identifier only:
			if (tree.getChildCount() > 0) {
				String identifier = AbstractParser.parseIdentifier(tree
						.getChild(0).getText());
				set.add(identifier);
			}
			break;
			// This node is collected only when its name (the QID child) is a single identifier; with
			// any other count, nothing in it is scanned.
			case ANTLRLangParser.QUALIFIED:
			// Collect single child identifier only:
			if (tree.getChildCount() == 1 && tree.getChild(0).getChildCount() == 1) {
				String identifier = AbstractParser.parseIdentifier(tree
						.getChild(0).getChild(0).getText());
				set.add(identifier);
			}
			break;
			default:
			// Recursive scan of subtree:
			for (int i = 0; i < tree.getChildCount(); ++i) {
				collectSimpleIdentifiers(tree.getChild(i), set);
			}
			break;
		}
	}

	@Override
	public boolean isSearchForReferencesAllowed() {
		// Form items are excluded from reference search.
		return false;
	}
}
