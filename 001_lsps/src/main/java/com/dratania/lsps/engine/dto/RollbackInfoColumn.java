/*
 * Lists the five columns of a rollback info listing.
 */
package com.dratania.lsps.engine.dto;

public enum RollbackInfoColumn {

    ID, EXCEPTION, CREATION_TIME, RESEND, INVOKED_COMPONENT;

}
