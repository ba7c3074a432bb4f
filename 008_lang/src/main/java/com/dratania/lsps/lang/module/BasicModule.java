/*
 * Top-level module that owns its registries: record, interface, enumeration and class types,
 * function signatures, constants with their values, and referenced operations; its import maps are
 * fixed at construction. Each registered type also goes into namedTypes, whose duplicate check
 * guards all type kinds, and records and interfaces are also listed as class types. Signatures are
 * kept in a list, indexed by name and bound to this module as they are added. A constant must be
 * declared with addConstant before its value can be set, and a value can be set once only.
 */
package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.operation.ReferencedOperation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.ClassType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.NamedClassType;
import com.dratania.lsps.lang.type.NamedType;
import com.dratania.lsps.lang.type.RecordType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BasicModule extends AbstractNamespace implements Module {
    /**
     * Direct imports, keyed by name and alternative name.
     */
    private final Map<String, Module> importedModules;
    /**
     * Holds this module under its own name as well, so qualified lookups can name the current
     * module.
     */
    private final Map<String, Module> allImportedModules;

    private final Map<String, RecordType> recordTypes = new HashMap<>();

    private final Map<String, InterfaceType> interfaceTypes = new HashMap<>();

    private final Map<String, EnumerationType> enumTypes = new HashMap<>();

    private final Map<String, NamedType> namedTypes = new HashMap<>();

    /**
     * Records and interfaces only; enumerations go into namedTypes and enumTypes but not here.
     */
    private final Map<String, NamedClassType> classTypes = new HashMap<>();

    private final Collection<FunctionSignature> signatures = new ArrayList<>();
    /**
     * Parallel index to signatures; addSignature is the only place that updates both.
     */
    private final Map<String, Collection<FunctionSignature>> signaturesByName = new HashMap<>();

    /**
     * Insertion order is kept, so getConstants and copyStatic follow declaration order.
     */
    private final Map<String, ConstantInfo> constants = new LinkedHashMap<>();
    /**
     * Not final because copyStatic points the copy at the original's map.
     */
    private Map<String, Object> constantValues = new HashMap<>();

    private final Map<String, ReferencedOperation> referencedOperations = new HashMap<>();

    /**
     * Creates module with no imported modules and with given {@code name}.
     *
     * @param name module name
     */
    public BasicModule(final String name) {
        this(name, null);
    }

    /**
     * Creates module with given {@code name} and imported modules.
     *
     * @param name    the module name
     * @param imports the imported module
     */
    public BasicModule(final String name, final Collection<? extends Module> imports) {
        super(name);

        // With no imports, the maps are immutable, and the all-imports map holds only this module
        // under its name.
        if (imports == null || imports.isEmpty()) {
            importedModules = Collections.emptyMap();
            allImportedModules = Collections.singletonMap(name, (Module) this);
        } else {
            Map<String, Module> imported = new HashMap<>();
            Map<String, Module> allImported = new HashMap<>();

            addModules(imports, imported, false);
            // Put before the transitive imports, so a reachable module with the same name or
            // alternative name replaces this entry.
            allImported.put(name, this);
            addModules(imports, allImported, true);

            importedModules = Collections.unmodifiableMap(imported);
            allImportedModules = Collections.unmodifiableMap(allImported);
        }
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
    public NamedType getTypeForName(final String typeName) {
        return namedTypes.get(typeName);
    }

    @Override
    public NamedClassType getClassType(final String name) {
        return classTypes.get(name);
    }

    @Override
    public Collection<NamedClassType> getClassTypes() {
        return Collections.unmodifiableCollection(classTypes.values());
    }

    @Override
    public Collection<RecordType> getRecordTypes() {
        return Collections.unmodifiableCollection(recordTypes.values());
    }

    @Override
    public void registerRecordType(final RecordType type) {
        // The named-type check runs first; on a duplicate it throws before recordTypes and
        // classTypes are touched.
        registerNamedType(type);
        recordTypes.put(type.getName(), type);
        classTypes.put(type.getName(), type);
    }

    @Override
    public void registerInterfaceType(final InterfaceType type) {
        registerNamedType(type);
        interfaceTypes.put(type.getName(), type);
        classTypes.put(type.getName(), type);
    }

    @Override
    public Collection<InterfaceType> getInterfaceTypes() {
        return Collections.unmodifiableCollection(interfaceTypes.values());
    }

    @Override
    public void registerEnumeration(final EnumerationType type) {
        registerNamedType(type);
        enumTypes.put(type.getName(), type);
    }

    private void registerNamedType(final NamedType type) {
        // Put and then restore: on a duplicate the old type goes back before the throw, so the map
        // ends up unchanged.
        NamedType old = namedTypes.put(type.getName(), type);

        if (old != null) {
            namedTypes.put(type.getName(), old);
            throw new IllegalArgumentException("Named type " + type.getName() + " in namespace " + getName() + " already exists");
        }
    }

    @Override
    public Collection<EnumerationType> getEnumerationTypes() {
        return Collections.unmodifiableCollection(enumTypes.values());
    }

    @Override
    public Collection<NamedType> getNamedTypes() {
        return Collections.unmodifiableCollection(namedTypes.values());
    }

    @Override
    public NamespaceModel getParent() {
        // The top of the hierarchy, where parent-chain walks stop.
        return null;
    }

    @Override
    public void addSignature(final FunctionSignature signature) {
        signatures.add(signature);

        Collection<FunctionSignature> col = signaturesByName.get(signature.getName());

        if (col == null) {
            col = new ArrayList<>();
            signaturesByName.put(signature.getName(), col);
        }

        col.add(signature);

        // Binds the signature to this module after it has been added to both collections.
        signature.setNamespaceModel(this);
    }

    @Override
    public final Collection<FunctionSignature> getSignatures() {
        return Collections.unmodifiableCollection(signatures);
    }

    @Override
    public Collection<FunctionSignature> getLocalSignaturesForName(final String name) {
        Collection<FunctionSignature> result = signaturesByName.get(name);

        if (result != null) {
            // Read-only view of the live list, so later additions under the name show through.
            return Collections.unmodifiableCollection(result);
        }

        return Collections.emptyList();
    }

    @Override
    public Module getModule() {
        return this;
    }

    @Override
    public boolean isModule() {
        return true;
    }

    @Override
    public void addConstant(final ConstantInfo constantInfo) {
        if (constants.containsKey(constantInfo.getName())) {
            throw new IllegalArgumentException("Duplicate constant name '" + constantInfo.getName() + "' in namespace '" + getName() + "'");
        }

        constants.put(constantInfo.getName(), constantInfo);
        // The owning module is set only after the name has passed the duplicate check.
        constantInfo.setModule(this);
    }

    @Override
    public ConstantInfo getConstant(final String name) {
        return constants.get(name);
    }

    @Override
    public Object getConstantValue(final String name) {
        // An undeclared name throws, while a declared constant with no value yet gives null.
        if (!constants.containsKey(name)) {
            throw new IllegalArgumentException("There is no constant with name " + name);
        }

        return constantValues.get(name);
    }

    @Override
    public void setConstantValue(final String name, final Object value) {
        if (!constants.containsKey(name)) {
            throw new IllegalArgumentException("There is no constant with name " + name);
        }

        // Set-once by key presence, so even a stored null counts as set and a second call throws.
        if (constantValues.containsKey(name)) {
            throw new IllegalArgumentException("Constant value for " + name + " is already set.");
        }

        constantValues.put(name, value);
    }

    @Override
    public Collection<ConstantInfo> getConstants() {
        return Collections.unmodifiableCollection(constants.values());
    }

    @Override
    public void addReferencedOperation(final ReferencedOperation operation) {
        // No duplicate check: an operation with an existing id replaces the earlier one.
        referencedOperations.put(operation.getId(), operation);
    }

    @Override
    public ReferencedOperation getReferencedOperation(final String id) {
        return referencedOperations.get(id);
    }

    /**
     * This builds a new module with the same direct imports. Types and referenced operations are
     * shared with the original, while constants and signatures are cloned so the copy can rebind
     * them. The copy reads the constant values of the original, also those set later; variables
     * are not carried over.
     */
    public BasicModule copyStatic() {
        // The copy gets the direct imports and works out its transitive map again in the
        // constructor.
        BasicModule result = new BasicModule(getName(), getImportedModules());

        // Registering through the public methods re-runs the duplicate checks and rebuilds
        // classTypes.
        for (RecordType t : getRecordTypes()) {
            result.registerRecordType(t);
        }

        for (InterfaceType t : getInterfaceTypes()) {
            result.registerInterfaceType(t);
        }

        for (EnumerationType t : getEnumerationTypes()) {
            result.registerEnumeration(t);
        }

        for (ConstantInfo c : getConstants()) {
            result.addConstant(c.clone());
        }
        // With the map shared, the set-once rule applies across both modules: a value set on one
        // cannot be set again on the other.
        result.constantValues = constantValues;

        for (FunctionSignature f : getSignatures()) {
            // Each clone is bound to the copy by addSignature, and the original signatures stay
            // bound to this module.
            result.addSignature(f.clone());
        }

        for (ReferencedOperation refOperstion : referencedOperations.values()) {
            result.addReferencedOperation(refOperstion);
        }

        return result;
    }

    @Override
    public ClassType getThisType() {
        // A module has no this-type or static type.
        return null;
    }

    @Override
    public ClassType getStaticType() {
        return null;
    }
}
