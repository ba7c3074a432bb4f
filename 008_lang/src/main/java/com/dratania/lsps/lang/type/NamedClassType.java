/*
 * Base of class types declared under a name in a module. It adds the module, the name and the
 * visibility to the interfaces and methods that ClassType holds, and builds and prints the
 * qualified name through QID. Equality and hashing use the module and the name, but an interface
 * never equals a non-interface that has the same name.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.signature.FunctionSignature;

import java.util.Collection;
import java.util.Objects;

/**
 * Class type declared under a name in a module; equal when kind and qualified name are equal.
 */
public abstract class NamedClassType extends ClassType implements NamedType {
    private static final long serialVersionUID = 1L;

    private final String moduleName;
    private final String name;
    private final boolean isPrivate;
    /**
     * Transient, so it is lost on serialization; equals and hashCode leave it out.
     */
    private transient Object data;

    NamedClassType(String moduleName, String name, Collection<InterfaceType> interfaces,
            Collection<FunctionSignature> methods, boolean isPrivate) {
        super(interfaces, methods);
        this.moduleName = Objects.requireNonNull(moduleName, "moduleName must not be null");
        this.name = Objects.requireNonNull(name, "name must not be null");
        this.isPrivate = isPrivate;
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
        return QID.getFullName(moduleName, name);
    }

    @Override
    public boolean isPrivate() {
        return isPrivate;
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
    public boolean equals(Object obj) {
        // The kind test compares whether each side is an InterfaceType, so an interface core::A
        // and a record core::A are not equal.
        if (obj == null || !(obj instanceof NamedClassType)
                || (obj instanceof InterfaceType) != (this instanceof InterfaceType)) {
            return false;
        }
        NamedClassType other = (NamedClassType) obj;
        return name.equals(other.name) && moduleName.equals(other.moduleName);
    }

    @Override
    public int hashCode() {
        // Hashing ignores the kind, so an interface and a non-interface with one name share a hash
        // but stay unequal, which hash tables allow.
        return Objects.hash(moduleName, name);
    }

    @Override
    public String toString() {
        return getFullName();
    }
}
