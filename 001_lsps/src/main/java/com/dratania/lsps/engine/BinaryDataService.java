package com.dratania.lsps.engine;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.engine.dto.BinaryEntry;
import com.dratania.lsps.engine.exception.BinaryEntryNotFoundException;

import java.sql.Blob;
import java.util.List;

/**
 * Stores binary data (files) with their metadata.
 */
public interface BinaryDataService {

    long addBinaryEntry(String fileName, String description, com.dratania.lsps.common.ByteData data);

    long addBinaryEntry(String fileName, String description, Blob data);

    /**
     * Makes a Blob from a byte array, which can then be passed to the Blob form of addBinaryEntry.
     */
    Blob createBlob(byte[] data);

    long addBinaryEntryWithMetadata(String fileName, String description, com.dratania.lsps.common.ByteData data, List<BinaryDataMetadata> metadata);

    BinaryEntry getBinaryEntry(long entryId);

    /**
     * Only this single-id delete declares BinaryEntryNotFoundException; the list form declares
     * none.
     */
    void deleteBinaryEntry(long entryId) throws BinaryEntryNotFoundException;

    void deleteForIds(List<Long> ids);

    void deleteBinaryDataLoadedByDocument(long savedDocumentId);

    void deleteBinaryDataLoadedByTodo(long todoId);

    void addMetadata(List<Long> binaryDataIds, String name, String value);
}
