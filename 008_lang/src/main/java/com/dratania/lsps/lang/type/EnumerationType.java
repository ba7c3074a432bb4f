/*
 * Describes an enumeration declared in a module: it keeps the module, the name and a read-only
 * copy of the constant names in declaration order. Its supertype is Enumeration, and
 * EnumerationImpl is the Java class of its values. Equality and hashing use only the module and
 * the name, so two instances with different constant lists are equal and hash alike.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.exec.EnumerationImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Enumeration declared in a module, with its constants in declaration order. Its supertype is
 * Enumeration.
 */
public final class EnumerationType extends AbstractType implements NamedType {
    private static final long serialVersionUID = 1L;

    private final String moduleName;
    private final String name;
    private final List<String> constants;
    /**
     * Transient, so it is null again after deserialization; equals and hashCode never look at it.
     */
    private transient Object data;

    public EnumerationType(String moduleName, String name, List<String> constants) {
        this.moduleName = Objects.requireNonNull(moduleName, "moduleName must not be null");
        this.name = Objects.requireNonNull(name, "name must not be null");
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // show here; a null list fails with a NullPointerException from the copy.
        this.constants = Collections.unmodifiableList(new ArrayList<>(constants));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public String getFullName() {
        // QID joins the parts with ::, so module core and name Duration give core::Duration.
        return QID.getFullName(moduleName, name);
    }

    @Override
    public boolean isPrivate() {
        return false;
    }

    public List<String> getConstants() {
        return constants;
    }

    /**
     * @return object the type was created from (e.g. in the modeler)
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public Type getSupertype() {
        return SimpleType.ENUMERATION;
    }

    @Override
    public Class<?> getJavaClass() {
        return EnumerationImpl.class;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EnumerationType)) {
            return false;
        }
        EnumerationType other = (EnumerationType) obj;
        return name.equals(other.name) && moduleName.equals(other.moduleName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleName, name);
    }

    @Override
    public String toString() {
        return getFullName();
    }
}
