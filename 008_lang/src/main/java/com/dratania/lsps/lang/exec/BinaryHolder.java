package com.dratania.lsps.lang.exec;

import java.io.InputStream;
import java.sql.Blob;

/**
 * Value holder for binary type.
 */
public interface BinaryHolder extends ValueHolder {

    /**
     * Gets a stored bytes.
     *
     * @return a stored byte, {@code null} if no bytes are stored
     */
    byte[] getData();

    /**
     * Gets a stream of binary data.
     *
     * @return the stream of binary data
     */
    InputStream getStream();

    /**
     * Gets a BLOB holding binary data.
     *
     * @return the BLOB holding binary data, {@code null} if binary data are represented by the byte array
     */
    Blob getBlob();

    /**
     * Retrieve a datasource of the BLOB.
     * For internal usage only.
     *
     * @return JNDI string or {@code null} for default datasource
     */
    String getDatasourceJndi();

}
