package com.dratania.lsps.modeler.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

/**
 * Reads a zip archive of modules: every top-level folder of the archive is a module, and every
 * file below it becomes an entry of that module under its path relative to the folder.
 */
public class ArchiveHelper {

	/**
	 * @return the modules of the archive by name, in the order they first appear
	 */
	public Map<String, ArchiveModule> processArchive(InputStream is) throws IOException {
		// Only files inside a top-level folder become entries; "mod/a/x.txt" gives module "mod"
		// with entry "a/x.txt".
		Map<String, ArchiveModule> modules = new LinkedHashMap<String, ArchiveModule>();
		ZipInputStream zip = new ZipInputStream(is);
		ZipEntry entry;
		while ((entry = zip.getNextEntry()) != null) {
			// Backslash separators are turned into slashes so both separator styles split the same
			// way.
			String path = entry.getName().replace('\\', '/');
			int slash = path.indexOf('/');
			// Skips directories, root-level files, paths with a leading slash and paths ending in
			// one.
			if (entry.isDirectory() || slash <= 0 || slash == path.length() - 1) {
				continue;
			}
			String moduleName = path.substring(0, slash);
			ArchiveModule module = modules.get(moduleName);
			if (module == null) {
				module = new ArchiveModule(moduleName);
				modules.put(moduleName, module);
			}
			module.addEntry(path.substring(slash + 1), IOUtils.toByteArray(zip));
		}
		return modules;
	}
}
