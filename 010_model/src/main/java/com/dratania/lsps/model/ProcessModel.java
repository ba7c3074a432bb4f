/*
 * Holds one compiled model: its process descriptions, global variables, modules keyed by class,
 * imports, assignment groups and migration descriptions. The constructor copies each collection
 * into its own maps through the set helpers. Only then does it walk the element tree from this
 * model through getChildren, indexing every reachable element by id and type. Imports are kept
 * twice: the models passed in, by name, and a transitive closure that also contains this model.
 * Constraint lookup spans that closure, while tag lookup uses only this model's own validation
 * module.
 */
package com.dratania.lsps.model;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.migration.MigrationConfig;
import com.dratania.lsps.model.validation.ConstraintModel;
import com.dratania.lsps.model.validation.TagModel;
import com.dratania.lsps.model.validation.ValidationModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProcessModel extends AbstractModelElement implements ContextModelElement {

	private final String version;
	private final List<ProcessDescription> processDescriptions = new ArrayList<ProcessDescription>();
	/**
	 * Keyed by each module's exact runtime class, so a second module of the same class replaces
	 * the first, and getModule finds an instance only under its own concrete class, not a
	 * superclass.
	 */
	private final Map<Class<?>, Object> modules = new HashMap<Class<?>, Object>();
	private final Map<String, Variable> variables = new LinkedHashMap<String, Variable>();
	private final Map<String, ProcessModel> directImports = new HashMap<String, ProcessModel>();
	/**
	 * Insertion-ordered closure of this model plus every model reachable through imports, each
	 * under its name.
	 */
	private final Map<String, ProcessModel> allImports = new LinkedHashMap<String, ProcessModel>();
	private final Module langModule;
	private final Tasks tasks;
	private final String modelId;
	private final Expression terminationCondition;
	/**
	 * Stored as passed in and read directly by getElement.
	 */
	private final Map<String, Object> guidMappings;
	private final MigrationConfig migrationConfig;
	private final Map<String, ProcessDescription> migrationProcessDescriptions = new HashMap<String, ProcessDescription>();
	/**
	 * Filled once by buildElementWithIdMap at the end of construction.
	 */
	private final Map<ElementIdMapKey, ElementWithId> elementIdMap = new HashMap<ElementIdMapKey, ElementWithId>();
	/**
	 * Assignment groups bucketed by the id of the element they run for, in input order within each
	 * bucket.
	 */
	private final Map<String, List<AssignmentGroup>> assignments = new HashMap<String, List<AssignmentGroup>>();

	public ProcessModel(String name, String version, List<ProcessDescription> processDescriptions, Collection<?> modules, Collection<Variable> globalVariables, List<AssignmentGroup> assignments,
						Collection<ProcessModel> imports, Module langModule, Tasks taskModule, Expression terminationCondition, String modelId, Map<String, Object> guidMappings, MigrationConfig migrationConfig,
						Map<String, ProcessDescription> migrationProcessDescriptions) {
		// The name is checked before it reaches the superclass, because setImports below reads it
		// through getName.
		super(Assert.checkNotNull(name, "name"));
		this.version = version;
		setProcesses(processDescriptions);
		setModules(modules);
		setVariables(globalVariables);
		setImports(imports);
        setAssignments(assignments);
		this.langModule = Assert.checkNotNull(langModule, "langModule");
		this.tasks = taskModule;
		this.terminationCondition = terminationCondition;
		this.modelId = Assert.checkNotNull(modelId);
		this.guidMappings = guidMappings;
		this.migrationConfig = migrationConfig;
		if (migrationProcessDescriptions != null) {
			this.migrationProcessDescriptions.putAll(migrationProcessDescriptions);
		}
		// Must stay last, because getChildren reads the imports, variables, process descriptions,
		// migration descriptions and modules set above.
		buildElementWithIdMap(this);
	}

	/**
	 * Composite lookup key, so the same id can be indexed separately under different element
	 * types; two keys are equal only when both id and type match.
	 */
	private final static class ElementIdMapKey {
		private final String elementId;
		private final ElementType elementType;

		private ElementIdMapKey(String elementId, ElementType elementType) {
			this.elementId = elementId;
			this.elementType = elementType;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + elementId.hashCode();
			result = prime * result + elementType.hashCode();
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (!(obj instanceof ElementIdMapKey)) {
				return false;
			}
			ElementIdMapKey other = (ElementIdMapKey)obj;
			return (elementId.equals(other.elementId) && elementType.equals(other.elementType));
		}
	}

	/**
	 * Depth-first, and a key already present stops the descent, so the first element met with a
	 * given id and type is the one kept.
	 */
	private void buildElementWithIdMap(ElementWithId element) {
		// create elementIdMap recursively
		// get over cycles with elementIdMap
		ElementIdMapKey key = new ElementIdMapKey(element.getElementId(), element.getElementType());
		if (!elementIdMap.containsKey(key)) {
			elementIdMap.put(key, element);
			for (ElementWithId child : element.getChildren()) {
				buildElementWithIdMap(child);
			}
		}
	}

	/**
	 * This model goes in first under its own name. Each imported model's whole closure is then
	 * merged in. Example: A imports B then C, where B holds {B, D} and C holds {C, D}. This gives
	 * {A, B, D}, then {A, B, D, C}, then D is moved to the end, leaving {A, B, C, D}.
	 */
	private void setImports(Collection<ProcessModel> imports) {
		allImports.put(getName(), this);
		if (imports != null) {
			for (ProcessModel imported : imports) {
				directImports.put(imported.getName(), imported);					
				for (Map.Entry<String, ProcessModel> entry : imported.allImports.entrySet()) {
					if (allImports.containsKey(entry.getKey())) {
						// A LinkedHashMap put on an existing key keeps the old position, so
						// removing first moves the shared import behind the model that pulled it
						// in most recently.
						allImports.remove(entry.getKey());
					}
					allImports.put(entry.getKey(), entry.getValue());
				}
			}
		}
	}

	private void setModules(Collection<?> modules) {
		if (modules != null) {
			for (Object module : modules) {
				this.modules.put(module.getClass(), module);
			}
		}
	}

	private void setProcesses(Collection<ProcessDescription> processDescriptions) {
		if (processDescriptions != null) {
			this.processDescriptions.addAll(processDescriptions);
		}
	}

	private void setVariables(Collection<Variable> variables) {
		if (variables != null) {
			for (Variable var : variables) {
				this.variables.put(var.getName(), var);
			}
		}
	}

	public List<ProcessDescription> getProcessDescriptions() {
		return Collections.unmodifiableList(processDescriptions);
	}

	/**
	 * Class.cast of a missing entry returns null, so an absent module yields null rather than an
	 * exception.
	 */
	public <E> E getModule(Class<E> key) {
		return key.cast(modules.get(key));
	}

	@Override
	public Map<String, Variable> getVariables() {
		return Collections.unmodifiableMap(variables);
	}

	public Collection<ProcessModel> getDirectImports() {
		return Collections.unmodifiableCollection(directImports.values());
	}

	public boolean containsDirectImport(String name) {
		return directImports.containsKey(name);
	}

	public ProcessModel getDirectImport(String name) {
		return directImports.get(name);
	}

	public Collection<ProcessModel> getAllImports() {
		return Collections.unmodifiableCollection(allImports.values());
	}

	public ProcessModel getImport(String name) {
		return allImports.get(name);
	}

	public String getVersion() {
		return version;
	}

	@Override
	public Module getLangModule() {
		return langModule;
	}

	public Tasks getTasks() {
		return tasks;
	}

	@Override
	public String getElementId() {
		return modelId;
	}

	@Override
	public String getElementClass() {
		return getClass().getSimpleName();
	}

	public Expression getTerminationCondition() {
		return terminationCondition;
	}

	@Override
	public ElementType getElementType() {
		return ElementType.CONTEXT_MODEL_ELEMENT;
	}

	public Object getElement(String guid) {
		return guidMappings.get(guid);
	}

	/**
	 * Returns null when nothing with that id and type was reachable at construction.
	 */
	public ElementWithId getElementWithId(String elementId, ElementType elementType) {
		return elementIdMap.get(new ElementIdMapKey(elementId, elementType));
	}

	public MigrationConfig getMigrationConfig() {
		return migrationConfig;
	}

	public ProcessDescription getMigrationProcessDescription(String elementId) {
		return migrationProcessDescriptions.get(elementId);
	}

	public Collection<ProcessDescription> getMigrationProcessDescriptions() {
		return Collections.unmodifiableCollection(migrationProcessDescriptions.values());
	}

	/**
	 * Builds a new list on each call, in this order: direct imports, variables, process
	 * descriptions, migration descriptions, then the children of modules that are
	 * ElementWithIdContainer. Only direct imports appear here; their own imports are reached when
	 * the recursion visits them.
	 */
	@Override
	public Collection<? extends ElementWithId> getChildren() {
		ArrayList<ElementWithId> result = new ArrayList<ElementWithId>();
		result.addAll(directImports.values());
		result.addAll(variables.values());
		result.addAll(processDescriptions);
		result.addAll(migrationProcessDescriptions.values());
		for (Object module : modules.values()) {
			if (module instanceof ElementWithIdContainer) {
				result.addAll(((ElementWithIdContainer)module).getChildren());
			}
		}
		return result;
	}

	/**
	 * Groups created lazily on the first group seen for an executed element id.
	 */
	private void setAssignments(List<AssignmentGroup> assignments) {
		if (assignments != null) {
			for (AssignmentGroup assignmentGroup : assignments) {
				List<AssignmentGroup> list = this.assignments.get(assignmentGroup.getExecutedElementId());
				if (list == null) {
					list = new ArrayList<AssignmentGroup>();
					this.assignments.put(assignmentGroup.getExecutedElementId(), list);
				}
				list.add(assignmentGroup);
			}
		}
	}

	public Map<String, List<AssignmentGroup>> getAssignments() {
		return Collections.unmodifiableMap(assignments);
	}

	/**
	 * Walks the whole import closure, this model first, skipping models without a validation
	 * module, and concatenates their constraints in closure order.
	 */
	public Collection<ConstraintModel> getConstraints(RecordType type, String propertyName) {
		Collection<ConstraintModel> result = new ArrayList<ConstraintModel>();
		
		for(ProcessModel pm: this.getAllImports()) {
			ValidationModule validationModule = pm.getModule(ValidationModule.class);
			
			if(validationModule!=null) {
				result.addAll(validationModule.getConstraints(type, propertyName));
			}
		}
		
		return result;	
	}

	/**
	 * Consults only this model's own validation module, not those of its imports.
	 */
	public TagModel findTag(QID qid) throws ValidationException {
		ValidationModule validationModule = getModule(ValidationModule.class);
		return validationModule.findTag(qid);
	}
	
}
