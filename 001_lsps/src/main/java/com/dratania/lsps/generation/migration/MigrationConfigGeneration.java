/*
 * For each migration configuration source of the result, loads the design-time config through
 * MigrationConfigParser and resolves its source and destination models by hash. It then walks the
 * processes, data types and variables sets and pairs each item's old and new element by module
 * path and guid. The instance fields collect the module mappings and the record, variable and
 * process element configs. They are cleared at the start of each source and handed to the
 * executable migration config at its end. Record and field lookups depend on the guid mappings
 * that TypesGeneration registers.
 */
package com.dratania.lsps.generation.migration;

import com.dratania.lsps.common.jaxb.UnmarshalCallbacksListener;
import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.generation.GeneratorUtils;
import com.dratania.lsps.generation.Source;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.model.ElementType;
import com.dratania.lsps.model.ElementWithId;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.Variable;
import com.dratania.lsps.model.migration.ExternalDataMappings;
import com.dratania.lsps.model.migration.FieldMigrationConfig;
import com.dratania.lsps.model.migration.MigrationConstants;
import com.dratania.lsps.model.migration.MigrationStrategy;
import com.dratania.lsps.model.migration.ProcessElementMigrationConfig;
import com.dratania.lsps.model.migration.RecordMigrationConfig;
import com.dratania.lsps.model.migration.VariableMigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationConfig;
import com.dratania.lsps.modeler.migration.MigrationItem;
import com.dratania.lsps.modeler.migration.MigrationModule;
import com.dratania.lsps.modeler.migration.MigrationResource;
import com.dratania.lsps.modeler.migration.MigrationSet;
import com.dratania.lsps.modeler.migration.MigrationUtils;
import com.dratania.lsps.modeler.util.ArchiveModule;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Turns a migration configuration (system.muc) into the migration configuration of the model that
 * the migration engine reads: the source and destination models by their module ids, the module
 * mappings, and the records, variables and process elements of both models paired by their
 * design-time ids (a migration item's path and guid), with the external data mappings of the
 * migration (externalDataMappings.edm).
 */
public class MigrationConfigGeneration extends AbstractGenerationOperation {

	/**
	 * Process items are looked up as these element types in this order; for the old side and the
	 * new side separately, the first type that finds an element wins.
	 */
	private static final ElementType[] PROCESS_ELEMENT_TYPES = { ElementType.CONTEXT_MODEL_ELEMENT,
			ElementType.FLOW_ELEMENT, ElementType.GO_ELEMENT };

	private ProcessModel source;
	private ProcessModel destination;
	/**
	 * Maps a destination module name to a source module name; a resource whose destination path
	 * lies in module B and whose source path lies in module A adds B -> A.
	 */
	private final Map<String, String> moduleMappings = new HashMap<String, String>();
	private final List<RecordMigrationConfig> records = new ArrayList<RecordMigrationConfig>();
	private final List<VariableMigrationConfig> variables = new ArrayList<VariableMigrationConfig>();
	private final List<ProcessElementMigrationConfig> elements = new ArrayList<ProcessElementMigrationConfig>();

	@Override
	public void execute() throws GenerationException {
		for (Source muc : result.getSources().getSources(MigrationConstants.MIGRATION_GONFIG_EXT)) {
			MigrationConfig config = new MigrationConfigParser().loadMigrationConfig(muc);
			source = getModel(config.getSourceModelHashCode());
			destination = getModel(config.getDestModelHashCode());
			// The fields are reused across sources, so they are emptied before each configuration
			// is filled.
			moduleMappings.clear();
			records.clear();
			variables.clear();
			elements.clear();
			// The destination model is mapped to the source model first; a resource mapping with
			// the same destination module name replaces this entry.
			moduleMappings.put(destination.getName(), source.getName());
			// Sets are read in this fixed order, and a set the config lacks is skipped.
			for (int type : new int[] { MigrationSet.TYPE_PROCESSES, MigrationSet.TYPE_DATA_TYPES,
					MigrationSet.TYPE_VARIABLES }) {
				MigrationSet set = config.getMigrationSet(type);
				if (set == null) {
					continue;
				}
				for (MigrationModule module : set.getModules()) {
					for (MigrationResource resource : module.getResources()) {
						addResource(resource, type);
					}
				}
			}
			// An empty or missing precondition is stored as null.
			String precondition = config.getModelUpdatePrecondition();
			// The models' element ids are parsed as longs for the executable config; a non-numeric
			// id throws NumberFormatException here.
			result.setMigrationConfig(new com.dratania.lsps.model.migration.MigrationConfig(
					Long.valueOf(source.getElementId()), Long.valueOf(destination.getElementId()), moduleMappings,
					records, variables, elements, getExternalDataMappings(),
					config.isModelTransformationTriggeredAutomatically(), config.isPostProcessingTriggeredAutomatically(),
					GeneratorUtils.isEmpty(precondition) ? null : precondition));
		}
	}

	private void addResource(MigrationResource resource, int type) {
		// A mapping is recorded only when the resource has both paths, but its item is processed
		// even without them.
		if (resource.getSourcePath() != null && resource.getDestPath() != null) {
			moduleMappings.put(MigrationUtils.getModuleFromPath(resource.getDestPath()),
					MigrationUtils.getModuleFromPath(resource.getSourcePath()));
		}
		if (resource.getItem() != null) {
			addItem(resource.getItem(), type);
		}
	}

	private ProcessModel getModel(String hash) throws GenerationException {
		// A null hash and a hash with no model both end in a GenerationException, so source and
		// destination are never null once execute has looked them up.
		ProcessModel model = hash == null ? null : modelProvider.getProcessModel(hash);
		if (model == null) {
			throw new GenerationException("No module found for hash " + hash + " of migration " + result.getModuleName());
		}
		return model;
	}

	private void addItem(MigrationItem item, int type) {
		String oldPath = MigrationUtils.getSourcePath(item);
		String newPath = MigrationUtils.getDestPath(item);
		String oldModule = MigrationUtils.getModuleFromPath(oldPath);
		String newModule = MigrationUtils.getModuleFromPath(newPath);
		// Record types are paired only when both sides resolve to RecordType. Each child item is
		// then a field pair, and a side that does not resolve to a Field becomes null. The method
		// returns without recursing, because the children have already been used as fields. If
		// either side is not a record, the item falls through to the recursion below.
		if (type == MigrationSet.TYPE_DATA_TYPES) {
			Object oldType = getMapped(source, oldPath, item.getSourceItemGuid());
			Object newType = getMapped(destination, newPath, item.getDestItemGuid());
			if (oldType instanceof RecordType && newType instanceof RecordType) {
				List<FieldMigrationConfig> fields = new ArrayList<FieldMigrationConfig>();
				for (MigrationItem field : item.getItems()) {
					Object oldField = getMapped(source, MigrationUtils.getSourcePath(field), field.getSourceItemGuid());
					Object newField = getMapped(destination, MigrationUtils.getDestPath(field), field.getDestItemGuid());
					fields.add(new FieldMigrationConfig(oldField instanceof Field ? (Field) oldField : null,
							newField instanceof Field ? (Field) newField : null, field.getTransformation()));
				}
				// The record config takes the destination type before the source type.
				records.add(new RecordMigrationConfig((RecordType) newType, (RecordType) oldType, fields));
				return;
			}
		} else if (type == MigrationSet.TYPE_VARIABLES) {
			ElementWithId oldVariable = getElement(source, oldPath, item.getSourceItemGuid(), ElementType.VARIABLE);
			ElementWithId newVariable = getElement(destination, newPath, item.getDestItemGuid(), ElementType.VARIABLE);
			// A variable pair is kept when at least one side exists, so an added or removed
			// variable still gets a config with one null side.
			if (oldVariable != null || newVariable != null) {
				variables.add(new VariableMigrationConfig((Variable) oldVariable, (Variable) newVariable, oldModule,
						newModule, item.getTransformation()));
			}
		} else {
			ElementWithId oldElement = null;
			ElementWithId newElement = null;
			// For example, if the old guid is found as a FLOW_ELEMENT and the new one only as a
			// GO_ELEMENT, each side keeps its own first hit.
			for (ElementType elementType : PROCESS_ELEMENT_TYPES) {
				if (oldElement == null) {
					oldElement = getElement(source, oldPath, item.getSourceItemGuid(), elementType);
				}
				if (newElement == null) {
					newElement = getElement(destination, newPath, item.getDestItemGuid(), elementType);
				}
			}
			if (oldElement != null || newElement != null) {
				elements.add(new ProcessElementMigrationConfig(oldElement, newElement, oldModule, newModule,
						getStrategy(item.getStrategy())));
			}
		}
		// Children are visited depth first with the same set type, for variables, for process
		// elements and for data type items that are not record pairs.
		for (MigrationItem child : item.getItems()) {
			addItem(child, type);
		}
	}

	/**
	 * Any strategy value other than continue or restart gives NONE.
	 */
	private static MigrationStrategy getStrategy(int strategy) {
		switch (strategy) {
		case MigrationItem.STRATEGY_CONTINUE:
			return MigrationStrategy.CONTINUE;
		case MigrationItem.STRATEGY_RESTART:
			return MigrationStrategy.RESTART;
		default:
			return MigrationStrategy.NONE;
		}
	}

	/**
	 * The module of a model that a migration item's path names, or null.
	 */
	private static ProcessModel getModule(ProcessModel model, String path) {
		// Resolves the path's module among the model's imports; a null path gives null.
		return path == null ? null : model.getImport(MigrationUtils.getModuleFromPath(path));
	}

	/**
	 * Executable id of a design-time element: its resource's URI with the guid as fragment, as
	 * {@link GeneratorUtils#getModelId} gives it.
	 */
	private static String getId(ProcessModel module, String path, String guid) {
		return ArchiveModule.createUri(module.getName(), module.getVersion(), MigrationUtils.getFileFromPath(path)) + "#"
				+ guid;
	}

	private static ElementWithId getElement(ProcessModel model, String path, String guid, ElementType type) {
		ProcessModel module = getModule(model, path);
		// Gives null when the module is not imported or the guid is missing; otherwise looks up
		// the element of the given type under the computed id.
		return module == null || guid == null ? null : module.getElementWithId(getId(module, path, guid), type);
	}

	private static Object getMapped(ProcessModel model, String path, String guid) {
		ProcessModel module = getModule(model, path);
		// Untyped lookup used for record types and fields, which TypesGeneration registers through
		// addGuidMapping under GeneratorUtils.getModelId.
		return module == null || guid == null ? null : module.getElement(getId(module, path, guid));
	}

	private ExternalDataMappings getExternalDataMappings() throws GenerationException {
		// Only the first external data mappings source is read and returned; when there is none,
		// the migration config gets null.
		for (Source edm : result.getSources().getSources(MigrationConstants.EXTERNAL_DATA_MAPPINGS_EXT)) {
			try {
				Unmarshaller unmarshaller = JAXBContext.newInstance(ExternalDataMappings.class).createUnmarshaller();
				unmarshaller.setListener(new UnmarshalCallbacksListener(unmarshaller, null));
				return (ExternalDataMappings) unmarshaller.unmarshal(new ByteArrayInputStream(edm.getContent()));
			} catch (JAXBException e) {
				// Parse errors become a GenerationException that names the file.
				throw new GenerationException("Invalid external data mappings " + edm.getUri() + ": " + e.getMessage(), e);
			}
		}
		return null;
	}
}
