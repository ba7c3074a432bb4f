/*
 * Holds the state of an open document screen on top of the shared context holder. The document is
 * either a new one, identified by its type name and string parameters, or one already stored,
 * identified by its saved id. Saving writes the document through the document service. The first
 * save inserts it and later saves update that id. Whether a saved id exists then decides which
 * history entry is built and whether uploaded files get tagged. Subclasses build the execution
 * context, the screen and the submit result.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.human.dto.GenericDocument;
import com.dratania.lsps.human.ejb.GenericDocumentServiceLocal;
import com.dratania.lsps.human.ui.UIScreenState;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;

public abstract class AbstractDocumentHolder extends LspsContextHolder {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Document type name, set only by the new-document constructor and used for the history entry
	 * while nothing is stored yet.
	 */
	protected String documentId;

	protected Map<String, String> parameters;

	/**
	 * Null until the first save. Once set, later saves update this id instead of creating a new
	 * stored document.
	 */
	protected Long savedDocumentId;

	protected boolean saved;

	/**
	 * Transient, so readObject rebuilds it from the execution context and uiState.
	 */
	protected transient GenericDocument document;

	protected UIScreenState uiState;

	@EJB
	private GenericDocumentServiceLocal genericDocumentService;
	

	/**
	 * Opens an already stored document, so the holder counts as saved from the start.
	 */
	public AbstractDocumentHolder(long savedDocumentId, LspsAppConnector appConnector, LspsFormConnector formConnector, String userId) throws LspsException {
		super(appConnector, formConnector, userId);
		this.savedDocumentId = savedDocumentId;
		this.saved = true;
	}

	public AbstractDocumentHolder(String documentId, Map<String, String> parameters, LspsAppConnector appConnector, LspsFormConnector formConnector, String userId) throws LspsException {
		super(appConnector, formConnector, userId);
		this.documentId = documentId;
		this.parameters = parameters;
	}

	/**
	 * The document is not serialized, so it must be recreated here after the default fields are
	 * read; an invalid holder has no execution context and keeps none.
	 */
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		stream.defaultReadObject();
		if (isValid()) {
			document = new GenericDocument(getExecutionContext(), uiState);
		}
	}
	
	@Override
	protected abstract ExecutionContext createEvaluationContext() throws LspsException;

	@Override
	protected abstract LspsScreen createScreen() throws LspsException;
	
	@Override
	protected abstract RecordHolder submit() throws LspsException;
	
	@Override
	public boolean isSaved() {
		return saved;
	}
	
	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public RecordHolder createSavedStateHolder() {
		// Stores the document only when it has no id yet, so repeated calls reuse the same id.
		if(savedDocumentId == null) {
			savedDocumentId = genericDocumentService.saveDocument(document);
		}
		return sharedRecordTypeFactory.getRecord(getModelInstance(), "human::SavedDocument", savedDocumentId);
	}
	
	@Override
	public void save(UIScreenState uiState) throws LspsException {
		// Garbage is collected before the UI state is attached and the document is written.
		collectGarbage();
		document.setUIState(uiState);
		if(savedDocumentId == null) {
			savedDocumentId = genericDocumentService.saveDocument(document);
		} else {
			genericDocumentService.saveDocument(savedDocumentId, document);
		}
	}
	
	@Override
	public String getTitle() {
		if (document == null) {
			return null;
		}
			
		// The title expression is evaluated and localized. On ErrorException the form connector
		// handles the error and null is returned, as when there is no document.
		try {
			InterpreterStackTrace stack = InterpreterStackTrace.create("title", document.getDocumentId(), "Document", null);
			String title = (String)document.getTitle().execute(stack);
			return getAppConnector().getLocalizer().getLocalizedString(title, null);
		} catch (ErrorException e) {
			getFormConnector().handleError(e);
		}
		
		return null;
	}

	public RecordHolder getHistoryEntry(ExecutionContext context, Map<String, Object> defaultValues) {
		RecordHolder entry;
		Namespace namespace = context.getNamespace();
		// A stored document yields a HistoricalSavedDocumentNavigation that points at the
		// SavedDocument record. Otherwise a HistoricalDocumentNavigation is built from the type
		// name and parameters. Either way, the caller's defaultValues map is modified.
		if(savedDocumentId != null) {
			RecordHolder savedDocument = sharedRecordTypeFactory.getRecord(context.getModelInstance(), "human::SavedDocument", savedDocumentId);
			defaultValues.put("savedDocument", savedDocument);
			
			entry = namespace.createRecord("human::HistoricalSavedDocumentNavigation", defaultValues);
		} else {
			RecordHolder documentType = namespace.createRecord("human::DocumentType", Collections.singletonMap("name", (Object) documentId));
			defaultValues.put("documentType", documentType);
			defaultValues.put("parameters", namespace.createMap(parameters));
				
			entry = namespace.createRecord("human::HistoricalDocumentNavigation", defaultValues);
		}
		return entry;
	}
	
	public GenericDocument getDocument() {
		return document;
	}
	
	@Override
	public void addSaveMetadataToUploadedBinaryData(BinaryDataServiceLocal binaryDataService,
			List<Long> uploadedBinaryData) {
		// Uploaded data is tagged with the document id only once the document has been stored.
		if(savedDocumentId != null) {
			binaryDataService.addMetadata(uploadedBinaryData, "_loadedInDocument", String.valueOf(savedDocumentId));
		}
	}
}
