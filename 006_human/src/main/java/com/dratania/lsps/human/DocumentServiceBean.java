package com.dratania.lsps.human;

import com.dratania.lsps.common.query.OrderingAndPagingCriteria;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.human.dto.CreateDocument;
import com.dratania.lsps.human.dto.DetailDocument;
import com.dratania.lsps.human.dto.Document;
import com.dratania.lsps.human.dto.DocumentInfo;
import com.dratania.lsps.human.dto.DocumentParameters;
import com.dratania.lsps.human.dto.ListDocument;
import com.dratania.lsps.human.ejb.DocumentServiceLocal;
import com.dratania.lsps.human.ejb.DocumentServiceRemote;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.lang.exec.RecordHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.jws.WebService;

/**
 * Create, detail and list documents with form items. The modules of this build carry no document
 * definitions (no generation operation produces them from the modeler's documents), so there is no
 * document of any type: the listings are empty and a document asked for by name is not found.
 */
@Stateless
@PermitAll
@WebService(endpointInterface = "com.dratania.lsps.human.DocumentService", serviceName = "DocumentService")
public class DocumentServiceBean implements DocumentServiceLocal, DocumentServiceRemote {

    private static final String NOT_AVAILABLE = "Form item documents are not available in this build";

    @Override
    public DetailDocument getDetailDocument(String documentId, Handle businessObjectHandle, DocumentParameters parameters)
            throws DocumentNotFoundException {
        throw new DocumentNotFoundException(documentId);
    }

    @Override
    public CreateDocumentResult submitDetailDocument(Document detailDocument) throws DocumentNotFoundException {
        throw new DocumentNotFoundException(detailDocument.getId());
    }

    @Override
    public ListDocument getListDocument(String documentId, DocumentParameters parameters,
            OrderingAndPagingCriteria criteria, Document optimisticDocument) throws DocumentNotFoundException {
        throw new DocumentNotFoundException(documentId);
    }

    @Override
    public Object getListDocumentDetail(Document optimisticDocument, Handle recordHandle) throws DocumentNotFoundException {
        throw new DocumentNotFoundException(optimisticDocument.getId());
    }

    @Override
    public CreateDocument getCreateDocument(String documentId, DocumentParameters parameters) throws DocumentNotFoundException {
        throw new DocumentNotFoundException(documentId);
    }

    @Override
    public CreateDocumentResult submitCreateDocument(Document document) throws DocumentNotFoundException {
        throw new DocumentNotFoundException(document.getId());
    }

    @Override
    public Document refreshDocument(Document newDocument, Set<String> persistentPropertyNames) {
        throw new UnsupportedOperationException(NOT_AVAILABLE);
    }

    @Override
    public Document validateDocument(Document document) {
        throw new UnsupportedOperationException(NOT_AVAILABLE);
    }

    @Override
    public List<DocumentInfo> getAllCreateDocuments() {
        return new ArrayList<DocumentInfo>();
    }

    @Override
    public List<DocumentInfo> getAllSimpleDocuments() {
        return new ArrayList<DocumentInfo>();
    }

    @Override
    public List<DocumentInfo> getAllListDocuments() {
        return new ArrayList<DocumentInfo>();
    }

    @Override
    public void deleteBusinessObject(String documentId, Handle businessObjectHandle) throws DocumentNotFoundException {
        throw new DocumentNotFoundException(documentId);
    }

    @Override
    public boolean hasRightForDocumentAndHandle(String documentId, String loginName, Handle recordHandle)
            throws DocumentNotFoundException {
        throw new DocumentNotFoundException(documentId);
    }

    @Override
    public boolean hasRightForDocument(String documentName, String right, RecordHolder rh) throws DocumentNotFoundException {
        throw new DocumentNotFoundException(documentName);
    }
}
