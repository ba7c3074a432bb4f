/*
 * Parses source holding a name followed by an argument list into a SignatureAst with no return
 * type. The lexer feeds the parser directly, with no comment token source, so no documentation is
 * attached. Lexer and parser errors are checked before the tree is read, and argument errors are
 * checked again after conversion. Either check throws, so a result is returned only from an
 * error-free parse.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.antlr.AntlrSignatureArg;
import com.dratania.lsps.lang.ast.FunctionParameterAst;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.SignatureAst;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangLexer;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.TokenStream;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.RewriteCardinalityException;
import org.antlr.runtime.tree.Tree;

/**
 * Parser for a name and argument list.
 */
public class NameAndArgumentsParser extends SignatureParser {

  /**
   * @see SignatureParser#SignatureParser(NamespaceModel)
   */
  public NameAndArgumentsParser(NamespaceModel namespace) {
    super(namespace);
  }

  /**
   * Parses a signature from source code.
   *
   * @param source source code
   * @return signature object, or {@code null}
   * @throws ValidationException if the parsing fails
   */
  public SignatureAst parse(String source) throws ValidationException {
    // A null source is rejected at once, while an empty string still goes through the grammar.
    if (source == null) {
      throw new ValidationException("invalid signature");
    }

    setFullText(source);
    Errors errors = new Errors();
    ANTLRLangLexer lexer = new ANTLRLangLexer(new ANTLRStringStream(source));
    TokenStream tokenStream = new CommonTokenStream(lexer);
    ANTLRLangParser parser = new ANTLRLangParser(tokenStream);

    Tree tree = null;
    try {
      tree = (Tree) parser.nameAndArguments().getTree();
    } catch (RewriteCardinalityException e) {
      // The result will be null; just return
    } catch (RecognitionException e) {
      // Recognition failures are thrown immediately, so any lexer or parser errors already
      // recorded are not reported with them.
      throw new ValidationException("Syntax error: " + e.getMessage(), e);
    }

    errors.add(parser.getErrors());
    errors.add(lexer.getErrors());
    // This throws if the lexer or parser recorded any error; a null tree with no recorded errors
    // makes the method return null.
    errors.validate();
    if (tree == null) {
      return null;
    }

    ParserUtil.transform((CommonTree) tree);
    IdentifierAst name = parseIdentifierAst(tree.getChild(0));
    // The child at index 1 is skipped; the arguments are the children of the third child.
    Tree argsTree = tree.getChild(2);
    List<AntlrSignatureArg> antlrArgs = new ArrayList<AntlrSignatureArg>();

    for (int i = 0; i < argsTree.getChildCount(); i++) {
      antlrArgs.add(AntlrSignatureArg.create(argsTree.getChild(i)));
    }

    // Argument conversion can add errors, so validating again here stops an invalid signature from
    // being built.
    List<FunctionParameterAst> args = parseSignatureArgs(antlrArgs, errors);
    errors.validate();

    // The variadic flag comes from the converted arguments, and the return type and last argument
    // are left null.
    return new SignatureAst(name, args, isVariadic(args), null, null);
  }

}
