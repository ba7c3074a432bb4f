package com.dratania.lsps.orgstructure.entity;

import com.dratania.lsps.common.EntityWithId;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A role name known to the organization, e.g. "module::Clerk"; persons are put in roles of known names only.
 */
@Entity
@Table(name = "LSPS_ROLE_NAMES")
public class RoleName implements EntityWithId<String> {

    /**
     * The name is the primary key, and Role.ROLE_NAME refers to this value.
     */
    @Id
    @Column(name = "NAME")
    private String name;

    protected RoleName() {
    }

    public RoleName(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }
}
