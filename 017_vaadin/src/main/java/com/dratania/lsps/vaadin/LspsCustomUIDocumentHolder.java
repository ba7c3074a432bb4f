/*
 * Loads or creates a custom-UI document and evaluates it directly in the document's own execution
 * context, with no evaluation sublevel. createEvaluationContext either reopens a saved document or
 * creates one from documentId and parameters, keeps its UI state, and wraps the context in the
 * document field. createScreen hands this holder to a CustomUIScreen. submit reads that document
 * field, so createEvaluationContext has to run first. It then collects the to-dos recorded in the
 * execution trace, runs the document's navigation closure with them, and deletes any saved copy.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.ModelInstanceDirtyListener;
import com.dratania.lsps.engine.TodoExecutionTraceElement;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.dto.GenericDocument;
import com.dratania.lsps.human.ejb.GenericDocumentServiceLocal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJB;

/**
 * Holder for a document with a custom UI, without evaluation context.
 */
public class LspsCustomUIDocumentHolder extends AbstractDocumentHolder {

    private static final long serialVersionUID = 1L;

    /**
     * Injected by the EJB container. It is used to open, create and delete documents.
     */
    @EJB
    private GenericDocumentServiceLocal genericDocumentService;

    public LspsCustomUIDocumentHolder(long savedDocumentId, LspsAppConnector appConnector,
            LspsFormConnector formConnector, String userId) throws LspsException {
        super(savedDocumentId, appConnector, formConnector, userId);
    }

    public LspsCustomUIDocumentHolder(String documentId, Map<String, String> parameters,
            LspsAppConnector appConnector, LspsFormConnector formConnector, String userId) throws LspsException {
        super(documentId, parameters, appConnector, formConnector, userId);
    }

    @Override
    protected ExecutionContext createEvaluationContext() throws LspsException {
        GenericDocument loadedDocument;
        // A non-null savedDocumentId reopens the stored document; otherwise a new document is
        // built from documentId.
        if (savedDocumentId != null) {
            loadedDocument = genericDocumentService.openSavedDocument(savedDocumentId);
        } else {
            // Copies the String map into the Object-valued map the service takes. Null parameters
            // become an empty map, so the service is never given null.
            Map<String, Object> params = parameters != null ? new HashMap<String, Object>(parameters) : Collections
                    .<String, Object> emptyMap();
            loadedDocument = genericDocumentService.createGenericDocument(documentId, params);
        }

        this.uiState = loadedDocument.getUIState();
        ExecutionContext documentContext = loadedDocument.getDocumentExecutionContext();
        ModelInstance modelInstance = documentContext.getModelInstance();
        // Registers a ModelInstanceDirtyListener bound to the model provider service, so changes
        // to this model instance are reported to it.
        modelInstance.addChangeListener(new ModelInstanceDirtyListener(this.modelProviderService));

        // Wraps the raw document context itself, not a level-converted one, so the navigation
        // closure later runs in that same context.
        this.document = new GenericDocument(documentContext, this.uiState);
        return documentContext;
    }

    @Override
    protected LspsScreen createScreen() {
        return new CustomUIScreen(getAppConnector(), getFormConnector(), this);
    }

    @Override
    protected RecordHolder submit() throws LspsException {
        ExecutionContext executionContext = getExecutionContext();
        // Starts from an empty set made in the context's namespace, so the closure still gets a
        // language-level set when no to-dos were created.
        SetHolder createdTodos = executionContext.getNamespace().createSet(Collections.emptySet());

        // With no execution trace, the set stays empty.
        ExecutionTrace executionTrace = executionContext.getExecutionTrace();
        if (executionTrace != null) {
            for (TodoExecutionTraceElement tete : executionTrace
                    .getAllExecutionTraceElement(TodoExecutionTraceElement.class)) {
                createdTodos.add(this.sharedRecordTypeFactory.getRecord(getModelInstance(),
                        "human::Todo", tete.getTodoId()));
            }
        }

        // Stays null when the document has no navigation closure, and the caller then receives
        // null.
        RecordHolder navigation = null;
        if (this.document.getNavigation() != null) {
            ClosureHolder closure = this.document.getNavigation();
            // Calls the closure with one argument, the created to-dos set, under a stack-trace
            // frame named navigation(), and casts the result to a record.
            navigation = closure == null ? null : (RecordHolder) closure.execute(
                    InterpreterStackTrace.create("navigation()", document.getDocumentId(), "Document", null),
                    new Object[] { createdTodos });
        }


        // Deletion comes after navigation, so an exception from the closure leaves the saved
        // document in place. Clearing the id keeps a repeated submit from deleting it again.
        if (this.savedDocumentId != null) {
            this.genericDocumentService.deleteDocument(this.savedDocumentId);
            this.savedDocumentId = null;
        }

        return navigation;
    }

}
