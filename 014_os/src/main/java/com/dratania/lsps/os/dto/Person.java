package com.dratania.lsps.os.dto;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A person of the organization with its details, role-units, direct substitutes and rights.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Person implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private Long entityVersion;
    private String loginName;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    /**
     * A new person is active unless it is set otherwise.
     */
    private boolean active = true;
    private boolean substitutionActive;
    private HashMap<String, String> details = new HashMap<String, String>();
    /**
     * Each set element is written as one element with this singular name.
     */
    @XmlElement(name = "roleUnitName")
    private Set<RoleUnitName> roleUnitNames = new HashSet<RoleUnitName>();
    @XmlElement(name = "directSubstitute")
    private Set<Person> directSubstitutes = new HashSet<Person>();
    @XmlElement(name = "right")
    private Set<String> rights = new HashSet<String>();

    /**
     * Empty constructor. Required by JAXB.
     */
    protected Person() {
    }

    /**
     * Creates an active person; id is null for a person that is not stored yet.
     */
    public Person(String id, String loginName) {
        // The entity version is left null.
        this(id, null, loginName);
    }

    /**
     * entityVersion is the stored version this copy was read at. updatePerson rejects a copy whose
     * version is older.
     */
    public Person(String id, Long entityVersion, String loginName) {
        this.id = id;
        this.entityVersion = entityVersion;
        this.loginName = loginName;
    }

    public String getId() {
        return id;
    }

    public Long getEntityVersion() {
        return entityVersion;
    }

    public String getLoginName() {
        return loginName;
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
     * @return the details by name; changes to the map change this person
     */
    public Map<String, String> getDetails() {
        return details;
    }

    /**
     * @return the role-units this person is strictly in; changes to the set change this person
     */
    public Set<RoleUnitName> getRoleUnitNames() {
        return roleUnitNames;
    }

    /**
     * @return the direct substitutes; changes to the set change this person
     */
    public Set<Person> getDirectSubstitutes() {
        return directSubstitutes;
    }

    public Set<String> getRights() {
        return rights;
    }

    public void setRights(Collection<String> rights) {
        // Copies into this person's own set, replacing the old rights instead of merging with
        // them.
        this.rights.clear();
        this.rights.addAll(rights);
    }

    /**
     * @return true if one of the person's role-units is the given role-unit or its subrole
     */
    public boolean isInRole(RoleUnitName role) {
        // Only the person's own role-units are checked.
        for (RoleUnitName roleUnitName : roleUnitNames) {
            if (roleUnitName.isSubRole(role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return first and last name separated by a space, leaving out the missing ones
     */
    public String getFullName() {
        StringBuilder result = new StringBuilder();
        for (String name : new String[] {firstName, lastName}) {
            // Null and whitespace-only names are skipped, and names are trimmed. For example, "
            // Ann " and null give "Ann".
            if (name != null && name.trim().length() > 0) {
                // A space goes only between two present names.
                result.append(result.length() > 0 ? " " : "").append(name.trim());
            }
        }
        return result.toString();
    }

    /**
     * @return the login name followed by the full name in parentheses, or the login name alone
     */
    public String getLoginAndFullName() {
        String fullName = getFullName();
        // For example, "ann (Ann Smith)"; with no names, just "ann".
        return fullName.isEmpty() ? loginName : loginName + " (" + fullName + ")";
    }

    @Override
    public String toString() {
        return getLoginAndFullName();
    }
}
