/*
 * Base of validation-tag expression nodes. Subclasses supply accept and the list of leaf tags, and
 * getTags reduces that list to a set of QIDs.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.QID;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ValidationTagExpression extends ASTNodeImpl {
  public ValidationTagExpression(ASTNode node) {
    super(node);
  }

  public abstract <T, E extends Throwable> T accept(ValidationTagExpressionVisitor<T, E> visitor) throws E;

  public abstract List<ValidationTag> getValidationTags();

  public final Collection<QID> getTags() {
    // The HashSet drops repeated QIDs, judged by QID equality, and does not keep order.
    Set<QID> set = new HashSet<>();
    for (ValidationTag tag : getValidationTags()) {
      set.add(tag.getQID());
    }
    return set;
  }
}
