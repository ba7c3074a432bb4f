package com.dratania.lsps.common;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Stream and file helpers, handed on to Commons IO.
 */
public final class IO {

	private IO() {
	}

	public static void copy(InputStream in, OutputStream out) throws IOException {
		// Neither stream is closed; the caller owns both.
		IOUtils.copy(in, out);
	}

	/**
	 * Closes the stream, ignoring null and any failure.
	 */
	public static void closeQuietly(Closeable closeable) {
		// Suits finally blocks, where a failing close would hide the first error.
		IOUtils.closeQuietly(closeable);
	}

	/**
	 * @return the local file of a file: URL, or null for any other URL
	 */
	public static File toFile(URL url) {
		// Percent escapes in the URL are decoded into the file name.
		return FileUtils.toFile(url);
	}
}
