package com.dratania.lsps.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.engine.ejb.ProcessServiceLocal;
import com.dratania.lsps.human.dto.Document;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoAuthorization;
import com.dratania.lsps.human.dto.TodoEscalation;
import com.dratania.lsps.human.dto.TodoListCriteria;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.human.ejb.HumanActionsServiceRemote;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.human.ejb.TodoServiceRemote;
import com.dratania.lsps.human.exception.DocumentNotFoundException;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoEscalationNotFoundException;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.ejb.PersonManagementServiceLocal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The todo service's jobs through the deployed program: remote views, escalation, substitution, the todos'
 * authorization, orphaned todos and the document submits.
 */
public class HumanJobsTest {

    /**
     * Static fields set once in deploy; every test reads them.
     */
    private static Module module;
    private static ProcessServiceLocal processes;
    private static TodoServiceLocal todos;
    private static PersonManagementServiceLocal persons;

    @BeforeClass
    public static void deploy() throws Exception {
        ContainerJobsTest.deploy();
        module = ContainerJobsTest.upload("humanjobs");
        processes = ContainerJobsTest.lookup("ProcessServiceBean", ProcessServiceLocal.class);
        todos = ContainerJobsTest.lookup("TodoServiceBean", TodoServiceLocal.class);
        persons = ContainerJobsTest.lookup("PersonManagementServiceBean", PersonManagementServiceLocal.class);
    }

    /** Starts an instance of the module; its user task issues the todo whose id is returned. */
    private static long issueTodo() throws Exception {
        return ContainerJobsTest.issueTodo(ContainerJobsTest.createInstance(module.getId()));
    }

    private static Todo inList(String personId, long todoId, boolean includeSubstituted) throws Exception {
        TodoListCriteria criteria = new TodoListCriteria();
        criteria.setIncludeSubstituted(includeSubstituted);
        for (Todo todo : todos.getTodoListForPerson(personId, criteria).getData()) {
            if (todo.getId() == todoId) {
                return todo;
            }
        }
        return null;
    }

    @Test
    public void remoteViewsAreBound() throws Exception {
        long todoId = issueTodo();
        TodoServiceRemote remote = ContainerJobsTest.lookup("TodoServiceBean", TodoServiceRemote.class);
        assertEquals("Approve book", remote.getTodo(todoId).getTitle());
        HumanActionsServiceRemote actions = ContainerJobsTest.lookup("HumanActionsServiceBean", HumanActionsServiceRemote.class);
        // An instance created through the remote actions bean reports the module's id as its model
        // id.
        assertEquals(module.getId().longValue(),
                actions.createModelInstance(module.getId(), new StringProperties(), false).getModelId());
    }

    @Test
    public void escalatedTodoListsItsEscalationAndStaysOpen() throws Exception {
        long todoId = issueTodo();
        todos.lockTodo(todoId);
        todos.escalateTodo(todoId, "late");

        Collection<TodoEscalation> escalations = todos.getEscalations(todoId);
        assertEquals(1, escalations.size());
        TodoEscalation escalation = todos.getEscalation(escalations.iterator().next().getId());
        assertEquals(todoId, escalation.getTodoId());
        assertEquals("late", escalation.getReason());
        assertEquals(TodoStatus.ACTIVATED, escalation.getTodoStatus());
        assertEquals("guest", escalation.getAllocatedTo());
        assertEquals(TodoStatus.ACTIVATED, todos.getTodo(todoId).getStatus());

        // The cast picks the submit overload that takes ByteData.
        todos.submitTodo(todoId, (ByteData) null);
        try {
            todos.escalateTodo(todoId, "too late");
            fail("accomplished");
        } catch (InvalidTodoStatusException expected) {
        }
        try {
            // -1 is not an escalation id, so the lookup throws rather than returning null.
            todos.getEscalation(-1);
            fail("no such escalation");
        } catch (TodoEscalationNotFoundException expected) {
        }
    }

    @Test
    public void substituteSeesTheTodosOnBehalfOfThePerson() throws Exception {
        Person substitute = persons.addPerson(new Person(null, "substitute"));
        Person absent = new Person(null, "absent");
        // absent has substitution switched on with substitute as a direct substitute. It is saved
        // after these are set, so the stored person carries them.
        absent.setSubstitutionActive(true);
        absent.getDirectSubstitutes().add(substitute);
        absent = persons.addPerson(absent);
        long todoId = issueTodo();
        todos.delegate(todoId, Collections.singleton(absent.getId()));

        assertEquals(TodoAuthorization.SUBSTITUTE, inList(substitute.getId(), todoId, true).getAuthorization());
        assertNull(inList(substitute.getId(), todoId, false));
        List<String> onBehalfOf = new ArrayList<String>();
        for (Person person : todos.getAllOnBehalfOf(todoId, substitute.getId())) {
            onBehalfOf.add(person.getId());
        }
        assertEquals(Collections.singletonList(absent.getId()), onBehalfOf);

        absent.setSubstitutionActive(false);
        persons.updatePerson(absent);
        assertNull(inList(substitute.getId(), todoId, true));
        assertTrue(todos.getAllOnBehalfOf(todoId, substitute.getId()).isEmpty());
    }

    @Test
    public void returnedTodoHoldsItsReadersAuthorization() throws Exception {
        Person delegate = persons.addPerson(new Person(null, "delegate"));
        long todoId = issueTodo();
        todos.delegate(todoId, Collections.singleton(delegate.getId()));

        assertEquals(TodoAuthorization.DELEGATE, inList(delegate.getId(), todoId, true).getAuthorization());
        assertEquals(todos.getAuthorization(todoId, "guest"), todos.getTodo(todoId).getAuthorization());
        assertEquals(TodoAuthorization.NOT_PERMITTED, todos.getTodo(todoId).getAuthorization());
    }

    @Test
    public void personLeavingTheRoleUnitReleasesTheTodoHeHeldThroughIt() throws Exception {
        Person clerk = persons.addPerson(new Person(null, "clerk"));
        Person direct = persons.addPerson(new Person(null, "direct"));
        RoleUnitName clerks = RoleUnitName.valueOf("office::Clerk");
        long heldThroughRole = issueTodo();
        todos.reassignTodo(heldThroughRole, Collections.singleton(Performer.roleUnit(clerks)));
        todos.allocateTodo(heldThroughRole, clerk.getId());
        long heldDirectly = issueTodo();
        todos.reassignTodo(heldDirectly, Collections.singleton(Performer.person(direct)));
        todos.allocateTodo(heldDirectly, direct.getId());

        todos.checkOrphanedTodosFor(clerk.getId(), Collections.singleton(clerks));
        todos.checkOrphanedTodosFor(direct.getId(), Collections.singleton(clerks));

        assertNull(todos.getTodo(heldThroughRole).getAllocatedTo());
        assertEquals(direct.getId(), todos.getTodo(heldDirectly).getAllocatedTo().getId());
    }

    @Test
    public void documentSubmitIsHandedToTheDocumentService() throws Exception {
        try {
            // A create-document submit for an id the module does not define throws
            // DocumentNotFoundException.
            todos.submitCreateDocumentAndGetTodos(new Document("humanjobs::nosuch", "nosuch", null, null, 0, null, null));
            fail("no such document");
        } catch (DocumentNotFoundException expected) {
        }
    }
}
