package com.dratania.lsps.model;

import com.dratania.lsps.lang.module.NamespaceModel;

import java.util.Map;

/**
 * Represents a model element that can contain or provide context for other
 * model elements. Contains set of {@link Variable}s and can be represented
 * with a name.
 * 
 */
public interface ContextModelElement extends ElementWithId {

  /** Returns name of this model element. */
  @Override
  String getName();

  /** Returns variables that are available within this model element context. */
  Map<String, Variable> getVariables();

  /** Returns the language module that is used within this model element context. */
  NamespaceModel getLangModule();

}
