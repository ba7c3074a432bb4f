/*
 * Reports the source range of every type written inside an expression tree to a consumer. It works
 * by overriding the visit methods of node kinds that carry a type annotation. Each override hands
 * the range or ranges to the consumer and then defers to the inherited visit. Ranges are therefore
 * reported before anything the inherited visit does.
 */
package com.dratania.lsps.lang.ast;

import java.util.Objects;
import java.util.function.Consumer;

public class TypeExpressionVisitor extends ChildrenExpressionVisitor {
  private final Consumer<ASTNode> typeConsumer;

  public TypeExpressionVisitor(Consumer<ASTNode> typeConsumer) {
    // A null consumer fails here at construction rather than on the first reported type.
    this.typeConsumer = Objects.requireNonNull(typeConsumer);
  }

  private void visitType(ASTNode typeNode) {
    typeConsumer.accept(typeNode);
  }

  @Override
  public Object visit(RecordExpression expression) {
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }

  @Override
  public Object visit(RecordConstructorExpression expression) {
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }

  @Override
  public Object visit(DefExpression expression) {
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }

  @Override
  public Object visit(CastExpression expression) {
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }

  @Override
  public Object visit(ClosureExpression expression) {
    // A closure reports one range per argument type, in the iteration order of the map's values.
    for(ASTNode type: expression.getArgTypeRanges().values()) {
      visitType(type);
    }
    return super.visit(expression);
  }

  @Override
  public Object visit(ForeachExpression expression) {
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }

  @Override
  public Object visit(InstanceofExpression expression) {
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }

  @Override
  public Object visit(TypeExpression expression) {
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }

  @Override
  public Object visit(FunctionCallExpression expression) {
    // A function call can lack a static-method type, in which case getStaticMethodTypeRange gives
    // null and nothing is reported.
    ASTNode range = expression.getStaticMethodTypeRange();
    if (range != null) {
      visitType(range);
    }
    return super.visit(expression);
  }

  @Override
  public Object visit(FunctionExpression expression) {
    // Each type parameter range is reported separately, in list order.
    for (ASTNode typeRange : expression.getTypeParameterRanges()) {
      visitType(typeRange);
    }
    return super.visit(expression);
  }

  @Override
  public Object visit(PropertyLiteralExpression expression) {
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }

  @Override
  public Object visit(EnumerationExpression expression){
    visitType(expression.getTypeRange());
    return super.visit(expression);
  }
}
