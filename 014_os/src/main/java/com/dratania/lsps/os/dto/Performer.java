/*
 * Describes who may work on something as one of three kinds: a single person, the members of a
 * role-unit, or anybody. The factories anyPerformer, person and roleUnit set the type and fill at
 * most the one field that kind needs, leaving the other null. The permission check, equality, hash
 * and text form all switch on type and read only that field.
 */
package com.dratania.lsps.os.dto;

import com.dratania.lsps.common.Assert;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Who may work on something: a person, the members of a role-unit, or anybody.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public final class Performer implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Decides which of person and roleName is filled; for objects made by the factories the other
     * one is null.
     */
    private PerformerType type;
    private Person person;
    private RoleUnitName roleName;

    /**
     * Empty constructor. Required by JAXB.
     */
    protected Performer() {
    }

    private Performer(PerformerType type, Person person, RoleUnitName roleName) {
        this.type = type;
        this.person = person;
        this.roleName = roleName;
    }

    public static Performer anyPerformer() {
        return new Performer(PerformerType.ANY_PERFORMER, null, null);
    }

    public static Performer person(Person person) {
        // Assert.checkNotNull rejects a null person here, so a PERSON performer carries a person
        // whose id the switches below can read.
        return new Performer(PerformerType.PERSON, Assert.checkNotNull(person, "person"), null);
    }

    public static Performer roleUnit(RoleUnitName roleName) {
        return new Performer(PerformerType.ROLE, null, Assert.checkNotNull(roleName, "roleName"));
    }

    public PerformerType getType() {
        return type;
    }

    public Person getPerson() {
        return person;
    }

    public RoleUnitName getRoleName() {
        return roleName;
    }

    /**
     * @return true if the given person is this person, is in this role-unit, or this is any performer
     */
    public boolean isPersonPermitted(Person other) {
        // A person performer matches by id only, so Person objects with different details but the
        // same id count as the same performer. A role performer asks the other person whether any
        // of its role-units is a subrole of this role-unit. The default branch is ANY_PERFORMER,
        // which admits everybody.
        switch (type) {
            case PERSON: return person.getId().equals(other.getId());
            case ROLE: return other.isInRole(roleName);
            default: return true;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof Performer)) {
            return false;
        }
        Performer other = (Performer) object;
        // Types must match in every branch. PERSON compares person ids rather than Person objects,
        // which agrees with hashCode hashing the id.
        switch (type) {
            case PERSON: return other.type == type && person.getId().equals(other.person.getId());
            case ROLE: return other.type == type && roleName.equals(other.roleName);
            default: return other.type == type;
        }
    }

    @Override
    public int hashCode() {
        switch (type) {
            case PERSON: return person.getId().hashCode();
            case ROLE: return roleName.hashCode();
            // Every any-performer hashes to the same enum constant, which fits their being all
            // equal.
            default: return type.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (type) {
            // A person performer prints only its login name, not the login with full name that
            // Person.toString gives.
            case PERSON: return person.getLoginName();
            case ROLE: return roleName.toString();
            default: return "anyPerformer";
        }
    }
}
