package com.dratania.lsps.modeler.document.util;

import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModulePart;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.document.DocumentVariable;
import com.dratania.lsps.modeler.module.LocalNamespaceContext;
import com.dratania.lsps.modeler.module.NamespaceContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents {@link NamespaceContext} for document expressions content.
 *
 */
public class DocumentExpressionNamespaceContext extends LocalNamespaceContext {
	private final GoParameter iterator;
	private final List<DocumentVariable> variables;
	private final List<GoParameter> parameters;

	/**
	 * Creates content without iterator, but with a set of document variables.
	 *
	 * @param parameters list of parameters declared for the document
	 * @param vars list of document variables
	 * @param parentContext parent context
	 */
	public DocumentExpressionNamespaceContext(List<GoParameter> parameters, List<DocumentVariable> vars, NamespaceContext parentContext) {
		// An empty namespace name; this variant falls back on the parent context's defaults.
		super("", parentContext);
		this.parameters = parameters;

		iterator = null;

		// take only variables with some name
		variables = new ArrayList<>();
		for (DocumentVariable var : vars) {
			// Variables with null or blank names are dropped here, so the language elements never
			// try to register an identifier that has no name.
			if (var.getName() != null && var.getName().trim().length() > 0) {
				variables.add(var);
			}
		}
	}

	/**
	 * Creates content with iterator.
	 * It does not contain any document variables.
	 *
	 * @param parameters list of parameters declared for the task
	 * @param iteratorName name of the iterator
	 * @param iteratorType type of the iterator
	 * @param parentContext context to inherit
	 */
	public DocumentExpressionNamespaceContext(List<GoParameter> parameters, String iteratorName, String iteratorType, NamespaceContext parentContext) {
		// Passing an explicit empty list sets up no document variables for the iterator form; the
		// variables field is null to match.
		super("", parentContext, Collections.emptyList());
		this.parameters = parameters;

		// A blank or null iterator name leaves iterator null, so no iterator variable is
		// registered later.
		if (iteratorName != null && iteratorName.trim().length() > 0) {
			// The GoParameter is created as a detached carrier for the name and type; it is never
			// added to any model container.
			GoParameter iter = DatatypesFactory.eINSTANCE.createGoParameter();
			iter.setName(iteratorName);
			iter.setParameterType(iteratorType);
			iterator = iter;
		}
		else {
			iterator = null;
		}

		variables = null;
	}

	/**
	 * Returns iterator used as a basis for creation of this {@link NamespaceContext}, if any.
	 *
	 * @return iterator
	 */
	public GoParameter getIterator() {
		return iterator;
	}

	@Override
	protected AbstractNamespace createBareLanguageModule() {
		// The "doc_context" part is what gets returned; its parent is "doc_param_context", whose
		// parent in turn is the base module, and createLanguageElements relies on this chain for
		// its casts.
		BasicModulePart module = (BasicModulePart)super.createBareLanguageModule();

		// create two layers for the "context" module
		// one is for document parameters only
		BasicModulePart paramPart = new BasicModulePart("doc_param_context", module);
		// second is for the rest of the stuff
		return new BasicModulePart("doc_context", paramPart);
	}

	@Override
	protected void createLanguageElements(AbstractNamespace namespace) {
		super.createLanguageElements(namespace);

		BasicModulePart part = (BasicModulePart)namespace;

		// Parameters are put in the outer layer, so an iterator or variable of the same name in
		// the inner part shadows them instead of clashing.
		BasicModulePart paramPart = (BasicModulePart)part.getParent();
		for (GoParameter parameter : parameters) {
			if (paramPart.validateIdentifier(parameter.getName())) {
				// Names that fail identifier validation are skipped quietly.
				Type type = getTypeInternalSafe(parameter.getParameterType());
				try {
					// An IllegalArgumentException from registration is swallowed, so one bad entry
					// does not stop the others from being added.
					VariableInfo variable = new VariableInfo(paramPart, parameter.getName(), type);
					variable.setData(parameter);
					paramPart.addVariable(variable);
				}
				catch (IllegalArgumentException e) {
					// do nothing here, just ignore it
				}
			}
		}

		if (iterator != null) {
			if (part.validateIdentifier(iterator.getName())) {
				Type type = getTypeInternalSafe(iterator.getParameterType());
				try {
					VariableInfo variable = new VariableInfo(part, iterator.getName(), type);
					variable.setData(iterator);
					part.addVariable(variable);
				}
				catch (IllegalArgumentException e) {
					// ignore
				}
			}
		}

		// variables is null only in the iterator form, so exactly one of the two blocks, iterator
		// or variables, can add entries.
		if (variables != null) {
			for (DocumentVariable var : variables) {
				if (part.validateIdentifier(var.getName())) {
					Type type = getTypeInternalSafe(var.getVariableType());
					try {
						VariableInfo variable = new VariableInfo(part, var.getName(), type);
						variable.setData(var);
						part.addVariable(variable);
					}
					catch (IllegalArgumentException e) {
						// ignore
					}
				}
			}
		}
	}
}
