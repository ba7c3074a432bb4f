/*
 * Parses validation target text into a ValidationTargetAst naming a record type and, optionally,
 * one of its properties. The text goes through the language's ANTLR lexer and parser, errors are
 * checked and token ranges updated, and the tree-based parse then resolves the record name with a
 * TypeParser over the given namespace and checks that the named property exists.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.QIDAst;
import com.dratania.lsps.lang.ast.ValidationTargetAst;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

public class ValidationTargetParser extends ParserBase {
    private final NamespaceModel namespace;

    public ValidationTargetParser(NamespaceModel namespace) {
        this.namespace = namespace;
    }

    public ValidationTargetAst parse(String string) throws ValidationException {
        // The full text is stored before the blank check so getFullText reflects the latest input
        // even when parsing fails.
        setFullText(string);
        // Unlike the tag parser, blank or null text is an error here, since a target must name a
        // record.
        if (string == null || string.trim().length() == 0) {
            throw new ValidationException("Invalid record (property)");
        }
        ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(string));
        TokenStream tokenStream = new CommonTokenStream(lexer);
        ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
        Tree tree = null;
        try {
            tree = (Tree) parser.validationTargetMain().getTree();
        } catch (RewriteCardinalityException e) {
            //tree stays null and is reported as a syntax error below
        } catch (RecognitionException e) {
            throw new ValidationException("Syntax error: " + e.getMessage(), e);
        }
        // Parser errors are checked before lexer errors, so the parser's is reported when both are
        // present.
        parser.getErrors().validate();
        lexer.getErrors().validate();
        if (tree == null) {
            throw new ValidationException("Syntax error");
        }
        ParserUtil.updateTokenRanges((CommonTree) tree);
        return parse(tree, new AstNodeProvider(getFullText()));
    }

    ValidationTargetAst parse(Tree tree, AstNodeProvider astNodeProvider) throws ValidationException {
        // The root must be of the target node type; child 0 is the record name and an optional
        // child 1 is the property name.
        ParserUtil.checkTreeType(tree, 199);
        QIDAst recordAst = parseQIDAst(tree.getChild(0));
        IdentifierAst fieldAst = null;
        if (tree.getChildCount() > 1) {
            fieldAst = parseIdentifierAst(tree.getChild(1));
        }
        QID qualified = recordAst.getQID();
        // The name is re-parsed as type text by a new TypeParser with strict visibility and no
        // free types, so a private record from another module is rejected.
        Type type = new TypeParser(namespace).parseType(qualified.getFullName());
        if (!(type instanceof RecordType)) {
            throw new ValidationException("The type " + qualified + " is not a record type");
        }
        RecordType record = (RecordType) type;
        // A property is checked only when one is given; a target with just a record name needs no
        // field lookup.
        if (fieldAst != null && record.getField(fieldAst.getIdentifier()) ==  null) {
            throw new ValidationException("Record type " + record + " does not have a property " + ParserUtil.encodeIdentifier(fieldAst.getIdentifier()));
        }
        return new ValidationTargetAst(
            astNodeProvider.getASTNode(tree),
            record, recordAst, fieldAst
        );
    }
}
