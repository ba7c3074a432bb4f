/*
 * Holds an ANTLR tree together with a list of type ASTs; the constructor sets both, and the
 * getters return those same references.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.ast.TypeAst;

import java.util.List;

import org.antlr.runtime.tree.Tree;

final class FreeTypes {
  private final Tree tree;
  private final List<TypeAst> types;

  public FreeTypes(Tree tree, List<TypeAst> types) {
    this.tree = tree;
    this.types = types;
  }

  public Tree getTree() {
    return tree;
  }

  public List<TypeAst> getTypes() {
    return types;
  }
}
