package com.dratania.lsps.human;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.query.PagingCriteria;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.human.dto.Document;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoAuthorization;
import com.dratania.lsps.human.dto.TodoCriteria;
import com.dratania.lsps.human.dto.TodoEscalation;
import com.dratania.lsps.human.dto.TodoList;
import com.dratania.lsps.human.dto.TodoListCriteria;
import com.dratania.lsps.human.dto.TodoRejection;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.human.exception.DocumentStateException;
import com.dratania.lsps.human.exception.IncorrectDocumentTypeException;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoAllocatedException;
import com.dratania.lsps.human.exception.TodoEscalationNotFoundException;
import com.dratania.lsps.human.exception.TodoNotAllocatedException;
import com.dratania.lsps.human.exception.TodoNotFoundException;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.exception.PersonNotFoundException;

import java.util.Collection;
import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;

@WebService
public interface TodoService {

	/**
	 * Returns TODO
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @return TODO or null if TODO is not found
	 */
	public @WebResult(name = "todo") Todo getTodo(
			@WebParam(name = "todoId") long todoId);

	/**
	 * Returns TODO
	 * 
	 * @param todoId
	 *            TODO Id
	 * @param includeContent
	 *            Select if content must be included
	 * @param includePerformers
	 *            Selects if performers must be included
	 * 
	 * @return TODO or null if TODO is not found
	 */
	@WebResult(name = "todo")
	Todo getTodoWithIncludes(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "includeContent") boolean includeContent,
			@WebParam(name = "includePerformers") boolean includePerformers);

	/**
	 * Returns TODO. TODO must have allocation state NEW. It does not set the
	 * allocation state to LOCKED.
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @throws TodoAllocatedException
	 *             When TODO has allocation state LOCKED
	 */
	@WebResult(name = "todo") public Todo getLockedTodo(
			@WebParam(name = "todoId") long todoId)
			throws TodoAllocatedException;

	/**
	 * Sets allocation state to LOCKED. TODO must have allocation state NEW or
	 * LOCKED. Persistent copy must not be different from in-memory copy
	 * otherwise exception is thrown.
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO is not found
	 * @throws TodoAllocatedException
	 *             When allocation state is other than NEW or PROCESSED
	 * @throws InvalidTodoStatusException
	 *             When Todo status is other than ACTIVATED
	 */
	@WebResult(name = "result") void lockTodo(
			@WebParam(name = "todoId") long todoId)
			throws TodoNotFoundException, TodoAllocatedException,
			InvalidTodoStatusException;

	/**
	 * Starts Interpreter in current thread and returns all active TODOs ...
	 * including current and new (other) TODOs or an empty list.
	 * 
	 * @param modelInstanceId
	 *            ID of the model instance whose execution is to be begun
	 *
	 * @return current and new TODOs
	 *
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state
	 * @throws ErrorException
	 *             otherwise unspecified error
	 */
	@WebResult(name = "todos")
	@RequestWrapper(className = "com.dratania.lsps.human.todo.StartInterpretModelInstance")
	TodoList startInterpretModelInstance(
			@WebParam(name = "modelInstanceId") long modelInstanceId)
			throws ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, ErrorException;

	/**
	 * Starts Interpreter in current thread and returns all active TODOs ...
	 * including current and new (other) TODOs or an empty list. This also
	 * retries any transaction aborted due to other transaction locking it.
	 * 
	 * @param modelInstanceId
	 *            ID of the model instance whose execution is to be begun
	 *
	 * @return current and new TODOs
	 *
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state
	 * @throws ErrorException
	 *             otherwise unspecified error
	 * @throws LspsException
	 *             In case there's a problem while handling the transaction
	 */
	@WebResult(name = "todos")
	@RequestWrapper(className = "com.dratania.lsps.human.todo.StartInterpretModelInstanceWithDeadlockRetry")
	TodoList startInterpretModelInstanceWithDeadlockRetry(
			@WebParam(name = "modelInstanceId") long modelInstanceId)
			throws ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, ErrorException, LspsException;

	/**
	 * Starts Interpreter in new transaction and returns all active TODOs ...
	 * including current and new (other) TODOs or an empty list.
	 * 
	 * @param modelInstanceId
	 *            ID of the model instance whose execution is to be begun
	 *
	 * @return current and new TODOs
	 *
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state
	 * @throws ErrorException
	 *             otherwise unspecified error
	 */
	@WebResult(name = "todos")
	@RequestWrapper(className = "com.dratania.lsps.human.todo.StartInterpretModelInstanceInNewTransaction")
	TodoList startInterpretModelInstanceInNewTransaction(
			@WebParam(name = "modelInstanceId") long modelInstanceId)
			throws ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, ErrorException;

	/**
	 * Starts Interpreter in current thread and returns all active TODOs.
	 * 
	 * @param document
	 *            CreateDocument
	 *
	 * @return current and new TODOs
	 * 
	 * @throws DocumentNotFoundException
	 *             When Document is not found
	 * @throws IncorrectDocumentTypeException
	 *             When Document is not of Create type
	 * @throws ErrorException
	 *             otherwise unspecified error
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found.
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state.
	 * @throws DocumentStateException
	 *             when the state of the document is not correct
	 */
	@WebResult(name = "todos") TodoList submitCreateDocumentAndGetTodos(
			@WebParam(name = "document") Document document)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, DocumentStateException;

	/**
	 * Starts Interpreter in current thread and returns all active TODOs. This
	 * also retries any transaction aborted due to other transaction
	 * locking it.
	 * 
	 * @param document
	 *            CreateDocument
	 *
	 * @return current and new TODOs
	 *
	 * @throws DocumentNotFoundException
	 *             When Document is not found
	 * @throws IncorrectDocumentTypeException
	 *             When Document is not of Create type
	 * @throws ErrorException
	 *             otherwise unspecified error
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found.
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state.
	 * @throws DocumentStateException
	 *             when the state of the document is not correct
	 * @throws LspsException
	 *             In case there's a problem while handling the transaction
	 */
	@WebResult(name = "todos") TodoList submitCreateDocumentAndGetTodosWithDeadlockRetry(
			@WebParam(name = "document") Document document)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, DocumentStateException,
			LspsException;

	/**
	 * Starts Interpreter in new transaction and returns all active TODOs.
	 * 
	 * @param document
	 *            CreateDocument
	 *
	 * @return current and new TODOs
	 * 
	 * @throws DocumentNotFoundException
	 *             When Document is not found
	 * @throws IncorrectDocumentTypeException
	 *             When Document is not of Create type
	 * @throws ErrorException
	 *             otherwise unspecified error
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found.
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state.
	 * @throws DocumentStateException
	 *             when the state of the document is not correct
	 */
	@WebResult(name = "todos") TodoList submitCreateDocumentAndGetTodosInNewTransaction(
			@WebParam(name = "document") Document document)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, DocumentStateException;

	/**
	 * Starts Interpreter in current thread and returns all active TODOs.
	 * 
	 * @param detailDocument
	 *            DetailDocument
	 *
	 * @return current and new TODOs
	 *
	 * @throws DocumentNotFoundException
	 *             When Document is not found
	 * @throws IncorrectDocumentTypeException
	 *             When Document is not of Detail type
	 * @throws DocumentStateException
	 *             when the state of the document is not correct
	 */
	@WebResult(name = "todos") TodoList submitDetailDocumentAndGetTodos(
			@WebParam(name = "document") Document detailDocument)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, DocumentStateException;

	/**
	 * Starts Interpreter in current thread and returns all active TODOs. This
	 * also retries any transaction aborted due to other transaction
	 * locking it.
	 * 
	 * @param detailDocument
	 *            DetailDocument
	 *
	 * @return current and new TODOs
	 *
	 * @throws DocumentNotFoundException
	 *             When Document is not found
	 * @throws IncorrectDocumentTypeException
	 *             When Document is not of Detail type
	 * @throws DocumentStateException
	 *             when the state of the document is not correct
	 * 
	 * @throws LspsException
	 *             In case there's a problem while handling the transaction
	 */
	@WebResult(name = "todos") TodoList submitDetailDocumentAndGetTodosWithDeadlockRetry(
			@WebParam(name = "document") Document detailDocument)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, DocumentStateException,
			LspsException;

	/**
	 * Starts Interpreter in new transaction and returns all active TODOs.
	 * 
	 * @param detailDocument
	 *            DetailDocument
	 *
	 * @return current and new TODOs
	 * @throws DocumentStateException
	 *             when the state of the document is not correct
	 */
	@WebResult(name = "todos") TodoList submitDetailDocumentAndGetTodosInNewTransaction(
			@WebParam(name = "document") Document detailDocument)
			throws DocumentNotFoundException, IncorrectDocumentTypeException,
			ErrorException, ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, DocumentStateException;

	/**
	 * Starts Interpret Model Instance in current thread.
	 * 
	 * @param modelInstanceId
	 *            ID of the model instance whose execution is to be continued
	 * @param signal
	 *            Signal to be sent to model instance
	 *
	 * @return current and new TODOs
	 * 
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found.
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state.
	 * @throws ErrorException
	 *             otherwise unspecified error
	 */
	@WebResult(name = "todos") TodoList sendSignalToModelInstance(
			@WebParam(name = "modelInstanceId") long modelInstanceId,
			@WebParam(name = "signal") ObjectValue signal)
			throws ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, ErrorException;

	/**
	 * Starts Interpret Model Instance in current thread. This operation may
	 * addtionally retry locking the process instance if it is required.
	 * 
	 * @param modelInstanceId
	 *            ID of the model instance whose execution is to be continued
	 * @param signal
	 *            Signal to be sent to model instance
	 *
	 * @return current and new TODOs
	 * 
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found.
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state.
	 * @throws ErrorException
	 *             otherwise unspecified error
	 * @throws LspsException
	 *             In case there's a problem while handling the transaction
	 */
	@WebResult(name = "todos") TodoList sendSignalToModelInstanceWithDeadlockRetry(
			@WebParam(name = "modelInstanceId") long modelInstanceId,
			@WebParam(name = "signal") ObjectValue signal)
			throws ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, ErrorException, LspsException;

	/**
	 * Starts Interpret Model Instance in new transaction.
	 * 
	 * @param modelInstanceId
	 *            ID of the model instance whose execution is to be continued
	 * @param signal
	 *            Signal to be sent to model instance
	 *
	 * @return current and new TODOs
	 * 
	 * @throws ModelInstanceNotFoundException
	 *             when modelInstanceId is not found.
	 * @throws InvalidModelInstanceStateException
	 *             when the state of the model instance does not allow it to be
	 *             started; the care of this is that the given model instance is
	 *             not in TERMINATED or INTERPRETED state.
	 * @throws ErrorException
	 *             otherwise unspecified error
	 */
	@WebResult(name = "todos") TodoList sendSignalToModelInstanceInNewTransaction(
			@WebParam(name = "modelInstanceId") long modelInstanceId,
			@WebParam(name = "signal") ObjectValue signal)
			throws ModelInstanceNotFoundException,
			InvalidModelInstanceStateException, ErrorException;

	/**
	 * @param todoId
	 *            Todo id
	 * @param data
	 *            serialized EvaluationContent
	 *
	 * @return current and new TODOs
	 * 
	 * @throws TodoNotFoundException
	 *             Todo doesn't exist
	 * @throws InvalidTodoStatusException
	 *             Todo is not in activated
	 * @throws ErrorException
	 *             Other errors
	 */
	@WebResult(name = "todos") public TodoList submitTodo(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "data") ByteData data)
			throws TodoNotFoundException, InvalidTodoStatusException,
			TodoNotAllocatedException, TodoAllocatedException, ErrorException;

	/**
	 * @param todoId
	 *            Todo id
	 * @param data
	 *            serialized EvaluationContent
	 *
	 * @return current and new TODOs
	 * 
	 * @throws TodoNotFoundException
	 *             Todo doesn't exist
	 * @throws InvalidTodoStatusException
	 *             Todo is not in activated
	 * @throws ErrorException
	 *             Other errors
	 */
	@WebResult(name = "todos") TodoList submitTodoWithDeadlockRetry(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "data") ByteData data)
			throws TodoNotFoundException, InvalidTodoStatusException,
			TodoNotAllocatedException, TodoAllocatedException, ErrorException,
			LspsException;

	/**
	 * @param todoId
	 *            Todo id
	 * @param data
	 *            serialized EvaluationContent
	 *
	 * @return current and new TODOs
	 * 
	 * @throws TodoNotFoundException
	 *             Todo doesn't exist
	 * @throws InvalidTodoStatusException
	 *             Todo is not in activated
	 * @throws ErrorException
	 *             Other errors
	 */
	@WebResult(name = "todos") TodoList submitTodoInNewTransaction(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "data") ByteData data)
			throws TodoNotFoundException, InvalidTodoStatusException,
			TodoNotAllocatedException, TodoAllocatedException, ErrorException;

	/**
	 * Persist TODO that is currently locked by some other client
	 *
	 * @param todoId
	 *            TODO Id
	 * @param data
	 *            serialized TODO content
	 *
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 * @throws InvalidTodoStatusException
	 *             When the context id of the content does not match TODO
	 *             which is locked for processing with todoId
	 * @throws TodoNotAllocatedException
	 *             When TODO with todoId is not locked or has EscalationState
	 *             NEW
	 * @throws TodoAllocatedException
	 *             When TODO with todoId is different from instance current
	 *             TODO.
	 */
	void saveTodo(@WebParam(name = "todoId") long todoId,
			@WebParam(name = "data") ByteData data)
			throws TodoNotFoundException, InvalidTodoStatusException,
			TodoNotAllocatedException, TodoAllocatedException;

	/**
	 * Sets todo new state.
	 * 
	 * @param todoId
	 *            Todo Id
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exist
	 */
	void resetTodo(@WebParam(name = "todoId") long todoId)
			throws TodoNotFoundException;

	/**
	 * Remove lock from TODO if it was previously locked. TODO must have
	 * allocation state LOCKED.
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @throws InvalidTodoStatusException
	 *             When TODO state is not ACTIVATED
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exist
	 */
	void unlockTodo(@WebParam(name = "todoId") long todoId)
			throws TodoNotFoundException, InvalidTodoStatusException;

	/**
	 * Returns todo list.
	 * 
	 * @param criteria
	 *            Criteria
	 *
	 * @return Todo list
	 */
	public @WebResult(name = "todos") TodoList getTodoList(
			@WebParam(name = "criteria") TodoListCriteria criteria);

	/**
	 * Returns todo list.
	 * 
	 * @param personId
	 *            Person Id
	 * @param criteria
	 *            Criteria
	 *
	 * @return Todo list
	 *
	 * @throws PersonNotFoundException
	 *             Person doesn't exist
	 */
	public @WebResult(name = "todos") TodoList getTodoListForPerson(
			@WebParam(name = "personId") String personId,
			@WebParam(name = "criteria") TodoListCriteria criteria)
			throws PersonNotFoundException;

	/**
	 * Returns ids of new Todos.
	 * 
	 * @param includedPersonId
	 *            PersonId
	 * @param criteria
	 *            Criteria
	 * 
	 * @return Todo Ids
	 * @throws PersonNotFoundException
	 *             When person is not found
	 */
	public @WebResult(name = "todoIds") List<Long> getTodoListIdsForPerson(
			@WebParam(name = "personId") String includedPersonId,
			@WebParam(name = "criteria") TodoListCriteria criteria)
			throws PersonNotFoundException;

	/**
	 * Returns todo list that correspond to given criteria. Requires
	 * {@link HumanRights#SEARCH_TODO} rights
	 * 
	 * @param criteria
	 *            {@link TodoCriteria}
	 * 
	 * @return Todo list
	 */
	public @WebResult(name = "todos") TodoList searchTodos(
			@WebParam(name = "criteria") TodoCriteria criteria);

	/**
	 * Returns todo list for principal user including TODOs that he/she has
	 * rights to delegate.
	 *
	 * @param criteria
	 *            Criteria
	 * 
	 * @return Todo list
	 */
	public @WebResult(name = "todos") TodoList getPersonalTodoList(
			@WebParam(name = "criteria") PagingCriteria criteria);

	/**
	 * Escalates TODO to a person that is responsible to assign it to a person
	 * which is responsible to process TODO.
	 * 
	 * @param todoId
	 *            TODO Id
	 * @param reason
	 *            Reason
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 * @throws InvalidTodoStatusException
	 *             When TODO is not in ACTIVATED state
	 */
	void escalateTodo(@WebParam(name = "todoId") long todoId,
			@WebParam(name = "reason") String reason)
			throws TodoNotFoundException, InvalidTodoStatusException,
			ErrorException;

	/**
	 * Reject TODO with specified reason.
	 * 
	 * @param todoId
	 *            TODO Id
	 * @param reason
	 *            Reason for rejection
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 * @throws InvalidTodoStatusException
	 *             When TODO is not in ACTIVATED state
	 */
	void rejectTodo(@WebParam(name = "todoId") long todoId,
			@WebParam(name = "reason") String reason)
			throws TodoNotFoundException, InvalidTodoStatusException;

	/**
	 * Undo rejection of the TODO for the person specified by personId
	 * parameter.
	 * 
	 * @param todoId
	 *            TODO Id
	 * @param personId
	 *            Person Id
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 * @throws InvalidTodoStatusException
	 *             When TODO is not in ACTIVATED state
	 * @throws PersonNotFoundException
	 *             When any of remaining parameters belongs to non-existing
	 *             person
	 */
	void undoRejectTodo(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "personId") String personId)
			throws TodoNotFoundException, InvalidTodoStatusException, PersonNotFoundException;

	/**
	 * Return all persons that have ever rejected this TODO.
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @return rejecters
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 */
	public @WebResult(name = "person") Collection<Person> getRejecters(
			@WebParam(name = "todoId") long todoId)
			throws TodoNotFoundException;

	/**
	 * Return all data of all rejections so far.
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @return rejections
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 */
	public @WebResult(name = "rejections") Collection<TodoRejection> getRejections(
			@WebParam(name = "todoId") long todoId)
			throws TodoNotFoundException;

	/**
	 * Return all data of specified escalation.
	 * 
	 * @param todoEscalationId
	 *            TODO escalation Id
	 * 
	 * @return escalation
	 * 
	 * @throws TodoEscalationNotFoundException
	 *             When escalation with todoEscalationId does not exists
	 */
	public @WebResult(name = "escalation") TodoEscalation getEscalation(
			@WebParam(name = "escalationId") long todoEscalationId)
			throws TodoEscalationNotFoundException;

	/**
	 * Return all escalations so far.
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @return Escalations
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO wit todoId does not exists
	 */
	public @WebResult(name = "escalation") Collection<TodoEscalation> getEscalations(
			@WebParam(name = "todoId") long todoId)
			throws TodoNotFoundException;

	/**
	 * Delegate the TODO to the persons specified by newAssignees parameter.
	 * 
	 * @param todoId
	 *            TODO Id
	 * @param newAssignees
	 *            Delegate person Ids
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 * @throws InvalidTodoStatusException
	 *             When TODO is not in ACTIVATED state
	 * @throws PersonNotFoundException
	 *             When any of the delegates is non-existing
	 */
	void delegate(@WebParam(name = "todoId") long todoId,
			@WebParam(name = "delegate") Collection<String> newAssignees)
			throws TodoNotFoundException, InvalidTodoStatusException,
			PersonNotFoundException;

	/**
	 * Undo all delegations of current performers.
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 * @throws InvalidTodoStatusException
	 *             When TODO is not in ACTIVATED state
	 */
	void undoDelegation(@WebParam(name = "todoId") long todoId)
			throws TodoNotFoundException, InvalidTodoStatusException;

	/**
	 * Get all current assignees of TODO with specified number.
	 * 
	 * @param todoId
	 *            TODO Id
	 * 
	 * @return Person
	 * 
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 */
	public @WebResult(name = "person") Collection<Person> getCurrentAssignees(
			@WebParam(name = "todoId") long todoId)
			throws TodoNotFoundException;

	/**
	 * Returnd TODO authorizations.
	 * 
	 * @param todoId
	 *            Todo Id
	 * @param personId
	 *            Person Id
	 * 
	 * @return TODO authorization object
	 * 
	 * @throws PersonNotFoundException
	 *             When personId does not exits
	 * @throws TodoNotFoundException
	 *             When TODO with todoId does not exists
	 *
	 */
	@WebResult(name = "authorization") TodoAuthorization getAuthorization(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "personId") String personId)
			throws TodoNotFoundException, PersonNotFoundException;

	/**
	 * Returns all persons for whom a person can do a given TODO.
	 * 
	 * @param todoId
	 *            Todo Id
	 * @param personId
	 *            Person Id
	 *
	 * @throws TodoNotFoundException
	 *             When Todo does not exist
	 * @throws PersonNotFoundException
	 *             When person does not exist
	 */
	@WebResult(name = "person") Collection<Person> getAllOnBehalfOf(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "personId") String personId)
			throws TodoNotFoundException, PersonNotFoundException;

	/**
	 * Set priority of specified Todo.
	 * 
	 * @param todoId
	 *            Todo Id
	 * @param priority
	 *            Priority
	 * 
	 * @throws TodoNotFoundException
	 *             When Todo with todoId does not exist
	 * @throws InvalidTodoStatusException
	 *             When Todo does not in ACTIVATED state
	 * @throws TodoNotAllocatedException
	 *             When Todo is not PROCESSED
	 * @throws TodoAllocatedException
	 *             When Todo is NEW or different from Todo within
	 *             DocumentInstance(are different from instance current Todo)
	 */
	void setPriority(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "priority") Integer priority)
			throws TodoNotFoundException, InvalidTodoStatusException,
			TodoNotAllocatedException, TodoAllocatedException;

	/**
	 * Set notes of specified Todo.
	 * 
	 * @param todoId
	 *            Todo Id
	 * @param notes
	 *            notes
	 * 
	 * @throws TodoNotFoundException
	 *             When Todo with todoId does not exist
	 * @throws InvalidTodoStatusException
	 *             When Todo does not in ACTIVATED state
	 * @throws TodoNotAllocatedException
	 *             When Todo is not PROCESSED
	 * @throws TodoAllocatedException
	 *             When Todo is NEW or different from Todo within
	 *             DocumentInstance(are different from instance current Todo)
	 */
	void setNotes(
			@WebParam(name = "todoId") long todoId,
			@WebParam(name = "notes") String notes)
			throws TodoNotFoundException, InvalidTodoStatusException,
			TodoNotAllocatedException, TodoAllocatedException;
}
