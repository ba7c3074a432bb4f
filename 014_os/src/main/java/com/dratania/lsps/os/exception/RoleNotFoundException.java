/*
 * Reports a missing role by name, passing the label "Role" and the name to ObjectNotFoundException
 * and keeping the name for getRoleName. A null name is stored as it is.
 */
package com.dratania.lsps.os.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception thrown when attempting to find a nonexistent role.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RoleNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    private String roleName;

    public RoleNotFoundException(String roleName) {
        super("Role", roleName);
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }
}
