package com.dratania.lsps.orgstructure.entity;

/**
 * The person was put in a role (added) or taken out of one (removed); the other one is null.
 */
public class PersonRoleChange extends PersonChange {
    private final Role added;
    private final Role removed;

    /**
     * Pass the role that was added or the one that was removed, and null for the other.
     */
    public PersonRoleChange(Person person, Role added, Role removed) {
        super(person);
        this.added = added;
        this.removed = removed;
    }

    public Role getAdded() {
        return added;
    }

    public Role getRemoved() {
        return removed;
    }
}
