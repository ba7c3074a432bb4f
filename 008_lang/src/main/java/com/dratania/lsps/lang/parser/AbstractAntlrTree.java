/*
 * Parses a source string into an ANTLR tree once, in the constructor, and gathers syntax problems
 * instead of throwing them. Subclasses pick the grammar entry rule by implementing parse. A null
 * or blank source yields a null tree and no errors. Otherwise errors are added in this order: a
 * thrown RecognitionException, then the parser's errors, then the lexer's. The tree is then
 * post-processed by ParserUtil.transform.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;

import org.antlr.runtime.CharStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

/**
 * Parses source code with the ANTLR language parser and collects lexer and parser errors.
 */
public abstract class AbstractAntlrTree {

    private final String source;

    private final Tree tree;

    private final Errors errors;

    public AbstractAntlrTree(String source) {
        this.source = source;
        this.errors = new Errors();

        Tree t = null;
        if (source != null && source.trim().length() > 0) {
            CharStream stringStream = new ParserStringStream(source);
            ANTLRLangLexer lexer = new ANTLRLangLexer(stringStream);
            CommonTokenStream tokenStream = new CommonTokenStream(lexer);
            ANTLRLangParser parser = new ANTLRLangParser(tokenStream);
            try {
                t = parse(parser);
            } catch (RewriteCardinalityException e) {
                // ignore
            } catch (RecognitionException e) {
                ValidationException ex = new ValidationException("Syntax error: "
                        + e.getMessage(), e);
                errors.add(ex);
            }

            // Parser and lexer errors are collected even after parse threw, so one bad input can
            // report several problems.
            errors.add(parser.getErrors());
            errors.add(lexer.getErrors());
            ParserUtil.transform((CommonTree) t);
        }
        this.tree = t;
    }

    /**
     * Runs from the superclass constructor, so implementations must not rely on subclass instance
     * fields being initialized yet.
     */
    protected abstract Tree parse(ANTLRLangParser parser) throws RecognitionException;

    public String getSource() {
        return source;
    }

    public Tree getTree() {
        return tree;
    }

    public Errors getErrors() {
        return errors;
    }
}
