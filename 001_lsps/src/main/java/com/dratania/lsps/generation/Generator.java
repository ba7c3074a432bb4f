package com.dratania.lsps.generation;

import com.dratania.lsps.generation.lang.LanguageGenerationFactory;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.modeler.module.NamespaceContext;

/**
 * Turns one design-time element into its part of the executable model. Generators form a tree:
 * the module generator is the root, and each generator parses its expressions in the namespace
 * of its parent.
 */
public interface Generator {

	Object getElement();

	Generator getParent();

	/**
	 * Language namespace in which the expressions of this generator's children are parsed.
	 */
	NamespaceModel getNamespace();

	/**
	 * Design-time namespace context of the element.
	 */
	NamespaceContext getNamespaceContext();

	LanguageGenerationFactory getFactory();

	/**
	 * Called once all operations have run; for the root generator the caller casts the result to a
	 * ProcessModel.
	 */
	Object generateModel() throws GenerationException;
}
