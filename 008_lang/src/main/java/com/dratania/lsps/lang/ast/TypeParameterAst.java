/*
 * Holds one declared type parameter: its identifier and an optional bound.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.Type;

public class TypeParameterAst extends ASTNodeImpl {
  private final IdentifierAst name;
  private final TypeAst bound;

  public TypeParameterAst(ASTNode node, IdentifierAst name, TypeAst bound) {
    super(node);
    this.name = name;
    this.bound = bound;
  }

  public IdentifierAst getNameAst() {
    return name;
  }

  public String getName() {
    // The name is dereferenced directly, so a parameter must always have one.
    return name.getIdentifier();
  }

  public TypeAst getBoundAst() {
    return bound;
  }

  public Type getBound() {
    // Gives null when no bound was written.
    return bound != null ? bound.getType() : null;
  }
}
