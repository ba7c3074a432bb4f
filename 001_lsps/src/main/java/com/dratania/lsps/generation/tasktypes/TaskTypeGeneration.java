/*
 * For each local task type, parses the type of every enabled signature parameter against the
 * result's language module and notes which parameters are dynamic. It builds a TaskInfo for the
 * type under the result's module name. All infos are set on the result as one array.
 */
package com.dratania.lsps.generation.tasktypes;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.TaskInfo;
import com.dratania.lsps.model.Tasks;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.tasklib.TaskType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns the task types of the module into the task infos the engine runs tasks with: the
 * implementing class and the typed parameters.
 */
public class TaskTypeGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		List<TaskInfo> infos = new ArrayList<TaskInfo>();
		for (TaskType taskType : context.getLocalTaskTypes()) {
			// The LinkedHashMap keeps the signature order. A repeated parameter name keeps its
			// first position with the last type.
			Map<String, Type> parameters = new LinkedHashMap<String, Type>();
			Set<String> dynamicParameters = new HashSet<String>();
			for (GoParameter parameter : taskType.getEnabledSignature()) {
				try {
					parameters.put(parameter.getName(), factory.createParser(result.getLangModule())
							.parseType(parameter.getParameterType()));
				} catch (ValidationException e) {
					// One type that cannot be parsed stops the whole generation, and the message
					// names the parameter and the task type.
					throw new GenerationException("Invalid type of parameter " + parameter.getName() + " of task type "
							+ taskType.getName() + ": " + e.getMessage(), e);
				}
				if (parameter.isDynamic()) {
					dynamicParameters.add(parameter.getName());
				}
			}
			infos.add(new TaskInfo(taskType.getName(), result.getModuleName(), taskType.getClassname(), parameters,
					dynamicParameters, taskType.isPublic(), GeneratorUtils.getMetaData(taskType)));
		}
		// The tasks are set even when there are no task types, which gives an empty array.
		result.setTasks(new Tasks(infos.toArray(new TaskInfo[infos.size()])));
	}
}
