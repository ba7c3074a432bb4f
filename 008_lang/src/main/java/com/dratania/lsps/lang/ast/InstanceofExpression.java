/*
 * Tests at run time whether an expression's value fits a given type, and the result type is always
 * boolean. Interpretation looks up the runtime type of the value and checks it against the target
 * type after free types are substituted from the interpreter's current mapping. getTypeRange
 * parses the expression text again to locate the written type, shifting its offsets by this node's
 * begin index and line.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.util.Objects;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.RuleReturnScope;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class InstanceofExpression extends Expression {
  private final Expression expression;
  private final Type type;

  public InstanceofExpression(ASTInfo info, Expression expression, Type type) {
    super(info, SimpleType.BOOLEAN);
    this.expression = Objects.requireNonNull(expression, "expression must not be null");
    this.type = Objects.requireNonNull(type, "type must not be null");
  }

  public Expression getExpression() {
    return expression;
  }

  public Type getInstanceofType() {
    return type;
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace)
      throws ErrorException {
    Object value = expression.interpret(interpreter, stackTrace);
    // A null value never counts as an instance, so the check stops before any runtime type lookup.
    if (value == null) {
      return false;
    }
    Type valueType = TypeHelper.typeForRuntimeObject(value);
    // Substitution means a target that mentions free types is compared in its concrete form for
    // the current mapping.
    Type substType = type.substituteFreeTypes(interpreter.currentMapping());
    // Assignability decides the result, not equality, so a value whose type is assignable to the
    // target counts as an instance.
    return valueType.assignableTo(substType);
  }

  public ASTNode getTypeRange() {
    try {
      ANTLRLangParser parser = createANTLRParser();
      RuleReturnScope castExpression = parser.instanceofExpression();
      Tree tree = (Tree) castExpression.getTree();
      // The written type is read from the third child of the parsed tree, and its token ranges are
      // refreshed before offsets are taken.
      CommonTree typeTree = (CommonTree) tree.getChild(2);
      ParserUtil.updateTokenRanges(typeTree);
      int begin = ParserUtil.getBeginIndex(typeTree);
      int end = ParserUtil.getEndIndex(typeTree);
      int line = ParserUtil.getLine(typeTree);
      // Offsets are relative to this expression's text. For example, a type at 7..13 in an
      // expression beginning at 100 maps to 107..113.
      return new ASTNodeImpl(getFullText(), getBeginIndex() + begin, getBeginIndex() + end,
          getLine() + line);
    } catch (RecognitionException e) {
      // Parse errors are rethrown unchecked, keeping the message and cause.
      throw new IllegalStateException(e.getMessage(), e);
    }
  }
}
