package com.dratania.lsps.common.util;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;

/**
 * Adds Serializable to the stream. Its buffer and count are inherited fields, so default Java
 * serialization includes them.
 */
public class SerializableByteArrayOutputStream extends ByteArrayOutputStream implements Serializable {

}
