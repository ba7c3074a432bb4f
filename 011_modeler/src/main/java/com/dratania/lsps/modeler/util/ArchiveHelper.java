package com.dratania.lsps.modeler.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads a zip archive of modules: every top-level folder of the archive is a module, and every
 * file below it becomes an entry of that module under its path relative to the folder.
 */
public class ArchiveHelper {

	/**
	 * @return the modules of the archive by name, in the order they first appear
	 */
	public Map<String, ArchiveModule> processArchive(InputStream is) throws IOException {
		Map<String, ArchiveModule> modules = new LinkedHashMap<String, ArchiveModule>();
		ZipInputStream zip = new ZipInputStream(is);
		ZipEntry entry;
		while ((entry = zip.getNextEntry()) != null) {
			String path = entry.getName().replace('\\', '/');
			int slash = path.indexOf('/');
			if (entry.isDirectory() || slash <= 0 || slash == path.length() - 1) {
				continue;
			}
			String moduleName = path.substring(0, slash);
			ArchiveModule module = modules.get(moduleName);
			if (module == null) {
				module = new ArchiveModule(moduleName);
				modules.put(moduleName, module);
			}
			module.addEntry(path.substring(slash + 1), read(zip));
		}
		return modules;
	}

	private static byte[] read(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = is.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
