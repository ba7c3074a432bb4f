package com.dratania.lsps.human.ejb;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.human.GenericDocumentService;
import com.dratania.lsps.human.dto.GenericDocument;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.human.exception.SavedDocumentNotFoundException;

import java.util.Map;

import javax.ejb.Local;

/**
 * Defines a generic document functionality with local interface.
 */
@Local
public interface GenericDocumentServiceLocal extends GenericDocumentService {

    /**
     * Creates generic document.
     *
     * @param name       name of the generic document.
     * @param parameters Map with input parameters for the document.
     * @return created generic document.
     */
    GenericDocument createGenericDocument(String name, Map<String, Object> parameters) throws DocumentNotFoundException;

    /**
     * Stores document.
     *
     * @param document document to be saved.
     * @return identification number of saved document.
     */
    long saveDocument(GenericDocument document);

    /**
     * Stores document which has been previously saved.
     *
     * @param documentId identification of document which will be rewritten.
     * @param document   document to be saved.
     */
    void saveDocument(long documentId, GenericDocument document) throws SavedDocumentNotFoundException;

    /**
     * Delete document which has been previously saved from journal.
     *
     * @param documentId identification of document for deletion.
     */
    void deleteDocument(long documentId) throws SavedDocumentNotFoundException;

    /**
     * Opens a document which has been saved to document journal.
     *
     * @param documentId identification of the opened document.
     * @return saved document.
     */
    GenericDocument openSavedDocument(long documentId) throws SavedDocumentNotFoundException;

    /**
     * Submits a document which has been saved to document journal.
     *
     * @param documentId identification of submitted document.
     */
    void submitSavedDocument(long documentId) throws SavedDocumentNotFoundException, LspsException;

    /**
     * Returns the implementation type of a document. It expects a document type name.
     * @param documentType the document type name
     * @return the implementation type of the document
     * @throws DocumentNotFoundException
     */
    String getImplementationType(String documentType) throws DocumentNotFoundException;

    /**
     * Returns the implementation type of a saved document.
     * @param documentId the saved document ID
     * @return the implementation type of the document
     * @throws DocumentNotFoundException
     */
    String getImplementationType(long documentId) throws DocumentNotFoundException;
}
