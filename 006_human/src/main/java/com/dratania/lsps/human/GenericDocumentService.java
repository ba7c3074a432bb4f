/*
 * Web service for listing documents of any kind. It returns all documents, the documents that
 * match DocumentParameters, or saved documents chosen by SavedDocumentCriteria.
 */
package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.human.dto.DocumentInfo;
import com.dratania.lsps.human.dto.DocumentParameters;
import com.dratania.lsps.human.dto.SavedDocumentCriteria;
import com.dratania.lsps.human.dto.SavedDocumentList;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService
public interface GenericDocumentService {

	@WebResult(name = "documents") public List<DocumentInfo> getAllDocuments()
			throws ErrorException;

	@WebResult(name = "documents") List<DocumentInfo> getDocuments(
			@WebParam(name = "parameters") DocumentParameters parameters)
			throws ErrorException;

	/**
	 * Unlike the two list methods above, this declares no checked exception and returns a
	 * SavedDocumentList rather than a List.
	 */
	@WebResult(name = "savedDocuments") public SavedDocumentList getSavedDocuments(
			@WebParam(name = "criteria") SavedDocumentCriteria criteria);

}
