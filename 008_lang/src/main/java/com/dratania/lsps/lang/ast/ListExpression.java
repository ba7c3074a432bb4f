/*
 * Builds a list value from item expressions, choosing one of two forms at creation time. When
 * every item is a parse-time constant, a private subclass collects the constants once in its
 * constructor and hands the same prepared element list to the namespace's createList on every
 * interpretation. Otherwise each interpretation evaluates the items in order and passes a fresh
 * list of results to createList.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.ListType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListExpression extends ContainerExpression {
  private final Expression[] itemExpressions;

  public static ListExpression create(
      ASTInfo info,
      ListType returnType,
      List<Expression> itemExpressions) {
    // The constructors are private, so this factory is the only place where the inlined form can
    // be chosen.
    if (Expressions.areParseTimeConstants(itemExpressions)) {
      return new InlinedListExpression(info, returnType, itemExpressions);
    }
    else {
      return new ListExpression(info, returnType, itemExpressions);
    }
  }

  private ListExpression(
      ASTInfo info,
      ListType returnType,
      List<Expression> itemExpressions) {
    super(info, returnType);
    // The items are copied into an array here, so later changes to the caller's list do not affect
    // this node.
    this.itemExpressions = itemExpressions.toArray(new Expression[itemExpressions.size()]);
  }

  @Override
  public ListType getType() {
    return (ListType) super.getType();
  }

  @Override
  public List<Expression> getItemExpressions() {
    return new ImmutableArrayList<Expression>(itemExpressions);
  }

  @Override
  public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace)
      throws ErrorException {
    // Items are interpreted left to right, so their side effects follow source order, and a
    // failing item stops the loop before any list is created.
    List<Object> result = new ArrayList<Object>(itemExpressions.length);
    for (Expression expr : itemExpressions) {
      result.add(expr.interpret(interpreter, stackTrace));
    }
    return interpreter.getNamespace().createList(result);
  }

  private static final class InlinedListExpression extends ListExpression {
    private final List<Object> elements;

    private InlinedListExpression(
        ASTInfo info,
        ListType returnType,
        List<Expression> itemExpressions) {
      super(info, returnType, itemExpressions);
      int size = itemExpressions.size();
      // Empty and single-item lists use the compact Collections lists, and larger ones use a sized
      // ArrayList. The one elements object built here is passed to createList on every
      // interpretation.
      if (size == 0) {
        elements = Collections.emptyList();
      }
      else if (size == 1) {
        elements = Collections.singletonList(itemExpressions.get(0).getParseTimeConstant());
      }
      else {
        elements = new ArrayList<Object>(size);
        for (Expression item : itemExpressions) {
          elements.add(item.getParseTimeConstant());
        }
      }
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
      return interpreter.getNamespace().createList(elements);
    }
  }
}
