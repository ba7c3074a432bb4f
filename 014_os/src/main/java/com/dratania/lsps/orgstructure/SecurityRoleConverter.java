/*
 * Static helpers that turn security role entities into DTOs carrying id, entity version, name and
 * rights; the list overload converts each entity in iteration order into a list sized to the
 * input.
 */
package com.dratania.lsps.orgstructure;

import com.dratania.lsps.orgstructure.entity.SecurityRole;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Converts security role entities to security role DTOs.
 */
public final class SecurityRoleConverter {

    /**
     * Private, so the class is reached only through its static methods.
     */
    private SecurityRoleConverter() {
    }

    public static com.dratania.lsps.os.dto.SecurityRole convert(SecurityRole entity) {
        return new com.dratania.lsps.os.dto.SecurityRole(entity.getId(), entity.getEntityVersion(), entity.getName(), entity.getRights());
    }

    public static List<com.dratania.lsps.os.dto.SecurityRole> convert(Collection<SecurityRole> entities) {
        List<com.dratania.lsps.os.dto.SecurityRole> result = new ArrayList<com.dratania.lsps.os.dto.SecurityRole>(entities.size());
        for (SecurityRole entity : entities) {
            result.add(convert(entity));
        }
        return result;
    }
}
