package com.dratania.lsps.os.exception;

import com.dratania.lsps.common.LspsException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception thrown when attempting to create a SecurityRole with a duplicate name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SecurityRoleAlreadyExistsException extends LspsException {

    private static final long serialVersionUID = 1L;

    /**
     * Error message template is  "Security role %s already exists"
     */
    private static final String SECURITY_ROLE_ALREADY_EXISTS = "Security role %s already exists";

    /**
     * Field access lets JAXB expose the duplicate name to clients.
     */
    private String roleName;

    /**
     * Message built once at construction; a null name renders as "null" in the text while
     * getRoleName() returns null.
     */
    public SecurityRoleAlreadyExistsException(String roleName) {
        super(String.format(SECURITY_ROLE_ALREADY_EXISTS, roleName));
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

}
