/*
 * Reads the whole content of a JDBC Blob into a byte array and turns an SQL failure into an
 * LspsRuntimeException.
 */
package com.dratania.lsps.engine.state.xml;

import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.engine.ModelProviderClientService;

import java.sql.Blob;
import java.sql.SQLException;

/**
 * Reads the content of a binary value that is kept in a database BLOB.
 */
public class BlobLoader {

    private final ModelProviderClientService modelProviderService;

    public BlobLoader(final ModelProviderClientService modelProviderService) {
        this.modelProviderService = modelProviderService;
    }

    public byte[] load(final Blob blob) {
        try {
            // Blob positions start at 1, so reading from 1 for the Blob's length returns all its
            // bytes.
            return blob.getBytes(1, (int) blob.length());
        } catch (final SQLException e) {
            // The message includes the driver's message, and the SQLException is kept as the
            // cause.
            throw new LspsRuntimeException("Exception to load binary data: " + e.getMessage(), e);
        }
    }
}
