/*
 * Holds one parsed function parameter: its syntax tree, the name and type nodes, the variadic and
 * required flags, and a default value string. getName and getType read through the name and type
 * nodes rather than storing copies.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.Type;

import org.antlr.runtime.tree.Tree;

public class FunctionParameterAst {
  private final Tree tree;

  private final IdentifierAst nameAst;
  private final TypeAst typeAst;
  private final boolean variadic;
  private final boolean required;
  private final String defaultValue;

  public FunctionParameterAst(
      Tree tree,
      IdentifierAst nameAst,
      TypeAst typeAst,
      boolean variadic,
      boolean required,
      String defaultValue) {
    this.tree = tree;
    this.nameAst = nameAst;
    this.typeAst = typeAst;
    this.variadic = variadic;
    this.required = required;
    this.defaultValue = defaultValue;
  }

  public Tree getTree() {
    return tree;
  }

  public String getName() {
    // The constructor stores its arguments without checks, so a null name node only fails when
    // this is called; getType behaves the same for the type node.
    return nameAst.getIdentifier();
  }

  public IdentifierAst getNameAst() {
    return nameAst;
  }

  public Type getType() {
    return typeAst.getType();
  }

  public TypeAst getTypeAst() {
    return typeAst;
  }

  public boolean isVariadic() {
    return variadic;
  }

  public boolean isRequired() {
    return required;
  }

  public String getDefaultValue() {
    return defaultValue;
  }
}
