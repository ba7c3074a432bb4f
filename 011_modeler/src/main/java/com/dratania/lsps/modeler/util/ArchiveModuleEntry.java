package com.dratania.lsps.modeler.util;

/**
 * One file of a module in an archive: its path within the module and its content.
 */
public class ArchiveModuleEntry {
	private final String fileName;
	private final byte[] fileContent;

	public ArchiveModuleEntry(String fileName, byte[] fileContent) {
		this.fileName = fileName;
		// The array is stored and later returned as passed, so callers share it.
		this.fileContent = fileContent;
	}

	public String getFileName() {
		return fileName;
	}

	public byte[] getFileContent() {
		return fileContent;
	}
}
