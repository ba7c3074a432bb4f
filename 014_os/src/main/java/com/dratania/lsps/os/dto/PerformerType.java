package com.dratania.lsps.os.dto;

/**
 * Kind of a performer: a single person, a role-unit or anybody.
 */
public enum PerformerType {
    PERSON,
    /**
     * Stands for any role-unit, as built by Performer.roleUnit.
     */
    ROLE,
    ANY_PERFORMER
}
