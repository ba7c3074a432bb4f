/*
 * Parses a task parameter list into a TaskParametersAst, with one ParameterAst per parameter
 * holding its name, source span and optional value expression. The string entry builds the ANTLR
 * tree and calls the lax entry, which seeds errors from the tree and then walks it. Names are
 * checked and values parsed only when a map of parameter types is given; without one, parameters
 * keep their trees and offsets but no parsed expression.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.ast.ASTInfo;
import com.dratania.lsps.lang.ast.ASTInfoImpl;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.ParameterAst;
import com.dratania.lsps.lang.ast.TaskParametersAst;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.tree.Tree;

public class TaskParametersParser extends Parser {
    public TaskParametersParser() {
    }

    public TaskParametersParser(NamespaceModel namespace) {
        super(namespace);
    }

    public TaskParametersAst parseTaskParameters(String source, Map<String, Type> parameterTypes) throws ValidationException {
        AntlrTaskParametersTree expressionTree = new AntlrTaskParametersTree(source);
        Parsed<TaskParametersAst> parsed = parseTaskParameters(expressionTree, parameterTypes);
        // getValid is the only call here that can throw the declared ValidationException.
        return parsed.getValid();
    }

    public Parsed<TaskParametersAst> parseTaskParameters(AntlrTaskParametersTree antlrTree, Map<String, Type> parameterTypes) {
        // The namespace is checked only when a type map is given, because a null map skips all
        // expression parsing.
        if (parameterTypes != null) {
            checkNamespace();
        }

        String source = Strings.nullToEmpty(antlrTree.getSource());
        setFullText(source);

        Errors errors = new Errors();
        // Syntax errors from the ANTLR tree are added first, so they come before the semantic
        // errors.
        errors.add(antlrTree.getErrors());

        Tree tree = antlrTree.getTree();
        TaskParametersAst ast = null;
        if (tree != null) {
            try {
                ast = parseTaskParameters(tree, parameterTypes, errors);
            } catch (RuntimeException e) {
                /* Antlr may produce invalid AST when there are syntax errors. Catch and ignore the exception in such case */
                if (errors.isEmpty()) {
                    throw e;
                }
            }
        } else {
            ASTInfo info = new ASTInfoImpl(source, 0, source.length(), 0, 0);
            ast = new TaskParametersAst(info, Collections.<ParameterAst>emptyList());
        }

        return new Parsed<TaskParametersAst>(ast, errors);
    }

    /**
     * Each name is looked up in parameterTypes. A repeated name is reported but still parsed and
     * added, and an unknown name is reported and typed as OBJECT, so its value is still parsed and
     * checked.
     */
    private TaskParametersAst parseTaskParameters(Tree tree, Map<String, Type> parameterTypes, Errors errors) {
        Set<String> names = new HashSet<String>();
        List<ParameterAst> parameters = new ArrayList<ParameterAst>();
        for (int i = 0; i < tree.getChildCount(); i += 2) {  /* parameter nodes are at even indices; odd children are skipped */
            Tree child = tree.getChild(i);
            IdentifierAst idAst = parseIdentifierAst(child.getChild(0));
            Tree expressionTree = null;
            if (child.getChildCount() >= 2) {
                expressionTree = child.getChild(1);
            }
            ParsedExpression expression = null;
            if (parameterTypes != null) {
                String name = idAst.getIdentifier();
                if (!names.add(name)) {
                    errors.add(new ValidationException("Duplicate parameter " + ParserUtil.encodeIdentifier(name), idAst));
                }
                Type parameterType = parameterTypes.get(name);
                if (parameterType == null) {
                    errors.add(new ValidationException("Invalid parameter " + ParserUtil.encodeIdentifier(name), idAst));
                    parameterType = SimpleType.OBJECT;
                }
                if (expressionTree != null) {
                    expression = parseInNewNamespace(expressionTree, parameterType);
                    errors.add(expression.getErrors());
                    errors.add(validateControlExpressions(expression.get()));
                }
            }
            int end;
            // A parameter's span ends at the following odd child when there is one, so for
            // children p0, s, p1 the first span runs from p0's begin to s's end, and the last span
            // ends at p1's own end.
            if (i + 1 < tree.getChildCount()) {
                end = end(tree.getChild(i + 1));
            } else {
                end = end(child);
            }
            // The offsets stay -1 when there is no value tree; otherwise they are set even when
            // parameterTypes is null and nothing was parsed.
            int expressionStartIndex = -1, expressionEndIndex = -1;
            if (expressionTree != null) {
                expressionStartIndex = begin(expressionTree);
                expressionEndIndex = end(expressionTree);
            }
            // The parameter's starting line is used as both its start and end line.
            int line = line(child);
            ASTInfo info = new ASTInfoImpl(getFullText(), begin(child), end, line, line);
            Expression expr = expression != null ? expression.get() : null;
            parameters.add(new ParameterAst(info, idAst, expressionStartIndex, expressionEndIndex, expr, expressionTree));
        }

        return new TaskParametersAst(getASTNode(tree), parameters);
    }
}
