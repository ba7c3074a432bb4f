package com.dratania.lsps.human;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.common.ByteData;
import com.dratania.lsps.common.ejb.SecurityManagerServiceLocal;
import com.dratania.lsps.engine.ExecutionTrace;
import com.dratania.lsps.engine.Identifier;
import com.dratania.lsps.engine.ProcessAgent;
import com.dratania.lsps.engine.SimpleTerminationReason;
import com.dratania.lsps.engine.comm.CommunicationUnit;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.dao.jpa.JpaTodoDao;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoAuthorization;
import com.dratania.lsps.human.dto.TodoListCriteria;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.human.exception.TodoAllocatedException;
import com.dratania.lsps.human.exception.TodoNotAllocatedException;
import com.dratania.lsps.human.task.UserTask;
import com.dratania.lsps.lang.exec.SetHolder;
import com.dratania.lsps.model.ContextModelElement;
import com.dratania.lsps.model.EventFlow;
import com.dratania.lsps.model.Task;
import com.dratania.lsps.model.TaskInfo;
import com.dratania.lsps.orgstructure.context.OrgTypeFactory;
import com.dratania.lsps.orgstructure.entity.PersonActiveChange;
import com.dratania.lsps.orgstructure.entity.PersonChange;
import com.dratania.lsps.os.dto.Performer;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.PersonList;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.ejb.PersonServiceLocal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A user task issues a todo; the todo service allocates and submits it, and the submission reaches
 * the task as its input, as the engine joins them.
 */
public class TodoServiceBeanTest {

    private static final long MODEL_INSTANCE = 7;
    private static final long TASK = 3;

    /**
     * One factory is shared by the class, while each test opens its own EntityManager and
     * transaction.
     */
    private static EntityManagerFactory emf;
    private EntityManager em;
    /**
     * Keyed by person id and read on every lookup, so a test can add a person such as dan after
     * setUp.
     */
    private final Map<String, Person> persons = new HashMap<String, Person>();
    private final List<CommunicationUnit> sent = new ArrayList<CommunicationUnit>();
    /**
     * Read whenever the security proxy is called, so assigning it before a service call changes
     * who the caller is.
     */
    private String login;
    private UserTask userTask;
    private TaskContext taskContext;
    private TodoServiceBean service;
    private TodoDao todoDao;

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, final Map<String, Object> answers, final InvocationHandler fallback) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (answers.containsKey(method.getName())) {
                    return answers.get(method.getName());
                }
                return fallback.invoke(proxy, method, args);
            }
        });
    }

    @BeforeClass
    public static void createFactory() {
        emf = Persistence.createEntityManagerFactory("lsps-human-test");
    }

    @AfterClass
    public static void closeFactory() {
        emf.close();
    }

    @After
    public void tearDown() {
        em.getTransaction().rollback();
        em.close();
    }

    @Before
    public void setUp() throws Exception {
        Person ann = new Person("1", "ann");
        Person bob = new Person("2", "bob");
        Person cid = new Person("3", "cid");
        cid.getRoleUnitNames().add(RoleUnitName.valueOf("hr::Clerk"));
        for (Person p : Arrays.asList(ann, bob, cid)) {
            persons.put(p.getId(), p);
        }
        em = emf.createEntityManager();
        em.getTransaction().begin();
        todoDao = new JpaTodoDao(em);
        // getPerson looks up by id and findPersons returns everyone; any other method is treated
        // as a lookup by the login given as its first argument.
        InvocationHandler personLookup = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals("getPerson")) {
                    return persons.get(args[0]);
                }
                if (method.getName().equals("findPersons")) {
                    return new PersonList(persons.values(), persons.size());
                }
                for (Person p : persons.values()) {
                    if (p.getLoginName().equals(args[0])) {
                        return p;
                    }
                }
                return null;
            }
        };
        PersonServiceLocal personService = proxy(PersonServiceLocal.class, new HashMap<String, Object>(), personLookup);
        SecurityManagerServiceLocal security = proxy(SecurityManagerServiceLocal.class, new HashMap<String, Object>(),
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return login;
                    }
                });
        ProcessAgent processAgent = proxy(ProcessAgent.class, new HashMap<String, Object>(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                CommunicationUnit unit = (CommunicationUnit) args[0];
                sent.add(unit);
                // the interpreter hands a message addressed to the task to the task as its input
                if (Long.valueOf(TASK).equals(unit.getReceiver().getTaskId())) {
                    userTask.processInput(taskContext, unit);
                }
                return new ExecutionTrace();
            }
        });
        // Two persons and one role unit, so UserTask.encode gives three performer entries, as the
        // first test asserts.
        final List<Performer> performers = Arrays.asList(Performer.person(ann), Performer.person(bob),
                Performer.roleUnit(RoleUnitName.valueOf("hr::Clerk")));
        OrgTypeFactory orgTypeFactory = proxy(OrgTypeFactory.class,
                Collections.<String, Object>singletonMap("resolvePerformers", performers), null);
        userTask = new UserTask(todoDao, orgTypeFactory);
        service = new TodoServiceBean(todoDao, personService, security, processAgent);

        Map<String, Object> context = new HashMap<String, Object>();
        context.put("getTask", new Task(new TaskInfo("UserTask", "human", UserTask.class.getName(),
                new HashMap<String, com.dratania.lsps.lang.type.Type>(), Collections.<String>emptySet(), true, null),
                "Approve", "model", null, Collections.<EventFlow>emptyList(),
                proxy(ContextModelElement.class, new HashMap<String, Object>(), null), false, null));
        context.put("getIdentifier", Identifier.ofTask(MODEL_INSTANCE, TASK));
        context.put("getTaskId", TASK);
        context.put("getContextId", 5L);
        context.put("getExecutionTrace", new ExecutionTrace());
        // Its content is never read, because the OrgTypeFactory proxy answers resolvePerformers
        // without looking at its argument.
        final SetHolder performerSet = proxy(SetHolder.class, new HashMap<String, Object>(), null);
        taskContext = proxy(TaskContext.class, context, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                return "title".equals(args[0]) ? "Approve the order" : performerSet;
            }
        });
    }

    private long issueTodo() throws Exception {
        assertEquals(UserTask.Result.WAITING_FOR_INPUT, userTask.start(taskContext));
        List<TodoEntity> issued = todoDao.find(EnumSet.allOf(TodoStatus.class), MODEL_INSTANCE, null);
        assertEquals(1, issued.size());
        return issued.get(0).getId();
    }

    @Test
    public void issuedTodoIsAllocatedToOnePersonAndItsSubmissionFinishesTheTask() throws Exception {
        long todoId = issueTodo();
        Todo todo = service.getTodo(todoId);
        assertEquals(TodoStatus.ACTIVATED, todo.getStatus());
        assertEquals("Approve the order", todo.getTitle());
        assertEquals(3, todo.getPerformers().size());

        login = "ann";
        service.lockTodo(todoId);
        login = "bob";
        try {
            // Once ann holds the lock, bob's attempt is refused, and the exception names ann's id
            // 1 as the holder.
            service.lockTodo(todoId);
            fail("locked by ann");
        } catch (TodoAllocatedException e) {
            assertEquals("1", e.getAllocatedTo());
        }
        try {
            service.submitTodo(todoId, new ByteData(new byte[] { 1 }));
            fail("locked by ann");
        } catch (TodoAllocatedException expected) {
        }
        login = "ann";
        service.unlockTodo(todoId);
        try {
            // After unlocking, saving is refused because it needs the caller to hold the lock.
            service.saveTodo(todoId, null);
            fail("not allocated");
        } catch (TodoNotAllocatedException expected) {
        }

        service.lockTodo(todoId);
        service.submitTodo(todoId, (ByteData) null);
        assertEquals(Identifier.ofTask(MODEL_INSTANCE, TASK), sent.get(0).getReceiver());
        todo = service.getTodo(todoId);
        assertEquals(TodoStatus.ACCOMPLISHED, todo.getStatus());
        assertTrue(todo.getSubmittedDate() != null);
        try {
            service.lockTodo(todoId);
            fail("accomplished");
        } catch (InvalidTodoStatusException e) {
            assertEquals(TodoStatus.ACCOMPLISHED, e.getStatus());
        }
    }

    @Test
    public void todoListHoldsFreeTodosOfPerformersAndRoleUnitMembersOnly() throws Exception {
        long todoId = issueTodo();
        login = "cid";
        assertEquals(1, service.getTodoList(new TodoListCriteria()).getTotal());
        service.lockTodo(todoId);
        login = "bob";
        assertEquals(0, service.getTodoList(new TodoListCriteria()).getTotal());
        TodoListCriteria withOthers = new TodoListCriteria();
        withOthers.setIncludeAllocatedByOthers(true);
        assertEquals(1, service.getTodoList(withOthers).getTotal());
        persons.put("4", new Person("4", "dan"));
        login = "dan";
        // dan is neither a performer nor a role unit member, so even the wider criteria give him
        // nothing.
        assertEquals(0, service.getTodoList(withOthers).getTotal());
    }

    @Test
    public void rejectionAndDelegationChangeWhoSeesTheTodo() throws Exception {
        long todoId = issueTodo();
        persons.put("4", new Person("4", "dan"));
        login = "ann";
        service.lockTodo(todoId);
        service.rejectTodo(todoId, "not mine");
        assertNull(service.getTodo(todoId).getAllocatedTo());
        assertEquals(0, service.getTodoList(new TodoListCriteria()).getTotal());
        assertEquals("not mine", service.getRejections(todoId).iterator().next().getReason());

        // While delegated to person 4, the initial performer bob is not permitted and person 4
        // acts as delegate.
        service.delegate(todoId, Collections.singleton("4"));
        assertEquals(TodoAuthorization.NOT_PERMITTED, service.getAuthorization(todoId, "2"));
        assertEquals(TodoAuthorization.DELEGATE, service.getAuthorization(todoId, "4"));
        service.undoDelegation(todoId);
        // Undoing the delegation restores bob, but ann stays excluded until her rejection is
        // undone for id 1.
        assertEquals(TodoAuthorization.INITIAL_PERFORMER, service.getAuthorization(todoId, "2"));
        assertEquals(TodoAuthorization.NOT_PERMITTED, service.getAuthorization(todoId, "1"));
        service.undoRejectTodo(todoId, "1");
        assertEquals(1, service.getTodoList(new TodoListCriteria()).getTotal());
    }

    @Test
    public void deactivatingThePersonReleasesHisTodo() throws Exception {
        long todoId = issueTodo();
        login = "ann";
        service.lockTodo(todoId);
        // An org structure person with ann's id 1, whose deactivation the plugin receives.
        com.dratania.lsps.orgstructure.entity.Person ann =
                new com.dratania.lsps.orgstructure.entity.Person("1", "ann", Collections.<String, String>emptyMap());
        new TodoPersonChangePlugin(todoDao).onChanges(
                Collections.<PersonChange>singletonList(new PersonActiveChange(ann, false)));
        assertNull(service.getTodo(todoId).getAllocatedTo());
        login = "bob";
        service.lockTodo(todoId);
    }

    @Test
    public void endingTheTaskInterruptsTheOpenTodo() throws Exception {
        long todoId = issueTodo();
        userTask.terminate(taskContext, SimpleTerminationReason.TERMINATED_BY_TIMEOUT);
        Todo todo = service.getTodo(todoId);
        assertEquals(TodoStatus.INTERRUPTED, todo.getStatus());
        assertEquals("interrupted by timeout", todo.getInterruptionReason());
        login = "ann";
        try {
            service.submitTodo(todoId, (ByteData) null);
            fail("interrupted");
        } catch (InvalidTodoStatusException expected) {
        }
    }
}
