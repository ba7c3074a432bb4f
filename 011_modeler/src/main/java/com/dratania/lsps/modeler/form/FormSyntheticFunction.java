/*
 * Builds a named function from an expression, a parameter list and the text of a return type.
 * First it rewrites the expression so that each reference to an outer argument uses the matching
 * reference parameter instead. create collects the name mapping from the reference parameters.
 * ExpressionRewriter then parses the expression and replaces each matching '&name' with the
 * parameter name. Finally the return type text is parsed with the context's language module, and
 * the parameters are exposed as signature parameters.
 */
package com.dratania.lsps.modeler.form;

import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.signature.SignatureParameter;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.ExpressionParser;
import com.dratania.lsps.modeler.util.StringRewriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.tree.Tree;

public class FormSyntheticFunction {

    private final String name;
    private final List<FormSyntheticArgument> parameters;
    private final String expression;
    private final Type returnType;

    public static FormSyntheticFunction create(String name, List<FormSyntheticArgument> parameters, String expression, String returnType, NamespaceContext context)
            throws ValidationException {

        // Maps each referenced argument name to the name of its reference parameter. If two
        // parameters reference the same argument, the later one wins.
        Map<String, String> mapping = new HashMap<String, String>();
        for (FormSyntheticArgument arg : parameters) {
            if (arg.isReference()) {
                mapping.put(arg.getReferencedArgumentName(), arg.getName());
            }
        }

        ExpressionRewriter rewriter = new ExpressionRewriter(expression, mapping);
        // Example: parameter r references x, so the mapping is {x: r}, and 'f(&x)' becomes 'f(r)'
        // with r encoded, since r already holds a reference to x.
        String rewrited = rewriter.rewrite();

        Type type = new Parser(context.getLanguageModule()).parseType(returnType);

        return new FormSyntheticFunction(name, parameters, rewrited, type);
    }

    private static class ExpressionRewriter {
        private final String expression;
        private final Map<String, String> mapping;
        private final ExpressionParser parser;
        /**
         * Created lazily by the first replacement, so an expression with no matching reference is
         * returned as the original string.
         */
        private StringRewriter rewriter;

        public ExpressionRewriter(String expression, Map<String, String> mapping) {
            this.expression = expression;
            this.mapping = mapping;
            this.parser = new ExpressionParser();
        }

        private String rewrite() throws ValidationException {
            parser.parse(expression);
            visit(parser.getTree());
            return rewriter != null ? rewriter.getRewrited() : expression;
        }

        private void visit(Tree tree) {
            // A node counts as taking a reference only if it is a two-child OPERATOR whose first
            // child's text is '&'; its second child is the operand.
            if (tree.getType() == ANTLRLangParser.OPERATOR) {
                if (tree.getChildCount() == 2) {
                    String op = tree.getChild(0).getText();
                    if (op.equals("&")) {
                        Tree child = tree.getChild(1);
                        boolean visitChildren = visitReferenceArgument(tree, child);
                        // When the operand is a qualified name, that subtree is already handled,
                        // so its children are not visited again.
                        if (!visitChildren) {
                            return;
                        }
                    }
                }
            }
            
            visitChildren(tree);
        }

        private boolean visitReferenceArgument(Tree refTree, Tree tree) {
            // A single-child qualified name whose id is simple and present in the mapping has its
            // whole '&' node replaced, while any other qualified name is left untouched. Either
            // way false is returned, which stops the descent.
            if (tree.getType() == ANTLRLangParser.QUALIFIED) {
                if (tree.getChildCount() == 1) {
                    Tree qidTree = tree.getChild(0);
                    QID qid = QID.parse(qidTree);

                    if (qid.isSimple()) {
                        String id = qid.getId();
                        String newId = mapping.get(id);
                        if (newId != null) {
                            rewrite(refTree, Parser.encodeIdentifier(newId));
                        }
                    }
                }

                return false;
            } else if (tree.getType() == ANTLRLangParser.PARENS) {
                // Parentheses around the operand are looked through, so '&(x)' is treated like
                // '&x', and the whole operator node is replaced.
                return visitReferenceArgument(refTree, tree.getChild(1));
            } else {
                return true;
            }
        }

        private void rewrite(Tree tree, String replacement) {
            if (rewriter == null) {
                rewriter = new StringRewriter(expression);
            }

            // The offsets come from the same parser that built the tree, so they index into the
            // original expression text.
            int beginIndex = parser.begin(tree);
            int endIndex = parser.end(tree);

            rewriter.addChange(beginIndex, endIndex, replacement);
        }

        private void visitChildren(Tree tree) {
            for (int i = 0; i < tree.getChildCount(); i++) {
                visit(tree.getChild(i));
            }
        }
    }

    private FormSyntheticFunction(String name, List<FormSyntheticArgument> parameters, String expression, Type returnType) {
        this.name = name;
        this.parameters = parameters;
        this.expression = expression;
        this.returnType = returnType;
    }

    public String getName() {
        return name;
    }

    public List<SignatureParameter> getSignatureParameters() {
        // Each argument keeps its own type, so reference arguments appear with their
        // ReferenceType.
        List<SignatureParameter> result = new ArrayList<SignatureParameter>(parameters.size());
        for (FormSyntheticArgument arg : parameters) {
            result.add(new SignatureParameter(arg.getType(), arg.getName()));
        }

        return result;
    }

    public String getExpression() {
        return expression;
    }

    public Type getReturnType() {
        return returnType;
    }
}
