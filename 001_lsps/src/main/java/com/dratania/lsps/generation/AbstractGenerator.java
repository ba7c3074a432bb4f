/*
 * Holds the design-time element, the parent generator and the language factory for the generators
 * of single elements, and hands namespace lookups to the parent so that an element's expressions
 * compile in the scope its parent opens. Unless a subclass overrides getNamespace, it returns the
 * parent's namespace, so a chain of generators that do not override it ends at the namespace of
 * the nearest ancestor that does. parseExpression turns parser validation failures into a
 * GenerationException that names the element.
 */
package com.dratania.lsps.generation;

import com.dratania.lsps.generation.lang.LanguageGenerationFactory;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.Map;

/**
 * Base of the generators of single elements: keeps the element, the parent generator and the
 * language factory, and parses expressions in the parent's namespace.
 */
public abstract class AbstractGenerator implements Generator {

	private final Object element;
	private final Generator parent;
	private final LanguageGenerationFactory factory;

	public AbstractGenerator(Object element, Generator parent, LanguageGenerationFactory factory) {
		this.element = element;
		this.parent = parent;
		this.factory = factory;
	}

	@Override
	public Object getElement() {
		return element;
	}

	@Override
	public Generator getParent() {
		return parent;
	}

	@Override
	public LanguageGenerationFactory getFactory() {
		return factory;
	}

	/**
	 * Kept apart from getNamespace so that a subclass which overrides getNamespace to open its own
	 * scope can still reach the enclosing one.
	 */
	public NamespaceModel getParentNamespace() {
		return parent.getNamespace();
	}

	@Override
	public NamespaceModel getNamespace() {
		return getParentNamespace();
	}

	/**
	 * Each level asks its parent, so the context comes from the nearest ancestor that overrides
	 * this method.
	 */
	@Override
	public NamespaceContext getNamespaceContext() {
		return parent.getNamespaceContext();
	}

	protected Map<String, String> getMetaData() {
		return GeneratorUtils.getMetaData(element);
	}

	/**
	 * Parses the source as an expression of the given type; an empty source gives null.
	 */
	protected Expression parseExpression(NamespaceModel namespace, Type type, String source) throws GenerationException {
		if (GeneratorUtils.isEmpty(source)) {
			return null;
		}
		try {
			return factory.createParser(namespace).parse(source, type);
		} catch (ValidationException e) {
			// The message carries the failing source and the element name, and the
			// ValidationException is kept as the cause.
			throw new GenerationException("Invalid expression '" + source + "' in " + getElementName() + ": "
					+ e.getMessage(), e);
		}
	}

	protected String getElementName() {
		// Elements that are not NamedElement fall back to String.valueOf, which gives "null" for a
		// null element instead of throwing.
		return element instanceof NamedElement ? ((NamedElement) element).getName() : String.valueOf(element);
	}
}
