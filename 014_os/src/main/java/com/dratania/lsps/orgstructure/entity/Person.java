/*
 * Persistent person mapped to LSPS_PERSONS, holding login, names, contacts, a salted password hash
 * and two flags, plus owned collections. Details are PersonDetail entities keyed by their name and
 * cascaded with the person. Settings are byte contents in their own table keyed by name. Roles are
 * Role entities that hold the link back to the person. Substitutes and security roles are
 * many-to-many join tables. Collections go out only as unmodifiable views or copies, so changes
 * must go through the add, set and remove methods.
 */
package com.dratania.lsps.orgstructure.entity;

import com.dratania.lsps.common.EntityWithId;
import com.dratania.lsps.common.PasswordUtil;
import com.dratania.lsps.os.dto.RoleUnitName;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.MapKey;
import javax.persistence.MapKeyColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Version;

/**
 * A person of the organization: login, names, contacts, password, details, personal settings,
 * role-units, direct substitutes and security roles.
 */
@Entity
@Table(name = "LSPS_PERSONS")
public class Person implements EntityWithId<String> {

    /**
     * Assigned by the caller through the public constructor, not generated; getId exposes it as
     * the EntityWithId key.
     */
    @Id
    @Column(name = "ID")
    private String id;

    /**
     * Left to the persistence provider for optimistic locking; no method here sets it.
     */
    @Version
    @Column(name = "ENTITY_VERSION", nullable = false)
    private Long entityVersion;

    /**
     * Required and unique, so a missing or duplicate login is rejected by the database when the
     * person is flushed.
     */
    @Column(name = "LOGIN_NAME", nullable = false, unique = true)
    private String loginName;

    @Column(name = "FIRST_NAME")
    private String firstName;

    @Column(name = "LAST_NAME")
    private String lastName;

    @Column(name = "EMAIL")
    private String email;

    @Column(name = "PHONE")
    private String phone;

    /**
     * Written together with passwordSalt only by setPassword; the hash is computed from the salt,
     * so the two must stay paired.
     */
    @Column(name = "PASSWORD_HASH")
    private String passwordHash;

    @Column(name = "PASSWORD_SALT")
    private String passwordSalt;

    /**
     * A primitive boolean, so a person built with the public constructor is inactive until
     * setActive(true).
     */
    @Column(name = "ACTIVE", nullable = false)
    private boolean active;

    @Column(name = "SUBSTITUTION_ACTIVE", nullable = false)
    private boolean substitutionActive;

    @OneToMany(mappedBy = "person", cascade = CascadeType.ALL)
    @MapKey(name = "name")
    private Map<String, PersonDetail> details = new HashMap<String, PersonDetail>();

    /**
     * One LSPS_PERSON_SETTINGS row per setting name, with the content stored as a LOB.
     */
    @ElementCollection
    @CollectionTable(name = "LSPS_PERSON_SETTINGS", joinColumns = @JoinColumn(name = "PERSON_ID"))
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "CONTENT")
    private Map<String, byte[]> settings = new HashMap<String, byte[]>();

    /**
     * mappedBy means Role owns the PERSON_ID column, so a role is stored as this person's only if
     * its person field is set, which addRole does.
     */
    @OneToMany(mappedBy = "person", cascade = CascadeType.ALL)
    private Set<Role> roles = new HashSet<Role>();

    @ManyToMany
    @JoinTable(name = "LSPS_PERSON_SUBSTITUTES",
        joinColumns = @JoinColumn(name = "PERSON_ID"), inverseJoinColumns = @JoinColumn(name = "SUBSTITUTE_ID"))
    private Set<Person> directSubstitutes = new HashSet<Person>();

    @ManyToMany
    @JoinTable(name = "LSPS_PERSON_SECURITY_ROLES",
        joinColumns = @JoinColumn(name = "PERSON_ID"), inverseJoinColumns = @JoinColumn(name = "SECURITY_ROLE_ID"))
    private Set<SecurityRole> securityRoles = new HashSet<SecurityRole>();

    /**
     * No-argument constructor for the persistence provider.
     */
    protected Person() {
    }

    /**
     * Every entry of the details map goes through setDetail. For example, {"department": "Sales"}
     * creates one PersonDetail named department; names, contacts and password stay null.
     */
    public Person(String id, String loginName, Map<String, String> details) {
        this.id = id;
        this.loginName = loginName;
        for (Map.Entry<String, String> detail : details.entrySet()) {
            setDetail(detail.getKey(), detail.getValue());
        }
    }

    @Override
    public String getId() {
        return id;
    }

    public Long getEntityVersion() {
        return entityVersion;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Keeps only a salted hash of the password, see {@link PasswordUtil}.
     */
    public void setPassword(String password) {
        // A new random salt is made on each call, so setting the same password twice stores
        // different hashes; the salt must be assigned before encryptPassword reads it.
        this.passwordSalt = UUID.randomUUID().toString();
        this.passwordHash = PasswordUtil.encryptPassword(password, passwordSalt);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSubstitutionActive() {
        return substitutionActive;
    }

    public void setSubstitutionActive(boolean substitutionActive) {
        this.substitutionActive = substitutionActive;
    }

    /**
     * @return a copy of the details' values by name
     */
    public Map<String, String> getDetails() {
        // Built from the detail entities, so edits to the returned map never reach the person; use
        // setDetail or removeDetail instead.
        Map<String, String> result = new HashMap<String, String>();
        for (PersonDetail detail : details.values()) {
            result.put(detail.getName(), detail.getValue());
        }
        return result;
    }

    public void setDetail(String name, String value) {
        // An existing detail is updated in place and keeps its row. For example, setDetail("dept",
        // "A") followed by setDetail("dept", "B") leaves one detail with value B.
        PersonDetail detail = details.get(name);
        if (detail == null) {
            details.put(name, new PersonDetail(this, name, value));
        } else {
            detail.setValue(value);
        }
    }

    /**
     * @return the removed detail, for the caller to delete, or null if there was none
     */
    public PersonDetail removeDetail(String name) {
        return details.remove(name);
    }

    public byte[] getSetting(String name) {
        return settings.get(name);
    }

    public void setSetting(String name, byte[] content) {
        // Replaces any earlier content stored under the same name.
        settings.put(name, content);
    }

    public void removeSetting(String name) {
        settings.remove(name);
    }

    public Set<Role> getRoles() {
        // An unmodifiable view, so it shows later additions but rejects changes; use addRole and
        // removeRole.
        return Collections.unmodifiableSet(roles);
    }

    /**
     * @return the role of exactly the given role-unit name, or null
     */
    public Role getRole(RoleUnitName roleUnitName) {
        // Linear search comparing each role's parsed RoleUnitName by equals, so both the name and
        // the parameters must match.
        for (Role role : roles) {
            if (role.getFullName().equals(roleUnitName)) {
                return role;
            }
        }
        return null;
    }

    public boolean isStrictlyInRole(RoleUnitName roleUnitName) {
        // Only an exact match among this person's own roles counts.
        return getRole(roleUnitName) != null;
    }

    public Set<RoleUnitName> getRoleUnitNames() {
        // A new set, so duplicate full names collapse into one entry and callers may change it
        // freely.
        Set<RoleUnitName> result = new HashSet<RoleUnitName>();
        for (Role role : roles) {
            result.add(role.getFullName());
        }
        return result;
    }

    public void addRole(Role role) {
        // Sets the back link first, because Role owns the PERSON_ID column.
        role.setPerson(this);
        roles.add(role);
    }

    public void removeRole(Role role) {
        roles.remove(role);
    }

    public Set<Person> getDirectSubstitutes() {
        return Collections.unmodifiableSet(directSubstitutes);
    }

    public void addSubstitute(Person substitute) {
        // Set semantics make adding the same person twice a no-op.
        directSubstitutes.add(substitute);
    }

    public void removeSubstitute(Person substitute) {
        directSubstitutes.remove(substitute);
    }

    public Set<SecurityRole> getSecurityRoles() {
        return Collections.unmodifiableSet(securityRoles);
    }

    public void setSecurityRoles(Set<SecurityRole> securityRoles) {
        // Clears and refills the existing managed set instead of replacing the field.
        this.securityRoles.clear();
        this.securityRoles.addAll(securityRoles);
    }

    public void removeSecurityRole(SecurityRole securityRole) {
        securityRoles.remove(securityRole);
    }

    @Override
    public String toString() {
        return loginName;
    }
}
