/*
 * Reports a missing security role, found by either name or numeric id. Both constructors pass the
 * label "Security role" and the key to ObjectNotFoundException and set the unused field to null.
 */
package com.dratania.lsps.os.exception;

import com.dratania.lsps.common.ObjectNotFoundException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Exception thrown when attempting to find a nonexistent security role.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SecurityRoleNotFoundException extends ObjectNotFoundException {

    private static final long serialVersionUID = 1L;

    private String roleName;
    private Long roleId;

    public SecurityRoleNotFoundException(String roleName) {
        super("Security role", roleName);
        this.roleId = null;
        this.roleName = roleName;
    }

    /**
     * The primitive id is boxed into roleId, so getRoleId is non-null only for instances built by
     * this constructor.
     */
    public SecurityRoleNotFoundException(long roleId) {
        super("Security role", roleId);
        this.roleId = roleId;
        this.roleName = null;
    }

    public String getRoleName() {
        return roleName;
    }

    public Long getRoleId() {
        return roleId;
    }
}
