/*
 * Parses function declarations from ANTLR signature structures into SignatureAst, and function
 * bodies into FunctionBody, collecting problems in an Errors object instead of stopping at the
 * first one. parseSignature registers the type parameter names as free types, then reads the
 * return type, the name and the arguments. parseBodyLax later takes a FunctionAst, restores its
 * source text and type parameter names, and dispatches on the body tree's type. Expression bodies
 * are parsed in a child namespace that holds one variable per parameter, created through the
 * variable factory.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.antlr.AntlrSignature;
import com.dratania.lsps.lang.antlr.AntlrSignatureArg;
import com.dratania.lsps.lang.antlr.AntlrType;
import com.dratania.lsps.lang.antlr.AntlrTypeParameters;
import com.dratania.lsps.lang.antlr.DocNode;
import com.dratania.lsps.lang.ast.Annotations;
import com.dratania.lsps.lang.ast.FunctionAst;
import com.dratania.lsps.lang.ast.FunctionBody;
import com.dratania.lsps.lang.ast.FunctionParameterAst;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.SignatureAst;
import com.dratania.lsps.lang.ast.SimpleAnnotation;
import com.dratania.lsps.lang.ast.TypeAst;
import com.dratania.lsps.lang.ast.TypeParametersAst;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.tree.Tree;

/**
 * Base parser for function signatures and function bodies.
 */
public abstract class SignatureParser extends Parser {
    public SignatureParser() {
    }

    public SignatureParser(NamespaceModel namespace) {
        super(namespace);
    }

    /**
     * Folds the annotation children of tree into one Annotations value. Flag children go into an
     * EnumSet, so a repeated flag is silently absorbed, while a second metadata or status child is
     * reported as a duplicate and the first one is kept. Metadata and status stay null when
     * absent.
     */
    protected Annotations parseAnnotations(Tree tree, Errors errors) {
        EnumSet<SimpleAnnotation> annotations = EnumSet.noneOf(SimpleAnnotation.class);
        String status = null;
        Map<String, String> metadata = null;
        for (int i = 0; i < tree.getChildCount(); i++) {
            Tree child = tree.getChild(i);
            switch (child.getType()) {
                case 29:
                    annotations.add(SimpleAnnotation.DEPRECATED);
                    break;
                case 30:
                    annotations.add(SimpleAnnotation.DISABLED);
                    break;
                case 41:
                    annotations.add(SimpleAnnotation.EXTENSION_METHOD);
                    break;
                case 96:
                    annotations.add(SimpleAnnotation.SIDE_EFFECT);
                    break;
                case 159:
                    if (metadata == null) {
                        metadata = ParserUtil.parseMetadata(child, errors);
                    } else {
                        errors.add(error("Duplicate metadata", child));
                    }
                    break;
                case 185:
                    if (status == null) {
                        status = parseStatus(child);
                    } else {
                        errors.add(error("Duplicate status", child));
                    }
                    break;
                // Children of type 0 are skipped; any type not listed throws
                // IllegalArgumentException instead of being added to errors.
                case 0:
                    break;
                default:
                    throw new IllegalArgumentException("Invalid tree type: " + child.getType());
            }
        }
        return new Annotations(annotations, status, metadata);
    }

    /* the status identifier is the third child node */
    private String parseStatus(Tree tree) {
        return ParserUtil.parseIdentifier(tree.getChild(2));
    }

    /**
     * Returns null when there is no doc token; otherwise the DocNode spans the token's characters
     * in the current full text, which must hold the source the token came from.
     */
    protected DocNode getDescription(CommonToken docToken) {
        if (docToken != null) {
            return new DocNode(getFullText(), ParserUtil.getBeginIndex(docToken), ParserUtil.getEndIndex(docToken), ParserUtil.getLine(docToken));
        }
        return null;
    }

    protected SignatureAst parseSignature(AntlrSignature signature, Errors errors) {
        TypeParametersAst typeParameters;
        try {
            // A failed type parameter parse is recorded and replaced by a TypeParametersAst built
            // only from the tree's position, so the rest of the signature is still parsed and
            // checked.
            typeParameters = parseTypeParameters(signature.getTypeParameters(), errors);
        } catch (ValidationException e) {
            errors.add(e);
            typeParameters = new TypeParametersAst(getASTNode(signature.getTypeParameters().getTree()));
        }
        // This runs before the return type and argument types are parsed, since those types may
        // refer to the type parameter names.
        setFreeTypes(typeParameters.getMap().keySet());

        TypeAst returnType;
        // A missing return type leaves returnType null in the SignatureAst rather than defaulting
        // to some type.
        if (signature.getReturnType() != null) {
            returnType = parseTypeAst(signature.getReturnType(), errors);
        } else {
            returnType = null;
        }

        IdentifierAst name = parseIdentifierAst(signature.getNameTree());
        List<FunctionParameterAst> parameters = parseSignatureArgs(signature.getArgs(), errors);
        // Only the last parameter decides whether the signature is variadic; a variadic flag on an
        // earlier argument was already reported by parseSignatureArgs.
        boolean variadic = isVariadic(parameters);

        return new SignatureAst(name, parameters, variadic, returnType, typeParameters);
    }

    protected TypeParametersAst parseTypeParameters(AntlrTypeParameters typeParameters, Errors errors) throws ValidationException {
        // Null entries are skipped, and the loop stops at the first intersection or void type, so
        // at most one such error is added per call; it points at the whole type parameter tree,
        // not at the offending entry.
        TypeParametersAst result = createTypeParser().parseTypeParametersAst(getFullText(), typeParameters);
        for (Type type : result.getMap().values()) {
            if (type == null) {
                continue;
            }
            if (type.hasIntersectionType()) {
                errors.add(error("Intersection type is not allowed", typeParameters.getTree()));
                break;
            }
            if (type.equals(SimpleType.VOID)) {
                errors.add(error("Invalid usage of void type", typeParameters.getTree()));
                break;
            }
        }
        return result;
    }

    protected boolean isVariadic(List<FunctionParameterAst> parameters) {
        // An empty list is never variadic; otherwise the result is the last parameter's own flag.
        return !parameters.isEmpty() && parameters.get(parameters.size() - 1).isVariadic();
    }

    /**
     * Parses every argument first, then checks the list. Each repeated name adds one error at that
     * repetition, so x, y, x reports only the third. Every variadic argument other than the last
     * adds an error at its type.
     */
    protected List<FunctionParameterAst> parseSignatureArgs(List<AntlrSignatureArg> args, Errors errors) {
        List<FunctionParameterAst> parameters = new ArrayList<FunctionParameterAst>();
        for (AntlrSignatureArg arg : args) {
            parameters.add(parseParameter(arg, errors));
        }

        Set<String> names = new HashSet<String>();
        for (int i = 0; i < parameters.size(); i++) {
            FunctionParameterAst param = parameters.get(i);
            if (!names.add(param.getName())) {
                errors.add(new ValidationException("Duplicate argument " + ParserUtil.encodeIdentifier(param.getName()), param.getNameAst()));
            }
            if (i < parameters.size() - 1) {
                if (param.isVariadic()) {
                    errors.add(new ValidationException("Only the last argument may be variadic", param.getTypeAst()));
                }
            }
        }

        return parameters;
    }

    /**
     * Strict form of parseBodyLax: getValid is the only call here that can raise the declared
     * ValidationException.
     */
    public final FunctionBody parseBody(FunctionAst function) throws ValidationException {
        Parsed<FunctionBody> parsed = parseBodyLax(function);
        return parsed.getValid();
    }

    /**
     * State is reset from the function itself, so one parser can handle bodies of different
     * functions. Type 0 returns a bare FunctionBody without building any namespace.
     */
    public Parsed<FunctionBody> parseBodyLax(FunctionAst function) {
        setFullText(function.getFullText());
        setFreeTypes(function.getTypeParameterNames());

        Tree body = function.getBodyTree();
        switch (body.getType()) {
            case 181:
                return parseEmptyBody(function);
            case 182:
                // The body expression is the second child of the body tree.
                return parseExpressionBody(function, body.getChild(1));
            case 183:
                // Native bodies are wrapped without errors, since parseNativeBody reports none.
                return new Parsed<FunctionBody>(parseNativeBody(body.getChild(0)));
            case 0:
                return new Parsed<FunctionBody>(new FunctionBody());
            default:
                throw new IllegalArgumentException("Invalid tree type " + body.getType());
        }
    }

    private FunctionBody parseNativeBody(Tree tree) {
        // The identifier path is joined with dots, so the path a, b, c becomes the string a.b.c.
        List<String> path = ParserUtil.parseIdentifierPath(tree);
        return new FunctionBody(Strings.join(path, "."));
    }

    private Parsed<FunctionBody> parseExpressionBody(FunctionAst function, Tree tree) {
        NamespaceModel bodyNamespace = createNamespace(function);

        // The expression is parsed against the declared return type inside the body namespace, so
        // parameter names resolve as variables there.
        ParsedExpression expression = parseInNamespace(tree, function.getReturnType(), bodyNamespace);
        Errors errors = new Errors();
        errors.add(expression.getErrors());
        // Control-expression checks run after the parse errors are gathered, and both end up in
        // one Errors list.
        errors.add(validateControlExpressions(expression.get()));

        return new Parsed<FunctionBody>(new FunctionBody(expression.get(), bodyNamespace), errors);
    }

    private Parsed<FunctionBody> parseEmptyBody(FunctionAst function) {
        // The returned namespace is dropped; the call still creates the parameter variables
        // through the variable factory.
        createNamespace(function);
        return new Parsed<FunctionBody>(new FunctionBody());
    }

    /**
     * Builds a child namespace named $function$ under the parser's namespace. In a variadic
     * function the last parameter is typed as a ListType of its declared type, so a variadic rest
     * of String becomes a list of String. A name that getVariable already resolves is skipped, so
     * for duplicate parameters only the first gets a variable.
     */
    protected NamespaceModel createNamespace(FunctionAst function) {
        NamespaceModel bodyNamespace = new BasicModulePart("$function$", getNamespace());
        for (Iterator<FunctionParameterAst> it = function.getParameters().iterator(); it.hasNext(); ) {
            FunctionParameterAst param = it.next();
            Type type = param.getType();
            if (function.isVariadic() && !it.hasNext()) {
                type = new ListType(type);
            }
            if (bodyNamespace.getVariable(param.getName()) == null) {
                VariableInfo paramVar = getVariableFactory().createFunctionParameterVariable(bodyNamespace, param.getName(), type, param.getNameAst());
                bodyNamespace.addVariable(paramVar);
            }
        }
        return bodyNamespace;
    }

    private FunctionParameterAst parseParameter(AntlrSignatureArg arg, Errors errors) {
        TypeAst paramType = parseTypeAst(arg.getType(), errors);
        // A void parameter type is reported but kept, so the parameter still appears in the
        // signature.
        if (paramType.getType().equals(SimpleType.VOID)) {
            errors.add(error("Invalid usage of void type", arg.getType().getTree()));
        }
        IdentifierAst paramName = parseIdentifierAst(arg.getName());

        // The default value is stored as raw source text. Parsing it here only contributes errors,
        // checked against a list of the parameter type when the parameter is variadic; the parsed
        // expression itself is discarded.
        String defaultValue = null;
        if (arg.getDefaultValue() != null) {
            defaultValue = getText(arg.getDefaultValue());
            Type expectedType = arg.isVariadic() ? new ListType(paramType.getType()) : paramType.getType();
            errors.add(parse(arg.getDefaultValue(), expectedType).getErrors());
        }

        return new FunctionParameterAst(arg.getTree(), paramName, paramType, arg.isVariadic(), arg.isRequired(), defaultValue);
    }

    /**
     * If the type cannot be parsed, the error is recorded and the parameter falls back to OBJECT,
     * so either branch returns a non-null TypeAst positioned at the type's tree.
     */
    private TypeAst parseTypeAst(AntlrType antlrType, Errors errors) {
        TypeAst paramType;
        try {
            Type type = createTypeParser().parseType(antlrType);
            paramType = new TypeAst(getASTNode(antlrType.getTree()), type);
            // An intersection type is reported, but the TypeAst still carries it.
            if (type.hasIntersectionType()) {
                errors.add(error("Intersection type is not allowed", antlrType.getTree()));
            }
        } catch (ValidationException e) {
            errors.add(e);
            paramType = new TypeAst(getASTNode(antlrType.getTree()), SimpleType.OBJECT);
        }
        return paramType;
    }

}
