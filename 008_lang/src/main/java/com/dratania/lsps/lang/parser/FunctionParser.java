package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.antlr.AntlrFunction;
import com.dratania.lsps.lang.antlr.AntlrFunctions;
import com.dratania.lsps.lang.antlr.AntlrSignature;
import com.dratania.lsps.lang.antlr.DocNode;
import com.dratania.lsps.lang.ast.Annotations;
import com.dratania.lsps.lang.ast.FunctionAst;
import com.dratania.lsps.lang.ast.SignatureAst;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonToken;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

/**
 * Parser for functions. Additionally to signature parsing, this offers functionality
 * to parse entire function definitions including access modifiers and optional body.
 */
public class FunctionParser extends SignatureParser {

  /**
   * @see SignatureParser#SignatureParser()
   */
  public FunctionParser() {
    super();
  }

  /**
   * @see SignatureParser#SignatureParser(NamespaceModel)
   */
  public FunctionParser(NamespaceModel namespace) {
    super(namespace);
  }

  /**
   * Parses one or more functions from source code and returns the result
   * only if the parsing was error-free.
   *
   * @param source source code
   * @return valid functions object
   * @throws ValidationException if the parsing fails
   */
  public AntlrFunctions parseFunctions(String source)
      throws ValidationException {
    Parsed<AntlrFunctions> parsed = parseFunctionsLax(source);
    return parsed.getValid();
  }

  /**
   * Parses one or more functions from source code. This implementation
   * tolerates validation errors: function definitions that cannot be
   * transformed into an ANTLR function are skipped.
   * Any errors are added to the error list of the returned {@link Parsed}
   * object. Therefore, in order to check whether the parsing was
   * error-free, invoke {@link Parsed#isValid()} before directly accessing
   * the functions.
   *
   * @param source source code
   * @return Parsed object, possibly containing errors and an incomplete result
   */
  public Parsed<AntlrFunctions> parseFunctionsLax(String source) {
    // Blank or whitespace-only source skips the lexer entirely and yields an empty, error-free
    // function list.
    if (source == null || source.trim().length() == 0) {
      return new Parsed<AntlrFunctions>(new AntlrFunctions());
    }

    // The full text must be set before any tree is turned into AST nodes, since positions are
    // resolved against it.
    setFullText(source);
    Errors errors = new Errors();
    ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(source));
    // The comment token source wraps the lexer so that doc comments stay available for lookup
    // after parsing.
    CommentTokenSource commentTokenSource = new CommentTokenSource(lexer);
    TokenStream tokenStream = new CommonTokenStream(commentTokenSource);
    ANTLRLangParser parser = new ANTLRLangParser(tokenStream);

    Tree tree = null;
    try {
      // A rewrite cardinality failure leaves the tree null and adds no error of its own; the lexer
      // and parser errors collected below are the only report.
      tree = (Tree) parser.functions().getTree();
    } catch (RewriteCardinalityException e) {
      // The tree stays null; an empty result is returned
    } catch (RecognitionException e) {
      errors.add(new ValidationException("Syntax error: " + e.getMessage(), e));
    }

    // Parser and lexer errors are gathered even when a tree was produced, so a recovered parse
    // still counts as invalid.
    errors.add(parser.getErrors());
    errors.add(lexer.getErrors());
    if (tree == null) {
      return new Parsed<AntlrFunctions>(new AntlrFunctions(), errors);
    }

    // The tree is transformed in place before its children are read as function definitions.
    ParserUtil.transform((CommonTree) tree);

    try {
      List<AntlrFunction> list = new ArrayList<AntlrFunction>(tree.getChildCount());
      int lastEnd = 0;

      for (int i = 0; i < tree.getChildCount(); i++) {
        Tree funcTree = tree.getChild(i);
        // Doc comments are searched only between the end of the previous function and the start of
        // this one, so a comment is never attached to two functions. For example, with the
        // previous function ending at 40 and this one beginning at 55, only comments in 40..55 are
        // considered.
        CommonToken descriptionToken = commentTokenSource.findLastDescriptionToken(lastEnd, begin(funcTree));
        DocNode doc = getDescription(descriptionToken);
        lastEnd = end(funcTree);

        // A function that cannot be converted is skipped; the loop continues with the rest.
        AntlrFunction function = parseAntlrFunction(funcTree, doc, errors);
        if (function != null) {
          list.add(function);
        }
      }

      return new Parsed<AntlrFunctions>(new AntlrFunctions(list), errors);
    } catch (RuntimeException e) {
      // If errors have been encountered, report those; otherwise, re-throw
      if (errors.isEmpty()) {
        throw e;
      } else {
        return new Parsed<AntlrFunctions>(new AntlrFunctions(), errors);
      }
    }
  }

  /**
   * This method may return {@code null} if the function declaration cannot
   * be turned into an instance of {@link AntlrFunction}.
   *
   * @param tree tree
   * @param doc function documentation
   * @param errors error list
   * @return ANTLR function, or {@code null}
   */
  private AntlrFunction parseAntlrFunction(Tree tree, DocNode doc, Errors errors) {
    // Tree type 0 marks an empty node, which yields no function.
    if (tree.getType() == 0) {
      // An empty tree yields no function
      return null;
    }

    checkTreeType(tree, 148);
    // Children are read by fixed position: annotations, visibility, signature, then body.
    Annotations annotations = parseAnnotations(tree.getChild(0), errors);
    Tree visibility = tree.getChild(1);
    AntlrSignature signature = AntlrSignature.parse(tree.getChild(2));
    if (signature == null) {
      // Do not proceed if the signature can't be parsed
      return null;
    }

    Tree body = tree.getChild(3);
    return AntlrFunction.createFunction(getASTNode(tree), tree, annotations,
        visibility, signature, body, doc);
  }

  /**
   * Parses a function definition from the given AST tree and returns the
   * result only if the parsing was error-free.
   *
   * @param fnc raw AST for the function
   * @return valid function object
   * @throws ValidationException if the parsing fails
   */
  public FunctionAst parseFunction(AntlrFunction fnc)
      throws ValidationException {
    Parsed<FunctionAst> parsed = parseFunctionLax(fnc);
    return parsed.getValid();
  }

  /**
   * Parses a function definition header from an ANTLR tree. This method
   * tolerates parsing errors and returns an instance of {@link Parsed}
   * containing a list of errors in case parsing fails. In order to
   * check if the parsing was error-free, invoke {@link Parsed#isValid()}
   * before obtaining the function.
   *
   * @param fnc raw AST for the function
   * @return Parsed object, possibly containing errors and an incomplete result
   */
  public Parsed<FunctionAst> parseFunctionLax(AntlrFunction fnc) {
    checkNamespace();
    setFullText(fnc.getFullText());
    Errors errors = new Errors();

    Visibility visibility = fnc.getVisibility();
    // Protected visibility is reported as an error but replaced by public, so parsing still
    // produces a function.
    if (visibility == Visibility.PROTECTED) {
      errors.add(error("protected visibility is not supported in a function definition", fnc.getVisibilityTree()));
      visibility = Visibility.PUBLIC;
    }

    SignatureAst signature = parseSignature(fnc.getSignature(), errors);
    return new Parsed<FunctionAst>(new FunctionAst(fnc, visibility, signature), errors);
  }

}
