package com.dratania.lsps.human;

import com.dratania.lsps.human.dao.TodoDao;
import com.dratania.lsps.human.ejb.TodoServiceLocal;
import com.dratania.lsps.human.dto.TodoStatus;
import com.dratania.lsps.human.entity.TodoEntity;
import com.dratania.lsps.human.exception.InvalidTodoStatusException;
import com.dratania.lsps.orgstructure.entity.PersonActiveChange;
import com.dratania.lsps.orgstructure.entity.PersonChange;
import com.dratania.lsps.orgstructure.entity.PersonChangePlugin;
import com.dratania.lsps.orgstructure.entity.PersonRoleChange;
import com.dratania.lsps.os.dto.RoleUnitName;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

/**
 * Releases the todos allocated to a person who is deactivated, so the other performers can take
 * them; a person taken out of roles has the todos checked that he holds through them.
 */
@Stateless
@PermitAll
public class TodoPersonChangePlugin implements PersonChangePlugin {

    @EJB
    private TodoDao todoDao;
    @EJB
    private TodoServiceLocal todoService;

    /**
     * Used by the container, which then injects both fields.
     */
    public TodoPersonChangePlugin() {
    }

    public TodoPersonChangePlugin(TodoDao todoDao) {
        this.todoDao = todoDao;
    }

    @Override
    public void onChanges(List<PersonChange> changes) {
        // Changes are gathered first so each person gets a single orphan check however many role
        // changes the batch holds.
        Set<String> deactivated = new HashSet<String>();
        Map<String, Set<RoleUnitName>> leftRoleUnits = new HashMap<String, Set<RoleUnitName>>();
        for (PersonChange change : changes) {
            // Activations and changes of other types are ignored.
            if (change instanceof PersonActiveChange && !((PersonActiveChange) change).isActive()) {
                deactivated.add(change.getPerson().getId());
            } else if (change instanceof PersonRoleChange && ((PersonRoleChange) change).getRemoved() != null) {
                String personId = change.getPerson().getId();
                // Removed role units are kept in a set, so repeats collapse; e.g. person p losing
                // A, then B, then A again yields {A, B}.
                if (!leftRoleUnits.containsKey(personId)) {
                    leftRoleUnits.put(personId, new HashSet<RoleUnitName>());
                }
                leftRoleUnits.get(personId).add(((PersonRoleChange) change).getRemoved().getFullName());
            }
        }
        // Role checks run before any unlocking, so a person both deactivated and removed from
        // roles is checked first.
        for (Map.Entry<String, Set<RoleUnitName>> left : leftRoleUnits.entrySet()) {
            todoService.checkOrphanedTodosFor(left.getKey(), left.getValue());
        }
        if (deactivated.isEmpty()) {
            return;
        }
        for (TodoEntity todo : todoDao.find(EnumSet.of(TodoStatus.ACTIVATED), null, null)) {
            if (deactivated.contains(todo.getAllocatedTo())) {
                try {
                    todo.unlock();
                } catch (InvalidTodoStatusException e) {
                    // The checked status exception is wrapped, since onChanges declares none.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
