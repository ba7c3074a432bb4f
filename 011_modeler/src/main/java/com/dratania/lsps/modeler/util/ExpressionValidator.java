/*
 * Validates expression strings held in EMF model attributes and reports problems to an EMF
 * DiagnosticChain. The static validateExpression entry points read the attribute value and its
 * expected type name from an annotation. They get a NamespaceContext from the
 * ValidatorContextProvider stored in the shared context map and build an instance that parses the
 * text with a ValidatorParser. After a successful parse, performAdditionalValidation runs a fixed
 * series of checks on the typed expression and on the raw ANTLR tree, and then unused local
 * variables are reported. Checks that report add nothing when no chain is given, and several also
 * stop when their preference severity is zero or below.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.common.text.TextDocument;
import com.dratania.lsps.lang.ast.AssignmentExpression;
import com.dratania.lsps.lang.ast.CastExpression;
import com.dratania.lsps.lang.ast.ChainedExpression;
import com.dratania.lsps.lang.ast.ChildrenExpressionVisitor;
import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.DefExpression;
import com.dratania.lsps.lang.ast.DereferenceExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.ast.PropertyExpression;
import com.dratania.lsps.lang.ast.PropertyLiteralExpression;
import com.dratania.lsps.lang.ast.RecordExpression;
import com.dratania.lsps.lang.ast.TypeExpression;
import com.dratania.lsps.lang.ast.VariableExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.operation.ObjectOperation;
import com.dratania.lsps.lang.parser.AntlrExpressionTree;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.query.QueryParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.TraversingTypeVisitor;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.util.VariableManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An instance is bound to one namespace context, one diagnostic chain and one ValidationData
 * target. validate and validateQuery can be called on it repeatedly; each call that reaches the
 * parser first clears the stored parsed expression.
 */
public class ExpressionValidator {
    /**
     * Annotation source that getType looks up on an attribute; the expression type detail must be
     * stored under it.
     */
    public static final String LSPS_ANNOTATION_SOURCE = "http://www.dratania.com/lsps";

    /**
     * Detail keys and values that can appear in that annotation; of these, the shown code reads
     * only LSPS_ANNOTATION_EXPRESSION_TYPE, in getType.
     */
    public static final String LSPS_ANNOTATION_KIND = "kind";
    public static final String LSPS_ANNOTATION_KIND_EXPRESSION = "expression";
    public static final String LSPS_ANNOTATION_KIND_TYPE = "type";
    public static final String LSPS_ANNOTATION_EXPRESSION_TYPE = "expressionType";
    public static final String LSPS_ANNOTATION_PROPERTY = "property";

    /**
     * Receives every reported problem. It may be null: reporting steps then add nothing, while
     * parsing and the marking of used variables still run.
     */
    private final DiagnosticChain diagnostics;

    /**
     * Base location for problems; data.position(...) narrows it to the range of an expression, an
     * exception or an explicit ValidationPosition.
     */
    private final ValidationData data;

    /**
     * Supplies the language module for each parse and resolves type names passed to validate as
     * strings.
     */
    private final NamespaceContext valueContext;

    /**
     * Shared validation map: the ValidatorContextProvider, the optional VariableManager and the
     * preferences are read from it, and it is also handed to AntlrExpressionHelper.parse.
     */
    private final Map<Object, Object> context;

    /**
     * Handed unchanged to every parser this class creates; it is null on the static path and
     * through the first constructor.
     */
    private final Collection<String> freeTypes;

    /**
     * When true, checkSideEffect reports nothing regardless of severity.
     */
    private final boolean sideEffectAllowed;

    /**
     * Set to null before each parse and assigned only after the parse returns, so it stays null
     * when parsing throws.
     */
    private Expression parsedExpression;
    private final ValidationPreferences validationPreferences;

    /**
     * Expects a provider under CONTEXT_KEY; if the entry is missing this returns null and
     * getNamespaceContext then fails with a NullPointerException.
     */
    private static ValidatorContextProvider getContextCache(Map<Object, Object> context) {
        return (ValidatorContextProvider) context.get(ValidatorContextProvider.CONTEXT_KEY);
    }

    private static NamespaceContext getNamespaceContext(EObject object, EStructuralFeature feature,
                                                        Map<Object, Object> context)
    {
        return getContextCache(context).getNamespaceContext(object, feature);
    }

    /**
     * Takes the expected type name from the attribute annotation through getType, so an attribute
     * without that annotation makes this throw instead of returning false.
     */
    public static boolean validateExpression(EObject item,
                                             EAttribute feature,
                                             DiagnosticChain diagnostics,
                                             Map<Object, Object> context,
                                             boolean required,
                                             String messageRequired,
                                             boolean sideEffectAllowed)
    {
        String type = getType(feature);
        return validateExpression(
                item,
                feature,
                type,
                diagnostics,
                context,
                required,
                messageRequired,
                sideEffectAllowed);
    }

    /**
     * Both a missing annotation and a missing expressionType detail throw a RuntimeException
     * naming the feature. An unannotated attribute is therefore a model setup error, not a
     * validation problem reported in the chain.
     */
    public static String getType(EAttribute feature) {
        EAnnotation annotation = feature.getEAnnotation(LSPS_ANNOTATION_SOURCE);
        if (annotation == null) {
            throw new RuntimeException("Missing EMF annotation "
                    + LSPS_ANNOTATION_SOURCE + " on " + feature);
        }
        String type = annotation.getDetails().get(LSPS_ANNOTATION_EXPRESSION_TYPE);
        if (type == null) {
            throw new RuntimeException("Missing EMF annotation attribute "
                    + LSPS_ANNOTATION_EXPRESSION_TYPE + " on " + feature);
        }
        return type;
    }

    /**
     * Returns false for INVALID, and also for EMPTY when required is true, in which case
     * messageRequired is added as an error if a chain exists. VALID, and EMPTY when not required,
     * return true. Example: required is true and the attribute holds "   ": validate returns EMPTY
     * without parsing, the error is added and the result is false.
     */
    public static boolean validateExpression(EObject item,
                                             EAttribute feature,
                                             String type,
                                             DiagnosticChain diagnostics,
                                             Map<Object, Object> context,
                                             boolean required,
                                             String messageRequired,
                                             boolean sideEffectAllowed)
    {
        ValidationData data = new ValidationData(item, feature);
        // The attribute value is cast to String; a null value is treated as empty by validate.
        String expression = (String) item.eGet(feature);
        NamespaceContext ctx = getNamespaceContext(item, feature, context);
        // A new validator is made per call, with no free types and the caller's side-effect flag.
        ExpressionValidator validator = new ExpressionValidator(
                ctx,
                diagnostics,
                context,
                data,
                null,
                sideEffectAllowed);
        // This goes through validate(String, String), so a type name the context cannot resolve
        // yields one "not accessible" error and INVALID.
        ExpressionValidationResult res = validator.validate(
                expression,
                type);
        if (res == ExpressionValidationResult.INVALID) {
            return false;
        }
        if (required && (res == ExpressionValidationResult.EMPTY)) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR,
                        messageRequired,
                        data));
            }
            return false;
        }
        return true;
    }

    /**
     * Shorter constructors pass null free types and, by default, disallow side effects.
     */
    public ExpressionValidator(NamespaceContext valueContext, DiagnosticChain diagnostics, Map<Object, Object> context,
                               ValidationData data)
    {
        this(valueContext, diagnostics, context, data, null);
    }

    public ExpressionValidator(NamespaceContext valueContext, DiagnosticChain diagnostics, Map<Object, Object> context,
                               ValidationData data, Collection<String> freeTypes)
    {
        this(valueContext, diagnostics, context, data, freeTypes, false);
    }

    public ExpressionValidator(NamespaceContext valueContext, DiagnosticChain diagnostics, Map<Object, Object> context,
                               ValidationData data, Collection<String> freeTypes, boolean sideEffectAllowed)
    {
        this.valueContext = valueContext;
        this.diagnostics = diagnostics;
        this.data = data;
        this.context = context;
        this.freeTypes = freeTypes;
        this.sideEffectAllowed = sideEffectAllowed;
        // The preferences object is taken from the context map once; every severity getter below
        // reads from it.
        this.validationPreferences = Helper.getValidationPreferences(context);
    }

    /**
     * The getters below return Diagnostic severity levels. Several checks treat a value of zero or
     * below as turned off; the uninitialized record field check passes its value on without that
     * test.
     */
    private int getUninitializedRecordFieldSeverity() {
        return validationPreferences.getUninitializedRecordFieldSeverity();
    }

    private int getNonLocalizedStringSeverity() {
        return validationPreferences.getNonLocalizedStringSeverity();
    }

    private boolean isIgnoreNoLetterStrings() {
        return validationPreferences.isIgnoreNoLetterStrings();
    }

    private int getUsageDeprecatedElementsSeverity() {
        return validationPreferences.getUsageDeprecatedElementsSeverity();
    }

    private int getSideEffectExpressionsSeverity() {
        return validationPreferences.getSideEffectExpressionsSeverity();
    }

    private int getUnnecessaryCastSeverity() {
        return validationPreferences.getUnnecessaryCastProblemSeverity();
    }

    /**
     * Null or whitespace-only text returns EMPTY before any parsing, so nothing is reported and
     * parsedExpression keeps whatever the previous call left there.
     */
    public ExpressionValidationResult validate(String expression, Type type) {
        if ((expression == null) || (expression.trim().length() == 0)) {
            return ExpressionValidationResult.EMPTY;
        }
        return validateExpression(expression, type);
    }

    /**
     * The type name is resolved before parsing; a ValidationException from that lookup gives a
     * single error and INVALID, and the expression itself is not parsed.
     */
    public ExpressionValidationResult validate(String expression, String typeString) {
        if ((expression == null) || (expression.trim().length() == 0)) {
            return ExpressionValidationResult.EMPTY;
        }
        try {
            Type type = valueContext.getType(typeString);
            return validateExpression(expression, type);
        } catch (ValidationException e) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR,
                        MessageFormat.format("The type {0} is not accessible.", typeString),
                        data));
            }
            return ExpressionValidationResult.INVALID;
        }
    }

    /**
     * The ValidatorParser is created per call, so its collected exceptions and unused-variable
     * records belong to this parse only. Returns EMPTY when the parser yields no expression,
     * INVALID on a ValidationException, and VALID otherwise.
     */
    private ExpressionValidationResult validateExpression(String expression, Type type) {
        NamespaceModel module = valueContext.getLanguageModule();
        ValidatorParser parser = new ValidatorParser(module, freeTypes);
        try {
            parsedExpression = null;
            Expression parsed = parse(parser, expression, type);
            parsedExpression = parsed;
            if (parsed == null) {
                return ExpressionValidationResult.EMPTY;
            }
            // The extra checks run only after a successful parse, because they need both the typed
            // expression and the parser's tree.
            performAdditionalValidation(parser, parsed, parser.getTree());
            // The unused-variable data is read from the same parser instance that did the parse; a
            // different parser would hold nothing for this text.
            markUnusedLocalVariables(parser);
        } catch (ValidationException e) {
            if (diagnostics != null) {
                // Each exception the parser collected is reported at its own position; the caught
                // exception is not added separately from that list.
                for (ValidationException exception : parser.getExceptions()) {
                    diagnostics.add(new ModelerDiagnostic(
                            Diagnostic.ERROR,
                            Helper.createErrorMessage(expression, exception),
                            data.position(exception)));
                }
            }
            return ExpressionValidationResult.INVALID;
        }
        return ExpressionValidationResult.VALID;
    }

    /**
     * Parsing has two stages: the text becomes an ANTLR tree through AntlrExpressionHelper, using
     * the context map, and the parser then builds a typed Expression checked against type.
     */
    private Expression parse(Parser parser, String expression, Type type) throws ValidationException {
        AntlrExpressionTree expressionTree = AntlrExpressionHelper.parse(expression, context);
        return parser.parse(expressionTree, type);
    }

    /**
     * The detector receives the severity as it is; findings are added only when a chain exists.
     */
    private void markUninitializedRecordFields(Expression expression) {
        if (diagnostics != null) {
            UninitializedRecordFieldsDetector visitor = new UninitializedRecordFieldsDetector(
                    data,
                    valueContext,
                    getUninitializedRecordFieldSeverity());
            expression.accept(visitor);
            for (Diagnostic diagnostic : visitor.getResult()) {
                diagnostics.add(diagnostic);
            }
        }
    }

    /**
     * Marks context variables used in the expression as used in the variable manager.
     *
     * @param parsed Expression to process
     */
    private void markUsedVariables(Expression parsed) {
        // The VariableManager is optional; without it no variable is marked. Each variable
        // reference found by VariableCollector is passed on.
        VariableManager manager = (VariableManager) context.get(VariableManager.CONTEXT_KEY);
        if (manager != null) {
            VariableCollector collector = new VariableCollector();
            parsed.accept(collector);
            Collection<VariableExpression> vars = collector.getResult();
            for (VariableExpression var : vars) {
                markUsedVariable(var, manager);
            }
        }
    }

    private void markUsedVariable(VariableExpression var, VariableManager manager) {
        // Only variables whose info data is a ContextVariable are marked; other variables, such as
        // locals declared in the expression, are skipped.
        VariableInfo info = var.getVariableInfo();
        if (info.getData() instanceof ContextVariable) {
            ContextVariable variable = (ContextVariable) info.getData();
            manager.markUsedVariable(variable);
        }
    }

    /**
     * Parses the text as a Boolean expression, then QueryParser checks it against the given
     * iterator names. Unlike validate, there is no blank-text test before parsing. On failure only
     * the caught exception is reported, not the parser's collected list.
     */
    public ExpressionValidationResult validateQuery(String expression, Collection<String> iterators) {
        NamespaceModel module = valueContext.getLanguageModule();
        try {
            ValidatorParser parser = new ValidatorParser(module, freeTypes);
            parsedExpression = null;
            Expression parsed = parse(parser, expression, SimpleType.BOOLEAN);
            parsedExpression = parsed;
            if (parsed == null) {
                return ExpressionValidationResult.EMPTY;
            }
            // Runs after the null check, so QueryParser always receives a parsed expression.
            new QueryParser(iterators).parse(parsed);
            performAdditionalValidation(parser, parsed, parser.getTree());
            markUnusedLocalVariables(parser);
        } catch (ValidationException e) {
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.ERROR,
                        Helper.createErrorMessage(expression, e),
                        data.position(e)));
            }
            return ExpressionValidationResult.INVALID;
        }
        return ExpressionValidationResult.VALID;
    }

    /**
     * Runs checks in order: uninitialized record fields, used variables, non-localized strings,
     * comparisons that look like assignments, deprecated elements, side effects and unnecessary
     * casts. The tree is the raw ANTLR tree, needed by the string and deprecated-type checks. The
     * method is public, so a caller that parsed with its own parser can run the same checks.
     */
    public void performAdditionalValidation(Parser parser, Expression expression, Tree tree) {
        markUninitializedRecordFields(expression);
        markUsedVariables(expression);
        markNonLocalizedStrings(tree);
        markMisusedComparizons(expression);
        markDeprecatedElements(parser, expression, tree);
        checkSideEffect(expression);
        markUnnecessaryCasts(expression);
    }

    /**
     * Finds casts in two forms: a call to the cast function of the core module with a type
     * expression as its second argument, and a CastExpression node. Both go to checkCast. Each
     * visit calls super.visit, so casts nested in arguments are found too.
     */
    private void markUnnecessaryCasts(Expression expression) {
        if ((diagnostics == null) || (getUnnecessaryCastSeverity() <= 0)) {
            return;
        }
        ChildrenExpressionVisitor visitor = new ChildrenExpressionVisitor() {
            @Override
            public Object visit(FunctionCallExpression expr) {
                if (expr.getFunctionExpression() instanceof FunctionExpression) {
                    FunctionExpression fe = expr.getFunctionExpression();
                    FunctionSignature signature = fe.getFunctionSignature();
                    if ("cast".equals(signature.getName())
                            && "core".equals(signature.getModule().getName()))
                    {
                        // Only the two-argument form whose second argument is a literal type
                        // expression gives a target type that can be known here; other shapes are
                        // passed over.
                        if ((expr.getArgs().size() == 2) && (expr.getArgs().get(1) instanceof TypeExpression)) {
                            TypeExpression typeExpression = (TypeExpression) expr.getArgs().get(1);
                            checkCast(expr, expr.getArgs().get(0), typeExpression.getType().getType());
                        }
                    }
                }
                return super.visit(expr);
            }

            @Override
            public Object visit(CastExpression expr) {
                checkCast(expr, expr.getExpression(), expr.getType());
                return super.visit(expr);
            }
        };
        expression.accept(visitor);
    }

    /**
     * Flags the cast when the operand's static type is already assignable to the target, because
     * the conversion then changes nothing. The message names both types and uses the preference
     * severity.
     */
    private void checkCast(Expression expr, Expression casted, Type type) {
        if (casted.getType().assignableTo(type)) {
            ValidationData validationData = data.position(expr);
            diagnostics.add(new ModelerDiagnostic(
                    getUnnecessaryCastSeverity(),
                    "Unnecessary cast from " + casted.getType() + " to " + type,
                    validationData));
        }
    }

    /**
     * Runs only with a chain and a positive severity. Problems are collected first and then added
     * to the chain.
     */
    private void markNonLocalizedStrings(Tree tree) {
        if ((diagnostics != null) && (getNonLocalizedStringSeverity() > 0)) {
            List<Diagnostic> problems = new ArrayList<>();
            collectNonLocalizedStrings(tree, problems);
            for (Diagnostic diagnostic : problems) {
                diagnostics.add(diagnostic);
            }
        }
    }

    private void collectNonLocalizedStrings(Tree tree, List<Diagnostic> problems) {
        // Literals are found by walking the raw parser tree rather than the typed expression,
        // because only the tree still holds the token with its quote character and source offsets.
        // A child of a string literal node is never visited.
        if (tree.getType() == ANTLRLangParser.STRING_LITERAL) {
            String text = tree.getText();
            if (text.charAt(0) == '\"') {  // only double-quoted literals are reported
                // With the ignore-no-letter preference on, a literal without any letter, such as
                // "123" or "-", is skipped; with it off, every double-quoted literal is reported.
                // The text includes its quote characters, which are not letters.
                if (containsLetter(text) || !isIgnoreNoLetterStrings()) {
                    CommonToken token = (CommonToken) ((CommonTree) tree).getToken();
                    // ANTLR stop indices are inclusive, so the length is stop minus start plus
                    // one. Example: start 10 and stop 14 give a range of 5 characters, the quotes
                    // included.
                    int position = token.getStartIndex();
                    String message = "Non-localized string " + getStringExcerpt(text);
                    problems.add(new ModelerDiagnostic(
                            getNonLocalizedStringSeverity(),
                            message,
                            data.position(new ValidationPosition(position,
                                    token.getStopIndex() - token.getStartIndex() + 1)))
                    );
                }
            }
        } else {
            for (int i = 0; i < tree.getChildCount(); i++) {
                collectNonLocalizedStrings(tree.getChild(i), problems);
            }
        }
    }

    /**
     * Scans the whole literal text, quotes included; Character.isLetter also accepts letters
     * outside ASCII.
     */
    private boolean containsLetter(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetter(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses only the first line of the literal, including its opening quote, and cuts it at 60
     * characters. Example: a single-line literal of 100 characters becomes its first 60 characters
     * followed by "...".
     */
    private String getStringExcerpt(String text) {
        final int max = 60;
        TextDocument doc = new TextDocument(text);
        String lineText = doc.getLineText(0, false);
        if (lineText.length() <= max) {
            return lineText;
        } else {
            return lineText.substring(0, max) + "...";
        }
    }

    /**
     * Flags equality comparisons that may be meant as assignments. In a chained expression, each
     * element except the last that is an equality is flagged. Any equality whose first argument is
     * a DefExpression is flagged too. A set keeps a node that matches both cases from being
     * reported twice. Severity is always WARNING, not a preference.
     */
    private void markMisusedComparizons(Expression parsed) {
        final Set<Expression> expressions = new HashSet<>();
        parsed.accept(new ChildrenExpressionVisitor() {
            @Override
            public Object visit(ChainedExpression expression) {
                // Children are visited first, so chains nested inside chains are checked too.
                super.visit(expression);
                List<Expression> exprs = expression.getExpressions();
                // The loop stops before the last element, so an equality in last position is never
                // flagged.
                for (int i = 0; i < exprs.size() - 1; i++) {
                    Expression e = exprs.get(i);
                    if (isEqualsExpression(e)) {
                        expressions.add(e);
                    }
                }
                return null;
            }

            @Override
            public Object visit(FunctionCallExpression expression) {
                super.visit(expression);
                if (isEqualsExpression(expression) && (expression.getArgs().size() > 0)) {
                    if (expression.getArgs().get(0) instanceof DefExpression) {
                        expressions.add(expression);
                    }
                }
                return null;
            }
        });
        for (Expression expression : expressions) {
            // The location text is computed from the full source text and the node's begin index,
            // even when no chain exists to receive it.
            String message = MessageFormat.format("Possible accidental comparison in place of an assignment {0}",
                    Helper.getLineInfo(parsed.getFullText(), expression.getBeginIndex()));
            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.WARNING,
                        message,
                        data.position(expression)
                ));
            }
        }
    }

    /**
     * A call counts as an equality only when its function is a FunctionExpression whose signature
     * has the EQUALS operation; a null signature counts as not an equality.
     */
    private boolean isEqualsExpression(Expression expression) {
        if (expression instanceof FunctionCallExpression) {
            FunctionCallExpression closureCall = (FunctionCallExpression) expression;
            if (closureCall.getFunctionExpression() instanceof FunctionExpression) {
                FunctionExpression fun = closureCall.getFunctionExpression();
                if ((fun.getFunctionSignature() != null)
                        && (fun.getFunctionSignature().getOperation() == ObjectOperation.EQUALS)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both the type check on the tree and the element check on the expression are skipped without
     * a chain or with a severity of zero or below.
     */
    private void markDeprecatedElements(Parser parser, Expression parsed, Tree tree) {
        if ((diagnostics == null) || (getUsageDeprecatedElementsSeverity() <= 0)) {
            return;
        }
        markDeprecatedTypes(parser, tree);
        markDeprecatedElements(parsed);
    }

    /**
     * Reports deprecated functions, record field reads, record construction and property literals.
     * Deprecation is read from the definition behind each signature or field: FunctionDefinition
     * for functions, GoField for fields. Definitions of other kinds are never reported.
     */
    private void markDeprecatedElements(Expression parsed) {
        ChildrenExpressionVisitor visitor = new ChildrenExpressionVisitor() {
            @Override
            public Object visit(FunctionExpression expression) {
                super.visit(expression);
                Object def = expression.getFunctionSignature().getData();
                if (def instanceof FunctionDefinition) {
                    FunctionDefinition fd = (FunctionDefinition) def;
                    if (fd.isDeprecated()) {
                        diagnostics.add(new ModelerDiagnostic(
                                getUsageDeprecatedElementsSeverity(),
                                "Function " + fd + " is deprecated.",
                                data.position(expression)));
                    }
                }
                return null;
            }

            @Override
            public Object visit(PropertyExpression expression) {
                super.visit(expression);
                // The record type is expected to have a field under this property name; the
                // field's data decides whether it is deprecated.
                RecordField field = expression.getRecordType().getField(expression.getProperty());
                Object def = field.getData();
                if (def instanceof GoField) {
                    if (((GoField) def).isDeprecated()) {
                        diagnostics.add(new ModelerDiagnostic(
                                getUsageDeprecatedElementsSeverity(),
                                "Record field '" + expression.getProperty() + "' is deprecated.",
                                data.position(expression)));
                    }
                }
                return null;
            }

            @Override
            public Object visit(RecordExpression expression) {
                super.visit(expression);
                // Each field given explicitly in the record expression is checked, and all matches
                // are reported at the range of the whole record expression rather than at the
                // single field.
                for (String property : expression.getFieldExpressions().keySet()) {
                    RecordField field = expression.getType().getField(property);
                    Object def = field.getData();
                    if (def instanceof GoField) {
                        if (((GoField) def).isDeprecated()) {
                            diagnostics.add(new ModelerDiagnostic(
                                    getUsageDeprecatedElementsSeverity(),
                                    "Record field '" + property + "' is deprecated.",
                                    data.position(expression)));
                        }
                    }
                }
                return null;
            }

            @Override
            public Object visit(PropertyLiteralExpression expression) {
                super.visit(expression);
                RecordField field = expression.getRecordType().getField(expression.getProperty());
                Object def = field.getData();
                if (def instanceof GoField) {
                    if (((GoField) def).isDeprecated()) {
                        diagnostics.add(new ModelerDiagnostic(
                                getUsageDeprecatedElementsSeverity(),
                                "Record field '" + expression.getProperty() + "' is deprecated.",
                                data.position(expression)));
                    }
                }
                return null;
            }
        };
        parsed.accept(visitor);
    }

    /**
     * Types appear only in the raw tree, so the processor walks it and calls processType for each
     * type subtree. The reported range comes from the outer validator parser's begin and end for
     * that subtree.
     */
    private void markDeprecatedTypes(Parser parser, Tree tree) {
        AntlrExpressionTypeProcessor<RuntimeException> processor = new AntlrExpressionTypeProcessor<RuntimeException>()
        {
            /**
             * Reports deprecated types used in the given type tree.
             */
            @Override
            protected void processType(Tree tree) {
                try {
                    // Each type is parsed by a separate Parser; a ValidationException from it is
                    // swallowed, so a type that fails to parse yields no message here and adds
                    // nothing to the outer parser's exception list.
                    Parser typeParser = new Parser(valueContext.getLanguageModule(), freeTypes);
                    Type type = typeParser.parseType(tree);
                    Collection<Type> deprecatedTypes = collectDeprecatedTypes(type);
                    if (!deprecatedTypes.isEmpty()) {
                        int begin = parser.begin(tree);
                        int end = parser.end(tree);
                        String message = constructMessage(deprecatedTypes);
                        diagnostics.add(new ModelerDiagnostic(
                                getUsageDeprecatedElementsSeverity(),
                                message,
                                data.position(new ValidationPosition(begin, end - begin))
                        ));
                    }
                } catch (ValidationException e) {
                    // types that cannot be parsed are skipped
                }
            }

            // One type gives "Type T is deprecated."; two give "Types A, B are deprecated.". The
            // order follows HashSet iteration and is not fixed.
            private String constructMessage(Collection<Type> deprecatedTypes) {
                if (deprecatedTypes.size() == 1) {
                    return "Type " + deprecatedTypes.iterator().next() + " is deprecated.";
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (Type t : deprecatedTypes) {
                        if (sb.length() > 0) {
                            sb.append(", ");
                        }
                        sb.append(t.toString());
                    }
                    return "Types " + sb.toString() + " are deprecated.";
                }
            }
        };
        processor.process(tree);
    }

    /**
     * Walks the type with a TraversingTypeVisitor, so deprecated enumeration and record types
     * nested inside it are also collected; the HashSet drops repeats.
     */
    private Collection<Type> collectDeprecatedTypes(Type type) {
        final Collection<Type> result = new HashSet<>();
        TraversingTypeVisitor visitor = new TraversingTypeVisitor() {
            @Override
            public Object visit(EnumerationType enumerationType) {
                Object data = enumerationType.getData();
                if (data instanceof GoEnumType) {
                    if (((GoEnumType) data).isDeprecated()) {
                        result.add(enumerationType);
                    }
                }
                return super.visit(enumerationType);
            }

            @Override
            public Object visit(RecordType recordType) {
                Object data = recordType.getData();
                if (data instanceof GoRecordType) {
                    if (((GoRecordType) data).isDeprecated()) {
                        result.add(recordType);
                    }
                }
                return super.visit(recordType);
            }
        };
        type.accept(visitor);
        return result;
    }

    private void checkSideEffect(Expression parsed) {
        // process only if side effect is not allowed, there is diagnostics and side effect severity is positive number
        if (!sideEffectAllowed && (diagnostics != null) && (getSideEffectExpressionsSeverity() > 0)) {
            // A comment in the full source text carrying the $SIDE-EFFECT$ tag turns off the whole
            // check for this expression.
            if (checkIgnoreSideEffects(parsed.getFullText())) {
                return; // SIDE-EFFECTS should be ignored, so we don't report them
            }
            ChildrenExpressionVisitor visitor = new ChildrenExpressionVisitor() {
                /**
                 * Function with a side effect.
                 */
                @Override
                public Object visit(FunctionCallExpression expression) {
                    // Calls whose function is not a FunctionExpression are not checked, because no
                    // definition can be read from them.
                    if (expression.getFunctionExpression() instanceof FunctionExpression) {
                        FunctionExpression fe = expression.getFunctionExpression();
                        Object d = fe.getFunctionSignature().getData();
                        if ((d instanceof FunctionDefinition) && ((FunctionDefinition) d).isSideEffect()) {
                            reportSideEffect(expression);
                        }
                    }
                    return super.visit(expression);
                }

                /**
                 * Assignment to a context variable, a record property or a dereferenced reference.
                 */
                @Override
                public Object visit(AssignmentExpression expression) {
                    // Assignment to a context variable is reported, assignment to any other
                    // variable, such as a local, is not. Assignment to a property or through a
                    // dereference is always reported.
                    Expression left = expression.getLeftExpression();
                    if (left instanceof VariableExpression) {
                        VariableExpression ve = (VariableExpression) left;
                        Object d = ve.getVariableInfo().getData();
                        if (d instanceof ContextVariable) {
                            reportSideEffect(expression);
                        }
                    } else if (left instanceof PropertyExpression) {
                        reportSideEffect(expression);
                    } else if (left instanceof DereferenceExpression) {
                        reportSideEffect(expression);
                    }
                    return super.visit(expression);
                }

                /**
                 * Creation of a shared record.
                 */
                @Override
                public Object visit(RecordExpression expression) {
                    // Only record types marked as shared are reported when created.
                    RecordType recordType = expression.getType();
                    if (recordType.isShared()) {
                        reportSideEffect(expression);
                    }
                    return super.visit(expression);
                }
            };
            parsed.accept(visitor);
        }
    }

    private boolean checkIgnoreSideEffects(String expression) {
        return Helper.commentContainsTag(expression, "$SIDE-EFFECT$");
    }

    /**
     * Every kind of side effect gets the same message, at the range of the offending node, with
     * the preference severity.
     */
    private void reportSideEffect(Expression expr) {
        String message = "Potential side effect detected";
        diagnostics.add(new ModelerDiagnostic(
                getSideEffectExpressionsSeverity(),
                message,
                data.position(expr)));
    }

    /**
     * Obtains result of last parsed.
     * 
     * @return parsed expression, null if it is empty or could not be parsed
     */
    public Expression getParsedExpression() {
        return parsedExpression;
    }

    /**
     * Keys are the trees of declarations the parser recorded as unused; each is reported as a
     * WARNING over the range the parser gives for that tree. Without a chain the loop still runs
     * but adds nothing.
     */
    private void markUnusedLocalVariables(ValidatorParser parser) {
        Map<Tree, VariableInfo> map = parser.getUnusedLocalVariables();
        for (Map.Entry<Tree, VariableInfo> entry : map.entrySet()) {
            Tree tree = entry.getKey();
            VariableInfo info = entry.getValue();

            int begin = parser.begin(tree);
            int end = parser.end(tree);

            if (diagnostics != null) {
                diagnostics.add(new ModelerDiagnostic(
                        Diagnostic.WARNING,
                        "Local variable " + info.getName() + " is not used.",
                        data.position(new ValidationPosition(begin, end - begin))
                ));
            }
        }
    }
}
