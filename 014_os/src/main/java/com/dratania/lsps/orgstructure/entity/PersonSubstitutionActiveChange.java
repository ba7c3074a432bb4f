/*
 * Carries a person's new substitution-active flag to PersonChangePlugin listeners; the flag is
 * fixed at construction.
 */
package com.dratania.lsps.orgstructure.entity;

/**
 * The person's substitution was switched on or off.
 */
public class PersonSubstitutionActiveChange extends PersonChange {
    private final boolean substitutionActive;

    public PersonSubstitutionActiveChange(Person person, boolean substitutionActive) {
        super(person);
        this.substitutionActive = substitutionActive;
    }

    public boolean isSubstitutionActive() {
        return substitutionActive;
    }
}
