/*
 * Abstract base for stale-object errors with no cause; unlike ObjectNotFoundException the id is a
 * String, for example ("Order", "7") gives "Order with id 7 is stale".
 */
package com.dratania.lsps.common;

public abstract class StaleObjectException extends LspsException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE = "%s with id %s is stale";

    public StaleObjectException(String objectType, String objectId) {
        super(String.format(MESSAGE, Assert.checkNotNull(objectType, "objectType"), Assert
                .checkNotNull(objectId, "objectId")));
    }

}
