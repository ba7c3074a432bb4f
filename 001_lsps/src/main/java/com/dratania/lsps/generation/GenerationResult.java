package com.dratania.lsps.generation;

import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.model.AssignmentGroup;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.Tasks;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.model.migration.MigrationConfig;

import java.util.Collection;
import java.util.List;

/**
 * Collects what the generation operations of one module produce; the generator builds the
 * executable {@link ProcessModel} from it at the end.
 */
public interface GenerationResult {

	/**
	 * The root generator of the module; the generators of its elements have it as parent.
	 */
	Generator getRootGenerator();

	String getModuleName();

	String getModuleHash();

	Long getModuleId();

	Sources getSources();

	/**
	 * Executable models of the directly imported modules.
	 */
	List<ProcessModel> getImports();

	boolean isCheckJavaImplementations();

	BasicModule getLangModule();

	void setLangModule(BasicModule langModule);

	void setVersion(String version);

	void setTerminationCondition(Expression terminationCondition);

	/**
	 * Adds a module of the executable model; a module of the same class replaces the previous one.
	 */
	void addModule(Object module);

	<T> T getModule(Class<T> moduleClass);

	void addProcess(ProcessDescription processDescription);

	Collection<ProcessDescription> getProcesses();

	/**
	 * The element id is that of the design-time element the migration process belongs to.
	 */
	void addMigrationProcess(String elementId, ProcessDescription processDescription);

	void setMigrationConfig(MigrationConfig migrationConfig);

	void addVariable(Variable variable);

	/**
	 * Receives the assignment groups of all processes of the module in one call.
	 */
	void addAssignments(List<AssignmentGroup> assignments);

	void setTasks(Tasks tasks);

	Tasks getTasks();

	/**
	 * Registers the executable element generated for a design-time element id.
	 */
	void addGuidMapping(String guid, Object element);

	Object getGuidMapping(String guid);
}
