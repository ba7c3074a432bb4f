/*
 * Holds an ordered list of type parameters and turns it into a name-to-bound map that keeps
 * declaration order.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TypeParametersAst extends ASTNodeImpl {
  private final List<TypeParameterAst> parameters;

  public TypeParametersAst(ASTNode node, List<TypeParameterAst> parameters) {
    super(node);
    // Copies the list, so the caller's later changes do not affect this node.
    this.parameters = new ArrayList<>(parameters);
  }

  public TypeParametersAst(ASTNode node) {
    this(node, Collections.<TypeParameterAst>emptyList());
  }

  public List<TypeParameterAst> getParameters() {
    return Collections.unmodifiableList(parameters);
  }

  public Map<String, Type> getMap() {
    // Example: parameters T and U extends X give {T=null, U=X}. With a repeated name, the later
    // bound wins but the first position is kept.
    Map<String, Type> result = new LinkedHashMap<>();
    for (TypeParameterAst param : parameters) {
      result.put(param.getName(), param.getBound());
    }
    return result;
  }
}
