package com.dratania.lsps.os.exception;

import com.dratania.lsps.common.StaleObjectException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The SecurityRoleStaleException is thrown when a newer version of the object exist in the database.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SecurityRoleStaleException extends StaleObjectException {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * Identified by name; the value is passed to the parent for its message and kept for
     * getName().
     */
    public SecurityRoleStaleException(String name) {
        super("Security role", name);
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
