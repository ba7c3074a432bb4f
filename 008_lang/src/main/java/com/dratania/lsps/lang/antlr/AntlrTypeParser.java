package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;

import java.util.Collections;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

public class AntlrTypeParser {
    /**
     * Parses the given text as a {@link AntlrType}.
     * @param text
     * @return the parsed type
     * @throws ValidationException if given text is null or cannot be parsed
     */
    public AntlrType parseType(String text) throws ValidationException {
        // Null is rejected here, unlike the list and parameter variants, which accept null or
        // blank text.
        if (text == null) {
            throw new ValidationException("Invalid type");
        }
        ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(text));
        TokenStream tokenStream = new CommonTokenStream(lexer);
        ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
        Tree tree = null;
        try {
            // A RewriteCardinalityException leaves the tree null, and that case is reported below
            // as a plain syntax error.
            tree = (Tree) parser.typeMain().getTree();
        } catch (RewriteCardinalityException e) {
            // Syntax error
        } catch (RecognitionException e) {
            throw new ValidationException("Syntax error: " + e.getMessage(), e);
        }
        // Lexer and parser error lists are checked even when a tree was built, because the parser
        // can recover from errors and still return a partial tree.
        handleExceptions(lexer, parser);
        if (tree == null) {
            throw new ValidationException("Syntax error");
        }
        // Token ranges are fixed up before the tree is converted, so the resulting types carry
        // correct source positions.
        ParserUtil.updateTokenRanges((CommonTree) tree);
        return AntlrType.parseType(tree);
    }

    /**
     * Parses the given text as a list of {@link AntlrType}s.
     * If given text is null or empty string, empty list is returned.
     * @param text
     * @return
     * @throws ValidationException
     */
    public List<AntlrType> parseTypeList(String text) throws ValidationException {
        // Blank input gives an empty list and never reaches the parser, so an empty type list is
        // never a syntax error.
        if ((text == null) || (text.trim().length() == 0)) {
            return Collections.emptyList();
        }
        ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(text));
        TokenStream tokenStream = new CommonTokenStream(lexer);
        ANTLRLangParser parser = new ANTLRLangParser(tokenStream);

        Tree tree = null;
        try {
            tree = (Tree) parser.typeListMain().getTree();
        } catch (RewriteCardinalityException e) {
            // Syntax error
        } catch (RecognitionException e) {
            throw new ValidationException("Syntax error: " + e.getMessage(), e);
        }

        handleExceptions(lexer, parser);
        if (tree == null) {
            throw new ValidationException("Syntax error");
        }
        ParserUtil.updateTokenRanges((CommonTree) tree);

        return AntlrType.parseTypeList(tree);
    }

    /**
     * Parses the given text as {@link AntlrTypeParameters}.
     * If given text is null or empty string, null is returned.
     * @param text
     * @return
     * @throws ValidationException
     */
    public AntlrTypeParameters parseTypeParameters(String text) throws ValidationException {
        // Blank input gives null rather than an empty parameters object, so callers must check for
        // null.
        if ((text == null) || (text.trim().length() == 0)) {
            return null;
        }
        ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(text));
        TokenStream tokenStream = new CommonTokenStream(lexer);
        ANTLRLangParser parser = new ANTLRLangParser(tokenStream);

        Tree tree = null;
        try {
            // The tree is the free type list rule's result, for example the parameter list of a
            // generic declaration.
            tree = (Tree) parser.freeTypeListMain().getTree();
        } catch (RewriteCardinalityException e) {
            // Syntax error
        } catch (RecognitionException e) {
            throw new ValidationException("Syntax error: " + e.getMessage(), e);
        }

        handleExceptions(lexer, parser);
        if (tree == null) {
            throw new ValidationException("Syntax error");
        }
        ParserUtil.updateTokenRanges((CommonTree) tree);
        
        return new AntlrTypeParameters(tree);
    }

    /**
     * Parser errors are validated before lexer errors, so when both sides failed the parser's
     * report is the one thrown.
     */
    private void handleExceptions(ANTLRLangLexer lexer, ANTLRLangParser parser) throws ValidationException {
        parser.getErrors().validate();
        lexer.getErrors().validate();
    }
}
