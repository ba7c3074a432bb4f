package com.dratania.lsps.model.migration;

import com.dratania.lsps.model.Variable;

/**
 * Contains migration configuration entry for a variable. Configuration contains the old and new variable
 * (and references to modules from which they are loaded).
 *
 */
public class VariableMigrationConfig {

    /**
     * New variable.
     */
    private final Variable newVariable;

    /**
     * Old variable.
     */
    private final Variable oldVariable;

    /**
     * Old module.
     */
    private final String oldModule;

    /**
     * New module.
     */
    private final String newModule;

    /**
     * Transformation method.
     */
    private final String transformation;

    /**
     * Either variable may be null; MigrationConfig indexes only the sides that are present.
     */
    public VariableMigrationConfig(Variable oldVariable, Variable newVariable, String oldModule,
            String newModule, String transformation) {
        this.oldVariable = oldVariable;
        this.newVariable = newVariable;
        this.oldModule = oldModule;
        this.newModule = newModule;
        this.transformation = transformation;
    }

    /**
     * Accessor for {@link #newVariable}.
     *
     * @return new variable definition
     */
    public Variable getNewVariable() {
        return newVariable;
    }

    /**
     * Accessor for {@link #oldVariable}.
     *
     * @return old variable definition
     */
    public Variable getOldVariable() {
        return oldVariable;
    }

    /**
     * Accessor for {@link #oldModule} field.
     *
     * @return old module
     */
    public String getOldModule() {
        return oldModule;
    }

    /**
     * Accessor for {@link #newModule} field.
     *
     * @return new module
     */
    public String getNewModule() {
        return newModule;
    }

    /**
     * Returns transformation function, if any.
     *
     * @return transformation function that transform value from the old variable to the new one
     */
    public String getTransformation() {
        return transformation;
    }
}
