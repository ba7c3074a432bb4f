/*
 * Loads or creates a custom-UI document and evaluates it in an evaluation level of the document's
 * context. createEvaluationContext opens or creates the document, keeps its UI state, and takes
 * the level stored there or else a new sublevel below the base level. It converts the document
 * context into that level and wraps the result in the document field. submit first runs
 * collectGarbage and persist. It then gathers the to-dos from the execution trace, runs the
 * navigation closure with them, and deletes any saved copy. createScreen uses a
 * CustomUIWithContextScreen.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.ModelInstanceDirtyListener;
import com.dratania.lsps.engine.TodoExecutionTraceElement;
import com.dratania.lsps.engine.lang.EvaluationLevelConverter;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.state.xml.EvaluationLevelUtils;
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
 * Holder for a document with a custom UI and evaluation context.
 */
public class LspsCustomUIWithContextDocumentHolder extends AbstractDocumentHolder {
    private static final long serialVersionUID = 1L;

    /**
     * Injected by the EJB container. It is used to open, create and delete documents.
     */
    @EJB
    private GenericDocumentServiceLocal genericDocumentService;

    public LspsCustomUIWithContextDocumentHolder(long savedDocumentId, LspsAppConnector appConnector,
            LspsFormConnector formConnector, String userId) throws LspsException {
        super(savedDocumentId, appConnector, formConnector, userId);
    }

    public LspsCustomUIWithContextDocumentHolder(String documentId, Map<String, String> parameters,
            LspsAppConnector appConnector, LspsFormConnector formConnector, String userId) throws LspsException {
        super(documentId, parameters, appConnector, formConnector, userId);
    }

    @Override
    protected ExecutionContext createEvaluationContext() throws LspsException {
        GenericDocument loadedDocument;
        // A non-null savedDocumentId reopens the stored document; otherwise a new one is created
        // from documentId.
        if (savedDocumentId != null) {
            loadedDocument = this.genericDocumentService.openSavedDocument(savedDocumentId);
        } else {
            // Widens the String map to Object values and turns null parameters into an empty map.
            Map<String, Object> params =
                    parameters != null ? new HashMap<String, Object>(parameters) : Collections.<String, Object> emptyMap();
            loadedDocument = this.genericDocumentService.createGenericDocument(documentId, params);
        }

        this.uiState = loadedDocument.getUIState();
        // A null UI state, or one without a level, leaves evaluationLevel null, which selects a
        // new sublevel below.
        String evaluationLevel = this.uiState == null ? null : this.uiState.getEvaluationLevel();

        ExecutionContext documentContext = loadedDocument.getDocumentExecutionContext();
        ModelInstance modelInstance = documentContext.getModelInstance();
        // The dirty listener is attached before the level is chosen, so it is on the instance the
        // converted context belongs to.
        modelInstance.addChangeListener(new ModelInstanceDirtyListener(this.modelProviderService));

        if (evaluationLevel == null) {
            // Only when nothing was stored does this compute the next sublevel under the base
            // level of this model instance. A reopened document that kept its level resumes in it.
            evaluationLevel = EvaluationLevelUtils.nextSublevel(EvaluationLevelUtils.baseLevel(), modelInstance);
        }

        // The converter is bound to this model instance and the model provider service. It turns
        // the document context into a context for the chosen level.
        EvaluationLevelConverter evaluationLevelConverter = new EvaluationLevelConverter(modelInstance,
                this.modelProviderService);
        ExecutionContext evaluationContext = evaluationLevelConverter.executionContextInLevel(evaluationLevel,
                documentContext);
        // The document wraps the level context, so the navigation closure in submit runs against
        // it and not the plain document context.
        this.document = new GenericDocument(evaluationContext, this.uiState);
        return evaluationContext;
    }

    @Override
    protected LspsScreen createScreen() {
        return new CustomUIWithContextScreen(getAppConnector(), getFormConnector(), this);
    }

    @Override
    protected RecordHolder submit() throws LspsException {
        // collectGarbage and persist run before anything else, even when there is no navigation
        // closure. If either throws, navigation and deletion are skipped.
        collectGarbage();
        persist();

        ExecutionContext executionContext = getExecutionContext();
        // The set is made in the context's namespace and stays empty when no trace or no to-do
        // entries exist.
        SetHolder createdTodos = executionContext.getNamespace().createSet(Collections.emptySet());

        ExecutionTrace executionTrace = executionContext.getExecutionTrace();
        if (executionTrace != null) {
            for (TodoExecutionTraceElement tete : executionTrace
                    .getAllExecutionTraceElement(TodoExecutionTraceElement.class)) {
                createdTodos.add(this.sharedRecordTypeFactory.getRecord(getModelInstance(),
                        "human::Todo", tete.getTodoId()));
            }
        }

        RecordHolder navigation = null;
        if (this.document.getNavigation() != null) {
            ClosureHolder closure = this.document.getNavigation();
            // The closure gets the created to-dos set as its only argument, and its result is cast
            // to a record.
            navigation = closure == null ? null : (RecordHolder) closure.execute(
                    InterpreterStackTrace.create("navigation()", this.document.getDocumentId(), "Document", null),
                    new Object[] { createdTodos });
        }

        // Deletion follows navigation, so a failing closure keeps the saved document. Nulling the
        // id stops a second submit from deleting again.
        if (this.savedDocumentId != null) {
            this.genericDocumentService.deleteDocument(this.savedDocumentId);
            this.savedDocumentId = null;
        }

        return navigation;
    }

}
