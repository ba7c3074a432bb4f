/*
 * Context holder for a screen opened on a to-do, identified by its id and opened either read-only
 * or editable. Submitting calls the subclass's submitTodo, then passes the returned to-dos to an
 * optional navigation closure that picks what comes next. Saving stores the zipped model instance
 * state together with the UI state under the to-do. The to-do id is also written into the model
 * instance's application data, history entries and uploaded-file metadata.
 */
package com.dratania.lsps.vaadin;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.engine.ejb.BinaryDataServiceLocal;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.ModelInstanceMarshaller;
import com.dratania.lsps.engine.state.StateType;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.TodoEvaluationContent;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoList;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.human.ui.UIScreenState;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.lang.exec.SetHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.xml.bind.JAXBException;

public abstract class AbstractTodoHolder extends LspsContextHolder {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Name of the optional context variable that holds the closure deciding where to go after
	 * submit.
	 */
	protected static final String PARAM_NAVIGATION = "navigation";

	protected static final String PARAM_UIDEFINITION = "uiDefinition";

	protected final long todoId;

	protected Todo todo;

	/**
	 * Passed into the evaluation content on each save.
	 */
	protected Long taskContextId;
	
	@EJB
	protected TodoServiceLocal todoServiceLocal;
	
	private final boolean readOnly;

	public AbstractTodoHolder(long todoId, LspsAppConnector appConnector, LspsFormConnector formConnector, String userId, boolean readOnly) throws LspsException {
		super(appConnector, formConnector, userId);
		this.todoId = todoId;
		this.readOnly = readOnly;
	}
	
	@Override
	public final boolean isReadOnly() {
		return readOnly;
	}
	
	@Override
	protected RecordHolder submit() throws LspsException {
		TodoList todos = submitTodo();

		ExecutionContext executionContext = getExecutionContext();
		RecordHolder navigation = null;
		
		if(executionContext.getNamespace().containsVariable(PARAM_NAVIGATION)) {
			ClosureHolder closure = (ClosureHolder)executionContext.getVariableValue(PARAM_NAVIGATION);
			if(closure != null) {
				List<Object> todoRecords = new ArrayList<Object>();			
				for(Todo todo : todos) {
					todoRecords.add(sharedRecordTypeFactory.getRecord(getModelInstance(), "human::Todo", todo.getId()));
				}

				SetHolder createdTodos = executionContext.getNamespace().createSet(todoRecords);
				navigation = (RecordHolder)closure.execute(createStackTrace(PARAM_NAVIGATION), createdTodos);
			}
		}

		return navigation;
	}
	
	protected InterpreterStackTrace createStackTrace(String property) {
		return InterpreterStackTrace.create("Todo(id=", todoId, ").", property);
	}

	protected abstract TodoList submitTodo() throws LspsException;

	@Override
	public RecordHolder createSavedStateHolder() {
		return sharedRecordTypeFactory.getRecord(getModelInstance(), "human::Todo", todoId);
	}
	
	@Override
	public void save(UIScreenState uiState) throws LspsException {
		try {
			collectGarbage();
			
			ModelInstance modelInstance = getModelInstance();
			// The model instance is marshalled in the ZIP1 format and wrapped with the task
			// context id and UI state. The wrapper is then Java-serialized and handed to the to-do
			// service. JAXB and IO failures are rethrown as LspsException.
			byte[] storedEvalState = new ModelInstanceMarshaller(StateType.ZIP1).storeState(modelInstance, new MarshallerConfig(false));
						
			TodoEvaluationContent evalContent = new TodoEvaluationContent(taskContextId);
			evalContent.setEvaluationState(storedEvalState);
			evalContent.setUIState(uiState);
			
			todoServiceLocal.saveTodo(todoId, new ByteData(Serialization.serialize(evalContent)));
		} catch (JAXBException e) {
			throw new LspsException(e);
		} catch (IOException e) {
			throw new LspsException(e);
		}
	}

	public RecordHolder getHistoryEntry(ExecutionContext context, Map<String, Object> defaultValues) {
		defaultValues.put("todo", sharedRecordTypeFactory.getRecord(context.getModelInstance(), "human::Todo", todoId));
		// The entry records whether the to-do was opened read-only.
		defaultValues.put("openAsReadOnly", isReadOnly());
		
		Namespace namespace = context.getNamespace();
		return namespace.createRecord("human::HistoricalTodoNavigation", defaultValues);
	}
	
	@Override
	public String getTitle() {
		if (todo == null) {
			return null;
		}
		
		return getAppConnector().getLocalizer().getLocalizedString(todo.getTitle(), null);
	}
	
	public Todo getTodo() {
		return todo;
	}
	
	@Override
	protected void updateApplicationData(ModelInstance modelInstance) {
		super.updateApplicationData(modelInstance);
		modelInstance.setApplicationData("todoId", new Decimal(todoId));
	}
	
	@Override
	public void addSaveMetadataToUploadedBinaryData(BinaryDataServiceLocal binaryDataService,
			List<Long> uploadedBinaryData) {
		
		// The to-do id is fixed at construction, so uploads are tagged without any condition,
		// unlike in the document holder.
		binaryDataService.addMetadata(uploadedBinaryData, "_loadedInTodo", String.valueOf(todoId));
	}
}
