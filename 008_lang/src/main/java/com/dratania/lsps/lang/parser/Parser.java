/*
 * Turns an ANTLR expression tree into typed Expression nodes, resolving names, overloads,
 * constructors, properties and operators against a NamespaceModel. Problems are gathered as
 * ValidationExceptions in Errors instead of being thrown. A construct that cannot be resolved
 * becomes an UnknownExpression holding a guessed type and its parsed children, so one mistake does
 * not hide the rest. parseNoCheck dispatches on the node's token type, and each handler parses its
 * children with an expected type that steers overload choice. Calls, operators and constructors
 * parse their arguments twice: first against OBJECT to guess types and pick exactly one signature
 * mapping, then against the mapped parameter types.
 */
package com.dratania.lsps.lang.parser;

import static com.dratania.lsps.lang.parser.ParserUtil.encodeIdentifier;
import static com.dratania.lsps.lang.signature.FunctionSignatures.filterSignatures;
import static com.dratania.lsps.lang.type.SimpleType.BOOLEAN;
import static com.dratania.lsps.lang.type.SimpleType.DATE;
import static com.dratania.lsps.lang.type.SimpleType.DECIMAL;
import static com.dratania.lsps.lang.type.SimpleType.INTEGER;
import static com.dratania.lsps.lang.type.SimpleType.LOCAL_DATE;
import static com.dratania.lsps.lang.type.SimpleType.LOCAL_DATE_TIME;
import static com.dratania.lsps.lang.type.SimpleType.NULL;
import static com.dratania.lsps.lang.type.SimpleType.OBJECT;
import static com.dratania.lsps.lang.type.SimpleType.STRING;
import static com.dratania.lsps.lang.type.SimpleType.VOID;
import static java.util.Collections.emptyList;
import static java.util.Collections.emptyMap;
import static java.util.Collections.singleton;
import static java.util.Collections.singletonList;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.ast.ASTInfo;
import com.dratania.lsps.lang.ast.AssignableExpression;
import com.dratania.lsps.lang.ast.AssignmentExpression;
import com.dratania.lsps.lang.ast.BlockExpression;
import com.dratania.lsps.lang.ast.BreakExpression;
import com.dratania.lsps.lang.ast.CastExpression;
import com.dratania.lsps.lang.ast.ChainedExpression;
import com.dratania.lsps.lang.ast.ChildrenExpressionVisitor;
import com.dratania.lsps.lang.ast.ClosureExpression;
import com.dratania.lsps.lang.ast.ClosureInvocationExpression;
import com.dratania.lsps.lang.ast.CompoundAssignmentExpression;
import com.dratania.lsps.lang.ast.ConditionalExpression;
import com.dratania.lsps.lang.ast.ConstraintAst;
import com.dratania.lsps.lang.ast.ContinueExpression;
import com.dratania.lsps.lang.ast.CustomConstantExpression;
import com.dratania.lsps.lang.ast.DebugExpression;
import com.dratania.lsps.lang.ast.DefExpression;
import com.dratania.lsps.lang.ast.DereferenceExpression;
import com.dratania.lsps.lang.ast.EnumerationExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.ForExpression;
import com.dratania.lsps.lang.ast.ForeachExpression;
import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.FunctionCallWithNamedArgs;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.IfnullExpression;
import com.dratania.lsps.lang.ast.IncDecExpression;
import com.dratania.lsps.lang.ast.InstanceofExpression;
import com.dratania.lsps.lang.ast.ListExpression;
import com.dratania.lsps.lang.ast.MapExpression;
import com.dratania.lsps.lang.ast.MethodCallExpression;
import com.dratania.lsps.lang.ast.MethodExpression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.PropertyLiteralExpression;
import com.dratania.lsps.lang.ast.QIDAst;
import com.dratania.lsps.lang.ast.RecordConstructorExpression;
import com.dratania.lsps.lang.ast.RecordExpression;
import com.dratania.lsps.lang.ast.ReferenceExpression;
import com.dratania.lsps.lang.ast.SetExpression;
import com.dratania.lsps.lang.ast.SignatureExpression;
import com.dratania.lsps.lang.ast.SuperConstructorExpression;
import com.dratania.lsps.lang.ast.SwitchExpression;
import com.dratania.lsps.lang.ast.ThisConstructorExpression;
import com.dratania.lsps.lang.ast.ThisExpression;
import com.dratania.lsps.lang.ast.TryCatchExpression;
import com.dratania.lsps.lang.ast.TypeAst;
import com.dratania.lsps.lang.ast.TypeExpression;
import com.dratania.lsps.lang.ast.UnknownExpression;
import com.dratania.lsps.lang.ast.ValidationTargetAst;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.ast.WhileExpression;
import com.dratania.lsps.lang.exception.AmbiguousTypeException;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.ConstantInfo;
import com.dratania.lsps.lang.module.ConstraintTypeInfo;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.operation.ErrorOperation;
import com.dratania.lsps.lang.signature.ClosureTypeSignatureMatcher;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureMapping;
import com.dratania.lsps.lang.signature.SignatureMappings;
import com.dratania.lsps.lang.type.ClassType;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.FreeTypeMapping;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.text.MessageFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.tree.Tree;

/**
 * Expression parser. Parses expression from String or ANtlr Tree to {@link Expression}.
 */
public class Parser extends AbstractParser {

	/**
	 * Reserved names for debug annotations. parseDebug stores every identifier and string item of
	 * a debug node, but only the values under DEBUG_ELEMENT_ID and DEBUG_PROPERTY reach the
	 * ExpressionOrigin; a missing key leaves that part null.
	 */
	public static final String DEBUG = "@debug";
	public static final String DEBUG_ELEMENT_ID = "elementId";
	public static final String DEBUG_PROPERTY = "property";

	/**
	 * Date literals carry millisecond precision. The formatter is pinned to UTC, so a parsed
	 * result can be converted by Instant.from and formatting an Instant needs no further zone;
	 * this makes parseDateLiteral and createDateLiteral inverse to the millisecond.
	 */
	private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
	private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern(DATE_TIME_PATTERN).withZone(ZoneOffset.UTC);

	/**
	 * Built-in error(String) signature returning NULL, used by parseError when an error(...) call
	 * does not resolve through the namespace. It is consulted only after the normal closure-call
	 * parse of the callee has failed.
	 */
	private static final QID ERROR = QID.create("error");
	private static final FunctionSignature ERROR_SIGNATURE = FunctionSignature.builder(ERROR.getId()).param(STRING).returns(NULL).op(ErrorOperation.INSTANCE).build();

	/**
	 * Creates every local, foreach-iterator and closure-parameter variable made during parsing;
	 * listeners registered through addVariableListener are handed to it.
	 */
	private final ParserVariableFactory variableFactory = new ParserVariableFactory();
	/**
	 * Free type names given to each TypeParser. The constructor copies the given collection and
	 * falls back to an empty set for null, whereas setFreeTypes stores the passed set itself.
	 */
	private Set<String> freeTypes;

	/**
	 * Added to line(tree) by debugLine. parseDebug sets it to minus the debug node's line while
	 * its body is parsed, then restores the previous value.
	 */
	private int debugLineOffset;
	/**
	 * When true, identifiers and string literals go through String.intern, so equal names share
	 * one instance; it is off by default.
	 */
	private boolean intern;
	/**
	 * Passed unchanged to every TypeParser built by createTypeParser; null when not given.
	 */
	private final FreeTypeMapping freeTypeMapping;

	/**
	 * The namespace may be null here, but parseLax rejects a null namespace with an
	 * IllegalStateException, so it must be set before expressions are parsed.
	 */
	public Parser() {
		this(null, null);
	}

	public Parser(NamespaceModel namespace) {
		this(namespace, null);
	}

	public Parser(NamespaceModel namespace, Collection<String> freeTypes) {
		this(namespace, freeTypes, null);
	}

	public Parser(NamespaceModel namespace, Collection<String> freeTypes, FreeTypeMapping freeTypeMapping) {
		super(namespace);
		this.freeTypeMapping = freeTypeMapping;
		if (freeTypes != null) {
			this.freeTypes = new HashSet<>(freeTypes);
		} else {
			this.freeTypes = Collections.emptySet();
		}
	}

	/**
	 * Interns identifiers and string literals during parsing.
	 */
	public void setIntern(boolean intern) {
		this.intern = intern;
	}

	/**
	 * Returns the canonical instance only when interning is switched on; otherwise the same string
	 * comes back unchanged.
	 */
	protected final String intern(String str) {
		return intern ? str.intern() : str;
	}

	/**
	 * A new TypeParser is built on each call, so it always sees the current free type set,
	 * including one swapped in through setFreeTypes.
	 */
	protected TypeParser createTypeParser() {
		return new TypeParser(getNamespace(), true, getFreeTypes(), freeTypeMapping);
	}

	protected Set<String> getFreeTypes() {
		return freeTypes;
	}

	protected void setFreeTypes(Set<String> freeTypes) {
		this.freeTypes = freeTypes;
	}

	public void addVariableListener(ParserVariableListener listener) {
		variableFactory.addVariableListener(listener);
	}

	public void removeVariableListener(ParserVariableListener listener) {
		variableFactory.removeVariableListener(listener);
	}

	/**
	 * Hook used by parseDef so subclasses can change how local variables are created; the default
	 * delegates to the shared variable factory.
	 */
	protected VariableInfo createLocalVariable(NamespaceModel namespace, String name, Type type, boolean isFinal, Tree tree) {
		return variableFactory.createLocalVariable(namespace, name, type, isFinal, tree);
	}

	protected ParserVariableFactory getVariableFactory() {
		return variableFactory;
	}

	private ParsedExpression unknown(Tree tree, Type guessType) {
		return unknown(tree, guessType, new Errors(), Collections.emptyList());
	}

	private ParsedExpression unknown(Tree tree, Type guessType, Errors errors) {
		return unknown(tree, guessType, errors, Collections.emptyList());
	}

	private ParsedExpression unknown(Tree tree, Type guessType, Errors errors, Expression expression) {
		return unknown(tree, guessType, errors, singletonList(expression));
	}

	/**
	 * Every unknown overload ends here. The placeholder keeps the tree's position, a guessed type
	 * that callers can keep type-checking against, and the children already parsed, so they stay
	 * in the tree even though the construct itself failed.
	 */
	private ParsedExpression unknown(Tree tree, Type guessType, Errors errors, Collection<Expression> expressions) {
		return new ParsedExpression(new UnknownExpression(getAstInfo(tree), guessType, expressions), errors);
	}

	private ParsedExpression unknown(Tree tree, Type guessType, ValidationException error) {
		return unknown(tree, guessType, new Errors(error), Collections.emptyList());
	}

	private ParsedExpression unknown(Tree tree, Type guessType, ValidationException error, Expression expression) {
		return unknown(tree, guessType, new Errors(error), singletonList(expression));
	}

	private ParsedExpression unknown(Tree tree, Type guessType, ValidationException error, Collection<Expression> expressions) {
		return unknown(tree, guessType, new Errors(error), expressions);
	}

	/**
	 * Builds an error spanning the tree's source range together with its line. The length is end
	 * minus begin, so a node from offset 10 to 15 gives begin 10 and length 5.
	 */
	protected ValidationException error(String message, Tree tree) {
		int begin = begin(tree);
		int end = end(tree);
		int line = line(tree);
		return new ValidationException(message, begin, end - begin, line);
	}

	/**
	 * Parses expression from its String representation. The expression must not contain errors.
	 * @param source source string to parse
	 * @param expectedType expected expression type, use NULL if not known
	 * @return expression
	 * @throws com.dratania.lsps.lang.exception.ValidationException if the source contains errors or it cannot be parsed
	 */
	public Expression parse(String source, Type expectedType) throws ValidationException {
		AntlrExpressionTree expressionTree = new AntlrExpressionTree(source);
		return parse(expressionTree, expectedType);
	}

	/**
	 * Parses AST tree to expression. The tree must not contain errors.
	 * @param expressionTree AST tree that should be parsed
	 * @param expectedType expected expression type, use NULL if not known
	 * @return parsed expression
	 * @throws ValidationException if the tree contains errors
	 * @throws IllegalStateException if the namespace is not set
	 */
	public Expression parse(AntlrExpressionTree expressionTree, Type expectedType) throws ValidationException {
		ParsedExpression parsed = parseLax(expressionTree, expectedType);
		return parsed.getValid();
	}

	/**
	 * Parses AST tree to expression. The tree may contain errors, the parsed expression and errors are returned.
	 * The expression may be null if there were errors during parsing or if the expression tree has no tree.
	 * @param expressionTree AST tree that should be parsed
	 * @param expectedType expected expression type, use NULL if not known
	 * @return parsed expression may be null
	 * @throws IllegalStateException if the namespace is not set
	 */
	public ParsedExpression parseLax(AntlrExpressionTree expressionTree, Type expectedType) {
		// The namespace check comes first, so a missing namespace fails before anything else
		// happens; the full source is recorded before the tree is walked.
		checkNamespace();
		setFullText(expressionTree.getSource());

		Errors errors = new Errors();
		// Syntax errors already found in the tree are listed before any error that the typed parse
		// adds.
		errors.add(expressionTree.getErrors());		
		Tree tree = expressionTree.getTree();
				
		// With no tree nothing is parsed, and the result carries only the syntax errors together
		// with a null expression.
		if (tree == null) {
			return new ParsedExpression(null, errors);
		}
		try {
			ParsedExpression expr = parse(tree, expectedType);
			errors.add(expr.getErrors());
			// Control expression validation runs over the finished root here, and parseClosure
			// repeats it for each closure body. validateControlExpressions skips a null or
			// UnknownExpression root.
			errors.add(validateControlExpressions(expr.get()));
			return new ParsedExpression(expr.get(), errors);
		} catch (RuntimeException e) {
			// if there are errors in the parse tree we can be more lenient about unexpected exceptions during parsing
			if (errors.isEmpty()) {
				// When the tree had no syntax errors the runtime exception is rethrown, so only
				// input already known to be broken is turned into a null expression with its
				// errors.
				throw e;
			}
			return new ParsedExpression(null, errors);
		}
	}

	protected final void checkNamespace() {
		if (getNamespace() == null) {
			throw new IllegalStateException("namespace must not be null");
		}
	}

	/**
	 * Each type parsing entry point builds a new TypeParser with this parser's namespace, free
	 * types and free type mapping.
	 */
	public Type parseType(Tree tree) throws ValidationException {
		return createTypeParser().parseType(tree);
	}

	public Type parseType(String type) throws ValidationException {
		return createTypeParser().parseType(type);
	}

	public List<Type> parseTypeList(String types) throws ValidationException {
		return createTypeParser().parseTypeList(types);
	}

	/**
	 * @return the free type names with their bounds, null for an unbounded one
	 */
	public Map<String, Type> parseFreeTypeList(String freeTypes) throws ValidationException {
		return createTypeParser().parseTypeParameters(freeTypes);
	}

	public List<String> parseIdentifierList(String identifiers) throws ValidationException {
		return ParserUtil.parseIdentifierList(identifiers);
	}

	public List<String> parseIdentifierPath(String path) throws ValidationException {
		return ParserUtil.parseIdentifierPath(path);
	}

	public List<QID> parseQualifiedIdentifierList(String identifiers) throws ValidationException {
		return ParserUtil.parseQualifiedIdentifierList(identifiers);
	}

	public ValidationTargetAst parseValidationTarget(String target) throws ValidationException {
		return new ValidationTargetParser(getNamespace()).parse(target);
	}

	/**
	 * @return the name of the constraint type of the constraint
	 */
	public QIDAst parseConstraint(String constraint) throws ValidationException {
		return new ConstraintParser(getNamespace(), null).parseConstraintType(constraint);
	}

	/**
	 * Parses a constraint of a constraint type given by its applied-to type, parameter types and
	 * free type bounds; the free types of this parser are the free types of the constraint type.
	 */
	public ConstraintAst parseConstraint(String constraint, final Type appliedTo, Type targetType,
			final Map<String, Type> parameterTypes, final Map<String, Type> genericBounds) throws ValidationException {
		// The anonymous subclass answers every constraint type lookup with a ConstraintTypeInfo
		// built from the given applied-to, parameter and bound types. Only the module and id of
		// the looked-up QID are used, so no declared constraint type has to exist.
		ConstraintParser parser = new ConstraintParser(getNamespace(), null) {
			@Override
			protected ConstraintTypeInfo findConstraintType(QID qid) {
				return new ConstraintTypeInfo(qid.getModule(), qid.getId(), appliedTo, parameterTypes, genericBounds);
			}
		};
		// Free types are copied from this parser before parsing, so the constraint body can refer
		// to the constraint type's type parameters.
		parser.setFreeTypes(getFreeTypes());
		return parser.parseConstraint(constraint, targetType);
	}

	/**
	 * AmbiguousTypeException is left to the caller: parseQualified reports it as an ambiguous type
	 * name, while parseQualifiedAsNamedType treats it as no type.
	 */
	private Type findNamedType(QID qid) throws ValidationException, AmbiguousTypeException {
		return createTypeParser().findNamedType(qid);
	}

	/**
	 * Maps each grammar token type to the handler that builds its node. An unlisted token type
	 * becomes a NULL-typed placeholder with an Invalid expression error.
	 */
	@Override
	protected ParsedExpression parseNoCheck(Tree tree, Type expectedType) {
		// dispatch on the grammar token type of the tree
		switch (tree.getType()) {			
			case 140: 	return new ParsedExpression(null); // empty expression
			case 119:	return parseBlock(tree, expectedType);
			case 135: return parseDebug(tree, expectedType);
			// A null literal is a constant of the NULL type with a null value.
			case 77: return createConstant(tree, null, NULL);
			// This case yields a NULL-typed placeholder without adding an error of its own.
			case 0: return unknown(tree, NULL);
			case 16:
				// Boolean.valueOf returns true for the text true in any letter case and false for
				// any other text.
				boolean val = Boolean.valueOf(tree.getText());
				return createConstant(tree, val, BOOLEAN);
			case 56:
				// Integer literal text is converted by ParserUtil, while the Decimal literal below
				// is built straight from its text.
				return createConstant(tree, ParserUtil.parseIntegerLiteral(tree.getText()), INTEGER);
			case 43:
				Decimal decimalVal = new Decimal(tree.getText());
				return createConstant(tree, decimalVal, SimpleType.DECIMAL);
			case 105:
				return parseStringLiteral(tree);
			case 24: return parseDateLiteral(tree);
			case 62: return parseLocalDateLiteral(tree);
			case 63: return parseLocalDateTimeLiteral(tree);
			case 109: return parseThis(tree);
			case 187: return parseSuperExpression(tree, expectedType);
			case 143: return parseFor(tree);
			case 141: return parseForeach(tree);
			case 200: return parseWhile(tree);
			case 23: return new ParsedExpression(new ContinueExpression(getAstInfo(tree))); 
			case 17: return new ParsedExpression(new BreakExpression(getAstInfo(tree))); 
			case 165: return parseOperator(tree, expectedType);
			case 171: return parseQualifiedExpression(tree, expectedType);
			case 156: return parseList(tree, expectedType);
			case 177: return parseSet(tree, expectedType);
			case 157: return parseMap(tree, expectedType);
			case 152: return parseIfnull(tree, expectedType);
			case 153: return parseIfThenElse(tree, expectedType);
			case 194: return parseTernaryIf(tree, expectedType);
			case 138: return parseDef(tree);
			case 196: return parseTryCatch(tree, expectedType);
			case 188: return parseSwitch(tree, expectedType);
			case 195: return parseThisConstructorInvocation(tree);
			case 186: return parseSuperConstructorInvocation(tree);
			case 173: return parseRecordNoArgConstructor(tree);
			case 172: return parseRecordConstructor(tree);
			case 124: return parseClosure(tree, expectedType);

			case 123: return parseChained(tree, expectedType);

			case 174: return parseRecordFieldConstructor(tree);
			// The parenthesised expression is parsed with the same expected type, and no node is
			// built for the parentheses themselves.
			case 167: return parse(tree.getChild(1), expectedType); // skip parens
			case 154: return parseInstanceof(tree);
			case 122: return parseCast(tree);

			case 184: return parseSimple(tree, expectedType);

			case 168:
				// Postfix increment or decrement takes its operand from child 0 and its operator
				// from child 1; the prefix forms come through parseUnaryOp with postfix false.
				return parseIncDecOperator(tree, true);

			case 118: return parseAssignmentOperator(tree, expectedType);

			case 197: return parseTypeLiteral(tree);

			default:
				return unknown(tree, NULL, error("Invalid expression", tree));
		}
	}

	/**
	 * Outside a method body there is no this type. The ThisExpression is still built, typed NULL,
	 * alongside the error, so the tree shape is kept.
	 */
	private ParsedExpression parseThis(Tree tree) {
		ClassType thisType = getNamespace().getThisType();
		if (thisType == null) {
			return new ParsedExpression(new ThisExpression(getAstInfo(tree), NULL),
				error("Cannot use 'this' outside of method body.", tree));
		}
		return new ParsedExpression(new ThisExpression(getAstInfo(tree), thisType));
	}

	/**
	 * Resolves a super method call against the supertype's methods. It uses the same
	 * guess-then-reparse scheme as parseMethodSelector, but has no extension method or closure
	 * fallback.
	 */
	private ParsedExpression parseSuperExpression(Tree tree, Type expectedType) {
		Tree child1 = tree.getChild(1);
		Tree child2 = tree.getChild(2);

		// If either selector child has token type 0, the call is abandoned as a NULL-typed
		// placeholder with no further error.
		if (child1.getType() == 0 || child2.getType() == 0) {
			return unknown(tree, NULL);
		}

		Tree dotSelector = checkTreeType(child1, 139).getChild(1);
		String methodName = ParserUtil.parseIdentifier(dotSelector);
		Tree argsSelector = checkTreeType(child2, 117);
		List<Tree> argTrees = new ArrayList<>();
		// Argument children sit at odd positions between delimiter tokens. Children open, a,
		// separator, b, close give a count of 5 and indexes 1 and 3, so a and b; the same loop
		// shape recurs in every argument list below.
		for (int i = 1; i < argsSelector.getChildCount() - 1; i += 2) {
			argTrees.add(argsSelector.getChild(i));
		}

		// The three checks run in this order: no this type, an interface this type, then a record
		// without supertype. Each still parses the arguments through parse(Collection), which
		// keeps them as children but drops their errors.
		ClassType thisType = getNamespace().getThisType();
		if (thisType == null) {
			return unknown(tree, NULL,
				error("Cannot use 'super' outside of method body.", tree), parse(argTrees));
		}
		if (thisType instanceof InterfaceType) {
			return unknown(tree, NULL,
				error("Cannot use 'super' in interface method body.", tree), parse(argTrees));
		}
		// Reached only when the this type is not an interface; the cast assumes the remaining
		// class type is a record type.
		RecordType superType = ((RecordType) thisType).getRecordSupertype();
		if (superType == null) {
			return unknown(tree, NULL,
				error("Cannot use 'super' in record type that has no super record type.", tree),
				parse(argTrees));
		}

		// Arguments are first parsed against OBJECT only to learn their types. Those errors are
		// held back and reported only when no single method matches.
		Errors guessingErrors = new Errors();
		List<Type> argTypes = guessArgumentTypes(argTrees, guessingErrors);
		ClosureType signatureType = new ClosureType(expectedType, argTypes);
		// The lookup is made at PROTECTED visibility, whereas findMethod asks for PRIVATE on the
		// primary's own type.
		Collection<FunctionSignature> methods = superType.getMethodsForName(methodName, Visibility.PROTECTED);
		Collection<SignatureMapping> mappings = filterSignatures(methods,
			new ClosureTypeSignatureMatcher(signatureType));
		mappings = SignatureMappings.purgeMappings(mappings);

		// When the arguments themselves had errors, those are reported instead of an undefined or
		// ambiguous method message, since bad argument types are the likelier cause.
		if (mappings.isEmpty()) {
			if (guessingErrors.isEmpty()) {
				guessingErrors.add(error("The method " + methodName + " is undefined", tree));
			}
			return unknown(tree, NULL, guessingErrors, parse(argTrees));
		}
		if (mappings.size() > 1) {
			// For an ambiguous call the placeholder takes the return type common to the candidate
			// mappings, so the surrounding expression can still be typed.
			Type guessedType = ParserUtil.getCommonReturnType(mappings);
			if (guessingErrors.isEmpty()) {
				guessingErrors.add(error("Ambiguous method " + methodName + " of type " + signatureType, tree));
			}
			return unknown(tree, guessedType, guessingErrors, parse(argTrees));
		}
		SignatureMapping mapping = mappings.iterator().next();
		ClosureType closureType = mapping.getMappedType();

		Errors errors = new Errors();
		// The arguments are parsed a second time, now against the mapped parameter types. A
		// closure argument, for instance, gets OBJECT parameters and a VOID return when parsed
		// against OBJECT, and receives its real parameter types only here.
		List<Expression> args = parseArguments(argTrees, closureType, errors);
		// The target is null and the dynamic dispatch flag is false, unlike ordinary method calls
		// built in parseMethodSelector.
		MethodExpression method = new MethodExpression(getAstInfo(dotSelector), null,
			mapping.getMappedType(), mapping.getSignature(), false, true);
		return new ParsedExpression(new MethodCallExpression(getAstInfo(tree),
				closureType.getReturnType(), method, args), errors);
	}

	private ParsedExpression parseBlock(Tree tree, Type expectedType) {
		// Child 1 holds the block body between its delimiters; it is parsed through
		// parseInNewNamespace with the block's own expected type.
		ParsedExpression expr = parseInNewNamespace(tree.getChild(1), expectedType);
		return new ParsedExpression(new BlockExpression(getAstInfo(tree), expr.get()), expr.getErrors());
	}

	private ParsedExpression parseDebug(Tree tree, Type expectedType) {
		ASTInfo astInfo = getAstInfo(tree);
		// change debug line offset to correctly report errors
		int savedDebugLineOffset = debugLineOffset;
		debugLineOffset = -astInfo.getLine();

		ParsedExpression expr;
		try {
			// Only the last child is the annotated expression. The finally block restores the
			// offset even if parsing throws, so later nodes keep their normal lines.
			expr = parse(tree.getChild(tree.getChildCount() - 1), expectedType);
		} finally {
			debugLineOffset = savedDebugLineOffset;
		}
		Errors errors = new Errors();
		Map<String, String> debugItems = new HashMap<>();

		// Debug items lie between the first and the last child, and only children of the item
		// token type count, each an identifier key with a string literal value. A repeated key
		// overwrites the earlier value, and an unreadable string adds an error at the value while
		// the other items continue.
		for (int i = 1; i < tree.getChildCount() - 1; i++) {
			Tree child = tree.getChild(i);
			if (child.getType() == 136) {
				String identifier = ParserUtil.parseIdentifier(child.getChild(0));
				try {
					String value = parseString(child.getChild(1));
					debugItems.put(identifier, value);
				} catch (ValidationException e) {
					errors.add(error(e.getMessage(), child.getChild(1)));
				}
			}
		}
		// Body errors follow the item errors; a missing elementId or property key leaves that part
		// of the origin null.
		errors.add(expr.getErrors());
		String elementId = debugItems.get(DEBUG_ELEMENT_ID);
		String property = debugItems.get(DEBUG_PROPERTY);
		ExpressionOrigin origin = new ExpressionOrigin(elementId, property);
		return new ParsedExpression(new DebugExpression(astInfo, expr.get(), origin), errors);
	}

	public void setDebugLineOffset(int debugLineOffset) {
		this.debugLineOffset = debugLineOffset;
	}

	/**
	 * Lines reported for debugging are shifted by the current offset. Outside parseDebug the
	 * offset is whatever setDebugLineOffset last set, zero by default.
	 */
	@Override
	protected int debugLine(Tree tree) {
		return debugLineOffset + line(tree);
	}

	/**
	 * Child 2 is the type, and a type that fails to parse becomes NULL. Besides the literal's
	 * position, the node records the type subtree's own source range.
	 */
	private ParsedExpression parseTypeLiteral(Tree tree) {
		Tree typeTree = tree.getChild(2);
		Parsed<Type> type = parseType(typeTree, NULL);
		return new ParsedExpression(
			new TypeExpression(getAstInfo(tree), type.get(), begin(typeTree), end(typeTree)), type.getErrors());
	}

	/**
	 * An unreadable date literal still yields a DATE-typed placeholder, so expressions built on it
	 * can keep type-checking.
	 */
	private ParsedExpression parseDateLiteral(Tree tree) {
		try {
			return createConstant(tree, parseDate(tree), DATE);
		} catch (ValidationException e) {
			return unknown(tree, DATE, error(e.getMessage(), tree));
		}
	}

	/**
	 * Local date and local date time literals are converted by ParserUtil and fall back to a
	 * placeholder, with the error message placed at the literal.
	 */
	private ParsedExpression parseLocalDateLiteral(Tree tree) {
		try {
			LocalDate date = ParserUtil.parseLocalDateLiteral(tree.getText());
			return createConstant(tree, date, LOCAL_DATE);
		} catch (ValidationException e) {
			return unknown(tree, DATE, error(e.getMessage(), tree));
		}
	}

	private ParsedExpression parseLocalDateTimeLiteral(Tree tree) {
		try {
			LocalDateTime dateTime = ParserUtil.parseLocalDateTimeLiteral(tree.getText());
			return createConstant(tree, dateTime, LOCAL_DATE_TIME);
		} catch (ValidationException e) {
			return unknown(tree, DATE, error(e.getMessage(), tree));
		}
	}

	/**
	 * The operand is parsed against OBJECT, so any type passes at this point. Unlike instanceof,
	 * no relation between the operand and the target type is checked here.
	 */
	private ParsedExpression parseCast(Tree tree) {
		Assert.checkArgument(tree.getChildCount() == 3);

		ParsedExpression expression = parseInNewNamespace(tree.getChild(0), OBJECT);
		Parsed<Type> type = parseType(tree.getChild(2), NULL);
		return new ParsedExpression(new CastExpression(getAstInfo(tree), expression.get(), type.get()),
			getErrors(expression, type));
	}

	/**
	 * The unrelated-types check runs only when both operand and type parsed cleanly, so an earlier
	 * error is not followed by a second message about the same parts.
	 */
	private ParsedExpression parseInstanceof(Tree tree) {
		Assert.checkArgument(tree.getChildCount() == 3);

		Errors errors = new Errors();
		ParsedExpression expression = parseInNewNamespace(tree.getChild(0), OBJECT);
		Parsed<Type> type = parseType(tree.getChild(2), NULL);
		errors.add(expression.getErrors());
		errors.add(type.getErrors());

		// report error for incompatible instanceof
		if (expression.isValid() && type.isValid() && TypeHelper.isUnrelated(expression.getType(), type.get())) {
				String message = MessageFormat.format("Incompatible instanceof types {0} and {1}",
					expression.getType(), type.get());
				errors.add(error(message, tree));
		}

		return new ParsedExpression(new InstanceofExpression(getAstInfo(tree), expression.get(), type.get()), errors);
	}

	/**
	 * Children 1 and 3 are the condition and the body; the others are keywords or delimiters. The
	 * body is expected to be VOID.
	 */
	private ParsedExpression parseWhile(Tree tree) {
		Assert.checkArgument(tree.getChildCount() == 5);

		ParsedExpression condition = parseInNewNamespace(tree.getChild(1), BOOLEAN);
		ParsedExpression body = parseInNewNamespace(tree.getChild(3), VOID);
		return new ParsedExpression(new WhileExpression(getAstInfo(tree), condition.get(), body.get()),
			getErrors(condition, body));
	}

	private ParsedExpression parseFor(Tree tree) {
		// The whole for statement runs under one parseInNewNamespace call. Init, condition and
		// update are parsed directly in it by parseOptional, so a variable defined by init is
		// added where condition, update and body can see it, while the body gets its own nested
		// call.
		return parseInNewNamespace(() -> {
			ParsedExpression init = parseOptional(tree.getChild(1).getChild(0), VOID); // skip enclosing init node
			ParsedExpression cond = parseOptional(tree.getChild(2).getChild(0), BOOLEAN); // skip enclosing condition node
			ParsedExpression update = parseOptional(tree.getChild(3).getChild(0), VOID); // skip enclosing update node
			ParsedExpression body = parseInNewNamespace(tree.getChild(4), VOID);

			return new ParsedExpression(new ForExpression(getAstInfo(tree), init.get(), cond.get(), update.get(),
				body.get()), getErrors(init, cond, update, body));
		});
	}

	/**
	 * An absent part yields a null expression with no errors, and ForExpression receives it as it
	 * is.
	 */
	private ParsedExpression parseOptional(Tree tree, Type expectedType) {
		if (tree != null) {
			return parse(tree, expectedType);
		}		
		return new ParsedExpression(null);
	}

	/**
	 * Children 1, 2, 4 and 6 are the declared type, the iterator name, the collection and the
	 * body. Because parseType gets a null default here, a declared type that fails leaves the
	 * iterator typed OBJECT.
	 */
	private ParsedExpression parseForeach(Tree tree) {
		Assert.checkArgument(tree.getChildCount() == 8);

		Errors errors = new Errors();
		Parsed<Type> type = parseType(tree.getChild(1), null);
		Tree iteratorTree = tree.getChild(2);
		String iterator = intern(ParserUtil.parseIdentifier(iteratorTree));
		// guess collection item type
		ParsedExpression collection = parseInNewNamespace(tree.getChild(4), new CollectionType(OBJECT));
		// The item-type check needs a valid type, a valid collection and a collection type, and
		// its error spans from the declared type to the end of the collection expression. For
		// example, a list of String items with an Integer iterator fails because String is not
		// assignable to Integer.
		if (type.isValid() && collection.isValid() && collection.getType().isCollection()) {
			ContainerType containerType = (ContainerType) collection.getType();
			if (!containerType.getItemType().assignableTo(type.get())) {
				int begin = begin(tree.getChild(1));
				int end = end(tree.getChild(4));
				int line = line(tree.getChild(1));
				errors.add(new ValidationException(MessageFormat.format(
						"collection type {0} is not assignable to iterator type {1}",
						containerType.getItemType(), type.get()), begin, end - begin, line));
			}
		}
		
		// The iterator lives in a child namespace of the current one, and only the body is parsed
		// in it. The name is therefore visible in the body but not in the collection expression.
		NamespaceModel foreachNamespace = new BasicModulePart("$foreach$", getNamespace());		
		
		Type iteratorType = type.isValid() ? type.get() : OBJECT;		
		VariableInfo it = variableFactory
				.createForeachIteratorVariable(foreachNamespace, iterator, iteratorType, iteratorTree);
		foreachNamespace.addVariable(it);
		ParsedExpression body = parseInNamespace(tree.getChild(6), VOID, foreachNamespace);
		
		errors.add(type.getErrors());
		errors.add(collection.getErrors());
		errors.add(body.getErrors());

		return new ParsedExpression(
				new ForeachExpression(getAstInfo(tree), iteratorType, iterator, collection.get(), body.get()), errors);
	}

	/**
	 * Child 0 marks a final definition, child 1 is the type and child 2 the name.
	 */
	private ParsedExpression parseDef(Tree tree) {
		Assert.checkArgument(tree.getChildCount() == 3);

		Errors errors = new Errors();
		boolean isFinal = tree.getChild(0).getType() == 42;
		Parsed<Type> type = parseType(tree.getChild(1), NULL);
		errors.add(type.getErrors());

		Tree identChild = tree.getChild(2);
		String identifier = intern(ParserUtil.parseIdentifier(identChild));
		
		// A name that getVariable already returns makes the definition a duplicate.
		VariableInfo existingVar = getNamespace().getVariable(identifier);
		if (existingVar != null) {
			errors.add(error("Duplicate local variable " + encodeIdentifier(identifier), identChild));
		}
		
		if (errors.isEmpty()) { // create the variable only if the type is valid and the name is unique
			// If the definition fails, the variable is not registered, so later uses of the name
			// are reported as undefined rather than typed with a broken type.
			VariableInfo var = createLocalVariable(getNamespace(), identifier, type.get(), isFinal, identChild);
			getNamespace().addVariable(var);
		}
		return new ParsedExpression(new DefExpression(getAstInfo(tree), type.get(), identifier, isFinal), errors);
	}

	private ParsedExpression parseOperator(Tree tree, Type expectedType) {
		// Two children mean a prefix operator followed by its operand, and three mean a binary
		// operator in the middle. Other shapes are rejected with IllegalArgumentException.
		if (tree.getChildCount() == 2) {
			return parseUnaryOp(tree, expectedType);
		} else if (tree.getChildCount() == 3) {
			return parseBinaryOp(tree, expectedType);
		} else {
			throw new IllegalArgumentException();
		}
	}
	
	private ParsedExpression parseIncDecOperator(Tree tree, boolean postfix) {
		if (tree.getChildCount() != 2) {
			throw new IllegalArgumentException();
		}
		
		Tree opTree;
		Tree exprTree;
		if (postfix) {
			opTree = tree.getChild(1);
			exprTree = tree.getChild(0);
		} else {
			opTree = tree.getChild(0);
			exprTree = tree.getChild(1);
		}
		// Only ++ and -- are accepted; any other operator text is treated as a malformed tree and
		// thrown.
		String op = opTree.getText();
		boolean inc;
		if (op.equals("++")) {
			inc = true;
		} else if (op.equals("--")) {
			inc = false;
		} else {
			throw new IllegalArgumentException("Invalid postfix operator: " + op);
		}

		Errors errors = new Errors();
		// The operand is parsed against DECIMAL, then checked for read-only variables and fields
		// in the same way as an assignment target.
		ParsedExpression leftExpr = parseInNewNamespace(exprTree, DECIMAL);
		errors.add(leftExpr.getErrors());
		validateLeftHandSide(tree, errors, leftExpr.get());

		// A placeholder operand is exempt from the must-be-assignable error, because its own
		// failure has already been reported.
		if (!(leftExpr.get() instanceof AssignableExpression) && !(leftExpr.get() instanceof UnknownExpression)) {
			errors.add(error("Operand argument must be a variable, a property or a dereference", tree));
		}

		if (leftExpr.get() instanceof AssignableExpression) {
			return new ParsedExpression(new IncDecExpression(getAstInfo(tree),
				(AssignableExpression) leftExpr.get(), inc, postfix), errors);
		}
		// A non-assignable operand gives a DECIMAL-typed placeholder that keeps the operand as its
		// child.
		return unknown(tree, DECIMAL, errors, leftExpr.get());
	}

	/**
	 * Handles various kinds of member access as well as function calls.
	 * @param tree to parse
	 * @param expectedType expected type of the expression
	 * @return parsed expression
	 */
	private ParsedExpression parseSimple(Tree tree, Type expectedType) {
		// Child 0 is the primary and child 1 the selector, whose token type picks the handler. An
		// unrecognised selector yields a NULL-typed placeholder without an error.
		Assert.checkArgument(tree.getChildCount() == 2);

		Tree selector = tree.getChild(1);
		switch (selector.getType()) {
			case 139: return parseDotSelector(tree, selector, false);
			case 176: return parseDotSelector(tree, selector, true);
			case 120: return parseBracketSelector(tree, selector, expectedType);
			case 117: return parseArgsSelector(tree, selector, expectedType);
			case 163: return parseFunctionCallWithNamedArgs(tree, tree.getChild(0), selector, expectedType);
			default: return unknown(tree, NULL);
		}
	}

	/**
	 * Indexing is resolved as the operation named [] with the primary as its first argument, so
	 * indexes i and j on a give the candidate signatures (a, i, j). The index arguments come from
	 * the odd selector positions.
	 */
	private ParsedExpression parseBracketSelector(Tree tree, Tree selector, Type expectedType) {
		List<Tree> args = new ArrayList<>();
		// first argument
		args.add(tree.getChild(0));
		// rest of the arguments
		for (int i = 1; i < selector.getChildCount() - 1; i += 2) {
			args.add(selector.getChild(i));
		}
		return parseOperation(tree, "[]", selector, args, expectedType);
	}

	/**
	 * Handles a function or a method call
	 * @param tree to parse
	 * @param expectedType expected type of the expression
	 * @return parsed expression
	 */
	private ParsedExpression parseArgsSelector(Tree tree, Tree selector, Type expectedType) {
		// A member-access node followed by an argument list is routed to method resolution. Any
		// other callee, such as a plain name or an expression returning a closure, is called as a
		// closure.
		Tree primaryTree = tree.getChild(0);
		if (primaryTree.getType() == 184 && primaryTree.getChild(1).getType() == 139) {
			// method call
			return parseMethodSelector(tree, expectedType);
		}
		return parseClosureCall(tree, primaryTree, selector, expectedType);
	}

	/**
	 * Handles method call T.m(...). The call is resolved, in this order, as a method of the record or interface type
	 * of the primary expression T, a static method of the record type named T, an extension method m(T, ...)
	 * and finally as a call of a closure.
	 * @param tree to parse
	 * @param expectedType expected type of the expression
	 * @return method call or a function call
	 */
	private ParsedExpression parseMethodSelector(Tree tree, Type expectedType) {
		// The node is nested. Child 0 is the member-access node holding the real primary and the
		// dot selector, whose child 1 is the method name, and child 1 is the argument list.
		Tree primaryTree = tree.getChild(0).getChild(0); // skip enclosing SIMPLE
		Tree argsSelector = checkTreeType(tree.getChild(1), 117);
		Tree dotSelector = checkTreeType(tree.getChild(0).getChild(1), 139).getChild(1);
		String methodName = ParserUtil.parseIdentifier(dotSelector);
		List<Tree> argTrees = new ArrayList<>();
		for (int i = 1; i < argsSelector.getChildCount() - 1; i += 2) {
			argTrees.add(argsSelector.getChild(i));
		}

		// guess argument types to find the matching signature
		Errors guessingErrors = new Errors();
		// The expected type becomes the return type of the probe signature, so overloads that
		// differ only in return type can be told apart. Guessing errors stay separate until they
		// are needed.
		ClosureType closureType = new ClosureType(expectedType, guessArgumentTypes(argTrees, guessingErrors));

		Errors errors = new Errors();

		// parse primary expression
		ParsedExpression primary = parseInNewNamespace(primaryTree, OBJECT);
		errors.add(primary.getErrors());

		SignatureMapping mapping = null;
		List<Tree> signatureArguments = null;
		SignatureExpression signatureExpression = null;

		ClassType classType = null;
		RecordType primaryRecordLiteral = null;

		try {
			// When getReferencedClassType yields null, the instance method step is skipped and
			// resolution moves on to static methods.
			classType = ParserUtil.getReferencedClassType(primary.getType());
			if (classType != null) {
				// first try a method of the record or interface type
				mapping = findMethod(methodName, classType, closureType);
				if (mapping != null) {
					signatureArguments = argTrees;
					FunctionSignature signature = mapping.getSignature();
					// Only private methods are marked for static binding; every other visibility
					// gets the dynamic dispatch flag.
					boolean dynamicDispatch = signature.getVisibility() != Visibility.PRIVATE;
					signatureExpression = new MethodExpression(getAstInfo(dotSelector), primary.get(),
							mapping.getMappedType(), signature, dynamicDispatch, false);
				}
			}
			if (mapping == null) {
				// try a static method of a record type
				Type type = parseQualifiedAsNamedType(primaryTree);
				if (type instanceof RecordType) {
					primaryRecordLiteral = (RecordType) type;
					mapping = findStaticMethod(primaryRecordLiteral, methodName, closureType);
					if (mapping != null) {
						signatureArguments = argTrees;
						signatureExpression = new FunctionExpression(getAstInfo(dotSelector),
								mapping.getMappedType(), mapping.getSignature());
					}
				}
			}
			if (mapping == null) {
				// try an extension method, i.e. T.m(...) as m(T, ...)
				mapping = findExtensionMethod(primary.get(), methodName, closureType);
				if (mapping != null) {
					// For an extension method the primary tree becomes the first argument, so
					// x.m(a) is parsed as m(x, a), and the primary is parsed again against the
					// mapped first parameter type.
					signatureArguments = new ArrayList<>();
					signatureArguments.add(primaryTree);
					signatureArguments.addAll(argTrees);
					signatureExpression = new FunctionExpression(getAstInfo(dotSelector),
							mapping.getMappedType(), mapping.getSignature());
				}
			}
		} catch (AmbiguousMethodException e) {
			// Ambiguity from any of the three steps lands here. Primary errors and argument
			// guessing errors take precedence over the ambiguity message.
			errors.add(guessingErrors);
			if (!errors.isEmpty()) { // report argument type errors rather than the ambiguous method error
				return unknown(tree, e.getGuessedType(), errors, list(primary.get(), parse(argTrees)));
			}
			return unknown(tree, e.getGuessedType(), error(e.getMessage(), dotSelector), list(primary.get(), parse(argTrees)));
		}

		if (mapping != null) {
			ClosureType signatureType = mapping.getMappedType();
			// The signature arguments differ per step: just the argument trees for instance and
			// static methods, and the primary plus the arguments for extension methods.
			List<Expression> args = parseArguments(signatureArguments, signatureType, errors);
			Expression call = signatureExpression instanceof FunctionExpression
				? new FunctionCallExpression(getAstInfo(tree), signatureType.getReturnType(),
						(FunctionExpression) signatureExpression, args)
				: new MethodCallExpression(getAstInfo(tree), signatureType.getReturnType(),
						(MethodExpression) signatureExpression, args);
			return new ParsedExpression(call, errors);
		}

		// T.m may be a closure property or a closure variable
		ParsedExpression closureCall = parseClosureCall(tree, tree.getChild(0), argsSelector, expectedType);
		if (closureCall.isValid()) {
			return closureCall;
		}

		List<Expression> expressions = list(primary.get(), parse(argTrees));
		// Primary and closure errors are reported before any diagnosis of the missing method, so
		// no guess is made about a primary that is itself broken.
		if (!errors.isEmpty()) {
			return unknown(tree, NULL, errors, expressions);
		}

		if (classType != null) {
			// report why no method of the type matched
			Collection<FunctionSignature> methods = classType.getMethodsForName(methodName, Visibility.PRIVATE);
			ParsedExpression unknown = unknownMethod(classType, methodName, "method", methods, closureType, dotSelector, expressions);
			if (unknown != null) {
				return unknown;
			}
			// When no method of that name explains the failure but the name is a closure property,
			// the closure call's own errors are returned instead.
			if (!isClosureProperty(classType, methodName)) {
				return unknown(tree, NULL, error("The method " + methodName + " is undefined for the type " + classType, dotSelector), expressions);
			}
			return closureCall;
		}

		if (primaryRecordLiteral != null) {
			// report why no static method of the record type matched
			Collection<FunctionSignature> methods = primaryRecordLiteral.getStaticMethodsForName(methodName, Visibility.PRIVATE);
			ParsedExpression unknown = unknownMethod(primaryRecordLiteral, methodName, "static method", methods, closureType, dotSelector, expressions);
			if (unknown != null) {
				return unknown;
			}
		}

		// primary expression is an object or a value
		return unknownExtensionMethod(primary.getType(), methodName, closureType, dotSelector, expressions);
	}

	/**
	 * Candidates are matched against the probe signature, narrowed to those accessible from the
	 * current static type, then purged. One survivor is returned; none gives null so the caller
	 * tries the next step; several raise AmbiguousMethodException with their common return type as
	 * the guess.
	 */
	private SignatureMapping findMethod(String methodName, ClassType classType, ClosureType closureType) throws AmbiguousMethodException {
		Collection<FunctionSignature> methods = classType.getMethodsForName(methodName, Visibility.PRIVATE);
		Collection<SignatureMapping> mappings = filterSignatures(methods, new ClosureTypeSignatureMatcher(closureType));
		mappings = filterAccessible(mappings, classType);
		mappings = SignatureMappings.purgeMappings(mappings);
		if (mappings.isEmpty()) {
			return null;
		}
		if (mappings.size() > 1) {
			Type guessedType = ParserUtil.getCommonReturnType(mappings);
			throw new AmbiguousMethodException(guessedType, "Ambiguous method " + methodName + " of type " + closureType);
		}
		return mappings.iterator().next();
	}

	/**
	 * Applies the same filtering as findMethod to the record type's static methods.
	 */
	private SignatureMapping findStaticMethod(RecordType recordType, String methodName, ClosureType closureType) throws AmbiguousMethodException {
		Collection<FunctionSignature> methods = recordType.getStaticMethodsForName(methodName, Visibility.PRIVATE);
		Collection<SignatureMapping> mappings = filterSignatures(methods, new ClosureTypeSignatureMatcher(closureType));
		mappings = filterAccessible(mappings, recordType);
		mappings = SignatureMappings.purgeMappings(mappings);
		if (mappings.isEmpty()) {
			return null;
		}
		if (mappings.size() > 1) {
			Type guessedType = ParserUtil.getCommonReturnType(mappings);
			throw new AmbiguousMethodException(guessedType, "Ambiguous static method " + methodName + " of type " + closureType);
		}
		return mappings.iterator().next();
	}

	/**
	 * The primary's type is prepended to the guessed argument types. For x.m(a) with x of type T
	 * and a of type A, namespace functions named m are matched against (T, A), and only those
	 * marked as extension methods are kept.
	 */
	private SignatureMapping findExtensionMethod(Expression primary, String methodName, ClosureType closureType) throws AmbiguousMethodException {
		List<Type> guessedArgTypes = new ArrayList<>();
		guessedArgTypes.add(primary.getType());
		guessedArgTypes.addAll(closureType.getArgumentTypes());
		ClosureType functionType = new ClosureType(closureType.getReturnType(), guessedArgTypes);
		Collection<SignatureMapping> mappings = getNamespace().getSignaturesForName(QID.create(methodName), functionType);
		mappings = filterExtensionMethods(mappings);
		mappings = SignatureMappings.purgeMappings(mappings);
		if (mappings.isEmpty()) {
			return null;
		}
		if (mappings.size() > 1) {
			Type guessedType = ParserUtil.getCommonReturnType(mappings);
			throw new AmbiguousMethodException(guessedType, "Ambiguous extension method " + methodName + " of type " + functionType);
		}
		return mappings.iterator().next();
	}

	/**
	 * Explains a failed lookup in a fixed order: a match that was filtered out as inaccessible, a
	 * match once the return type is relaxed to VOID, then one or several candidates with wrong
	 * arguments. Null means the type has no method of that name at all, which lets the caller try
	 * other explanations.
	 */
	private ParsedExpression unknownMethod(ClassType classType,
		String methodName, String methodTypeName, Collection<FunctionSignature> methods,
		ClosureType closureType, Tree tree, List<Expression> expressions) {
		if (!filterSignatures(methods, new ClosureTypeSignatureMatcher(closureType)).isEmpty()) {
			String message = "The " + methodTypeName + " " + methodName
				+ " from the type " + classType + " is not accessible";
			return unknown(tree, NULL, error(message, tree), expressions);
		}
		// try the same method but with VOID return type
		if (!filterSignatures(methods, new ClosureTypeSignatureMatcher(
			new ClosureType(SimpleType.VOID, closureType.getArgumentTypes()))).isEmpty()) {
			String message = "The " + methodTypeName + " " + methodName
				+ " from the type " + classType + " does not return " + closureType.getReturnType();
			return unknown(tree, NULL, error(message, tree), expressions);
		}
		if (methods.size() == 1) {
			FunctionSignature method = methods.iterator().next();
			String message = "The " + methodTypeName + " " + methodName + method.getArgumentTypeList()
				+ " from the type " + classType
				+ " is not applicable for the arguments " + closureType.getArgumentList();
			return unknown(tree, NULL, error(message, tree), expressions);
		}
		if (methods.size() > 1) {
			String message = "None of the " + methodTypeName + "s with name " + methodName
				+ " from the type " + classType
				+ " is applicable for the arguments " + closureType.getArgumentList();
			return unknown(tree, NULL, error(message, tree), expressions);
		}
		return null; // no method with that name
	}

	/**
	 * Diagnoses a failed extension call in this order: a plain function that would match but is
	 * not an extension method, an extension that matches only with a VOID return, then extension
	 * methods for the primary type with wrong arguments, and finally an undefined method.
	 */
	private ParsedExpression unknownExtensionMethod(Type primType, String methodName,
		ClosureType closureType, Tree tree, List<Expression> expressions) {
		QID qid = QID.create(methodName);
		List<Type> guessedArgTypes = new ArrayList<>();
		guessedArgTypes.add(primType);
		guessedArgTypes.addAll(closureType.getArgumentTypes());
		ClosureType functionType = new ClosureType(closureType.getReturnType(), guessedArgTypes);
		if (!getNamespace().getSignaturesForName(qid, functionType).isEmpty()) {
			// the function is not extension method
			String message = "The function " + methodName + " is not an extension method";
			return unknown(tree, NULL, error(message, tree), expressions);
		}
		if (!filterExtensionMethods(getNamespace().getSignaturesForName(qid,
			new ClosureType(SimpleType.VOID, guessedArgTypes))).isEmpty()) {
			String message = "The extension method " + methodName + " does not return "
				+ closureType.getReturnType();
			return unknown(tree, NULL, error(message, tree), expressions);
		}
		Collection<SignatureMapping> methods = getNamespace().getExtensionMethods(primType, methodName);
		if (methods.size() == 1) {
			FunctionSignature method = methods.iterator().next().getSignature();
			String message = "The extension method " + methodName + method.getArgumentTypeList()
				+ " for type " + primType
				+ " is not applicable for the arguments " + closureType.getArgumentList();
			return unknown(tree, NULL, error(message, tree), expressions);
		}
		if (methods.size() > 1) {
			String message = "None of the extension methods with name " + methodName
				+ " for type " + primType
				+ " is applicable for the arguments " + closureType.getArgumentList();
			return unknown(tree, NULL, error(message, tree), expressions);
		}
		return unknown(tree, NULL, error("The method " + methodName + " is undefined", tree), expressions);
	}

	/**
	 * Only record properties are checked; an interface type never counts as having a closure
	 * property here.
	 */
	private boolean isClosureProperty(ClassType classType, String propertyName) {
		if (classType instanceof RecordType) {
			RecordProperty property = ((RecordType) classType).getProperty(propertyName);
			return property != null && property.getType() instanceof ClosureType;
		}
		return false;
	}

	/**
	 * Child 1 is the guarded expression. After it, children come in pairs of a catch clause at i
	 * and its handler at i+1, and each handler is parsed with the whole expression's expected
	 * type.
	 */
	private ParsedExpression parseTryCatch(Tree tree, Type expectedType) {
		Errors errors = new Errors();
		ParsedExpression expression = parseInNewNamespace(tree.getChild(1), expectedType);
		errors.add(expression.getErrors());

		List<TryCatchExpression.Catch> catches = new ArrayList<>();

		for (int i = 2; i < tree.getChildCount() - 1; i += 2) {

			List<ParsedExpression> catchExpressions = new ArrayList<>();
			Tree catchTree = tree.getChild(i);

			if (catchTree.getType() == 19) { // Catch expression
				for (int j = 0; j < catchTree.getChildCount(); j++) {
					// Every child of a catch clause is parsed against STRING; a clause of any
					// other token type contributes an empty list of catch expressions.
					ParsedExpression catchExpression = parseInNewNamespace(catchTree.getChild(j), STRING);
					catchExpressions.add(catchExpression);
					errors.add(catchExpression.getErrors());
				}
			}

			ParsedExpression mainExpression = parseInNewNamespace(tree.getChild(i + 1), expectedType);
			errors.add(mainExpression.getErrors());

			catches.add(new TryCatchExpression.Catch(getExpressions(catchExpressions), mainExpression.get()));
		}

		return new ParsedExpression(new TryCatchExpression(getAstInfo(tree), expression.get(), catches), errors);
	}

	private ParsedExpression parseSwitch(Tree tree, Type expectedType) {
		Errors errors = new Errors();
		// The switch argument is parsed against OBJECT. Case values are also parsed against OBJECT
		// and compared with it only after all clauses are done.
		ParsedExpression argExpression = parseInNewNamespace(tree.getChild(1), OBJECT);
		errors.add(argExpression.getErrors());

		ParsedExpression dflt = null;
		List<SwitchExpression.Case> cases = new ArrayList<>();

		// Clauses come in steps of three children: the clause at i, a separator, and the result
		// expression at i+2.
		for (int i = 2; i < tree.getChildCount() - 1; i += 3) {
			Tree switchClauseTree = tree.getChild(i);
			switch (switchClauseTree.getType()) {
				case 121:
					// Add case expressions to the list and parse the return expression
					List<ParsedExpression> caseExpressions = new ArrayList<>();
					// Case values sit at the clause's odd children; the even ones are keywords or
					// separators.
					for (int j = 1; j < switchClauseTree.getChildCount(); j += 2) {
						ParsedExpression caseExpression = parseInNewNamespace(switchClauseTree.getChild(j), OBJECT);
						caseExpressions.add(caseExpression);
						errors.add(caseExpression.getErrors());
					}
					ParsedExpression returnExpression = parseInNewNamespace(tree.getChild(i + 2), expectedType);
					errors.add(returnExpression.getErrors());
					cases.add(new SwitchExpression.Case(getExpressions(caseExpressions), returnExpression.get()));
					break;
				case 28:
					// Parse the default return expression
					returnExpression = parseInNewNamespace(tree.getChild(i + 2), expectedType);
					errors.add(returnExpression.getErrors());
					// A second default is still parsed so its own errors are reported, but the
					// first default is the one kept.
					if (dflt != null) {
						errors.add(error("Duplicate default case", switchClauseTree));
					} else {
						dflt = returnExpression;
					}
					break;
				default:
					// Any other clause token means the tree does not match the grammar and is
					// treated as a programming error.
					throw new IllegalArgumentException("Invalid tree type " + switchClauseTree.getType());
			}
		}

		// Each case value whose type is unrelated to the argument type gets its own error, placed
		// on that value.
		Type argType = argExpression.getType();
		for (SwitchExpression.Case c : cases) {
			for (Expression caseExpression : c.getCaseExpressions()) {
				Type caseType = caseExpression.getType();
				if (TypeHelper.isUnrelated(argType, caseType)) {
					String message = MessageFormat.format(
							"The case argument type {0} is incompatible with the switch argument type {1}",
							caseType, argType);
					errors.add(new ValidationException(message, caseExpression));
				}
			}
		}

		return new ParsedExpression(SwitchExpression.create(
				getAstInfo(tree), argExpression.get(), cases, dflt != null ? dflt.get() : null), errors);
	}

	/**
	 * Type errors stop here with a placeholder typed by the parsed type, or NULL when it failed to
	 * parse.
	 */
	private ParsedExpression parseRecordNoArgConstructor(Tree tree) {
		Errors errors = new Errors();
		Parsed<Type> type = parseConstructedRecordType(tree.getChild(1));
		errors.add(type.getErrors());
		if (!errors.isEmpty()) {
			return unknown(tree, type.get() != null ? type.get() : NULL, errors);
		}
		RecordType recordType = (RecordType) type.get();
		ParsedExpression expression = parseRecordConstructor(recordType, emptyList(), tree);
		// This fallback drops the errors of the failed constructor lookup; a type with a declared
		// constructor anywhere in its hierarchy keeps them.
		if (!expression.isValid() && !recordType.hasDeclaredConstructorInHierarchy()) {
			// no constructor is declared in the hierarchy, fall back to a record expression without fields
			return new ParsedExpression(new RecordExpression(getAstInfo(tree), recordType, emptyMap()));
		}
		return expression;
	}

	/**
	 * Constructor arguments start at child 3 and occupy every second child up to the closing
	 * delimiter. For a type that is not a record, the arguments are still parsed as children of
	 * the placeholder.
	 */
	private ParsedExpression parseRecordConstructor(Tree tree) {
		Parsed<Type> type = parseConstructedRecordType(tree.getChild(1));
		List<Tree> args = new ArrayList<>();
		for (int i = 3; i < tree.getChildCount() - 1; i += 2) {
			args.add(tree.getChild(i));
		}
		if (!(type.get() instanceof RecordType)) {
			return unknown(tree, NULL, type.getErrors(), parse(args));
		}
		RecordType recordType = (RecordType) type.get();
		ParsedExpression expression = parseRecordConstructor(recordType, args, tree);
		// Type validation errors, such as an abstract type, are combined with the constructor
		// errors.
		return new ParsedExpression(expression.get(), getErrors(type, expression));
	}

	private ParsedExpression parseThisConstructorInvocation(Tree tree) {
		// A this constructor call selects a constructor of the enclosing record type; an interface
		// type or a missing this type makes it an invalid call.
		Tree argSelector = checkTreeType(tree.getChild(1), 117);
		List<Tree> args = new ArrayList<>();
		for (int i = 1; i < argSelector.getChildCount() - 1; i += 2) {
			args.add(argSelector.getChild(i));
		}

		ClassType type = getNamespace().getThisType();
		if (!(type instanceof RecordType)) { // can also be interface type or null
			return unknown(tree, NULL, error("Invalid constructor call", tree), parse(args));
		}
		RecordType recordType = (RecordType) type;
		ParsedExpression constructor = parseRecordConstructor(recordType, args, tree);
		if (constructor.get() instanceof RecordConstructorExpression) { // otherwise a compiler error already occurred
			RecordConstructorExpression rce = (RecordConstructorExpression) constructor.get();
			// The ThisConstructorExpression reuses the resolved signature and the arguments parsed
			// against it.
			return new ParsedExpression(new ThisConstructorExpression(
					constructor.get(), rce.getSignature(), rce.getArguments()), constructor.getErrors());
		}
		return unknown(tree, NULL, constructor.getErrors(), constructor.get());
	}

	private ParsedExpression parseSuperConstructorInvocation(Tree tree) {
		Tree argSelector = checkTreeType(tree.getChild(1), 117);
		List<Tree> args = new ArrayList<>();
		for (int i = 1; i < argSelector.getChildCount() - 1; i += 2) {
			args.add(argSelector.getChild(i));
		}

		ClassType type = getNamespace().getThisType();
		if (type == null) { // still parse the arguments
			return unknown(tree, NULL, error("Invalid super constructor call", tree), parse(args));
		}
		RecordType supertype = type.getRecordSupertype();
		// Without a supertype only an empty argument list is allowed, which gives a super call
		// with no target constructor.
		if (supertype == null) {
			if (args.isEmpty()) {
				return new ParsedExpression(new SuperConstructorExpression(getAstInfo(tree), null));
			}
			return unknown(tree, NULL,
				error(MessageFormat.format("Invalid super constructor invocation, type {0} has no super type.", type), tree),
				parse(args));
		}
		ParsedExpression constructor = parseRecordConstructor(supertype, args, tree);
		if (constructor.get() instanceof RecordConstructorExpression) { // otherwise a compiler error already occurred
			RecordConstructorExpression rce = (RecordConstructorExpression) constructor.get();
			return new ParsedExpression(new SuperConstructorExpression(
					constructor.get(), rce.getSignature(), rce.getArguments()), constructor.getErrors());
		}
		return unknown(tree, NULL, constructor.getErrors(), constructor.get());
	}

	/**
	 * Guesses argument types, picks the constructors visible from the current type, and requires
	 * exactly one match against a probe signature returning OBJECT. Argument guessing errors take
	 * precedence over the missing or ambiguous constructor message.
	 */
	private ParsedExpression parseRecordConstructor(RecordType recordType, List<Tree> argTrees, Tree tree) {
		Errors guessingErrors = new Errors();
		List<Type> guessedArgTypes = guessArgumentTypes(argTrees, guessingErrors);

		Errors errors = new Errors();
		Visibility visibility = getAccessibleConstructorVisibility(recordType);
		ClosureType signatureType = new ClosureType(OBJECT, guessedArgTypes);

		Collection<SignatureMapping> mappings = filterSignatures(recordType.getConstructors(visibility),
				new ClosureTypeSignatureMatcher(signatureType));
		mappings = SignatureMappings.purgeMappings(mappings);
		if (mappings.size() != 1) {
			errors.add(guessingErrors);
			if (errors.isEmpty()) {
				if (mappings.isEmpty()) {
					errors.add(error("Missing constructor " + recordType
							+ signatureType.getArgumentList(), tree));
				} else if (mappings.size() > 1) {
					errors.add(error("Ambiguous constructor " + recordType
							+ signatureType.getArgumentList(), tree));
				}
			}
			// The placeholder is typed with the record type itself, since a constructor call
			// yields that type even when no constructor matched.
			return unknown(tree, recordType, errors, parse(argTrees));
		}
		SignatureMapping mapping = mappings.iterator().next();
		ClosureType closureType = mapping.getMappedType();

		List<Expression> args = parseArguments(argTrees, closureType, errors);
		return new ParsedExpression(new RecordConstructorExpression(getAstInfo(tree),
				recordType, mapping.getSignature(), args), errors);
	}

	/**
	 * The level granted for constructors depends on the current static type: no type gives PUBLIC,
	 * the record type itself PRIVATE, a subtype PROTECTED, and any other type PUBLIC.
	 */
	private Visibility getAccessibleConstructorVisibility(RecordType recordType) {
		ClassType type = getNamespace().getStaticType();
		if (type == null) {
			// outside of a type only public constructors are accessible
			return Visibility.PUBLIC;
		}
		if (type.equals(recordType)) {
			return Visibility.PRIVATE;
		}
		if (type.assignableTo(recordType)) {
			return Visibility.PROTECTED;
		}
		return Visibility.PUBLIC;
	}

	/**
	 * Builds a record from named field values, which is allowed only for types with no declared
	 * constructor in their hierarchy. Errors are collected per field, and the record is still
	 * built whenever the type is a record.
	 */
	private ParsedExpression parseRecordFieldConstructor(Tree tree) {
		Errors errors = new Errors();

		Parsed<Type> type = parseConstructedRecordType(tree.getChild(1));
		errors.add(type.getErrors());
		RecordType rec = type.get() instanceof RecordType ? (RecordType) type.get() : null;

		if (rec != null && rec.hasDeclaredConstructorInHierarchy()) {
			errors.add(error("Field constructor not allowed if type has explicit or default constructor", tree));
		}

		Map<String, Expression> fields = new LinkedHashMap<>();
		// Field items sit from child 3 up to the closing delimiter. Only children of the
		// field-item token type are used, each with a name at child 0 and a value at child 1.
		for (int i = 3; i < tree.getChildCount() - 1; i++) {
			Tree child = tree.getChild(i);
			if (child.getType() == 175) {
				String name = intern(ParserUtil.parseIdentifier(child.getChild(0)));
				Type fieldType = OBJECT; // used if the field is unknown or not accessible
				if (rec != null) {
					RecordProperty recordProperty = rec.getProperty(name);
					if (recordProperty != null) {
						Visibility accessibleVisibility = getAccessibleConstructorVisibility(rec);
						// A property counts as accessible when its visibility compares at or above
						// the level from getAccessibleConstructorVisibility; otherwise its value
						// is parsed against OBJECT.
						if (recordProperty.getVisibility().compareTo(accessibleVisibility) >= 0) {
							fieldType = recordProperty.getType();
						} else {
							errors.add(error(MessageFormat.format("The field {0} is not accessible", encodeIdentifier(name)), child.getChild(0)));
						}
					} else {
						errors.add(error(MessageFormat.format("The field {1} is undefined for the type {0}",
							rec, encodeIdentifier(name)), child.getChild(0)));
					}
				}
				// A repeated field is reported but still parsed; put then replaces the earlier
				// value while the field keeps its first position in the LinkedHashMap.
				if (fields.containsKey(name)) {
					errors.add(error("Duplicate record field " + encodeIdentifier(name), child.getChild(0)));
				}
				
				ParsedExpression expr = parseInNewNamespace(child.getChild(1), fieldType);
				fields.put(name, expr.get());
				errors.add(expr.getErrors());
			}
		}
		
		if (rec != null) {
			return new ParsedExpression(new RecordExpression(getAstInfo(tree), rec, fields), errors);
		}
		// Without a record type the field values survive only as children of the placeholder.
		Type guessType = type.get() != null ? type.get() : NULL;
		return unknown(tree, guessType, errors, fields.values());
	}

	/**
	 * A node of token type 0 gives NULL without an error. A parse failure records the error and
	 * returns the caller's default, which may be null, and intersection types are rejected even
	 * when they parse.
	 */
	private Parsed<Type> parseType(Tree tree, Type defaultType) {
		Errors errors = new Errors();
		if (tree.getType() == 0) {
			return new Parsed<>(NULL, errors);
		}
		Type type;
		try {
			type = parseType(tree);
			validateType(type, tree, errors);
		} catch (ValidationException e) {
			errors.add(error(e.getMessage(), tree));
			type = defaultType;
		} 
		return new Parsed<>(type, errors);
	}

	private void validateType(Type type, Tree tree, Errors errors) {
		validateTypes(singleton(type), tree, errors);
	}
	
	private void validateTypes(Collection<? extends Type> types, Tree tree, Errors errors) {
		for (Type type : types) {
			if (type.hasIntersectionType()) {
				errors.add(error("Intersection type is not allowed", tree));
			}
		}
	}

	/**
	 * A null default is used here, so a type that fails to parse stays null and
	 * validateConstructedRecordType adds nothing for it.
	 */
	private Parsed<Type> parseConstructedRecordType(Tree tree) {
		Parsed<Type> type = parseType(tree, null);
		Errors errors = new Errors();
		errors.add(type.getErrors());
		validateConstructedRecordType(type.get(), tree, errors);
		return new Parsed<>(type.get(), errors);
	}

	/**
	 * A valid type must be a record type that is neither abstract nor a system type; each rule
	 * that is broken adds its own error.
	 */
	private void validateConstructedRecordType(Type type, Tree tree, Errors errors) {
		if (type != null && !(type instanceof RecordType)) {
			errors.add(error("Type " + type + " is not a record type", tree));
		}
		if (type instanceof RecordType) {
			RecordType rec = (RecordType) type;
			if (rec.isAbstract()) {
				errors.add(error("Cannot instantiate abstract record type " + type, tree));
			}
			if (rec.isSystem()) {
				errors.add(error("Cannot instantiate system record type " + type, tree));
			}
		}
	}	

	/**
	 * Items are parsed against the expected item type when a set or collection is expected, and
	 * against OBJECT otherwise. The set's item type is the common supertype of the parsed items,
	 * not the expected one.
	 */
	private ParsedExpression parseSet(Tree tree, Type expectedType) {
		Type itemType = OBJECT;
		if (expectedType instanceof SetType || expectedType instanceof CollectionType) {
			itemType = ((ContainerType) expectedType).getItemType();
		}
		List<ParsedExpression> items = new ArrayList<>();
		for (int i = 1; i < tree.getChildCount() - 1; i+=2) {
			items.add(parseInNewNamespace(tree.getChild(i), itemType));
		}
		List<Expression> itemExpressions = getExpressions(items);
		SetType setType = new SetType(getCommonSuperType(itemExpressions));
		return new ParsedExpression(SetExpression.create(getAstInfo(tree), setType, itemExpressions),
			getErrors(items));
	}

	/**
	 * Children 0, 2 and 4 are the condition and the two branches. Both branches get the expected
	 * type, and the result type is their common supertype.
	 */
	private ParsedExpression parseTernaryIf(Tree tree, Type expectedType) {
		Assert.checkArgument(tree.getChildCount() == 5);

		ParsedExpression ifPe = parseInNewNamespace(tree.getChild(0), BOOLEAN);
		ParsedExpression thenPe = parseInNewNamespace(tree.getChild(2), expectedType);
		ParsedExpression elsePe = parseInNewNamespace(tree.getChild(4), expectedType);

		Type returnType = getCommonSuperType(Arrays.asList(thenPe.get(), elsePe.get()));

		return new ParsedExpression(new ConditionalExpression(getAstInfo(tree),
			ifPe.get(), thenPe.get(), elsePe.get(), returnType), getErrors(ifPe, thenPe, elsePe));
	}

	private ParsedExpression parseIfnull(Tree tree, Type expectedType) {
		Assert.checkArgument(tree.getChildCount() == 3);

		// The value and its alternative get the same expected type, and the result type is their
		// common supertype.
		ParsedExpression expr = parseInNewNamespace(tree.getChild(0), expectedType);
		ParsedExpression alt = parseInNewNamespace(tree.getChild(2), expectedType);

		Type returnType = getCommonSuperType(Arrays.asList(expr.get(), alt.get()));

		return new ParsedExpression(new IfnullExpression(getAstInfo(tree), expr.get(), alt.get(), returnType),
			getErrors(expr, alt));
	}

	private ParsedExpression parseIfThenElse(Tree tree, Type expectedType) {
		List<Tree> expressionTrees = new ArrayList<>();
		// Keywords sit at even children, so expressions are collected from the odd ones:
		// condition, then-branch, repeated, with an optional else last.
		for (int i = 1; i < tree.getChildCount(); i += 2) {
			expressionTrees.add(tree.getChild(i));
		}

		int size = expressionTrees.size();
		// An odd expression count means an else is present. A chain with two conditions and an
		// else gives a, b, c, d, e of size 5, so the last then index is 3, pairs (0,1) and (2,3)
		// are parsed, and index 4 is the else; without the else, size 4 gives the same pairs.
		boolean hasElse = size % 2 != 0;

		// Parse IF part and THEN part of the expression
		// Last THEN clause (if there is any) is followed by ELSE

		int lastThenIndex = hasElse ? size - 2 : size - 1;

		List<ParsedExpression> ifs = new ArrayList<>();
		List<ParsedExpression> thens = new ArrayList<>();
		for (int i = 0; i <= lastThenIndex; i += 2) {
			ifs.add(parseInNewNamespace(expressionTrees.get(i), BOOLEAN));
			thens.add(parseInNewNamespace(expressionTrees.get(i + 1), expectedType));
		}
		List<Expression> ifExpressions = getExpressions(ifs);
		List<Expression> thenExpressions = getExpressions(thens);
		Type returnType = getCommonSuperType(thenExpressions);
		Errors errors = new Errors();
		errors.add(getErrors(ifs));
		errors.add(getErrors(thens));

		// Parse ELSE expression
		Expression elseExpression;
		if (hasElse) {
			ParsedExpression elsePe = parseInNewNamespace(expressionTrees.get(size - 1), expectedType);
			// The else branch widens the return type of the then-branches to a common supertype
			// that includes its own type.
			returnType = returnType.findCommonSupertype(elsePe.getType());
			errors.add(elsePe.getErrors());
			elseExpression = elsePe.get();
		} else {
			// Without an else the ConditionalExpression gets a null else expression, and its
			// return type comes only from the then-branches.
			elseExpression = null;
		}

		return new ParsedExpression(new ConditionalExpression(getAstInfo(tree),
				ifExpressions, thenExpressions, elseExpression, returnType), errors);
	}

	/**
	 * Follows the same scheme as parseSet, with a list or collection as the expected type.
	 */
	private ParsedExpression parseList(Tree tree, Type expectedType) {
		Type itemType = OBJECT;
		if (expectedType instanceof ListType || expectedType instanceof CollectionType) {
			itemType = ((ContainerType) expectedType).getItemType();
		}
		List<ParsedExpression> items = new ArrayList<>();
		for (int i = 1; i < tree.getChildCount() - 1; i += 2) {
			items.add(parseInNewNamespace(tree.getChild(i), itemType));
		}
		List<Expression> itemExpressions = getExpressions(items);
		ListType listType = new ListType(getCommonSuperType(itemExpressions));
		return new ParsedExpression(ListExpression.create(getAstInfo(tree), listType, itemExpressions),
			getErrors(items));
	}

	/**
	 * Map entries are children of the entry token type between the delimiters, each a key at child
	 * 0 and a value at child 1. The resulting map type comes from the common supertypes of the
	 * parsed keys and values.
	 */
	private ParsedExpression parseMap(Tree tree, Type expectedType) {
		Type keyType = OBJECT;
		Type valType = OBJECT;
		if (expectedType instanceof MapType) {
			MapType mapType = (MapType) expectedType;
			keyType = mapType.getItemType();
			valType = mapType.getIndexType();
		}
		List<ParsedExpression> keys = new ArrayList<>();
		List<ParsedExpression> vals = new ArrayList<>();		
		for (int i = 1; i < tree.getChildCount() - 1; i++) {
			Tree child = tree.getChild(i);
			if (child.getType() == 158) {
				keys.add(parseInNewNamespace(child.getChild(0), valType));
				vals.add(parseInNewNamespace(child.getChild(1), keyType));
			}
		}
		List<Expression> keyExpressions = getExpressions(keys);
		List<Expression> valExpressions = getExpressions(vals);
		MapType mapType = new MapType(getCommonSuperType(keyExpressions), getCommonSuperType(valExpressions));
		return new ParsedExpression(MapExpression.create(getAstInfo(tree), mapType, keyExpressions, valExpressions),
			getErrors(keys, vals));
	}

	/**
	 * Delegates to ParserUtil; every literal and branch result type in this class is computed
	 * through it.
	 */
	private Type getCommonSuperType(List<Expression> args) {
		return ParserUtil.findCommonExpressionSupertype(args);
	}

	/**
	 * Null signals that no variable has the name, so parseQualified goes on to functions,
	 * constants and types. Two or more visible variables are ambiguous.
	 */
	private ParsedExpression parseVariable(Tree tree, QID id, Type expectedType) {
		Collection<VariableInfo> variables = getNamespace().getVariables(id);
		if (variables.isEmpty()) {
			return null;
		} else if (variables.size() > 1) {
			return unknown(tree, NULL, error("Ambiguous variable " + id, tree));
		}

		VariableInfo info = variables.iterator().next();
		VariableExpression varExpr = new VariableExpression(getAstInfo(tree), info);
		// The assignability check is skipped when either type has free types, leaving the match to
		// signature resolution. A mismatch keeps the variable's own type on the placeholder.
		if (!varExpr.getType().hasFreeTypes() && !expectedType.hasFreeTypes() && !varExpr.getType().assignableTo(expectedType)) {
			String message = MessageFormat.format(
				"Type mismatch. Variable {0} of type {1} cannot be cast to {2}",
				encodeIdentifier(varExpr.getName()), varExpr.getType(), expectedType);
			return unknown(tree, varExpr.getType(), error(message, tree));
		}
		return new ParsedExpression(varExpr);
	}

	/**
	 * Null means there is no constant of that name, which lets parseQualified try type names next.
	 */
	private ParsedExpression parseConstant(Tree tree, QID id) {
		Collection<ConstantInfo> constants = getNamespace().getConstants(id);
		if (constants.isEmpty()) {
			return null;
		} else if (constants.size() > 1) {
			return unknown(tree, NULL, error("Ambiguous constant " + id, tree));					
		}

		ConstantInfo info = constants.iterator().next();
		return new ParsedExpression(CustomConstantExpression.create(getAstInfo(tree), info));
	}

	/**
	 * The callee is parsed against a closure type built from the expected return type and the
	 * guessed argument types, so a function name resolves to the overload that matches the call.
	 */
	private ParsedExpression parseClosureCall(Tree tree, Tree closTree, Tree argsTree, Type expectedType) {
		Errors guessingErrors = new Errors();
		List<Tree> argTrees = new ArrayList<>();
		for (int i = 1; i < argsTree.getChildCount() - 1; i += 2) {
			argTrees.add(argsTree.getChild(i));
		}
		List<Type> guessedArgTypes = guessArgumentTypes(argTrees, guessingErrors);

		ParsedExpression expr = parseInNewNamespace(closTree, new ClosureType(expectedType, guessedArgTypes));
		// For a failed callee, error(...) is tried first, then a named-argument call when there
		// are no positional arguments, and only then are the failure's errors reported.
		if (!expr.isValid()) {
			Expression errorExpr = parseError(tree, closTree, argTrees);
			if (errorExpr != null) {
				return new ParsedExpression(errorExpr);
			}
			// without positional arguments the call may be a function call with named arguments
			if (argTrees.isEmpty()) {
				ParsedExpression call = parseFunctionCallWithNamedArgs(tree, closTree, argsTree, expectedType);
				if (call.isValid()) {
					return call;
				}
			}
			guessingErrors.add(expr.getErrors());
			// If the callee at least has a closure type, its return type types the placeholder;
			// otherwise a call node typed NULL is built around the callee.
			if (expr.getType() instanceof ClosureType) {
				Type returnType = ((ClosureType)expr.getType()).getReturnType();
				return unknown(tree, returnType, guessingErrors, list(expr.get(), parse(argTrees)));
			} else {
				return new ParsedExpression(createCallExpression(getAstInfo(tree), NULL, expr.get(),
					parse(argTrees)), guessingErrors);
			}
		}

		// A callee that parsed without error but has no closure type cannot be called.
		if (!(expr.getType() instanceof ClosureType)) {
			return unknown(tree, NULL, error("Invalid closure call", closTree), list(expr.get(), parse(argTrees)));
		}

		ClosureType closureType = (ClosureType) expr.getType();

		Errors errors = new Errors();
		// Arguments are parsed only now, against the callee's closure parameter types.
		List<Expression> args = parseArguments(argTrees, closureType, errors);
		return new ParsedExpression(createCallExpression(getAstInfo(tree),
			closureType.getReturnType(), expr.get(), args), errors);
	}

	/**
	 * Chooses the node from the callee's kind, so calls to named functions and methods keep their
	 * signature.
	 */
	private Expression createCallExpression(ASTInfo info, Type returnType, Expression expression, List<Expression> args) {
		// use FunctionCallExpression and MethodCallExpression instead of ClosureInvocationExpression if possible
		if (expression instanceof FunctionExpression) {
			return new FunctionCallExpression(info, returnType, (FunctionExpression) expression, args);
		} else if (expression instanceof MethodExpression) {
			return new MethodCallExpression(info, returnType, (MethodExpression) expression, args);
		} else {
			return new ClosureInvocationExpression(info, returnType, expression, args);
		}
	}

	/**
	 * Recognises error with one string argument only when the callee is a plain qualified name
	 * equal to error and the argument parses cleanly as STRING. Any other shape returns null, so
	 * the caller reports the normal errors.
	 */
	private Expression parseError(Tree tree, Tree closureTree, List<Tree> argTrees) {
		// check error("message")
		if (closureTree.getType() != 171) {
			return null;
		}
		if (closureTree.getChildCount() != 1) {
			return null;
		}
		QID qualified = parseQid(closureTree.getChild(0));
		if (!ERROR.equals(qualified)) {
			return null;
		}
		if (argTrees.size() != 1) {
			return null;
		}
		ParsedExpression arg = parseInNewNamespace(argTrees.get(0), STRING);
		if (!arg.isValid()) {
			return null;
		}
		FunctionExpression fun = new FunctionExpression(getAstInfo(closureTree),
			ERROR_SIGNATURE.getClosureType(), ERROR_SIGNATURE);
		return new FunctionCallExpression(getAstInfo(tree), NULL, fun, Collections.singletonList(arg.get()));
	}

	private ParsedExpression parseFunctionCallWithNamedArgs(Tree tree, Tree functionTree, Tree argsTree, Type expectedType) {
		// Named arguments are record-item children. A repeated name is reported and its later
		// value ignored, while each first value is parsed against OBJECT only to guess its type,
		// and the errors of that parse are discarded.
		Errors errors = new Errors();
		Map<String, Type> guessedArgTypes = new LinkedHashMap<>();
		Map<String, Tree> argTreeMap = new LinkedHashMap<>();
		for (int i = 1; i < argsTree.getChildCount() - 1; i++) {
			Tree recordItem = argsTree.getChild(i);
			if (recordItem.getType() == 175) {
				String argName = ParserUtil.parseIdentifier(recordItem.getChild(0));
				Tree argTree = recordItem.getChild(1);
				if (argTreeMap.containsKey(argName)) {
					errors.add(error("Duplicate argument " + encodeIdentifier(argName), recordItem.getChild(0)));
				} else {
					argTreeMap.put(argName, argTree);
					ParsedExpression expr = parseInNewNamespace(argTree, OBJECT);
					guessedArgTypes.put(argName, expr.getType());
				}
			}
		}

		// The callee must be a qualified name; the invalid-call error is added only if no
		// duplicate argument was reported.
		if (functionTree.getType() != 171) {
			if (errors.isEmpty()) {
				errors.add(error("Invalid function call with named arguments", tree));				
			}
			return unknown(tree, NULL, errors, parse(argTreeMap.values()));
		}
		QID qualified = parseQid(functionTree.getChild(0));
		// Explicit type arguments between bars are read before the signature lookup and bound to
		// the chosen signature afterwards.
		FreeTypes functionFreeTypes = parseTypesInBars(functionTree, errors);

		Collection<SignatureMapping> mappings = getNamespace().getSignaturesForNamedArgs(qualified, guessedArgTypes, expectedType);
		// Purging here also takes the supplied argument names into account.
		mappings = SignatureMappings.purgeMappings(mappings, argTreeMap.keySet());

		if (mappings.isEmpty()) {
			errors.add(error("None of the functions with name " + qualified
				+ " is applicable for the arguments " + getArgMapString(guessedArgTypes), tree));
			return unknown(tree, NULL, errors, parse(argTreeMap.values()));
		}
		if (mappings.size() > 1) {
			Type guessedType = ParserUtil.getCommonReturnType(mappings);
			errors.add(error("Ambiguous function " + qualified + " of type " + expectedType, tree));
			return unknown(tree, guessedType, errors, parse(argTreeMap.values()));
		}

		SignatureMapping mapping = mappings.iterator().next();
		FunctionSignature signature = mapping.getSignature();
		applyFreeTypes(mapping, functionFreeTypes, errors);

		Map<String, Expression> argMap = new LinkedHashMap<>();
		for (Map.Entry<String, Tree> entry : argTreeMap.entrySet()) {
			String argName = entry.getKey();
			Tree argTree = entry.getValue();
			// Each argument is parsed again against the parameter of the same name, with free
			// types replaced by the bindings of the chosen mapping.
			Type argType = signature.getArgumentType(argName).substituteFreeTypes(mapping);
			ParsedExpression expr = parseInNewNamespace(argTree, argType);
			argMap.put(argName, expr.get());
			errors.add(expr.getErrors());
		}
		ClosureType functionType = mapping.getSignature().getClosureType().substituteFreeTypes(mapping);
		FunctionExpression function = new FunctionExpression(getAstInfo(functionTree), functionType, signature);
		return new ParsedExpression(new FunctionCallWithNamedArgs(getAstInfo(tree), mapping.getReturnType(), function, argMap), errors);
	}

	/**
	 * Explicit type arguments are the third child of the qualified node. Any erroneous or
	 * unparsable type makes the whole list null, which applyFreeTypes then treats as no explicit
	 * types.
	 */
	private FreeTypes parseTypesInBars(Tree tree, Errors errors) {
		if (tree.getChildCount() < 3) {
			return null;
		}
		Tree typesTree = tree.getChild(2);
		List<TypeAst> types = new ArrayList<>();
		for (int i = 0; i < typesTree.getChildCount(); i++) {
			Tree child = typesTree.getChild(i);
			if (child.getType() == 0) {
				return null;
			}

			Type type;
			try {
				type = parseType(child);
				validateType(type, child, errors);
			} catch (ValidationException e) {
				errors.add(error(e.getMessage(), child));
				return null;
			}
			types.add(new TypeAst(getAstInfo(child), type));
		}
		return new FreeTypes(typesTree, types);
	}

	/**
	 * Formats named argument types for messages: names a and b with types Integer and String give
	 * (a : Integer, b : String).
	 */
	private String getArgMapString(Map<String, Type> args) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Type> e : args.entrySet()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(e.getKey());
			sb.append(" : ");
			sb.append(e.getValue());
		}
		return "(" + sb.toString() + ")";
	}

	/**
	 * Errors from the type arguments between bars are listed before those of the resolved
	 * expression.
	 */
	private ParsedExpression parseQualifiedExpression(Tree tree, Type expectedType) {
		QID qualified = parseQid(tree.getChild(0));
		Errors errors = new Errors();
		FreeTypes functionFreeTypes = parseTypesInBars(tree, errors);
		ParsedExpression expression = parseQualified(tree, qualified, expectedType, functionFreeTypes);
		errors.add(expression.getErrors());
		return new ParsedExpression(expression.get(), errors);
	}

	private ParsedExpression parseQualified(Tree tree, QID id, Type expectedType, FreeTypes freeTypes) {
		// A symbol can be variable, function, constant or type
		// first check whether our symbol is a variable
		// if it is not we can check function

		if (freeTypes == null) {
			// Variables are looked up only when there are no explicit type arguments, and a
			// variable that is found always wins over a function of the same name.
			ParsedExpression varExpr = parseVariable(tree, id, expectedType);
			if (varExpr != null) {
				return varExpr;
			}
		}

		ClosureType closureType = null;
		Collection<SignatureMapping> mappings;
		// An expected closure type restricts the lookup to signatures that match it; otherwise
		// every function of that name is a candidate.
		if (expectedType instanceof ClosureType) {
			closureType = (ClosureType) expectedType;
			mappings = getNamespace().getSignaturesForName(id, closureType);
		} else {
			mappings = getNamespace().getSignaturesForName(id);
		}
		mappings = SignatureMappings.purgeMappings(mappings);

		if (mappings.isEmpty()) {

			// No function found

			if (freeTypes == null) {
				// If the expression has no free types we can try constant and type
				ParsedExpression constExpr = parseConstant(tree, id);
				if (constExpr != null) {
					return constExpr;
				}
				// Simple names are tried first as built-in simple types, then as named types. An
				// unknown type name is ignored here and ends in the undefined symbol error below.
				try {
					Type type = null;
					if (id.isSimple()) {
						type = SimpleType.forName(id.getId());
					}
					if (type == null) {
						try {
							type = findNamedType(id); // may be ambiguous type -> continue with an error
						} catch (ValidationException e) {
							// continue with an error
						}
					}
					if (type != null) {
						ASTInfo astInfo = getAstInfo(tree);
						return new ParsedExpression(new TypeExpression(
							astInfo, type, astInfo.getBeginIndex(), astInfo.getEndIndex()));
					}
				} catch (AmbiguousTypeException e) {
					return unknown(tree, NULL, error("Ambiguous type name " + id, tree));
				}
			}

			if (closureType == null) {
				// If the expression is not a function call nor a variable then it is undefined
				return unknown(tree, NULL, error("The symbol " + id + " is undefined", tree));
			}

			// has some function/variable of that name?
			Collection<SignatureMapping> all = getNamespace().getSignaturesForName(id);
			if (all.isEmpty()) {
				// neither variable, nor function of that name -> undefined function
				return unknown(tree, NULL, error("The function " + id + " is undefined", tree));
			}
			// try with return type VOID...
			Collection<SignatureMapping> mappingsWithObject = getNamespace().getSignaturesForName(id, new ClosureType(VOID, closureType.getArgumentTypes()));
			if (!mappingsWithObject.isEmpty()) {
				// take the first mapping
				mappingsWithObject = SignatureMappings.purgeMappings(mappingsWithObject);
				SignatureMapping mapping = mappingsWithObject.iterator().next();
				ValidationException err = error("The function " + id + " does not return " + closureType.getReturnType(), tree);
				return unknown(tree, NULL, err, createMethodOrFunction(tree, mapping, new Errors()).get());
			}
			// ... try with different number of arguments
			List<FunctionSignature> signatures = findSignatureWithMatchingArgCount(all, closureType);
			if (signatures.isEmpty()) {
				// no matching numbers of arguments
				String message = MessageFormat.format(
					"The function {0} does not take {1} argument(s)", id, closureType.getArgumentCount());
				return unknown(tree, NULL, error(message, tree));
			}

			// The placeholder is typed with the common subtype of the arity-matching signatures,
			// computed for the given argument count.
			Type common = ParserUtil.getCommonSignatureSubtype(signatures, closureType.getArgumentCount());

			if (signatures.size() == 1) {
				// argument types don't match exactly one function
				return unknown(tree, common, error("The function " + id + signatures.get(0).getArgumentTypeList()
					+ " is not applicable for the arguments " + closureType.getArgumentList(), tree));
			}

			// argument types don't match multiple functions
			return unknown(tree, common, error("None of the functions with name " + id
				+ " is applicable for the arguments " + closureType.getArgumentList(), tree));
		}

		// Found function(s)

		if (mappings.size() > 1) {
			// Several candidates for a name used as a value or callee make the symbol ambiguous,
			// and the placeholder gets their common subtype as a guess.
			Type guessedType = ParserUtil.getCommonSignatureSubtype(mappings);
			return unknown(tree, guessedType, error("Ambiguous symbol " + id + " of type " + expectedType, tree));
		}

		SignatureMapping mapping = mappings.iterator().next();
		Errors errors = new Errors();
		// Explicit type arguments are bound to the single mapping before the node is created, so
		// the mapped type reflects them.
		applyFreeTypes(mapping, freeTypes, errors);

		return createMethodOrFunction(tree, mapping, errors);
	}

	/**
	 * Non-static methods become a MethodExpression without a target, with the dynamic dispatch
	 * flag set unless private. Static methods and plain functions become a FunctionExpression.
	 */
	private ParsedExpression createMethodOrFunction(Tree tree, SignatureMapping mapping, Errors errors) {
		FunctionSignature signature = mapping.getSignature();
		if (signature.isMethod() && !signature.isStatic()) {
			boolean dynamicDispatch = signature.getVisibility() != Visibility.PRIVATE;
			return new ParsedExpression(new MethodExpression(getAstInfo(tree), null,
				mapping.getMappedType(), signature, dynamicDispatch, false), errors);
		}
		return new ParsedExpression(new FunctionExpression(getAstInfo(tree),
			mapping.getMappedType(), signature), errors);
	}

	/**
	 * Binds explicit type arguments to the signature's free types in order. A count mismatch adds
	 * one error at the bars and binds nothing; otherwise each type that breaks its bound gets an
	 * error at that type, while the others remain bound.
	 */
	private void applyFreeTypes(SignatureMapping mapping, FreeTypes freeTypes, Errors errors) {
		if (freeTypes == null) {
			return;
		}
		FunctionSignature signature = mapping.getSignature();
		List<TypeAst> types = freeTypes.getTypes();
		if (signature.getFreeTypes().size() != types.size()) {
			errors.add(error("Invalid number of type parameters, expected: "
				+ signature.getFreeTypes().size(), freeTypes.getTree()));
			return;
		}
		mapping.reset(); // to be on the safe side
		for (int i = 0; i < types.size(); i++) {
			FreeType freeType = signature.getFreeTypes().get(i);
			TypeAst typeAst = types.get(i);
			Type type = typeAst.getType();
			if (!mapping.superType(freeType, type)) {
				String message = MessageFormat.format("Invalid generic type, {0} must be a subtype of {1}",
					type, signature.getFreeTypeBound(freeType));
				errors.add(new ValidationException(message, typeAst));
			}
		}
	}

	/**
	 * A variadic signature accepts its fixed count or more, a plain one exactly its count. With
	 * two fixed parameters plus a variadic one, calls with 2, 3 or more arguments match and a call
	 * with 1 does not.
	 */
	private List<FunctionSignature> findSignatureWithMatchingArgCount(
		Collection<SignatureMapping> all, ClosureType closureType) {
		List<FunctionSignature> matching = new ArrayList<>();
		for (SignatureMapping mapping : all) {
			FunctionSignature signature = mapping.getSignature();
			if (signature.isVariadic()) {
				if (signature.getFixedArgumentCount() <= closureType.getArgumentCount()) {
					matching.add(signature);
				}
			} else {
				if (signature.getArgumentCount() == closureType.getArgumentCount()) {
					matching.add(signature);
				}
			}
		}
		return matching;
	}

	/**
	 * Parses dot selector (i.e. member access .member, or safe member access ?.member). Without the safe selector,
	 * a primary naming an enumeration or a record type is interpreted as an enumeration literal or a property
	 * literal; otherwise the selector is a property access.
	 * @param tree
	 * @param selectorTree
	 * @return
	 */
	private ParsedExpression parseDotSelector(Tree tree, Tree selectorTree, boolean safe) {
		// For the plain selector, with safe false, a bare name is first tried as a type. An
		// enumeration gives a literal and a record type gives a property literal; in both cases an
		// unknown member is an error, but the node is still built.
		Tree primaryTree = tree.getChild(0);		
		
		Tree selectorIdTree = selectorTree.getChild(1);
		
		
		String selectorId = intern(ParserUtil.parseIdentifier(selectorIdTree));

		if (!safe && isQualified(primaryTree)) {
			// Let's try to interpret the primary as a type name
			
			Type type = parseQualifiedAsNamedType(primaryTree);
			if (type instanceof EnumerationType) {
				EnumerationType enumerationType = (EnumerationType) type;
				Errors errors = new Errors();
				if (!enumerationType.getConstants().contains(selectorId)) {
					errors.add(error("Enumeration type " + type + " does not have a literal "
							+ encodeIdentifier(selectorId), selectorIdTree));
				}
				return new ParsedExpression(
						new EnumerationExpression(getAstInfo(tree), enumerationType, selectorId), errors);
			}
			if (type instanceof RecordType) {
				RecordType recordType = (RecordType) type;
					Errors errors = new Errors();
					if (recordType.getProperty(selectorId) == null) {
						errors.add(error("Record type " + type + " does not have property "
							+ encodeIdentifier(selectorId), selectorIdTree));
					}
					return new ParsedExpression(new PropertyLiteralExpression(
						getAstInfo(tree), recordType, selectorId), errors);				
			}
		}

		// interpret as property access

		// primary type should be either a record type or an interface type with a set of fields
		ParsedExpression primary = parseInNewNamespace(primaryTree, OBJECT);
		
		// A property literal followed by another selector extends the path, as in R.a.b, where the
		// last segment's property must be of a record type that has the next property.
		if (!safe && primary.get() instanceof PropertyLiteralExpression) {
			PropertyLiteralExpression expr = (PropertyLiteralExpression)primary.get();
			List<String> properties = new ArrayList<>();
			properties.addAll(expr.getProperties());
			properties.add(selectorId);
			
			Errors errors = new Errors();			
			if (primary.isValid()) {			
				RecordProperty property = expr.getRecordProperty(expr.getSegmentCount() - 1);			
				Type propertyType = property.getType();
				if (propertyType instanceof RecordType) {
					RecordType recordType = (RecordType) propertyType;
					if (recordType.getProperty(selectorId) == null) {
						errors.add(error("Record type " + recordType
								+ " does not have a property "
								+ encodeIdentifier(selectorId), selectorIdTree));
					}
				} else {
					errors.add(error("Type " + propertyType + " is not a record type", primaryTree));
				}
			} else {
				// An invalid primary literal passes on its errors, and the extended path is still
				// built.
				errors.add(primary.getErrors());
			}
			
			return new ParsedExpression(new PropertyLiteralExpression(
					getAstInfo(tree), expr.getRecordType(), properties), errors);
		}

		// Ordinary property access needs a record or interface primary type; the type error is
		// reported only when the primary itself was valid.
		ClassType classType = ParserUtil.getReferencedClassType(primary.getType());
		if (classType == null) {
			if (primary.isValid()) {
				return unknown(tree, NULL, error(MessageFormat.format(
					"Type {0} is not a record or interface type", primary.getType()), tree), primary.get());
			}
			return unknown(tree, NULL, primary.getErrors(), primary.get());
		}

		// Only record types provide properties here, so an interface type always ends in the
		// missing property error.
		if (classType instanceof RecordType) {
			RecordType recordType = (RecordType) classType;
			RecordProperty recordProperty = recordType.getProperty(selectorId);
			if (recordProperty != null) {
				return parseProperty(tree, primary, recordType, recordProperty, safe, selectorIdTree);
			}
		}

		if (primary.isValid()) {
			return unknown(tree, NULL, error(MessageFormat.format("Type {0} does not have property {1}",
				classType, encodeIdentifier(selectorId)), selectorIdTree), primary.get());
		}
		return unknown(tree, NULL, primary.getErrors(), primary.get());
	}

	private ParsedExpression parseProperty(Tree tree, ParsedExpression primary, RecordType recordType, RecordProperty recordProperty, boolean safe, Tree selectorIdTree) {
		Errors errors = new Errors();
		errors.add(primary.getErrors());
		// Accessibility is judged against the record that declares the property, which may be a
		// supertype of the primary's record type.
		RecordType declarationRecord = recordType.getPropertyDeclarationRecord(recordProperty.getName());
		Visibility accessibleVisibility = getAccessiblePropertyVisibility(primary.get(), declarationRecord);

		// A property whose visibility compares below the granted level is reported, but the
		// PropertyExpression is still returned.
		if (recordProperty.getVisibility().compareTo(accessibleVisibility) < 0) {
			errors.add(error(MessageFormat.format("The field {0} is not accessible",
				encodeIdentifier(recordProperty.getName())), selectorIdTree));
		}

		return new ParsedExpression(new PropertyExpression(getAstInfo(tree),
			primary.get(), recordType, recordProperty.getName(), safe), errors);
	}

	/**
	 * Keeps the mappings whose signature is accessible from the current static type when called on
	 * classType, in their original order.
	 */
	private List<SignatureMapping> filterAccessible(Collection<SignatureMapping> mappings, ClassType classType) {
		List<SignatureMapping> result = new ArrayList<>(mappings.size());
		for (SignatureMapping mapping : mappings) {
			FunctionSignature method = mapping.getSignature();
			if (isAccessible(method, classType)) {
				result.add(mapping);
			}
		}
		return result;
	}

	private boolean isAccessible(FunctionSignature method, ClassType classType) {
		// public signatures are always accessible
		if (method.isPublic()) {
			return true;
		}

		// Outside any static type only public members are accessible.
		Type thisType = getNamespace().getStaticType();
		if (thisType == null) {
			return false;
		}

		ClassType declarationType = ParserUtil.getMethodDeclarationType(method, classType);

		// A private method needs the current type to be both the declaring type and the accessed
		// type. Otherwise the current type must be a subtype of the declaring type, and the
		// accessed type a subtype of the current type.
		if (method.isPrivate()) {
			return thisType.equals(declarationType) && thisType.equals(classType);
		}
		return thisType.assignableTo(declarationType) && classType.assignableTo(thisType);
	}

	/**
	 * The same rule applies to properties: PRIVATE inside the declaring type when the primary is
	 * of exactly that type, PROTECTED from a subtype when the primary is of that subtype or below,
	 * and PUBLIC otherwise.
	 */
	protected Visibility getAccessiblePropertyVisibility(Expression primaryExpression, RecordType declarationType) {
		ClassType type = getNamespace().getStaticType();
		if (type != null) {
			if (type.equals(declarationType) && type.equals(primaryExpression.getType())) {
				return Visibility.PRIVATE;
			}
			if (type.assignableTo(declarationType) && primaryExpression.getType().assignableTo(type)) {
				return Visibility.PROTECTED;
			}
		}
		return Visibility.PUBLIC;
	}

	/**
	 * A valid expression whose type is not assignable to the expected one keeps its node but gains
	 * a type mismatch error placed at the expression. Invalid expressions pass through, so no
	 * second error is added.
	 */
	@Override
	protected ParsedExpression validateOrConvert(ParsedExpression expr, Type expectedType) {
		if (expr.isValid() && !expr.getType().assignableTo(expectedType)) {
			String message = MessageFormat.format("Type mismatch. Cannot convert from {0} to {1}", expr.getType(), expectedType);
			return new ParsedExpression(expr.get(), new ValidationException(message, expr.get()));
		}
		return expr;
	}

	private ParsedExpression parseUnaryOp(Tree tree, Type expectedType) {
		// The operator is child 0. Reference, dereference, sign and increment operators have their
		// own handlers, and any other prefix operator resolves as a one-argument operation of that
		// name.
		String op = tree.getChild(0).getText();
		switch (op) {
			case "&":
				return parseReference(tree, expectedType);

			case "*":
				return parseDereference(tree, expectedType);

			case "+":
				return parseUnaryPlus(tree, op, expectedType);

			case "-":
				return parseUnaryMinus(tree, op, expectedType);

			case "++":
			case "--":
				return parseIncDecOperator(tree, false);

			default:
				return parseOperation(tree, op, tree.getChild(0),
						singletonList(tree.getChild(1)), expectedType);
		}
	}

	/**
	 * A plus sign on a numeric literal is folded into the literal constant; other operands become
	 * a call of the unary + operation.
	 */
	private ParsedExpression parseUnaryPlus(Tree tree, String op, Type expectedType) {
		Tree arg = tree.getChild(1);
		switch (arg.getType()) {
			case 43:
				return createConstant(tree, new Decimal(arg.getText()), DECIMAL);
			case 56:
				return createConstant(tree, ParserUtil.parseIntegerLiteral(arg.getText()), INTEGER);
			default:
				return parseOperation(tree, op, tree.getChild(0), singletonList(arg), expectedType);
		}
	}

	/**
	 * A minus on a numeric literal is folded into a negated constant, so -5 becomes the INTEGER
	 * constant -5 rather than a call of unary minus on 5.
	 */
	private ParsedExpression parseUnaryMinus(Tree tree, String op, Type expectedType) {
		Tree arg = tree.getChild(1);
		switch (arg.getType()) {
			case 43:
				return createConstant(tree, new Decimal(arg.getText()).negate(), DECIMAL);
			case 56:
				return createConstant(tree, ParserUtil.parseIntegerLiteral(arg.getText()).negate(), INTEGER);
			default:
				return parseOperation(tree, op, tree.getChild(0), singletonList(arg), expectedType);
		}
	}

	private ParsedExpression parseDereference(Tree tree, Type expectedType) {
		// The operand is expected to be a reference to the expected type, and the result type is
		// the referenced type. When the operand is not a reference the result is NULL, and an
		// error is added only for a valid operand.
		ParsedExpression expr = parseInNewNamespace(tree.getChild(1), new ReferenceType(expectedType));
		Errors errors = new Errors();
		errors.add(expr.getErrors());
		Type returnType = NULL;
		if (expr.getType() instanceof ReferenceType) {
			returnType = ((ReferenceType) expr.getType()).getReferencedType();
		} else if (expr.isValid()) {
			errors.add(error("Type " + expr.getType() + " cannot be dereferenced", tree));
		}
		return new ParsedExpression(new DereferenceExpression(
			getAstInfo(tree), returnType, expr.get()), errors);
	}

	private ParsedExpression parseReference(Tree tree, Type expectedType) {
		// A reference expected type passes its referenced type to the operand; otherwise OBJECT is
		// expected. The operand is parsed with parse rather than parseInNewNamespace and must be
		// assignable, and a failure yields a reference-typed placeholder around the operand's
		// type.
		Type type = OBJECT;
		if (expectedType instanceof ReferenceType) {
			type = ((ReferenceType) expectedType).getReferencedType();
		}
		ParsedExpression expr = parse(tree.getChild(1), type);
		Errors errors = new Errors();

		errors.add(expr.getErrors());
		if (expr.isValid() && !(expr.get() instanceof AssignableExpression)) {
			errors.add(error("Must be a variable, a property or a dereference expression", tree));
		}

		if (expr.get() instanceof AssignableExpression) {
			return new ParsedExpression(new ReferenceExpression(getAstInfo(tree),
				(AssignableExpression) expr.get(), false), errors);
		} else {
			return unknown(tree, new ReferenceType(expr.getType()), errors, expr.get());
		}
	}

	private ParsedExpression parseClosure(Tree closureTree, Type expectedType) {
		// Argument nodes are picked out of the argument list by token type, which skips the
		// separators.
		Tree closureArgs = checkTreeType(closureTree.getChild(1), 125);
		// keep only the argument nodes
		int childCount = closureArgs.getChildCount();
		List<Tree> args = new ArrayList<>(childCount);
		for (int i = 0; i < childCount; i++) {
			Tree arg = closureArgs.getChild(i);
			if (arg.getType() == 126) {
				args.add(arg);
			}
		}
		int argCount = args.size();
		List<Type> argTypes = new ArrayList<>(argCount);

		Type returnType;
		// Argument types come from the expected closure type, trimmed or padded with OBJECT. An
		// expected (Integer, String) to Boolean with three closure arguments gives Integer,
		// String, OBJECT and return type Boolean; without an expected closure all arguments are
		// OBJECT and the body is expected to be VOID.
		if (expectedType instanceof ClosureType) {
			ClosureType closureType = (ClosureType) expectedType;
			int commonSize = Math.min(argCount, closureType.getArgumentCount());
			argTypes.addAll(closureType.getArgumentTypes().subList(0, commonSize));
			argTypes.addAll(Collections.nCopies(argCount - commonSize, OBJECT));
			returnType = closureType.getReturnType();
		} else {
			argTypes.addAll(Collections.nCopies(argCount, OBJECT));
			returnType = VOID;
		}

		Errors errors = new Errors();

		NamespaceModel closureNamespace;
		List<String> argNames;
		// A closure without arguments parses its body in the current namespace; otherwise its
		// parameters live in a child namespace.
		if (argCount == 0) {
			closureNamespace = getNamespace();
			argNames = Collections.emptyList();
		} else {
			closureNamespace = new BasicModulePart("$closure$", getNamespace());
			argNames = new ArrayList<>(argCount);
			for (int i = 0; i < argCount; i++) { // add args to namespace
				Tree closureArg = args.get(i);
				Tree argIdentifierTree = closureArg.getChild(0); // argument identifier
				String argName = intern(ParserUtil.parseIdentifier(argIdentifierTree));
				argNames.add(argName);
				Type argType;
				// parse explicitly typed argument
				if (closureArg.getChildCount() > 2) {
					// An explicit argument type overrides the guessed one, and the guessed type is
					// also the default if the explicit type fails to parse.
					Tree child = closureArg.getChild(2); // skip identifier and separator
					Parsed<Type> parsedType = parseType(child, argTypes.get(i));
					errors.add(parsedType.getErrors());
					argType = parsedType.get();
					argTypes.set(i, argType);
				} else {
					argType = argTypes.get(i);
				}
				// A name already found in the closure namespace is a duplicate and is not
				// registered again.
				if (closureNamespace.getVariable(argName) != null) {
					ValidationException exception = error("Duplicate closure argument " + encodeIdentifier(argName), closureArg);
					errors.add(exception);
				} else {
					// note: the variable may be already present in the parent namespace
					VariableInfo argVar = variableFactory.createClosureParameterVariable(closureNamespace, argName, argType, argIdentifierTree);
					closureNamespace.addVariable(argVar);
				}
			}
		}
		// The body is parsed against the return type, and the closure's type is built from the
		// body's actual type rather than the expected return type.
		ParsedExpression expr = parseInNamespace(closureTree.getChild(3), returnType, closureNamespace);
		errors.add(expr.getErrors());
		// Control expressions in the closure body are validated on their own, separately from the
		// enclosing expression.
		errors.add(validateControlExpressions(expr.get()));
		return new ParsedExpression(new ClosureExpression(getAstInfo(closureTree),
			new ClosureType(expr.getType(), argTypes), expr.get(), argNames), errors);
	}

	/**
	 * Binary operators resolve as two-argument operations named by the middle child's text.
	 */
	private ParsedExpression parseBinaryOp(Tree tree, Type expectedType) {
		Assert.checkState(tree.getChildCount() == 3);
		String op = tree.getChild(1).getText();
		return parseOperation(tree, op, tree.getChild(1), Arrays.asList(tree.getChild(0), tree.getChild(2)), expectedType);
	}

	/**
	 * All parts but the last are expected to be VOID, and only the last gets the expected type,
	 * which also types the chain. Parts are parsed with parse rather than parseInNewNamespace.
	 */
	private ParsedExpression parseChained(Tree tree, Type expectedType) {
		List<ParsedExpression> expressions = new ArrayList<>(tree.getChildCount());
		for (int i = 0; i < tree.getChildCount() - 1; i++) {
			expressions.add(parse(tree.getChild(i), VOID));
		}
		ParsedExpression lastExpr = parse(tree.getChild(tree.getChildCount() - 1), expectedType);
		expressions.add(lastExpr);
		return new ParsedExpression(new ChainedExpression(getAstInfo(tree),
			getExpressions(expressions), lastExpr.getType()), getErrors(expressions));
	}

	private ParsedExpression parseAssignmentOperator(Tree tree, Type expectedType) {
		Assert.checkState(tree.getChildCount() == 3);

		// The assignment token selects the operator. Each compound form maps to the binary
		// operation it applies, the plain form goes to parseAssignment, and any other token is an
		// invalid expression.
		switch (tree.getChild(1).getType()) {
			case 69:
				return parseCompoundAssignment(tree, "-");

			case 80:
				return parseCompoundAssignment(tree, "%");

			case 82:
				return parseCompoundAssignment(tree, "+");

			case 98:
				return parseCompoundAssignment(tree, "/");

			case 102:
				return parseCompoundAssignment(tree, "*");

			case 11:
				return parseAssignment(tree, expectedType);
		}

		return unknown(tree, NULL, error("Invalid expression", tree));
	}

	private ParsedExpression parseAssignment(Tree tree, Type expectedType) {
		Errors errors = new Errors();
		// The left side is parsed first, so a definition on the left registers its variable before
		// the right side is parsed.
		ParsedExpression left = parse(tree.getChild(0), OBJECT);
		errors.add(left.getErrors());

		Type leftType = left.getType();
		Type rightType;
		// The right side is expected to have the left side's type when that type also satisfies
		// the expected type, and the expected type itself otherwise. For example, with OBJECT
		// expected and an Integer variable on the left, the right side is parsed against Integer.
		if (left.isValid() && leftType.assignableTo(expectedType)) {
			rightType = leftType;
		} else {
			rightType = expectedType;
		}
		ParsedExpression right = parse(tree.getChild(2), rightType);
		errors.add(right.getErrors());
		Type resultType = right.getType();

		validateLeftHandSide(tree, errors, left.get());
		// A definition is allowed on the left besides assignable expressions, and the check is
		// skipped for an invalid left side.
		if (left.isValid() && !(left.get() instanceof AssignableExpression)
				&& !(left.get() instanceof DefExpression)) {
			errors.add(error("Left side of an assignment must be a variable, a property, a dereference or def expression", tree));
		}

		if (left.isValid() && right.isValid() && !resultType.assignableTo(leftType)) {
			errors.add(error("Type mismatch. Cannot convert from " + resultType + " to " + leftType, tree));
		}
		
		// When the left side defines a variable, a use of that same variable within the right side
		// is reported as undefined.
		if (left.get() instanceof DefExpression && right.isValid()) {
			DefExpression def = (DefExpression)left.get();
			checkUsageOfDefinedVariable(errors, right.get(), getNamespace().getVariable(def.getIdentifier()));
		}

		return new ParsedExpression(new AssignmentExpression(getAstInfo(tree), left.get(), right.get()), errors);
	}
	
	private void checkUsageOfDefinedVariable(Errors errors, Expression expression, VariableInfo var) {
		// The visitor matches the defined variable by identity and does not descend into closures
		// or reference expressions, so a use inside a closure body or a reference is not reported.
		expression.accept(new ChildrenExpressionVisitor() {
			@Override
			public Object visit(VariableExpression expression) {
				if (expression.getVariableInfo() == var) {
					errors.add(new ValidationException("Variable " + var.getName() + " is undefined", expression));
				}
				return super.visit(expression);
			}			
			
			@Override
			public Object visit(ClosureExpression expression) {
				return null; // skip closures 
			}
			
			@Override
			public Object visit(ReferenceExpression expression) {
				return null;
			}
		});
	}

	/**
	 * Rejects assignment to read-only variables and read-only fields; the callers check the other
	 * target kinds.
	 */
	private void validateLeftHandSide(Tree tree, Errors errors, Expression leftExpr) {
		if (leftExpr instanceof VariableExpression) {
			VariableExpression var = (VariableExpression) leftExpr;
			if (var.isReadOnly()) {
				errors.add(error("Cannot assign into read-only variable " + encodeIdentifier(var.getName()), tree));
			}
		} else if (leftExpr instanceof PropertyExpression) {
			PropertyExpression pe = (PropertyExpression) leftExpr;
			if (isPropertyReadonly(pe)) {
				errors.add(error("Cannot assign into a read-only field " + pe.getProperty(), tree));
			}
		}
	}
	
	/**
	 * A property is read-only if its field is, or if the record declaring it is read-only; the
	 * property is expected to exist on the record type.
	 */
	protected boolean isPropertyReadonly(PropertyExpression pe) {
		RecordType rec = pe.getRecordType();
		String property = pe.getProperty();
		return rec.getProperty(property).getField().isReadonly()
			|| rec.getPropertyDeclarationRecord(property).isReadOnly();
	}

	/**
	 * A compound assignment resolves its operator as a function of (left type, right type)
	 * returning the left type. For an Integer variable with an Integer right side, a compound plus
	 * looks for + taking two Integers and returning Integer.
	 */
	private ParsedExpression parseCompoundAssignment(Tree tree, String op) {
		List<Tree> argTrees = Arrays.asList(tree.getChild(0), tree.getChild(2));
		Errors guessingErrors = new Errors();
		List<Type> guessedArgTypes = guessArgumentTypes(argTrees, guessingErrors);
		ClosureType expectedSignatureType = new ClosureType(guessedArgTypes.get(0), guessedArgTypes);

		Collection<SignatureMapping> mappings = getNamespace().getSignaturesForName(QID.create(op), expectedSignatureType);
		mappings = SignatureMappings.purgeMappings(mappings);

		if (mappings.isEmpty()) {
			if (guessingErrors.isEmpty()) {
				guessingErrors.add(error("Missing operation " + op + " of type " + expectedSignatureType, tree));
			}
			return unknown(tree, NULL, guessingErrors, parse(argTrees));
		}
		if (mappings.size() > 1) {
			Type guessedType = ParserUtil.getCommonReturnType(mappings);
			if (guessingErrors.isEmpty()) {
				guessingErrors.add(error("Ambiguous operation " + op + " of type " + expectedSignatureType, tree));
			}
			return unknown(tree, guessedType, guessingErrors, parse(argTrees));
		}

		SignatureMapping mapping = mappings.iterator().next();
		ClosureType signatureType = mapping.getMappedType();

		Errors errors = new Errors();
		// Both sides are parsed again against the chosen signature's parameter types, and the
		// node's type is the signature's return type.
		ParsedExpression left = parseInNewNamespace(argTrees.get(0), signatureType.getArgumentType(0));
		errors.add(left.getErrors());
		ParsedExpression right = parseInNewNamespace(argTrees.get(1), signatureType.getArgumentType(1));
		errors.add(right.getErrors());

		validateLeftHandSide(tree, errors, left.get());
		if (left.isValid() && !(left.get() instanceof AssignableExpression)) {
			errors.add(error("Left side of an assignment must be a variable, a property, or a dereference", tree));
		}

		ASTInfo astInfo = getAstInfo(tree);
		return new ParsedExpression(new CompoundAssignmentExpression(
			astInfo, signatureType.getReturnType(), left.get(), right.get(), mapping.getSignature()), errors);
	}

	/**
	 * Operators are resolved like functions named by the operator text, with the expected type as
	 * the return type of the probe signature. Errors from guessing the operands take precedence
	 * over missing or ambiguous operation messages.
	 */
	private ParsedExpression parseOperation(Tree tree, String op, Tree opTree, List<Tree> argTrees, Type expectedType) {
		Errors guessingErrors = new Errors();
		List<Type> guessedArgTypes = guessArgumentTypes(argTrees, guessingErrors);
		ClosureType expectedSignatureType = new ClosureType(expectedType, guessedArgTypes);

		Collection<SignatureMapping> mappings = getNamespace().getSignaturesForName(QID.create(op), expectedSignatureType);
		mappings = SignatureMappings.purgeMappings(mappings);

		if (mappings.isEmpty()) {
			if (guessingErrors.isEmpty()) {
				guessingErrors.add(error("Missing operation " + op + " of type " + expectedSignatureType, tree));
			}
			return unknown(tree, NULL, guessingErrors, parse(argTrees));
		}
		if (mappings.size() > 1) {
			Type guessedType = ParserUtil.getCommonReturnType(mappings);
			if (guessingErrors.isEmpty()) {
				guessingErrors.add(error("Ambiguous operation " + op + " of type " + expectedSignatureType, tree));
			}
			return unknown(tree, guessedType, guessingErrors, parse(argTrees));
		}

		SignatureMapping mapping = mappings.iterator().next();
		ClosureType signatureType = mapping.getMappedType();

		Errors errors = new Errors();
		List<Expression> args = parseArguments(argTrees, signatureType, errors);
		// The operator node carries the operator token's own position, separate from that of the
		// whole call.
		FunctionExpression opExpr = new FunctionExpression(getAstInfo(opTree), signatureType, mapping.getSignature());
		return new ParsedExpression(new FunctionCallExpression(getAstInfo(tree),
			signatureType.getReturnType(), opExpr, args), errors);
	}

	private ParsedExpression parseStringLiteral(Tree tree) {
		try {
			// String literal text is decoded by ParserUtil and interned when enabled; a decoding
			// failure gives a STRING-typed placeholder.
			return createConstant(tree, intern(parseString(tree)), STRING);
		} catch (ValidationException e) {
			return unknown(tree, STRING, error(e.getMessage(), tree));
		}
	}

	private String parseString(Tree tree) throws ValidationException {
		return ParserUtil.parseStringLiteral(tree.getText());		
	}

	private Date parseDate(Tree tree) throws ValidationException {
		String text = tree.getText();
		return parseDateLiteral(text);
	}

	// The literal and identifier helpers of ParserUtil, called on Parser by the modeler.
	public static String encodeIdentifier(String id) {
		return ParserUtil.encodeIdentifier(id);
	}

	public static boolean isEmptyExpression(String source) {
		return ParserUtil.isEmptyExpression(source);
	}

	public static boolean isLanguageIdentifier(String id) {
		return ParserUtil.isLanguageIdentifier(id);
	}

	public static String createStringLiteral(String string) {
		return ParserUtil.createStringLiteral(string);
	}

	public static String createSymbolLiteral(String string) {
		return ParserUtil.createSymbolLiteral(string);
	}

	/**
	 * A date literal must start with d' and end with a quote. The text between them is parsed with
	 * the UTC millisecond pattern, and a parse failure is rethrown as a ValidationException
	 * carrying the original cause.
	 */
	public static Date parseDateLiteral(String text) throws ValidationException {
		if (!text.startsWith("d'") || !text.endsWith("'") || text.length() < 3) {
			throw new ValidationException("Invalid date literal: " + text);
		}
		String source = text.substring(2, text.length() - 1);
		try {
			return Date.from(Instant.from(DATE_TIME_FORMATTER.parse(source)));
		} catch (DateTimeParseException e) {
			throw new ValidationException("Invalid date literal: " + e.getLocalizedMessage(), e);
		}
	}

	public static String createDateLiteral(Date date) {
		// Formats the date in UTC with the same pattern and wraps it in d'...', so
		// parseDateLiteral reads it back to the same millisecond.
		String s = DATE_TIME_FORMATTER.format(Instant.ofEpochMilli(date.getTime()));
		return "d'" + s + "'";
	}

	/**
	 * Validates control expressions in the expression and its children.
	 * @param expression to validate
	 * @return found errors
	 */
	protected Errors validateControlExpressions(Expression expression) {		
		// Null and placeholder roots are skipped because their failures are already reported.
		if (expression == null || expression instanceof UnknownExpression) {
			return new Errors(); // skip erroneous and unknown expression
		}
		ControlExpressionValidator validator = new ControlExpressionValidator();
		expression.accept(validator);
		return validator.getErrors();
	}

	/**
	 * Each argument is parsed against OBJECT just to learn its type. A failed argument still
	 * contributes its guessed type, and its errors go to the separate guessing list.
	 */
	private List<Type> guessArgumentTypes(List<Tree> argTrees, Errors guessingErrors) {
		List<Type> guessedArgTypes = new ArrayList<>();

		for (Tree argTree : argTrees) {
			ParsedExpression arg = parseInNewNamespace(argTree, OBJECT);
			guessedArgTypes.add(arg.getType());
			guessingErrors.add(arg.getErrors());
		}
		return guessedArgTypes;
	}

	/**
	 * Argument i is parsed against parameter i of the chosen closure type, and errors are appended
	 * to the caller's list in argument order.
	 */
	private List<Expression> parseArguments(List<Tree> argTrees, ClosureType closureType, Errors errors) {
		List<Expression> args = new ArrayList<>();
		for (int i = 0; i < argTrees.size(); i++) {
			Type argType = closureType.getArgumentType(i);
			ParsedExpression pe = parseInNewNamespace(argTrees.get(i), argType);
			args.add(pe.get());
			errors.add(pe.getErrors());
		}
		return args;
	}

	/**
	 * Parses trees only to keep them as placeholder children. Their errors are not collected,
	 * since the enclosing failure is already reported.
	 */
	private List<Expression> parse(Collection<Tree> trees) {
		List<Expression> args = new ArrayList<>();
		for (Tree tree : trees) { // parse the rest without expectations
			args.add(parseInNewNamespace(tree, OBJECT).get());
		}		
		return args;
	}

	/**
	 * A qualified node with exactly one child of the identifier-path token type is a bare name
	 * that may denote a type.
	 */
	private boolean isQualified(Tree tree) {
		return tree.getType() == 171
			&& tree.getChildCount() == 1
			&& tree.getChild(0).getType() == 169;
	}

	/**
	 * Parse qualified expression as named type. If there are variables with name = expression's fully qualified
	 * name the type is not parsed. Since it is ambiguous.
	 * @param tree to parse
	 * @return type or null
	 */
	private Type parseQualifiedAsNamedType(Tree tree) {
		if (isQualified(tree)) {
			QID qualified = parseQid(tree.getChild(0));
			// A variable with the same name hides the type, and ambiguous or unparsable names also
			// give null.
			if (!getNamespace().getVariables(qualified).isEmpty()) {
				return null; // ambiguous, both variable and type exists with the same name
			}
			try {
				return findNamedType(qualified);
			} catch (AmbiguousTypeException | ValidationException e) {
				return null;
			}
		}
		return null;
	}

	private QID parseQid(Tree tree) {
		// A node of token type 0 gives an empty QID, so error messages can still be formatted.
		if (tree.getType() == 0) {
			return QID.create(""); // the name is used in error messages
		}
		return QID.parse(tree);
	}
	
	/**
	 * Keeps only the signatures marked as extension methods, in their original order.
	 */
	private Collection<SignatureMapping> filterExtensionMethods(Collection<SignatureMapping> mappings) {
		List<SignatureMapping> result = new ArrayList<>(mappings.size());
		for (SignatureMapping mapping : mappings) {
			FunctionSignature method = mapping.getSignature();
			if (method.isExtensionMethod()) {
				result.add(mapping);
			}
		}
		return result;
	}

	/**
	 * Null expressions from absent or failed parts are kept in place, so positions still line up.
	 */
	private List<Expression> getExpressions(List<ParsedExpression> expressions) {
		List<Expression> result = new ArrayList<>(expressions.size());
		for (ParsedExpression parsed : expressions) {
			result.add(parsed.get());
		}
		return result;
	}

	/**
	 * These error helpers merge the errors of the parsed parts in the given order.
	 */
	private Errors getErrors(Parsed<?> ... elements) {
		Errors errors = new Errors();
		for (Parsed<?> parsed : elements) {
			errors.add(parsed.getErrors());
		}
		return errors;
	}

	private Errors getErrors(List<? extends Parsed<?>> elements) {
		Errors errors = new Errors();
		for (Parsed<?> parsed : elements) {
			errors.add(parsed.getErrors());
		}
		return errors;
	}

	private Errors getErrors(List<? extends Parsed<?>> list1, List<? extends Parsed<?>> list2) {
		Errors errors = new Errors();
		errors.add(getErrors(list1));
		errors.add(getErrors(list2));
		return errors;
	}

	/**
	 * Builds a child list with the primary first, followed by the argument expressions, as the
	 * method call placeholders use it.
	 */
	private List<Expression> list(Expression first, List<Expression> rest) {
		List<Expression> result = new ArrayList<>();
		result.add(first);
		result.addAll(rest);
		return result;
	}

}
