package com.dratania.lsps.model.migration;

import com.dratania.lsps.model.ElementWithId;
import com.dratania.lsps.model.Plan;
import com.dratania.lsps.model.ProcessDescription;
import com.dratania.lsps.model.ReusableSubprocess;
import com.dratania.lsps.model.Subprocess;

/**
 * Contains migration configuration entry for process elements.
 *
 */
public class ProcessElementMigrationConfig {

    /**
     * Old element, may be <code>null</code>.
     */
    private final ElementWithId oldElement;

    /**
     * New element, may be <code>null</code>.
     */
    private final ElementWithId newElement;

    /**
     * Old module.
     */
    private final String oldModule;

    /**
     * New module.
     */
    private final String newModule;

    /**
     * Migration strategy.
     */
    private final MigrationStrategy strategy;

    /**
     * No argument is checked; either element may be null, for example when an element is added or
     * removed.
     */
    public ProcessElementMigrationConfig(ElementWithId oldElement, ElementWithId newElement, String oldModule,
            String newModule, MigrationStrategy strategy) {
        this.newElement = newElement;
        this.oldElement = oldElement;
        this.oldModule = oldModule;
        this.newModule = newModule;
        this.strategy = strategy;
    }

    /**
     * Returns null when there is no new element.
     */
    public String getNewElementId() {
        return newElement == null ? null : newElement.getElementId();
    }

    /**
     * Returns null when there is no old element.
     */
    public String getOldElementId() {
        return oldElement == null ? null : oldElement.getElementId();
    }

    /**
     * Accessor for {@link #oldElement}.
     *
     * @return old element
     */
    public ElementWithId getOldElement() {
        return oldElement;
    }

    /**
     * Accessor for {@link #newElement}.
     *
     * @return new element
     */
    public ElementWithId getNewElement() {
        return newElement;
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
     * Returns process description of the {@link #oldElement}.
     *
     * @return process description or null
     */
    public ProcessDescription getOldProcessDescription() {
        return extractProcessDescription(oldElement);
    }

    /**
     * Returns process description of the {@link #newElement}.
     *
     * @return process description or null
     */
    public ProcessDescription getNewProcessDescription() {
        return extractProcessDescription(newElement);
    }

    /**
     * Extracts process description from the element based on the model element type.
     *
     * @param element element to extract process description from: a process description, reusable subprocess,
     *        subprocess, plan or {@code null}
     * @return process description or null
     */
    private ProcessDescription extractProcessDescription(ElementWithId element) {
        // The checks run in a fixed order. A type that matches none of them, including null, gives
        // null.
        if (element instanceof ProcessDescription) {
            return (ProcessDescription) element;
        } else if (element instanceof ReusableSubprocess) {
            return ((ReusableSubprocess) element).getProcessDescription();
        } else if (element instanceof Subprocess) {
            return ((Subprocess) element).getProcessDescription();
        } else if (element instanceof Plan) {
            return ((Plan) element).getProcessDescription();
        }

        return null;
    }

    /**
     * Accessor for {@link #strategy} field.
     *
     * @return migration strategy
     */
    public MigrationStrategy getStrategy() {
        return strategy;
    }
}
