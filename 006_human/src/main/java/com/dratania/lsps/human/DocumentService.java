/*
 * Web service contract for documents of create, detail and list kinds. It covers fetching a
 * document by id with DocumentParameters, submitting it, and refreshing or validating an edited
 * Document. It also lists known documents by kind and deletes or checks access to a record
 * identified by a Handle. Create and detail submits both return CreateDocumentResult, and
 * refreshDocument and validateDocument return the same Document type that the submit methods
 * accept.
 */
package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.query.OrderingAndPagingCriteria;
import com.dratania.lsps.engine.dto.Handle;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.human.dto.CreateDocument;
import com.dratania.lsps.human.dto.DetailDocument;
import com.dratania.lsps.human.dto.Document;
import com.dratania.lsps.human.dto.DocumentInfo;
import com.dratania.lsps.human.dto.DocumentParameters;
import com.dratania.lsps.human.dto.ListDocument;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.human.exception.DocumentStateException;
import com.dratania.lsps.human.exception.IncorrectDocumentTypeException;

import java.util.List;
import java.util.Set;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService
public interface DocumentService {

	/**
	 * A detail document needs both the document id and the Handle of the business object it shows.
	 */
	@WebResult(name = "detailDocument") public DetailDocument getDetailDocument(
			@WebParam(name = "documentId") String documentId,
			@WebParam(name = "businessObjectHandle") Handle businessObjectHandle,
			@WebParam(name = "parameters") DocumentParameters parameters)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, DocumentStateException;

	CreateDocumentResult submitDetailDocument(@WebParam(name = "document") Document detailDocument)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, DocumentStateException;

	/**
	 * Besides the id and parameters, this takes ordering and paging criteria and the client's
	 * current Document, passed as optimisticDocument.
	 */
	@WebResult(name = "listDocument") public ListDocument getListDocument(
			@WebParam(name = "documentId") String documentId,
			@WebParam(name = "parameters") DocumentParameters parameters,
			@WebParam(name = "criteria") OrderingAndPagingCriteria criteria,
			@WebParam(name = "document") Document optimisticDocument)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, DocumentStateException;

	/**
	 * Returns Object, so callers must cast the result. The record is selected by recordHandle
	 * within the given document.
	 */
	@WebResult(name = "listDocumentDetail") public Object getListDocumentDetail(
			@WebParam(name = "document") Document optimisticDocument,
			@WebParam(name = "recordHandle") Handle recordHandle)
			throws ErrorException, DocumentStateException,
			DocumentNotFoundException;

	@WebResult(name = "createDocument") public CreateDocument getCreateDocument(
			@WebParam(name = "documentId") String documentId,
			@WebParam(name = "parameters") DocumentParameters parameters)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, DocumentStateException;

	/**
	 * The result element is named businessObjectHandle, while the Java return type is
	 * CreateDocumentResult.
	 */
	@WebResult(name = "businessObjectHandle") CreateDocumentResult submitCreateDocument(
			@WebParam(name = "document") Document document)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, DocumentStateException;

	/**
	 * The set of property names is exposed under the web parameter name requester.
	 */
	Document refreshDocument(@WebParam(name = "document") Document newDocument,
			@WebParam(name = "requester") Set<String> persistentPropertyNames)
			throws ErrorException, DocumentStateException;

	Document validateDocument(@WebParam(name = "document") Document document)
			throws ErrorException, DocumentStateException;

	/**
	 * This method and the next two take no arguments and share the result element name
	 * documentInfo.
	 */
	@WebResult(name = "documentInfo") List<DocumentInfo> getAllCreateDocuments()
			throws ErrorException;

	@WebResult(name = "documentInfo") List<DocumentInfo> getAllSimpleDocuments()
			throws ErrorException;

	@WebResult(name = "documentInfo") List<DocumentInfo> getAllListDocuments()
			throws ErrorException;

	/**
	 * Identifies the record by the same documentId and Handle pair that getDetailDocument uses.
	 */
	void deleteBusinessObject(@WebParam(name = "documentId") String documentId,
			@WebParam(name = "businessObjectHandle") Handle businessObjectHandle)
			throws DocumentNotFoundException, ErrorException;

	/**
	 * Checks the login name it is given, not the caller, against one record handle of the
	 * document.
	 */
	@WebResult(name = "hasRight") boolean hasRightForDocumentAndHandle(
			@WebParam(name = "documentId") String documentId,
			@WebParam(name = "loginName") String loginName,
			@WebParam(name = "recordHandle") Handle recordHandle)
			throws DocumentNotFoundException, ErrorException;
	
}
