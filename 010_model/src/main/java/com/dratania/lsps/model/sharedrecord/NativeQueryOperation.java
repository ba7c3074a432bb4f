/*
 * Runs a native query as an interpreted function call. execute binds the caller's arguments into a
 * fresh namespace and wraps the NativeQuerySpecification in a constant expression. It then calls a
 * one-parameter function whose operation delegates to the Java method querySingle or queryList on
 * com.dratania.lsps.engine.NativeQueryService. The delegate's signature reuses the caller's
 * function name and namespace model. A stack-trace frame named after the signature is pushed
 * before the nested interpretation and popped in finally.
 */
package com.dratania.lsps.model.sharedrecord;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.FunctionArgumentInterpreter;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.InterpreterStackTraceElement;
import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.ConstantExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.operation.DelegatingOperation;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.model.JavaOperation;

import java.util.Collections;
import java.util.List;

public final class NativeQueryOperation implements Operation {
  private final FunctionSignature         signature;
  private final NativeQuerySpecification  querySpecification;
  /**
   * Chooses the delegate method: true calls querySingle, false calls queryList.
   */
  private final boolean                   singleValue;

  public NativeQueryOperation(
      final FunctionSignature signature,
      final NativeQuerySpecification querySpecification,
      final boolean singleValue
  ) {
    this.signature = Assert.checkNotNull(signature, "signature");
    this.querySpecification = Assert.checkNotNull(querySpecification, "querySpecification");
    this.singleValue = singleValue;
  }

  @Override
  public Object execute(
      final Interpreter interpreter,
      final List< Expression > args,
      final boolean variadicArgAsList, final InterpreterStackTrace stackTrace
  ) throws ErrorException {
    // Evaluates the argument expressions in the caller's interpreter as the signature declares
    // them, so the function's parameters are bound in the namespace that the nested interpreter
    // runs in.
    final Namespace functionNamespace = new FunctionArgumentInterpreter(signature).createFunctionNamespace(interpreter, args, variadicArgAsList, stackTrace);

    // The query string serves only as the node text and source span of the synthetic expressions
    // below. The value actually passed on is the specification object itself.
    final String expressionText = querySpecification.getQueryString();

    final ConstantExpression expression = new ConstantExpression(
        expressionText,
            0,
            expressionText.length(),
            0,
            querySpecification
    );

    // The only argument is the constant above, so the delegate receives the whole specification as
    // a single OBJECT value.
    final FunctionCallExpression callExpression = new FunctionCallExpression(
        expressionText,
        0,
        expressionText.length(),
        0,
        SimpleType.OBJECT,
        getOperation(),
        Collections.< Expression > singletonList(expression)
    );

    // The calling expression is the stack trace's current expression already, so a failure reports
    // both the call site and this function.
    stackTrace.push(new InterpreterStackTraceElement(signature.toString()));
    try {
      return new Interpreter(functionNamespace).interpret(callExpression, stackTrace);
    } finally {
      stackTrace.pop();
    }
  }

  /**
   * Builds a new delegating function on each call. The signature has one OBJECT parameter and an
   * OBJECT result, and its operation is attached to the DelegatingOperation after the builder has
   * run.
   */
  private FunctionExpression getOperation() {
    final DelegatingOperation dop = new DelegatingOperation();

    final FunctionSignature.Builder builder = FunctionSignature.builder(signature.getName());
    builder.param(SimpleType.OBJECT);
    builder.returns(SimpleType.OBJECT);
    builder.op(dop);

    final FunctionSignature queryFunctionSignature = builder.build();
    // Copying the namespace model ties the synthetic signature to the same model as the declared
    // function.
    queryFunctionSignature.setNamespaceModel(signature.getNamespaceModel());

    final String fnName = singleValue ? "querySingle" : "queryList";

    dop.setOperation(
        new JavaOperation(
            "com.dratania.lsps.engine.NativeQueryService",
            fnName,
            queryFunctionSignature,
            false
        )
    );

    // getClosureType(1) matches the single parameter declared on the builder above.
    final FunctionExpression queryFunctionExpression = new FunctionExpression("", 0, 0, 0, queryFunctionSignature.getClosureType(1), queryFunctionSignature);

    return queryFunctionExpression;
  }
}
