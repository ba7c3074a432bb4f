/*
 * Holds binary data as either a byte array or a JDBC Blob; the constructor chosen sets one and
 * leaves the other null. getData returns the array directly or reads the whole Blob into bytes,
 * and getStream wraps the array or asks the Blob for its stream. Blob failures are rethrown
 * unchecked as BinaryDataError.
 */
package com.dratania.lsps.lang.exec;

import com.dratania.lsps.common.ErrorRuntimeException;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.SimpleType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Blob;

/**
 * Represents a binary data.
 */
public class MockBinaryHolder extends MockValueHolder<BinaryType> implements BinaryHolder {
    private final byte[] data;
    private final Blob blob;

    /**
     * Creates a value holder with byte array.
     *
     * @param data byte array
     */
    public MockBinaryHolder(final byte[] data) {
        super(SimpleType.BINARY);

        this.data = data;
        this.blob = null;
    }

    /**
     * Creates a value holder with byte array provided as BLOB.
     *
     * @param blob byte array represented as BLOB
     */
    public MockBinaryHolder(final Blob blob) {
        super(SimpleType.BINARY);

        this.data = null;
        this.blob = blob;
    }

    @Override
    public byte[] getData() {
        if (data != null) {
            return data;
        } else if (blob != null) {
            try {
                // Blob positions are 1-based, so this reads from the first byte for the Blob's
                // whole length.
                return blob.getBytes(1, (int) blob.length());
            } catch (Exception e) {
                throw new ErrorRuntimeException(Errors.BINARY_DATA_ERROR, e);
            }
        }

        // Reached only when both array and Blob are null, as with the byte-array constructor given
        // null.
        return null;
    }

    @Override
    public InputStream getStream() {
        if (data != null) {
            return new ByteArrayInputStream(data);
        } else {
            try {
                return blob.getBinaryStream();
            } catch (Exception e) {
                throw new ErrorRuntimeException(Errors.BINARY_DATA_ERROR, e);
            }
        }
    }

    @Override
    public Blob getBlob() {
        return this.blob;
    }

    @Override
    public String getDatasourceJndi() {
        // No datasource is tied to this holder, which the interface treats as the default
        // datasource.
        return null;
    }
}
