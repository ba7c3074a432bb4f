/*
 * Converts an active-users track to XML and back, storing the XML as the single entry of a zip
 * archive compressed at best speed. marshall writes through a Saver into a byte array and
 * unmarshall reads through a Loader, both wrapping the shared JAXB context. Saver and Loader are
 * paired: bytes written by ZipSaver can only be read by ZipLoader, which checks the entry name.
 */
package com.dratania.lsps.activeuser;

import com.dratania.lsps.common.jaxb.MarshalCallbacksListener;
import com.dratania.lsps.common.jaxb.UnmarshalCallbacksListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActiveUsersTrackMarshaller {

	private static final Logger log = LoggerFactory.getLogger(ActiveUsersTrackMarshaller.class.getName());

	/** Name of the single entry in the zip archive holding the XML */
	private static final String ZIP_ENTRY = "activeUsersTrace.xml";

	public byte[] marshall(Object state, boolean format) throws JAXBException, IOException {
		JAXBContext jc = ActiveUsersTrackJAXBContext.getActiveUserTrackJAXBContext();
		long start = System.currentTimeMillis();
		Marshaller marshaller = jc.createMarshaller();
		marshaller.setListener(new MarshalCallbacksListener(marshaller, null));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Saver saver = getSaver(baos);
		if (format) {
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		}
		// The XML is encoded as UTF-8 into the open zip entry; the saver must be closed before the
		// bytes are read below, since closing writes the end of the entry and the zip's central
		// directory.
		marshaller.marshal(state, new OutputStreamWriter(saver.getOutputStream(), "UTF-8"));
		saver.close();
		byte[] result = baos.toByteArray();
		if (log.isDebugEnabled()) {
			long finish = System.currentTimeMillis();
			log.debug(String.format("Active users trace state saved in %dms, size = %dB", finish - start, result.length));
		}
		// At trace level the state is marshalled a second time, formatted, into memory only for
		// the log; the returned bytes come from the first pass.
		if (log.isTraceEnabled()) {
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			CharArrayWriter caw = new CharArrayWriter();
			marshaller.marshal(state, caw);
			log.trace(caw.toString());
		}
		return result;
	}

	public byte[] marshall(Object state) throws JAXBException, IOException {
		return marshall(state, false);
	}

	/**
	 * Reverses marshall: unzips the single entry and unmarshals its XML, returning an Object that
	 * the caller has to cast.
	 */
	public Object unmarshall(byte[] bytes) throws JAXBException, IOException {
		long start = System.currentTimeMillis();
		Unmarshaller unmarshaller = ActiveUsersTrackJAXBContext.getActiveUserTrackJAXBContext().createUnmarshaller();
		unmarshaller.setListener(new UnmarshalCallbacksListener(unmarshaller, null));
		Loader loader = getLoader(new ByteArrayInputStream(bytes));
		Object result = unmarshaller.unmarshal(loader.getInputStream());
		loader.close();
		if (log.isDebugEnabled()) {
			long finish = System.currentTimeMillis();
			log.debug(String.format("Active users trace restored in %dms", finish - start));
		}
		return result;
	}

	/**
	 * BEST_SPEED trades a lower compression ratio for faster saves.
	 */
	private Saver getSaver(OutputStream os) throws IOException {
		return new ZipSaver(os, Deflater.BEST_SPEED);
	}

	private Loader getLoader(InputStream is) throws IOException {
		return new ZipLoader(is);
	}

	/**
	 * For unzipping of a zipped OutputStream a matching ZipLoader must be used
	 */
	private static final class ZipSaver implements Saver {

		private final ZipOutputStream zos;

		/**
		 * The entry is opened at once, so everything written to the stream lands inside it.
		 */
		private ZipSaver(OutputStream os, int level) throws IOException {
			zos = new ZipOutputStream(os);
			zos.setLevel(level);
			zos.putNextEntry(new ZipEntry(ZIP_ENTRY));
		}

		@Override
		public OutputStream getOutputStream() {
			return zos;
		}

		@Override
		public void close() throws IOException {
			// Closing the entry and then the zip stream finishes the archive in the wrapped output
			// stream.
			zos.closeEntry();
			zos.close();
		}
	}

	private static final class ZipLoader implements Loader {

		private final ZipInputStream zis;

		/**
		 * Positions the stream on the first entry so reads return its decompressed XML; an entry
		 * with any other name raises IOException.
		 */
		private ZipLoader(InputStream is) throws IOException {
			zis = new ZipInputStream(is);
			ZipEntry entry = zis.getNextEntry();
			if (!ZIP_ENTRY.equals(entry.getName())) {
				throw new IOException("Unexpected entry " + entry.getName());
			}
		}

		@Override
		public InputStream getInputStream() {
			return zis;
		}

		@Override
		public void close() throws IOException {
			zis.close();
		}
	}

	/**
	 * Supplies the stream to write into, and close finishes whatever format that stream produces.
	 */
	private interface Saver {
		OutputStream getOutputStream();

		void close() throws IOException;
	}

	/**
	 * Supplies the stream to read from; close releases it after reading.
	 */
	private interface Loader {
		InputStream getInputStream();

		void close() throws IOException;
	}

}
