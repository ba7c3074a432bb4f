/*
 * Registers the constraint types of one module by simple name and resolves simple or
 * module-qualified names against them and against imported modules. The constructor flattens the
 * imports once, so lookups see imports of imports without recursion. Each imported module must
 * already have its own imports in place when the importing module is built.
 */
package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.exception.AmbiguousTypeException;
import com.dratania.lsps.lang.type.QID;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConstraintTypeModule {
    private final String name;
    private final Map<String, ConstraintTypeModule> allImports;
    private final Map<String, ConstraintTypeInfo> constraintTypes = new HashMap<>();

    public ConstraintTypeModule(String moduleName,
                                Collection<ConstraintTypeModule> importedModules) {
        this.name = moduleName;
        allImports = new HashMap<>();
        // Example: if A imports B and B imports C, A's map holds both B and C. A module name that
        // appears twice keeps the later module.
        for (ConstraintTypeModule m : importedModules) {
            allImports.put(m.getName(), m);
            allImports.putAll(m.allImports);
        }
    }

    public String getName() {
        return name;
    }

    public void addConstraintType(ConstraintTypeInfo constraintType) {
        // put is tried first and the previous entry is restored on a clash, so a rejected
        // duplicate leaves the registry unchanged.
        ConstraintTypeInfo old = constraintTypes.put(constraintType.getName(), constraintType);
        if (old != null) {
            constraintTypes.put(constraintType.getName(), old);
            throw new IllegalArgumentException(
                    "Constraint type " + constraintType.getName() + " in module " + name + " already exists");
        }
    }

    public ConstraintTypeInfo getConstraintType(String name) {
        return constraintTypes.get(name);
    }

    public Collection<ConstraintTypeInfo> getConstraintTypes() {
        return Collections.unmodifiableCollection(constraintTypes.values());
    }

    public ConstraintTypeInfo findConstraintType(QID qid) throws AmbiguousTypeException {
        if (qid.isSimple()) {
            ConstraintTypeInfo result = getConstraintType(qid.getId());
            // A local match wins outright, even if imported modules define the same name.
            if (result != null) return result;
            // simple name not found locally, look it up in all imported modules
            for (ConstraintTypeModule imported : allImports.values()) {
                ConstraintTypeInfo type = imported.getConstraintType(qid.getId());
                if (type != null) {
                    // A second match among the imports means the simple name is ambiguous. With no
                    // match at all, null is returned.
                    if (result != null) {
                        throw new AmbiguousTypeException("The constraint type name " + qid + " is ambiguous");
                    }
                    result = type;
                }
            }
            return result;
        }
        // qualified name represents a module reference of some constraint type
        ConstraintTypeModule constraintModule;
        if (qid.getModule().equals(this.name)) {
            constraintModule = this;
        } else {
            constraintModule = allImports.get(qid.getModule());
            // Only the flattened imports are searched, so a module that is neither imported
            // directly nor transitively yields null rather than an error.
            if (constraintModule == null) {
                return null;
            }
        }
        return constraintModule.getConstraintType(qid.getId());
    }

}
