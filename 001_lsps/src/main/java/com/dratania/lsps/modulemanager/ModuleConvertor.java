/*
 * Turns a stored module into generation sources. getSources walks every entry of the module and
 * builds one Source per entry from the entry's type, a URI and the entry's content. The URI
 * combines the module name, module version and entry filename, and ArchiveModule formats it.
 */
package com.dratania.lsps.modulemanager;

import com.dratania.lsps.generation.Source;
import com.dratania.lsps.generation.Sources;
import com.dratania.lsps.modeler.util.ArchiveModule;
import com.dratania.lsps.modulemanager.entity.Module;
import com.dratania.lsps.modulemanager.entity.ModuleEntry;

import java.util.ArrayList;
import java.util.List;

public class ModuleConvertor {

	private ModuleConvertor() {
		super();
	}
	public static Sources getSources(Module module) {

		List<Source> result = new ArrayList<Source>();
		for (ModuleEntry entry : module.getEntries()) {
			result.add(getSource(entry, module));
		}
		// The order of the sources follows the iteration order of the module's entry set, which is
		// backed by a HashSet, so the order is not fixed.
		return new Sources(result);
	}
	
	public static Source getSource(ModuleEntry entry,Module module) {
		return new Source(entry.getType(), createUri(module,entry), entry.getContent());
	}
	
	public static String createUri(Module module, ModuleEntry entry) {
		return createUri(module.getName(), module.getVersion(), entry.getFilename());
	}
	
	public static String createUri(String moduleName, String moduleVersion, String fileName) {
		return ArchiveModule.createUri(moduleName, moduleVersion, fileName);
	}
}
