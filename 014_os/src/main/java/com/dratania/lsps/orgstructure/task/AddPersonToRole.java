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
import com.dratania.lsps.os.ejb.PersonManagementServiceLocal;
import com.dratania.lsps.os.exception.PersonNotFoundException;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Puts a person in a role-unit.
 */
@Stateless
@PermitAll
public class AddPersonToRole implements ExecutableTask {
    @EJB
    private PersonManagementServiceLocal personManagementService;

    @Override
    public Result start(final TaskContext context) throws ErrorException {
        final RecordHolder person = Errors.checkParameterNotNull((RecordHolder) context.getParameter("person"), "person");
        final RoleUnitHolder role = Errors.checkParameterNotNull((RoleUnitHolder) context.getParameter("role"), "role");
        final String personId = (String) person.getProperty("id");
        try {
            final Person dto = personManagementService.getPerson(personId);
            if (dto == null) {
                throw new PersonNotFoundException(personId);
            }
            if (dto.getRoleUnitNames().add(role.getRoleUnitName())) {
                personManagementService.updatePerson(dto);
            }
        } catch (final LspsException e) {
            throw new ErrorException(Errors.DOES_NOT_EXIST_ERROR, e);
        }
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
