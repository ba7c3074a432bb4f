/*
 * Abstract base for lookup failures whose message names the type and id; for example ("Process",
 * 42) gives "Process with id 42 not found".
 */
package com.dratania.lsps.common;

public abstract class ObjectNotFoundException extends LspsException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE = "%s with id %s not found";

    public ObjectNotFoundException(String objectType, Object objectId) {
        // Delegates with a null cause.
        this(objectType, objectId, null);
    }

    public ObjectNotFoundException(String objectType, Object objectId, Throwable cause) {
        super(String.format(MESSAGE, Assert.checkNotNull(objectType, "objectType"), Assert.checkNotNull(objectId,
                "objectId")), cause);
    }

}
