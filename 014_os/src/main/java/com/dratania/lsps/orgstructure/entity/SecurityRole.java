/*
 * SecurityRole is a role with a unique name and a set of right names, stored in
 * LSPS_SECURITY_ROLES. The rights live in LSPS_SECURITY_ROLE_RIGHTS and load eagerly with the
 * role.
 */
package com.dratania.lsps.orgstructure.entity;

import com.dratania.lsps.common.VersionedAbstractEntity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.Table;

/**
 * A named set of rights that persons are given.
 */
@Entity
@Table(name = "LSPS_SECURITY_ROLES")
public class SecurityRole extends VersionedAbstractEntity {

    @Column(name = "NAME", nullable = false, unique = true)
    private String name;

    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "LSPS_SECURITY_ROLE_RIGHTS", joinColumns = @JoinColumn(name = "SECURITY_ROLE_ID"))
    @Column(name = "RIGHT_NAME", nullable = false)
    private Set<String> rights = new HashSet<String>();

    protected SecurityRole() {
    }

    public SecurityRole(String name, Collection<String> rights) {
        this.name = name;
        // Copies into the owned set rather than keeping the caller's collection; duplicate rights
        // collapse into one.
        this.rights.addAll(rights);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Set<String> getRights() {
        return rights;
    }

    public void setRights(Collection<String> rights) {
        this.rights.clear();
        // Clears and refills the same managed set, so the mapped collection instance is kept.
        this.rights.addAll(rights);
    }

    @Override
    public String toString() {
        // The name followed by the set's text. For example, name "Admin" with right "read" gives
        // "Admin[read]"; with several rights, their order follows the HashSet.
        return name + rights;
    }
}
