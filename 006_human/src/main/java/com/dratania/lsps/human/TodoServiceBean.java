package com.dratania.lsps.human;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.common.RetryDeadLock;
import com.dratania.lsps.common.RetryInterceptor;
import com.dratania.lsps.common.RetryOptimisticLockException;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.common.query.PagingCriteria;
import com.dratania.lsps.common.query.QueryResult;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.ProcessAgent;
import com.dratania.lsps.engine.TodoExecutionTraceElement;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.comm.EscalationMessage;
import com.dratania.lsps.engine.comm.Message;
import com.dratania.lsps.engine.comm.SignalMessage;
import com.dratania.lsps.engine.comm.StartInterpretMessage;
import com.dratania.lsps.engine.dto.val.ObjectValue;
import com.dratania.lsps.engine.exception.InvalidModelInstanceStateException;
import com.dratania.lsps.engine.exception.ModelInstanceNotFoundException;
import com.dratania.lsps.engine.state.MarshallerConfig;
import com.dratania.lsps.engine.state.ModelInstanceMarshaller;
import com.dratania.lsps.engine.state.StateType;
import com.dratania.lsps.engine.state.xml.ModelInstance;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.dto.Document;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoAuthorization;
import com.dratania.lsps.human.dto.TodoCriteria;
import com.dratania.lsps.human.dto.TodoEscalation;
import com.dratania.lsps.human.dto.TodoList;
import com.dratania.lsps.human.dto.TodoListCriteria;
import com.dratania.lsps.human.dto.TodoRejection;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.human.ejb.DocumentServiceLocal;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.human.ejb.TodoServiceRemote;
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.human.entity.TodoEscalationEntity;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.human.exception.DocumentStateException;
import com.dratania.lsps.human.exception.IncorrectDocumentTypeException;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoAllocatedException;
import com.dratania.lsps.human.exception.TodoEscalationNotFoundException;
import com.dratania.lsps.human.exception.TodoNotAllocatedException;
import com.dratania.lsps.human.exception.TodoNotFoundException;
import com.dratania.lsps.human.task.UserTask;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.PersonCriteria;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.ejb.PersonServiceLocal;
import com.dratania.lsps.os.exception.PersonNotFoundException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.jws.WebService;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.xml.bind.JAXBException;

/**
 * Todo service over the todos the human tasks issue ({@link com.dratania.lsps.human.task.UserTask}).
 * Allocation and status rules are those of {@link TodoEntity}; a submission is sent to the todo's
 * task as its input, and the todos the engine issues meanwhile are returned. A person also works on
 * the todos of the persons whose active substitution names him as a direct substitute.
 */
@Stateless
@PermitAll
@WebService(endpointInterface = "com.dratania.lsps.human.TodoService", serviceName = "TodoService")
public class TodoServiceBean implements TodoServiceLocal, TodoServiceRemote {

    @EJB
    private TodoDao todoDao;
    /**
     * Resolves person ids and logins; a null from getPerson is treated throughout as an unknown
     * person, either skipped or raised as PersonNotFoundException.
     */
    @EJB
    private PersonServiceLocal personService;
    @EJB
    private SecurityManagerServiceLocal securityManagerService;
    @EJB
    private ProcessAgent processAgent;
    /**
     * Used only by the two document-submission methods; the four-argument constructor leaves it
     * unset.
     */
    @EJB
    private DocumentServiceLocal documentService;
    /**
     * Gives this bean's business interface, so that calls to the InNewTransaction methods pass
     * through the container and their REQUIRES_NEW attribute takes effect; a direct call on this
     * would run in the current transaction.
     */
    @Resource
    private SessionContext sessionContext;

    /**
     * Used by the container, which fills the annotated fields after construction.
     */
    public TodoServiceBean() {
    }

    /**
     * Sets four collaborators directly; documentService and sessionContext stay null, so the
     * document and WithDeadlockRetry methods need a container-created instance.
     */
    public TodoServiceBean(TodoDao todoDao, PersonServiceLocal personService,
            SecurityManagerServiceLocal securityManagerService, ProcessAgent processAgent) {
        this.todoDao = todoDao;
        this.personService = personService;
        this.securityManagerService = securityManagerService;
        this.processAgent = processAgent;
    }

    @Override
    public Todo getTodo(long todoId) {
        return getTodoWithIncludes(todoId, true, true);
    }

    @Override
    public Todo getTodoWithIncludes(long todoId, boolean includeContent, boolean includePerformers) {
        TodoEntity todo = todoDao.findById(todoId);
        Person person = currentPerson();
        // The Substituted holder costs nothing here unless authorization has to look beyond the
        // reader himself.
        return todo == null ? null : toDto(todo, includeContent, includePerformers, person, new Substituted(person));
    }

    @Override
    public Todo getLockedTodo(long todoId) throws TodoAllocatedException {
        TodoEntity todo = todoDao.findById(todoId);
        if (todo == null) {
            return null;
        }
        Person person = currentPerson();
        if (todo.getAllocatedTo() != null && !todo.getAllocatedTo().equals(person == null ? null : person.getId())) {
            throw new TodoAllocatedException(todoId, todo.getAllocatedTo());
        }
        return toDto(todo, true, true, person, new Substituted(person));
    }

    @Override
    public void lockTodo(long todoId) throws TodoNotFoundException, TodoAllocatedException, InvalidTodoStatusException {
        // The entity's lock enforces the status and allocation rules; the id is null when no
        // person matches the login.
        find(todoId).lock(currentPersonId());
    }

    @Override
    public void unlockTodo(long todoId) throws TodoNotFoundException, InvalidTodoStatusException {
        find(todoId).unlock();
    }

    @Override
    public void resetTodo(long todoId) throws TodoNotFoundException {
        TodoEntity todo = find(todoId);
        if (todo.getStatus() == TodoStatus.ACTIVATED) {
            try {
                // The status was just checked as ACTIVATED, so an InvalidTodoStatusException here
                // is unexpected and becomes an IllegalStateException.
                todo.unlock();
            } catch (InvalidTodoStatusException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void allocateTodo(long todoId, String performer) throws TodoNotFoundException, InvalidTodoStatusException {
        TodoEntity todo = find(todoId);
        todo.unlock();
        try {
            // The performer string is passed to the entity as given; it is not checked against the
            // person service.
            todo.lock(performer);
        } catch (TodoAllocatedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void saveTodo(long todoId, ByteData data)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException {
        TodoEntity todo = find(todoId);
        todo.checkAllocatedTo(currentPersonId());
        // A null data clears the stored content.
        todo.setContent(data == null ? null : data.getData());
    }

    @Override
    public void setPriority(long todoId, Integer priority)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException {
        TodoEntity todo = find(todoId);
        // Same allocation check as saveTodo before the priority changes; a null priority is passed
        // through.
        todo.checkAllocatedTo(currentPersonId());
        todo.setPriority(priority);
    }

    @Override
    public void setNotes(long todoId, String notes)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException {
        TodoEntity todo = find(todoId);
        // Same allocation check as saveTodo before the notes change.
        todo.checkAllocatedTo(currentPersonId());
        todo.setNotes(notes);
    }

    /**
     * The data replaces the todo's content (when given), and the todo's task gets the submission as
     * its input.
     */
    @Override
    public TodoList submitTodo(long todoId, ByteData data)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException, ErrorException {
        TodoEntity todo = find(todoId);
        // The allocation check comes first, so a rejected submission leaves the content untouched.
        todo.checkAllocatedTo(currentPersonId());
        if (data != null) {
            todo.setContent(data.getData());
        }
        return sendToTask(new Message(null, Identifier.ofTask(todo.getModelInstanceId(), todo.getTaskId())));
    }

    /**
     * Turns the engine's not-found and state exceptions into ErrorException with a named error, so
     * task-bound callers declare only ErrorException.
     */
    private TodoList sendToTask(Message message) throws ErrorException {
        try {
            return send(message);
        } catch (ModelInstanceNotFoundException e) {
            throw new ErrorException("ModelInstanceNotFoundError", e);
        } catch (InvalidModelInstanceStateException e) {
            throw new ErrorException("InvalidModelInstanceStateError", e);
        }
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public TodoList submitTodoInNewTransaction(long todoId, ByteData data)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException, ErrorException {
        // Runs in a new transaction only when reached through the business interface, as
        // submitTodoWithDeadlockRetry does.
        return submitTodo(todoId, data);
    }

    @Override
    @RetryOptimisticLockException
    @RetryDeadLock
    @Interceptors(RetryInterceptor.class)
    public TodoList submitTodoWithDeadlockRetry(long todoId, ByteData data) throws LspsException {
        // The retry interceptor reruns this method as the retry annotations ask; each attempt
        // reaches submitTodoInNewTransaction in its own transaction, and runtime exceptions come
        // back as LspsException with the same message and cause.
        try {
            // through the business object, so the container starts the new transaction
            return sessionContext.getBusinessObject(TodoServiceLocal.class).submitTodoInNewTransaction(todoId, data);
        } catch (RuntimeException e) {
            throw new LspsException(e.getMessage(), e);
        }
    }

    /**
     * The evaluated model instance is stored (ZIP1) as the evaluation state of the todo's content
     * before the submission.
     */
    @Override
    public TodoList submitTodo(long todoId, ModelInstance state)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException, ErrorException {
        TodoEntity todo = find(todoId);
        Object content = todo.getContent() == null ? null : Serialization.deserialize(todo.getContent());
        if (state != null && content instanceof TodoEvaluationContent) {
            try {
                ((TodoEvaluationContent) content).setEvaluationState(
                        new ModelInstanceMarshaller(StateType.ZIP1).storeState(state, new MarshallerConfig(false)));
            } catch (JAXBException e) {
                // Marshalling failures, JAXB or IO, both surface as ErrorException named
                // "SubmitTodoError" and nothing is submitted.
                throw new ErrorException("SubmitTodoError", e);
            } catch (IOException e) {
                throw new ErrorException("SubmitTodoError", e);
            }
            // The re-serialized content replaces the stored content in the ByteData submission,
            // which also checks allocation and sends to the task.
            return submitTodo(todoId, new ByteData(Serialization.serialize((TodoEvaluationContent) content)));
        }
        return submitTodo(todoId, (ByteData) null);
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public TodoList submitTodoInNewTransaction(long todoId, ModelInstance state)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException, ErrorException {
        // New-transaction form of the ModelInstance submission; the container honours REQUIRES_NEW
        // only through the business interface.
        return submitTodo(todoId, state);
    }

    @Override
    @RetryOptimisticLockException
    @RetryDeadLock
    @Interceptors(RetryInterceptor.class)
    public TodoList submitTodoWithDeadlockRetry(long todoId, ModelInstance state) throws LspsException {
        // Same retry and wrapping pattern as the ByteData variant, routed to the ModelInstance
        // overload of submitTodoInNewTransaction.
        try {
            // through the business object, so the container starts the new transaction
            return sessionContext.getBusinessObject(TodoServiceLocal.class).submitTodoInNewTransaction(todoId, state);
        } catch (RuntimeException e) {
            throw new LspsException(e.getMessage(), e);
        }
    }

    @Override
    public TodoList startInterpretModelInstance(long modelInstanceId)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // Addressed to the model instance, not a task; unlike sendToTask, the engine's not-found
        // and state exceptions reach the caller unchanged.
        return send(new StartInterpretMessage(null, Identifier.ofModelInstance(modelInstanceId)));
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public TodoList startInterpretModelInstanceInNewTransaction(long modelInstanceId)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // New-transaction form; the retry variant below calls it through the business interface.
        return startInterpretModelInstance(modelInstanceId);
    }

    @Override
    @RetryOptimisticLockException
    @RetryDeadLock
    @Interceptors(RetryInterceptor.class)
    public TodoList startInterpretModelInstanceWithDeadlockRetry(long modelInstanceId) throws LspsException {
        // Retries under the interceptor and wraps runtime exceptions in LspsException, as the
        // submit variants do.
        try {
            // through the business object, so the container starts the new transaction
            return sessionContext.getBusinessObject(TodoServiceLocal.class).startInterpretModelInstanceInNewTransaction(modelInstanceId);
        } catch (RuntimeException e) {
            throw new LspsException(e.getMessage(), e);
        }
    }

    @Override
    public TodoList sendSignalToModelInstance(long modelInstanceId, ObjectValue signal)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        return send(new SignalMessage(null, Identifier.ofModelInstance(modelInstanceId), signal));
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public TodoList sendSignalToModelInstanceInNewTransaction(long modelInstanceId, ObjectValue signal)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // New-transaction form of sendSignalToModelInstance for the retry variant below.
        return sendSignalToModelInstance(modelInstanceId, signal);
    }

    @Override
    @RetryOptimisticLockException
    @RetryDeadLock
    @Interceptors(RetryInterceptor.class)
    public TodoList sendSignalToModelInstanceWithDeadlockRetry(long modelInstanceId, ObjectValue signal) throws LspsException {
        // Retries the signal under the interceptor in a new transaction each attempt; runtime
        // exceptions become LspsException.
        try {
            // through the business object, so the container starts the new transaction
            return sessionContext.getBusinessObject(TodoServiceLocal.class).sendSignalToModelInstanceInNewTransaction(modelInstanceId, signal);
        } catch (RuntimeException e) {
            throw new LspsException(e.getMessage(), e);
        }
    }

    /**
     * The document service submits the document; the todos its execution trace issued are returned.
     */
    @Override
    public TodoList submitCreateDocumentAndGetTodos(Document document) throws DocumentNotFoundException,
            IncorrectDocumentTypeException, ErrorException, ModelInstanceNotFoundException,
            InvalidModelInstanceStateException, DocumentStateException {
        // The document service's exceptions pass through; only the execution trace of its result
        // is used here.
        return todos(documentService.submitCreateDocument(document).getExecutionTrace());
    }

    @Override
    @RetryOptimisticLockException
    @RetryDeadLock
    @Interceptors(RetryInterceptor.class)
    public TodoList submitCreateDocumentAndGetTodosWithDeadlockRetry(Document document) throws LspsException {
        // Retries the create-document submission in a new transaction per attempt, wrapping
        // runtime exceptions in LspsException.
        try {
            // through the business object, so the container starts the new transaction
            return sessionContext.getBusinessObject(TodoServiceLocal.class).submitCreateDocumentAndGetTodosInNewTransaction(document);
        } catch (RuntimeException e) {
            throw new LspsException(e.getMessage(), e);
        }
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public TodoList submitCreateDocumentAndGetTodosInNewTransaction(Document document) throws DocumentNotFoundException,
            IncorrectDocumentTypeException, ErrorException, ModelInstanceNotFoundException,
            InvalidModelInstanceStateException, DocumentStateException {
        // New-transaction form of submitCreateDocumentAndGetTodos.
        return submitCreateDocumentAndGetTodos(document);
    }

    /**
     * The document service submits the document; the todos its execution trace issued are returned.
     */
    @Override
    public TodoList submitDetailDocumentAndGetTodos(Document detailDocument) throws DocumentNotFoundException,
            IncorrectDocumentTypeException, ErrorException, ModelInstanceNotFoundException,
            InvalidModelInstanceStateException, DocumentStateException {
        // Same as the create-document form, for a detail document.
        return todos(documentService.submitDetailDocument(detailDocument).getExecutionTrace());
    }

    @Override
    @RetryOptimisticLockException
    @RetryDeadLock
    @Interceptors(RetryInterceptor.class)
    public TodoList submitDetailDocumentAndGetTodosWithDeadlockRetry(Document detailDocument) throws LspsException {
        // Retries the detail-document submission in a new transaction per attempt, wrapping
        // runtime exceptions in LspsException.
        try {
            // through the business object, so the container starts the new transaction
            return sessionContext.getBusinessObject(TodoServiceLocal.class).submitDetailDocumentAndGetTodosInNewTransaction(detailDocument);
        } catch (RuntimeException e) {
            throw new LspsException(e.getMessage(), e);
        }
    }

    @Override
    @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
    public TodoList submitDetailDocumentAndGetTodosInNewTransaction(Document detailDocument) throws DocumentNotFoundException,
            IncorrectDocumentTypeException, ErrorException, ModelInstanceNotFoundException,
            InvalidModelInstanceStateException, DocumentStateException {
        // New-transaction form of submitDetailDocumentAndGetTodos.
        return submitDetailDocumentAndGetTodos(detailDocument);
    }

    /**
     * The ACTIVATED todos the current person may work on.
     */
    @Override
    public TodoList getTodoList(TodoListCriteria criteria) {
        Person person = currentPerson();
        // With no person for the login the result is an empty, unpaged list rather than an error.
        return person == null ? new TodoList(new ArrayList<Todo>()) : listFor(person, criteria);
    }

    @Override
    public TodoList getTodoListForPerson(String personId, TodoListCriteria criteria) throws PersonNotFoundException {
        // An unknown person id raises PersonNotFoundException instead of yielding an empty list.
        return listFor(getPerson(personId), criteria);
    }

    @Override
    public List<Long> getTodoListIdsForPerson(String includedPersonId, TodoListCriteria criteria) throws PersonNotFoundException {
        // Ids are taken straight from the entities, so no DTOs or authorizations are built; the
        // paging total is dropped and only the page is returned.
        List<Long> ids = new ArrayList<Long>();
        Person person = getPerson(includedPersonId);
        for (TodoEntity todo : availableTodos(person, criteria, new Substituted(person))) {
            ids.add(todo.getId());
        }
        return page(ids, criteria).getData();
    }

    @Override
    public TodoList getPersonalTodoList(PagingCriteria criteria) {
        TodoListCriteria listCriteria = new TodoListCriteria(criteria.getIndex(), criteria.getCount());
        return getTodoList(listCriteria);
    }

    @Override
    public TodoList searchTodos(TodoCriteria criteria) {
        Person person = currentPerson();
        Substituted substituted = new Substituted(person);
        List<Todo> result = new ArrayList<Todo>();
        // The DAO filters by statuses, model instance and type; title, rejecter and interruption
        // reason are filtered here in memory.
        for (TodoEntity todo : todoDao.find(criteria.getStatuses(), criteria.getModelInstanceId(), criteria.getType())) {
            if (matches(todo.getTitle(), criteria.getTitlePattern(), criteria.isTitlePatternCaseInsensitive())
                    && (criteria.getRejectedBy() == null || todo.getRejections().containsKey(criteria.getRejectedBy()))
                    && (criteria.getInterruptionReason() == null || (todo.getInterruptionReason() != null
                            && matches(todo.getInterruptionReason(), criteria.getInterruptionReason(),
                                    criteria.isInterruptionReasonCaseInsensitive())))) {
                result.add(toDto(todo, criteria.isIncludeContent(), criteria.isIncludePerformers(), person, substituted));
            }
        }
        // Paging happens after filtering, so the total counts every match, not just the page.
        return new TodoList(page(result, criteria));
    }

    @Override
    public Collection<Person> getCurrentAssignees(long todoId) throws TodoNotFoundException {
        TodoEntity todo = find(todoId);
        List<Person> result = new ArrayList<Person>();
        if (todo.getAllocatedTo() != null) {
            // A holder id with no matching person gives an empty collection.
            addPerson(result, todo.getAllocatedTo());
        } else {
            for (String performer : todo.getPerformers()) {
                if (performer.startsWith(TodoEntity.PERSON_PREFIX)) {
                    addPerson(result, performer.substring(TodoEntity.PERSON_PREFIX.length()));
                } else {
                    PersonCriteria criteria = new PersonCriteria();
                    criteria.setStrictlyInRole(RoleUnitName.valueOf(performer));
                    result.addAll(personService.findPersons(criteria).getData());
                }
            }
        }
        // a person whom several performers admit is one assignee
        Map<String, Person> assignees = new LinkedHashMap<String, Person>();
        for (Person person : result) {
            assignees.put(person.getId(), person);
        }
        return new ArrayList<Person>(assignees.values());
    }

    @Override
    public TodoAuthorization getAuthorization(long todoId, String personId) throws TodoNotFoundException, PersonNotFoundException {
        // Both lookups must succeed; an unknown person raises an exception rather than giving
        // null.
        TodoEntity todo = find(todoId);
        Person person = getPerson(personId);
        return authorization(todo, person, new Substituted(person));
    }

    /**
     * A person who may work on the todo is a delegate once it is delegated, else an initial performer;
     * one who may work on it for a person he substitutes is a substitute.
     */
    private static TodoAuthorization authorization(TodoEntity todo, Person person, Substituted substituted) {
        // Null only for a null person; the public caller always passes a resolved one, but toDto
        // may pass a null reader.
        if (person == null) {
            return null;
        }
        if (todo.isAvailableTo(person.getId(), roleUnitNames(person))) {
            // Any delegation level above zero makes a directly available person a DELEGATE; at
            // level zero he is an INITIAL_PERFORMER.
            return todo.getDelegationLevel() > 0 ? TodoAuthorization.DELEGATE : TodoAuthorization.INITIAL_PERFORMER;
        }
        return availableTo(todo, substituted.get()).isEmpty() ? TodoAuthorization.NOT_PERMITTED : TodoAuthorization.SUBSTITUTE;
    }

    @Override
    public void reassignTodo(long todoId, Set<Performer> performers) throws TodoNotFoundException, InvalidTodoStatusException {
        TodoEntity todo = find(todoId);
        todo.checkActivated();
        todo.getPerformers().clear();
        // UserTask.encode gives the same string form that getCurrentAssignees and toDto decode via
        // the person prefix.
        todo.getPerformers().addAll(UserTask.encode(performers));
    }

    @Override
    public String getImplementationType(long todoId) throws TodoNotFoundException {
        return find(todoId).getType();
    }

    @Override
    public void checkOrphanedTodo(long id) {
        // a todo without performers stays ACTIVATED until it is reassigned
    }

    /**
     * The ACTIVATED todos allocated to the performer return to their performers when he is none of them
     * without the role units he left.
     */
    @Override
    public void checkOrphanedTodosFor(String performer, Set<RoleUnitName> todoUnscheduledPerformer) {
        Person person = personService.getPerson(performer);
        Set<String> roleUnitNames = person == null ? new HashSet<String>() : roleUnitNames(person);
        for (RoleUnitName name : todoUnscheduledPerformer) {
            // Role units are compared by name with parameters, the form roleUnitNames produces, so
            // each unscheduled unit no longer qualifies him.
            roleUnitNames.remove(name.getNameWithParameters());
        }
        for (TodoEntity todo : todoDao.find(EnumSet.of(TodoStatus.ACTIVATED), null, null)) {
            if (performer.equals(todo.getAllocatedTo()) && !todo.isPerformer(performer, roleUnitNames)) {
                try {
                    todo.unlock();
                } catch (InvalidTodoStatusException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * The todo's task gets the escalation, and its todo records it.
     */
    @Override
    public void escalateTodo(long todoId, String reason) throws TodoNotFoundException, InvalidTodoStatusException, ErrorException {
        TodoEntity todo = find(todoId);
        todo.checkActivated();
        sendToTask(new EscalationMessage(null, Identifier.ofTask(todo.getModelInstanceId(), todo.getTaskId()), reason));
    }

    @Override
    public void rejectTodo(long todoId, String reason) throws TodoNotFoundException, InvalidTodoStatusException {
        // The rejection is recorded for the current person id, null when no person matches the
        // login.
        find(todoId).reject(currentPersonId(), reason);
    }

    @Override
    public void undoRejectTodo(long todoId, String personId)
            throws TodoNotFoundException, InvalidTodoStatusException, PersonNotFoundException {
        TodoEntity todo = find(todoId);
        // The person is resolved first, so an unknown id raises PersonNotFoundException before the
        // entity is touched.
        todo.undoReject(getPerson(personId).getId());
    }

    @Override
    public Collection<Person> getRejecters(long todoId) throws TodoNotFoundException {
        List<Person> result = new ArrayList<Person>();
        // Rejection keys are person ids; ids with no matching person are left out, and the order
        // follows the rejection map.
        for (String personId : find(todoId).getRejections().keySet()) {
            addPerson(result, personId);
        }
        return result;
    }

    @Override
    public Collection<TodoRejection> getRejections(long todoId) throws TodoNotFoundException {
        List<TodoRejection> result = new ArrayList<TodoRejection>();
        for (Map.Entry<String, String> rejection : find(todoId).getRejections().entrySet()) {
            result.add(new TodoRejection(rejection.getKey(), todoId, rejection.getValue()));
        }
        return result;
    }

    @Override
    public TodoEscalation getEscalation(long todoEscalationId) throws TodoEscalationNotFoundException {
        TodoEscalationEntity escalation = todoDao.findEscalation(todoEscalationId);
        // An unknown escalation id raises an exception, unlike getTodo, which returns null.
        if (escalation == null) {
            throw new TodoEscalationNotFoundException(todoEscalationId);
        }
        return toDto(escalation);
    }

    @Override
    public Collection<TodoEscalation> getEscalations(long todoId) throws TodoNotFoundException {
        List<TodoEscalation> result = new ArrayList<TodoEscalation>();
        for (TodoEscalationEntity escalation : find(todoId).getEscalations()) {
            result.add(toDto(escalation));
        }
        return result;
    }

    @Override
    public void delegate(long todoId, Collection<String> newAssignees)
            throws TodoNotFoundException, InvalidTodoStatusException, PersonNotFoundException {
        TodoEntity todo = find(todoId);
        Set<String> delegates = new HashSet<String>();
        for (String personId : newAssignees) {
            delegates.add(getPerson(personId).getId());
        }
        todo.delegate(delegates);
    }

    @Override
    public void undoDelegation(long todoId) throws TodoNotFoundException, InvalidTodoStatusException {
        // The entity's undoDelegation applies its own status rules.
        find(todoId).undoDelegation();
    }

    /**
     * @return the person, when he may work on the todo, and the persons he substitutes who may
     */
    @Override
    public Collection<Person> getAllOnBehalfOf(long todoId, String personId) throws TodoNotFoundException, PersonNotFoundException {
        TodoEntity todo = find(todoId);
        Person person = getPerson(personId);
        List<Person> persons = new ArrayList<Person>();
        persons.add(person);
        persons.addAll(substituted(person));
        return availableTo(todo, persons);
    }

    private TodoList send(CommunicationUnit unit)
            throws ModelInstanceNotFoundException, InvalidModelInstanceStateException, ErrorException {
        // Engine exceptions from handling the unit reach the caller unchanged; the trace is turned
        // into DTOs under the current person.
        return todos(processAgent.handleCommUnit(unit));
    }

    /**
     * @return the todos the trace issued
     */
    private TodoList todos(ExecutionTrace trace) {
        Person person = currentPerson();
        Substituted substituted = new Substituted(person);
        List<Todo> todos = new ArrayList<Todo>();
        if (trace != null) {
            for (TodoExecutionTraceElement element : trace.getAllExecutionTraceElement(TodoExecutionTraceElement.class)) {
                TodoEntity todo = todoDao.findById(element.getTodoId());
                if (todo != null) {
                    todos.add(toDto(todo, false, true, person, substituted));
                }
            }
        }
        return new TodoList(todos);
    }

    private TodoList listFor(Person person, TodoListCriteria criteria) {
        // One holder serves both the filtering and the DTOs' authorizations, so the substitution
        // lookup runs at most once per call.
        Substituted substituted = new Substituted(person);
        List<Todo> result = new ArrayList<Todo>();
        for (TodoEntity todo : availableTodos(person, criteria, substituted)) {
            result.add(toDto(todo, criteria.isIncludeContent(), criteria.isIncludePerformers(), person, substituted));
        }
        return new TodoList(page(result, criteria));
    }

    /**
     * @return the ACTIVATED todos of the person's todo list matching the criteria, unpaged; with the
     *         substituted ones, those of the persons he substitutes (given) are in it too
     */
    private List<TodoEntity> availableTodos(Person person, TodoListCriteria criteria, Substituted substitutedPersons) {
        // The person must be non-null; every caller passes a resolved person.
        Set<String> roleUnitNames = roleUnitNames(person);
        // The substituted persons are fetched only when the criteria include them, since get() is
        // not called otherwise.
        List<Person> substituted = criteria.isIncludeSubstituted() ? substitutedPersons.get() : Collections.<Person>emptyList();
        List<TodoEntity> result = new ArrayList<TodoEntity>();
        for (TodoEntity todo : todoDao.find(EnumSet.of(TodoStatus.ACTIVATED), null, null)) {
            boolean available = todo.isAvailableTo(person.getId(), roleUnitNames)
                    || (criteria.isIncludeAllocatedByOthers() && todo.isPerformer(person.getId(), roleUnitNames))
                    || !availableTo(todo, substituted).isEmpty();
            if (available && matches(todo.getTitle(), criteria.getTitlePattern(), criteria.isTitlePatternCaseInsensitive())) {
                result.add(todo);
            }
        }
        return result;
    }

    /**
     * @return the page of the items the criteria ask for, with the count of all items as the total
     */
    static <T> QueryResult<T> page(List<T> items, PagingCriteria criteria) {
        // Null or unpaged criteria return every item, with the total equal to the item count.
        if (criteria == null || !criteria.isPaged()) {
            return new QueryResult<T>(items, items.size());
        }
        // Both bounds are clamped to the size; e.g. 10 items, index 8, count 5 give items 8 and 9
        // with total 10, and index 12 gives an empty page with total 10.
        int from = Math.min(criteria.getIndex(), items.size());
        int to = Math.min(from + criteria.getCount(), items.size());
        return new QueryResult<T>(new ArrayList<T>(items.subList(from, to)), items.size());
    }

    /**
     * The pattern is a SQL-like pattern: % matches any text, _ one character.
     */
    static boolean matches(String title, String pattern, boolean caseInsensitive) {
        // A null pattern matches any title.
        if (pattern == null) {
            return true;
        }
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                // Every other character is quoted, so regex metacharacters in the pattern match
                // literally; e.g. "Inv_ice%" matches "Invoice 42" but not "My Invoice", since the
                // whole title must match.
                regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        int flags = caseInsensitive ? java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE : 0;
        // DOTALL lets % and _ also match line breaks; the regex is compiled anew on each call.
        return java.util.regex.Pattern.compile(regex.toString(), flags | java.util.regex.Pattern.DOTALL).matcher(title).matches();
    }

    /**
     * @param reader the person whose authorization the todo holds, null for none
     * @param substituted the persons he substitutes
     */
    private Todo toDto(TodoEntity todo, boolean includeContent, boolean includePerformers, Person reader,
            Substituted substituted) {
        // When performers are not included the set stays empty rather than null.
        Set<Performer> performers = new HashSet<Performer>();
        if (includePerformers) {
            for (String performer : todo.getPerformers()) {
                if (performer.startsWith(TodoEntity.PERSON_PREFIX)) {
                    // A person performer whose id no longer resolves is omitted; any other entry
                    // is read as a role unit name.
                    Person person = personService.getPerson(performer.substring(TodoEntity.PERSON_PREFIX.length()));
                    if (person != null) {
                        performers.add(Performer.person(person));
                    }
                } else {
                    performers.add(Performer.roleUnit(RoleUnitName.valueOf(performer)));
                }
            }
        }
        // A holder id with no matching person yields a null allocatedTo on the DTO.
        Person allocatedTo = todo.getAllocatedTo() == null ? null : personService.getPerson(todo.getAllocatedTo());
        return new Todo(todo.getId(), todo.getModelInstanceId(), todo.getTitle(), todo.getType(), todo.getStatus(),
                todo.getInterruptionReason(), todo.getIssuedDate(), todo.getSubmittedDate(), allocatedTo, performers,
                todo.getDelegationLevel(), todo.getTaskNamespace(), todo.getTaskName(), includeContent ? todo.getContent() : null,
                todo.getPriority(), todo.getNotes(), authorization(todo, reader, substituted));
    }

    private static TodoEscalation toDto(TodoEscalationEntity escalation) {
        return new TodoEscalation(escalation.getId(), escalation.getTodo().getId(), escalation.getReason(),
                escalation.getTodoStatus(), escalation.getAllocatedTo(), escalation.getEscalationDate());
    }

    private TodoEntity find(long todoId) throws TodoNotFoundException {
        TodoEntity todo = todoDao.findById(todoId);
        if (todo == null) {
            throw new TodoNotFoundException(todoId);
        }
        return todo;
    }

    private Person currentPerson() {
        // No principal means no person; callers treat a null person as an anonymous reader.
        String login = securityManagerService.getPrincipalName();
        return login == null ? null : personService.getPersonByLogin(login);
    }

    private String currentPersonId() {
        // Null when there is no current person, which the entity methods then receive as the
        // acting id.
        Person person = currentPerson();
        return person == null ? null : person.getId();
    }

    private Person getPerson(String personId) throws PersonNotFoundException {
        // Throwing counterpart of personService.getPerson, used where an explicit person id must
        // exist.
        Person person = personService.getPerson(personId);
        if (person == null) {
            throw new PersonNotFoundException(personId);
        }
        return person;
    }

    /**
     * @return the persons whose substitution is active and who have the person as a direct substitute
     */
    private List<Person> substituted(Person person) {
        // A null person substitutes nobody; otherwise every person is fetched with substitution
        // data and scanned, which makes this lookup costly.
        List<Person> result = new ArrayList<Person>();
        if (person == null) {
            return result;
        }
        PersonCriteria criteria = new PersonCriteria();
        criteria.setIncludeSubstitution(true);
        for (Person candidate : personService.findPersons(criteria).getData()) {
            // A person whose substitution is not active contributes no substitutes.
            if (!candidate.isSubstitutionActive()) {
                continue;
            }
            for (Person substitute : candidate.getDirectSubstitutes()) {
                // Substitutes are compared by id with the given person.
                if (substitute.getId().equals(person.getId())) {
                    result.add(candidate);
                }
            }
        }
        return result;
    }

    /**
     * The persons a person substitutes ({@link #substituted(Person)}), looked up once, when first
     * needed: a reader directly authorized for every todo he reads needs none of them.
     */
    private final class Substituted {

        /**
         * The person whose substituted persons are looked up; may be null, in which case get()
         * gives an empty list.
         */
        private final Person person;
        /**
         * Null until get() is first called; the looked-up list is then kept and returned on each
         * later call.
         */
        private List<Person> persons;

        Substituted(Person person) {
            this.person = person;
        }

        List<Person> get() {
            if (persons == null) {
                persons = substituted(person);
            }
            return persons;
        }
    }

    /**
     * @return the persons of the list who may work on the todo
     */
    private static List<Person> availableTo(TodoEntity todo, List<Person> persons) {
        // Each person's role unit names are built afresh and tested with the entity's
        // isAvailableTo; the input order is kept.
        List<Person> result = new ArrayList<Person>();
        for (Person person : persons) {
            if (todo.isAvailableTo(person.getId(), roleUnitNames(person))) {
                result.add(person);
            }
        }
        return result;
    }

    private void addPerson(List<Person> result, String personId) {
        // Ids with no matching person are silently skipped.
        Person person = personService.getPerson(personId);
        if (person != null) {
            result.add(person);
        }
    }

    private static Set<String> roleUnitNames(Person person) {
        // Returns a new mutable set in the name-with-parameters form the entity checks use;
        // checkOrphanedTodosFor removes entries from it.
        Set<String> names = new HashSet<String>();
        for (RoleUnitName name : person.getRoleUnitNames()) {
            names.add(name.getNameWithParameters());
        }
        return names;
    }
}
