package com.dratania.lsps.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Adds Serializable to the stream. Its buffer and count are fields of the non-serializable
 * superclass, which default Java serialization leaves out, so the written bytes are saved and
 * restored here.
 */
public class SerializableByteArrayOutputStream extends ByteArrayOutputStream implements Serializable {

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(toByteArray());
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		write((byte[]) in.readObject());
	}
}
