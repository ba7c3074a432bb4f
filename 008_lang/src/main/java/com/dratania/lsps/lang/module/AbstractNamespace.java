/*
 * Keeps a namespace's own variables by name and resolves names of variables, constants, function
 * signatures and named types against this namespace, its parent chain and the modules that
 * subclasses supply through allImportedModules(). A one-part QID is looked up locally first and
 * falls back to imported modules. A two-part QID picks one module by its name or alternative name.
 * Members of any module other than getModule() are cut down to public or non-private ones.
 * Signature lookups only choose a SignatureMatcher, and the candidates then go through
 * FunctionSignatures.filterSignatures.
 */
package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.exception.AmbiguousTypeException;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.signature.ClosureTypeSignatureMatcher;
import com.dratania.lsps.lang.signature.ComplexSignatureMatcher;
import com.dratania.lsps.lang.signature.ExtensionMethodSignatureMatcher;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.FunctionSignatures;
import com.dratania.lsps.lang.signature.NamedArgsSignatureMatcher;
import com.dratania.lsps.lang.signature.ObjectSignatureMatcher;
import com.dratania.lsps.lang.signature.SignatureMapping;
import com.dratania.lsps.lang.signature.SignatureMatcher;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.NamedType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The base namespace model. To create top level module see {@link com.dratania.lsps.lang.module.BasicModule}
 * and to create nested modules, see {@link com.dratania.lsps.lang.module.BasicModulePart}.
 *
 * @see com.dratania.lsps.lang.module.BasicModule
 * @see com.dratania.lsps.lang.module.BasicModulePart
 */
public abstract class AbstractNamespace implements NamespaceModel {
    /**
     * Non-null, fixed in the constructor; used in error messages and toString.
     */
    private final String name;

    private String alternativeName;

    /**
     * Names are unique keys: addVariable rejects a second entry instead of replacing the first.
     */
    private final Map<String, VariableInfo> variables = new HashMap<>();

    /**
     * The constructor of the class the namespace is compiled to.
     */
    private Constructor<?> compiled;

    /**
     * Creates instance with given {@code name}.
     *
     * @param name namespace name
     */
    protected AbstractNamespace(final String name) {
        this.name = Objects.requireNonNull(name);
    }

    @Override
    public void addVariable(final String variableName, final Type variableType) {
        addVariable(variableName, variableType, false);
    }

    @Override
    public void addVariable(final String variableName, final Type variableType, final boolean isPrivate) {
        addVariable(variableName, variableType, isPrivate, false);
    }

    @Override
    public void addVariable(final String variableName, final Type variableType, final boolean isPrivate, final boolean isReadOnly) {
        // The shorter overloads default to public and writable and funnel into here, so every
        // variable passes the checks below.
        addVariable(new VariableInfo(this, variableName, variableType, isPrivate, isReadOnly));
    }

    @Override
    public void addVariable(final VariableInfo variable) {
        // Identity check: a stored variable's getNamespaceModel() is always this namespace, so a
        // VariableInfo built for another namespace cannot be moved in.
        if (variable.getNamespaceModel() != this) {
            throw new IllegalArgumentException("variable.getNamespaceModel() != this");
        }

        // The check runs before put, so a duplicate throws and leaves the existing entry in place.
        if (variables.containsKey(variable.getName())) {
            throw new IllegalArgumentException("Duplicate name '" + variable.getName() + "' in namespace '" + name + "'");
        }

        variables.put(variable.getName(), variable);
    }

    @Override
    public boolean validateIdentifier(final String identifierName) {
        // Only null is rejected at this level; no character rules are applied.
        return identifierName != null;
    }

    @Override
    public VariableInfo getVariable(final String variableName) {
        return getVariable(variableName, true);
    }

    @Override
    public boolean getVariablePrivacy(final String variableName) {
        // An unknown name reports true, so callers treat a missing variable the same as a private
        // one.
        VariableInfo info = variables.get(variableName);
        if (null == info) {
            return true;
        }
        return info.isPrivate();
    }

    @Override
    public final VariableInfo getVariable(final String variableName, final boolean includePrivate) {
        // Looks only at this namespace's own map, not at parents or imports; getVariables(QID)
        // does the wider search.
        VariableInfo variable = variables.get(variableName);

        if (null == variable) {
            return null;
        }

        if (variable.isPrivate() && !includePrivate) {
            return null;
        }

        return variable;
    }

    @Override
    public Collection<VariableInfo> getVariables(final QID name) {
        // Two parts mean module plus id, one part means id only, and any other size gives an empty
        // result.
        final int size = name.size();

        if (size == 2) {
            // allImportedModules() is keyed by name and alternative name and, as BasicModule
            // builds it, holds the current module too, so the qualifier may name the current
            // module.
            Module module = getImportedModuleByName(name.getModule());
            if (module == null) {
                return Collections.emptyList();
            }

            VariableInfo info = module.getVariable(name.getId());
            if (info == null) {
                return Collections.emptyList();
            }

            // A private variable passes only when the qualifier equals the current module's name;
            // for example private x in module A resolves as A.x inside A but gives an empty list
            // from module B.
            if (!isVisible(name.getModule(), info)) {
                return Collections.emptyList();
            }

            return Collections.singletonList(info);
        }

        if (size == 1) {
            // Walks this namespace and its parents and returns the first match, so inner variables
            // shadow outer ones and all imports; private ones count here.
            NamespaceModel parent = this;
            while (parent != null) {
                VariableInfo info = parent.getVariable(name.getId());

                if (info != null) {
                    return Collections.singletonList(info);
                }
                parent = parent.getParent();
            }

            // Reached only when no enclosing namespace has the name; non-private matches from
            // every imported module are collected, and the set can hold several, which leaves the
            // ambiguity to the caller.
            Set<VariableInfo> result = new HashSet<>();
            for (Module module : getAllImportedModules()) {
                VariableInfo info = module.getVariable(name.getId());

                if (info != null && !info.isPrivate()) {
                    result.add(info);
                }
            }
            return result;
        }

        return Collections.emptyList();
    }

    @Override
    public Collection<ConstantInfo> getConstants(final QID name) {
        final int size = name.size();

        if (size == 2) {
            Module module = getImportedModuleByName(name.getModule());

            if (module == null) {
                return Collections.emptyList();
            }

            ConstantInfo info = module.getConstant(name.getId());

            if (info == null) {
                return Collections.emptyList();
            }

            if (!isVisible(name.getModule(), info)) {
                return Collections.emptyList();
            }

            return Collections.singletonList(info);
        }

        if (size == 1) {
            // Only the owning module is asked for constants, because constants live on modules and
            // not on namespace parts.
            ConstantInfo info = getModule().getConstant(name.getId());

            if (info != null) {
                return Collections.singletonList(info);
            }

            Set<ConstantInfo> result = new HashSet<>();
            for (Module module : getAllImportedModules()) {
                ConstantInfo localInfo = module.getConstant(name.getId());

                // Visibility is judged by the module's real name, so a private constant is kept
                // only when it belongs to the current module.
                if (localInfo != null && isVisible(module.getName(), localInfo)) {
                    result.add(localInfo);
                }
            }
            return result;
        }

        return Collections.emptyList();
    }

    @Override
    public Collection<VariableInfo> getVariables() {
        // Read-only view backed by the map, so it shows variables added later.
        return Collections.unmodifiableCollection(variables.values());
    }

    private boolean isVisible(final String moduleName, final VariableInfo info) {
        // Visible when public or when the qualifier is exactly the current module's name.
        return !info.isPrivate() || (getModule().getName().equals(moduleName));
    }

    private boolean isVisible(final String moduleName, final ConstantInfo info) {
        return !info.isPrivate() || (getModule().getName().equals(moduleName));
    }

    @Override
    public Collection<SignatureMapping> getSignaturesForName(final QID name) {
        // The public getSignatures* and getExtensionMethods methods only build a matcher; search
        // order and visibility rules live in getFilteredSignatures.
        return getFilteredSignatures(name, ObjectSignatureMatcher.INSTANCE);
    }

    @Override
    public Collection<SignatureMapping> getSignaturesForName(final QID name, final ClosureType type) {
        return getFilteredSignatures(name, new ClosureTypeSignatureMatcher(type));
    }

    @Override
    public Collection<SignatureMapping> getSignaturesForNamedArgs(final QID name, final Map<String, Type> args, final Type returnType) {
        return getFilteredSignatures(name, new NamedArgsSignatureMatcher(args, returnType));
    }

    @Override
    public Collection<SignatureMapping> getSignatures(final String namePattern, final List<? extends Type> args, final Type returnType, final Map<String, String> metadataPattern) {
        return getFilteredSignatures(new ComplexSignatureMatcher(namePattern, args, returnType, metadataPattern));
    }

    @Override
    public Collection<SignatureMapping> getExtensionMethods(final Type type, final String methodName) {
        // Wrapping the method name as a one-part QID makes extension methods follow the
        // unqualified search order.
        return getFilteredSignatures(QID.create(methodName), new ExtensionMethodSignatureMatcher(type));
    }

    @Override
    public Collection<SignatureMapping> getExtensionMethods(final Type type) {
        return getFilteredSignatures(new ExtensionMethodSignatureMatcher(type));
    }

    /**
     * Common method for all {@code getSignatures*} methods which have a name in arguments.
     */
    private Collection<SignatureMapping> getFilteredSignatures(final QID name, final SignatureMatcher matcher) {
        final int size = name.size();
        final String id = name.getId();

        // Three tiers, and the first non-empty filtered tier wins: basic types, then local, then
        // imported. A matching built-in f hides a local f entirely, but if no built-in f passes
        // the matcher the search goes on to local signatures.
        if (size == 1) {
            Collection<SignatureMapping> basic = FunctionSignatures.filterSignatures(
                    BasicTypesNamespace.getNamespace().getLocalSignaturesForName(id),
                    matcher);
            if (!basic.isEmpty()) {
                return basic;
            }

            // For a module this is its own name index; for a module part it is the parent's index.
            Collection<SignatureMapping> local = FunctionSignatures.filterSignatures(getLocalSignaturesForName(id), matcher);
            if (!local.isEmpty()) {
                return local;
            }

            List<FunctionSignature> imported = new ArrayList<>();
            Module thisModule = getModule();

            for (Module module : getAllImportedModules()) {
                // The current module is skipped because its signatures were already tried as local
                // ones, including non-public ones.
                if (module != thisModule) {
                    for (FunctionSignature signature : module.getLocalSignaturesForName(id)) {
                        if (signature.isPublic()) {
                            imported.add(signature);
                        }
                    }
                }
            }

            // Imported candidates from all modules are filtered together, so same-named public
            // functions from different modules may all be returned.
            return FunctionSignatures.filterSignatures(imported, matcher);
        }

        if (size == 2) {
            final Module module = getImportedModuleByName(name.getModule());

            if (module != null) {
                final Collection<FunctionSignature> signatures = module.getLocalSignaturesForName(id);

                // A qualifier naming another module exposes only its public signatures; one naming
                // the current module exposes all of them.
                if (module != getModule()) {
                    final Collection<FunctionSignature> visible = new ArrayList<>(signatures.size());

                    for (FunctionSignature signature : signatures) {
                        if (signature.isPublic()) {
                            visible.add(signature);
                        }
                    }

                    return FunctionSignatures.filterSignatures(visible, matcher);
                }

                return FunctionSignatures.filterSignatures(signatures, matcher);
            }
        }

        // Reached for an unknown module qualifier or a QID of more than two parts.
        return Collections.emptySet();
    }

    /**
     * Common method for all {@code getSignatures*} methods but for those which does not have a name in arguments.
     */
    private Collection<SignatureMapping> getFilteredSignatures(final SignatureMatcher matcher) {
        Module thisModule = getModule();
        // A set, because getAllImportedModules() can list one module twice (once under its name,
        // once under its alternative name) and its signatures would otherwise repeat.
        Collection<FunctionSignature> signatures = new HashSet<>();
        // Basic-type signatures are taken without any public check.
        signatures.addAll(BasicTypesNamespace.getNamespace().getSignatures());

        for (Module module : getAllImportedModules()) {
            if (module != thisModule) {
                for (FunctionSignature signature : module.getSignatures()) {
                    if (signature.isPublic()) {
                        signatures.add(signature);
                    }
                }
            } else {
                // The current module contributes its non-public signatures too.
                signatures.addAll(module.getSignatures());
            }
        }

        return FunctionSignatures.filterSignatures(signatures, matcher);
    }

    /**
     * Direct imports only, keyed by name and also by alternative name when one is set.
     */
    protected abstract Map<String, Module> importedModules();

    /**
     * Every reachable module keyed by name and alternative name; the lookups above rely on it
     * holding the current module too.
     */
    public abstract Map<String, Module> allImportedModules();

    /**
     * The utility method. It stores the given {@code modules} into {@code map} by their name and alternative name.
     *
     * @param modules    the modules to store
     * @param map        map where the modules are stored by name and {@link Module#getAlternativeName()}
     * @param transitive if {@code true}, all modules imported by each of {@code modules} are stored instead
     */
    protected void addModules(final Collection<? extends Module> modules, final Map<String, Module> map, final boolean transitive) {
        // Non-transitive stores each given module itself. Transitive stores each module's own
        // getAllImportedModules(), which for a BasicModule also holds that module, so importing B
        // that imports C stores both B and C. A later put with the same key replaces the earlier
        // module.
        if (!transitive) {
            for (Module module : modules) {
                map.put(module.getName(), module);
                if (module.getAlternativeName() != null) {
                    map.put(module.getAlternativeName(), module);
                }
            }
        } else {
            for (Module module : modules) {
                for (Module moduleModule : module.getAllImportedModules()) {
                    map.put(moduleModule.getName(), moduleModule);
                    if (moduleModule.getAlternativeName() != null) {
                        map.put(moduleModule.getAlternativeName(), moduleModule);
                    }
                }
            }
        }
    }

    @Override
    public Collection<Module> getImportedModules() {
        // values() of a map with two keys per module that has an alternative name, so the same
        // module can appear twice; callers that need uniqueness collect into sets.
        return importedModules().values();
    }

    @Override
    public Collection<Module> getAllImportedModules() {
        return allImportedModules().values();
    }

    @Override
    public Module getImportedModuleByName(final String moduleName) {
        // Accepts either the module name or its alternative name.
        return allImportedModules().get(moduleName);
    }

    @Override
    public String toString() {
        return "Module " + getName();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<RecordType> getVisibleRecordTypes() {
        Set<RecordType> result = new HashSet<>();
        for (Module module : getAllImportedModules()) {
            // Record types of other modules count only when not private; the current module
            // contributes all of its own.
            if (module != getModule()) {
                for (RecordType type : module.getRecordTypes()) {
                    if (!type.isPrivate()) {
                        result.add(type);
                    }
                }
            } else {
                result.addAll(module.getRecordTypes());
            }
        }

        return result;
    }

    @Override
    public Collection<NamedType> getVisibleNamedTypes() {
        Set<NamedType> result = new HashSet<>();
        for (Module module : getAllImportedModules()) {
            if (module != getModule()) {
                for (NamedType type : module.getNamedTypes()) {
                    if (!type.isPrivate()) {
                        result.add(type);
                    }
                }
            } else {
                result.addAll(module.getNamedTypes());
            }
        }

        return result;
    }

    @Override
    public Collection<FunctionSignature> getVisibleSignatures() {
        Set<FunctionSignature> result = new HashSet<>();
        // Starts with this namespace's own signatures, non-public ones included, and then adds
        // public ones of the other modules.
        result.addAll(getSignatures());

        for (Module module : getAllImportedModules()) {
            if (module != getModule()) {
                for (FunctionSignature signature : module.getSignatures()) {
                    if (signature.isPublic()) {
                        result.add(signature);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public Collection<VariableInfo> getVisibleVariables() {
        Set<VariableInfo> result = new HashSet<>();
        for (Module module : getAllImportedModules()) {
            // Only module-level variables are gathered here, with private ones only from the
            // current module.
            if (module == getModule()) {
                result.addAll(module.getVariables());
            } else {
                for (VariableInfo varInfo : module.getVariables()) {
                    if (!varInfo.isPrivate()) {
                        result.add(varInfo);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public String getAlternativeName() {
        return alternativeName;
    }

    @Override
    public void setAlternativeName(final String alternativeName) {
        // addModules reads the alternative name while an importing namespace is built, so setting
        // it later does not change maps built earlier.
        this.alternativeName = alternativeName;
    }

    @Override
    public Collection<ConstantInfo> getVisibleConstants() {
        Set<ConstantInfo> result = new HashSet<>();
        for (Module module : getAllImportedModules()) {
            if (module == getModule()) {
                result.addAll(module.getConstants());
            } else {
                for (ConstantInfo info : module.getConstants()) {
                    if (!info.isPrivate()) {
                        result.add(info);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public NamedType findNamedType(final QID qid) throws AmbiguousTypeException {
        final int size = qid.size();

        if (size == 1) {
            // This namespace's own types come first; only when absent are the imported modules
            // searched.
            NamedType found = getTypeForName(qid.getId());
            if (found != null) {
                return found;
            }

            for (Module module : getAllImportedModules()) {
                NamedType type = module.getTypeForName(qid.getId());

                if (type != null) {
                    // Throws as soon as a second match appears, so a found type is unique among
                    // the modules searched.
                    if (found != null) {
                        throw new AmbiguousTypeException("The type name " + qid + " is ambiguous");
                    }

                    found = type;
                }
            }
            return found;
        } else if (size == 2) {
            // Qualified names search only the named module and never throw for ambiguity.
            Module module = getImportedModuleByName(qid.getModule());
            if (module == null) {
                return null;
            }

            return module.getTypeForName(qid.getId());
        }

        // names with more than two parts are not resolved
        return null;
    }

    @Override
    public Constructor<?> getCompiled() {
        // Null until setCompiled is called.
        return compiled;
    }

    @Override
    public void setCompiled(final Constructor<?> constructor) {
        this.compiled = constructor;
    }
}
