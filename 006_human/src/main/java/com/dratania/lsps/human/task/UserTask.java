package com.dratania.lsps.human.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.Serialization;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.TodoExecutionTraceElement;
import com.dratania.lsps.engine.comm.EscalationMessage;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.human.TodoEvaluationContent;
import com.dratania.lsps.human.UIImplementationType;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.model.TaskInfo;
import com.dratania.lsps.orgstructure.context.OrgTypeFactory;
import com.dratania.lsps.os.dto.Performer;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Issues a todo with the task's title to the task's performers and waits until it is submitted;
 * the todo is rendered from the model's UI definition.
 */
@Stateless
@PermitAll
public class UserTask implements TodoTask {

    @EJB
    private TodoDao todoDao;
    @EJB
    private OrgTypeFactory orgTypeFactory;

    /**
     * The container creates the bean through this constructor and then injects both fields.
     */
    public UserTask() {
    }

    /**
     * This constructor sets both collaborators directly, so the task can be built without
     * injection.
     */
    public UserTask(TodoDao todoDao, OrgTypeFactory orgTypeFactory) {
        this.todoDao = todoDao;
        this.orgTypeFactory = orgTypeFactory;
    }

    @Override
    public Result start(TaskContext context) throws ErrorException {
        // Both parameters are read and checked before anything is persisted.
        String title = Errors.checkParameterNotNull((String) context.getParameter("title"), "title");
        SetHolder performers = Errors.checkParameterNotNull((SetHolder) context.getParameter("performers"), "performers");
        TaskInfo taskInfo = context.getTask().getTaskInfo();
        long modelInstanceId = context.getIdentifier().getModelInstanceId();
        // The performers are stored in encoded form, and the content is stored as serialized
        // bytes.
        TodoEntity todo = new TodoEntity(modelInstanceId, context.getTaskId(), context.getContextId(), title,
                getImplementationType().name(), taskInfo.getModuleName(), taskInfo.getName(),
                encode(orgTypeFactory.resolvePerformers(performers)),
                Serialization.serialize(createContent(context)));
        todoDao.persist(todo);
        ExecutionTrace trace = new ExecutionTrace();
        trace.addExecutionTraceElement(new TodoExecutionTraceElement(todo.getId()));
        context.addExecutionTrace(trace);
        // The task keeps waiting until processInput receives the submission.
        return Result.WAITING_FOR_INPUT;
    }

    /**
     * The input is the submission of the todo: the todo is accomplished and the task finishes. An
     * escalation request is no submission.
     */
    @Override
    public Result processInput(TaskContext context, Object input) throws ErrorException {
        if (input instanceof EscalationMessage) {
            return Result.WAITING_FOR_INPUT;
        }
        TodoEntity todo = todoDao.findActivatedByTask(context.getIdentifier().getModelInstanceId(), context.getTaskId());
        if (todo != null) {
            try {
                todo.accomplish();
            } catch (InvalidTodoStatusException e) {
                throw new ErrorException("InvalidTodoStatusError", e);
            }
        }
        return Result.FINISHED;
    }

    /**
     * The open todo of the task records the escalation; the engine hands the escalation's reason.
     */
    @Override
    public void escalate(TaskContext context, String reason) {
        TodoEntity todo = todoDao.findActivatedByTask(context.getIdentifier().getModelInstanceId(), context.getTaskId());
        if (todo != null) {
            todo.escalate(reason);
        }
    }

    /**
     * The task's parameters (title, performers) set no escalation date: its todo is escalated on
     * request only.
     */
    @Override
    public Date getEscalationDate(TaskContext context) {
        // Null means no escalation date.
        return null;
    }

    /**
     * A todo still open when its task ends is interrupted.
     */
    @Override
    public void terminate(TaskContext context, TerminationReason reason) {
        TodoEntity todo = todoDao.findActivatedByTask(context.getIdentifier().getModelInstanceId(), context.getTaskId());
        if (todo != null) {
            todo.interrupt(reason == null ? null : reason.getDescription());
        }
    }

    protected UIImplementationType getImplementationType() {
        return UIImplementationType.VAADIN_MODEL_UI;
    }

    /**
     * Subclasses override this to change the content; it must be Serializable because start
     * serializes it.
     */
    protected Serializable createContent(TaskContext context) {
        return new TodoEvaluationContent(context.getContextId());
    }

    /**
     * Persons are stored as {@link TodoEntity#PERSON_PREFIX} and their id, role units as their
     * full name.
     */
    public static Set<String> encode(Iterable<Performer> performers) {
        // Because this is a set, two performers with the same encoding are stored once. A
        // performer with neither a person nor a role name is dropped. For example, a person with
        // id "7" becomes PERSON_PREFIX followed by "7".
        Set<String> result = new HashSet<String>();
        for (Performer performer : performers) {
            if (performer.getPerson() != null) {
                result.add(TodoEntity.PERSON_PREFIX + performer.getPerson().getId());
            } else if (performer.getRoleName() != null) {
                result.add(performer.getRoleName().getNameWithParameters());
            }
        }
        return result;
    }
}
