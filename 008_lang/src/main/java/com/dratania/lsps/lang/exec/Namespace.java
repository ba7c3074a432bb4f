package com.dratania.lsps.lang.exec;

import com.dratania.lsps.lang.HolderFactory;
import com.dratania.lsps.lang.InterpreterConfiguration;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.Field;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.FreeTypeMapping;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  A storage of variables and operations on them.
 */
public interface Namespace extends HolderFactory, FreeTypeMapping {

    /**
     * Gets name of namespace for debugging.
     *
     * @return the name of namespace, {@code null} if the namespace has no name
     */
    String getName();

    /**
     * Qualified path of this namespace.
     */
    QID getPathQID();

    /**
     * Null only for the top namespace.
     */
    Namespace getParentNamespace();

    /**
     * Follows parent links up to the namespace whose parent is null; for a namespace with no
     * parent, it returns itself.
     */
    default Namespace getTopNamespace() {

        Namespace result = this;

        Namespace parent = result.getParentNamespace();

        while (parent != null) {
            result = parent;
            parent = result.getParentNamespace();
        }

        return result;
    }

    Namespace getModuleNamespace(String moduleName);

    /**
     * Gets names of all contained modules.
     *
     * @return names of modules
     */
    Collection<String> getModuleNames();

    /**
     * Checks if a variable with given name exists.
     *
     * @param name name of the variable
     * @return {@code true} if the variable exists, {@code false} otherwise
     */
    boolean containsVariable(String name);

    /**
     * Gets variable names stored in this namespace for debugging
     *
     * @return names of all variables contained in this namespace
     */
    Set<String> getVariableNames();

    /**
     * Gets value of a variable.
     *
     * @param name name of the variable
     * @return the value of the variable, {@code null} if no variable of given name exists
     */
    Object getVariableValue(String name);

    /**
     * Sets value of a variable.
     *
     * @param name  name of the variable
     * @param value value of the variable
     */
    void setVariableValue(String name, Object value);

    /**
     * Sets a variable's first value, separately from setVariableValue.
     */
    void initializeVariable(String name, Object value);

    /**
     * Gets type of a variable.
     *
     * @param name name of the variable
     * @return the type of the variable, {@code null} if no variable of given name exists
     */
    Type getVariableType(String name);

    /**
     * Gets whether read only.
     *
     * @param name name of the variable
     * @return {@code true} if the variable is read only, {@code false} otherwise
     */
    boolean isVariableReadOnly(String name);

    /**
     * Gets the value of the constant
     *
     * @param moduleName   module name of constant
     * @param fieldName constant name
     * @return the constant value
     */
    Object getConstantValue(String moduleName, String fieldName);

    /**
     * Gets factory for data holders. The method should be called just on the top level.
     *
     * @return the factory for data holders or {@code null} if the {@link #getParentNamespace() parent namespace}
     * is not {@code null}
     */
    HolderFactory getHolderFactory();

    /**
     * Creates a copy of the namespace block in which variables can be added at runtime. The namespace needs its own
     * field handler as extra or ignored variables may be present.
     *
     * @param namespaceName       the name of the created namespace
     * @param fields              variables present in the created namespace
     * @param initialValues       initial variables' values
     * @param freeTypeMappings    the mappings needed during interpretation
     * @param interpreterConfiguration interpreter configuration
     * @return the created namespace
     */
    Namespace createChildNamespace(
            String namespaceName, List<? extends Field> fields, List<?> initialValues,
            Map<FreeType, Type> freeTypeMappings, InterpreterConfiguration interpreterConfiguration
    );

    /**
     * Convenience overload with no free type mappings; it passes an empty map rather than null.
     */
    default Namespace createChildNamespace(
            String namespaceName, List<? extends Field> fields, List<?> initialValues,
            InterpreterConfiguration interpreterConfiguration
    ) {
        return createChildNamespace(
                namespaceName, fields, initialValues, Collections.emptyMap(),
                interpreterConfiguration
        );
    }

    /**
     * Gets value of a free type variable.
     *
     * @param freeType free type variable
     * @return type value of the free type variable
     */
    Type getFreeType(FreeType freeType);

    /**
     * Binds a free type in this namespace.
     *
     * @param freeType free type variable
     * @param type type value of the free type variable
     */
    void setFreeType(FreeType freeType, Type type);

    /**
     * Gets all type names defined in this namespace.
     *
     * @return type names of this namespace
     */
    Set<String> getAllFreeTypeNames();

    /**
     * Gets value of a free type variable respecting name equality.
     * This method has to be used for {@code this} free type.
     * A FreeTypeVariable may just hold (unique) name instead of being modified to inclusion of a same named of another
     * type variable within an inner scope.
     *
     * @param freeType free type variable
     * @return type value of the free type variable
     */
    @Override
    default Type getFreeTypeMapping(FreeType freeType) {
        // Searches this namespace first, then each parent, so an inner mapping hides an outer one
        // of the same free type.
        Namespace current = this;

        while (current != null) {
            final Type type = current.getFreeType(freeType);
            if (type != null) {
                return type;
            }
            current = current.getParentNamespace();
        }

        // Null when no namespace up to the top maps the free type.
        return null;
    }

    /**
     * Create new variable in the namespace.
     *
     * @param name    name of variable
     * @param type    type of variable
     * @param isDefinedInExpression     is variable defined in {@code variable} expression
     */
    default void addNewVariable(String name, Type type, boolean isDefinedInExpression) {
        // Variables created through this overload are always writable.
        addNewVariable(name, type, isDefinedInExpression, false);
    }

    /**
     * Create new variable in the namespace.
     *
     * @param name    name of variable
     * @param type    type of variable
     * @param readOnly    is variable read only
     * @param isDefinedInExpression     is variable defined in {@code variable} expression
     */
    void addNewVariable(String name, Type type, boolean isDefinedInExpression, boolean readOnly);

    /**
     * Gets interpreter configuration.
     *
     * @return interpreter configuration
     */
    InterpreterConfiguration getConfiguration();

    /**
     * Checks whether the namespace changes during interpretation.
     *
     * @param configuration interpreter configuration
     * @return {@code true} if the namespace can be interpreted (related method of
     *  {@link com.dratania.lsps.lang.ast.Expression} may be called), {@code false} if the namespace
     * has to have been interpreted in an outer method.
     */
    boolean canBeInterpretedIn(InterpreterConfiguration configuration);

    /**
     * Resolves a type specified by name. It is used mainly for resolving types of global constants.
     *
     * @param typeName the name of the type
     * @return the resolved type of {@code null} if the type name cannot be resolved
     */
    Type resolveType(String typeName);

    /**
     * Returns RecordType for specified name.
     *
     * @param typeName name of the RecordType
     * @return RecordType
     */
    default RecordType resolveRecordType(String typeName) {
        // A name that resolves to null or to a non-record type is rejected with
        // IllegalArgumentException, whose message then shows the resolved value.
        final Type result = resolveType(typeName);
        if (result instanceof RecordType) {
            return (RecordType) result;
        } else {
            throw new IllegalArgumentException("Type " + result + " is not a record type.");
        }
    }

    /**
     * Gets all namespaces for particular evaluation level
     *
     * @param evaluationLevel name of evaluation level
     * @return block namespace
     */
    Namespace getNamespaceInLevel(String evaluationLevel);

    /**
     * Gets namespace at the same or lower level relative to this namespace
     * (includes application level if needed).
     *
     * @return namespace at the same or lower level relative to this namespace
     */
    Namespace getLowerLevelNamespace();

    /**
     * Gets evaluation level of this namespace
     *
     * @return evaluation level
     */
    String getEvaluationLevel();

    /**
     * Identifiers of the model, model instance and context this namespace belongs to.
     */
    long getModelId();

    long getModelInstanceId();

    long getContextId();

    /**
     * Gets namespace of LSPS model.
     *
     * @return namespace model
     */
    NamespaceModel getNamespaceModel();

    /**
     * Gets ID of model element related to this namespace.
     * This is different from {@link NamespaceModel#getModelElementId()} and returns
     * {@code null} if this namespace is not LSPS application element.
     *
     * @return ID of model element related to this namespace
     */
    String getModelElementId();

    /**
     * Gets the associated {@code this} record.
     *
     * @return the associated {@code this} record, or {@code null} if this object belongs to the application level or {@code this} is not provided
     */
    RecordHolder getThis();

    /**
     * Java object associated with this namespace, if any.
     */
    Object getJavaObject();

    /**
     * Context object of the current execution, if any.
     */
    Object getExecutionContext();

    /**
     * Free resources of namespace. Usually release listener for record.
     */
    void remove();

    /**
     * Gets compiled object related with namespace. For root namespace only.
     *
     * @return the compiled object or {@code null} if not defined
     */
    Object getCompiled();

    /**
     * Gets compiled object. For root namespace only.
     *
     * @param compiledContext the context used for compilation
     * @return the compiled object or {@code null} if not defined
     */
    Object getCompiled(String compiledContext);

    /**
     * Sets compiled object. For root namespace only.
     *
     * @param compiledObject the compiled object
     */
    void setCompiled(Object compiledObject);

}
