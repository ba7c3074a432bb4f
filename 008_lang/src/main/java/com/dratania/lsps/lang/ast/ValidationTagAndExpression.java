/*
 * Conjunction node of the validation-tag tree. It owns a copy of its operands and flattens their
 * tags in order.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.collections.ImmutableArrayList;

import java.util.ArrayList;
import java.util.List;

public class ValidationTagAndExpression extends ValidationTagExpression {
  private final ValidationTagExpression[] expressions;

  public ValidationTagAndExpression(ASTNode node, List<ValidationTagExpression> expressions) {
    super(node);
    this.expressions = expressions.toArray(new ValidationTagExpression[expressions.size()]);
  }

  public List<ValidationTagExpression> getExpressions() {
    return new ImmutableArrayList<>(expressions);
  }

  @Override
  public <T, E extends Throwable> T accept(ValidationTagExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  public List<ValidationTag> getValidationTags() {
    List<ValidationTag> list = new ArrayList<>();
    // Concatenates the tags of each operand recursively, keeping order and duplicates. For
    // example, And(a, And(b, a)) gives [a, b, a].
    for (ValidationTagExpression e : expressions) {
      list.addAll(e.getValidationTags());
    }
    return list;
  }
}
