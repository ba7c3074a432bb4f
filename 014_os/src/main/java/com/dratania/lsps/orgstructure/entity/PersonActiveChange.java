package com.dratania.lsps.orgstructure.entity;

/**
 * The person was activated or deactivated; a new person counts as activated.
 */
public class PersonActiveChange extends PersonChange {
    private final boolean active;

    /**
     * active is the state the person was switched to.
     */
    public PersonActiveChange(Person person, boolean active) {
        super(person);
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
