package com.dratania.lsps.generation;

import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.generation.lang.LanguageGenerationFactory;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.modeler.module.ElementContextProvider;
import com.dratania.lsps.modeler.module.IModuleResource;
import com.dratania.lsps.modeler.module.ModuleNamespaceContext;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.SimpleContextCreator;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.VarsPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * One step of the generation of a module. Before it runs, the sources of the types its source
 * provider accepts are loaded into the provider; then {@link #execute()} adds its part to the
 * result.
 */
public abstract class AbstractGenerationOperation {

	/**
	 * The module generator: root of the generator tree of this module.
	 */
	protected Generator parent;
	protected LanguageGenerationFactory factory;
	protected GenerationResult result;
	protected ModuleNamespaceContext context;
	protected ElementContextProvider elementContextProvider;
	/**
	 * The uploaded modules beside this one; set by {@link LSPSGenerator}.
	 */
	protected ModelProviderImpl modelProvider;
	/**
	 * Built in init from the module context, so getOwnNamespace works only after init has run.
	 */
	private SimpleContextCreator contextCreator;

	/**
	 * Provider of the sources this operation reads, or null when it reads none of its own.
	 */
	public SourceProvider<?> getSourceProvider() {
		// Default for operations that read only the module context; with null, init loads no
		// sources.
		return null;
	}

	/**
	 * Must run before execute for each module, since it sets every field execute reads. The model
	 * provider is not set here; the caller assigns it after init.
	 */
	public void init(Generator parent, LanguageGenerationFactory factory, GenerationResult result,
			ModuleNamespaceContext context, ElementContextProvider elementContextProvider, Sources sources)
			throws GenerationException {
		this.parent = parent;
		this.elementContextProvider = elementContextProvider;
		this.factory = factory;
		this.result = result;
		this.context = context;
		this.contextCreator = new SimpleContextCreator(context);
		SourceProvider<?> sourceProvider = getSourceProvider();
		if (sourceProvider != null) {
			// Cleared first so that resources loaded for an earlier module do not stay in the
			// provider.
			sourceProvider.clear();
			// Sources of a type the provider does not accept are never loaded; a loading failure
			// aborts init with a GenerationException.
			for (String type : sourceProvider.acceptedTypes()) {
				for (Source source : sources.getSources(type)) {
					Resource resource = sourceProvider.loadSource(source);
					sourceProvider.addResource(resource);
				}
			}
		}
	}

	public abstract void execute() throws GenerationException;

	/**
	 * Language namespace in which the given feature of a design-time element is compiled.
	 */
	protected NamespaceModel getNamespace(EObject element, EStructuralFeature feature) {
		return elementContextProvider.getNamespaceContext(element, feature).getLanguageModule();
	}

	/**
	 * Language namespace that a design-time element opens for its content, such as a process with
	 * its variables.
	 */
	protected NamespaceModel getOwnNamespace(EObject element) {
		return contextCreator.getContext(element).getLanguageModule();
	}

	/**
	 * Compiles the given feature of a design-time element; an empty source gives null.
	 */
	protected Expression parseExpression(EObject element, EStructuralFeature feature, Type expectedType)
			throws GenerationException {
		// The feature must hold a String; any other value fails this cast.
		String source = (String) element.eGet(feature);
		// Whitespace-only text also counts as empty.
		if (GeneratorUtils.isEmpty(source)) {
			return null;
		}
		try {
			// without an expected type any value is accepted
			return factory.createParser(getNamespace(element, feature)).parse(source,
					expectedType == null ? SimpleType.OBJECT : expectedType);
		} catch (ValidationException e) {
			// The message names both the source text and the element's model id, so the failing
			// element can be found.
			throw new GenerationException("Invalid expression '" + source + "' of " + GeneratorUtils.getModelId(element)
					+ ": " + e.getMessage(), e);
		}
	}

	/**
	 * Models of the module's resources with the given file extension.
	 */
	protected <T> List<T> getModels(String extension, Class<T> modelClass) {
		List<T> models = new ArrayList<T>();
		for (IModuleResource resource : context.getResources()) {
			// The extension is compared exactly with equals, so case must match.
			if (extension.equals(resource.getFileExtension())) {
				T model = ModelUtil.getModel(resource, modelClass);
				// Resources that yield no model of this class are left out.
				if (model != null) {
					models.add(model);
				}
			}
		}
		return models;
	}

	/**
	 * Model variable of a design-time variable; the parent context id is null for global variables.
	 */
	protected Variable createVariable(ContextVariable variable, String parentContextModelId) throws GenerationException {
		Type type;
		try {
			// The type is parsed first because the initial value is checked against it; an invalid
			// type stops before the initial value is read.
			type = factory.createParser(getNamespace(variable, VarsPackage.Literals.CONTEXT_VARIABLE__VARIABLE_TYPE))
					.parseType(variable.getVariableType());
		} catch (ValidationException e) {
			throw new GenerationException("Invalid type of variable " + variable.getName() + ": " + e.getMessage(), e);
		}
		// An empty initial value gives a null expression, not an error.
		Expression initialValue = parseExpression(variable, VarsPackage.Literals.CONTEXT_VARIABLE__INITIAL_VALUE_EXPRESSION,
				type);
		return new Variable(variable.getName(), type, initialValue, GeneratorUtils.getModelId(variable),
				parentContextModelId);
	}
}
