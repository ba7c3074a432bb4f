/*
 * Turns a function reference into a closure value when interpreted. The closure is built by the
 * namespace's holder factory from three things: this node's closure type with free types resolved,
 * the node itself, and an origin made of the interpreter origin plus this node's begin index and
 * debug line. getNameRange and getTypeParameterRanges each parse this expression's own text again
 * with a fresh ANTLR parser. They then shift the tree offsets back into the full text by adding
 * this node's begin index and line, so callers can locate the function name and each type
 * argument. Parse failures in either method surface as IllegalStateException.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.ClosureOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.ClosureType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class FunctionExpression extends SignatureExpression {
  private final FunctionSignature functionSignature;

  /**
   * Function written as the given part of a text, e.g. a function reference made by the program.
   */
  public FunctionExpression(String fullText, int beginIndex, int endIndex, int line, ClosureType returnType,
      FunctionSignature functionSignature) {
    // The one line argument serves as both start and end line, so a range made this way never
    // spans lines.
    this(new ASTInfoImpl(fullText, beginIndex, endIndex, line, line), returnType, functionSignature);
  }

  public FunctionExpression(
      ASTInfo info,
      ClosureType returnType,
      FunctionSignature functionSignature) {
    super(info, returnType);
    // A null signature is rejected at construction, so getFunctionSignature never returns null.
    this.functionSignature = Objects.requireNonNull(
        functionSignature,
        "functionSignature must not be null");
  }

  @Override
  public ClosureType getType() {
    // This cast holds because the class is final and both constructors accept only a ClosureType
    // as the return type.
    return (ClosureType) super.getType();
  }

  @Override
  public FunctionSignature getFunctionSignature() {
    return functionSignature;
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
    // Free types are replaced using the interpreter's current mapping first, so a closure created
    // inside a generic context carries concrete types rather than the declared free ones.
    return
        interpreter.getNamespace()
            .getHolderFactory()
            .createClosure(
                getType().substituteFreeTypes(interpreter.currentMapping()),
                this,
                new ClosureOrigin(
                    interpreter.getOrigin(),
                    getBeginIndex(),
                    getDebugLine()));
  }

  /**
   * Returns the range of the referenced name, or null when the root is none of the three handled
   * kinds. Offsets from the parse are relative to this expression's text. For example, a name at
   * 3..8 in an expression that begins at index 40 maps to 43..48.
   */
  public ASTNode getNameRange() {
    try {
      ANTLRLangParser parser = createANTLRParser();
      CommonTree tree = (CommonTree) parser.expression().getTree();
      // The transform runs before the root kind is checked, so the comparisons below apply to the
      // transformed tree, not the raw parse.
      ParserUtil.transform(tree);
      // the values are token types of the parser's transformed expression tree
      if (tree.getType() == 171) {
        // For this kind the name is the first child rather than the root itself, so only that
        // child's span is reported.
        Tree qualified = tree.getChild(0);
        int begin = ParserUtil.getBeginIndex(qualified);
        int end = ParserUtil.getEndIndex(qualified);
        int line = ParserUtil.getLine(qualified);
        return new ASTNodeImpl(getFullText(), getBeginIndex() + begin, getBeginIndex() + end,
            getLine() + line);

      } else if (tree.getType() == 165) {
        int begin = ParserUtil.getBeginIndex(tree);
        int end = ParserUtil.getEndIndex(tree);
        int line = ParserUtil.getLine(tree);
        return new ASTNodeImpl(getFullText(), getBeginIndex() + begin, getBeginIndex() + end,
            getLine() + line);

      } else if (tree.getType() == 156) {
        int begin = ParserUtil.getBeginIndex(tree);
        int line = ParserUtil.getLine(tree);
        // This kind reports a single character, with the end set to begin plus one.
        return new ASTNodeImpl(getFullText(), getBeginIndex() + begin, getBeginIndex() + begin + 1,
            getLine() + line);
      } else {
        return null;
      }
    } catch (RecognitionException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /**
   * Returns one range per child of the third child of the qualified-expression tree, or an empty
   * list when that tree has at most one child. Each range is shifted by this node's begin index
   * and line, as in getNameRange.
   */
  public List<ASTNode> getTypeParameterRanges() {
    try {
      ANTLRLangParser parser = createANTLRParser();
      Tree tree = (Tree) parser.qualifiedExpression().getTree();
      List<ASTNode> result = new ArrayList<ASTNode>();
      if (tree.getChildCount() > 1) {
        tree = tree.getChild(2);
        // Token ranges on the type-argument subtree are refreshed before begin and end offsets are
        // read from its children.
        ParserUtil.updateTokenRanges((CommonTree) tree);
        for (int i = 0; i < tree.getChildCount(); ++i) {
          Tree child = tree.getChild(i);
          int begin = ParserUtil.getBeginIndex(child);
          int end = ParserUtil.getEndIndex(child);
          int line = ParserUtil.getLine(child);
          result.add(new ASTNodeImpl(getFullText(), getBeginIndex() + begin, getBeginIndex() + end,
              getLine() + line));
        }
      }
      return result;
    } catch (RecognitionException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
