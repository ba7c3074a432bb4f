/*
 * Builds the language view of one modeler module: it turns the module's resource files into the
 * types, functions, variables and constants of a BasicModule, and answers lookups for custom
 * components and UI hints. Each kind of element is read lazily from the resources whose file
 * extension matches one of the EXT_ constants, then kept in an unmodifiable list that nothing in
 * this class clears. Types are built in two passes: createBareLanguageDataTypes registers
 * enumerations and field-less record types and fills createdTypes, and createLanguageDataTypes
 * later attaches fields and association ends to those same records. createLanguageElements then
 * adds constants, function signatures, localizations, variables and goal variables, and passes the
 * module to registered contributors last. Separate caches hold a static copy of the language
 * module and the names of local constants and tags whose references form cycles.
 */
package com.dratania.lsps.modeler.module;

import com.dratania.lsps.common.graph.DirectedGraph;
import com.dratania.lsps.common.graph.GraphUtils;
import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.ConstantInfo;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureParameter;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.xml.RecordXMLMappingNew;
import com.dratania.lsps.lang.type.xml.RecordXmlMapping;
import com.dratania.lsps.lang.type.xml.TemporaryXMLMappingHelper;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.NamedElement;
import com.dratania.lsps.modeler.datatypes.AbstractQueryDefinition;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.CacheRegion;
import com.dratania.lsps.modeler.datatypes.CacheRegions;
import com.dratania.lsps.modeler.datatypes.GoEnumConstant;
import com.dratania.lsps.modeler.datatypes.GoEnumType;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoParameter;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryOrderingPath;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.document.Documents;
import com.dratania.lsps.modeler.form.CustomComponentDef;
import com.dratania.lsps.modeler.form.CustomComponentType;
import com.dratania.lsps.modeler.form.CustomComponents;
import com.dratania.lsps.modeler.form.CustomPropertyDef;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdUIComponent;
import com.dratania.lsps.modeler.func.ConstantDefinition;
import com.dratania.lsps.modeler.func.FuncPackage;
import com.dratania.lsps.modeler.func.FunctionDefinition;
import com.dratania.lsps.modeler.func.ModuleConstants;
import com.dratania.lsps.modeler.func.ModuleFunctions;
import com.dratania.lsps.modeler.func.util.ConstantGraphCreator;
import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.Goal;
import com.dratania.lsps.modeler.gbpmn.GoalElement;
import com.dratania.lsps.modeler.gbpmn.MaintainGoal;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.ProcessModel;
import com.dratania.lsps.modeler.hints.Hint;
import com.dratania.lsps.modeler.hints.HintOption;
import com.dratania.lsps.modeler.hints.Hints;
import com.dratania.lsps.modeler.loc.LocBundle;
import com.dratania.lsps.modeler.loc.LocIdentifier;
import com.dratania.lsps.modeler.tasklib.TaskLibrary;
import com.dratania.lsps.modeler.tasklib.TaskType;
import com.dratania.lsps.modeler.util.AmbiguousNameException;
import com.dratania.lsps.modeler.util.ModelUtil;
import com.dratania.lsps.modeler.util.SimpleContextCreator;
import com.dratania.lsps.modeler.util.XmlHelper;
import com.dratania.lsps.modeler.validation.Constraint;
import com.dratania.lsps.modeler.validation.ConstraintType;
import com.dratania.lsps.modeler.validation.ConstraintTypes;
import com.dratania.lsps.modeler.validation.Constraints;
import com.dratania.lsps.modeler.validation.Tag;
import com.dratania.lsps.modeler.validation.Tags;
import com.dratania.lsps.modeler.vars.ContextVariable;
import com.dratania.lsps.modeler.vars.ModuleVariables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPath;

/**
 * API for accessing types, queries, tasks, forms, etc. from one module.
 */
public class ModuleNamespaceContext extends NamespaceContext {

    /**
     * File extensions that pick which resources feed each loader; a resource is read by a loader
     * only when its getFileExtension() equals the matching constant exactly.
     */
    public static final String EXT_DATATYPES = "datatypes";
    public static final String EXT_QUERIES = "queries"; //$NON-NLS-1$
    public static final String EXT_CACHE_REGIONS = "cache-regions"; //$NON-NLS-1$
    public static final String EXT_FUNCS = "funcs"; //$NON-NLS-1$
    public static final String EXT_CONSTS = "consts"; //$NON-NLS-1$
    public static final String EXT_FORM = "form"; //$NON-NLS-1$
    public static final String EXT_CUSTOM_COMPONENTS = "uiComponents"; //$NON-NLS-1$
    public static final String EXT_TASKTYPES = "tasks"; //$NON-NLS-1$
    public static final String EXT_LOCALIZATION = "loc"; //$NON-NLS-1$
    public static final String EXT_PROCESS = "gobpmn"; //$NON-NLS-1$
    public static final String EXT_VARIABLES = "vars"; //$NON-NLS-1$

    /**
     * Extension for migration configuration files; no loader in this class reads it.
     */
    public static final String EXT_MIG_CONF = "muc"; //$NON-NLS-1$
    public static final String EXT_DOCUMENTS = "docs"; //$NON-NLS-1$
    public static final String EXT_HINTS = "hints"; //$NON-NLS-1$

    public static final String EXT_TAGS = "tags"; //$NON-NLS-1$

    public static final String EXT_CONSTRAINT_TYPES = "constrtypes"; //$NON-NLS-1$

    public static final String EXT_CONSTRAINTS = "constraints"; //$NON-NLS-1$

    /**
     * Lazily filled caches: null means "not loaded yet", and once a getter fills one it holds an
     * unmodifiable list that no method here resets.
     */
    private List<RecElement> datatypes = null;
    private List<GoEnumType> enumtypes = null;
    private List<AbstractQueryDefinition> queries = null;
    private List<CacheRegion> cacheRegions = null;
    private List<FunctionDefinition> functions = null;
    private List<ConstantDefinition> constants = null;
    private List<FormDefinition> forms = null;
    private List<CustomComponentDef> customComponents = null;
    private List<TaskType> tasktypes = null;
    private List<ProcessModel> processModels = null;
    private List<GoalElement> goalPlans = null;
    private List<LocIdentifier> localizations = null;
    private List<ContextVariable> variables = null;
    private List<NamedElement> documents = null;
    private List<Hint> hints = null;
    private List<Tag> tags = null;
    private List<ConstraintType> constraintTypes = null;
    private List<Constraint> constraints = null;

    /**
     * Private copy of the constructor's resource list, so later changes to the caller's list do
     * not alter what the loaders see.
     */
    private final List<IModuleResource> resources;
    private final String projectName;
    private final IModule module;
    /**
     * Maps each module record model to the RecordType registered for it; assigned fresh by
     * createBareLanguageDataTypes and read by createLanguageDataTypes and createAssociationField,
     * which both need it filled first.
     */
    private Map<GoRecordType, RecordType> createdTypes;

    /**
     * Static copy of the full language module, built on first use by getConstantLanguageModule.
     */
    private AbstractNamespace constantLangModule = null;

    /**
     * Names of local constants whose defining expressions form a reference cycle; computed once on
     * first request.
     */
    private Set<String> constantsInCycle;

    /**
     * Names of local tags whose subtag links form a cycle within this module; computed once on
     * first request.
     */
    private Set<String> tagsInCycle;

    /**
     * The parent is given no second argument here; the imports list passes to the parent as given,
     * while the resource list is copied.
     */
    public ModuleNamespaceContext(String namespaceName, String projectName, IModule module, List<? extends IModuleResource> resources, List<ModuleNamespaceContext> imports) {
        super(namespaceName, null, imports);
        this.projectName = projectName;
        this.module = module;
        this.resources = new ArrayList<>(resources);
    }

    /**
     * Copies identity, module, resources and imports but none of the caches, so the new context
     * reloads every element list from the resources on first access.
     */
    public ModuleNamespaceContext(ModuleNamespaceContext context) {
        this(context.getNamespaceName(), context.getProjectName(), context.getModule(), context.getResources(), context.getImports());
    }

    /**
     * Empty context with no module, no resources and no imports; every loader then returns an
     * empty list.
     */
    public ModuleNamespaceContext() {
        this("", "", null, Collections.<IModuleResource>emptyList(), Collections.<ModuleNamespaceContext>emptyList());
    }

    public String getProjectName() {
        return projectName;
    }

    public IModule getModule() {
        return module;
    }

    /**
     * Qualifies the namespace by the project when one is set: project "proj" with namespace "mod"
     * gives "proj::mod", while a null or empty project gives just "mod".
     */
    @Override
    public String getGlobalNamespace() {
        if (projectName == null || "".equals(projectName)) { //$NON-NLS-1$
            return getNamespaceName();
        } else {
            return projectName + "::" + getNamespaceName(); //$NON-NLS-1$
        }
    }

    @Override
    public String getFullPath() {
        return getGlobalNamespace();
    }

    @Override
    public String toString() {
        return "ModuleNamespaceContext " + getNamespaceName(); //$NON-NLS-1$
    }

    /**
     * Returns a read-only view of the internal copy, so callers cannot add or remove resources
     * after construction.
     */
    public List<IModuleResource> getResources() {
        return Collections.unmodifiableList(this.resources);
    }

    /**
     * Linear scan over the resources; the first one whose module-relative path equals the argument
     * is returned, resources without a path are skipped, and null means no match.
     */
    public IModuleResource findResource(IPath moduleRelativePath) {
        for (IModuleResource resource : getResources()) {
            IPath path = resource.getModuleRelativePath();
            if (path != null && path.equals(moduleRelativePath)) {
                return resource;
            }
        }
        return null;
    }

    /**
     * Collects record types on first call and then returns the same unmodifiable list on every
     * later call.
     */
    @Override
    public List<RecElement> getLocalRecordTypes() {
        if (this.datatypes == null) {
            this.datatypes = Collections.unmodifiableList(loadDatatypes());
        }
        return this.datatypes;
    }

    /**
     * For each datatypes resource, enabled record types come first and enabled imported types
     * after them, so the list mixes GoRecordType and ImportedRecord entries; resources whose model
     * comes back null are skipped.
     */
    protected List<RecElement> loadDatatypes() {
        List<RecElement> result = new ArrayList<RecElement>();

        for (IModuleResource resource : getResources()) {
            if (EXT_DATATYPES.equals(resource.getFileExtension())) {
                GoUserDefinedTypes types = ModelUtil.getModel(resource, GoUserDefinedTypes.class);
                if (types != null) {
                    result.addAll(types.getEnabledTypes());
                    result.addAll(types.getEnabledImportedTypes());
                }
            }
        }
        return result;
    }

    @Override
    public List<GoEnumType> getLocalEnumTypes() {
        if (this.enumtypes == null) {
            this.enumtypes = Collections.unmodifiableList(loadEnumTypes());
        }
        return this.enumtypes;
    }

    /**
     * Enumeration types live in the same datatypes resources as record types, so this loader
     * filters on the same extension.
     */
    protected List<GoEnumType> loadEnumTypes() {
        List<GoEnumType> result = new ArrayList<GoEnumType>();

        for (IModuleResource resource : getResources()) {
            if (EXT_DATATYPES.equals(resource.getFileExtension())) {
                GoUserDefinedTypes types = ModelUtil.getModel(resource, GoUserDefinedTypes.class);
                if (types != null) {
                    result.addAll(types.getEnabledEnumerationTypes());
                }
            }
        }
        return result;
    }

    public List<AbstractQueryDefinition> getLocalQueries() {
        if (this.queries == null) {
            this.queries = Collections.unmodifiableList(loadQueries());
        }
        return this.queries;
    }

    /**
     * Gathers the enabled queries of every queries resource; both plain query definitions and
     * other AbstractQueryDefinition kinds end up in the list.
     */
    protected List<AbstractQueryDefinition> loadQueries() {
        List<AbstractQueryDefinition> result = new ArrayList<AbstractQueryDefinition>();

        for (IModuleResource resource : getResources()) {
            if (EXT_QUERIES.equals(resource.getFileExtension())) {
                Queries queries = ModelUtil.getModel(resource, Queries.class);
                if (queries != null) {
                    result.addAll(queries.getEnabledQueries());
                }
            }
        }
        return result;
    }

    @Override
    public List<CacheRegion> getLocalCacheRegions() {
        if (this.cacheRegions == null) {
            this.cacheRegions = Collections.unmodifiableList(loadCacheRegions());
        }
        return this.cacheRegions;
    }

    protected List<CacheRegion> loadCacheRegions() {
        List<CacheRegion> result = new ArrayList<CacheRegion>();

        for (IModuleResource resource : getResources()) {
            if (EXT_CACHE_REGIONS.equals(resource.getFileExtension())) {
                CacheRegions region = ModelUtil.getModel(resource, CacheRegions.class);
                if (region != null) {
                    result.addAll(region.getEnabledCacheRegions());
                }
            }
        }
        return result;
    }

    @Override
    public List<TaskType> getLocalTaskTypes() {
        if (this.tasktypes == null) {
            this.tasktypes = Collections.unmodifiableList(loadTaskTypes());
        }
        return this.tasktypes;
    }

    protected List<TaskType> loadTaskTypes() {
        List<TaskType> result = new ArrayList<TaskType>();

        for (IModuleResource resource : getResources()) {
            if (EXT_TASKTYPES.equals(resource.getFileExtension())) {
                TaskLibrary types = ModelUtil.getModel(resource, TaskLibrary.class);
                if (types != null) {
                    result.addAll(types.getEnabledTaskTypes());
                }
            }
        }
        return result;
    }

    @Override
    public List<ProcessModel> getLocalProcessModels() {
        if (this.processModels == null) {
            this.processModels = Collections.unmodifiableList(loadProcessModels());
        }
        return this.processModels;
    }

    /**
     * Each process resource holds one model, which is added whole; no enabled filter is applied at
     * this level.
     */
    protected List<ProcessModel> loadProcessModels() {
        List<ProcessModel> result = new ArrayList<ProcessModel>();

        for (IModuleResource resource : getResources()) {
            if (EXT_PROCESS.equals(resource.getFileExtension())) {
                ProcessModel behavior = ModelUtil.getModel(resource, ProcessModel.class);
                if (behavior != null) {
                    result.add(behavior);
                }
            }
        }
        return result;
    }

    private List<LocIdentifier> getLocalLocalizations() {
        if (this.localizations == null) {
            this.localizations = Collections.unmodifiableList(loadLocalizations());
        }
        return this.localizations;
    }

    /**
     * Enabled localization identifiers from every loc resource; createLanguageLocalizations turns
     * each into a string function.
     */
    protected List<LocIdentifier> loadLocalizations() {
        List<LocIdentifier> result = new ArrayList<LocIdentifier>();

        for (IModuleResource resource : getResources()) {
            if (EXT_LOCALIZATION.equals(resource.getFileExtension())) {
                LocBundle bundle = ModelUtil.getModel(resource, LocBundle.class);
                if (bundle != null) {
                    result.addAll(bundle.getEnabledIdentifiers());
                }
            }
        }
        return result;
    }


    /**
     *
     * @return local functions of the current module from current project
     */
    private List<FunctionDefinition> getLocalFunctions() {
        if (this.functions == null) {
            this.functions = Collections.unmodifiableList(loadFunctions());
        }
        return this.functions;
    }

    /**
     * Enabled function definitions from all funcs resources, in resource order.
     */
    protected List<FunctionDefinition> loadFunctions() {
        List<FunctionDefinition> result = new ArrayList<FunctionDefinition>();

        for (IModuleResource resource : getResources()) {
            if (EXT_FUNCS.equals(resource.getFileExtension())) {
                ModuleFunctions model = ModelUtil.getModel(resource, ModuleFunctions.class);
                if (model != null) {
                    result.addAll(model.getEnabledFunctions());
                }
            }
        }
        return result;
    }

    /**
     *
     * @return local static constants of the module from current project
     */
    private List<ConstantDefinition> getLocalConstants() {
        if (this.constants == null) {
            this.constants = Collections.unmodifiableList(loadConstants());
        }
        return this.constants;
    }

    /**
     * Enabled constant definitions from all consts resources; duplicate names are kept here and
     * are handled by the consumers (createLanguageConstants, computeConstantsInCycle,
     * isDuplicateName).
     */
    private List<ConstantDefinition> loadConstants() {
        List<ConstantDefinition> result = new ArrayList<ConstantDefinition>();

        for (IModuleResource resource : getResources()) {
            if (EXT_CONSTS.equals(resource.getFileExtension())) {
                ModuleConstants model = ModelUtil.getModel(resource, ModuleConstants.class);
                if (model != null) {
                    result.addAll(model.getEnabledConstants());
                }
            }
        }
        return result;
    }

    /**
     *
     * @return local forms of the current module from current project
     */
    public List<FormDefinition> getLocalForms() {
        if (this.forms == null) {
            this.forms = Collections.unmodifiableList(loadForms());
        }
        return this.forms;
    }

    /**
     * A form resource holds a single definition, which is kept only when it is not marked
     * disabled.
     */
    protected List<FormDefinition> loadForms() {
        List<FormDefinition> result = new ArrayList<FormDefinition>();

        for (IModuleResource resource : getResources()) {
            if (EXT_FORM.equals(resource.getFileExtension())) {
                FormDefinition model = ModelUtil.getModel(resource, FormDefinition.class);
                if (model != null && !model.isDisabled()) {
                    result.add(model);
                }
            }
        }
        return result;
    }

    @Override
    public List<CustomComponentDef> getLocalCustomComponents() {
        if (this.customComponents == null) {
            this.customComponents = Collections.unmodifiableList(loadCustomComponents());
        }
        return this.customComponents;
    }

    /**
     * Takes every component the model reports, with no enabled filter applied here.
     */
    protected List<CustomComponentDef> loadCustomComponents() {
        List<CustomComponentDef> result = new ArrayList<CustomComponentDef>();

        for (IModuleResource resource : getResources()) {
            if (EXT_CUSTOM_COMPONENTS.equals(resource.getFileExtension())) {
                CustomComponents model = ModelUtil.getModel(resource, //
                        CustomComponents.class);
                if (model != null) {
                    result.addAll(model.getComponents());
                }
            }
        }

        return result;
    }

    @Override
    public List<GoalElement> getLocalGoalPlans() {
        if (this.goalPlans == null) {
            this.goalPlans = Collections.unmodifiableList(loadGoalPlans());
        }
        return this.goalPlans;
    }

    /**
     * Derived from the process models rather than from resources directly: only goal-based models
     * are searched, and only their enabled elements that are GoalElement instances are kept.
     */
    protected List<GoalElement> loadGoalPlans() {
        List<GoalElement> result = new ArrayList<GoalElement>();

        for (ProcessModel pm : getLocalProcessModels()) {
            if (pm != null && pm.isGoalBased()) {
                for (ModelElement e : pm.getEnabledElements()) {
                    if (e instanceof GoalElement) {
                        result.add((GoalElement) e);
                    }
                }
            }
        }
        return result;
    }


    @Override
    public List<ContextVariable> getLocalVariables() {
        if (this.variables == null) {
            this.variables = Collections.unmodifiableList(loadVariables());
        }
        return this.variables;
    }

    /**
     * Enabled context variables from all vars resources; createLanguageVariables later filters
     * them by identifier validity.
     */
    protected List<ContextVariable> loadVariables() {
        List<ContextVariable> result = new ArrayList<ContextVariable>();

        for (IModuleResource resource : getResources()) {
            if (EXT_VARIABLES.equals(resource.getFileExtension())) {
                ModuleVariables vars = ModelUtil.getModel(resource, ModuleVariables.class);
                if (vars != null) {
                    result.addAll(vars.getEnabledVariables());
                }
            }
        }
        return result;
    }

    private List<? extends NamedElement> getLocalDocuments() {
        if (this.documents == null) {
            this.documents = Collections.unmodifiableList(loadDocuments());
        }
        return this.documents;
    }

    /**
     * The model's new-UI flag chooses which of its two document lists is read, so a single
     * resource contributes documents from one list only.
     */
    protected List<NamedElement> loadDocuments() {
        List<NamedElement> result = new ArrayList<>();
        for (IModuleResource resource : getResources()) {

            if (EXT_DOCUMENTS.equals(resource.getFileExtension())) {
                Documents docs = ModelUtil.getModel(resource, Documents.class);
                if (docs != null) {
                    if (docs.isNewUI()) {
                        result.addAll(docs.getEnabledDocs());
                    } else {
                        result.addAll(docs.getEnabledDocuments());
                    }
                }
            }
        }
        return result;
    }

    private List<Hint> getLocalHints() {
        if (this.hints == null) {
            this.hints = Collections.unmodifiableList(loadHints());
        }
        return this.hints;
    }

    /**
     * Reads every hint of each hints resource through getHints().
     */
    private List<Hint> loadHints() {
        List<Hint> result = new ArrayList<>();

        for (IModuleResource resource : getResources()) {
            if (EXT_HINTS.equals(resource.getFileExtension())) {
                Hints hints = ModelUtil.getModel(resource, Hints.class);
                if (hints != null) {
                    result.addAll(hints.getHints());
                }
            }
        }
        return result;
    }

    /**
     * @return a collection of the local tags of this module
     */
    @Override
    public List<Tag> getLocalTags() {
        if (this.tags == null) {
            this.tags = Collections.unmodifiableList(loadTags());
        }
        return this.tags;
    }

    /**
     * Enabled tags of every tags resource; they feed both tag signatures and the cycle check in
     * computeTagsInCycle.
     */
    private List<Tag> loadTags() {
        List<Tag> result = new ArrayList<>();

        for (IModuleResource resource : getResources()) {
            if (EXT_TAGS.equals(resource.getFileExtension())) {
                Tags tags = ModelUtil.getModel(resource, Tags.class);
                if (tags != null) {
                    result.addAll(tags.getEnabledTags());
                }
            }
        }
        return result;
    }

    @Override
    public List<ConstraintType> getLocalConstraintTypes() {
        if (this.constraintTypes == null) {
            this.constraintTypes = Collections.unmodifiableList(loadConstraintTypes());
        }
        return this.constraintTypes;
    }

    /**
     * Enabled constraint types from every constrtypes resource.
     */
    private List<ConstraintType> loadConstraintTypes() {
        List<ConstraintType> result = new ArrayList<>();

        for (IModuleResource resource : getResources()) {
            if (EXT_CONSTRAINT_TYPES.equals(resource.getFileExtension())) {
                ConstraintTypes constraintTypes = ModelUtil.getModel(resource, ConstraintTypes.class);
                if (constraintTypes != null) {
                    result.addAll(constraintTypes.getEnabledConstraintTypes());
                }
            }
        }
        return result;
    }

    /**
     * @return a collection of the local constraints of this module
     */
    @Override
    public List<Constraint> getLocalConstraints() {
        if (this.constraints == null) {
            this.constraints = Collections.unmodifiableList(loadConstraints());
        }
        return this.constraints;
    }

    /**
     * Enabled constraints from every constraints resource.
     */
    private List<Constraint> loadConstraints() {
        List<Constraint> result = new ArrayList<>();

        for (IModuleResource resource : getResources()) {
            if (EXT_CONSTRAINTS.equals(resource.getFileExtension())) {
                Constraints constraintTypes = ModelUtil.getModel(resource, Constraints.class);
                if (constraintTypes != null) {
                    result.addAll(constraintTypes.getEnabledConstraints());
                }
            }
        }
        return result;
    }

    /**
     * The bare module has only a name and its imported modules; its types and functions are added
     * by the other create methods.
     */
    @Override
    protected AbstractNamespace createBareLanguageModule() {
        Collection<BasicModule> importedModules = createLanguageImports();
        return new BasicModule(getNamespaceName(), importedModules);
    }

    /**
     * The cast assumes the namespace is the BasicModule made by createBareLanguageModule.
     * Contributors are invoked after all of this module's own elements have been added, so they
     * receive a module that already holds constants, functions, localizations, variables and goal
     * variables.
     */
    @Override
    protected void createLanguageElements(AbstractNamespace namespace) {
        super.createLanguageElements(namespace);

        BasicModule basicModule = (BasicModule) namespace;
        createLanguageConstants(basicModule);
        createLanguageFunctions(basicModule);
        createLanguageLocalizations(basicModule);
        createLanguageVariables(basicModule);
        createLanguageGoalPlans(basicModule);
        invokeLanguageContributors(basicModule);
    }

    /**
     * First pass over types: enumerations and query ordering enumerations are registered before
     * any record, and records are registered without fields so that field types resolved in the
     * second pass can refer to any record regardless of declaration order.
     */
    @Override
    protected void createBareLanguageDataTypes(AbstractNamespace namespace) {
        super.createBareLanguageDataTypes(namespace);
        BasicModule module = (BasicModule) namespace;
        for (GoEnumType enumType : getLocalEnumTypes()) {
            createEnumType(enumType, module);
        }
        for (AbstractQueryDefinition query : getLocalQueries()) {
            if (query instanceof QueryDefinition) {
                createEnumType((QueryDefinition) query, module);
            }
        }
        // Reset on every run so records from an earlier build are not reused for this module.
        this.createdTypes = new HashMap<>();
        Collection<RecElement> types = getLocalRecordTypes();
        for (RecElement type : types) {
            if (type instanceof GoRecordType) {
                // Each top-level record gets a fresh cycle-guard set; the set only tracks the
                // supertype chain walked from this one record.
                createRecordType((GoRecordType) type, new HashSet<>(), module);
            }
        }
    }

    /**
     * Second pass: for every record registered by the first pass, builds the complete field list
     * and replaces the record's fields with it. Fields come from enabled named fields, then
     * navigable association ends where the record is source, then where it is target, then from
     * imported records that point at this record.
     */
    @Override
    protected void createLanguageDataTypes(AbstractNamespace namespace) {
        super.createLanguageDataTypes(namespace);
        for (Map.Entry<GoRecordType, RecordType> entry : this.createdTypes.entrySet()) {
            GoRecordType goRecord = entry.getKey();
            RecordType record = entry.getValue();
            List<RecordField> fields = new ArrayList<>();
            for (GoField field : goRecord.getEnabledFields()) {
                // Unnamed fields are skipped entirely; a named field whose type cannot be resolved
                // still gets added, with whatever getTypeInternalSafe returns.
                if (field.getName() != null) {
                    Type fieldType = getTypeInternalSafe(field.getParameterType());
                    RecordField f = new RecordField(field.getName(), fieldType, null, null, null, field.isReadonly(), field.isUsedForEquals());
                    // Links the language field back to its model field so later consumers can
                    // reach the source element.
                    f.setData(field);
                    fields.add(f);
                }
            }
            // When this record is the association source and the target end is navigable, the
            // record gains a field named by the target end, typed by the target record.
            for (RecAssociation association : goRecord.getEnabledSourceAssociations()) {
                if (association.isTargetNavigable()) {
                    RecElement target = association.getTarget();
                    fields.add(createAssociationField(association.getTargetEndProperties(), target));
                }
            }
            // Mirror case: when this record is the target and the source end is navigable, it
            // gains a field for the source end.
            for (RecAssociation association : goRecord.getEnabledTargetAssociations()) {
                if (association.isSourceNavigable()) {
                    RecElement source = association.getSource();
                    fields.add(createAssociationField(association.getSourceEndProperties(), source));
                }
            }
            // Imported records whose qualified name points at this record contribute their
            // associations too, so a record can gain fields from associations declared in another
            // datatypes model.
            for (ImportedRecord importedRecord : getImportedRecords(goRecord)) {
                for (RecAssociation association : importedRecord.getEnabledSourceAssociations()) {
                    if (association.isTargetNavigable()) {
                        RecElement target = association.getTarget();
                        fields.add(createAssociationField(association.getTargetEndProperties(), target));
                    }
                }
                for (RecAssociation association : importedRecord.getEnabledTargetAssociations()) {
                    if (association.isSourceNavigable()) {
                        RecElement source = association.getSource();
                        fields.add(createAssociationField(association.getSourceEndProperties(), source));
                    }
                }
            }
            record.setFields(fields);
        }
    }

    /**
     * Creates an ordering enumeration for a query only when the named type cannot be parsed in
     * this module; if the name already resolves, nothing is registered. A blank or null name means
     * the query has no ordering enum.
     */
    private void createEnumType(QueryDefinition query, BasicModule module) {
        String enumName = query.getOrderingEnumName();
        if (enumName == null || enumName.trim().length() <= 0) {
            return;
        }
        try {
            new Parser(module).parseType(enumName);
            // TODO Check it is an enumeration type, create the enum type if it is not, ensure identifiers match if it is
        } catch (ValidationException e) {
            // Only non-blank constants of the ordering paths are kept, in path order; for paths
            // with constants "BY_NAME", "" and "BY_DATE" the enumeration gets BY_NAME and BY_DATE.
            List<String> constants = new ArrayList<>();
            for (QueryOrderingPath path : query.getOrderingPaths()) {
                String name = path.getEnumConstant();
                if (name != null && name.trim().length() > 0) {
                    constants.add(name); // TODO check uniqueness
                }
            }
            EnumerationType type = new EnumerationType(module.getName(), enumName, constants);
            module.registerEnumeration(type);
        }
    }

    /**
     * Blank or null enum names produce no type. Constant names are taken from enabled constants in
     * order, skipping blank ones, and the model enum is attached as data.
     */
    private void createEnumType(GoEnumType enumType, BasicModule module) {
        if (enumType.getName() == null || enumType.getName().trim().length() <= 0) {
            return;
        }
        List<String> constants = new ArrayList<>();
        for (GoEnumConstant con : enumType.getEnabledConstants()) {
            String name = con.getName();
            if (name != null && name.trim().length() > 0) {
                constants.add(name); // TODO check uniqueness
            }
        }
        EnumerationType type = new EnumerationType(module.getName(), enumType.getName(), constants);
        type.setData(enumType);
        module.registerEnumeration(type);
    }

    /**
     * Builds the field for one association end. An imported record is resolved by its qualified
     * name; a local record comes from createdTypes, so its type is whatever the first pass
     * registered for it. SET and LIST multiplicities wrap that type in SetType or ListType, and
     * every other multiplicity leaves it as a single reference.
     */
    private RecordField createAssociationField(AssocEndProperties endpoint, RecElement source) {
        String name = endpoint.getName();
        Type type;
        if (source instanceof ImportedRecord) {
            type = getTypeInternalSafe(source.getName()); // qualified name of the imported record
        } else {
            type = this.createdTypes.get(source);
        }
        switch (endpoint.getMultiplicity()) {
        case SET:
            type = new SetType(type);
            break;
        case LIST:
            type = new ListType(type);
            break;
        default:
            break;
        }
        // Association fields are never read-only; only the equality flag comes from the endpoint.
        RecordField field = new RecordField(name, type, null, null, null, false, endpoint.isUsedForEquals());
        field.setData(endpoint);
        return field;
    }

    /**
     * Finds imported records that refer back to the given record: an imported record's name is
     * parsed as a qualified id, and it matches when its module part equals this namespace and its
     * id equals the record's name. In namespace "mod", an imported record named "mod::Person"
     * matches record Person. A record without a name matches nothing.
     */
    private Collection<ImportedRecord> getImportedRecords(GoRecordType record) {
        if (record.getName() == null) {
            return Collections.emptyList();
        }
        Collection<ImportedRecord> result = new ArrayList<>();
        for (RecElement element : getLocalRecordTypes()) {
            if (element instanceof ImportedRecord) {
                String name = element.getName(); // qualified name of the imported record
                try {
                    QID qid = QID.parse(name);
                    if (getNamespaceName().equals(qid.getModule()) && record.getName().equals(qid.getId())) {
                        result.add((ImportedRecord) element);
                    }
                } catch (ValidationException e) {
                    // Ignore invalid name
                }
            }
        }
        return result;
    }

    /**
     * Creates the RecordType for a model record, or returns the one already created. Null is
     * returned for blank names and when the record is already on the current supertype chain; for
     * A extends B extends A, creating A starts B, B asks for A again, and B gets a null supertype
     * instead of recursing without end.
     */
    private RecordType createRecordType(GoRecordType type, Set<GoRecordType> stackedTypes, BasicModule module) {
        RecordType result = this.createdTypes.get(type);
        if (result != null) {
            return result;
        }
        if (type.getName() == null || type.getName().trim().length() <= 0) {
            return null;
        }
        if (stackedTypes.contains(type)) {
            return null;
        }
        stackedTypes.add(type);
        RecordType supertypeType;
        String supertype = type.getSupertype();
        // The supertype is resolved before this record is registered, so a local supertype is
        // always registered earlier than its subtype.
        supertypeType = createRecordType(supertype, stackedTypes, module);
        // Two XML mappings are built: one from the record model through XmlHelper, and one from
        // the record's metadata name/value pairs.
        RecordXmlMapping oldXmlMapping = XmlHelper.createXmlMapping(type, module);
        Map<String, String> metadata = new HashMap<>();
        for (Metadata m : type.getMetadata()) {
            // With two metadata entries of the same name, the later one overwrites the earlier.
            metadata.put(m.getName(), m.getValue());
        }
        RecordXMLMappingNew xmlMapping = TemporaryXMLMappingHelper.createForRecord(metadata);
        RecordType record = new RecordType(module.getName(), type.getName(), supertypeType, null, null, null, oldXmlMapping, xmlMapping, type.isShared(), type.isAbstract(), type.isReadonly(),
                type.isSystem(), type.isFinal(), false);
        record.setData(type);
        module.registerRecordType(record);
        // Remembering the result makes later requests for the same record, as a supertype or from
        // the top-level loop, return this same instance.
        this.createdTypes.put(type, record);
        return record;
    }

    /**
     * Resolves a supertype by name. A record found in this context is created here through the
     * recursive path, even if it comes later in the datatypes list; a record from another context
     * is taken from that context's language module and must be a RecordType. Blank names, unknown
     * names, non-record types and ambiguous names all yield no supertype (null).
     */
    private RecordType createRecordType(String name, Set<GoRecordType> stackedTypes, BasicModule module) {
        if (name == null || name.trim().length() <= 0) {
            return null;
        }
        try {
            ElementReference<GoRecordType> ref = findRecordType(name.trim());
            if (ref == null) {
                return null;
            }
            GoRecordType supertypeRecord = ref.getElement();
            if (ref.getHomeContext() == this) {
                return createRecordType(supertypeRecord, stackedTypes, module);
            } else {
                Type t = ref.getHomeContext().getLanguageModule().getTypeForName(supertypeRecord.getName());
                if (!(t instanceof RecordType)) {
                    return null;
                }
                return (RecordType) t;
            }
        } catch (AmbiguousNameException e) {
            return null;
        }
    }

    /**
     * Each variable with a valid identifier becomes a VariableInfo whose private flag is the
     * inverse of isPublic. A type that cannot be resolved does not drop the variable, since
     * getTypeInternalSafe is used.
     */
    protected void createLanguageVariables(AbstractNamespace module) {
        for (ContextVariable var : getLocalVariables()) {
            if (!module.validateIdentifier(var.getName())) {
                /*
                 * bad identifier name
                 */
                continue;
            }

            Type type = getTypeInternalSafe(var.getVariableType());

            try {
                // An IllegalArgumentException from creating or adding the variable skips only this
                // variable; the loop goes on with the rest.
                VariableInfo variable = new VariableInfo(module, //
                        var.getName(), type,
                        (var.isPublic() == false), var.isReadonly());
                variable.setData(var);
                module.addVariable(variable);
            } catch (IllegalArgumentException e) {
                // Ignore duplicate variable names
            }
        }
    }

    /**
     * Constants are registered with their declared type and privacy but not their expression;
     * invalid identifiers are skipped, and an IllegalArgumentException on creation or adding skips
     * only that constant.
     */
    private void createLanguageConstants(BasicModule basicModule) {
        for (ConstantDefinition constantDefinition : getLocalConstants()) {
            String name = constantDefinition.getName();

            if (!basicModule.validateIdentifier(name)) {
                continue; // ignore invalid constant name
            }
            Type type = getTypeInternalSafe(constantDefinition.getType());

            try {
                ConstantInfo info = new ConstantInfo(basicModule, name, type, (constantDefinition.isPublic() == false));
                info.setData(constantDefinition);
                basicModule.addConstant(info);
            } catch (IllegalArgumentException e) {
                // Ignore duplicate constant names
            }
        }
    }

    /**
     * Every callable element of the module becomes a function signature: functions, queries (plus
     * a count query for plain query definitions), forms, documents, custom components and tags.
     * Builders return null for elements they reject, and those are left out.
     */
    protected void createLanguageFunctions(BasicModule basicModule) {
        for (FunctionDefinition functionDefinition : getLocalFunctions()) {
            FunctionSignature signature = createSignature(functionDefinition, basicModule);
            if (signature != null) {
                basicModule.addSignature(signature);
            }
        }
        for (AbstractQueryDefinition query : getLocalQueries()) {
            FunctionSignature signature = createSignature(query, basicModule);
            if (signature != null) {
                basicModule.addSignature(signature);
            }
            if (query instanceof QueryDefinition) {
                FunctionSignature countSignature = createCountQuerySignature((QueryDefinition) query, basicModule);
                if (countSignature != null) {
                    basicModule.addSignature(countSignature);
                }
            }
        }
        for (FormDefinition form : getLocalForms()) {
            FunctionSignature signature = createSignature(form, basicModule);
            if (signature != null) {
                basicModule.addSignature(signature);
            }
        }
        for (NamedElement document : getLocalDocuments()) {
            FunctionSignature signature = createDocSignature(document, basicModule);
            if (signature != null) {
                basicModule.addSignature(signature);
            }
        }
        for (CustomComponentDef def : getLocalCustomComponents()) {
            FunctionSignature signature = createSignature(def);
            if (signature != null) {
                basicModule.addSignature(signature);
            }
        }
        for (Tag tag : getLocalTags()) {
            FunctionSignature signature = createSignature(tag, basicModule);
            if (signature != null) {
                basicModule.addSignature(signature);
            }
        }
    }

    /**
     * Data-type custom components get no signature. Others become a function named by their
     * expression function name, returning ui::UIComponent, with one parameter per property in
     * declared order; any type that fails to resolve falls back to OBJECT. No visibility is set.
     */
    private FunctionSignature createSignature(CustomComponentDef def) {
        if (def.getType() == CustomComponentType.DATA_TYPE) {
            return null; // TODO implement
        }
        Type returnType;
        try {
            returnType = getTypeInternal("ui::UIComponent", null); //$NON-NLS-1$
        } catch (ValidationException e) {
            returnType = SimpleType.OBJECT;
        }
        int size = def.getProperties().size();
        SignatureParameter[] arguments = new SignatureParameter[size];
        for (int i = 0; i < size; i++) {
            CustomPropertyDef property = def.getProperties().get(i);
            String argName = property.getName();
            Type argType;
            try {
                argType = getTypeInternal(property.getType(), null);
            } catch (ValidationException e) {
                argType = SimpleType.OBJECT;
            }
            arguments[i] = new SignatureParameter(argType, argName);
        }
        FunctionSignature.Builder builder = FunctionSignature.builder(def.getExpressionFunctionName());
        builder.returns(returnType);
        builder.param(arguments);
        FunctionSignature signature = builder.build();
        signature.setData(def);
        return signature;
    }

    /**
     * Builds a signature for a user function. Type parameter names are parsed first, and their
     * names are passed to every type lookup so that the return and parameter types may use them;
     * if that list fails to parse, the function is treated as having none. Unresolvable types fall
     * back to OBJECT rather than dropping the function.
     */
    private FunctionSignature createSignature(FunctionDefinition fd, BasicModule module) {
        String name = fd.getName();
        if (!module.validateIdentifier(name)) {
            return null; // bad identifier name
        }
        AbstractNamespace namespace = getLangModuleInternal();
        Map<String, Type> freeTypeMap;
        try {
            freeTypeMap = new Parser(namespace).parseFreeTypeList(fd.getTypeParameterNames());
        } catch (ValidationException e) {
            freeTypeMap = Collections.emptyMap();
        }
        List<String> freeTypes = new ArrayList<>(freeTypeMap.keySet());

        Type returnType;
        try {
            returnType = getTypeInternal(fd.getType(), freeTypes);
        } catch (ValidationException e) {
            returnType = SimpleType.OBJECT;
        }
        List<GoParameter> parameters = fd.getEnabledParameters();
        int size = parameters.size();

        SignatureParameter[] arguments = new SignatureParameter[size];
        for (int i = 0; i < size; i++) {
            GoParameter parameter = parameters.get(i);
            String argName = parameter.getName();
            Type argType;
            try {
                argType = getTypeInternal(parameter.getParameterType(), freeTypes);
            } catch (ValidationException e) {
                argType = SimpleType.OBJECT;
            }

            // Only the last parameter can be variadic: with three parameters and a variadic
            // function, only the one at index 2 is marked.
            boolean variadic = ((i == size - 1) && fd.isVariadic());
            arguments[i] = new SignatureParameter(argType, argName, variadic);
        }

        FunctionSignature.Builder builder = FunctionSignature.builder(name);
        builder.returns(returnType);
        builder.param(arguments);
        builder.freeType(freeTypes.toArray(new String[freeTypes.size()]));
        // A type parameter with a non-null bound gets that bound attached; unbounded ones stay
        // only in the free-type list.
        for (Map.Entry<String, Type> entry : freeTypeMap.entrySet()) {
            Type bound = entry.getValue();
            if (bound != null) {
                builder.freeTypeBound(new FreeType(entry.getKey()), bound);
            }
        }
        if (fd.isPublic() == false) {
            builder.setVisibility(Visibility.PRIVATE);
        }

        FunctionSignature signature = builder.build();
        signature.setData(fd);
        return signature;
    }

    /**
     * A single-value query returns its declared type, any other returns a ListType of it; for
     * example, a query returning Person with isSingleValue false yields List of Person.
     */
    private FunctionSignature createSignature(AbstractQueryDefinition query, BasicModule module) {
        String name = query.getName();
        if (!module.validateIdentifier(name)) {
            return null; // bad identifier name
        }
        FunctionSignature.Builder builder = createQuerySignatureBuilder(name, query);
        Type returnType = getTypeInternalSafe(query.getReturnType());
        if (query.isSingleValue()) {
            builder.returns(returnType);
        } else {
            builder.returns(new ListType(returnType));
        }
        FunctionSignature signature = builder.build();
        signature.setData(query);
        return signature;
    }

    /**
     * Shared by query and count-query signatures, so both take the same parameters and visibility;
     * only name and return type differ.
     */
    private FunctionSignature.Builder createQuerySignatureBuilder(String name, AbstractQueryDefinition query) {
        List<GoParameter> parameters = query.getEnabledParameters();
        int size = parameters.size();

        SignatureParameter[] arguments = new SignatureParameter[size];
        for (int i = 0; i < size; i++) {
            GoParameter parameter = parameters.get(i);
            String argName = parameter.getName();
            Type argType = getTypeInternalSafe(parameter.getParameterType());
            arguments[i] = new SignatureParameter(argType, argName);
        }

        FunctionSignature.Builder builder = FunctionSignature.builder(name);
        builder.param(arguments);
        if (query.isPublic() == false) {
            builder.setVisibility(Visibility.PRIVATE);
        }
        return builder;
    }

    /**
     * Produces the count variant only when the query asks for it. It takes the query's parameters,
     * returns INTEGER, and carries the query itself as data, so the query and its count signature
     * point at the same element.
     */
    private FunctionSignature createCountQuerySignature(QueryDefinition query, BasicModule module) {
        if (!query.isGenerateCountQuery()) {
            return null;
        }
        String name = query.getCountQueryName();
        if (!module.validateIdentifier(name)) {
            return null; // bad identifier name
        }
        FunctionSignature.Builder builder = createQuerySignatureBuilder(name, query);
        builder.returns(SimpleType.INTEGER);
        FunctionSignature signature = builder.build();
        signature.setData(query);
        return signature;
    }

    /**
     * The return type depends on the form kind: a new-UI form whose root item is an NfdContainer
     * returns ui::Container, other new-UI forms return ui::UIComponent, and old forms return
     * human::FormItem. If that return type cannot be resolved, the whole signature is dropped;
     * parameter types alone fall back through getTypeInternalSafe.
     */
    private FunctionSignature createSignature(FormDefinition form, BasicModule module) {
        String name = form.getName();
        if (!module.validateIdentifier(name)) {
            return null; // bad identifier name
        }

        try {
            Type returnType;
            if (form.isNewUI()) {
                if (form.getFormItem() instanceof NfdContainer) {
                    returnType = getTypeInternal("ui::Container", null); //$NON-NLS-1$
                } else {
                    returnType = getTypeInternal("ui::UIComponent", null); //$NON-NLS-1$
                }
            } else {
                returnType = getTypeInternal("human::FormItem", null); //$NON-NLS-1$
            }
            List<GoParameter> parameters = form.getEnabledParameters();
            int size = parameters.size();

            SignatureParameter[] arguments = new SignatureParameter[size];
            for (int i = 0; i < size; i++) {
                GoParameter parameter = parameters.get(i);
                String argName = parameter.getName();
                Type argType = getTypeInternalSafe(parameter.getParameterType());
                arguments[i] = new SignatureParameter(argType, argName);
            }

            FunctionSignature.Builder builder = FunctionSignature.builder(name);
            builder.returns(returnType);
            builder.param(arguments);
            if (form.isPublic() == false) {
                builder.setVisibility(Visibility.PRIVATE);
            }

            FunctionSignature signature = builder.build();
            signature.setData(form);
            return signature;
        } catch (ValidationException e) {
            return null;
        }
    }

    /**
     * Each document becomes a zero-argument function returning human::DocumentType; if that type
     * is not resolvable, the document gets no signature.
     */
    private FunctionSignature createDocSignature(NamedElement document, BasicModule module) {
        String name = document.getName();
        if (!module.validateIdentifier(name)) {
            return null; // bad identifier name
        }
        try {
            Type returnType = getTypeInternal("human::DocumentType", null);
            FunctionSignature.Builder builder = FunctionSignature.builder(name);
            builder.returns(returnType);
            FunctionSignature signature = builder.build();
            signature.setData(document);
            return signature;
        } catch (ValidationException e) {
            return null;
        }
    }

    /**
     * Each tag becomes a zero-argument function returning core::Tag, dropped when that type cannot
     * be resolved.
     */
    private FunctionSignature createSignature(Tag tag, BasicModule module) {
        String name = tag.getName();
        if (!module.validateIdentifier(name)) {
            return null; // bad identifier name
        }
        try {
            Type returnType = getTypeInternal("core::Tag", null);
            FunctionSignature.Builder builder = FunctionSignature.builder(name);
            builder.returns(returnType);
            FunctionSignature signature = builder.build();
            signature.setData(tag);
            return signature;
        } catch (ValidationException e) {
            return null;
        }
    }

    /**
     * Unlike the other signature builders, localization names are not checked with
     * validateIdentifier before being added.
     */
    protected void createLanguageLocalizations(BasicModule module) {
        for (LocIdentifier loc : getLocalLocalizations()) {
            module.addSignature(getFunctionSignature(loc));
        }
    }

    /**
     * Goal elements become read-only variables typed by records from the imported module named
     * "core"; without that import no goal variables are added. The element's class picks
     * AchieveGoal, MaintainGoal or Plan, and elements of any other class, or with an invalid name,
     * are skipped.
     */
    protected void createLanguageGoalPlans(BasicModule basicModule) {
        Module core = getGobpmnCore(basicModule);

        if (core != null) {
            // The casts assume these names resolve to record types in the core module.
            RecordType achieveGoalType = (RecordType) core.getTypeForName("AchieveGoal");
            RecordType maintainGoalType = (RecordType) core.getTypeForName("MaintainGoal");
            RecordType planType = (RecordType) core.getTypeForName("Plan");

            for (GoalElement element : getLocalGoalPlans()) {
                RecordType type = null;
                if (element instanceof AchieveGoal) {
                    type = achieveGoalType;
                } else if (element instanceof MaintainGoal) {
                    type = maintainGoalType;
                } else if (element instanceof Plan) {
                    type = planType;
                }

                if (!basicModule.validateIdentifier(element.getName())) {
                    continue;
                }
                if (type == null) {
                    continue;
                }

                // An IllegalArgumentException on creating or adding the variable skips only this
                // element.
                try {
                    VariableInfo variable = new VariableInfo(basicModule, //
                            element.getName(), type, (isPublic(element) == false), true);
                    variable.setData(element);
                    basicModule.addVariable(variable);
                } catch (IllegalArgumentException e) {
                    // ignore duplicate names
                }
            }
        }
    }

    /**
     * Only Goal elements carry a public flag; every other goal element, Plans included, is
     * registered as private.
     */
    private boolean isPublic(GoalElement element) {
        if (element instanceof Goal) {
            return ((Goal) element).isPublic();
        }
        return false;
    }

    private Module getGobpmnCore(BasicModule basicModule) {
        return basicModule.getImportedModuleByName("core");
    }

    /**
     * Every contributor from the shared registry gets the module and this context, in the order
     * the registry returns them.
     */
    protected void invokeLanguageContributors(Module module) {
        ILangContributor[] contributors = LangContributorRegistry.INSTANCE.getContributors();
        for (ILangContributor contributor : contributors) {
            contributor.contributeToModule(module, this);
        }
    }

    /**
     * A localization identifier becomes a string function whose name is "$" plus the identifier.
     * For identifier "greeting" with two parameters the signature is $greeting(arg0: String, arg1:
     * String) returning String.
     */
    private FunctionSignature getFunctionSignature(LocIdentifier loc) {
        String name = '$' + loc.getName();
        Type type = SimpleType.STRING;
        int size = loc.getParametersCount();
        // A negative parameter count is clamped to zero so the array allocation below cannot fail.
        if (size < 0) {
            size = 0;
        }

        SignatureParameter[] arguments = new SignatureParameter[size];
        for (int i = 0; i < size; i++) {
            String argName = "arg" + i;//$NON-NLS-1$
            arguments[i] = new SignatureParameter(type, argName);
        }

        FunctionSignature.Builder builder = FunctionSignature.builder(name);
        builder.returns(type);
        builder.param(arguments);
        if (loc.isPublic() == false) {
            builder.setVisibility(Visibility.PRIVATE);
        }

        FunctionSignature signature = builder.build();
        signature.setData(loc);
        return signature;
    }

    /**
     * Only GoRecordType entries are taken from the record list, so imported records are left out;
     * enumerations follow the records. A new unmodifiable list is built on every call.
     */
    public List<NamedElement> getLocalNamedTypes() {
        List<NamedElement> list = new ArrayList<>();
        for (RecElement rec : getLocalRecordTypes()) {
            if (rec instanceof GoRecordType) {
                list.add(rec);
            }
        }
        list.addAll(getLocalEnumTypes());

        return Collections.unmodifiableList(list);
    }

    /**
     * A simple name is looked up in the top context first and returned from there when found;
     * otherwise all imported modules are searched, and a second match throws
     * AmbiguousNameException. A qualified name looks only in the named module's context, and an
     * unknown module gives null.
     */
    public ElementReference<CustomComponentDef> findCustomComponent(QID name) throws AmbiguousNameException {
        if (name == null) {
            return null;
        }
        String id = name.getId();
        if (name.isSimple()) {
            CustomComponentDef element = getTop().findLocalCustomComponent(id);
            if (element != null) {
                return new ElementReference<CustomComponentDef>(element, getTop());
            }
            ElementReference<CustomComponentDef> result = null;
            for (ModuleNamespaceContext module : getAllImportedModules()) {
                CustomComponentDef def = module.findLocalCustomComponent(id);
                if (def != null) {
                    if (result != null) {
                        throw new AmbiguousNameException(id);
                    }
                    result = new ElementReference<CustomComponentDef>(def, module);
                }
            }
            return result;
        } else {
            ModuleNamespaceContext context = findNamespaceContext(name.getModule());
            if (context == null) {
                return null;
            }
            CustomComponentDef element = context.findLocalCustomComponent(id);
            if (element != null) {
                return new ElementReference<CustomComponentDef>(element, context);
            }
        }
        return null;
    }

    /**
     * Parses the text into a qualified id and defers to the QID overload.
     */
    public ElementReference<CustomComponentDef> findCustomComponent(String name) throws AmbiguousNameException {
        QID qname = parse(name);
        return findCustomComponent(qname);
    }

    /**
     * Returns the first local component with an equal name; the name must be non-null, since
     * equals is called on it.
     */
    public CustomComponentDef findLocalCustomComponent(String name) {
        for (CustomComponentDef def : getLocalCustomComponents()) {
            if (name.equals(def.getName())) {
                return def;
            }
        }
        return null;
    }

    /**
     * Collects hints applicable to the type of this UI component from this module and all imported modules.
     */
    public Collection<ElementReference<Hint>> findHints(NfdUIComponent component) throws AmbiguousNameException, ValidationException {
        // Resolves the component's type first, so a missing custom component surfaces as a
        // ValidationException before any hint is searched.
        Type componentType = getComponentType(component);
        return findHints(componentType);
    }

    /**
     * Same as the overload above, but keeps only hints with the given name.
     */
    public Collection<ElementReference<Hint>> findHints(String name, NfdUIComponent component) throws ValidationException, AmbiguousNameException {
        Type componentType = getComponentType(component);
        return findHints(name, componentType);
    }

    /**
     * A component with no custom component reference uses its built-in full type name; a custom
     * one uses the data type declared by its custom component definition.
     */
    public Type getComponentType(NfdUIComponent component) throws ValidationException, AmbiguousNameException {
        String customComponent = component.getCustomComponent();
        Type componentType;
        if (customComponent == null) {
            componentType = getType(component.getComponentFullTypeName(this));
        } else {
            componentType = findCustomComponentDataType(customComponent);
        }
        return componentType;
    }

    /**
     * The data type name is resolved in the custom component's home context, not in this one, so a
     * name local to the defining module still resolves.
     */
    public Type findCustomComponentDataType(String customComponent) throws ValidationException, AmbiguousNameException {
        ElementReference<CustomComponentDef> ref = findCustomComponent(customComponent);
        if (ref == null) {
            throw new ValidationException("Custom component " + customComponent + " not found");
        }
        String dataType = ref.getElement().getComponentType();
        return ref.getHomeContext().getType(dataType);
    }

    /**
     * Local hints come first, then those of every imported module, in import order; no ambiguity
     * check is made, so several modules can each contribute hints.
     */
    private Collection<ElementReference<Hint>> findHints(Type componentType) {
        Collection<ElementReference<Hint>> result = new ArrayList<>();
        result.addAll(findLocalHints(componentType));
        for (ModuleNamespaceContext module : getAllImportedModules()) {
            result.addAll(module.findLocalHints(componentType));
        }
        return result;
    }

    /**
     * A null name matches nothing and gives an empty collection.
     */
    private Collection<ElementReference<Hint>> findHints(String name, Type componentType) {
        if (name == null) {
            return Collections.emptyList();
        }
        Collection<ElementReference<Hint>> result = new ArrayList<>();
        result.addAll(findLocalHints(name, componentType));
        for (ModuleNamespaceContext module : getAllImportedModules()) {
            result.addAll(module.findLocalHints(name, componentType));
        }
        return result;
    }

    private Collection<ElementReference<Hint>> findLocalHints(String name, Type componentType) {
        Collection<ElementReference<Hint>> result = new ArrayList<>();
        for (Hint hint : getLocalHints()) {
            if (name.equals(hint.getName()) && isHintApplicable(hint, componentType)) {
                result.add(new ElementReference<Hint>(hint, this));
            }
        }
        return result;
    }

    private Collection<ElementReference<Hint>> findLocalHints(Type componentType) {
        Collection<ElementReference<Hint>> result = new ArrayList<>();
        for (Hint hint : getLocalHints()) {
            if (isHintApplicable(hint, componentType)) {
                result.add(new ElementReference<Hint>(hint, this));
            }
        }
        return result;
    }

    /**
     * The hint's component list is parsed against this module every time it is checked; the hint
     * applies when the component type is assignable to any listed type, and a list that fails to
     * parse makes the hint not apply.
     */
    private boolean isHintApplicable(Hint hint, Type componentType) {
        Parser parser = new Parser(getLanguageModule());
        try {
            List<Type> typeList = parser.parseTypeList(hint.getComponents());
            for (Type type : typeList) {
                if (componentType.assignableTo(type)) {
                    return true;
                }
            }
        } catch (ValidationException e) {
            // Ignore incorrectly specified hint
        }
        return false;
    }

    /**
     * Looks up hints of the given name for the component and returns the expression of the first
     * option with a matching label; any failure to resolve the component or a name returns null.
     */
    public String findHintOption(String hintName, String option, NfdUIComponent component) {
        try {
            Collection<ElementReference<Hint>> hints = findHints(hintName, component);
            HintOption hintOption = findHintOption(hints, option);
            if (hintOption == null) {
                return null;
            }
            return hintOption.getExpression();
        } catch (AmbiguousNameException e) {
            return null;
        } catch (ValidationException e) {
            return null;
        }
    }

    /**
     * Search order follows the hint collection, local hints before imported ones, so a local
     * option shadows an imported option with the same label.
     */
    private HintOption findHintOption(Collection<ElementReference<Hint>> hints, String optionLabel) {
        for (ElementReference<Hint> ref : hints) {
            Hint hintDef = ref.getElement();
            for (HintOption option : hintDef.getOptions()) {
                if (optionLabel.equals(option.getLabel())) {
                    return option;
                }
            }
        }
        return null;
    }

    /**
     * Synchronized so the static copy is built at most once even when several threads ask for it
     * at the same time.
     */
    public synchronized AbstractNamespace getConstantLanguageModule() {
        if (this.constantLangModule == null) {
            this.constantLangModule = createConstantLanguageModule();
        }
        return this.constantLangModule;
    }

    /**
     * Copies the static part of the full language module; the cast assumes getLanguageModule
     * yields a BasicModule.
     */
    private AbstractNamespace createConstantLanguageModule() {
        BasicModule full = (BasicModule) getLanguageModule();
        return full.copyStatic();
    }

    public Set<String> getConstantsInCycle() {
        if (this.constantsInCycle == null) {
            this.constantsInCycle = computeConstantsInCycle();
        }
        return this.constantsInCycle;
    }

    /**
     * Parses each constant's expression against its declared type, in the namespace context that
     * SimpleContextCreator gives for a constant's expression, so names are resolved as they would
     * be inside that constant. Only the first definition of each name is used, and constants whose
     * type or expression fails to parse are left out of the graph. The parsed expressions go to
     * ConstantGraphCreator, and GraphUtils.getVerticesInCycles picks the names of this graph that
     * lie on a cycle.
     */
    private Set<String> computeConstantsInCycle() {
        Map<String, Expression> map = new HashMap<>();
        for (ConstantDefinition def : getLocalConstants()) {
            String name = def.getName();
            if (name == null || map.containsKey(name)) {
                continue;
            }
            try {
                Type type = getType(def.getType());
                SimpleContextCreator scc = new SimpleContextCreator(this);
                NamespaceContext local = scc.getNamespaceContext(def, FuncPackage.Literals.CONSTANT_DEFINITION__EXPRESSION);
                Parser parser = new Parser(local.getLanguageModule());
                Expression expression = parser.parse(def.getExpression(), type);
                if (expression != null) {
                    map.put(name, expression);
                }
            } catch (ValidationException e) {
                // do not care about invalid expressions
            }
        }
        DirectedGraph<String> dag = new ConstantGraphCreator().createDirectedGraph(//
                getNamespaceName(), map);
        Set<String> cycle = GraphUtils.getVerticesInCycles(dag);

        return cycle;
    }

    /**
     * @param def the constant definition to check
     * @return return true if there is more than one constant definition with the same name as def
     */
    public boolean isDuplicateName(ConstantDefinition def) {
        // Counts every local constant with the same name, def itself included when it is local;
        // for two constants named X the count is 2 and the result is true. def must have a
        // non-null name.
        int count = 0;
        for (ConstantDefinition c : getLocalConstants()) {
            if (def.getName().equals(c.getName())) {
                count++;
            }
        }
        return count > 1;
    }

    public Set<String> getTagsInCycle() {
        if (this.tagsInCycle == null) {
            this.tagsInCycle = computeTagsInCycle();
        }
        return this.tagsInCycle;
    }

    /**
     * Builds a graph of local tag names and their subtag links, then returns the names that lie on
     * a cycle. For tag T1 with subtag T2 and T2 with subtag T1, both names are returned.
     */
    private Set<String> computeTagsInCycle() {
        DirectedGraph<String> dag = new DirectedGraph<>();
        // first put all tag names to the DAG
        for (Tag tag : getLocalTags()) {
            String tagName = tag.getName();
            // Duplicate tag names share one vertex, and unnamed tags are left out.
            if (tagName == null || dag.containsVertex(tagName)) {
                continue;
            }
            dag.addVertex(tagName);
        }
        // now add edges to the subtags defined in this module
        for (Tag tag : getLocalTags()) {
            String tagName = tag.getName();
            if (tagName == null) {
                continue;
            }
            try {
                // Subtags are parsed as a list of qualified identifiers and each is resolved from
                // this module's point of view; only tags whose home context is this one become
                // edges, so links into imported modules cannot form cycles here.
                List<QID> list = new Parser().parseQualifiedIdentifierList(tag.getSubtags());
                for (QID qid : list) {
                    ElementReference<Tag> ref = findTag(qid); // from the perspective of this module
                    if (ref == null || ref.getHomeContext() != this) {
                        continue;
                    }
                    String subtagName = ref.getElement().getName();
                    // Edges are added only between vertices placed by the first loop, so every
                    // edge joins two local tag names.
                    if (dag.containsVertex(subtagName)) {
                        dag.addEdge(tagName, subtagName);
                    }
                }
            } catch (ValidationException e) {
                // do not care about invalid subtag lists at this point
            } catch (AmbiguousNameException e) {
                // ambiguous names won't be in the graph
            }
        }
        // Subtag lists that fail to parse, or names that are ambiguous, simply add no edges, which
        // can only leave tags out of the cycle set.
        Set<String> cycle = GraphUtils.getVerticesInCycles(dag);

        return cycle;
    }

}
