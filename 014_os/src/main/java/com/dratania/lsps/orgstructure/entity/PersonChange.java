package com.dratania.lsps.orgstructure.entity;

/**
 * A change made to a person, handed to every {@link PersonChangePlugin}.
 */
public abstract class PersonChange {
    /**
     * The person the change was made to; it is fixed at construction.
     */
    private final Person person;

    protected PersonChange(Person person) {
        this.person = person;
    }

    public Person getPerson() {
        return person;
    }
}
