/*
 * Leaf of a validation-tag expression tree: it names a single tag by a non-null QID and reports
 * itself as its only tag.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.QID;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ValidationTag extends ValidationTagExpression {
  private final QID qid;

  public ValidationTag(ASTNode node, QID qid) {
    super(node);
    this.qid = Objects.requireNonNull(qid, "qid must not be null");
  }

  public QID getQID() {
    return qid;
  }

  @Override
  public <T, E extends Throwable> T accept(ValidationTagExpressionVisitor<T, E> visitor) throws E {
    return visitor.visit(this);
  }

  @Override
  public List<ValidationTag> getValidationTags() {
    // The single-element list contains this node itself, which lets compound nodes collect leaves
    // by concatenation.
    return Collections.singletonList(this);
  }
}
