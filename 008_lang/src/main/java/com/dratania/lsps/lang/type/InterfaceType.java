/*
 * Declares an interface in a module and passes its superinterfaces and method signatures up to
 * NamedClassType. Its values are records, so its supertype is Record and their Java class is
 * RecordHolder.
 */
package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.signature.FunctionSignature;

import java.util.Collection;

/**
 * Interface: a named type with methods only, implemented by records, so its values are records.
 */
public class InterfaceType extends NamedClassType {
    private static final long serialVersionUID = 1L;

    public InterfaceType(String moduleName, String name, Collection<InterfaceType> superinterfaces,
            Collection<FunctionSignature> methods, boolean isPrivate) {
        // The superinterfaces fill the interfaces slot of the base, as for any class type.
        super(moduleName, name, superinterfaces, methods, isPrivate);
    }

    @Override
    public Type getSupertype() {
        return SimpleType.RECORD;
    }

    @Override
    public Class<?> getJavaClass() {
        return com.dratania.lsps.lang.exec.RecordHolder.class;
    }

    @Override
    public <T, E extends Throwable> T accept(TypeVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }
}
