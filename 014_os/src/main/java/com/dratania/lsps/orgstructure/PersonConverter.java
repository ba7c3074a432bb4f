/*
 * Copies a person entity's fields into a new person DTO and merges the rights of all the person's
 * security roles into one sorted set. The FIRST_LEVEL_SUB constant also adds the direct
 * substitutes, converted through NO_SUB so that the conversion goes only one level deep. The
 * collection overload converts each entity in iteration order into a list.
 */
package com.dratania.lsps.orgstructure;

import com.dratania.lsps.orgstructure.entity.Person;
import com.dratania.lsps.orgstructure.entity.SecurityRole;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Converts person entities to person DTOs, with or without their direct substitutes.
 */
public enum PersonConverter {
    /**
     * The person's direct substitutes are converted too, without their own substitutes.
     */
    FIRST_LEVEL_SUB,
    /**
     * The person's direct substitutes are left out.
     */
    NO_SUB;

    public com.dratania.lsps.os.dto.Person convert(Person entity) {
        com.dratania.lsps.os.dto.Person result
        = new com.dratania.lsps.os.dto.Person(entity.getId(), entity.getEntityVersion(), entity.getLoginName());
        result.setFirstName(entity.getFirstName());
        result.setLastName(entity.getLastName());
        result.setEmail(entity.getEmail());
        result.setPhone(entity.getPhone());
        result.setActive(entity.isActive());
        result.setSubstitutionActive(entity.isSubstitutionActive());
        result.getDetails().putAll(entity.getDetails());
        result.getRoleUnitNames().addAll(entity.getRoleUnitNames());
        // A TreeSet drops rights that several roles share and keeps them sorted; for example roles
        // with rights {b, a} and {a, c} give [a, b, c].
        Set<String> rights = new TreeSet<String>();
        for (SecurityRole securityRole : entity.getSecurityRoles()) {
            rights.addAll(securityRole.getRights());
        }
        result.setRights(rights);
        if (this == FIRST_LEVEL_SUB) {
            // Substitutes are converted with NO_SUB, so they get no substitutes of their own, and
            // a substitute that points back to this person cannot make the conversion recurse.
            result.getDirectSubstitutes().addAll(NO_SUB.convert(entity.getDirectSubstitutes()));
        }
        return result;
    }

    public List<com.dratania.lsps.os.dto.Person> convert(Collection<Person> entities) {
        List<com.dratania.lsps.os.dto.Person> result = new ArrayList<com.dratania.lsps.os.dto.Person>(entities.size());
        for (Person entity : entities) {
            result.add(convert(entity));
        }
        return result;
    }
}
