/*
 * Base of process tasks that edit one person's role-unit names. start reads the "person" and
 * "role" parameters and loads the person through the person management service. It then lets the
 * subclass change the name set and saves the person only if change returned true. Any
 * LspsException, including the one thrown for a missing person, becomes an ErrorException with
 * DOES_NOT_EXIST_ERROR.
 */
package com.dratania.lsps.orgstructure.task;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsException;
import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.engine.TerminationReason;
import com.dratania.lsps.engine.lang.TaskContext;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.orgstructure.context.RoleUnitHolder;
import com.dratania.lsps.os.dto.Person;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.ejb.PersonManagementServiceLocal;
import com.dratania.lsps.os.exception.PersonNotFoundException;

import java.util.Set;

import javax.ejb.EJB;

/**
 * Changes the role-units of the task's person (parameter "person") with the task's role-unit
 * (parameter "role"); the person is stored only when the change changed it.
 */
public abstract class PersonRoleTask implements ExecutableTask {
    @EJB
    private PersonManagementServiceLocal personManagementService;

    /**
     * @return true if the role-unit names changed
     */
    protected abstract boolean change(Set<RoleUnitName> roleUnitNames, RoleUnitName role);

    @Override
    public Result start(final TaskContext context) throws ErrorException {
        final RecordHolder person = Errors.checkParameterNotNull((RecordHolder) context.getParameter("person"), "person");
        final RoleUnitHolder role = Errors.checkParameterNotNull((RoleUnitHolder) context.getParameter("role"), "role");
        // The record's "id" property is the key the person is loaded by.
        final String personId = (String) person.getProperty("id");
        try {
            final Person dto = personManagementService.getPerson(personId);
            if (dto == null) {
                throw new PersonNotFoundException(personId);
            }
            // change works on the set that the dto returns, and the update goes out only when
            // change reports a change. For example, adding a name the person already has sends
            // nothing.
            if (change(dto.getRoleUnitNames(), role.getRoleUnitName())) {
                personManagementService.updatePerson(dto);
            }
        } catch (final LspsException e) {
            throw new ErrorException(Errors.DOES_NOT_EXIST_ERROR, e);
        }
        // Returns FINISHED straight away; the task finishes inside start.
        return Result.FINISHED;
    }

    @Override
    public Result processInput(final TaskContext context, final Object input) {
        return null;
    }

    @Override
    public void terminate(final TaskContext context, final TerminationReason reason) {
        // not implemented
    }
}
