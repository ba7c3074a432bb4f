/*
 * Role stores a person's membership in a role-unit in LSPS_ROLES, with a link to its person, its
 * RoleName and the role-unit name saved as text. The parsed RoleUnitName is transient. The public
 * constructor sets it, and for loaded entities getFullName rebuilds it from fullName on first use.
 */
package com.dratania.lsps.orgstructure.entity;

import com.dratania.lsps.common.AbstractEntity;
import com.dratania.lsps.os.dto.RoleUnitName;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A person's membership in a role-unit: the role name with the parameters it is qualified by.
 */
@Entity
@Table(name = "LSPS_ROLES")
public class Role extends AbstractEntity {

    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "PERSON_ID", nullable = false)
    private Person person;

    /**
     * Required and not updatable, so a role keeps the RoleName it was created with.
     */
    @ManyToOne(optional = false)
    @JoinColumn(name = "ROLE_NAME", nullable = false, updatable = false)
    private RoleName roleName;

    /**
     * The role-unit name with its parameters, see {@link RoleUnitName#getNameWithParameters()}.
     */
    @Column(name = "FULL_NAME", nullable = false, updatable = false, length = 1000)
    private String fullName;

    @Transient
    private RoleUnitName roleUnitName;

    protected Role() {
    }

    public Role(RoleName roleName, RoleUnitName roleUnitName) {
        this.roleName = roleName;
        this.roleUnitName = roleUnitName;
        this.fullName = roleUnitName.getNameWithParameters();
    }

    public Person getPerson() {
        return person;
    }

    /**
     * Package-private; Person.addRole calls it so the owning PERSON_ID column gets filled.
     */
    void setPerson(Person person) {
        this.person = person;
    }

    public RoleName getRoleName() {
        return roleName;
    }

    public RoleUnitName getFullName() {
        // A loaded entity has only fullName, so the name is parsed once and cached; later calls,
        // such as those in the loop of Person.getRole, reuse the parsed value.
        if (roleUnitName == null) {
            roleUnitName = RoleUnitName.valueOf(fullName);
        }
        return roleUnitName;
    }

    @Override
    public String toString() {
        return fullName;
    }
}
