/*
 * Resolves names of model elements (variables, record types, enumerations, task types, cache
 * regions, processes, goal elements, constraint types and tags) across a chain of nested contexts
 * linked through parent, and across imported modules. Subclasses supply what each context declares
 * through the getLocal* methods; the generic find method walks the parent chain first and then the
 * flattened import map, using small Finder strategies that call the matching findLocal* lookup.
 * The class also builds an expression-language namespace lazily through overridable hooks, and
 * parses type strings against it. Parsed types, resolved record type references and record type
 * hierarchies are cached in per-instance maps that are never cleared. The root of every chain must
 * be a ModuleNamespaceContext, because getTop casts the parentless context to that class.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.lang.ast.FunctionCallExpression;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureParameter;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.datatypes.RecField;
import com.dratania.lsps.modeler.datatypes.RecGeneralization;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.gbpmn.GoalElement;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.validation.Constraint;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.Tag;
import com.dratania.lsps.modeler.vars.ContextVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class NamespaceContext {

    /**
     * Each Finder below wraps one findLocal* lookup, so the single generic find method can search
     * any element kind in the same parent-then-imports order.
     */
    private static final class GoalElementFinder implements Finder<GoalElement> {
        @Override
        public GoalElement find(NamespaceContext context, String name) {
            return context.findLocalGoalElement(name);
        }
    }

    private static final class ProcessFinder implements Finder<ProcessModel> {
        @Override
        public ProcessModel find(NamespaceContext context, String name) {
            return context.findLocalProcess(name);
        }
    }

    private static final class CacheRegionFinder implements Finder<CacheRegion> {
        @Override
        public CacheRegion find(NamespaceContext context, String name) {
            return context.findLocalCacheRegion(name);
        }
    }

    private static final class TaskTypeFinder implements Finder<TaskType> {
        @Override
        public TaskType find(NamespaceContext context, String name) {
            return context.findLocalTaskType(name);
        }
    }

    private static final class EnumerationFinder implements Finder<GoEnumType> {
        @Override
        public GoEnumType find(NamespaceContext context, String name) {
            return context.findLocalEnumerationType(name);
        }
    }

    private static final class RecordTypeFinder implements Finder<GoRecordType> {
        @Override
        public GoRecordType find(NamespaceContext context, String name) {
            return context.findLocalRecordType(name);
        }
    }

    private static final class VariableFinder implements Finder<ContextVariable> {
        @Override
        public ContextVariable find(NamespaceContext context, String name) {
            return context.findLocalVariable(name);
        }
    }

    private static final class ConstraintTypeFinder implements Finder<ConstraintType> {
        @Override
        public ConstraintType find(NamespaceContext context, String name) {
            return context.findLocalConstraintType(name);
        }
    }

    private static final class TagFinder implements Finder<Tag> {
        @Override
        public Tag find(NamespaceContext context, String name) {
            return context.findLocalTag(name);
        }
    }

    /**
     * An implementation returns the element declared directly in the given context whose name
     * equals name, or null. It must not search parents or imports itself, because find already
     * walks those and would otherwise see elements twice.
     */
    private interface Finder<T extends NamedElement> {
        T find(NamespaceContext context, String name);
    }

    /**
     * Never null: the constructor turns a null name into "". getFullPath treats an empty name as a
     * level that adds no path segment.
     */
    private final String namespaceName;
    /**
     * Null marks the root of the chain, which getTop casts to ModuleNamespaceContext.
     */
    private final NamespaceContext parent;
    /**
     * Direct imports only, wrapped as an unmodifiable view of the list passed to the constructor.
     */
    private final List<ModuleNamespaceContext> imports;
    /**
     * Namespace name to module, flattened from the parent's imports, the direct imports and their
     * transitive imports. It is built once in the constructor, so imports added later anywhere in
     * the graph never appear here.
     */
    private final Map<String, ModuleNamespaceContext> allImports;
    /**
     * Null until the first getLanguageModule call, which builds it under that method's lock.
     */
    private AbstractNamespace langModule = null;
    /**
     * Maps an exact type definition string to its parsed Type; it is filled only for parses
     * without free type parameters.
     */
    private final Map<String, Type> typeMap = new HashMap<String, Type>();
    /**
     * Holds only successful lookups, keyed by the raw name string, so a name that fails to resolve
     * is looked up again on every call.
     */
    private final Map<String, ElementReference<GoRecordType>> recordTypeMap;
    /**
     * Cache of computed hierarchies, used only by contexts that have their own imports or no
     * parent.
     */
    private final Map<GoRecordType, RecordTypeHierarchy> hierarchyMap;

    public NamespaceContext(String namespaceName, NamespaceContext parent,
            List<ModuleNamespaceContext> imports) {
        this.recordTypeMap = new HashMap<String, ElementReference<GoRecordType>>();
        this.hierarchyMap = new HashMap<GoRecordType, RecordTypeHierarchy>();
        this.parent = parent;
        this.namespaceName = namespaceName != null ? namespaceName : "";
        this.imports = Collections.unmodifiableList(imports);
        // createAllImports reads parent and imports, so it must run after both fields are
        // assigned.
        this.allImports = createAllImports();
    }

    /**
     * Later puts replace earlier ones with the same namespace name: the parent's modules go in
     * first, then each direct import followed by its own imports. A transitive import therefore
     * shadows a parent import of the same name. The parent's map must already be complete, which
     * holds because the parent is constructed before its children.
     */
    private Map<String, ModuleNamespaceContext> createAllImports() {
        Map<String, ModuleNamespaceContext> map = new HashMap<String, ModuleNamespaceContext>();
        if (parent != null) {
            for (ModuleNamespaceContext importedModule : parent.getAllImportedModules()) {
                map.put(importedModule.getNamespaceName(), importedModule);
            }
        }
        for (ModuleNamespaceContext module : imports) {
            map.put(module.getNamespaceName(), module);
            for (ModuleNamespaceContext importedModule : module.getAllImportedModules()) {
                map.put(importedModule.getNamespaceName(), importedModule);
            }
        }
        return Collections.unmodifiableMap(map);
    }

    public String getNamespaceName() {
        return namespaceName;
    }

    public final NamespaceContext getParent() {
        return parent;
    }

    /**
     * Recurses to the parentless context; if that context is not a ModuleNamespaceContext, the
     * cast throws ClassCastException.
     */
    public ModuleNamespaceContext getTop() {
        if (parent != null) {
            return parent.getTop();
        }
        return (ModuleNamespaceContext) this;
    }

    public final List<ModuleNamespaceContext> getImports() {
        return imports;
    }

    public Collection<ModuleNamespaceContext> getAllImportedModules() {
        return allImports.values();
    }

    /**
     * The top module's own name is checked first, so a qualified name that refers to the current
     * module resolves without importing it. The namespace argument must not be null, because
     * equals is called on it. An unknown name returns null.
     */
    public ModuleNamespaceContext findNamespaceContext(String namespace) {
        ModuleNamespaceContext top = getTop();
        if (namespace.equals(top.getNamespaceName())) {
            return top;
        }
        return allImports.get(namespace);
    }

    /**
     * Every subclass must supply its variables; the other getLocal* kinds default to empty lists
     * below.
     */
    public abstract Collection<ContextVariable> getLocalVariables();

    /**
     * Subclasses override only the kinds they declare. An empty list makes every lookup of that
     * kind miss here and fall through to the parent chain and imports.
     */
    public List<RecElement> getLocalRecordTypes() {
        return Collections.<RecElement> emptyList();
    }

    public List<GoEnumType> getLocalEnumTypes() {
        return Collections.<GoEnumType> emptyList();
    }

    public List<CacheRegion> getLocalCacheRegions() {
        return Collections.<CacheRegion> emptyList();
    }

    public List<CustomComponentDef> getLocalCustomComponents() {
        return Collections.<CustomComponentDef> emptyList();
    }

    public List<GoalElement> getLocalGoalPlans() {
        return Collections.<GoalElement> emptyList();
    }

    public List<ProcessModel> getLocalProcessModels() {
        return Collections.<ProcessModel> emptyList();
    }

    public List<TaskType> getLocalTaskTypes() {
        return Collections.<TaskType> emptyList();
    }

    public List<Tag> getLocalTags() {
        return Collections.<Tag> emptyList();
    }

    public List<ConstraintType> getLocalConstraintTypes() {
        return Collections.<ConstraintType> emptyList();
    }

    public List<Constraint> getLocalConstraints() {
        return Collections.<Constraint> emptyList();
    }

    /**
     * Synchronized so that concurrent first calls build the namespace only once.
     */
    public synchronized AbstractNamespace getLanguageModule() {
        if (langModule == null) {
            createLanguageModule();
        }
        return langModule;
    }

    private void createLanguageModule() {
        // A bare namespace with only its basic data types is created and published
        // first; data types and elements are then added to it.
        AbstractNamespace namespace = createBareLanguageModule();
        // Assigning langModule before createLanguageDataTypes and createLanguageElements lets
        // those hooks reach it through getLangModuleInternal or getTypeInternal. A reentrant
        // getLanguageModule call on the same thread then returns it instead of starting a second
        // build, because Java monitors are reentrant.
        createBareLanguageDataTypes(namespace);
        langModule = namespace;
        createLanguageDataTypes(namespace);
        createLanguageElements(namespace);
    }

    protected abstract AbstractNamespace createBareLanguageModule();

    protected void createBareLanguageDataTypes(final AbstractNamespace namespace) {
    }

    protected void createLanguageDataTypes(final AbstractNamespace namespace) {
    }

    protected void createLanguageElements(final AbstractNamespace namespace) {
    }

    /**
     * Building the HashSet drops duplicate contexts, so each imported module appears once, but the
     * result does not keep import order. Each imported context's language module is built on
     * demand here and must be a BasicModule for the cast to succeed.
     */
    protected Collection<BasicModule> createLanguageImports() {
        if (imports.isEmpty()) {
            return Collections.emptyList();
        }
        List<BasicModule> result = new ArrayList<BasicModule>();
        for (ModuleNamespaceContext context : new HashSet<ModuleNamespaceContext>(imports)) {
            result.add((BasicModule) context.getLanguageModule());
        }
        return result;
    }

    public ElementReference<ContextVariable> findVariable(QID qname) throws AmbiguousNameException {
        return find(qname, new VariableFinder());
    }

    /**
     * A null or unparsable name becomes a null QID, for which find returns null instead of
     * throwing.
     */
    public final ElementReference<ContextVariable> findVariable(String name) throws AmbiguousNameException {
        QID qname = parse(name);
        return findVariable(qname);
    }

    /**
     * Returns null rather than throwing for a null or syntactically invalid name, so the String
     * overloads report an unresolvable name the same way as a missing one.
     */
    protected QID parse(String name) {
        if (name == null) {
            return null;
        }
        try {
            return QID.parse(name);
        } catch (ValidationException e) {
            return null;
        }
    }

    /**
     * Returns the first variable with that exact name; name must not be null. Every findLocal*
     * method below follows the same first-match rule.
     */
    private ContextVariable findLocalVariable(String name) {
        for (ContextVariable variable : getLocalVariables()) {
            if (name.equals(variable.getName())) {
                return variable;
            }
        }
        return null;
    }

    /**
     * Empty-named levels are skipped. For example, with a root "m", an unnamed child and a
     * grandchild "p", the grandchild has a name, so it yields the child's path plus "::p". The
     * unnamed child returns the root's path "m", which gives "m::p".
     */
    public String getFullPath() {
        if (parent == null) {
            return getNamespaceName();
        } else if (!"".equals(getNamespaceName())) {
            return parent.getFullPath() + "::" + getNamespaceName();
        } else {
            return parent.getFullPath();
        }
    }

    /**
     * Recurses up to the parentless context, where this implementation throws
     * IllegalStateException. Each level that has a parent appends "::" and its own name, including
     * empty names.
     */
    public String getGlobalNamespace() {
        if (parent != null) {
            return parent.getGlobalNamespace() + "::" + getNamespaceName();
        }
        throw new IllegalStateException();
    }

    /**
     * Lists the top module's record types under simple names and each imported module's types
     * under names qualified with that module's namespace. Unnamed elements and RecElements that
     * are not GoRecordType are skipped, and nothing is deduplicated.
     */
    public Collection<NamespaceElement<GoRecordType>> getRecordTypes() {
        Collection<NamespaceElement<GoRecordType>> col = new ArrayList<NamespaceElement<GoRecordType>>();
        for (RecElement type : getTop().getLocalRecordTypes()) {
            if (type.getName() != null && type instanceof GoRecordType) {
                QID qname = QID.create(type.getName());
                col.add(new NamespaceElement<GoRecordType>(qname, (GoRecordType) type));
            }
        }
        for (ModuleNamespaceContext context : getAllImportedModules()) {
            String namespace = context.getNamespaceName();
            Collection<RecElement> types = context.getLocalRecordTypes();
            for (RecElement type : types) {
                if (type.getName() != null && type instanceof GoRecordType) {
                    QID qname = QID.create(namespace, type.getName());
                    col.add(new NamespaceElement<GoRecordType>(qname, (GoRecordType) type));
                }
            }
        }

        return col;
    }

    public ElementReference<GoRecordType> findRecordType(QID name) throws AmbiguousNameException {
        return find(name, new RecordTypeFinder());
    }

    /**
     * A name resolved once keeps returning the cached reference, even if the model changes
     * afterwards.
     */
    public final ElementReference<GoRecordType> findRecordType(String name) throws AmbiguousNameException {
        // Resolved record type references are cached by name.
        ElementReference<GoRecordType> ref = recordTypeMap.get(name);
        if (ref == null) {
            QID qname = parse(name);
            ref = findRecordType(qname);
            if (ref != null) {
                recordTypeMap.put(name, ref);
            }
        }
        return ref;
    }

    /**
     * Only GoRecordType entries match, so an ImportedRecord with the requested name is skipped
     * here; it is resolved through the imports instead.
     */
    private GoRecordType findLocalRecordType(String name) {
        for (RecElement type : getLocalRecordTypes()) {
            if (name.equals(type.getName()) && (type instanceof GoRecordType)) {
                return (GoRecordType) type;
            }
        }
        return null;
    }

    public ElementReference<GoEnumType> findEnumerationType(QID name) throws AmbiguousNameException {
        return find(name, new EnumerationFinder());
    }

    public final ElementReference<GoEnumType> findEnumerationType(String name) throws AmbiguousNameException {
        QID qname = parse(name);
        return findEnumerationType(qname);
    }

    private GoEnumType findLocalEnumerationType(String name) {
        for (GoEnumType type : getLocalEnumTypes()) {
            if (name.equals(type.getName())) {
                return type;
            }
        }
        return null;
    }

    public ElementReference<TaskType> findTaskType(QID name) throws AmbiguousNameException {
        return find(name, new TaskTypeFinder());
    }

    public final ElementReference<TaskType> findTaskType(String name) throws AmbiguousNameException {
        QID qname = parse(name);
        return findTaskType(qname);
    }

    /**
     * Unlike the other findLocal* methods, this one is public and can be called directly on a
     * single context.
     */
    public TaskType findLocalTaskType(String name) {
        for (TaskType type : getLocalTaskTypes()) {
            if (name.equals(type.getName())) {
                return type;
            }
        }
        return null;
    }

    public ElementReference<CacheRegion> findCacheRegion(QID name) throws AmbiguousNameException {
        return find(name, new CacheRegionFinder());
    }

    public final ElementReference<CacheRegion> findCacheRegion(String name) throws AmbiguousNameException {
        QID qname = parse(name);
        return findCacheRegion(qname);
    }

    private CacheRegion findLocalCacheRegion(String name) {
        for (CacheRegion region : getLocalCacheRegions()) {
            if (name.equals(region.getName())) {
                return region;
            }
        }
        return null;
    }

    /**
     * Find element in this and all parent namespace contexts and then in all imported modules (in this order).
     */
    private <T extends NamedElement> ElementReference<T> find(QID qname,
            Finder<T> finder) throws AmbiguousNameException {
        // A null QID comes from a null or unparsable string, and the lookup treats it as "not
        // found".
        if (qname == null) {
            return null;
        }
        String id = qname.getId();
        // For a simple name, the nearest context in the parent chain that declares it wins and
        // shadows every outer and imported element with that name. Ambiguity is never checked
        // within the chain.
        if (qname.isSimple()) {
            NamespaceContext context = this;
            while (context != null) {
                T element = finder.find(context, id);
                if (element != null) {
                    return new ElementReference<T>(element, context);
                }
                context = context.getParent();
            }
            // Imports are searched only when the chain has no match. If two distinct imported
            // modules both declare the name, AmbiguousNameException is thrown, since no import
            // takes priority over another.
            ElementReference<T> result = null;
            for (ModuleNamespaceContext module : getAllImportedModules()) {
                T element = finder.find(module, id);
                if (element != null) {
                    if (result != null) {
                        throw new AmbiguousNameException(id);
                    }
                    result = new ElementReference<T>(element, module);
                }
            }
            return result;
        } else {
            // A qualified name searches only the named module, either the top module or one of the
            // flattened imports, and never the parent chain. For example, "crm::Customer" looks
            // for Customer only in the context registered as "crm", and returns null if no such
            // module exists.
            ModuleNamespaceContext context = findNamespaceContext(qname.getModule());
            if (context != null) {
                T element = finder.find(context, id);
                if (element != null) {
                    return new ElementReference<T>(element, context);
                }
            }
            return null;
        }
    }

    public ElementReference<ProcessModel> findProcess(QID qname) throws AmbiguousNameException {
        return find(qname, new ProcessFinder());
    }

    /**
     * Not final, unlike the other String overloads, so subclasses may change how process names are
     * parsed.
     */
    public ElementReference<ProcessModel> findProcess(String name) throws AmbiguousNameException {
        QID qname = parse(name);
        return findProcess(qname);
    }

    private ProcessModel findLocalProcess(String name) {
        for (ProcessModel process : getLocalProcessModels()) {
            if (name.equals(process.getName())) {
                return process;
            }
        }
        return null;
    }

    public ElementReference<ConstraintType> findConstraintType(QID name) throws AmbiguousNameException {
        return find(name, new ConstraintTypeFinder());
    }

    private ConstraintType findLocalConstraintType(String name) {
        for (ConstraintType type : getLocalConstraintTypes()) {
            if (name.equals(type.getName())) {
                return type;
            }
        }
        return null;
    }

    public ElementReference<Tag> findTag(QID name) throws AmbiguousNameException {
        return find(name, new TagFinder());
    }

    private Tag findLocalTag(String name) {
        for (Tag tag : getLocalTags()) {
            if (name.equals(tag.getName())) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Follows the same rules as getRecordTypes: the top module's components get simple names,
     * imported ones get qualified names, and unnamed entries are dropped.
     */
    public Collection<NamespaceElement<CustomComponentDef>> getCustomComponents() {
        Collection<NamespaceElement<CustomComponentDef>> col = new ArrayList<NamespaceElement<CustomComponentDef>>();
        for (CustomComponentDef cc : getTop().getLocalCustomComponents()) {
            if (cc.getName() != null) {
                QID qname = QID.create(cc.getName());
                col.add(new NamespaceElement<CustomComponentDef>(qname, cc));
            }
        }
        for (ModuleNamespaceContext context : getAllImportedModules()) {
            String namespace = context.getNamespaceName();
            for (CustomComponentDef cc : context.getLocalCustomComponents()) {
                if (cc.getName() != null) {
                    QID qname = QID.create(namespace, cc.getName());
                    col.add(new NamespaceElement<CustomComponentDef>(qname, cc));
                }
            }
        }

        return col;
    }

    // type methods

    public Type getType(String typeDefinition) throws ValidationException {
        // A null type parameter collection selects the cached parse path in getTypeInternal.
        return getType(typeDefinition, null);
    }

    public Type getType(String typeDefinition, Collection<String> typeParameters) throws ValidationException {
        // getTypeInternal reads langModule directly and throws IllegalStateException while it is
        // still null, so this call guarantees the namespace is built first.
        getLanguageModule(); // ensure the language module is initialized
        return getTypeInternal(typeDefinition, typeParameters);
    }

    /**
     * Synchronized because typeMap is a plain HashMap shared by all callers of this context.
     */
    protected synchronized Type getTypeInternal(String typeDefinition, Collection<String> freeTypes) throws ValidationException {
        AbstractNamespace namespace = getLangModuleInternal();
        if (namespace == null) {
            throw new IllegalStateException("Expression language namespace is null");
        }
        if (typeDefinition == null) {
            throw new ValidationException("A type '" + "' is not valid.");
        }
        // With free type parameters, the same string can parse to a different type, so these
        // results bypass the cache.
        if (freeTypes != null && !freeTypes.isEmpty()) {
            return new Parser(namespace, freeTypes).parseType(typeDefinition);
        }
        // A parse that throws ValidationException leaves nothing in the cache, so a bad definition
        // is parsed again on the next call.
        Type type = typeMap.get(typeDefinition);
        if (type == null) {
            type = new Parser(namespace).parseType(typeDefinition);
            typeMap.put(typeDefinition, type);
        }
        return type;
    }

    /**
     * Falls back to SimpleType.OBJECT when the definition is null or invalid.
     * IllegalStateException still propagates when the language module has not been built.
     */
    protected Type getTypeInternalSafe(String typeName) {
        try {
            return getTypeInternal(typeName, null);
        } catch (ValidationException e) {
            return SimpleType.OBJECT;
        }
    }

    /**
     * Does not trigger creation, so it returns null before the first getLanguageModule call. It
     * can be used by the creation hooks without recursing.
     */
    protected AbstractNamespace getLangModuleInternal() {
        return langModule;
    }

    public ElementReference<GoalElement> findGoalElement(QID name) throws AmbiguousNameException {
        return find(name, new GoalElementFinder());
    }

    public final ElementReference<GoalElement> findGoalElement(String name) throws AmbiguousNameException {
        QID qname = parse(name);
        return findGoalElement(qname);
    }

    private GoalElement findLocalGoalElement(String name) {
        for (GoalElement element : getLocalGoalPlans()) {
            if (name.equals(element.getName())) {
                return element;
            }
        }
        return null;
    }

    /**
     * Local and parent variables come first under simple names, followed by public imported
     * variables under qualified names.
     */
    protected void collectVariables(final Collection<NamespaceElement<ContextVariable>> col) {
        collectLocalAndParentVariables(col);
        collectImportedVariables(col);
    }

    /**
     * Only public, named variables of imported modules are listed. Because they carry qualified
     * names, they can coexist with local variables that have the same simple name.
     */
    protected void collectImportedVariables(final Collection<NamespaceElement<ContextVariable>> col) {
        for (ModuleNamespaceContext context : getAllImportedModules()) {
            for (ContextVariable var : context.getLocalVariables()) {
                String namespaceName = context.getNamespaceName();
                if (var.isPublic() && var.getName() != null) {
                    QID qname = QID.create(namespaceName, var.getName());
                    col.add(new NamespaceElement<ContextVariable>(qname, var));
                }
            }
        }
    }

    /**
     * The name set enforces shadowing. If this context and its parent both declare "x", only this
     * context's "x" is added, because the nearer context is visited first and the second add
     * returns false.
     */
    private void collectLocalAndParentVariables(final Collection<NamespaceElement<ContextVariable>> col) {
        Set<String> varNames = new HashSet<String>();
        NamespaceContext context = this;
        while (context != null) {
            for (ContextVariable var : context.getLocalVariables()) {
                if (var.getName() != null) {
                    QID qname = QID.create(var.getName());
                    if (varNames.add(var.getName())) {
                        col.add(new NamespaceElement<ContextVariable>(qname, var));
                    }
                }
            }
            context = context.getParent();
        }
    }

    public RecordTypeHierarchy getRecordTypeHierarchy(GoRecordType recordType) {
        // A sub-context without its own imports delegates to its parent namespace
        if (imports.isEmpty() && parent != null) {
            return parent.getRecordTypeHierarchy(recordType);
        }

        RecordTypeHierarchy hierarchy = hierarchyMap.get(recordType);
        if (hierarchy == null) {
            hierarchy = computeRecordTypeHierarchy(recordType);
            // Entries are never removed, so changes to generalizations after the first call are
            // not reflected.
            hierarchyMap.put(recordType, hierarchy);
        }
        return hierarchy;
    }

    private RecordTypeHierarchy computeRecordTypeHierarchy(GoRecordType recordType) {
        List<ElementReference<GoRecordType>> types = new ArrayList<ElementReference<GoRecordType>>();
        // The first entry is always recordType itself, with this context as its home, followed by
        // supertypes from the nearest to the farthest.
        collectSupertypes(recordType, types);
        return new RecordTypeHierarchy(types);
    }

    /**
     * Types already in the list end the walk, which keeps a generalization cycle from recursing
     * forever. The chosen supertype's chain is collected in its home context, so names in an
     * imported supertype are resolved against that module's imports. A disabled supertype ends the
     * chain.
     */
    private void collectSupertypes(GoRecordType recordType, List<ElementReference<GoRecordType>> superTypes) {
        // Elements are compared by identity, not by name.
        for (ElementReference<GoRecordType> t : superTypes) {
            if (t.getElement() == recordType) {
                return;
            }
        }
        // The type is added before its supertype is followed, so the cycle check above sees it
        // when a generalization chain leads back to it.
        superTypes.add(new ElementReference<GoRecordType>(recordType, this));
        ElementReference<GoRecordType> ref = getSupertype(recordType);
        if (ref != null && !ModelUtil.isDisabledObject(ref.getElement())) {
            NamespaceContext context = ref.getHomeContext();
            context.collectSupertypes(ref.getElement(), superTypes);
        }
    }

    /**
     * The first enabled generalization whose target is a GoRecordType or an ImportedRecord decides
     * the result. An ImportedRecord that resolves to nothing returns null right away, and only an
     * ambiguous name moves on to the next generalization. The textual supertype name is consulted
     * only when no generalization targets either kind.
     */
    private ElementReference<GoRecordType> getSupertype(GoRecordType recordType) {
        if (recordType == null) {
            return null;
        }
        for (RecGeneralization relationship : recordType.getEnabledSourceGeneralizations()) {
            RecElement target = relationship.getTarget();
            if (target instanceof GoRecordType) {
                // A directly targeted record type belongs to this context, so this context is its
                // home.
                return new ElementReference<GoRecordType>((GoRecordType) target, this);
            }
            if (target instanceof ImportedRecord) {
                try {
                    return findRecordType(target.getName());
                } catch (AmbiguousNameException e) {
                    // ignore and continue with the next generalization
                }
            }
        }
        String supertypeName = recordType.getSupertype();
        if (supertypeName != null && supertypeName.length() > 0) {
            try {
                return findRecordType(supertypeName);
            } catch (AmbiguousNameException e) {
                return null;
            }
        }
        return null;
    }

    public String getAutogeneratedField(RecordType type) {
        String result = null;
        GoRecordType modelType = null;
        try {
            // The language type is matched to its model type by full name; an ambiguous or unknown
            // name leaves modelType null and yields null.
            ElementReference<GoRecordType> ref = findRecordType(type.getFullName());
            if (ref != null) {
                modelType = ref.getElement();
            }
        } catch (AmbiguousNameException e) {
            // ignore
        }
        if (modelType != null && modelType.isShared()) {
            int pkCount = 0;
            RecordTypeHierarchy hierarchy = getRecordTypeHierarchy(modelType);
            for (Map.Entry<DbFieldMapping, RecField> entry : hierarchy.getDbMappings().entrySet()) {
                DbFieldMapping mapping = entry.getKey();
                if (mapping.isPrimaryKey()) {
                    pkCount++;
                    if (isAutogeneratedFlagSet(mapping)) {
                        result = entry.getValue().getName();
                    }
                }
            }
            if (result == null) {
                return null;
            }
            if (pkCount > 1) {
                return null; // autogenerated can be used only for single PK
            }
            // The field is looked up on the language RecordType, not on the model record, so its
            // type check uses the parsed field type.
            Field field = type.getField(result);
            if (field != null && SimpleType.INTEGER.equals(field.getType())) {
                return result;
            }
            return null;
        }
        return null;
    }

    private boolean isAutogeneratedFlagSet(DbFieldMapping mapping) {
        // Both a null flag and FALSE count as not set.
        return Boolean.TRUE.equals(mapping.getAutogenerated());
    }

    /**
     * Checks this context's own record types and every imported module's types, testing each one
     * in its own context so that its supertype names resolve correctly. Record types of parent
     * contexts are not scanned. An ambiguous or unknown name yields an empty list.
     */
    public Collection<ElementReference<GoRecordType>> getSubtypes(String name) {
        ElementReference<GoRecordType> ref;
        try {
            ref = findRecordType(name);
        } catch (AmbiguousNameException e) {
            return Collections.<ElementReference<GoRecordType>> emptyList();
        }
        if (ref == null) {
            return Collections.<ElementReference<GoRecordType>> emptyList();
        }
        Collection<ElementReference<GoRecordType>> col = new ArrayList<ElementReference<GoRecordType>>();
        for (RecElement type : getLocalRecordTypes()) {
            if (type instanceof GoRecordType && isSubtype((GoRecordType) type, ref)) {
                col.add(new ElementReference<GoRecordType>((GoRecordType) type, this));
            }
        }
        for (ModuleNamespaceContext context : getAllImportedModules()) {
            Collection<RecElement> types = context.getLocalRecordTypes();
            for (RecElement type : types) {
                if (type instanceof GoRecordType && context.isSubtype((GoRecordType) type, ref)) {
                    col.add(new ElementReference<GoRecordType>((GoRecordType) type, context));
                }
            }
        }
        return col;
    }

    public boolean isSubtype(GoRecordType type, ElementReference<GoRecordType> ref) {
        // Each top-level call starts with a fresh visited set, so cycle detection does not leak
        // between calls.
        return isSubtype(type, ref, new HashSet<GoRecordType>());
    }

    boolean isSubtype(GoRecordType type, ElementReference<GoRecordType> ref, Set<GoRecordType> visited) {
        // Seeing a type a second time means the supertype chain loops, and the walk stops with
        // false.
        if (!visited.add(type)) {
            return false;
        }
        // Only the textual supertype name is followed; generalization relationships, which
        // getSupertype also uses, are ignored here.
        if (type.getSupertype() == null || type.getSupertype().trim().length() == 0) {
            return false;
        }
        ElementReference<GoRecordType> supertypeRef;
        try {
            supertypeRef = findRecordType(type.getSupertype());
            if (supertypeRef == null) {
                return false;
            }
            // The cast requires the resolved home context to be a ModuleNamespaceContext.
            ModuleNamespaceContext supertypeContext = (ModuleNamespaceContext) supertypeRef.getHomeContext();
            // A match requires the same home context and the same name, not the same element
            // object. For example, a supertype "crm::Base" that resolves in module crm matches a
            // ref to Base whose home is that same crm context.
            if (supertypeContext == ref.getHomeContext() && supertypeRef.getElement().getName().equals(ref.getElement().getName())) {
                return true;
            }
            // The walk continues in the supertype's own context, so further names resolve against
            // that module's imports. Indirect subtypes are found this way.
            return supertypeContext.isSubtype(supertypeRef.getElement(), ref, visited);
        } catch (AmbiguousNameException e) {
            return false;
        }
    }

    /**
     * Also counts the variable itself, so one other local variable or goal plan with the same name
     * is enough to return true.
     */
    public boolean isDuplicateName(ContextVariable variable) {
        return checkDuplicateName(variable.getName());
    }

    public boolean isDuplicateName(GoalElement goalElement) {
        return checkDuplicateName(goalElement.getName());
    }

    /**
     * Variables and goal plans share one namespace. For example, a variable "x" and a goal plan
     * "x" give count 2, so the method returns true, while the element alone gives 1.
     */
    private boolean checkDuplicateName(String name) {
        if (name == null) {
            return false;
        }
        int count = 0;
        for (ContextVariable variable : getLocalVariables()) {
            if (name.equals(variable.getName())) {
                count++;
            }
        }
        for (GoalElement goalElement : getLocalGoalPlans()) {
            if (name.equals(goalElement.getName())) {
                count++;
            }
        }
        return count > 1;
    }

    /**
     * An ImportedRecord is resolved by name through the normal lookup; any other kind of element,
     * or a name that cannot be resolved, yields null.
     */
    public GoRecordType getRecord(RecElement element) {
        if (element instanceof GoRecordType) {
            return (GoRecordType) element;
        }
        if (element instanceof ImportedRecord) {
            try {
                ElementReference<GoRecordType> reference = findRecordType(element.getName());
                if (reference == null) {
                    return null;
                }
                return reference.getElement();
            } catch (AmbiguousNameException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Only an association whose source and target both resolve to shared records counts.
     */
    public boolean isSharedRecordAssociation(RecAssociation association) {
        GoRecordType source = getRecord(association.getSource());
        if (source != null && source.isShared()) {
            GoRecordType target = getRecord(association.getTarget());
            if (target != null && target.isShared()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds a signature with an OBJECT return type from the parameters and counts existing
     * signatures with the same name that are equally specific in both directions. It returns true
     * once a second match is found, so a single matching signature is not reported. Parameter
     * types that fail to parse give false.
     */
    public boolean checkDuplicate(String name, List<GoParameter> parameters, List<String> freeTypes, boolean variadic) {
        if (name == null) {
            return false;
        }
        SignatureParameter[] params;
        try {
            params = createSignatureParameters(parameters, freeTypes, variadic);
        } catch (ValidationException e) {
            return false;
        }
        final FunctionSignature.Builder builder = FunctionSignature.builder(name);
        builder.returns(SimpleType.OBJECT);
        builder.param(params);
        FunctionSignature sig = builder.build();
        // Requesting the signatures builds the language module if that has not happened yet.
        Collection<FunctionSignature> signatures = getLanguageModule().getSignatures();
        int count = 0;
        for (FunctionSignature signature : signatures) {
            if (name.equals(signature.getName()) && signature.isMoreOrEquallySpecific(sig)
                    && sig.isMoreOrEquallySpecific(signature)) {
                count++;
                if (count > 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the last parameter can be variadic, and only when variadic is true. An empty parameter
     * list yields a zero-length array. Each type is parsed with the given free type names.
     */
    private SignatureParameter[] createSignatureParameters(List<GoParameter> parameters, List<String> freeTypes, boolean variadic) throws ValidationException {
        int size = parameters.size();
        SignatureParameter[] signatureParameters = new SignatureParameter[size];
        for (int i = 0; i < size; i++) {
            GoParameter parameter = parameters.get(i);
            String parameterType = parameter.getParameterType();
            Type type = new Parser(getLanguageModule(), freeTypes).parseType(parameterType);
            signatureParameters[i] = new SignatureParameter(type, (i == size - 1) && variadic);
        }
        return signatureParameters;
    }

    /**
     * Parses the expression against the type ui::UIComponent and returns the FormDefinition
     * attached to the called function's signature. A blank or invalid expression, or one that is
     * not such a call, yields null.
     */
    public FormDefinition getFormDefinition(String expression) {
        if (expression == null || expression.trim().length() == 0) {
            return null;
        }
        try {
            AbstractNamespace namespace = getLanguageModule();
            Type type = new Parser(namespace).parseType("ui::UIComponent");
            final Parser parser = new Parser(namespace);
            Expression parsed = parser.parse(expression, type);
            return getFormDefinition(parsed);
        } catch (ValidationException e) {
            return null;
        }
    }

    private FormDefinition getFormDefinition(Expression expression) {
        // Handles only a call whose function part is itself a FunctionExpression; any other
        // expression shape yields null.
        if (expression instanceof FunctionCallExpression) {
            final FunctionCallExpression closureCall = (FunctionCallExpression) expression;
            if (closureCall.getFunctionExpression() instanceof FunctionExpression) {
                final FunctionExpression functionExpression = closureCall.getFunctionExpression();
                final Object data = functionExpression.getFunctionSignature().getData();
                if (data instanceof FormDefinition) {
                    return (FormDefinition) data;
                }
            }
        }
        return null;
    }

    /**
     * Unlike getRecordTypes, this uses this context's own constraint types rather than the top
     * module's, and it also skips names that are blank after trimming.
     */
    public Collection<NamespaceElement<ConstraintType>> getConstraintTypes() {
        final List<NamespaceElement<ConstraintType>> list = new ArrayList<NamespaceElement<ConstraintType>>();
        for (ConstraintType constraintType : getLocalConstraintTypes()) {
            final String name = constraintType.getName();
            if ((name != null) && (name.trim().length() > 0)) {
                final QID qname = QID.create(name);
                list.add(new NamespaceElement<ConstraintType>(qname, constraintType));
            }
        }
        for (ModuleNamespaceContext importedContext : getAllImportedModules()) {
            final String namespace = importedContext.getNamespaceName();
            for (ConstraintType constraintType : importedContext.getLocalConstraintTypes()) {
                final String name = constraintType.getName();
                if ((name != null) && (name.trim().length() > 0)) {
                    final QID qname = QID.create(namespace, name);
                    list.add(new NamespaceElement<ConstraintType>(qname, constraintType));
                }
            }
        }
        return list;
    }

    /**
     * Uses the same rules as getConstraintTypes: this context's tags get simple names, imported
     * tags get names qualified with their module, and blank names are skipped.
     */
    public Collection<NamespaceElement<Tag>> getTags() {
        final List<NamespaceElement<Tag>> list = new ArrayList<NamespaceElement<Tag>>();
        for (Tag tag : getLocalTags()) {
            final String name = tag.getName();
            if ((name != null) && (name.trim().length() > 0)) {
                final QID qname = QID.create(name);
                list.add(new NamespaceElement<Tag>(qname, tag));
            }
        }
        for (ModuleNamespaceContext importedContext : getAllImportedModules()) {
            final String namespace = importedContext.getNamespaceName();
            for (Tag tag : importedContext.getLocalTags()) {
                final String name = tag.getName();
                if ((name != null) && (name.trim().length() > 0)) {
                    final QID qname = QID.create(namespace, name);
                    list.add(new NamespaceElement<Tag>(qname, tag));
                }
            }
        }
        return list;
    }

}
