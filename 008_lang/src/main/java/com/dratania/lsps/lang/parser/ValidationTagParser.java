/*
 * Parses tag expression text with the language's ANTLR lexer and parser, then converts the
 * resulting tree into ValidationTag expression objects. After a parse without recognition errors,
 * the lexer and parser error collections are checked and the tree's token ranges updated before
 * AST nodes are built. The tree-based parse dispatches on the node type to helpers that recurse
 * back into it for child nodes.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.ValidationTag;
import com.dratania.lsps.lang.ast.ValidationTagAndExpression;
import com.dratania.lsps.lang.ast.ValidationTagExpression;
import com.dratania.lsps.lang.ast.ValidationTagNotExpression;
import com.dratania.lsps.lang.ast.ValidationTagOrExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.QID;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

public class ValidationTagParser {
    public ValidationTagExpression parse(String string) throws ValidationException {
        // Blank or null text means no tag expression, so null is returned rather than an error.
        if (string == null || string.trim().length() == 0) {
            return null;
        }
        ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(string));
        TokenStream tokenStream = new CommonTokenStream(lexer);
        ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
        Tree tree = null;
        try {
            tree = (Tree) parser.validationTagMain().getTree();
        } catch (RewriteCardinalityException e) {
            //tree stays null and is reported as a syntax error below
        } catch (RecognitionException e) {
            throw new ValidationException("Syntax error: " + e.getMessage(), e);
        }
        // Errors collected during parsing are checked here, parser errors before lexer errors, so
        // when both exist the parser's is reported.
        handleExceptions(lexer, parser);
        if (tree == null) {
            throw new ValidationException("Syntax error");
        }
        // Token ranges must be updated before AstNodeProvider builds nodes from this tree, since
        // node positions come from those ranges.
        ParserUtil.updateTokenRanges((CommonTree) tree);
        return parse(tree, new AstNodeProvider(string));
    }

    private void handleExceptions(ANTLRLangLexer lexer, ANTLRLangParser parser)
        throws ValidationException {
        parser.getErrors().validate();
        lexer.getErrors().validate();
    }

    /**
     * Dispatches on the numeric node type; an unlisted type throws IllegalStateException instead
     * of a ValidationException.
     */
    public ValidationTagExpression parse(Tree tree, AstNodeProvider astNodeProvider) {
        switch (tree.getType()) {
            case 169: {
                return parseQualified(tree, astNodeProvider);
            }
            case 191: {
                return parseOr(tree, astNodeProvider);
            }
            case 189: {
                return parseAnd(tree, astNodeProvider);
            }
            case 190: {
                return parseNot(tree, astNodeProvider);
            }
            case 167: {
                // This node kind is transparent: only its child at index 1 is converted and
                // returned.
                return parse(tree.getChild(1), astNodeProvider);
            }
            case 140: {
                // This node kind yields no expression, so callers and the result may contain null.
                return null;
            }
            default: {
                throw new IllegalStateException("Unexpected tree type: " + tree.getType());
            }
        }
    }

    private ValidationTag parseQualified(Tree tree, AstNodeProvider astNodeProvider) {
        return new ValidationTag(
            astNodeProvider.getASTNode(tree),
            QID.parse(tree)
        );
    }

    private ValidationTagExpression parseOr(Tree tree, AstNodeProvider astNodeProvider) {
        List<ValidationTagExpression> list = parseChildren(tree, astNodeProvider);
        // A single operand is returned unwrapped, so no one-element Or node is ever created;
        // parseAnd follows the same rule.
        if (list.size() == 1) {
            return list.get(0);
        }
        return new ValidationTagOrExpression(
            astNodeProvider.getASTNode(tree),
            list
        );
    }

    private ValidationTagExpression parseAnd(Tree tree, AstNodeProvider astNodeProvider) {
        List<ValidationTagExpression> list = parseChildren(tree, astNodeProvider);
        if (list.size() == 1) {
            return list.get(0);
        }
        return new ValidationTagAndExpression(
            astNodeProvider.getASTNode(tree),
            list
        );
    }

    private ValidationTagExpression parseNot(Tree tree, AstNodeProvider astNodeProvider) {
        // With one child the node is just passed through; otherwise the operand is the child at
        // index 1 and is wrapped in a Not expression.
        if (tree.getChildCount() == 1) {
            return parse(tree.getChild(0), astNodeProvider);
        } else {
            ValidationTagExpression expression = parse(tree.getChild(1), astNodeProvider);
            return new ValidationTagNotExpression(
                astNodeProvider.getASTNode(tree),
                expression
            );
        }
    }

    private List<ValidationTagExpression> parseChildren(Tree tree, AstNodeProvider astNodeProvider) {
        List<ValidationTagExpression> list = new ArrayList<>();
        for (int i = 0; i < tree.getChildCount(); i++) {
            list.add(parse(tree.getChild(i), astNodeProvider));
        }
        return list;
    }
}
