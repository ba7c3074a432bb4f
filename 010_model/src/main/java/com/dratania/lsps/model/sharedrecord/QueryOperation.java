/*
 * Runs a QuerySpecification as an interpreted function call. execute binds the caller's arguments
 * into a fresh namespace and wraps the specification in a constant expression. It then calls a
 * one-parameter function whose operation delegates to the Java class
 * com.dratania.lsps.engine.SharedRecordTypeFactory. That class's count method is called when count
 * is set; otherwise querySingle or queryList is chosen by singleValue. A stack-trace frame for the
 * signature surrounds the nested interpretation and is popped in finally.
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

public final class QueryOperation implements Operation {
  private final FunctionSignature         signature;
  private final QuerySpecification        querySpecification;
  private final boolean                   singleValue;
  /**
   * Takes precedence over singleValue: when true, the count method is called whatever singleValue
   * says.
   */
  private final boolean count;

  public QueryOperation(
      final FunctionSignature signature,
      final QuerySpecification querySpecification,
      final boolean singleValue,
      final boolean count
  ) {
    this.signature = Assert.checkNotNull(signature, "signature");
    this.querySpecification = Assert.checkNotNull(querySpecification, "querySpecification");
    this.singleValue = singleValue;
    this.count = count;
  }

  @Override
  public Object execute(
      final Interpreter interpreter,
      final List< Expression > args,
      final boolean variadicArgAsList, final InterpreterStackTrace stackTrace
  ) throws ErrorException {
    // Evaluates the argument expressions in the caller's interpreter as the signature declares
    // them, so the parameters are bound in the namespace that the nested interpreter uses.
    final Namespace functionNamespace = new FunctionArgumentInterpreter(signature).createFunctionNamespace(interpreter, args, variadicArgAsList, stackTrace);

    // The full text of the query condition serves only as the node text and span. The value passed
    // on is the specification itself.
    final String expressionText = querySpecification.getExpression().getExpression().getFullText();

    final ConstantExpression expression = new ConstantExpression(
        expressionText,
            0,
            expressionText.length(),
            0,
            querySpecification
    );

    // The only argument is the constant above, so the delegate receives the specification as one
    // OBJECT value.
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
   * OBJECT result, and it reuses the declared function's name and namespace model.
   */
  private FunctionExpression getOperation() {
    final DelegatingOperation dop = new DelegatingOperation();

    final FunctionSignature.Builder builder = FunctionSignature.builder(signature.getName());
    builder.param(SimpleType.OBJECT);
    builder.returns(SimpleType.OBJECT);
    builder.op(dop);

    final FunctionSignature queryFunctionSignature = builder.build();
    queryFunctionSignature.setNamespaceModel(signature.getNamespaceModel());

    // This choice only matters when count is false, because count overrides it below.
    final String fnName = singleValue ? "querySingle" : "queryList";

    dop.setOperation(
        new JavaOperation(
            "com.dratania.lsps.engine.SharedRecordTypeFactory",
            count ? "count" : fnName,
            queryFunctionSignature,
            false
        )
    );

    // getClosureType(1) matches the single parameter declared on the builder.
    final FunctionExpression queryFunctionExpression = new FunctionExpression("", 0, 0, 0, queryFunctionSignature.getClosureType(1), queryFunctionSignature);

    return queryFunctionExpression;
  }

  /**
   * Returns the same object that execute passes to the delegate.
   */
  public QuerySpecification getQuerySpecification() {
    return querySpecification;
  }
}
