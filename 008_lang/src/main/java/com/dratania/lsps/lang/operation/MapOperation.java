/*
 * Provides map indexing, m[key], through the single enum constant GET. It evaluates the map and
 * the key and returns what the MapHolder yields for that key. The "[]" signature takes as its
 * first parameter a map keyed by any object with a free value type V, and it returns V. The result
 * type therefore follows the map's value type. MapGetConstraint narrows which key argument types
 * are accepted.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.signature.FunctionConstraint;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.util.List;

public enum MapOperation implements Operation {

  GET {
    @Override
    public Object execute(Interpreter interpreter, List<Expression> args,
            boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
      MapHolder left = (MapHolder) interpreter.interpret(args.get(0), stackTrace);
      if (left == null) {
        throw Errors.createNullParameterError(args.get(0), stackTrace);
      }
      // The key is not null-checked, so a null key reaches MapHolder.get as is.
      Object right = interpreter.interpret(args.get(1), stackTrace);
      return left.get(right);
    }

    @Override
    public Object execute(Namespace namespace, String operation, MapHolder left, Object right) throws ErrorException {
      // The label passed to the check names the operator, so a failure identifies which indexing
      // call received the null map.
      Errors.checkParameterNotNull(left, "map parameter in " + operation);
      return left.get(right);
    }
  };

  /**
   * Free type variable shared by the map parameter and the return type, so both bind to the same
   * value type.
   */
  private static final FreeType V = new FreeType("$V");

  static final Signatures SIGNATURES;

  static {
    SIGNATURES = new Signatures(new MapType(SimpleType.OBJECT, V));
    SIGNATURES.addGeneral(
            FunctionSignature.builder("[]")
                    .param(SIGNATURES.getType(), SimpleType.OBJECT)
                    .returns(V)
                    .op(GET)
                    .constraint(MapGetConstraint.INSTANCE)
                    .build());
  }

  /**
   * Returns false only for a two-argument closure type whose first argument is a map and whose
   * second argument type TypeHelper reports as unrelated to that map's key type. Every other shape
   * passes.
   */
  private enum MapGetConstraint implements FunctionConstraint {
    INSTANCE;

    @Override
    public boolean eval(int argCount, Type type) {
      if (type instanceof ClosureType) {
        ClosureType cType = (ClosureType) type;
        if (cType.getArgumentCount() == 2) {
          Type firstArgType = cType.getArgumentType(0);
          if (firstArgType instanceof MapType) {
            MapType mapType = (MapType) firstArgType;
            Type keyType = mapType.getIndexType();
            Type argType = cType.getArgumentType(1);
            return !TypeHelper.isUnrelated(keyType, argType);
          }
        }
      }
      return true;
    }
  }

  /**
   * Base body for the enum. GET, the only constant, overrides it, so no constant reaches this
   * body.
   */
  public Object execute(Namespace namespace, String operation, MapHolder left, Object right) throws ErrorException {
    throw new LspsRuntimeException("Should not happen.");
  }
}
