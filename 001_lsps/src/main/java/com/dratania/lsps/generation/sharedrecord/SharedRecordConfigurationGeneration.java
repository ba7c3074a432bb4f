package com.dratania.lsps.generation.sharedrecord;

import com.dratania.lsps.generation.AbstractGenerationOperation;
import com.dratania.lsps.generation.GenerationException;
import com.dratania.lsps.model.ProcessModel;
import com.dratania.lsps.model.sharedrecord.SharedRecordConfiguration;
import com.dratania.lsps.model.sharedrecord.SharedRecordModule;
import com.dratania.lsps.model.sharedrecord.SharedRecordPlugin;
import com.dratania.lsps.model.sharedrecord.SharedRecordType;
import com.dratania.lsps.model.sharedrecord.SharedRecordTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups the shared record types of the module and of the modules it imports by data source into
 * the shared record module, from which the engine builds the Hibernate configuration of each data
 * source. The types are generated map entities; a plugin that serves one is found by its entity
 * name among the registered components, not in the configuration.
 */
public class SharedRecordConfigurationGeneration extends AbstractGenerationOperation {

	@Override
	public void execute() throws GenerationException {
		// The set drops a type reached through several imports. It keeps first-seen order, with
		// the module's own types first.
		Set<SharedRecordType> types = new LinkedHashSet<SharedRecordType>();
		addTypes(types, result.getModule(SharedRecordTypes.class));
		// the shared records of the imported modules are looked up in this module too, as records of its instances
		for (ProcessModel imported : result.getImports()) {
			for (ProcessModel model : imported.getAllImports()) {
				addTypes(types, model.getModule(SharedRecordTypes.class));
			}
		}
		// Without any shared record types no shared record module is added.
		if (types.isEmpty()) {
			return;
		}
		// Data sources keep the order in which their first type appears. A null data source name
		// becomes a group of its own.
		Map<String, List<SharedRecordType>> typesByJndi = new LinkedHashMap<String, List<SharedRecordType>>();
		for (SharedRecordType type : types) {
			List<SharedRecordType> list = typesByJndi.get(type.getJndi());
			if (list == null) {
				list = new ArrayList<SharedRecordType>();
				typesByJndi.put(type.getJndi(), list);
			}
			list.add(type);
		}
		List<SharedRecordConfiguration> configurations = new ArrayList<SharedRecordConfiguration>();
		for (Map.Entry<String, List<SharedRecordType>> entry : typesByJndi.entrySet()) {
			// Each data source configuration is built with an empty plugin list.
			configurations.add(new SharedRecordConfiguration(entry.getKey(), new SharedRecordTypes(entry.getValue()),
					Collections.<SharedRecordPlugin>emptyList()));
		}
		result.addModule(new SharedRecordModule(configurations));
	}

	private static void addTypes(Set<SharedRecordType> types, SharedRecordTypes module) {
		if (module != null) {
			types.addAll(module.getTypes());
		}
	}
}
