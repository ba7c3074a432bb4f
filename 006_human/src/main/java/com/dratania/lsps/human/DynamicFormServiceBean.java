package com.dratania.lsps.human;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.ModelProviderService;
import com.dratania.lsps.engine.RuntimeToJavaConverter;
import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.dto.FormItemAndValue;
import com.dratania.lsps.human.ejb.DynamicFormServiceLocal;
import com.dratania.lsps.human.ejb.DynamicFormServiceRemote;
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoAllocatedException;
import com.dratania.lsps.human.exception.TodoNotAllocatedException;
import com.dratania.lsps.human.exception.TodoNotFoundException;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.orgstructure.context.OrgTypeFactory;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;

/**
 * Dynamic forms of todos, built from form items: the form of a todo is what the closure of its user task's
 * uiDefinition gives in the task's context when that is a form item of the form-item UI (see {@link FormItemEvaluation}).
 * The todo must be allocated to the caller. What the evaluation changes is not kept: the values are kept by the todo's
 * submission.
 */
@Stateless
@PermitAll
public class DynamicFormServiceBean implements DynamicFormServiceLocal, DynamicFormServiceRemote {

    private static final String UI_DEFINITION = "uiDefinition";

    @EJB
    private TodoDao todoDao;
    @EJB
    private ModelProviderService modelProviderService;
    @EJB
    private SecurityManagerServiceLocal securityManagerService;
    @EJB
    private PersonServiceLocal personService;
    @EJB
    private OrgTypeFactory orgTypeFactory;
    @Resource
    private SessionContext sessionContext;

    /**
     * The values are written through the result references and the form is evaluated again; the values of the
     * persistent properties are kept as the caller sent them.
     */
    @Override
    public FormItemAndValue refreshTodoForm(long todoId, FormItemAndValue newFormAndValue, Set<String> persistentPropertyNames)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException,
            ErrorException {
        ExecutionContext context = taskContext(todoId);
        Map<String, Serializable> sent = FormItemEvaluation.values(newFormAndValue);
        // The first evaluation only serves to write the sent values through its result references;
        // the second one builds the form from those values, so dropping it would return the form
        // as it was before the values were written.
        form(context).apply(sent);
        FormItemEvaluation form = form(context);
        // Persistent properties take the sent value over the one from evaluation; a name the
        // caller did not send keeps the evaluated value.
        for (String name : persistentPropertyNames) {
            if (sent.containsKey(name)) {
                form.getValues().put(name, sent.get(name));
            }
        }
        sessionContext.setRollbackOnly();
        return form.toFormItemAndValue();
    }

    /**
     * The validators of the form's input widgets are marked failed or not for the values the caller sent.
     */
    @Override
    public FormItemAndValue validateTodoForm(long todoId, FormItemAndValue formAndValue) throws TodoNotFoundException,
            InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException, ErrorException {
        Map<String, Serializable> sent = FormItemEvaluation.values(formAndValue);
        FormItemEvaluation form = form(taskContext(todoId));
        form.validate(sent);
        sessionContext.setRollbackOnly();
        // Returns a copy of the sent values with the freshly evaluated form item, not the values
        // the evaluation gives.
        return new FormItemAndValue(form.getFormItem(), new HashMap<String, Serializable>(sent));
    }

    private ExecutionContext taskContext(long todoId)
            throws TodoNotFoundException, InvalidTodoStatusException, TodoNotAllocatedException, TodoAllocatedException {
        TodoEntity todo = todoDao.findById(todoId);
        if (todo == null) {
            throw new TodoNotFoundException(todoId);
        }
        Person person = currentPerson();
        // A caller with no login, or one mapped to no person, is checked as null.
        todo.checkAllocatedTo(person == null ? null : person.getId());
        return modelProviderService.getExecutionContext(todo.getModelInstanceId(), todo.getContextId());
    }

    private FormItemEvaluation form(ExecutionContext context) throws ErrorException {
        // Anything other than a ClosureHolder fails the cast; only a missing value gives the
        // "NoForm" error.
        ClosureHolder uiDefinition = (ClosureHolder) context.getVariableValue(UI_DEFINITION);
        if (uiDefinition == null) {
            throw new ErrorException("NoForm", "The todo's task has no " + UI_DEFINITION);
        }
        return new FormItemEvaluation(uiDefinition.execute(InterpreterStackTrace.create(UI_DEFINITION, UI_DEFINITION,
                "Todo", null)), context, new RuntimeToJavaConverter(modelProviderService, context.getModelInstance()),
                orgTypeFactory, currentPerson());
    }

    private Person currentPerson() {
        String login = securityManagerService.getPrincipalName();
        // A null login skips the person lookup.
        return login == null ? null : personService.getPersonByLogin(login);
    }
}
