package com.dratania.lsps.generation;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.GOProcessDescription;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.SimpleContextModelElement;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the executable processes of the module: each gets its process description (goal-based
 * or BPMN) with its
 * parameters, so that processes can refer to each other before {@link ProcessFinalGeneration}
 * gives them their flow. A description is registered under the id of its design-time process.
 */
public class ProcessPreliminaryGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		// Only processes marked executable get a description; the others are skipped and never
		// registered.
		for (ProcessModel process : getExecutableProcesses(context.getLocalProcessModels())) {
			ProcessDescription description = createDescription(process);
			result.addProcess(description);
			// The same description is registered twice, as a process and under its element id, so
			// later operations can look it up by id.
			result.addGuidMapping(description.getElementId(), description);
		}
	}

	/**
	 * The description of a process with its parameters; its flow comes later.
	 */
	public ProcessDescription createDescription(ProcessModel process) throws GenerationException {
		String modelId = GeneratorUtils.getModelId(process);
		NamespaceModel namespace = getNamespace(process, null);
		List<Variable> parameters = new ArrayList<Variable>();
		// Only enabled parameters become variables; each keeps its own model id and the id of its
		// owning process.
		for (GoParameter parameter : process.getEnabledParameters()) {
			parameters.add(new Variable(parameter.getName(), parseType(namespace, parameter), null,
					GeneratorUtils.getModelId(parameter), modelId));
		}
		// The context id is the process model id plus a suffix, e.g. "p1" gives "p1/parameters".
		SimpleContextModelElement parametersContext = new SimpleContextModelElement(modelId + "/parameters",
				parameters, namespace);
		// Both kinds take the same arguments; only the goal-based flag decides which description
		// is built.
		return process.isGoalBased()
				? new GOProcessDescription(process.getName(), parametersContext, GeneratorUtils.getMetaData(process),
						namespace, modelId, process.isInstantiateAutomatically())
				: new BPMNProcessDescription(process.getName(), parametersContext, GeneratorUtils.getMetaData(process),
						namespace, modelId, process.isInstantiateAutomatically());
	}

	private Type parseType(NamespaceModel namespace, GoParameter parameter) throws GenerationException {
		try {
			return factory.createParser(namespace).parseType(parameter.getParameterType());
		} catch (ValidationException e) {
			// The first parameter with an invalid type stops the whole generation, and the message
			// names that parameter.
			throw new GenerationException("Invalid type of parameter " + parameter.getName() + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Keeps the input order; an empty input gives an empty list.
	 */
	static List<ProcessModel> getExecutableProcesses(List<ProcessModel> processes) {
		List<ProcessModel> result = new ArrayList<ProcessModel>();
		for (ProcessModel process : processes) {
			if (process.isExecutable()) {
				result.add(process);
			}
		}
		return result;
	}

}
