/*
 * A syntax node that carries the identifier text it spells; the range comes from the given node,
 * and the text must not be null.
 */
package com.dratania.lsps.lang.ast;

import java.util.Objects;

public class IdentifierAst extends ASTNodeImpl {
  private final String identifier;

  public IdentifierAst(ASTNode node, String identifier) {
    super(node);
    this.identifier = Objects.requireNonNull(identifier);
  }

  public String getIdentifier() {
    return identifier;
  }
}
