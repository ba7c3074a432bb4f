package com.dratania.lsps.human.dto;

/**
 * Enumerates capabilities of current person to work with the todo.
 */
public enum TodoAuthorization {

    /** Initial performer of the task (despite of being a delegate or substitute) */
    INITIAL_PERFORMER,

    /** Delegate (has formally assigned the task from delegator) */
    DELEGATE,

    /** Substitute (implicitly assigned by properties for unavailable responsible performer) */
    SUBSTITUTE,

    /** Unknown (not included in performers) */
    UNKNOWN,

    /** Not permitted (part of performers but not authorized for the task) */
    NOT_PERMITTED

}
