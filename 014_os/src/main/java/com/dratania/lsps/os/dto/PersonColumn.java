package com.dratania.lsps.os.dto;

/**
 * Person properties a person list can be ordered by.
 */
public enum PersonColumn {
    ID("id"),
    LOGIN_NAME("loginName"),
    FIRST_NAME("firstName"),
    LAST_NAME("lastName"),
    EMAIL("email"),
    PHONE("phone");

    /**
     * The entity's property name, so renaming that entity field means changing it here too.
     */
    private final String property;

    private PersonColumn(String property) {
        this.property = property;
    }

    /**
     * @return the name of the person entity's property this column shows
     */
    public String getProperty() {
        return property;
    }
}
