/*
 * Kinds of goal, achieve or maintain, that a Goal reports through its type.
 */
package com.dratania.lsps.engine.dto;

public enum GoalType {

    ACHIEVE_GOAL, MAINTAIN_GOAL;

}
