/*
 * Holds a type written in source as an expression whose value is that type, wrapped in a TypeType.
 * Without free types the value is a parse-time constant. With free types it is resolved at run
 * time against the interpreter's current mapping. The stored indices mark the type text inside the
 * full source, and getTypeRange reparses the node to find the type's exact range.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;

public final class TypeExpression extends Expression {
  private final int typeStartIndex;
  private final int typeEndIndex;
  /**
   * Computed once at construction. It decides both constant-ness and whether interpretation must
   * substitute free types.
   */
  private final boolean hasFreeTypes;

  public TypeExpression(ASTInfo info, Type type, int typeStartIndex, int typeEndIndex) {
    super(info, new TypeType(type));
    this.typeStartIndex = typeStartIndex;
    this.typeEndIndex = typeEndIndex;
    hasFreeTypes = type.hasFreeTypes();
  }

  @Override
  public TypeType getType() {
    return (TypeType)super.getType();
  }

  @Override
  public boolean isParseTimeConstant() {
    return !hasFreeTypes;
  }

  @Override
  public Object getParseTimeConstant() {
    if (hasFreeTypes) {
      throw new UnsupportedOperationException("Not parse-time constant");
    }
    return getType().getType();
  }

  public boolean hasTypeKeyword() {
    // True when text precedes the type inside this node. For example, a node beginning at offset
    // 10 with its type starting at 15 has a keyword.
    return getBeginIndex() < getTypeStartIndex();
  }

  public int getTypeStartIndex() {
    return typeStartIndex;
  }

  public int getTypeEndIndex() {
    return typeEndIndex;
  }

  public String getTypeText() {
    // The indices are offsets into the full source text, not into this node's own text.
    return getFullText().substring(getTypeStartIndex(), getTypeEndIndex());
  }

  public ASTNode getTypeRange() {
    if (hasTypeKeyword()) {
      try {
        ANTLRLangParser parser = createANTLRParser();
        // The third child of the reparsed tree is taken as the type. Its begin, end and line come
        // out relative to this node, so they are shifted by the node's own begin index and line.
        // For example, begin 5 inside a node at 100 becomes 105.
        CommonTree tree = (CommonTree) parser.typeExpression().getTree();
        CommonTree type = (CommonTree) tree.getChild(2);
        ParserUtil.updateTokenRanges(type);
        int begin = ParserUtil.getBeginIndex(type);
        int end = ParserUtil.getEndIndex(type);
        int line = ParserUtil.getLine(type);
        return new ASTNodeImpl(getFullText(), getBeginIndex() + begin, getBeginIndex() + end,
                getLine() + line);
      } catch (RecognitionException e) {
        throw new IllegalStateException(e.getMessage(), e);
      }
    }
    return this;
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
    if (hasFreeTypes) {
      // Each call substitutes free types from the interpreter's current mapping, so the result can
      // differ between invocations.
      return getType().getType().substituteFreeTypes(interpreter.currentMapping());
    } else {
      return getType().getType();
    }
  }
}
