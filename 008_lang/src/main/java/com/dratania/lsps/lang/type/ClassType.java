package com.dratania.lsps.lang.type;

import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.signature.FunctionSignature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Type with methods: a record or an interface. Methods are inherited from the record supertype
 * and the interfaces unless a method with the same signature is declared locally.
 */
public abstract class ClassType extends AbstractType {
    private static final long serialVersionUID = 1L;

    private final List<InterfaceType> interfaces;
    private final List<FunctionSignature> methods;

    ClassType(Collection<InterfaceType> interfaces, Collection<FunctionSignature> methods) {
        // The collections are copied; null stands for none.
        this.interfaces = interfaces == null ? Collections.<InterfaceType>emptyList() : new ArrayList<>(interfaces);
        this.methods = methods == null ? Collections.<FunctionSignature>emptyList() : new ArrayList<>(methods);
    }

    /**
     * @return the record supertype, {@code null} when there is none
     */
    public RecordType getRecordSupertype() {
        // Overriding types supply the record supertype; getMethods, static lookup and interface
        // checks all walk it.
        return null;
    }

    public List<InterfaceType> getInterfaces() {
        return Collections.unmodifiableList(interfaces);
    }

    private static boolean accessible(FunctionSignature method, Visibility visibility) {
        // Depends on the declaration order of Visibility: a method is accessible when its
        // visibility comes at or before the requested one. Reordering the enum changes every
        // lookup.
        return method.getVisibility().ordinal() <= visibility.ordinal();
    }

    /**
     * @return locally declared instance methods
     */
    public Collection<FunctionSignature> getLocalMethods() {
        List<FunctionSignature> result = new ArrayList<>();
        for (FunctionSignature m : methods) {
            // Constructors are kept apart: they count as neither instance nor static methods.
            if (!m.isStatic() && !m.isConstructor()) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * @return locally declared static methods
     */
    public Collection<FunctionSignature> getLocalStaticMethods() {
        List<FunctionSignature> result = new ArrayList<>();
        for (FunctionSignature m : methods) {
            if (m.isStatic() && !m.isConstructor()) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * @return instance methods of this type and the inherited ones not overridden here
     */
    public Collection<FunctionSignature> getMethods() {
        List<FunctionSignature> result = new ArrayList<>(getLocalMethods());
        // The record supertype goes first, so its method wins over an interface method with the
        // same signature.
        List<ClassType> supertypes = new ArrayList<ClassType>(interfaces);
        if (getRecordSupertype() != null) {
            supertypes.add(0, getRecordSupertype());
        }
        for (ClassType supertype : supertypes) {
            // Recursive, since each supertype already merges its own ancestors. The hierarchy must
            // be acyclic or this never ends.
            for (FunctionSignature m : supertype.getMethods()) {
                // Private methods are not inherited, and a method already collected hides any
                // later one with the same signature.
                if (!m.isPrivate() && !containsSame(result, m)) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    private static boolean containsSame(Collection<FunctionSignature> methods, FunctionSignature method) {
        for (FunctionSignature m : methods) {
            if (m.isSame(method)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param visibility the least visible methods to include: PRIVATE gives all of them
     */
    public Collection<FunctionSignature> getMethodsForName(String name, Visibility visibility) {
        List<FunctionSignature> result = new ArrayList<>();
        for (FunctionSignature m : getMethods()) {
            // Every overload with the name is returned.
            if (m.getName().equals(name) && accessible(m, visibility)) {
                result.add(m);
            }
        }
        return result;
    }

    /**
     * Static methods of this type and of its record supertypes.
     */
    public Collection<FunctionSignature> getStaticMethodsForName(String name, Visibility visibility) {
        List<FunctionSignature> result = new ArrayList<>();
        // Only record supertypes are walked, so static methods of interfaces are never found.
        for (ClassType t = this; t != null; t = t.getRecordSupertype()) {
            for (FunctionSignature m : t.getLocalStaticMethods()) {
                // A private static method counts only in this type itself; a nearer type's method
                // hides a farther one with the same signature.
                if (m.getName().equals(name) && accessible(m, visibility) && !containsSame(result, m)
                        && (t == this || !m.isPrivate())) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    /**
     * @return constructors declared in this type
     */
    public Collection<FunctionSignature> getConstructors(Visibility visibility) {
        // Local constructors only; inherited ones are never returned.
        List<FunctionSignature> result = new ArrayList<>();
        for (FunctionSignature m : methods) {
            if (m.isConstructor() && accessible(m, visibility)) {
                result.add(m);
            }
        }
        return result;
    }

    public boolean hasDeclaredConstructorInHierarchy() {
        for (ClassType t = this; t != null; t = t.getRecordSupertype()) {
            // PRIVATE, so constructors of any visibility count.
            if (!t.getConstructors(Visibility.PRIVATE).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param signature signature string as given by {@link FunctionSignature#getSignatureString()}
     * @return the instance method with the signature, {@code null} if there is none
     */
    public FunctionSignature getMethodBySignature(String signature) {
        // Inherited methods are searched too, but static methods and constructors are not.
        for (FunctionSignature m : getMethods()) {
            if (m.getSignatureString().equals(signature)) {
                return m;
            }
        }
        return null;
    }

    /**
     * @return true when this type is the given interface or implements it
     */
    boolean implementsInterface(InterfaceType type) {
        // An interface implements itself.
        if (equals(type)) {
            return true;
        }
        for (InterfaceType i : interfaces) {
            if (i.implementsInterface(type)) {
                return true;
            }
        }
        RecordType supertype = getRecordSupertype();
        return supertype != null && supertype.implementsInterface(type);
    }

    @Override
    public boolean assignableTo(Type target) {
        // Interfaces are checked here because they are not on the single supertype chain the base
        // class walks.
        if (target instanceof InterfaceType && implementsInterface((InterfaceType) target)) {
            return true;
        }
        return super.assignableTo(target);
    }
}
