package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.operation.ReferencedOperation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.ClassType;
import com.dratania.lsps.lang.type.NamedType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BasicModulePart extends AbstractNamespace implements ModulePart {
    private final Module module;
    private final NamespaceModel parent;

    private final Map<String, Module> importedModules;
    private final Map<String, Module> allImportedModules;

    /**
     * Creates instance with default name and given {@code parent}.
     *
     * @param parent parent model in hierarchy
     */
    public BasicModulePart(final NamespaceModel parent) {
        this("", parent);
    }

    /**
     * Creates instance with given {@code name} and {@code parent}. The name can be empty string to be "default",
     * the parent is never {@code null}.
     *
     * @param name   name of module part
     * @param parent parent in hierarchy; must be not null
     */
    public BasicModulePart(final String name, final NamespaceModel parent) {
        this(name, parent, null);
    }

    /**
     * Creates instance with given {@code name} and {@code parent}. The name can be empty string to be "default",
     * the parent is never {@code null}.
     *
     * @param name    name of module part
     * @param parent  parent in hierarchy; must be not null
     * @param imports additional imports; null is allowed
     */
    public BasicModulePart(final String name, final NamespaceModel parent, final Collection<? extends Module> imports) {
        super(name);
        this.parent = Objects.requireNonNull(parent, "parent must not be null");
        this.module = parent.getModule();
        // With no extra imports and an AbstractNamespace parent, the parent's read-only maps are
        // shared instead of rebuilt. Otherwise the direct and transitive maps are built from the
        // parent's, with the new imports added last so they replace entries of the same name.
        if (parent instanceof AbstractNamespace && (null == imports || imports.isEmpty())) {
            // avoid copying the imports from parent when there is no req for additional imports
            importedModules = ((AbstractNamespace) parent).importedModules();
            allImportedModules = ((AbstractNamespace) parent).allImportedModules();
        } else {
            Map<String, Module> imported = new HashMap<>();
            Map<String, Module> allImported = new HashMap<>();
            addModules(parent.getImportedModules(), imported, false);
            addModules(parent.getAllImportedModules(), allImported, true);

            if (imports != null) {
                addModules(imports, imported, false);
                addModules(imports, allImported, true);
            }

            importedModules = Collections.unmodifiableMap(imported);
            allImportedModules = Collections.unmodifiableMap(allImported);
        }
    }

    @Override
    public String toString() {
        return "ModulePart " + getName();
    }

    @Override
    protected Map<String, Module> importedModules() {
        return importedModules;
    }

    @Override
    public Map<String, Module> allImportedModules() {
        return allImportedModules;
    }

    @Override
    public NamespaceModel getParent() {
        return parent;
    }

    @Override
    public Module getModule() {
        return module;
    }

    @Override
    public NamedType getTypeForName(final String typeName) {
        return getModule().getTypeForName(typeName);
    }

    /**
     * A part owns no signatures of its own. Reads and writes go to the parent and, in the end, to
     * the module. getSignatures() of a BasicModule parent is read-only, so adding through a part
     * whose parent chain ends there is rejected.
     */
    @Override
    public void addSignature(final FunctionSignature signature) {
        getSignatures().add(signature);
    }

    @Override
    public final Collection<FunctionSignature> getSignatures() {
        return getParent().getSignatures();
    }

    @Override
    public Collection<FunctionSignature> getLocalSignaturesForName(final String name) {
        return getParent().getLocalSignaturesForName(name);
    }

    /**
     * Variables of nested parts are gathered from the innermost part outwards, and the first name
     * seen wins, so inner declarations shadow outer ones. The module-level and imported variables
     * are then appended without that check, so a shadowed name can appear twice in the result.
     */
    @Override
    public Collection<VariableInfo> getVisibleVariables() {
        List<VariableInfo> result = new ArrayList<>();

        Map<String, VariableInfo> vars = new HashMap<>();

        NamespaceModel namespace = this;

        while (!namespace.isModule()) {
            for (VariableInfo varInfo : namespace.getVariables()) {
                if (!vars.containsKey(varInfo.getName())) {
                    vars.put(varInfo.getName(), varInfo);
                }
            }

            namespace = namespace.getParent();
        }

        result.addAll(vars.values());
        result.addAll(super.getVisibleVariables());

        return result;
    }

    @Override
    public boolean isModule() {
        return false;
    }

    @Override
    public ClassType getThisType() {
        return parent.getThisType();
    }

    @Override
    public ClassType getStaticType() {
        return parent.getStaticType();
    }

    @Override
    public void addReferencedOperation(final ReferencedOperation refOper) {
        getParent().addReferencedOperation(refOper);
    }

    @Override
    public ReferencedOperation getReferencedOperation(final String id) {
        return getParent().getReferencedOperation(id);
    }
}
