/*
 * Process task that removes the task's role-unit name from the person's role-unit names through
 * PersonRoleTask.
 */
package com.dratania.lsps.orgstructure.task;

import com.dratania.lsps.engine.ExecutableTask;
import com.dratania.lsps.os.dto.RoleUnitName;

import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;

/**
 * Takes a person out of a role-unit.
 */
@Stateless
@PermitAll
public class RemovePersonFromRole extends PersonRoleTask implements ExecutableTask {

    @Override
    protected boolean change(final Set<RoleUnitName> roleUnitNames, final RoleUnitName role) {
        // Set.remove returns false when the person is not in that role-unit, so no update is sent.
        return roleUnitNames.remove(role);
    }
}
