package com.dratania.lsps.common;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	private ZipUtils(){
		throw new IllegalStateException("Utility class");
	}
	
	/**
	 * Unzips the specified ZIP file to the output directory.
	 * @param zip the ZIP file
	 * @param outputDir the output directory
	 */
	public static void unzip(File zip, File outputDir) throws IOException {
		// The stream opened here is closed by the stream overload.
		unzip(new FileInputStream(zip), outputDir);
	}

	/**
	 * Unzips the specified ZIP input stream to the output directory and closes the stream.
	 * @param zip the ZIP input stream (will be closed)
	 * @param outputDir the output directory
	 */
	public static void unzip(InputStream zip, File outputDir) throws IOException {
		// Prepare the output directory
		mkdir(outputDir);
		// Canonical form resolves "..", "." and symbolic links, so the containment check below
		// compares real locations.
		String outputPath = outputDir.getCanonicalPath();

		// Open the compressed input
		ZipInputStream zis = new ZipInputStream(new BufferedInputStream(zip));

		try {
			// Read the compressed file
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				OutputStream dest = null;
				try {
					// Entry names come from the archive and may contain ".." or absolute parts,
					// hence the check that follows.
					File entryFile = new File(outputDir, entry.getName());
					// Reject entries that would be written outside the output directory
					String entryPath = entryFile.getCanonicalPath();
					// The separator is appended so that a sibling such as "out2" does not pass as
					// inside "out"; an entry that resolves to the directory itself is allowed.
					if (!entryPath.equals(outputPath) && !entryPath.startsWith(outputPath + File.separator)) {
						throw new IOException("Entry is outside of the output directory: " + entry.getName());
					}
					if (entry.isDirectory()) {
						mkdir(entryFile);
					} else {
						// Create the output file
						mkdir(entryFile.getParentFile());
						dest = new FileOutputStream(entryFile);
	
						// Read the entry
						IO.copy(zis, dest);
					}
				} finally {
					// Closes each entry's file before the next entry is read, even when copying
					// fails.
					if(dest != null) {
						dest.close();
					}
				}
			}
		} finally {
			try {
				// Closing the ZIP stream also closes the caller's stream. A failure here is
				// dropped so that it cannot hide an exception from the loop.
				zis.close();
			} catch (IOException e) {
				// just ignore
			}
		}
	}

	/**
	 * Compresses the specified list of input files to the output ZIP file.
	 * @param zip the output ZIP file
	 * @param inputs the input files
	 */	
	public static void zip(File zip, File... inputs) throws IOException {
		// Prepare the output directory
		File parentDir = zip.getParentFile();
		// A bare file name has no parent, and then the current directory is used.
		if (parentDir != null) {
			mkdir(parentDir);
		}
		zip(new FileOutputStream(zip), inputs);
	}

	/**
	 * Compresses the specified list of input files to the output ZIP stream and closes it.
	 * @param zip the ZIP output stream
	 * @param inputs the input files
	 */
	public static void zip(OutputStream zip, File... inputs) throws IOException {
		// Create the compressed output file
		ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(zip));

		// Read the inputs
		try {
			// A directory input adds its contents at the archive root, not the directory name
			// itself. Two inputs that produce the same entry name make ZipOutputStream throw.
			for (File input : inputs) {
				if (input.isDirectory()) {
					zipDir("", input, zos);
				} else {
					zipFile("", input, zos);
				}
			}
		} finally {
			IO.closeQuietly(zos);
		}
	}

	/**
	 * dirName is the entry prefix, empty or ending in "/"; ZIP entry names use "/" on every
	 * platform. Empty directories produce no entries.
	 */
	private static void zipDir(String dirName, File dir, ZipOutputStream zos) throws IOException {
		// Read the directory
		File[] files = dir.listFiles();
		// listFiles returns null when dir is not a readable directory.
		if(files == null) {
			throw new IOException("Cannot read directory " + dir);
		}

		for (File file : files) {
			if (file.isDirectory()) {
				String subDirName = dirName + file.getName() + "/";
				zipDir(subDirName, file, zos);
			} else {
				zipFile(dirName, file, zos);
			}
		}
	}

	private static void zipFile(String dirName, File file, ZipOutputStream zos) throws IOException {
		zos.putNextEntry(new ZipEntry(dirName + file.getName()));
		BufferedInputStream fileStream = new BufferedInputStream(new FileInputStream(file));
		try {
			IO.copy(fileStream, zos);
		} finally {
			IO.closeQuietly(fileStream);
		}
		// Each entry must be closed before the next putNextEntry.
		zos.closeEntry();
	}

	private static void mkdir(File dir) throws IOException {
		// An existing path is accepted even when it is a plain file.
		if (!dir.exists()) {
			boolean mkdirs = dir.mkdirs();
			if(!mkdirs) {
				throw new IOException("Cannot create directory " + dir);
			}
		}
	}

}
