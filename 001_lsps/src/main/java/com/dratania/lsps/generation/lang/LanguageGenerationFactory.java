package com.dratania.lsps.generation.lang;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.Parser;

import java.util.Collection;

/**
 * Creates the language objects the generators use to compile expressions of design-time models.
 */
public interface LanguageGenerationFactory {

	Parser createParser(NamespaceModel namespace);

	/**
	 * Variant that also passes the given free type names to the parser.
	 */
	Parser createParser(NamespaceModel namespace, Collection<String> freeTypes);
}
