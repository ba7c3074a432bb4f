package com.dratania.lsps.human.dto;

/**
 * Life cycle status of a todo: it is ACTIVATED when issued, ACCOMPLISHED when submitted and
 * INTERRUPTED when its task ends without a submission (see {@link Todo#getInterruptionReason()}).
 */
public enum TodoStatus {
    ACTIVATED, ACCOMPLISHED, INTERRUPTED;
}
