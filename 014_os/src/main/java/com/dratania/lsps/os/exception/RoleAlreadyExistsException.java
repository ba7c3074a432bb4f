package com.dratania.lsps.os.exception;

import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception thrown when a Role already exists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RoleAlreadyExistsException extends LspsException {

    private static final long serialVersionUID = 1L;

    /**
     * Error message template is "Role %s already exists"
     */
    private static final String ERROR_MESSAGE = "Role %s already exists";

    /**
     * Held separately so callers need not parse the formatted message.
     */
    private String roleName;

    /**
     * The role name is inserted unquoted, so a name containing spaces reads ambiguously in the
     * message; getRoleName() returns it exactly.
     */
    public RoleAlreadyExistsException(String roleName) {
        super(String.format(ERROR_MESSAGE, roleName));
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }
}
