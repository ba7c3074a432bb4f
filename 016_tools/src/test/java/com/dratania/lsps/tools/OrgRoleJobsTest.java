package com.dratania.lsps.tools;

import static com.dratania.lsps.generation.ModelGeneratorTest.organization;
import static com.dratania.lsps.generation.ModelGeneratorTest.variable;
import static com.dratania.lsps.tools.ContainerJobsTest.add;
import static com.dratania.lsps.tools.ContainerJobsTest.lookup;
import static com.dratania.lsps.tools.ContainerJobsTest.module;
import static com.dratania.lsps.tools.ContainerJobsTest.record;
import static com.dratania.lsps.tools.ContainerJobsTest.taskParameter;
import static com.dratania.lsps.tools.ContainerJobsTest.types;
import static com.dratania.lsps.tools.ContainerJobsTest.upload;
import static com.dratania.lsps.tools.ContainerJobsTest.userTaskLibrary;
import static com.dratania.lsps.tools.ContainerJobsTest.userTaskProcess;
import static org.junit.Assert.assertEquals;

import com.dratania.lsps.common.StringProperties;
import com.dratania.lsps.engine.dto.Module;
import com.dratania.lsps.human.dto.Todo;
import com.dratania.lsps.human.dto.TodoListCriteria;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;
import com.dratania.lsps.os.ejb.PersonManagementServiceLocal;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The functions that an org model gives its module for its roles, through the deployed program.
 */
public class OrgRoleJobsTest {

    @BeforeClass
    public static void deploy() throws Exception {
        ContainerJobsTest.deploy();
    }

    /**
     * A module whose user task's performers call the role Clerk of its org model uploads, and the todo is in the list
     * of the person in that role with those parameters, not of one at another desk, who is not among its assignees;
     * the person who holds two of the performers' roles is one assignee.
     */
    @Test
    public void todoOfARoleFunctionIsListedForThePersonInTheRole() throws Exception {
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(archive);
        module(zip, "human", "1.0", false);
        // Role and OrganizationUnit are records with no fields.
        add(zip, "human/types.datatypes", types(record("Role", null), record("OrganizationUnit", null)));
        module(zip, "orgrole", "1.0", true, "human");
        add(zip, "orgrole/org.orgmodel", organization());
        TaskLibrary tasks = userTaskLibrary();
        // The second parameter in the first task type's signature is retyped to a set of
        // human::Role.
        tasks.getTaskTypes().get(0).getSignature().get(1).setParameterType("Set<human::Role>");
        add(zip, "orgrole/tasks.tasks", tasks);
        add(zip, "orgrole/main.gobpmn", userTaskProcess(variable("title", "String", "\"Count the cash\""), "count",
                taskParameter("title", "title"),
                taskParameter("performers", "{Clerk(\"Bratislava\", \"1\"), Clerk(\"Bratislava\", \"3\")}")));
        zip.close();
        Module module = upload(archive, new StringProperties(), "orgrole", "1.0");

        PersonManagementServiceLocal persons = lookup("PersonManagementServiceBean", PersonManagementServiceLocal.class);
        // teller1 holds desks 1 and 3, which are both performer roles; teller2 holds only desk 2,
        // which matches neither.
        Person teller = persons.addPerson(clerk("teller1", "1", "3"));
        Person other = persons.addPerson(clerk("teller2", "2"));
        long todoId = ContainerJobsTest.issueTodo(ContainerJobsTest.createInstance(module.getId()));

        assertEquals(Collections.singletonList(todoId), todoIds(teller));
        assertEquals(Collections.emptyList(), todoIds(other));
        Collection<Person> assignees = lookup("TodoServiceBean", TodoServiceLocal.class).getCurrentAssignees(todoId);
        // teller1 matches two performer roles but is counted as a single assignee.
        assertEquals(teller.getId(), assignees.iterator().next().getId());
        assertEquals(1, assignees.size());
    }

    /** A new person of the login, a clerk in Bratislava at the desks. */
    private static Person clerk(String login, String... desks) {
        Person person = new Person(null, login);
        for (String desk : desks) {
            // Each desk adds one orgrole::Clerk role unit name with city Bratislava; for example,
            // desks "1" and "3" give two names.
            person.getRoleUnitNames().add(RoleUnitName.valueOf("orgrole::Clerk",
                    new RoleUnitParameter("city", "Bratislava"), new RoleUnitParameter("desk", desk)));
        }
        return person;
    }

    private static List<Long> todoIds(Person person) throws Exception {
        List<Long> result = new ArrayList<Long>();
        TodoServiceLocal todos = lookup("TodoServiceBean", TodoServiceLocal.class);
        // Collects the ids in the order of the person's list, with default criteria.
        for (Todo todo : todos.getTodoListForPerson(person.getId(), new TodoListCriteria()).getData()) {
            result.add(todo.getId());
        }
        return result;
    }
}
