/*
 * Builds a map value from parallel key and value expression lists, pairing entries by position. As
 * with list literals, the factory picks a private subclass when all keys and values are parse-time
 * constants. That subclass gathers the constants once in its constructor and passes the same key
 * and value lists to the namespace's createMap on every interpretation. Otherwise each
 * interpretation evaluates the key and then the value of each entry, and hands fresh lists to the
 * holder factory's createMap.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.type.MapType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapExpression extends ContainerExpression {
  private final Expression[] indexExpressions;
  private final Expression[] itemExpressions;

  public static MapExpression create(
      ASTInfo info,
      MapType returnType,
      List<Expression> indexExpressions,
      List<Expression> itemExpressions) {
    // Keys and values are matched by index, so both lists must have the same length, and a
    // mismatch is rejected before any node is built.
    Assert.checkArgument(indexExpressions.size() == itemExpressions.size());
    // Both lists must be fully constant. For example, a literal with constant keys but one
    // computed value takes the evaluating form.
    if (Expressions.areParseTimeConstants(indexExpressions)
        && Expressions.areParseTimeConstants(itemExpressions)) {
      return
          new InlinedMapExpression(info, returnType, indexExpressions, itemExpressions);
    }
    else {
      return new MapExpression(info, returnType, indexExpressions, itemExpressions);
    }
  }

  private MapExpression(
      ASTInfo info,
      MapType returnType,
      List<Expression> indexExpressions,
      List<Expression> itemExpressions) {
    super(info, returnType);
    this.indexExpressions = indexExpressions.toArray(new Expression[indexExpressions.size()]);
    this.itemExpressions = itemExpressions.toArray(new Expression[itemExpressions.size()]);
  }

  @Override
  public MapType getType() {
    return (MapType) super.getType();
  }

  public List<Expression> getIndexExpressions() {
    return new ImmutableArrayList<Expression>(indexExpressions);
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
    final int size = indexExpressions.length;
    final List<Object> keys = new ArrayList<Object>(size);
    final List<Object> vals = new ArrayList<Object>(size);
    for (int i = 0; i < size; ++i) {
      // Key and value are interpreted alternately (k0, v0, k1, v1), so side effects follow source
      // order, and an error stops the loop before the map exists.
      keys.add(indexExpressions[i].interpret(interpreter, stackTrace));
      vals.add(itemExpressions[i].interpret(interpreter, stackTrace));
    }
    // The evaluating path builds the map through the holder factory, whereas the inlined subclass
    // calls the namespace's createMap directly.
    return interpreter.getNamespace().getHolderFactory().createMap(keys, vals);
  }

  private static final class InlinedMapExpression extends MapExpression {
    private final List<Object> keys;
    private final List<Object> vals;

    private InlinedMapExpression(
        ASTInfo info,
        MapType returnType,
        List<Expression> indexExpressions,
        List<Expression> itemExpressions) {
      super(info, returnType, indexExpressions, itemExpressions);
      int size = indexExpressions.size();
      // Empty and single-entry maps use the compact Collections lists; otherwise sized ArrayLists
      // are filled in entry order, keeping keys[i] paired with vals[i].
      if (size == 0) {
        keys = Collections.emptyList();
        vals = Collections.emptyList();
      }
      else if (size == 1) {
        keys = Collections.singletonList(indexExpressions.get(0).getParseTimeConstant());
        vals = Collections.singletonList(itemExpressions.get(0).getParseTimeConstant());
      }
      else {
        keys = new ArrayList<Object>(size);
        vals = new ArrayList<Object>(size);
        for (int i = 0; i < size; ++i) {
          keys.add(indexExpressions.get(i).getParseTimeConstant());
          vals.add(itemExpressions.get(i).getParseTimeConstant());
        }
      }
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) {
      // The same keys and vals lists built in the constructor are passed on every interpretation.
      return interpreter.getNamespace().createMap(keys, vals);
    }
  }
}
