package com.dratania.lsps.orgstructure.entity;

/**
 * A direct substitute was added to the person or removed from it; the other one is null.
 */
public class PersonSubstitutionChange extends PersonChange {
    private final Person added;
    private final Person removed;

    /**
     * Pass the substitute that was added or the one that was removed, and null for the other.
     */
    public PersonSubstitutionChange(Person person, Person added, Person removed) {
        super(person);
        this.added = added;
        this.removed = removed;
    }

    public Person getAdded() {
        return added;
    }

    public Person getRemoved() {
        return removed;
    }
}
