/*
 * Loads or creates a document whose UI is a form definition record produced by the document
 * itself, and evaluates it in an evaluation level of the document's context.
 * createEvaluationContext opens or creates the document, attaches dirty and change-tracking
 * listeners, picks the stored or a new sublevel, and keeps a GenericDocument over that context.
 * createScreen obtains the UI definition, either by a handle saved in the UI state or by running
 * the document's uiDefinition closure. It then passes the definition and the saved UI content to
 * the application's screen factory. submit persists, gathers created to-dos, runs navigation and
 * deletes the saved copy. getParameters exposes the parameters read-only.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.ModelInstanceDirtyListener;
import com.dratania.lsps.engine.TodoExecutionTraceElement;
import com.dratania.lsps.engine.change.TrackerListener;
import com.dratania.lsps.engine.dto.Handle;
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

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJB;

/**
 * Unlike the custom-UI holders, it builds its screen through the screen factory and not a fixed
 * screen class.
 */
public class LspsDocumentHolder extends AbstractDocumentHolder {

    private static final long serialVersionUID = 1L;

    /**
     * Injected by the EJB container. It is used to open, create and delete documents.
     */
    @EJB
    private GenericDocumentServiceLocal genericDocumentService;

    public LspsDocumentHolder(long savedDocumentId, LspsAppConnector appConnector, LspsFormConnector formConnector,
            String userId) throws LspsException {
        super(savedDocumentId, appConnector, formConnector, userId);
    }

    public LspsDocumentHolder(String documentId, Map<String, String> parameters, LspsAppConnector appConnector,
            LspsFormConnector formConnector, String userId) throws LspsException {
        super(documentId, parameters, appConnector, formConnector, userId);
    }

    @Override
    protected ExecutionContext createEvaluationContext() throws LspsException {
        GenericDocument loadedDocument;

        // A saved id reopens the stored document; otherwise one is created from documentId and
        // parameters.
        if (savedDocumentId != null) {
            loadedDocument = this.genericDocumentService.openSavedDocument(savedDocumentId);
        } else {
            // Null parameters become an empty map, so the service never receives null.
            Map<String, Object> params = parameters != null ? new HashMap<String, Object>(parameters) : Collections
                    .<String, Object> emptyMap();
            loadedDocument = this.genericDocumentService.createGenericDocument(documentId, params);
        }

        // Restore the UI state of the loaded document
        this.uiState = loadedDocument.getUIState();

        // evaluationLevel stays null when there is no UI state or no stored level, and a new
        // sublevel is then chosen.
        String evaluationLevel = this.uiState == null ? null : this.uiState.getEvaluationLevel();
        ExecutionContext documentContext = loadedDocument.getDocumentExecutionContext();
        ModelInstance modelInstance = documentContext.getModelInstance();
        modelInstance.addChangeListener(new ModelInstanceDirtyListener(this.modelProviderService));
        // Besides the dirty flag, a TrackerListener records the individual changes to this model
        // instance.
        modelInstance.addChangeListener(new TrackerListener());

        if (evaluationLevel == null) {
            // The next sublevel is computed under the base level of this model instance.
            evaluationLevel = EvaluationLevelUtils.nextSublevel(EvaluationLevelUtils.baseLevel(), modelInstance);
        }

        EvaluationLevelConverter evaluationLevelConverter = new EvaluationLevelConverter(modelInstance,
                this.modelProviderService);
        // Converts the document context into the chosen level; both the document field and the
        // returned value use this context.
        ExecutionContext evaluationContext = evaluationLevelConverter.executionContextInLevel(evaluationLevel,
                documentContext);
        this.document = new GenericDocument(evaluationContext, uiState);
        return evaluationContext;
    }

    @Override
    protected LspsScreen createScreen() throws LspsException {
        RecordHolder uiDefinition;
        // A stored definition id reuses the UI definition record from the earlier session instead
        // of evaluating uiDefinition again.
        String formDefinitionId = this.uiState == null ? null : this.uiState.getDefinitionId();

        if (formDefinitionId != null) {
            // Parses the id as a Handle and resolves it in the current execution context; the
            // value must be a record.
            uiDefinition = (RecordHolder) getExecutionContext().getValueHolder(Handle.fromString(formDefinitionId));
        } else {
            // This holder sits in VaadinUtils.CONTEXT_HOLDER only while the closure runs.
            VaadinUtils.CONTEXT_HOLDER.set(this);
            try {
                // Runs the document's uiDefinition closure with no arguments and casts its result
                // to a record.
                uiDefinition = (RecordHolder) this.document.getUiDefinition().execute(
                        InterpreterStackTrace.create("uiDefinition", this.document.getDocumentId(), "Document", null),
                        new Object[] {});
            } finally {
                // Runs even when the closure throws, so the holder is not left in CONTEXT_HOLDER.
                VaadinUtils.CONTEXT_HOLDER.remove();
            }
        }

        LspsScreenFactory screenFactory = getAppConnector().getScreenFactory();
        // The saved screen content is null for a document without UI state.
        Serializable savedState = uiState == null ? null : uiState.getContent();
        // The factory comes from the application connector and receives this holder, the
        // definition record and the saved content.
        return screenFactory.createScreen(this, uiDefinition, savedState);
    }

    @Override
    protected RecordHolder submit() throws LspsException {
        // collectGarbage and persist run before navigation. If either throws, navigation and
        // deletion don't happen.
        collectGarbage();
        persist();

        ExecutionContext executionContext = getExecutionContext();
        // An empty namespace set is passed to navigation when the trace is null or holds no to-do
        // entries.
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
            // Calls navigation with the created to-dos set as its sole argument and casts the
            // result to a record.
            navigation = closure == null ? null : (RecordHolder) closure.execute(
                    InterpreterStackTrace.create("navigation()", this.document.getDocumentId(), "Document", null),
                    new Object[] { createdTodos });
        }

        // Deletion follows navigation, so a failing closure keeps the saved document. Nulling the
        // id stops a repeated submit from deleting again.
        if (this.savedDocumentId != null) {
            this.genericDocumentService.deleteDocument(this.savedDocumentId);
            this.savedDocumentId = null;
        }

        return navigation;
    }

    /**
     * Unmodifiable view of {@link #parameters}, or null if there are none.
     */
    public Map<String, String> getParameters() {
        if (parameters == null)
            return null;

        return Collections.unmodifiableMap(parameters);
    }
}
