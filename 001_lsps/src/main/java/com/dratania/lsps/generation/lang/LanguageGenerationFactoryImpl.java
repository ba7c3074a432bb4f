/*
 * A stateless singleton that creates a new Parser on each call, bound to the given namespace and,
 * in the second form, to a collection of free type names.
 */
package com.dratania.lsps.generation.lang;

import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.parser.Parser;

import java.util.Collection;

/**
 * Factory of the language parser used on the server.
 */
public final class LanguageGenerationFactoryImpl implements LanguageGenerationFactory {

	private static final LanguageGenerationFactoryImpl INSTANCE = new LanguageGenerationFactoryImpl();

	/**
	 * The constructor is private, so instance() is the only way to get the factory.
	 */
	private LanguageGenerationFactoryImpl() {
	}

	public static LanguageGenerationFactoryImpl instance() {
		return INSTANCE;
	}

	@Override
	public Parser createParser(NamespaceModel namespace) {
		return new Parser(namespace);
	}

	@Override
	public Parser createParser(NamespaceModel namespace, Collection<String> freeTypes) {
		return new Parser(namespace, freeTypes);
	}
}
