/*
 * After a module upload, records the module's processes, including migration processes, as
 * entities together with their nested elements and the relationships between those elements. Of
 * the three plugin hooks only postUploadModule does work; the other two are empty. During a call
 * the allElements map links each model element to its entity: processElements fills it, and
 * processRelationships reads it to resolve relationship endpoints. Because of this, a
 * description's elements are all recorded before its relationships.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderImpl;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.model.BPMNProcessDescription;
import com.dratania.lsps.model.ExecutableModelElement;
import com.dratania.lsps.model.FlowElementReference;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.ProcessDescriptionContainer;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.Relationship;
import com.dratania.lsps.model.ReusableSubprocess;
import com.dratania.lsps.modulemanager.dao.ModelManagementDao;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.entity.ProcessElement;
import com.dratania.lsps.modulemanager.entity.ProcessRelationship;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

@Stateless
@PermitAll
public class ModelPersisterPlugin implements ModelManagerPlugin {

	@EJB
	private ModelManagementDao modelManagementDao;

	@EJB
	private ModelProviderService modelProviderService;

	/**
	 * Per-upload map from model element to its persisted element, cleared at the start of each
	 * postUploadModule call and used to find relationship sources and targets.
	 */
	private Map<ExecutableModelElement, ProcessElement> allElements = new HashMap<>();

	@Override
	public void postUploadModule(final long moduleId, final Map<String, String> properties) {
		allElements.clear();
		final Module module = modelManagementDao.findModuleById(moduleId);
		final ProcessModel processModel = ModelProviderImpl.getProcessModel(moduleId, modelProviderService);
		// Only a module with no recorded processes is handled, so a repeated call does not
		// duplicate entities.
		if (module.getProcesses().isEmpty()) {
			// The loaded process model holds the module's imports too; the module's own model is
			// picked out by its name.
			ProcessModel moduleProcessModel = processModel.getImport(module.getName());

			List<ProcessDescription> descriptions = new ArrayList<>();
			descriptions.addAll(moduleProcessModel.getProcessDescriptions());
			descriptions.addAll(moduleProcessModel.getMigrationProcessDescriptions());

			for (ProcessDescription description : descriptions) {
				com.dratania.lsps.modulemanager.entity.Process process =
						new com.dratania.lsps.modulemanager.entity.Process(description.getName(),
								description.getElementId(), description.getClass().getSimpleName());
				module.addProcess(process);
				modelManagementDao.addProcess(process);
				processElements(description, process, null);
			}
		}
	}

	/**
	 * Top-level elements get a null container, and nested ones point at their enclosing element.
	 * Flow element references are not recorded; they are resolved when their relationships are
	 * read. A reusable subprocess is recorded, but its inner description is not walked.
	 * Relationships of a description are processed after all its elements, including nested ones,
	 * have been entered into the map.
	 */
	private void processElements(final ProcessDescription description,
			final com.dratania.lsps.modulemanager.entity.Process process, final ProcessElement container) {
		for (ExecutableModelElement element : description.getChildElements()) {
			if (element instanceof FlowElementReference) {
				continue;
			}
			ProcessElement processElement = new ProcessElement(element.getName(), element.getElementId(), element
					.getClass()
					.getSimpleName(), container);
			allElements.put(element, processElement);
			process.addProcessElement(processElement);

			modelManagementDao.addProcessElement(processElement);
			if (element instanceof ProcessDescriptionContainer) {

				if (element instanceof ReusableSubprocess) {
					continue;
				}

				processElements(((ProcessDescriptionContainer) element).getProcessDescription(), process, processElement);
			}
		}
		processRelationships(description, process);
	}

	/**
	 * A target given as a FlowElementReference is swapped for the element it refers to through the
	 * BPMN description's reference map. A target with no recorded entity raises
	 * LspsRuntimeException, since a relationship cannot be stored without both ends.
	 */
	private void processRelationships(ProcessDescription description,
			com.dratania.lsps.modulemanager.entity.Process process) {
		for (ExecutableModelElement element : description.getChildElements()) {
			for (Relationship relationship : element.getRelationships()) {
				ProcessElement source = allElements.get(element);
				ExecutableModelElement targetElement = relationship.getTarget();
				if (targetElement instanceof FlowElementReference) {
					targetElement = (ExecutableModelElement) ((BPMNProcessDescription) description)
							.getElementReferences().get(targetElement);
				}
				final ProcessElement target = allElements.get(targetElement);
				if (target == null) {
					throw new LspsRuntimeException("Missing target of the relationship " + targetElement);
				}
				ProcessRelationship processRelationship =
						new ProcessRelationship(source, target, relationship.getElementId(), relationship.getClass()
								.getSimpleName());
				process.addProcessRelationship(processRelationship);
				modelManagementDao.addProcessRelationship(processRelationship);
			}
		}
	}

	@Override
	public void postUpload(Collection<Long> moduleIds, Map<String, String> properties) {
	}

	@Override
	public void preRemoveModule(long moduleId) {
	}

}
