package com.dratania.lsps.os.dto;

import java.io.Serializable;

/**
 * A named parameter of a role-unit name; the value may be null.
 */
public final class RoleUnitParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * There is no equals or hashCode, so two parameters with the same name and value are still
     * different objects.
     */
    private final String name;
    private final String value;

    public RoleUnitParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // A null value prints as "region=null".
        return name + "=" + value;
    }
}
