/*
 * Holds a named security role with a set of right strings, plus an optional id and entity version.
 * Identity rests on the name alone: equals and hashCode ignore id, version and rights, so two
 * roles with the same name but different rights are equal. The name must be non-blank, and rights
 * go into a HashSet, so duplicates collapse and their order is not kept.
 */
package com.dratania.lsps.os.dto;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.Strings;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Security role composed of right names. Rights are strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public final class SecurityRole implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long entityVersion;
    private String name;
    @XmlElement(name="right")
    private Set<String> rights = new HashSet<String>();

    /**
     * Empty protected constructor. Required for JAXB.
     */
    protected SecurityRole() {
    }

    /**
     * Delegates with null rights, which leaves the rights set empty.
     */
    public SecurityRole(String name) {
        this(null, null, name, null);
    }

    public SecurityRole(String name, Collection<String> rights) {
        this(null, null, name, rights);
    }

    /**
     * A null rights collection leaves the set empty; a collection containing null fails the
     * argument check.
     */
    public SecurityRole(Long id, Long entityVersion, String name, Collection<String> rights) {
        this.id = id;
        this.entityVersion = entityVersion;
        this.name = Strings.checkNotBlank(name, "name");
        if (rights != null) {
            this.rights.addAll(rights);
            Assert.checkArgument(!rights.contains(null), "Rights cannot contain null");
        }
    }

    public Long getId() {
        return id;
    }

    public Long getEntityVersion() {
        return entityVersion;
    }

    public String getName() {
        return name;
    }

    /**
     * Read-only view, so callers cannot alter the rights through it.
     */
    public Set<String> getRights() {
        return Collections.unmodifiableSet(rights);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if ((object == null) || (object.getClass() != this.getClass())) { // NOSONAR
            return false;
        } else {
            SecurityRole securityRole = (SecurityRole) object;
            return this.name.equals(securityRole.name);
        }
    }

    @Override
    public int hashCode() {
        // Uses only the name hash, which keeps it consistent with equals.
        return 0x01f6e36a ^ name.hashCode();
    }

    @Override
    public String toString() {
        // Prints the name directly followed by the set text, e.g. name "admin" with the single
        // right "read" gives "admin[read]".
        return String.format("%s%s", this.name, this.rights);
    }

}
